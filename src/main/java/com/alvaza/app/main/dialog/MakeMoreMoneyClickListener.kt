/*
 * Action for the call-show success dialog that toasts the same text_make_more_money label its
 * button shows.
 */
package com.alvaza.app.main.dialog

import android.view.View
import com.phone.sing.grace.vocal.R
import shared.common.app.utils.showToast
import shared.common.app.utils.string

internal val MakeMoreMoneyClickListener: (View) -> Unit = {
    showToast(R.string.text_make_more_money.string)
}
