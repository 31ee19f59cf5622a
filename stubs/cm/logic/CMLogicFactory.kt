// Stand-in for the maker's cm.logic SDK (not served): hands out one shared manager per interface
// for the life of the application (a new Application, as each Robolectric test makes, starts anew).
package cm.logic

import android.content.Context
import cm.lib.CMLibFactory
import cm.logic.core.splash.ISplashMgr
import cm.logic.core.splash.SplashMgr
import cm.logic.update.CheckUpdateApkMgr
import cm.logic.update.ICheckUpdateApkMgr

class CMLogicFactory private constructor() {
    private val instances = HashMap<Class<*>, Any>()
    private var application: Context? = null

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> createInstance(cls: Class<T>): T {
        if (application !== CMLibFactory.application) {
            instances.clear()
            application = CMLibFactory.application
        }
        return instances.getOrPut(cls) {
            when (cls) {
                ISplashMgr::class.java -> SplashMgr()
                ICheckUpdateApkMgr::class.java -> CheckUpdateApkMgr()
                else -> cls.getDeclaredConstructor().newInstance()!!
            }
        } as T
    }

    companion object {
        private val sInstance = CMLogicFactory()

        @JvmStatic
        fun getInstance() = sInstance
    }
}
