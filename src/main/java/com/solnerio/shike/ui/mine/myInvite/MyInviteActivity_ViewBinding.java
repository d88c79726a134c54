/*
 * Butter Knife binding for the activity's own views. The one-argument constructor binds against
 * the window's decor view, and the two-argument form looks up the list, the sticky container and
 * the sticky filter view by id, taking stickySieve as a plain View with no cast. unbind nulls all
 * three fields and throws if called a second time.
 */
package com.solnerio.shike.ui.mine.myInvite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;

public class MyInviteActivity_ViewBinding implements Unbinder {
  private MyInviteActivity target;

  @UiThread
  public MyInviteActivity_ViewBinding(MyInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteActivity_ViewBinding(MyInviteActivity target, View source) {
    this.target = target;

    target.recyclerMyInvite = Utils.findRequiredViewAsType(source, R.id.recyclerMyInvite, "field 'recyclerMyInvite'", RecyclerView.class);
    target.stkHead = Utils.findRequiredViewAsType(source, R.id.stkHead, "field 'stkHead'", StickyHeadContainer.class);
    target.stickySieve = Utils.findRequiredView(source, R.id.stickySieve, "field 'stickySieve'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyInvite = null;
    target.stkHead = null;
    target.stickySieve = null;
  }
}
