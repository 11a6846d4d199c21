/*
 * Answer type for agreement texts. rows holds one AgreementBean per text, each carrying only its
 * content, while code and msg come from HttpNoData.
 */
package com.dalderia.brush.http.model;

import java.util.List;

/**
 * Agreement texts: {"code":200,"rows":[{"content":"..."}]}.
 */
public class AgreementListData extends HttpNoData {

    private List<AgreementBean> rows;

    public List<AgreementBean> getRows() {
        return rows;
    }

    public static final class AgreementBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
