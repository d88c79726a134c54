/*
 * Connects the password screen's layout to its fields: the two entry fields and the error text are
 * looked up and stored on the activity. The next-step view and the two visibility toggles get
 * debounced listeners that all forward to onViewClicked. The toggles are bound for clicks only and
 * have no field. unbind clears the four fields, detaches all three listeners and throws if run
 * twice.
 */
package com.solnerio.shike.ui.mine.mySolnerio.withdrawpwd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.ClearEditText;

public class SetWithDrawPwdActivity_ViewBinding implements Unbinder {
  private SetWithDrawPwdActivity target;

  private View view2131232364;

  private View view2131230735;

  private View view2131230733;

  public SetWithDrawPwdActivity_ViewBinding(SetWithDrawPwdActivity target) {
    // Looks views up under the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SetWithDrawPwdActivity_ViewBinding(final SetWithDrawPwdActivity target, View source) {
    this.target = target;

    View view;
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", ClearEditText.class);
    target.edtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edtConfirmPwd, "field 'edtConfirmPwd'", ClearEditText.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    view2131232364 = view;
    // Next step is both stored as a field and wired to clicks, since checkInput enables and
    // disables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each toggle passes its own view to onViewClicked, which flips that view's selected state.
    view = Utils.findRequiredView(source, R.id.ImgPwdStyle, "method 'onViewClicked'");
    view2131230735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImgConfirmPwdStyle, "method 'onViewClicked'");
    view2131230733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetWithDrawPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPwd = null;
    target.edtConfirmPwd = null;
    target.tvErrorMessage = null;
    target.tvNextStep = null;

    // Each listener is removed so the views no longer reference the activity.
    view2131232364.setOnClickListener(null);
    view2131232364 = null;
    view2131230735.setOnClickListener(null);
    view2131230735 = null;
    view2131230733.setOnClickListener(null);
    view2131230733 = null;
  }
}
