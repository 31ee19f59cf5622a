/*
 * Implements UserControl. logout and submitFeedback send HTTP requests and parse the JSON body
 * into a BaseBean. Each hands the raw result and the bean to listeners through a notice object.
 * The call-show and wallpaper switches are stored as MMKV booleans.
 */
package app.user

import app.editor.main.module.config.ApiUrl
import app.editor.main.utils.Http
import app.editor.main.utils.ResponseUtils
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMHttpResult
import cm.lib.core.`in`.ICMObserver
import cm.lib.utils.UtilsMMkv
import com.alvaza.app.bean.BaseBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UserControlImpl: CMObserver<UserListener>(), UserControl {
    private val callShowKey = "call_show"
    private val wallpaperKey = "VALUE_MMKV_AUDIO_WALLPAPER"

    override fun logout() {
        val path = ApiUrl.build("/api/v1/video_editor/logout")
        val args = mutableMapOf<String, String>()
        Http.request(path, args) {
            var bean: BaseBean<Any>? = null
            // Any parse failure leaves bean null, so the notice reports failure instead of the
            // exception escaping the callback.
            try {
                val ret = ResponseUtils.body(it)
                if (!ret.isNullOrEmpty()) {
                    val type = object: TypeToken<BaseBean<Any>>() {}.type
                    bean = Gson().fromJson(ret, type)
                }
            } catch (e: Exception) {
            }
            notifyListener(LogoutNotice(it, bean))
        }
    }

    private class LogoutNotice(
        private val result: ICMHttpResult,
        private val bean: BaseBean<Any>?
    ): ICMObserver.ICMNotifyListener<UserListener> {
        override fun notify(listener: UserListener) {
            // All four checks must pass. For example, an HTTP success whose body has code 1 and
            // msg "ok" still yields false, because msg must equal "success" exactly.
            val success = result.isSuccess && bean != null && bean.code == 1 && "success" == bean.msg
            listener.onLogout(success)
        }
    }

    override fun isCallShowOn(): Boolean {
        // Defaults to true, so call show reads as on until setCallShowOn stores a value.
        return UtilsMMkv.getBoolean(callShowKey, true)
    }

    override fun setCallShowOn(enabled: Boolean) {
        UtilsMMkv.putBoolean(callShowKey, enabled)
    }

    override fun submitFeedback(text: String, contact: String) {
        val path = ApiUrl.build("/api/v1/video_editor/user_back/add")
        val args = mutableMapOf<String, String>()
        // Sent as the form fields text and contact, and the response is judged by the same rule as
        // logout.
        args["text"] = text
        args["contact"] = contact
        Http.request(path, args) {
            var bean: BaseBean<Any>? = null
            try {
                val ret = ResponseUtils.body(it)
                if (!ret.isNullOrEmpty()) {
                    val type = object: TypeToken<BaseBean<Any>>() {}.type
                    bean = Gson().fromJson(ret, type)
                }
            } catch (e: Exception) {
            }
            notifyListener(FeedbackNotice(it, bean))
        }
    }

    private class FeedbackNotice(
        private val result: ICMHttpResult,
        private val bean: BaseBean<Any>?
    ): ICMObserver.ICMNotifyListener<UserListener> {
        override fun notify(listener: UserListener) {
            val success = result.isSuccess && bean != null && bean.code == 1 && "success" == bean.msg
            listener.onFeedback(success)
        }
    }

    override fun isWallpaperOn(): Boolean {
        // Also defaults to true when nothing has been stored under wallpaperKey.
        return UtilsMMkv.getBoolean(wallpaperKey, true)
    }

    override fun setWallpaperOn(enabled: Boolean) {
        UtilsMMkv.putBoolean(wallpaperKey, enabled)
    }
}
