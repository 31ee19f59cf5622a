/*
 * Lazily builds one shared ExoPlayer data source chain and keeps each piece in static fields so
 * later calls reuse it. The chain is an HTTP factory with a fixed user agent, wrapped by
 * DefaultDataSourceFactory, wrapped in turn by a CacheDataSource over a SimpleCache. The cache
 * lives in a downloads folder under the external files dir, or the internal files dir when that is
 * unavailable, with a database provider and no eviction. If any piece ends up null, the final
 * factory stays null and the next call tries again.
 */
package app.proxy.cache

import android.content.Context
import android.os.Build
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

class PlayerCacheHolder {
    companion object PlayerCacheHelper {
        private var factory: DataSource.Factory? = null
        private var httpFactory: HttpDataSource.Factory? = null
        private var cache: Cache? = null
        private var databaseProvider: DatabaseProvider? = null
        private var cacheDir: File? = null

        /**
         * Built once and includes the device's Android release string.
         */
        private val USER_AGENT = "ExoPlayer/2.13.3 (Linux; Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.13.3"

        /**
         * 创建Exo提供的缓存DataSource
         *
         * @param upstream 上游的DataSource
         * @param cache    缓存
         * @return 缓存DataSource
         */
        private fun createCacheFactory(upstream: DataSource.Factory, cache: Cache): CacheDataSource.Factory {
            // A null write sink factory makes the cache read-only here: reads come from existing
            // cache entries or from upstream, and nothing is written. FLAG_IGNORE_CACHE_ON_ERROR
            // makes a request fall back to upstream after a cache read error.
            return CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(upstream)
                    .setCacheWriteDataSinkFactory(null)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }

        fun getDataSourceFactory(context: Context): DataSource.Factory? {
            if (factory == null) {
                var finalFactory: DataSource.Factory? = null
                val appContext = context.applicationContext
                val httpFactory = getOrCreateHttpFactory(appContext)
                // DefaultDataSourceFactory serves local schemes such as file or asset itself and
                // sends http(s) and other uris to the HTTP factory.
                val dataSourceFactory: DataSource.Factory? = if (httpFactory != null) DefaultDataSourceFactory(context, httpFactory) else null
                if (dataSourceFactory != null) {
                    val cache = getOrCreateCache(context.applicationContext)
                    if (cache != null) {
                        finalFactory = createCacheFactory(dataSourceFactory, cache)
                    }
                }
                // Stored even when null, so a failed attempt is retried on the next call instead
                // of being remembered.
                factory = finalFactory
            }
            return factory
        }

        @Synchronized
        private fun createDatabaseProvider(context: Context): DatabaseProvider? {
            if (databaseProvider == null) {
                databaseProvider = ExoDatabaseProvider(context)
            }
            return databaseProvider
        }

        /**
         * Synchronized and kept in a field because SimpleCache allows only one instance per
         * folder, and a second instance for the same folder would throw.
         */
        @Synchronized
        private fun getOrCreateCache(context: Context): Cache? {
            if (cache == null) {
                val cacheDir = File(getOrCreateCacheDir(context), "downloads")
                val databaseProvider = createDatabaseProvider(context)
                cache = if (databaseProvider != null) SimpleCache(cacheDir, NoOpCacheEvictor(), databaseProvider) else null
            }
            return cache
        }

        /**
         * 获取存储缓存的文件夹
         *
         * @param context context
         * @return 缓存文件夹
         */
        @Synchronized
        private fun getOrCreateCacheDir(context: Context): File? {
            if (cacheDir == null) {
                cacheDir = context.getExternalFilesDir(null)
                if (cacheDir == null) {
                    cacheDir = context.filesDir
                }
            }
            return cacheDir
        }

        @Synchronized
        fun getOrCreateHttpFactory(context: Context): HttpDataSource.Factory? {
            if (httpFactory == null) {
                httpFactory = DefaultHttpDataSource.Factory()
                        .setUserAgent(USER_AGENT)
            }
            return httpFactory
        }
    }
}
