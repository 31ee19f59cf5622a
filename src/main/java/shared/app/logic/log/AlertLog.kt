/*
 * Sends three fixed events through UtilsLog.log with no extra data; click prefixes the type, so
 * type ok gives click_ok.
 */
package shared.app.logic.log

import cm.lib.utils.UtilsLog

/** Analytics of the exit prompt and the tab bar. */
object AlertLog {
    fun show() = UtilsLog.log("alert_back", "show", null)

    fun click(type: String) = UtilsLog.log("alert_back", "click_$type", null)

    fun tabClick() = UtilsLog.log("main_tab", "click", null)
}
