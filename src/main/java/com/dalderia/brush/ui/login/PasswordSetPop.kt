/*
 * Centered popup that collects a password: cancel dismisses it, and confirm hands any non-empty
 * input to the listener.
 */
package com.dalderia.brush.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.dalderia.brush.R

@SuppressLint("ViewConstructor")
class PasswordSetPop(context: Context, val listener: PasswordInputListener) :
    CenterPopupView(context) {

    /**
     * Each lookup runs lazily on first use, here in onCreate, so it searches the layout from
     * getImplLayoutId.
     */
    private val cancelButton by lazy {
        findViewById<TextView>(R.id.tv_cancel)
    }
    private val inputEdit by lazy {
        findViewById<EditText>(R.id.et_input)
    }
    private val confirmButton by lazy {
        findViewById<TextView>(R.id.tv_confirm)
    }


    override fun onCreate() {
        super.onCreate()

        cancelButton?.setOnClickListener { dismiss() }
        confirmButton?.setOnClickListener {
            // Only empty text is rejected, so whitespace passes; the toast cast requires the host
            // context to be CodeLoginActivity.
            if (inputEdit?.text.toString().isEmpty()) {
                (context as CodeLoginActivity).toast("请输入正确的密码")
                return@setOnClickListener
            } else {
                listener.onInput(inputEdit?.text.toString())
            }
        }
    }



    /**
     * This layout must contain tv_cancel, et_input and tv_confirm.
     */
    override fun getImplLayoutId(): Int = R.layout.password_input_dialog

    interface PasswordInputListener {
        fun onInput(pwd: String)
    }
}
