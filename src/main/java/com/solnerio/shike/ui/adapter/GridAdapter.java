/*
 * Shows exactly limit cells over a path array owned by the caller. A null entry shows the system
 * add icon; any other entry is loaded with Glide. The array is kept by reference, so the caller
 * can fill entries and call notifyDataSetChanged.
 */
package com.solnerio.shike.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 上传图片九宫格：每格显示已选图片路径，空格显示添加图标
 */
public class GridAdapter extends BaseAdapter {

    private Context context;
    private String[] photos;
    private int limit;

    public GridAdapter(Context context, String[] photos, int limit) {
        this.context = context;
        this.photos = photos;
        this.limit = limit;
    }

    @Override
    public int getCount() {
        // The count comes from limit, not from the array length, so photos must have at least
        // limit entries.
        return limit;
    }

    @Override
    public Object getItem(int position) {
        return photos[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Before layout the width can be 0, which gives wrap content. A width of 800 gives
            // 200-pixel cells.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : AbsListView.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        }
        // Checked on every bind, so a recycled cell switches between the add icon and a photo.
        if (photos[position] == null) {
            imageView.setImageResource(android.R.drawable.ic_input_add);
        } else {
            Glide.with(context).load(photos[position]).into(imageView);
        }
        return imageView;
    }
}
