/*
 * Holds a parsed response as a three-level tree: the top object keeps code, type and message
 * strings and one DataBean, DataBean keeps an is_the_end int and a list of ListBean rows, and each
 * row keeps goods, price, reward and shop fields plus its own list of QuestionBean entries. No
 * method computes or checks anything; each getter returns the field as last set and each setter
 * stores its argument as given. Until set, reference fields read as null, ints read 0 and the
 * boolean reads false, so callers must check data, list and question_list before walking them.
 */
package com.solnerio.shike.model.GetGoldMoney;

import java.util.List;

/**
 * Top of the tree; code, type and message are plain strings that are never parsed here, so callers
 * compare them as text, and data is the only nested member.
 */
public class AskAnswerBean {


    private String code;

    private String type;
    private String message;
    /**
     * Null until setData is called; getData hands back the same DataBean reference, so changes
     * made through it are seen by this object.
     */
    private DataBean data;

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
     * Static nested, so it can be created without an enclosing AskAnswerBean; it pairs the row
     * list with an end marker.
     */
    public static class DataBean {
        /**
         * Kept as an int rather than a boolean; it reads 0 until set, so a DataBean that never
         * received a value looks the same as one set to 0.
         */
        private int is_the_end;
        /**
         * Null, not empty, until setList is called; the setter keeps the caller's list object
         * rather than a copy, so later changes to that list show through getList.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getIs_the_end() {
            return is_the_end;
        }

        public void setIs_the_end(int is_the_end) {
            this.is_the_end = is_the_end;
        }

        /**
         * One row; almost every field is a String even where the name suggests a number (prices,
         * counts, rewards), so any arithmetic needs parsing by the caller, and null or non-numeric
         * text must be handled there.
         */
        public static class ListBean {

            private String id;
            private String trade_id;
            private String trade_type;
            /**
             * The only primitive field in the row; it reads false until setIs_tkl is called.
             */
            private boolean is_tkl;
            private String tkl;
            private String tkl_percent;
            private String pc_price;
            private String phone_price;
            private String trade_sn;
            /**
             * wt_index is text, so compared as a string "10" sorts before "9" unless it is parsed
             * first.
             */
            private String wt_index;
            /**
             * reward and wt_reward are strings here, while ChildAskQueBean.WtListBean stores both
             * as int.
             */
            private String reward;
            private String wt_reward;
            private String enter_shop;
            private String enter_shop_text;
            private String vote_id;
            private String answer_type;
            private String answer_type_text;
            private String rel_cnt;
            private String apply_cnt;
            private String user_id;
            private String care_id;
            private String goods_name;
            private String goods_url;
            private String item_id;
            private String goods_img;
            private String attr;
            private String buy_num;
            private String is_post;
            private String shop_name;
            /**
             * Each row carries its own QuestionBean list; the element type is the inner class
             * declared on AskAnswerBean, not one nested in DataBean.
             */
            private List<QuestionBean> question_list;

            public String getTrade_type() {
                return trade_type;
            }

            public void setTrade_type(String trade_type) {
                this.trade_type = trade_type;
            }

            /**
             * The accessor for is_tkl is named is_tkl() while its setter is setIs_tkl, so the two
             * do not share the usual get/set prefix pairing and callers must use these exact
             * names.
             */
            public boolean is_tkl() {
                return is_tkl;
            }

            public void setIs_tkl(boolean is_tkl) {
                this.is_tkl = is_tkl;
            }

            public List<QuestionBean> getQuestion_list() {
                return question_list;
            }

            public void setQuestion_list(List<QuestionBean> question_list) {
                this.question_list = question_list;
            }

            public String getEnter_shop_text() {
                return enter_shop_text;
            }

            public void setEnter_shop_text(String enter_shop_text) {
                this.enter_shop_text = enter_shop_text;
            }

            public String getAnswer_type_text() {
                return answer_type_text;
            }

            public void setAnswer_type_text(String answer_type_text) {
                this.answer_type_text = answer_type_text;
            }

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

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getEnter_shop() {
                return enter_shop;
            }

            public void setEnter_shop(String enter_shop) {
                this.enter_shop = enter_shop;
            }

            public String getReward() {
                return reward;
            }

            public void setReward(String reward) {
                this.reward = reward;
            }

            public String getWt_reward() {
                return wt_reward;
            }

            public void setWt_reward(String wt_reward) {
                this.wt_reward = wt_reward;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_url() {
                return goods_url;
            }

            public void setGoods_url(String goods_url) {
                this.goods_url = goods_url;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getPc_price() {
                return pc_price;
            }

            public void setPc_price(String pc_price) {
                this.pc_price = pc_price;
            }

            public String getPhone_price() {
                return phone_price;
            }

            public void setPhone_price(String phone_price) {
                this.phone_price = phone_price;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public void setBuy_num(String buy_num) {
                this.buy_num = buy_num;
            }

            public String getAttr() {
                return attr;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }
            /**
             * is_post is stored as a String, unlike is_tkl which is a boolean, so a yes/no test on
             * it is a text comparison.
             */
            public String getIs_post() {
                return is_post;
            }

            public void setIs_post(String is_post) {
                this.is_post = is_post;
            }

            public String getTkl() {
                return tkl;
            }

            public void setTkl(String tkl) {
                this.tkl = tkl;
            }

            public String getTkl_percent() {
                return tkl_percent;
            }

            public void setTkl_percent(String tkl_percent) {
                this.tkl_percent = tkl_percent;
            }

            public String getVote_id() {
                return vote_id;
            }

            public void setVote_id(String vote_id) {
                this.vote_id = vote_id;
            }

            public String getCare_id() {
                return care_id;
            }

            public void setCare_id(String care_id) {
                this.care_id = care_id;
            }
        }
    }
    /**
     * Declared as an inner class without static, so creating one needs an enclosing AskAnswerBean
     * instance, as in outer.new QuestionBean(); ListBean rows refer to it through question_list.
     */
    public class QuestionBean {
        /**
         * id : 1
         * qtn : 机型
         */

        private String id;
        /**
         * Both id and qtn are kept as text, matching the sample in the comment above.
         */
        private String qtn;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQtn() {
            return qtn;
        }

        public void setQtn(String qtn) {
            this.qtn = qtn;
        }
    }
}
