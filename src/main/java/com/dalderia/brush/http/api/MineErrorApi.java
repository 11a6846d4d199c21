package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Banks in which the user has wrong questions, as HomeDataBean rows with errorCount.
 */
public class MineErrorApi implements IRequestApi {

    /**
     * No fields, so the request carries no parameters.
     */
    @Override
    public String getApi() {
        return "/system/question/problem/errorProblemList";
    }
}
