/*
 * Handles phone-and-password login. initView finds the inputs, ties them to the commit button
 * through InputTextManager, and builds the agreement line from two clickable links. A tap on
 * commit is accepted only when the agreement box is checked and the phone entry is 11 characters
 * long. startLogin then posts the credentials and saves the returned token. loadUserInfo fetches
 * the profile, opens the home screen and posts "finish_login_page" so LoginActivity closes before
 * this screen finishes.
 */
package com.dalderia.brush.ui.login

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
import com.dalderia.brush.http.api.BaseEventMessage
import com.dalderia.brush.http.api.LoginApi
import com.dalderia.brush.http.api.UserInfoApi
import com.dalderia.brush.http.model.HttpData
import com.dalderia.brush.http.model.LoginData
import com.dalderia.brush.manager.InputTextManager
import com.dalderia.brush.ui.home.HomeActivity
import com.dalderia.brush.ui.web.BrowserActivity
import com.dalderia.brush.utils.ConstInfo
import com.dalderia.brush.widget.SmoothCheckBox

import org.greenrobot.eventbus.EventBus

/**
 *    desc   :密码登录
 */
class PasswordLoginActivity:AppActivity() {

    /**
     * Set in initView and then read with !! in onClick, so all these views must exist in
     * activity_password_login.
     */
    private var mPhoneView:EditText?=null
    private var mPwdView:EditText?=null
    private var mCommitView: ShapeTextView?=null
    private var checkBox:SmoothCheckBox?=null

    private val agreeTv:TextView? by lazy {
        findViewById(R.id.agree_tv)
    }

    override fun getLayoutId():Int {
        return R.layout.activity_password_login
    }

    override fun initView() {
        mPhoneView =findViewById(R.id.et_login_phone)
        mPwdView = findViewById(R.id.et_login_pwd)
        mCommitView = findViewById(R.id.btn_login_commit)
        checkBox = findViewById(R.id.checkbox)
        setOnClickListener(mCommitView)

        //绑定控件，设置监听
        InputTextManager.with(this)
            .addView(mPhoneView)
            .addView(mPwdView)
            .setMain(mCommitView!!)
            .build()

        // Each link is its own string, and each span covers the whole string, for example 0 to 6
        // for "《隐私政策》". EXCLUSIVE_EXCLUSIVE keeps the span from spreading to text inserted at its
        // edges.
        val privacyText = SpannableString("《隐私政策》")
        val agreeText = SpannableString("《注册协议》")
        privacyText.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setUnderlineText(false) //设置无下划线
                ds.setColor(Color.parseColor("#0F8FFF")) //设置字体颜色
                ds.linkColor = Color.parseColor("#0F8FFF")
            }

            override fun onClick(view: View) {
                // The link does nothing while ConstInfo.privacyContent is null, and the agreement
                // link behaves the same way.
                if (ConstInfo.privacyContent != null) {
                    BrowserActivity.start(this@PasswordLoginActivity, ConstInfo.privacyContent!!)
                }
            }
        }, 0, privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreeText.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    if (ConstInfo.agreementContent != null) {
                        BrowserActivity.start(
                            this@PasswordLoginActivity,
                            ConstInfo.agreementContent!!
                        )
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.setUnderlineText(false) //设置无下划线
                    ds.setColor(Color.parseColor("#0F8FFF")) //设置字体颜色
                    ds.linkColor = Color.parseColor("#0F8FFF") //设置链接点击字体颜色
                }
            },
            0,
            agreeText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This assigns the plain lead-in first and appends the two link strings after it, so the
        // spans keep their own ranges inside the finished sentence.
        agreeTv?.text = "我已阅读并同意 "
        agreeTv?.append(privacyText)
        agreeTv?.append(" 和 ")
        agreeTv?.append(agreeText)
        agreeTv?.append(" 未注册的手机号验证通过后将自动注册")

        // Without LinkMovementMethod, the ClickableSpans are drawn but do not receive taps.
        agreeTv?.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight colour means no background flashes after a tap.
        agreeTv?.highlightColor = Color.TRANSPARENT //去除长按span点击后的背景色
    }

    override fun initData() {

    }

    private fun startLogin(phone: String, password: String) {
        showDialog()
        EasyHttp.post(this)
            .api(LoginApi().passwordLogin(phone, password))
            .request(object : OnHttpListener<LoginData<String>> {
                override fun onSucceed(result: LoginData<String>) {
                    // Only the server token is saved here; no WeChat refresh token is involved in
                    // this path.
                    if (result.isRequestSucceed()) {
                        MMKV.defaultMMKV()
                            .encode("token", result.data)
                        loadUserInfo()
                    } else {
                        // Both a server refusal and a request failure only close the dialog, with
                        // no message shown.
                        hideDialog()
                    }
                }

                override fun onFail(e: Exception?) {
                    hideDialog()
                }
            })
    }

    private fun loadUserInfo() {
        EasyHttp.get(this)
            .api(UserInfoApi())
            .request(object : OnHttpListener<HttpData<UserInfoApi.UserInfo>> {
                override fun onSucceed(result: HttpData<UserInfoApi.UserInfo>) {
                    // A response that is not a success goes through onFail, so it closes the
                    // dialog and shows the failure tip.
                    if (!result.isRequestSucceed()) return onFail(null)
                    hideDialog()
                    ConstInfo.userInfo = result.data
                    startActivity(HomeActivity::class.java)
                    // This event closes LoginActivity, which is still below this screen on the
                    // stack.
                    EventBus.getDefault().post(BaseEventMessage("finish_login_page"))
                    finish()
                }

                override fun onFail(e: Exception?) {
                    hideDialog()
                    PopTip.show("登录失败")
                }
            })
    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view==mCommitView){

            // The agreement check runs before any input check, so an unchecked box always shows
            // this tip first.
            if (!checkBox!!.isChecked) {
                PopTip.show("请先同意阅读并同意隐私政策和用户协议")
                return
            }

            // Only the length is checked, not the digits; for example, a 10-character entry makes
            // the field shake and nothing is sent.
            if (mPhoneView?.text.toString().length != 11) {
                mPhoneView?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim))
                return
            }

            hideKeyboard(currentFocus)
            showDialog()

            // The password is sent exactly as typed, with no length or content check.
            startLogin(mPhoneView!!.text.toString(),mPwdView!!.text.toString())
        }
    }
}
