/*
 * Connects PDDOrdlerInfoFragment to its layout. It fills the six view fields and sends clicks on
 * tv_title1 and im_upload to onViewClicked through debounced listeners. It keeps those two views
 * so that unbind, allowed only once, can remove their listeners after nulling the fragment fields.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDOrdlerInfoFragment_ViewBinding implements Unbinder {
  private PDDOrdlerInfoFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View tvTitle1View;
  private View imUploadView;

  public PDDOrdlerInfoFragment_ViewBinding(final PDDOrdlerInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is fetched untyped first, so the same reference serves as the field value and as
    // the listener owner.
    view = Utils.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1' and method 'onViewClicked'");
    target.tvTitle1 = Utils.castView(view, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    tvTitle1View = view;
    // ButterKnife's debouncing listener ignores repeat taps that arrive before the previous click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edOrdlerNo = Utils.findRequiredViewAsType(source, R.id.ed_ordler_no, "field 'edOrdlerNo'", EditText.class);
    // The price EditText is looked up under the id tv_price.
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'edtPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_upload, "field 'imUpload' and method 'onViewClicked'");
    target.imUpload = Utils.castView(view, R.id.im_upload, "field 'imUpload'", ImageView.class);
    imUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTeachPic = Utils.findRequiredViewAsType(source, R.id.ll_teach_pic, "field 'llTeachPic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PDDOrdlerInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitle1 = null;
    target.edOrdlerNo = null;
    target.edtPrice = null;
    target.imUpload = null;
    target.llTeachPic = null;

    // Clearing the listeners stops a late click from reaching the fragment after its fields are
    // null.
    tvTitle1View.setOnClickListener(null);
    tvTitle1View = null;
    imUploadView.setOnClickListener(null);
    imUploadView = null;
  }
}
