/*
 * Logs tab switches as tab_ plus the index, for example tab_2, and app exit under the page key.
 */
package shared.app.logic.manager.page

import cm.lib.utils.UtilsLog

class PageTracker {
    fun onTabChanged(tab: Int) = UtilsLog.log("page", "tab_$tab", null)

    fun onAppExit() = UtilsLog.log("page", "app_exit", null)
}
