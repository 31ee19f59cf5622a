/*
 * Logs a registration from the activity's simple class name and the type; class Foo with type 0
 * gives register_Foo_0.
 */
package shared.app.logic.manager.control

import android.app.Activity
import cm.lib.utils.UtilsLog

class PageController {
    fun register(activity: Activity, type: Int) = UtilsLog.log("page", "register_${activity.javaClass.simpleName}_$type", null)
}
