/*
 * Shows a prompt configured entirely by an AdDialogBuilder and, on request, a close ad capped by
 * AlertAdLimiter. Button clicks only call the builder's callbacks. Closing goes through
 * closeDialog, which decides about the ad and then dismisses.
 */
package com.alvaza.app.main.alert

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import f.d.a.d.alert.AlertAdLimiter
import shared.app.logic.databinding.DialogAdBinding
import shared.app.logic.ui.dialog.AdDialogBuilder
import shared.common.app.ui.ad.AdController

/** A prompt with a text and two buttons, as its builder sets them out. */
class AdDialog(activity: Activity, private val builder: AdDialogBuilder) : BaseDialog<DialogAdBinding>(activity) {
    /**
     * One controller per dialog, keyed alert_close.
     */
    private val closeAd = AdController("alert_close")

    override fun inflateBinding(inflater: LayoutInflater) = DialogAdBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps close the dialog only when the builder allows it.
        setCancelable(builder.cancelable)
        viewBinding.apply {
            tvContent.text = builder.text
            llButtons.orientation = if (builder.isVertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            tvPositive.text = builder.posBtnText
            tvNegative.text = builder.negBtnText
            // Clicks don't dismiss the dialog here; the callbacks must close it, for example
            // through closeDialog.
            tvPositive.setOnClickListener { builder.posCb() }
            tvNegative.setOnClickListener { builder.negCb() }
        }
    }

    /** Closes the prompt; with showAd, a close ad shows when the limiter allows one today. */
    fun closeDialog(showAd: Boolean) {
        if (showAd && AlertAdLimiter.instance.shouldShowCloseAd()) {
            closeAd.show()
            // Counted only after an ad was shown, so a refused show leaves the limiter's count
            // untouched.
            AlertAdLimiter.instance.incrementCloseCount()
        }
        // Runs in every case, whether or not an ad was shown.
        dismiss()
    }
}
