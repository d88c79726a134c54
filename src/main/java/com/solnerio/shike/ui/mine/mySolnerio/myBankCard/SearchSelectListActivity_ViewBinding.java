/*
 * Binds SearchSelectListActivity's search box, result list and index bar, looked up in a source
 * view. unbind nulls those fields, and it can run only once. There are no click listeners: the
 * activity itself wires the text watcher and the index-bar callback.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBankCard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.IndexBar;

public class SearchSelectListActivity_ViewBinding implements Unbinder {
  private SearchSelectListActivity target;

  public SearchSelectListActivity_ViewBinding(SearchSelectListActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSelectListActivity_ViewBinding(SearchSelectListActivity target, View source) {
    this.target = target;

    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.recyclerSearchItem = Utils.findRequiredViewAsType(source, R.id.recycler_search_item, "field 'recyclerSearchItem'", RecyclerView.class);
    target.ib_index = Utils.findRequiredViewAsType(source, R.id.ib_index, "field 'ib_index'", IndexBar.class);
  }

  @Override
  public void unbind() {
    SearchSelectListActivity target = this.target;
    // Calling unbind a second time throws rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_search = null;
    target.recyclerSearchItem = null;
    target.ib_index = null;
  }
}
