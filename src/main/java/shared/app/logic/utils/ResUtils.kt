/*
 * Thin forwarders to the string extension and showToast in shared.common.app.utils.
 */
package shared.app.logic.utils

import androidx.annotation.StringRes
import shared.common.app.utils.string

object ResUtils {
    fun getString(@StringRes id: Int): String = id.string

    fun showToast(text: String) = shared.common.app.utils.showToast(text)
}
