/*
 * Fills the time, type and content TextViews of one list row from its inflated item view and
 * clears them on unbind. The constructor runs from MessageListItemViewHolder through
 * ButterKnife.bind, once for each row the RecyclerView creates.
 */
package com.solnerio.shike.ui.mine.myMessage.myMessageList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyMessageListAdapter$MessageListItemViewHolder_ViewBinding implements Unbinder {
  private MyMessageListAdapter.MessageListItemViewHolder target;

  @UiThread
  public MyMessageListAdapter$MessageListItemViewHolder_ViewBinding(
      MyMessageListAdapter.MessageListItemViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only inside the row view, so every recycled row keeps its own three
    // TextViews; a missing id or a view that is not a TextView throws.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tvMessageType, "field 'tvMessageType'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tvMessageContent, "field 'tvMessageContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageListAdapter.MessageListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first lets a second unbind fail fast.
    this.target = null;

    target.tvTime = null;
    target.tvMessageType = null;
    target.tvMessageContent = null;
  }
}
