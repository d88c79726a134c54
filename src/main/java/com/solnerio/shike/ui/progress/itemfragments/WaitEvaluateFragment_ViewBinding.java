/*
 * Connects WaitEvaluateFragment's view fields and header clicks to the inflated layout. The
 * constructor finds each of the seven header layouts, casts it to LinearLayout, stores it on the
 * fragment and in a local field, and gives it a click listener that forwards the clicked view to
 * onViewClicked. It then binds the two list views and the refresh layout, which have no listeners.
 * unbind reverses this exactly once: it nulls the fragment's fields and detaches each header
 * listener.
 */
package com.solnerio.shike.ui.progress.itemfragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySmartRefreshLayout;
import com.solnerio.shike.widget.SubRecclerView;

public class WaitEvaluateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; set to null by unbind to mark the binding as cleared.
   */
  private WaitEvaluateFragment target;

  /**
   * The header views are kept here, separately from the fragment fields, so unbind can still
   * remove their listeners after it has nulled the fragment's references.
   */
  private View evalHeaderView;
  private View chaseHeaderView;
  private View askHeaderView;
  private View zanHeaderView;
  private View flowHeaderView;
  private View ytxHeaderView;
  private View dbHeaderView;

  public WaitEvaluateFragment_ViewBinding(final WaitEvaluateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, so the
    // fragment's layout must contain every header id.
    view = Utils.findRequiredView(source, R.id.header_eval, "field 'header_eval' and method 'onViewClicked'");
    target.header_eval = Utils.castView(view, R.id.header_eval, "field 'header_eval'", LinearLayout.class);
    evalHeaderView = view;
    // The debouncing listener drops repeated taps that arrive too close together, then passes the
    // view on; onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_chase_eval, "field 'header_chase_eval' and method 'onViewClicked'");
    target.header_chase_eval = Utils.castView(view, R.id.header_chase_eval, "field 'header_chase_eval'", LinearLayout.class);
    chaseHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ask_eval, "field 'header_ask_eval' and method 'onViewClicked'");
    target.header_ask_eval = Utils.castView(view, R.id.header_ask_eval, "field 'header_ask_eval'", LinearLayout.class);
    askHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_zan_eval, "field 'header_zan_eval' and method 'onViewClicked'");
    target.header_zan_eval = Utils.castView(view, R.id.header_zan_eval, "field 'header_zan_eval'", LinearLayout.class);
    zanHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_flow_eval, "field 'header_flow_eval' and method 'onViewClicked'");
    target.header_flow_eval = Utils.castView(view, R.id.header_flow_eval, "field 'header_flow_eval'", LinearLayout.class);
    flowHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ytx_eval, "field 'header_ytx_eval' and method 'onViewClicked'");
    target.header_ytx_eval = Utils.castView(view, R.id.header_ytx_eval, "field 'header_ytx_eval'", LinearLayout.class);
    ytxHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_db_eval, "field 'header_db_eval' and method 'onViewClicked'");
    target.header_db_eval = Utils.castView(view, R.id.header_db_eval, "field 'header_db_eval'", LinearLayout.class);
    dbHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views get no click handling; they are only assigned to the fragment's fields.
    target.evalRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_progress_eval_list, "field 'evalRecyclerview'", SubRecclerView.class);
    target.evalChaseRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_progress_chase_eval_list, "field 'evalChaseRecyclerview'", SubRecclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'refreshLayout'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaitEvaluateFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the cleared state is recorded first.
    this.target = null;

    target.header_eval = null;
    target.header_chase_eval = null;
    target.header_ask_eval = null;
    target.header_zan_eval = null;
    target.header_flow_eval = null;
    target.header_ytx_eval = null;
    target.header_db_eval = null;
    target.evalRecyclerview = null;
    target.evalChaseRecyclerview = null;
    target.refreshLayout = null;

    // Detaching each listener stops the header views from keeping the anonymous listeners, which
    // hold the fragment.
    evalHeaderView.setOnClickListener(null);
    evalHeaderView = null;
    chaseHeaderView.setOnClickListener(null);
    chaseHeaderView = null;
    askHeaderView.setOnClickListener(null);
    askHeaderView = null;
    zanHeaderView.setOnClickListener(null);
    zanHeaderView = null;
    flowHeaderView.setOnClickListener(null);
    flowHeaderView = null;
    ytxHeaderView.setOnClickListener(null);
    ytxHeaderView = null;
    dbHeaderView.setOnClickListener(null);
    dbHeaderView = null;
  }
}
