/*
 * Adapter for the category list: it inflates item_categorize_list for each row and shows that
 * item's classifyName. Items are the CategorizeItemBean entries held by the AppAdapter base.
 */
package com.dalderia.brush.ui.home.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.dalderia.brush.R
import com.dalderia.brush.app.AppAdapter
import com.dalderia.brush.http.api.CategorizeApi

class CategorizeAdapter(context: Context) : AppAdapter<CategorizeApi.CategorizeBean.CategorizeItemBean>(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategorizeViewHolder()


    inner class CategorizeViewHolder() : AppViewHolder(R.layout.item_categorize_list) {

        // The view is looked up once, when the holder is created, and reused on every bind.
        private var cateName: TextView? = findViewById(R.id.cate_name)


        override fun onBindView(position: Int) {
            val item = getItem(position)
            cateName?.text = item.classifyName
        }

    }

}
