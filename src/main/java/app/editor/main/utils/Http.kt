/*
 * Every server call in this code runs through request, which pairs the shared thread pool with the
 * shared HTTP client.
 */
package app.editor.main.utils

import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMHttp
import cm.lib.core.`in`.ICMHttpResult
import cm.lib.core.`in`.ICMThreadPool

/** Posts the form off the main thread and hands the result back on the main thread. */
object Http {
    fun request(url: String, args: Map<String, String>, callback: (ICMHttpResult) -> Unit) {
        val pool = CMLibFactory.getInstance().createInstance(ICMThreadPool::class.java)
        pool.run {
            // post blocks this worker thread, and its result object is passed to the callback as
            // it is, with no check of its status.
            val result = CMLibFactory.getInstance().createInstance(ICMHttp::class.java).post(url, args)
            pool.runOnUi { callback(result) }
        }
    }
}
