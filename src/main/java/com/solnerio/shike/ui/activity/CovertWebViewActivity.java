/*
 * Hosts a JJWebActivity web page that draws under a transparent status bar and a transparent title
 * bar. initViews turns on refresh, calls setStatusBar, moves the title bar down by the status bar
 * height and clears its background, then stretches the content frame to the top of the parent. A
 * custom chrome client tells the page the title height once loading reaches 100. onEvent opens a
 * ShareDialog from a ShareEvent, and onActivityResult passes results on to UMShareAPI.
 */
package com.solnerio.shike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.dialogs.ShareDialog;
import com.solnerio.shike.event.ShareEvent;
import com.solnerio.shike.jeyjeyweb.JJWebActivity;
import com.solnerio.shike.jeyjeyweb.JJWebChromeClient;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.dialog.ProgressDialog;
import com.umeng.socialize.UMShareAPI;
import com.yongchun.library.utils.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CovertWebViewActivity extends JJWebActivity {
    TextView titleTV;
    ImageButton backBt;
    protected ProgressDialog progressDialog;
    RelativeLayout naviBar;
    private boolean is_back = true;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected void initViews() {
        super.initViews();
        super.setUseRefresh();
        progressDialog = new ProgressDialog(this);
        setStatusBar();
        naviBar = (RelativeLayout) findViewById(R.id.title);
        naviBar.bringToFront();
        // The top margin equals the status bar height, so the title bar sits just below the
        // transparent status bar. It is brought to the front so the web content drawn beneath
        // stays behind it.
        RelativeLayout.LayoutParams rlp = (android.widget.RelativeLayout.LayoutParams) naviBar.getLayoutParams();
        rlp.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        // mutate gives this view its own copy of the drawable state, so setting alpha 0 does not
        // change other views that share the same background.
        naviBar.getBackground().mutate().setAlpha(0);

        titleTV=(TextView) naviBar.findViewById(R.id.titleText);
        titleTV.setTextColor(0xffffff);
        backBt= (ImageButton) naviBar.findViewById(R.id.btn_left);
        backBt.setImageResource(R.drawable.left_back_black);
        // The content frame is made full size and aligned to the parent's top, so the page starts
        // under both the title bar and the status bar.
        FrameLayout layout = (FrameLayout) findViewById(R.id.about_fragmentID);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.setLayoutParams(layoutParams);

        mWebView.setShowProgress(false);

        mWebView.setWebChromeClient(new MyJJWebChromeClient(this,mWebView.getmProgressbar()));

    }

    /**
     * The window is made to draw under the status bar, and the content is allowed to start at the
     * very top of the screen.
     */
    private void setStatusBar() {
        //下面这段代码是实现状态栏实现沉浸式状态栏
        Window window = getWindow();
        //两个flag要结合使用，表示让应用的主体内容占用系统状态栏的空间
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        //下面设置状态栏颜色为透明,实现沉浸式状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // On API 21 and up, the translucent flag set above is cleared, because the transparent
            // color and the layout flags now provide the same effect. Below 21, the translucent
            // flag stays.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        //使ChildView（内容）不预留空间
        ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        View childView = mContentView.getChildAt(0);
        // With fitsSystemWindows off, the content gets no top padding for the status bar.
        if (childView != null) {
            ViewCompat.setFitsSystemWindows(childView, false);
        }
    }

    private class MyJJWebChromeClient extends JJWebChromeClient {
        public MyJJWebChromeClient(Context context, ProgressBar progress) {
            super(context, progress);
        }

        public MyJJWebChromeClient(Context context, ProgressBar progress, boolean isHoldingParent) {
            super(context, progress, isHoldingParent);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            if (newProgress == 100)
            {
                //加载完成后把标题栏高度(dp)传给网页
                int statusBarHeight = ScreenUtil.getStatusBarHeight(CovertWebViewActivity.this);

                // The status bar height in pixels is converted to dp and then 44 is added. For
                // example, if px2dip returns 24, the page receives titleheight(68).
                int titleHeight = ScreenUtil.px2dip(CovertWebViewActivity.this, statusBarHeight) + 44;
                String jsStr = "javascript:titleheight(" + titleHeight + ");";
                if(mWebView!=null)
                {
                    mWebView.loadUrl(jsStr);
                }

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//这个的意思就是接到订阅后放到主线程中去执行
    public void onEvent(ShareEvent shareEvent) {
        if(shareEvent!=null)
        {
            // Title, picture url, link and description all come from the event. A null event opens
            // nothing.
            new ShareDialog(this, shareEvent.getTitle(), shareEvent.getPicurl(), shareEvent.getUrl(), shareEvent.getDesc()).show();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed only while is_back is false. Returning false then skips the parent's
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !is_back) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI after the parent has handled them, so a share
        // started from ShareDialog can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
