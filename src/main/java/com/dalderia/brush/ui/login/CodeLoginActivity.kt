/*
 * First screen of code login: it takes a phone number, requires the agreement box, asks the server
 * to send a code and then hands the number to VerifyCodeActivity. initView wires the commit button
 * and builds the agreement sentence with two clickable links. initData clears the stored token,
 * and onClick runs the checks and the SendCodeApi request. A progress dialog covers the request.
 * Only a successful reply moves on, and this activity then finishes, so back from the next screen
 * does not return here.
 */
package com.dalderia.brush.ui.login

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.shape.view.ShapeTextView
import com.kongzue.dialogx.dialogs.PopTip
import com.tencent.mmkv.MMKV
import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.http.api.SendCodeApi
import com.dalderia.brush.http.model.HttpData
import com.dalderia.brush.manager.InputTextManager
import com.dalderia.brush.ui.web.BrowserActivity
import com.dalderia.brush.utils.ConstInfo
import com.dalderia.brush.widget.SmoothCheckBox

/**
 * @Description: 验证码登录，没有账号的时候，进行注册
 */
class CodeLoginActivity : AppActivity() {

    private var mPhoneView: EditText? = null

    private var mCommitView: ShapeTextView? = null

    private var checkBox: SmoothCheckBox? = null

    /**
     * Resolved on first access, which happens in initView after the layout is in place.
     */
    private val agreeTv: TextView? by lazy { findViewById(R.id.agree_tv) }


    override fun getLayoutId(): Int {
        return R.layout.activity_code_login
    }

    override fun initView() {
        mPhoneView = findViewById<EditText>(R.id.et_login_phone)
        mCommitView = findViewById<ShapeTextView>(R.id.btn_login_commit)
        checkBox = findViewById<SmoothCheckBox>(R.id.checkbox)

        // Routes commit taps to the onClick override below.
        setOnClickListener(mCommitView)

        InputTextManager.with(this)
            .addView(mPhoneView)
            .setMain(mCommitView!!)
            .build()

        // Each agreement title gets its own clickable span covering the whole string; the flag is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so appended text does not extend the link.
        val privacyStr = SpannableString("《隐私政策》")
        val agreementStr = SpannableString("《注册协议》")

        privacyStr.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = Color.parseColor("#0F8FFF")
                    ds.linkColor = Color.parseColor("#0F8FFF")
                }

                override fun onClick(widget: View) {
                    // When ConstInfo holds no privacy content, tapping the link does nothing.
                    if (ConstInfo.privacyContent != null) {
                        BrowserActivity.start(
                            this@CodeLoginActivity,
                            ConstInfo.privacyContent!!
                        )
                    }
                }
            },
            0, privacyStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        agreementStr.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (ConstInfo.agreementContent != null) {
                        BrowserActivity.start(
                            this@CodeLoginActivity,
                            ConstInfo.agreementContent!!
                        )
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = Color.parseColor("#0F8FFF")
                    ds.linkColor = Color.parseColor("#0F8FFF")
                }
            },
            0, agreementStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The plain text is set first and the spanned titles appended, so each link covers only
        // its title inside the full sentence.
        agreeTv?.text = "我已阅读并同意 "
        agreeTv?.append(privacyStr)
        agreeTv?.append(" 和 ")
        agreeTv?.append(agreementStr)
        agreeTv?.append(" 未注册的手机号验证通过后将自动注册")
        // LinkMovementMethod lets the ClickableSpans receive taps; the transparent highlight stops
        // a pressed link from being tinted.
        agreeTv?.movementMethod = LinkMovementMethod.getInstance()
        agreeTv?.highlightColor = Color.TRANSPARENT
    }

    override fun initData() {
        // Removes any saved token from the default MMKV store whenever this screen initialises its
        // data, so no earlier token remains stored.
        MMKV.defaultMMKV().remove("token")
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view === mCommitView) {
            // The agreement check runs first, so an unchecked box shows the tip even when the
            // number is also invalid.
            if (!checkBox?.isChecked!!) {
                PopTip.show("请先同意阅读并同意隐私政策和用户协议")
                return
            }
            // An entry that is not exactly 11 characters long shakes the field and sends nothing;
            // the characters themselves are not checked.
            if (mPhoneView?.text.toString().length != 11) {
                mPhoneView?.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.shake_anim
                    )
                )
                return
            }
            // The keyboard is hidden and the progress dialog shown before the request; both
            // callbacks below hide the dialog.
            hideKeyboard(currentFocus)
            showDialog()
            // 获取验证码
            EasyHttp.post(this)
                .api(SendCodeApi().setMemberPhone(mPhoneView!!.text.toString()))
                .request(object : OnHttpListener<HttpData<String>> {

                    override fun onSucceed(result: HttpData<String>) {
                        hideDialog()
                        if (result.isRequestSucceed()) {
                            val intent =
                                Intent(this@CodeLoginActivity, VerifyCodeActivity::class.java)
                            // The number is read from the field again when the reply arrives and
                            // is passed to VerifyCodeActivity under the "phone" key.
                            intent.putExtra("phone", mPhoneView?.text.toString())
                            startActivity(intent)
                            finish()
                        }
                    }

                    override fun onFail(e: Exception?) {
                        // A failure only closes the dialog; the user stays on this screen and can
                        // tap commit again.
                        hideDialog()
                    }
                })
        }
    }
}
