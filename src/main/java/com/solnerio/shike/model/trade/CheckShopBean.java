package com.solnerio.shike.model.trade;

import com.solnerio.shike.model.BasicBean;

public class CheckShopBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean check_ok;

        public boolean isCheck_ok() {
            return check_ok;
        }
    }
}
