// Sign-in stand-in for the WeChat helper library (com.kongqw.wechathelper): the tokens of a sign-in.
package com.kongqw.wechathelper.net.response;

public class AccessTokenInfo {
    public String access_token;
    public String refresh_token;
    public String openid;
}
