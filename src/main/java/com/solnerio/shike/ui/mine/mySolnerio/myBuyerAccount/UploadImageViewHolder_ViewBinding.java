/*
 * Generated ButterKnife binding that assigns UploadImageViewHolder's title and image fields from a
 * given view and nulls them on unbind.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class UploadImageViewHolder_ViewBinding implements Unbinder {
  private UploadImageViewHolder target;

  public UploadImageViewHolder_ViewBinding(UploadImageViewHolder target, View source) {
    this.target = target;

    // Both ids must exist under the given view, or the lookup throws, naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgUpload = Utils.findRequiredViewAsType(source, R.id.imgUpload, "field 'imgUpload'", ImageView.class);
  }

  @Override
  public void unbind() {
    UploadImageViewHolder target = this.target;
    // The second unbind call on the same binding throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgUpload = null;
  }
}
