// Stand-in for the com.app.hubert NewbieGuide library.
package com.app.hubert.library;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Shows a NewbieGuide's pages one after another over the activity's content and reports show and remove. */
public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final NewbieGuide mGuide;
    private FrameLayout mLayer;
    private int mPage;

    Controller(NewbieGuide guide) {
        mGuide = guide;
    }

    void show() {
        Activity activity = mGuide.mFragment.getActivity();
        if (activity == null || mGuide.mPages.isEmpty()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        if (!mGuide.mAlwaysShow && prefs.getBoolean(mGuide.mLabel, false)) {
            return;
        }
        prefs.edit().putBoolean(mGuide.mLabel, true).apply();
        // The layer here gets no background or highlight drawing, so only the inflated page layout
        // is seen over the activity; NewbieGuide itself dims the screen behind the guide.
        mLayer = new FrameLayout(activity);
        mLayer.setClickable(true);
        ViewGroup parent = mGuide.mFullScreen ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        parent.addView(mLayer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPage = -1;
        if (mGuide.mListener != null) {
            mGuide.mListener.onShowed(this);
        }
        showNextPage();
    }

    private void showNextPage() {
        mPage++;
        if (mPage >= mGuide.mPages.size()) {
            remove();
            return;
        }
        mLayer.removeAllViews();
        int[] page = mGuide.mPages.get(mPage);
        View content = LayoutInflater.from(mLayer.getContext()).inflate(page[0], mLayer, false);
        mLayer.addView(content);
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextPage();
            }
        };
        for (int i = 1; i < page.length; i++) {
            View close = content.findViewById(page[i]);
            if (close != null) {
                close.setOnClickListener(next);
            }
        }
        mLayer.setOnClickListener(mGuide.mPageCancelable.get(mPage) ? next : null);
        mLayer.setClickable(true);
    }

    void remove() {
        if (mLayer != null && mLayer.getParent() != null) {
            ((ViewGroup) mLayer.getParent()).removeView(mLayer);
            if (mGuide.mListener != null) {
                mGuide.mListener.onRemoved(this);
            }
        }
    }
}
