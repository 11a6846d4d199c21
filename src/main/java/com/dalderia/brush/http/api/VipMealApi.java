/*
 * Defines the request for the VIP package list endpoint and a nested VipMealBean that holds one
 * package: its name, rule text, length in days, price, struck-through price and record metadata.
 * VipMealApi supplies only the path. VipMealBean implements Parcelable. writeToParcel, placed
 * after the accessors, writes nine Strings, then two ints, then two doubles. The Parcel
 * constructor, invoked through CREATOR, reads them back in that same order.
 */
package com.dalderia.brush.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Supplies only the path, so the request sends no filter or paging values of its own.
 */
public class VipMealApi  implements IRequestApi {

    @Override
    public String getApi() {
        // A relative path, so the host comes from the HTTP client's configuration.
        return "/system/member/vip/list";
    }

    /**
     * vip套餐 信息
     */
    public final static class VipMealBean implements  Parcelable{

        /**
         * The String fields start as null and the numeric fields start as 0 until they are set.
         */
        private String searchValue; //搜索值
        private String createBy;    //创建者
        private String createTime;  //创建时间
        private String updateBy;    //更新者
        private String updateTime;  //更新时间
        private String remark;      //备注
        private String memberTypeName; //套餐名
        private String memberRule;  //权益介绍
        private String delFlag;  //删除标志
        private int id;
        private int memberDay;  //会员天数
        /**
         * Both prices are doubles, and they pass through the Parcel with writeDouble and
         * readDouble, so a value comes back bit for bit.
         */
        private double memberPrice;      //价格
        private double memberScribePrice; //划线价格

        /**
         * Builds an empty bean to be filled through the setters.
         */
        public VipMealBean() {

        }

        /**
         * The read order must match writeToParcel exactly: searchValue through delFlag as Strings,
         * then id and memberDay as ints, then the two prices as doubles. Reading a double where an
         * int was written misaligns every later field.
         */
        public VipMealBean(Parcel in) {
            searchValue = in.readString();
            createBy = in.readString();
            createTime = in.readString();
            updateBy = in.readString();
            updateTime = in.readString();
            remark = in.readString();
            memberTypeName = in.readString();
            memberRule = in.readString();
            delFlag = in.readString();
            id = in.readInt();
            memberDay = in.readInt();
            memberPrice = in.readDouble();
            memberScribePrice = in.readDouble();
        }

        /**
         * The Android Parcelable mechanism uses this static CREATOR to rebuild single beans and
         * arrays of them.
         */
        public static final Creator<VipMealBean> CREATOR = new Creator<VipMealBean>() {
            @Override
            public VipMealBean createFromParcel(Parcel in) {
                return new VipMealBean(in);
            }

            @Override
            public VipMealBean[] newArray(int size) {
                // Returns an array of nulls for the framework to fill.
                return new VipMealBean[size];
            }
        };

        public String getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMemberTypeName() {
            return memberTypeName;
        }

        public void setMemberTypeName(String memberTypeName) {
            this.memberTypeName = memberTypeName;
        }

        public String getMemberRule() {
            return memberRule;
        }

        public void setMemberRule(String memberRule) {
            this.memberRule = memberRule;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMemberDay() {
            return memberDay;
        }

        public void setMemberDay(int memberDay) {
            this.memberDay = memberDay;
        }

        public double getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(double memberPrice) {
            this.memberPrice = memberPrice;
        }

        public double getMemberScribePrice() {
            return memberScribePrice;
        }

        public void setMemberScribePrice(double memberScribePrice) {
            this.memberScribePrice = memberScribePrice;
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor field for field. A field added here must be read at the
         * same position there. The flags argument is ignored.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(searchValue);
            dest.writeString(createBy);
            dest.writeString(createTime);
            dest.writeString(updateBy);
            dest.writeString(updateTime);
            dest.writeString(remark);
            dest.writeString(memberTypeName);
            dest.writeString(memberRule);
            dest.writeString(delFlag);
            dest.writeInt(id);
            dest.writeInt(memberDay);
            dest.writeDouble(memberPrice);
            dest.writeDouble(memberScribePrice);
        }
    }
}
