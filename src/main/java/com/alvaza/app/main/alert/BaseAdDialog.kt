/*
 * Binding-backed dialog with an ad switch that stays on until setAdEnabled turns it off.
 */
package com.alvaza.app.main.alert

import android.content.Context
import androidx.viewbinding.ViewBinding

/** A dialog that may carry an ad; subclasses own their AdController. */
abstract class BaseAdDialog<B : ViewBinding>(context: Context?) : BaseDialog<B>(context) {
    private var adEnabled = true

    fun setAdEnabled(enabled: Boolean) {
        adEnabled = enabled
    }
}
