/*
 * Feedback screen: submit hands the text and contact fields to UserControl.submitFeedback. The
 * outcome returns through the UserListener registered in onCreate, which shows a success or
 * failure toast.
 */
package com.alvaza.app.main.mine

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.user.UserControl
import app.user.UserListener
import com.phone.sing.grace.vocal.R
import shared.common.app.config.MyFactory
import shared.common.app.utils.showToast

/** Feedback page: sends the text and contact and tells the user how it went. */
class SuggestActivity : AppCompatActivity() {
    private val userControl = MyFactory.sInstance.createInstance(UserControl::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggest)
        findViewById<TextView>(R.id.tv_title)!!.setText(R.string.mine_feedback)
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { finish() }
        // Registered before the submit button is wired, so the reply to any submission has a
        // listener.
        userControl.addListener(this, object : UserListener {
            override fun onFeedback(success: Boolean) {
                showToast(if (success) R.string.suggest_success else R.string.suggest_fail)
            }
        })
        findViewById<View>(R.id.btn_submit)!!.setOnClickListener {
            // Both fields are read at click time and sent as they are, empty or not. Repeated taps
            // send repeated requests.
            userControl.submitFeedback(
                findViewById<EditText>(R.id.et_text)!!.text.toString(),
                findViewById<EditText>(R.id.et_contact)!!.text.toString()
            )
        }
    }
}
