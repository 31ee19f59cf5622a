/*
 * Implements every okdownload DownloadListener callback with an empty body. Because the class is
 * open, a subclass overrides only the events it needs and inherits silence for the rest. That
 * includes taskStart and taskEnd, so a subclass that overrides neither is never told when a task
 * begins or ends.
 */
package f.d.a.d.download

import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause

open class EmptyDownloadListener : DownloadListener {
    override fun taskStart(task: DownloadTask) {}

    override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?) {}

    /**
     * These parameter names differ from DownloadListenerGroup's, and only matter for calls that
     * use named arguments.
     */
    override fun fetchStart(task: DownloadTask, blockIndex: Int, currentOffset: Long) {}

    override fun fetchProgress(task: DownloadTask, blockIndex: Int, currentOffset: Long) {}

    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {}

    override fun connectTrialStart(task: DownloadTask, requestHeaderFields: Map<String, List<String>>) {}

    override fun fetchEnd(task: DownloadTask, blockIndex: Int, currentRequestOffset: Long) {}

    override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {}

    override fun connectEnd(task: DownloadTask, code: Int, count: Int, responseHeaderFields: Map<String, List<String>>) {}

    override fun connectTrialEnd(task: DownloadTask, code: Int, responseHeaderFields: Map<String, List<String>>) {}

    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {}
}
