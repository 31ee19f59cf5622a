/*
 * Holds the settings for an AdDialog. Each build call hands this holder to a new AdDialog for the
 * given activity.
 */
package shared.app.logic.ui.dialog

import android.app.Activity
import com.alvaza.app.main.alert.AdDialog

/** The text, buttons and callbacks of an AdDialog. */
class AdDialogBuilder(
    val text: String,
    val posBtnText: String,
    val negBtnText: String,
    val isVertical: Boolean,
    val posCb: () -> Unit,
    val negCb: () -> Unit,
    val cancelable: Boolean,
) {
    fun build(activity: Activity) = AdDialog(activity, this)
}
