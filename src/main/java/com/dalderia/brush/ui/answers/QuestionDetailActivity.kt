/*
 * Shows one question set fetched by id and lets the user start it in one of three modes. initView
 * binds the views and the click handlers, and initData reads the "id" extra and requests the set's
 * detail. A successful response fills the header views and stores the result in detailBean. Each
 * mode handler does nothing until detailBean is set; it then copies the set to
 * ConstInfo.questionInfo and opens the answer screen. So taps made before the response arrives, or
 * after a failed request, are ignored.
 */
package com.dalderia.brush.ui.answers

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.shape.layout.ShapeLinearLayout
import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.http.api.QuestionDetailApi
import com.dalderia.brush.http.model.HttpData
import com.dalderia.brush.utils.AnswerType
import com.dalderia.brush.utils.ConstInfo
import com.dalderia.brush.utils.ImageLoader

class QuestionDetailActivity : AppActivity() {
    /**
     * Stays null until a successful response with data arrives, and it gates all three mode
     * buttons.
     */
    private var detailBean: QuestionDetailApi.QuestionDetailBean? = null
    /**
     * -1 is the "no id" value; initData skips the request entirely when the extra is missing.
     */
    private var questionId: Int = -1
    private var typeOrder: ShapeLinearLayout? = null
    private var typeRandom: ShapeLinearLayout? = null
    private var typeImitate: ShapeLinearLayout? = null
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var numberView: TextView? = null
    private var questionCount: Int = 0
    private var orderTv: TextView? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_question_detail
    }

    override fun initView() {
        iconView = findViewById(R.id.question_logo)
        titleView = findViewById(R.id.question_title)
        numberView = findViewById(R.id.question_number)
        typeOrder = findViewById(R.id.type_order)
        typeRandom = findViewById(R.id.type_random)
        typeImitate = findViewById(R.id.type_imitate)
        orderTv = findViewById(R.id.order_tv)
        typeOrder?.setOnClickListener {
            if (detailBean != null) {
                // Stored before starting the next screen, which reads the set from
                // ConstInfo rather than from the intent.
                ConstInfo.questionInfo = detailBean!!
                val intent = Intent(this, QuestionActivity::class.java)
                // The mode travels as the enum ordinal, so the receiving screen must map it back
                // using the same AnswerType order.
                intent.putExtra("type", AnswerType.AnswerOrder.ordinal)
                startActivity(intent)
            }
        }
        typeRandom?.setOnClickListener {
            if (detailBean != null) {
                ConstInfo.questionInfo = detailBean!!
                val intent = Intent(this, QuestionActivity::class.java)
                intent.putExtra("type", AnswerType.AnswerRandom.ordinal)
                startActivity(intent)
            }
        }
        typeImitate?.setOnClickListener {
            if (detailBean != null) {
                ConstInfo.questionInfo = detailBean!!
                // Unlike the other two modes, no type extra is sent; the imitate mode is selected
                // by the target class alone.
                startActivity(QuestionImitateActivity::class.java)
            }
        }
    }

    override fun initData() {
        questionId = intent.getIntExtra("id", -1)
        if (questionId != -1) {
            // The loading dialog is hidden on both success and failure, so a failed request still
            // releases it.
            showDialog()
            EasyHttp.get(this).api(QuestionDetailApi().setId(questionId)).request(
                object : OnHttpListener<HttpData<QuestionDetailApi.QuestionDetailBean>> {
                    @SuppressLint("SetTextI18n")
                    override fun onSucceed(result: HttpData<QuestionDetailApi.QuestionDetailBean>) {
                        hideDialog()
                        // A response that reports failure, or that succeeds with no data, leaves
                        // the views as laid out and detailBean null, so the mode buttons stay
                        // inert.
                        if (result.isRequestSucceed) {
                            val detail = result.getData()
                            if (detail != null) {
                                detailBean = detail
                                // The !! calls assume initView has already bound these views; an
                                // unbound view would throw here.
                                ImageLoader.load(detail.questionImg, iconView!!)
                                titleView!!.text = detail.questionName
                                numberView!!.text = "共" + detail.itemCount + "道题"
                                // The counter starts at the first item over the total: for
                                // example, itemCount 25 gives "1/25".
                                orderTv?.text = "1/" + detail.itemCount
                                questionCount = detail.itemCount
                            }
                        }
                    }

                    override fun onFail(e: Exception?) {
                        hideDialog()
                    }
                })
        }
    }
}
