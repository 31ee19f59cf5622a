// Stand-in for the maker's cm.lib SDK: HTTP through HttpURLConnection.
package cm.lib.core.im

import cm.lib.core.`in`.ICMHttp
import cm.lib.core.`in`.ICMHttpResult
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class CMHttp : ICMHttp {
    private class Result(override val isSuccess: Boolean, override val code: Int, override val buffer: ByteArray?) : ICMHttpResult

    override fun post(url: String, params: Map<String, String>): ICMHttpResult {
        val form = params.entries.joinToString("&") { "${enc(it.key)}=${enc(it.value)}" }
        return call(url) {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write(form.toByteArray()) }
        }
    }

    override fun get(url: String): ICMHttpResult = call(url) {}

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun call(url: String, send: HttpURLConnection.() -> Unit): ICMHttpResult = try {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 5000
        conn.readTimeout = 10000
        conn.send()
        val code = conn.responseCode
        val body = (if (code < 400) conn.inputStream else conn.errorStream)?.use { it.readBytes() }
        conn.disconnect()
        Result(code in 200..299, code, body)
    } catch (e: Exception) {
        Result(false, -1, null)
    }
}
