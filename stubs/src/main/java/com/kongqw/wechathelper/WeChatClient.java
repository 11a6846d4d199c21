// Sign-in stand-in for the WeChat helper library (com.kongqw.wechathelper). WeChat sign-in is an
// outside service; this stand-in talks to no WeChat server. It signs in the fixed test account
// below (a test may change it first), with new tokens each time, and reports on the main thread.
package com.kongqw.wechathelper;

import android.os.Handler;
import android.os.Looper;
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener;
import com.kongqw.wechathelper.net.response.AccessTokenInfo;
import com.kongqw.wechathelper.net.response.WeChatUserInfo;
import java.util.UUID;

public final class WeChatClient {

    public static String openid = "wx-test-openid";
    public static String unionid = "wx-test-unionid";
    public static String nickname = "微信测试用户";

    private WeChatClient() {
    }

    public static void authLogin(OnWeChatAuthLoginListener listener) {
        // Always succeeds; the real library can also report an error, a cancel, a denial or no
        // WeChat.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onWeChatAuthLoginStart();
            AccessTokenInfo token = new AccessTokenInfo();
            token.openid = openid;
            token.access_token = UUID.randomUUID().toString();
            token.refresh_token = UUID.randomUUID().toString();
            WeChatUserInfo user = new WeChatUserInfo();
            user.openid = openid;
            user.unionid = unionid;
            user.nickname = nickname;
            user.sex = "1";
            user.province = "广东";
            user.city = "深圳";
            user.country = "中国";
            user.headimgurl = "";
            listener.onWeChatAuthLoginSuccess(token, user);
        });
    }
}
