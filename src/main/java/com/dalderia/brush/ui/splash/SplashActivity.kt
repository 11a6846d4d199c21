/*
 * Decides where the app goes on launch. It first stores the policy page addresses in ConstInfo,
 * then uses the default MMKV flag "first_start" to decide whether to show PrivacyPop. Confirming
 * clears the flag and continues, while cancelling closes the app's start screen. Next, the stored
 * token picks the route: with no token the user goes to LoginActivity. With a token, user info is
 * fetched, saved into ConstInfo.userInfo and HomeActivity is opened, while any failure returns to
 * login. Every branch ends by finishing this activity, so back navigation never returns to the
 * splash screen.
 */
package com.dalderia.brush.ui.splash

import android.content.Intent
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.kongzue.dialogx.dialogs.PopTip
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.http.api.AgreementApi
import com.dalderia.brush.http.api.UserInfoApi
import com.dalderia.brush.http.model.AgreementListData
import com.dalderia.brush.http.model.HttpData
import com.dalderia.brush.ui.home.HomeActivity
import com.dalderia.brush.ui.login.LoginActivity
import com.dalderia.brush.utils.ConstInfo

class SplashActivity : AppActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            // 隐藏状态栏和导航栏
            .hideBar(BarHide.FLAG_HIDE_BAR)
    }

    override fun initActivity() {
        // 如果当前 Activity 不是任务栈中的根 Activity，
        // 直接关闭当前 Activity，不要再显示启动页
        if (!isTaskRoot) {
            val intent = intent
            // The activity closes only for a launcher MAIN intent, for example tapping the app
            // icon while the app is already running underneath. Other intents reaching a non-root
            // instance still continue.
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                Intent.ACTION_MAIN == intent.action
            ) {
                finish()
                return
            }
        }
        // Reached only when the activity was not closed above, so the normal setup runs only for a
        // real start.
        super.initActivity()
    }

    override fun initView() {}

    override fun initData() {
        // Both addresses point at the same bundled asset page. They must be set before the popup
        // is shown, because its links read them when tapped.
        ConstInfo.agreementContent = "file:///android_asset/privacy.html"
        ConstInfo.privacyContent = "file:///android_asset/privacy.html"
        showPrivacyPop()
    }

    /**
     * 加载协议内容
     */
    private fun loadAgreement(type: Int) {
        EasyHttp.get(this)
            .api(AgreementApi(type))
            .request(object : OnHttpListener<AgreementListData> {
                override fun onSucceed(result: AgreementListData) {
                    if (result.isRequestSucceed) {
                        if (result.rows?.isEmpty() == true) {
                            return
                        }
                        val item = result.rows?.get(0)
                        when (type) {
                            1 -> {
                                ConstInfo.privacyContent = item?.content
                                loadAgreement(2)
                            }
                            2 -> {
                                ConstInfo.agreementContent = item?.content
                                localInfo()
                            }
                        }
                    } else {
                        if (type == 1) {
                            loadAgreement(2)
                        } else {
                            localInfo()
                        }
                    }
                }

                override fun onFail(e: Exception?) {
                    if (type == 1) {
                        loadAgreement(2)
                    } else {
                        localInfo()
                    }
                }

            }
            )
    }

    private fun showPrivacyPop() {
        // The default of true means a fresh install, which has no key yet, shows the popup.
        if (MMKV.defaultMMKV().decodeBool("first_start", true)) {
            // Outside taps and the back key are disabled, so the two buttons are the only way out.
            XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(PrivacyPop(this, object : PrivacyPop.PrivacyPopListener {
                    override fun onConfirm() {
                        // The flag is written only on confirm. Cancelling leaves it true, so the
                        // popup appears again on the next launch.
                        MMKV.defaultMMKV().encode("first_start", false)
                        localInfo()
                    }

                    override fun onCancel() {
                        finish()
                    }
                })).show()
        } else {
            localInfo()
        }
    }

    /**
     * 本地缓存信息
     */
    private fun localInfo() {
        // A missing token (null) and an empty string both count as logged out.
        val token = MMKV.defaultMMKV().decodeString("token")
        if (token.isNullOrEmpty()) {
            startActivity(LoginActivity::class.java)
            finish()
        } else {
            loadUserInfo()
        }
    }

    /**
     * 加载用户信息
     */
    private fun loadUserInfo() {
        EasyHttp.get(this)
            .api(UserInfoApi())
            .request(object : OnHttpListener<HttpData<UserInfoApi.UserInfo>> {
                override fun onSucceed(result: HttpData<UserInfoApi.UserInfo>) {
                    // A reply that arrives but is not marked successful is passed to onFail, so it
                    // gets the same re-login handling as a network error.
                    if (!result.isRequestSucceed()) return onFail(null)
                    hideDialog()
                    // The user info is stored before HomeActivity starts, so the next screen can
                    // read it from ConstInfo.
                    ConstInfo.userInfo = result.data
                    startActivity(HomeActivity::class.java)
                    finish()
                }

                // Any failure, including a network error or an answer that is not a success, is
                // treated as an expired login and sends the user back to login.
                override fun onFail(e: Exception?) {
                    PopTip.show("登录状态失效，请重新登录")
                    startActivity(LoginActivity::class.java)
                    finish()
                }
            })
    }
}
