/*
 * Fills one PersonalInfoActivity200409 row holder with its title, value text and bottom divider,
 * all looked up under the row view passed in. Each lookup is required, so a row layout missing any
 * of the three ids fails at binding time. unbind nulls the three fields and throws if it is called
 * twice.
 */
package com.solnerio.shike.ui.mine.mySolnerio.personalInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PersonalInfoActivity200409$ViewHolder_ViewBinding implements Unbinder {
  private PersonalInfoActivity200409.ViewHolder target;

  @UiThread
  public PersonalInfoActivity200409$ViewHolder_ViewBinding(PersonalInfoActivity200409.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    // The divider stays a plain View because the activity only changes its visibility.
    target.vBottomLine = Utils.findRequiredView(source, R.id.vBottomLine, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity200409.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.vBottomLine = null;
  }
}
