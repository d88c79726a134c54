package com.solnerio.shike.jeyjeyweb;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web links stay in the JJWebView and go through its own loading (OkHttp, cookies, error page).
 * With isCheckAuth the WebView follows them itself, as auth-check pages need. Links of any other
 * scheme (weixin://, alipays://, tel:, shop apps) are handed to the app that handles them.
 */
public class JJWebViewClient extends WebViewClient {
    private Context context;
    private boolean isCheckAuth;

    public JJWebViewClient(Context context, boolean isCheckAuth) {
        this.context = context;
        this.isCheckAuth = isCheckAuth;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            if (isCheckAuth) {
                return false;
            }
            view.loadUrl(url);
            return true;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app for this scheme: the page stays as it is.
        }
        return true;
    }
}
