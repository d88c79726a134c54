/*
 * Holds a response envelope of code, type and message strings whose DataBean gathers counters,
 * nested result objects and TradeBean lists. DataBean holds an int t, a ProgressCntBean of counts,
 * a ContinueResBean of three lists, a finish_rate, a PrizeResBean and three more TradeBean lists,
 * all through plain getters and setters. Gson's SerializedName is used once, inside
 * ProgressCntBean, where a JSON key cannot be a Java field name.
 */
package com.solnerio.shike.model.progress;

import com.google.gson.annotations.SerializedName;
import com.solnerio.shike.model.TradeBean;

import java.util.List;


public class AllProgressBean {


    private String code;
    private DataBean data;
    private String type;
    private String message;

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

    public static class DataBean {

        private int t;
        /**
         * progress_cnt, continue_res and prize_res stay null when their keys are missing, so
         * reading a count through them needs a null check first.
         */
        private ProgressCntBean progress_cnt;
        private ContinueResBean continue_res;
        /**
         * finish_rate is an int, so it holds only whole numbers.
         */
        private int finish_rate;
        private PrizeResBean prize_res;
        /**
         * waiting_res, paid_res and finish_res have no initializers and are null until set, unlike
         * the lists in ContinueResBean, which start empty.
         */
        private List<TradeBean> waiting_res;
        private List<TradeBean> paid_res;
        private List<TradeBean> finish_res;

        public int getT() {
            return t;
        }

        public void setT(int t) {
            this.t = t;
        }

        public ProgressCntBean getProgress_cnt() {
            return progress_cnt;
        }

        public void setProgress_cnt(ProgressCntBean progress_cnt) {
            this.progress_cnt = progress_cnt;
        }

        public ContinueResBean getContinue_res() {
            return continue_res;
        }

        public void setContinue_res(ContinueResBean continue_res) {
            this.continue_res = continue_res;
        }

        public int getFinish_rate() {
            return finish_rate;
        }

        public void setFinish_rate(int finish_rate) {
            this.finish_rate = finish_rate;
        }

        public PrizeResBean getPrize_res() {
            return prize_res;
        }

        public void setPrize_res(PrizeResBean prize_res) {
            this.prize_res = prize_res;
        }

        public List<TradeBean> getWaiting_res() {
            return waiting_res;
        }

        public void setWaiting_res(List<TradeBean> waiting_res) {
            this.waiting_res = waiting_res;
        }

        public List<TradeBean> getPaid_res() {
            return paid_res;
        }

        public void setPaid_res(List<TradeBean> paid_res) {
            this.paid_res = paid_res;
        }

        public List<TradeBean> getFinish_res() {
            return finish_res;
        }

        public void setFinish_res(List<TradeBean> finish_res) {
            this.finish_res = finish_res;
        }

        /**
         * Mixes int counts with String ones: waiting, prize, waiting_send and continueX are
         * Strings. Adding them to total or finish_cnt requires parsing each one first.
         */
        public static class ProgressCntBean {

            private int chase_total;
            private int eval_total;
            private int total;
            private String waiting;
            private String prize;
            private String waiting_send;
            private int goods_ask_cnt;
            private int finish_cnt;
            /**
             * continue is a Java keyword and cannot name a field, so the field is continueX and
             * SerializedName maps the JSON key continue onto it. Without the annotation, Gson
             * would look for a key named continueX and leave the field null.
             */
            @SerializedName("continue")
            private String continueX;

            public int getChase_total() {
                return chase_total;
            }

            public void setChase_total(int chase_total) {
                this.chase_total = chase_total;
            }

            public int getEval_total() {
                return eval_total;
            }

            public void setEval_total(int eval_total) {
                this.eval_total = eval_total;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public String getWaiting() {
                return waiting;
            }

            public void setWaiting(String waiting) {
                this.waiting = waiting;
            }

            public String getPrize() {
                return prize;
            }

            public void setPrize(String prize) {
                this.prize = prize;
            }

            public String getWaiting_send() {
                return waiting_send;
            }

            public void setWaiting_send(String waiting_send) {
                this.waiting_send = waiting_send;
            }

            public int getGoods_ask_cnt() {
                return goods_ask_cnt;
            }

            public void setGoods_ask_cnt(int goods_ask_cnt) {
                this.goods_ask_cnt = goods_ask_cnt;
            }

            public int getFinish_cnt() {
                return finish_cnt;
            }

            public void setFinish_cnt(int finish_cnt) {
                this.finish_cnt = finish_cnt;
            }

            public String getContinueX() {
                return continueX;
            }

            public void setContinueX(String continueX) {
                this.continueX = continueX;
            }
        }

    }
}
