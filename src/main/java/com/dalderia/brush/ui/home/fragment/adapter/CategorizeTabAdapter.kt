/*
 * Adapter for a row of string tabs that tracks one selected position. The selected row gets the
 * selected state on its title and a visible underline, and every other row hides the line.
 * Changing selectPosition redraws only the two rows involved instead of the whole list.
 */
package com.dalderia.brush.ui.home.fragment.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hjq.shape.view.ShapeTextView
import com.dalderia.brush.R
import com.dalderia.brush.app.AppAdapter

class CategorizeTabAdapter(context: Context) : AppAdapter<String?>(context) {


    // Refreshes both the previously selected tab and the new one
    var selectPosition: Int = 0
        set(value) {
            // Setting the same value does nothing. Since the field starts at 0, the first tab
            // counts as selected at first. For example, going from 0 to 3 refreshes rows 0 and 3
            // only.
            if (value == field) return
            val oldSelect = field
            field = value
            notifyItemChanged(oldSelect)
            notifyItemChanged(value)
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return CategorizeTabHolder()
    }


    inner class CategorizeTabHolder() : AppViewHolder(R.layout.item_categorize_tab) {

        var titleView: ShapeTextView? = findViewById<ShapeTextView>(R.id.tab_title)
        var lineView: View? = findViewById<View>(R.id.line_view)

        override fun onBindView(position: Int) {
            titleView?.text = getItem(position)
            // Both lines compare against selectPosition on every bind, so a recycled holder never
            // keeps the look of the row it showed before.
            titleView?.isSelected = position == selectPosition
            lineView?.visibility = if (position != selectPosition) View.GONE else View.VISIBLE
        }
    }

}
