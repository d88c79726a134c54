// Stand-in for the com.scwang SmartRefreshLayout library.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The header shown while the layout refreshes: an icon and a line of text. */
public class ClassicsHeader extends LinearLayout {
    private final ImageView mIcon;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mIcon = new ImageView(context);
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setText("正在刷新...");
        addView(text);
    }

    public ClassicsHeader setArrowResource(int resId) {
        mIcon.setImageResource(resId);
        return this;
    }

    /**
     * Arrow and progress share one ImageView here, so the later call wins; the library's
     * ClassicsHeader keeps separate arrow and progress views.
     */
    public ClassicsHeader setProgressResource(int resId) {
        mIcon.setImageResource(resId);
        return this;
    }
}
