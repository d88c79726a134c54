package com.solnerio.shike.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

/**
 * EmptyWrapper for an inner adapter that is itself a wrapper adding one row of its own (a
 * load-more footer or a single header). Such an adapter is never at zero rows, so it counts as
 * empty at one row or fewer; the empty view then shows as the only row.
 */
public class MyEmptyWrapper extends EmptyWrapper {
    private static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 3;
    private View emptyView;
    private RecyclerView.Adapter innerAdapter;

    public MyEmptyWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
        innerAdapter = adapter;
    }

    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
        this.emptyView = emptyView;
    }

    private boolean isEmpty() {
        return emptyView != null && innerAdapter.getItemCount() <= 1;
    }

    @Override
    public int getItemCount() {
        return isEmpty() ? 1 : innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? ITEM_TYPE_EMPTY : innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_EMPTY) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            return new ViewHolder(parent.getContext(), emptyView);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isEmpty()) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }
}
