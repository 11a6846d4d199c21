// Sign-in stand-in for the WeChat helper library (com.kongqw.wechathelper): the signed-in user.
package com.kongqw.wechathelper.net.response;

public class WeChatUserInfo {
    public String openid;
    public String unionid;
    public String nickname;
    public String sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
}
