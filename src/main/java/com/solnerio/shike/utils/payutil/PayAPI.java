package com.solnerio.shike.utils.payutil;

import com.solnerio.shike.utils.RunUIToastUtils;

/**
 * Stand-in: WeChat pay is not rebuilt. A pay request is never sent or paid; the user is told
 * WeChat pay is not available, and no pay_Success event follows, so the order stays unpaid.
 */
public class PayAPI {

    private static PayAPI instance;

    private PayAPI() {
    }

    public static synchronized PayAPI getInstance() {
        if (instance == null) {
            instance = new PayAPI();
        }
        return instance;
    }

    public void sendPayRequest(WeChatPayReq req) {
        RunUIToastUtils.setToast("微信支付暂不可用");
    }
}
