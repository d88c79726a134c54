/*
 * Binds the views of SaleGoodsTypeFragment's layout to its fields and routes clicks on seven of
 * them to its single onViewClicked(View) handler, as a ButterKnife Unbinder. The constructor looks
 * up each view by id in the given root, casts it where a typed field needs it, and attaches a
 * debouncing click listener. The clickable views are also kept in this object's own fields so
 * unbind() can detach their listeners later. unbind() may run only once per binding and clears
 * every reference it set on the fragment.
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

public class SaleGoodsTypeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null by unbind(), which is how a second
   * unbind() is detected.
   */
  private SaleGoodsTypeFragment target;

  /**
   * Clickable views kept only so unbind() can remove their listeners; these are separate from the
   * fragment's own fields.
   */
  private View tvPxView;
  private View tvZxView;
  private View llSxView;
  private View imTopView;
  private View llPriceView;
  private View llAmountView;
  private View llRenqiView;

  /**
   * Every lookup is required, so a layout missing any of these ids makes Utils throw while
   * binding, and the quoted field/method text goes into that error message.
   */
  public SaleGoodsTypeFragment_ViewBinding(final SaleGoodsTypeFragment target, View source) {
    this.target = target;

    View view;
    // Two steps are used here instead of findRequiredViewAsType because the untyped view is needed
    // both for the cast field and for the listener.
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
    // Display-only views: they are assigned to the fragment with no click handling and no entry in
    // this object's fields.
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
    // Assigned as plain View because the fragment only needs to toggle these empty and loading
    // placeholders, not call typed methods on them.
    target.googListEmpty = Utils.findRequiredView(source, R.id.good_list_empty, "field 'googListEmpty'");
    target.goodListLoading = Utils.findRequiredView(source, R.id.good_list_loading, "field 'goodListLoading'");
    // ll_price, ll_amount and ll_renqi only receive clicks; the fragment gets no field for them,
    // and onViewClicked must tell them apart by the clicked view's id.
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
    SaleGoodsTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that any later unbind() fails at the check above.
    this.target = null;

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

    // Removing the listeners drops their references to the fragment, so a view that outlives the
    // binding cannot deliver a click to it.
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
