// Stand-in for the com.flyco FlycoTabLayout library.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs (child 0 is the LinearLayout holding them). Each tab is a RelativeLayout with its
 * icon and title, and a message badge placed to the right of them.
 */
abstract class BaseTabLayout extends HorizontalScrollView {
    /**
     * Title colours are fixed in this stub and the tl_ attributes of the layout are never read;
     * the library takes the selected and unselected text colours, and more, from those attributes.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#FF4E4E");
    private static final int COLOR_UNSELECTED = Color.parseColor("#666666");
    final LinearLayout mTabsContainer;
    private final List<TextView> mTitles = new ArrayList<>();
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<int[]> mIconRes = new ArrayList<>();
    private final List<TextView> mMsgs = new ArrayList<>();
    int mCurrentTab;
    /** The width of each tab: its own (WRAP_CONTENT), or 0 for an equal share of the row. */
    int mTabWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
    private OnTabSelectListener mListener;

    BaseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    void clearTabs() {
        mTabsContainer.removeAllViews();
        mTitles.clear();
        mIcons.clear();
        mIconRes.clear();
        mMsgs.clear();
    }

    void addTab(CharSequence title, int selectedIcon, int unselectedIcon) {
        final int position = mTitles.size();
        Context context = getContext();
        RelativeLayout tab = new RelativeLayout(context);
        tab.setPadding(dp(10), 0, dp(10), 0);
        LinearLayout content = new LinearLayout(context);
        content.setId(View.generateViewId());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setVisibility(selectedIcon != 0 || unselectedIcon != 0 ? VISIBLE : GONE);
        content.addView(icon);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        content.addView(titleView);
        RelativeLayout.LayoutParams contentLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(content, contentLp);
        TextView msg = new TextView(context);
        msg.setTextColor(Color.WHITE);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msg.setGravity(Gravity.CENTER);
        msg.setMinWidth(dp(8));
        msg.setMinHeight(dp(8));
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(COLOR_SELECTED);
        badge.setCornerRadius(dp(8));
        msg.setBackground(badge);
        msg.setVisibility(GONE);
        RelativeLayout.LayoutParams msgLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        msgLp.addRule(RelativeLayout.RIGHT_OF, content.getId());
        msgLp.addRule(RelativeLayout.ALIGN_TOP, content.getId());
        tab.addView(msg, msgLp);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != mCurrentTab) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        mTabsContainer.addView(tab, new LinearLayout.LayoutParams(mTabWidth, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        mTitles.add(titleView);
        mIcons.add(icon);
        mIconRes.add(new int[]{selectedIcon, unselectedIcon});
        mMsgs.add(msg);
    }

    /** Marks tab position as selected: its title colour and icon change. */
    void select(int position) {
        // Selection here only recolours titles and swaps icons, and no indicator is drawn under
        // the selected tab, unlike the library. The library's SlidingTabLayout also scrolls the
        // row to keep the selected tab in view, which this stub never does.
        mCurrentTab = position;
        for (int i = 0; i < mTitles.size(); i++) {
            boolean selected = i == position;
            mTitles.get(i).setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            int res = mIconRes.get(i)[selected ? 0 : 1];
            if (res != 0) {
                mIcons.get(i).setImageResource(res);
            }
        }
    }

    public void setCurrentTab(int position) {
        select(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Shows the badge of tab position with num in it (above 99 as "99+"); num <= 0 shows it as a dot. */
    public void showMsg(int position, int num) {
        TextView msg = mMsgs.get(position);
        msg.setText(num <= 0 ? "" : num > 99 ? "99+" : String.valueOf(num));
        msg.setVisibility(VISIBLE);
    }

    public void showDot(int position) {
        showMsg(position, 0);
    }

    public void hideMsg(int position) {
        if (position < mMsgs.size()) {
            mMsgs.get(position).setVisibility(GONE);
        }
    }

    /** Moves the badge of tab position by the given dp: leftPadding to the right, bottomPadding up. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView msg = mMsgs.get(position);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        lp.leftMargin = dp(leftPadding);
        lp.topMargin = -dp(bottomPadding);
        msg.setLayoutParams(lp);
    }

    public TextView getMsgView(int position) {
        return mMsgs.get(position);
    }
}
