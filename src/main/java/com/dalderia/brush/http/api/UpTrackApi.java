/*
 * Posts a JSON learning record for one question to the learning endpoint, with type set to 1 and
 * the current user's details copied in.
 */
package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import com.dalderia.brush.utils.ConstInfo;

public class UpTrackApi implements IRequestApi, IRequestType {

    /**
     * Reads the user from ConstInfo at construction, so the user info must already be set; later
     * changes to it do not reach an object already built.
     */
    public UpTrackApi(int learningTime, int problemId) {
        this.userId = ConstInfo.INSTANCE.getUserInfo().getId();
        this.isVip = ConstInfo.INSTANCE.getUserInfo().getIsVip();
        this.nickName = ConstInfo.INSTANCE.getUserInfo().getNickName();
        this.memberImg = ConstInfo.INSTANCE.getUserInfo().getMemberImg();
        this.memberPhone = ConstInfo.INSTANCE.getUserInfo().getMemberPhone();
        this.learningTime = learningTime;
        this.problemId = problemId;
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app/learning";
    }


    /**
     * Fixed at 1, while UpTrackHomeApi sends 0 to the same endpoint.
     */
    private final int type = 1;

    /**
     * 学员id
     */
    private final int userId;

    /**
     * 是否购买会员
     */
    private final int isVip;

    private final String nickName;

    private final String memberImg;

    private final String memberPhone;

    /**
     * 观看时长(秒)
     */
    private int learningTime;

    /**
     * 问题id
     */
    private int problemId;

}
