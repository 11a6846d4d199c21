/*
 * Shows the questions of one category in a list. initView finishes the screen when it has no
 * intent, sets the title from the "title" extra, and attaches the adapter and click listener to
 * the list. initData reads the "id" extra and requests that category's rows once through EasyHttp.
 * Both response paths show the empty image only when the adapter holds no items. Tapping a row
 * opens QuestionDetailActivity with that row's id.
 */
package com.dalderia.brush.ui.categorize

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
import com.dalderia.brush.http.api.CategorizeListApi
import com.dalderia.brush.http.api.HomeDataApi
import com.dalderia.brush.ui.answers.QuestionDetailActivity
import com.dalderia.brush.ui.home.fragment.adapter.HomeAdapter

/**
 * 功能: 题目分类详情页面
 */
class CategorizeDetailActivity : AppActivity(), BaseAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    private var listView: WrapRecyclerView? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * A value of -1 means no "id" extra was passed, and initData then stops before any request is
     * made.
     */
    private var classId = -1
    /**
     * This is created on first use in initView, with this activity as its context.
     */
    private val homeAdapter: HomeAdapter by lazy {
        HomeAdapter(this)
    }

    /**
     * The view is looked up lazily on first access, and the field stays null if the layout has no
     * view with this id.
     */
    private val emptyView: ImageView? by lazy {
        findViewById(R.id.empty_view)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cate_detail
    }

    override fun initView() {
        // With no intent there is no title or id to show, so the screen closes before any view is
        // looked up.
        if (intent == null) {
            finish();
            return
        }
        val title = intent.getStringExtra("title");
        titleBar?.title = title
        smartRefreshLayout = findViewById(R.id.rl_status_refresh);
        listView = findViewById(R.id.rv_status_list);


        smartRefreshLayout?.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh and load-more are both turned off, so the list loads only once, from
        // initData.
        smartRefreshLayout?.setEnableLoadMore(false);
        smartRefreshLayout?.setEnableRefresh(false);

        homeAdapter.setOnItemClickListener(this);
        listView?.layoutManager = LinearLayoutManager(this)
        listView?.adapter = homeAdapter

    }

    override fun initData() {
        classId = intent.getIntExtra("id", -1)
        // A missing "id" extra reads as -1, and then no request is sent.
        if (classId == -1) return;

        getData();
    }


    private fun getData() {
        EasyHttp.get(this)
            .api(CategorizeListApi(classId))
            .request(object : OnHttpListener<CategorizeListApi.CategorizeListBean> {
                override fun onSucceed(result: CategorizeListApi.CategorizeListBean) {
                    hideDialog();
                    // Data is replaced only when the server reports success. Null rows become an
                    // empty list, which clears the adapter.
                    if (result.isRequestSucceed()) {
                        homeAdapter.setData(result.rows ?: arrayListOf())
                    }
                    // This runs after setData. For example, a successful reply with no rows leaves
                    // itemCount at 0, so the image becomes VISIBLE.
                    emptyView?.visibility = if (homeAdapter.itemCount == 0) View.VISIBLE else View.GONE;

                    smartRefreshLayout?.finishRefresh();
                    smartRefreshLayout?.finishLoadMore();
                }

                override fun onFail(e: Exception?) {
                    hideDialog();
                    // On failure the list keeps what it already held, so the empty image shows
                    // only if it held nothing.
                    emptyView?.visibility = if (homeAdapter.itemCount == 0) View.VISIBLE else View.GONE;

                    smartRefreshLayout?.finishRefresh();
                    smartRefreshLayout?.finishLoadMore();
                }
            })

    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        val intent = Intent(this, QuestionDetailActivity::class.java)
        // The tapped position maps straight to an adapter item. Its id is passed under the same
        // "id" key this activity reads.
        val item: HomeDataApi.HomeDataBean? = homeAdapter.getItem(position)
        intent.putExtra("id", item!!.id)
        startActivity(intent)
    }
}
