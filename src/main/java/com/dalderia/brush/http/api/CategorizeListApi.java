package com.dalderia.brush.http.api;

import com.dalderia.brush.http.model.HttpNoData;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * Question banks of one category. The answer is CategorizeListBean itself, with the banks in rows.
 */
public class CategorizeListApi implements IRequestApi {

    private int classifyId;

    public CategorizeListApi(int classifyId) {
        this.classifyId = classifyId;
    }

    @Override
    public String getApi() {
        return "/system/question/problem/listByClassify";
    }

    /**
     * The answer's own top level holds rows, so it extends HttpNoData rather than coming wrapped
     * in HttpData.
     */
    public static final class CategorizeListBean extends HttpNoData {

        /**
         * Banks share the home screen's item type.
         */
        private List<HomeDataApi.HomeDataBean> rows;

        public List<HomeDataApi.HomeDataBean> getRows() {
            return rows;
        }
    }
}
