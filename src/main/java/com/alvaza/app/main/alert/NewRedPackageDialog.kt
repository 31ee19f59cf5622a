/*
 * Binding-backed dialog whose confirm button runs an action supplied by the caller.
 */
package com.alvaza.app.main.alert

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import shared.app.logic.databinding.DialogNewRedPackageBinding

/** Offers the new user's red packet; confirming is left to the listener. */
class NewRedPackageDialog(context: Context) : BaseDialog<DialogNewRedPackageBinding>(context) {
    /**
     * The default does nothing, so a click before any listener is set is ignored.
     */
    private var onConfirm: () -> Unit = {}

    override fun inflateBinding(inflater: LayoutInflater) = DialogNewRedPackageBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onConfirm is read at click time, so a listener set after show still applies. The dialog
        // stays open unless the listener closes it.
        viewBinding.tvConfirm.setOnClickListener { onConfirm() }
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }
}
