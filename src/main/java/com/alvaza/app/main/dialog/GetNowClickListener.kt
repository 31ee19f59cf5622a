/*
 * Positive-button handler for the back prompt that toasts the same text_get_now label its button
 * shows.
 */
package com.alvaza.app.main.dialog

import android.view.View
import com.phone.sing.grace.vocal.R
import shared.common.app.utils.showToast
import shared.common.app.utils.string

internal val GetNowClickListener: (View) -> Unit = {
    showToast(R.string.text_get_now.string)
}
