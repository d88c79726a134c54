/*
 * Fills the two text fields of a grid item's view holder from the item view and clears them again
 * in unbind. ButterKnife.bind in the adapter's holder constructor leads here, and no listeners are
 * attached.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myCards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyCardsExchangeListAdapter$MyCardsExchangeListViewHolder_ViewBinding implements Unbinder {
  private MyCardsExchangeListAdapter.MyCardsExchangeListViewHolder target;

  @UiThread
  public MyCardsExchangeListAdapter$MyCardsExchangeListViewHolder_ViewBinding(MyCardsExchangeListAdapter.MyCardsExchangeListViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so the item layout must contain both ids as TextViews.
    target.tvExchangeMustWinCardNum = Utils.findRequiredViewAsType(source, R.id.tvExchangeMustWinCardNum, "field 'tvExchangeMustWinCardNum'", TextView.class);
    target.tvNeedCardNum = Utils.findRequiredViewAsType(source, R.id.tvNeedCardNum, "field 'tvNeedCardNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardsExchangeListAdapter.MyCardsExchangeListViewHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExchangeMustWinCardNum = null;
    target.tvNeedCardNum = null;
  }
}
