package com.solnerio.shike.model.trade;

import com.solnerio.shike.model.BasicBean;

public class ServiceCommitBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ServiceListBean service_info;

        public ServiceListBean getService_info() {
            return service_info;
        }
    }
}
