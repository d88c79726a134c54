/*
 * Holds a reply whose data.res is a list of entries carrying trade, goods, reward, type, price,
 * platform and prize values as strings, plus an int order_status.
 */
package com.solnerio.shike.model.musrbe;

import com.google.gson.annotations.SerializedName;
import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class MyDouHuanBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The list is named res rather than list, and this reply carries no end flag beside it.
         */
        private List<ResBean> res;

        public List<ResBean> getRes() {
            return res;
        }

        public static class ResBean {
            private String trade_sn;
            private String goods_img;
            private String goods_name;
            private String all_deposit_reward;
            /**
             * Gson maps the JSON key type to typeX, which getTypeX() returns.
             */
            @SerializedName("type")
            private String typeX;
            private String price;
            private String plat_id;
            /**
             * is_prize is a string while order_status is an int, so the first is compared with
             * equals and the second with ==.
             */
            private String is_prize;
            private int order_status;

            public String getTrade_sn() {
                return trade_sn;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getAll_deposit_reward() {
                return all_deposit_reward;
            }

            public String getTypeX() {
                return typeX;
            }

            public String getPrice() {
                return price;
            }

            public String getPlat_id() {
                return plat_id;
            }

            public String getIs_prize() {
                return is_prize;
            }

            public int getOrder_status() {
                return order_status;
            }
        }
    }
}
