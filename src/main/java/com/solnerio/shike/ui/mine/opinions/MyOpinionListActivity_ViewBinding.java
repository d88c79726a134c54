/*
 * Binds recyclerMyOpinions to MyOpinionListActivity. It also attaches a debouncing click listener
 * to tvGoFeedBack that calls the activity's onViewClicked, which takes no arguments. The button is
 * held only here, not as a field of the activity. unbind clears the list field and detaches the
 * listener, and it may run only once.
 */
package com.solnerio.shike.ui.mine.opinions;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyOpinionListActivity_ViewBinding implements Unbinder {
    private MyOpinionListActivity target;

    private View tvGoFeedBackView;

    @UiThread
    public MyOpinionListActivity_ViewBinding(MyOpinionListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOpinionListActivity_ViewBinding(final MyOpinionListActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerMyOpinions = Utils.findRequiredViewAsType(source, R.id.recyclerMyOpinions, "field 'recyclerMyOpinions'", RecyclerView.class);
        // Only the handler method needs this view, so the message names just onViewClicked and no
        // activity field is assigned.
        view = Utils.findRequiredView(source, R.id.tvGoFeedBack, "method 'onViewClicked'");
        tvGoFeedBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyOpinionListActivity target = this.target;
        // A null target means unbind has already run, so a repeated call fails instead of hitting
        // the listener's view again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerMyOpinions = null;

        tvGoFeedBackView.setOnClickListener(null);
        tvGoFeedBackView = null;
    }
}
