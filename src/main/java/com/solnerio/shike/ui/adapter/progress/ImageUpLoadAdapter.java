/*
 * Displays ImageUpModel entries as image tiles, each of which loads its URL with Glide into
 * iv_up_load.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnerio.shike.R;
import com.solnerio.shike.model.ImageUpModel;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ImageUpLoadAdapter extends MultiItemTypeAdapter<ImageUpModel> {

    public ImageUpLoadAdapter(Context context, List<ImageUpModel> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<ImageUpModel>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.image_item;
            }

            @Override
            public boolean isForViewType(ImageUpModel item, int position) {
                // Any non-null item matches, so this single delegate handles every non-null entry
                // in the list.
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, ImageUpModel imageUpModel, int position) {
                Log.i("ImageUpLoadAdapter", "Tyranny.convert: "+imageUpModel.getUrl());
                // Glide caches the source image on disk, shows a half-size thumbnail first, and
                // uses default_good as the placeholder until the load completes.
                Glide.with(holder.getConvertView().getContext()).load(imageUpModel.getUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).thumbnail(0.5f).placeholder(R.drawable.default_good).into((ImageView) holder.getView(R.id.iv_up_load));
            }
        });
    }
}
