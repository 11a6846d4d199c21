/*
 * Builds the request for the user-info update endpoint. getType asks for a JSON body, so nickName
 * and memberImg go out as its fields. The setters fill both before sending, and a field never set
 * stays null.
 */
package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Saves nickname and avatar URL together.
 */
public class EditUserInfoApi implements IRequestApi, IRequestType {

    private String nickName;

    private String memberImg;

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/api/v1/user/updateUserInfo";
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMemberImg() {
        return memberImg;
    }

    public void setMemberImg(String memberImg) {
        this.memberImg = memberImg;
    }
}
