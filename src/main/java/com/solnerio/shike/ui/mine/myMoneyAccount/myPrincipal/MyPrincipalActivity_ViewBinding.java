/*
 * Butter Knife binding for MyPrincipalActivity. It finds the sticky container, the sticky tab
 * strip, the RecyclerView and the withdraw button in the activity layout. It routes debounced taps
 * on the withdraw button to click. unbind nulls these fields and removes the button's listener.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;

@UiThread
public class MyPrincipalActivity_ViewBinding implements Unbinder {
  private MyPrincipalActivity target;

  private View tvGoWithDrawView;

  @UiThread
  public MyPrincipalActivity_ViewBinding(MyPrincipalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPrincipalActivity_ViewBinding(final MyPrincipalActivity target, View source) {
    this.target = target;

    target.stkHead = Utils.findRequiredViewAsType(source, R.id.stkHead, "field 'stkHead'", StickyHeadContainer.class);
    // This lookup is optional, so tabPrincipalTypeHead stays null if the activity layout lacks
    // this id. It searches the activity layout, so it finds the sticky copy. The in-list strip
    // with the same id is in header3, which the activity inflates and searches itself.
    target.tabPrincipalTypeHead = Utils.findOptionalViewAsType(source, R.id.tabPrincipalType, "field 'tabPrincipalTypeHead'", TabLayout.class);
    target.rlvPrincipalList = Utils.findRequiredViewAsType(source, R.id.rlvPrincipalList, "field 'rlvPrincipalList'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tvGoWithDraw, "field 'tvGoWithDraw' and method 'click'");
    target.tvGoWithDraw = Utils.castView(view, R.id.tvGoWithDraw, "field 'tvGoWithDraw'", TextView.class);
    tvGoWithDrawView = view;
    // Debounced so a quick double tap on withdraw runs click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrincipalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stkHead = null;
    target.tabPrincipalTypeHead = null;
    target.rlvPrincipalList = null;
    target.tvGoWithDraw = null;

    // The listener is removed so the button no longer refers to this binding or its activity after
    // unbind.
    tvGoWithDrawView.setOnClickListener(null);
    tvGoWithDrawView = null;
  }
}
