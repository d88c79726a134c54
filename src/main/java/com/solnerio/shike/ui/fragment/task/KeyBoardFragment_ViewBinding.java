/*
 * Connects a KeyBoardFragment to its inflated layout. The constructor finds the upload image,
 * title, teach-look label and example image by id, stores them in the fragment's fields, and
 * routes clicks on the upload image and the teach-look label to onViewClicked. unbind reverses
 * this by nulling those fields and removing both listeners, and it can run only once.
 */
package com.solnerio.shike.ui.fragment.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class KeyBoardFragment_ViewBinding implements Unbinder {
  private KeyBoardFragment target;

  private View imUploadView;
  private View teachLookView;

  public KeyBoardFragment_ViewBinding(final KeyBoardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.im_upload, "field 'imUpload' and method 'onViewClicked'");
    target.imUpload = Utils.castView(view, R.id.im_upload, "field 'imUpload'", ImageView.class);
    imUploadView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_teach_look, "field 'teach_look' and method 'onViewClicked'");
    target.teach_look = Utils.castView(view, R.id.tv_teach_look, "field 'teach_look'", TextView.class);
    teachLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.im_teach = Utils.findRequiredViewAsType(source, R.id.im_teach, "field 'im_teach'", ImageView.class);
  }

  @Override
  public void unbind() {
    KeyBoardFragment target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imUpload = null;
    target.tv_title = null;
    target.teach_look = null;
    target.im_teach = null;

    // Removing the listeners means the views no longer hold references to the fragment.
    imUploadView.setOnClickListener(null);
    imUploadView = null;
    teachLookView.setOnClickListener(null);
    teachLookView = null;
  }
}
