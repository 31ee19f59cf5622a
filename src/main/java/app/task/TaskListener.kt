/*
 * Base class with empty default callbacks, so observers override only the task events they need.
 */
package app.task

import com.alvaza.app.bean.TaskPageBean

open class TaskListener {
    open fun onTaskStarted(type: Int, bean: TaskPageBean) {}
    open fun onTaskFinished(type: Int, bean: TaskPageBean) {}
    open fun onTaskListLoaded(list: List<TaskPageBean>) {}
    open fun onTaskUpdated(type: Int, bean: TaskPageBean) {}
    open fun onRefresh() {}
}
