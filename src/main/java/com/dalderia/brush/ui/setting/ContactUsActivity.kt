/*
 * Collects a feedback text and a contact email, checks that both are non-empty, and posts them
 * with ContactUsApi. The click listener set in initView validates the input and hands off to
 * submit. submit owns the wait dialog and closes the screen only after a reply marked as
 * succeeded.
 */
package com.dalderia.brush.ui.setting

import android.widget.EditText

import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.shape.view.ShapeTextView
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.http.api.ContactUsApi
import com.dalderia.brush.http.model.HttpNoData
import com.dalderia.brush.manager.InputTextManager

/**
 * 联系我们
 */
class ContactUsActivity : AppActivity() {

    private val feedback: EditText? by lazy {
        findViewById(R.id.et_feedback)
    }
    private val email: EditText? by lazy {
        findViewById(R.id.et_email)
    }
    private val submitButton: ShapeTextView? by lazy {
        findViewById(R.id.submit_button)
    }

    override fun getLayoutId(): Int = R.layout.activity_contact_us

    /**
     * Empty feedback is checked before empty email, so with both blank only the feedback prompt
     * shows. A missing view reads as the text "null", which passes the empty check.
     */
    override fun initView() {
        submitButton?.setOnClickListener {
            val content = feedback?.text.toString()
            val emailInfo = email?.text.toString()
            if (content.isEmpty()) {
                PopTip.show("请输入您的问题与建议")
                return@setOnClickListener
            }
            if (emailInfo.isEmpty()) {
                PopTip.show("请输入您的QQ邮箱")
                return@setOnClickListener
            }
            submit(content, emailInfo)
        }
        submitButton?.let {
            InputTextManager.with(this)
                .addView(feedback)
                .addView(email)
                .setMain(it)
                .build()
        }
    }

    override fun initData() {
    }

    /**
     * Both callbacks call hideDialog first, so the dialog opened here is closed however the
     * request ends. On a succeeded reply the success tip stays about 1500 ms before finish. A
     * failed reply and an exception both show the same error tip and keep the form open.
     */
    private fun submit(content: String, emailInfo: String) {
        showDialog()
        EasyHttp.post(this)
            .api(ContactUsApi(content, emailInfo))
            .request(object : OnHttpListener<HttpNoData> {
                override fun onSucceed(result: HttpNoData) {
                    hideDialog()
                    if (result.isRequestSucceed()) {
                        TipDialog.show("提交成功", WaitDialog.TYPE.SUCCESS)
                        postDelayed({
                            finish()
                        }, 1500)
                    } else {
                        TipDialog.show("提交失败", WaitDialog.TYPE.ERROR)
                    }
                }

                override fun onFail(e: Exception?) {
                    hideDialog()
                    TipDialog.show("提交失败", WaitDialog.TYPE.ERROR)
                }
            })
    }

}
