/*
 * Runs the app's main tabbed screen, where a view pager of tab fragments is switched only from the
 * tab layout, along with check-in, red-packet and back-press dialogs. onCreate builds the pager,
 * runs app start-up, listens for "event_change_tab" bus events, and starts the check-in request.
 * It may also post the new-user dialog. When check-in finishes, the listener may place a
 * red-packet tip above the third tab, then passes the check-in info and URL to TaskControl. A back
 * press first goes to BackPressHandler, then either to a dialog whose confirm button posts the
 * reward tab to the bus, or straight to exit.
 */
package com.alvaza.app.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cm.lib.utils.UtilsLog
import cm.lib.utils.UtilsNetwork
import cm.lib.utils.UtilsSize
import cm.logic.CMLogicFactory
import cm.logic.core.splash.ISplashMgr
import com.alvaza.app.core.Bus
import com.alvaza.app.main.alert.AdDialog
import com.alvaza.app.main.alert.NewRedPackageDialog
import com.alvaza.app.main.newone.NewRedPackageActivity
import com.alvaza.app.view.MainTabLayout
import com.alvaza.app.view.media.AudioMngHelper
import com.phone.sing.grace.vocal.R
import shared.app.logic.databinding.ActivityMainBinding
import shared.app.logic.log.AlertLog
import shared.app.logic.log.EventReporter
import shared.app.logic.main.TabFactory
import shared.app.logic.main.TabProvider
import shared.app.logic.main.startup.AppInitializer
import shared.common.app.config.MyFactory
import shared.app.logic.manager.alert.AlertState
import shared.app.logic.manager.back.BackPressHandler
import f.d.a.d.checkin.CheckInStatus
import shared.app.logic.manager.control.PageController
import shared.app.logic.manager.mine.MineManager
import shared.app.logic.manager.page.PageTracker
import shared.app.logic.manager.request.CheckInListener
import shared.app.logic.manager.request.CheckInRequest
import shared.app.logic.manager.request.RewardType
import shared.app.logic.manager.request.UserType
import app.task.TaskControl
import shared.app.logic.ui.RewardExtras
import shared.app.logic.ui.action.MainActionFactory
import shared.app.logic.ui.base.BaseActivity
import shared.app.logic.ui.config.AppConfig
import shared.app.logic.ui.dialog.AdDialogBuilder
import app.home.menu.HomeFragment
import shared.app.logic.ui.tab.TabFragment
import shared.app.logic.utils.ActivityUtils
import shared.app.logic.utils.ResUtils

class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityMainBinding.inflate(inflater)

    /**
     * The tab count from this provider sets the pager size, the offscreen limit and the tab width
     * used to place the tip, so all three must agree.
     */
    val tabProvider: TabProvider = TabFactory.create()
    /**
     * Lazy, so it is first resolved by either onCreate or the check-in listener, whichever reads
     * it first.
     */
    private val alertState: AlertState by lazy { MyFactory.sInstance.createInstance(AlertState::class.java) }
    private val checkInRequest = MyFactory.sInstance.createInstance(CheckInRequest::class.java)
    /**
     * Stays -1 until showRedPacketTip reads the check-in status, and -1 there means no tip is
     * shown.
     */
    private var userStage = -1
    /**
     * Read only once in onCreate and never updated, so refreshMineTab always sees the connection
     * state from creation time.
     */
    private var isNetworkConnected = false
    /**
     * Only the "mine_b" key is used, and a missing entry means the mine config has not been
     * requested from a tab switch yet.
     */
    private val shownFlags: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Built on first access, which is the registration in onCreate.
     */
    private val checkInListener by lazy {
        object : CheckInListener {
            override fun onCheckInFinished() {
                if (alertState.shouldShow()){
                    showRedPacketTip()
                }
                val mgr = MyFactory.sInstance.createInstance(TaskControl::class.java)
                // A null check-in info or URL bean skips just that step, so the other step still
                // runs.
                checkInRequest.getCheckInInfo()?.let {
                    mgr.applyCheckIn(it)
                }
                checkInRequest.getUrlBean()?.let {
                    mgr.openUrl(it)
                }
            }
            
        }
    }



    override fun onBackPressed() {
        // If the handler consumes the back press, neither the dialog nor the exit tracking runs.
        if (MyFactory.sInstance.createInstance(BackPressHandler::class.java).isBackHandled()) {
            return
        }
        runOnUiThread {
            // The factory is asked again here rather than reading the lazy alertState field.
            if (MyFactory.sInstance.createInstance(AlertState::class.java).shouldShow()) {
                AlertLog.show()
                // Declared before the builder runs so the button callbacks can close the dialog,
                // since they only fire after the assignment at build time.
                var alertDialog: AdDialog? = null
                alertDialog = AdDialogBuilder(
                    text = ResUtils.getString(R.string.text_back),
                    posBtnText = ResUtils.getString(R.string.text_get_now),
                    negBtnText = ResUtils.getString(R.string.text_give_up_get),
                    isVertical = false,
                    posCb = {
                        alertDialog?.closeDialog(false)
                        AlertLog.click("turned")
                        ResUtils.showToast(ResUtils.getString(R.string.text_get_now))
                        Log.e("MainActivity", "runOnUiThread: ${Thread.currentThread().name}")
                        Bus.post("event_change_tab", TabFactory.getRewardTab())
                    },
                    negCb = {
                        alertDialog?.closeDialog(false)
                        AlertLog.click("close")
                        super.onBackPressed()
                        MyFactory.sInstance.createInstance(PageTracker::class.java).onAppExit()
                    },
                    cancelable = false,
                ).build(this)
                alertDialog.show()
            } else {
                // Without the dialog, the activity finishes at once and PageTracker records the
                // exit, as the dialog's negative button also does.
                super.onBackPressed()
                MyFactory.sInstance.createInstance(PageTracker::class.java).onAppExit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.init(this)
        isNetworkConnected = UtilsNetwork.isConnect(this)
        setupViewPager()
        // A start-up failure is only logged, so the pager and the rest of onCreate still run.
        try {
            AppInitializer.instance.init(applicationContext, packageName)
        }
        catch (e: Exception) {
            UtilsLog.log("application", e.message.toString(), null)
        }

        // 接收页面切换事件
        Bus.observe(this, "event_change_tab"){
            // Only Int payloads select a tab, and other payload types are ignored.
            if (it is Int) {
            viewBinding.tabLayout.selectTab(it, true)
        } }

        // The listener is tied to this activity's lifecycle and is added before the request is
        // sent.
        checkInRequest.addLifecycleListener(checkInListener, this)
        checkInRequest.requestCheckIn()
        val mgr = MyFactory.sInstance.createInstance(TaskControl::class.java)
        mgr.init()
        MyFactory.sInstance.createInstance(PageController::class.java)
            .register(this, MainActionFactory.HOME_TYPE)
        // 添加HOME音乐观察
        lifecycle.addObserver(AudioMngHelper.getInstance(this))
        //注入mine配置
        MyFactory.sInstance.createInstance(MineManager::class.java).requestConfig()

        // 检测是否显示红包弹框
        if (alertState.shouldShow()) {
            scheduleRedPacketTip()
        }
    }

    override fun onResume() {
        super.onResume()
        CMLogicFactory.getInstance().createInstance(ISplashMgr::class.java).setEnable(true)
    }

    private fun scheduleRedPacketTip() {
        // The dialog is posted only when red packets are enabled and the new-user count is exactly
        // 0.
        if (!AppConfig.isRedPackageEnabled() || CheckInStatus.instance.getNewUserCount() != 0) {
            return
        }
        // Posting defers the dialog until after onCreate has returned and the current message has
        // been handled.
        viewBinding.root.post {
            showNewRedPackageDialog()
        }
    }

    private fun setupViewPager() {
        // Swiping is off, so pages change only through the tab listener or the bus event.
        viewBinding.viewPager.setScrollEnable(false)
        // The limit equals the tab count, so once a page is created it is kept rather than
        // destroyed when off screen.
        viewBinding.viewPager.offscreenPageLimit = tabProvider.getTabCount()
        val count: Int = tabProvider.getTabCount()
        // This cache is shared by the adapter and the tab listener, and it is indexed by tab
        // position.
        val fragments = arrayOfNulls<Fragment>(count)
        viewBinding.viewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = count

                override fun getItem(position: Int): Fragment {
                    // Each position is created at most once by the provider and then reused.
                    if (fragments[position] == null) {
                        fragments[position] = tabProvider.createFragment(position)
                    }
                    return fragments[position]!!
                }

                // A recreated activity gets its pages back from the fragment manager without
                // getItem, so each page is kept here as the pager places it.
                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    super.instantiateItem(container, position).also { fragments[position] = it as Fragment }
            }
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        viewBinding.tabLayout.setCurrentTab(0)
        viewBinding.tabLayout.setOnTabChangeListener(object : MainTabLayout.OnTabChangeListener {
            override fun onTabChanged(preTab: Int, cuTab: Int) {
                // The fragment of the newly selected tab. It is null if the pager has not placed
                // that tab yet, and null fails both type checks. The home tab is excluded, so only
                // other TabFragments get onTabShown.
                val shownFragment = fragments[cuTab]
                if (shownFragment !is HomeFragment && shownFragment is TabFragment) {
                    AlertLog.tabClick()
                    refreshMineTab()
                    shownFragment.onTabShown()
                }
                // These two calls run on every tab change, the home tab included, so the pager
                // follows the tab layout.
                MyFactory.sInstance.createInstance(PageTracker::class.java).onTabChanged(cuTab)
                viewBinding.viewPager.setCurrentItem(cuTab, false)
            }
        })
    }

    private fun refreshMineTab() {
        // If the device was offline when onCreate ran, the flag never blocks, so every switch to a
        // non-home tab requests the config again.
        if (shownFlags["mine_b"] == null || !isNetworkConnected) {
            MyFactory.sInstance.createInstance(MineManager::class.java).requestConfig()
            shownFlags["mine_b"] = true
        }
    }

    private fun showRedPacketTip() {
        userStage = CheckInStatus.instance.getCheckInStatus()
        if (userStage == -1 ||
            !CheckInStatus.instance.getFlag(userStage)) {
            return
        }
        // In mode 3, stage 0 never gets a tip.
        if (AppConfig.getMode() == 3 &&
            userStage == 0) {
            return
        }
        // Stages 0, 1 and 2 map to their texts, and any other stage gets an empty tip.
        val tipText = when (userStage) {
            0 -> ResUtils.getString(R.string.tip_content_new_user)
            1 -> ResUtils.getString(R.string.tip_content_check)
            2 -> ResUtils.getString(R.string.tip_content_come_back)
            else -> ""
        }
        viewBinding.apply {
            tvTipContent.text = tipText
            llRedpacket.post {
                llRedpacket.visibility = View.VISIBLE
                CheckInStatus.instance.setFlag(userStage)
                val tipParams = (llRedpacket.layoutParams as ViewGroup.MarginLayoutParams)
                // Multiplying by 1f makes this a float division, and toInt then truncates the
                // result.
                val tabWidth = (1f * UtilsSize.getScreenWidth(this@MainActivity) / tabProvider.getTabCount()).toInt()
                // 红包提示居中对齐第三个tab
                val startMargin = (tabWidth - llRedpacket.measuredWidth)/2 + tabWidth * 2
                tipParams.marginStart = startMargin
                llRedpacket.layoutParams = tipParams
            }
        }
    }

    private fun showNewRedPackageDialog(){
        val newUserDialog = NewRedPackageDialog(this)
        // Back and outside touches cannot close it, so it is closed only by the confirm button.
        newUserDialog.setCancelable(false)
        newUserDialog.setCanceledOnTouchOutside(false)
        newUserDialog.setOnConfirmListener {
            // On confirm, this requests the new-user reward, opens NewRedPackageActivity, and
            // dismisses the dialog. It then logs "click" to both UtilsLog and EventReporter.
            RewardType.instance.request(
                this,
                UserType.NEW_USER_TYPE,
                1,
                extras = RewardExtras.DEFAULT)
            startActivity(
                Intent(this, NewRedPackageActivity::class.java)
            )
            newUserDialog.dismiss()
            UtilsLog.log("new_cash", "click", null)
            EventReporter.report("new_cash", "click", null)
        }
        // The show is logged under the same "new_cash" key as the click, in both logs.
        newUserDialog.show()
        UtilsLog.log("new_cash", "show", null)
        EventReporter.report("new_cash", "show", null)
    }
}
