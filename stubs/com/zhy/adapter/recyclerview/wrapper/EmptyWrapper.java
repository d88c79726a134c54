// Stand-in for the com.zhy base-adapter library (RecyclerView multi-type adapters).
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

/** Shows the empty view as the only row while the inner adapter has no rows. */
public class EmptyWrapper<T> extends WrapperAdapter {
    private static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;
    private View mEmptyView;

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    private boolean isEmpty() {
        return mEmptyView != null && mInnerAdapter.getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return isEmpty() ? 1 : mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? ITEM_TYPE_EMPTY : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_EMPTY) {
            // Detaching the empty view from an earlier parent is extra in this stub; the library's
            // EmptyWrapper wraps the view as it stands.
            if (mEmptyView.getParent() != null) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            return new ViewHolder(parent.getContext(), mEmptyView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isEmpty()) {
            bindInner(holder, position);
        }
    }
}
