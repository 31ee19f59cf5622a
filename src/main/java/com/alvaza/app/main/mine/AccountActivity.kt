/*
 * Account screen with the shared title bar. The logout button calls UserControl.logout. The reply,
 * success or failure, comes back through the UserListener registered in onCreate, which shows a
 * toast.
 */
package com.alvaza.app.main.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.user.UserControl
import app.user.UserListener
import com.phone.sing.grace.vocal.R
import shared.common.app.config.MyFactory
import shared.common.app.utils.showToast

/** Account page: logging out asks the server and tells the user how it went. */
class AccountActivity : AppCompatActivity() {
    /**
     * Obtained from MyFactory when the activity is constructed, before onCreate runs.
     */
    private val userControl = MyFactory.sInstance.createInstance(UserControl::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        findViewById<TextView>(R.id.tv_title)!!.setText(R.string.mine_account)
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { finish() }
        // Registered with this activity before the logout button is wired, so no reply can arrive
        // without a listener.
        userControl.addListener(this, object : UserListener {
            override fun onLogout(success: Boolean) {
                showToast(if (success) R.string.account_logout_success else R.string.account_logout_fail)
            }
        })
        findViewById<View>(R.id.btn_logout)!!.setOnClickListener { userControl.logout() }
    }
}
