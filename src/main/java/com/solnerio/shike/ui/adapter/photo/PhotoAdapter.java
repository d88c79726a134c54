/*
 * Lists the selected photo paths, then one add cell while fewer than maxCount paths are present.
 * getItemCount and getItemViewType work together: the position equal to the number of paths is the
 * add cell. The add cell shows the view from addSelectView(View) if one was given, otherwise the
 * inflated layout id, otherwise an ImageView with the system add icon. Each cell is wrapped in a
 * SquareItemLayout with 6 pixels of padding.
 */
package com.solnerio.shike.ui.adapter.photo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.photopicker.widget.SquareItemLayout;

import java.util.ArrayList;

/**
 * 已选图片列表：先显示所选图片，未满 maxCount 张时最后一格为添加按钮（viewType 1）
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    public static final int MAX = 5;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;

    private Context context;
    private ArrayList<String> photoPaths;
    private int maxCount;
    private int selectLayoutId;
    private View selectView;

    public PhotoAdapter(Context context, ArrayList<String> photoPaths, int maxCount) {
        this.context = context;
        this.photoPaths = photoPaths;
        this.maxCount = maxCount;
    }

    /**
     * 自定义添加按钮的布局
     */
    public void addSelectView(int layoutId) {
        this.selectLayoutId = layoutId;
    }

    /**
     * A supplied view takes precedence over a layout id, whichever order the two setters are
     * called in.
     */
    public void addSelectView(View view) {
        this.selectView = view;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquareItemLayout itemLayout = new SquareItemLayout(context);
        itemLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        itemLayout.setPadding(6, 6, 6, 6);
        View content;
        if (viewType == TYPE_ADD && selectView != null) {
            // A view can have only one parent, and addView throws otherwise. The supplied view is
            // therefore detached before it is reused for a new holder.
            if (selectView.getParent() != null) {
                ((ViewGroup) selectView.getParent()).removeView(selectView);
            }
            content = selectView;
        } else if (viewType == TYPE_ADD && selectLayoutId != 0) {
            content = View.inflate(context, selectLayoutId, null);
        } else {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (viewType == TYPE_ADD) {
                imageView.setImageResource(android.R.drawable.ic_input_add);
            }
            content = imageView;
        }
        itemLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PhotoViewHolder(itemLayout, content);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // The add cell is not bound, because its content does not change.
        if (getItemViewType(position) == TYPE_PHOTO) {
            // For photo cells, content is always the ImageView built in onCreateViewHolder.
            Glide.with(context).load(photoPaths.get(position)).centerCrop().into((ImageView) holder.content);
        }
    }

    @Override
    public int getItemCount() {
        int count = photoPaths.size();
        // With maxCount 3: two paths give 3 items, the add cell at position 2; three paths give 3
        // items and no add cell.
        return count < maxCount ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position equals the size, so every cell is a photo.
        return position == photoPaths.size() ? TYPE_ADD : TYPE_PHOTO;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        View content;

        PhotoViewHolder(View itemView, View content) {
            super(itemView);
            this.content = content;
        }
    }
}
