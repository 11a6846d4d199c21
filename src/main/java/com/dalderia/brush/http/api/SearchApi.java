/*
 * Requests a question search for the text given to the constructor, with the result limit fixed at
 * 20.
 */
package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;

public class SearchApi implements IRequestApi {

    public SearchApi(String searchValue) {
        this.searchValue = searchValue;
    }

    private String searchValue;

    private int limitSize = 20;

    @Override
    public String getApi() {
        return "/system/question/problem/search";
    }

}
