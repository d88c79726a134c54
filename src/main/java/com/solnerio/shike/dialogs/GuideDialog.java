/*
 * Shows a swipeable series of guide images in a ViewPager, one page for each element of the list
 * passed in. onCreate builds all pages up front in createAdapter, hands them to GuideDialogAdapter
 * and applies MyPageTransformer for page transitions. Each page has its own close icon, and any of
 * them dismisses the whole dialog.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.ui.adapter.GuideDialogAdapter;
import com.solnerio.shike.widget.MyPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导弹窗
 */
public class GuideDialog extends Dialog {

    /**
     * Raw list of image sources. Each element goes straight to Glide's load, so it must be a type
     * Glide accepts. An empty list gives a pager with no pages.
     */
    private List list;
    private ViewPager mViewPager;
    private Context context;

    public GuideDialog(Context context, List list) {
        super(context, R.style.guideDialog);
        this.list = list;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.popupAnimation);
        setContentView(R.layout.dialog_guide_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.setAdapter(createAdapter());
        // true asks the pager to draw pages from last to first while the transformer runs.
        mViewPager.setPageTransformer(true, new MyPageTransformer());
    }

    private PagerAdapter createAdapter() {
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // A fresh view is inflated for each element, so every page owns its ImageView and
            // close listener.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_guide_dialog, null);
            ImageView close = (ImageView) view.findViewById(R.id.im_close);
            ImageView imgView = (ImageView) view.findViewById(R.id.im_image);
            Glide.with(context).load(list.get(i)).into(imgView);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            viewList.add(view);
        }
        return new GuideDialogAdapter(viewList);
    }

}
