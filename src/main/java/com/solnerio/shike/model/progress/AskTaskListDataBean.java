/*
 * Holds a response that adds a DataBean to the fields inherited from BasicBean, pairing six int
 * counters with eight TradeBean lists. Every list starts as an empty ArrayList, so reading one
 * before it is filled yields an empty list rather than null, unless a setter or the mapper assigns
 * null. The counters are separate values, and nothing here derives them from list sizes.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.TradeBean;

import java.util.ArrayList;
import java.util.List;

public class AskTaskListDataBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {


        /**
         * The explicit = 0 matches the int default, so popularity_cnt, which has no initializer,
         * also starts at 0.
         */
        private int answer_question_cnt = 0;
        private int ask_question_cnt = 0;
        private int attention_question_cnt = 0;
        private int comments_like_cnt = 0;
        private int popularity_cnt;
        private int recommend_cnt = 0;
        /**
         * Each list is created with the object, so a fresh DataBean already holds eight separate
         * empty lists. A setter stores the given reference, not a copy, so later changes to the
         * caller's list show through the getter.
         */
        private List<TradeBean> answer_question = new ArrayList<>();
        private List<TradeBean> ask_question = new ArrayList<>();
        private List<TradeBean> attention_question = new ArrayList<>();
        private List<TradeBean> comments_like = new ArrayList<>();
        /**
         * The four fasbulous lists have no count fields, so their sizes are the only counts this
         * object offers for them.
         */
        private List<TradeBean> fasbulous_ok_list = new ArrayList<>();
        private List<TradeBean> fasbulous_reject_list = new ArrayList<>();

        public int getPopularity_cnt() {
            return popularity_cnt;
        }

        public void setPopularity_cnt(int popularity_cnt) {
            this.popularity_cnt = popularity_cnt;
        }

        public List<TradeBean> getFasbulous_ok_list() {
            return fasbulous_ok_list;
        }

        public void setFasbulous_ok_list(List<TradeBean> fasbulous_ok_list) {
            this.fasbulous_ok_list = fasbulous_ok_list;
        }

        public List<TradeBean> getFasbulous_reject_list() {
            return fasbulous_reject_list;
        }

        public void setFasbulous_reject_list(List<TradeBean> fasbulous_reject_list) {
            this.fasbulous_reject_list = fasbulous_reject_list;
        }

        public List<TradeBean> getFasbulous_apply_list() {
            return fasbulous_apply_list;
        }

        public void setFasbulous_apply_list(List<TradeBean> fasbulous_apply_list) {
            this.fasbulous_apply_list = fasbulous_apply_list;
        }

        public List<TradeBean> getFasbulous_check_list() {
            return fasbulous_check_list;
        }

        public void setFasbulous_check_list(List<TradeBean> fasbulous_check_list) {
            this.fasbulous_check_list = fasbulous_check_list;
        }

        /**
         * These two fields are declared after their accessors, which Java allows. Their
         * initializers still run with the others before the constructor body, so the getters above
         * see empty lists on a fresh object.
         */
        private List<TradeBean> fasbulous_apply_list = new ArrayList<>();
        private List<TradeBean> fasbulous_check_list = new ArrayList<>();

        public int getAnswer_question_cnt() {
            return answer_question_cnt;
        }

        public void setAnswer_question_cnt(int answer_question_cnt) {
            this.answer_question_cnt = answer_question_cnt;
        }

        public int getAsk_question_cnt() {
            return ask_question_cnt;
        }

        public void setAsk_question_cnt(int ask_question_cnt) {
            this.ask_question_cnt = ask_question_cnt;
        }

        public int getAttention_question_cnt() {
            return attention_question_cnt;
        }

        public void setAttention_question_cnt(int attention_question_cnt) {
            this.attention_question_cnt = attention_question_cnt;
        }

        public int getComments_like_cnt() {
            return comments_like_cnt;
        }

        public void setComments_like_cnt(int comments_like_cnt) {
            this.comments_like_cnt = comments_like_cnt;
        }

        public List<TradeBean> getAnswer_question() {
            return answer_question;
        }

        public void setAnswer_question(List<TradeBean> answer_question) {
            this.answer_question = answer_question;
        }

        public List<TradeBean> getAsk_question() {
            return ask_question;
        }

        public void setAsk_question(List<TradeBean> ask_question) {
            this.ask_question = ask_question;
        }

        public List<TradeBean> getAttention_question() {
            return attention_question;
        }

        public void setAttention_question(List<TradeBean> attention_question) {
            this.attention_question = attention_question;
        }

        public List<TradeBean> getComments_like() {
            return comments_like;
        }

        public void setComments_like(List<TradeBean> comments_like) {
            this.comments_like = comments_like;
        }

        public int getRecommend_cnt() {
            return recommend_cnt;
        }

        public void setRecommend_cnt(int recommend_cnt) {
            this.recommend_cnt = recommend_cnt;
        }


    }
}
