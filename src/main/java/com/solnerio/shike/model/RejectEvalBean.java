/*
 * Carries a response made of code, type and message strings, with an optional DataBean that holds
 * one stored comment. The comment has its text, an integer time, up to five image strings in fixed
 * slots and an integer order status. Every member is a plain accessor with no checks, so any field
 * never set stays null for strings and 0 for ints.
 */
package com.solnerio.shike.model;

public class RejectEvalBean {

    private String code;
    private String type;
    private String message;
    /**
     * Null until set, so callers must check it before reading any comment field.
     */
    private DataBean data;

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

        private String goods_comment;
        /**
         * Stored as a whole number exactly as given; nothing here converts or checks its unit or
         * range.
         */
        private int comment_time;
        /**
         * The five image slots are separate fields rather than a list, so code handling every
         * image must call all five getters and skip slots left null or empty; there is no place
         * for a sixth image.
         */
        private String comment_img1;
        private String comment_img2;
        private String comment_img3;
        private String comment_img4;
        private String comment_img5;
        /**
         * An int here, while TradeOrderBean's OrderDataBean keeps order_status as a String, so
         * values from the two cannot be compared without parsing one of them.
         */
        private int order_status;

        public String getGoods_comment() {
            return goods_comment;
        }

        public void setGoods_comment(String goods_comment) {
            this.goods_comment = goods_comment;
        }

        public int getComment_time() {
            return comment_time;
        }

        public void setComment_time(int comment_time) {
            this.comment_time = comment_time;
        }

        public String getComment_img1() {
            return comment_img1;
        }

        public void setComment_img1(String comment_img1) {
            this.comment_img1 = comment_img1;
        }

        public String getComment_img2() {
            return comment_img2;
        }

        public void setComment_img2(String comment_img2) {
            this.comment_img2 = comment_img2;
        }

        public String getComment_img3() {
            return comment_img3;
        }

        public void setComment_img3(String comment_img3) {
            this.comment_img3 = comment_img3;
        }

        public String getComment_img4() {
            return comment_img4;
        }

        public void setComment_img4(String comment_img4) {
            this.comment_img4 = comment_img4;
        }

        public String getComment_img5() {
            return comment_img5;
        }

        public void setComment_img5(String comment_img5) {
            this.comment_img5 = comment_img5;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }
    }
}
