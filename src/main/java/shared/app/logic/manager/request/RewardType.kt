/*
 * Posts a reward request and logs the activity name, type, count, extras and result code, whatever
 * the outcome. Only a successful new-user reward changes the check-in status.
 */
package shared.app.logic.manager.request

import android.app.Activity
import app.editor.main.module.config.ApiUrl
import app.editor.main.utils.Http
import app.main.client.utils.Logger
import f.d.a.d.checkin.CheckInStatus
import shared.app.logic.ui.RewardExtras

class RewardType {
    /** Asks the server for a reward; a granted new-user reward is counted. */
    fun request(activity: Activity, type: Int, count: Int, extras: RewardExtras) {
        Http.request(ApiUrl.build("/api/v1/reward"), mapOf("type" to "$type", "count" to "$count")) {
            Logger.loge("reward", "${activity.javaClass.simpleName} $type x$count ($extras): ${it.code}")
            // A failed reply with type 3, or any other type, changes no count.
            if (it.isSuccess && type == UserType.NEW_USER_TYPE) {
                CheckInStatus.instance.addNewUserCount()
            }
        }
    }

    companion object {
        val instance = RewardType()
        /** The check-in type of a doubled check-in. */
        const val DOUBLE_TYPE = 2
    }
}
