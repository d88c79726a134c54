/*
 * Nests a DataBean holding a goods image, name, price and total count, all as strings; the outer
 * class declares no fields and does not extend BasicBean.
 */
package com.solnerio.shike.model.homepage;

public class NewUserGoodListBean {

    public static class DataBean {
        private String goods_img;
        private String goods_name;
        private String goods_price;
        private String total_num;

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getTotal_num() {
            return total_num;
        }
    }
}
