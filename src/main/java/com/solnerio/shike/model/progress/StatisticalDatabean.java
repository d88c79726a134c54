/*
 * Holds a response whose data payload is a set of integer counters, each read and written only
 * through a plain getter and setter, alongside the envelope fields it inherits from BasicBean.
 * Nothing here adds, checks or derives one counter from another.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.BasicBean;

public class StatisticalDatabean extends BasicBean {

    /**
     * Stays null until setData is called, so callers must check getData before reading any
     * counter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every counter starts at 0, so a counter that is never set reads as 0 rather than failing.
     */
    public static class DataBean {
        private int order_cnt = 0;
        private int change_cnt = 0;
        /**
         * Unlike the other counters, this one has no _cnt suffix, so its accessors are getComment
         * and setComment.
         */
        private int comment = 0;
        private int ask_cnt = 0;
        private int prize_cnt = 0;
        private int waiting_cnt = 0;
        private int apply_cnt = 0;
        private int shipped_cnt = 0;
        private int evaluate_cnt = 0;
        private int reject_cnt = 0;//申请被拒绝总数

        /**
         * Has no initialiser, but as an int field it still starts at 0 and behaves like the other
         * counters.
         */
        private int fasbulous_cnt;

        public int getReject_cnt() {
            return reject_cnt;
        }

        public void setReject_cnt(int reject_cnt) {
            this.reject_cnt = reject_cnt;
        }

        public int getFasbulous_cnt() {
            return fasbulous_cnt;
        }

        public void setFasbulous_cnt(int fasbulous_cnt) {
            this.fasbulous_cnt = fasbulous_cnt;
        }

        public int getOrder_cnt() {
            return order_cnt;
        }

        public void setOrder_cnt(int order_cnt) {
            this.order_cnt = order_cnt;
        }

        public int getChange_cnt() {
            return change_cnt;
        }

        public void setChange_cnt(int change_cnt) {
            this.change_cnt = change_cnt;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getAsk_cnt() {
            return ask_cnt;
        }

        public void setAsk_cnt(int ask_cnt) {
            this.ask_cnt = ask_cnt;
        }

        public int getPrize_cnt() {
            return prize_cnt;
        }

        public void setPrize_cnt(int prize_cnt) {
            this.prize_cnt = prize_cnt;
        }

        public int getWaiting_cnt() {
            return waiting_cnt;
        }

        public void setWaiting_cnt(int waiting_cnt) {
            this.waiting_cnt = waiting_cnt;
        }

        public int getApply_cnt() {
            return apply_cnt;
        }

        public void setApply_cnt(int apply_cnt) {
            this.apply_cnt = apply_cnt;
        }

        public int getShipped_cnt() {
            return shipped_cnt;
        }

        public void setShipped_cnt(int shipped_cnt) {
            this.shipped_cnt = shipped_cnt;
        }

        public int getEvaluate_cnt() {
            return evaluate_cnt;
        }

        public void setEvaluate_cnt(int evaluate_cnt) {
            this.evaluate_cnt = evaluate_cnt;
        }
    }
}
