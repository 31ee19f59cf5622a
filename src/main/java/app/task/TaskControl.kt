/*
 * Declares the task manager contract: initializing and refreshing tasks, applying check-ins,
 * opening URLs and notifying task pages, observed by TaskListener.
 */
package app.task

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.app.bean.CheckInInfo
import com.alvaza.app.bean.TaskPageType
import com.alvaza.app.bean.UrlBean

interface TaskControl: ICMMgr, ICMObserver<TaskListener> {
    fun refreshTasks()
    fun applyCheckIn(info: CheckInInfo?)
    fun isTaskEnabled(): Boolean
    fun init()
    fun notifyTask(type: TaskPageType, isBack: Boolean = true)
    fun openUrl(info: UrlBean?)
}
