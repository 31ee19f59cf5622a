/*
 * Non-cancelable dialog with a rotating image, a lottie view and an ad container. adController and
 * rotateAnimation are lateinit and must be assigned before the first show, because onCreate and
 * show read them. Otherwise access throws UninitializedPropertyAccessException. show starts the
 * rotation on ivIdiom, and dismiss cancels it, stops lottie if running and clears the view's
 * animation.
 */
package com.alvaza.app.main.idiom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.RotateAnimation
import com.alvaza.app.main.alert.BaseAdDialog
import shared.common.app.databinding.DialogCoinCommonIdiomBinding
import shared.common.app.ui.ad.AdController
import shared.common.app.utils.setCornerRadius

class IdiomDialog protected constructor(): BaseAdDialog<DialogCoinCommonIdiomBinding>(null) {

    override fun inflateBinding(inflater: LayoutInflater): DialogCoinCommonIdiomBinding {
        return DialogCoinCommonIdiomBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setAdEnabled(false)
        viewBinding.flAdContainer.setCornerRadius(10)
        // Dialog.onCreate runs once per instance, so the ad loads on the first show only, not on
        // later shows.
        adController.load()
    }

    override fun show() {
        super.show()
        // Starts after super.show() has put the dialog on screen, and each show restarts the
        // rotation.
        viewBinding.ivIdiom.startAnimation(rotateAnimation)
    }

    override fun dismiss() {
        super.dismiss()
        // Cleanup runs after super.dismiss(), and the lottie cancel is guarded so only a running
        // animation is stopped.
        rotateAnimation.cancel()
        if (viewBinding.lottieView.isAnimating()) {
            viewBinding.lottieView.cancelAnimation()
        }
        viewBinding.ivIdiom.clearAnimation()
    }

    /**
     * No code here assigns these fields; whoever creates the dialog must set both before it is
     * first shown.
     */
    lateinit var adController: AdController
    lateinit var rotateAnimation: RotateAnimation
}
