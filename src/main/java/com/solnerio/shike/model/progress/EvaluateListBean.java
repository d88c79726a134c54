/*
 * Holds a reply with two lists, data_list and data_list_chase. Their entries share plat, shop,
 * goods, price, count, order_sn and redirect fields but differ in one pair: an is_show_money int
 * with order_money, or an is_show_reward int with reward_gold. Both entry types reuse
 * ProgressListBean.DataBean.ListBean.OrderDescriptionOperationBean for their operation data, so
 * changes to that type reach both lists. Callers reach each list through getData() and handle the
 * two separately because the entry classes are distinct.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class EvaluateListBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Neither list has an initializer, so each stays null unless the reply fills it, and one
         * may be null while the other holds entries.
         */
        private List<DataListBean> data_list;
        private List<DataListChaseBean> data_list_chase;

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public List<DataListChaseBean> getData_list_chase() {
            return data_list_chase;
        }

        public static class DataListBean {
            private String plat_img;
            private String shop_name;
            private String goods_img;
            private String goods_name;
            private String price;
            private String buy_num;
            /**
             * An int paired with order_money; the amount itself is a string, so formatting or
             * arithmetic on it needs parsing.
             */
            private int is_show_money;
            private String order_money;
            private String order_sn;
            private String redirect_url;
            /**
             * Typed from ProgressListBean, so this bean depends on that class's nested layout, and
             * moving or renaming the type there breaks this field and its getter.
             */
            private ProgressListBean.DataBean.ListBean.OrderDescriptionOperationBean order_description_operation;

            public String getPlat_img() {
                return plat_img;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPrice() {
                return price;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public int getIs_show_money() {
                return is_show_money;
            }

            public String getOrder_money() {
                return order_money;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getRedirect_url() {
                return redirect_url;
            }

            public ProgressListBean.DataBean.ListBean.OrderDescriptionOperationBean getOrder_description_operation() {
                return order_description_operation;
            }
        }

        public static class DataListChaseBean {
            private String plat_img;
            private String shop_name;
            private String goods_img;
            private String goods_name;
            private String price;
            private String buy_num;
            /**
             * Takes the place of is_show_money in the chase entries and pairs with reward_gold
             * rather than order_money, so code that handles both lists must branch on the entry
             * type.
             */
            private int is_show_reward;
            private String reward_gold;
            private String order_sn;
            private String redirect_url;
            /**
             * The same nested type as in DataListBean, so one piece of code for it can serve
             * entries from both lists.
             */
            private ProgressListBean.DataBean.ListBean.OrderDescriptionOperationBean order_description_operation;

            public String getPlat_img() {
                return plat_img;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPrice() {
                return price;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public int getIs_show_reward() {
                return is_show_reward;
            }

            public String getReward_gold() {
                return reward_gold;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getRedirect_url() {
                return redirect_url;
            }

            public ProgressListBean.DataBean.ListBean.OrderDescriptionOperationBean getOrder_description_operation() {
                return order_description_operation;
            }
        }
    }
}
