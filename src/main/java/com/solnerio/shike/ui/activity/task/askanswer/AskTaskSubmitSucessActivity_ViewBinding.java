/*
 * Binds the activity's views and click handler by resource id. The two-argument constructor looks
 * up the recycler list and two text views under a root view and assigns them to the activity's
 * fields. It also gives the continue-apply view a debouncing listener that calls onViewClicked.
 * The one-argument form uses the window's decor view as that root. unbind clears everything once,
 * and a second call throws.
 */
package com.solnerio.shike.ui.activity.task.askanswer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

/**
 * Describe: (问答任务提交成功)
 */
public class AskTaskSubmitSucessActivity_ViewBinding implements Unbinder {
  private AskTaskSubmitSucessActivity target;

  /**
   * Kept only so unbind can detach its click listener later.
   */
  private View tvTaskContinueApplyView;

  public AskTaskSubmitSucessActivity_ViewBinding(AskTaskSubmitSucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AskTaskSubmitSucessActivity_ViewBinding(final AskTaskSubmitSucessActivity target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.ask_recycle, "field 'recycle'", RecyclerView.class);
    target.tvTaskGold = Utils.findRequiredViewAsType(source, R.id.tv_task_gold, "field 'tvTaskGold'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_suc_desc, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_taskcontinue_apply, "method 'onViewClicked'");
    tvTaskContinueApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AskTaskSubmitSucessActivity target = this.target;
    // A null target means unbind already ran, so repeat calls fail loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.tvTaskGold = null;
    target.tvTitle = null;

    tvTaskContinueApplyView.setOnClickListener(null);
    tvTaskContinueApplyView = null;
  }
}
