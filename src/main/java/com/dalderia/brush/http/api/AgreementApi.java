package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Agreement text by type: 1 privacy policy, 2 user agreement. The answer is AgreementListData.
 */
public class AgreementApi implements IRequestApi {

    private int type;

    public AgreementApi(int type) {
        this.type = type;
    }

    @Override
    public String getApi() {
        // Path relative to the server set in AppApplication.
        return "/app/agreement/list";
    }
}
