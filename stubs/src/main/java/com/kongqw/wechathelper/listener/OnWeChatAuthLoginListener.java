// Sign-in stand-in for the WeChat helper library (com.kongqw.wechathelper): what a sign-in reports.
package com.kongqw.wechathelper.listener;

import com.kongqw.wechathelper.net.response.AccessTokenInfo;
import com.kongqw.wechathelper.net.response.WeChatUserInfo;

public interface OnWeChatAuthLoginListener {

    void onWeChatAuthLoginStart();

    void onWeChatAuthLoginSuccess(AccessTokenInfo accessTokenInfo, WeChatUserInfo weChatUserInfo);

    void onWeChatAuthLoginError(Integer errorCode, String errorMessage);

    void onWeChatAuthLoginCancel();

    void onWeChatAuthLoginAuthDenied();

    void onNotInstall();
}
