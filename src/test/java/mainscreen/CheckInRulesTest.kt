/*
 * Tests check-in rules held in singletons: the stage CheckInStatus reports after the server's
 * answer, after a check-in today and while offline; its one-shot flags; and AlertAdLimiter's
 * close-ad rate and daily limit.
 */
package mainscreen

import android.content.Context
import android.net.ConnectivityManager
import com.alvaza.app.bean.CheckInInfo
import f.d.a.d.alert.AlertAdLimiter
import f.d.a.d.checkin.CheckInManager
import f.d.a.d.checkin.CheckInStatus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.app.logic.manager.request.CheckInListener
import shared.app.logic.manager.request.CheckInRequest
import shared.common.app.config.MyFactory
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class CheckInRulesTest {
    @Test
    fun stagesFollowServerAndDay() {
        TestEnv.startBackend()
        val request = MyFactory.sInstance.createInstance(CheckInRequest::class.java)
        val manager = MyFactory.sInstance.createInstance(CheckInManager::class.java)
        // Clears the stored check-in info so the server's answer decides the first stage.
        manager.setCheckInInfo(CheckInInfo())
        var answered = false
        val listener = object : CheckInListener {
            override fun onCheckInFinished() { answered = true }
        }
        request.addListener(listener)
        request.requestCheckIn()
        TestEnv.waitFor { answered }
        request.removeListener(listener)
        val status = CheckInStatus.instance
        // A new user online: stage 1 to show, stage 0 at base.
        assertEquals(listOf(1, 0), listOf(status.getCheckInStatus(), status.getBasicCheckInStatus()))
        // A check-in dated now with count 1 means today is done, giving -1.
        manager.setCheckInInfo(CheckInInfo("ck", System.currentTimeMillis(), 1))
        assertEquals(-1, status.getCheckInStatus())
        val cm = MyFactory.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the same info yields stage 0.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(0, status.getCheckInStatus())
    }

    @Test
    fun flagsFlipOncePerStage() {
        val status = CheckInStatus.instance
        // Flags 0 to 2 start true and flag 3 starts false; setFlag clears a flag and it stays
        // cleared.
        assertEquals(listOf(true, true, true, false), (0..3).map { status.getFlag(it) })
        (0..3).forEach { status.setFlag(it) }
        assertEquals(listOf(false, false, false, false), (0..3).map { status.getFlag(it) })
    }

    @Test
    fun closeAdWithinRateAndDailyLimit() {
        val limiter = AlertAdLimiter.instance
        limiter.parseConfig(JSONObject("""{"config":{"alert_close_ad_rate":1.0,"alert_close_ad_limit":2}}"""))
        // Rate 1.0 always passes the draw, and each shown ad raises the count, so the third call
        // meets the limit of 2: true, true, false.
        val shown = (1..3).map { limiter.shouldShowCloseAd().also { if (it) limiter.incrementCloseCount() } }
        assertEquals(listOf(true, true, false), shown)
        limiter.parseConfig(JSONObject("""{"config":{"alert_close_ad_rate":0.0,"alert_close_ad_limit":9}}"""))
        // Rate 0.0 never passes, however far the count is below the limit.
        assertEquals(false, limiter.shouldShowCloseAd())
    }
}
