/*
 * Demo screen that opens one sample dialog per public handler method, each handler ignoring its
 * View argument. Most handlers build a CommonDialog from string resources plus the listener
 * lambdas defined in this package, attach it to this activity and show it. One handler shows a
 * NewOneRewardDialog instead. The activity keeps no reference to any dialog, so each one lives
 * only from the click that creates it.
 */
package com.alvaza.app.main.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alvaza.app.main.alert.NewOneRewardDialog
import com.phone.sing.grace.vocal.R
import shared.common.app.ui.dialog.CommonDialog
import shared.common.app.utils.setForegroundColorSpan
import shared.common.app.utils.string

class DialogListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialog_list)
    }

    /**
     * Two-button prompt passed cancelable = false and no close listener, unlike the other dialogs
     * here.
     */
    fun onBack(view: View) {
        CommonDialog(
            title = R.string.text_back.string,
            btnPositive = R.string.text_get_now.string,
            btnNegative = R.string.text_give_up_get.string,
            blurBG = false,
            action = GetNowClickListener,
            actionNegative = GiveUpClickListener,
            cancelable = false
        ).attach(this).show()
    }

    fun onSetCallShowSuccess(view: View) {
        CommonDialog(
            title = R.string.text_success_set_callshow.string,
            titleMarginTop = 68,
            btnPositive = R.string.text_make_more_money.string,
            action = MakeMoreMoneyClickListener,
            close = CallShowCloseListener,
            blurBG = false,
        ).attach(this).show()
    }

    /**
     * Only a title and its top margin are passed, with no buttons or listeners, so CommonDialog's
     * own defaults decide the rest.
     */
    fun onSignReward(view: View) {
        CommonDialog(
            title = R.string.text_reward_sign.string,
            titleMarginTop = 68
        ).attach(this).show()
    }

    fun onNewRewardClicked(view: View) {
        NewOneRewardDialog(this).show()
    }

    fun onSignSuccess(view: View) {
        CommonDialog(
            title = R.string.text_sign_success.string,
            titleMarginTop = 180,
            titleContent = SpannableString(getString(R.string.format_sign_with_get_some_gold, "3000")).apply {
                // Uses the same "3000" literal as the format argument, so the coloured text is the
                // inserted gold amount; change both together.
                setForegroundColorSpan("3000", Color.parseColor("#FD2A1D"))
            },
            btnPositive = R.string.text_happy_get.string,
            action = HappyGetClickListener,
            close = SignSuccessCloseListener
        ).attach(this).show()
    }
}
