/*
 * Logs a user in with a phone number and an SMS code, and runs the countdown that controls when a
 * new code can be requested. When every box of the code view is filled, the phone and code are
 * posted to LoginApi. On an accepted code the token is stored, then loadUserInfo fetches the
 * profile, opens HomeActivity and closes this screen. The countdown uses the shared field time:
 * codeHandler lowers it once a second, and each tick schedules the next through sendMessage.
 * sendVCode restarts the countdown only after time has reached zero.
 */
package com.dalderia.brush.ui.login

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.widget.TextView

import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.kongzue.dialogx.dialogs.PopTip
import com.tencent.mmkv.MMKV
import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.http.api.BaseEventMessage
import com.dalderia.brush.http.api.LoginApi
import com.dalderia.brush.http.api.SendCodeApi
import com.dalderia.brush.http.api.UserInfoApi
import com.dalderia.brush.http.model.HttpData
import com.dalderia.brush.http.model.LoginData
import com.dalderia.brush.ui.home.HomeActivity
import com.dalderia.brush.utils.ConstInfo
import com.dalderia.brush.utils.StringUtils
import com.dalderia.brush.widget.inputboxview.listener.OnInputDataListener
import com.dalderia.brush.widget.inputboxview.widget.VerifyCodeView

import org.greenrobot.eventbus.EventBus

class VerifyCodeActivity : AppActivity() {
    private val phoneNumberView : TextView? by lazy { findViewById<TextView>(R.id.phone_number) }
    private var codeView : VerifyCodeView? = null
    private var phone  = ""
    private val sendCode : TextView? by lazy { findViewById<TextView>(R.id.send_code) }
    /**
     * Seconds left before a new code may be requested. The click listener reads it, codeHandler
     * lowers it, and sendVCode resets it.
     */
    private var time = 60

    @SuppressLint("SetTextI18n")
    override fun initView() {
        if(intent == null){
            finish()
        }
        // If the extra is missing, toString() turns null into the text "null", so phone is never a
        // null value.
        phone = intent.getStringExtra("phone").toString()
        phoneNumberView?.text = "验证码发送至 ${StringUtils.hidePhoneCenter(phone)}"
        codeView = findViewById<VerifyCodeView>(R.id.code_view)
        codeView?.setOnInputDataListener(object : OnInputDataListener{
            // Runs once every box of the code view is filled. The progress dialog opened here
            // stays up until loadUserInfo finishes, the code is refused or a request fails.
            override fun onComplete(editable: Editable?, content: String?) {
                showDialog()
                EasyHttp.post(this@VerifyCodeActivity)
                    .api(LoginApi().codeLogin(phone,content))
                    .request(object : OnHttpListener<LoginData<String>>{
                        override fun onSucceed(result: LoginData<String>) {
                            // A response that arrives but is not marked as succeeded closes the
                            // dialog and shows the server's message. Login stops there, and the
                            // user can edit the code.
                            if(result.isRequestSucceed()){
                                // The token is written under the key "token" before the user-info
                                // request is made.
                                MMKV.defaultMMKV().encode("token",result.data)
                                loadUserInfo()
                            } else {
                                hideDialog()
                                PopTip.show(result.message)
                            }
                        }
                        override fun onFail(e: Exception?) {
                            hideDialog()
                        }
                    })
            }

            override fun onTextChange(editable: Editable?, content: String?) {

            }
        })

        sendCode?.setOnClickListener {
            // Taps do nothing while the countdown runs, so another code can be sent only once time
            // reaches zero.
            if(time <= 0){
                sendVCode()
            }
        }
        // This shows "60s" and schedules the first tick. Each later tick lowers time by one: 60
        // becomes 59 after one second, and 0 is reached after 60 ticks. The 61st tick shows the
        // retry text and schedules nothing more.
        sendCode?.text = "${time}s"
        sendMessage()
    }

    @SuppressLint("HandlerLeak")
    private val codeHandler = object : Handler(Looper.getMainLooper()){
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only the message code that sendMessage posts drives the countdown.
            if(msg.what == 2015){
                if(time <= 0){

                    // No new message is scheduled on this branch, so the ticks stop until
                    // sendVCode succeeds.
                    sendCode?.text = "重新获取"
                    sendCode?.setTextColor(Color.parseColor("#0F8FFF"))
                }else{
                    time--
                    sendMessage()
                    sendCode?.setTextColor(Color.parseColor("#999999"))
                    sendCode?.text = "${time}s"
                }
            }
        }
    }
    override fun initData() {}

    override fun getLayoutId(): Int = R.layout.activity_verify_code

    internal fun loadUserInfo(){
        EasyHttp.get(this)
            .api(UserInfoApi())
            .request(object : OnHttpListener<HttpData<UserInfoApi.UserInfo>>{
                override fun onSucceed(result: HttpData<UserInfoApi.UserInfo>) {
                    // A result not marked as succeeded takes the same path as a network failure:
                    // the dialog closes and the failure tip is shown.
                    if (!result.isRequestSucceed()) return onFail(null)
                    hideDialog()
                    ConstInfo.userInfo = result.data
                    startActivity(HomeActivity::class.java)
                    // The event is posted to EventBus subscribers just before this screen
                    // finishes.
                    EventBus.getDefault().post(BaseEventMessage("finish_login_page"))
                    finish()
                }
                override fun onFail(e: Exception?) {
                    hideDialog()
                    PopTip.show("登录失败")
                }

            })
    }

    private fun sendMessage(){
        // Each call queues exactly one tick one second ahead. handleMessage calls it again after
        // each decrement, which keeps the countdown going.
        codeHandler.sendEmptyMessageDelayed(2015,1000)
    }

    private fun sendVCode(){
        EasyHttp.post(this)
            .api(SendCodeApi().setMemberPhone(phone))
            .request(object : OnHttpListener<HttpData<String>>{
                @SuppressLint("SetTextI18n")
                override fun onSucceed(result: HttpData<String>) {
                    hideDialog()
                    if(result.isRequestSucceed()){
                        // The countdown is reset only on success. On failure time stays at zero,
                        // so another tap retries.
                        time = 60
                        sendCode?.text = "${time}s"
                        sendMessage()
                    }
                }
                override fun onFail(e: Exception?) {
                    hideDialog()
                }

            })

    }

    override fun finish() {
        // Pending ticks are dropped so that the handler stops changing the views once the screen
        // is closing.
        codeHandler.removeCallbacksAndMessages(null)
        super.finish()
    }

    override fun onDestroy() {
        // Also when the screen goes without finish(), such as on rotation.
        codeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
