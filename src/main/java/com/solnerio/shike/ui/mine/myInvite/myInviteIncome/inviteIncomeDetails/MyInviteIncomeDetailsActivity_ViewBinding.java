/*
 * Wires the activity's four views from the layout by id and routes clicks on the calendar image to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener, and
 * may be called only once.
 */
package com.solnerio.shike.ui.mine.myInvite.myInviteIncome.inviteIncomeDetails;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyInviteIncomeDetailsActivity_ViewBinding implements Unbinder {
    private MyInviteIncomeDetailsActivity target;

    private View imgCalendarClickView;

    @UiThread
    public MyInviteIncomeDetailsActivity_ViewBinding(MyInviteIncomeDetailsActivity target) {
        // With no source view given, views are searched under the window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInviteIncomeDetailsActivity_ViewBinding(MyInviteIncomeDetailsActivity target, View source) {
        this.target = target;

        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
        target.tvOut = Utils.findRequiredViewAsType(source, R.id.tvOut, "field 'tvOut'", TextView.class);
        View view;
        // The same view is both stored in the field and given the click listener, so it is kept in
        // imgCalendarClickView for unbind.
        view = Utils.findRequiredView(source, R.id.imgCalendar, "field 'imgCalendar' and method 'onViewClicked'");
        target.imgCalendar = Utils.castView(view, R.id.imgCalendar, "field 'imgCalendar'", ImageView.class);
        imgCalendarClickView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap opens the month picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerIncomeDetails = Utils.findRequiredViewAsType(source, R.id.recyclerIncomeDetails, "field 'recyclerIncomeDetails'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyInviteIncomeDetailsActivity target = this.target;
        // A second unbind call fails here, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMonth = null;
        target.tvOut = null;
        target.imgCalendar = null;
        target.recyclerIncomeDetails = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        imgCalendarClickView.setOnClickListener(null);
        imgCalendarClickView = null;

    }
}
