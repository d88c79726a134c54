// Stand-in for the com.gyf ImmersionBar library.
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Collects the status bar settings of an activity (or of a fragment's activity) and applies them
 * to its window on init().
 */
public class ImmersionBar {
    private final Activity mActivity;
    private final View mRootView;
    private Integer mStatusBarColor;
    private boolean mTransparentStatusBar;
    private boolean mTransparentNavigationBar;
    private boolean mDarkFont;
    private int mStatusBarViewId;

    private ImmersionBar(Activity activity, View rootView) {
        mActivity = activity;
        mRootView = rootView;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, activity.getWindow().getDecorView());
    }

    public static ImmersionBar with(Fragment fragment) {
        View view = fragment.getView();
        return new ImmersionBar(fragment.getActivity(), view != null ? view : fragment.getActivity().getWindow().getDecorView());
    }

    private static int systemDimen(Activity activity, String name) {
        Resources res = activity.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Activity activity) {
        // This stub returns the system navigation_bar_height dimension even when the device shows
        // no navigation bar; the library gives 0 in that case.
        return systemDimen(activity, "navigation_bar_height");
    }

    public ImmersionBar statusBarColor(int colorRes) {
        return statusBarColorInt(mActivity.getResources().getColor(colorRes));
    }

    public ImmersionBar statusBarColor(String color) {
        return statusBarColorInt(Color.parseColor(color));
    }

    public ImmersionBar statusBarColorInt(int color) {
        mStatusBarColor = color;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mTransparentStatusBar = true;
        return this;
    }

    public ImmersionBar transparentBar() {
        mTransparentStatusBar = true;
        mTransparentNavigationBar = true;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        mDarkFont = darkFont;
        return this;
    }

    /** The view with this id is sized to the status bar and takes its colour, filling the space under it. */
    public ImmersionBar statusBarView(int viewId) {
        mStatusBarViewId = viewId;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        boolean drawUnder = mTransparentStatusBar || mStatusBarViewId != 0;
        if (drawUnder) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (mTransparentNavigationBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = mDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        int color = mTransparentStatusBar ? Color.TRANSPARENT : mStatusBarColor != null ? mStatusBarColor : window.getStatusBarColor();
        if (mStatusBarViewId != 0) {
            window.setStatusBarColor(Color.TRANSPARENT);
            View barView = mRootView.findViewById(mStatusBarViewId);
            if (barView != null) {
                ViewGroup.LayoutParams lp = barView.getLayoutParams();
                lp.height = systemDimen(mActivity, "status_bar_height");
                barView.setLayoutParams(lp);
                barView.setBackgroundColor(color);
            }
        } else {
            window.setStatusBarColor(color);
        }
    }
}
