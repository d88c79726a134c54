/*
 * Copies views from a MyMustWinCardActivity layout into that activity's fields and sends debounced
 * clicks on the llGetMore view to its onViewClicked. The constructors fill the fields and hold the
 * clicked view, and unbind later clears both. The two calls must be paired, and unbind may run
 * only once.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myMustWinCard;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySmartRefreshLayout;

public class MyMustWinCardActivity_ViewBinding implements Unbinder {
  private MyMustWinCardActivity target;

  private View view0;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public MyMustWinCardActivity_ViewBinding(MyMustWinCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMustWinCardActivity_ViewBinding(final MyMustWinCardActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw if the id is absent from the layout or the view has
    // another type, so a layout change fails here at bind time.
    target.tlTypes = Utils.findRequiredViewAsType(source, R.id.tlTypes, "field 'tlTypes'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MySmartRefreshLayout.class);
    target.tvGetMore = Utils.findRequiredViewAsType(source, R.id.tvGetMore, "field 'tvGetMore'", TextView.class);
    view0 = Utils.findRequiredView(source, R.id.llGetMore, "method 'onViewClicked'");
    view0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyMustWinCardActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTypes = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvGetMore = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // view.
    view0.setOnClickListener(null);
    view0 = null;
  }
}
