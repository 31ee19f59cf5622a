/*
 * Non-cancelable dialog whose close and ok buttons both just dismiss it. onCreate wires the
 * buttons only after super.onCreate, relying on viewBinding being ready by then. onStart runs once
 * the window exists and sizes it, which is why the layout call is placed there rather than in
 * onCreate.
 */
package com.alvaza.app.main.idiom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cm.lib.utils.UtilsSize
import com.alvaza.app.main.alert.BaseDialog
import shared.common.app.config.MyFactory
import shared.common.app.databinding.DialogChallengeFailureBinding

class ChallengeFailureDialog protected constructor(): BaseDialog<DialogChallengeFailureBinding>(null) {
    override fun inflateBinding(inflater: LayoutInflater): DialogChallengeFailureBinding {
        return DialogChallengeFailureBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches no longer dismiss it, so the two buttons are the only
        // way out.
        setCancelable(false)
        viewBinding.btnClose.setOnClickListener { dismiss() }
        viewBinding.btnOk.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Width is 80% of the screen, for example 864 px on a 1080 px screen; the height wraps
        // the content.
        window?.setLayout((UtilsSize.getScreenWidth(MyFactory.context) * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
