/*
 * Forwards to UtilsLog.log with the key prefixed by event_, so key share becomes event_share.
 */
package shared.app.logic.log

import cm.lib.utils.UtilsLog
import org.json.JSONObject

object EventReporter {
    fun report(key: String, value: String, extra: JSONObject?) = UtilsLog.log("event_$key", value, extra)
}
