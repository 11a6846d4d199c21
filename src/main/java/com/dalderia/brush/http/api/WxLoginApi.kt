package com.dalderia.brush.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * WeChat login, or binding while logged in, sent as JSON. The answer is LoginData with the token.
 */
class WxLoginApi(
    private val refresh_token: String?,
    private val openId: String?,
    private val accessToken: String?,
    private val userInfo: WXUserInfo
) : IRequestApi, IRequestType {

    /** Only sent when the WeChat account has no phone yet (set by setPhoneCode). */
    private var memberPhone: String? = null
    /**
     * SMS code for memberPhone. Both stay null unless setPhoneCode is called.
     */
    private var code: String? = null

    /**
     * Phone and code are only set together here, so one is never sent without the other.
     */
    fun setPhoneCode(phone: String, code: String) {
        this.memberPhone = phone
        this.code = code
    }

    override fun getType(): BodyType = BodyType.JSON

    override fun getApi(): String = "/api/v1/user/wxLogin"

    /**
     * 微信用户信息
     */
    class WXUserInfo {
        /**
         * The field names match WeChat's user-info keys, so they must not be renamed. Any of the
         * nullable fields may be missing.
         */
        var openid: String? = null
        var nickname: String? = null
        var sex: Int = 0
        var province: String? = null
        var city: String? = null
        var country: String? = null
        var headimgurl: String? = null
        var privilege: List<String>? = null
        var unionid: String? = null
    }
}
