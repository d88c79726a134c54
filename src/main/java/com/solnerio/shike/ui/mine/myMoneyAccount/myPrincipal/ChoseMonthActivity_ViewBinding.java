/*
 * Butter Knife binding for ChoseMonthActivity. It looks up the selected-time label, the picker
 * container and the Complete button in the activity's view tree. It also routes debounced clicks
 * on Complete to onViewClicked. unbind nulls the fields and removes the click listener.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

@UiThread
public class ChoseMonthActivity_ViewBinding implements Unbinder {
  private ChoseMonthActivity target;

  private View tvCompleteView;

  @UiThread
  public ChoseMonthActivity_ViewBinding(ChoseMonthActivity target) {
    // When there is no source view, the window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseMonthActivity_ViewBinding(final ChoseMonthActivity target, View source) {
    this.target = target;

    target.tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tvSelectedTime, "field 'tvSelectedTime'", TextView.class);
    target.llDecorDataPicker = Utils.findRequiredViewAsType(source, R.id.llDecorDataPicker, "field 'llDecorDataPicker'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    // DebouncingOnClickListener drops rapid repeat taps. This keeps a double tap on Complete from
    // running onViewClicked, and so setResult and finish, twice.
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
    ChoseMonthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedTime = null;
    target.llDecorDataPicker = null;
    target.tvComplete = null;

    // The click listener is removed so the button no longer holds this binding and its activity
    // after unbind.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
