/*
 * Connects MyMessageActivity to its layout by assigning three group containers and six entry views
 * to the activity's fields. It also routes a click on any entry to onViewClicked. Each clickable
 * entry is kept in a private field here as well, so unbind can detach its listener after clearing
 * the activity's fields. Bind once, then call unbind once, because a second unbind throws.
 */
package com.solnerio.shike.ui.mine.myMessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  /**
   * These fields hold the six clickable entries, in the order they are bound below; unbind uses
   * them to remove the listeners.
   */
  private View view2131233057;

  private View view2131233056;

  private View view2131233055;

  private View view2131233054;

  private View view2131233053;

  private View view2131233052;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.llRecentMessage = Utils.findRequiredViewAsType(source, R.id.llRecentMessage, "field 'llRecentMessage'", LinearLayout.class);
    target.llOldMessage = Utils.findRequiredViewAsType(source, R.id.llOldMessage, "field 'llOldMessage'", LinearLayout.class);
    // The entries are looked up as plain View because the activity uses them only as click targets
    // and as roots for MyItemViewHolder. The message names both the field and the method, so a
    // missing id reports what depends on it.
    view = Utils.findRequiredView(source, R.id.vRecentSystemMessage, "field 'vRecentSystemMessage' and method 'onViewClicked'");
    target.vRecentSystemMessage = view;
    view2131233057 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // is handled as one click. The listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five entries follow the same steps: find the view, store it in the activity
    // and here, and attach a debounced listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.vRecentActiveMessage, "field 'vRecentActiveMessage' and method 'onViewClicked'");
    target.vRecentActiveMessage = view;
    view2131233056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vRecentAccountMessage, "field 'vRecentAccountMessage' and method 'onViewClicked'");
    target.vRecentAccountMessage = view;
    view2131233055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vOldSystemMessage, "field 'vOldSystemMessage' and method 'onViewClicked'");
    target.vOldSystemMessage = view;
    view2131233054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vOldActiveMessage, "field 'vOldActiveMessage' and method 'onViewClicked'");
    target.vOldActiveMessage = view;
    view2131233053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vOldAccountMessage, "field 'vOldAccountMessage' and method 'onViewClicked'");
    target.vOldAccountMessage = view;
    view2131233052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of touching views
    // that were already released.
    this.target = null;

    target.llEmpty = null;
    target.llRecentMessage = null;
    target.llOldMessage = null;
    target.vRecentSystemMessage = null;
    target.vRecentActiveMessage = null;
    target.vRecentAccountMessage = null;
    target.vOldSystemMessage = null;
    target.vOldActiveMessage = null;
    target.vOldAccountMessage = null;

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives this binding does not keep the activity reachable.
    view2131233057.setOnClickListener(null);
    view2131233057 = null;
    view2131233056.setOnClickListener(null);
    view2131233056 = null;
    view2131233055.setOnClickListener(null);
    view2131233055 = null;
    view2131233054.setOnClickListener(null);
    view2131233054 = null;
    view2131233053.setOnClickListener(null);
    view2131233053 = null;
    view2131233052.setOnClickListener(null);
    view2131233052 = null;
  }
}
