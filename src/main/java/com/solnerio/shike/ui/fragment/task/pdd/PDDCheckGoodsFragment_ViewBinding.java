/*
 * Binds a PDDCheckGoodsFragment to its inflated layout. The constructor looks up six views by id,
 * stores them in the fragment's fields, and attaches click listeners to tv_title_2 and tv_submit
 * that both forward to the fragment's onViewClicked. unbind reverses this: it nulls those fields
 * and detaches both listeners. It may run only once per binding, and after it the fragment holds
 * no reference to the layout.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDCheckGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected and rejected.
   */
  private PDDCheckGoodsFragment target;

  /**
   * Kept only so unbind can later remove the listener from this view.
   */
  private View tvTitle2ClickView;

  private View tvSubmitClickView;

  public PDDCheckGoodsFragment_ViewBinding(final PDDCheckGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    // The same view becomes a field and a click source, so it is fetched untyped first and then
    // cast; a missing id or wrong type fails with a message that names the field.
    view = Utils.findRequiredView(source, R.id.tv_title_2, "field 'tvTitle2' and method 'onViewClicked'");
    target.tvTitle2 = Utils.castView(view, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    tvTitle2ClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edTiteName = Utils.findRequiredViewAsType(source, R.id.ed_tite_name, "field 'edTiteName'", EditText.class);
    target.im_teach = Utils.findRequiredViewAsType(source, R.id.im_teach, "field 'im_teach'", ImageView.class);
    target.im_image = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
    // tv_submit has no field on the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PDDCheckGoodsFragment target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind throw
    // instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.edTiteName = null;
    target.im_teach = null;
    target.im_image = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the
    // detached views no longer keep it alive.
    tvTitle2ClickView.setOnClickListener(null);
    tvTitle2ClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
