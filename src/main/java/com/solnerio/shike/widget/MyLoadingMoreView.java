/*
 * List footer that inflates layout_item_load_more and switches between three states: loading
 * (spinner shown), no data (empty image shown) and no more (both hidden), each with its own text.
 * Each state method sets the spinner, image and text together, so any call fully replaces the
 * previous state.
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

public class MyLoadingMoreView extends LinearLayout
{
    /**
     * inflate with this as the root returns this layout, so view refers to the footer itself.
     */
    View view;
    private TextView tvLoadingText;
    private ProgressBar pbLoading;
    private ImageView imgNoData;

    public MyLoadingMoreView(Context context) {
        super(context);
        initView();
    }

    public MyLoadingMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyLoadingMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public MyLoadingMoreView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView();
    }

    private void initView()
    {
        view = View.inflate(getContext(), R.layout.layout_item_load_more, this);
        tvLoadingText = (TextView) view.findViewById(R.id.tvLoadingText);
        pbLoading = (ProgressBar) view.findViewById(R.id.pbLoading);
        imgNoData = (ImageView) view.findViewById(R.id.imgNoData);
    }

    public void showNoData()
    {
        // When pbLoading was not found in the inflated layout, the call leaves the footer
        // unchanged.
        if(pbLoading != null)
        {
            pbLoading.setVisibility(View.GONE);
            imgNoData.setVisibility(View.VISIBLE);
            tvLoadingText.setText("暂无数据");
        }
    }

    public void showNoMore()
    {
        if(pbLoading != null)
        {
            pbLoading.setVisibility(View.GONE);
            imgNoData.setVisibility(View.GONE);
            // Unlike showNoData, the image is hidden here as well as the spinner, leaving only the
            // text.
            tvLoadingText.setText("——人家也是有底线的——");
        }
    }

    public void showLoading()
    {
        if(pbLoading != null)
        {
            pbLoading.setVisibility(View.VISIBLE);
            imgNoData.setVisibility(View.GONE);
            tvLoadingText.setText("拼命加载中...");
        }
    }
}
