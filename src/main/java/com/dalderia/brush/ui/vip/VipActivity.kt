/*
 * Shows the membership purchase screen: a horizontal list of plans loaded over HTTP, two payment
 * rows that act as a single choice, and the user's avatar and nickname taken from
 * ConstInfo.userInfo. initView wires the click handlers, fills the user header and preselects
 * WeChat Pay. initData then loads the plans into VipAdapter, whose selected index records which
 * plan is chosen. The submit button runs requestOrder, which checks that a plan and a payment
 * method are both set and shows a tip when either is missing.
 */
package com.dalderia.brush.ui.vip

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.shape.view.ShapeTextView
import com.kongzue.dialogx.dialogs.PopTip
import com.dalderia.base.BaseAdapter
import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.http.api.BaseEventMessage
import com.dalderia.brush.http.api.UserInfoApi
import com.dalderia.brush.http.api.VipMealApi
import com.dalderia.brush.http.model.HttpData
import com.dalderia.brush.http.model.QuestionListData
import com.dalderia.brush.utils.ConstInfo
import com.dalderia.brush.utils.ImageLoader
import org.greenrobot.eventbus.EventBus

/**
 * Acting as the adapter's item click listener sends plan taps to onItemClick, which passes the
 * selection to the adapter.
 */
class VipActivity : AppActivity(), BaseAdapter.OnItemClickListener {
    override fun getLayoutId(): Int = R.layout.activity_vip
    private val vipAdapter by lazy {
        VipAdapter(this)
    }
    private val vipListView by lazy {
        findViewById<RecyclerView>(R.id.vip_list)
    }
    private val wxPayGroup by lazy {
        findViewById<LinearLayout>(R.id.wx_pay_group)
    }
    private val zfbPayGroup by lazy {
        findViewById<LinearLayout>(R.id.zfb_pay_group)
    }
    private val wxPayCheck by lazy {
        findViewById<ImageView>(R.id.wx_pay_icon)
    }
    private val zfbPayCheck by lazy {
        findViewById<ImageView>(R.id.zfb_pay_icon)
    }

    private val userHead by lazy {
        findViewById<ImageView>(R.id.user_head)
    }

    private val userName by lazy {
        findViewById<TextView>(R.id.user_name)
    }

    private val submitButton by lazy {
        findViewById<ShapeTextView>(R.id.submit_button)
    }
    /**
     * 0 means nothing chosen, 1 is WeChat Pay, 2 is Alipay; requestOrder
     * treats any value below 1 as no method chosen.
     */
    private var payType = 1 // 0 相当于 未选中 1- wx 2- zfb

    override fun initView() {
        vipAdapter.setOnItemClickListener(this)
        // Plan cards scroll sideways in a single row.
        vipListView?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        vipListView?.adapter = vipAdapter

        // Each payment row selects its own check icon and clears the other one, so exactly one
        // icon is selected and payType always matches it.
        wxPayGroup?.setOnClickListener {
            zfbPayCheck?.isSelected = false
            wxPayCheck?.isSelected = true
            payType = 1
        }
        zfbPayGroup?.setOnClickListener {
            wxPayCheck?.isSelected = false
            zfbPayCheck?.isSelected = true
            payType = 2
        }
        submitButton?.setOnClickListener {
            requestOrder()
        }
        // The header is filled only when a cached user exists; otherwise the avatar and name keep
        // their layout defaults.
        loadUserInfo()
        // This gives the same state as tapping the WeChat row, so a payment method is already
        // chosen before the user taps anything.
        zfbPayCheck?.isSelected = false
        wxPayCheck?.isSelected = true
        payType = 1
    }

    override fun initData() {
        EasyHttp.get(this).api(VipMealApi())
                .request(object : OnHttpListener<QuestionListData<VipMealApi.VipMealBean>> {
                    override fun onSucceed(result: QuestionListData<VipMealApi.VipMealBean>) {
                        // On a failed flag or failed request the list stays empty and the adapter
                        // selection remains -1; a failed request shows a tip.
                        if (result.isRequestSucceed()) {
                            vipAdapter.setData(result.items?.toMutableList())
                        }
                    }

                    override fun onFail(e: java.lang.Exception?) {
                        PopTip.show("套餐加载失败")
                    }

                })
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        // A tap on the card that is already selected is ignored by setSelect; any other tap
        // redraws only the old and the new card.
        vipAdapter.setSelect(position)
    }

    private fun requestOrder() {
        // The selection is -1 only while the list is null or empty, because setData selects index
        // 0 whenever plans arrive.
        if (vipAdapter.getSelect() == -1) {
            PopTip.show("请先选择要开通的套餐")
            return
        }
        if (payType < 1) {
            PopTip.show("请先选择支付方式")
            return
        }
    }

    private fun loadUserInfo() {
        if (ConstInfo.userInfo != null) {
            // The !! calls assume the layout contains user_head and user_name; if either is
            // missing, this throws.
            ImageLoader.load(
                    ConstInfo.userInfo!!.memberImg, userHead!!
            )
            userName!!.text = ConstInfo.userInfo!!.nickName
        }
    }

    private fun getUserInfo() {
        EasyHttp.get(this).api(UserInfoApi())
                .request(object : OnHttpListener<HttpData<UserInfoApi.UserInfo>> {
                    override fun onSucceed(result: HttpData<UserInfoApi.UserInfo>) {
                        ConstInfo.userInfo = result.data
                        EventBus.getDefault().post(BaseEventMessage("update_user_info"))
                        hideDialog()
                        finish()
                    }
                    override fun onFail(e: java.lang.Exception?) {
                        hideDialog()
                    }

                })
    }
}
