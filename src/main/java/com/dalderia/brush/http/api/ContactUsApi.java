/*
 * Feedback request holding the message text and a reply email address.
 */
package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 联系我们: the question or suggestion with the reply mail address.
 */
public class ContactUsApi implements IRequestApi, IRequestType {

    private String content;

    private String email;

    public ContactUsApi(String content, String email) {
        this.content = content;
        this.email = email;
    }

    @Override
    public BodyType getType() {
        // JSON makes the library send the fields as a JSON body instead of the default form body.
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app/feedback";
    }
}
