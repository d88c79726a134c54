/*
 * Renders must-win tickets as list rows. Each row shows the ticket's category, value limit,
 * validity period and status, plus buttons to use the ticket or give it away. The adapter
 * registers one delegate that matches every item, so all rows share item_must_win_card. The
 * activity sets canSend and a TicketClickListener, and the delegate reads both when a row is bound
 * and forwards button taps to the listener along with the row's ticket.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myMustWinCard;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.mine.myMoneyAccount.myMustWinCard.MyMustWinCardListDataBean;
import com.solnerio.shike.utils.StringUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MustWinCardAdapter extends MultiItemTypeAdapter<MyMustWinCardListDataBean.DataBean.TicketListBean> {
    /**
     * Adapter-wide flag read on every bind. It only affects the give-away button of unused
     * tickets, and a change reaches a row only when that row is bound again.
     */
    private boolean canSend;

    public void setCanSend(boolean canSend) {
        this.canSend = canSend;
    }

    public MustWinCardAdapter(Context context, List<MyMustWinCardListDataBean.DataBean.TicketListBean> datas) {
        super(context, datas);
        addItemViewDelegate(new MustWinDelegate());
    }

    public interface TicketClickListener {
        void goUse();

        void goSend(MyMustWinCardListDataBean.DataBean.TicketListBean ticket);
    }

    private TicketClickListener listener;

    public void setListener(TicketClickListener listener) {
        this.listener = listener;
    }

    public class MustWinDelegate implements ItemViewDelegate<MyMustWinCardListDataBean.DataBean.TicketListBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_must_win_card;
        }

        @Override
        public boolean isForViewType(MyMustWinCardListDataBean.DataBean.TicketListBean item, int position) {
            // Always true, so this single delegate handles every item at every position.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, MyMustWinCardListDataBean.DataBean.TicketListBean dataBean, int position) {
            TextView tvType = (TextView) holder.getView(R.id.tvType);
            TextView tvUseLimit = (TextView) holder.getView(R.id.tvUseLimit);
            TextView tvTime = (TextView) holder.getView(R.id.tvTime);
            TextView tvCardValue = (TextView) holder.getView(R.id.tvCardValue);
            TextView tvGoUse = (TextView) holder.getView(R.id.tvGoUse);
            TextView tvGoSend = (TextView) holder.getView(R.id.tvGoSend);
            ImageView imgStateFlag = (ImageView) holder.getView(R.id.imgStateFlag);

            String type = dataBean.getCate_name();
            // Both texts are written only when the category name is non-empty. For example,
            // category A with limit 50 reads as an A must-win ticket, limited to exchanging A
            // goods worth up to 50.
            if (!StringUtils.isEmpty(type)) {
                tvType.setText(String.format("%s必中券", type));
                tvUseLimit.setText(String.format("限兑换%s元以内%s类目商品", dataBean.getLimit_money(), type));
            }
            tvTime.setText(String.format("%s至%s", dataBean.getStart_time(), dataBean.getEnd_time()));
            tvCardValue.setText(dataBean.getLimit_money());

            // Status codes: 0 means unused and is the only state with an enabled use button and a
            // possibly visible give-away button. 1 (used), 2 (expired) and 9 (given away) disable
            // the use button and show a matching stamp image. Any other code matches no case and
            // leaves these views as they were last set.
            switch (dataBean.getStatus()) {
                case "0":
                    tvGoUse.setText("去使用");
                    tvGoUse.setEnabled(true);
                    if (canSend)
                        tvGoSend.setVisibility(View.VISIBLE);
                    else
                        tvGoSend.setVisibility(View.GONE);
                    imgStateFlag.setVisibility(View.GONE);
                    break;
                case "1"://已使用
                    tvGoUse.setText("已使用");
                    tvGoUse.setEnabled(false);
                    tvGoSend.setVisibility(View.GONE);
                    imgStateFlag.setVisibility(View.VISIBLE);
                    imgStateFlag.setImageResource(R.mipmap.ticket_used);
                    break;
                case "2"://已过期
                    tvGoUse.setText("已过期");
                    tvGoUse.setEnabled(false);
                    tvGoSend.setVisibility(View.GONE);
                    imgStateFlag.setVisibility(View.VISIBLE);
                    imgStateFlag.setImageResource(R.mipmap.ticket_time_out);
                    break;
                case "9"://已赠送
                    tvGoUse.setText("已赠送");
                    tvGoUse.setEnabled(false);
                    tvGoSend.setVisibility(View.GONE);
                    imgStateFlag.setVisibility(View.VISIBLE);
                    imgStateFlag.setImageResource(R.mipmap.ticket_sended);
                    break;
            }

            // Listeners are set again on each bind, so the give-away callback receives this row's
            // ticket rather than the ticket the reused view held before.
            tvGoUse.setOnClickListener(v -> {
                if (listener != null)
                    listener.goUse();
            });
            tvGoSend.setOnClickListener(v -> {
                if (listener != null)
                    listener.goSend(dataBean);
            });
        }
    }
}
