/*
 * Reports and frees the disk space used by the app's caches, using the same three directories for
 * both operations.
 */
package app.client.main.utils

import android.content.Context
import android.text.format.Formatter
import app.proxy.cache.CacheManager
import java.io.File

/** Size and cleaning of the app's cache dirs (internal and external) and of the cached videos. */
object CacheUtils {
    /**
     * listOfNotNull drops any directory that is unavailable. A null context therefore gives no
     * directories, so the size is zero and nothing is cleared.
     */
    private fun dirs(ctx: Context?): List<File> =
        listOfNotNull(ctx?.cacheDir, ctx?.externalCacheDir, ctx?.let { CacheManager.getInstance().getCacheDir(it) })

    fun getCacheSize(ctx: Context?): String =
        Formatter.formatFileSize(ctx, dirs(ctx).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } })

    fun clearCache(ctx: Context?) {
        // Deletes the contents of each directory but keeps the directory itself.
        dirs(ctx).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}
