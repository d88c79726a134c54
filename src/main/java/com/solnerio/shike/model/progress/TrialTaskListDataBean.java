/*
 * Holds a response whose payload groups TradeBean entries into six lists (apply, follow, prize,
 * waiting, shipped, reject), each paired with an int count. The lists start as empty ArrayLists,
 * so readers can iterate without null checks unless a setter is passed null. The counts are stored
 * separately and are never derived from list sizes.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.TradeBean;

import java.util.ArrayList;
import java.util.List;

public class TrialTaskListDataBean  extends BasicBean{

    /**
     * Null until setData runs; only the fields inside the payload get default values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each list gets an empty list here. The constructor below then replaces four of them with
         * fresh empty lists, so shipped_list and reject_list rely only on these initialisers.
         */
        private List<TradeBean> apply_list = new ArrayList<>();
        private List<TradeBean> follow_list= new ArrayList<>();
        private List<TradeBean> prize_list = new ArrayList<>();
        private List<TradeBean> waiting_list= new ArrayList<>();;
        private  List<TradeBean> shipped_list= new ArrayList<>();;

        private List<TradeBean> reject_list = new ArrayList<>(); //申请被拒绝的
        /**
         * Kept apart from reject_list: setting one never updates the other, so this count and that
         * list's size can differ.
         */
        private int reject_cnt;


        public List<TradeBean> getShipped_list() {
            return shipped_list;
        }

        /**
         * Stores the given reference as is, so later changes the caller makes show through
         * getShipped_list, and a null argument leaves the field null.
         */
        public void setShipped_list(List<TradeBean> shipped_list) {
            this.shipped_list = shipped_list;
        }

        public int getApply_cnt() {
            return apply_cnt;
        }

        public void setApply_cnt(int apply_cnt) {
            this.apply_cnt = apply_cnt;
        }

        public int getFollow_cnt() {
            return follow_cnt;
        }

        public void setFollow_cnt(int follow_cnt) {
            this.follow_cnt = follow_cnt;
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

        /**
         * Declared below the accessors that use them. All five counts start at 0: shipped_cnt by
         * the int default and the rest by explicit initialisers.
         */
        private int shipped_cnt;
        private int apply_cnt=0;
        private int follow_cnt=0;
        private int prize_cnt=0;
        private int waiting_cnt=0;


        /**
         * Runs after the field initialisers, so the four lists it reassigns become new empty
         * lists; the resulting state matches what the initialisers alone give.
         */
        public DataBean(){
            apply_list  = new ArrayList<>();
            follow_list  = new ArrayList<>();
            prize_list  = new ArrayList<>();
            waiting_list  = new ArrayList<>();
        }

        public int getReject_cnt() {
            return reject_cnt;
        }

        public void setReject_cnt(int reject_cnt) {
            this.reject_cnt = reject_cnt;
        }

        public List<TradeBean> getReject_list() {
            return reject_list;
        }

        public void setReject_list(List<TradeBean> reject_list) {
            this.reject_list = reject_list;
        }

        public int getShipped_cnt() {
            return shipped_cnt;
        }

        public void setShipped_cnt(int shipped_cnt) {
            this.shipped_cnt = shipped_cnt;
        }

        public List<TradeBean> getApply_list() {
            return apply_list;
        }

        public void setApply_list(List<TradeBean> apply_list) {
            this.apply_list = apply_list;
        }

        public List<TradeBean> getFollow_list() {
            return follow_list;
        }

        public void setFollow_list(List<TradeBean> follow_list) {
            this.follow_list = follow_list;
        }

        public List<TradeBean> getPrize_list() {
            return prize_list;
        }

        public void setPrize_list(List<TradeBean> prize_list) {
            this.prize_list = prize_list;
        }

        public List<TradeBean> getWaiting_list() {
            return waiting_list;
        }

        public void setWaiting_list(List<TradeBean> waiting_list) {
            this.waiting_list = waiting_list;
        }
    }
}
