/*
 * Fills MustBeActivity200603's two view fields from its layout and clears them on unbind. The
 * one-argument constructor searches the window's decor view, and the lookup throws if a view is
 * missing or has the wrong type. unbind can run once only: it clears target first, so a second
 * call throws.
 */
package com.solnerio.shike.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MustBeActivity200603_ViewBinding implements Unbinder {
  private MustBeActivity200603 target;

  @UiThread
  public MustBeActivity200603_ViewBinding(MustBeActivity200603 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MustBeActivity200603_ViewBinding(MustBeActivity200603 target, View source) {
    this.target = target;

    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
    // rgGroup must exist before the activity's init runs, because init sets its listener and
    // checks a tab.
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MustBeActivity200603 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContent = null;
    target.rgGroup = null;
  }
}
