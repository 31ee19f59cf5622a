// Stand-in for the maker's cm.logic SDK (not served): the splash ad manager; no ads here, it only
// keeps the enabled switch.
package cm.logic.core.splash

import cm.lib.core.`in`.ICMMgr

interface ISplashMgr : ICMMgr {
    fun setEnable(enable: Boolean)
}

class SplashMgr : ISplashMgr {
    var isEnable = false
        private set

    override fun setEnable(enable: Boolean) {
        isEnable = enable
    }
}
