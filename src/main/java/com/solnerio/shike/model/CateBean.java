/*
 * Reply whose data pairs a list of integer exchange counts with a list of VIP session entries.
 * Either list is null when the reply omits it.
 */
package com.solnerio.shike.model;

import java.util.List;

public class CateBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Integer> exchange_cnt;
        private List<VipSessionListBean> vip_session_list;

        public List<Integer> getExchange_cnt() {
            return exchange_cnt;
        }

        public List<VipSessionListBean> getVip_session_list() {
            return vip_session_list;
        }

        /**
         * One session entry. Its four fields are plain Strings from the reply, with no parsing or
         * defaults.
         */
        public static class VipSessionListBean {
            private String status;
            private String t;
            private String title_time;
            private String title;

            public String getStatus() {
                return status;
            }

            public String getT() {
                return t;
            }

            public String getTitle_time() {
                return title_time;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
