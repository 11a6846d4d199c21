/*
 * Lets the user search questions by keyword and keeps a history of past keywords. initData loads
 * the saved history from MMKV into labels and shows it as tappable labels. initView wires up the
 * keyboard search action, the label taps and the clear-history dialog. Every search goes through
 * search(), which updates and saves the history, hides the history panel, then fills the adapter
 * from SearchApi. Clearing the text field brings the history back, and tapping a result opens its
 * detail screen.
 */
package com.dalderia.brush.ui.search

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.stacklabelview.StackLabel
import com.tencent.mmkv.MMKV
import com.dalderia.base.BaseAdapter
import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.http.api.QuestionListApi
import com.dalderia.brush.http.api.SearchApi
import com.dalderia.brush.http.model.HttpData
import com.dalderia.brush.ui.answers.QuestionDetailActivity

class SearchActivity:AppActivity(), BaseAdapter.OnItemClickListener{
    private val cancelButton by lazy { findViewById<TextView?>(R.id.cancel_button) }
    private val adapter by lazy { SearchAdapter(this) }
    private val listView by lazy { findViewById<RecyclerView?>(R.id.search_list) }
    private val searchEditView by lazy { findViewById<EditText?>(R.id.search_edit)}
    private val historyGroup by lazy { findViewById<LinearLayoutCompat?>(R.id.info_group)}
    private val historyDelete by lazy { findViewById<ImageView?>(R.id.delete_im)}
    private val stackLabelView by lazy { findViewById<StackLabel?>(R.id.stackLabelView)}
    private val emptyView by lazy { findViewById<ImageView?>(R.id.empty_view)}
    /**
     * Search history in display order, newest first. It is the list handed to stackLabelView, so
     * the label view and MMKV are refreshed after each change to it.
     */
    private var labels = mutableListOf<String>()
    override fun getLayoutId(): Int {
        return R.layout.activity_search_layout
    }

    override fun initView() {
        cancelButton?.setOnClickListener {
            finish()
        }
        adapter.setOnItemClickListener(this)
        listView?.layoutManager = LinearLayoutManager(this)
        listView?.adapter = adapter

        searchEditView?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only an emptied field does anything here: results are cleared and the history
                // panel shows again if it has entries. Typing does not trigger a search.
                if (s?.toString().isNullOrEmpty()){
                    adapter.clearData()
                    historyGroup?.visibility = if (labels.size > 0) View.VISIBLE else View.GONE
                    // The empty image shows only when there are neither results nor history. Since
                    // clearData just ran, this in effect depends on labels alone.
                    emptyView?.visibility = if (adapter.itemCount == 0 && labels.isEmpty()) View.VISIBLE else View.GONE
                }
            }

        })

        searchEditView?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                // A blank field is ignored, so pressing search on it neither hides the keyboard
                // nor touches the history.
                if (searchEditView?.text?.toString().isNullOrEmpty()) return@setOnEditorActionListener false
                hideKeyboard(searchEditView)
                search(searchEditView?.text?.toString())
            }
            return@setOnEditorActionListener false
        }

        // Tapping a history label puts it in the field and searches it, which also moves that
        // label to the front of the history.
        stackLabelView?.setOnLabelClickListener { _, _, label ->
            searchEditView?.setText(label)
            hideKeyboard(searchEditView)
            search(label)
        }
        historyDelete?.setOnClickListener {
            MessageDialog.show("提示","是否清空搜索记录?","确定","取消")
                .setOkButton { baseDialog, v ->
                    labels.clear()
                    // Removes the saved key as well as clearing the in-memory list, so the history
                    // stays empty after the screen is reopened.
                    MMKV.defaultMMKV().remove("search_history")
                    stackLabelView?.labels = labels
                    historyGroup?.visibility = if (labels.size > 0) View.VISIBLE else View.GONE
                    return@setOkButton false
                }
                .setCancelButton { _, _ -> false }
        }
    }

    override fun initData() {
        // Falls back to an empty list when nothing has been saved yet, so labels is never null.
        labels = MMKV.defaultMMKV().decodeStringSet("search_history")
            ?.toMutableList() ?: mutableListOf()
        stackLabelView?.labels = labels
        historyGroup?.visibility = if (labels.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * Null or empty keys return at once. Otherwise the keyword moves to the front of the history,
     * for example [a, b] then search b gives [b, a].
     */
    private fun search(key:String?){
        if (key.isNullOrEmpty()) return
        if (labels.contains(key)){
            labels.remove(key)
        }
        labels.add(0,key)
        // Saved as a set, so entries are unique. Order is kept only in labels during this session.
        MMKV.defaultMMKV().encode("search_history", labels.toSet())
        stackLabelView?.labels = labels
        // History is hidden before the request so results take its place.
        historyGroup?.visibility = View.GONE
        showDialog()
        EasyHttp.get(this)
            .api(SearchApi(key))
            .request(object : OnHttpListener<HttpData<List<QuestionListApi.QuestionListBean>>>{
                override fun onSucceed(result: HttpData<List<QuestionListApi.QuestionListBean>>) {
                    hideDialog()
                    // A response that reaches onSucceed but fails isRequestSucceed leaves the
                    // previous results in the adapter.
                    if (result.isRequestSucceed()) {
                        val list = result.data?.toMutableList() ?: mutableListOf()
                        adapter.setData(list)
                    }
                    // The empty image follows the adapter after both success and failure, so it
                    // also shows when the request fails with no earlier results.
                    emptyView?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }

                override fun onFail(e: Exception?) {
                    hideDialog()
                    emptyView?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }

            })
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        val intent = Intent(this, QuestionDetailActivity::class.java)
        // Assumes every adapter item is a QuestionListBean. Its problemId is passed to the detail
        // screen under the "id" key.
        val bean = adapter.getItem(position) as QuestionListApi.QuestionListBean
        intent.putExtra("id", bean.problemId)
        startActivity(intent)
    }
}
