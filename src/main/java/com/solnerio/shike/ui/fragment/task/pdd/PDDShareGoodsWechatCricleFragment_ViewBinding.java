/*
 * Connects PDDShareGoodsWechatCricleFragment to its layout. It fills the four view fields and
 * sends clicks on tv_teach and im_share to onViewClicked through debounced listeners. The two
 * clickable views are kept so that unbind, allowed only once, can detach their listeners after
 * nulling the fragment fields.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDShareGoodsWechatCricleFragment_ViewBinding implements Unbinder {
  private PDDShareGoodsWechatCricleFragment target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View tvTeachView;
  private View imShareView;

  public PDDShareGoodsWechatCricleFragment_ViewBinding(
      final PDDShareGoodsWechatCricleFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_teach, "field 'tvTeach' and method 'onViewClicked'");
    target.tvTeach = Utils.castView(view, R.id.tv_teach, "field 'tvTeach'", TextView.class);
    tvTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llShareTeach is looked up directly as a typed view because it gets no listener.
    target.llShareTeach = Utils.findRequiredViewAsType(source, R.id.ll_share_teach, "field 'llShareTeach'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_share, "field 'imShare' and method 'onViewClicked'");
    target.imShare = Utils.castView(view, R.id.im_share, "field 'imShare'", ImageView.class);
    imShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PDDShareGoodsWechatCricleFragment target = this.target;
    // A second unbind would otherwise reach the already cleared listener views, so it throws here
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTeach = null;
    target.llShareTeach = null;
    target.imShare = null;

    tvTeachView.setOnClickListener(null);
    tvTeachView = null;
    imShareView.setOnClickListener(null);
    imShareView = null;
  }
}
