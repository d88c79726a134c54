/*
 * Connects PDDBuyGoodsFragment to its layout. The constructor looks up each view by id and stores
 * it in the fragment's fields. It also attaches a debouncing click listener to the instruction
 * line, which calls onViewClicked. unbind reverses this by clearing the fields and the listener,
 * and it may run only once.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDBuyGoodsFragment_ViewBinding implements Unbinder {
  private PDDBuyGoodsFragment target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View tvTitle1View;

  @UiThread
  public PDDBuyGoodsFragment_ViewBinding(final PDDBuyGoodsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout, so a mismatch between layout
    // and fields surfaces at bind time rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_1, "field 'tvTitle1' and method 'onViewClicked'");
    target.tvTitle1 = Utils.castView(view, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    tvTitle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imTeach = Utils.findRequiredViewAsType(source, R.id.im_teach, "field 'imTeach'", ImageView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDDBuyGoodsFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitle1 = null;
    target.imTeach = null;
    target.tvGuige = null;
    target.tvNumber = null;
    target.tvPrice = null;

    tvTitle1View.setOnClickListener(null);
    tvTitle1View = null;
  }
}
