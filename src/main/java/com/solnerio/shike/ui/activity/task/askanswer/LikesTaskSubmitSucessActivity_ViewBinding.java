/*
 * Connects the likes-task result screen to its layout. The constructor finds the recycler list and
 * two text views under a root view and stores them in the activity's fields. It also sets a
 * debouncing listener on the continue-apply view that calls onViewClicked. The one-argument form
 * uses the window's decor view as that root. unbind nulls the fields and detaches the listener,
 * and it throws if it is called again.
 */
package com.solnerio.shike.ui.activity.task.askanswer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class LikesTaskSubmitSucessActivity_ViewBinding implements Unbinder {
  private LikesTaskSubmitSucessActivity target;

  /**
   * Retained so unbind can remove the listener it set.
   */
  private View tvTaskContinueApplyView;

  public LikesTaskSubmitSucessActivity_ViewBinding(LikesTaskSubmitSucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LikesTaskSubmitSucessActivity_ViewBinding(final LikesTaskSubmitSucessActivity target, View source) {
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
    LikesTaskSubmitSucessActivity target = this.target;
    // After the first unbind the target is null, so any later call throws rather than clearing
    // stale references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.tvTaskGold = null;
    target.tvTitle = null;

    tvTaskContinueApplyView.setOnClickListener(null);
    tvTaskContinueApplyView = null;
  }
}
