/*
 * Binds the seller show entry screen's views into SellerShowEntryActivity fields and routes clicks
 * from most of them to the activity's single onViewClicked(View) handler. The two-argument
 * constructor looks up each view by id under source, casts it to the field's type and stores it on
 * the target. For clickable views it also keeps the view in a private field and attaches a
 * debouncing listener. unbind reverses this: it clears the target's fields, then detaches the
 * listeners from the kept views and drops them. Binding must run on the UI thread after the layout
 * exists, and unbind may run only once.
 */
package com.solnerio.shike.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.SubRecclerView;

/**
 * Holds the target activity and every view that got a click listener, so the bindings made in the
 * constructor can be torn down in unbind.
 */
public class SellerShowEntryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here means the bindings are already
   * gone, and a second unbind fails.
   */
  private SellerShowEntryActivity target;

  /**
   * This and each following View field keep one clickable view so unbind can detach its listener;
   * each is written once in the constructor and nulled in unbind.
   */
  private View view2131231057;

  private View view2131231046;

  private View view2131231047;

  private View view2131231063;

  private View view2131231053;

  private View view2131231048;

  private View view2131231051;

  private View view2131231059;

  private View view2131231056;

  private View view2131231055;

  private View view2131231045;

  private View view2131231049;

  private View view2131231052;

  private View view2131231061;

  private View view2131232034;

  private View view2131232033;

  private View view2131231058;

  private View view2131231050;

  /**
   * Binds against the activity's window decor view, so ids are searched across the whole window;
   * the content view must already be set or the required lookups fail.
   */
  @UiThread
  public SellerShowEntryActivity_ViewBinding(SellerShowEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field in one pass, top to bottom. Utils.findRequiredView throws
   * IllegalStateException when an id is missing from source, and castView throws when the view is
   * not of the field's type. A layout change that drops or retypes any of these views therefore
   * fails here, not later with a null or a bad cast.
   */
  @UiThread
  public SellerShowEntryActivity_ViewBinding(final SellerShowEntryActivity target, View source) {
    // Stored before any lookup so unbind can reach it; if a lookup throws, this object never
    // reaches the caller.
    this.target = target;

    // Scratch variable reused for each clickable view through lookup, cast, storage and listener
    // setup.
    View view;
    // The quoted description is used only to build the error message when the lookup or cast
    // fails.
    view = Utils.findRequiredView(source, R.id.entry_person_style, "field 'entryPersonStyle' and method 'onViewClicked'");
    target.entryPersonStyle = Utils.castView(view, R.id.entry_person_style, "field 'entryPersonStyle'", TextView.class);
    view2131231057 = view;
    // DebouncingOnClickListener drops clicks from any debounced view until a re-enable it posts to
    // the main thread has run, so a fast double tap, or taps on two of these views in the same
    // frame, reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onViewClicked, so p0, the clicked view, is what
        // the handler has to tell the sources apart by.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_birthday, "field 'entryBirthday' and method 'onViewClicked'");
    target.entryBirthday = Utils.castView(view, R.id.entry_birthday, "field 'entryBirthday'", TextView.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // entryHeight is bound as an EditText without a listener, so it takes typed input and has no
    // kept field to clean up in unbind.
    target.entryHeight = Utils.findRequiredViewAsType(source, R.id.entry_height, "field 'entryHeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.entry_body, "field 'entryBody' and method 'onViewClicked'");
    target.entryBody = Utils.castView(view, R.id.entry_body, "field 'entryBody'", TextView.class);
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_weight, "field 'entryWeight' and method 'onViewClicked'");
    target.entryWeight = Utils.castView(view, R.id.entry_weight, "field 'entryWeight'", TextView.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_foot_size, "field 'entryFootSize' and method 'onViewClicked'");
    target.entryFootSize = Utils.castView(view, R.id.entry_foot_size, "field 'entryFootSize'", TextView.class);
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_bwh_size, "field 'entryBwhSize' and method 'onViewClicked'");
    target.entryBwhSize = Utils.castView(view, R.id.entry_bwh_size, "field 'entryBwhSize'", TextView.class);
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_clothes_size, "field 'entryClothesSize' and method 'onViewClicked'");
    target.entryClothesSize = Utils.castView(view, R.id.entry_clothes_size, "field 'entryClothesSize'", TextView.class);
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_profession, "field 'entryProfession' and method 'onViewClicked'");
    target.entryProfession = Utils.castView(view, R.id.entry_profession, "field 'entryProfession'", TextView.class);
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_pay, "field 'entryPay' and method 'onViewClicked'");
    target.entryPay = Utils.castView(view, R.id.entry_pay, "field 'entryPay'", TextView.class);
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_marry, "field 'entryMarry' and method 'onViewClicked'");
    target.entryMarry = Utils.castView(view, R.id.entry_marry, "field 'entryMarry'", TextView.class);
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_bearing, "field 'entryBearing' and method 'onViewClicked'");
    target.entryBearing = Utils.castView(view, R.id.entry_bearing, "field 'entryBearing'", TextView.class);
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_car, "field 'entryCar' and method 'onViewClicked'");
    target.entryCar = Utils.castView(view, R.id.entry_car, "field 'entryCar'", TextView.class);
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // entryCoverPic is the only clickable view cast to ImageView; every other clickable view is
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.entry_cover_pic, "field 'entryCoverPic' and method 'onViewClicked'");
    target.entryCoverPic = Utils.castView(view, R.id.entry_cover_pic, "field 'entryCoverPic'", ImageView.class);
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_submit, "field 'entrySubmit' and method 'onViewClicked'");
    target.entrySubmit = Utils.castView(view, R.id.entry_submit, "field 'entrySubmit'", TextView.class);
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views without listeners are bound with findRequiredViewAsType, which does the
    // lookup and the cast in one call and fails under the same rules.
    target.tvEntryBirthday = Utils.findRequiredViewAsType(source, R.id.tv_entry_birthday, "field 'tvEntryBirthday'", TextView.class);
    target.tvEntryBody = Utils.findRequiredViewAsType(source, R.id.tv_entry_body, "field 'tvEntryBody'", TextView.class);
    target.llEntryBody = Utils.findRequiredViewAsType(source, R.id.ll_entry_body, "field 'llEntryBody'", LinearLayout.class);
    target.llEntryBwhSize = Utils.findRequiredViewAsType(source, R.id.ll_entry_bwh_size, "field 'llEntryBwhSize'", LinearLayout.class);
    target.llWorkNo = Utils.findRequiredViewAsType(source, R.id.ll_work_no, "field 'llWorkNo'", LinearLayout.class);
    target.llEntryBearing = Utils.findRequiredViewAsType(source, R.id.ll_entry_bearing, "field 'llEntryBearing'", LinearLayout.class);
    target.tvEntryTitle = Utils.findRequiredViewAsType(source, R.id.tv_entry_title, "field 'tvEntryTitle'", TextView.class);
    target.llEntryTitle = Utils.findRequiredViewAsType(source, R.id.ll_entry_title, "field 'llEntryTitle'", LinearLayout.class);
    // viewLine, enterLine, briefLine and viewChildLine are kept as plain View, so no cast is made
    // and any view type with these ids is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // sellerEnter and sellerBrief route to the same onViewClicked as the entry fields.
    view = Utils.findRequiredView(source, R.id.seller_enter, "field 'sellerEnter' and method 'onViewClicked'");
    target.sellerEnter = Utils.castView(view, R.id.seller_enter, "field 'sellerEnter'", TextView.class);
    view2131232034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_brief, "field 'sellerBrief' and method 'onViewClicked'");
    target.sellerBrief = Utils.castView(view, R.id.seller_brief, "field 'sellerBrief'", TextView.class);
    view2131232033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enterLine = Utils.findRequiredView(source, R.id.enter_line, "field 'enterLine'");
    target.briefLine = Utils.findRequiredView(source, R.id.brief_line, "field 'briefLine'");
    target.llEntryTab = Utils.findRequiredViewAsType(source, R.id.ll_entry_tab, "field 'llEntryTab'", LinearLayout.class);
    target.llEntryBriday = Utils.findRequiredViewAsType(source, R.id.ll_entry_briday, "field 'llEntryBriday'", LinearLayout.class);
    // The pregnant and child rows each pair a clickable TextView with a LinearLayout bound right
    // after it.
    view = Utils.findRequiredView(source, R.id.entry_pregnant, "field 'entryPregnant' and method 'onViewClicked'");
    target.entryPregnant = Utils.castView(view, R.id.entry_pregnant, "field 'entryPregnant'", TextView.class);
    view2131231058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEntryPregnant = Utils.findRequiredViewAsType(source, R.id.ll_entry_pregnant, "field 'llEntryPregnant'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.entry_child, "field 'entryChild' and method 'onViewClicked'");
    target.entryChild = Utils.castView(view, R.id.entry_child, "field 'entryChild'", TextView.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEntryChild = Utils.findRequiredViewAsType(source, R.id.ll_entry_child, "field 'llEntryChild'", LinearLayout.class);
    target.llEntryInfo = Utils.findRequiredViewAsType(source, R.id.ll_entry_info, "field 'llEntryInfo'", LinearLayout.class);
    target.viewChildLine = Utils.findRequiredView(source, R.id.view_child_line, "field 'viewChildLine'");
    // tv_nopassed is assigned directly by that name on the activity, so renaming the field on only
    // one side breaks compilation.
    target.tv_nopassed = Utils.findRequiredViewAsType(source, R.id.tv_nopassed, "field 'tv_nopassed'", TextView.class);
    // The view with this id must be a SubRecclerView in the layout, or castView throws.
    target.sellerSelectphoto = Utils.findRequiredViewAsType(source, R.id.seller_selectphoto, "field 'sellerSelectphoto'", SubRecclerView.class);
  }

  /**
   * Undoes the constructor and may run only once per binding object. Clearing the fields and
   * listeners lets the views and the activity be collected independently of this object.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before clearing, so a second call sees
    // null and throws instead of clearing again.
    SellerShowEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field on the activity is set to null, including the non-clickable ones, so the
    // activity holds no view references afterwards; code that reads these fields later gets null.
    target.entryPersonStyle = null;
    target.entryBirthday = null;
    target.entryHeight = null;
    target.entryBody = null;
    target.entryWeight = null;
    target.entryFootSize = null;
    target.entryBwhSize = null;
    target.entryClothesSize = null;
    target.entryProfession = null;
    target.entryPay = null;
    target.entryMarry = null;
    target.entryBearing = null;
    target.entryCar = null;
    target.entryCoverPic = null;
    target.entrySubmit = null;
    target.tvEntryBirthday = null;
    target.tvEntryBody = null;
    target.llEntryBody = null;
    target.llEntryBwhSize = null;
    target.llWorkNo = null;
    target.llEntryBearing = null;
    target.tvEntryTitle = null;
    target.llEntryTitle = null;
    target.viewLine = null;
    target.sellerEnter = null;
    target.sellerBrief = null;
    target.enterLine = null;
    target.briefLine = null;
    target.llEntryTab = null;
    target.llEntryBriday = null;
    target.entryPregnant = null;
    target.llEntryPregnant = null;
    target.entryChild = null;
    target.llEntryChild = null;
    target.llEntryInfo = null;
    target.viewChildLine = null;
    target.tv_nopassed = null;
    target.sellerSelectphoto = null;

    // Listeners are removed from each kept view before the reference is dropped; each anonymous
    // listener captured target, so a view that outlives the activity would otherwise keep it
    // reachable.
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131232034.setOnClickListener(null);
    view2131232034 = null;
    view2131232033.setOnClickListener(null);
    view2131232033 = null;
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
    // The last kept view is cleared the same way. The order of these pairs does not matter, but
    // each view must be detached before its field is nulled, since the field is the only handle
    // left to it.
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
  }
}
