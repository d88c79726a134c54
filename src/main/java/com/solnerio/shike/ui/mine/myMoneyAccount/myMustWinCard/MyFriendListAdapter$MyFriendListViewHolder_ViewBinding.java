/*
 * Fills the MyFriendListViewHolder fields with the avatar image view and the name, activity and
 * state text views found in the row view. Each view is required, so a missing id fails when the
 * holder is created. unbind nulls those fields and throws if called twice, since target is cleared
 * on the first call.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myMustWinCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyFriendListAdapter$MyFriendListViewHolder_ViewBinding implements Unbinder {
  private MyFriendListAdapter.MyFriendListViewHolder target;

  @UiThread
  public MyFriendListAdapter$MyFriendListViewHolder_ViewBinding(MyFriendListAdapter.MyFriendListViewHolder target,
      View source) {
    this.target = target;

    // Views are looked up under source, the row view handed over by the holder, not under a whole
    // window.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tvFriendName, "field 'tvFriendName'", TextView.class);
    target.tvFriendAct = Utils.findRequiredViewAsType(source, R.id.tvFriendAct, "field 'tvFriendAct'", TextView.class);
    target.tvFriendState = Utils.findRequiredViewAsType(source, R.id.tvFriendState, "field 'tvFriendState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendListAdapter.MyFriendListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.tvFriendName = null;
    target.tvFriendAct = null;
    target.tvFriendState = null;
  }
}
