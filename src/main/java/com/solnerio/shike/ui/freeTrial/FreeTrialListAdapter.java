/*
 * Binds a mixed list of free-trial entries to three row layouts, picked per bean by its item_type
 * string: a hot-ranking strip showing two goods, a goods row with an action button and payment/tag
 * labels, and an image ad. Row clicks open a web page or the goods detail through UiHelp2. The
 * follow button goes through a login check and then to the ClickListener given to the constructor,
 * with the trade serial and position. onBindViewHolder also asks the optional load-more listener
 * for the next page whenever the last data row is bound, so paging is driven by scrolling to the
 * end.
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

public class FreeTrialListAdapter extends MultiItemTypeAdapter<FreeTrialListBean.DataBean.ListBean> {

    /**
     * Optional paging callback; while it is null, reaching the last row requests nothing.
     */
    private LoadMoreWrapper.OnLoadMoreListener listener;
    /**
     * Receives follow-button taps, set once at construction.
     */
    private ClickListener mClickListener;

    public void setListener(LoadMoreWrapper.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Only swaps the list reference, with no copy and no change notification, so the RecyclerView
     * shows the new rows only after a separate notify call.
     */
    public void setDataList(List<FreeTrialListBean.DataBean.ListBean> datas) {
        this.mDatas = datas;
    }

    public FreeTrialListAdapter(final Context context, List<FreeTrialListBean.DataBean.ListBean> datas, ClickListener clickListener) {
        super(context, datas);
        this.mClickListener = clickListener;
        // Each delegate claims rows by an exact item_type match, so item_type must be non-null, or
        // equals() throws a NullPointerException.
        addItemViewDelegate(new ItemViewDelegate<FreeTrialListBean.DataBean.ListBean>() {//热销
            @Override
            public boolean isForViewType(FreeTrialListBean.DataBean.ListBean item, int position) {
                return item.getItem_type().equals("hot_top");
            }

            @Override
            public void convert(ViewHolder holder, final FreeTrialListBean.DataBean.ListBean listBena, int position) {
                // Only the first two goods are shown, and only when there are at least two; with
                // fewer, nothing in the strip is rebound except the click listener. Paint.setFlags
                // replaces the whole flag set with strike-through, which drops anti-aliasing, so
                // it is switched back on right after.
                if (listBena.getGoods().size() > 1) {
                    Glide.with(mContext)
                            .load(listBena.getGoods().get(0).getGoods_img())
                            .placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                            .error(mContext.getResources().getDrawable(R.drawable.default_good))
                            .dontAnimate()
                            .into((ImageView) holder.getView(R.id.imgHotGoods1));

                    Glide.with(mContext)
                            .load(listBena.getGoods().get(1).getGoods_img())
                            .placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                            .error(mContext.getResources().getDrawable(R.drawable.default_good))
                            .dontAnimate()
                            .into((ImageView) holder.getView(R.id.imgHotGoods2));

                    ((TextView) holder.getView(R.id.tvPriceGoods1)).setText("¥" + listBena.getGoods().get(0).getPrice());
                    ((TextView) holder.getView(R.id.tvPriceGoods1)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    ((TextView) holder.getView(R.id.tvPriceGoods1)).getPaint().setAntiAlias(true);

                    ((TextView) holder.getView(R.id.tvPriceGoods2)).setText("¥" + listBena.getGoods().get(1).getPrice());
                    ((TextView) holder.getView(R.id.tvPriceGoods2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    ((TextView) holder.getView(R.id.tvPriceGoods2)).getPaint().setAntiAlias(true);
                }

                // Every hot strip opens the same fixed UrlConfig.HOT_LIST page, whatever goods it
                // shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiHelp2.startJJWebActivity(UrlConfig.HOT_LIST);
                    }
                });
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_free_hot_rank_list;
            }
        });

        addItemViewDelegate(new ItemViewDelegate<FreeTrialListBean.DataBean.ListBean>() {//商品列表
            @Override
            public boolean isForViewType(FreeTrialListBean.DataBean.ListBean item, int position) {
                return item.getItem_type().equals("goods_list");
            }

            @Override
            public void convert(ViewHolder holder, final FreeTrialListBean.DataBean.ListBean listBena, final int position) {
                // Goods rows use the bean's own top-level fields (goods_img, price and so on), not
                // a nested goods list as the hot strip does.
                Glide.with(mContext)
                        .load(listBena.getGoods_img())
                        .placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                        .error(mContext.getResources().getDrawable(R.drawable.default_good))
                        .dontAnimate()
                        .into((ImageView) holder.getView(R.id.imgGoods));
                // PlatUtil.setPlat fills the platform icon from plat_id.
                PlatUtil.setPlat(context, listBena.getPlat_id(), (ImageView) holder.getView(R.id.imgPlat));

                ((TextView) holder.getView(R.id.goodsName)).setText(listBena.getGoods_name());
                ((TextView) holder.getView(R.id.tvPrice)).setText("¥" + listBena.getPrice());
                ((TextView) holder.getView(R.id.tvPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) holder.getView(R.id.tvPrice)).getPaint().setAntiAlias(true);
                ((TextView) holder.getView(R.id.tvApplyNum)).setText(listBena.getApply_num() + "人申请");//申请人数

                // getBtn() must be non-null here; class_name selects which of the three button
                // views is shown, and name is the text it displays.
                String className = listBena.getBtn().getClass_name();
                String btnName = listBena.getBtn().getName();

                // All three buttons start hidden; an empty or unknown class name leaves them hidden.
                holder.getView(R.id.applyBtn).setVisibility(View.GONE);
                holder.getView(R.id.attentionBtn).setVisibility(View.GONE);
                holder.getView(R.id.applyStateBtn).setVisibility(View.GONE);
                // Because ViewHolders are recycled, resetting all three to GONE first is what
                // keeps a previous row's button from staying visible when className is empty or
                // unmatched.
                if (!StringUtils.isEmpty(className)) {
                    switch (className) {
                        // These three names share one look: the plain apply button showing
                        // btnName.
                        case "applyBtn":
                        case "conApplyBtn":
                        case "discountBtn":
                            holder.getView(R.id.applyBtn).setVisibility(View.VISIBLE);
                            holder.getView(R.id.attentionBtn).setVisibility(View.GONE);
                            holder.getView(R.id.applyStateBtn).setVisibility(View.GONE);
                            ((TextView) holder.getView(R.id.applyBtn)).setText(btnName);
                            break;
                        // Result-state names all use applyStateBtn, and only the enabled state
                        // differs between them.
                        case "waitPrizeBtn":
                        case "alreadyPrizeBtn":
                        case "noPrizeBtn":
                        case "alreadyPrizeBtn_dis":
                        case "noPrizeBtn_dis":
                            holder.getView(R.id.applyStateBtn).setVisibility(View.VISIBLE);
                            holder.getView(R.id.attentionBtn).setVisibility(View.GONE);
                            holder.getView(R.id.applyBtn).setVisibility(View.GONE);
                            // setEnabled is written on both branches so that a recycled view
                            // disabled for a "noPrize" row becomes enabled again for a waiting or
                            // won row.
                            if(className.equals("noPrizeBtn") || className.equals("noPrizeBtn_dis")){
                                holder.getView(R.id.applyStateBtn).setEnabled(false);
                            }else{
                                holder.getView(R.id.applyStateBtn).setEnabled(true);
                            }
                            ((TextView) holder.getView(R.id.applyStateBtn)).setText(btnName);
                            break;
                        case "focusBtn":
                            holder.getView(R.id.attentionBtn).setVisibility(View.VISIBLE);
                            holder.getView(R.id.applyBtn).setVisibility(View.GONE);
                            holder.getView(R.id.applyStateBtn).setVisibility(View.GONE);
                            // is_follow 0 shows the unfilled icon and any other value shows the
                            // filled one; the label text is btnName either way.
                            if (listBena.getIs_follow() == 0) {
                                ((ImageView) holder.getView(R.id.ivAttention)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_favorites_unfill));
                                ((TextView) holder.getView(R.id.tvAttention)).setText(btnName);
                            } else {
                                ((ImageView) holder.getView(R.id.ivAttention)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_favorites_fill));
                                ((TextView) holder.getView(R.id.tvAttention)).setText(btnName);
                            }
                            // The listener is attached only in the focus case, and it forwards the
                            // trade serial and the position captured when this row was bound.
                            holder.getView(R.id.attentionBtn).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The tap reaches mClickListener only when
                                    // UiHelp2.checkLoginNoFinish(context) returns true; otherwise
                                    // nothing is forwarded.
                                    if (UiHelp2.checkLoginNoFinish(context)) {
                                        mClickListener.onClick(listBena.getTrade_sn(), position);
                                    }

                                }
                            });
                            break;
                    }
                }

                // getTag() must be non-null. Each of the four known tags toggles its own label
                // independently, and an empty list hides the whole container. For example, tags
                // ["use_iou"] show llLabel with only baitiao visible, while tags that match none
                // of the four show the container with every label hidden.
                if(listBena.getTag().size()>0){
                    holder.getView(R.id.llLabel).setVisibility(View.VISIBLE);
                    List<String> listTags = listBena.getTag();
                    if(listTags.contains("use_huabei")){//花呗
                        holder.getView(R.id.huabei).setVisibility(View.VISIBLE);
                    }else{
                        holder.getView(R.id.huabei).setVisibility(View.GONE);
                    }
                    if(listTags.contains("gold_comment")){//晒图
                        holder.getView(R.id.show).setVisibility(View.VISIBLE);
                    }else{
                        holder.getView(R.id.show).setVisibility(View.GONE);
                    }
                    if(listTags.contains("use_iou")){//白条
                        holder.getView(R.id.baitiao).setVisibility(View.VISIBLE);
                    }else{
                        holder.getView(R.id.baitiao).setVisibility(View.GONE);
                    }
                    if(listTags.contains("use_credit")){//信用
                        holder.getView(R.id.creditcard).setVisibility(View.VISIBLE);
                    }else{
                        holder.getView(R.id.creditcard).setVisibility(View.GONE);
                    }
                }else{
                    holder.getView(R.id.llLabel).setVisibility(View.GONE);
                }


                // Opens the goods detail with an empty first argument and this row's trade serial.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiHelp2.openGoodsDetail("", listBena.getTrade_sn());
                    }
                });
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_free_trial_list1;
            }
        });

        // Ad rows carry only an image and a link.
        addItemViewDelegate(new ItemViewDelegate<FreeTrialListBean.DataBean.ListBean>() {//广告
            @Override
            public boolean isForViewType(FreeTrialListBean.DataBean.ListBean item, int position) {
                return item.getItem_type().equals("special_cate");
            }

            @Override
            public void convert(ViewHolder holder, final FreeTrialListBean.DataBean.ListBean listBena, int position) {
                // Unlike the other delegates, the placeholder and error images are passed as
                // resource ids rather than Drawables.
                Glide.with(mContext)
                        .load(listBena.getImg())
                        .placeholder(R.drawable.default_good)
                        .error(R.drawable.default_good)
                        .dontAnimate()
                        .into((ImageView) holder.getView(R.id.imgGoods));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link comes straight from the bean and is opened in the in-app web
                        // activity.
                        UiHelp2.startJJWebActivity(listBena.getLink());
                    }
                });
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_free_trial_list3;
            }
        });
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The super call binds the row through the matching delegate before the paging check runs.
        super.onBindViewHolder(holder, position);
        // Positions index mDatas directly: with 20 items, binding position 19 calls
        // onLoadMoreRequested. The check runs on every bind of that row, so scrolling back to the
        // end can request again.
        if (position == mDatas.size() - 1) {
            if (listener != null)
                listener.onLoadMoreRequested();
        }
    }

    /**
     * Implemented by the screen to handle follow taps; position is the adapter position at bind
     * time.
     */
    public interface ClickListener {
        void onClick(String tradeSn, int position);
    }

}
