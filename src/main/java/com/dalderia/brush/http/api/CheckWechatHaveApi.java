package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Asks whether a WeChat openid may go on. The answer is HttpData<Boolean>: logged out, true means
 * an account with this openid exists; logged in, true means no other account owns it.
 */
public class CheckWechatHaveApi implements IRequestApi {

    private String openId;

    public CheckWechatHaveApi(String openId) {
        this.openId = openId;
    }

    @Override
    public String getApi() {
        // One path for both checks. The server tells them apart by whether the interceptor added a
        // login token.
        return "/api/v1/user/checkWechat";
    }
}
