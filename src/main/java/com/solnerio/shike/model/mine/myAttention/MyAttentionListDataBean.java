/*
 * Holds a list reply with an int end flag; each entry carries eleven string fields for trade ids,
 * type, goods, shop, counts, platform, content and status, read through getData().getList().
 */
package com.solnerio.shike.model.mine.myAttention;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class MyAttentionListDataBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_the_end;
        private List<ListBean> list;

        /**
         * Named getIsTheEnd though the field is is_the_end, unlike the getIs_the_end getters of
         * similar beans, so callers must use this exact name.
         */
        public int getIsTheEnd() {
            return is_the_end;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String trade_sn;
            private String trade_id;
            /**
             * type and status are strings, so callers compare them with equals rather than ==, and
             * against text values.
             */
            private String type;
            private String goods_img;
            private String goods_name;
            private String shop_name;
            /**
             * total_num and price_buy_num are strings; arithmetic on them needs parsing, which
             * throws on empty or non-numeric text.
             */
            private String total_num;
            private String price_buy_num;
            private String shop_plat;
            private String content;
            private String status;

            public String getTrade_sn() {
                return trade_sn;
            }

            public String getTrade_id() {
                return trade_id;
            }

            public String getType() {
                return type;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getTotal_num() {
                return total_num;
            }

            public String getPrice_buy_num() {
                return price_buy_num;
            }

            public String getShop_plat() {
                return shop_plat;
            }

            public String getContent() {
                return content;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
