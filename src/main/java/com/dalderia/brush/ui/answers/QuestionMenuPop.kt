/*
 * Bubble popup attached to a question, offering three actions: toggle the college state, report an
 * error, or open settings. The college flag is fixed at construction and picks the icon and label
 * of the first action. Each action calls the matching listener method and then dismisses the
 * popup.
 */
package com.dalderia.brush.ui.answers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.dalderia.brush.R

@SuppressLint("ViewConstructor")
class QuestionMenuPop(
    context: Context,
    val college: Boolean,
    val listener: OnQuestionMenuListener
) : BubbleAttachPopupView(context) {
    /**
     * These lateinit views are bound in onCreate; touching them before the popup is created
     * throws.
     */
    lateinit var collegeGroup: LinearLayout
    lateinit var errorGroup: LinearLayout
    lateinit var settingGroup: LinearLayout
    lateinit var collegeImage: ImageView
    lateinit var collegeText: TextView
    override fun onCreate() {
        super.onCreate()
        // Bubble colour, shadow and arrow geometry are set right after the base setup in onCreate,
        // before the views are bound.
        bubbleBgColor = Color.WHITE
        bubbleShadowSize = 10
        bubbleShadowColor = Color.parseColor("#1F000000")
        arrowWidth = 30
        arrowHeight = 18
        arrowRadius = 2

        collegeGroup = findViewById(R.id.college_group)
        errorGroup = findViewById(R.id.error_group)
        settingGroup = findViewById(R.id.setting_group)
        collegeImage = findViewById(R.id.college_im)
        collegeText = findViewById(R.id.college_tv)
        collegeImage.setImageResource(if(college)R.drawable.ic_question_colleged else R.drawable.ic_question_college)
        collegeText.text = if(college)"取消收藏" else "收藏"
        collegeGroup.setOnClickListener {
            // The listener receives the flag as it was when the menu opened, not the toggled
            // value, so the caller decides what to change.
            listener.onCollege(college)
            dismiss()
        }
        errorGroup.setOnClickListener {
            listener.onError()
            dismiss()
        }
        settingGroup.setOnClickListener {
            listener.onSetting()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_question_menu
    }

    interface OnQuestionMenuListener {
        fun onCollege(college: Boolean)
        fun onError()
        fun onSetting()
    }
}
