package com.dalderia.brush.http.model;

/**
 * Answer without payload: {"code":200,"msg":"..."}. Code 200 means the request succeeded.
 */
public class HttpNoData {

    private int code;

    private String msg;

    public String getMessage() {
        return msg;
    }

    /**
     * Only 200 counts as success. Any other code, including 0 when the code is missing, is a
     * failure.
     */
    public boolean isRequestSucceed() {
        return code == 200;
    }
}
