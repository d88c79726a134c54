/*
 * Activity base that binds views with ButterKnife and styles the status bar through ImmersionBar.
 * onCreate wraps the subclass layout below a toolbar and, in this order, binds views, sets up the
 * toolbar, builds views and collects presenters. Screen data is loaded in initViewData, which
 * onResume calls each time. Progress calls are posted to the UI thread. onDestroy unregisters
 * EventBus, unsubscribes the presenters and unbinds ButterKnife.
 */
package com.solnerio.shike.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.login.NewLoginActivity;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.view.IBaseView;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.solnerio.shike.widget.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Description      :   活动基类
 */

public abstract class BaseActivity202028 extends FragmentActivity implements IBaseView {


    private ArrayList<IBasePresenter> presenters;

    protected ShiKeToolBar200228 toolbarRoot;

    /**
     * Set by ButterKnife.bind in onCreate and released by unbind in onDestroy.
     */
    Unbinder unbinder;

    protected ProgressDialog progressDialog;

    /**
     * Kept as a field so that subclasses overriding initImmersionBar can keep configuring the same
     * builder.
     */
    protected ImmersionBar immersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppManager.getAppManager().currentActivity() != this) {
            AppManager.getAppManager().addActivity(this);
        }
        if (registerEvent()) {
            EventBus.getDefault().register(this);
        }
        // The layout is set before ImmersionBar because statusBarView looks up R.id.vStatusBar in
        // it.
        setContentView(R.layout.base_activity200228);

        immersionBar = ImmersionBar.with(this);
        initImmersionBar();

        presenters = new ArrayList<>();

        View viewContent = View.inflate(this, getLayoutId(), null);

        progressDialog = new ProgressDialog(this);


        FrameLayout rootFg =findViewById(R.id.root);
        rootFg.addView(viewContent);
        // Binding happens after the subclass content is added, so ButterKnife can resolve the ids
        // declared in that content.
        unbinder = ButterKnife.bind(this);
        toolbarRoot = (ShiKeToolBar200228) findViewById(R.id.toolbar_root);
        toolbarRoot.getLeftButton().setOnClickListener(v -> {
            finish();
        });
        initToolbar(toolbarRoot);
        initViews();
        // There is no initData or initListener step here; loading data is left to initViewData in
        // onResume.
        initPresenters(presenters);

        ViewTreeObserver vto = toolbarRoot.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Constants.toolbarHight = toolbarRoot.getHeight();
                toolbarRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });


    }

    protected void initToolbar(ShiKeToolBar200228 toolbarRoot) {

    }

    public void initImmersionBar() {
        // Colours the vStatusBar view white, with dark status bar text.
        immersionBar.statusBarView(R.id.vStatusBar)
                .statusBarColorInt(getResources().getColor(R.color.white))
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected abstract void initViews();

    protected abstract int getLayoutId();

    protected abstract void initPresenters(ArrayList<IBasePresenter> presenterArrayList);

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs on every resume, including the first one right after onCreate, so data reloads
        // whenever the user returns to the screen.
        initViewData();

    }

    protected abstract void initViewData();

    @Override
    public void RequestError(String msg) {
        // Unlike BaseActivity, this dismisses the dialog through the posted hideProgress and not
        // directly.
        hideProgress();
        // Only these two messages show a dialog; for example, "Connect Timed Out" matches only the
        // equalsIgnoreCase test. A null msg throws.
        if (msg.equalsIgnoreCase("connect timed out")||msg.contains("connect timed out")) {
            UiHelp2.showDialog(this,msg);
        } else if (msg.contains("Software caused connection abort")||msg.equalsIgnoreCase("Software caused connection abort")) {
            UiHelp2.showDialog(this,msg);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * 显示进度框
     */
    public void showProgress() {
        if (progressDialog != null && !isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            });
        }
    }


    /**
     * 隐藏进度框
     */
    public void hideProgress() {
        if (progressDialog != null) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }


    public  boolean checkLogin() {
        // A null token counts as unequal and returns true; only the exact string "token" opens
        // NewLoginActivity and finishes this screen.
        if (TextUtils.equals(SharedPreferencesUtils.getToken(BaseActivity202028.this), "token")) {
            UiHelp2.startActivity(NewLoginActivity.class);
            finish();
            return false;
        } else {
            return true;
        }
    }

    public  boolean checkLoginNoFinish() {
        if (TextUtils.equals(SharedPreferencesUtils.getToken(BaseActivity202028.this), "token")) {
            UiHelp2.startActivity(NewLoginActivity.class);
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.get(getApplicationContext()).clearMemory();//清理缓存
        ScreenUtil.fixInputMethodManagerLeak(getApplication());
        if (registerEvent()) {
            EventBus.getDefault().unregister(this);
        }
        // Null presenters are skipped; the list is emptied before ButterKnife is unbound.
        if(presenters.size()>0){
            for(int i=0;i<presenters.size();i++){
                if(presenters.get(i)!=null){
                    presenters.get(i).unSubscrible();
                }
            }
            presenters.clear();
        }
        unbinder.unbind();
    }
    /**
     * The value must stay the same between onCreate and onDestroy so that registration and
     * unregistration match.
     */
    protected boolean registerEvent() {
        return false;
    }

}
