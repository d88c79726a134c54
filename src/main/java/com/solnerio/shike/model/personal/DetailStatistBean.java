/*
 * Holds a response envelope of code, type and message strings plus one nested DataBean of account
 * figures, with a plain getter and setter for every field and no logic of its own. Values arrive
 * through the setters or through a field-based JSON mapper such as Gson, which matches the
 * snake_case field names rather than the getter names. Only DataBean implements Serializable, so
 * it can be passed on by Java serialization by itself while the envelope cannot.
 */
package com.solnerio.shike.model.personal;

import java.io.Serializable;

public class DetailStatistBean {


    /**
     * code is a String, so checking it against a status value is a string comparison, not a
     * numeric one.
     */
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

    /**
     * Counts are mostly ints, amounts are Strings and fee_percent is a float. Every field is a
     * String or a primitive, so the Serializable marker holds without any further work.
     */
    public static class DataBean implements Serializable{

        /**
         * A float stores a value such as 0.1 as about 0.100000001, so a product with a parsed
         * amount can carry a tiny remainder that has to be rounded before display.
         */
        private float fee_percent;
        private String error_message;
        private String at_least;
        /**
         * with_cnt and max_cnt_a_month are Strings, unlike the int counts below. Comparing them
         * must parse first, because string order puts "10" before "3".
         */
        private String with_cnt;
        private String max_cnt_a_month;
        /**
         * From here to total_sum, each int count is followed by a String sum with the same prefix.
         * Nothing here keeps a count consistent with its sum.
         */
        private int waiting_refund_cnt;
        private String waiting_refund_sum;
        private int freezing_cnt;
        private String freezing_sum;
        private int thawing_cnt;
        private String thawing_sum;
        private int total_cnt;
        private String total_sum;
        private String last_surplus;
        private String withdrawal_money;
        /**
         * withdrawal_money_limit is an int while withdrawal_money is a String, so comparing the
         * two needs the String parsed first.
         */
        private int withdrawal_money_limit;
        /**
         * froze_days starts at 5 and reads 5 until setFroze_days is called or a mapper overwrites
         * it. Every other field starts at null, 0 or 0.0f.
         */
        private int froze_days = 5;

        public float getFee_percent() {
            return fee_percent;
        }

        public void setFee_percent(float fee_percent) {
            this.fee_percent = fee_percent;
        }

        public String getError_message() {
            return error_message;
        }

        public void setError_message(String error_message) {
            this.error_message = error_message;
        }

        public String getAt_least() {
            return at_least;
        }

        public void setAt_least(String at_least) {
            this.at_least = at_least;
        }

        public String getWith_cnt() {
            return with_cnt;
        }

        public void setWith_cnt(String with_cnt) {
            this.with_cnt = with_cnt;
        }

        public String getMax_cnt_a_month() {
            return max_cnt_a_month;
        }

        public void setMax_cnt_a_month(String max_cnt_a_month) {
            this.max_cnt_a_month = max_cnt_a_month;
        }

        public int getWaiting_refund_cnt() {
            return waiting_refund_cnt;
        }

        public void setWaiting_refund_cnt(int waiting_refund_cnt) {
            this.waiting_refund_cnt = waiting_refund_cnt;
        }

        public String getWaiting_refund_sum() {
            return waiting_refund_sum;
        }

        public void setWaiting_refund_sum(String waiting_refund_sum) {
            this.waiting_refund_sum = waiting_refund_sum;
        }

        public int getFreezing_cnt() {
            return freezing_cnt;
        }

        public void setFreezing_cnt(int freezing_cnt) {
            this.freezing_cnt = freezing_cnt;
        }

        public String getFreezing_sum() {
            return freezing_sum;
        }

        public void setFreezing_sum(String freezing_sum) {
            this.freezing_sum = freezing_sum;
        }

        public int getThawing_cnt() {
            return thawing_cnt;
        }

        public void setThawing_cnt(int thawing_cnt) {
            this.thawing_cnt = thawing_cnt;
        }

        public String getThawing_sum() {
            return thawing_sum;
        }

        public void setThawing_sum(String thawing_sum) {
            this.thawing_sum = thawing_sum;
        }

        public int getTotal_cnt() {
            return total_cnt;
        }

        public void setTotal_cnt(int total_cnt) {
            this.total_cnt = total_cnt;
        }

        public String getTotal_sum() {
            return total_sum;
        }

        public void setTotal_sum(String total_sum) {
            this.total_sum = total_sum;
        }

        public String getLast_surplus() {
            return last_surplus;
        }

        public void setLast_surplus(String last_surplus) {
            this.last_surplus = last_surplus;
        }

        public String getWithdrawal_money() {
            return withdrawal_money;
        }

        public void setWithdrawal_money(String withdrawal_money) {
            this.withdrawal_money = withdrawal_money;
        }


        public int getWithdrawal_money_limit() {
            return withdrawal_money_limit;
        }

        public void setWithdrawal_money_limit(int withdrawal_money_limit) {
            this.withdrawal_money_limit = withdrawal_money_limit;
        }

        public int getFroze_days() {
            return froze_days;
        }

        public void setFroze_days(int froze_days) {
            this.froze_days = froze_days;
        }
    }
}
