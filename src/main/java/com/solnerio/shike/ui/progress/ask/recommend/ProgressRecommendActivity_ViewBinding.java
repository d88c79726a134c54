/*
 * Binds the views of the recommend-progress screen into the activity's fields and sends taps on
 * four clickable rows to the activity's onViewClicked, then undoes all of it. The constructor
 * looks up every view by id under source and casts it to the field's type. It keeps the four
 * clickable rows in private fields so that unbind can later detach their listeners. unbind must
 * run at most once after construction, because a second call throws.
 */
package com.solnerio.shike.ui.progress.ask.recommend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class ProgressRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null here means the bindings were already cleared.
   */
  private ProgressRecommendActivity target;

  /**
   * This and the next three fields are the only views kept by the binding itself, so unbind can
   * remove the listeners that were set on them.
   */
  private View countiueClickView;
  private View checkClickView;
  private View submitClickView;
  private View passClickView;

  public ProgressRecommendActivity_ViewBinding(ProgressRecommendActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set; otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public ProgressRecommendActivity_ViewBinding(final ProgressRecommendActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw IllegalStateException with the quoted
    // description when the id is missing or the view has the wrong type, so the layout must
    // contain every id bound here.
    target.imgSectionHeaderIcon = Utils.findRequiredViewAsType(source, R.id.img_section_header_icon, "field 'imgSectionHeaderIcon'", ImageView.class);
    target.onemoreCenterLineOne = Utils.findRequiredView(source, R.id.onemore_center_line_one, "field 'onemoreCenterLineOne'");
    target.tvSectionHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_header_title, "field 'tvSectionHeaderTitle'", TextView.class);
    target.tvCountuieNuber = Utils.findRequiredViewAsType(source, R.id.tv_countuie_nuber, "field 'tvCountuieNuber'", TextView.class);
    target.ivCountuie = Utils.findRequiredViewAsType(source, R.id.iv_countuie, "field 'ivCountuie'", ImageView.class);
    View view;
    // The row is fetched once as a plain View, so the same reference can be cast into the field
    // and also carry the listener; the description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_countiue_click, "field 'llCountiueClick' and method 'onViewClicked'");
    target.llCountiueClick = Utils.castView(view, R.id.ll_countiue_click, "field 'llCountiueClick'", LinearLayout.class);
    countiueClickView = view;
    // ButterKnife's debouncing listener ignores rapid repeated taps before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four rows forward to the same onViewClicked, so the activity has to tell them apart
        // by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.llXonutuie = Utils.findRequiredViewAsType(source, R.id.ll_xonutuie, "field 'llXonutuie'", LinearLayout.class);
    target.tvCheckNuber = Utils.findRequiredViewAsType(source, R.id.tv_check_nuber, "field 'tvCheckNuber'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_click, "field 'llCheckClick' and method 'onViewClicked'");
    target.llCheckClick = Utils.castView(view, R.id.ll_check_click, "field 'llCheckClick'", LinearLayout.class);
    checkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvSubmitNuber = Utils.findRequiredViewAsType(source, R.id.tv_submit_nuber, "field 'tvSubmitNuber'", TextView.class);
    target.ivSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_submit_click, "field 'llSubmitClick' and method 'onViewClicked'");
    target.llSubmitClick = Utils.castView(view, R.id.ll_submit_click, "field 'llSubmitClick'", LinearLayout.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.tvPassNumber = Utils.findRequiredViewAsType(source, R.id.tv_pass_number, "field 'tvPassNumber'", TextView.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pass_click, "field 'llPassClick' and method 'onViewClicked'");
    target.llPassClick = Utils.castView(view, R.id.ll_pass_click, "field 'llPassClick'", LinearLayout.class);
    passClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    // The pull-to-refresh container is bound last; it needs no click wiring.
    target.refush = Utils.findRequiredViewAsType(source, R.id.refush, "field 'refush'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProgressRecommendActivity target = this.target;
    // Reading and checking the target first makes a second unbind fail loudly instead of silently
    // touching a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds the views after unbind.
    target.imgSectionHeaderIcon = null;
    target.onemoreCenterLineOne = null;
    target.tvSectionHeaderTitle = null;
    target.tvCountuieNuber = null;
    target.ivCountuie = null;
    target.llCountiueClick = null;
    target.llXonutuie = null;
    target.tvCheckNuber = null;
    target.ivCheck = null;
    target.llCheckClick = null;
    target.llCheck = null;
    target.tvSubmitNuber = null;
    target.ivSubmit = null;
    target.llSubmitClick = null;
    target.llSubmit = null;
    target.tvPassNumber = null;
    target.ivPass = null;
    target.llPassClick = null;
    target.llPass = null;
    target.refush = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures the target activity.
    countiueClickView.setOnClickListener(null);
    countiueClickView = null;
    checkClickView.setOnClickListener(null);
    checkClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    passClickView.setOnClickListener(null);
    passClickView = null;
  }
}
