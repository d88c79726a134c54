/*
 * Holds a response envelope of code, type and message, with a DataBean of eight strings named as
 * app id and secret pairs. Every value is a plain String that is stored and returned as given with
 * no checks, so a pair that was never set reads as null.
 */
package com.solnerio.shike.model;

public class ShareKeyBean {

    private String code;
    private String type;
    private String message;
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



    /**
     * A static nested class, so it can be created without an outer ShareKeyBean, unlike the inner
     * classes in ResultBean and SellerShowBean.
     */
    public static class DataBean {

        /**
         * No annotation renames these fields, so any mapping by field name sees them exactly as
         * written, including the leading capital and the underscores.
         */
        private String ShareWX_AppID;
        private String ShareWX_Secret;
        private String ShareSina_AppID;
        private String ShareSina_Secret;
        /**
         * Only the QQ entries are split into _IOS and _ANDROID variants; the WX and Sina entries
         * have one pair each.
         */
        private String ShareQQ_AppID_IOS;
        private String ShareQQ_Secret_IOS;
        private String ShareQQ_AppID_ANDROID;
        private String ShareQQ_Secret_ANDROID;

        public String getShareQQ_AppID_IOS() {
            return ShareQQ_AppID_IOS;
        }

        public void setShareQQ_AppID_IOS(String ShareQQ_AppID_IOS) {
            this.ShareQQ_AppID_IOS = ShareQQ_AppID_IOS;
        }

        public String getShareQQ_Secret_IOS() {
            return ShareQQ_Secret_IOS;
        }

        public void setShareQQ_Secret_IOS(String ShareQQ_Secret_IOS) {
            this.ShareQQ_Secret_IOS = ShareQQ_Secret_IOS;
        }

        public String getShareQQ_AppID_ANDROID() {
            return ShareQQ_AppID_ANDROID;
        }

        public void setShareQQ_AppID_ANDROID(String ShareQQ_AppID_ANDROID) {
            this.ShareQQ_AppID_ANDROID = ShareQQ_AppID_ANDROID;
        }

        public String getShareQQ_Secret_ANDROID() {
            return ShareQQ_Secret_ANDROID;
        }

        public void setShareQQ_Secret_ANDROID(String ShareQQ_Secret_ANDROID) {
            this.ShareQQ_Secret_ANDROID = ShareQQ_Secret_ANDROID;
        }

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

    }
}
