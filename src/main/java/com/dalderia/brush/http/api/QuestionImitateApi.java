package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Mock exam paper of one bank: how many single, multiple and true/false questions to draw.
 */
public class QuestionImitateApi implements IRequestApi {

    private int id;

    private int radioCount;

    private int checkboxCount;

    private int booleanCount;

    /**
     * The three counts stay 0 until setCount is called.
     */
    public QuestionImitateApi(int id) {
        this.id = id;
    }

    /**
     * Replaces all three counts at once and returns this for chaining.
     */
    public QuestionImitateApi setCount(int radioCount, int checkboxCount, int booleanCount) {
        this.radioCount = radioCount;
        this.checkboxCount = checkboxCount;
        this.booleanCount = booleanCount;
        return this;
    }

    @Override
    public String getApi() {
        return "/system/question/problem/mockExercise";
    }
}
