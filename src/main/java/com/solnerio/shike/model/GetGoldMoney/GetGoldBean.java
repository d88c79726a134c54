/*
 * Holds a parsed paged list reply whose data wraps an is_the_end flag and a list of ListBean goods
 * entries. The classes have no setters or constructors, so their fields are written only by
 * reflection, and any key missing from the reply leaves a field null or 0.
 */
package com.solnerio.shike.model.GetGoldMoney;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class GetGoldBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int flag; an absent key gives 0.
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
            private String goods_img;
            private String plat_id;
            private String shop_name;
            private String goods_name;
            private String trade_sn;
            private String trade_type;
            private String attr;
            /**
             * Price, stock and reward amounts are all Strings: they display as sent but need
             * parsing before being compared or summed.
             */
            private String price;
            private String total_num;
            private String all_gold_reward;
            private String all_deposit_reward;
            private String fabulous_reward;
            /**
             * Kept as the raw String the reply gave; nothing here parses it into a time.
             */
            private String time_over;
            /**
             * These two counts are ints, unlike the String counts above, so a missing key yields 0
             * rather than null.
             */
            private int rel_cnt;
            private int apply_cnt;
            private String enter_shop_text;

            public String getGoods_img() {
                return goods_img;
            }

            public String getPlat_id() {
                return plat_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getTrade_sn() {
                return trade_sn;
            }

            public String getTrade_type() {
                return trade_type;
            }

            public String getAttr() {
                return attr;
            }

            public String getPrice() {
                return price;
            }

            public String getTotal_num() {
                return total_num;
            }

            public String getAll_gold_reward() {
                return all_gold_reward;
            }

            public String getAll_deposit_reward() {
                return all_deposit_reward;
            }

            public String getFabulous_reward() {
                return fabulous_reward;
            }

            public String getTime_over() {
                return time_over;
            }

            public int getRel_cnt() {
                return rel_cnt;
            }

            public int getApply_cnt() {
                return apply_cnt;
            }

            /**
             * Text for the shop entry, returned exactly as received.
             */
            public String getEnter_shop_text() {
                return enter_shop_text;
            }
        }
    }
}
