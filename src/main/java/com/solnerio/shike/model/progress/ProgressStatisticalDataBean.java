/*
 * Mirrors a statistics response whose data block carries four waiting counts and a
 * WaitEvaluateBean breakdown, added to what BasicBean declares. It overlaps ProgressCountBean's
 * counters but is a separate type. Its breakdown has thumbs_up_cnt and flow_cnt in place of
 * popularity_cnt, recommend_cnt, yang_cnt and marking_cnt, and nothing here is Parcelable. All
 * values are stored and returned through plain accessors.
 */
package com.solnerio.shike.model.progress;

import com.solnerio.shike.model.BasicBean;

public class ProgressStatisticalDataBean extends BasicBean {


    /**
     * data : {"wait_apply_cnt":0,"wait_lottery_cnt":0,"wait_get_prize_cnt":0,"wait_evaluate_cnt":0,"wait_evaluate":{"evaluate_cnt":0,"chase_cnt":0,"ask_cnt":0,"thumbs_up_cnt":0,"flow_cnt":0}}
     */

    private DataBean data;

    /**
     * Returns null until setData runs, so check it before reading any count.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * wait_apply_cnt : 0
         * wait_lottery_cnt : 0
         * wait_get_prize_cnt : 0
         * wait_evaluate_cnt : 0
         * wait_evaluate : {"evaluate_cnt":0,"chase_cnt":0,"ask_cnt":0,"thumbs_up_cnt":0,"flow_cnt":0}
         */

        private int wait_apply_cnt;
        private int wait_lottery_cnt;
        private int wait_get_prize_cnt;
        /**
         * Stored on its own: the class never sums the breakdown into it, so the total and the
         * parts can disagree.
         */
        private int wait_evaluate_cnt;
        /**
         * Null until set, since no default breakdown is created; read its counts only after a null
         * check.
         */
        private WaitEvaluateBean wait_evaluate;

        public int getWait_apply_cnt() {
            return wait_apply_cnt;
        }

        public void setWait_apply_cnt(int wait_apply_cnt) {
            this.wait_apply_cnt = wait_apply_cnt;
        }

        public int getWait_lottery_cnt() {
            return wait_lottery_cnt;
        }

        public void setWait_lottery_cnt(int wait_lottery_cnt) {
            this.wait_lottery_cnt = wait_lottery_cnt;
        }

        public int getWait_get_prize_cnt() {
            return wait_get_prize_cnt;
        }

        public void setWait_get_prize_cnt(int wait_get_prize_cnt) {
            this.wait_get_prize_cnt = wait_get_prize_cnt;
        }

        public int getWait_evaluate_cnt() {
            return wait_evaluate_cnt;
        }

        public void setWait_evaluate_cnt(int wait_evaluate_cnt) {
            this.wait_evaluate_cnt = wait_evaluate_cnt;
        }

        public WaitEvaluateBean getWait_evaluate() {
            return wait_evaluate;
        }

        public void setWait_evaluate(WaitEvaluateBean wait_evaluate) {
            this.wait_evaluate = wait_evaluate;
        }

        /**
         * Unlike the like-named class in ProgressCountBean, this one is not Parcelable, and the
         * two types are not interchangeable even though they share three field names.
         */
        public static class WaitEvaluateBean {
            /**
             * evaluate_cnt : 0
             * chase_cnt : 0
             * ask_cnt : 0
             * thumbs_up_cnt : 0
             * flow_cnt : 0
             */

            private int evaluate_cnt;
            private int chase_cnt;
            private int ask_cnt;
            /**
             * thumbs_up_cnt and flow_cnt exist only in this breakdown, so code copying values to
             * the other WaitEvaluateBean has no field to put them in.
             */
            private int thumbs_up_cnt;
            private int flow_cnt;

            public int getEvaluate_cnt() {
                return evaluate_cnt;
            }

            public void setEvaluate_cnt(int evaluate_cnt) {
                this.evaluate_cnt = evaluate_cnt;
            }

            public int getChase_cnt() {
                return chase_cnt;
            }

            public void setChase_cnt(int chase_cnt) {
                this.chase_cnt = chase_cnt;
            }

            public int getAsk_cnt() {
                return ask_cnt;
            }

            public void setAsk_cnt(int ask_cnt) {
                this.ask_cnt = ask_cnt;
            }

            public int getThumbs_up_cnt() {
                return thumbs_up_cnt;
            }

            public void setThumbs_up_cnt(int thumbs_up_cnt) {
                this.thumbs_up_cnt = thumbs_up_cnt;
            }

            public int getFlow_cnt() {
                return flow_cnt;
            }

            public void setFlow_cnt(int flow_cnt) {
                this.flow_cnt = flow_cnt;
            }
        }
    }
}
