/*
 * Shows the cached user's profile and membership state, and turns each menu row into a link to its
 * own screen or, for the service row, a confirm popup that copies a contact id to the clipboard.
 * Views are found and click listeners set in initView, and getUserInfo then fills them from
 * ConstInfo.userInfo, so it needs initView to have run first. The fragment is registered on the
 * default EventBus from initView until onDestroy. While it is registered, an "update_user_info"
 * message delivered on the main thread makes it read ConstInfo.userInfo again and refresh the same
 * views.
 */
package com.dalderia.brush.ui.home.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.hjq.shape.view.ShapeTextView
import com.kongzue.dialogx.dialogs.PopTip
import com.lxj.xpopup.XPopup
import com.dalderia.brush.R
import com.dalderia.brush.app.AppFragment
import com.dalderia.brush.http.api.BaseEventMessage
import com.dalderia.brush.ui.home.HomeActivity
import com.dalderia.brush.ui.mine.EditInfoActivity
import com.dalderia.brush.ui.mine.MineCollegeActivity
import com.dalderia.brush.ui.mine.MineErrorActivity
import com.dalderia.brush.ui.mine.MineTrackActivity
import com.dalderia.brush.ui.setting.SettingActivity
import com.dalderia.brush.ui.vip.VipActivity
import com.dalderia.brush.utils.ConstInfo
import com.dalderia.brush.utils.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : AppFragment<HomeActivity?>() {


    /**
     * getUserInfo sets these two from the membership flag: the text shows either the expiry date
     * or an upgrade hint, and the button is shown only to non-members.
     */
    private var vipTimeView: TextView? = null
    private var vipButton: ShapeTextView? = null

    private var mineSetting: LinearLayout? = null
    private var mineService: LinearLayout? = null
    private var mineEdit: LinearLayout? = null
    private var mineCollege: LinearLayout? = null
    private var mineTack: LinearLayout? = null
    private var mineError: LinearLayout? = null

    private var userHead: ImageView? = null
    private var userName: TextView? = null
    private var userPhone: TextView? = null


    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initView() {
        // Registering is what lets onMessageEvent receive events, and onDestroy undoes it.
        EventBus.getDefault().register(this)
        vipTimeView = findViewById(R.id.vip_time)
        vipButton = findViewById(R.id.vip_button)
        mineSetting = findViewById(R.id.mine_setting)
        mineService = findViewById(R.id.mine_service)
        mineEdit = findViewById(R.id.mine_edit)
        mineCollege = findViewById(R.id.mine_college)
        mineTack = findViewById(R.id.mine_track)
        mineError = findViewById(R.id.mine_error)
        userHead = findViewById(R.id.user_head)
        userName = findViewById(R.id.user_name)
        userPhone = findViewById(R.id.user_phone)

        // Each row opens its screen through the base class's startActivity, which takes a Class.
        // The service row instead opens the popup from showService.
        mineSetting?.setOnClickListener { startActivity(SettingActivity::class.java) }
        mineEdit?.setOnClickListener { startActivity(EditInfoActivity::class.java) }
        mineCollege?.setOnClickListener { startActivity(MineCollegeActivity::class.java) }
        mineError?.setOnClickListener { startActivity(MineErrorActivity::class.java) }
        mineTack?.setOnClickListener { startActivity(MineTrackActivity::class.java) }
        mineService?.setOnClickListener { showService() }
        vipButton?.setOnClickListener { startActivity(VipActivity::class.java) }
    }

    override fun initData() {
        getUserInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun getUserInfo() {
        // With no cached user nothing is written, so the views keep whatever they already show.
        if (ConstInfo.userInfo != null) {
            // The !! here fails if initView has not yet bound userHead and userName.
            ImageLoader.load(ConstInfo.userInfo!!.memberImg, userHead!!)
            userName!!.text = ConstInfo.userInfo!!.nickName
            // The phone is written only when one is present, so a null phone leaves the earlier
            // text in place.
            if (ConstInfo.userInfo!!.memberPhone != null) {
                userPhone!!.text = "TEL:" + ConstInfo.userInfo!!.memberPhone
            }
            // Members see the expiry date (date part only), others see the upgrade hint
            vipTimeView?.text = if (ConstInfo.userInfo!!.isVip == 1) ConstInfo.userInfo!!.vipExpireTime?.let {
                "会员到期时间:" + it.split(" ")[0]
            } else "开通会员享受特权"
            vipButton?.let { it.text = "立即开通" }
            // Only isVip == 1 hides the button. Any other value, such as 0, shows it, which
            // matches the hint text chosen above.
            vipButton?.visibility = if (ConstInfo.userInfo!!.isVip == 1) View.GONE else View.VISIBLE
        }
    }

    private fun showService() {
        // The lambda runs when the confirm button is pressed. It copies the same id shown in the
        // message and then confirms the copy with a short PopTip.
        XPopup.Builder(requireActivity())
            .asConfirm("客服", "客服微信号：service_0001", "取消", "复制微信号", {
                ClipboardUtils.copyText("service_0001")
                PopTip.show("已复制到粘贴板")
            }, null, true).show()
    }


    override fun onDestroy() {
        // Unregistering here matches the register in initView, so a destroyed fragment no longer
        // receives update events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventMessage?) {
        // The safe call makes a null event a no-op, and any other message text is ignored.
        if (event?.message == "update_user_info") getUserInfo()
    }

}
