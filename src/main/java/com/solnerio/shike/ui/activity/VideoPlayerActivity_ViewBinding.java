/*
 * Binds VideoPlayerActivity to its layout: it stores the player view in jcPlayer and routes clicks
 * on the back and download views to onViewClicked. The clicked views are kept in fields so that
 * unbind can detach their listeners.
 */
package com.solnerio.shike.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.JZPlayer.MyJzvdStd;
import com.solnerio.shike.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;
  private View viewImgGoBack;
  private View viewImgDownLoad;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.jcPlayer = Utils.findRequiredViewAsType(source, R.id.jcPlayer, "field 'jcPlayer'", MyJzvdStd.class);
    view = Utils.findRequiredView(source, R.id.imgGoBack, "method 'onViewClicked'");
    viewImgGoBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap doesn't start two
    // downloads or two back actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDownLoad, "method 'onViewClicked'");
    viewImgDownLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws. The listeners are removed so the views
    // no longer call into the activity.
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jcPlayer = null;

    viewImgGoBack.setOnClickListener(null);
    viewImgGoBack = null;
    viewImgDownLoad.setOnClickListener(null);
    viewImgDownLoad = null;
  }
}
