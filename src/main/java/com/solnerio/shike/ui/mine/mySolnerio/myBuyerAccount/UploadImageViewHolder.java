/*
 * Holds a title and an image view bound by ButterKnife, and swaps the title for a Glide-loaded
 * image once a URL is set.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class UploadImageViewHolder {
    public TextView tvTitle;
    public ImageView imgUpload;

    public UploadImageViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public void setImgUrl(String imgUrl, Context mContext){
        // Glide loads asynchronously, so the title is hidden at once, before the image appears.
        Glide.with(mContext).load(imgUrl).into(imgUpload);
        tvTitle.setVisibility(View.GONE);
    }
}
