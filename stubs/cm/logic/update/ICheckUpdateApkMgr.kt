// Stand-in for the maker's cm.logic SDK (not served): asks the update endpoint (the app's ApiUrl
// server) whether a newer version than the installed one exists.
package cm.logic.update

import androidx.core.content.pm.PackageInfoCompat
import app.editor.main.module.config.ApiUrl
import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMHttp
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import cm.lib.core.`in`.ICMThreadPool
import cm.lib.core.im.CMObserver
import cm.lib.utils.UtilsMMkv
import com.google.gson.Gson
import org.json.JSONObject

interface ICheckUpdateApkMgr : ICMMgr, ICMObserver<ICheckUpdateApkListener> {
    /** Reports to the listeners, on the main thread, the newer version or null; [from] is handed back. */
    fun checkUpdate(from: Int)

    /** True when no update prompt was recorded within the last day. */
    fun isCheckUpdateApp(): Boolean

    /** Records now as the time of the last update prompt. */
    fun updateCheckUpdateTime()
}

class CheckUpdateApkMgr : CMObserver<ICheckUpdateApkListener>(), ICheckUpdateApkMgr {

    override fun checkUpdate(from: Int) {
        val context = CMLibFactory.application
        val versionCode = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        CMLibFactory.getInstance().createInstance(ICMThreadPool::class.java).run {
            val result = CMLibFactory.getInstance().createInstance(ICMHttp::class.java)
                .post(ApiUrl.build("/api/v1/update"), mapOf("version_code" to versionCode.toString()))
            val bean = try {
                val data = JSONObject(String(result.buffer!!)).getJSONObject("data")
                Gson().fromJson(data.toString(), VersionBean::class.java)
            } catch (e: Exception) {
                null
            }
            val newer = bean?.takeIf { it.version_code > versionCode }
            postNotifyListener(object : ICMObserver.ICMNotifyListener<ICheckUpdateApkListener> {
                override fun notify(listener: ICheckUpdateApkListener) = listener.showUpdateDialog(newer, from)
            })
        }
    }

    override fun isCheckUpdateApp(): Boolean =
        System.currentTimeMillis() - (UtilsMMkv.getString(KEY_TIME)?.toLong() ?: 0L) >= DAY

    override fun updateCheckUpdateTime() = UtilsMMkv.putString(KEY_TIME, System.currentTimeMillis().toString())

    private companion object {
        const val KEY_TIME = "check_update_time"
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
