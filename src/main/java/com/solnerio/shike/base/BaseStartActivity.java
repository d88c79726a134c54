/*
 * Base screen for the app's activities: onCreate puts the subclass layout into the shared base
 * layout's root frame, then calls the subclass hooks in a fixed order (views, data, listeners,
 * presenters). The views and presenters fields are the shared state: findView caches lookups in
 * views, and every presenter added to presenters has its subscriptions cancelled in onDestroy.
 * Subclasses get clicks through processClick and opt into EventBus through registerEvent. They
 * drive one progress dialog with showProgress, hideProgress and RequestError. checkLogin and
 * checkLoginNoFinish open PwdLoginActivity when the stored token equals the literal "token".
 */
package com.solnerio.shike.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.login.PwdLoginActivity;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.view.IBaseView;
import com.solnerio.shike.widget.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("Registered")
public abstract class BaseStartActivity extends FragmentActivity implements View.OnClickListener, IBaseView {
    /**
     * LayoutId
     */
    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void initPresenters(ArrayList<IBasePresenter> presenters);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with AppManager unless it already reports this activity as the current one, so
        // the same instance is not added twice.
        if (AppManager.getAppManager().currentActivity() != this) {
            AppManager.getAppManager().addActivity(this);//记录当前Activity
        }
        // registerEvent is asked again in onDestroy, so a subclass must return the same value both
        // times for register and unregister to pair up.
        if (registerEvent()) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.base_start_activity);
        // Both collections exist before any subclass hook runs, because initViews may call
        // findView and initPresenters fills presenters.
        views = new SparseArray<>();
        presenters = new ArrayList<IBasePresenter>();
        // getLayoutId is called during this onCreate, so it must not depend on fields the subclass
        // sets after calling super.onCreate.
        View childView = View.inflate(this, getLayoutId(), null);
        progressDialog = new ProgressDialog(this);
        FrameLayout root = findViewById(R.id.root);
        root.addView(childView);
        // Order matters: views are found before initData fills them, and presenters are created
        // last, after listeners are attached.
        initViews();
        initData();
        initListener();
        initPresenters(presenters);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    /**
     * OnClick事件的处理
     *
     * @param v
     */
    protected abstract void processClick(View v);

    protected SparseArray<View> views;
    protected ArrayList<IBasePresenter> presenters;

    /**
     * 根据id得到view
     */
    public <E extends View> E findView(int id) {
        // A cache miss falls back to findViewById and stores the result; a null result is stored
        // too, so that id is searched again next time. The cast is unchecked, so asking for the
        // wrong view type fails at the caller.
        View v = views.get(id);
        if (v == null) {
            v = findViewById(id);
            views.put(id, v);
        }
        return (E) v;
    }

    /**
     * 设置OnClickListener
     *
     * @param v
     * @param <E>
     */
    public <E extends View> void setOnClick(E v) {
        // Routes the view's clicks to onClick, which forwards them to processClick.
        v.setOnClickListener(this);
    }

    /**
     * 是否注册事件分发 EventBus.
     *
     * @return true  绑定EventBus事件分发，默认不绑定，子类需要绑定的话复写此方法返回true.
     */
    protected boolean registerEvent() {
        return false;
    }

    protected ProgressDialog progressDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears Glide's in-memory image cache for the whole application, not only this screen's
        // images.
        Glide.get(getApplicationContext()).clearMemory();
        //修复InputMethodManager内存泄漏
        ScreenUtil.fixInputMethodManagerLeak(getApplication());
        if (registerEvent()) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels the subscriptions of each non-null presenter, then empties the list.
        if (presenters != null && presenters.size() > 0) {
            for (int i = 0; i < presenters.size(); i++) {
                if (presenters.get(i) != null) {
                    presenters.get(i).unSubscrible();
                }
            }
            presenters.clear();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    public void RequestError(String msg) {
        // Any showing progress dialog is dismissed first. Only messages containing "connect timed
        // out" or "Software caused connection abort" then open a dialog; other errors show nothing
        // here. msg must be non-null.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (msg.equalsIgnoreCase("connect timed out") || msg.contains("connect timed out")) {
            UiHelp2.showDialog(this, msg);
        } else if (msg.contains("Software caused connection abort") || msg.equalsIgnoreCase("Software caused connection abort")) {
            UiHelp2.showDialog(this, msg);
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
     * @param on
     */
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the FLAG_TRANSLUCENT_STATUS bit and leaves the other window flags as
        // they are; the change applies once setAttributes is called.
        if (on) {
            winParams.flags |= bits;
    } else

    {
        winParams.flags &= ~bits;
    }
        win.

    setAttributes(winParams);
}

    /**
     * 设置Android状态栏的字体颜色，状态栏为亮色的时候字体和图标是黑色，反之为白色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    @SuppressLint("PrivateApi")
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // Reads the dark-mode flag from a MIUI-only class and calls setExtraFlags(value,
                // mask) on the window by reflection; a value of 0 with the flag as mask clears it.
                // A missing class, field or method lands in the catch, so the result stays false
                // there or for a null window.
                @SuppressLint("PrivateApi") Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 弹出框
     */
    public void showProgress() {
        if (progressDialog != null && !isFinishing()) {
            // Posted to the UI thread so background callers can use it; skipped when the activity
            // is finishing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            });
        }
    }


    public void hideProgress() {
        if (progressDialog != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // isShowing is checked when the posted task runs, not when hideProgress is
                    // called, so a repeated hide does nothing.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }

    public boolean checkLogin() {
        String token = SharedPreferencesUtils.getToken(BaseStartActivity.this);
        // A stored token equal to "token" counts as logged out: the login screen opens, this
        // activity finishes, and false is returned.
        if (TextUtils.equals(token, "token")) {
            UiHelp2.startActivity(PwdLoginActivity.class);
            finish();
            return false;
        }
        return true;
    }

    public boolean checkLoginNoFinish() {
        String token = SharedPreferencesUtils.getToken(BaseStartActivity.this);
        // Same check as checkLogin, but this activity stays open beneath the login screen.
        if (TextUtils.equals(token, "token")) {
            UiHelp2.startActivity(PwdLoginActivity.class);
            return false;
        }
        return true;
    }
}
