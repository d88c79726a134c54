/*
 * Sets up the WebView itself (wide viewport, DOM storage, JavaScript, hidden scrollbars), adds a
 * thin progress bar as a child and installs a JJWebChromeClient bound to that bar. Most loadUrl
 * calls fetch the page through OkHttp, with cookies from SKCookieManager's store and custom
 * headers. The HTML is then handed to loadDataWithBaseURL on the view's thread through mHandler.
 * JavaScript urls, the bundled error page and two url patterns go straight to WebView loading. The
 * last fetched url is kept, so reload fetches it again. A network failure, a non-success response
 * or an empty body shows the asset error page.
 */
package com.solnerio.shike.jeyjeyweb;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.common.SKCookieManager;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.jeyjeyweb.Utils.StringUtils;
import com.solnerio.shike.utils.PhoneUtil;
import com.solnerio.shike.utils.QMUIDeviceHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class JJWebView extends WebView {
    /**
     * Created in setWebViewParams and passed to the chrome client there. setmProgressbar replaces
     * only this field, so progress callbacks keep driving the original bar.
     */
    private ProgressBar mProgressbar;

    private boolean showProgress = true;
    /**
     * Holds the last url that passed the isTopURL check in loadUrlWithOkHttp. reload fetches this
     * url again, and it is null until the first fetch.
     */
    private String urlReplacedWithError;

    /**
     * Created after setWebViewParams in each constructor, so it posts to the Looper of the thread
     * that built the view. Fetch results arriving on OkHttp threads are posted through it.
     */
    private Handler mHandler;

    public ProgressBar getmProgressbar() {
        return mProgressbar;
    }

    public JJWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWebViewParams(context);
        mHandler = new Handler();
    }

    public JJWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewParams(context);
        mHandler = new Handler();
    }

    /**
     * 界面加载默认有进度条，可设置不显示进度条
     *
     * @param showProgress
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public JJWebView(Context context) {
        super(context);
        setWebViewParams(context);
        mHandler = new Handler();
    }

    public void setmProgressbar(ProgressBar mProgressbar) {
        this.mProgressbar = mProgressbar;
    }

    private void setWebViewParams(Context context) {
        setVerticalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(false);

        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);

        //使页面自适应
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);

        getSettings().setDomStorageEnabled(true);

        // The progress bar is 5 pixels tall, fills the width and sits at 0,0 through
        // AbsoluteLayout params, which WebView accepts as an AbsoluteLayout subclass.
        mProgressbar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        mProgressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 5, 0, 0));
        addView(mProgressbar);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setBlockNetworkImage(false);
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        requestFocus();
        // Uses the two-argument constructor, so page titles are always written to the host's title
        // view.
        setWebChromeClient(new JJWebChromeClient(context, mProgressbar));
    }

    public void setMyWebViewClient(Context context, boolean isCheckAuth) {
        // No WebViewClient is set unless this method is called.
        setWebViewClient(new JJWebViewClient(context, isCheckAuth));
    }

    /**
     * 加载系统错误页面
     */
    private void loadErrorHtml() {
        // Posted because this runs from OkHttp callbacks. The loadUrl(errorPath) call then takes
        // the error-page branch in loadUrl.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                loadUrl(errorPath);
            }
        });
    }

    public static final String errorPath = "file:///android_asset/error.html";

    @Override
    public void loadUrl(final String url) {
        // Any url containing "javascript" anywhere skips the progress bar and the OkHttp fetch.
        if (url.contains("javascript")) { //js代码，不做处理
            super.loadUrl(url);
            return;
        }

        if (showProgress) {
            mProgressbar.setVisibility(View.VISIBLE);
            mProgressbar.setProgress(10);
        } else {
            mProgressbar.setVisibility(View.GONE);
        }

        // The error page is read from assets and loaded as data. It never reaches
        // loadUrlWithOkHttp, so urlReplacedWithError still holds the failed url, which reload
        // tries again.
        if (url.equals(errorPath)) {
            loadDataWithBaseURL(url, loadErrorHtmlData(), "text/html", "utf-8", null);
            return;
        }
        // A check-auth path on Flyme devices and one promo host are loaded by WebView directly,
        // without the OkHttp fetch or the cookie handling in it.
        if (QMUIDeviceHelper.isFlyme() && url.contains("embed.shop.example/Auth/checkAuth")) {
            super.loadUrl(url);
        } else if (url.contains("promo.shop.example")) {
            super.loadUrl(url);
        } else {
            loadUrlWithOkHttp(url);
        }
    }

    @Override
    public void reload() { //重写重新加载，直接重新加载之前的url
        // Fetches the stored url through OkHttp again instead of using WebView history.
        loadUrlWithOkHttp(urlReplacedWithError);
    }

    private String loadErrorHtmlData() {
        AssetManager asset = getContext().getAssets();
        // Returns "" when the asset cannot be opened or read.
        String htmlStr = "";
        try {
            InputStream input = asset.open("error.html");
            htmlStr = StringUtils.toConvertString(input);
        } catch (Exception e) {
            return htmlStr;
        }
        return htmlStr;
    }

    /**
     * 使用OkHttp请求页面，再加载到webview
     *
     * @param url
     */
    public void loadUrlWithOkHttp(final String url) {
        // Urls that isTopURL rejects are dropped and nothing is loaded.
        if (!com.solnerio.shike.utils.StringUtils.isTopURL(url)) {
            return;
        }

        urlReplacedWithError = url;

        final String userAgent = getSettings().getUserAgentString();
        // A new client, with a 10-second connect timeout, is built for every fetch.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Merges cookies by name on a copy of the stored list. An incoming cookie
                        // replaces an old one with the same name at its index; otherwise it is
                        // appended. For example, old [A=1, B=2] and incoming [B=3, C=4] give [A=1,
                        // B=3, C=4]. The merged list is stored only when it is not empty.
                        List<Cookie> oldcookies = SKCookieManager.getManager().getCookieStore().get(url.host());
                        if (oldcookies == null) {
                            oldcookies = new ArrayList<>();
                        }
                        oldcookies = new ArrayList<>(oldcookies);
                        if (cookies == null) {
                            cookies = new ArrayList<>();
                        }
                        List<String> names = new ArrayList<>();
                        for (Cookie cookie : oldcookies) {
                            names.add(cookie.name());
                        }
                        for (Cookie cookie : cookies) {
                            if (names.contains(cookie.name())) {
                                oldcookies.set(names.indexOf(cookie.name()), cookie);
                            } else {
                                oldcookies.add(cookie);
                            }
                        }
                        if (oldcookies.size() > 0) { //只有当有cookie的值时才save
                            SKCookieManager.getManager().getCookieStore().put(url.host(), oldcookies);
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                        // Sends the cookies stored for the host. If none of them is named
                        // LLX_TOKEN and a token string is stored, an LLX_TOKEN cookie is added
                        // from that string, starting at index 10. Its domain is BASE_HOST without
                        // a port, so "host:8080" becomes "host", and it is added only when
                        // cookie.matches accepts the request url.
                        List<Cookie> cookies = SKCookieManager.getManager().getCookieStore().get(httpUrl.host());
                        List<Cookie> newcookies = new ArrayList<>();
                        if (cookies != null) {
                            newcookies.addAll(cookies);
                        }
                        boolean hasToken = false;  //cookie中没有LLX_TOKEN但存储了token时，补加上token
                        for (Cookie indexCookie : newcookies) {
                            if (indexCookie.name().equals("LLX_TOKEN")) {
                                hasToken = true;
                                break;
                            }
                        }
                        String token = SKCookieManager.getManager().getTokenStr(getContext());
                        String baseDomain = Constants.BASE_HOST;
                        if (baseDomain.contains(":")) {
                            baseDomain = baseDomain.substring(0, baseDomain.indexOf(":"));
                        }
                        if (!hasToken && !com.solnerio.shike.utils.StringUtils.isEmpty(token)) { //如果存储了token，则添加token
                            Cookie cookie = new Cookie.Builder().name("LLX_TOKEN").value(token.substring(10)).domain(baseDomain).build();
                            if (cookie.matches(httpUrl)) {
                                newcookies.add(cookie);
                            }
                        }
                        return newcookies;
                    }
                }).build();
        // The Referer is the WebView's current url, or "" when nothing has loaded yet. It is read
        // on the calling thread before the request is enqueued.
        String cacheUrl = getUrl();
        Request request = new Request.Builder().get()
                .url(url)
                .header("User-Agent", userAgent)
                .header("plat_form", "android")
                .header("Referer", cacheUrl == null ? "" : cacheUrl)
                .header("version", PhoneUtil.getVersionName(AppManager.getAppManager().currentActivity()))
                .build();
        // Callbacks run on an OkHttp thread, so every WebView call below is posted through
        // mHandler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadErrorHtml();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String resultStr = response.body().string();
                    //判断返回的网页内容是否为空
                    if (TextUtils.isEmpty(resultStr)) {
                        loadErrorHtml();
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Cookies are copied into the WebView before rendering, so
                                // requests made by the page carry them. The fetched url serves as
                                // both base url and history url, so relative links resolve against
                                // it.
                                SKCookieManager.getManager().syncCookie(getContext(), url); //同步cookie到webview
                                loadDataWithBaseURL(url, resultStr, "text/html", "utf-8", url);
                            }
                        });
                    }
                } else {
                    loadErrorHtml();
                }
            }
        });
    }

    public String getUrlReplacedWithError() {
        return urlReplacedWithError;
    }

    // 按下时若页面在顶部，则向下滚动1像素
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // On a touch down while the page is at the top, the view scrolls to y=1 before the event
        // is passed on.
        if (action == MotionEvent.ACTION_DOWN) {
            if (this.getScrollY() <= 0)
                this.scrollTo(0, 1);
        }
        return super.onTouchEvent(ev);
    }
}
