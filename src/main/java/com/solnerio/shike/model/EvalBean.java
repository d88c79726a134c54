/*
 * Reply whose data holds four TradeBean lists: eval_res, eval_review_res, eval_passed_res and
 * eval_reject_res. Any of them is null when the reply omits it.
 */
package com.solnerio.shike.model;

import java.util.List;

public class EvalBean extends BasicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TradeBean> eval_res;
        private List<TradeBean> eval_review_res;
        private List<TradeBean> eval_passed_res;
        private List<TradeBean> eval_reject_res;

        public List<TradeBean> getEval_res() {
            return eval_res;
        }

        public List<TradeBean> getEval_review_res() {
            return eval_review_res;
        }

        public List<TradeBean> getEval_passed_res() {
            return eval_passed_res;
        }

        public List<TradeBean> getEval_reject_res() {
            return eval_reject_res;
        }
    }
}
