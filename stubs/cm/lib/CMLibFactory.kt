// Stand-in for the maker's cm.lib SDK (not served): hands out one shared instance per interface.
package cm.lib

import android.content.Context
import cm.lib.core.`in`.ICMHttp
import cm.lib.core.`in`.ICMThreadPool
import cm.lib.core.im.CMHttp
import cm.lib.core.im.CMThreadPool

class CMLibFactory private constructor() {
    private val instances = HashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> createInstance(cls: Class<T>): T = instances.getOrPut(cls) {
        when (cls) {
            ICMThreadPool::class.java -> CMThreadPool()
            ICMHttp::class.java -> CMHttp()
            else -> cls.getDeclaredConstructor().newInstance()!!
        }
    } as T

    companion object {
        private val sInstance = CMLibFactory()
        lateinit var application: Context

        @JvmStatic
        fun getInstance() = sInstance
    }
}
