/*
 * Holds a paged request for question banks and the bean that each returned bank is read into. The
 * request fields have no getters, and only the page size can be changed by the caller.
 * HomeDataBean has getters only, so its values come from parsing the answer and nothing here
 * writes them.
 */
package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * One page of question banks. The answer is HttpData with a list of HomeDataBean.
 */
public class HomeDataApi implements IRequestApi {

    /**
     * Starts at 1 and has no setter, so every request built from this class asks for the first
     * page.
     */
    private int pageNum = 1;

    private int pageSize = 10;

    /**
     * Returns this so the call can be chained when the request is built. Without a call, the
     * request asks for 10 banks.
     */
    public HomeDataApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "/system/question/problem/list";
    }

    /**
     * 题库
     */
    public static final class HomeDataBean {

        /**
         * Read only: no setters exist, so these fields are filled from the parsed answer alone,
         * and a field missing from the answer keeps its default of null or 0.
         */
        private String searchValue;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String remark;
        private int id;
        private String questionName;    //题库名
        private String questionImg;     //题库图片
        private int classifyId;         //分类id
        private String state;
        private String delFlag;
        private int userId;
        private int questionScore;      //总分
        private int itemCount;          //题目数量
        private int errorCount;         //错题数量
        private int collectCount;       //收藏数量

        public String getSearchValue() {
            return searchValue;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getRemark() {
            return remark;
        }

        public int getId() {
            return id;
        }

        public String getQuestionName() {
            return questionName;
        }

        public String getQuestionImg() {
            return questionImg;
        }

        public int getClassifyId() {
            return classifyId;
        }

        public String getState() {
            return state;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public int getUserId() {
            return userId;
        }

        public int getQuestionScore() {
            return questionScore;
        }

        public int getItemCount() {
            return itemCount;
        }

        public int getErrorCount() {
            return errorCount;
        }

        public int getCollectCount() {
            return collectCount;
        }
    }
}
