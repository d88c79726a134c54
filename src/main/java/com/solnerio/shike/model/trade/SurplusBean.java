package com.solnerio.shike.model.trade;

public class SurplusBean {

    public static class DataBean {

        public static class PickAddBean {
            private String goods_img;
            private String goods_name;
            private String price;
            private String pick_data;
            private String order_sn;

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPrice() {
                return price;
            }

            public String getPick_data() {
                return pick_data;
            }

            public String getOrder_sn() {
                return order_sn;
            }
        }
    }
}
