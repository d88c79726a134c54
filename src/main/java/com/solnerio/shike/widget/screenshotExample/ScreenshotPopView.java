/*
 * A DialogFragment showing a centered, paging screenshot gallery with a close button. onCreateView
 * inflates the layout and wires the close button to dismiss. onStart sizes the window to the
 * screen minus 60 dp in width and 150 dp in height. It then fills the pager from the Integer list
 * stored in the arguments under "resources". Arguments with that key must be set before the
 * fragment is shown.
 */
package com.solnerio.shike.widget.screenshotExample;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solnerio.shike.R;
import com.solnerio.shike.utils.ScreenUtil;

import java.util.ArrayList;

/**
 * Screenshoot 弹窗封装
 */
public class ScreenshotPopView extends DialogFragment {


    ScreenshotPager pager;
    Window window;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_screenshot_example, container, false);

        pager = (ScreenshotPager) view.findViewById(R.id.screenshotPager);
        view.findViewById(R.id.imgClose).setOnClickListener(v->{
            this.dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so its window can be resized here; a null window leaves
        // the default size.
        window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = ScreenUtil.getScreenWidth(getContext())-ScreenUtil.dip2px(getContext(),60);

            layoutParams.height = ScreenUtil.getScreenHeight(getContext())-ScreenUtil.dip2px(getContext(),150);
            window.setAttributes(layoutParams);
        }

        setCancelable(true);
        // Runs on every onStart, so the pager source is set again whenever the fragment restarts.
        setViewData();
    }


    private void setViewData() {
        ArrayList<Integer> list = getArguments().getIntegerArrayList("resources");
        // Auto-scroll is off, so the user pages by hand while the indicator shows the position.
        pager
                .setSource(list)
                .setAutoScrollEnable(false)
                .setIndicatorShow(true)
                .startScroll();
    }



}
