/*
 * Sends messages to logcat at error level under the given tag.
 */
package app.main.client.utils

import android.util.Log

object Logger {
    fun loge(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
