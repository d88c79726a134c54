/*
 * Mirrors the progress count response: a code, type, message and time around a DataBean of
 * per-stage counters. A nested WaitEvaluateBean breaks one of those counts down by task kind.
 * Field names are spelled exactly as the keys in the sample in the class comment. Only
 * WaitEvaluateBean is Parcelable: it writes seven ints in a fixed order that its Parcel
 * constructor reads back. The outer bean and DataBean have no parceling code.
 */
package com.solnerio.shike.model.progress;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgressCountBean  {


    /**
     * code : 0
     * type : progress_count
     * message : 成功
     * data : {"wait_apply_cnt":2,"wait_lottery_cnt":0,"wait_get_prize_cnt":1,"waiting_send":0,"wait_evaluate_cnt":1,"footer_center_cnt":3,"total_cnt":4,"wait_evaluate":{"evaluate_cnt":1,"chase_cnt":0,"ask_cnt":0,"popularity_cnt":0}}
     */

    private String code;
    private String type;
    private String message;
    private DataBean data;
    /**
     * time is an int that reads 0 until setTime runs, so an unset time cannot be told apart from a
     * sent 0.
     */
    private int time;

    /**
     * code is held as a String even though the sample shows 0, so a success check compares text
     * such as "0", not the int 0.
     */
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

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Counters for each progress stage, stored as received. Every int reads 0 until set, and
     * wait_evaluate stays null, because no default breakdown object is created.
     */
    public static class DataBean  {
        /**
         * wait_apply_cnt : 2
         * wait_lottery_cnt : 0
         * wait_get_prize_cnt : 1
         * waiting_send : 0
         * wait_evaluate_cnt : 1
         * footer_center_cnt : 3
         * total_cnt : 4
         * wait_evaluate : {"evaluate_cnt":1,"chase_cnt":0,"ask_cnt":0,"popularity_cnt":0}
         */

        private int wait_apply_cnt;//待申样
        private int wait_lottery_cnt;//待开奖
        private int wait_get_prize_cnt;//待领奖
        private int waiting_send;//待发货

        public int getWaiting_send() {
            return waiting_send;
        }

        public void setWaiting_send(int waiting_send) {
            this.waiting_send = waiting_send;
        }

        /**
         * Total waiting for evaluation. In the sample it is 1, matching the four breakdown counts
         * added (1+0+0+0), but the setters are independent, so nothing here keeps the two in step.
         */
        private int wait_evaluate_cnt;

        public int getWait_evaluate_cnt() {
            return wait_evaluate_cnt;
        }

        public void setWait_evaluate_cnt(int wait_evaluate_cnt) {
            this.wait_evaluate_cnt = wait_evaluate_cnt;
        }

        private int footer_center_cnt;
        /**
         * In the sample, total_cnt 4 equals the five stage counts added (2+0+1+0+1), yet the class
         * only stores the value and never recomputes it from the other fields.
         */
        private int total_cnt;
        /**
         * Null until setWait_evaluate runs, so read its counts only after a null check.
         */
        private WaitEvaluateBean wait_evaluate;
        /**
         * 申样成功和申请继续总数
         */
        private int apply_continue_cnt;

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

        public int getFooter_center_cnt() {
            return footer_center_cnt;
        }

        public void setFooter_center_cnt(int footer_center_cnt) {
            this.footer_center_cnt = footer_center_cnt;
        }

        public int getTotal_cnt() {
            return total_cnt;
        }

        public void setTotal_cnt(int total_cnt) {
            this.total_cnt = total_cnt;
        }

        public WaitEvaluateBean getWait_evaluate() {
            return wait_evaluate;
        }

        public void setWait_evaluate(WaitEvaluateBean wait_evaluate) {
            this.wait_evaluate = wait_evaluate;
        }
        /**
         * Stored apart from apply_continue_cnt; neither value is derived from the other, so both
         * must come from the response or a setter.
         */
        private int apply_success_cnt;
        public int getApply_continue_cnt() {
            return apply_continue_cnt;
        }

        public void setApply_continue_cnt(int apply_continue_cnt) {
            this.apply_continue_cnt = apply_continue_cnt;
        }

        public int getApply_success_cnt() {
            return apply_success_cnt;
        }

        public void setApply_success_cnt(int apply_success_cnt) {
            this.apply_success_cnt = apply_success_cnt;
        }


        /**
         * Breaks waiting evaluations down by kind. It is Parcelable, so it can be placed in an
         * Intent or Bundle on its own, although its enclosing DataBean cannot.
         */
        public static class WaitEvaluateBean implements Parcelable {
            /**
             * evaluate_cnt : 1
             * chase_cnt : 0
             * ask_cnt : 0
             * popularity_cnt : 0
             */

            private int evaluate_cnt;//申样评价
            private int chase_cnt;//追图
            private int ask_cnt;//日常询盘
            private int popularity_cnt;//刷销量
            public int getEvaluate_cnt() {return evaluate_cnt;}

            public void setEvaluate_cnt(int evaluate_cnt) {
                this.evaluate_cnt = evaluate_cnt;
            }

            /**
             * recommend_cnt, yang_cnt and marking_cnt are absent from the sample payload, so they
             * stay 0 unless the response carries them or a setter runs.
             */
            public int getRecommend_cnt() {
                return recommend_cnt;
            }

            public void setRecommend_cnt(int recommend_cnt) {
                this.recommend_cnt = recommend_cnt;
            }

            public int getYang_cnt() {
                return yang_cnt;
            }

            public void setYang_cnt(int yang_cnt) {
                this.yang_cnt = yang_cnt;
            }

            public int getMarking_cnt() {
                return marking_cnt;
            }

            public void setMarking_cnt(int marking_cnt) {
                this.marking_cnt = marking_cnt;
            }

            private int recommend_cnt;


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

            public int getPopularity_cnt() {
                return popularity_cnt;
            }

            public void setPopularity_cnt(int popularity_cnt) {
                this.popularity_cnt = popularity_cnt;
            }

            private int yang_cnt;//揪买家单
            private int marking_cnt;//打标

            /**
             * Reads the seven ints in the order writeToParcel writes them: evaluate, chase, ask,
             * popularity, recommend, yang, marking. A new field must take the same position in
             * both methods, or every later value shifts by one slot.
             */
            protected WaitEvaluateBean(Parcel in) {
                evaluate_cnt = in.readInt();
                chase_cnt = in.readInt();
                ask_cnt = in.readInt();
                popularity_cnt = in.readInt();
                recommend_cnt = in.readInt();
                yang_cnt = in.readInt();
                marking_cnt = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write order is the contract with the Parcel constructor. For example,
                // swapping chase_cnt and ask_cnt here alone would turn a parcelled 2 chases and 5
                // asks into 5 chases and 2 asks.
                dest.writeInt(evaluate_cnt);
                dest.writeInt(chase_cnt);
                dest.writeInt(ask_cnt);
                dest.writeInt(popularity_cnt);
                dest.writeInt(recommend_cnt);
                dest.writeInt(yang_cnt);
                dest.writeInt(marking_cnt);
            }

            @Override
            public int describeContents() {
                // 0 means the parcelled ints include no file descriptors, so no special contents
                // flag is set.
                return 0;
            }

            /**
             * CREATOR is the public way to rebuild this bean, since the Parcel constructor is
             * protected. newArray returns an array of nulls for the framework to fill.
             */
            public static final Creator<WaitEvaluateBean> CREATOR = new Creator<WaitEvaluateBean>() {
                @Override
                public WaitEvaluateBean createFromParcel(Parcel in) {
                    return new WaitEvaluateBean(in);
                }

                @Override
                public WaitEvaluateBean[] newArray(int size) {
                    return new WaitEvaluateBean[size];
                }
            };
        }


  }
}
