/*
 * Runs the home menu screen: it starts an app update check and wires nine menu tiles, each of
 * which opens C3VideoActivity with its own index and title. The update listener reacts only to
 * results reported from source 1. It passes the update dialog to the shared HomeMgr model through
 * post. The model is resumed in onResume, and the dialog's dismiss also calls onResume. It is
 * cleared in onDestroy. initView registers the listener before calling checkUpdate(1), so the
 * result of that call can reach it.
 */
package app.home.menu

import android.view.LayoutInflater
import cm.logic.CMLogicFactory
import cm.logic.update.ICheckUpdateApkListener
import cm.logic.update.ICheckUpdateApkMgr
import cm.logic.update.UpdateAppDialog
import cm.logic.update.VersionBean
import com.alvaza.app.main.home.c3_xm.C3VideoActivity
import androidx.appcompat.app.AppCompatActivity
import app.client.main.binding.FragmentC3HomeMenuBinding
import shared.common.app.config.MyFactory
import app.client.main.core.home.HomeMgr
import app.client.main.ui.base.BaseFragment

class HomeMenuFragment : BaseFragment<FragmentC3HomeMenuBinding>() {

    /**
     * Created once per fragment and shared by the dialog posting and the lifecycle calls: resume
     * in onResume, clear in onDestroy.
     */
    private val model : HomeMgr = MyFactory.sInstance.createInstance(HomeMgr::class.java)

    override fun initView() {
        checkAppUpdate()
        setupMenuClicks()
    }

    private fun checkAppUpdate() {
        val updateMgr : ICheckUpdateApkMgr = CMLogicFactory.getInstance().createInstance(ICheckUpdateApkMgr::class.java)
        // The fragment is passed as the listener's owner, and registration happens before
        // checkUpdate(1) below.
        updateMgr.addListener(this, object : ICheckUpdateApkListener {
            override fun showUpdateDialog(versionBean: VersionBean?, from: Int) {
                // Passes only a non-null result from source 1 whose updatetype is 1 or 2. For
                // example, updatetype 3 or source 3 is ignored here.
                if (versionBean != null && from == 1 && (versionBean.updatetype == 1 || versionBean.updatetype == 2)) {
                    // An updatetype 2 result continues only when isCheckUpdateApp() is true, while
                    // updatetype 1 skips this gate.
                    if (versionBean.updatetype == 2 && !updateMgr.isCheckUpdateApp()) {
                        return
                    }
                    // If the fragment has no host activity, nothing is recorded and no dialog is
                    // shown.
                    val activity: AppCompatActivity? = activity as AppCompatActivity?
                    if (activity != null) {
                        // The check time is recorded before the dialog is posted, not when it is
                        // shown.
                        updateMgr.updateCheckUpdateTime()
                        // The dialog is created inside the posted block, using the activity
                        // captured above.
                        model.post(this@HomeMenuFragment, 100) {
                            val updateApkDialog = UpdateAppDialog(activity, versionBean)
                            updateApkDialog.show()
                            updateApkDialog.setOnDismissListener {
                                // Dismissing the dialog calls onResume directly, which runs
                                // model.resume() again.
                                onResume()
                            }
                        }
                    }
                }
            }
        })
        updateMgr.checkUpdate(1)
    }

    private fun setupMenuClicks() {
        val currentBinding = binding

        currentBinding.hotItem.setOnClickListener {
            // If the fragment is detached, context is null and the click does nothing. The tiles
            // below follow the same pattern with indices 0 to 8.
            context?.let { C3VideoActivity.start(it, 0, "热门") }
        }

        currentBinding.starItem.setOnClickListener {
            context?.let { C3VideoActivity.start(it, 1, "追星") }
        }

        currentBinding.coolItem.setOnClickListener {
            context?.let { C3VideoActivity.start(it, 2, "炫酷") }
        }

        currentBinding.petItem.setOnClickListener {
            context?.let { C3VideoActivity.start(it, 3, "萌宠") }
        }

        currentBinding.sceneryItem.setOnClickListener {
            context?.let { C3VideoActivity.start(it, 4, "风景") }
        }

        currentBinding.filmItem.setOnClickListener {
            context?.let { C3VideoActivity.start(it, 5, "影视") }
        }

        currentBinding.animationItem.setOnClickListener {
            context?.let { C3VideoActivity.start(it, 6, "动画") }
        }

        currentBinding.celebrityItem.setOnClickListener {
            context?.let { C3VideoActivity.start(it, 7, "网红") }
        }

        currentBinding.gameItem.setOnClickListener {
            context?.let { C3VideoActivity.start(it, 8, "游戏") }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentC3HomeMenuBinding {
        return FragmentC3HomeMenuBinding.inflate(inflater)
    }

    override fun onDestroy() {
        model.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        model.resume()
    }
}
