/*
 * Drives the login flows end to end under Robolectric: the splash with its privacy popup, a stored
 * or refused token, code login through the verify screen, password login, and WeChat login with
 * phone binding. Each test builds activities directly and clicks their views. It follows
 * navigation by taking intents from the application's started-activity queue through nextStarted
 * and waitForStart. Results are checked against stored MMKV values (first_start, token), the user
 * held in ConstInfo.INSTANCE, what shows reports on screen, and codes recorded by the harness
 * SERVER. WeChatClient.openid is a static field shared across tests, so it is read at construction
 * and put back after each test.
 */
package com.dalderia.brush;

import static com.dalderia.brush.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalderia.brush.http.api.UserInfoApi;
import com.dalderia.brush.ui.home.HomeActivity;
import com.dalderia.brush.ui.login.CodeLoginActivity;
import com.dalderia.brush.ui.login.LoginActivity;
import com.dalderia.brush.ui.login.PasswordLoginActivity;
import com.dalderia.brush.ui.login.VerifyCodeActivity;
import com.dalderia.brush.ui.splash.SplashActivity;
import com.dalderia.brush.ui.web.BrowserActivity;
import com.dalderia.brush.utils.ConstInfo;
import com.kongqw.wechathelper.WeChatClient;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Start with a stored or rejected token and the privacy popup's links, code login, password login, WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Captured per test, since JUnit builds a fresh instance for each test method, so the value
     * seen before the test runs is the one restoreWeChatAccount puts back.
     */
    private final String wxOpenid = WeChatClient.openid;

    /**
     * Runs after every test, failing ones included, so a test that sets its own openid cannot leak
     * it into later tests that read the static field.
     */
    @After
    public void restoreWeChatAccount() {
        WeChatClient.openid = wxOpenid;
    }

    @Test
    public void privacyPopupCancelClosesAndItsLinksOpenTheAssetPage() {
        // The privacy dialog is already up once setup() has run the lifecycle on a first start, so
        // the test reads it as the latest dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView info = ShadowDialog.getLatestDialog().findViewById(R.id.info_tv);
        // Collects every clickable span across the whole text of the popup's info view, and
        // exactly two are expected.
        ClickableSpan[] links = ((Spanned) info.getText()).getSpans(0, info.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Both links are checked the same way: each click must start BrowserActivity, and building
        // that activity from the intent must load the bundled privacy.html asset, so both links
        // lead to the same page.
        for (ClickableSpan link : links) {
            link.onClick(info);
            // nextStarted consumes the intent, so each pass of the loop sees only the browser
            // start caused by its own click.
            Intent browser = nextStarted();
            assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
            WebView page = Robolectric.buildActivity(BrowserActivity.class, browser).setup().get()
                    .findViewById(R.id.wv_browser_view);
            assertEquals("file:///android_asset/privacy.html", shadowOf(page).getLastLoadedUrl());
        }

        // Declining finishes the splash without writing first_start: the decode with default true
        // still returns true, and no activity is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.no_button).performClick();

        assertTrue(splash.isFinishing());
        assertTrue(MMKV.defaultMMKV().decodeBool("first_start", true));
        assertNull(nextStarted());
    }

    @Test
    public void storedTokenOpensHomeAndRejectedTokenGoesToLogin() {
        // Marks the app as already started so the splash goes on to the token check with no popup
        // in the way.
        MMKV.defaultMMKV().encode("first_start", false);
        // Stores a valid token for this phone through the harness, so the splash has a user to
        // fetch; the phone check below shows it did fetch it.
        AppHarness.logIn("13900000041");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // waitForStart is used instead of nextStarted because the token check is asynchronous, and
        // the home start appears only after the server answers.
        assertEquals(HomeActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertEquals("13900000041", ConstInfo.INSTANCE.getUserInfo().getMemberPhone());

        // Replacing the token with one the server does not know sends the same splash flow down
        // the rejection path to LoginActivity, and the splash finishes itself.
        MMKV.defaultMMKV().encode("token", "no-such-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void codeLoginSendsCodeCountsDownAndLogsIn() {
        String phone = "13900000042";
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // The code-login button starts CodeLoginActivity; its intent is taken and built by hand,
        // because Robolectric does not launch started activities by itself.
        login.get().findViewById(R.id.code_login).performClick();
        CodeLoginActivity codeLogin = Robolectric.buildActivity(CodeLoginActivity.class, nextStarted()).setup().get();
        EditText phoneView = codeLogin.findViewById(R.id.et_login_phone);
        View commit = codeLogin.findViewById(R.id.btn_login_commit);
        assertFalse(commit.isEnabled());

        // Ten digits are enough to enable commit, so enabling follows non-empty input, not a valid
        // number; the first click, with the agreement box unticked, gets only the consent prompt.
        phoneView.setText("1390000004");
        assertTrue(commit.isEnabled());
        commit.performClick();
        waitUntil(() -> shows(codeLogin, "请先同意阅读并同意隐私政策和用户协议"));
        codeLogin.findViewById(R.id.checkbox).performClick();
        commit.performClick();
        // With consent given, the ten-digit number is still refused locally: the phone field is
        // animated, and the server holds no code for it.
        assertNotNull(phoneView.getAnimation());
        assertNull(SERVER.lastCode("1390000004"));

        // A valid number gets a code sent, starts VerifyCodeActivity and finishes the code-login
        // screen.
        phoneView.setText(phone);
        commit.performClick();
        Intent verifyIntent = waitForStart();
        assertTrue(codeLogin.isFinishing());
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, verifyIntent).setup().get();
        // The number is masked to its first three and last four digits, so 13900000042 shows as
        // 139****0042.
        assertEquals("验证码发送至 139****0042",
                ((TextView) verify.findViewById(R.id.phone_number)).getText().toString());
        TextView resend = verify.findViewById(R.id.send_code);
        // The resend label counts down from 60s by one for each idled second, so idle(1) turns 60s
        // into 59s.
        assertEquals("60s", resend.getText().toString());
        idle(1);
        assertEquals("59s", resend.getText().toString());
        String firstCode = SERVER.lastCode(phone);
        // A tap during the countdown sends nothing: after 60 more seconds the label has reset and
        // the server's last code is still firstCode.
        resend.performClick();
        idle(60);
        assertEquals("重新获取", resend.getText().toString());
        assertEquals(firstCode, SERVER.lastCode(phone));
        // Once the countdown has ended, a tap sends a new code and restarts the label at 60s;
        // waitUntil covers the request's round trip.
        resend.performClick();
        waitUntil(() -> "60s".equals(resend.getText().toString()));

        String code = SERVER.lastCode(phone);
        TextView codeView = verify.findViewById(R.id.code_view);
        // Filling the code view submits it with no button press; the guess always differs from the
        // real code: 111111 when the server's code is 000000, otherwise 000000.
        codeView.setText(code.equals("000000") ? "111111" : "000000");
        // The latest dialog is the wait dialog raised by that submission, and its closing marks
        // the end of the failed request.
        Dialog wait = ShadowDialog.getLatestDialog();
        waitUntil(() -> !wait.isShowing());
        assertTrue(shows(verify, "验证码错误"));
        assertFalse(verify.isFinishing());
        assertNull(MMKV.defaultMMKV().decodeString("token"));

        // The right code logs in: home starts, a token is stored, and both the verify screen and
        // the first LoginActivity finish.
        codeView.setText(code);
        assertEquals(HomeActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertNotNull(MMKV.defaultMMKV().decodeString("token"));
        assertTrue(verify.isFinishing());
        assertTrue(login.get().isFinishing());
        // Destroys the controller-built LoginActivity so it does not outlive the test.
        login.destroy();
    }

    @Test
    public void codeLoginWhoseAccountIsRemovedMeanwhileClosesTheDialog() throws InterruptedException {
        String phone = "13900000044";
        // The token from this login is kept to remove the account later.
        String token = logIn(phone);
        // Asks the server directly for a login code, so the verify screen can be built without
        // passing through the code-login screen.
        call("/api/v1/user/loginMsg", "{\"memberPhone\":\"" + phone + "\"}", null);
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
        ((TextView) verify.findViewById(R.id.code_view)).setText(SERVER.lastCode(phone));
        Dialog wait = ShadowDialog.getLatestDialog();
        // Busy-waits on the test thread rather than through waitUntil, polling the server's stored
        // code every 10 ms.
        while (SERVER.lastCode(phone) != null) {
            Thread.sleep(10); // the code login is taken; the account goes before its user is fetched
        }
        // Removes the account with the earlier token; the app must then report the failed login
        // and dismiss its wait dialog rather than leave it up.
        call("/api/v1/user/logOffUser", null, token);
        waitUntil(() -> shows(verify, "登录失败"));
        assertFalse(wait.isShowing());
    }

    @Test
    public void passwordLoginWithSeedAccountOpensHome() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.pass_login).performClick();
        PasswordLoginActivity screen = Robolectric.buildActivity(PasswordLoginActivity.class, nextStarted()).setup().get();
        EditText phone = screen.findViewById(R.id.et_login_phone);
        EditText password = screen.findViewById(R.id.et_login_pwd);
        View commit = screen.findViewById(R.id.btn_login_commit);
        phone.setText("13800000000");
        // A phone alone leaves commit disabled; it is enabled once the password field also has
        // text.
        assertFalse(commit.isEnabled());
        password.setText("wrong-pass");
        assertTrue(commit.isEnabled());
        // As on the code screen, the first click is refused until consent is given.
        commit.performClick();
        waitUntil(() -> shows(screen, "请先同意阅读并同意隐私政策和用户协议"));

        screen.findViewById(R.id.checkbox).performClick();
        // With consent, the wrong password goes to the server; once the wait dialog closes, the
        // screen is still open and no token is stored.
        commit.performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        waitUntil(() -> !wait.isShowing());
        assertFalse(screen.isFinishing());
        assertNull(MMKV.defaultMMKV().decodeString("token"));

        // 13800000000 with abc123456 is the seeded account, so this login succeeds, stores a token
        // and loads that user.
        password.setText("abc123456");
        commit.performClick();
        assertEquals(HomeActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertNotNull(MMKV.defaultMMKV().decodeString("token"));
        assertEquals("13800000000", ConstInfo.INSTANCE.getUserInfo().getMemberPhone());
        assertTrue(screen.isFinishing());
        assertTrue(login.get().isFinishing());
        login.destroy();
    }

    @Test
    public void weChatLoginBindsPhoneThenLogsInDirectly() {
        // A new openid each run, built from System.nanoTime, has no phone bound on the server,
        // which is why the bind popup appears.
        WeChatClient.openid = "wx-login-jobs-" + System.nanoTime();
        String phone = "13900000043";
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.wechat_login).performClick();
        // The popup follows an asynchronous check, so the test waits for a dialog holding the
        // bind-phone field, not just any dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_bind_phone) != null);
        Dialog pop = ShadowDialog.getLatestDialog();
        EditText phoneEdit = pop.findViewById(R.id.et_bind_phone);
        EditText codeEdit = pop.findViewById(R.id.et_bind_code);
        TextView sendCode = pop.findViewById(R.id.send_code);
        View submit = pop.findViewById(R.id.submit_button);
        assertFalse(submit.isEnabled());

        // Send-code checks locally first: an empty phone and a ten-digit one each give their own
        // toast.
        sendCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phoneEdit.setText("1390000004");
        sendCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phoneEdit.setText(phone);
        sendCode.performClick();
        // Waits for the countdown to reach 59s after a send that succeeded.
        waitUntil(() -> "59s".equals(sendCode.getText().toString()));
        String code = SERVER.lastCode(phone);
        // A tap during the countdown sends nothing: one second later the label reads 58s and the
        // server's code is unchanged, and 59 more seconds bring back the send label.
        sendCode.performClick();
        idle(1);
        assertEquals("58s", sendCode.getText().toString());
        assertEquals(code, SERVER.lastCode(phone));
        idle(59);
        assertEquals("发送验证码", sendCode.getText().toString());

        // A five-digit code is refused with a toast and the popup stays open; the server's code
        // then binds the phone and logs in.
        codeEdit.setText("12345");
        submit.performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());
        codeEdit.setText(code);
        submit.performClick();
        assertEquals(HomeActivity.class.getName(), waitForStart().getComponent().getClassName());
        UserInfoApi.UserInfo user = ConstInfo.INSTANCE.getUserInfo();
        assertEquals(phone, user.getMemberPhone());
        // A wxStatus of "1" marks the user as bound to WeChat.
        assertEquals("1", user.getWxStatus());
        assertTrue(login.get().isFinishing());
        login.destroy();

        // The account now has a phone: the check lets it log in with no popup.
        String firstToken = MMKV.defaultMMKV().decodeString("token");
        // A second WeChat login with the same openid now finds a bound phone and goes straight
        // home, so the latest dialog has no bind field.
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.wechat_login).performClick();
        assertEquals(HomeActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_bind_phone));
        // Idling one second lets the check's wait tip clear before the screen is read.
        idle(1);
        assertFalse(shows(login.get(), "登录中")); // the check's wait tip is gone
        // The second login got a different token from the first.
        assertNotEquals(firstToken, MMKV.defaultMMKV().decodeString("token"));
        login.destroy();
    }

    /**
     * Takes the oldest started intent off the application's queue, or null if there is none; each
     * call consumes one.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Peeks so the wait does not consume the intent, then nextStarted takes it.
     */
    private static Intent waitForStart() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }
}
