/*
 * Holds one response envelope: a String code, type and message, an int time, and a nested DataBean
 * of settings reached through getData(). Both classes are plain mutable holders: each getter
 * returns exactly what its setter last stored, with no checks, defaults or conversion. Unset
 * String fields read as null and unset int fields as 0, so a fresh bean returns null from
 * getData() until setData has been called.
 */
package com.solnerio.shike.model;

public class InitConfigBean {

    /**
     * Kept as a String, so compare it with equals rather than ==; == tests whether two references
     * are the same object, and text built at run time usually fails that test even when the
     * characters match.
     */
    private String code;
    private String type;
    private String message;
    /**
     * Null until setData runs, so a chained call such as getData().getH5_url() on a fresh bean
     * throws NullPointerException; check it first.
     */
    private DataBean data;
    /**
     * An int that defaults to 0, so a bean whose setTime was never called looks the same as one
     * set to 0.
     */
    private int time;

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
     * Static nested, so it can be created on its own with new InitConfigBean.DataBean(), without
     * an enclosing InitConfigBean instance.
     */
    public static class DataBean {

        /**
         * The AppID and Secret values are stored in pairs, one pair per Share prefix, and are only
         * held here; nothing in this class reads or combines them.
         */
        private String ShareWX_AppID;
        private String ShareWX_Secret;
        private String ShareSina_AppID;
        private String ShareSina_Secret;
        private String ShareQQ_AppID;
        private String ShareQQ_Secret;
        private String ll_cdn;
        private String mjx_cdn;
        private String pc_url;
        /**
         * Declared as int, like wechat_login, qq_login and invite_url, so each of these reads as 0
         * when never set; its accessors sit further down with the other int ones rather than next
         * to pc_url.
         */
        private int app_store_passed;
        private String h5_url;
        private String mjx_h5_url;
        private String customer_service;
        private String wechat_group_account;
        private String wechat_group_qr_code;
        private String wechat_public_account;
        private String wechat_public_qr_code;
        /**
         * The int type lets any value through, so the meaning of values other than 0 is left to
         * callers: a caller testing == 1 and one testing != 0 disagree when the value is 2.
         */
        private int wechat_login;
        private int qq_login;
        private int invite_url;

        public String getShareWX_AppID() {
            return ShareWX_AppID;
        }

        public void setShareWX_AppID(String ShareWX_AppID) {
            this.ShareWX_AppID = ShareWX_AppID;
        }

        public String getShareWX_Secret() {
            return ShareWX_Secret;
        }

        public void setShareWX_Secret(String ShareWX_Secret) {
            this.ShareWX_Secret = ShareWX_Secret;
        }

        public String getShareSina_AppID() {
            return ShareSina_AppID;
        }

        public void setShareSina_AppID(String ShareSina_AppID) {
            this.ShareSina_AppID = ShareSina_AppID;
        }

        public String getShareSina_Secret() {
            return ShareSina_Secret;
        }

        public void setShareSina_Secret(String ShareSina_Secret) {
            this.ShareSina_Secret = ShareSina_Secret;
        }

        public String getShareQQ_AppID() {
            return ShareQQ_AppID;
        }

        public void setShareQQ_AppID(String ShareQQ_AppID) {
            this.ShareQQ_AppID = ShareQQ_AppID;
        }

        public String getShareQQ_Secret() {
            return ShareQQ_Secret;
        }

        public void setShareQQ_Secret(String ShareQQ_Secret) {
            this.ShareQQ_Secret = ShareQQ_Secret;
        }

        public String getLl_cdn() {
            return ll_cdn;
        }

        public void setLl_cdn(String ll_cdn) {
            this.ll_cdn = ll_cdn;
        }

        public String getMjx_cdn() {
            return mjx_cdn;
        }

        public void setMjx_cdn(String mjx_cdn) {
            this.mjx_cdn = mjx_cdn;
        }

        public String getPc_url() {
            return pc_url;
        }

        public void setPc_url(String pc_url) {
            this.pc_url = pc_url;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public String getMjx_h5_url() {
            return mjx_h5_url;
        }

        public void setMjx_h5_url(String mjx_h5_url) {
            this.mjx_h5_url = mjx_h5_url;
        }

        public String getCustomer_service() {
            return customer_service;
        }

        public void setCustomer_service(String customer_service) {
            this.customer_service = customer_service;
        }

        public String getWechat_group_account() {
            return wechat_group_account;
        }

        public void setWechat_group_account(String wechat_group_account) {
            this.wechat_group_account = wechat_group_account;
        }

        public String getWechat_group_qr_code() {
            return wechat_group_qr_code;
        }

        public void setWechat_group_qr_code(String wechat_group_qr_code) {
            this.wechat_group_qr_code = wechat_group_qr_code;
        }

        public String getWechat_public_account() {
            return wechat_public_account;
        }

        public void setWechat_public_account(String wechat_public_account) {
            this.wechat_public_account = wechat_public_account;
        }

        public String getWechat_public_qr_code() {
            return wechat_public_qr_code;
        }

        public void setWechat_public_qr_code(String wechat_public_qr_code) {
            this.wechat_public_qr_code = wechat_public_qr_code;
        }

        public int getWechat_login() {
            return wechat_login;
        }

        public void setWechat_login(int wechat_login) {
            this.wechat_login = wechat_login;
        }

        public int getQq_login() {
            return qq_login;
        }

        public void setQq_login(int qq_login) {
            this.qq_login = qq_login;
        }

        public int getApp_store_passed() {
            return app_store_passed;
        }

        public void setApp_store_passed(int app_store_passed) {
            this.app_store_passed = app_store_passed;
        }

        /**
         * Unlike the String url fields above, invite_url is an int and its getter returns 0, not
         * null, when setInvite_url was never called.
         */
        public int getInvite_url() {
            return invite_url;
        }

        public void setInvite_url(int invite_url) {
            this.invite_url = invite_url;
        }
    }
}
