/*
 * Abstract activity base that puts each subclass layout into a shared frame below a toolbar. It
 * then runs the subclass hooks in a fixed order: toolbar, views, data, listeners and presenters.
 * onCreate adds the activity to AppManager, optionally registers it with EventBus and sets the
 * status bar text to dark. onDestroy undoes the EventBus registration and unsubscribes every
 * collected presenter. The progress helpers post their dialog calls to the UI thread. The login
 * checks send the user to a login screen when the stored token equals the literal "token".
 */
package com.solnerio.shike.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.login.NewLoginActivity;
import com.solnerio.shike.ui.login.PwdLoginActivity;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.view.IBaseView;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends FragmentActivity  implements View.OnClickListener,IBaseView {

    /**
     * Created in onCreate; shown and hidden by showProgress and hideProgress, and also dismissed
     * by RequestError.
     */
    protected ProgressDialog progressDialog;

    /**
     * Filled by the subclass in initPresenters; onDestroy calls unSubscrible on each non-null
     * entry and then empties the list.
     */
    private ArrayList<IBasePresenter> presenters;

    protected ShiKeToolBar toolbarRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skips the add when the manager already reports this instance as current, so it is not
        // added twice in a row.
        if (AppManager.getAppManager().currentActivity() != this) {
            AppManager.getAppManager().addActivity(this);
        }

        // registerEvent is false unless overridden; onDestroy makes the same check to unregister,
        // so the override must return the same value both times.
        if (registerEvent()) {
            EventBus.getDefault().register(this);
        }

        if (isSetStateBarTextColorDark()){
            // setSystemUiVisibility replaces the whole visibility value with this one flag;
            // ImmersionBar handles older API levels.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //这个bar内容为深色系 状态栏字体与状态栏图标为深色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }else {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .init();
            }
        }

        // The base layout must contain R.id.root and R.id.toolbar_root, which are looked up right
        // after this.
        setContentView(R.layout.base_activity);

        // The view cache must exist before initViews, because subclasses may call findView from
        // it.
        views = new SparseArray<View>();
        presenters = new ArrayList<>();

        // The layout is inflated without a parent, so the layout params on its root are dropped
        // and FrameLayout's default of match_parent in both directions applies.
        View viewContent = View.inflate(this, getLayoutId(), null);
        progressDialog = new ProgressDialog(this);


        FrameLayout rootFg =findViewById(R.id.root);
        rootFg.addView(viewContent);

        toolbarRoot = (ShiKeToolBar) findViewById(R.id.toolbar_root);
        toolbarRoot.getLeftButton().setOnClickListener(v -> {
            finish();
        });
        initToolbar(toolbarRoot);

        // initPresenters runs after the other hooks, so the presenter list is still empty while
        // they run.
        initViews();
        initData();
        initListener();
        initPresenters(presenters);

        // Records the toolbar height in a shared static after the first layout, then removes
        // itself so it fires only once; each activity overwrites the value.
        ViewTreeObserver vto = toolbarRoot.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Constants.toolbarHight = toolbarRoot.getHeight();
                toolbarRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

    }


    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void initViews();

    protected abstract int getLayoutId();


    protected abstract void initPresenters(ArrayList<IBasePresenter> presenterArrayList);

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        processClick(v);

    }

    /**
     * @param v 用来处理点击事件
     */
    protected abstract void processClick(View v);

    private SparseArray<View> views;

    /**
     * A null lookup result is stored too, but SparseArray.get also returns null for it, so a
     * missing id is searched again on each call. The cast is unchecked, so asking for the wrong
     * view type fails at the caller with a ClassCastException.
     */
    public <E extends View> E findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = findViewById(id);
            views.put(id, view);
        }

        return (E) view;
    }

    public <E extends View> void  setOnClick(E view){
        view.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    public void RequestError(String msg) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Only these two messages show a dialog; any other message only dismisses the progress
        // dialog. "Connect Timed Out" matches only the equalsIgnoreCase test, while "java: connect
        // timed out" matches only contains. A null msg throws.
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
     * 设置透明状态栏
     *
     * @param on 是否透明
     */
    public void setTranslucentStatus(boolean on) {
        // Changes only the translucent-status bit and keeps the other window flags; for example,
        // on ORs the bit in and off ANDs with its complement.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 通过MIUI的扩展标志改变状态栏字体颜色
     *
     * @return 设置成功返回true
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean darkmode) {
        // Any reflection failure, such as a missing MIUI class, field or method, is swallowed, and
        // the method returns false. A null window also returns false.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // Dark mode passes the flag as both arguments; light mode passes 0 with the flag.
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;

            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 显示进度框
     */
    public void showProgress() {
        // The show is skipped once the activity is finishing, and posted so that callers on
        // background threads can use it.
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
        // isShowing is read on the UI thread, after a show posted before this has run.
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
        // TextUtils.equals treats a null token as unequal, so a missing token returns true. Only
        // the exact string "token" opens PwdLoginActivity and closes this screen.
        if (TextUtils.equals(SharedPreferencesUtils.getToken(BaseActivity.this), "token")) {
            UiHelp2.startActivity(PwdLoginActivity.class);
            finish();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same test as checkLogin, but it opens NewLoginActivity instead and leaves this activity
     * open.
     */
    public  boolean checkLoginNoFinish() {
        if (TextUtils.equals(SharedPreferencesUtils.getToken(BaseActivity.this), "token")) {
            UiHelp2.startActivity(NewLoginActivity.class);
            return false;
        } else {
            return true;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                // finish() runs first, and the key still goes on to the default handling.
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears Glide's memory cache for the whole application, not just the images of this
        // activity.
        Glide.get(getApplicationContext()).clearMemory();//清理缓存
        ScreenUtil.fixInputMethodManagerLeak(getApplication());
        if (registerEvent()) {
            EventBus.getDefault().unregister(this);
        }
        // Null entries are skipped.
        if(presenters.size()>0){
            for(int i=0;i<presenters.size();i++){
                if(presenters.get(i)!=null){
                    presenters.get(i).unSubscrible();
                }
            }
            presenters.clear();
        }
    }
    /**
     * Subclasses that override this must return the same value in onCreate and onDestroy;
     * otherwise registration and unregistration do not match.
     */
    protected boolean registerEvent() {
        return false;
    }


    /**
     * 子View 如果想要更改，则进行相应的复写
     */
    protected boolean isSetStateBarTextColorDark() {
        // Defaults to dark status bar text; subclasses return false to skip the status bar change
        // in onCreate.
        return true;
    }

    /**
     * Called with the toolbar before initViews, so title or button changes made here are in place
     * before the subclass views are set up.
     */
    protected void initToolbar(ShiKeToolBar toolbarRoot) {

    }
}
