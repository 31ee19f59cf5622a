// Stand-in for the AndroidVideoCache library (com.danikula:videocache, not served): hears how much
// of a url the proxy has cached.
package com.danikula.videocache

import java.io.File

interface CacheListener {
    fun onCacheAvailable(cacheFile: File?, url: String?, percentsAvailable: Int)
}
