/*
 * Holds a response with code, type and message strings and a payload of thirteen int fields, each
 * read and written through a plain getter and setter. It is not Parcelable and extends nothing.
 * Nothing here combines or checks the numbers, so any relation between remaining, used and max_cnt
 * is left to the caller.
 */
package com.solnerio.shike.model.trade;

public class SurplusInfoBean {

    /**
     * This outer code is a String, while the payload has its own int code; the two are separate
     * values, and neither is derived from the other.
     */
    private String code;
    private String type;
    private String message;
    /**
     * Null until setData is called, so callers must check getData before reading any count.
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

        /**
         * Every payload field is an int, so a value that is never set reads as 0 and cannot be
         * told apart from a real zero.
         */
        private int code;
        private int surplus_cnt;
        private int max_cnt;
        /**
         * Some counts come in ordinary and vip pairs: ordinary_point with vip_point, and
         * ordinary_pickup_cnt with vip_pickup_cnt.
         */
        private int ordinary_point;
        private int vip_point;
        private int ordinary_pickup_cnt;
        private int vip_pickup_cnt;
        private int remaining;
        private int apply;
        /**
         * The field is named get, so its accessors are getGet and setGet.
         */
        private int get;
        private int used;
        private int also_get;
        private int again_apply;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getSurplus_cnt() {
            return surplus_cnt;
        }

        public void setSurplus_cnt(int surplus_cnt) {
            this.surplus_cnt = surplus_cnt;
        }

        public int getVip_pickup_cnt() {
            return vip_pickup_cnt;
        }

        public void setVip_pickup_cnt(int vip_pickup_cnt) {
            this.vip_pickup_cnt = vip_pickup_cnt;
        }

        public int getOrdinary_pickup_cnt() {
            return ordinary_pickup_cnt;
        }

        public void setOrdinary_pickup_cnt(int ordinary_pickup_cnt) {
            this.ordinary_pickup_cnt = ordinary_pickup_cnt;
        }

        public int getRemaining() {
            return remaining;
        }

        public void setRemaining(int remaining) {
            this.remaining = remaining;
        }

        public int getApply() {
            return apply;
        }

        public void setApply(int apply) {
            this.apply = apply;
        }

        public int getGet() {
            return get;
        }

        public void setGet(int get) {
            this.get = get;
        }

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public int getAlso_get() {
            return also_get;
        }

        public void setAlso_get(int also_get) {
            this.also_get = also_get;
        }

        public int getAgain_apply() {
            return again_apply;
        }

        public void setAgain_apply(int again_apply) {
            this.again_apply = again_apply;
        }

        public int getVip_point() {
            return vip_point;
        }

        public void setVip_point(int vip_point) {
            this.vip_point = vip_point;
        }

        public int getOrdinary_point() {
            return ordinary_point;
        }

        public void setOrdinary_point(int ordinary_point) {
            this.ordinary_point = ordinary_point;
        }

        public int getMax_cnt() {
            return max_cnt;
        }

        public void setMax_cnt(int max_cnt) {
            this.max_cnt = max_cnt;
        }
    }
}
