/*
 * Each call fetches the remote config and passes its data object to AppConfig, the shared
 * AlertState and AlertAdLimiter, in that order.
 */
package shared.app.logic.manager.mine

import app.editor.main.module.config.ApiUrl
import app.editor.main.utils.Http
import app.editor.main.utils.ResponseUtils
import f.d.a.d.alert.AlertAdLimiter
import org.json.JSONObject
import shared.app.logic.manager.alert.AlertState
import shared.app.logic.ui.config.AppConfig
import shared.common.app.config.MyFactory

class MineManager {
    /** Fetches the remote config and stores it; a failed request keeps the stored one. */
    fun requestConfig() {
        Http.request(ApiUrl.build("/api/v1/config"), mapOf()) {
            // A null body becomes an empty string, which JSONObject rejects. The catch turns that,
            // any malformed body and a missing data object into an early return, so no store is
            // written.
            val data = try {
                JSONObject(ResponseUtils.body(it) ?: "").optJSONObject("data")
            } catch (e: Exception) {
                null
            } ?: return@request
            AppConfig.save(data)
            // AlertState comes from the shared factory, so this is the same instance that other
            // callers read.
            MyFactory.sInstance.createInstance(AlertState::class.java).save(data)
            AlertAdLimiter.instance.parseConfig(data)
        }
    }
}
