/*
 * One-call connectivity check that uses the application context App stores in MyFactory.
 */
package app.main.client.network

import cm.lib.utils.UtilsNetwork
import shared.common.app.config.MyFactory

object NetworkChecker {
    /** True while the device has a connected network. */
    fun check(): Boolean = UtilsNetwork.isConnect(MyFactory.context)
}
