/*
 * Shows each wrong-question entry as a row of item_error_layout. ErrorHolder looks up its views
 * once when it is created, and onBindView fills them from the item at the given position.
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

/**
 * description: 我的错题
 */
class ErrorAdapter(context: Context) : AppAdapter<HomeDataApi.HomeDataBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
       return ErrorHolder()
    }

    /**
     * onCreateViewHolder ignores viewType, so every row uses this one holder and layout.
     */
    inner class ErrorHolder : AppViewHolder(R.layout.item_error_layout){
        var button: ShapeTextView? = findViewById(R.id.home_button)
        var title: TextView? = findViewById(R.id.home_title)
        var time: TextView? = findViewById(R.id.home_time)
        var number: TextView? = findViewById(R.id.home_number)
        var image: ImageView? = findViewById(R.id.home_im)

        @SuppressLint("SetTextI18n")
        override fun onBindView(position: Int) {
            val item = getItem(position)
            // 题目名字
            title?.text = item?.questionName
            // 创建日期
            if (item?.createTime != null){
                // Keeps only the text before the first space, so a value of the form "day time"
                // shows just its first part. A value with no space is shown whole.
                time?.text = item.createTime!!.split(" ")[0]
            }
            number?.text = "错题${item?.errorCount}个"
            ImageLoader
                    .load(item?.questionImg,image!!)
        }
    }
}
