/*
 * Request for the collect endpoint carrying the bank and question ids; CancelCollegeQuestionApi
 * takes the same pair for the cancel endpoint.
 */
package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Collects one question (problemItemId) of a bank (problemId).
 */
public class CollegeQuestionApi implements IRequestApi {

    private int problemId;

    private int problemItemId;

    public CollegeQuestionApi(int problemId, int problemItemId) {
        this.problemId = problemId;
        this.problemItemId = problemItemId;
    }

    @Override
    public String getApi() {
        return "/system/question/problem/collect";
    }
}
