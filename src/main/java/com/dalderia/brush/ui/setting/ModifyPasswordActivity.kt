/*
 * Lets the user change a password by typing the old one and the new one twice, then posting
 * UpdatePwdApi. initView wires the button to onClick and registers the three fields with
 * InputTextManager. onClick runs every local check and sends the request only if all of them pass.
 * No wait dialog is shown while the request runs.
 */
package com.dalderia.brush.ui.setting

import android.view.View

import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.shape.view.ShapeTextView
import com.kongzue.dialogx.dialogs.PopTip
import com.dalderia.base.widget.view.PasswordEditText
import com.dalderia.brush.R
import com.dalderia.brush.aop.SingleClick
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.http.api.UpdatePwdApi
import com.dalderia.brush.http.model.HttpNoData
import com.dalderia.brush.manager.InputTextManager

/**
 * 修改密码
 */
class ModifyPasswordActivity: AppActivity() {

    private val commitButton: ShapeTextView? by lazy { findViewById(R.id.submit_button) }
    private val oldPasswordEdit: PasswordEditText? by lazy { findViewById(R.id.et_password_old) }
    private val newerPasswordEdit: PasswordEditText? by lazy { findViewById(R.id.et_password_newer) }
    private val againPasswordEdit: PasswordEditText? by lazy { findViewById(R.id.et_password_newer_again) }

    override fun getLayoutId(): Int = R.layout.activity_modify_password

    override fun initView() {
        setOnClickListener(commitButton)
        commitButton?.let {
            InputTextManager.with(this)
                .addView(oldPasswordEdit)
                .addView(newerPasswordEdit)
                .addView(againPasswordEdit)
                .setMain(it)
                .build()
        }
    }

    override fun initData() {

    }

    @SingleClick
    override fun onClick(view: View) {
        // Checks run in a fixed order and stop at the first failure: spaces in either password,
        // then the old password's length, then the new password's length, then the match. For
        // example, old "abc 12345" is rejected for its space before its length is looked at. New
        // "abc12" (5 characters) fails the length check even if it is repeated exactly.
        if (view.id == R.id.submit_button) {
            val oldPassword = oldPasswordEdit?.text.toString()
            val newerPassword = newerPasswordEdit?.text.toString()
            val againPassword = againPasswordEdit?.text.toString()
            if (oldPassword.contains(" ")) {
                PopTip.show("旧密码包含空格,请重新输入")
                return
            }
            if (newerPassword.contains(" ")) {
                PopTip.show("新密码包含空格,请重新输入")
                return
            }
            if (oldPassword.length < 6) {
                PopTip.show("密码长度为6-12位")
                return
            }
            if (newerPassword.length < 6) {
                PopTip.show("密码长度为6-12位")
                return
            }
            // The repeated entry is never checked for spaces or length on its own; it only has to
            // equal the new password, which has already passed both checks.
            if (newerPassword != againPassword) {
                PopTip.show("两次输入的密码不一致")
                return
            }
            EasyHttp.post(this).api(
                UpdatePwdApi(oldPassword, newerPassword)
            ).request(object : OnHttpListener<HttpNoData> {
                // A reply that is not marked succeeded shows the server's own message rather than
                // a fixed text.
                override fun onSucceed(result: HttpNoData) {
                    if (result.isRequestSucceed()) {
                        PopTip.show("修改成功")
                        // The screen closes only on a reply marked as succeeded; a failed reply or
                        // network error leaves the form open with a message.
                        finish()
                    } else PopTip.show(result.message)
                }

                override fun onFail(e: Exception?) {
                    PopTip.show("修改失败")
                }

            })
        }
    }
}
