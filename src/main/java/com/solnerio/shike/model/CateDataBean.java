/*
 * getCateData creates an empty instance on first use, under a lock, so callers always get a
 * non-null object. Its getData() stays null until setCateData stores a loaded reply.
 */
package com.solnerio.shike.model;

import java.util.List;

/**
 * Category list reply. One shared instance is reached through getCateData and swapped with
 * setCateData, like CommonDataBean.
 */
public class CateDataBean extends BasicBean {
    private DataBean data;
    private static CateDataBean cateData;

    public static CateDataBean getCateData() {
        if (cateData == null) {
            synchronized (CateDataBean.class) {
                if (cateData == null) {
                    cateData = new CateDataBean();
                }
            }
        }
        return cateData;
    }

    /**
     * Replaces the shared instance without locking. Passing null makes the next getCateData build
     * a fresh empty one.
     */
    public static void setCateData(CateDataBean cateData) {
        CateDataBean.cateData = cateData;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CateListBean> cate_list;

        public List<CateListBean> getCate_list() {
            return cate_list;
        }

        /**
         * One category: its image, name and id, all kept as Strings.
         */
        public static class CateListBean {
            private String cate_img;
            private String cate_name;
            private String cate_id;

            public String getCate_img() {
                return cate_img;
            }

            public String getCate_name() {
                return cate_name;
            }

            public String getCate_id() {
                return cate_id;
            }
        }
    }
}
