/*
 * Turns the check-in situation into an int code and keeps per-state flags in UtilsMMkv. The codes
 * are 0 for a new user, 2 for a come-back user, 1 when a check-in is allowed and -1 otherwise.
 * getFlag and setFlag use the same codes. Both status methods test in that same order, so a user
 * who is both new and coming back gets 0.
 */
package f.d.a.d.checkin

import shared.common.app.config.MyFactory
import shared.app.logic.manager.request.CheckInRequest
import app.main.client.network.NetworkChecker
import app.main.client.utils.DateUtils
import cm.lib.utils.UtilsMMkv

class CheckInStatus {
    companion object {
        val instance: CheckInStatus = CheckInStatus()
    }

    /**
     * Each flag reads true until setFlag stores the value that turns it false. The check-in and
     * come-back keys carry today's date, so they read true again the next day; any other state
     * gives false.
     */
    fun getFlag(state: Int): Boolean {
        return if (state == 0) {
            UtilsMMkv.getBoolean("key_new_user", true)
        } else if (state == 1) {
            !UtilsMMkv.getBoolean("key_check_in-" + DateUtils.getTodayStr(), false);
        } else if (state == 2) {
            UtilsMMkv.getBoolean("key_come_back-" + DateUtils.getTodayStr(), true);
        } else {
            false
        }
    }

    fun getCheckInStatus(): Int {
        val checkInRequest = MyFactory.sInstance.createInstance(CheckInRequest::class.java)
        // A new user gets 0 here only when NetworkChecker.check() is false; online, it falls
        // through to the come-back and check-in tests, unlike getBasicCheckInStatus.
        if (checkInRequest.isNewUser() && !NetworkChecker.check()) {
            return 0
        }
        if (checkInRequest.isComeBack()) {
            return 2
        }
        val checkInManager = MyFactory.sInstance.createInstance(CheckInManager::class.java)
        if (checkInManager.canCheckIn()) {
            return 1;
        }
        return -1

    }

    fun getBasicCheckInStatus(): Int {
        val checkInRequest = MyFactory.sInstance.createInstance(CheckInRequest::class.java)
        if (checkInRequest.isNewUser()) {
            return 0
        }
        if (checkInRequest.isComeBack()) {
            return 2
        }
        val checkInManager = MyFactory.sInstance.createInstance(CheckInManager::class.java)
        if (checkInManager.canCheckIn()) {
            return 1;
        }
        return -1
    }

    fun setFlag(state: Int) {
        if (state == 0) {
            UtilsMMkv.putBoolean("key_new_user", false)
        } else if (state == 1) {
            UtilsMMkv.putBoolean("key_check_in-" + DateUtils.getTodayStr(), true)
        } else if (state == 2) {
            UtilsMMkv.putBoolean("key_come_back-" + DateUtils.getTodayStr(), false)
        }
    }

    fun getNewUserCount(): Int = UtilsMMkv.getInt("key_new_user_count")

    /** Called once the server has granted a NEW_USER reward. */
    fun addNewUserCount() = UtilsMMkv.putInt("key_new_user_count", getNewUserCount() + 1)
}
