/*
 * Sends the old and new password as a JSON body to the password-update endpoint; the constructor
 * stores both strings as given, with no checks.
 */
package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UpdatePwdApi implements IRequestApi, IRequestType {

    public UpdatePwdApi(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    private String oldPassword;

    private String newPassword;

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/api/v1/user/updatePwd";
    }

}
