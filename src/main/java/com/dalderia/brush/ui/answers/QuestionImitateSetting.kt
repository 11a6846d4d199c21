/*
 * Bottom sheet for choosing one of three options together with a percentage rate. When it opens,
 * the row that matches the type passed in is highlighted. Tapping any row reports that row's index
 * and the current rate to the listener, then dismisses. The rate starts at the constructor value,
 * 60 by default, and can be changed through a numeric input dialog before a row is chosen, so a
 * later tap sends the edited value.
 */
package com.dalderia.brush.ui.answers

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.dalderia.brush.R

@SuppressLint("ViewConstructor")
class QuestionImitateSetting(
    context: Context,
    val type: Int,
    var rate: Int = 60,
    val listener: ImitateListener?
) : BottomPopupView(context) {
    var type1: LinearLayout? = null
    var type2: LinearLayout? = null
    var type3: LinearLayout? = null
    var type1Image: ImageView? = null
    var type2Image: ImageView? = null
    var type3Image: ImageView? = null
    var closeView: ImageView? = null
    var rateView: ShapeTextView? = null
    override fun onCreate() {
        super.onCreate()
        type1 = findViewById(R.id.type_1)
        type2 = findViewById(R.id.type_2)
        type3 = findViewById(R.id.type_3)
        type1Image = findViewById(R.id.type_1_im)
        type2Image = findViewById(R.id.type_2_im)
        type3Image = findViewById(R.id.type_3_im)
        rateView = findViewById(R.id.rate_value)
        closeView = findViewById(R.id.close_im)
        rateView?.text = "$rate%"
        closeView?.setOnClickListener { dismiss() }
        rateView?.setOnClickListener {
            val builder =
                XPopup.Builder(context).autoDismiss(true).asInputConfirm(
                    "修改百分比", null, rate.toString(), "请输入百分比"
                ) {
                    // An empty entry, or one too long for an Int, keeps the previous rate.
                    // Non-numeric input cannot come from the keypad, but no range is enforced, so
                    // 0 or 150 are accepted.
                    if (it.isNotEmpty()) {
                        rate = it.toIntOrNull() ?: rate
                        rateView?.text = "$rate%"
                    }
                }
            builder.show()
            // Switches the input field of the shown confirm popup to a numeric keypad.
            builder.findViewById<EditText>(R.id.et_input).inputType = InputType.TYPE_CLASS_NUMBER
        }
        // Row indices match the type values used below: opening with type 1 highlights the second
        // row, and tapping that row sends select(1, rate).
        type1?.setOnClickListener { listener?.select(0, rate);dismiss() }
        type2?.setOnClickListener { listener?.select(1, rate);dismiss() }
        type3?.setOnClickListener { listener?.select(2, rate);dismiss() }
        // Any type other than 1 or 2, including negative values, highlights the first row.
        when (type) {
            1 -> type2Image?.isSelected = true
            2 -> type3Image?.isSelected = true
            else -> type1Image?.isSelected = true
        }
    }

    interface ImitateListener {
        fun select(type: Int, rate: Int)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_imitate_set
    }
}
