/*
 * Binds MineFragment191223's views and clicks to the inflated layout and later clears them. The
 * constructor looks up each view by id, assigns the fragment's fields, and routes taps on the
 * avatar, nickname, message and settings views to onViewClicked. unbind undoes all of this once
 * and throws on any later call.
 */
package com.solnerio.shike.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment191223_ViewBinding implements Unbinder {
  private MineFragment191223 target;

  private View imgMyHeadTopView;
  private View tvUserNameTopView;
  private View imgMessageTopView;
  private View imgSettingTopView;

  public MineFragment191223_ViewBinding(final MineFragment191223 target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing from the layout or the view has another type,
    // so a layout mismatch fails at bind time rather than later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", LinearLayout.class);
    View view;
    // The avatar is both a field and a click target, so the same looked-up view is cast, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.imgMyHeadTop, "field 'imgMyHeadTop' and method 'onViewClicked'");
    target.imgMyHeadTop = Utils.castView(view, R.id.imgMyHeadTop, "field 'imgMyHeadTop'", CircleImageView.class);
    imgMyHeadTopView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so one quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserNameTop, "field 'tvUserNameTop' and method 'onViewClicked'");
    target.tvUserNameTop = Utils.castView(view, R.id.tvUserNameTop, "field 'tvUserNameTop'", TextView.class);
    tvUserNameTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message and settings views have no field; the reference is kept only so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.imgMessageTop, "method 'onViewClicked'");
    imgMessageTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSettingTop, "method 'onViewClicked'");
    imgSettingTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment191223 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any second unbind hits the check above and throws.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.rlTop = null;
    target.imgMyHeadTop = null;
    target.tvUserNameTop = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment through their click callbacks.
    imgMyHeadTopView.setOnClickListener(null);
    imgMyHeadTopView = null;
    tvUserNameTopView.setOnClickListener(null);
    tvUserNameTopView = null;
    imgMessageTopView.setOnClickListener(null);
    imgMessageTopView = null;
    imgSettingTopView.setOnClickListener(null);
    imgSettingTopView = null;
  }
}
