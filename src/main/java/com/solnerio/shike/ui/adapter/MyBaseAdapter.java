/*
 * Base for list adapters whose rows are string-keyed maps. It supplies count, item and
 * position-as-id; subclasses supply getView.
 */
package com.solnerio.shike.ui.adapter;

import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 列表适配器基类，数据为 HashMap 列表
 */
public abstract class MyBaseAdapter extends BaseAdapter {

    protected List<HashMap<String, Object>> mDataSet;

    /**
     * Takes a raw List, assigned without a type check; a null list gives a count of 0.
     */
    public MyBaseAdapter(List dataSet) {
        this.mDataSet = dataSet;
    }

    @Override
    public int getCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no null check; it is reached only for positions below a nonzero count.
        return mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
