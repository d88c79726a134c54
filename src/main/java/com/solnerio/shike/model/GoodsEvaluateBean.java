/*
 * Groups four lists of TradeBean entries under a public data field and inherits the rest from
 * BasicBean.
 */
package com.solnerio.shike.model;

import java.util.List;

public class GoodsEvaluateBean extends BasicBean {

    public mData data;

    /**
     * A non-static inner class, so creating one with new needs an enclosing GoodsEvaluateBean; its
     * four lists start as null.
     */
    public class mData {
        private List<TradeBean> eval_reject_res;

        public List<TradeBean> getEval_passed_res() {
            return eval_passed_res;
        }

        public void setEval_passed_res(List<TradeBean> eval_passed_res) {
            this.eval_passed_res = eval_passed_res;
        }

        public List<TradeBean> getEval_reject_res() {
            return eval_reject_res;
        }

        public void setEval_reject_res(List<TradeBean> eval_reject_res) {
            this.eval_reject_res = eval_reject_res;
        }

        /**
         * Field order does not matter here; the accessors for eval_passed_res sit above its
         * declaration.
         */
        private List<TradeBean> eval_passed_res;
        private List<TradeBean> eval_review_res;
        private List<TradeBean> eval_res;

        public List<TradeBean> getEval_review_res() {
            return eval_review_res;
        }

        public void setEval_review_res(List<TradeBean> eval_review_res) {
            this.eval_review_res = eval_review_res;
        }

        public List<TradeBean> getEval_res() {
            return eval_res;
        }

        public void setEval_res(List<TradeBean> eval_res) {
            this.eval_res = eval_res;
        }
    }
}
