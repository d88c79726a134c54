/*
 * Connects MyAddressBookActivity's three bound fields to views in its layout and later clears
 * them.
 */
package com.solnerio.shike.ui.mine.myInvite.myAddressBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.SideBar;

public class MyAddressBookActivity_ViewBinding implements Unbinder {
  private MyAddressBookActivity target;

  @UiThread
  public MyAddressBookActivity_ViewBinding(MyAddressBookActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressBookActivity_ViewBinding(MyAddressBookActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the message names the field.
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imgBanner, "field 'imgBanner'", ImageView.class);
    target.recyclerMyAddressBook = Utils.findRequiredViewAsType(source, R.id.recyclerMyAddressBook, "field 'recyclerMyAddressBook'", RecyclerView.class);
    target.sbAddressBook = Utils.findRequiredViewAsType(source, R.id.sbAddressBook, "field 'sbAddressBook'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressBookActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
    target.recyclerMyAddressBook = null;
    target.sbAddressBook = null;
  }
}
