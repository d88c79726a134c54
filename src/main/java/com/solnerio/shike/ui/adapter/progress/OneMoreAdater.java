/*
 * Registers one OneMoreDelegate for a BaseBean list and exposes it through getItemViewDelegate, so
 * the host attaches the cancel callback to the same instance that binds the rows.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.Context;

import com.solnerio.shike.base.BaseBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class OneMoreAdater extends MultiItemTypeAdapter<BaseBean> {
    private final OneMoreDelegate itemViewDelegate = new OneMoreDelegate();
    public OneMoreAdater(Context context, List<BaseBean> datas) {
        super(context, datas);
        addItemViewDelegate(itemViewDelegate);
    }

    public OneMoreDelegate getItemViewDelegate() {
        return itemViewDelegate;
    }
}
