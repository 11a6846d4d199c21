/*
 * Shows a review of answered questions from ConstInfo.questionResultList, one question at a time.
 * Correct options are highlighted, and wrongly chosen options are marked. initView wires the
 * previous and next buttons, and initData starts at index 0. Every move redraws through
 * changeShow, which fills in the progress, question stem, type and options, then hands each
 * non-empty option to examStatus for styling. The analysis text is shown in full only when
 * ConstInfo.userInfo?.isVip is 1; otherwise it is cut to one line under two mask views.
 */
package com.dalderia.brush.ui.answers

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ProgressBar
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.http.api.QuestionListApi
import com.dalderia.brush.utils.ConstInfo
import com.dalderia.brush.widget.answer.ExamineType
import android.view.View

class AnalysisActivity : AppActivity() {

    private val questionTitle: TextView? by lazy { findViewById(R.id.question_title) }

    private val examineType: TextView? by lazy { findViewById(R.id.examine_type) }
    private val examineTitle: TextView? by lazy { findViewById(R.id.examine_title) }
    private val examineA: TextView? by lazy { findViewById(R.id.examine_a) }
    private val examineB: TextView? by lazy { findViewById(R.id.examine_b) }
    private val examineC: TextView? by lazy { findViewById(R.id.examine_c) }
    private val examineD: TextView? by lazy { findViewById(R.id.examine_d) }
    private val answerTv: TextView? by lazy { findViewById(R.id.zq_answer) }
    private val analysisTv: TextView? by lazy { findViewById(R.id.analysis_tv) }

    private val progressTv: TextView? by lazy { findViewById(R.id.progress_tv) }
    private val progressView: ProgressBar? by lazy { findViewById(R.id.progress_view) }

    private val beforeQuestion: ShapeTextView? by lazy { findViewById(R.id.before_question) }
    private val nextQuestion: ShapeTextView? by lazy { findViewById(R.id.next_question) }

    private val maskView1: View? by lazy { findViewById(R.id.mask_view1) }
    private val maskView2: ShapeTextView? by lazy { findViewById(R.id.mask_view2) }
    /**
     * Stays -1 until initData loads the first question, and changeShow ignores that value. The
     * enabled state of the buttons keeps clicks within 0 to size minus 1.
     */
    private var currentIndex: Int = -1

    override fun getLayoutId(): Int = R.layout.activity_analysis

    override fun initView() {

        // finish() only schedules closing, so the click listeners below are still wired.
        if (ConstInfo.questionResultList.isNullOrEmpty()) {
            finish()
        }

        beforeQuestion?.setOnClickListener {
            currentIndex--
            questionTitle?.text = ConstInfo.questionInfo?.questionName
            changeShow()
            beforeQuestion?.isEnabled = currentIndex != 0
            // With 5 questions, index 4 gives 4 < 4, which is false, so Next is disabled. Index 0
            // disables Previous.
            nextQuestion?.isEnabled = currentIndex < (ConstInfo.questionResultList?.size?.minus(1) ?: 0)
        }

        nextQuestion?.setOnClickListener {
            currentIndex++
            questionTitle?.text = ConstInfo.questionInfo?.questionName
            changeShow()
            beforeQuestion?.isEnabled = currentIndex != 0
            nextQuestion?.isEnabled = currentIndex < (ConstInfo.questionResultList?.size?.minus(1) ?: 0)
        }
    }

    override fun initData() {
        // Nothing to show: initView has already called finish().
        if (ConstInfo.questionResultList.isNullOrEmpty()) return
        currentIndex = 0

        questionTitle?.text = ConstInfo.questionInfo?.questionName

        changeShow()

        beforeQuestion?.isEnabled = currentIndex != 0

        nextQuestion?.isEnabled = currentIndex < (ConstInfo.questionResultList?.size?.minus(1) ?: 0)
    }

    @SuppressLint("SetTextI18n")
    private fun changeShow() {
        if (currentIndex == -1) return

        val bean = ConstInfo.questionResultList?.get(currentIndex)

        // For index 2 of 5 this shows "3/5", and the bar sits at 3 with a max of 5.
        progressTv?.text = "${currentIndex + 1}/${ConstInfo.questionResultList?.size}"
        progressView?.max = ConstInfo.questionResultList?.size ?: 0
        progressView?.progress = currentIndex + 1

        examineTitle?.text = bean?.examineTitle()

        examineA?.text = bean?.examineA()
        examineB?.text = bean?.examineB()
        examineC?.text = bean?.examineC()
        examineD?.text = bean?.examineD()

        // The type is an Int matched against ExamineType ordinals. Any unmatched value falls back
        // to the single-choice label.
        val type = bean?.examineType()!!
        type.run {
            examineType?.text = when (this) {
                ExamineType.SINGLE.ordinal -> {
                    "单选题"
                }

                ExamineType.MULTIPLE.ordinal -> {
                    "多选题"
                }

                ExamineType.DECIDE.ordinal -> {
                    "判断题"
                }

                else -> {
                    "单选题"
                }
            }
        }

        // isVip equal to 1 shows the full multi-line analysis and hides both masks. Any other
        // value, including a null user, truncates the analysis to one line behind the masks.
        analysisTv?.isSingleLine = !(ConstInfo.userInfo?.isVip == 1)

        maskView1?.visibility = if (ConstInfo.userInfo?.isVip == 1) View.GONE else View.VISIBLE
        maskView2?.visibility = if (ConstInfo.userInfo?.isVip == 1) View.GONE else View.VISIBLE

        analysisTv?.text = "解析: ${bean?.answerAnalysis}"

        // Option views are reused between questions, so they start hidden. Only options with
        // non-empty text become visible again through examStatus.
        examineA?.visibility = View.INVISIBLE
        examineB?.visibility = View.INVISIBLE
        examineC?.visibility = View.INVISIBLE
        examineD?.visibility = View.INVISIBLE

        // Must be cleared here because examStatus appends each correct letter. Without this,
        // letters would pile up across questions.
        answerTv?.text = ""

        // Selections are numbered from 1 (1 is A, 4 is D), while problemAnswerDtoList is indexed
        // from 0. That is why 1 pairs with [0] below.
        val select = bean?.selected ?: mutableSetOf()

        if (bean?.examineA().isNullOrEmpty()) {
        } else {
            examStatus(
                examineA, select.contains(1), bean!!.problemAnswerDtoList[0], "A"
            )
        }

        if (bean?.examineB().isNullOrEmpty()) {
        } else {
            examStatus(
                examineB, select.contains(2), bean!!.problemAnswerDtoList[1], "B"
            )
        }

        if (bean?.examineC().isNullOrEmpty()) {
        } else {
            examStatus(
                examineC, select.contains(3), bean!!.problemAnswerDtoList[2], "C"
            )
        }

        if (bean?.examineD().isNullOrEmpty()) {
        } else {
            examStatus(
                examineD, select.contains(4), bean!!.problemAnswerDtoList[3], "D"
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun examStatus(
        view: TextView?, select: Boolean, item: QuestionListApi.QuestionListBean.QuestionListItemBean, letter: String
    ) {
        // Prefixes the letter to the text changeShow just set. This must run after those text
        // assignments, or the prefix is lost or repeated.
        view?.text = letter + " | " + view?.text
        // Resets to the neutral style first, since the view may carry the style from a previous
        // question.
        view?.setBackgroundResource(R.drawable.bg_analysis_normal)
        view?.setTextColor(Color.parseColor("#181818"))
        // A correct option gets the success style and its letter added to the answer line, whether
        // or not it was chosen. A wrong option is marked as an error only if selected. Example:
        // correct A, chosen A and C, gives A success, C error, and answer "A".
        if (item.rightFlag == 1) {
            answerTv?.append(letter)
            view?.setBackgroundResource(R.drawable.bg_analysis_success)
            view?.setTextColor(Color.parseColor("#0F8FFF"))
        } else {
            if (select) {
                view?.setBackgroundResource(R.drawable.bg_analysis_error)
                view?.setTextColor(Color.parseColor("#F44226"))
            }
        }
        view?.visibility = View.VISIBLE
    }
}
