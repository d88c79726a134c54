/*
 * Binds UploadVideoFragment's three views by id and routes taps on the upload image to its onClick
 * method; unbind reverses this. Each lookup is required, so a layout missing any of the ids makes
 * the constructor throw.
 */
package com.solnerio.shike.ui.fragment.task.evalwaitsubmit;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class UploadVideoFragment_ViewBinding implements Unbinder {
  private UploadVideoFragment target;

  private View imgUploadVideoView;

  public UploadVideoFragment_ViewBinding(final UploadVideoFragment target, View source) {
    this.target = target;

    View view;
    target.tvVideoText = Utils.findRequiredViewAsType(source, R.id.tv_viode_text, "field 'tvVideoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgUploadVideo, "field 'imgUploadVideo' and method 'onClick'");
    target.imgUploadVideo = Utils.castView(view, R.id.imgUploadVideo, "field 'imgUploadVideo'", ImageView.class);
    imgUploadVideoView = view;
    // DebouncingOnClickListener ignores a tap that arrives right after another, so a fast double
    // tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.upProgressBar = Utils.findRequiredViewAsType(source, R.id.upProgressBar, "field 'upProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UploadVideoFragment target = this.target;
    // A second unbind throws; the target reference is cleared first, then the view fields and the
    // click listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoText = null;
    target.imgUploadVideo = null;
    target.upProgressBar = null;

    imgUploadVideoView.setOnClickListener(null);
    imgUploadVideoView = null;
  }
}
