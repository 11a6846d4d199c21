/*
 * Process-wide mutable holders for data shared between screens: agreement and privacy text, WeChat
 * login results, the user profile and question data. Every field starts null and stays null until
 * some caller assigns it, so readers must handle null; nothing here synchronizes access.
 */
package com.dalderia.brush.utils

import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo
import com.dalderia.brush.http.api.QuestionDetailApi
import com.dalderia.brush.http.api.QuestionListApi
import com.dalderia.brush.http.api.QuestionMockApi
import com.dalderia.brush.http.api.UserInfoApi

object ConstInfo {
    /** 协议 */
    var agreementContent: String? = null

    /** 隐私 */
    var privacyContent: String? = null

    var weChatUserInfo: WeChatUserInfo? = null
    var accessTokenInfo: AccessTokenInfo? = null

    var userInfo: UserInfoApi.UserInfo? = null

    var questionInfo: QuestionDetailApi.QuestionDetailBean? = null

    var questionResult: QuestionMockApi? = null

    var questionResultList: List<QuestionListApi.QuestionListBean?>? = null
}
