package com.solnerio.shike.ui.mine.mySolnerio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Connects MyAccountActivity to its layout. It finds the profile views, casts them to their
 * declared types and assigns them to the activity fields. The clickable views get debounced
 * listeners that all forward to target.onClick, which branches on the view id. Each clickable view
 * is also kept in a private field so unbind can remove its listener and release both the activity
 * fields and those references.
 */
public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the same holds for the other view fields
   * below.
   */
  private View clHeadView;

  private View llMyBuyerAccountView;

  private View llMyBankAccountView;

  private View llAccountSecurityView;

  private View llAboutSolnerioView;

  private View tvExitView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Binds against the decor view, so every id in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    // Each required lookup fails immediately if the layout lacks the id or the view has a
    // different type.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.imgSax = Utils.findRequiredViewAsType(source, R.id.imgSax, "field 'imgSax'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", CircleImageView.class);
    View view;
    // A plain lookup comes first so the same view can be both cast into a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.clHead, "field 'clHead' and method 'onClick'");
    target.clHead = Utils.castView(view, R.id.clHead, "field 'clHead'", ConstraintLayout.class);
    clHeadView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, so a double tap opens
    // only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyBuyerAccount, "field 'llMyBuyerAccount' and method 'onClick'");
    target.llMyBuyerAccount = Utils.castView(view, R.id.llMyBuyerAccount, "field 'llMyBuyerAccount'", RelativeLayout.class);
    llMyBuyerAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyBankAccount, "field 'llMyBankAccount' and method 'onClick'");
    target.llMyBankAccount = Utils.castView(view, R.id.llMyBankAccount, "field 'llMyBankAccount'", RelativeLayout.class);
    llMyBankAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAccountSecurity, "field 'llAccountSecurity' and method 'onClick'");
    target.llAccountSecurity = Utils.castView(view, R.id.llAccountSecurity, "field 'llAccountSecurity'", RelativeLayout.class);
    llAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutSolnerio, "field 'llAboutSolnerio' and method 'onClick'");
    target.llAboutSolnerio = Utils.castView(view, R.id.llAboutSolnerio, "field 'llAboutSolnerio'", RelativeLayout.class);
    llAboutSolnerioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvExit has no activity field, so only the listener is set and its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvExit, "method 'onClick'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.imgSax = null;
    target.imgHead = null;
    target.clHead = null;
    target.llMyBuyerAccount = null;
    target.llMyBankAccount = null;
    target.llAccountSecurity = null;
    target.llAboutSolnerio = null;

    // Listeners hold the activity through target, so removing them lets the activity be released
    // after unbind.
    clHeadView.setOnClickListener(null);
    clHeadView = null;
    llMyBuyerAccountView.setOnClickListener(null);
    llMyBuyerAccountView = null;
    llMyBankAccountView.setOnClickListener(null);
    llMyBankAccountView = null;
    llAccountSecurityView.setOnClickListener(null);
    llAccountSecurityView = null;
    llAboutSolnerioView.setOnClickListener(null);
    llAboutSolnerioView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
