/*
 * Robolectric tests of the home flow against the local backend that setUp starts before every
 * test. They cover the home menu opening a category, a category page listing server videos and
 * handing them to the short-video pager, and the pager resuming only its start page. They also
 * cover the cache proxy caching a served file. Media files are written into TestEnv.dataDir before
 * the code that fetches them runs, and each asynchronous result is awaited with TestEnv.waitFor on
 * a visible condition.
 */
package home

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.editor.main.module.config.ApiUrl
import app.proxy.cache.CacheManager
import com.alvaza.app.bean.VideoBean
import com.alvaza.app.main.MainActivity
import com.alvaza.app.main.home.c3_xm.C3VideoActivity
import com.alvaza.app.main.home.shortvideo2.ShortVideoActivity2
import com.danikula.videocache.CacheListener
import com.phone.sing.grace.vocal.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.app.logic.main.startup.AppInitializer
import testutil.TestEnv
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestEnv.startBackend()
    }

    @Test
    fun homeTabPlacesMenuAndItemOpensCategory() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val fm = activity.supportFragmentManager
        // The menu fragment is added asynchronously, so its view is awaited before looking up the
        // item.
        TestEnv.waitFor { fm.findFragmentByTag("C3HomeMenuFragment")?.view != null }
        fm.findFragmentByTag("C3HomeMenuFragment")!!.requireView().findViewById<View>(R.id.star_item)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(C3VideoActivity::class.java.name, started.component!!.className)
        // Clicking star_item must pass index 1 and the matching title, so the category page knows
        // which list to request.
        assertEquals(1, started.getIntExtra("index", -1))
        assertEquals("追星", started.getStringExtra("title"))
        controller.destroy()
    }

    @Test
    fun categoryListsServerVideosAndTapOpensShortVideos() {
        val intent = Intent(context, C3VideoActivity::class.java).putExtra("index", 0).putExtra("title", "热门")
        val activity = Robolectric.buildActivity(C3VideoActivity::class.java, intent).setup().get()
        assertEquals("热门", activity.viewBinding.tvTitle.text)
        // The list fragment's tag carries the category index given in the intent, here 0.
        TestEnv.waitFor { activity.supportFragmentManager.findFragmentByTag("classify_item_0")?.view != null }
        val list = activity.supportFragmentManager.findFragmentByTag("classify_item_0")!!.requireView() as RecyclerView
        // The backend serves two videos for category 0, and rows exist only after that answer
        // arrives.
        TestEnv.waitFor { list.childCount == 2 }
        list.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ShortVideoActivity2::class.java.name, started.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val videos = started.getSerializableExtra("extra_video_list") as ArrayList<VideoBean>
        assertEquals(listOf("热门来电秀", "热门铃声"), videos.map { it.title })
        // The bean still holds the server's url; proxying happens only when a page plays it.
        assertTrue(videos[1].url!!.endsWith("/media/hot_2.mp4"))
        // The start position equals the tapped row, 1.
        assertEquals(1, started.getIntExtra("extra_current_position", -1))
        activity.viewBinding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shortVideosShowPagesAtPosition() {
        AppInitializer.instance.init(context, context.packageName)
        // Only the start page's file is served, since only that page's player is resumed and
        // fetches.
        File(TestEnv.dataDir, "media/v2.mp4").writeBytes(ByteArray(4000))
        // Four beans, v0 to v3, each with an id equal to its index.
        val videos = ArrayList((0..3).map { VideoBean(it, "v$it", "${ApiUrl.base}/media/v$it.mp4") })
        val intent = Intent(context, ShortVideoActivity2::class.java)
            .putExtra("extra_video_list", videos).putExtra("extra_current_position", 2)
        val controller = Robolectric.buildActivity(ShortVideoActivity2::class.java, intent).setup()
        val fm = controller.get().supportFragmentManager
        assertEquals(2, controller.get().viewBinding.viewPager.currentItem)
        // ViewPager2's fragment adapter tags each page f followed by its item id, which here is
        // the position.
        TestEnv.waitFor { fm.findFragmentByTag("f2")?.isResumed == true }
        // the shown page's player fetched its video through the cache proxy
        TestEnv.waitFor { CacheManager.getInstance().getServer()!!.isCached(videos[2].url!!) }
        // the neighbours are built but not resumed, so their players stay paused
        assertTrue(fm.findFragmentByTag("f1")!!.isAdded && !fm.findFragmentByTag("f1")!!.isResumed)
        controller.destroy()
    }

    @Test
    fun proxyCachesServedFileAndReportsReadyOnce() {
        // A repeating 0..250 pattern rather than zeros, so a misplaced or missing chunk fails the
        // comparison.
        val bytes = ByteArray(200_000) { (it % 251).toByte() }
        File(TestEnv.dataDir, "media/clip.mp4").writeBytes(bytes)
        val url = "${ApiUrl.base}/media/clip.mp4"
        // Initialisation comes after the file is written and before the proxy is asked for any
        // url.
        AppInitializer.instance.init(context, context.packageName)
        val cache = CacheManager.getInstance()
        var ready = 0
        var progress = 0
        var reports = 0
        cache.proxyWithListener(object : CacheManager.ProxyListener {
            override fun onCacheReady(key: String, cachedFilePath: String) { ready++ }
            override fun onCacheProgress() { progress++ }
        }, url)
        // Counts the underlying server's 100 percent reports separately from the manager's
        // once-only ready callback.
        cache.getServer()!!.registerCacheListener(object : CacheListener {
            override fun onCacheAvailable(cacheFile: File?, url: String?, percentsAvailable: Int) {
                if (percentsAvailable == 100) reports++
            }
        }, url)
        // The first read goes through the proxy to the origin and fills the cache on the way.
        assertArrayEquals(bytes, URL(cache.getProxyUrl(url)).readBytes())
        TestEnv.waitFor { ready == 1 }
        // the second read comes from the cached file and reports 100 again, yet ready stays once
        assertArrayEquals(bytes, URL(cache.getProxyUrl(url)).readBytes())
        TestEnv.waitFor { reports == 2 }
        assertEquals(1, ready)
        assertTrue(progress > 0)
        // The cached copy on disk must match the origin byte for byte.
        assertArrayEquals(bytes, File(cache.getLocalPath(url)).readBytes())
        // an origin that announces 10,000 bytes and closes after 4,000 leaves nothing cached
        val origin = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            origin.accept().use {
                val request = it.getInputStream().bufferedReader()
                // Reads the request headers up to the blank line before answering.
                while (!request.readLine().isNullOrEmpty()) { }
                // Closing after 4,000 of the announced 10,000 bytes ends the body early.
                it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 10000\r\n\r\n".toByteArray() + ByteArray(4000))
            }
        }
        val cut = "http://127.0.0.1:${origin.localPort}/cut.mp4"
        // The truncated read may throw, so only the cache state afterwards is checked.
        runCatching { URL(cache.getProxyUrl(cut)).readBytes() }
        assertFalse(cache.getServer()!!.isCached(cut))
    }
}
