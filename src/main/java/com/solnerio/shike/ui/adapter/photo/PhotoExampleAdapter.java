/*
 * Builds a RecyclerView adapter for an activity in which each string in the caller's list becomes
 * one image_item row, and Glide loads the string as the image source into that row's iv_up_load
 * view.
 */
package com.solnerio.shike.ui.adapter.photo;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PhotoExampleAdapter {
    public static CommonAdapter getGoodAdapter(Activity context, List<String> list){
        CommonAdapter adapter = new CommonAdapter<String>(context, R.layout.image_item, list) {
            @Override
            protected void convert(ViewHolder holder, String s, int i) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_up_load);

                // Glide.with is given the activity, so loads follow that activity's lifecycle.
                Glide.with(context)
                        .load(s)
                        .into(imageView);
            }
        };
        return adapter;
    }
}
