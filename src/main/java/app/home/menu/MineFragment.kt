/*
 * Runs the "mine" screen. It shows two switches stored in UserControl, for call show and
 * wallpaper, each with an on or off icon. It shows and clears the cache size and opens collection,
 * FAQ, feedback, account, repair and two web agreement pages. Most clicks are logged through
 * MineStat or FixStat. On view setup it wires all the handlers, then starts a CheckMgr check. It
 * also registers an ICheckUpdateApkListener that shows the update dialog only for results reported
 * from source 3.
 */
package app.home.menu

import android.content.Intent
import android.view.LayoutInflater
import cm.logic.CMLogicFactory
import cm.logic.update.ICheckUpdateApkListener
import cm.logic.update.ICheckUpdateApkMgr
import cm.logic.update.UpdateAppDialog
import cm.logic.update.VersionBean
import com.alvaza.app.main.mine.AccountActivity
import com.alvaza.app.main.mine.CollectListActivity
import com.alvaza.app.main.mine.FAQActivity
import com.alvaza.app.main.mine.SuggestActivity
import com.alvaza.app.main.webview.WebViewActivity
import com.phone.sing.grace.vocal.R
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.FragmentMineC3Binding
import app.user.UserControl
import shared.common.app.config.MyFactory
import app.client.main.core.check.CheckMgr
import app.client.main.core.check.CheckListener
import app.client.main.stat.MineStat
import app.client.main.stat.FixStat
import app.client.main.ui.base.BaseFragment
import app.client.main.utils.CacheUtils
import app.client.main.utils.resString
import app.client.main.utils.toast
import app.repair.core.launch.RepairLauncher

class MineFragment : BaseFragment<FragmentMineC3Binding>() {

    /**
     * UserControl is created on the first getSettings() call, and that same instance is reused by
     * every later read and toggle.
     */
    private val settingsLazy = lazy {
        MyFactory.sInstance.createInstance(UserControl::class.java)
    }

    private fun getSettings() = settingsLazy.value

    /**
     * Created when the fragment is constructed, so the update listener registered in
     * setupClickListeners can use it.
     */
    private val updateManager : ICheckUpdateApkMgr = CMLogicFactory.getInstance()
        .createInstance(ICheckUpdateApkMgr::class.java)

    override fun initView() {
        setupClickListeners()
        checkAppUpdate()
    }

    private fun checkAppUpdate() {
        // Inside apply, addListener and check are called on the CheckMgr instance, with the
        // listener registered first.
        CheckMgr.getInstance().apply {
            addListener(this@MineFragment, object : CheckListener {
                override fun onResult(newVersion: Int) {

                }
            })
            check()
        }
    }

    override fun createBinding( inflater: LayoutInflater ): FragmentMineC3Binding {
        return FragmentMineC3Binding.inflate(inflater)
    }

    private fun setupClickListeners() {
        val currentBinding = binding

        // The initial icons mirror the stored values: kai_c3 when on and guan_c3 when off. The
        // click handlers below change the setting and the icon together so the two stay matched.
        if (getSettings().isCallShowOn()) {
            currentBinding.callShowToggle.setImageResource(R.drawable.kai_c3)
        } else {
            currentBinding.callShowToggle.setImageResource(R.drawable.guan_c3)
        }

        if (getSettings().isWallpaperOn()) {
            currentBinding.audioWallpaperToggle.setImageResource(R.drawable.kai_c3)
        } else {
            currentBinding.audioWallpaperToggle.setImageResource(R.drawable.guan_c3)
        }

        //清理
        currentBinding.cleanCacheSizeText.setText(CacheUtils.getCacheSize(context))

        // This click is logged through FixStat instead of MineStat before RepairLauncher is
        // started.
        currentBinding.fixText.setOnClickListener {
            FixStat.logFixClick()
            RepairLauncher.launch(activity, 10086, false)
        }

        currentBinding.collectItem.setOnClickListener {
            MineStat.logCollectClick()
            startActivity(Intent(activity, CollectListActivity::class.java))
        }

        currentBinding.callShowItem.setOnClickListener {
            // Reads the current value, stores the opposite, logs the new value and swaps the icon.
            // For example, if the value is on, it calls setCallShowOn(false), logs false and shows
            // guan_c3.
            if (getSettings().isCallShowOn()) {
                getSettings().setCallShowOn(false)
                MineStat.logCallShowSwitch(false)
                currentBinding.callShowToggle.setImageResource(R.drawable.guan_c3)
            } else {
                getSettings().setCallShowOn(true)
                MineStat.logCallShowSwitch(true)
                currentBinding.callShowToggle.setImageResource(R.drawable.kai_c3)
            }
        }

        currentBinding.audioWallpaperItem.setOnClickListener {
            // Follows the same flip, log and icon sequence as the call show switch, applied to the
            // wallpaper setting.
            if (getSettings().isWallpaperOn()) {
                getSettings().setWallpaperOn(false)
                MineStat.logWallpaperSwitch(false)
                currentBinding.audioWallpaperToggle.setImageResource(R.drawable.guan_c3)
            } else {
                getSettings().setWallpaperOn(true)
                MineStat.logWallpaperSwitch(true)
                currentBinding.audioWallpaperToggle.setImageResource(R.drawable.kai_c3)
            }
        }

        //FAQ
        currentBinding.faqItem.setOnClickListener {
            MineStat.logFaqClick()
            startActivity(Intent(activity, FAQActivity::class.java))
        }

        //反馈
        currentBinding.feedbackItem.setOnClickListener {
            MineStat.logSuggestClick()
            startActivity(Intent(activity, SuggestActivity::class.java))
        }

        //清理缓存
        currentBinding.cleanCacheItem.setOnClickListener {
            // Clears the cache first and then reads the size again, so the label shows the size
            // after clearing. The toast comes last.
            MineStat.logCleanCacheClick()
            CacheUtils.clearCache(context)
            currentBinding.cleanCacheSizeText.setText(CacheUtils.getCacheSize(context))
            "缓存已清理".toast()
        }

        currentBinding.unsubscriberItem.setOnClickListener {
            // Unlike the other items, this one opens AccountActivity without logging a stat.
            startActivity(Intent(activity, AccountActivity::class.java))
        }

        //隐私协议
        currentBinding.privacyItem.setOnClickListener {
            MineStat.logPrivacyClick()
            // Opens the privacy page in WebViewActivity, with its title taken from the
            // mine_privacy string resource.
            WebViewActivity.start(
                context,
                "http://h5.app.example/h5/Privacy/privacy.html",
                resString(R.string.mine_privacy)
            )
        }

        //用户服务协议
        currentBinding.userServiceItem.setOnClickListener {
            MineStat.logUserServiceClick()
            // Opens the user service page in the same way, titled from the mine_user_service
            // string resource.
            WebViewActivity.start(
                context,
                "http://h5.app.example/h5/User/use.html",
                resString(R.string.mine_user_service)
            )
        }

        //检测更新
        updateManager.addListener(this, object : ICheckUpdateApkListener {
            override fun showUpdateDialog(versionBean: VersionBean?, from: Int) {
                // Only non-null results from source 3 with updatetype 1 or 2 pass this check.
                // Unlike the home menu, updatetype 2 is not gated by isCheckUpdateApp(). The
                // dialog is also shown at once, without model.post or a dismiss handler.
                if (from == 3 && versionBean != null && (versionBean.updatetype == 1 || versionBean.updatetype == 2)) {
                    val activity: AppCompatActivity? = activity as AppCompatActivity?
                    if (activity != null) {
                        // The check time is recorded just before the dialog is shown, and only
                        // when a host activity exists.
                        updateManager.updateCheckUpdateTime()
                        UpdateAppDialog(activity, versionBean).show()
                    }
                }
            }
        })
    }
}
