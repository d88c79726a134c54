/*
 * Hosts one JJWebView inside a SwipeRefreshLayout and drives it from the launch intent. An
 * optional cookie is set for the url before loading. An optional JS interface class is built by
 * reflection and exposed to the page. The activity is that interface's listener (reload) and the
 * ChromeInterface whose chooseImg opens PhotoPicker; the chosen picture goes back through the
 * stored ValueCallback in onActivityResult. It stays on EventBus from onCreate to onDestroy and is
 * tracked in AppManager, so only the top web page reacts to album requests.
 */
package com.solnerio.shike.jeyjeyweb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.solnerio.shike.R;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.event.OpenAlbumEvent;
import com.solnerio.shike.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;

/**
 * 网页界面。Intent 参数：url（页面地址）、cookie（写入该地址的 cookie）、autoRefresh（回到界面时重新加载）、
 * JSInterfaceClassName（以 JS_NAME 注入页面的 JavaScript 接口类，构造参数为 Context）
 */
public class JJWebActivity extends FragmentActivity implements ChromeInterface, JJJavaScriptInterface.JSListener {

    /**
     * 页面中访问 JavaScript 接口所用的对象名
     */
    public static final String JS_NAME = "android";

    /**
     * Created in initViews, so subclasses can use it only after super.onCreate has run.
     */
    protected JJWebView mWebView;
    /**
     * Null unless the intent named a JSInterfaceClassName that could be instantiated.
     */
    protected JJJavaScriptInterface jsInterface;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Taken from the autoRefresh extra and read only in onRestart.
     */
    private boolean autoRefresh;
    /**
     * Pending file-chooser callback. It is non-null from chooseImg until the picker result or
     * onDestroy answers it.
     */
    private ValueCallback uploadMsg;
    /**
     * True when the page passed acceptsMultipleType; the answer must then be a Uri array rather
     * than a single Uri.
     */
    private boolean uploadMultiple;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Puts this activity on top of AppManager's stack unless it is already there, so the
        // currentActivity() checks below match it.
        if (AppManager.getAppManager().currentActivity() != this) {
            AppManager.getAppManager().addActivity(this);
        }
        // Unregistered in onDestroy; without that the bus would keep delivering to a destroyed
        // activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_jj_web);
        // Must run before the intent is read, because addJavascriptInterface and loadUrl both use
        // mWebView.
        initViews();

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        autoRefresh = intent.getBooleanExtra("autoRefresh", false);
        String cookie = intent.getStringExtra("cookie");
        // The cookie is set only when both extras are non-empty, and before loadUrl so the first
        // request carries it.
        if (!TextUtils.isEmpty(cookie) && !TextUtils.isEmpty(url)) {
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setCookie(url, cookie);
        }
        // Added before loadUrl so the page's scripts can find the JS_NAME object from the first
        // load.
        addJavascriptInterface(intent.getStringExtra("JSInterfaceClassName"));
        // With no url, the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    protected void initViews() {
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // The web view is built in code rather than in the layout, so it can be placed inside the
        // refresh layout.
        mWebView = new JJWebView(this);
        mWebView.setMyWebViewClient(this, false);
        refreshLayout = new SwipeRefreshLayout(this);
        // Stays off until a subclass calls setUseRefresh.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
                // The spinner stops at once instead of waiting for the page to finish.
                refreshLayout.setRefreshing(false);
            }
        });
        refreshLayout.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The cast fails unless about_fragmentID is a FrameLayout in activity_jj_web.
        FrameLayout content = (FrameLayout) findViewById(R.id.about_fragmentID);
        content.addView(refreshLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 开启下拉刷新
     */
    protected void setUseRefresh() {
        refreshLayout.setEnabled(true);
    }

    private void addJavascriptInterface(String className) {
        if (TextUtils.isEmpty(className)) {
            return;
        }
        try {
            // The class must extend JJJavaScriptInterface and have a public constructor taking a
            // Context; this activity is passed to it.
            jsInterface = (JJJavaScriptInterface) Class.forName(className).getConstructor(Context.class).newInstance(this);
            jsInterface.setListner(this);
            mWebView.addJavascriptInterface(jsInterface, JS_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reload() {
        // 网页 JS 调用来自非主线程，WebView 只能在主线程操作
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.reload();
            }
        });
    }

    /**
     * 网页可后退时后退，否则关闭界面
     */
    public void goBack() {
        // Back steps through the web history first; at the first page it closes the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Returning true stops the default back handling, which would finish the activity even
            // when the page could still go back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when the activity returns from being stopped, not on first start, so
        // the reload happens only on return.
        if (autoRefresh) {
            reload();
        }
    }

    /**
     * 网页选择文件：打开相册选一张图片
     */
    @Override
    public void chooseImg(ValueCallback valueCallback, String acceptType, String[] acceptsMultipleType) {
        // Only one picture is ever picked, whatever the page accepts; acceptType is not used.
        uploadMsg = valueCallback;
        uploadMultiple = acceptsMultipleType != null;
        PhotoPicker.builder().setPhotoCount(1).setShowCamera(false).start(this);
    }

    /**
     * 网页要求打开相册
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenAlbumEvent event) {
        // Every open JJWebActivity receives this event, so only the one on top of AppManager's
        // stack opens the album.
        if (AppManager.getAppManager().currentActivity() == this) {
            PhotoPicker.builder().setPhotoCount(1).setShowCamera(false).start(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only while a chooser callback is waiting. A picker opened from
        // OpenAlbumEvent has no callback, so its result is ignored here.
        if (requestCode == PhotoPicker.REQUEST_CODE && uploadMsg != null) {
            ArrayList<String> photos = null;
            if (resultCode == RESULT_OK && data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            Uri uri = photos == null || photos.isEmpty() ? null : Uri.fromFile(new File(photos.get(0)));
            if (uploadMultiple) {
                // One picked file gives a one-element array, and a cancel gives null.
                uploadMsg.onReceiveValue(uri == null ? null : new Uri[]{uri});
            } else {
                uploadMsg.onReceiveValue(uri);
            }
            // Cleared so a later picker result cannot answer the same callback again.
            uploadMsg = null;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (uploadMsg != null) {
            // A chooser still waiting is answered with null before the activity goes.
            uploadMsg.onReceiveValue(null);
            uploadMsg = null;
        }
        // Destroyed before super.onDestroy; the view must not be used after this.
        mWebView.destroy();
        super.onDestroy();
    }
}
