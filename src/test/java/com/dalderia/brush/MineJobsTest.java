/*
 * Exercises the mine tab and the screens reached from it under Robolectric: profile display,
 * editing name, avatar and WeChat binding, VIP plans, settings, password change, feedback, logging
 * out or removing the account, home's back handling, and the answer-settings and agreement pages.
 * Most tests start from home(phone), which yields a HomeActivity for a logged-in phone. They
 * switch to the third pager page through mineTab and check the screen each tap starts by reading
 * the intents that activity started. Timed behaviour such as click debouncing, countdowns and
 * delayed closing is driven by idling the main looper for set durations.
 */
package com.dalderia.brush;

import static com.dalderia.brush.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalderia.base.FragmentPagerAdapter;
import com.dalderia.brush.http.api.UserInfoApi;
import com.dalderia.brush.ui.answers.AnswersSetting;
import com.dalderia.brush.ui.home.HomeActivity;
import com.dalderia.brush.ui.login.LoginActivity;
import com.dalderia.brush.ui.mine.EditInfoActivity;
import com.dalderia.brush.ui.mine.MineCollegeActivity;
import com.dalderia.brush.ui.mine.MineErrorActivity;
import com.dalderia.brush.ui.mine.MineTrackActivity;
import com.dalderia.brush.ui.setting.ContactUsActivity;
import com.dalderia.brush.ui.setting.ModifyPasswordActivity;
import com.dalderia.brush.ui.setting.SettingActivity;
import com.dalderia.brush.ui.vip.VipActivity;
import com.dalderia.brush.ui.web.BrowserActivity;
import com.dalderia.brush.ui.web.PrivacyActivity;
import com.dalderia.brush.utils.ConstInfo;
import com.kongqw.wechathelper.WeChatClient;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntFunction;

/** Mine tab, edit info, VIP, settings, password, contact us, log out, home back, answer settings and agreements. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Test
    public void mineTabShowsUserAndOpensItsScreens() {
        // The default name is a fixed prefix plus the phone's last four digits, so 13900000701
        // shows as 用户0701.
        HomeActivity home = home("13900000701");
        View mine = mineTab(home);
        assertEquals("用户0701", text(mine, R.id.user_name));
        assertEquals("TEL:13900000701", text(mine, R.id.user_phone));
        // A user without membership sees the join prompt and the VIP button.
        assertEquals("开通会员享受特权", text(mine, R.id.vip_time));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.vip_button).getVisibility());
        // Each of the six rows, tapped in order, must start its matching screen.
        opens(home, mine::findViewById, new int[]{R.id.vip_button, R.id.mine_edit, R.id.mine_college,
                R.id.mine_error, R.id.mine_track, R.id.mine_setting}, VipActivity.class, EditInfoActivity.class,
                MineCollegeActivity.class, MineErrorActivity.class, MineTrackActivity.class, SettingActivity.class);

        // The service row opens a popup with the service ID; confirming copies only the ID,
        // without its label, to the clipboard and shows the copied toast.
        mine.findViewById(R.id.mine_service).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("客服微信号：service_0001", text(popup, R.id.tv_content));
        popup.findViewById(R.id.tv_confirm).performClick();
        ClipboardManager clipboard = home.getSystemService(ClipboardManager.class);
        assertEquals("service_0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shows(home, "已复制到粘贴板"));
    }

    @Test
    public void editInfoSavesNicknameAvatarAndBindsWechat() throws IOException {
        HomeActivity home = home("13900000702");
        View mine = mineTab(home);
        mine.findViewById(R.id.mine_edit).performClick();
        EditInfoActivity edit = open(home, EditInfoActivity.class);
        assertEquals("未绑定", text(edit, R.id.wechat_number));
        // A name made only of spaces is not taken: the name view still shows the default after the
        // input.
        input(edit.findViewById(R.id.nick_name_group), "   ");
        assertEquals("用户0702", text(edit, R.id.nick_name));
        input(edit.findViewById(R.id.nick_name_group), "刷题小将");
        // saved, fetched again, and the mine tab redrawn by the update_user_info event
        waitUntil(() -> "刷题小将".equals(text(mine, R.id.user_name)));

        // The mine tab's picture is not yet a bitmap, so its becoming one later shows the uploaded
        // image was loaded.
        assertFalse(((ImageView) mine.findViewById(R.id.user_head)).getDrawable() instanceof BitmapDrawable);
        edit.findViewById(R.id.head_group).performClick();
        // The list of ways puts the album first and the camera second.
        ViewGroup ways = ShadowDialog.getLatestDialog().findViewById(R.id.xpopup_list);
        assertEquals("拍照", ((TextView) ways.getChildAt(1)).getText().toString());
        // the picker drops a tap within 600 ms of the last one, and of the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ways.getChildAt(0).performClick(); // album
        // The picker's intent is kept so a result can be delivered for it by hand.
        Intent picker = shadowOf(edit).getNextStartedActivity();
        // Writes a real 8x8 PNG to the cache dir so the upload has a file to send; the path and
        // the compress path both point to it.
        File png = new File(edit.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setCompressPath(png.getPath());
        media.setMimeType("image/png");
        media.setWidth(8);
        media.setHeight(8);
        // Delivering RESULT_OK with the media list packed by the picker library's own helper is
        // what the screen reads as a chosen image.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // uploaded, saved with the name kept, and shown (the mine tab's picture comes from the URL)
        waitUntil(() -> String.valueOf(user().getMemberImg()).contains("/files/"));
        // Saving the avatar keeps the nickname set earlier.
        assertEquals("刷题小将", user().getNickName());
        waitUntil(() -> ((ImageView) mine.findViewById(R.id.user_head)).getDrawable() instanceof BitmapDrawable
                && ((ImageView) edit.findViewById(R.id.head_im)).getDrawable() instanceof BitmapDrawable);

        // openid is static, so it is saved and restored in finally to keep this fixed value from
        // reaching other tests.
        String openid = WeChatClient.openid;
        WeChatClient.openid = "wx-mine-0702";
        try {
            edit.findViewById(R.id.wechat_group).performClick();
            waitUntil(() -> "已绑定".equals(text(edit, R.id.wechat_number)) && "1".equals(user().getWxStatus()));
        } finally {
            WeChatClient.openid = openid;
        }
    }

    @Test
    public void vipListsPlansMovesChoiceAndPayment() {
        HomeActivity home = home("13900000703");
        mineTab(home).findViewById(R.id.vip_button).performClick();
        VipActivity vip = open(home, VipActivity.class);
        RecyclerView plans = vip.findViewById(R.id.vip_list);
        // The plans are loaded from the server; three rows are expected, the first selected at the
        // start.
        waitUntil(() -> plans.getChildCount() == 3);
        assertEquals("月度会员", text(plans.getChildAt(0), R.id.meal_name));
        assertTrue(plans.getChildAt(0).findViewById(R.id.container_group).isSelected());
        // Tapping the third row moves the selection to it and off the first.
        plans.getChildAt(2).performClick();
        waitUntil(() -> plans.getChildAt(2).findViewById(R.id.container_group).isSelected());
        assertFalse(plans.getChildAt(0).findViewById(R.id.container_group).isSelected());

        // The WeChat way is selected at the start, and tapping the other payment group moves the
        // selection to it.
        assertTrue(vip.findViewById(R.id.wx_pay_icon).isSelected());
        vip.findViewById(R.id.zfb_pay_group).performClick();
        assertTrue(vip.findViewById(R.id.zfb_pay_icon).isSelected());
        assertFalse(vip.findViewById(R.id.wx_pay_icon).isSelected());
        // plan and way chosen: submit passes its checks, and no payment call exists
        vip.findViewById(R.id.submit_button).performClick();
        assertFalse(shows(vip, "请先选择要开通的套餐"));
        assertNull(shadowOf(vip).getNextStartedActivity());

        // a rejected session leaves no plan to choose
        MMKV.defaultMMKV().encode("token", "expired");
        VipActivity empty = Robolectric.buildActivity(VipActivity.class).setup().get();
        empty.findViewById(R.id.submit_button).performClick();
        assertTrue(shows(empty, "请先选择要开通的套餐"));
    }

    @Test
    public void settingsRowsOpenTheirScreensOnceAndClearCache() throws IOException {
        HomeActivity home = home("13900000704");
        mineTab(home).findViewById(R.id.mine_setting).performClick();
        SettingActivity setting = open(home, SettingActivity.class);
        // The five rows map in order to their screens; agreement and privacy both open
        // BrowserActivity, and both pass the bundled privacy.html as the url extra.
        List<Intent> started = opens(setting, setting::findViewById, new int[]{R.id.sb_setting_account,
                R.id.sb_setting_password, R.id.sb_setting_agreement, R.id.sb_setting_privacy, R.id.sb_setting_about},
                EditInfoActivity.class, ModifyPasswordActivity.class, BrowserActivity.class,
                BrowserActivity.class, ContactUsActivity.class);
        assertEquals("file:///android_asset/privacy.html", started.get(2).getStringExtra("url"));
        assertEquals("file:///android_asset/privacy.html", started.get(3).getStringExtra("url"));
        // @SingleClick: a second tap on the same row within a second is dropped
        setting.findViewById(R.id.sb_setting_about).performClick();
        assertNull(shadowOf(setting).getNextStartedActivity());

        // A file put in the cache dir is deleted as soon as the cache row is tapped, while its
        // toast appears only after a second of looper time.
        File cached = new File(setting.getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        setting.findViewById(R.id.sb_setting_cache).performClick();
        assertFalse(cached.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(shows(setting, "缓存清理成功!"));
    }

    @Test
    public void changePasswordChecksThenAsksTheServer() {
        AppHarness.logIn("13800000000"); // the seeded account with a password; it is set back below
        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // Each case breaks one rule and gets its toast at once, with no wait: a space in the old
        // or the new password, an old password of five characters (outside 6 to 12), or a
        // confirmation that differs in its last character.
        password(screen, "abc 23456", "abc654321", "abc654321");
        assertTrue(shows(screen, "旧密码包含空格,请重新输入"));
        password(screen, "abc123456", "abc 54321", "abc 54321");
        assertTrue(shows(screen, "新密码包含空格,请重新输入"));
        password(screen, "abc12", "abc654321", "abc654321");
        assertTrue(shows(screen, "密码长度为6-12位"));
        password(screen, "abc123456", "abc654321", "abc654320");
        assertTrue(shows(screen, "两次输入的密码不一致"));
        // A well-formed request reaches the server; a wrong old password is refused there and the
        // screen stays open.
        password(screen, "wrong1234", "abc654321", "abc654321");
        waitUntil(() -> shows(screen, "原密码错误"));
        assertFalse(screen.isFinishing());
        // The right old password succeeds, and the screen finishes itself.
        password(screen, "abc123456", "abc654321", "abc654321");
        waitUntil(screen::isFinishing);

        // the server took it: the new one is now the old one
        ModifyPasswordActivity back = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        password(back, "abc654321", "abc123456", "abc123456");
        waitUntil(back::isFinishing);
    }

    @Test
    public void contactUsChecksThenSends() {
        AppHarness.logIn("13900000706");
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        View submit = screen.findViewById(R.id.submit_button);
        // The feedback text is checked before the email, and each missing field gives its own
        // toast.
        submit.performClick();
        assertTrue(shows(screen, "请输入您的问题与建议"));
        ((EditText) screen.findViewById(R.id.et_feedback)).setText("希望增加夜间模式");
        submit.performClick();
        assertTrue(shows(screen, "请输入您的QQ邮箱"));
        ((EditText) screen.findViewById(R.id.et_email)).setText("706@qq.com");
        submit.performClick();
        waitUntil(() -> shows(screen, "提交成功"));
        // The harness server's message list must hold the submitted text under content.
        assertTrue(AppHarness.SERVER.messages().stream()
                .anyMatch(m -> m.get("content").getAsString().equals("希望增加夜间模式")));
        // The screen closes itself on a delay after success, and 1.5 s of looper time is enough
        // for that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logOutAndRemoveAccountGoBackToLogin() {
        // Logging out and removing the account share leave; removal first needs its confirm dialog
        // accepted.
        leave("13900000707", setting -> setting.findViewById(R.id.sb_log_out).performClick());
        leave("13900000708", setting -> {
            setting.findViewById(R.id.sb_setting_account_remove).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        });
    }

    @Test
    public void homeBackHintsFirstAndLeavesOnSecondPress() {
        HomeActivity home = home("13900000709");
        // The first press only shows the exit hint; the press after 2000 ms does not finish home,
        // so the window for a second press is shorter than that.
        home.onBackPressed();
        assertTrue(shows(home, home.getString(R.string.home_exit_hint)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        home.onBackPressed(); // after the interval: a first press again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(home.isFinishing());
        // A second press 400 ms after a first one finishes home.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(home.isFinishing());
    }

    @Test
    public void answersSettingAndPrivacyPagesOpen() {
        // Built with no intent, the answer-settings screen shows its title.
        Activity answers = Robolectric.buildActivity(AnswersSetting.class).setup().get();
        assertTrue(shows(answers, "答题设置"));
        // '#' and '%' (a colour, a rate) reach the page as they are
        String[][] pages = {{"用户协议", "<p style=\"color:#333\">协议正文</p>"}, {"隐私政策", "<p>隐私正文 100%</p>"}};
        // The page HTML is read from ConstInfo, so it is set before either activity is built.
        ConstInfo.INSTANCE.setAgreementContent(pages[0][1]);
        ConstInfo.INSTANCE.setPrivacyContent(pages[1][1]);
        // type 1 gives the agreement page and type 2 the privacy page; pages[type - 1] picks the
        // expected title and HTML, so type 2 checks pages[1].
        for (int type = 1; type <= 2; type++) {
            Intent intent = new Intent().putExtra("type", type);
            PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            assertEquals(pages[type - 1][0], text(page, R.id.bar_title));
            // The HTML must reach the WebView through loadDataWithBaseURL unchanged.
            assertEquals(pages[type - 1][1], shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
        }
    }

    /** Opens settings from the mine tab and runs the action: the token goes, login opens, the rest close. */
    private static void leave(String phone, Consumer<SettingActivity> action) {
        HomeActivity home = home(phone);
        mineTab(home).findViewById(R.id.mine_setting).performClick();
        SettingActivity setting = open(home, SettingActivity.class);
        action.accept(setting);
        // The token is removed asynchronously, so the test waits for it before reading the started
        // intent.
        waitUntil(() -> MMKV.defaultMMKV().decodeString("token") == null);
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The cached user is cleared too, and both home and settings finish.
        assertNull(user());
        assertTrue(home.isFinishing() && setting.isFinishing());
    }

    /** Taps each view and checks the screen it starts (in order); gives the started intents. */
    private static List<Intent> opens(Activity from, IntFunction<View> view, int[] ids,
                                      Class<?>... screens) {
        // ids and screens line up by index, so screens needs at least as many entries as ids.
        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            view.apply(ids[i]).performClick();
            // Reads the queue of the given activity, so each tapped view must start its screen
            // from that activity.
            started.add(shadowOf(from).getNextStartedActivity());
            assertEquals(screens[i].getName(), started.get(i).getComponent().getClassName());
        }
        return started;
    }

    private static void password(Activity screen, String old, String newer, String again) {
        ((EditText) screen.findViewById(R.id.et_password_old)).setText(old);
        ((EditText) screen.findViewById(R.id.et_password_newer)).setText(newer);
        ((EditText) screen.findViewById(R.id.et_password_newer_again)).setText(again);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001)); // past @SingleClick's interval
        screen.findViewById(R.id.submit_button).performClick();
    }

    /** Taps the third navigation item; gives the mine tab's view. */
    private static View mineTab(HomeActivity home) {
        ((RecyclerView) home.findViewById(R.id.rv_home_navigation)).getChildAt(2).performClick();
        // Idling runs the posted page switch before the pager position is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        assertEquals(2, pager.getCurrentItem());
        // Takes the fragment at page 2 from the adapter and returns its view, which is null if
        // that fragment has no view.
        return ((FragmentPagerAdapter<?>) pager.getAdapter()).getItem(2).getView();
    }

    private static UserInfoApi.UserInfo user() {
        // Null once the user has logged out, as leave checks.
        return ConstInfo.INSTANCE.getUserInfo();
    }
}
