/*
 * Load-more footer like MyLoadingMoreView, but it inflates layout_item_load_more_, which adds an
 * empty-state container next to the progress row. showLoading, showNoData and showNoMore first
 * make llProgress visible and hide llEmpty, then set the spinner, image and text. showEmpty only
 * swaps the two containers.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnerio.shike.R;

public class MyLoadingMoreView_ extends LinearLayout {
    View view;
    private TextView tvLoadingText;
    private ProgressBar pbLoading;
    private ImageView imgNoData;

    /**
     * Row holding the spinner, image and text used by the three progress states.
     */
    private LinearLayout llProgress;

    /**
     * Shown only by showEmpty; every other state hides it.
     */
    private LinearLayout llEmpty;

    public MyLoadingMoreView_(Context context) {
        super(context);
        initView();
    }

    public MyLoadingMoreView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyLoadingMoreView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public MyLoadingMoreView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView();
    }

    private void initView() {
        view = View.inflate(getContext(), R.layout.layout_item_load_more_, this);
        tvLoadingText = (TextView) view.findViewById(R.id.tvLoadingText);
        pbLoading = (ProgressBar) view.findViewById(R.id.pbLoading);
        imgNoData = (ImageView) view.findViewById(R.id.imgNoData);

        llProgress = (LinearLayout) view.findViewById(R.id.llProgress);
        llEmpty = (LinearLayout) view.findViewById(R.id.llEmpty);
    }

    public void showNoData() {
        // Restoring both containers first means a call made after showEmpty brings the progress
        // row back.
        llProgress.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        // The check covers only the inner views; the container changes above have already run.
        if (pbLoading != null) {
            pbLoading.setVisibility(View.GONE);
            imgNoData.setVisibility(View.VISIBLE);
            tvLoadingText.setText("暂无数据");
        }
    }

    public void showNoMore() {
        llProgress.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        if (pbLoading != null) {
            pbLoading.setVisibility(View.GONE);
            imgNoData.setVisibility(View.GONE);
            tvLoadingText.setText("——人家也是有底线的——");
        }
    }

    public void showLoading() {
        llProgress.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        if (pbLoading != null) {
            pbLoading.setVisibility(View.VISIBLE);
            imgNoData.setVisibility(View.GONE);
            tvLoadingText.setText("拼命加载中...");
        }
    }

    /**
     * Leaves the spinner, image and text untouched. They are hidden along with llProgress, and the
     * next call to another state method resets them.
     */
    public void showEmpty() {
        llProgress.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }
}
