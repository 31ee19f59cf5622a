/*
 * Stores the prompt switch through UtilsMMkv under config_alert_show: save copies it from the
 * config JSON and shouldShow reads it back.
 */
package shared.app.logic.manager.alert

import cm.lib.utils.UtilsMMkv
import org.json.JSONObject

/** Whether prompts and tips may show, from the stored remote config; shown until it says not. */
class AlertState {
    fun shouldShow() = UtilsMMkv.getBoolean("config_alert_show", true)

    /**
     * A config without alert_show stores true, so only an explicit false turns prompts off.
     */
    fun save(data: JSONObject) = UtilsMMkv.putBoolean("config_alert_show", data.optBoolean("alert_show", true))
}
