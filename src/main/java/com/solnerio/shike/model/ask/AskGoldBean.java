/*
 * Holds a statistics response: the top object keeps code, type and message strings and one
 * DataBean, which groups two summaries, TongjiDataBean with record counts and gold amounts and
 * TongjiCntBean with four activity counts. All members are plain get/set pairs with no checks or
 * derived values. The sample values in the comments show the expected shape, for example valid_cnt
 * 15 and qtn_cnt 29.
 */
package com.solnerio.shike.model.ask;

public class AskGoldBean {


    private String code;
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

    /**
     * Declared after its accessors; field order does not matter in Java, so getData and setData
     * still read and write this field, which is null until set.
     */
    private DataBean data;

    public static class DataBean {


        /**
         * tongji_data : {"new_cnt":0,"valid_cnt":15,"valid_gold":0,"history_gold":0}
         * tongji_cnt : {"answer_cnt":0,"qtn_cnt":29,"upvote_cnt":0,"care_cnt":0}
         */

        private TongjiDataBean tongji_data;
        /**
         * Both summaries are separate objects that stay null until set, so calling
         * getTongji_cnt().getQtn_cnt() before a value is present throws NullPointerException.
         */
        private TongjiCntBean tongji_cnt;

        public TongjiDataBean getTongji_data() {
            return tongji_data;
        }

        public void setTongji_data(TongjiDataBean tongji_data) {
            this.tongji_data = tongji_data;
        }

        public TongjiCntBean getTongji_cnt() {
            return tongji_cnt;
        }

        public void setTongji_cnt(TongjiCntBean tongji_cnt) {
            this.tongji_cnt = tongji_cnt;
        }

        public static class TongjiDataBean {
            /**
             * new_cnt : 0
             * valid_cnt : 15
             * valid_gold : 0
             * history_gold : 0
             */

            private int new_cnt;
            private int valid_cnt;
            /**
             * Gold amounts use double while counts use int; a sample value of 0 is stored as 0.0,
             * and fractional amounts are kept with the usual binary rounding of double.
             */
            private double valid_gold;
            private double history_gold;

            public int getNew_cnt() {
                return new_cnt;
            }

            public void setNew_cnt(int new_cnt) {
                this.new_cnt = new_cnt;
            }

            public int getValid_cnt() {
                return valid_cnt;
            }

            public void setValid_cnt(int valid_cnt) {
                this.valid_cnt = valid_cnt;
            }

            public double getValid_gold() {
                return valid_gold;
            }

            public void setValid_gold(double valid_gold) {
                this.valid_gold = valid_gold;
            }

            public double getHistory_gold() {
                return history_gold;
            }

            public void setHistory_gold(double history_gold) {
                this.history_gold = history_gold;
            }
        }

        public static class TongjiCntBean {
            /**
             * answer_cnt : 0
             * qtn_cnt : 29
             * upvote_cnt : 0
             * care_cnt : 0
             */

            private int answer_cnt;
            /**
             * All four counts are int and default to 0, so an absent count reads the same as a
             * real zero; with the sample, getQtn_cnt() returns 29 and the other three return 0.
             */
            private int qtn_cnt;
            private int upvote_cnt;
            private int care_cnt;

            public int getAnswer_cnt() {
                return answer_cnt;
            }

            public void setAnswer_cnt(int answer_cnt) {
                this.answer_cnt = answer_cnt;
            }

            public int getQtn_cnt() {
                return qtn_cnt;
            }

            public void setQtn_cnt(int qtn_cnt) {
                this.qtn_cnt = qtn_cnt;
            }

            public int getUpvote_cnt() {
                return upvote_cnt;
            }

            public void setUpvote_cnt(int upvote_cnt) {
                this.upvote_cnt = upvote_cnt;
            }

            public int getCare_cnt() {
                return care_cnt;
            }

            public void setCare_cnt(int care_cnt) {
                this.care_cnt = care_cnt;
            }
        }
    }
}
