/*
 * Shows the exchange options as grid cells, each with its ticket value and the number of cards it
 * needs, and reports taps through an optional OnItemClickListener. setData swaps in a new list and
 * redraws every row. Each bound cell gets a click listener that passes its position and item
 * object on.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myCards;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.callback.OnItemClickListener;
import com.solnerio.shike.R;
import com.solnerio.shike.model.mine.myMoneyAccount.myCards.MyCardInfoDataBean;

import java.util.ArrayList;
import java.util.List;

public class MyCardsExchangeListAdapter extends RecyclerView.Adapter<MyCardsExchangeListAdapter.MyCardsExchangeListViewHolder> {

    /**
     * The adapter owns this list; setData copies the given items in, so later changes to the
     * caller's list do not show here.
     */
    private List<MyCardInfoDataBean.ExchangeItemData> mListData = new ArrayList<>();
    private OnItemClickListener onItemClickListener = null;
    private Context context;

    public MyCardsExchangeListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MyCardInfoDataBean.ExchangeItemData> data) {
        mListData.clear();
        mListData.addAll(data);
        // Every row is redrawn because the whole list may have changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener item) {
        this.onItemClickListener = item;
    }

    @Override
    public MyCardsExchangeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches it itself.
        return new MyCardsExchangeListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_card, parent, false));
    }

    @Override
    public void onBindViewHolder(MyCardsExchangeListViewHolder holder, int position) {
        MyCardInfoDataBean.ExchangeItemData item = mListData.get(position);
        // Converted to a string so setText does not treat the int as a resource id.
        holder.tvExchangeMustWinCardNum.setText(item.getTicket() + "");
        holder.tvNeedCardNum.setText("需要" + item.getCard() + "试用卡片");

        // Set on every bind, this replaces the listener from the holder's previous item and
        // captures this bind's position and item.
        holder.itemView.setOnClickListener(view -> {
            // Taps are ignored while no listener has been set.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(position, item);

        });
    }


    @Override
    public int getItemCount() {

        return mListData.size();
    }

    class MyCardsExchangeListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvExchangeMustWinCardNum)
        TextView tvExchangeMustWinCardNum;
        @BindView(R.id.tvNeedCardNum)
        TextView tvNeedCardNum;

        public MyCardsExchangeListViewHolder(View view) {
            super(view);

            // Fills the holder's annotated fields through the matching view-binding class.
            ButterKnife.bind(this, view);
        }

    }
}
