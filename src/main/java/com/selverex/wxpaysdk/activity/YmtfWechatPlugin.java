package com.selverex.wxpaysdk.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selverex.wxpaysdk.utils.Util;

public class YmtfWechatPlugin {

    /**
     * 微信支付
     *
     * @param srcActivity 源Activity
     * @param payUrl      支付地址
     * @return 02：支付地址为空 03：调用支付异常 00：成功
     */
    public static String wapPay(Activity srcActivity, String payUrl) {
        try {
            if (TextUtils.isEmpty(payUrl)) {
                return "02";
            } else {
                WebView mWebView = new WebView(srcActivity);
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                // The WebView is sized 1x1 and is never added to a layout, so the page is not
                // visible.
                mWebView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
                mWebView.loadUrl(payUrl);
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // http and https pages load inside the WebView; any other scheme is sent
                        // to the system as a VIEW intent.
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            return false;
                        } else {
                            try {
                                // Failures to start the external app are ignored.
                                Util.startActivity(srcActivity, url);
                            } catch (Exception e) {

                            }
                            // Returning true stops the WebView from trying to load the non-web
                            // scheme itself.
                            return true;
                        }
                    }

                });
                // "00" only means loading started; the payment result is not reported.
                return "00";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "03";
    }
}
