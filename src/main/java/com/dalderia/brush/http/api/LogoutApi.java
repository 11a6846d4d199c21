/*
 * Request for the logout endpoint; it carries no fields, only the path.
 */
package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 退出登录
 */
public class LogoutApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/api/v1/user/logout";
    }
}
