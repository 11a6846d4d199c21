/*
 * Builds the same order-exercise request as QuestionListApi from constructor values; the argument
 * order is pageSize then id, and pageNum stays 1.
 */
package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;

public class SXExamineApi implements IRequestApi {

    public SXExamineApi(int pageSize, int id) {
        this.pageSize = pageSize;
        this.id = id;
    }

    private int pageNum = 1;

    private int pageSize;

    private int id;

    @Override
    public String getApi() {
        return "/system/question/problem/orderExercise";
    }

}
