/*
 * Maps a video url to local storage in two ways: a local HTTP proxy that caches while the player
 * streams, and a background download into a down_-prefixed file in the same directory. init must
 * run first, because it builds the proxy and sets the prefix that every local path starts from.
 * Callers register one cache listener per url, and each forwards progress and completion to a
 * single shared ProxyListener. ensureCached and preCache start downloads for urls that are not yet
 * stored.
 */
package app.proxy.cache

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import f.d.a.d.download.DownloadInfo
import f.d.a.d.download.DownloadTaskManager
import f.d.a.d.download.EmptyDownloadListener
import app.utils.ObjectUtils
import cm.lib.utils.UtilsMMkv
import com.danikula.videocache.CacheListener
import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.file.Md5FileNameGenerator
import com.google.android.exoplayer2.util.Util
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import java.io.File
import java.util.LinkedHashMap

class CacheManager {

    private var proxyServer: HttpProxyCacheServer? = null
    /**
     * Only one ProxyListener is held at a time, so every registered CacheListener reports to
     * whichever one was set last.
     */
    private var listener: ProxyListener? = null
    private val logTag = "CacheMgr"
    private val cacheDirName = "Video"

    /**
     * Stays empty until createProxyServer runs, so before init every generated path is relative.
     */
    private var proxyPrefix = ""
    private val keyEncoder = Md5FileNameGenerator()
    private val listeners: MutableMap<String, CacheListener> = LinkedHashMap()

    fun createProxyServer(context: Context): HttpProxyCacheServer {
        val cacheDir = getCacheDir(context)
        proxyPrefix = "${cacheDir.absolutePath}/"
        return HttpProxyCacheServer.Builder(context)
            .cacheDirectory(cacheDir)
            .build()
    }

    /**
     * Creates the empty target file before queueing the download, so an existing down_ file alone
     * does not prove the download finished.
     */
    fun preCache(url: String) {
        val file = File(getDownloadPath(url))
        if (!file.exists()) {
            file.createNewFile()
        }
        startDownload(url, file)
    }

    fun startDownload(url: String, file: File, downloadListener: DownloadListener? = null) {
        // When no listener is passed, the retrying listener defined below is used.
        val listener = downloadListener ?: RetryDownloadListener(url, file)
        DownloadTaskManager.instance.enqueue(url, file, listener)
    }

    /**
     * Example: with cache dir /x/Video and MD5 key K for the url, this returns /x/Video/K when the
     * proxy has that file, otherwise /x/Video/down_K even if that file does not exist. An empty
     * url gives an empty string.
     */
    fun getLocalPath(url: String): String {
        if (TextUtils.isEmpty(url)) return ""
        val file = File(proxyPrefix + keyEncoder.generate(url))
        return if (file.exists()) file.absolutePath else getDownloadPath(url)
    }

    @SuppressLint("SdCardPath")
    fun getCacheDir(context: Context): File {
        // Tries, in order, external app files, internal files, the external Downloads dir when
        // storage is mounted, and a fixed path under the package's data dir. The Video subfolder
        // is appended to whichever one is chosen.
        var appCacheDir: File? = context.getExternalFilesDir(null)
        if (appCacheDir == null) {
            appCacheDir = context.filesDir
        }
        if (appCacheDir == null && Environment.MEDIA_MOUNTED == getStorageState()) {
            appCacheDir = getDownloadDir(context)
        }
        if (appCacheDir == null) {
            val cacheDir = "/data/data/${context.packageName}/cache/"
            appCacheDir = File(cacheDir)
        }
        return File(appCacheDir, cacheDirName)
    }

    fun getCacheInfo(key: String): DownloadInfo? {
        return UtilsMMkv.getParcelable(key, DownloadInfo::class.java)
    }

    private fun getDownloadDir(context: Context): File? {
        val cacheDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (cacheDir == null || !cacheDir.exists() && !cacheDir.mkdirs()) {
            return null
        }
        return cacheDir
    }

    fun getStorageState(): String {
        // A failure returns an empty string, which never equals MEDIA_MOUNTED, so getCacheDir then
        // skips the Downloads fallback.
        return try {
            Environment.getExternalStorageState()
        } catch (ignore: java.lang.Exception) {
            ""
        }
    }

    fun getDownloadPath(url: String): String {
        if (TextUtils.isEmpty(url)) return ""
        return proxyPrefix + "down_" + keyEncoder.generate(url)
    }

    fun getServer(): HttpProxyCacheServer? {
        return proxyServer
    }

    fun getProxyUrl(url: String): String? {
        if (TextUtils.isEmpty(url)) return ""
        return proxyServer?.getProxyUrl(url)
    }

    fun init(context: Context, userAgent: String) {
        proxyServer = createProxyServer(context)
        Util.getUserAgent(context, userAgent)
    }

    /**
     * Checks the proxy cache first, then a finished download recorded under the url as key.
     * Otherwise it starts a pre-cache. Every path returns true.
     */
    fun ensureCached(url: String): Boolean {
        if (proxyServer?.isCached(url) == true) return true

        val exists = File(getDownloadPath(url)).exists()
        if (exists) {
            val downloadInfo = getCacheInfo(url)
            if (downloadInfo?.isDownloadSuccess == true) {
                return true
            }
        }

        // 预缓存
        preCache(url)

        return true
    }

    fun removeCacheListener(url: String) {
        // Clears the shared ProxyListener whichever url is passed, so callbacks stop for every
        // registered url.
        listener = null
        val cacheListener = listeners[url]
        if (ObjectUtils.isEmpty(cacheListener)) return
        Log.d(logTag, "removeCacheListener:   $url")
        proxyServer?.unregisterCacheListener(cacheListener)
        Log.d(logTag, "removeCacheListener: remove finish")
    }

    fun putCacheInfo(key: String, info: DownloadInfo?) {
        UtilsMMkv.putParcelable(key, info)
    }

    fun proxyWithListener(listener: CacheManager.ProxyListener, url: String) {
        this@CacheManager.listener = listener
        if (ObjectUtils.isEmpty(url)) return

        val cacheListener = object : CacheListener {
            // Makes onCacheReady fire at most once for this registration, even if 100 percent is
            // reported again.
            private var completed = false

            override fun onCacheAvailable(file: File?, cacheUrl: String?, percentsAvailable: Int) {
                Log.d(logTag, "onCacheAvailable:  $cacheUrl  $percentsAvailable")
                if (percentsAvailable < 100) {
                    this@CacheManager.listener?.onCacheProgress()
                    return
                }

                // 若没有缓存，则不更新
                if (proxyServer?.isCached(url) == false) return

                if (completed) return
                this@CacheManager.listener?.onCacheReady(url, file?.absolutePath ?: "")
                completed = true
            }
        }

        Log.d(logTag, "getProxyUrl: $cacheListener     $url")
        // Unregistering the previous listener first keeps each url to one active CacheListener.
        listeners[url]?.let { proxyServer?.unregisterCacheListener(it) }
        proxyServer?.registerCacheListener(cacheListener, url)
        listeners[url] = cacheListener
    }

    interface ProxyListener {
        fun onCacheReady(key: String, cachedFilePath: String)
        fun onCacheProgress()
    }

    /**
     * Re-enqueues the same url and file once when the task ends with any cause other than
     * COMPLETED. The retry uses EmptyDownloadListener, so it is not retried again.
     */
    private class RetryDownloadListener(private val url: String, private val file: File) : EmptyDownloadListener() {
        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
            super.taskEnd(task, cause, realCause)
            if (cause != EndCause.COMPLETED) {
                DownloadTaskManager.instance.enqueue(url, file, EmptyDownloadListener())
            }
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: CacheManager? = null

        @JvmStatic
        fun getInstance(): CacheManager {
            // The volatile read skips the lock once an instance exists. The second check inside
            // the lock stops two threads from both creating one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: CacheManager().also { INSTANCE = it }
            }
        }
    }

}
