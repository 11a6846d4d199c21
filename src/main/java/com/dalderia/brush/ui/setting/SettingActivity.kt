/*
 * Hosts the settings menu, where onClick routes each row id to another screen, a web page, logout,
 * cache cleanup or account removal. Logout and account removal run the same teardown on a
 * succeeded reply. They clear ConstInfo.userInfo, remove the "token" key from the default MMKV and
 * start LoginActivity from the application context. They then ask ActivityManager to finish all
 * activities, passing LoginActivity's class. Only logout wraps its request in the wait dialog.
 */
package com.dalderia.brush.ui.setting

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View

import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.FileUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.dalderia.brush.R
import com.dalderia.brush.aop.SingleClick
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.http.api.LogoutApi
import com.dalderia.brush.http.api.RemoveAccountApi
import com.dalderia.brush.http.model.HttpData
import com.dalderia.brush.http.model.HttpNoData
import com.dalderia.brush.manager.ActivityManager
import com.dalderia.brush.ui.login.LoginActivity
import com.dalderia.brush.ui.mine.EditInfoActivity
import com.dalderia.brush.ui.web.BrowserActivity
import com.dalderia.brush.utils.ConstInfo

/**
 * 设置
 */
class SettingActivity: AppActivity() {

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initView() {
        setOnClickListener(R.id.sb_setting_account, R.id.sb_setting_password,
            R.id.sb_setting_agreement, R.id.sb_setting_privacy,
            R.id.sb_log_out, R.id.sb_setting_about, R.id.sb_setting_cache,
            R.id.sb_setting_account_remove)
    }

    override fun initData() {
    }

    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.sb_setting_account -> startActivity(EditInfoActivity::class.java)
            R.id.sb_setting_password -> startActivity(ModifyPasswordActivity::class.java)
            // The agreement and privacy pages open only when ConstInfo holds their content; while
            // it is null, the tap does nothing.
            R.id.sb_setting_agreement -> {
                ConstInfo.agreementContent?.let {
                    BrowserActivity.start(this, it)
                }
            }
            R.id.sb_setting_privacy -> {
                ConstInfo.privacyContent?.let {
                    BrowserActivity.start(this, it)
                }
            }
            // showDialog runs here rather than inside logout, so logout relies on being called
            // after it. Both of logout's callbacks hide the dialog.
            R.id.sb_log_out -> {
                showDialog()
                logout()
            }
            R.id.sb_setting_about -> startActivity(ContactUsActivity::class.java)
            R.id.sb_setting_cache -> clearCache()
            R.id.sb_setting_account_remove -> removeAccount()
            else -> {}
        }
    }

    /**
     * The deletions run synchronously before the delayed post, so the one-second wait dialog is a
     * fixed pause, not a wait for the work. The success tip shows no matter what the delete calls
     * return.
     */
    private fun clearCache() {
        WaitDialog.show("正在清理...")
        FileUtils.deleteAllInDir(cacheDir)
        FileUtils.deleteAllInDir(externalCacheDir)
        CleanUtils.cleanInternalCache()
        CleanUtils.cleanExternalCache()
        Handler(Looper.getMainLooper()).postDelayed({
            WaitDialog.dismiss()
            PopTip.show("缓存清理成功!")
        }, 1000)

    }

    /**
     * A reply not marked succeeded and a network failure both only hide the dialog. The user stays
     * signed in on this screen and sees no message.
     */
    private fun logout() {
        EasyHttp.post(this).api(LogoutApi())
            .request(object : OnHttpListener<HttpNoData> {
                override fun onSucceed(result: HttpNoData) {
                    hideDialog()
                    if (result.isRequestSucceed()) {
                        ConstInfo.userInfo = null
                        MMKV.defaultMMKV().remove("token")
                        // The intent is started from the application context, which is not an
                        // activity, so FLAG_ACTIVITY_NEW_TASK is needed for the start to be
                        // accepted. LoginActivity is started before the other activities are
                        // finished.
                        ActivityManager.getInstance().application.apply {
                            val intent = Intent(this, LoginActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            this.startActivity(intent)
                            ActivityManager.getInstance().finishAllActivities(LoginActivity::class.java)
                        }
                    }
                }

                override fun onFail(e: Exception?) {
                    hideDialog()

                }
            })
    }

    /**
     * Nothing is sent until the user confirms in the popup. The cancel action is empty, and
     * isDestroyOnDismiss(true) drops the popup once it closes. A reply not marked succeeded shows
     * nothing to the user.
     */
    private fun removeAccount() {
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asConfirm("注销账号", "是否注销?\n1.注销后将将清空您的所有信息及使用状态\n2.注销后密码登录将失效,您需要使用验证码才能重新注册",
                "取消", "确认", {
                    EasyHttp.post(this).api(
                        RemoveAccountApi()
                    )
                        .request(object: OnHttpListener<HttpData<String>> {
                            override fun onSucceed(result: HttpData<String>) {
                                // Same teardown as logout, but no wait dialog is used; a network
                                // failure shows a tip.
                                if (result.isRequestSucceed()) {
                                    ConstInfo.userInfo = null
                                    MMKV.defaultMMKV().remove("token")
                                    ActivityManager.getInstance().application.apply {
                                        val intent = Intent(this, LoginActivity::class.java)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        this.startActivity(intent)
                                        ActivityManager.getInstance().finishAllActivities(LoginActivity::class.java)
                                    }
                                }
                            }

                            override fun onFail(e: Exception?) {
                                PopTip.show("注销失败")
                            }
                        })
                }, {

                }, false)
            .show()
    }
}
