package com.selverex.alipaysdk.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.selverex.alipaysdk.utils.Util;

public class YmtfAlipayPlugin {

    /**
     * 支付宝支付
     *
     * @param activity
     * @param payUrl   支付地址
     * @return 02：支付地址为空 03：调用支付宝支付异常 00：成功
     */
    public static String h5Pay(Activity activity, String payUrl) {
        try {
            if (TextUtils.isEmpty(payUrl)) {
                return "02";
            } else {
                // Any exception while building the link or starting the activity (such as no app
                // handling the scheme) is caught and returns "03".
                Util.startActivity(activity, Util.getUrl(payUrl));
                return "00";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "03";
    }
}
