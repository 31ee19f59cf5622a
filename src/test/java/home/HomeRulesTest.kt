/*
 * Tests home rules whose server answers are files written into TestEnv.dataDir before each step.
 * The update dialog's appearance is checked against update type, the request's origin and the
 * version. Download tests check that a second enqueue of the same url and file joins the running
 * task, and that a failed cache download is retried until it succeeds.
 */
package home

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import app.editor.main.module.config.ApiUrl
import app.home.menu.HomeMenuFragment
import app.proxy.cache.CacheManager
import cm.logic.CMLogicFactory
import cm.logic.update.ICheckUpdateApkListener
import cm.logic.update.ICheckUpdateApkMgr
import cm.logic.update.UpdateAppDialog
import cm.logic.update.VersionBean
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import f.d.a.d.download.DownloadTaskManager
import f.d.a.d.download.EmptyDownloadListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shared.app.logic.main.startup.AppInitializer
import testutil.TestEnv
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * 50,000 bytes of a repeating 0..6 pattern, served as the media file in the download tests.
     */
    private val bytes = ByteArray(50_000) { (it % 7).toByte() }

    @Before
    fun setUp() {
        TestEnv.startBackend()
    }

    /**
     * Writes the next update answer; only the type and version_code vary between steps.
     */
    private fun update(type: Int, code: Int = 2) =
        File(TestEnv.dataDir, "update.json").writeText("""{"updatetype":$type,"version_code":$code,"version_name":"1.1.0","desc":"d"}""")

    @Test
    fun updateDialogGates() {
        update(2)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val mgr = CMLogicFactory.getInstance().createInstance(ICheckUpdateApkMgr::class.java)
        var results = 0
        mgr.addListener(activity, object : ICheckUpdateApkListener {
            override fun showUpdateDialog(versionBean: VersionBean?, from: Int) { results++ }
        })
        // Dialog contexts wrap the activity, so the base context is compared in order to count
        // only this activity's update dialogs.
        fun shown() = ShadowDialog.getShownDialogs().count { it is UpdateAppDialog && (it.context as ContextWrapper).baseContext === activity }
        // A rise in results only proves the listener got the answer. Idling the main looper
        // afterwards lets any delayed dialog appear before shown is read.
        fun check(from: Int = 1) {
            val before = results
            mgr.checkUpdate(from)
            TestEnv.waitFor { results > before }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the menu posts its dialog 100 ms later
        }
        // the menu's own request 1: type 2, never checked before -> shown, check time stored
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeMenuFragment()).commitNow()
        TestEnv.waitFor { shown() == 1 }
        check() // type 2 again within a day -> nothing
        assertEquals(1, shown())
        update(1)
        check() // type 1 skips the time gate
        assertEquals(2, shown())
        check(3) // another request's result is not the menu's
        update(3)
        check() // other types
        update(1, code = 0)
        check() // not newer than the app: null bean
        // Only the menu's first request and the type 1 request opened a dialog, so the count stays
        // 2 through the last three checks.
        assertEquals(2, shown())
        controller.destroy()
    }

    @Test
    fun secondEnqueueOfSameUrlAndFileJoinsRunningTask() {
        AppInitializer.instance.init(context, context.packageName)
        File(TestEnv.dataDir, "media/a.mp4").writeBytes(bytes)
        val url = "${ApiUrl.base}/media/a.mp4"
        val file = File(context.filesDir, "a.mp4")
        val ends = mutableListOf<EndCause>()
        // Each listener records its end cause, and onStart lets one caller react when its task
        // starts.
        fun listener(onStart: () -> Unit = {}) = object : EmptyDownloadListener() {
            override fun taskStart(task: DownloadTask) = onStart()
            override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?) { ends += cause }
        }
        // the first caller's start callback brings a third caller while the task delivers callbacks
        DownloadTaskManager.instance.enqueue(url, file, listener { DownloadTaskManager.instance.enqueue(url, file, listener(), runAsync = true) }, runAsync = true)
        // Enqueued while the first task runs, so it must attach to that task rather than start its
        // own.
        DownloadTaskManager.instance.enqueue(url, file, listener(), runAsync = true)
        // One end is expected per caller: the first, the one enqueued from its start callback, and
        // this one.
        TestEnv.waitFor { ends.size == 3 }
        // a second task on the same file would have ended SAME_TASK_BUSY / FILE_BUSY
        assertEquals(List(3) { EndCause.COMPLETED }, ends)
        assertArrayEquals(bytes, file.readBytes())
    }

    @Test
    fun failedDownloadIsRetried() {
        AppInitializer.instance.init(context, context.packageName)
        val url = "${ApiUrl.base}/media/late.mp4"
        val cache = CacheManager.getInstance()
        // The target path comes from the cache manager, so getCacheInfo below reports on this same
        // download.
        val file = File(cache.getDownloadPath(url))
        cache.startDownload(url, file) // not served yet: the first attempt fails
        File(TestEnv.dataDir, "media/late.mp4").writeBytes(bytes)
        // Success can only come from a later attempt, because the file appeared after the first
        // attempt started.
        TestEnv.waitFor { cache.getCacheInfo(url)?.isDownloadSuccess == true }
        assertArrayEquals(bytes, file.readBytes())
    }
}
