/*
 * Generated ButterKnife binding that fills a MyBuyerAccountsActivity.ViewHolder's four fields from
 * one row view and clears them again on unbind.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyBuyerAccountsActivity$ViewHolder_ViewBinding implements Unbinder {
  private MyBuyerAccountsActivity.ViewHolder target;

  /**
   * Each lookup fails with an exception naming the field if the row layout lacks that id, so every
   * included row must contain all four views.
   */
  public MyBuyerAccountsActivity$ViewHolder_ViewBinding(MyBuyerAccountsActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.vBottomLine, "field 'vBottomLine'");
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyBuyerAccountsActivity.ViewHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.vBottomLine = null;
    target.imgArrow = null;
  }
}
