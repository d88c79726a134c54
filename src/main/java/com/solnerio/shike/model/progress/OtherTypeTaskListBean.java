/*
 * Holds a list reply with an int end flag, read through getIs_the_end(), and entries carrying
 * plat, shop and goods strings, an order type name, gold_reword, order_sn, trade_sn, bind_id and
 * ask_type, plus an operation object reused from ProgressListBean.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class OtherTypeTaskListBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_the_end;
        private List<ListBean> list;

        public int getIs_the_end() {
            return is_the_end;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String plat_img;
            private String shop_name;
            private String goods_img;
            private String goods_name;
            private String order_type_name;
            /**
             * Spelled gold_reword in both field and getter; it is a string, so any sum of rewards
             * needs parsing.
             */
            private String gold_reword;
            /**
             * order_sn and trade_sn are separate strings, and neither is derived from the other
             * here.
             */
            private String order_sn;
            private String trade_sn;
            private String bind_id;
            private String ask_type;
            /**
             * The same nested type as in EvaluateListBean, so a change to ProgressListBean's
             * operation class affects both beans.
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

            public String getOrder_type_name() {
                return order_type_name;
            }

            public String getGold_reword() {
                return gold_reword;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getTrade_sn() {
                return trade_sn;
            }

            public String getBind_id() {
                return bind_id;
            }

            public String getAsk_type() {
                return ask_type;
            }

            public ProgressListBean.DataBean.ListBean.OrderDescriptionOperationBean getOrder_description_operation() {
                return order_description_operation;
            }
        }
    }
}
