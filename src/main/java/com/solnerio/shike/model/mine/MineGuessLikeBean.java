/*
 * Holds a list reply of goods entries plus an int end flag, read as getData().getList(); each
 * entry carries plat_id, goods_name, goods_img, price, apply_num and trade_sn, all as strings.
 */
package com.solnerio.shike.model.mine;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class MineGuessLikeBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int rather than a boolean, so callers compare it with a number instead of testing it
         * directly.
         */
        private int is_the_end;
        private List<ListBean> list;

        public int getIs_the_end() {
            return is_the_end;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String plat_id;
            private String goods_name;
            private String goods_img;
            /**
             * price and apply_num are strings, so sums or comparisons need parsing, and
             * Integer.parseInt or Float.parseFloat throws on empty or non-numeric text.
             */
            private String price;
            private String apply_num;
            private String trade_sn;

            public String getPlat_id() {
                return plat_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getPrice() {
                return price;
            }

            public String getApply_num() {
                return apply_num;
            }

            public String getTrade_sn() {
                return trade_sn;
            }
        }
    }
}
