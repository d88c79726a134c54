/*
 * Connects the activity's view fields to its layout and sends its two button clicks to
 * onViewClicked, then undoes both on unbind. The constructor looks up each required view by id and
 * casts it to the field's type. It also keeps the reset and finish views so their listeners can be
 * detached later. unbind clears its target reference first, so a second call throws.
 */
package com.solnerio.shike.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class SelectPopupWindowActivity_ViewBinding implements Unbinder {
  private SelectPopupWindowActivity target;

  private View tvChongzhiView;
  private View tvFinishView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public SelectPopupWindowActivity_ViewBinding(SelectPopupWindowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPopupWindowActivity_ViewBinding(final SelectPopupWindowActivity target,
      View source) {
    this.target = target;

    View view;
    target.llPingtai = Utils.findRequiredViewAsType(source, R.id.ll_pingtai, "field 'llPingtai'", RecyclerView.class);
    target.llLeixing = Utils.findRequiredViewAsType(source, R.id.ll_leixing, "field 'llLeixing'", RecyclerView.class);
    target.llQita = Utils.findRequiredViewAsType(source, R.id.ll_qita, "field 'llQita'", RecyclerView.class);
    target.llFs = Utils.findRequiredViewAsType(source, R.id.ll_fs, "field 'llFs'", RecyclerView.class);
    target.edDm = Utils.findRequiredViewAsType(source, R.id.ed_dm, "field 'edDm'", EditText.class);
    target.edGm = Utils.findRequiredViewAsType(source, R.id.ed_gm, "field 'edGm'", EditText.class);
    // The reset view is kept in its own field because unbind still needs it after the target's
    // fields are nulled.
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
    target.tvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    tvChongzhiView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like every lookup here, this throws if the id is missing from the layout.
    target.tv_use_type = Utils.findRequiredViewAsType(source, R.id.tv_use_type, "field 'tv_use_type'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPopupWindowActivity target = this.target;
    // The null check makes a second unbind fail rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPingtai = null;
    target.llLeixing = null;
    target.llQita = null;
    target.llFs = null;
    target.edDm = null;
    target.edGm = null;
    target.tvChongzhi = null;
    target.tvFinish = null;
    target.tv_use_type = null;

    // Detaching the listeners drops their references to the target activity.
    tvChongzhiView.setOnClickListener(null);
    tvChongzhiView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
