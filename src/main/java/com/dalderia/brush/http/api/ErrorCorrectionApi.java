package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Error report on one question: the text, the kind picked in the popup and the question id.
 */
public class ErrorCorrectionApi implements IRequestApi, IRequestType {

    /**
     * No setters: text, kind and question id are fixed when the report is built.
     */
    private String content;

    private int type;

    private int problemItemId;

    public ErrorCorrectionApi(String content, int type, int problemItemId) {
        this.content = content;
        this.type = type;
        this.problemItemId = problemItemId;
    }

    /**
     * Sent as a JSON body.
     */
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/system/question/problem/errorCorrection";
    }
}
