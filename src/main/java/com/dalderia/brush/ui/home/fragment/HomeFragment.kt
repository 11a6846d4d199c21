/*
 * Runs the home screen: a greeting with avatar and nickname taken from ConstInfo.userInfo, and a
 * pull-to-refresh list filled by HomeDataApi. initView registers the fragment with EventBus and
 * wires views and listeners; initData then draws the profile and fetches the list; onDestroy
 * unregisters. An "update_user_info" event redraws the greeting. Every response, success or
 * failure, updates the empty image and ends the refresh and load-more animations.
 */
package com.dalderia.brush.ui.home.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.shape.layout.ShapeLinearLayout
import com.kongzue.dialogx.dialogs.PopTip
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalderia.base.BaseAdapter
import com.dalderia.base.widget.layout.WrapRecyclerView
import com.dalderia.brush.R
import com.dalderia.brush.app.AppFragment
import com.dalderia.brush.http.api.BaseEventMessage
import com.dalderia.brush.http.api.HomeDataApi
import com.dalderia.brush.http.model.HttpData
import com.dalderia.brush.ui.answers.QuestionDetailActivity
import com.dalderia.brush.ui.home.HomeActivity
import com.dalderia.brush.ui.home.fragment.adapter.HomeAdapter
import com.dalderia.brush.ui.search.SearchActivity
import com.dalderia.brush.utils.ConstInfo
import com.dalderia.brush.utils.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : AppFragment<HomeActivity>(), BaseAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    private var homeAdapter: HomeAdapter? = null
    /**
     * These lazy lookups resolve on first access, so they must not be read before the layout
     * exists.
     */
    private val listView by lazy { findViewById<WrapRecyclerView>(R.id.rv_status_list) }
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private val searchGroup by lazy { findViewById<ShapeLinearLayout>(R.id.home_search) }
    private val copyGroup by lazy { findViewById<LinearLayout>(R.id.copy_group) }
    private var userHead: ImageView? = null
    private val emptyView by lazy { findViewById<ImageView>(R.id.empty_view) }
    private var userName: TextView? = null

    companion object {
        fun newInstance() = HomeFragment()
    }
    override fun getLayoutId() = R.layout.fragment_home

    override fun initView() {
        // Paired with the unregister in onDestroy; while registered, onMessageEvent receives
        // posted BaseEventMessage events.
        EventBus.getDefault().register(this)
        homeAdapter = HomeAdapter(requireActivity())
        homeAdapter?.setOnItemClickListener(this)
        userHead = findViewById(R.id.user_head)

        smartRefreshLayout = findViewById(R.id.rl_status_refresh);
        smartRefreshLayout?.setOnRefreshLoadMoreListener(this);
        // Load-more is switched off, so pulling down to refresh is the only gesture that calls
        // getListData; onLoadMore runs only if this is enabled again.
        smartRefreshLayout?.setEnableLoadMore(false);
        userName = findViewById(R.id.user_name)
        listView?.layoutManager = LinearLayoutManager(requireActivity());
        listView?.adapter = homeAdapter
        searchGroup?.setOnClickListener { startActivity(SearchActivity::class.java)}
        copyGroup?.setOnClickListener {
            // Copies a fixed address and confirms with a short tip.
            ClipboardUtils.copyText("http://server.example/")
            PopTip.show("已复制到粘贴板")
        }
    }

    override fun initData() {
        getUserInfo()
        getListData()
    }


    @SuppressLint("SetTextI18n")
    private fun getUserInfo() {
        // Nothing is drawn when no user is cached, and the name keeps its layout text when
        // nickName is null; the !! on the views needs initView to have run first.
        if (ConstInfo.userInfo != null) {
            ImageLoader.load(ConstInfo.userInfo!!.memberImg, userHead!!)
            if (ConstInfo.userInfo!!.nickName != null) {
                userName!!.text = "你好，${ConstInfo.userInfo!!.nickName}"
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        val intent = Intent(requireActivity(), QuestionDetailActivity::class.java)
        // The !! below throws if the adapter is null or holds no item at this position.
        var item = homeAdapter?.getItem(position)
        intent.putExtra("id", item!!.id)
        startActivity(intent)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing first means the next response, taken by the append branch because isLoadMore is
        // false, fills an empty adapter: 10 returned items leave exactly 10 rows.
        this.homeAdapter?.clearData()
        getListData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getListData(true)
    }

    /**
     * As written, isLoadMore true replaces the adapter contents through setData, and false appends
     * through addData. The first load from initData appends to an adapter that starts empty.
     */
    private fun getListData(isLoadMore: Boolean = false) {
        EasyHttp.get(this)
            .api(HomeDataApi())
            .request(object : OnHttpListener<HttpData<MutableList<HomeDataApi.HomeDataBean>>> {
                override fun onSucceed(result: HttpData<MutableList<HomeDataApi.HomeDataBean>>) {
                    // The dialog is hidden on both success and failure.
                    hideDialog()
                    if (result.isRequestSucceed()) {
                        if (isLoadMore) {
                            homeAdapter?.setData(result.getData()?.toMutableList() ?: mutableListOf())
                        } else {
                            homeAdapter?.addData(result.getData()?.toMutableList() ?: mutableListOf())
                        }
                    }
                    // The empty image shows only when the adapter holds zero items; a null adapter
                    // gives a null count, which is not 0, so the image stays hidden.
                    emptyView?.visibility = if (homeAdapter?.itemCount == 0) View.VISIBLE else View.GONE
                    // Both animations are finished because this one callback serves both refresh
                    // and load-more.
                    smartRefreshLayout?.finishRefresh()
                    smartRefreshLayout?.finishLoadMore()
                }
                // A failed request keeps the current rows and only refreshes the empty image and
                // animations.
                override fun onFail(e: java.lang.Exception?) {
                    hideDialog()
                    emptyView?.visibility = if (homeAdapter?.itemCount == 0) View.VISIBLE else View.GONE
                    smartRefreshLayout?.finishRefresh()
                    smartRefreshLayout?.finishLoadMore()
                }
            })
    }

    /**
     * Delivered on the main thread, so getUserInfo can touch views; a null event or any other
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventMessage?) {
        if (event?.message == "update_user_info"){
            getUserInfo()
        }
    }

}
