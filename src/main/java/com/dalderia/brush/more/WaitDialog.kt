/*
 * A wait dialog that cannot be cancelled and shows no dim. The builder sets it up in init, and
 * setMessage puts text into the layout's message view.
 */
package com.dalderia.brush.more

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.dalderia.base.BaseDialog
import com.dalderia.brush.R

/**
 *    desc   : 等待框
 */
class WaitDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder?>(context) {

        val messageView: TextView? by lazy { findViewById(R.id.tv_wait_message) }

        init {
            setContentView(R.layout.wait_dialog)
            setAnimStyle(android.R.style.Animation_Toast)
            setBackgroundDimEnabled(false)
            setCancelable(false)
        }

        fun setMessage(@StringRes id: Int): Builder {
            return setMessage(getString(id))
        }

        fun setMessage(text: CharSequence?): Builder {
            if (messageView != null) {
                messageView?.text = text
            }
            if (messageView != null) {
                // A null message hides the view. Any non-null text, even empty text, shows it.
                messageView?.visibility = if (text == null) View.GONE else View.VISIBLE
            }
            return this
        }

    }

}
