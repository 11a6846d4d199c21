/*
 * Adapter for the home list of question sets. Each row shows the title, the creation date, the
 * question count, the collect count and an image from a HomeDataBean, and every field is read
 * through safe calls because items may be null.
 */
package com.dalderia.brush.ui.home.fragment.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalderia.brush.R
import com.dalderia.brush.app.AppAdapter
import com.dalderia.brush.http.api.HomeDataApi
import com.dalderia.brush.utils.ImageLoader

class HomeAdapter(context: Context) : AppAdapter<HomeDataApi.HomeDataBean?>(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return HomeViewHolder()
    }


    inner class HomeViewHolder :
        AppViewHolder(R.layout.item_home_layout) {

        /**
         * Each view is looked up lazily on the first bind and then cached for the life of the
         * holder.
         */
        val title by lazy {
            findViewById<TextView?>(R.id.home_title)
        }

        val time by lazy {
            findViewById<TextView?>(R.id.home_time)
        }

        val number by lazy {
            findViewById<TextView?>(R.id.home_number)
        }

        val college by lazy {
            findViewById<TextView?>(R.id.home_college)
        }

        val image by lazy {
            findViewById<ImageView?>(R.id.home_im)
        }

        override fun onBindView(position: Int) {
            val item = getItem(position)
            title?.text = item?.questionName
            // Show only the date part of the creation time
            item?.createTime?.let {
                time?.text = it.split(" ")[0]
            }
            number.let {
                // The count is placed inside the template, so an itemCount of 20 is shown as
                // "共20题".
                it?.text = "共${item?.itemCount}题"
            }
            college?.text = "${item?.collectCount}人收藏"
            // The image view is passed with !!, so the layout must contain home_im.
            ImageLoader.load(item?.questionImg, image!!)
        }

    }


}
