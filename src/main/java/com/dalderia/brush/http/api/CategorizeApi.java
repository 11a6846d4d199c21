package com.dalderia.brush.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * The category tree. The answer is HttpData with a list of CategorizeBean: the first entry's
 * children are the tabs, and each tab's children the categories listed under it.
 */
public class CategorizeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/system/question/classify/tree";
    }

    /**
     * Only the children of the first entry are read; the root entry itself has no name or id here.
     */
    public static final class CategorizeBean {

        private List<CategorizeItemBean> children;

        public List<CategorizeItemBean> getChildren() {
            return children;
        }

        public static final class CategorizeItemBean {

            private int id;

            private String classifyName;

            /**
             * One type serves every level: tabs and the categories under them.
             */
            private List<CategorizeItemBean> children;

            public int getId() {
                return id;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public List<CategorizeItemBean> getChildren() {
                return children;
            }
        }
    }
}
