/*
 * Shows the home feed as a multi-type list, choosing one of three row layouts by each item's
 * item_type string: goods, special category and circle post. Goods rows show price, applicant
 * count, tag labels and a follow control. The follow control reports taps to the supplied
 * ClickListener, but only after a login check. The other two row types open their link in a web
 * page. Paging works through onBindViewHolder, which calls the load-more listener whenever the
 * last data row is bound.
 */
package com.solnerio.shike.ui.homePage;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.homepage.HomeListBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.PlatUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeListAdapter extends MultiItemTypeAdapter<HomeListBean.DataBean.ListBean> {

    /**
     * Receives follow taps from goods rows. It is set once in the constructor and called without a
     * null check.
     */
    private ClickListener mClickListener;

    /**
     * Optional. When it is null, reaching the last row requests nothing.
     */
    private LoadMoreWrapper.OnLoadMoreListener listener;

    public void setListener(LoadMoreWrapper.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public HomeListAdapter(final Context context, List<HomeListBean.DataBean.ListBean> datas, ClickListener clickListener) {
        super(context, datas);
        this.mClickListener = clickListener;
        // Each item's item_type must match one of the three strings these delegates check. The
        // strings are distinct, so at most one delegate claims any item.
        addItemViewDelegate(new ItemViewDelegate<HomeListBean.DataBean.ListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_home_list1;
            }

            @Override
            public boolean isForViewType(HomeListBean.DataBean.ListBean item, int position) {
                return item.getItem_type().equals("goods_list");
            }

            @Override
            public void convert(ViewHolder holder, final HomeListBean.DataBean.ListBean listBean, final int position) {
                // Fills the image, platform icon, name, price and applicant count. setFlags
                // replaces every paint flag with strike-through alone, which drops anti-aliasing,
                // so the next call switches it back on.
                Glide.with(mContext).load(listBean.getGoods_img()).placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                        .error(mContext.getResources().getDrawable(R.drawable.default_good)).dontAnimate().into((ImageView) holder.getView(R.id.imgGoods));//商品图片
                //平台
                PlatUtil.setPlat(context, listBean.getPlat_id(), ((ImageView) holder.getView(R.id.imgPlat)));
                ((TextView) holder.getView(R.id.goodsName)).setText(listBean.getGoods_name());//商品名称
                ((TextView) holder.getView(R.id.tvPrice)).setText("¥" + listBean.getPrice());//商品价格
                ((TextView) holder.getView(R.id.tvPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //中间横线
                ((TextView) holder.getView(R.id.tvPrice)).getPaint().setAntiAlias(true);//抗锯齿
                ((TextView) holder.getView(R.id.tvApplyNum)).setText(listBean.getApply_num() + "人申请");//申请人数
                // Each of the four labels is set to visible or gone in both branches, because a
                // recycled holder would otherwise keep another item's label state.
                if (listBean.getTag().size() > 0) {
                    holder.getView(R.id.llLabel).setVisibility(View.VISIBLE);
                    List<String> listLabel = listBean.getTag();
                    if (listLabel.contains("use_huabei")) {
                        holder.getView(R.id.huabei).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.huabei).setVisibility(View.GONE);
                    }
                    if (listLabel.contains("gold_comment")) {
                        holder.getView(R.id.show).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.show).setVisibility(View.GONE);
                    }
                    if (listLabel.contains("use_iou")) {
                        holder.getView(R.id.baitiao).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.baitiao).setVisibility(View.GONE);
                    }
                    if (listLabel.contains("use_credit")) {
                        holder.getView(R.id.creditcard).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.creditcard).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.llLabel).setVisibility(View.GONE);
                }
                // The follow control is shown only when check_apply is 0. is_follow 0 picks the
                // not-followed icon and any other value picks the followed icon.
                if (listBean.getCheck_apply() == 0) {
                    holder.getView(R.id.rlAttention).setVisibility(View.VISIBLE);
                    if (listBean.getIs_follow() == 0) {
                        ((ImageView) holder.getView(R.id.attention)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_list_attention));
                    } else {
                        ((ImageView) holder.getView(R.id.attention)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_list_attentioned));
                    }

                    // This listener is replaced on every bind. It captures the bind-time position,
                    // and only a logged-in user's tap reaches mClickListener with the item's
                    // trade_sn.
                    holder.getView(R.id.llAttention).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(UiHelp2.checkLoginNoFinish(context)){
                                mClickListener.onClick(listBean.getTrade_sn(),position);
                            }


                        }
                    });
                } else {
                    // Hiding the whole block also hides the listener set during an earlier bind of
                    // this holder.
                    holder.getView(R.id.rlAttention).setVisibility(View.GONE);
                }


                // Opens the goods detail page by trade_sn, passing an empty string as the first
                // argument.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiHelp2.openGoodsDetail("",listBean.getTrade_sn());

                    }
                });
            }


        });



        // Special-category rows show only an image, and a tap on the row opens the item's link in
        // a web page.
        addItemViewDelegate(new ItemViewDelegate<HomeListBean.DataBean.ListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_home_list3;
            }

            @Override
            public boolean isForViewType(HomeListBean.DataBean.ListBean item, int position) {
                return item.getItem_type().equals("special_cate");
            }

            @Override
            public void convert(ViewHolder holder, final HomeListBean.DataBean.ListBean listBean, final int position) {
                Glide.with(mContext).load(listBean.getImg()).placeholder(R.drawable.default_good)
                        .error( R.drawable.default_good).dontAnimate().into((ImageView) holder.getView(R.id.imgGoods));//商品图片
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiHelp2.startJJWebActivity(listBean.getLink());

                    }
                });


            }
        });



        // Circle rows show a cover, the author's face, a title, a nickname and a browse count. A
        // tap on the row opens the item's link.
        addItemViewDelegate(new ItemViewDelegate<HomeListBean.DataBean.ListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_home_list2;
            }

            @Override
            public boolean isForViewType(HomeListBean.DataBean.ListBean item, int position) {
                return item.getItem_type().equals("circle_list");
            }

            @Override
            public void convert(ViewHolder holder, final HomeListBean.DataBean.ListBean listBean, final int position) {
                Glide.with(mContext).load(listBean.getCover()).placeholder(R.drawable.default_good)
                        .error(R.drawable.default_good).dontAnimate().into((ImageView) holder.getView(R.id.imgGoods));//商品图片
                // The head placeholder and error image differ from the goods image, so a missing
                // face shows a default avatar.
                Glide.with(mContext).load(listBean.getFace()).placeholder(R.drawable.head_default).error(R.drawable.head_default).dontAnimate().into((CircleImageView) holder.getView(R.id.imgHead));
                ((TextView) holder.getView(R.id.goodsName)).setText(listBean.getTitle());
                ((TextView) holder.getView(R.id.idName)).setText(listBean.getNickname());
                ((TextView) holder.getView(R.id.viewNum)).setText(listBean.getBrowse());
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
     * Implemented by the owner of the list to act on a follow tap, given the item's trade_sn and
     * its adapter position.
     */
    public interface ClickListener {
        public void onClick(String trade_sn, int position);
    }





    /**
     * Fires each time the last data row is bound, rebinds included, so the listener decides
     * whether to fetch again. With an empty list, size-1 is -1 and never matches any position.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if(position == mDatas.size()-1){
            if(listener!=null){
                listener.onLoadMoreRequested();
            }
        }
    }

}
