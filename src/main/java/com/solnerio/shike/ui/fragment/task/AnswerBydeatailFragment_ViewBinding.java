/*
 * Connects AnswerBydeatailFragment's views to its package-visible fields by resource id, and
 * routes clicks on the verify button to onViewClicked. unbind undoes all of this and may run only
 * once.
 */
package com.solnerio.shike.ui.fragment.task;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AnswerBydeatailFragment_ViewBinding implements Unbinder {
  private AnswerBydeatailFragment target;

  /**
   * Keeps the button that received the click listener so that unbind can detach it.
   */
  private View view2131230852;

  public AnswerBydeatailFragment_ViewBinding(final AnswerBydeatailFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.tvQuest = Utils.findRequiredViewAsType(source, R.id.tv_quest, "field 'tvQuest'", TextView.class);
    target.tvWrite = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'tvWrite'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // A missing view, or a view of the wrong type, fails here with an error that names the field.
    // Layout ids and field types therefore have to match.
    view = Utils.findRequiredView(source, R.id.btn_yanzhen, "field 'btnYanzhen' and method 'onViewClicked'");
    target.btnYanzhen = Utils.castView(view, R.id.btn_yanzhen, "field 'btnYanzhen'", Button.class);
    view2131230852 = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imSure = Utils.findRequiredViewAsType(source, R.id.im_sure, "field 'imSure'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnswerBydeatailFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_tishi = null;
    target.tvQuest = null;
    target.tvWrite = null;
    target.etInput = null;
    target.btnYanzhen = null;
    target.imSure = null;

    // Removing the listener also drops the anonymous listener's reference to the fragment.
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
  }
}
