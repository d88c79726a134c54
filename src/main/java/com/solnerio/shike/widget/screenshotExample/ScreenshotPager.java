/*
 * A banner that shows one page per Integer in its data, inflating each page from a layout and
 * loading the value into its ImageView with Glide. When the data holds a single item, the image
 * gets a 7 dp bottom margin and the page indicator is hidden.
 */
package com.solnerio.shike.widget.screenshotExample;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.solnerio.shike.R;
import com.solnerio.shike.utils.ScreenUtil;

public class ScreenshotPager extends BaseIndicatorBanner <Integer,ScreenshotPager>{
    private Context context;
    public ScreenshotPager(Context context) {
        // The constructors chain to the three-argument one, which stores context before any page
        // is created; the assignments after this() repeat it.
        this(context,null,0);
        this.context = context;
    }

    public ScreenshotPager(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        this.context = context;
    }

    public ScreenshotPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.layout_example_banner, null);
        ImageView iv = (ImageView) inflate.findViewById(R.id.iv);
        // With one image there is nothing to page through, so the indicator is turned off and its
        // space is given to the margin.
        if(mDatas.size()==1){
            LinearLayout.LayoutParams  lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
            lp.setMargins(0,0,0,ScreenUtil.dip2px(context,7));
            setIndicatorShow(false);
        }
        Integer imgURL = mDatas.get(position);
        // Glide receives the Integer itself, so the value is loaded as a resource id.
        Glide.with(context).load(imgURL).into(iv);
        return inflate;
    }
}
