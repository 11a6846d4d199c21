/*
 * Binds each tracked-question entry into `item_track_layout` rows. `onCreateViewHolder` returns a
 * `TackHolder` for every `viewType`. Each holder finds its views lazily, once per holder, and
 * `onBindView` fills them from `getItem(position)`.
 */
package com.dalderia.brush.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.hjq.shape.layout.ShapeLinearLayout
import com.dalderia.brush.R
import com.dalderia.brush.app.AppAdapter
import com.dalderia.brush.http.api.TrackListApi
import com.dalderia.brush.utils.ImageLoader

class TackAdapter(context : Context) : AppAdapter<TrackListApi.TrackListBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return TackHolder()
    }

    inner class TackHolder : AppViewHolder(R.layout.item_track_layout) {
        val near: ShapeLinearLayout? by lazy { findViewById(R.id.home_near) }
        val title: TextView? by lazy { findViewById(R.id.home_title) }
        val time: TextView? by lazy { findViewById(R.id.home_time) }
        val number: TextView? by lazy { findViewById(R.id.home_number) }
        val score: TextView? by lazy { findViewById(R.id.home_score) }
        val image: ImageView? by lazy { findViewById(R.id.home_im) }

        @SuppressLint("SetTextI18n")
        override fun onBindView(position: Int) {
            val item = getItem(position)
            title?.text = item?.questionName
            if (null != item && null != item.createTime)
                // Keeps only the text before the first space, so a value "A B" is shown as "A";
                // with no space the whole value is kept.
                time?.text = item.createTime!!.split(" ")[0]
            // The count is placed between the layout's fixed text around it.
            number?.text = "错题" + item?.problemErrorCount + "个"
            score?.text = "" + item?.lastMockScore + "分"
            // Only the row at position 0 shows the `home_near` block.
            near?.visibility = if (position == 0) View.VISIBLE else View.GONE
            // A score of exactly 0 hides the score; a null item or score compares unequal to 0 and
            // stays visible.
            score?.visibility = if (item?.lastMockScore == 0) View.GONE else View.VISIBLE
            ImageLoader.load(item?.questionImg, image!!)
        }
    }
}
