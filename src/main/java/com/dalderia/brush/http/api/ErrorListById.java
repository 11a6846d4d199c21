package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * The user's wrong questions of one bank. The answer is QuestionListData with rows.
 */
public class ErrorListById implements IRequestApi {

    private int problemId;

    /**
     * Takes the id of the question bank whose wrong questions are listed.
     */
    public ErrorListById(int problemId) {
        this.problemId = problemId;
    }

    @Override
    public String getApi() {
        return "/system/question/problem/errorList";
    }
}
