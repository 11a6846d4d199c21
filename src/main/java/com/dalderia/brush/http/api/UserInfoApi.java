/*
 * Defines the request for the user-info endpoint and a nested UserInfo model holding a member's
 * profile, VIP, login and study-statistics fields. UserInfoApi supplies only the endpoint path and
 * carries no request parameters. UserInfo holds its data in private fields with getters and
 * setters. It implements Parcelable: writeToParcel flattens an instance into a Parcel, and CREATOR
 * rebuilds it through the Parcel constructor, which must read the fields in exactly the order they
 * were written.
 */
package com.dalderia.brush.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The request path is the only data this class supplies, so every call to the endpoint is
 * identical.
 */
public class UserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        // A relative path, so the host comes from wherever the HTTP client is configured.
        return "/api/v1/user/getUserInfo";
    }

    /**
     * 用户信息
     */
    public final static class UserInfo implements  Parcelable{

        /**
         * The int fields default to 0 and the String fields to null until a setter or the Parcel
         * constructor fills them.
         */
        private int id;
        private String memberName;//昵称
        private String nickName;//微信名
        private String memberImg;//头像url
        private String memberPhone;//手机号
        private String memberSex;//性别
        private String address;//详细地址
        private String createTime;//创建时间
        /**
         * Kept as a String, so the flag compares as "0" or "1" text rather than as a number.
         */
        private String wxStatus;//微信号状态 0:未绑定  1:已绑定
        private String memberWxNumber;//微信号
        /**
         * An int flag, unlike wxStatus, so callers test it numerically.
         */
        private int isVip;//是否是vip
        private String memberVipId;//vip类型
        private String vipName;//vip名称
        private int status;//状态
        private String loginIp;//最后登录ip
        private String loginDate;//最后登录时间
        private int isUploadProblem;//是否已上传错题库 0:否 1:是
        private String oftenProblemName;//经常做错 题库名
        private String oftenProblemId;//经常做错 题库id
        /**
         * Stored as text, so any arithmetic on the hours needs parsing first.
         */
        private String totalLearningTime;//累计学习时长 单位小时
        private String longTimeProblemName;//长久未记录 题库名
        private String longTimeProblemId;//长久未记录  题库id
        private String vipExpireTime;//vip过期时间

        /**
         * Leaves every field at its default, so an instance can be built empty and filled through
         * the setters.
         */
        public UserInfo() {

        }

        /**
         * Reads 23 values in the same sequence writeToParcel writes them. Any reorder, added field
         * or type mismatch on one side shifts every later value, for example putting nickName's
         * text into memberName.
         */
        public UserInfo(Parcel in) {
            id = in.readInt();
            memberName = in.readString();
            nickName = in.readString();
            memberImg = in.readString();
            memberPhone = in.readString();
            memberSex = in.readString();
            address = in.readString();
            createTime = in.readString();
            wxStatus = in.readString();
            memberWxNumber = in.readString();
            // Ints are read with readInt at the same positions where writeToParcel uses writeInt,
            // so the slot types stay aligned.
            isVip = in.readInt();
            memberVipId = in.readString();
            vipName = in.readString();
            status = in.readInt();
            loginIp = in.readString();
            loginDate = in.readString();
            isUploadProblem = in.readInt();
            oftenProblemName = in.readString();
            oftenProblemId = in.readString();
            totalLearningTime = in.readString();
            longTimeProblemName = in.readString();
            longTimeProblemId = in.readString();
            vipExpireTime = in.readString();

        }

        /**
         * Writes ints with writeInt and text with writeString, in declaration order. A null String
         * is written as null and comes back as null. The flags argument is not used.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(memberName);
            dest.writeString(nickName);
            dest.writeString(memberImg);
            dest.writeString(memberPhone);
            dest.writeString(memberSex);
            dest.writeString(address);
            dest.writeString(createTime);
            dest.writeString(wxStatus);
            dest.writeString(memberWxNumber);
            dest.writeInt(isVip);
            dest.writeString(memberVipId);
            dest.writeString(vipName);
            dest.writeInt(status);
            dest.writeString(loginIp);
            dest.writeString(loginDate);
            dest.writeInt(isUploadProblem);
            dest.writeString(oftenProblemName);
            dest.writeString(oftenProblemId);
            dest.writeString(totalLearningTime);
            dest.writeString(longTimeProblemName);
            dest.writeString(longTimeProblemId);
            dest.writeString(vipExpireTime);


        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The static CREATOR is how the Android Parcelable mechanism rebuilds UserInfo objects,
         * including arrays of them.
         */
        public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel in) {
                return new UserInfo(in);
            }

            @Override
            public UserInfo[] newArray(int size) {
                // The array's slots start as null. The framework fills them one by one through
                // createFromParcel.
                return new UserInfo[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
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

        public String getMemberPhone() {
            return memberPhone;
        }

        public void setMemberPhone(String memberPhone) {
            this.memberPhone = memberPhone;
        }

        public String getMemberSex() {
            return memberSex;
        }

        public void setMemberSex(String memberSex) {
            this.memberSex = memberSex;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getWxStatus() {
            return wxStatus;
        }

        public void setWxStatus(String wxStatus) {
            this.wxStatus = wxStatus;
        }

        public String getMemberWxNumber() {
            return memberWxNumber;
        }

        public void setMemberWxNumber(String memberWxNumber) {
            this.memberWxNumber = memberWxNumber;
        }

        /**
         * Returns the raw int, not a boolean, so callers decide which values count as VIP.
         */
        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public String getMemberVipId() {
            return memberVipId;
        }

        public void setMemberVipId(String memberVipId) {
            this.memberVipId = memberVipId;
        }

        public String getVipName() {
            return vipName;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getLoginIp() {
            return loginIp;
        }

        public void setLoginIp(String loginIp) {
            this.loginIp = loginIp;
        }

        public String getLoginDate() {
            return loginDate;
        }

        public void setLoginDate(String loginDate) {
            this.loginDate = loginDate;
        }

        public int getIsUploadProblem() {
            return isUploadProblem;
        }

        public void setIsUploadProblem(int isUploadProblem) {
            this.isUploadProblem = isUploadProblem;
        }

        public String getOftenProblemName() {
            return oftenProblemName;
        }

        public void setOftenProblemName(String oftenProblemName) {
            this.oftenProblemName = oftenProblemName;
        }

        public String getOftenProblemId() {
            return oftenProblemId;
        }

        public void setOftenProblemId(String oftenProblemId) {
            this.oftenProblemId = oftenProblemId;
        }

        public String getTotalLearningTime() {
            return totalLearningTime;
        }

        public void setTotalLearningTime(String totalLearningTime) {
            this.totalLearningTime = totalLearningTime;
        }

        public String getLongTimeProblemName() {
            return longTimeProblemName;
        }

        public void setLongTimeProblemName(String longTimeProblemName) {
            this.longTimeProblemName = longTimeProblemName;
        }

        public String getLongTimeProblemId() {
            return longTimeProblemId;
        }

        public void setLongTimeProblemId(String longTimeProblemId) {
            this.longTimeProblemId = longTimeProblemId;
        }

        /**
         * Returned exactly as the server text, with no date parsing.
         */
        public String getVipExpireTime() {
            return vipExpireTime;
        }

        public void setVipExpireTime(String vipExpireTime) {
            this.vipExpireTime = vipExpireTime;
        }
    }
}
