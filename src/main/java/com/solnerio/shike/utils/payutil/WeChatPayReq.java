/*
 * Collects the fields of one pay request through a fluent Builder. Each setter writes one field on
 * a single request made when the Builder is created and returns the Builder so calls can be
 * chained. create() hands back that same request, and any field whose setter was never called
 * stays null.
 */
package com.solnerio.shike.utils.payutil;

import android.app.Activity;

/**
 * Stand-in: the WeChat pay SDK is not part of this build. Holds one pay request's fields, built
 * with Builder.
 */
public class WeChatPayReq {
    private Activity activity;
    private String appId;
    private String nonceStr;
    private String packageValue;
    private String sign;
    private String partnerId;
    private String timeStamp;
    private String prepayId;

    public static class Builder {
        /**
         * create() returns this instance, not a copy. Setters called after create() still change
         * the returned request, and calling create() twice yields the same object.
         */
        private final WeChatPayReq req = new WeChatPayReq();

        public Builder with(Activity activity) {
            req.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            req.appId = appId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            req.nonceStr = nonceStr;
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            req.packageValue = packageValue;
            return this;
        }

        public Builder setSign(String sign) {
            req.sign = sign;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            req.partnerId = partnerId;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            req.timeStamp = timeStamp;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            req.prepayId = prepayId;
            return this;
        }

        public WeChatPayReq create() {
            return req;
        }
    }
}
