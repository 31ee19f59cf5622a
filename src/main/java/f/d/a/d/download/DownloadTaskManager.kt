/*
 * Starts okdownload tasks and tracks the running ones by url and target file. A second request for
 * the same url and file joins the running task instead of starting another. Each task gets a
 * DownloadRecordListener that forwards events to callers, writes progress and the final result
 * into CacheManager as DownloadInfo, and removes the task through the companion instance when it
 * ends. With runAsync the task goes on okdownload's queue; otherwise execute blocks the calling
 * thread.
 */
package f.d.a.d.download

import android.net.Uri
import app.proxy.cache.CacheManager
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class DownloadTaskManager {
    /**
     * One url can map to several target files, so each url holds a list of (file uri, task) pairs.
     */
    private val taskMap = ConcurrentHashMap<String, MutableList<Pair<Uri, DownloadTask>>>()

    fun enqueue(url: String, file: File, listener: DownloadListener, runAsync: Boolean = false) {
        val targetUri = Uri.fromFile(file)

        // For example, a second call with the same url and file adds its listener to the running
        // task and returns; a different file for that url falls through and builds a new task.
        if (attachToExistingTask(url, targetUri, listener)) return

        val tasks = taskMap.getOrPut(url) { CopyOnWriteArrayList() }

        // Progress callbacks come at most every 30 ms, and setPassIfAlreadyCompleted(false) makes
        // a file that is already complete download again instead of finishing at once.
        val task = DownloadTask.Builder(url, file)
            .setMinIntervalMillisCallbackProcess(30)
            .setPassIfAlreadyCompleted(false)

            .build()

        // The pair is listed before the task starts, so a later call for the same url and file can
        // join it while it runs.
        tasks.add(Pair(targetUri, task))

        val recordListener = createRecordListener(listener, url, targetUri)

        if (runAsync) {
            task.enqueue(recordListener)
        } else {
            task.execute(recordListener)
        }
    }

    private fun createRecordListener(eventListener: DownloadListener, url: String, targetUri: Uri): DownloadListener {
        return DownloadRecordListener(url, targetUri, eventListener)
    }

    private class DownloadRecordListener(val url: String, val targetUri: Uri, delegate: DownloadListener) : DownloadListenerGroup(delegate) {
        override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?) {
            // The task is removed before callers hear of the end, so a request arriving during
            // these callbacks starts a new task rather than joining a finished one.
            instance.removeTask(url, targetUri)
            super.taskEnd(task, cause, e)
            val cacheInfo = CacheManager.getInstance().getCacheInfo(url)
            // Length prefers the cached value for this url, then the size of getFile(), then 0.
            // Success needs COMPLETED and a non-null file from getFile().
            CacheManager.getInstance().putCacheInfo(url, DownloadInfo(url, task.file?.absolutePath, cacheInfo?.length ?: task.file?.length() ?: 0, cause == EndCause.COMPLETED && task.file != null))
        }

        override fun fetchProgress(task: DownloadTask, blockIndex: Int, bytes: Long) {
            // Records progress under the url with success false, storing bytes from fetchProgress()
            // as the length.
            CacheManager.getInstance().putCacheInfo(url, DownloadInfo(url, targetUri.path, bytes, false))
            super.fetchProgress(task, blockIndex, bytes)
        }
    }

    private fun attachToExistingTask(url: String, targetUri: Uri, eventListener: DownloadListener): Boolean {
        return if (taskMap.containsKey(url) && !taskMap[url].isNullOrEmpty()) {
            // Matching uses Uri equality. If the task's listener is not a DownloadListenerGroup,
            // this still returns true but eventListener is never attached.
            taskMap[url]?.find { it.first == targetUri }?.let { existingTask ->
                val existingListener = existingTask.second.listener
                if (existingListener is DownloadListenerGroup) {
                    existingListener.addListener(eventListener)
                }
                true
            } ?: false
        } else {
            false
        }
    }

    companion object {
        val instance = DownloadTaskManager()
    }

    /**
     * The list stays in the map even when it becomes empty; attachToExistingTask treats an empty
     * list like a missing url.
     */
    private fun removeTask(url: String, targetUri: Uri) {
        val existingTasks = taskMap[url]
        if (!existingTasks.isNullOrEmpty()) {
            existingTasks.find { it.first == targetUri }?.let {
                existingTasks.remove(it)
            }
        }
    }
}
