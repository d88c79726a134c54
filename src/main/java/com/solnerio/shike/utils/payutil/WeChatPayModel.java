/*
 * Plain holder for a Gson-parsed reply: code and message at top level and a nested data object
 * with the signed values and the order number, read only through getters.
 */
package com.solnerio.shike.utils.payutil;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a WeChat pay order: the fields WeChat's pay request needs, plus the order's pay_sn.
 */
public class WeChatPayModel {
    private String code;
    private String message;
    /**
     * Stays null when the reply has no data object, so callers check it before reading its fields.
     */
    private mData data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public mData getData() {
        return data;
    }

    public static class mData {
        private String appid;
        private String noncestr;
        /**
         * package is a Java keyword, so the JSON key "package" is mapped onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;
        private String partnerid;
        private String timestamp;
        private String prepayid;
        private String pay_sn;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPay_sn() {
            return pay_sn;
        }
    }
}
