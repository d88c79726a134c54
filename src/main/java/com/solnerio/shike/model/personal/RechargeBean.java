/*
 * Holds a response envelope of code, type and message strings with a nested DataBean of recharge
 * data, all as plain getters and setters. The outer object carries the status strings. DataBean
 * carries is_the_end, the recharge_sum string and a list of RechargeRecordListBean entries. Each
 * entry keeps pay_source, recharge_gold, pay_time and pay_sn as Strings.
 */
package com.solnerio.shike.model.personal;

import java.util.List;

public class RechargeBean {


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

        /**
         * is_the_end is an int here, so it is tested against a number, whereas PayBackBean carries
         * the same key as a boolean.
         */
        private int is_the_end;
        private String recharge_sum;
        /**
         * The record list has no initializer and stays null until set, so iterating an unset list
         * throws NullPointerException.
         */
        private List<RechargeRecordListBean> recharge_record_list;

        public int getIs_the_end() {
            return is_the_end;
        }

        public void setIs_the_end(int is_the_end) {
            this.is_the_end = is_the_end;
        }

        public String getRecharge_sum() {
            return recharge_sum;
        }

        public void setRecharge_sum(String recharge_sum) {
            this.recharge_sum = recharge_sum;
        }

        public List<RechargeRecordListBean> getRecharge_record_list() {
            return recharge_record_list;
        }

        public void setRecharge_record_list(List<RechargeRecordListBean> recharge_record_list) {
            this.recharge_record_list = recharge_record_list;
        }

        /**
         * Each record keeps pay_time and recharge_gold as Strings, so sorting by time or adding
         * amounts needs parsing first. ExRecordModel wraps one of these records.
         */
        public static class RechargeRecordListBean {

            private String pay_source;
            private String recharge_gold;
            private String pay_time;
            private String pay_sn;

            public String getPay_source() {
                return pay_source;
            }

            public void setPay_source(String pay_source) {
                this.pay_source = pay_source;
            }

            public String getRecharge_gold() {
                return recharge_gold;
            }

            public void setRecharge_gold(String recharge_gold) {
                this.recharge_gold = recharge_gold;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getPay_sn() {
                return pay_sn;
            }

            public void setPay_sn(String pay_sn) {
                this.pay_sn = pay_sn;
            }
        }
    }
}
