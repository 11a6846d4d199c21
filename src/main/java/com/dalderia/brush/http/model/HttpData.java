package com.dalderia.brush.http.model;

/**
 * Answer with its payload in data: {"code":200,"msg":"...","data":...}.
 */
public class HttpData<T> extends HttpNoData {

    /**
     * Its type is T. It stays null if the answer has no data.
     */
    private T data;

    public T getData() {
        return data;
    }
}
