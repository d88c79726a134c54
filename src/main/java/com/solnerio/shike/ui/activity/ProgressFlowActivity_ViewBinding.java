/*
 * Connects ProgressFlowActivity's view fields to the views in its layout and routes clicks on the
 * four section headers to onViewClicked. The constructor looks up every view by id, failing if one
 * is missing or of the wrong type. It also keeps the four header views so that unbind can detach
 * their listeners. unbind nulls the target's fields and these references, and it may run only
 * once.
 */
package com.solnerio.shike.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class ProgressFlowActivity_ViewBinding implements Unbinder {
  private ProgressFlowActivity target;

  /**
   * Holds a header view only so unbind can remove its listener; the three fields below do the same
   * for the other headers.
   */
  private View view2131231580;

  private View view2131231572;

  private View view2131231642;

  private View view2131231620;

  public ProgressFlowActivity_ViewBinding(ProgressFlowActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ProgressFlowActivity_ViewBinding(final ProgressFlowActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, with a message naming the field, when the id is absent
    // or the view has another type.
    target.tvCountuieNuber = Utils.findRequiredViewAsType(source, R.id.tv_countuie_nuber, "field 'tvCountuieNuber'", TextView.class);
    target.ivCountuie = Utils.findRequiredViewAsType(source, R.id.iv_countuie, "field 'ivCountuie'", ImageView.class);
    target.llXonutuie = Utils.findRequiredViewAsType(source, R.id.ll_xonutuie, "field 'llXonutuie'", LinearLayout.class);
    target.tvCheckNuber = Utils.findRequiredViewAsType(source, R.id.tv_check_nuber, "field 'tvCheckNuber'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvSubmitNuber = Utils.findRequiredViewAsType(source, R.id.tv_submit_nuber, "field 'tvSubmitNuber'", TextView.class);
    target.ivSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.tvPassNumber = Utils.findRequiredViewAsType(source, R.id.tv_pass_number, "field 'tvPassNumber'", TextView.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    target.refush = Utils.findRequiredViewAsType(source, R.id.refush, "field 'refush'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_countiue_click, "method 'onViewClicked'");
    view2131231580 = view;
    // The debouncing listener ignores a tap that arrives in the same burst as the previous one, so
    // a double tap does not open and close a section at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_click, "method 'onViewClicked'");
    view2131231572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit_click, "method 'onViewClicked'");
    view2131231642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pass_click, "method 'onViewClicked'");
    view2131231620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProgressFlowActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountuieNuber = null;
    target.ivCountuie = null;
    target.llXonutuie = null;
    target.tvCheckNuber = null;
    target.ivCheck = null;
    target.llCheck = null;
    target.tvSubmitNuber = null;
    target.ivSubmit = null;
    target.llSubmit = null;
    target.tvPassNumber = null;
    target.ivPass = null;
    target.llPass = null;
    target.refush = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131231580.setOnClickListener(null);
    view2131231580 = null;
    view2131231572.setOnClickListener(null);
    view2131231572 = null;
    view2131231642.setOnClickListener(null);
    view2131231642 = null;
    view2131231620.setOnClickListener(null);
    view2131231620 = null;
  }
}
