/*
 * Connects BindJDAccountActivity's annotated fields to views found by id under a root view, and
 * routes clicks on tvExample, vUploadImg1, vUploadImg2 and tvSubmit to onViewClicked through
 * ButterKnife's DebouncingOnClickListener. The four clicked views are also kept here so unbind can
 * remove their listeners. unbind nulls every bound field and may run only once.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.bindJDAccount;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.InterceptEventLinearLayout;
import com.solnerio.shike.widget.screenshotExample.ScreenshotPager;

public class BindJDAccountActivity_ViewBinding implements Unbinder {
  private BindJDAccountActivity target;

  private View tvExampleClickView;
  private View vUploadImg1ClickView;
  private View vUploadImg2ClickView;
  private View tvSubmitClickView;

  /**
   * Uses the activity window's decor view as the root for all lookups.
   */
  public BindJDAccountActivity_ViewBinding(BindJDAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails at bind time and
   * reports the field name passed here.
   */
  public BindJDAccountActivity_ViewBinding(final BindJDAccountActivity target, View source) {
    this.target = target;

    View view;
    target.llBindAccount = Utils.findRequiredViewAsType(source, R.id.llBindAccount, "field 'llBindAccount'", InterceptEventLinearLayout.class);
    target.clRejected = Utils.findRequiredViewAsType(source, R.id.clRejected, "field 'clRejected'", ConstraintLayout.class);
    target.tvRejectedReason = Utils.findRequiredViewAsType(source, R.id.tvRejectedReason, "field 'tvRejectedReason'", TextView.class);
    target.tvAccountStatus = Utils.findRequiredViewAsType(source, R.id.tvAccountStatus, "field 'tvAccountStatus'", TextView.class);
    target.edtAccountName = Utils.findRequiredViewAsType(source, R.id.edtAccountName, "field 'edtAccountName'", EditText.class);
    // Views with a click binding are found first, then cast and stored for the field, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tvExample, "field 'tvExample' and method 'onViewClicked'");
    target.tvExample = Utils.castView(view, R.id.tvExample, "field 'tvExample'", TextView.class);
    tvExampleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vUploadImg1, "field 'vUploadImg1' and method 'onViewClicked'");
    target.vUploadImg1 = view;
    vUploadImg1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vUploadImg2, "field 'vUploadImg2' and method 'onViewClicked'");
    target.vUploadImg2 = view;
    vUploadImg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTips and screenshotPager are bound as fields only, with no click listener.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.screenshotPager = Utils.findRequiredViewAsType(source, R.id.screenshotPager, "field 'screenshotPager'", ScreenshotPager.class);
  }

  /**
   * Clears target first, so a second call hits the IllegalStateException check.
   */
  @Override
  public void unbind() {
    BindJDAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBindAccount = null;
    target.clRejected = null;
    target.tvRejectedReason = null;
    target.tvAccountStatus = null;
    target.edtAccountName = null;
    target.tvExample = null;
    target.vUploadImg1 = null;
    target.vUploadImg2 = null;
    target.tvTips = null;
    target.tvSubmit = null;
    target.screenshotPager = null;

    // Removes each click listener so the detached views stop calling back into the activity.
    tvExampleClickView.setOnClickListener(null);
    tvExampleClickView = null;
    vUploadImg1ClickView.setOnClickListener(null);
    vUploadImg1ClickView = null;
    vUploadImg2ClickView.setOnClickListener(null);
    vUploadImg2ClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
