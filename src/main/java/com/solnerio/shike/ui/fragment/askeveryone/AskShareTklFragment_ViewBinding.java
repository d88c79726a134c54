/*
 * Connects AskShareTklFragment to its layout. The constructor looks up the two text views and
 * wires the paste and example buttons to onViewClicked. unbind reverses all of this so that the
 * fragment no longer holds the views. Each lookup throws if its id is missing from the layout.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AskShareTklFragment_ViewBinding implements Unbinder {
  private AskShareTklFragment target;

  private View tvPastView;
  private View tvExampleView;

  public AskShareTklFragment_ViewBinding(final AskShareTklFragment target, View source) {
    this.target = target;

    View view;
    // Here tvTitleName comes from R.id.tv_title, while the other step fragments bind theirs from
    // tv_title_name.
    target.edTaokoulin = Utils.findRequiredViewAsType(source, R.id.ed_taokoulin, "field 'edTaokoulin'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_past, "method 'onViewClicked'");
    tvPastView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // re-enabled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_example, "method 'onViewClicked'");
    tvExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskShareTklFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTaokoulin = null;
    target.tvTitleName = null;

    // Listeners are cleared along with the references, so the views stop calling into the
    // fragment.
    tvPastView.setOnClickListener(null);
    tvPastView = null;
    tvExampleView.setOnClickListener(null);
    tvExampleView = null;
  }
}
