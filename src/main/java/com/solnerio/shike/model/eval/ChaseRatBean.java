/*
 * Holds a reply whose data.chase_trade_list is a list of ChaseTradeListBean entries describing a
 * trade and its order. The classes have no setters or constructors, so fields are filled only by
 * reflection, and any key absent from the reply leaves its field null.
 */
package com.solnerio.shike.model.eval;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class ChaseRatBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ChaseTradeListBean> chase_trade_list;

        public List<ChaseTradeListBean> getChase_trade_list() {
            return chase_trade_list;
        }

        public static class ChaseTradeListBean {
            private String shop_name;
            private String goods_name;
            private String goods_img;
            private String attr;
            /**
             * Every value here, counts and amounts included, is a String, so nothing is converted
             * on parsing and callers must parse before comparing or summing.
             */
            private String buy_num;
            private String price;
            private String reward;
            /**
             * Order and trade numbers are kept as separate Strings.
             */
            private String order_sn;
            private String trade_sn;
            /**
             * Status is kept as its raw String; this class does not interpret it.
             */
            private String ch_status;
            private String enter_shop;
            private String apply_number;
            private String number;

            public String getShop_name() {
                return shop_name;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getAttr() {
                return attr;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public String getPrice() {
                return price;
            }

            public String getReward() {
                return reward;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getTrade_sn() {
                return trade_sn;
            }

            public String getCh_status() {
                return ch_status;
            }

            public String getEnter_shop() {
                return enter_shop;
            }

            public String getApply_number() {
                return apply_number;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
