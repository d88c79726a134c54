/*
 * Shows the new-user goods list in a RecyclerView, where each row has a square-cropped,
 * transformed product image, the name, a struck-through price and a quantity limit. Images load in
 * two stages: Glide decodes the remote image to a Bitmap, an Rx pipeline crops and PNG-encodes it
 * on the io scheduler, and the bytes go back through Glide on the main thread into the row's
 * ImageView. Each view holder keeps its pending Glide target and Rx subscription so that a rebind
 * can cancel them. Row clicks call a single listener with no position, so every row triggers the
 * same action.
 */
package com.solnerio.shike.ui.homePage;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solnerio.shike.R;
import com.solnerio.shike.model.homepage.NewUserGoodListBean;
import com.solnerio.shike.widget.GlideRoundTransform;

import java.io.ByteArrayOutputStream;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForNewUsersAdapter extends RecyclerView.Adapter<ForNewUsersAdapter.ForNewUsersViewHolder> {


    Context context;
    List<NewUserGoodListBean.DataBean> dataList;
    /**
     * Optional; clicks do nothing while it is null.
     */
    NewUserListClickListener listClickListener;

    public void setListClickListener(NewUserListClickListener listClickListener) {
        this.listClickListener = listClickListener;
    }

    public ForNewUsersAdapter(Context context, List<NewUserGoodListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ForNewUsersViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new ForNewUsersViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_for_new_users, viewGroup, false));
    }



    @Override
    public void onBindViewHolder(final ForNewUsersViewHolder viewHolder, final int i) {
        NewUserGoodListBean.DataBean data = dataList.get(i);
        // A recycled holder may still have a load or crop in flight for its previous item.
        // Clearing the target and unsubscribing stops that work from putting the old image into
        // this row.
        if (viewHolder.imageTarget != null) {
            Glide.clear(viewHolder.imageTarget);
        }
        if (viewHolder.cropSubscription != null) {
            viewHolder.cropSubscription.unsubscribe();
        }
        // Cancels any final load still attached to the ImageView itself.
        Glide.clear(viewHolder.imgGoods);
        viewHolder.imageTarget = Glide.with(context)
                .load(data.getGoods_img())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Crop to a square off the main thread, then load the bytes with rounded corners
                        viewHolder.cropSubscription = Observable.unsafeCreate(new Observable.OnSubscribe<byte[]>() {
                            @Override
                            public void call(Subscriber<? super byte[]> subscriber) {

                                int w = resource.getWidth();
                                int h = resource.getHeight();
                                // The square takes the shorter side, starting from the top-left
                                // corner: an 800x600 bitmap yields a 600x600 square covering x 0
                                // to 599.
                                int min = w > h ? h : w;
                                Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, min, min);

                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality argument of 100 has no effect on
                                // the output.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                byte[] byteArray = stream.toByteArray();
                                subscriber.onNext(byteArray);
                                subscriber.onCompleted();
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<byte[]>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable throwable) {

                                    }

                                    @Override
                                    public void onNext(byte[] bytes) {
                                        Glide.with(context)
                                                .load(bytes)
                                                .transform(new GlideRoundTransform(context, 3))
                                                .into(viewHolder.imgGoods);
                                    }
                                });
                    }
                });

        viewHolder.tvGoodsName.setText(data.getGoods_name());
        SpannableString spannableString = new SpannableString("¥" + data.getGoods_price());
        // Strikes through the price text only, skipping the currency sign: for the price "29.9"
        // the string is "¥29.9" and the span covers indexes 1 to 5. The price must be non-null
        // because its length is read.
        spannableString.setSpan(new StrikethroughSpan(), 1, data.getGoods_price().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Shrinks just the currency sign to 12; the true flag makes that size density-independent.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewHolder.tvPrice.setText(spannableString);

        viewHolder.tvLimit.setText("限量" + data.getTotal_num() + "份");

        viewHolder.itemView.setOnClickListener(view -> {
            if (listClickListener != null) {
                listClickListener.newUserListClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ForNewUsersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgGoods)
        ImageView imgGoods;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvLimit)
        TextView tvLimit;
        /**
         * Kept so the next bind can clear this holder's Glide request.
         */
        SimpleTarget<Bitmap> imageTarget;
        /**
         * Assigned inside onResourceReady, so it stays null until the row's first bitmap is ready.
         */
        Subscription cropSubscription;

        ForNewUsersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface NewUserListClickListener {
        void newUserListClick();
    }


}
