/*
 * Holds a reply whose data splits entries into four lists, add, check, confirm and reject, all of
 * the same ChaseAddBean type. Fields are filled only by reflection, and a list key absent from the
 * reply leaves its getter returning null rather than an empty list.
 */
package com.solnerio.shike.model.eval;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class SuppleEvalBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ChaseAddBean> chase_add;
        private List<ChaseAddBean> chase_check;
        private List<ChaseAddBean> chase_confirm;
        private List<ChaseAddBean> chase_reject;

        public List<ChaseAddBean> getChase_add() {
            return chase_add;
        }

        public List<ChaseAddBean> getChase_check() {
            return chase_check;
        }

        public List<ChaseAddBean> getChase_confirm() {
            return chase_confirm;
        }

        public List<ChaseAddBean> getChase_reject() {
            return chase_reject;
        }

        public static class ChaseAddBean {
            private String shop_name;
            private String order_sn;
            private String order_info_id;
            private String goods_name;
            private String goods_img;
            private String attr;
            private String buy_num;
            private String price;
            /**
             * Unlike the String fields around it, reward is a list of Doubles, so the reply may
             * give several amounts per entry; an absent key gives null, not an empty list.
             */
            private List<Double> reward;
            /**
             * An int, so an absent key reads as 0; this class only stores it and does no counting
             * down.
             */
            private int countdown_time;

            public String getShop_name() {
                return shop_name;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_info_id() {
                return order_info_id;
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

            public List<Double> getReward() {
                return reward;
            }

            public int getCountdown_time() {
                return countdown_time;
            }
        }
    }
}
