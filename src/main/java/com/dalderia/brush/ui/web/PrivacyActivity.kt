package com.dalderia.brush.ui.web

import android.webkit.WebView
import com.hjq.bar.TitleBar
import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.utils.ConstInfo

class PrivacyActivity : AppActivity() {
    private val titleView by lazy { findViewById<TitleBar>(R.id.title_bar) }
    private val webView by lazy { findViewById<WebView>(R.id.web_view) }

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy_page
    }

    override fun initView() {
        if (intent == null) {
            finish()
            return
        }
        // A missing "type" extra defaults to 1, the user agreement; any value other than 1 shows
        // the privacy policy.
        val type = intent.getIntExtra("type", 1)
        titleView?.title = if (type == 1) "用户协议" else "隐私政策"
        // The `!!` throws if the chosen content is null.
        // Loaded with a base URL so '#' and '%' in the HTML are read as they are, not as URL
        // encoding.
        webView?.loadDataWithBaseURL(
            null, (if (type == 1) ConstInfo.agreementContent else ConstInfo.privacyContent)!!,
            "text/html", "utf-8", null
        )
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy().
        webView?.stopLoading()
        webView?.destroy()
        super.onDestroy()
    }
}
