/*
 * Sends a phone number as a JSON body to the login message endpoint. setMemberPhone returns this
 * for chaining, and SendCodeBean declares no fields, so it maps no response data.
 */
package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class SendCodeApi implements IRequestApi, IRequestType {

    private String memberPhone;

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/api/v1/user/loginMsg";
    }

    public SendCodeApi setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
        return this;
    }

    public static final class SendCodeBean{

    }
}
