/*
 * Models a response envelope of code, message and type strings whose data wraps one OrderData. An
 * OrderData describes an order through its status and step, money and payment details, several
 * time strings, notice and prompt texts, a prize step number and a list of step labels. mData and
 * OrderData are inner classes rather than static nested ones, so each instance is tied to an
 * enclosing ResultBean, and code that builds one by hand must write outer.new OrderData(). Reading
 * the order goes through getData().getOrder_data(), and either level may be null.
 */
package com.solnerio.shike.model;

import java.io.Serializable;
import java.util.List;

public class ResultBean {

    private String code;
    private String message;
    private String type;
    /**
     * Typed with the inner class mData, so a ResultBean must exist before any mData can be
     * constructed to put here.
     */
    private mData data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public mData getData() {
        return data;
    }

    public void setData(mData data) {
        this.data = data;
    }

    public class mData {

        private OrderData order_data;

        public OrderData getOrder_data() {
            return order_data;
        }

        public void setOrder_data(OrderData order_data) {
            this.order_data = order_data;
        }
    }

    public class OrderData implements Serializable {

        /**
         * Only order_status and prize_step are ints; every other scalar, including order_money and
         * all the time fields, is kept as the raw String, so arithmetic or date handling needs
         * parsing first.
         */
        private int order_status;
        private String order_step;
        private String day_index;
        private String order_money;
        private String lottery_time;
        private String show_time;
        private String continue_time;
        private String notice;
        private String prompt;
        private String pay_sn;
        private String pay_time;
        private int prize_step;
        /**
         * The getter and setter pass the list reference through without copying, so changes made
         * through either side show up in this bean.
         */
        private List<String> steps;

        public String getLottery_time() {
            return lottery_time;
        }

        public void setLottery_time(String lottery_time) {
            this.lottery_time = lottery_time;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public List<String> getSteps() {
            return steps;
        }

        public void setSteps(List<String> steps) {
            this.steps = steps;
        }

        public String getOrder_step() {
            return order_step;
        }

        public void setOrder_step(String order_step) {
            this.order_step = order_step;
        }

        public String getDay_index() {
            return day_index;
        }

        public void setDay_index(String day_index) {
            this.day_index = day_index;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public void setPay_sn(String pay_sn) {
            this.pay_sn = pay_sn;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getContinue_time() {
            return continue_time;
        }

        public void setContinue_time(String continue_time) {
            this.continue_time = continue_time;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getPrize_step() {
            return prize_step;
        }

        public void setPrize_step(int prize_step) {
            this.prize_step = prize_step;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }
    }
}
