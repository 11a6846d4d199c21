/*
 * Holds the request for one question bank's detail and the bean that the answer is read into.
 * setId picks the bank and returns this for chaining. QuestionDetailBean has a setter for every
 * field, so a screen can fill one by hand as well as from a parsed answer. Besides the totals, it
 * splits the question count by kind.
 */
package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * One question bank by id. The answer is HttpData with a QuestionDetailBean.
 */
public class QuestionDetailApi implements IRequestApi {

    /**
     * Sent as the request's only field; it stays 0 until setId is called.
     */
    private int id;

    /**
     * Returns this so it can be chained right after the constructor.
     */
    public QuestionDetailApi setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "/system/question/problem/detail";
    }

    /**
     * 题库详情; screens also fill one from a HomeDataBean before practice.
     */
    public static final class QuestionDetailBean {

        /**
         * The fields up to itemCount have the same names and types as in HomeDataBean, but the two
         * classes share no type. Copying a list row in therefore takes one setter call per field,
         * and the three per-kind counts below keep 0 unless set.
         */
        private String searchValue;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String remark;
        private int id;
        private String questionName;
        private String questionImg;
        private int classifyId;
        private String state;
        private String delFlag;
        private int userId;
        private int questionScore;      //总分
        private int itemCount;          //题目数量
        /**
         * radioCount, checkboxCount and booleanCount count questions per kind; nothing here checks
         * that they add up to itemCount.
         */
        private int radioCount;         //单选题数量
        private int checkboxCount;      //多选题数量
        private int booleanCount;       //判断题数量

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQuestionName() {
            return questionName;
        }

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }

        public String getQuestionImg() {
            return questionImg;
        }

        public void setQuestionImg(String questionImg) {
            this.questionImg = questionImg;
        }

        public int getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(int classifyId) {
            this.classifyId = classifyId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getQuestionScore() {
            return questionScore;
        }

        public void setQuestionScore(int questionScore) {
            this.questionScore = questionScore;
        }

        public int getItemCount() {
            return itemCount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        /**
         * The three per-kind getters return whatever the answer or the setters last stored, with
         * no defaulting beyond 0.
         */
        public int getRadioCount() {
            return radioCount;
        }

        public void setRadioCount(int radioCount) {
            this.radioCount = radioCount;
        }

        public int getCheckboxCount() {
            return checkboxCount;
        }

        public void setCheckboxCount(int checkboxCount) {
            this.checkboxCount = checkboxCount;
        }

        public int getBooleanCount() {
            return booleanCount;
        }

        /**
         * Like the other setters it only stores the value; no rule ties the three counts to each
         * other or to itemCount.
         */
        public void setBooleanCount(int booleanCount) {
            this.booleanCount = booleanCount;
        }
    }
}
