/*
 * Connects MyCardsActivity's annotated view fields and click handler to the views in its layout,
 * and undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and installs debouncing click listeners on the "get more" and exchange views, both
 * forwarding to onViewClicked. unbind clears the activity's view fields and the listeners, and it
 * may succeed only once.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myCards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyCardsActivity_ViewBinding implements Unbinder {
  private MyCardsActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view2131232289;

  private View view2131232278;

  @UiThread
  public MyCardsActivity_ViewBinding(MyCardsActivity target) {
    // Without an explicit root, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardsActivity_ViewBinding(final MyCardsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalTitle, "field 'tvTitle'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvValue1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvValue2'", TextView.class);
    target.recycleExchangeMustWinCard = Utils.findRequiredViewAsType(source, R.id.recycleExchangeMustWinCard, "field 'recycleExchangeMustWinCard'", RecyclerView.class);
    // tvGetMore is both a field and a click source, so it is looked up once as a plain View, then
    // cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tvGetMore, "field 'tvGetMore' and method 'onViewClicked'");
    target.tvGetMore = Utils.castView(view, R.id.tvGetMore, "field 'tvGetMore'", TextView.class);
    view2131232289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for tvExchange; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tvExchange, "method 'onViewClicked'");
    view2131232278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardsActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTotalAmount = null;
    target.tvTitle1 = null;
    target.tvValue1 = null;
    target.tvTitle2 = null;
    target.tvValue2 = null;
    target.recycleExchangeMustWinCard = null;
    target.tvGetMore = null;

    view2131232289.setOnClickListener(null);
    view2131232289 = null;
    view2131232278.setOnClickListener(null);
    view2131232278 = null;
  }
}
