/*
 * Forwards every okdownload DownloadListener callback to a list of listeners, in the order they
 * were added, starting with the primary listener passed to the constructor. Subclasses override
 * single callbacks and call super to keep the forwarding, as DownloadTaskManager's record listener
 * does. The CopyOnWriteArrayList lets addListener run while a callback is looping. Each forEach
 * walks a snapshot, so a listener added during an event only gets the events after it.
 */
package f.d.a.d.download

import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import java.util.concurrent.CopyOnWriteArrayList

abstract class DownloadListenerGroup(private val primaryListener: DownloadListener) :
    DownloadListener {
    private val listeners: MutableList<DownloadListener> = CopyOnWriteArrayList()

    init {
        // Runs after the listeners initializer above, because it is declared later, so the list
        // exists when the primary listener is added.
        addListener(primaryListener)
    }

    override fun taskStart(task: DownloadTask) {
        listeners.forEach { it.taskStart(task) }
    }

    /**
     * If one listener throws, the listeners after it in the list do not get this event.
     */
    override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?) {
        listeners.forEach { it.taskEnd(task, cause, e) }
    }

    /**
     * The fetch callbacks are forwarded with their arguments unchanged, just like the others.
     */
    override fun fetchStart(task: DownloadTask, blockIndex: Int, bytes: Long) {
        listeners.forEach { it.fetchStart(task, blockIndex, bytes) }
    }

    override fun fetchProgress(task: DownloadTask, blockIndex: Int, bytes: Long) {
        listeners.forEach { it.fetchProgress(task, blockIndex, bytes) }
    }

    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
        listeners.forEach { it.downloadFromBreakpoint(task, info) }
    }

    override fun connectTrialStart(task: DownloadTask, requestHeaderFields: Map<String, List<String>>) {
        listeners.forEach { it.connectTrialStart(task, requestHeaderFields) }
    }

    override fun fetchEnd(task: DownloadTask, blockIndex: Int, bytes: Long) {
        listeners.forEach { it.fetchEnd(task, blockIndex, bytes) }
    }

    override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
        listeners.forEach { it.downloadFromBeginning(task, info, cause) }
    }

    override fun connectEnd(task: DownloadTask, code: Int, count: Int, responseHeaderFields: Map<String, List<String>>) {
        listeners.forEach { it.connectEnd(task, code, count, responseHeaderFields) }
    }

    override fun connectTrialEnd(task: DownloadTask, code: Int, responseHeaderFields: Map<String, List<String>>) {
        listeners.forEach { it.connectTrialEnd(task, code, responseHeaderFields) }
    }

    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {
        listeners.forEach { it.connectStart(task, blockIndex, requestHeaderFields) }
    }

    /**
     * There is no duplicate check; a listener added twice receives every event twice.
     */
    fun addListener(listener: DownloadListener) {
        listeners.add(listener)
    }
}
