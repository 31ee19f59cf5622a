/*
 * Base for dialogs that subclasses describe only through their binding; onCreate sets the content
 * view from it.
 */
package com.alvaza.app.main.alert

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import shared.app.logic.utils.ActivityUtils

/** A dialog showing its binding's root; without a context it opens over the current activity. */
abstract class BaseDialog<B : ViewBinding>(context: Context?) :
    AppCompatDialog(context ?: ActivityUtils.currentActivity!!) {

    /**
     * Lazy, so the binding is built on first use with the dialog's own inflater, and subclasses
     * can touch views in onCreate after super.
     */
    val viewBinding: B by lazy { inflateBinding(layoutInflater) }

    abstract fun inflateBinding(inflater: LayoutInflater): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
    }
}
