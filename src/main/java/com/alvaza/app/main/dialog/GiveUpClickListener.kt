/*
 * Negative-button handler for the back prompt that toasts the text_give_up_get label shown on that
 * button.
 */
package com.alvaza.app.main.dialog

import android.view.View
import com.phone.sing.grace.vocal.R
import shared.common.app.utils.showToast
import shared.common.app.utils.string

internal val GiveUpClickListener: (View) -> Unit = {
    showToast(R.string.text_give_up_get.string)
}
