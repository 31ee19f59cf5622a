/*
 * Robolectric tests of MainActivity against the local backend: its tabs and pages, the back-press
 * prompt, the check-in tip and rule link, the new-user red packet dialog and the reward tab's
 * check-in. setUp clears the stored check-in info before each test. start records every activity
 * so tearDown can take each one through pause, stop and destroy. Server answers are changed by
 * rewriting files in TestEnv.dataDir, and lastDialog reads Robolectric's list of shown dialogs.
 */
package mainscreen

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import app.editor.main.module.config.ApiUrl
import app.home.menu.HomeFragment
import app.home.menu.MineFragment
import app.ui.binding.SignInLayoutBinding
import backend.Backend
import com.alvaza.app.bean.CheckInInfo
import com.alvaza.app.core.Bus
import com.alvaza.app.main.MainActivity
import com.alvaza.app.main.alert.AdDialog
import com.alvaza.app.main.alert.NewRedPackageDialog
import com.alvaza.app.main.newone.NewRedPackageActivity
import com.alvaza.app.main.webview.WebViewActivity
import com.phone.sing.grace.vocal.R
import f.d.a.d.checkin.CheckInManager
import f.d.a.d.checkin.CheckInStatus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import shared.app.logic.manager.alert.AlertState
import shared.app.logic.ui.config.AppConfig
import shared.app.logic.ui.tab.RewardTabFragment
import shared.common.app.config.MyFactory
import java.io.File
import testutil.TestEnv

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val started = mutableListOf<ActivityController<MainActivity>>()
    /**
     * Resolved through the factory on every use.
     */
    private val checkIn get() = MyFactory.sInstance.createInstance(CheckInManager::class.java)

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()

    /**
     * The most recently shown dialog of type D, or null when none was shown.
     */
    private inline fun <reified D> lastDialog() = ShadowDialog.getShownDialogs().filterIsInstance<D>().lastOrNull()

    private fun str(id: Int) = MyFactory.context.getString(id)

    /** Checked in today as far as the app knows, so the server's info shows when it is applied. */
    private fun presetCheckedIn() = checkIn.setCheckInInfo(CheckInInfo("", System.currentTimeMillis(), 0))

    @Before
    fun setUp() {
        TestEnv.startBackend()
        checkIn.setCheckInInfo(CheckInInfo())
    }

    @After
    fun tearDown() = started.forEach { it.pause().stop().destroy() }

    @Test
    fun startShowsTabsAndStoresConfig() {
        val a = start()
        val b = a.viewBinding
        val labels = (0 until b.tabLayout.childCount).map { (b.tabLayout.getChildAt(it) as TextView).text }
        assertEquals(listOf("首页", "我的", "福利"), labels)
        val pages = a.supportFragmentManager.fragments.map { it.javaClass }
        assertTrue(pages.containsAll(listOf<Class<*>>(HomeFragment::class.java, MineFragment::class.java, RewardTabFragment::class.java)))
        // The red package flag turns true only once the served config is stored, so this wait
        // shows the config was saved.
        TestEnv.waitFor { AppConfig.isRedPackageEnabled() }
    }

    @Test
    fun tabsSwitchPages() {
        val b = start().viewBinding
        TestEnv.waitFor { AppConfig.isRedPackageEnabled() }
        val config = File(TestEnv.dataDir, "config.json")
        // Serving mode 3 instead of 1 makes a fresh config request visible as a change of mode.
        config.writeText(config.readText().replace("\"mode\":1", "\"mode\":3"))
        b.tabLayout.getChildAt(1).performClick() // the mine tab, first non-home tab: config asked again, click logged
        TestEnv.waitFor { AppConfig.getMode() == 3 }
        assertTrue(ShadowLog.getLogsForTag("UtilsLog").any { it.msg == "main_tab:click" })
        b.tabLayout.getChildAt(2).performClick()
        assertEquals(2, b.viewPager.currentItem)
        // The bus event selects page 1 without a click, and the tab strip must follow it.
        Bus.post("event_change_tab", 1)
        TestEnv.waitFor { b.viewPager.currentItem == 1 }
        assertTrue(b.tabLayout.getChildAt(1).isSelected)
        // recreated (rotation): the pages restored from the saved state still hear their tab
        val again = started.last().recreate().get()
        TestEnv.waitFor { again.viewBinding.viewPager.isLaidOut }
        // Cleared so that the click log checked below comes from the recreated activity.
        ShadowLog.clear()
        again.viewBinding.tabLayout.getChildAt(2).performClick()
        assertTrue(ShadowLog.getLogsForTag("UtilsLog").any { it.msg == "main_tab:click" })
    }

    @Test
    fun backPromptGetNowThenGiveUp() {
        val a = start()
        a.onBackPressed()
        // The first back press on the home page shows the prompt instead of finishing.
        val prompt = lastDialog<AdDialog>()!!
        prompt.viewBinding.tvPositive.performClick()
        TestEnv.waitFor { a.viewBinding.viewPager.currentItem == 2 }
        assertFalse(prompt.isShowing)
        assertEquals(str(R.string.text_get_now), ShadowToast.getTextOfLatestToast())
        // Back on a non-home page returns to page 0 rather than prompting.
        a.onBackPressed()
        TestEnv.waitFor { a.viewBinding.viewPager.currentItem == 0 }
        assertFalse(a.isFinishing)
        a.onBackPressed()
        // A third back press on home prompts again, and giving up finishes the activity.
        lastDialog<AdDialog>()!!.viewBinding.tvNegative.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun backWithoutPromptExits() {
        val a = start()
        TestEnv.waitFor { AppConfig.isRedPackageEnabled() }
        // A saved alert_show of false removes the prompt, so a single back press finishes.
        AlertState().save(JSONObject("""{"alert_show":false}"""))
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun checkInTipAndUrl() {
        // Appends a rule url and title to the check-in config the backend serves.
        File(TestEnv.dataDir, "checkin.properties").appendText("\nurl=http://127.0.0.1/rule\nurl_title=规则\n")
        // A second backend on a free port, with ApiUrl.base pointed at it, serves the edited file.
        val server = Backend.start(0, TestEnv.dataDir.toPath())
        ApiUrl.base = "http://127.0.0.1:${server.port()}"
        val a = start()
        TestEnv.waitFor { a.viewBinding.llRedpacket.visibility == View.VISIBLE }
        assertEquals(str(R.string.tip_content_check), a.viewBinding.tvTipContent.text)
        // Showing the tip clears flag 1.
        assertFalse(CheckInStatus.instance.getFlag(1))
        // The rule url from the config reaches WebViewActivity unchanged.
        val web = shadowOf(a).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("http://127.0.0.1/rule", web.getStringExtra(WebViewActivity.EXTRA_URL))
        server.stop()
    }

    @Test
    fun tipHiddenForUnknownStage() {
        presetCheckedIn()
        val a = start()
        TestEnv.waitFor { checkIn.canCheckIn() }
        // The preset plus the server's info yields a stage that has no tip, so the layout stays
        // gone.
        assertEquals(View.GONE, a.viewBinding.llRedpacket.visibility)
    }

    @Test
    fun tipHiddenForNewUserInMode3() {
        presetCheckedIn()
        val config = File(TestEnv.dataDir, "config.json")
        config.writeText(config.readText().replace("\"mode\":1", "\"mode\":3"))
        // Saving the edited config directly puts mode 3 in effect before the activity's own
        // request.
        AppConfig.save(JSONObject(config.readText()))
        val cm = MyFactory.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Offline, the stage falls back to 0, as checked below.
        shadowOf(cm).setActiveNetworkInfo(null)
        val a = start()
        TestEnv.waitFor { checkIn.canCheckIn() }
        assertEquals(0, CheckInStatus.instance.getCheckInStatus())
        assertEquals(View.GONE, a.viewBinding.llRedpacket.visibility)
        // Flag 0 stays set because no tip was shown.
        assertTrue(CheckInStatus.instance.getFlag(0))
    }

    @Test
    fun newUserRedPacket() {
        // The first launch stores the config that enables red packets, so only the second launch
        // shows the new-user dialog.
        start()
        TestEnv.waitFor { AppConfig.isRedPackageEnabled() }
        val a = start()
        TestEnv.waitFor { lastDialog<NewRedPackageDialog>() != null }
        val dialog = lastDialog<NewRedPackageDialog>()!!
        dialog.viewBinding.tvConfirm.performClick()
        assertEquals(NewRedPackageActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertFalse(dialog.isShowing)
        // Confirming counts one new-user reward.
        TestEnv.waitFor { CheckInStatus.instance.getNewUserCount() == 1 }
    }

    @Test
    fun rewardTabChecksIn() {
        presetCheckedIn()
        val a = start()
        val tab = SignInLayoutBinding.bind(a.supportFragmentManager.fragments.first { it is RewardTabFragment }.requireView())
        TestEnv.waitFor { checkIn.canCheckIn() }
        assertEquals(str(R.string.sign_state_todo), tab.tvTipTitle.text)
        // The double tip checks in; after that canCheckIn turns false and the title shows day 1.
        tab.tvDoubleTip.performClick()
        TestEnv.waitFor { !checkIn.canCheckIn() }
        assertEquals(MyFactory.context.getString(R.string.sign_state_done, 1), tab.tvTipTitle.text)
        // A RecyclerView lays out no rows until it is measured and given a size.
        tab.signRecycleView.measure(0, 0)
        tab.signRecycleView.layout(0, 0, 700, 100)
        assertEquals(str(R.string.sign_day_done), (tab.signRecycleView.getChildAt(0) as TextView).text)
    }
}
