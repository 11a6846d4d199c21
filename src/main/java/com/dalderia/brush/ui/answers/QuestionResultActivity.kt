/*
 * Shows the result of a finished exam. initView reads the correct, wrong and total counts from the
 * intent extras and wires the two buttons. initData then reads the shared ConstInfo.questionResult
 * for the time used, accuracy, score and per-question items, and hands those items to
 * QuestionResultAdapter as an answer-card grid. If ConstInfo.questionResult is null, most fields
 * fall back to 0 or an empty grid.
 */
package com.dalderia.brush.ui.answers

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeTextView
import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.utils.ConstInfo
import com.dalderia.brush.utils.TimeUtils
import com.dalderia.brush.widget.DashView

/**
 *
 * 考试结果
 * 入参 正确数 错误数 总数
 *
 * 用时  上传时间 正确率 得分  答题卡
 *
 */
class QuestionResultActivity : AppActivity() {
    private val percentView: TextView? by lazy { findViewById(R.id.percent_view) }
    private val upTime: TextView? by lazy { findViewById(R.id.up_time) }
    private val useTime: TextView? by lazy { findViewById(R.id.use_time) }
    private val successDo: TextView? by lazy { findViewById(R.id.success_do) }
    private val errorDo: TextView? by lazy { findViewById(R.id.error_do) }
    private val dashView: DashView? by lazy { findViewById(R.id.dash_view) }
    private val scoreView: TextView? by lazy { findViewById(R.id.score_view) }
    private val allDo: TextView? by lazy { findViewById(R.id.all_do) }
    private val resultList: RecyclerView? by lazy { findViewById(R.id.result_list) }

    //点击就跳转到 解析页面
    private val goAnalysis: ShapeTextView? by lazy { findViewById(R.id.go_analysis) }
    //继续做题
    private val continueStudy: ShapeTextView? by lazy { findViewById(R.id.next_question) }
    private val adapter by lazy { QuestionResultAdapter(this) }


    override fun getLayoutId() = R.layout.activity_question_result

    @SuppressLint("SetTextI18n")
    override fun initView() {
        if (intent == null) {
            finish()
        }
        // Missing extras default to 0, so a screen opened without them shows "0 题" in every count.
        val successTimes = intent.getIntExtra("success", 0)
        val errorTimes = intent.getIntExtra("error", 0)
        val allTimes = intent.getIntExtra("all", 0)
        successDo?.text = "$successTimes 题"
        errorDo?.text = "$errorTimes 题"
        allDo?.text = "$allTimes 题"

        // The result screen finishes after it starts AnalysisActivity, so pressing back from the
        // analysis does not return here.
        goAnalysis?.setOnClickListener {
            startActivity(AnalysisActivity::class.java)
            finish()
        }

        continueStudy?.setOnClickListener {
            finish()
        }

    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // A null result or a null examUsedTime passes 0 seconds to secondToTimeCn.
        useTime?.text = TimeUtils.secondToTimeCn(ConstInfo.questionResult?.examUsedTime ?: 0)
        // accuracy is already a percentage number, so 80 is shown as "正确率 80%".
        percentView?.text = "正确率 ${ConstInfo.questionResult?.accuracy}%"
        scoreView?.text = "${ConstInfo.questionResult?.examScore}"


        // The dial gets the same accuracy value as the text above, with 0 when it is absent.
        dashView?.setScore(ConstInfo.questionResult?.accuracy ?: 0)

        // There are six cells per row, so an exam of 30 questions fills five rows.
        resultList?.layoutManager = GridLayoutManager(this, 6)
        resultList?.adapter = adapter
        adapter.setData(ConstInfo.questionResult?.itemMockVoList)
        // This is the moment the screen loads, formatted like "2024.01.05 09:30", not a time taken
        // from the result data.
        upTime?.text = TimeUtils.formatCurrentTime("yyyy.MM.dd HH:mm")
    }

}
