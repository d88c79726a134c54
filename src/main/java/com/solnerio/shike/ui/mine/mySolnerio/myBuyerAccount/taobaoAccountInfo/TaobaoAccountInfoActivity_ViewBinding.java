/*
 * Wires the Taobao account info screen's layout to its activity: the constructor looks up each
 * required view under a root view, stores the ones the activity holds as fields, and sends clicks
 * from a set of views to the activity's single onViewClicked(View) handler. Every clickable view
 * is also kept in a private field here, so that unbind can later detach its listener. The binding
 * must be built after the activity's content is inflated and unbound at most once: unbind nulls
 * the activity's view fields, clears every listener and drops the references, and a second call
 * throws IllegalStateException.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.taobaoAccountInfo;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.InterceptEventLinearLayout;

public class TaobaoAccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that null as its "already cleared" marker.
   */
  private TaobaoAccountInfoActivity target;

  /**
   * Click views are kept apart from the activity's fields because several of them (rlAccountLevel,
   * tvExample and the level views) have no field on the activity, yet unbind still has to remove
   * their listeners.
   */
  private View boundVUploadImg0;

  private View boundVUploadImg1;

  private View boundVUploadImg2;

  private View boundTvSubmit;

  private View boundRlAccountLevel;

  private View boundTvExample;

  /**
   * boundLevel2 to boundLevel15 hold fourteen level views whose only binding is the click
   * listener.
   */
  private View boundLevel2;

  private View boundLevel3;

  private View boundLevel4;

  private View boundLevel5;

  private View boundLevel6;

  private View boundLevel7;

  private View boundLevel8;

  private View boundLevel9;

  private View boundLevel10;

  private View boundLevel11;

  private View boundLevel12;

  private View boundLevel13;

  private View boundLevel14;

  private View boundLevel15;

  /**
   * Searches the window's decor view, so it only finds views once the activity's layout has been
   * set.
   */
  public TaobaoAccountInfoActivity_ViewBinding(TaobaoAccountInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in order; ButterKnife's findRequiredView throws IllegalStateException naming
   * the field or method from the description string as soon as an id is absent, so binding stops
   * at the first missing view.
   */
  public TaobaoAccountInfoActivity_ViewBinding(final TaobaoAccountInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Besides requiring the id, the view must be an instance of the given class, otherwise the
    // lookup throws; llAccountInfo must be the custom InterceptEventLinearLayout.
    target.llAccountInfo = Utils.findRequiredViewAsType(source, R.id.llAccountInfo, "field 'llAccountInfo'", InterceptEventLinearLayout.class);
    target.clRejected = Utils.findRequiredViewAsType(source, R.id.clRejected, "field 'clRejected'", ConstraintLayout.class);
    target.tvRejectedReason = Utils.findRequiredViewAsType(source, R.id.tvRejectedReason, "field 'tvRejectedReason'", TextView.class);
    target.tvAccountStatus = Utils.findRequiredViewAsType(source, R.id.tvAccountStatus, "field 'tvAccountStatus'", TextView.class);
    target.tvTaobaoAccountName = Utils.findRequiredViewAsType(source, R.id.tvTaobaoAccountName, "field 'tvTaobaoAccountName'", TextView.class);
    target.llAccountLevelLogo = Utils.findRequiredViewAsType(source, R.id.llAccountLevelLogo, "field 'llAccountLevelLogo'", LinearLayout.class);
    target.llSelectAccountLevel = Utils.findRequiredViewAsType(source, R.id.llSelectAccountLevel, "field 'llSelectAccountLevel'", ScrollView.class);
    target.edtNaughtyValue = Utils.findRequiredViewAsType(source, R.id.edtNaughtyValue, "field 'edtNaughtyValue'", EditText.class);
    target.edtSesameCredit = Utils.findRequiredViewAsType(source, R.id.edtSesameCredit, "field 'edtSesameCredit'", EditText.class);
    // The upload views are stored on the activity as plain View with no cast, since only the click
    // and the reference are needed.
    view = Utils.findRequiredView(source, R.id.vUploadImg0, "field 'vUploadImg0' and method 'onViewClicked'");
    target.vUploadImg0 = view;
    boundVUploadImg0 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same onViewClicked(View), so the activity
        // has to tell sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vUploadImg1, "field 'vUploadImg1' and method 'onViewClicked'");
    target.vUploadImg1 = view;
    boundVUploadImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vUploadImg2, "field 'vUploadImg2' and method 'onViewClicked'");
    target.vUploadImg2 = view;
    boundVUploadImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    // The listener below is attached to the raw view found above; castView only checks that it is
    // a TextView before it is stored on the activity.
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    boundTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because rlAccountLevel gets a click listener but no
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.rlAccountLevel, "method 'onViewClicked'");
    boundRlAccountLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExample, "method 'onViewClicked'");
    boundTvExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to level15 each level view follows the same click-only pattern as rlAccountLevel.
    view = Utils.findRequiredView(source, R.id.level2, "method 'onViewClicked'");
    boundLevel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level3, "method 'onViewClicked'");
    boundLevel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level4, "method 'onViewClicked'");
    boundLevel4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level5, "method 'onViewClicked'");
    boundLevel5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level6, "method 'onViewClicked'");
    boundLevel6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level7, "method 'onViewClicked'");
    boundLevel7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level8, "method 'onViewClicked'");
    boundLevel8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level9, "method 'onViewClicked'");
    boundLevel9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level10, "method 'onViewClicked'");
    boundLevel10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level11, "method 'onViewClicked'");
    boundLevel11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level12, "method 'onViewClicked'");
    boundLevel12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level13, "method 'onViewClicked'");
    boundLevel13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level14, "method 'onViewClicked'");
    boundLevel14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level15, "method 'onViewClicked'");
    boundLevel15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in two phases: first the activity's view fields, then each stored click view's listener
   * and reference.
   */
  @Override
  public void unbind() {
    TaobaoAccountInfoActivity target = this.target;
    // A second unbind, or an unbind after a failed constructor that never set the target, ends
    // here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so the method can only go past the guard once.
    this.target = null;

    // Nulling these fields keeps the activity from holding its views after the binding is
    // released.
    target.llAccountInfo = null;
    target.clRejected = null;
    target.tvRejectedReason = null;
    target.tvAccountStatus = null;
    target.tvTaobaoAccountName = null;
    target.llAccountLevelLogo = null;
    target.llSelectAccountLevel = null;
    target.edtNaughtyValue = null;
    target.edtSesameCredit = null;
    target.vUploadImg0 = null;
    target.vUploadImg1 = null;
    target.vUploadImg2 = null;
    target.tvSubmit = null;

    // Removing the listener also drops the anonymous listener, which captures the activity; the
    // field is nulled right after so this binding no longer references the view.
    boundVUploadImg0.setOnClickListener(null);
    boundVUploadImg0 = null;
    boundVUploadImg1.setOnClickListener(null);
    boundVUploadImg1 = null;
    boundVUploadImg2.setOnClickListener(null);
    boundVUploadImg2 = null;
    boundTvSubmit.setOnClickListener(null);
    boundTvSubmit = null;
    boundRlAccountLevel.setOnClickListener(null);
    boundRlAccountLevel = null;
    boundTvExample.setOnClickListener(null);
    boundTvExample = null;
    boundLevel2.setOnClickListener(null);
    boundLevel2 = null;
    boundLevel3.setOnClickListener(null);
    boundLevel3 = null;
    boundLevel4.setOnClickListener(null);
    boundLevel4 = null;
    boundLevel5.setOnClickListener(null);
    boundLevel5 = null;
    boundLevel6.setOnClickListener(null);
    boundLevel6 = null;
    boundLevel7.setOnClickListener(null);
    boundLevel7 = null;
    boundLevel8.setOnClickListener(null);
    boundLevel8 = null;
    boundLevel9.setOnClickListener(null);
    boundLevel9 = null;
    boundLevel10.setOnClickListener(null);
    boundLevel10 = null;
    boundLevel11.setOnClickListener(null);
    boundLevel11 = null;
    boundLevel12.setOnClickListener(null);
    boundLevel12 = null;
    boundLevel13.setOnClickListener(null);
    boundLevel13 = null;
    boundLevel14.setOnClickListener(null);
    boundLevel14 = null;
    boundLevel15.setOnClickListener(null);
    boundLevel15 = null;
  }
}
