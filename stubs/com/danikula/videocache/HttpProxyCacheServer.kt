// Stand-in for the AndroidVideoCache library (com.danikula:videocache, not served): a small
// loopback proxy. Each request names an origin url; the proxy serves it from cacheDir/md5(url)
// when cached, else fetches it, streaming it to the client while writing a temp file that is
// renamed into place when complete; a transfer cut off before its announced length keeps nothing.
// Listeners hear the percents on the main thread, 100 once the file is whole. Range requests are
// answered with the whole body.
package com.danikula.videocache

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.danikula.videocache.file.Md5FileNameGenerator
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class HttpProxyCacheServer private constructor(private val cacheDir: File) {
    private val server = ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"))
    private val listeners = HashMap<String, CopyOnWriteArrayList<CacheListener>>()
    private val names = Md5FileNameGenerator()
    private val main = Handler(Looper.getMainLooper())

    init {
        cacheDir.mkdirs()
        thread(isDaemon = true, name = "video-proxy") {
            while (true) {
                val socket = server.accept()
                thread(isDaemon = true) { socket.use { runCatching { serve(it) } } } // a dropped client ends its thread
            }
        }
    }

    /**
     * Always gives the proxy url; the library instead returns a file uri for a cached url, or the
     * original url when the proxy is not alive.
     */
    fun getProxyUrl(url: String): String = "http://127.0.0.1:${server.localPort}/${URLEncoder.encode(url, "UTF-8")}"

    fun isCached(url: String): Boolean = cacheFile(url).exists()

    @Synchronized
    fun registerCacheListener(listener: CacheListener, url: String) {
        listeners.getOrPut(url) { CopyOnWriteArrayList() }.add(listener)
    }

    @Synchronized
    fun unregisterCacheListener(listener: CacheListener?) {
        listeners.values.forEach { it.remove(listener) }
    }

    private fun cacheFile(url: String) = File(cacheDir, names.generate(url))

    private fun serve(socket: Socket) {
        val reader = socket.getInputStream().bufferedReader()
        val path = reader.readLine()?.split(" ")?.getOrNull(1) ?: return
        while (!reader.readLine().isNullOrEmpty()) { } // the request's headers are not used
        val url = URLDecoder.decode(path.substring(1), "UTF-8")
        val out = socket.getOutputStream()
        val file = cacheFile(url)
        // Every answer is a whole-body 200 whatever the Range header asks, while the library
        // replies 206 with partial content.
        if (file.exists()) {
            respond(out, 200, file.length())
            file.inputStream().use { it.copyTo(out) }
        } else {
            val conn = URL(url).openConnection() as HttpURLConnection
            if (conn.responseCode != 200) return respond(out, 502, 0)
            val length = conn.contentLengthLong
            respond(out, 200, length)
            val temp = File.createTempFile("part", ".tmp", cacheDir)
            temp.outputStream().use { conn.inputStream.use { input -> copy(input, temp, it, out, url, length) } }
            if (length >= 0 && temp.length() < length) {
                temp.delete()
                return
            }
            temp.renameTo(file)
        }
        report(file, url, 100)
    }

    private fun copy(input: InputStream, temp: File, cache: OutputStream, out: OutputStream, url: String, length: Long) {
        val buffer = ByteArray(8192)
        var done = 0L
        var percents = -1
        while (true) {
            val n = input.read(buffer)
            if (n < 0) return
            cache.write(buffer, 0, n)
            out.write(buffer, 0, n)
            done += n
            val now = if (length > 0) (done * 100 / length).toInt() else 0
            if (now != percents && now < 100) report(temp, url, now)
            percents = now
        }
    }

    private fun respond(out: OutputStream, code: Int, length: Long) {
        val size = if (length >= 0) "Content-Length: $length\r\n" else ""
        out.write("HTTP/1.1 $code ${if (code == 200) "OK" else "Bad Gateway"}\r\n${size}Connection: close\r\n\r\n".toByteArray())
    }

    private fun report(file: File, url: String, percents: Int) {
        val targets = synchronized(this) { listeners[url]?.toList() } ?: return
        main.post { targets.forEach { it.onCacheAvailable(file, url, percents) } }
    }

    /**
     * No size limit or eviction here, unlike the library, which drops least recently used files
     * once the cache passes 512 MB by default.
     */
    class Builder(context: Context) {
        private var cacheDir = File(context.cacheDir, "video-cache")

        fun cacheDirectory(dir: File) = apply { cacheDir = dir }

        fun build() = HttpProxyCacheServer(cacheDir)
    }
}
