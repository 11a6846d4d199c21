package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Removes one question (problemItemId) of a bank (problemId) from the collection.
 */
public class CancelCollegeQuestionApi implements IRequestApi {

    private int problemId;

    private int problemItemId;

    public CancelCollegeQuestionApi(int problemId, int problemItemId) {
        this.problemId = problemId;
        this.problemItemId = problemItemId;
    }

    @Override
    public String getApi() {
        // Takes the same two ids as CollegeQuestionApi; only the path differs between collecting
        // and removing.
        return "/system/question/problem/cancelCollect";
    }
}
