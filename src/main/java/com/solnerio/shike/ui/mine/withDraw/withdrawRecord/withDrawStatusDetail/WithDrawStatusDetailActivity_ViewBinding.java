/*
 * Connects the activity's view fields to the views in its layout by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup goes through
 * ButterKnife's Utils, which throws an exception naming the field when the id is absent or, for
 * typed lookups, when the view has another class. The binding holds the activity in target until
 * unbind, which may be called only once.
 */
package com.solnerio.shike.ui.mine.withDraw.withdrawRecord.withDrawStatusDetail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class WithDrawStatusDetailActivity_ViewBinding implements Unbinder {
  private WithDrawStatusDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found, including the layout's own back button and title.
   */
  public WithDrawStatusDetailActivity_ViewBinding(WithDrawStatusDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns target's fields directly, so those fields must not be private, and every id must exist
   * under source when this runs.
   */
  public WithDrawStatusDetailActivity_ViewBinding(WithDrawStatusDetailActivity target, View source) {
    this.target = target;

    // leftButton and tvToolTitle are the back button and title that initToolbar relies on once the
    // shared toolbar is hidden.
    target.imbLeftButton = Utils.findRequiredViewAsType(source, R.id.leftButton, "field 'imbLeftButton'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvToolTitle, "field 'tvTitle'", TextView.class);
    target.tvTrueName = Utils.findRequiredViewAsType(source, R.id.tvTrueName, "field 'tvTrueName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // The three connector lines are bound as plain View with no type check, since the activity
    // only sets their background colour.
    target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
    target.vLine2 = Utils.findRequiredView(source, R.id.vLine2, "field 'vLine2'");
    target.vLine3 = Utils.findRequiredView(source, R.id.vLine3, "field 'vLine3'");
    target.imgStep1 = Utils.findRequiredViewAsType(source, R.id.imgStep1, "field 'imgStep1'", ImageView.class);
    target.imgStep2 = Utils.findRequiredViewAsType(source, R.id.imgStep2, "field 'imgStep2'", ImageView.class);
    target.imgStep3 = Utils.findRequiredViewAsType(source, R.id.imgStep3, "field 'imgStep3'", ImageView.class);
    target.imgStep4 = Utils.findRequiredViewAsType(source, R.id.imgStep4, "field 'imgStep4'", ImageView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tvStep1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tvStep2, "field 'tvStep2'", TextView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tvStep3, "field 'tvStep3'", TextView.class);
    target.tvStep4 = Utils.findRequiredViewAsType(source, R.id.tvStep4, "field 'tvStep4'", TextView.class);
    target.tvResultMoney = Utils.findRequiredViewAsType(source, R.id.tvResultMoney, "field 'tvResultMoney'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tvBankAccount, "field 'tvBankAccount'", TextView.class);
    target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tvTradeNo, "field 'tvTradeNo'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tvApplyTime, "field 'tvApplyTime'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
  }

  @Override
  public void unbind() {
    WithDrawStatusDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    // Nulling every view field drops the activity's references to its layout. Any later use of
    // these fields in the activity throws NullPointerException.
    target.imbLeftButton = null;
    target.tvTitle = null;
    target.tvTrueName = null;
    target.tvMoney = null;
    target.tvStatus = null;
    target.vLine1 = null;
    target.vLine2 = null;
    target.vLine3 = null;
    target.imgStep1 = null;
    target.imgStep2 = null;
    target.imgStep3 = null;
    target.imgStep4 = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.tvStep4 = null;
    target.tvResultMoney = null;
    target.tvBankAccount = null;
    target.tvTradeNo = null;
    target.tvApplyTime = null;
    target.tvRemarks = null;
  }
}
