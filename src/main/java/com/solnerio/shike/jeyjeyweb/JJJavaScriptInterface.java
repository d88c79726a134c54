package com.solnerio.shike.jeyjeyweb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.solnerio.shike.common.AppManager;

/**
 * Base of the JS objects a JJWebActivity hands to its page. It knows the page's host through
 * listner (set by the activity) and offers the calls every page has: reload, open a url in a new
 * web page, open a url in the browser.
 */
public class JJJavaScriptInterface {
    protected JSListener listner;

    public void setListner(JSListener listner) {
        this.listner = listner;
    }

    @JavascriptInterface
    public void reload() {
        if (listner != null)
            listner.reload();
    }

    @JavascriptInterface
    public void openweb(String url) {
        Activity activity = AppManager.getAppManager().currentActivity();
        Intent intent = new Intent(activity, JJWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void jump(String url) {
        AppManager.getAppManager().currentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Implemented by the web page's host.
     */
    public interface JSListener {
        void reload();
    }
}
