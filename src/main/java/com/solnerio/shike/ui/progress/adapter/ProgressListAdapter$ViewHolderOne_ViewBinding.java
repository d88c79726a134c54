/*
 * Connects the fields of a ProgressListAdapter.ViewHolderOne to the views inside one inflated
 * order-task row, and later releases them. The constructor looks up each view by its resource id
 * in the given root view and stores it in the holder, so the holder's fields can be used as soon
 * as the binding exists. unbind() clears the same fields. The two calls must come in that order,
 * and unbind() may run only once per binding.
 */
package com.solnerio.shike.ui.progress.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.solnerio.shike.R;

/**
 * Implements butterknife's Unbinder so the owner can drop every view reference with one call.
 */
public class ProgressListAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null by unbind(), which is how a second unbind is detected.
   */
  private ProgressListAdapter.ViewHolderOne target;

  @UiThread
  public ProgressListAdapter$ViewHolderOne_ViewBinding(ProgressListAdapter.ViewHolderOne target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to have the named type;
    // otherwise findRequiredViewAsType throws, and the quoted field name appears in its message.
    target.imgPlat = Utils.findRequiredViewAsType(source, R.id.imgPlat, "field 'imgPlat'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tvOrderSn, "field 'tvOrderSn'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.imgGoods, "field 'imgGoods'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tvPrincipal, "field 'tvPrincipal'", TextView.class);
    target.tvTitlePrincipal = Utils.findRequiredViewAsType(source, R.id.tvTitlePrincipal, "field 'tvTitlePrincipal'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    target.saleAfter = Utils.findRequiredViewAsType(source, R.id.saleAfter, "field 'saleAfter'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
    target.leftTime = Utils.findRequiredViewAsType(source, R.id.leftTime, "field 'leftTime'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressListAdapter.ViewHolderOne target = this.target;
    // A second call fails loudly instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding keeps no reference to the holder.
    this.target = null;

    target.imgPlat = null;
    target.tvShopName = null;
    target.tvOrderSn = null;
    target.tvGoodsName = null;
    target.imgGoods = null;
    target.tvPrice = null;
    target.tvPrincipal = null;
    target.tvTitlePrincipal = null;
    target.tvState = null;
    target.tvNotice = null;
    target.saleAfter = null;
    target.tvApply = null;
    target.leftTime = null;
  }
}
