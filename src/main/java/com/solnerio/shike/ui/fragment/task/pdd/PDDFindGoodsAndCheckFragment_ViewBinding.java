/*
 * Connects PDDFindGoodsAndCheckFragment's annotated fields to views in the inflated layout and
 * routes clicks on the key, change, copy and submit views to its single onViewClicked, which tells
 * them apart by id. ButterKnife.bind builds it in the fragment's initViews, and unbind, reached
 * from onDestroyView, undoes the work so the fragment keeps no stale views.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDFindGoodsAndCheckFragment_ViewBinding implements Unbinder {
  private PDDFindGoodsAndCheckFragment target;

  /**
   * Click targets kept so unbind can remove their listeners.
   */
  private View tvKeyView;
  private View tvChangeView;
  private View btnCopyView;
  private View tvSubmitView;

  @UiThread
  public PDDFindGoodsAndCheckFragment_ViewBinding(final PDDFindGoodsAndCheckFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_key, "field 'tvKey' and method 'onViewClicked'");
    target.tvKey = Utils.castView(view, R.id.tv_key, "field 'tvKey'", TextView.class);
    tvKeyView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier such click is still
    // pending, so a fast double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrdleBy = Utils.findRequiredViewAsType(source, R.id.tv_ordle_by, "field 'tvOrdleBy'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.edStoreName = Utils.findRequiredViewAsType(source, R.id.ed_store_name, "field 'edStoreName'", EditText.class);
    target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btn_copy' and method 'onViewClicked'");
    target.btn_copy = Utils.castView(view, R.id.btn_copy, "field 'btn_copy'", Button.class);
    btnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit has no field in the fragment; it is bound only as a click source.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PDDFindGoodsAndCheckFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvKey = null;
    target.tvChange = null;
    target.tvOrdleBy = null;
    target.tvPrice = null;
    target.edStoreName = null;
    target.im_image = null;
    target.btn_copy = null;

    // Listeners are detached before the views are dropped so the views no longer call into the
    // fragment.
    tvKeyView.setOnClickListener(null);
    tvKeyView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
