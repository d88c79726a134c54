/*
 * Holds a response whose DataBean combines a summary with three lists of rows: tongji_data as an
 * object of counts and gold, tongji_cnt, answer_type and enter_shop as plain string lists, and
 * tj_list, wt_list and comm_list as rows of TjListBean, WtListBean and CommListBean. The three row
 * types share most field names but not all field types, so code that moves a row from one list
 * type to another must convert answer_type and reward between int and String. Every member is a
 * simple get/set pair with no checks; unset references read as null and unset numbers read 0.
 */
package com.solnerio.shike.model.askevery;

import java.util.List;

/**
 * Top object; code, type and message stay as strings, and data holds the whole payload.
 */
public class ChildAskQueBean {

    private String code;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared after the accessors that use them, which has no effect in Java; data is null until
     * setData is called, so getData().getTj_list() needs a null check first.
     */
    private String type;
    private String message;
    private DataBean data;

    public static class DataBean {
        /**
         * The one object-typed member of DataBean; all the others are lists.
         */
        private TongjiDataBean tongji_data;
        /**
         * Typed as a list of strings here, while AskGoldBean declares tongji_cnt as an object with
         * four int counts, so a value read through this class arrives as text entries rather than
         * named counts.
         */
        private List<String> tongji_cnt;
        /**
         * answer_type and enter_shop at this level are lists of strings, distinct from the per-row
         * answer_type and enter_shop fields, which are int in TjListBean and WtListBean.
         */
        private List<String> answer_type;
        private List<String> enter_shop;
        /**
         * Three separate row lists; each is null until set, and each uses its own row class.
         */
        private List<TjListBean> tj_list;
        private List<WtListBean> wt_list;
        /**
         * The three row classes have no common supertype besides Object, so code shared across
         * tj_list, wt_list and comm_list cannot treat their rows as one type.
         */
        private List<CommListBean> comm_list;

        /**
         * Returns the stored reference itself, so setting fields on the returned TongjiDataBean
         * changes this DataBean's summary.
         */
        public TongjiDataBean getTongji_data() {
            return tongji_data;
        }

        public void setTongji_data(TongjiDataBean tongji_data) {
            this.tongji_data = tongji_data;
        }

        public List<String> getTongji_cnt() {
            return tongji_cnt;
        }

        public void setTongji_cnt(List<String> tongji_cnt) {
            this.tongji_cnt = tongji_cnt;
        }

        public List<String> getAnswer_type() {
            return answer_type;
        }

        public void setAnswer_type(List<String> answer_type) {
            this.answer_type = answer_type;
        }

        public List<String> getEnter_shop() {
            return enter_shop;
        }

        public void setEnter_shop(List<String> enter_shop) {
            this.enter_shop = enter_shop;
        }

        public List<TjListBean> getTj_list() {
            return tj_list;
        }

        /**
         * Keeps the caller's list object rather than a copy, so later additions to that list show
         * up through getTj_list().
         */
        public void setTj_list(List<TjListBean> tj_list) {
            this.tj_list = tj_list;
        }

        public List<WtListBean> getWt_list() {
            return wt_list;
        }

        public void setWt_list(List<WtListBean> wt_list) {
            this.wt_list = wt_list;
        }

        public List<CommListBean> getComm_list() {
            return comm_list;
        }

        public void setComm_list(List<CommListBean> comm_list) {
            this.comm_list = comm_list;
        }

        /**
         * Summary counts and gold for this response; with no constructor setting values, it reads
         * all zeros until its setters are called.
         */
        public static class TongjiDataBean {
            /**
             * new_cnt : 1
             * valid_cnt : 2
             * valid_gold : 5
             * history_gold : 0
             */

            private int new_cnt;
            private int valid_cnt;
            private double valid_gold;
            /**
             * valid_gold is double but history_gold is int here, whereas AskGoldBean uses double
             * for both; with the sample, getValid_gold() gives 5.0 and getHistory_gold() gives 0,
             * and a fractional history amount cannot be held by this field.
             */
            private int history_gold;

            public int getNew_cnt() {
                return new_cnt;
            }

            public void setNew_cnt(int new_cnt) {
                this.new_cnt = new_cnt;
            }

            public int getValid_cnt() {
                return valid_cnt;
            }

            public void setValid_cnt(int valid_cnt) {
                this.valid_cnt = valid_cnt;
            }

            public double getValid_gold() {
                return valid_gold;
            }

            public void setValid_gold(double valid_gold) {
                this.valid_gold = valid_gold;
            }

            public int getHistory_gold() {
                return history_gold;
            }

            public void setHistory_gold(int history_gold) {
                this.history_gold = history_gold;
            }
        }

        /**
         * Row for tj_list; identifiers, counts and prices are strings, while answer_type and
         * enter_shop are int, so a missing value in those two reads 0 instead of null.
         */
        public static class TjListBean {

            private String id;
            private String trade_id;
            private String trade_sn;
            /**
             * int here, so comparing it with the String answer_type of CommListBean or
             * AskAnswerBean.ListBean needs a conversion such as String.valueOf or
             * Integer.parseInt.
             */
            private int answer_type;
            /**
             * rel_cnt and apply_cnt are strings; comparing them as numbers needs Integer.parseInt,
             * which throws NumberFormatException on null or non-numeric text.
             */
            private String rel_cnt;
            private String apply_cnt;
            /**
             * wt_index is a string in every row type, so ordering rows by it needs parsing;
             * compared as text, "10" sorts before "9".
             */
            private String wt_index;
            private String attr;
            private String buy_num;
            private String goods_img;
            private String goods_name;
            private String phone_price;
            private int enter_shop;
            /**
             * reward is a String in this row type only; WtListBean and CommListBean keep it as an
             * int.
             */
            private String reward;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTrade_id() {
                return trade_id;
            }

            public void setTrade_id(String trade_id) {
                this.trade_id = trade_id;
            }

            public String getTrade_sn() {
                return trade_sn;
            }

            public void setTrade_sn(String trade_sn) {
                this.trade_sn = trade_sn;
            }

            public int getAnswer_type() {
                return answer_type;
            }

            public void setAnswer_type(int answer_type) {
                this.answer_type = answer_type;
            }

            public String getRel_cnt() {
                return rel_cnt;
            }

            public void setRel_cnt(String rel_cnt) {
                this.rel_cnt = rel_cnt;
            }

            public String getApply_cnt() {
                return apply_cnt;
            }

            public void setApply_cnt(String apply_cnt) {
                this.apply_cnt = apply_cnt;
            }

            public String getWt_index() {
                return wt_index;
            }

            public void setWt_index(String wt_index) {
                this.wt_index = wt_index;
            }

            public String getAttr() {
                return attr;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public void setBuy_num(String buy_num) {
                this.buy_num = buy_num;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getPhone_price() {
                return phone_price;
            }

            public void setPhone_price(String phone_price) {
                this.phone_price = phone_price;
            }

            public int getEnter_shop() {
                return enter_shop;
            }

            /**
             * Stores the value as given; no range check limits enter_shop to particular codes.
             */
            public void setEnter_shop(int enter_shop) {
                this.enter_shop = enter_shop;
            }

            public String getReward() {
                return reward;
            }

            public void setReward(String reward) {
                this.reward = reward;
            }
        }

        /**
         * Row for wt_list; it has the same fields as TjListBean plus wt_reward, with reward as int
         * instead of String.
         */
        public static class WtListBean {

            private String id;
            private String trade_id;
            private String trade_sn;
            private int answer_type;
            private String rel_cnt;
            private String apply_cnt;
            private String wt_index;
            private String attr;
            private String buy_num;
            private String goods_img;
            private String goods_name;
            private String phone_price;
            /**
             * enter_shop is int in all three row classes, although the DataBean-level enter_shop
             * is a list of strings.
             */
            private int enter_shop;
            /**
             * wt_reward exists only on this row type; both it and reward are int, default to 0 and
             * hold whole numbers only, so a value such as 1.5 cannot be stored.
             */
            private int wt_reward;
            private int reward;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTrade_id() {
                return trade_id;
            }

            public void setTrade_id(String trade_id) {
                this.trade_id = trade_id;
            }

            public String getTrade_sn() {
                return trade_sn;
            }

            public void setTrade_sn(String trade_sn) {
                this.trade_sn = trade_sn;
            }

            public int getAnswer_type() {
                return answer_type;
            }

            public void setAnswer_type(int answer_type) {
                this.answer_type = answer_type;
            }

            public String getRel_cnt() {
                return rel_cnt;
            }

            public void setRel_cnt(String rel_cnt) {
                this.rel_cnt = rel_cnt;
            }

            public String getApply_cnt() {
                return apply_cnt;
            }

            public void setApply_cnt(String apply_cnt) {
                this.apply_cnt = apply_cnt;
            }

            public String getWt_index() {
                return wt_index;
            }

            public void setWt_index(String wt_index) {
                this.wt_index = wt_index;
            }

            public String getAttr() {
                return attr;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public void setBuy_num(String buy_num) {
                this.buy_num = buy_num;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getPhone_price() {
                return phone_price;
            }

            public void setPhone_price(String phone_price) {
                this.phone_price = phone_price;
            }

            public int getEnter_shop() {
                return enter_shop;
            }

            public void setEnter_shop(int enter_shop) {
                this.enter_shop = enter_shop;
            }

            public int getWt_reward() {
                return wt_reward;
            }

            public void setWt_reward(int wt_reward) {
                this.wt_reward = wt_reward;
            }

            public int getReward() {
                return reward;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }
        }

        /**
         * Row for comm_list; it mixes types differently again, with answer_type as a String,
         * enter_shop and reward as int, and no wt_reward.
         */
        public static class CommListBean {

            private String id;
            private String trade_id;
            private String trade_sn;
            /**
             * Kept as a String, unlike the int answer_type of TjListBean and WtListBean, so a null
             * here means unset rather than 0.
             */
            private String answer_type;
            private String rel_cnt;
            private String apply_cnt;
            private String wt_index;
            private String attr;
            private String buy_num;
            private String goods_img;
            private String goods_name;
            private String phone_price;
            private int enter_shop;
            /**
             * reward is an int like WtListBean's and reads 0 until setReward is called.
             */
            private int reward;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTrade_id() {
                return trade_id;
            }

            public void setTrade_id(String trade_id) {
                this.trade_id = trade_id;
            }

            public String getTrade_sn() {
                return trade_sn;
            }

            public void setTrade_sn(String trade_sn) {
                this.trade_sn = trade_sn;
            }

            public String getAnswer_type() {
                return answer_type;
            }

            public void setAnswer_type(String answer_type) {
                this.answer_type = answer_type;
            }

            public String getRel_cnt() {
                return rel_cnt;
            }

            public void setRel_cnt(String rel_cnt) {
                this.rel_cnt = rel_cnt;
            }

            public String getApply_cnt() {
                return apply_cnt;
            }

            public void setApply_cnt(String apply_cnt) {
                this.apply_cnt = apply_cnt;
            }

            public String getWt_index() {
                return wt_index;
            }

            public void setWt_index(String wt_index) {
                this.wt_index = wt_index;
            }

            public String getAttr() {
                return attr;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public void setBuy_num(String buy_num) {
                this.buy_num = buy_num;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getPhone_price() {
                return phone_price;
            }

            public void setPhone_price(String phone_price) {
                this.phone_price = phone_price;
            }

            public int getEnter_shop() {
                return enter_shop;
            }

            public void setEnter_shop(int enter_shop) {
                this.enter_shop = enter_shop;
            }

            public int getReward() {
                return reward;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }
        }
    }
}
