/*
 * Action for the sign-success dialog; unlike its siblings, it passes the resource id itself to
 * showToast.
 */
package com.alvaza.app.main.dialog

import android.view.View
import com.phone.sing.grace.vocal.R
import shared.common.app.utils.showToast

internal val HappyGetClickListener: (View) -> Unit = {
    showToast(R.string.text_happy_get)
}
