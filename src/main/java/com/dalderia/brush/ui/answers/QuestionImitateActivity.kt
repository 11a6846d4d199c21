/*
 * Lets the user configure a mock exam from the question set held in ConstInfo.questionInfo: how
 * many single-choice, multiple-choice and true/false questions to use, the points per question,
 * the time limit, the pass mark, the partial-credit rule for multiple choice and two ordering
 * switches. initView sizes the six NumberPickView pickers from the available counts and registers
 * this activity as their listener, so onChange keeps the question and score totals current. The
 * submit button validates the settings, then gotoQuestion copies every value into Intent extras
 * for QuestionActivity and closes this screen.
 */
package com.dalderia.brush.ui.answers

import android.annotation.SuppressLint
import android.content.Intent
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.kongzue.dialogx.dialogs.PopTip
import com.lxj.xpopup.XPopup
import com.dalderia.base.widget.view.SwitchButton
import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.utils.AnswerType
import com.dalderia.brush.utils.ConstInfo
import com.dalderia.brush.widget.answer.NumberPickView

/**
 *    desc   : 自定义设置考试的页面
 */
class QuestionImitateActivity : AppActivity(), NumberPickView.NumberChangeListener {
    private val singleNumberView: NumberPickView? by lazy {findViewById(R.id.single_number)}
    private val singleScoreView: NumberPickView? by lazy {findViewById(R.id.single_score)}
    private val multipleNumberView: NumberPickView? by lazy {findViewById(R.id.multiple_number)}
    private val multipleScoreView: NumberPickView? by lazy {findViewById(R.id.multiple_score)}
    private val decideNumberView: NumberPickView? by lazy {findViewById(R.id.decide_number)}
    private val decideScoreView: NumberPickView? by lazy {findViewById(R.id.decide_score)}
    private val numberTotalView: TextView? by lazy {findViewById(R.id.number_total)}
    private val scoreTotalView: TextView? by lazy {findViewById(R.id.score_total)}
    private val examineTimeTv :TextView? by lazy { findViewById(R.id.examine_time_tv) }
    private val passScoreView: ShapeTextView? by lazy {findViewById(R.id.pass_score)}
    private val submitButton: ShapeTextView? by lazy {findViewById(R.id.submit_button)}
    val multipleScoreTypeTv :TextView? by lazy { findViewById(R.id.multiple_score_type_tv) }
    private val examineTimeGroup :LinearLayout? by lazy { findViewById(R.id.examine_time) }
    private val errorSwitch :SwitchButton? by lazy { findViewById(R.id.error_switch) }
    private val notDoSwitch :SwitchButton? by lazy { findViewById(R.id.not_do_switch) }
    private val multipleScoreTypeGroup :LinearLayout ? by lazy { findViewById(R.id.multiple_score_type) }
    /**
     * Pass mark in points, compared against the exam's total score; it starts at 60 and can be
     * edited through the popup opened from passScoreView.
     */
    private var passScore = 60
    /**
     * Time limit in minutes, as the "分钟" label and the one-minute minimum check show; it starts at
     * 45.
     */
    private var examineTime = 45
    // 多选题评分方式
    var checkboxScoringType : Int = 0
    // 多选题评分 百分比阈值
    var checkboxScoringThreshold : Int = 60
    /**
     * Both totals change only in onChange, and gotoQuestion sends them as they stand, so they
     * reflect the pickers as of the last change callback.
     */
    private var totalNumber: Int = 0
    private var totalScore: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_question_imitate
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Every picker limit below is read through questionInfo!!, so leaving early when it is
        // null avoids a crash and closes the screen instead.
        if(ConstInfo.questionInfo == null){
            finish()
            return
        }
        submitButton?.setOnClickListener{
            // The checks run in order and stop at the first failure, so only one tip appears per
            // tap; a question type set to zero questions may keep a zero score.
            if(singleNumberView!!.currentNumber > 0 && singleScoreView!!.currentNumber == 0){
                PopTip.show("单选题未设置分数")
                return@setOnClickListener
            }
            if(multipleNumberView!!.currentNumber > 0 && multipleScoreView!!.currentNumber == 0){
                PopTip.show("多选题未设置分数")
                return@setOnClickListener
            }
            if(decideNumberView!!.currentNumber > 0 && decideScoreView!!.currentNumber == 0){
                PopTip.show("判断题未设置分数")
                return@setOnClickListener
            }
            if(examineTime < 1){
                PopTip.show("考试时间不能低于1分钟")
                return@setOnClickListener
            }
            // toIntOrNull accepts "0", so a zero pass mark or time can reach these fields from the
            // popups; both checks block it here rather than at entry.
            if(passScore < 1){
                PopTip.show("及格分数不能为0分")
                return@setOnClickListener
            }
            gotoQuestion()
        }
        passScoreView?.setOnClickListener{
            val tip =    XPopup.Builder(this)
                    .autoDismiss(true
                    ).asInputConfirm("修改及格分数",null,passScore.toString(),"请输入及格分数"){
                        // An empty entry, or digits that overflow Int (the numeric input type only
                        // limits the keyboard, not the length), leaves the previous value unchanged.
                        if(it.isNotEmpty()){
                            passScore = it.toIntOrNull() ?: passScore
                            passScoreView?.text = "$passScore"
                        }
                    }
            tip.show()
            // TYPE_CLASS_NUMBER without the signed flag limits the popup's field to digits, so a
            // minus sign cannot be typed, but a value of 0 still can.
            val editText: EditText = tip.findViewById(R.id.et_input)
            editText.inputType = InputType.TYPE_CLASS_NUMBER
        }
        examineTimeGroup?.setOnClickListener{
            val tip =    XPopup.Builder(this)
                    .autoDismiss(true
                    ).asInputConfirm("修改考试时间",null,examineTime.toString(),"请输入考试时间"){
                        if(it.isNotEmpty()){
                            examineTime = it.toIntOrNull() ?: examineTime
                            examineTimeTv?.text = "$examineTime" +"分钟"
                        }
                    }
            tip.show()
            val editText: EditText = tip.findViewById(R.id.et_input)
            editText.inputType = InputType.TYPE_CLASS_NUMBER
        }
        // The chosen type and threshold are stored in the two public fields and forwarded
        // unchanged as check_score_type and check_thresh_old; the threshold text appears on screen
        // only for type 2.
        multipleScoreTypeGroup?.setOnClickListener{
            XPopup.Builder(this)
                    .autoDismiss(true)
                    .asCustom(QuestionImitateSetting(this,
                            checkboxScoringType,checkboxScoringThreshold,
                            object :QuestionImitateSetting.ImitateListener{
                                override fun select(type: Int, rate: Int) {
                                    checkboxScoringType = type
                                    checkboxScoringThreshold = rate
                                    multipleScoreTypeTv?.text = when(type){
                                        1 -> "漏选，按正常答案选项数，算平均分"
                                        2 -> "漏选，得${rate}%分"
                                        else -> "全部选对，才算得分"
                                    }
                                }

                            }))
                    .show()
        }
        singleNumberView?.activity = this
        multipleNumberView?.activity = this
        decideNumberView?.activity = this
        singleScoreView?.activity = this
        multipleScoreView?.activity = this
        decideScoreView?.activity = this
        singleNumberView?.setNumberChangeListener(this)
        multipleNumberView?.setNumberChangeListener(this)
        decideNumberView?.setNumberChangeListener(this)
        singleScoreView?.setNumberChangeListener(this)
        multipleScoreView?.setNumberChangeListener(this)
        decideScoreView?.setNumberChangeListener(this)
        // Each question-count picker is capped at the number of questions of that type and starts
        // at that full count, so by default the exam uses every available question.
        singleNumberView?.maxNumber = ConstInfo.questionInfo!!.radioCount
        multipleNumberView?.maxNumber = ConstInfo.questionInfo!!.checkboxCount
        decideNumberView?.maxNumber = ConstInfo.questionInfo!!.booleanCount
        singleNumberView?.currentNumber = ConstInfo.questionInfo!!.radioCount
        multipleNumberView?.currentNumber = ConstInfo.questionInfo!!.checkboxCount
        decideNumberView?.currentNumber = ConstInfo.questionInfo!!.booleanCount
        // The per-question score cap is 100 divided by the question count, using integer division:
        // 30 single-choice questions give a cap of 100 / 30 = 3, while 0 questions give a cap of 0
        // and avoid dividing by zero.
        singleScoreView?.maxNumber =
                if(ConstInfo.questionInfo!!.radioCount == 0) 0 else 100 / ConstInfo.questionInfo!!.radioCount
        multipleScoreView?.maxNumber =
                if(ConstInfo.questionInfo!!.checkboxCount == 0) 0 else 100 / ConstInfo.questionInfo!!.checkboxCount
        decideScoreView?.maxNumber =
                if(ConstInfo.questionInfo!!.booleanCount == 0) 0 else 100 / ConstInfo.questionInfo!!.booleanCount
        // These are the starting points per question for each type; the true/false picker begins
        // at 15 while the other two begin at 10.
        singleScoreView?.currentNumber = 10
        multipleScoreView?.currentNumber = 10
        decideScoreView?.currentNumber = 15
    }

    @SuppressLint("SetTextI18n")
    override fun onChange() {
        // The total score is the sum of count × points for each type: 20 single × 2 + 10 multiple
        // × 3 + 10 true/false × 1 gives 40 + 30 + 10 = 80 points across 40 questions.
        totalNumber = singleNumberView!!.currentNumber +
                multipleNumberView!!.currentNumber +
                decideNumberView!!.currentNumber
        totalScore = singleNumberView!!.currentNumber * singleScoreView!!.currentNumber +
                multipleNumberView!!.currentNumber * multipleScoreView!!.currentNumber +
                decideNumberView!!.currentNumber * decideScoreView!!.currentNumber
        numberTotalView?.text = "共${totalNumber}道题"
        scoreTotalView?.text = "共${totalScore}分"
    }

    private fun gotoQuestion(){
        val intent = Intent(this, QuestionActivity::class.java)
        intent.putExtra("type", AnswerType.AnswerImitate.ordinal)
        // Each picker value falls back to null when its view is absent from the layout, so the
        // question-count and score extras are only present as numbers when the view exists.
        intent.putExtra("single_number", if(singleNumberView != null) singleNumberView!!.currentNumber else null)
        intent.putExtra("multiple_number", if(multipleNumberView != null) multipleNumberView!!.currentNumber else null)
        intent.putExtra("decide_number", if(decideNumberView != null) decideNumberView!!.currentNumber else null)
        intent.putExtra("single_score", if(singleScoreView != null) singleScoreView!!.currentNumber else null)
        intent.putExtra("multiple_score", if(multipleScoreView != null) multipleScoreView!!.currentNumber else null)
        intent.putExtra("decide_score", if(decideScoreView != null) decideScoreView!!.currentNumber else null)
        intent.putExtra("total_number", totalNumber)
        intent.putExtra("total_score", totalScore)
        intent.putExtra("examine_time", examineTime)
        intent.putExtra("pass_score", passScore)
        intent.putExtra("check_score_type",checkboxScoringType)
        intent.putExtra("check_thresh_old",checkboxScoringThreshold)
        // Both switches are sent as 1 or 0, and an absent switch counts as off.
        intent.putExtra("error_first",if(errorSwitch?.isChecked == true)  1 else 0 )
        intent.putExtra("not_do_first",if(notDoSwitch?.isChecked == true)  1 else 0 )
        startActivity(intent)
        // Finishing here takes this settings screen off the back stack, so pressing back from the
        // exam does not return to it.
        finish()
    }

    override fun initData() {
    }

}
