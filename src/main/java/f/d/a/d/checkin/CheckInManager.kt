/*
 * Declares check-in operations on top of ICMMgr and ICMObserver: asking whether a check-in is
 * allowed, storing its info, and performing it.
 */
package f.d.a.d.checkin

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.app.bean.CheckInInfo
import androidx.appcompat.app.AppCompatActivity

interface CheckInManager : ICMMgr, ICMObserver<Any> {
    fun canCheckIn(): Boolean
    fun setCheckInInfo(bean: CheckInInfo)
    fun checkIn(context: AppCompatActivity)
}
