/*
 * Lists the user's tracked questions in a refreshable list with an empty-state image. `initView`
 * wires `TackAdapter` and the `SmartRefreshLayout`, then `initData` fetches `TrackListApi` and
 * hands the returned list to the adapter. Pull-to-refresh clears the adapter and fetches again.
 * Tapping a row opens `QuestionDetailActivity` for that row's `problemId`.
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
import com.dalderia.brush.http.api.TrackListApi
import com.dalderia.brush.http.model.HttpData
import com.dalderia.brush.ui.answers.QuestionDetailActivity

class MineTrackActivity : AppActivity(), BaseAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    private val tackAdapter: TackAdapter by lazy { TackAdapter(this) }
    private var listView: WrapRecyclerView? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Looked up lazily on first access, after the layout from `getLayoutId` is in place, and read
     * again on each response.
     */
    private val emptyView: ImageView? by lazy { findViewById(R.id.empty_view) }

    override fun initView() {
        tackAdapter.setOnItemClickListener(this)
        listView = findViewById(R.id.rv_status_list)
        smartRefreshLayout = findViewById(R.id.rl_status_refresh)
        smartRefreshLayout?.setOnRefreshLoadMoreListener(this)
        // Only pull-to-refresh is active; one request returns the whole list, so no paging gesture
        // is offered.
        smartRefreshLayout?.setEnableLoadMore(false)
        listView?.layoutManager = LinearLayoutManager(this)
        listView?.adapter = tackAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_tack
    }

    override fun initData() {
        getListData()
    }

    private fun getListData() {
        EasyHttp.get(this)
            .api(TrackListApi())
            .request(object : OnHttpListener<HttpData<List<TrackListApi.TrackListBean>>> {
                override fun onSucceed(result: HttpData<List<TrackListApi.TrackListBean>>) {
                    hideDialog()
                    // A response whose `isRequestSucceed` is false leaves the adapter untouched,
                    // while succeeded-but-null data becomes an empty list so the empty image
                    // shows.
                    if (result.isRequestSucceed) tackAdapter.setData(result.data?.toMutableList() ?: mutableListOf())
                    // Visibility follows the adapter count rather than the response, so earlier
                    // rows kept after an unsuccessful response keep the image hidden.
                    emptyView?.visibility = if (tackAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    // Both indicators are finished because the same callback serves the first load
                    // and a refresh.
                    smartRefreshLayout?.finishRefresh()
                    smartRefreshLayout?.finishLoadMore()
                }

                override fun onFail(e: Exception?) {
                    hideDialog()
                    // Items already in the adapter stay on failure; after a refresh cleared them,
                    // the empty image appears instead.
                    emptyView?.visibility = if (tackAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    smartRefreshLayout?.finishRefresh()
                    smartRefreshLayout?.finishLoadMore()
                }
            })
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        val intent = Intent(this, QuestionDetailActivity::class.java)
        // The clicked position indexes the adapter's current list, and its `problemId` is sent
        // under the "id" extra.
        intent.putExtra("id", tackAdapter.getItem(position)!!.problemId)
        startActivity(intent)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing first means a failed refresh ends with an empty list rather than stale rows.
        tackAdapter.clearData()
        getListData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

}
