/*
 * Bottom sheet that collects error feedback on a question as one of three categories plus free
 * text. The three options act as a radio group: resetAll clears them all before one is marked and
 * selectPosition is updated. Submit hands the code and the text to the listener and then
 * dismisses. The close icon dismisses without calling the listener.
 */
package com.dalderia.brush.ui.answers

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.BottomPopupView
import com.dalderia.brush.R

@SuppressLint("ViewConstructor")
class QuestionFeedbackPop(
    context: Context,
    val listener: OnQuestionFeedbackListener
) : BottomPopupView(context) {
    var closeButton: ImageView? = null
    var selectA: ShapeTextView? = null
    var selectB: ShapeTextView? = null
    var selectC: ShapeTextView? = null
    var submit: ShapeTextView? = null
    var editView: EditText? = null
    /**
     * Codes sent as usType: A=2, B=3, C=4. A is selected on open, so submitting untouched sends 2.
     */
    var selectPosition: Int = 2
    override fun onCreate() {
        super.onCreate()
        closeButton = findViewById(R.id.close_im)
        selectA = findViewById(R.id.select_a)
        selectB = findViewById(R.id.select_b)
        selectC = findViewById(R.id.select_c)
        submit = findViewById(R.id.submit_button)
        editView = findViewById(R.id.et_feedback)

        selectA?.setOnClickListener {
            // Clearing all three first keeps exactly one option marked after each tap.
            resetAll()
            selectA?.isSelected = true
            selectPosition = 2
        }
        selectB?.setOnClickListener {
            resetAll()
            selectB?.isSelected = true
            selectPosition = 3
        }
        selectC?.setOnClickListener {
            resetAll()
            selectC?.isSelected = true
            selectPosition = 4
        }
        submit?.setOnClickListener {
            // The code sent is the option tapped last, or 2 if none was tapped; the text is sent
            // as typed and may be empty.
            listener.onFeedBack(selectPosition, editView?.text.toString())
            dismiss()
        }
        closeButton?.setOnClickListener {
            dismiss()
        }
        selectA?.isSelected = true
    }

    fun resetAll() {
        selectA?.isSelected = false
        selectB?.isSelected = false
        selectC?.isSelected = false
    }

    interface OnQuestionFeedbackListener {
        /**
         * usType is 2, 3 or 4, matching options A, B and C.
         */
        fun onFeedBack(usType: Int, content: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_error_up
    }
}
