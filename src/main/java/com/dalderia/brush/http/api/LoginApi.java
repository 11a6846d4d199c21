package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Login by phone with an SMS code (loginType 1) or a password (loginType 2). The answer is
 * LoginData with the token in data.
 */
public class LoginApi implements IRequestApi, IRequestType {

    private String memberPhone;

    private String code;

    private String password;

    /**
     * Tells the server which of code and password to check: 1 for the SMS code, 2 for the
     * password.
     */
    private int loginType;

    /**
     * Sets loginType to 1 and leaves password as it was.
     */
    public LoginApi codeLogin(String memberPhone, String code) {
        this.memberPhone = memberPhone;
        this.code = code;
        this.loginType = 1;
        return this;
    }

    /**
     * Sets loginType to 2 and leaves code as it was.
     */
    public LoginApi passwordLogin(String memberPhone, String password) {
        this.memberPhone = memberPhone;
        this.password = password;
        this.loginType = 2;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/api/v1/user/login";
    }
}
