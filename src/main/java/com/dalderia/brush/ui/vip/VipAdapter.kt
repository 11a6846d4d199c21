/*
 * Binds plan beans to cards and keeps one selected index, which the activity reads before
 * ordering. setData resets that index to the first plan, or to -1 for a null or empty list, before
 * passing the list to the base adapter. setSelect moves the index and rebinds only the two rows it
 * affects. Each bind works out the highlighted look by comparing the row's position with
 * currentSelected.
 */
package com.dalderia.brush.ui.vip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dalderia.brush.R
import com.dalderia.brush.app.AppAdapter
import com.dalderia.brush.http.api.VipMealApi
import com.dalderia.brush.utils.PrecisionUtil

class VipAdapter(context: Context) : AppAdapter<VipMealApi.VipMealBean>(context) {

    /**
     * -1 means no plan is selected; any other value is a row position.
     */
    private var currentSelected: Int = -1

    fun getSelect(): Int {
        return currentSelected
    }

    fun setSelect(index: Int) {
        if (currentSelected == index) {
            return
        }
        // Both the old and the new position are rebound, so onBindView clears the old highlight
        // and draws the new one; moving from 0 to 2 refreshes only rows 0 and 2.
        val oldIndex = currentSelected
        currentSelected = index
        notifyItemChanged(oldIndex)
        notifyItemChanged(currentSelected)
    }

    override fun setData(data: MutableList<VipMealApi.VipMealBean>?) {
        // Three plans give a selection of 0, so the first card is highlighted without a tap; a
        // null or empty list gives -1.
        currentSelected = if (data.isNullOrEmpty()) {
            -1
        }else {
            0
        }
        super.setData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return VipViewHolder()
    }

    inner class VipViewHolder : AppViewHolder(R.layout.item_vip_meal) {
        val containerGroup by lazy {
            findViewById<LinearLayout>(R.id.container_group)
        }
        val mealName by lazy {
            findViewById<TextView>(R.id.meal_name)
        }
        val moneyTv by lazy {
            findViewById<TextView>(R.id.money_tv)
        }
        val unitTv by lazy {
            findViewById<TextView>(R.id.unit_tv)
        }
        val oldTv by lazy {
            findViewById<TextView>(R.id.old_price)
        }
        val sellIcon by lazy {
            findViewById<TextView>(R.id.sell_icon)
        }
        @SuppressLint("SetTextI18n")
        override fun onBindView(position: Int) {
            val item = getItem(position)
            mealName?.text = item?.memberTypeName
            // A null price is shown as "0".
            moneyTv?.text = PrecisionUtil.subZeroAndDot(item?.memberPrice?.toString() ?: "0")
            unitTv?.text = "元"
            oldTv?.text = "￥"+item?.memberScribePrice.toString().let {
                PrecisionUtil.subZeroAndDot(it)
            }
            // Assigning flags replaces all of the paint's existing flags, so anti-aliasing has to
            // be switched back on by the next line.
            oldTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
            oldTv?.paint?.isAntiAlias = true
            // The badge is tied to the first position, not to the selected card.
            sellIcon?.visibility = if (position == 0) View.VISIBLE else View.GONE

            // The money text and the badge are never given a selected state, so only these four
            // views change with the selection.
            containerGroup?.isSelected = currentSelected == position
            mealName?.isSelected = currentSelected == position
            unitTv?.isSelected = currentSelected == position
            oldTv?.isSelected = currentSelected == position
        }
    }
}
