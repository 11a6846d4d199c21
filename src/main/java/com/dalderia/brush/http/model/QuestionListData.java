package com.dalderia.brush.http.model;

import java.util.List;

/**
 * List answer with the list in rows: {"code":200,"rows":[...],"total":N}.
 */
public class QuestionListData<T> extends HttpNoData {

    private List<T> rows;

    /**
     * Returns rows under another name. It is null when the answer has none.
     */
    public List<T> getItems() {
        return rows;
    }
}
