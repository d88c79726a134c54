/*
 * Holds a reply whose data is a bare list of DataBean accounts rather than an object wrapper.
 */
package com.solnerio.shike.model.ask;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class AskBuyerAccountListBean extends BasicBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String is_apply_name;
        /**
         * An int flag paired with the String is_apply_name above; when absent from the reply it
         * reads as 0.
         */
        private int is_apply;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIs_apply_name() {
            return is_apply_name;
        }

        public int getIs_apply() {
            return is_apply;
        }
    }
}
