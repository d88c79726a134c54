/*
 * Connects NightSurplusNewActivity's view fields to the views in its layout, wires clicks on two
 * image views to the activity, and undoes all of it on unbind. The constructor looks up every view
 * under one root view, fills the activity's fields, and keeps the two clickable views in its own
 * fields. unbind nulls the activity's fields and detaches those two listeners. The binding must be
 * built after the layout is on the window, and unbind may be called only once.
 */
package com.solnerio.shike.ui.activity.task.surplus;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class NightSurplusNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private NightSurplusNewActivity target;

  /**
   * Held so that unbind can detach the click listener it sets on the im_top view.
   */
  private View view7f090192;

  /**
   * Held so that unbind can detach the click listener it sets on the im_refush view.
   */
  private View view7f090194;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public NightSurplusNewActivity_ViewBinding(NightSurplusNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NightSurplusNewActivity_ViewBinding(final NightSurplusNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has a different type, so a layout change shows up at bind time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_night_surplus, "field 'recycler'", RecyclerView.class);
    target.noPickUp = Utils.findRequiredViewAsType(source, R.id.no_pick_up, "field 'noPickUp'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_night_surplus, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.im_top, "field 'im_top' and method 'onViewClicked'");
    target.im_top = Utils.castView(view, R.id.im_top, "field 'im_top'", ImageView.class);
    view7f090192 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one; both im_top and im_refush
    // forward the tapped view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_refush, "field 'im_refush' and method 'onViewClicked'");
    target.im_refush = Utils.castView(view, R.id.im_refush, "field 'im_refush'", ImageView.class);
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeHoure = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTimeHoure'", TextView.class);
    target.tvTimeMin = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTimeMin'", TextView.class);
    target.tvTimeSecend = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTimeSecend'", TextView.class);
    target.imgShowMessages = Utils.findRequiredViewAsType(source, R.id.img_show_messages, "field 'imgShowMessages'", ImageView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_hot_good = Utils.findRequiredViewAsType(source, R.id.tv_hot_good, "field 'tv_hot_good'", TextView.class);
    target.tv_very_good = Utils.findRequiredViewAsType(source, R.id.tv_very_good, "field 'tv_very_good'", TextView.class);
    target.tv_remaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tv_remaining'", TextView.class);
  }

  @Override
  public void unbind() {
    NightSurplusNewActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.noPickUp = null;
    target.refreshLayout = null;
    target.im_top = null;
    target.im_refush = null;
    target.tvTimeHoure = null;
    target.tvTimeMin = null;
    target.tvTimeSecend = null;
    target.imgShowMessages = null;
    target.rl_top = null;
    target.tv_hot_good = null;
    target.tv_very_good = null;
    target.tv_remaining = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
  }
}
