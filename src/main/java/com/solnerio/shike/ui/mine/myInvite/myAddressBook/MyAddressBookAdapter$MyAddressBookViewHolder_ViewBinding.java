/*
 * Fills the five view fields of an address book row holder from that row's item view and empties
 * them again on unbind.
 */
package com.solnerio.shike.ui.mine.myInvite.myAddressBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyAddressBookAdapter$MyAddressBookViewHolder_ViewBinding implements Unbinder {
  private MyAddressBookAdapter.MyAddressBookViewHolder target;

  @UiThread
  public MyAddressBookAdapter$MyAddressBookViewHolder_ViewBinding(
      MyAddressBookAdapter.MyAddressBookViewHolder target, View source) {
    // Lookups are scoped to source, the inflated row, so every holder gets its own row's views
    // even though all rows share the same ids.
    this.target = target;

    // findRequiredViewAsType throws when a view is absent or has another type, so the row layout
    // must contain all five ids.
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tvLetter, "field 'tvLetter'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressBookAdapter.MyAddressBookViewHolder target = this.target;
    // Unbinding twice throws; the target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLetter = null;
    target.imgHeader = null;
    target.tvName = null;
    target.tvNickName = null;
    target.tvInvite = null;
  }
}
