// Stand-in for the com.app.hubert NewbieGuide library.
package com.app.hubert.library;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a guide of one or more pages, each a layout shown over the activity. A page is closed by
 * its given view (or, when everywhere-cancelable, by a tap anywhere). Unless alwaysShow, a guide
 * with the same label is shown only once.
 */
public class NewbieGuide {
    final Fragment mFragment;
    String mLabel;
    boolean mAlwaysShow;
    boolean mFullScreen;
    OnGuideChangedListener mListener;
    final List<int[]> mPages = new ArrayList<>();
    final List<Boolean> mPageCancelable = new ArrayList<>();
    private int[] mCurrentPage;
    private boolean mCurrentCancelable = true;

    private NewbieGuide(Fragment fragment) {
        mFragment = fragment;
    }

    public static NewbieGuide with(Fragment fragment) {
        return new NewbieGuide(fragment);
    }

    public NewbieGuide setLabel(String label) {
        mLabel = label;
        return this;
    }

    public NewbieGuide alwaysShow(boolean alwaysShow) {
        mAlwaysShow = alwaysShow;
        return this;
    }

    public NewbieGuide setOnGuideChangedListener(OnGuideChangedListener listener) {
        mListener = listener;
        return this;
    }

    /** The current page's layout and the ids of the views in it that move on to the next page. */
    public NewbieGuide setLayoutRes(int layoutRes, int... closeIds) {
        mCurrentPage = new int[closeIds.length + 1];
        mCurrentPage[0] = layoutRes;
        System.arraycopy(closeIds, 0, mCurrentPage, 1, closeIds.length);
        return this;
    }

    public NewbieGuide setEveryWhereCancelable(boolean cancelable) {
        mCurrentCancelable = cancelable;
        return this;
    }

    /** Lays the guide over the whole window, status bar included, instead of over the activity's content only. */
    public NewbieGuide fullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        return this;
    }

    /** Ends the current page; the next setLayoutRes starts a new one. */
    public NewbieGuide asPage() {
        if (mCurrentPage != null) {
            mPages.add(mCurrentPage);
            mPageCancelable.add(mCurrentCancelable);
        }
        mCurrentPage = null;
        mCurrentCancelable = true;
        return this;
    }

    public Controller show() {
        asPage();
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
