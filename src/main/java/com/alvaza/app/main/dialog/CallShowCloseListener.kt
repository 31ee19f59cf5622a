/*
 * Close handler that ignores the clicked view and just shows a fixed "close" toast.
 */
package com.alvaza.app.main.dialog

import android.view.View
import shared.common.app.utils.showToast

internal val CallShowCloseListener: (View) -> Unit = {
    showToast("close")
}
