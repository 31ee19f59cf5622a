/*
 * Holds the last CheckInInfo given to setCheckInInfo and treats today as checked in when its
 * last_time, formatted by DateUtils.formatYMD, equals today's date string. Until info is set,
 * isCheckedInToday is false, so canCheckIn is true, yet checkIn returns without sending anything.
 */
package f.d.a.d.checkin

import shared.common.app.config.MyFactory
import shared.app.logic.manager.request.CheckInRequest
import shared.app.logic.manager.request.RewardType
import app.task.TaskControl
import app.main.client.utils.DateUtils
import app.main.client.utils.Logger
import cm.lib.core.im.CMObserver
import com.alvaza.app.bean.CheckInInfo
import androidx.appcompat.app.AppCompatActivity

class CheckInObserver() : CMObserver<Any>(), CheckInManager {
    private var checkInInfo: CheckInInfo? = null

    private val taskControl = MyFactory.sInstance.createInstance(TaskControl::class.java)

    //今天是否签到
    fun isCheckedInToday(): Boolean = checkInInfo?.let {
        val lastTime = it.last_time
        val todayStr = DateUtils.getTodayStr()
        val formatYMDStr = DateUtils.formatYMD(lastTime)
        Logger.loge("check", "todayStr:$todayStr,formatYMDStr:$formatYMDStr")
        todayStr == formatYMDStr
    } ?: false

    override fun canCheckIn(): Boolean {
        return !isCheckedInToday();
    }

    override fun setCheckInInfo(bean: CheckInInfo) {
        this.checkInInfo = bean
    }

    override fun checkIn(context: AppCompatActivity) {
        val info = checkInInfo ?: return
        val checkInRequest = MyFactory.sInstance.createInstance(CheckInRequest::class.java)
        // The request sends RewardType.DOUBLE_TYPE, the values 2 and 0, and the stored checkin_id;
        // this class does not update its info afterwards.
        checkInRequest.requestCheckIn(RewardType.DOUBLE_TYPE, 2, 0, info.checkin_id)
    }
}
