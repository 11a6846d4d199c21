/*
 * Posts a JSON learning record to the same endpoint as UpTrackApi, but with type 0 and only the
 * user's details, without a question or watch time.
 */
package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import com.dalderia.brush.utils.ConstInfo;

public class UpTrackHomeApi implements IRequestApi, IRequestType {

    public UpTrackHomeApi() {
        this.userId = ConstInfo.INSTANCE.getUserInfo().getId();
        // isVip is always sent as 0 here, while the other user fields are read from the stored
        // user info.
        this.isVip = 0;
        this.nickName = ConstInfo.INSTANCE.getUserInfo().getNickName();
        this.memberImg = ConstInfo.INSTANCE.getUserInfo().getMemberImg();
        this.memberPhone = ConstInfo.INSTANCE.getUserInfo().getMemberPhone();
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app/learning";
    }

    private int type = 0;

    /**
     * 学员id
     */
    private int userId;

    /**
     * 是否购买会员
     */
    private int isVip;

    private String nickName;

    private String memberImg;

    private String memberPhone;


}
