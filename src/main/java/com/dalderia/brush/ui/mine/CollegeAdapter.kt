/*
 * Fills rows of item_college_layout from HomeDataBean items, showing the question name, the date
 * part of the creation time, the collect count and the image for each question.
 */
package com.dalderia.brush.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.hjq.shape.view.ShapeTextView
import com.dalderia.brush.R
import com.dalderia.brush.app.AppAdapter
import com.dalderia.brush.http.api.HomeDataApi
import com.dalderia.brush.utils.ImageLoader

class CollegeAdapter(context : Context) : AppAdapter<HomeDataApi.HomeDataBean>(context){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return CollegeHolder()
    }

    inner class CollegeHolder : AppViewHolder(R.layout.item_college_layout){
        var button : ShapeTextView? = findViewById<ShapeTextView>(R.id.home_button)
        var title : TextView? = findViewById<TextView>(R.id.home_title)
        var time : TextView? = findViewById<TextView>(R.id.home_time)
        var number : TextView? = findViewById<TextView>(R.id.home_number)
        var image : ImageView? = findViewById<ImageView>(R.id.home_im)

        @SuppressLint("SetTextI18n")
        override fun onBindView(position: Int) {
            val item = getItem(position)
            title?.text = item?.questionName
            if(item?.createTime != null){
                // Only the text before the first space is kept, so "A B" shows as "A". A value
                // with no space is shown whole. When createTime is null, this view is not set.
                time?.text = item.createTime?.split(" ")?.get(0)
            }
            // String concatenation turns a null collectCount, or a null item, into the text "null"
            // inside this label.
            number?.text = "收藏"+item?.collectCount + "道题"
            val url = item?.questionImg
            ImageLoader.load(url,image!!)
        }

    }
}
