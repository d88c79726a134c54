/*
 * Connects PersonalInfoActivity200409 to its layout by storing the avatar image and four row
 * layouts in the activity's fields. Five views, the four rows and the clHead container, get a
 * debounced listener that calls the activity's onClick with the tapped view. The activity tells
 * the taps apart by view id. unbind clears the fields first, then detaches each listener through
 * the views kept here, and throws if called again.
 */
package com.solnerio.shike.ui.mine.mySolnerio.personalInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity200409_ViewBinding implements Unbinder {
  private PersonalInfoActivity200409 target;

  private View rlNickNameView;

  private View rlSexView;

  private View rlBirthdayView;

  private View rlQQView;

  private View clHeadView;

  @UiThread
  public PersonalInfoActivity200409_ViewBinding(PersonalInfoActivity200409 target) {
    // Uses the decor view as the lookup root; every id below is required, so a missing one fails
    // during binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity200409_ViewBinding(final PersonalInfoActivity200409 target,
      View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rlNickName, "field 'rlNickName' and method 'onClick'");
    target.rlNickName = Utils.castView(view, R.id.rlNickName, "field 'rlNickName'", RelativeLayout.class);
    rlNickNameView = view;
    // DebouncingOnClickListener drops taps that follow another too closely, so a double tap does
    // not open two pickers or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSex, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.rlSex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBirthday, "field 'rlBirthday' and method 'onClick'");
    target.rlBirthday = Utils.castView(view, R.id.rlBirthday, "field 'rlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlQQ, "field 'rlQQ' and method 'onClick'");
    target.rlQQ = Utils.castView(view, R.id.rlQQ, "field 'rlQQ'", RelativeLayout.class);
    rlQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // clHead is only a click target with no field assigned, so this private reference is the only
    // way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.clHead, "method 'onClick'");
    clHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity200409 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.rlNickName = null;
    target.rlSex = null;
    target.rlBirthday = null;
    target.rlQQ = null;

    // Listeners are detached through these saved views because the target's fields were already
    // nulled and clHead never had a field.
    rlNickNameView.setOnClickListener(null);
    rlNickNameView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlQQView.setOnClickListener(null);
    rlQQView = null;
    clHeadView.setOnClickListener(null);
    clHeadView = null;
  }
}
