/*
 * Butter Knife binding for a friend row. The constructor finds the avatar image, name, activity
 * line, state text, count text and arrow image inside the row view and stores them on the holder,
 * and unbind clears them. Each lookup requires the id to exist with the stated type, otherwise the
 * constructor throws with the field name in the message, so the row layout must supply all six.
 */
package com.solnerio.shike.ui.mine.myInvite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyInviteListAdapter$MyInviteListViewHolder_ViewBinding implements Unbinder {
  private MyInviteListAdapter.MyInviteListViewHolder target;

  @UiThread
  public MyInviteListAdapter$MyInviteListViewHolder_ViewBinding(
      MyInviteListAdapter.MyInviteListViewHolder target, View source) {
    this.target = target;

    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tvFriendName, "field 'tvFriendName'", TextView.class);
    target.tvFriendAct = Utils.findRequiredViewAsType(source, R.id.tvFriendAct, "field 'tvFriendAct'", TextView.class);
    target.tvFriendState = Utils.findRequiredViewAsType(source, R.id.tvFriendState, "field 'tvFriendState'", TextView.class);
    target.tvResultMoney = Utils.findRequiredViewAsType(source, R.id.tvResultMoney, "field 'tvResultMoney'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteListAdapter.MyInviteListViewHolder target = this.target;
    // Unbind works once: the first call drops the target, and any repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.tvFriendName = null;
    target.tvFriendAct = null;
    target.tvFriendState = null;
    target.tvResultMoney = null;
    target.imgArrow = null;
  }
}
