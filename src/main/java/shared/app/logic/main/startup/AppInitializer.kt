/*
 * Runs process-wide start-up. Every call initialises the cache manager with the context and
 * package name. Only the first call installs an OkDownload singleton, guarded by a flag in the
 * companion.
 */
package shared.app.logic.main.startup

import android.content.Context
import app.proxy.cache.CacheManager
import com.liulishuo.okdownload.OkDownload

class AppInitializer {
    fun init(context: Context, packageName: String) {
        CacheManager.getInstance().init(context, packageName)
        // OkDownload takes its singleton once per process.
        if (!downloadReady) {
            OkDownload.setSingletonInstance(OkDownload.Builder(context).build())
            downloadReady = true
        }
    }

    companion object {
        val instance = AppInitializer()
        /**
         * Lives in the companion, so the guard holds across every AppInitializer, not just
         * instance.
         */
        private var downloadReady = false
    }
}
