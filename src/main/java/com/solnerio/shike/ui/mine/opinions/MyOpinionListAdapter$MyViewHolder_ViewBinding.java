/*
 * Fills the four TextViews of a MyOpinionListAdapter row holder from its item view, and throws if
 * one is missing or is not a TextView. The ButterKnife.bind call in MyViewHolder's constructor
 * runs this. unbind nulls the fields and the target, and it throws if called again.
 */
package com.solnerio.shike.ui.mine.opinions;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyOpinionListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private MyOpinionListAdapter.MyViewHolder target;

    /**
     * There is no one-argument constructor: a holder has no window, so the row view must be passed
     * in as the source.
     */
    @UiThread
    public MyOpinionListAdapter$MyViewHolder_ViewBinding(MyOpinionListAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvOpinionType = Utils.findRequiredViewAsType(source, R.id.tvOpinionType, "field 'tvOpinionType'", TextView.class);
        target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tvSubmitTime, "field 'tvSubmitTime'", TextView.class);
        target.tvOpinionState = Utils.findRequiredViewAsType(source, R.id.tvOpinionState, "field 'tvOpinionState'", TextView.class);
        target.tvOpinionContent = Utils.findRequiredViewAsType(source, R.id.tvOpinionContent, "field 'tvOpinionContent'", TextView.class);
    }

    @Override
    public void unbind() {
        MyOpinionListAdapter.MyViewHolder target = this.target;
        // A null target means unbind has already run, so the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOpinionType = null;
        target.tvSubmitTime = null;
        target.tvOpinionState = null;
        target.tvOpinionContent = null;
    }
}
