/*
 * Constant event-bus keys; sender and receiver must use identical strings.
 */
package com.dalderia.brush.utils

object EventBusKey {
    const val FINISH_LOGIN_PAGE = "finish_login_page"
    const val UPDATE_USER_INFO = "update_user_info"
}
