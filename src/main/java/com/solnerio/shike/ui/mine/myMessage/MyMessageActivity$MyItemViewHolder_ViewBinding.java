/*
 * Fills the four views of one message entry in MyMessageActivity from a given entry view and
 * clears them again. The constructor runs when MyItemViewHolder calls ButterKnife.bind, and unbind
 * undoes it exactly once.
 */
package com.solnerio.shike.ui.mine.myMessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyMessageActivity$MyItemViewHolder_ViewBinding implements Unbinder {
  private MyMessageActivity.MyItemViewHolder target;

  @UiThread
  public MyMessageActivity$MyItemViewHolder_ViewBinding(MyMessageActivity.MyItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only inside source, so each of the six entry views yields its own four
    // children even though every entry reuses the same ids; a missing id or a view of the wrong
    // type throws.
    target.imgMessageType = Utils.findRequiredViewAsType(source, R.id.imgMessageType, "field 'imgMessageType'", ImageView.class);
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tvMessageType, "field 'tvMessageType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity.MyItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMessageType = null;
    target.tvMessageType = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
