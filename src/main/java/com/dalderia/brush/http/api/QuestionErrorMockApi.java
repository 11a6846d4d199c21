/*
 * Carries the result of one wrong-question practice. problemId names the bank, and itemMockVoList
 * holds one entry per question. The caller fills both through setters before sending. The list is
 * kept as passed, not copied, so changes made to it before the request is serialized show in what
 * is sent.
 */
package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

/**
 * Results of a wrong-question practice, sent as JSON: per question its id and answerStatus
 * (1 right, 2 wrong, 3 not answered).
 */
public class QuestionErrorMockApi implements IRequestApi, IRequestType {

    private int problemId;

    private List<ItemMockVoList> itemMockVoList;

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/app/errorMock";
    }

    public int getProblemId() {
        return problemId;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    public List<ItemMockVoList> getItemMockVoList() {
        return itemMockVoList;
    }

    public void setItemMockVoList(List<ItemMockVoList> itemMockVoList) {
        this.itemMockVoList = itemMockVoList;
    }

    /**
     * One entry per practised question. answerStatus is not checked here, so any int is sent as
     * given.
     */
    public static final class ItemMockVoList {

        /**
         * The question's own id, not the bank's id, which is problemId on the outer request.
         */
        private int id;

        private int answerStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAnswerStatus() {
            return answerStatus;
        }

        public void setAnswerStatus(int answerStatus) {
            this.answerStatus = answerStatus;
        }
    }
}
