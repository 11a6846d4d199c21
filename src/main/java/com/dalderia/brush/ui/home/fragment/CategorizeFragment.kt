/*
 * Shows a two-level category browser: the request in initData loads a category tree, the children
 * of its first top-level entry become the tab names, and the first tab's own children fill the
 * vertical list. The whole tree is kept in infoData, which the response callback writes and the
 * tab click handler reads, so switching tabs needs no new request. Tapping a list row opens the
 * detail screen for that row, and the search bar opens the search screen.
 */
package com.dalderia.brush.ui.home.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.shape.layout.ShapeLinearLayout
import com.dalderia.base.BaseAdapter
import com.dalderia.brush.R
import com.dalderia.brush.app.AppFragment
import com.dalderia.brush.http.api.CategorizeApi
import com.dalderia.brush.http.model.HttpData
import com.dalderia.brush.ui.categorize.CategorizeDetailActivity
import com.dalderia.brush.ui.home.HomeActivity
import com.dalderia.brush.ui.home.fragment.adapter.CategorizeAdapter
import com.dalderia.brush.ui.home.fragment.adapter.CategorizeTabAdapter
import com.dalderia.brush.ui.search.SearchActivity

class CategorizeFragment : AppFragment<HomeActivity>(),BaseAdapter.OnItemClickListener {
    private val categorizeAdapter by lazy { CategorizeAdapter(requireActivity())}
    /**
     * Starts empty and is replaced only by a successful response; the tab handler indexes into it,
     * which matches the tabs because both come from the same tree.
     */
    private  var infoData: MutableList<CategorizeApi.CategorizeBean> = mutableListOf()
    private var tabList: RecyclerView? = null
    private var listView: RecyclerView? = null
    private var searchGroup: ShapeLinearLayout? = null
    private val tabAdapter by lazy { CategorizeTabAdapter(requireActivity()) }

    companion object {
        fun newInstance() = CategorizeFragment()
    }

    override fun getLayoutId() = R.layout.fragment_categorize

    override fun initView() {
        categorizeAdapter.setOnItemClickListener(this)
        tabList = findViewById(R.id.tab_list)
        searchGroup = findViewById(R.id.cate_search)

        listView = findViewById(R.id.list_view)
        listView?.layoutManager = LinearLayoutManager(context)
        listView?.adapter = categorizeAdapter

        searchGroup?.setOnClickListener { startActivity(SearchActivity::class.java) }

        tabAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                // The tab position indexes infoData[0].children, the list the tab names were built
                // from in the same order, so tapping the third tab (position 2) shows
                // infoData[0].children[2].children.
                tabAdapter.selectPosition = position
                categorizeAdapter.setData(infoData[0].children[position].children)
            }
        })
        tabList?.adapter = tabAdapter
    }

    override fun initData() {
        EasyHttp.get(this).api(CategorizeApi()).request(object :OnHttpListener<HttpData<MutableList<CategorizeApi.CategorizeBean>>> {
            override fun onSucceed(result: HttpData<MutableList<CategorizeApi.CategorizeBean>>) {
                if (result.isRequestSucceed()){
                    // A null data field becomes an empty list; an empty list or a first entry
                    // without children leaves the tabs and the list empty.
                    infoData = result.getData()?.toMutableList() ?: mutableListOf()
                    var nameList:MutableList<String?>  = mutableListOf()
                    // Tab labels keep the order of the children; a null classifyName is still
                    // added, so each tab position lines up with its child.
                    for (item in infoData.firstOrNull()?.children.orEmpty()) {
                        nameList.add(item.classifyName)
                    }
                    tabAdapter.setData(nameList)
                    // The list starts on the first tab's children, and null is passed when any
                    // level of that path is missing.
                    categorizeAdapter.setData(infoData.firstOrNull()?.children?.firstOrNull()?.children)
                }
            }

            // Failures are ignored, so the tabs and list keep whatever they last showed.
            override fun onFail(e: java.lang.Exception?) {
            }
        })
    }

    /**
     * Handles rows of the list only, since the tabs have their own listener; it sends the row's id
     * and classifyName as the "id" and "title" extras.
     */
    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        val intent = Intent(requireActivity(), CategorizeDetailActivity::class.java)
        intent.putExtra("id", categorizeAdapter.getItem(position).id)
        intent.putExtra("title", categorizeAdapter.getItem(position).classifyName)
        startActivity(intent)
    }

}
