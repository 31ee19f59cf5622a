/*
 * Close handler for the sign-success dialog that ignores the view and toasts "close".
 */
package com.alvaza.app.main.dialog

import android.view.View
import shared.common.app.utils.showToast

internal val SignSuccessCloseListener: (View) -> Unit = {
    showToast("close")
}
