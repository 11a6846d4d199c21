/*
 * Bottom popup that collects a phone number and a six-character code and hands both to a
 * BindPhoneListener. The send-code view checks the phone and posts SendCodeApi. A successful reply
 * starts a countdown that dealWithTime runs through codeHandler, one message per second. While the
 * countdown runs, new requests are blocked. The submit view checks both fields, calls bind and
 * closes the popup, and dismiss clears pending ticks.
 */
package com.dalderia.brush.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.BottomPopupView
import com.dalderia.base.widget.view.ClearEditText
import com.dalderia.brush.R
import com.dalderia.brush.http.api.SendCodeApi
import com.dalderia.brush.http.model.HttpData
import com.dalderia.brush.manager.InputTextManager

@SuppressLint("ViewConstructor")
class BindPhonePop(context: Context, val listener: BindPhoneListener?) :
    BottomPopupView(context) {

    var closeImage: ImageView? = null
    var phoneEdit: ClearEditText? = null
    var codeEdit: ClearEditText? = null
    var sendCode: TextView? = null
    var bindView: ShapeTextView? = null
    /**
     * Seconds left before another code may be requested; 60 means idle, and any other value makes
     * the send-code click do nothing.
     */
    var time = 60

    val codeHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 7088 is the only code handled, and dealWithTime posts it to itself, which forms the
            // one-second tick.
            if (msg.what == 7088) {
                dealWithTime()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        closeImage = findViewById<ImageView>(R.id.close_im)
        phoneEdit = findViewById<ClearEditText>(R.id.et_bind_phone)
        codeEdit = findViewById<ClearEditText>(R.id.et_bind_code)
        sendCode = findViewById<TextView>(R.id.send_code)
        bindView = findViewById<ShapeTextView>(R.id.submit_button)

        // The cast requires the popup to be built with an Activity context; any other Context
        // throws ClassCastException here.
        InputTextManager.with(context as Activity)
            .addView(phoneEdit)
            .addView(codeEdit)
            .setMain(bindView!!)
            .build()

        closeImage?.setOnClickListener {
            dismiss()
        }
        sendCode?.setOnClickListener {
            if (time == 60) {
                if (phoneEdit?.text.toString().isEmpty()) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Only the character count is checked, so any 11 characters pass.
                if (phoneEdit?.text.toString().length != 11) {
                    Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                sendPhoneCode(phoneEdit?.text.toString())
            }
        }

        bindView?.setOnClickListener {
            val phone = phoneEdit?.text.toString()
            val code = codeEdit?.text.toString()

            if (phoneEdit?.text.toString().isEmpty()) {
                Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (phoneEdit?.text.toString().length != 11) {
                Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (codeEdit?.text.toString().isEmpty()) {
                Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (codeEdit?.text.toString().length != 6) {
                Toast.makeText(context, "请输入正确的验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The popup binds nothing itself: the listener receives the checked values, and the
            // popup closes even when no listener was supplied.
            listener?.bind(phone, code)
            dismiss()
        }
        sendCode?.text = "发送验证码"
        sendCode?.setTextColor(Color.parseColor("#0F8FFF"))

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_phone
    }

    fun sendPhoneCode(phone: String) {
        EasyHttp.post(this)
            .api(SendCodeApi().setMemberPhone(phone))
            .request(object : OnHttpListener<HttpData<String>> {

                override fun onSucceed(result: HttpData<String>) {
                    if (result.isRequestSucceed()) {
                        // A reply that is not a success leaves time at 60 and shows nothing, so
                        // the user can tap again.
                        dealWithTime()
                    }
                }

                override fun onFail(e: Exception?) {
                    Toast.makeText(context, "验证码发送失败", Toast.LENGTH_SHORT).show()
                }
            })
    }

    @SuppressLint("SetTextI18n")
    fun dealWithTime() {
        if (time == 0) {
            time = 60
            sendCode?.text = "发送验证码"
            sendCode?.setTextColor(Color.parseColor("#0F8FFF"))
        } else {
            --time
            sendCode?.text = "${time}s"
            codeHandler.sendEmptyMessageDelayed(7088, 1000)
            sendCode?.setTextColor(Color.parseColor("#999999"))
        }

    }

    override fun dismiss() {
        // Drops any queued tick; without this the handler would keep calling dealWithTime after
        // the popup is gone.
        codeHandler.removeCallbacksAndMessages(null)
        super.dismiss()
    }


    interface BindPhoneListener {
        fun bind(phone: String, code: String)
    }
}
