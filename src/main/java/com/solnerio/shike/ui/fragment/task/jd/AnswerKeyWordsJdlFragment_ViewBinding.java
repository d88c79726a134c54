/*
 * Binds AnswerKeyWordsJdlFragment's annotated fields to the matching views under the given root
 * and routes taps on btn_yanzhen to onViewClicked; unbind() reverses both. Each lookup is
 * required, so a layout missing any of these ids fails at bind time with an error naming the
 * quoted field.
 */
package com.solnerio.shike.ui.fragment.task.jd;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AnswerKeyWordsJdlFragment_ViewBinding implements Unbinder {
  private AnswerKeyWordsJdlFragment target;

  private View btnYanzhenView;

  @UiThread
  public AnswerKeyWordsJdlFragment_ViewBinding(final AnswerKeyWordsJdlFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.tvQuest = Utils.findRequiredViewAsType(source, R.id.tv_quest, "field 'tvQuest'", TextView.class);
    target.tvWrite = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'tvWrite'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler. The view is also kept in
    // btnYanzhenView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_yanzhen, "field 'btnYanzhen' and method 'onViewClicked'");
    target.btnYanzhen = Utils.castView(view, R.id.btn_yanzhen, "field 'btnYanzhen'", Button.class);
    btnYanzhenView = view;
    // The debouncing listener drops further clicks until the first one has been handled, so a
    // quick double tap starts only one validation.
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
    AnswerKeyWordsJdlFragment target = this.target;
    // target is cleared on the first unbind, so calling unbind a second time throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_tishi = null;
    target.tvQuest = null;
    target.tvWrite = null;
    target.etInput = null;
    target.btnYanzhen = null;
    target.imSure = null;

    btnYanzhenView.setOnClickListener(null);
    btnYanzhenView = null;
  }
}
