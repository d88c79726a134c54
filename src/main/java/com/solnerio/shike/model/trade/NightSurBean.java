package com.solnerio.shike.model.trade;

import com.solnerio.shike.model.BasicBean;

import java.util.List;

public class NightSurBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PickAddBean> pick_add;
        private int is_the_end;

        public List<PickAddBean> getPick_add() {
            return pick_add;
        }

        public int getIs_the_end() {
            return is_the_end;
        }

        public static class PickAddBean {
            private int pick_time;
            private String goods_img;
            private String goods_name;
            private String price;
            private String buy_num;
            private String plat_abbr;
            private int is_pc;
            private int is_phone;
            private String all_gold_reward;
            private String all_deposit_reward;
            private int status;
            private String pick_data;
            private String order_sn;

            public int getPick_time() {
                return pick_time;
            }

            public void setPick_time(int pick_time) {
                this.pick_time = pick_time;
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

            public String getPlat_abbr() {
                return plat_abbr;
            }

            public int getIs_pc() {
                return is_pc;
            }

            public int getIs_phone() {
                return is_phone;
            }

            public String getAll_gold_reward() {
                return all_gold_reward;
            }

            public String getAll_deposit_reward() {
                return all_deposit_reward;
            }

            public int getStatus() {
                return status;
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
