/*
 * Provides the login entry screen: two text links open the verification-code and password login
 * screens, and the WeChat button runs the whole WeChat login here. That flow goes from
 * WeChatClient.authLogin to checkWxAccount, which asks the server whether the WeChat openid is
 * already bound to a phone. If it is bound, wxLogin(null, null) runs at once; if not,
 * showMobilePop collects a phone and code and then calls wxLogin. A successful wxLogin stores the
 * token and continues to loadUserInfo, which opens the home screen. The activity is registered on
 * EventBus from initView to onDestroy so that any login screen can close it by posting
 * "finish_login_page".
 */
package com.dalderia.brush.ui.login

import android.widget.ImageView
import android.widget.TextView

import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener
import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.http.api.BaseEventMessage
import com.dalderia.brush.http.api.CheckWechatHaveApi
import com.dalderia.brush.http.api.UserInfoApi
import com.dalderia.brush.http.api.WxLoginApi
import com.dalderia.brush.http.model.HttpData
import com.dalderia.brush.http.model.LoginData
import com.dalderia.brush.ui.home.HomeActivity
import com.dalderia.brush.utils.ConstInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *    desc   : 登录界面
 */
class LoginActivity : AppActivity() {
    /**
     * Each view is looked up on first use and may be null, so initView reaches it only through ?.
     * calls.
     */
    private val appName: TextView? by lazy {
        findViewById(R.id.app_name_tv)
    }

    private val codeLogin: TextView? by lazy {
        findViewById(R.id.code_login)
    }
    private val passLogin: TextView? by lazy {
        findViewById(R.id.pass_login)
    }
    private val wechatLogin: ImageView? by lazy {
        findViewById(R.id.wechat_login)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // The result is "欢迎来到" followed by the app_name string resource.
        appName?.run { text = String.format("欢迎来到%s", getString(R.string.app_name)) }
        codeLogin?.setOnClickListener {
            startActivity(CodeLoginActivity::class.java)
        }
        passLogin?.setOnClickListener {
            startActivity(PasswordLoginActivity::class.java)
        }
        wechatLogin?.setOnClickListener {
            startWechatLogin()
        }
    }

    override fun initData() {
        // Drops any token kept from an earlier session; only a successful wxLogin or password
        // login writes a new one.
        MMKV.defaultMMKV().remove("token")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the subscriber is not kept after the
        // activity is destroyed.
        EventBus.getDefault().unregister(this)
    }


    private fun startWechatLogin() {
        WeChatClient.authLogin(object : OnWeChatAuthLoginListener {
            override fun onWeChatAuthLoginStart() {
            }

            override fun onWeChatAuthLoginSuccess(
                accessTokenInfo: AccessTokenInfo?,
                weChatUserInfo: WeChatUserInfo?
            ) {
                // Both objects are needed later, so a partial result ends the flow silently
                // without a message.
                if (accessTokenInfo == null || weChatUserInfo == null) return
                // These globals must be set before checkWxAccount and wxLogin run, because both
                // read them with !!.
                ConstInfo.accessTokenInfo = accessTokenInfo
                ConstInfo.weChatUserInfo = weChatUserInfo
                checkWxAccount()
            }

            override fun onWeChatAuthLoginError(errorCode: Int?, errorMessage: String?) {
                PopTip.show("登录失败,${errorCode}")
            }

            // Cancelling or denying access shows nothing and leaves the user on this screen.
            override fun onWeChatAuthLoginCancel() {
            }

            override fun onWeChatAuthLoginAuthDenied() {
            }

            override fun onNotInstall() {
                PopTip.show("微信未安装")
            }

        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventMessage?) {
        // loadUserInfo here and in PasswordLoginActivity posts this message. Any other message
        // text is ignored.
        if (event?.message == "finish_login_page") {
            finish()
        }
    }

    // 检查 微信号 是否已经绑定 手机号码
    fun checkWxAccount() {
        // Every answer dismisses this dialog; the direct login shows its own.
        WaitDialog.show("登录中")
        // The openid comes from the stored access token. A data value of true means the account is
        // already bound to a phone.
        EasyHttp.get(this)
            .api(CheckWechatHaveApi(ConstInfo.accessTokenInfo!!.openid))
            .request(object : OnHttpListener<HttpData<Boolean>> {
                override fun onSucceed(result: HttpData<Boolean>) {
                    WaitDialog.dismiss()
                    if (result.isRequestSucceed()) {
                        // A null or false data value both lead to the bind popup.
                        if (result.data == true) {
                            // 已绑定 手机号码 直接登录
                            wxLogin(null, null)
                        } else {
                            // 弹窗让用户绑定 手机号码
                            // The popup cannot be closed by touching outside it or by pressing
                            // back, so leaving requires the bind callback.
                            showMobilePop()
                        }
                    } else PopTip.show("登录失败")
                }

                override fun onFail(e: Exception?) {
                    WaitDialog.dismiss()
                    PopTip.show("登录失败")
                }
            })
    }

    /**
     * isDestroyOnDismiss means each call builds a new popup instead of reusing a dismissed one.
     */
    private fun showMobilePop() {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(BindPhonePop(this, object : BindPhonePop.BindPhoneListener {
                override fun bind(phone: String, code: String) {
                    wxLogin(phone, code)
                }

            }))
            .show()
    }

    /**
     * Builds the login request from the WeChat profile and token saved in ConstInfo, so it needs a
     * completed authLogin first.
     */
    private fun wxLogin(phone: String?, code: String?) {
        showDialog()
        val wxUserInfo = WxLoginApi.WXUserInfo()
        wxUserInfo.openid = ConstInfo.weChatUserInfo!!.openid
        wxUserInfo.city = ConstInfo.weChatUserInfo!!.city
        wxUserInfo.country = ConstInfo.weChatUserInfo!!.country
        // A missing sex value is sent as 0.
        wxUserInfo.sex = ConstInfo.weChatUserInfo!!.sex?.toInt() ?: 0
        wxUserInfo.headimgurl = ConstInfo.weChatUserInfo!!.headimgurl
        wxUserInfo.nickname = ConstInfo.weChatUserInfo!!.nickname
        // The privilege list is never forwarded to the server.
        wxUserInfo.privilege = null
        wxUserInfo.province = ConstInfo.weChatUserInfo!!.province
        wxUserInfo.unionid = ConstInfo.weChatUserInfo!!.unionid

        val wxLoginApi = WxLoginApi(
            ConstInfo.accessTokenInfo!!.refresh_token,
            ConstInfo.accessTokenInfo!!.openid,
            ConstInfo.accessTokenInfo!!.access_token,
            wxUserInfo
        )

        // The phone fields are added only from the popup path; the already-bound path passes two
        // nulls and skips them.
        if (phone != null && code != null) {
            wxLoginApi.setPhoneCode(phone, code)
        }

        EasyHttp.post(this)
            .api(wxLoginApi)
            .request(object : OnHttpListener<LoginData<String>> {
                override fun onSucceed(result: LoginData<String>) {
                    if (result.isRequestSucceed()) {
                        // The server token is saved under "token" for later requests. The WeChat
                        // refresh token is saved together with the time it was stored, in
                        // milliseconds.
                        MMKV.defaultMMKV()
                            .encode("token", result.data)
                        // 保存refresh_token
                        MMKV.defaultMMKV()
                            .encode("wx_refresh_token", ConstInfo.accessTokenInfo!!.refresh_token)
                        MMKV.defaultMMKV().encode("wx_refresh_token_time", System.currentTimeMillis())
                        loadUserInfo()
                    } else {
                        // A server-side refusal closes the dialog without a message, unlike
                        // onFail.
                        hideDialog()
                    }
                }

                override fun onFail(e: Exception?) {
                    hideDialog()
                    PopTip.show("登录失败")
                }
            })
    }


    private fun loadUserInfo() {
        EasyHttp.get(this)
            .api(UserInfoApi())
            .request(object : OnHttpListener<HttpData<UserInfoApi.UserInfo>> {
                override fun onSucceed(result: HttpData<UserInfoApi.UserInfo>) {
                    // An answer that is not a success is a failure: no user, no home screen.
                    if (!result.isRequestSucceed()) return onFail(null)
                    hideDialog()
                    ConstInfo.userInfo = result.data
                    // The order matters: the home screen opens first, then the event closes this
                    // screen and any other open login screen, then this one finishes.
                    startActivity(HomeActivity::class.java)
                    EventBus.getDefault().post(BaseEventMessage("finish_login_page"))
                    finish()
                }

                override fun onFail(e: Exception?) {
                    hideDialog()
                    PopTip.show("登录失败")
                }
            })
    }

}
