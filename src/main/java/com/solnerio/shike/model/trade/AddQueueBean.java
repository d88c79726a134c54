package com.solnerio.shike.model.trade;

import com.solnerio.shike.model.BasicBean;

public class AddQueueBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int add_ok;
        private String cache_name;
        private String trade_sn;

        public int getAdd_ok() {
            return add_ok;
        }

        public String getCache_name() {
            return cache_name;
        }

        public String getTrade_sn() {
            return trade_sn;
        }
    }
}
