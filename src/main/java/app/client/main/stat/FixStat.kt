/*
 * Logs one fix-click event through UtilsLog under the fix category.
 */
package app.client.main.stat

import cm.lib.utils.UtilsLog

object FixStat {
    fun logFixClick() = UtilsLog.log("fix", "click", null)
}
