/*
 * Collect page built only from its layout. onCreate sets the shared title bar's text and makes its
 * back arrow finish this activity, returning to whichever page opened it.
 */
package com.alvaza.app.main.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.phone.sing.grace.vocal.R

/** Collected videos; nothing is collected yet, so the page shows its empty state. */
class CollectListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_list)
        findViewById<TextView>(R.id.tv_title)!!.setText(R.string.mine_collect)
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { finish() }
    }
}
