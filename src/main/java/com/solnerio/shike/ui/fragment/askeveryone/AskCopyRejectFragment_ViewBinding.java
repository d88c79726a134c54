/*
 * Assigns the reject-reason and note TextViews, found by id in the given root view, to the
 * fragment's fields and nulls them on unbind. Each lookup throws if its view is absent or has
 * another type.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AskCopyRejectFragment_ViewBinding implements Unbinder {
  private AskCopyRejectFragment target;

  public AskCopyRejectFragment_ViewBinding(AskCopyRejectFragment target, View source) {
    this.target = target;

    target.tvRejectResion = Utils.findRequiredViewAsType(source, R.id.tv_reject_resion, "field 'tvRejectResion'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
  }

  @Override
  public void unbind() {
    AskCopyRejectFragment target = this.target;
    // unbind works only once: the first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRejectResion = null;
    target.tv_beizhu = null;
  }
}
