package com.dalderia.brush.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity

/**
 * Shows a web page (the agreement pages) in a WebView; the title bar takes the page title.
 */
class BrowserActivity : AppActivity() {

    companion object {
        /**
         * Extra key shared by start and initData.
         */
        private const val INTENT_KEY_IN_URL = "url"

        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_URL, url)
            // A non-activity context needs a new task to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Null if the layout lacks the view. Every use checks for null.
     */
    private val webView: WebView? by lazy { findViewById(R.id.wv_browser_view) }

    override fun getLayoutId(): Int = R.layout.activity_browser

    override fun initView() {
        // Links open inside this screen, not in an outside browser.
        webView?.webViewClient = WebViewClient()
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                titleBar?.title = title
            }
        }
    }

    override fun initData() {
        // Throws if the screen is started without a url extra. start always puts one.
        webView?.loadUrl(intent.getStringExtra(INTENT_KEY_IN_URL)!!)
    }

    override fun onDestroy() {
        // Destroy the WebView before the activity itself, so the page and its resources are
        // released.
        webView?.destroy()
        super.onDestroy()
    }
}
