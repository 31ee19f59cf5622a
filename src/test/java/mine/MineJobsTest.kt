/*
 * Tests of the mine section: account logout and feedback against the local backend, and the rule
 * by which UserControlImpl's logout and feedback count as successful. They also cover persistence
 * of the two toggles, AudioControl muting and notices, the dialog list page's sample dialogs, and
 * inflation of bindings no screen here opens. toastAfter resets recorded toasts, performs the
 * click and waits for a new toast, so an earlier toast cannot satisfy a later step.
 */
package mine

import android.media.AudioManager
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.editor.main.module.config.ApiUrl
import app.audio.AudioControl
import app.audio.AudioListener
import app.ui.binding.AlertAgreementGuideBinding
import app.ui.binding.AlertBindWeChatBinding
import app.ui.binding.AlertGoldShortBinding
import app.ui.binding.FragmentMineBBinding
import app.ui.binding.FragmentMineBinding
import app.user.UserControlImpl
import app.user.UserListener
import com.alvaza.app.main.alert.NewOneRewardDialog
import com.alvaza.app.main.dialog.DialogListActivity
import com.alvaza.app.main.mine.AccountActivity
import com.alvaza.app.main.mine.SuggestActivity
import com.phone.sing.grace.vocal.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shared.common.app.config.MyFactory
import shared.common.app.databinding.DialogChallengeFailureBinding
import shared.common.app.databinding.DialogCoinCommonIdiomBinding
import testutil.TestEnv
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    private fun toastAfter(click: () -> Unit): String {
        ShadowToast.reset()
        click()
        TestEnv.waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun logoutReportsServerResult() {
        TestEnv.startBackend()
        val page = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        assertEquals("注销成功", toastAfter { page.findViewById<TextView>(R.id.btn_logout)!!.performClick() })
    }

    @Test
    fun feedbackReachesServerAndEmptyTextIsRefused() {
        val backend = TestEnv.startBackend()
        val page = Robolectric.buildActivity(SuggestActivity::class.java).setup().get()
        page.findViewById<EditText>(R.id.et_text)!!.setText("视频加载慢")
        page.findViewById<EditText>(R.id.et_contact)!!.setText("13800000000")
        val submit = page.findViewById<TextView>(R.id.btn_submit)!!
        assertEquals("反馈成功，感谢您的建议", toastAfter { submit.performClick() })
        // The backend records text and contact joined by a slash, showing that both fields
        // arrived.
        assertEquals(listOf("视频加载慢 / 13800000000"), backend.feedback())
        page.findViewById<EditText>(R.id.et_text)!!.setText("")
        assertEquals("反馈失败，请稍后重试", toastAfter { submit.performClick() }) // the server answers 400
    }

    @Test
    fun successNeedsHttpOkBodyCodeOneAndMsgSuccess() {
        val ok = """{"code":1,"msg":"success"}"""
        // Five cases: only status 200 with code 1 and msg success counts as success, and every
        // other case must report false.
        val cases = listOf(Triple(200, ok, true), Triple(500, ok, false), Triple(200, "", false),
            Triple(200, """{"code":0,"msg":"success"}""", false), Triple(200, """{"code":1,"msg":"ok"}""", false))
        for ((status, body, expected) in cases) {
            // A fresh server for each case, on a free loopback port, answers every path with that
            // case's status and body.
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { ex ->
                val bytes = body.toByteArray()
                // A length of -1 tells HttpServer to send no body, which covers the empty case.
                ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            server.start()
            // Points the app at this case's server before the calls.
            ApiUrl.base = "http://127.0.0.1:${server.address.port}"
            val results = mutableListOf<Boolean>()
            UserControlImpl().apply {
                addListener(object : UserListener {
                    override fun onLogout(success: Boolean) { results += success }
                    override fun onFeedback(success: Boolean) { results += success }
                })
                logout()
                submitFeedback("a", "b")
            }
            // Both callbacks arrive asynchronously, and the server stops only after both have.
            TestEnv.waitFor { results.size == 2 }
            server.stop(0)
            // The message names the failing case by its status and body.
            assertEquals("$status $body", listOf(expected, expected), results)
        }
    }

    @Test
    fun togglesDefaultOnAndKeepTheirValue() {
        val user = UserControlImpl()
        assertTrue(user.isCallShowOn() && user.isWallpaperOn())
        user.setCallShowOn(false)
        user.setWallpaperOn(false)
        // Fresh instances read false, so the values outlive the instance that set them.
        assertFalse(UserControlImpl().isCallShowOn() || UserControlImpl().isWallpaperOn())
    }

    @Test
    fun audioControlMutesRingAndPostsNotices() {
        val audio = MyFactory.sInstance.createInstance(AudioControl::class.java)
        val heard = mutableListOf<String>()
        audio.addListener(object : AudioListener {
            override fun onNotice(enabled: Boolean, msg: String) { heard += "$enabled $msg" }
        })
        audio.setMute(true)
        val manager = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)!!
        // setMute must act on the ring stream of the system AudioManager.
        assertTrue(manager.isStreamMute(AudioManager.STREAM_RING))
        audio.postNotice(true, "静音")
        // The notice is delivered asynchronously, so it is awaited.
        TestEnv.waitFor { heard == listOf("true 静音") }
    }

    @Test
    fun dialogListButtonsShowTheirDialogs() {
        val list = Robolectric.buildActivity(DialogListActivity::class.java).setup().get()
        // Clicks a button and returns the dialog it opened, taken as the latest one shown.
        fun open(button: Int) = list.findViewById<TextView>(button)!!.performClick().let { ShadowDialog.getLatestDialog() }
        fun android.app.Dialog.text(id: Int) = findViewById<TextView>(id)!!
        fun android.app.Dialog.tap(id: Int) = toastAfter { findViewById<View>(id)!!.performClick() }

        var d = open(R.id.btn_back)
        assertEquals(list.getString(R.string.text_back), d.text(R.id.tv_title).text.toString())
        assertEquals(list.getString(R.string.text_get_now), d.tap(R.id.btn_positive))
        // The back dialog's two buttons toast the get-now and give-up strings.
        assertEquals(list.getString(R.string.text_give_up_get), open(R.id.btn_back).tap(R.id.btn_negative))

        d = open(R.id.btn_call_show)
        assertEquals("来电秀设置成功", d.text(R.id.tv_title).text.toString())
        assertEquals("赚更多金币", d.tap(R.id.btn_positive))
        assertEquals("close", open(R.id.btn_call_show).tap(R.id.iv_close))

        d = open(R.id.btn_sign_reward)
        assertEquals("签到奖励", d.text(R.id.tv_title).text.toString())
        // The sign reward dialog hides its positive button.
        assertFalse(d.text(R.id.btn_positive).isShown)

        assertTrue(open(R.id.btn_new_reward) is NewOneRewardDialog)

        d = open(R.id.btn_sign_success)
        // The content must be a Spanned holding a single ForegroundColorSpan whose range is
        // exactly 3000.
        val content = d.text(R.id.tv_content).text as Spanned
        assertEquals("恭喜获得3000金币", content.toString())
        val span = content.getSpans(0, content.length, ForegroundColorSpan::class.java).single()
        assertEquals("3000", content.substring(content.getSpanStart(span), content.getSpanEnd(span)))
        assertEquals("开心收下", d.tap(R.id.btn_positive))
    }

    @Test
    fun uncalledBindingsInflate() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // Inflating each binding fails if its layout cannot be inflated or a view the binding
        // requires is missing.
        FragmentMineBinding.inflate(inflater)
        FragmentMineBBinding.inflate(inflater)
        AlertBindWeChatBinding.inflate(inflater)
        AlertGoldShortBinding.inflate(inflater)
        AlertAgreementGuideBinding.inflate(inflater)
        DialogChallengeFailureBinding.inflate(inflater)
        DialogCoinCommonIdiomBinding.inflate(inflater)
    }
}
