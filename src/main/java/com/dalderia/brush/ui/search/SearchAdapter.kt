/*
 * Binds question beans into search result rows: the adapter creates one holder type for every row,
 * and each holder lazily finds its text views and refills them on each bind. Option rows A to D
 * are hidden when their text is null or empty. A type badge is styled from the question's numeric
 * type code.
 */
package com.dalderia.brush.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalderia.brush.R
import com.dalderia.brush.app.AppAdapter
import com.dalderia.brush.http.api.QuestionListApi

class SearchAdapter(context : Context) : AppAdapter<QuestionListApi.QuestionListBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        // Every view type gets the same holder, so one row layout serves all question kinds.
        return SearchHolder()
    }

    inner class SearchHolder : AppViewHolder(R.layout.item_search_layout){
        /**
         * Lazy delegates cache each lookup on first access, so findViewById runs once per holder
         * rather than on every rebind.
         */
        val typeView by lazy {findViewById<TextView>(R.id.type_tv)}
        val titleView by lazy {findViewById<TextView>(R.id.title_view)}
        val answerA by lazy {findViewById<TextView>(R.id.answer_a)}
        val answerB by lazy {findViewById<TextView>(R.id.answer_b)}
        val answerC by lazy {findViewById<TextView>(R.id.answer_c)}
        val answerD by lazy {findViewById<TextView>(R.id.answer_d)}
        val answerChoose by lazy {findViewById<TextView>(R.id.answer_choose)}

        @SuppressLint("SetTextI18n")
        override fun onBindView(position: Int) {
            val item = getItem(position)
            titleView?.text = item?.questionName
            // If examineA() returns null, the template renders "A.null", but the visibility check
            // below hides that row.
            answerA?.text = "A.${item?.examineA()}"
            answerB?.text = "B.${item?.examineB()}"
            answerC?.text = "C.${item?.examineC()}"
            answerD?.text = "D.${item?.examineD()}"
            answerChoose?.text = item?.examineSolution()
            // Visibility is set both ways on every bind because holders are recycled; otherwise a
            // row hidden for one question would stay hidden for the next.
            answerA?.visibility = if (item?.examineA().isNullOrEmpty()) View.GONE else View.VISIBLE
            answerB?.visibility = if (item?.examineB().isNullOrEmpty()) View.GONE else View.VISIBLE
            answerC?.visibility = if (item?.examineC().isNullOrEmpty()) View.GONE else View.VISIBLE
            answerD?.visibility = if (item?.examineD().isNullOrEmpty()) View.GONE else View.VISIBLE
            // Type codes: 2 multiple choice, 3 true/false, 4 short answer; anything else shows as single choice
            when(item?.questionType){
                // Each branch sets text, background and colour together, so a recycled badge keeps
                // no styling from the previous item's type.
                2 ->{
                    typeView?.text = "多选题"
                    typeView?.setBackgroundResource(R.drawable.bg_search_duox_t)
                    typeView?.setTextColor(Color.parseColor("#15ED9E"))
                }
                3 ->{
                    typeView?.text = "判断题"
                    typeView?.setBackgroundResource(R.drawable.bg_search_pand_t)
                    typeView?.setTextColor(Color.parseColor("#0F8FFF"))
                }
                4 ->{
                    typeView?.text = "简答题"
                    typeView?.setBackgroundResource(R.drawable.bg_search_jiand_t)
                    typeView?.setTextColor(Color.parseColor("#FF750F"))
                }
                else ->{
                    typeView?.text = "单选题"
                    typeView?.setBackgroundResource(R.drawable.bg_search_dx_t)
                    typeView?.setTextColor(Color.parseColor("#F51F7F"))
                }
            }
        }
    }

}
