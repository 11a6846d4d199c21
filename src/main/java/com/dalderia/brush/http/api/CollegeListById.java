package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * The user's collected questions of one bank. The answer is QuestionListData with rows.
 */
public class CollegeListById implements IRequestApi {

    private int problemId;

    public CollegeListById(int problemId) {
        this.problemId = problemId;
    }

    @Override
    public String getApi() {
        // The list is per user, so it relies on the token the interceptor adds.
        return "/system/question/problem/collectList";
    }
}
