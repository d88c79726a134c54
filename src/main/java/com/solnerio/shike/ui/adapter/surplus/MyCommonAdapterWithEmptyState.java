/*
 * Extends MultiItemTypeAdapter so that a null or empty list still shows one placeholder row
 * instead of nothing. Two delegates are registered: one for the data layout, used when the list
 * has items, and one for the empty layout. The isFirstLoading flag is shared by the empty delegate
 * and onBindViewHolder. The first empty bind shows a loading image and clears the flag. Later
 * empty binds show an empty-state image. Subclasses fill data rows through the abstract convert.
 */
package com.solnerio.shike.ui.adapter.surplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.solnerio.shike.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 带有空数据状态的MultiItemTypeAdapter
 */

public abstract class MyCommonAdapterWithEmptyState<T> extends MultiItemTypeAdapter<T> {
    protected Context mContext;
    protected int mLayoutId;
    /**
     * This is the list handed to the superclass constructor. Item counts and bind decisions read
     * this reference, so changes made to that list are seen here.
     */
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    /**
     * Stays true until the placeholder row is first bound while the list is empty.
     */
    private boolean isFirstLoading = true;


    public MyCommonAdapterWithEmptyState(final Context context, final int layoutId, final int layoutIdForEmpty ,
                                         final int DividerWidth, List<T> datas) {
        super(context, datas);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mLayoutId = layoutId;
        mDatas = datas;

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Claims every item whenever the list holds data.
                return mDatas != null && mDatas.size() > 0;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                MyCommonAdapterWithEmptyState.this.convert(holder, t, position);
            }
        });
        //设置添加空布局的条目
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutIdForEmpty;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Requires a positive empty-layout id and the first load to have passed.
                return (mDatas == null || mDatas.size() == 0) && !isFirstLoading && layoutIdForEmpty > 0;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                MyCommonAdapterWithEmptyState.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Called only for data rows, so subclasses can assume t is a list item.
     */
    protected abstract void convert(ViewHolder holder, T t, int position);


    @Override
    public int getItemCount() {
        // A null or empty list still reports one item, so the placeholder row gets created and
        // bound.
        if (mDatas == null || mDatas.size() <= 0) {
            return 1;
        }
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //有数据
        if (mDatas != null && mDatas.size() > 0) {
            // Routes through the inherited two-argument convert, which passes the item to the
            // matching delegate and from there to the subclass's convert.
            convert(holder, mDatas.get(position));
        } else {
            //无数据

            ImageView emptyContent = holder.getView(R.id.empty);
            // The empty layout must contain ImageViews with the ids empty and loading.
            ImageView loading = holder.getView(R.id.loading);
            // For an adapter created with an empty list, the first bind shows the loading image. A
            // refresh that leaves the list empty then shows the empty image.
            if (isFirstLoading) {
                isFirstLoading = false;
                loading.setVisibility(View.VISIBLE);
                emptyContent.setVisibility(View.GONE);
            } else {
                loading.setVisibility(View.GONE);
                emptyContent.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // An empty list always maps to view type 1 here, so the delegates' item checks are not
        // consulted when there is no item to check.
        if (mDatas == null || mDatas.size() <= 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

}
