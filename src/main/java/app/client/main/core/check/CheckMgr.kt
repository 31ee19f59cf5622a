/*
 * Shared entry point for the mine tab's update check; CheckListener observers register on the one
 * instance through the CMObserver base.
 */
package app.client.main.core.check

import cm.lib.core.im.CMObserver
import cm.logic.CMLogicFactory
import cm.logic.update.ICheckUpdateApkMgr

/** The mine tab's update check: request 3 of the update manager, whose listeners get the result. */
class CheckMgr private constructor() : CMObserver<CheckListener>() {

    fun check() {
        // Returns at once; the outcome arrives later through the update manager.
        CMLogicFactory.getInstance().createInstance(ICheckUpdateApkMgr::class.java).checkUpdate(3)
    }

    companion object {
        private val sInstance = CheckMgr()

        @JvmStatic
        fun getInstance() = sInstance
    }
}
