/*
 * Carries a response as a mutable JavaBean: a code/type/message envelope around a DataBean payload
 * that holds red-point flags, gold amounts, counts, prices and two recommendation lists. There is
 * no logic here. Each getter returns its field and each setter overwrites it, so an instance is
 * filled field by field and read afterwards. Every nested class is static except QuestionBean, so
 * DataBean, Recommend1Bean and Recommend2Bean can be created on their own. Strings and lists read
 * as null, and primitive fields as 0 or false, until their setters run.
 */
package com.solnerio.shike.model.askevery;

import com.solnerio.shike.model.GetGoldMoney.AskAnswerBean;

import java.util.List;

/**
 * Envelope type whose code, type and message are all Strings. A status check must compare text, or
 * parse code first, and parsing throws on null or non-numeric text.
 */
public class MakeGoldIndexBean {

    private String code;
    private String type;
    private String message;
    /**
     * Null until setData runs, so a chained call such as getData().getRecommend1() throws
     * NullPointerException on a bean whose payload was never set.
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
     * Flat payload whose field names pair a feature prefix with a red_point, gold, cnt or price
     * suffix. Every scalar here is a String, and only the two lists are typed.
     */
    public static class DataBean {

        /**
         * The four red_point values are kept as raw text. Nothing here turns them into booleans,
         * so callers decide which strings count as set.
         */
        private String chase_red_point;
        private String good_ask_red_point;
        private String gold_reward_red_point;
        private String deposit_reward_red_point;
        /**
         * Gold amounts are Strings, so arithmetic needs a parse: Double.parseDouble("3.5") gives
         * 3.5, while a null field makes parseDouble throw NullPointerException.
         */
        private String chase_gold;
        private String good_ask_gold;
        private String gold_price;
        private String deposit_price;
        /**
         * recommend2 and recommend1 hold different element types, so their setters are not
         * interchangeable: passing a List<Recommend1Bean> to setRecommend2 fails to compile.
         */
        private List<Recommend2Bean> recommend2;
        private List<Recommend1Bean> recommend1;
        /**
         * Each count is paired with a gold field of the same prefix (popularity, recommend,
         * spot_fabulous). Both are text, so summing counts needs parsing first.
         */
        private String popularity_cnt;
        private String popularity_gold;
        private String recommend_cnt;
        private String recommend_gold;
        private String spot_fabulous_cnt;
        private String spot_fabulous_gold;
        public String getPopularity_cnt() {
            return popularity_cnt;
        }

        public void setPopularity_cnt(String popularity_cnt) {
            this.popularity_cnt = popularity_cnt;
        }

        public String getPopularity_gold() {
            return popularity_gold;
        }

        public void setPopularity_gold(String popularity_gold) {
            this.popularity_gold = popularity_gold;
        }

        public String getRecommend_cnt() {
            return recommend_cnt;
        }

        public void setRecommend_cnt(String recommend_cnt) {
            this.recommend_cnt = recommend_cnt;
        }

        public String getRecommend_gold() {
            return recommend_gold;
        }

        public void setRecommend_gold(String recommend_gold) {
            this.recommend_gold = recommend_gold;
        }

        public String getChase_red_point() {
            return chase_red_point;
        }

        public String getSpot_fabulous_cnt() {
            return spot_fabulous_cnt;
        }

        public void setSpot_fabulous_cnt(String spot_fabulous_cnt) {
            this.spot_fabulous_cnt = spot_fabulous_cnt;
        }

        public String getSpot_fabulous_gold() {
            return spot_fabulous_gold;
        }

        public void setSpot_fabulous_gold(String spot_fabulous_gold) {
            this.spot_fabulous_gold = spot_fabulous_gold;
        }

        public void setChase_red_point(String chase_red_point) {
            this.chase_red_point = chase_red_point;
        }

        public String getGood_ask_red_point() {
            return good_ask_red_point;
        }

        public void setGood_ask_red_point(String good_ask_red_point) {
            this.good_ask_red_point = good_ask_red_point;
        }

        public String getGold_reward_red_point() {
            return gold_reward_red_point;
        }

        public void setGold_reward_red_point(String gold_reward_red_point) {
            this.gold_reward_red_point = gold_reward_red_point;
        }

        public String getDeposit_reward_red_point() {
            return deposit_reward_red_point;
        }

        public void setDeposit_reward_red_point(String deposit_reward_red_point) {
            this.deposit_reward_red_point = deposit_reward_red_point;
        }

        public String getChase_gold() {
            return chase_gold;
        }

        public void setChase_gold(String chase_gold) {
            this.chase_gold = chase_gold;
        }

        public String getGood_ask_gold() {
            return good_ask_gold;
        }

        public void setGood_ask_gold(String good_ask_gold) {
            this.good_ask_gold = good_ask_gold;
        }



        /**
         * Price values are text as well: "9.90" and "9.9" compare unequal as Strings even though
         * they parse to the same number.
         */
        public String getGold_price() {
            return gold_price;
        }

        public void setGold_price(String gold_price) {
            this.gold_price = gold_price;
        }

        public String getDeposit_price() {
            return deposit_price;
        }

        public void setDeposit_price(String deposit_price) {
            this.deposit_price = deposit_price;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this bean. It is null until setRecommend2 runs.
         */
        public List<Recommend2Bean> getRecommend2() {
            return recommend2;
        }

        public void setRecommend2(List<Recommend2Bean> recommend2) {
            this.recommend2 = recommend2;
        }

        /**
         * Same sharing rule as getRecommend2: the caller gets the live list, or null if none was
         * set.
         */
        public List<Recommend1Bean> getRecommend1() {
            return recommend1;
        }

        public void setRecommend1(List<Recommend1Bean> recommend1) {
            this.recommend1 = recommend1;
        }

        /**
         * One entry of recommend2. All of its fields are Strings except time_over, which is a
         * primitive long.
         */
        public static class Recommend2Bean {

            /**
             * Both reward totals are text, so a numeric comparison needs parsing first; as
             * Strings, "10" sorts before "9".
             */
            private String all_deposit_reward;
            private String all_gold_reward;
            private String attr;
            private String goods_img;
            private String goods_name;
            private String plat_id;
            private String price;
            private String shop_name;
            /**
             * Primitive, so it reads 0 rather than null when never set, and a caller cannot tell a
             * missing value from an explicit 0.
             */
            private long time_over;
            private String total_num;
            private String trade_sn;
            private String trade_type;

            public String getTrade_sn() {
                return trade_sn;
            }

            public void setTrade_sn(String trade_sn) {
                this.trade_sn = trade_sn;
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

            public String getPlat_id() {
                return plat_id;
            }

            public void setPlat_id(String plat_id) {
                this.plat_id = plat_id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * total_num is text too. Integer.parseInt on it throws NumberFormatException for null
             * or for decimal text such as "2.0".
             */
            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public String getAttr() {
                return attr;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getAll_gold_reward() {
                return all_gold_reward;
            }

            public void setAll_gold_reward(String all_gold_reward) {
                this.all_gold_reward = all_gold_reward;
            }

            public String getAll_deposit_reward() {
                return all_deposit_reward;
            }

            public void setAll_deposit_reward(String all_deposit_reward) {
                this.all_deposit_reward = all_deposit_reward;
            }

            public long getTime_over() {
                return time_over;
            }

            public void setTime_over(long time_over) {
                this.time_over = time_over;
            }

            public String getTrade_type() {
                return trade_type;
            }

            public void setTrade_type(String trade_type) {
                this.trade_type = trade_type;
            }
        }

        /**
         * One entry of recommend1. Unlike Recommend2Bean, it mixes primitives (answer_type,
         * apply_cnt, rel_cnt, reward, is_tkl) with Strings and carries a list of questions.
         */
        public static class Recommend1Bean {

            /**
             * The int counters default to 0 until set, so getApply_cnt() returns 0 on a fresh
             * instance, which cannot be told apart from a real zero.
             */
            private int answer_type;
            private int apply_cnt;
            private String care_id;
            private String ch_status;
            private String enter_shop;
            private String enter_shop_text;
            private String goods_img;
            private String goods_name;
            private String id;
            /**
             * Boolean flag read through is_tkl() rather than a get-prefixed name. It defaults to
             * false.
             */
            private boolean is_tkl;
            /**
             * Elements are AskAnswerBean.QuestionBean from the imported package, a different class
             * from the QuestionBean nested at the end of this class.
             */
            private List<AskAnswerBean.QuestionBean> question_list;
            private int rel_cnt;
            /**
             * Stored as float, so widening exposes its binary rounding: (double) 0.1f is
             * 0.10000000149011612, and exact money formatting needs care.
             */
            private float reward;
            private String shop_name;
            /**
             * trade_id and trade_sn are separate Strings, and neither is derived from the other
             * here.
             */
            private String trade_id;
            private String trade_sn;
            private String trade_type;
            private String vote_id;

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

            public String getEnter_shop() {
                return enter_shop;
            }

            public void setEnter_shop(String enter_shop) {
                this.enter_shop = enter_shop;
            }

            public float getReward() {
                return reward;
            }

            public void setReward(float reward) {
                this.reward = reward;
            }

            public int getRel_cnt() {
                return rel_cnt;
            }

            public void setRel_cnt(int rel_cnt) {
                this.rel_cnt = rel_cnt;
            }

            public int getApply_cnt() {
                return apply_cnt;
            }

            public void setApply_cnt(int apply_cnt) {
                this.apply_cnt = apply_cnt;
            }

            public String getTrade_type() {
                return trade_type;
            }

            public void setTrade_type(String trade_type) {
                this.trade_type = trade_type;
            }

            public int getAnswer_type() {
                return answer_type;
            }

            public void setAnswer_type(int answer_type) {
                this.answer_type = answer_type;
            }

            public boolean is_tkl() {
                return is_tkl;
            }

            public void setIs_tkl(boolean is_tkl) {
                this.is_tkl = is_tkl;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            /**
             * Returns the live list reference, or null if none was set, so edits through it change
             * this entry's questions.
             */
            public List<AskAnswerBean.QuestionBean> getQuestion_list() {
                return question_list;
            }

            public void setQuestion_list(List<AskAnswerBean.QuestionBean> question_list) {
                this.question_list = question_list;
            }

            public String getVote_id() {
                return vote_id;
            }

            public void setVote_id(String vote_id) {
                this.vote_id = vote_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCare_id() {
                return care_id;
            }

            public void setCare_id(String care_id) {
                this.care_id = care_id;
            }

            public String getEnter_shop_text() {
                return enter_shop_text;
            }

            public void setEnter_shop_text(String enter_shop_text) {
                this.enter_shop_text = enter_shop_text;
            }

            public String getCh_status() {
                return ch_status;
            }

            public void setCh_status(String ch_status) {
                this.ch_status = ch_status;
            }


            /**
             * Non-static inner class, so each instance is tied to an enclosing Recommend1Bean and
             * must be created as outer.new QuestionBean(). It holds only an id and qtn text.
             */
            public class QuestionBean {
                private String id;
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

    }
}
