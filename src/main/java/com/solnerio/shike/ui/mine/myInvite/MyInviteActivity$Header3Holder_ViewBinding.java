/*
 * Butter Knife binding for the filter bar holder. The constructor pulls six views from the given
 * view: the type and state selector TextViews, their two arrow ImageViews, the search EditText and
 * the search button TextView. unbind sets all six back to null. The activity builds Header3Holder
 * twice, once over the in-list header and once over the sticky view, so both layouts need every
 * one of these ids.
 */
package com.solnerio.shike.ui.mine.myInvite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyInviteActivity$Header3Holder_ViewBinding implements Unbinder {
  private MyInviteActivity.Header3Holder target;

  @UiThread
  public MyInviteActivity$Header3Holder_ViewBinding(MyInviteActivity.Header3Holder target,
      View source) {
    this.target = target;

    target.tvFriendType = Utils.findRequiredViewAsType(source, R.id.tvFriendType, "field 'tvFriendType'", TextView.class);
    target.imgArrow1 = Utils.findRequiredViewAsType(source, R.id.imgArrow1, "field 'imgArrow1'", ImageView.class);
    target.tvFriendState = Utils.findRequiredViewAsType(source, R.id.tvFriendState, "field 'tvFriendState'", TextView.class);
    target.imgArrow2 = Utils.findRequiredViewAsType(source, R.id.imgArrow2, "field 'imgArrow2'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteActivity.Header3Holder target = this.target;
    // The target reference is dropped on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFriendType = null;
    target.imgArrow1 = null;
    target.tvFriendState = null;
    target.imgArrow2 = null;
    target.edtSearch = null;
    target.tvSearch = null;
  }
}
