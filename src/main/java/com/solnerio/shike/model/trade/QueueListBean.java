package com.solnerio.shike.model.trade;

import com.solnerio.shike.model.BasicBean;

public class QueueListBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String deal_status;

        public String getDeal_status() {
            return deal_status;
        }
    }
}
