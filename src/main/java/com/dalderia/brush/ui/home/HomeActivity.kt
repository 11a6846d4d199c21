/*
 * Hosts the main screen: a ViewPager with three fragments (home, categorize, mine) paired with a
 * RecyclerView bottom navigation. initView builds the three navigation items, and initData builds
 * the pager in the same order. initData then selects the tab named by the launching intent's
 * fragment class and, for a logged-in user, posts a home-visit record. The current page index is
 * saved and restored with instance state, and new intents re-select the tab. Back must be pressed
 * twice; the task then moves to the background, and all activities are finished 300 ms later.
 */
package com.dalderia.brush.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.kongzue.dialogx.dialogs.PopTip
import com.dalderia.base.FragmentPagerAdapter
import com.dalderia.brush.R
import com.dalderia.brush.adapter.NavigationAdapter
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.app.AppFragment
import com.dalderia.brush.http.api.UpTrackHomeApi
import com.dalderia.brush.http.model.HttpNoData
import com.dalderia.brush.manager.ActivityManager
import com.dalderia.brush.more.DoubleClickHelper
import com.dalderia.brush.ui.home.fragment.CategorizeFragment
import com.dalderia.brush.ui.home.fragment.HomeFragment
import com.dalderia.brush.ui.home.fragment.MineFragment
import com.dalderia.brush.utils.ConstInfo

/**
 * 功能: Home页面
 */

class HomeActivity : AppActivity(), NavigationAdapter.OnNavigationListener {

    companion object {
        private const val INTENT_KEY_IN_FRAGMENT_CLASS = "fragmentClass" // fragment操作，存进去时的key
        private const val INTENT_KEY_IN_FRAGMENT_INDEX = "fragmentIndex" // fragment操作，恢复时的key

        /**
         * This generates a Java overload without fragmentClass, which defaults to HomeFragment.
         */
        @JvmOverloads
        fun start(
            context: Context,
            fragmentClass: Class<out AppFragment<*>>? = HomeFragment::class.java
        ) {
            val intent = Intent(context, HomeActivity::class.java)
            // The class is stored as a Serializable extra, and onNewIntent maps it back to a page
            // index.
            intent.putExtra(INTENT_KEY_IN_FRAGMENT_CLASS, fragmentClass)
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val viewPager: ViewPager? by lazy {
        findViewById(R.id.vp_home_pager)
    }

    private val navigationView: RecyclerView? by lazy {
        findViewById(R.id.rv_home_navigation)
    }

    /**
     * This stays null until initData runs, and until then onNewIntent does nothing.
     */
    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null

    private var navigationAdapter: NavigationAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun initView() {
        // 初始化导航栏控件
        val navigationAdapter = NavigationAdapter(this)
        // The item order must match the fragment order in initData, because positions 0, 1 and 2
        // index both.
        navigationAdapter.addItem(
            NavigationAdapter.MenuItem(
                navigationAdapter.getString(R.string.home_nav_index),
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_home_selector
                )
            )
        )
        navigationAdapter.addItem(
            NavigationAdapter.MenuItem(
                navigationAdapter.getString(R.string.home_nav_found),
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_fl_selector
                )
            )
        )
        navigationAdapter.addItem(
            NavigationAdapter.MenuItem(
                navigationAdapter.getString(R.string.home_nav_me),
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_mine_selector
                )
            )
        )
        navigationAdapter.setOnNavigationListener(this)
        navigationView?.adapter = navigationAdapter
        // The adapter is kept in a field so switchFragment can move the highlight. The local val
        // shadows the field until this line.
        this.navigationAdapter = navigationAdapter
    }

    override fun initData() {
        // The order of addFragment sets the page indices: 0 is home, 1 is categorize and 2 is
        // mine.
        pagerAdapter = FragmentPagerAdapter<AppFragment<*>>(this).apply {
            addFragment(HomeFragment.newInstance())
        }.apply {
            addFragment(CategorizeFragment.newInstance())
        }.apply {
            addFragment(MineFragment.newInstance())
        }

        viewPager?.adapter = pagerAdapter

        // This reuses onNewIntent to open the requested tab. It must come after the pager adapter
        // is set, or the let block is skipped.
        onNewIntent(intent)
        sendTrack() // 发送访问
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewPager?.let {
            outState.putInt(
                INTENT_KEY_IN_FRAGMENT_INDEX,
                it.currentItem
            )
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getInt returns 0 when the key is absent, which selects the first tab.
        switchFragment(savedInstanceState.getInt(INTENT_KEY_IN_FRAGMENT_INDEX))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        pagerAdapter?.let {
            // The fragment class from the intent extra is turned into a page index, and
            // switchFragment ignores -1.
            switchFragment(it.getFragmentIndex(getSerializable(INTENT_KEY_IN_FRAGMENT_CLASS)))
        }
    }

    /**
     * 切换Fragment
     */
    private fun switchFragment(fragmentIndex: Int) {
        // -1 returns early, and the when block below also ignores any index outside 0..2, such as
        // 5.
        if (fragmentIndex == -1) return

        when (fragmentIndex) {
            0, 1, 2 -> {
                viewPager?.currentItem = fragmentIndex
                // A programmatic switch is not a tap, so the navigation highlight is set here
                // together with the page.
                navigationAdapter?.setSelectedPosition(fragmentIndex)
            }
        }
    }

    /**
     * [NavigationAdapter.OnNavigationListener]
     */
    override fun onNavigationItemSelected(position: Int): Boolean {
        // Returns true for the three tab positions and false for any other.
        when (position) {
            0, 1, 2 -> {
                viewPager?.currentItem = position
                return true
            }
        }
        return false
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().navigationBarColor(R.color.white)
    }

    override fun onBackPressed() {
        // The first press only shows the exit hint. Only a press that DoubleClickHelper counts as
        // a double click goes on.
        if (DoubleClickHelper.isOnDoubleClick().not()) {
            PopTip.show(R.string.home_exit_hint);
            return;
        }

        // 销毁掉所有的界面
        moveTaskToBack(false);
        postDelayed(
            Runnable {
                ActivityManager.getInstance().finishAllActivities();
            }, 300
        );

    }

    // 发送首页访问
    private fun sendTrack() {
        // The visit is recorded only for a logged-in user, and both the success and failure
        // callbacks ignore the outcome.
        if (ConstInfo.userInfo == null) return
        EasyHttp.post(this)
            .api(UpTrackHomeApi())
            .request(object : OnHttpListener<HttpNoData> {
                override fun onSucceed(result: HttpNoData) {

                }

                override fun onFail(e: Exception?) {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapters and the navigation listener are cleared so the views and adapter no longer
        // hold references back to this activity.
        viewPager?.adapter = null;
        navigationView?.adapter = null;
        navigationAdapter?.setOnNavigationListener(null)
    }
}
