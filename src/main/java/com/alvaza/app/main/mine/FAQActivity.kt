/*
 * FAQ page whose content lives entirely in its layout. onCreate only fills the shared title bar
 * and makes its back arrow close the page.
 */
package com.alvaza.app.main.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.phone.sing.grace.vocal.R

/** Common questions and their answers. */
class FAQActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        findViewById<TextView>(R.id.tv_title)!!.setText(R.string.mine_faq)
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { finish() }
    }
}
