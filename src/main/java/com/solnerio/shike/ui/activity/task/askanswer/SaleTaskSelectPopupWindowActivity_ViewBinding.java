/*
 * Attaches the activity's annotated fields to views found under a root view, and sends clicks on
 * the reset and finish buttons to onViewClicked. unbind later clears those fields and detaches
 * both listeners.
 */
package com.solnerio.shike.ui.activity.task.askanswer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class SaleTaskSelectPopupWindowActivity_ViewBinding implements Unbinder {
  private SaleTaskSelectPopupWindowActivity target;

  /**
   * Holds the two clickable views so unbind can remove their listeners.
   */
  private View view2131232566;

  private View view2131232615;

  /**
   * Looks up views in the window's decor view, so it only works after setContentView, which is the
   * order onCreate uses.
   */
  public SaleTaskSelectPopupWindowActivity_ViewBinding(SaleTaskSelectPopupWindowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaleTaskSelectPopupWindowActivity_ViewBinding(final SaleTaskSelectPopupWindowActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when no view has the id or the type differs; the quoted text names
    // the field in that error.
    target.llPingtai = Utils.findRequiredViewAsType(source, R.id.ll_pingtai, "field 'llPingtai'", RecyclerView.class);
    target.llLeixing = Utils.findRequiredViewAsType(source, R.id.ll_leixing, "field 'llLeixing'", RecyclerView.class);
    target.llQita = Utils.findRequiredViewAsType(source, R.id.ll_qita, "field 'llQita'", RecyclerView.class);
    target.llFs = Utils.findRequiredViewAsType(source, R.id.ll_fs, "field 'llFs'", RecyclerView.class);
    target.edDm = Utils.findRequiredViewAsType(source, R.id.ed_dm, "field 'edDm'", EditText.class);
    target.edGm = Utils.findRequiredViewAsType(source, R.id.ed_gm, "field 'edGm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
    target.tvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    view2131232566 = view;
    // Uses the library's debouncing listener, which ignores a click that follows too soon after
    // another before passing it to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view2131232615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_use_type = Utils.findRequiredViewAsType(source, R.id.tv_use_type, "field 'tv_use_type'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleTaskSelectPopupWindowActivity target = this.target;
    // A second unbind fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPingtai = null;
    target.llLeixing = null;
    target.llQita = null;
    target.llFs = null;
    target.edDm = null;
    target.edGm = null;
    target.tvChongzhi = null;
    target.tvFinish = null;
    target.tv_use_type = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    view2131232566.setOnClickListener(null);
    view2131232566 = null;
    view2131232615.setOnClickListener(null);
    view2131232615 = null;
  }
}
