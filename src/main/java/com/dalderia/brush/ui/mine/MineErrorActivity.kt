/*
 * Lists the user's wrong questions from MineErrorApi in a pull-to-refresh list and opens a tapped
 * one in QuestionActivity in wrong-answer mode. Setup follows the same order as
 * MineCollegeActivity: initView attaches the adapter, layout manager and listener, then initData
 * triggers getListData. The callbacks read items from a QuestionListData wrapper, append them,
 * update the empty image and end both indicators. A tap rebuilds a QuestionDetailBean from the
 * HomeDataBean and stores it in ConstInfo.questionInfo before launching.
 */
package com.dalderia.brush.ui.mine

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalderia.base.BaseAdapter
import com.dalderia.base.widget.layout.WrapRecyclerView
import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.http.api.HomeDataApi
import com.dalderia.brush.http.api.MineErrorApi
import com.dalderia.brush.http.api.QuestionDetailApi
import com.dalderia.brush.http.model.QuestionListData
import com.dalderia.brush.ui.answers.QuestionActivity
import com.dalderia.brush.utils.AnswerType
import com.dalderia.brush.utils.ConstInfo

class MineErrorActivity : AppActivity(), BaseAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    private var listView: WrapRecyclerView? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * ErrorAdapter renders the name, date, error count and image for each row.
     */
    private val errorAdapter: ErrorAdapter by lazy {
        ErrorAdapter(this@MineErrorActivity)
    }

    /**
     * Lazy, so the lookup waits for its first use in a callback, after the layout is in place.
     */
    private val emptyView: ImageView?
            by lazy { findViewById<ImageView>(R.id.empty_view) }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_error
    }

    override fun initView() {
        errorAdapter.setOnItemClickListener(this)
        listView = findViewById(R.id.rv_status_list)
        smartRefreshLayout = findViewById(R.id.rl_status_refresh)
        listView?.layoutManager = LinearLayoutManager(this)
        listView?.adapter = errorAdapter

        smartRefreshLayout?.setOnRefreshLoadMoreListener(this)
        // 设置不能加载更多
        smartRefreshLayout?.setEnableLoadMore(false)
    }

    override fun initData() {
        getListData()
    }

    /**
     * MineErrorApi is sent with no page size or page number set here. The default false path, used
     * by initData and onRefresh, appends results; only onLoadMore passes true.
     */
    private fun getListData(loadMore: Boolean = false) {
        EasyHttp.get(this)
                .api(MineErrorApi())
                .request(object : OnHttpListener<QuestionListData<HomeDataApi.HomeDataBean>> {
                    override fun onSucceed(result: QuestionListData<HomeDataApi.HomeDataBean>) {
                        hideDialog()
                        // If the server reports failure no rows change, but the empty state and
                        // indicators are still refreshed.
                        if (result.isRequestSucceed) {
                            if (loadMore) {
                                errorAdapter.setData(result.items?.toMutableList() ?: mutableListOf())
                            } else {
                                // Items come from result.items rather than a data field. A null
                                // value is treated as an empty list, so nothing is added.
                                errorAdapter.addData(result.items?.toMutableList() ?: mutableListOf())
                            }
                        }
                        // Done after the adapter change: zero rows shows the empty image, and any
                        // row hides it.
                        emptyView?.visibility = if (errorAdapter.itemCount == 0) View.VISIBLE else View.GONE

                        // Both are called because either gesture may have started the request;
                        // finishing one that is not running is harmless.
                        smartRefreshLayout?.finishRefresh()
                        smartRefreshLayout?.finishLoadMore()
                    }

                    override fun onFail(e: Exception?) {
                        hideDialog()
                        // A failed request keeps the existing rows, so the image shows only when
                        // the list was already empty.
                        emptyView?.visibility = if (errorAdapter.itemCount == 0) View.VISIBLE else View.GONE

                        smartRefreshLayout?.finishRefresh()
                        smartRefreshLayout?.finishLoadMore()
                    }
                })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing first keeps a refresh from duplicating rows, since the default request path
        // appends.
        errorAdapter.clearData()
        getListData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Not reached by gestures while load-more stays disabled in initView.
        getListData(true)
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        // The cast matches the HomeDataBean items that the request callbacks store in
        // ErrorAdapter.
        val homeDataBean = (errorAdapter.getItem(position) as HomeDataApi.HomeDataBean)
        val questionBean = QuestionDetailApi.QuestionDetailBean()
        questionBean.searchValue = homeDataBean.searchValue
        questionBean.createBy = homeDataBean.createBy
        questionBean.createTime = homeDataBean.createTime
        questionBean.updateBy = homeDataBean.updateBy
        questionBean.updateTime = homeDataBean.updateTime
        questionBean.remark = homeDataBean.remark
        questionBean.searchValue = homeDataBean.searchValue
        questionBean.id = homeDataBean.id
        questionBean.questionName = homeDataBean.questionName
        questionBean.questionImg = homeDataBean.questionImg
        questionBean.classifyId = homeDataBean.classifyId
        questionBean.state = homeDataBean.state
        questionBean.delFlag = homeDataBean.delFlag
        questionBean.userId = homeDataBean.userId
        questionBean.questionScore = homeDataBean.questionScore
        questionBean.itemCount = homeDataBean.itemCount
        // Shared with MineCollegeActivity, so it must be assigned before startActivity, and each
        // new tap replaces the previous question.
        ConstInfo.questionInfo = questionBean
        startActivity(Intent(this, QuestionActivity::class.java).apply {
            // The AnswerError ordinal selects wrong-answer mode, and its value follows the enum's
            // declaration order.
            putExtra("type", AnswerType.AnswerError.ordinal)
        })
    }
}
