/*
 * Keeps the server's task list and fans events out to TaskListener observers. refreshTasks fetches
 * and caches the list, and notifyTask reports one task and may refetch. applyCheckIn hands
 * check-in data to CheckInManager, and openUrl opens a web page. All listener calls go through
 * notifyAll. Because Http replies on the main thread, the cached list is also written there.
 */
package app.task

import app.editor.main.module.config.ApiUrl
import app.editor.main.utils.Http
import app.editor.main.utils.ResponseUtils
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMObserver
import com.alvaza.app.bean.BaseBean
import com.alvaza.app.bean.CheckInInfo
import com.alvaza.app.bean.TaskPageBean
import com.alvaza.app.bean.TaskPageType
import com.alvaza.app.bean.UrlBean
import com.alvaza.app.main.webview.WebViewActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import f.d.a.d.checkin.CheckInManager
import shared.app.logic.utils.ActivityUtils
import shared.common.app.config.MyFactory

/** The reward tasks from the server. Other managers are fetched on use: CheckInObserver makes this one. */
class TaskControlImpl : CMObserver<TaskListener>(), TaskControl {
    /**
     * Starts empty, so isTaskEnabled is false until the first successful load.
     */
    private var tasks: List<TaskPageBean> = emptyList()

    override fun init() = refreshTasks()

    override fun refreshTasks() {
        Http.request(ApiUrl.build("/api/v1/task/list"), mapOf()) {
            val bean: BaseBean<List<TaskPageBean>>? = try {
                // A parse failure becomes null instead of an exception.
                Gson().fromJson(ResponseUtils.body(it), object : TypeToken<BaseBean<List<TaskPageBean>>>() {}.type)
            } catch (e: Exception) {
                null
            }
            // With no data, the old list stays and listeners hear nothing. The envelope's code is
            // not read here.
            val list = bean?.data ?: return@request
            tasks = list
            notifyAll { l -> l.onTaskListLoaded(list) }
        }
    }

    override fun applyCheckIn(info: CheckInInfo?) {
        info ?: return
        MyFactory.sInstance.createInstance(CheckInManager::class.java).setCheckInInfo(info)
        notifyAll { it.onRefresh() }
    }

    override fun isTaskEnabled() = tasks.isNotEmpty()

    /** Tells listeners a task of [type] changed; coming back from it, the list is fetched anew. */
    override fun notifyTask(type: TaskPageType, isBack: Boolean) {
        // Server types are one-based TaskPageType ordinals: CHECK_IN matches 1, VIDEO matches 2
        // and NEW_USER matches 3. A type missing from the list returns silently.
        val bean = tasks.firstOrNull { it.type == type.ordinal + 1 } ?: return
        notifyAll { it.onTaskUpdated(bean.type, bean) }
        // Listeners get the cached bean first; the fresh list arrives later through
        // onTaskListLoaded.
        if (isBack) refreshTasks()
    }

    override fun openUrl(info: UrlBean?) {
        val url = info?.url ?: return
        // Falls back to the application context when no activity is current.
        WebViewActivity.start(ActivityUtils.currentActivity ?: MyFactory.context, url, info.title)
    }

    /**
     * Adapts a lambda to the base class's notify interface, so each listener call above takes one
     * line.
     */
    private fun notifyAll(block: (TaskListener) -> Unit) = notifyListener(object : ICMObserver.ICMNotifyListener<TaskListener> {
        override fun notify(listener: TaskListener) = block(listener)
    })
}
