/*
 * Lists bank search results, one TextView row per entry, and reports a tapped row's bank short
 * name and full name through a listener. Each holder keeps a reference to its adapter so that its
 * click handler can reach the listener field. The list is typed as BaseBean, but every element is
 * cast to BankNameInfoBean.DataBean on bind, so it must hold only that type.
 * setOnItemClickListener must be called before any row is tapped, because the click handler calls
 * the listener directly.
 */
package com.solnerio.shike.ui.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.model.bank.BankNameInfoBean;

import java.util.ArrayList;

public class SearchBankAdapter extends RecyclerView.Adapter<SearchBankAdapter.SearchBankHolder> {
    /**
     * Holders read this field through their adapter reference when a row is tapped, so a listener
     * set after binding still takes effect.
     */
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(String bank_short_name, String bank_name);
    }
    private ArrayList<BaseBean> beanArrayList;
    private Context context;
    public SearchBankAdapter(Context context, ArrayList<BaseBean> beanArrayList) {
        this.context = context;
        // The caller's list is stored, not a copy, so the item count always follows that list's
        // current size.
        this.beanArrayList = beanArrayList;
    }

    @Override
    public SearchBankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchBankHolder(LayoutInflater.from(context).inflate(R.layout.bank_, parent, false),this);
    }

    @Override
    public void onBindViewHolder(SearchBankHolder holder, int position) {
            holder.setData(beanArrayList, context, position);
    }

    @Override
    public int getItemCount() {
        return beanArrayList.size();
    }

    static class SearchBankHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private SearchBankAdapter searchBankAdapter;
        /**
         * The adapter is passed in because the holder is a static class and has no implicit
         * reference to its adapter.
         */
        SearchBankHolder(View view,SearchBankAdapter searchBankAdapter) {
            super(view);
            this.searchBankAdapter=searchBankAdapter;
            name = (TextView) view.findViewById(R.id.tv_bank_city_name);
        }


        /**
         * Runs on every bind and replaces the row's click listener, so a recycled row reports the
         * bank it shows now and not an earlier one.
         */
        public void setData(ArrayList<BaseBean> beanArrayList, Context context, int position) {
            // Throws ClassCastException if the element at this position is any other BaseBean
            // subtype.
            final BankNameInfoBean.DataBean beanInfo = (BankNameInfoBean.DataBean) beanArrayList.get(position);
            name.setText(beanInfo.getBank_name());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchBankAdapter.onItemClickListener.onItemClick(beanInfo.getBank_short_name(),beanInfo.getBank_name());
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
