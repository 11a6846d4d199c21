/*
 * A centred consent popup that shows a message with two tappable policy titles and reports which
 * button the user pressed. The text views are looked up lazily, after the popup has inflated the
 * layout named by getImplLayoutId. Each title opens the address held in ConstInfo at the moment of
 * the tap, in BrowserActivity. Both buttons close the popup before calling the listener.
 */
package com.dalderia.brush.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.dalderia.brush.R
import com.dalderia.brush.ui.web.BrowserActivity
import com.dalderia.brush.utils.ConstInfo

/**
 * The only constructor also needs a listener, so this view cannot be inflated from XML; the lint
 * warning about that is suppressed.
 */
@SuppressLint("ViewConstructor")
class PrivacyPop(context: Context, private val listener: PrivacyPopListener) : CenterPopupView(context) {

    /**
     * Lazy lookups run on first use inside onCreate, once the layout has been inflated into the
     * popup.
     */
    private val infoTv by lazy { findViewById<TextView>(R.id.info_tv) }
    private val okButton by lazy { findViewById<ShapeTextView>(R.id.yes_button) }
    private val cancelButton by lazy { findViewById<TextView>(R.id.no_button) }

    override fun onCreate() {
        super.onCreate()
        val privacy = SpannableString("《隐私政策》")
        val agreement = SpannableString("《注册协议》")
        // The span covers the whole bracketed title. The address is read at tap time, so a null
        // privacyContent makes the tap do nothing.
        privacy.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) { // 改变样式
                super.updateDrawState(ds)
                // Removes the default link underline and gives the text and link states the same
                // colour.
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#0F8FFF")
                ds.linkColor = Color.parseColor("#0F8FFF")
            }

            override fun onClick(widget: View) {
                ConstInfo.privacyContent?.let {
                    BrowserActivity.start(context, it)
                }
            }
        }, 0, privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Same styling as the privacy link, but opening agreementContent.
        agreement.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) { // 改变样式
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#0F8FFF")
                ds.linkColor = Color.parseColor("#0F8FFF")
            }

            override fun onClick(widget: View) {
                ConstInfo.agreementContent?.let {
                    BrowserActivity.start(context, it)
                }
            }
        }, 0, agreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The text is assigned first and the rest is appended, so the clickable spans stay
        // attached to their titles.
        infoTv?.text = "本 "
        infoTv?.append(privacy)
        infoTv?.append(" 与 ")
        infoTv?.append(agreement)
        infoTv?.append(" 希望向你说明:" +
                "1.为帮助你浏览内容、发布内容与互动，我们会收集你的部分必要信息。" +
                "2.为了你保存图片和视频到相册，并方便浏览内容及节约流量我们会申请存储权限。" +
                "3.因基础反作弊能力的需要，第三方友盟 +SDK需要收集您的设备Mac地址、唯一设备识别码")
        // Without LinkMovementMethod the ClickableSpans never receive taps. The transparent
        // highlight stops the pressed link from being tinted.
        infoTv?.movementMethod = LinkMovementMethod.getInstance()
        infoTv?.highlightColor = Color.TRANSPARENT
        // The popup is dismissed before the callback, so it is already closing when the caller
        // navigates or finishes the activity.
        okButton?.setOnClickListener {
            dismiss()
            listener.onConfirm()
        }
        cancelButton?.setOnClickListener {
            dismiss()
            listener.onCancel()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.privacy_pop
    }

    /**
     * Exactly one of these methods is called for each button tap.
     */
    interface PrivacyPopListener {
        fun onConfirm()

        fun onCancel()
    }
}
