/*
 * Connects FreeTypeFragment's view fields to its layout and sends clicks on seven views to its
 * onViewClicked(View). Each clickable view is also kept in a private field so that unbind can
 * detach its listener. Three of them, ll_price, ll_amount and ll_renqi, are click targets only and
 * get no fragment field. Every listener passes on the clicked view, so the fragment tells the
 * clicks apart by view id.
 */
package com.solnerio.shike.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySwipAbleRecyclerView;

public class FreeTypeFragment_ViewBinding implements Unbinder {
  private FreeTypeFragment target;

  /**
   * These private View fields exist only so unbind can clear the listeners set below.
   */
  private View tvPxView;

  private View tvZxView;

  private View llSxView;

  private View imTopView;

  private View llPriceView;

  private View llAmountView;

  private View llRenqiView;

  public FreeTypeFragment_ViewBinding(final FreeTypeFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast to its field type,
    // stored and then given a listener. A missing id or a wrong type throws while the binding is
    // being built.
    view = Utils.findRequiredView(source, R.id.tv_px, "field 'tvPx' and method 'onViewClicked'");
    target.tvPx = Utils.castView(view, R.id.tv_px, "field 'tvPx'", TextView.class);
    tvPxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zx, "field 'tvZx' and method 'onViewClicked'");
    target.tvZx = Utils.castView(view, R.id.tv_zx, "field 'tvZx'", TextView.class);
    tvZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in a single call and get no listener.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvRenqi = Utils.findRequiredViewAsType(source, R.id.tv_renqi, "field 'tvRenqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sx, "field 'llSx' and method 'onViewClicked'");
    target.llSx = Utils.castView(view, R.id.ll_sx, "field 'llSx'", LinearLayout.class);
    llSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodListRecycle = Utils.findRequiredViewAsType(source, R.id.good_list_recycle, "field 'goodListRecycle'", MySwipAbleRecyclerView.class);
    target.imPrice = Utils.findRequiredViewAsType(source, R.id.im_price, "field 'imPrice'", ImageView.class);
    target.imAmount = Utils.findRequiredViewAsType(source, R.id.im_amount, "field 'imAmount'", ImageView.class);
    target.imRenqi = Utils.findRequiredViewAsType(source, R.id.im_renqi, "field 'imRenqi'", ImageView.class);
    target.tv_sx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tv_sx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_top, "field 'im_top' and method 'onViewClicked'");
    target.im_top = Utils.castView(view, R.id.im_top, "field 'im_top'", ImageView.class);
    imTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // googListEmpty and goodListLoading are taken as plain View with no cast, so any view type in
    // the layout is accepted.
    target.googListEmpty = Utils.findRequiredView(source, R.id.good_list_empty, "field 'googListEmpty'");
    target.goodListLoading = Utils.findRequiredView(source, R.id.good_list_loading, "field 'goodListLoading'");
    // These three rows get a listener but no fragment field; the fragment sees them only as the
    // view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_amount, "method 'onViewClicked'");
    llAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renqi, "method 'onViewClicked'");
    llRenqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreeTypeFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no view references after its view is gone; any
    // access to them afterwards sees null.
    target.tvPx = null;
    target.tvZx = null;
    target.tvPrice = null;
    target.tvAmount = null;
    target.tvRenqi = null;
    target.llSx = null;
    target.goodListRecycle = null;
    target.imPrice = null;
    target.imAmount = null;
    target.imRenqi = null;
    target.tv_sx = null;
    target.im_top = null;
    target.googListEmpty = null;
    target.goodListLoading = null;

    // Each listener refers to the fragment, so removing it from the kept views drops that link
    // once the bindings are cleared.
    tvPxView.setOnClickListener(null);
    tvPxView = null;
    tvZxView.setOnClickListener(null);
    tvZxView = null;
    llSxView.setOnClickListener(null);
    llSxView = null;
    imTopView.setOnClickListener(null);
    imTopView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llAmountView.setOnClickListener(null);
    llAmountView = null;
    llRenqiView.setOnClickListener(null);
    llRenqiView = null;
  }
}
