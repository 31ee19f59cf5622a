/*
 * Drives the mine tab of MainActivity under Robolectric, each test against a fresh local Backend.
 * start() resets shared instances and the server through TestEnv, puts a 52,000-byte file in the
 * CacheManager cache directory, builds MainActivity, selects the tab at index 1 and keeps the
 * resumed MineFragment; stop() destroys the activity. Tests click rows of mine.binding and check
 * UserControl flags, drawable ids, started intents, the latest toast or shown dialogs.
 */
package mine

import android.provider.Settings
import android.text.format.Formatter
import android.widget.ImageView
import android.widget.TextView
import app.client.main.core.check.CheckMgr
import app.proxy.cache.CacheManager
import app.home.menu.MineFragment
import app.user.UserControl
import cm.logic.update.UpdateAppDialog
import com.alvaza.app.main.MainActivity
import com.alvaza.app.main.mine.AccountActivity
import com.alvaza.app.main.mine.CollectListActivity
import com.alvaza.app.main.mine.FAQActivity
import com.alvaza.app.main.mine.SuggestActivity
import com.alvaza.app.main.webview.WebViewActivity
import com.phone.sing.grace.vocal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shared.common.app.config.MyFactory
import testutil.TestEnv
import java.io.File

/** The mine tab, reached from MainActivity's tab bar. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var mine: MineFragment
    private lateinit var video: File

    @Before
    fun start() {
        // Must run before the activity is built, because it clears MyFactory's instances and
        // points ApiUrl.base at this test's server.
        TestEnv.startBackend()
        val app = RuntimeEnvironment.getApplication()
        // Written before setup so the row can show its size at once; cacheRowClearsWithToast
        // expects 52,000 bytes shown and this file gone after clearing.
        video = File(CacheManager.getInstance().getCacheDir(app), "clip").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(52_000)) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        activity.viewBinding.tabLayout.selectTab(1, true)
        // Fragment transactions run on the main looper, so this idles it until a resumed
        // MineFragment is attached; otherwise first() could find none and throw.
        TestEnv.waitFor { activity.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        mine = activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
    }

    @After
    fun stop() {
        controller.destroy()
    }

    /** The one icon a toggle shows: its image, with no other icon set under it as background. */
    private fun ImageView.shownRes(): Int = shadowOf(drawable).createdFromResId.also { assertNull(background) }

    @Test
    fun togglesFlipStoredFlagsAndIcons() {
        val user = MyFactory.sInstance.createInstance(UserControl::class.java)
        // Call show starts on; the wallpaper toggle's starting icon is not checked, only that one
        // click leaves it off.
        assertEquals(R.drawable.kai_c3, mine.binding.callShowToggle.shownRes())
        mine.binding.callShowItem.performClick()
        assertFalse(user.isCallShowOn())
        assertEquals(R.drawable.guan_c3, mine.binding.callShowToggle.shownRes())
        mine.binding.audioWallpaperItem.performClick()
        assertFalse(user.isWallpaperOn())
        assertEquals(R.drawable.guan_c3, mine.binding.audioWallpaperToggle.shownRes())
    }

    @Test
    fun cacheRowClearsWithToast() {
        assertEquals(Formatter.formatFileSize(activity, 52_000), mine.binding.cleanCacheSizeText.text.toString())
        // Written after the size was shown, so clearing must also remove a file the shown size did
        // not count.
        val junk = File(activity.cacheDir, "junk.bin").apply { writeBytes(ByteArray(4096)) }
        mine.binding.cleanCacheItem.performClick()
        assertFalse(junk.exists() || video.exists())
        assertEquals("0 B", mine.binding.cleanCacheSizeText.text.toString())
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rowsOpenTheirPages() {
        val b = mine.binding
        val rows = listOf(b.collectItem to CollectListActivity::class.java, b.faqItem to FAQActivity::class.java,
            b.feedbackItem to SuggestActivity::class.java, b.unsubscriberItem to AccountActivity::class.java)
        // nextStartedActivity takes the intent off Robolectric's queue, so each assert sees only
        // what its own click started.
        for ((row, page) in rows) {
            row.performClick()
            assertEquals(page.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        b.privacyItem.performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("http://h5.app.example/h5/Privacy/privacy.html", web.getStringExtra(WebViewActivity.EXTRA_URL))
        assertEquals("隐私协议", web.getStringExtra(WebViewActivity.EXTRA_TITLE))
        // The same intent builds the page, which must show the title extra and pass the URL extra
        // to its WebView.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get()
        assertEquals("隐私协议", page.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(web.getStringExtra(WebViewActivity.EXTRA_URL), shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view)!!).lastLoadedUrl)

        b.fixText.performClick()
        val fix = shadowOf(activity).nextStartedActivityForResult
        assertEquals(10086, fix.requestCode)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, fix.intent.action)
        assertEquals("package:" + activity.packageName, fix.intent.dataString)
    }

    @Test
    fun checkShowsUpdateDialogForNewerVersion() {
        fun updates() = ShadowDialog.getShownDialogs().filterIsInstance<UpdateAppDialog>()
        TestEnv.waitFor { updates().isNotEmpty() } // the tab's own check when it opened
        // The pause lets work left from the opening check reach the main looper and idle() runs
        // it, so before counts every dialog of that check and the wait below sees only the new
        // one.
        Thread.sleep(300)
        shadowOf(activity.mainLooper).idle()
        val before = updates().size
        CheckMgr.getInstance().check()
        TestEnv.waitFor { updates().size > before }
        assertEquals("1.1.0", updates().last().findViewById<TextView>(R.id.tv_version_name)!!.text.toString())
    }
}
