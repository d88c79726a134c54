/*
 * Binds the search screen's input field, clear icon and hot-list RecyclerView into SearchActivity
 * and routes clicks on the clear icon and the cancel text to onViewClicked(View), which tells them
 * apart by id; unbind() clears all of it.
 */
package com.solnerio.shike.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131231309;

  private View view2131232249;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks up from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgClear, "field 'imgClear' and method 'onViewClicked'");
    // The clear icon serves as both field and click source; castView checks that it is an
    // ImageView.
    target.imgClear = Utils.castView(view, R.id.imgClear, "field 'imgClear'", ImageView.class);
    view2131231309 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleHot = Utils.findRequiredViewAsType(source, R.id.recycle_hot, "field 'recycleHot'", RecyclerView.class);
    // Cancel gets only a click listener, no field.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    view2131232249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind() twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.imgClear = null;
    target.recycleHot = null;

    // Removing the listeners stops the held views from referencing the target activity.
    view2131231309.setOnClickListener(null);
    view2131231309 = null;
    view2131232249.setOnClickListener(null);
    view2131232249 = null;
  }
}
