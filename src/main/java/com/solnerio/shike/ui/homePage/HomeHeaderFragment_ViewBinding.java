/*
 * Binds the home header fragment's banner, news text, activity grid and tab views, and routes
 * clicks on the scan icon and the search text to the fragment's click method. The constructor
 * fills the fragment's fields from the source view tree and keeps the two clickable views. unbind
 * later nulls those fields and detaches both listeners, and it can run only once per binding.
 */
package com.solnerio.shike.ui.homePage;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.SimpleImageBanner;

public class HomeHeaderFragment_ViewBinding implements Unbinder {
  private HomeHeaderFragment target;

  /**
   * Kept only so that unbind can remove the click listener it set on this view.
   */
  private View view7f09018a;

  private View view7f0903b0;

  public HomeHeaderFragment_ViewBinding(final HomeHeaderFragment target, View source) {
    this.target = target;

    View view;
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'homeBanner'", SimpleImageBanner.class);
    target.tvSolnerioNews = Utils.findRequiredViewAsType(source, R.id.tvSolnerioNews, "field 'tvSolnerioNews'", TextView.class);
    target.gridActEntrance = Utils.findRequiredViewAsType(source, R.id.gridActEntrance, "field 'gridActEntrance'", GridView.class);
    target.tabClassify = Utils.findRequiredViewAsType(source, R.id.tabClassify, "field 'tabClassify'", TabLayout.class);
    // The lookup names the click method it serves, so a required view missing from the layout
    // fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.imgScan, "method 'click'");
    view7f09018a = view;
    // Both listeners pass the clicked view on to the same click method, so the fragment tells the
    // two sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'click'");
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeHeaderFragment target = this.target;
    // The target is cleared on the first call, so a second unbind reaches this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBanner = null;
    target.tvSolnerioNews = null;
    target.gridActEntrance = null;
    target.tabClassify = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer hold it after unbinding.
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
  }
}
