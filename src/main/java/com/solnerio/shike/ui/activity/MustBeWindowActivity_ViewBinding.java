/*
 * Binds MustBeWindowActivity's views and routes clicks on the reset and finish views to its
 * onViewClicked. Both click listeners are DebouncingOnClickListener, which ButterKnife uses to
 * drop a second click that comes too soon after the first. The two clickable views are kept in
 * fields so unbind can detach their listeners. Every lookup goes through ButterKnife's
 * required-view helpers, which throw if an id is missing or has the wrong type.
 */
package com.solnerio.shike.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MustBeWindowActivity_ViewBinding implements Unbinder {
  private MustBeWindowActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View tvChongzhiView;
  private View tvFinishView;

  @UiThread
  public MustBeWindowActivity_ViewBinding(MustBeWindowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MustBeWindowActivity_ViewBinding(final MustBeWindowActivity target, View source) {
    this.target = target;

    View view;
    // The field names and view ids differ: llQita is re_shaixuan and llFs is re_method. The
    // activity's adapters depend on this pairing.
    target.llQita = Utils.findRequiredViewAsType(source, R.id.re_shaixuan, "field 'llQita'", RecyclerView.class);
    target.llFs = Utils.findRequiredViewAsType(source, R.id.re_method, "field 'llFs'", RecyclerView.class);
    target.edDm = Utils.findRequiredViewAsType(source, R.id.ed_dm, "field 'edDm'", EditText.class);
    target.edGm = Utils.findRequiredViewAsType(source, R.id.ed_gm, "field 'edGm'", EditText.class);
    // The untyped lookup is used here because the same view needs both a click listener and a cast
    // into the typed field.
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
    target.tvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    tvChongzhiView = view;
    // The clicked view is passed through, so onViewClicked can tell reset from finish by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_use_type = Utils.findRequiredViewAsType(source, R.id.tv_use_type, "field 'tv_use_type'", TextView.class);
  }

  @Override
  public void unbind() {
    MustBeWindowActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQita = null;
    target.llFs = null;
    target.edDm = null;
    target.edGm = null;
    target.tvChongzhi = null;
    target.tvFinish = null;
    target.tv_use_type = null;

    // Detaching the listeners drops the references they hold to the activity through target.
    tvChongzhiView.setOnClickListener(null);
    tvChongzhiView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
