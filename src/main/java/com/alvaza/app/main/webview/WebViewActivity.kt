/*
 * In-app browser page. start packs a url and a title into an Intent, and onCreate shows the title
 * in the bar and loads the url in the WebView.
 */
package com.alvaza.app.main.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.phone.sing.grace.vocal.R

/** A title bar over a WebView that loads the given url. */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // A missing title shows as empty text.
        findViewById<TextView>(R.id.tv_title)!!.text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { finish() }
        findViewById<WebView>(R.id.web_view)!!.apply {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            // Without a url, onCreate returns here and the page stays blank.
            loadUrl(intent.getStringExtra(EXTRA_URL) ?: return)
        }
    }

    companion object {
        const val EXTRA_URL = "extra_url"
        const val EXTRA_TITLE = "extra_title"

        /**
         * A null context starts nothing. A null url still opens the page, which then loads
         * nothing.
         */
        fun start(context: Context?, url: String?, title: String?) {
            context?.startActivity(
                Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
