/*
 * Holds a reply whose data.hot_list is a list of goods entries, each read only through getters.
 */
package com.solnerio.shike.model;

import java.util.List;

public class HotSearchListBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HotListBean> hot_list;

        public List<HotListBean> getHot_list() {
            return hot_list;
        }

        /**
         * No constructor or setters: instances are filled reflectively and are read-only to other
         * code.
         */
        public static class HotListBean {
            private String goods_name;
            private String goods_img;
            private String apply_num;
            private String trade_sn;
            /**
             * Rebate, price and apply count are Strings, so they are shown as received and need
             * parsing before any arithmetic; absent keys leave them null.
             */
            private String rebate;
            private String price;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getApply_num() {
                return apply_num;
            }

            public String getTrade_sn() {
                return trade_sn;
            }

            public String getRebate() {
                return rebate;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
