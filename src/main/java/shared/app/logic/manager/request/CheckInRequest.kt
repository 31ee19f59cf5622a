/*
 * Queries and performs check-ins over HTTP and caches the latest answer in four fields. Both
 * public request forms go through one private request. That method parses the data object,
 * overwrites info, urlBean and both flags together, then notifies every registered
 * CheckInListener. Until the first successful answer, the getters return null or false.
 */
package shared.app.logic.manager.request

import androidx.lifecycle.LifecycleOwner
import app.editor.main.module.config.ApiUrl
import app.editor.main.utils.Http
import app.editor.main.utils.ResponseUtils
import app.main.client.utils.Logger
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMObserver
import com.alvaza.app.bean.CheckInInfo
import com.alvaza.app.bean.UrlBean
import org.json.JSONObject

/** The user's check-in state from the server; listeners hear of every successful answer. */
class CheckInRequest : CMObserver<CheckInListener>() {
    private var info: CheckInInfo? = null
    private var urlBean: UrlBean? = null
    private var newUser = false
    private var comeBack = false

    fun getCheckInInfo() = info

    fun getUrlBean() = urlBean

    fun isNewUser() = newUser

    fun isComeBack() = comeBack

    /**
     * The argument order differs from CMObserver.addListener, which takes the owner first.
     */
    fun addLifecycleListener(listener: CheckInListener, owner: LifecycleOwner) = addListener(owner, listener)

    fun requestCheckIn() = request("/api/v1/checkin/info", mapOf())

    /**
     * Sends the four values as string parameters; type 2, multiple 2 and gold 50 go out as "2",
     * "2" and "50".
     */
    fun requestCheckIn(type: Int, multiple: Int, gold: Int, checkinId: String) = request(
        "/api/v1/checkin/do",
        mapOf("type" to "$type", "multiple" to "$multiple", "gold" to "$gold", "checkin_id" to checkinId)
    )

    private fun request(path: String, args: Map<String, String>) {
        Http.request(ApiUrl.build(path), args) { result ->
            val data = try {
                // A null body becomes an empty string, which JSONObject rejects. The catch maps
                // that, and any malformed body, to null.
                JSONObject(ResponseUtils.body(result) ?: "").optJSONObject("data")
            } catch (e: Exception) {
                null
            }
            // A failure keeps the previously cached answer and notifies no listener.
            if (!result.isSuccess || data == null) {
                Logger.loge("check", "$path failed: ${result.code}")
                return@request
            }
            info = CheckInInfo(data.optString("checkin_id"), data.optLong("last_time"), data.optInt("days"))
            // A reply without a url object sets urlBean to null, replacing any earlier value.
            urlBean = data.optJSONObject("url")?.let { UrlBean(it.optString("url"), it.optString("title")) }
            newUser = data.optBoolean("is_new_user")
            comeBack = data.optBoolean("is_come_back")
            notifyListener(object : ICMObserver.ICMNotifyListener<CheckInListener> {
                override fun notify(listener: CheckInListener) = listener.onCheckInFinished()
            })
        }
    }
}
