/*
 * Butter Knife binding for the second header holder. It fills two title TextViews and two value
 * TextViews from the header view by id, and unbind nulls them. Each lookup throws an exception
 * naming the field if the id is missing or the view has a different type, so the layout must
 * contain all four.
 */
package com.solnerio.shike.ui.mine.myInvite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyInviteActivity$Header2Holder_ViewBinding implements Unbinder {
  private MyInviteActivity.Header2Holder target;

  @UiThread
  public MyInviteActivity$Header2Holder_ViewBinding(MyInviteActivity.Header2Holder target, View source) {
    this.target = target;

    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvValue1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvValue2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteActivity.Header2Holder target = this.target;
    // Clearing target first makes the binding one-shot, and calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle1 = null;
    target.tvValue1 = null;
    target.tvTitle2 = null;
    target.tvValue2 = null;
  }
}
