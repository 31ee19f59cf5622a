/*
 * Persists two remote-config values through UtilsMMkv and reads them back.
 */
package shared.app.logic.ui.config

import cm.lib.utils.UtilsMMkv
import org.json.JSONObject

/** Switches of the remote config, as last stored; off until the config has been fetched once. */
object AppConfig {
    fun isRedPackageEnabled() = UtilsMMkv.getBoolean("config_red_package_enabled", false)

    fun getMode() = UtilsMMkv.getInt("config_mode")

    fun save(data: JSONObject) {
        // Absent keys store false and 0 through optBoolean and optInt, so a config lacking them
        // switches red packets off.
        UtilsMMkv.putBoolean("config_red_package_enabled", data.optBoolean("red_package_enabled"))
        UtilsMMkv.putInt("config_mode", data.optInt("mode"))
    }
}
