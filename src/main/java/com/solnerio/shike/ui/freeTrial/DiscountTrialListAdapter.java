/*
 * Binds a list of trial entries to three row layouts, choosing one per entry by its item_type.
 * "hot_top" gives a two-goods hot ranking row, "goods_list" gives a goods row with prices, badges
 * and a state button, and "special_cate" gives an image banner. Row taps open a web page or the
 * goods detail. The follow button first passes a login check, then hands the entry's trade_sn and
 * position to the ClickListener given at construction. Binding the last data row also calls the
 * optional load-more listener, so paging is driven by scrolling to the end.
 */
package com.solnerio.shike.ui.freeTrial;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.model.FreeTrialListBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.StringUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

/**
 * 降价试用列表adapter
 */


public class DiscountTrialListAdapter extends MultiItemTypeAdapter<FreeTrialListBean.DataBean.ListBean> {
    /**
     * Optional and null until setListener is called; while it is null, reaching the last row
     * requests nothing.
     */
    private LoadMoreWrapper.OnLoadMoreListener listener;
    /**
     * Receives follow-button taps from goods rows and is called without a null check, so entries
     * with a focusBtn need a non-null value here.
     */
    private ClickListener mClickListener;

    public DiscountTrialListAdapter(Context context, List<FreeTrialListBean.DataBean.ListBean> datas, ClickListener mClickListener) {
        super(context, datas);
        this.mClickListener = mClickListener;

        // Hot ranking row: shows the first two goods of the entry's goods list with struck-through
        // prices, and a tap anywhere opens the hot list page.
        addItemViewDelegate(new ItemViewDelegate<FreeTrialListBean.DataBean.ListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_free_hot_rank_list;
            }

            @Override
            public boolean isForViewType(FreeTrialListBean.DataBean.ListBean listBean, int position) {
                // Each delegate claims entries whose item_type equals its key exactly, case
                // included; a null item_type throws while the row type is chosen.
                return listBean.getItem_type().equals("hot_top");
            }

            @Override
            public void convert(ViewHolder holder, FreeTrialListBean.DataBean.ListBean listBean, int position) {
                // Both rank slots are filled only when the goods list has more than one entry, from
                // its first and second goods. With zero or one entry these image and price views
                // are not touched. A null goods list throws here.
                if (listBean.getGoods().size() > 1) {
                    // Glide shows default_good while loading and also when the load fails; goods
                    // index 0 fills the first slot and index 1 the second.
                    Glide.with(mContext).load(listBean.getGoods().get(0).getGoods_img()).placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                            .error(mContext.getResources().getDrawable(R.drawable.default_good)).into((ImageView) holder.getView(R.id.imgHotGoods1));
                    Glide.with(mContext).load(listBean.getGoods().get(1).getGoods_img()).placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                            .error(mContext.getResources().getDrawable(R.drawable.default_good)).into((ImageView) holder.getView(R.id.imgHotGoods2));
                    ((TextView) holder.getView(R.id.tvPriceGoods1)).setText("¥" + listBean.getGoods().get(0).getPrice());
                    ((TextView) holder.getView(R.id.tvPriceGoods1)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    ((TextView) holder.getView(R.id.tvPriceGoods1)).getPaint().setAntiAlias(true);
                    ((TextView) holder.getView(R.id.tvPriceGoods2)).setText("¥" + listBean.getGoods().get(1).getPrice());
                    ((TextView) holder.getView(R.id.tvPriceGoods2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    ((TextView) holder.getView(R.id.tvPriceGoods2)).getPaint().setAntiAlias(true);
                }
                // Set on every bind, so the row opens the hot list page even when the goods views
                // were left unfilled.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看热门排行榜
                        UiHelp2.startJJWebActivity(UrlConfig.HOT_LIST);
                    }
                });
            }
        });
        // Goods row: image, platform icon, name, the order price beside the struck-through
        // original price, the quantity limit, tag badges and one state button chosen by
        // btn.class_name.
        addItemViewDelegate(new ItemViewDelegate<FreeTrialListBean.DataBean.ListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_discount_trial_list1;
            }

            @Override
            public boolean isForViewType(FreeTrialListBean.DataBean.ListBean listBean, int position) {
                return listBean.getItem_type().equals("goods_list");
            }

            @Override
            public void convert(ViewHolder holder, FreeTrialListBean.DataBean.ListBean listBean, int position) {
                Glide.with(mContext).load(listBean.getGoods_img()).placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                        .error(mContext.getResources().getDrawable(R.drawable.default_good)).into((ImageView) holder.getView(R.id.imgGoods));
                PlatUtil.setPlat(context, listBean.getPlat_id(), (ImageView) holder.getView(R.id.imgPlat));
                ((TextView) holder.getView(R.id.goodsName)).setText(listBean.getGoods_name());
                ((TextView) holder.getView(R.id.tvDiscountPrice)).setText("¥" + listBean.getOrder_price());
                ((TextView) holder.getView(R.id.tvOriginalPrice)).setText("¥" + listBean.getPrice());
                ((TextView) holder.getView(R.id.tvOriginalPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) holder.getView(R.id.tvOriginalPrice)).getPaint().setAntiAlias(true);
                ((TextView) holder.getView(R.id.tvApplyNum)).setText("限" + listBean.getTotal_num() + "份");

                //添加标签
                if (listBean.getTag().size() > 0) {
                    // Badge views are recycled between entries, so each of the four known tags is
                    // shown when present and hidden when absent, not only shown. Tags other than
                    // these four have no view. A null tag list throws at size().
                    holder.getView(R.id.llLabel).setVisibility(View.VISIBLE);
                    List<String> tag = listBean.getTag();
                    if (tag.contains("use_huabei")) {
                        holder.getView(R.id.huabei).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.huabei).setVisibility(View.GONE);
                    }

                    if (tag.contains("gold_comment")) {
                        holder.getView(R.id.show).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.show).setVisibility(View.GONE);
                    }

                    if (tag.contains("use_iou")) {
                        holder.getView(R.id.baitiao).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.baitiao).setVisibility(View.GONE);
                    }

                    if (tag.contains("use_credit")) {
                        holder.getView(R.id.creditcard).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.creditcard).setVisibility(View.GONE);
                    }
                } else {
                    // With an empty tag list only the container is hidden; the individual badge
                    // views keep whatever visibility an earlier bind left.
                    holder.getView(R.id.llLabel).setVisibility(View.GONE);
                }

                //当前状态btn
                String class_name = listBean.getBtn().getClass_name();
                // btn is read twice without a null check, so every goods_list entry needs a btn
                // object. name is the label put on whichever button ends up shown.
                String name = listBean.getBtn().getName();
                // All three buttons start hidden; an empty or unknown class_name leaves them hidden.
                holder.getView(R.id.attentionBtn).setVisibility(View.GONE);
                holder.getView(R.id.applyBtn).setVisibility(View.GONE);
                holder.getView(R.id.applyStateBtn).setVisibility(View.GONE);
                // The guard matters because a switch on a null String throws.
                if (!StringUtils.isEmpty(class_name)) {
                    switch (class_name) {
                        case "focusBtn":
                            holder.getView(R.id.attentionBtn).setVisibility(View.VISIBLE);
                            holder.getView(R.id.applyBtn).setVisibility(View.GONE);
                            holder.getView(R.id.applyStateBtn).setVisibility(View.GONE);
                            // is_follow 0 shows the unfilled icon and any other value shows the
                            // filled one; the label is btn.name either way.
                            if (listBean.getIs_follow() == 0) {
                                //未关注
                                ((ImageView) holder.getView(R.id.ivAttention)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_favorites_unfill));
                                ((TextView) holder.getView(R.id.tvAttention)).setText(name);
                            } else {
                                //已关注
                                ((ImageView) holder.getView(R.id.ivAttention)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_favorites_fill));
                                ((TextView) holder.getView(R.id.tvAttention)).setText(name);
                            }
                            holder.getView(R.id.attentionBtn).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The callback fires only when the login check passes;
                                    // position is the one captured at this bind.
                                    if (UiHelp2.checkLoginNoFinish(context))
                                        mClickListener.onClick(listBean.getTrade_sn(), position);
                                }
                            });
                            break;
                        // These three states share the plain apply button, which only shows
                        // btn.name; no click listener is set on it here.
                        case "applyBtn":
                        case "discountBtn":
                        case "conApplyBtn":
                            holder.getView(R.id.applyBtn).setVisibility(View.VISIBLE);
                            holder.getView(R.id.attentionBtn).setVisibility(View.GONE);
                            holder.getView(R.id.applyStateBtn).setVisibility(View.GONE);
                            ((TextView) holder.getView(R.id.applyBtn)).setText(name);
                            break;
                        case "waitPrizeBtn":
                        case "alreadyPrizeBtn":
                        case "noPrizeBtn":
                        case "alreadyPrizeBtn_dis":
                        case "noPrizeBtn_dis":
                            holder.getView(R.id.applyStateBtn).setVisibility(View.VISIBLE);
                            holder.getView(R.id.attentionBtn).setVisibility(View.GONE);
                            holder.getView(R.id.applyBtn).setVisibility(View.GONE);
                            // Only the two noPrize states disable the button and the others enable
                            // it again. This matters because a recycled view may still be disabled
                            // from an earlier entry.
                            if (class_name.equals("noPrizeBtn") || class_name.equals("noPrizeBtn_dis"))
                                holder.getView(R.id.applyStateBtn).setEnabled(false);
                            else
                                holder.getView(R.id.applyStateBtn).setEnabled(true);
                            ((TextView) holder.getView(R.id.applyStateBtn)).setText(name);
                            break;
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first argument is always an empty string; the entry is identified by
                        // its trade_sn.
                        UiHelp2.openGoodsDetail("", listBean.getTrade_sn());
                    }
                });
            }
        });

        // Special category row: a single image whose tap opens the entry's link in the web page
        // activity.
        addItemViewDelegate(new ItemViewDelegate<FreeTrialListBean.DataBean.ListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_free_trial_list3;
            }

            @Override
            public boolean isForViewType(FreeTrialListBean.DataBean.ListBean listBean, int position) {
                return listBean.getItem_type().equals("special_cate");
            }

            @Override
            public void convert(ViewHolder holder, FreeTrialListBean.DataBean.ListBean listBean, int i) {
                // Unlike the other delegates, placeholder and error are passed as resource ids
                // rather than loaded drawables.
                Glide.with(mContext)
                        .load(listBean.getImg())
                        .placeholder(R.drawable.default_good)
                        .error(R.drawable.default_good)
                        .into((ImageView) holder.getView(R.id.imgGoods));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiHelp2.startJJWebActivity(listBean.getLink());
                    }
                });

            }
        });
    }

    /**
     * May be called at any time; the next bind of the last row uses the latest value, and passing
     * null turns paging off.
     */
    public void setListener(LoadMoreWrapper.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Fires on every bind of the last data row, including rebinds while scrolling, so the
        // listener must tolerate repeat calls. Example: with 20 entries it fires at position 19;
        // with an empty list the index is -1 and never matches.
        if (position == mDatas.size() - 1) {
            if (listener != null) {
                listener.onLoadMoreRequested();
            }
        }
    }

    public interface ClickListener {
        /**
         * The follow button passes the entry's trade_sn as the first argument and its bind
         * position as the second.
         */
        void onClick(String sku_id, int position);
    }
}
