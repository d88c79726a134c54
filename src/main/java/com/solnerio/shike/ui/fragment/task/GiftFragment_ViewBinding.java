/*
 * ButterKnife binding for GiftFragment. The constructor finds each view by id under the given root
 * and assigns it to the fragment's matching field. unbind clears those fields and the stored
 * target, so the binding works once and cannot be reused. GiftFragment calls the constructor
 * through ButterKnife.bind and calls unbind from onDestroyView.
 */
package com.solnerio.shike.ui.fragment.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class GiftFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private GiftFragment target;

  public GiftFragment_ViewBinding(GiftFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with the quoted field name if the id is
    // absent or the view has a different type, so a layout change fails here rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tvDesType = Utils.findRequiredViewAsType(source, R.id.tv_des_type, "field 'tvDesType'", TextView.class);
    target.ivGoodimg = Utils.findRequiredViewAsType(source, R.id.iv_goodimg, "field 'ivGoodimg'", ImageView.class);
    target.tvGooodName = Utils.findRequiredViewAsType(source, R.id.tv_goood_name, "field 'tvGooodName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    target.llEd = Utils.findRequiredViewAsType(source, R.id.ll_ed, "field 'llEd'", LinearLayout.class);
    target.tvRemindTop = Utils.findRequiredViewAsType(source, R.id.tv_remind_top, "field 'tvRemindTop'", TextView.class);
    target.tvRemindButtom = Utils.findRequiredViewAsType(source, R.id.tv_remind_buttom, "field 'tvRemindButtom'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to views that onDestroyView has
    // discarded.
    target.title = null;
    target.tvDesType = null;
    target.ivGoodimg = null;
    target.tvGooodName = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.edAccount = null;
    target.llEd = null;
    target.tvRemindTop = null;
    target.tvRemindButtom = null;
  }
}
