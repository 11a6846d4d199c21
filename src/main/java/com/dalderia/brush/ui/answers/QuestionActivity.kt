/*
 * Runs one question session: it picks a loader by the "type" extra, uses ConstInfo.questionInfo
 * for the id and counts, and shows one question at a time in ExamineView. Each bean's selected
 * field stores the answer when the user leaves that question. A handler tick counts elapsed
 * seconds. On the last question, calculateScore grades every bean, stores the result in ConstInfo
 * and submits it in a way that depends on the mode. The shared state is questionList,
 * currentIndex, timeSecond and questionMock. Navigation and the menu do nothing until a loader has
 * filled questionList.
 */
package com.dalderia.brush.ui.answers

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.hjq.bar.OnTitleBarListener
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.shape.view.ShapeTextView
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.lxj.xpopup.XPopup
import com.dalderia.brush.R
import com.dalderia.brush.http.api.CancelCollegeQuestionApi
import com.dalderia.brush.http.api.CollegeListById
import com.dalderia.brush.http.api.CollegeQuestionApi
import com.dalderia.brush.http.api.ErrorCorrectionApi
import com.dalderia.brush.http.api.ErrorListById
import com.dalderia.brush.http.api.QuestionDetailApi
import com.dalderia.brush.http.api.QuestionErrorMockApi
import com.dalderia.brush.http.api.QuestionImitateApi
import com.dalderia.brush.http.api.QuestionListApi
import com.dalderia.brush.http.api.QuestionMockApi
import com.dalderia.brush.http.api.UpTrackApi
import com.dalderia.brush.http.model.HttpData
import com.dalderia.brush.http.model.HttpNoData
import com.dalderia.brush.http.model.QuestionListData
import com.dalderia.brush.utils.AnswerType
import com.dalderia.brush.utils.ConstInfo
import com.dalderia.brush.utils.TimeUtils
import com.dalderia.brush.widget.answer.ExamineBeanImpl
import com.dalderia.brush.widget.answer.ExamineView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * @description: 答题
 */
class QuestionActivity : QuestionBaseActivity() {
    /**
     * Shows the current bean and returns the user's selection. The click handlers call it with !!,
     * so the layout must contain exam_view.
     */
    private var examineView: ExamineView? = null
    private var beforeQuestion: ShapeTextView? = null
    private var nextQuestion: ShapeTextView? = null
    private var questionTitle: TextView? = null
    private var questionTime: TextView? = null
    private var questionProgressTv: TextView? = null
    private var questionProgress: ProgressBar? = null
    /**
     * Created only after a non-empty list loads. While it is null, the ?. calls in updateTime,
     * calculateScore and finish do nothing.
     */
    private var handler: QuestionHandler? = null
    /**
     * Elapsed seconds, one per tick. It is sent as examUsedTime and in sendTrack.
     */
    private var timeSecond = 0
    /**
     * An AnswerType ordinal, compared with ordinals in initData to pick the loader and in
     * calculateScore to pick the submission path.
     */
    private var type = AnswerType.AnswerOrder.ordinal
    /**
     * Copied from ConstInfo.questionInfo. Supplies the id and itemCount for loading, and the
     * counts and questionScore that calculateScore copies into questionMock.
     */
    private var detailBean: QuestionDetailApi.QuestionDetailBean? = null
    /**
     * Each successful loader replaces the whole list, and currentIndex indexes into it. It is also
     * handed to ConstInfo.questionResultList when the paper is submitted.
     */
    var questionList: MutableList<QuestionListApi.QuestionListBean?> = ArrayList()
    /**
     * Collects the mock-exam settings (filled from extras in imitate mode) and the graded results.
     * submitResultToServer posts this object itself as the API request.
     */
    private var questionMock = QuestionMockApi()
    /**
     * Stays within 0..questionList.size-1 once a list has loaded. Each loader resets it to 0.
     */
    var currentIndex = 0
    /**
     * Cleared only by the imitate loader. Once it is false, the previous button returns without
     * moving.
     */
    private var canBefore = true

    override fun getLayoutId(): Int {
        return R.layout.question_activity
    }

    /**
     * Wires the buttons and the title-bar menu. The listeners read questionList and currentIndex
     * at click time, so they act on whatever list a loader sets later.
     */
    override fun initView() {
        if (intent == null) {
            finish()
        }
        examineView = findViewById(R.id.exam_view)
        val titleBar = titleBar!!
        beforeQuestion = findViewById(R.id.before_question)
        nextQuestion = findViewById(R.id.next_question)
        questionTitle = findViewById(R.id.question_title)
        questionTime = findViewById(R.id.time_tv)
        questionProgressTv = findViewById(R.id.progress_tv)
        questionProgress = findViewById(R.id.progress_view)
        beforeQuestion?.setOnClickListener {
            // Before any data arrives the list is empty, and indexing currentIndex would fail.
            if (questionList.isEmpty()) return@setOnClickListener
            if (!canBefore) return@setOnClickListener
            if (currentIndex == 0) {
                PopTip.show("已到第一题")
            } else {
                //设置本道题答案
                val bean = questionList[currentIndex]
                // The answer of the question being left is saved first. Coming back then shows it
                // again through setExamineInfo, and calculateScore later grades it.
                bean?.selected = examineView!!.getSelectedResult()

                //计算上一道题
                currentIndex--
                examineView!!.setExamineInfo(questionList[currentIndex])
                nextQuestion?.text = "下一题"
                notifyProgress()
            }
            // Moving back from index 1 to 0 disables the button. On the first-question tip path,
            // currentIndex stays 0, so the button stays disabled.
            beforeQuestion?.isEnabled = currentIndex != 0
        }
        nextQuestion?.setOnClickListener {
            if (questionList.isEmpty()) return@setOnClickListener
            // On the last question (index 9 of 10), next acts as submit: it saves that answer and
            // then grades the whole list.
            if (currentIndex == questionList.size - 1) {
                //判断是否交卷
                //设置本道题答案
                val bean = questionList[currentIndex]
                bean?.selected = examineView!!.getSelectedResult()

                calculateScore()
            } else {
                //设置本道题答案
                val bean = questionList[currentIndex]
                bean?.selected = examineView!!.getSelectedResult()

                //计算下一道题
                currentIndex++
                examineView!!.setExamineInfo(questionList[currentIndex])
                // With 3 questions, moving from index 1 to 2 switches the label to the submit
                // text, so the next click grades the paper.
                nextQuestion?.text = if (currentIndex == questionList.size - 1) "交卷" else "下一题"
                beforeQuestion?.isEnabled = currentIndex != 0
                notifyProgress()
            }
        }
        // The left button closes the screen. The right button opens the question menu anchored to
        // the clicked view.
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onTitleClick(v: View?) {}
            override fun onRightClick(v: View?) {
                if (questionList.isEmpty()) return
                val builder = XPopup.Builder(this@QuestionActivity)
                    .hasShadowBg(false)
                    .isLightStatusBar(true)
                    .isTouchThrough(false)
                    .isCenterHorizontal(false)
                    .isDestroyOnDismiss(true)
                    .offsetX(-10)
                    .offsetY(-30)
                    .atView(v)
                // The current bean decides whether the menu shows the collected state. The collect
                // calls set isCollect to 1 and cancel calls set it to 0.
                val bean = questionList[currentIndex]
                builder
                    .asCustom(
                        QuestionMenuPop(
                            this@QuestionActivity,
                            bean != null && bean.isCollect==1,
                            object : QuestionMenuPop.OnQuestionMenuListener {
                                // collect true means the question is already collected, so this
                                // cancels it. Either branch needs the current bean's problemId and
                                // id to be non-null.
                                override fun onCollege(collect: Boolean) {
                                    if (collect) {
                                        cancelCollegeQuestion(
                                            questionList[currentIndex]?.problemId!!,
                                            questionList[currentIndex]?.id!!
                                        )
                                    } else {
                                        collegeQuestion(
                                            questionList[currentIndex]?.problemId!!,
                                            questionList[currentIndex]?.id!!
                                        )
                                    }
                                }

                                // Opens the feedback popup without popping up the keyboard. The
                                // chosen type and text go to feedBackError for the current
                                // question.
                                override fun onError() {
                                    XPopup.Builder(this@QuestionActivity)
                                        .autoOpenSoftInput(false)
                                        .isRequestFocus(false)
                                        .asCustom(
                                            QuestionFeedbackPop(
                                                this@QuestionActivity,
                                                object :
                                                    QuestionFeedbackPop.OnQuestionFeedbackListener {
                                                    override fun onFeedBack(
                                                        usType: Int,
                                                        content: String
                                                    ) {
                                                        feedBackError(usType, content)
                                                    }
                                                })
                                        )
                                        .show()
                                }

                                override fun onSetting() {}
                            })
                    ).show()
            }
        })
    }

    /**
     * Reads the mode and starts the matching loader. AnswerOrder and any unknown type fall through
     * to the sequential loader.
     */
    override fun initData() {
        type = intent.getIntExtra("type", AnswerType.AnswerOrder.ordinal)
        detailBean = ConstInfo.questionInfo
        // When questionInfo is missing, finish is requested and the let block below starts no
        // request.
        if (detailBean == null) {
            finish()
        }
        questionTitle?.text = detailBean?.questionName
        // Analysis is on by default. The imitate loader switches it off for mock exams.
        examineView?.setAnalysis(true)
        detailBean?.let {
            val id = it.id
            if (type == AnswerType.AnswerRandom.ordinal) {
                getSjQuestionData(id, it.itemCount)
            } else if (type == AnswerType.AnswerCollege.ordinal) {
                getCollegeData(id)
            } else if (type == AnswerType.AnswerError.ordinal) {
                getErrorData(id)
            } else if (type == AnswerType.AnswerImitate.ordinal) {
                getImitateQuestionData(id)
            } else {
                getSxQuestionData(id, it.itemCount)
            }
        }
    }

    /**
     * Loads the sequential list, using the id and count from detailBean, and reads the questions
     * from QuestionListData.items. If the response is not marked succeeded, questionList keeps its
     * previous value, which is empty on first load, so nothing is shown. A request failure only
     * hides the dialog.
     */
    private fun getSxQuestionData(id: Int, count: Int) {
        showDialog()
        EasyHttp.get(this).api(QuestionListApi().setParam(id, count))
            .request(object : OnHttpListener<QuestionListData<QuestionListApi.QuestionListBean>> {
                override fun onSucceed(result: QuestionListData<QuestionListApi.QuestionListBean>) {
                    if (result.isRequestSucceed) {
                        // Null items become an empty list, so the size check below skips setup.
                        questionList = result.items?.toMutableList() ?: ArrayList()
                    }
                    hideDialog()
                    // Every loader repeats this setup. It resets the index, shows the first bean
                    // and refreshes progress, starts the one-second tick and sets the label. With
                    // a single question, the label is already the submit text.
                    if (questionList.size > 0) {
                        currentIndex = 0
                        // The first bean is shown and the UPDATE_TIME tick starts only after data
                        // arrives, so time spent loading is not counted.
                        examineView!!.setExamineInfo(questionList[currentIndex] as ExamineBeanImpl)
                        beforeQuestion?.isEnabled = currentIndex != 0
                        notifyProgress()
                        // A fresh handler is made for each successful load, and it posts the first
                        // tick one second later.
                        handler = QuestionHandler(this@QuestionActivity)
                        handler?.sendEmptyMessageDelayed(QuestionHandler.UPDATE_TIME, 1000)
                        nextQuestion?.text =
                            if (currentIndex == questionList.size - 1) "交卷" else "下一题"
                    }
                }

                override fun onFail(e: Exception?) {
                    hideDialog()
                }
            })
    }

    /**
     * Loads a random set of count questions through RandomExercise. This response wraps the list
     * in HttpData.data rather than items.
     */
    private fun getSjQuestionData(id: Int, count: Int) {
        showDialog()
        EasyHttp.get(this).api(RandomExercise(id, count))
            .request(object :
                OnHttpListener<HttpData<List<QuestionListApi.QuestionListBean>>> {
                override fun onSucceed(result: HttpData<List<QuestionListApi.QuestionListBean>>) {
                    if (result.isRequestSucceed) {
                        questionList = result.data?.toMutableList() ?: ArrayList()
                    }
                    hideDialog()
                    if (questionList.size > 0) {
                        currentIndex = 0
                        examineView!!.setExamineInfo(questionList[currentIndex] as ExamineBeanImpl)
                        beforeQuestion?.isEnabled = currentIndex != 0
                        notifyProgress()
                        handler = QuestionHandler(this@QuestionActivity)
                        handler?.sendEmptyMessageDelayed(QuestionHandler.UPDATE_TIME, 1000)
                        nextQuestion?.text = if (currentIndex == questionList.size - 1
                        ) "交卷"
                        else "下一题"
                    }
                }

                override fun onFail(e: Exception?) {
                    hideDialog()
                }
            })
    }

    /**
     * Sets up a mock exam. Analysis and backward navigation are turned off, and the question
     * counts and scoring rules come from intent extras.
     */
    private fun getImitateQuestionData(id: Int) {
        examineView?.setAnalysis(false)
        canBefore = false
        showDialog()
        // Missing extras default to 0, so a missing count requests no questions of that kind and a
        // missing score gives 0 points.
        val singleNumber = intent.getIntExtra("single_number", 0)
        val multipleNumber = intent.getIntExtra("multiple_number", 0)
        val decideNumber = intent.getIntExtra("decide_number", 0)
        val singleScore = intent.getIntExtra("single_score", 0)
        val multipleScore = intent.getIntExtra("multiple_score", 0)
        val decideScore = intent.getIntExtra("decide_score", 0)
        // The counts are written into detailBean because calculateScore later copies radioCount,
        // checkboxCount and booleanCount from there into questionMock.
        detailBean!!.radioCount = singleNumber
        detailBean!!.checkboxCount = multipleNumber
        detailBean!!.booleanCount = decideNumber

        questionMock.passScore = intent.getIntExtra("pass_score", 0)
        questionMock.totalScore = intent.getIntExtra("total_score", 0)
        questionMock.examTime = intent.getIntExtra("examine_time", 0)
        questionMock.checkboxScoringType = intent.getIntExtra("check_score_type", 0)
        // The threshold defaults to 100. With scoring type 2, that gives a wrong multiple-choice
        // answer its full score.
        questionMock.checkboxScoringThreshold = intent.getIntExtra("check_thresh_old", 100)
        questionMock.errorFirst = intent.getIntExtra("error_first", 0)
        questionMock.notDoFirst = intent.getIntExtra("not_do_first", 0)

        EasyHttp.get(this).api(
            QuestionImitateApi(id).setCount(
                singleNumber,
                multipleNumber,
                decideNumber
            )
        )
            .request(object : OnHttpListener<HttpData<List<QuestionListApi.QuestionListBean>>> {
                override fun onSucceed(result: HttpData<List<QuestionListApi.QuestionListBean>>) {
                    if (result.isRequestSucceed) {
                        questionList = result.data?.toMutableList() ?: ArrayList()
                        // Sets each bean's score by questionType: 1 gets singleScore, 2 gets
                        // multipleScore, 3 gets decideScore. Beans of other types and null entries
                        // keep their own score.
                        for (questionListBean in questionList) {
                            if (questionListBean != null) {
                                when (questionListBean.questionType) {
                                    1 -> questionListBean.setScore(singleScore)
                                    2 -> questionListBean.setScore(multipleScore)
                                    3 -> questionListBean.setScore(decideScore)
                                    else -> {}
                                }
                            }
                        }
                    }
                    hideDialog()
                    if (questionList.size > 0) {
                        currentIndex = 0
                        examineView!!.setExamineInfo(questionList[currentIndex] as ExamineBeanImpl)
                        beforeQuestion?.isEnabled = currentIndex != 0
                        notifyProgress()
                        handler = QuestionHandler(this@QuestionActivity)
                        handler?.sendEmptyMessageDelayed(QuestionHandler.UPDATE_TIME, 1000)
                        nextQuestion?.text =
                            if (currentIndex == questionList.size - 1) "交卷" else "下一题"
                    }
                }

                override fun onFail(e: Exception?) {
                    hideDialog()
                }
            })
    }

    /**
     * Loads the user's collected questions for this id. The list comes from
     * QuestionListData.items, like the sequential loader.
     */
    private fun getCollegeData(id: Int) {
        showDialog()
        EasyHttp.get(this).api(CollegeListById(id))
            .request(object : OnHttpListener<QuestionListData<QuestionListApi.QuestionListBean>> {
                override fun onSucceed(result: QuestionListData<QuestionListApi.QuestionListBean>) {
                    if (result.isRequestSucceed) {
                        questionList = result.items?.toMutableList() ?: ArrayList()
                    }
                    hideDialog()
                    if (questionList.size > 0) {
                        currentIndex = 0
                        examineView!!.setExamineInfo(questionList[currentIndex] as ExamineBeanImpl)
                        beforeQuestion?.isEnabled = currentIndex != 0
                        notifyProgress()
                        handler = QuestionHandler(this@QuestionActivity)
                        handler?.sendEmptyMessageDelayed(QuestionHandler.UPDATE_TIME, 1000)
                        nextQuestion?.text = if (currentIndex == questionList.size - 1
                        ) "交卷"
                        else "下一题"
                    }
                }

                override fun onFail(e: Exception?) {
                    hideDialog()
                }
            })
    }

    /**
     * Loads the error-book questions for this id. Its graded result is later sent through
     * submitErrorResultToServer.
     */
    private fun getErrorData(id: Int) {
        showDialog()
        EasyHttp.get(this).api(ErrorListById(id))
            .request(object : OnHttpListener<QuestionListData<QuestionListApi.QuestionListBean>> {
                override fun onSucceed(result: QuestionListData<QuestionListApi.QuestionListBean>) {
                    if (result.isRequestSucceed) {
                        questionList = result.items?.toMutableList() ?: ArrayList()
                    }
                    hideDialog()
                    if (questionList.size > 0) {
                        currentIndex = 0
                        examineView!!.setExamineInfo(questionList[currentIndex] as ExamineBeanImpl)
                        beforeQuestion?.isEnabled = currentIndex != 0
                        notifyProgress()
                        handler = QuestionHandler(this@QuestionActivity)
                        handler?.sendEmptyMessageDelayed(QuestionHandler.UPDATE_TIME, 1000)
                        nextQuestion?.text = if (currentIndex == questionList.size - 1
                        ) "交卷"
                        else "下一题"
                    }
                }

                override fun onFail(e: Exception?) {
                    hideDialog()
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun notifyProgress() {
        questionProgressTv?.text = "${currentIndex + 1}/${questionList.size}"
        questionProgress?.max = questionList.size
        questionProgress?.progress = currentIndex + 1
    }

    internal fun collegeQuestion(problemId: Int, problemItemId: Int) {
        // The bean is captured before the request. If the user moves on before the response,
        // isCollect still changes on the question that was current when collecting started.
        // Failures are ignored.
        val bean = questionList[currentIndex]
        EasyHttp.post(this).api(CollegeQuestionApi(problemId, problemItemId))
            .request(object : OnHttpListener<HttpNoData> {
                override fun onSucceed(result: HttpNoData) {
                    if (result.isRequestSucceed) {
                        bean?.isCollect = 1
                        PopTip.show("收藏成功")
                    }
                }

                override fun onFail(e: java.lang.Exception?) {}
            })
    }

    internal fun cancelCollegeQuestion(problemId: Int, problemItemId: Int) {
        // Uses the same early capture as collegeQuestion, resetting isCollect to 0 only when the
        // server reports success.
        val bean = questionList[currentIndex]
        EasyHttp.post(this).api(CancelCollegeQuestionApi(problemId, problemItemId))
            .request(object : OnHttpListener<HttpNoData> {
                override fun onSucceed(result: HttpNoData) {
                    if (result.isRequestSucceed) {
                        bean?.isCollect = 0
                        PopTip.show("取消收藏成功")
                    }
                }

                override fun onFail(e: java.lang.Exception?) {}
            })
    }

    /**
     * Sends the feedback with the current question's id, taken when the request is built. Network
     * failures show a retry tip, while a response not marked succeeded shows nothing.
     */
    internal fun feedBackError(usType: Int, content: String?) {
        EasyHttp.post(this)
            .api(ErrorCorrectionApi(content, usType, questionList[currentIndex]?.id!!))
            .request(object : OnHttpListener<HttpNoData> {
                override fun onSucceed(result: HttpNoData) {
                    if (result.isRequestSucceed) {
                        PopTip.show("反馈成功")
                    }
                }

                override fun onFail(e: java.lang.Exception?) {
                    PopTip.show("反馈失败,请稍后重试")
                }
            })
    }

    /**
     * Each call adds one second, shows it formatted by TimeUtils and posts the next UPDATE_TIME.
     * The chain continues until removeCallbacksAndMessages clears it.
     */
    override fun updateTime() {
        timeSecond++
        questionTime?.text = TimeUtils.secondToTime(timeSecond)
        handler?.sendEmptyMessageDelayed(QuestionHandler.UPDATE_TIME, 1000)
    }

    private fun calculateScore() {
        // The timer stops first so timeSecond, and with it examUsedTime and the track, no longer
        // changes during submission.
        handler?.removeCallbacksAndMessages(null)
        sendTrack()
        WaitDialog.show("正在提交试卷")
        questionMock.problemId = detailBean!!.id
        questionMock.radioCount = detailBean!!.radioCount
        questionMock.booleanCount = detailBean!!.booleanCount
        questionMock.checkboxCount = detailBean!!.checkboxCount
        questionMock.examUsedTime = timeSecond
        // The total score sent comes from detailBean.questionScore. This replaces any total_score
        // extra set by the imitate loader.
        questionMock.totalScore = detailBean!!.questionScore

        val list = ArrayList<QuestionMockApi.ItemMockVoList>()
        var totalScore = 0
        var radioScore = 0
        var checkboxScore = 0
        var booleanScore = 0
        var success=0
        var error=0
        // Builds one item per bean. answerStatus is 1 for correct, 2 for wrong and 3 for an empty
        // selection. Beans must be non-null because of the !!.
        for (mockBean in questionList) {
            val voList = QuestionMockApi.ItemMockVoList()
            voList.questionType = mockBean!!.questionType
            voList.id = mockBean.id
            // A non-null empty selection counts as unanswered. It scores 0 and adds to neither
            // success nor error.
            if (mockBean.selected!=null && mockBean.selected!!.isEmpty()) {
                voList.score = 0
                voList.answerStatus = 3
            } else {
                // truth is the 1-based list of correct option positions, while does is the user's
                // selection compared against it.
                val truth = getFlags(mockBean.problemAnswerDtoList)
                val does = mockBean.selected!!
                // A correct answer adds its full score to the total and to the per-type sum for
                // types 1, 2 or 3.
                if (doSuccess(truth, does)) {
                    voList.score = mockBean.score
                    voList.answerStatus = 1
                    totalScore = totalScore + mockBean.score
                    success++
                    when (mockBean.questionType) {
                        1 -> radioScore += mockBean.score
                        2 -> checkboxScore += mockBean.score
                        3 -> booleanScore += mockBean.score
                    }
                } else {
                    // A wrong multiple-choice answer can earn partial credit, but only in
                    // voList.score. totalScore and checkboxScore never include it.
                    if (voList.questionType == 2) {
                        // 多选题按计分方式给部分分
                        voList.score = when (questionMock.checkboxScoringType) {
                            1 -> cacScore(
                                truth,
                                does,
                                mockBean.score
                            )

                            // A flat percentage with integer division. For example, score 4 with
                            // threshold 50 gives 4*50/100 = 2, and score 3 with threshold 50 gives
                            // 150/100 = 1.
                            2 -> mockBean.score * questionMock.checkboxScoringThreshold / 100
                            else -> 0
                        }
                        voList.answerStatus = 2
                        error++
                    } else {
                        voList.score = 0
                        voList.answerStatus = 2
                        error++
                    }
                }
            }
            list.add(voList)
        }
        questionMock.examScore = totalScore
        questionMock.radioScore = radioScore
        questionMock.checkboxScore = checkboxScore
        questionMock.booleanScore = booleanScore
        // The size check avoids dividing by zero. For example, 2 successes out of 3 give 0.67
        // after HALF_UP rounding to two places, times 100, which is 67.
        if (questionList.size!=0){
            questionMock.accuracy=(BigDecimal.valueOf(success.toLong()).divide(BigDecimal.valueOf(questionList.size.toLong()),2,
                RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100))).toInt()
        }
        questionMock.itemMockVoList = list
        // The result and the list are shared through ConstInfo, while the intent carries only the
        // success, error and total counts.
        ConstInfo.questionResult=questionMock
        ConstInfo.questionResultList = questionList
        val intent = Intent(this, QuestionResultActivity::class.java)
        intent.putExtra("success", success)
        intent.putExtra("error", error)
        intent.putExtra("all", questionList.size)
        // Imitate mode posts the full mock and then opens the result screen. Error mode posts only
        // statuses and finishes. The other modes post nothing, show success and finish after 1500
        // ms without starting the intent.
        if (type == AnswerType.AnswerImitate.ordinal) {
            submitResultToServer(intent)
        } else if (type == AnswerType.AnswerError.ordinal) {
            submitErrorResultToServer(intent)
        } else {
            WaitDialog.dismiss()
            TipDialog.show("提交成功", WaitDialog.TYPE.SUCCESS)
            postDelayed({ finish() }, 1500)
        }
    }

    /**
     * Turns rightFlag into 1-based positions. For example, flags 0,1,0,1 give [2, 4]. An empty
     * option list gives an empty list.
     */
    private fun getFlags(items: List<QuestionListApi.QuestionListBean.QuestionListItemBean>): List<Int> {
        val truth: MutableList<Int> = ArrayList()
        var index = 0
        while (index < items.size) {
            if (items[index].rightFlag == 1) {
                truth.add(index + 1)
            }
            index++
        }
        return truth
    }

    /**
     * Correct only when both lists have the same size and every true position was chosen, so truth
     * [1,3] with does [3,1] passes and does [1,2] fails. Two empty lists also pass.
     */
    private fun doSuccess(truth: List<Int>, does: List<Int>): Boolean {
        var result = false
        if (truth.size == does.size) {
            result = true
            for (i in truth) {
                if (!does.contains(i)) {
                    result = false
                }
            }
        }
        return result
    }

    /**
     * A missed option scores the chosen true positions' share of score: their count divided by
     * truth.size and rounded to 2 decimals, times score. For example, truth [1,3], does [1] and
     * score 2 give 1/2 = 0.50, then 1. A wrongly chosen option scores 0.
     */
    private fun cacScore(truth: List<Int>, does: List<Int>, score: Int): Int {
        // This check also keeps truth.size from being zero below, because a non-empty does is
        // never contained in an empty truth. toInt drops the fraction, so 2 of 3 correct at score
        // 5 gives 0.67*5 = 3.35, which becomes 3.
        if (!truth.containsAll(does)) return 0
        var hit = 0
        for (i in truth) {
            if (does.contains(i)) {
                hit++
            }
        }
        val hitB = BigDecimal.valueOf(hit.toLong())
        val truthB = BigDecimal.valueOf(truth.size.toLong())
        val resultScore = hitB.divide(truthB, 2, RoundingMode.HALF_UP)
        val proScore = BigDecimal.valueOf(score.toLong())
        val realScore = resultScore.multiply(proScore)
        return realScore.toInt()
    }

    /**
     * Posts questionMock itself. On success it shows the tip, then after 1500 ms opens the result
     * screen and closes this one. A response not marked succeeded shows the server message and
     * keeps the screen open. Every path dismisses the wait dialog.
     */
    private fun submitResultToServer(intent: Intent) {
        EasyHttp.post(this).api(questionMock).request(object : OnHttpListener<HttpNoData> {
            override fun onSucceed(result: HttpNoData) {
                if (result.isRequestSucceed) {
                    WaitDialog.dismiss()
                    TipDialog.show("提交成功", WaitDialog.TYPE.SUCCESS)
                    postDelayed({
                        startActivity(intent)
                        finish()
                    }, 1500)
                } else {
                    WaitDialog.dismiss()
                    toast(result.message)
                }
            }

            override fun onFail(e: Exception) {
                WaitDialog.dismiss()
                PopTip.show("提交失败,请稍后重试")
            }
        })
    }

    /**
     * The error-book upload needs only the problem id and, for each item, the question id and
     * answerStatus, so those are the only fields copied from the graded questionMock list.
     */
    private fun submitErrorResultToServer(intent: Intent) {
        val api = QuestionErrorMockApi()
        api.problemId = questionMock.problemId
        val list: MutableList<QuestionErrorMockApi.ItemMockVoList> = ArrayList()
        for (mockItem in questionMock.itemMockVoList) {
            val voList = QuestionErrorMockApi.ItemMockVoList()
            voList.id = mockItem.id
            voList.answerStatus = mockItem.answerStatus
            list.add(voList)
        }
        api.itemMockVoList = list
        EasyHttp.post(this).api(api).request(object : OnHttpListener<HttpNoData> {
            override fun onSucceed(result: HttpNoData) {
                if (result.isRequestSucceed) {
                    WaitDialog.dismiss()
                    TipDialog.show("提交成功", WaitDialog.TYPE.SUCCESS)
                    // Error mode finishes without opening the result screen, so the intent built
                    // in calculateScore is not used here.
                    postDelayed({ finish() }, 1500)
                } else {
                    WaitDialog.dismiss()
                    toast(result.message)
                }
            }

            override fun onFail(e: Exception) {
                WaitDialog.dismiss()
                PopTip.show("提交失败,请稍后重试")
            }
        })
    }

    override fun finish() {
        // Removes pending ticks so updateTime cannot keep posting after the screen closes,
        // whatever path led to finish.
        handler?.removeCallbacksAndMessages(null)
        super.finish()
    }

    /**
     * Skipped when ConstInfo.userInfo is null. It reports the final elapsed seconds and problem
     * id, and its response is ignored. calculateScore calls it only after stopping the timer.
     */
    private fun sendTrack() {
        if (ConstInfo.userInfo == null) return
        EasyHttp.post(this).api(UpTrackApi(timeSecond, detailBean!!.id))
            .request(object : OnHttpListener<HttpNoData> {
                override fun onSucceed(result: HttpNoData) {
                }

                override fun onFail(e: java.lang.Exception?) {}
            })
    }


}
