/*
 * Sends the account log-off request as a JSON body; the request's only field is the preset code,
 * which no method in this class changes.
 */
package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 注销账号
 */
public class RemoveAccountApi implements IRequestApi, IRequestType {

    private String code = "123456";

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/api/v1/user/logOffUser" ;
    }
}
