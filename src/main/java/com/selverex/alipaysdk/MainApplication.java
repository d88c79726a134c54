package com.selverex.alipaysdk;

import android.app.Application;

public class MainApplication extends Application {
    /**
     * Base Alipay scheme; getUrl appends "&url=", so this value must keep its own query string.
     */
    public static String PAY_ZFB_SCHEME = "alipays://platformapi/startApp?appId=10000011";//支付宝scheme
}
