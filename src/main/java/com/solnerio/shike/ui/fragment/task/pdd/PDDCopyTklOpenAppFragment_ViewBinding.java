/*
 * Binds a PDDCopyTklOpenAppFragment to its layout. The constructor fills six view fields and
 * routes clicks from tv_cope, tv_check and btn_sure to the fragment's onViewClicked through
 * debouncing listeners. unbind clears those fields and detaches the three listeners, and throwing
 * on a second call keeps it one-shot.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDCopyTklOpenAppFragment_ViewBinding implements Unbinder {
  private PDDCopyTklOpenAppFragment target;

  /**
   * The three click views are retained only so unbind can detach their listeners.
   */
  private View tvCopeClickView;

  private View tvCheckClickView;

  private View btnSureClickView;

  public PDDCopyTklOpenAppFragment_ViewBinding(final PDDCopyTklOpenAppFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edKouling = Utils.findRequiredViewAsType(source, R.id.ed_kouling, "field 'edKouling'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cope, "field 'tvCope' and method 'onViewClicked'");
    target.tvCope = Utils.castView(view, R.id.tv_cope, "field 'tvCope'", TextView.class);
    tvCopeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id tv_check is stored in the field tvDes, so the field name and the id differ
    // here.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvDes' and method 'onViewClicked'");
    target.tvDes = Utils.castView(view, R.id.tv_check, "field 'tvDes'", TextView.class);
    tvCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id ll_check is the help panel that the tv_check click shows and hides.
    target.llIshide = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llIshide'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PDDCopyTklOpenAppFragment target = this.target;
    // A null target means unbind already ran; the check fails fast instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edKouling = null;
    target.tvCope = null;
    target.tvDes = null;
    target.llIshide = null;
    target.btn_sure = null;

    // Detaching each listener drops its captured fragment reference before the view reference is
    // cleared.
    tvCopeClickView.setOnClickListener(null);
    tvCopeClickView = null;
    tvCheckClickView.setOnClickListener(null);
    tvCheckClickView = null;
    btnSureClickView.setOnClickListener(null);
    btnSureClickView = null;
  }
}
