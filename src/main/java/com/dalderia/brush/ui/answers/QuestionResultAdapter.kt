/*
 * Fills the answer-card grid. Each cell shows the question's 1-based number, and its background
 * and text colour are picked from the item's answerStatus.
 */
package com.dalderia.brush.ui.answers

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.dalderia.brush.R
import com.dalderia.brush.app.AppAdapter
import com.dalderia.brush.http.api.QuestionMockApi

class QuestionResultAdapter(context: Context) :
    AppAdapter<QuestionMockApi.ItemMockVoList>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return QuestionResultViewHolder()
    }

    inner class QuestionResultViewHolder : AppViewHolder {

        /**
         * The view is looked up once when the holder is created and reused on every rebind.
         */
        var numberTv: TextView? = findViewById(R.id.number_tv)

        constructor() : super(R.layout.item_result_layout)

        override fun onBindView(position: Int) {
            val item = getItem(position)
            // The number comes from the adapter position, so position 0 shows "1".
            numberTv?.text = "${position + 1}"
            // Every branch sets both the background and the text colour, so a recycled cell never
            // keeps its previous look. Any status other than 1 or 2, unanswered included, falls to
            // the else branch.
            when (item.answerStatus) {
                //做对了
                1 -> {
                    numberTv?.setBackgroundResource(R.drawable.bg_zq_radius)
                    numberTv?.setTextColor(Color.parseColor("#FFFFFF"))
                }

                //错了
                2 -> {
                    numberTv?.setBackgroundResource(R.drawable.bg_cuowu_radius)
                    numberTv?.setTextColor(Color.parseColor("#FFFFFF"))
                }

                //未做
                else -> {
                    numberTv?.setBackgroundResource(R.drawable.bg_wd_radius)
                    numberTv?.setTextColor(Color.parseColor("#181818"))
                }
            }
        }
    }

}
