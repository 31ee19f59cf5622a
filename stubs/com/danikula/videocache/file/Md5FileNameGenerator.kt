// Stand-in for the AndroidVideoCache library (com.danikula:videocache, not served): names a url's
// cache file by the MD5 of the url.
package com.danikula.videocache.file

import java.security.MessageDigest

class Md5FileNameGenerator {
    /**
     * Stub omits library's url extension.
     */
    fun generate(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}
