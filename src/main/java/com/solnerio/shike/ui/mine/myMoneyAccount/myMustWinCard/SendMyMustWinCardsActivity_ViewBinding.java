/*
 * Copies the search background, search box and friend list views from a SendMyMustWinCardsActivity
 * layout into that activity's fields. It routes debounced clicks on the imgSearch icon to
 * onViewClicked. unbind clears those fields and the listener, and a second call throws.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myMustWinCard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class SendMyMustWinCardsActivity_ViewBinding implements Unbinder {
  private SendMyMustWinCardsActivity target;

  private View view0;

  public SendMyMustWinCardsActivity_ViewBinding(SendMyMustWinCardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendMyMustWinCardsActivity_ViewBinding(final SendMyMustWinCardsActivity target,
      View source) {
    this.target = target;

    // vSearchBg is bound as a plain View, so no type check is made on it.
    target.vSearchBg = Utils.findRequiredView(source, R.id.vSearchBg, "field 'vSearchBg'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.recyclerFriendList = Utils.findRequiredViewAsType(source, R.id.recyclerFriendList, "field 'recyclerFriendList'", RecyclerView.class);
    // The click view is kept only so unbind can remove its listener, since no field holds it.
    view0 = Utils.findRequiredView(source, R.id.imgSearch, "method 'onViewClicked'");
    view0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SendMyMustWinCardsActivity target = this.target;
    // The target reference is nulled on first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearchBg = null;
    target.edtSearch = null;
    target.recyclerFriendList = null;

    view0.setOnClickListener(null);
    view0 = null;
  }
}
