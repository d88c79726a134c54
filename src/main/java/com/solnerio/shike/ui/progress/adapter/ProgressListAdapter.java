/*
 * Shows one mixed RecyclerView list for the progress screen, built from AllProgressItemModel
 * entries that each carry a type code of 1, 2 or 3. getItemViewType maps that code to a view type,
 * and onCreateViewHolder inflates the matching row layout. onBindViewHolder then fills either an
 * order-task row from progressListBean or a guess-you-like tile from guessLikeBean; type two rows
 * stay empty. Button taps on task rows go through operation(), which passes service and give-up
 * actions to the owner's AfterServiceClickListener and opens other actions as web pages. Binding
 * the last position asks the optional load-more listener for more data.
 */
package com.solnerio.shike.ui.progress.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.mine.MineGuessLikeBean;
import com.solnerio.shike.model.progress.AllProgressItemModel;
import com.solnerio.shike.model.progress.ProgressListBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.RectangleImageView;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

/**
 * Adapter over the raw RecyclerView.ViewHolder type, because its rows use three different holder
 * classes.
 */
public class ProgressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used for the inflater, for Glide requests and for loading the placeholder drawable.
     */
    private Context mContext;

    /**
     * The list is held as passed in by the caller. getItemCount and every position lookup read it
     * directly, so the caller must use the notify methods after changing it.
     */
    private List<AllProgressItemModel> mDataList;

    private LayoutInflater inflater;

    /**
     * The values 1, 2 and 3 equal the model's type codes; getItemViewType returns 0 for any other
     * code.
     */
    private static final int VIEW_TYPE_ONE = 0X0001;
    private static final int VIEW_TYPE_TWO = 0X0002;
    private static final int VIEW_TYPE_THREE = 0X0003;


    /**
     * Receives the service and give-up button actions. It is called without a null check, so it
     * must be set whenever those buttons can appear.
     */
    private ProgressListAdapter.AfterServiceClickListener mClickListener;
    /**
     * Optional. When set, it is asked for more data whenever the last item is bound.
     */
    LoadMoreWrapper.OnLoadMoreListener listener;

    public void setListener(LoadMoreWrapper.OnLoadMoreListener listener) {
        this.listener = listener;
    }


    public ProgressListAdapter(List<AllProgressItemModel> mDataList, Context mContext, ProgressListAdapter.AfterServiceClickListener mClickListener) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        this.mClickListener = mClickListener;
        // Created once from the context and reused for every row.
        inflater = LayoutInflater.from(this.mContext);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a span lookup; other layout managers place rows by their
        // own rules.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Task rows and middle rows take 2 spans, and guess-you-like tiles take 1. On
                    // a two-span grid, a task row fills a whole line while tiles sit two to a
                    // line.
                    switch (getItemViewType(position)) {
                        case VIEW_TYPE_ONE:
                        case VIEW_TYPE_TWO:
                            return 2;
                        default:
                            return 1;
                    }
                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        // The switch value is the view type returned by getItemViewType.
        switch (i) {

            case VIEW_TYPE_ONE:
                holder = new ViewHolderOne(inflater.inflate(R.layout.item_progress_task, null));
                break;
            case VIEW_TYPE_TWO:
                holder = new ViewHolderTwo(inflater.inflate(R.layout.item_progress_middle, null));
                break;
            case VIEW_TYPE_THREE:
                holder = new ViewHolderThree(inflater.inflate(R.layout.item_progress_like, null));
                break;
        }

        return holder;
    }

    /**
     * Routes a task-row button tap by the button's name. 'service' passes the order number to the
     * click listener, 'tips' does nothing, and 'give_up' passes the trade number. Any other name
     * opens url in the web page activity; for example, a button named 'detail' opens its url, or
     * does nothing if that url is empty.
     */
    private void operation(String name, String url, String orderSn, String tradeSn) {
        // An empty or null name makes the tap do nothing.
        if (TextUtils.isEmpty(name)) return;

        if (name.equals("service")) {
            mClickListener.onClick(orderSn);
        } else if (name.equals("tips")) {

        } else if (name.equals("give_up")) {
            mClickListener.giveUp(tradeSn);
        } else {
            if (!TextUtils.isEmpty(url)) {
                UiHelp2.startJJWebActivity(url);
            }
        }
    }

    /**
     * Builds a rectangle button background filled with color and outlined in color_bord. The
     * stroke width of 1 and the corner radius of 10 are raw pixels, not dp.
     */
    private GradientDrawable getDrawable(int color, int color_bord) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(1, color_bord);
        drawable.setCornerRadius(10);
        drawable.setShape(GradientDrawable.RECTANGLE);
        return drawable;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // Binding the last position triggers loading more. This runs on every bind of that
        // position, including rebinds after scrolling, so the listener must tolerate repeated
        // calls.
        if (i == mDataList.size() - 1) {
            if (listener != null) {
                listener.onLoadMoreRequested();
            }
        }
        switch (getItemViewType(i)) {
            case VIEW_TYPE_ONE:
                // Task rows read progressListBean. The local is effectively final, so the click
                // listeners below can capture it.
                ProgressListBean.DataBean.ListBean progressListBean = mDataList.get(i).progressListBean;
                ViewHolderOne viewHolderOne = (ViewHolderOne) viewHolder;

                // Tapping the row opens its redirect url in the web page activity.
                viewHolderOne.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UiHelp2.startJJWebActivity(progressListBean.getRedirect_url());
                    }
                });

                // Both images show the default_good drawable while loading and on failure.
                // dontAnimate skips the transition, so recycled rows swap images at once.
                Glide.with(mContext).load(progressListBean.getPlat_img()).placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                        .error(mContext.getResources().getDrawable(R.drawable.default_good)).dontAnimate().into(viewHolderOne.imgPlat);

                viewHolderOne.tvShopName.setText(progressListBean.getShop_name());
                viewHolderOne.tvGoodsName.setText(progressListBean.getGoods_name());
                Glide.with(mContext).load(progressListBean.getGoods_img()).placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                        .error(mContext.getResources().getDrawable(R.drawable.default_good)).dontAnimate().into(viewHolderOne.imgGoods);
                // Shows unit price and quantity joined by x; for example, price 19.9 and buy_num 2
                // give 19.9x2.
                viewHolderOne.tvPrice.setText(progressListBean.getPrice() + "x" + progressListBean.getBuy_num());
                // An is_show_money of 0 hides the principal and its title; any other value shows
                // the order money.
                if (progressListBean.getIs_show_money() == 0) {
                    viewHolderOne.tvPrincipal.setVisibility(View.GONE);
                    viewHolderOne.tvTitlePrincipal.setVisibility(View.GONE);
                } else {
                    viewHolderOne.tvPrincipal.setVisibility(View.VISIBLE);
                    viewHolderOne.tvTitlePrincipal.setVisibility(View.VISIBLE);
                    viewHolderOne.tvPrincipal.setText(progressListBean.getOrder_money());
                }


                viewHolderOne.tvOrderSn.setText(progressListBean.getOrder_sn());

                // Each optional part of a reused row is shown or hidden explicitly, so a holder
                // recycled from another order does not keep that order's status, notice or
                // countdown.
                if (!StringUtils.isEmpty(progressListBean.getOrder_description_operation().getOrder_description().getOrder_status())) {
                    viewHolderOne.tvState.setVisibility(View.VISIBLE);

                    viewHolderOne.tvState.setText(progressListBean.getOrder_description_operation().getOrder_description().getOrder_status());
                } else {
                    viewHolderOne.tvState.setVisibility(View.GONE);
                }


                if (!StringUtils.isEmpty(progressListBean.getOrder_description_operation().getOrder_description().getOrder_status_txt())) {
                    viewHolderOne.tvNotice.setVisibility(View.VISIBLE);
                    viewHolderOne.tvNotice.setText(progressListBean.getOrder_description_operation().getOrder_description().getOrder_status_txt());
                } else {
                    viewHolderOne.tvNotice.setVisibility(View.GONE);
                }

                // surplus_time is in seconds and CountdownView.start takes milliseconds, so 90
                // seconds starts a countdown of 90000 ms. Zero or less hides the countdown.
                if (progressListBean.getOrder_description_operation().getOrder_description().getSurplus_time() > 0) {
                    viewHolderOne.leftTime.setVisibility(View.VISIBLE);
                    viewHolderOne.leftTime.start(progressListBean.getOrder_description_operation().getOrder_description().getSurplus_time() * 1000);
                    viewHolderOne.leftTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView countdownView) {

                        }
                    });
                } else {
                    viewHolderOne.leftTime.setVisibility(View.GONE);
                }

                // order_btn decides the buttons. Two or more put button 0 in saleAfter and button
                // 1 in tvApply and ignore the rest; one goes into tvApply alone; none hides both.
                if (progressListBean.getOrder_description_operation().getOrder_btn().size() > 1) {
                    viewHolderOne.saleAfter.setVisibility(View.VISIBLE);
                    viewHolderOne.tvApply.setVisibility(View.VISIBLE);

                    viewHolderOne.saleAfter.setText(progressListBean.getOrder_description_operation().getOrder_btn().get(0).getTxt());
                    // Colors come without a leading hash, so '#' is prepended; ff6600 becomes
                    // #ff6600. A value that Color.parseColor cannot read throws
                    // IllegalArgumentException during binding.
                    viewHolderOne.saleAfter.setTextColor(Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getFont_color()));
                    viewHolderOne.saleAfter.setBackground(getDrawable(Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getColor())
                            , Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getBorder_color())));

                    viewHolderOne.tvApply.setText(progressListBean.getOrder_description_operation().getOrder_btn().get(1).getTxt());
                    viewHolderOne.tvApply.setTextColor(Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(1).getFont_color()));
                    viewHolderOne.tvApply.setBackground(getDrawable(Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(1).getColor())
                            , Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(1).getBorder_color())));


                    viewHolderOne.saleAfter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener reads the button list again at tap time, from the bean
                            // captured for this row.
                            operation(progressListBean.getOrder_description_operation().getOrder_btn().get(0).getName()
                                    , progressListBean.getOrder_description_operation().getOrder_btn().get(0).getUrl(), progressListBean.getOrder_sn(), progressListBean.getTrade_sn());
                        }
                    });

                    viewHolderOne.tvApply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            operation(progressListBean.getOrder_description_operation().getOrder_btn().get(1).getName()
                                    , progressListBean.getOrder_description_operation().getOrder_btn().get(1).getUrl(), progressListBean.getOrder_sn(), progressListBean.getTrade_sn());
                        }
                    });

                } else if (progressListBean.getOrder_description_operation().getOrder_btn().size() == 1) {
                    // With a single button, tvApply carries it and saleAfter is hidden.
                    viewHolderOne.saleAfter.setVisibility(View.GONE);
                    viewHolderOne.tvApply.setVisibility(View.VISIBLE);

                    viewHolderOne.tvApply.setText(progressListBean.getOrder_description_operation().getOrder_btn().get(0).getTxt());
                    viewHolderOne.tvApply.setTextColor(Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getFont_color()));
                    viewHolderOne.tvApply.setBackground(getDrawable(Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getColor())
                            , Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getBorder_color())));


                    viewHolderOne.tvApply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            operation(progressListBean.getOrder_description_operation().getOrder_btn().get(0).getName()
                                    , progressListBean.getOrder_description_operation().getOrder_btn().get(0).getUrl(), progressListBean.getOrder_sn(), progressListBean.getTrade_sn());
                        }
                    });
                } else {
                    // Hidden buttons keep any listener set by an earlier bind, but a gone view
                    // receives no taps.
                    viewHolderOne.saleAfter.setVisibility(View.GONE);
                    viewHolderOne.tvApply.setVisibility(View.GONE);
                }
                break;
            case VIEW_TYPE_TWO:
                // Middle rows have no data to bind.
                break;

            case VIEW_TYPE_THREE:
                //猜你喜欢标签
                MineGuessLikeBean.DataBean.ListBean guessLikeBean = mDataList.get(i).guessLikeBean;
                // Guess-you-like tiles read guessLikeBean instead of progressListBean.
                ViewHolderThree viewHolderThree = (ViewHolderThree) viewHolder;
                //设置平台logo
                PlatUtil.setPlat(mContext, guessLikeBean.getPlat_id(), viewHolderThree.imgPlat);
                // shop_name is filled with the goods name.
                viewHolderThree.shop_name.setText(guessLikeBean.getGoods_name());
                Glide.with(mContext).load(guessLikeBean.getGoods_img()).placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                        .error(mContext.getResources().getDrawable(R.drawable.default_good))
                        .dontAnimate().into(viewHolderThree.imgGoods);
                //划掉价格
                SpannableString spanStrPrice = new SpannableString("¥" + guessLikeBean.getPrice());
                // The strikethrough covers only the price digits after the one-character ¥ sign.
                // For price 39.00, the text ¥39.00 is struck from index 1 to 6.
                spanStrPrice.setSpan(new StrikethroughSpan(), 1, 1 + guessLikeBean.getPrice().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The ¥ sign alone, index 0 to 1, is drawn at 12; the true flag makes that size dp
                // instead of pixels.
                spanStrPrice.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolderThree.tvPrice.setText(spanStrPrice);
                // Shows the apply count followed by a fixed Chinese label; for example, 25 gives
                // 25人申请.
                viewHolderThree.tvLimit.setText(guessLikeBean.getApply_num() + "人申请");
                // Tapping a tile opens goods detail by trade number, with an empty first argument.
                viewHolderThree.itemView.setOnClickListener(v -> UiHelp2.openGoodsDetail("", guessLikeBean.getTrade_sn()));
                break;
        }
    }

    /**
     * Holder for middle rows. It binds no views, because those rows only show their layout.
     */
    public static class ViewHolderTwo extends RecyclerView.ViewHolder {

        public ViewHolderTwo(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Holder for order-task rows. Its fields are package-private so the binding class in this
     * package can assign them.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {

        ImageView imgPlat;
        TextView tvShopName;
        TextView tvOrderSn;
        TextView tvGoodsName;
        ImageView imgGoods;
        TextView tvPrice;
        TextView tvPrincipal;
        TextView tvTitlePrincipal;
        TextView tvState;
        TextView tvNotice;
        TextView saleAfter;
        TextView tvApply;
        CountdownView leftTime;

        public ViewHolderOne(@NonNull View itemView) {
            super(itemView);
            // Fills the fields above through the matching view binding; they stay null until this
            // returns.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for guess-you-like tiles, bound the same way as ViewHolderOne.
     */
    public static class ViewHolderThree extends RecyclerView.ViewHolder {
        RectangleImageView imgGoods;
        ImageView imgPlat;
        TextView shop_name;
        TextView tvPrice;
        TextView tvLimit;

        public ViewHolderThree(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the model's type code 1, 2 or 3 to the view type of the same value. This result
        // also drives holder choice and span sizes.
        if (mDataList.get(position).getmCurrentType() == 1) {
            return VIEW_TYPE_ONE;
        } else if (mDataList.get(position).getmCurrentType() == 2) {
            return VIEW_TYPE_TWO;
        } else if (mDataList.get(position).getmCurrentType() == 3) {
            return VIEW_TYPE_THREE;
        } else
            return 0;
    }

    /**
     * Implemented by the owner to handle the two task-row actions the adapter does not handle
     * itself: onClick gets the order number and giveUp gets the trade number.
     */
    public interface AfterServiceClickListener {
        void onClick(String orderSn);

        void giveUp(String tradeSn); // 放弃
    }
}
