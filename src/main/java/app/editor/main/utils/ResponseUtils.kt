/*
 * Reads a response body as UTF-8 text; returns null when the result carries no buffer.
 */
package app.editor.main.utils

import cm.lib.core.`in`.ICMHttpResult

object ResponseUtils {
    fun body(result: ICMHttpResult): String? = result.buffer?.toString(Charsets.UTF_8)
}
