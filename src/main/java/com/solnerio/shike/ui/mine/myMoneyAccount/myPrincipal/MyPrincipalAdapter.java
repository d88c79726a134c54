/*
 * Fills a RecyclerView with order rows that show shop, goods, price, trade status, principal or
 * remaining time, withdrawable amount, and, optionally, freight and service charges.
 * onCreateViewHolder inflates the row, and the holder binds its views. onBindViewHolder then
 * writes the DataBean at that position into them. Whether a row's charges panel is open is kept on
 * the DataBean rather than on the holder, so it survives view recycling: the click listener flips
 * it, and each later bind restores it. The expandable flag is read on every bind, so it should be
 * set before rows are bound.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.mine.myMoneyAccount.MyPrincipalDataBean;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.StringUtils;

import java.util.List;

public class MyPrincipalAdapter extends RecyclerView.Adapter<MyPrincipalAdapter.MyPrincipalViewHolder> {
    /**
     * Used to inflate rows, to load goods images with Glide and to pass to PlatUtil.
     */
    Context context;
    /**
     * Held by reference, not copied; getItemCount reads its size directly, so it must not be null.
     */
    List<MyPrincipalDataBean.Data.DataBean> dataList;
    private boolean expandable = true;//是否可以展开或者收缩

    /**
     * Only rows bound after this call see the new value; rows already on screen keep their state
     * until they are bound again.
     */
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public MyPrincipalAdapter(Context context, List<MyPrincipalDataBean.Data.DataBean> principalData) {
        this.context = context;
        this.dataList = principalData;
    }

    /**
     * Only swaps the reference; the RecyclerView shows the new list once the caller notifies it of
     * a change.
     */
    public void setDataList(List<MyPrincipalDataBean.Data.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public MyPrincipalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params here, and the
        // RecyclerView adds the row itself.
        return new MyPrincipalViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_principal_list_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyPrincipalViewHolder holder, int position) {
        // position comes from the RecyclerView and lies below getItemCount, which is the size of
        // this same list.
        MyPrincipalDataBean.Data.DataBean dataBean = dataList.get(position);
        Glide.with(context).load(dataBean.getGoods_img()).into(holder.imgGoods);
        holder.tvShopName.setText(dataBean.getShop_name());
        holder.tvOrderSn.setText(dataBean.getOrder_sn());
        PlatUtil.setPlat(context, dataBean.getPlat_abbr(), holder.imgShop);
        holder.tvGoodsName.setText(dataBean.getGoods_name());
        // The amount is shown as given with a ¥ prefix, so "12.50" becomes "¥12.50".
        holder.tvPrice.setText("¥" + dataBean.getOrder_money());

        //设置交易状态
        if (StringUtils.isEmpty(dataBean.getOrder_status_name())) {
            holder.tvTradeStatus.setVisibility(View.GONE);
        } else {
            holder.tvTradeStatus.setVisibility(View.VISIBLE);
            holder.tvTradeStatus.setText(dataBean.getOrder_status_name());
        }

        //处理显示剩余时间或者本金
        if (StringUtils.isEmpty(dataBean.getSurplus_time())) {
            holder.tvTitlePrincipal.setText("本金：");
            holder.tvPrincipal.setText("¥" + dataBean.getOrder_money());
            holder.tvTitlePrincipal2.setVisibility(View.INVISIBLE);
            holder.tvPrincipal2.setVisibility(View.INVISIBLE);
        } else {
            holder.tvTitlePrincipal.setText(dataBean.getSurplus_time());
            holder.tvPrincipal.setText("");
            holder.tvTitlePrincipal2.setVisibility(View.VISIBLE);
            holder.tvPrincipal2.setVisibility(View.VISIBLE);
            holder.tvPrincipal2.setText("¥" + dataBean.getOrder_money());
        }
        holder.tvWithdrawAble.setText("¥" + dataBean.getWithdrawal_money());

        //如果可以展开，那么显示邮费和服务费，以及展开和收起
        if (expandable) {
            holder.tvFreight.setText("¥" + dataBean.getPost_fee());
            holder.tvServiceCharge.setText("¥" + dataBean.getService_fee());
            // On bind the arrow is set at once to 180 when open or 0 when closed, without
            // animating, so a recycled row shows the right state immediately.
            if (dataBean.isChargesDetailVisible()) {
                holder.imgOpenDetail.setPivotX(holder.imgOpenDetail.getWidth() / 2);
                holder.imgOpenDetail.setPivotY(holder.imgOpenDetail.getHeight() / 2);
                holder.imgOpenDetail.setRotation(180);
                holder.rlCharges.setVisibility(View.VISIBLE);
                holder.tvOpenDetail.setText("收起");
            } else {
                holder.imgOpenDetail.setPivotX(holder.imgOpenDetail.getWidth() / 2);
                holder.imgOpenDetail.setPivotY(holder.imgOpenDetail.getHeight() / 2);
                holder.imgOpenDetail.setRotation(0);
                holder.rlCharges.setVisibility(View.GONE);
                holder.tvOpenDetail.setText("查看明细");
            }

            // Each bind replaces this listener, so a click always toggles the item now shown. For
            // example, a click on a closed row sets the flag to true, shows the panel, sets "收起"
            // and turns the arrow from 0 to 180 over 200 ms.
            holder.llOpenChargesDetail.setOnClickListener(view -> {
                dataBean.setChargesDetailVisible(!dataBean.isChargesDetailVisible());
                if (dataBean.isChargesDetailVisible()) {
                    holder.rlCharges.setVisibility(View.VISIBLE);
                    holder.tvOpenDetail.setText("收起");
                    holder.imgOpenDetail.animate().rotation(180).setDuration(200).start();
                } else {
                    holder.rlCharges.setVisibility(View.GONE);
                    holder.tvOpenDetail.setText("查看明细");
                    holder.imgOpenDetail.animate().rotation(0).setDuration(200).start();
                }
            });
        } else {
            // Both the charges panel and its toggle are hidden, so no charges are shown in this
            // mode.
            holder.rlCharges.setVisibility(View.GONE);
            holder.llOpenChargesDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Declared as an inner class of the adapter, so each holder keeps a reference to its adapter.
     */
    class MyPrincipalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgShop)
        ImageView imgShop;
        @BindView(R.id.tvShopName)
        TextView tvShopName;
        @BindView(R.id.tvOrderSn)
        TextView tvOrderSn;
        @BindView(R.id.imgGoods)
        ImageView imgGoods;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvBuyNum)
        TextView tvBuyNum;
        @BindView(R.id.tvTradeStatus)
        TextView tvTradeStatus;
        @BindView(R.id.tvTitlePrincipal)
        TextView tvTitlePrincipal;
        @BindView(R.id.tvPrincipal)
        TextView tvPrincipal;
        @BindView(R.id.tvTitlePrincipal2)
        TextView tvTitlePrincipal2;
        @BindView(R.id.tvPrincipal2)
        TextView tvPrincipal2;
        @BindView(R.id.tvWithdrawAble)
        TextView tvWithdrawAble;
        @BindView(R.id.tvTitleWithdrawAble)
        TextView tvTitleWithdrawAble;
        @BindView(R.id.tvTitleFreight)
        TextView tvTitleFreight;
        @BindView(R.id.tvFreight)
        TextView tvFreight;
        @BindView(R.id.tvServiceCharge)
        TextView tvServiceCharge;
        @BindView(R.id.rlCharges)
        RelativeLayout rlCharges;
        @BindView(R.id.llOpenChargesDetail)
        LinearLayout llOpenChargesDetail;
        @BindView(R.id.imgOpenDetail)
        ImageView imgOpenDetail;
        @BindView(R.id.tvOpenDetail)
        TextView tvOpenDetail;

        public MyPrincipalViewHolder(View itemView) {
            super(itemView);
            // The fields are bound before the layout listener is attached, so imgOpenDetail is
            // already set when the listener is added.
            ButterKnife.bind(this, itemView);
            // A bind before layout sets the pivot from a size of 0, so the pivot is centred again
            // once the arrow has its size.
            imgOpenDetail.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
                v.setPivotX((r - l) / 2f);
                v.setPivotY((b - t) / 2f);
            });
        }
    }
}
