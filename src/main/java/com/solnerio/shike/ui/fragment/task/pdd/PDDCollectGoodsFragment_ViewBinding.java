/*
 * Binds a PDDCollectGoodsFragment to its layout. The constructor stores seven views in the
 * fragment's fields and attaches a click forwarder to onViewClicked on four of them: the two
 * teaching links and the two image slots. unbind nulls all seven fields and detaches the four
 * listeners, and a second call throws because target is already null.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDCollectGoodsFragment_ViewBinding implements Unbinder {
  private PDDCollectGoodsFragment target;

  /**
   * The four click views are held here only so unbind can remove their listeners.
   */
  private View tvTeach1ClickView;

  private View goodsClickView;

  private View tvTeach2ClickView;

  private View storeClickView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here, before the
   * fragment's initViews runs its own code.
   */
  public PDDCollectGoodsFragment_ViewBinding(final PDDCollectGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_teach1 is both a field and a click source, so it is fetched once, cast into the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_teach1, "field 'tvTeach1' and method 'onViewClicked'");
    target.tvTeach1 = Utils.castView(view, R.id.tv_teach1, "field 'tvTeach1'", TextView.class);
    tvTeach1ClickView = view;
    // Repeat clicks that arrive in quick succession are dropped, so a fast double tap on a slot
    // opens the photo picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imCollectGoodsTeach = Utils.findRequiredViewAsType(source, R.id.im_collect_goods_teach, "field 'imCollectGoodsTeach'", ImageView.class);
    // The goods image doubles as the button that opens the picker for the first slot.
    view = Utils.findRequiredView(source, R.id.im_collect_goods, "field 'imCollectGoods' and method 'onViewClicked'");
    target.imCollectGoods = Utils.castView(view, R.id.im_collect_goods, "field 'imCollectGoods'", ImageView.class);
    goodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teach2, "field 'tvTeach2' and method 'onViewClicked'");
    target.tvTeach2 = Utils.castView(view, R.id.tv_teach2, "field 'tvTeach2'", TextView.class);
    tvTeach2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The example panel is only a field and gets no listener; tv_teach2 toggles it.
    target.llCollectStoreTeach = Utils.findRequiredViewAsType(source, R.id.ll_collect_store_teach, "field 'llCollectStoreTeach'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_collect_store, "field 'imCollectStore' and method 'onViewClicked'");
    target.imCollectStore = Utils.castView(view, R.id.im_collect_store, "field 'imCollectStore'", ImageView.class);
    storeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PDDCollectGoodsFragment target = this.target;
    // Guards against unbinding twice; the local copy keeps the fields reachable while target
    // itself is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTeach1 = null;
    target.imCollectGoodsTeach = null;
    target.imCollectGoods = null;
    target.tvTeach2 = null;
    target.llCollectStoreTeach = null;
    target.imCollectStore = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped.
    tvTeach1ClickView.setOnClickListener(null);
    tvTeach1ClickView = null;
    goodsClickView.setOnClickListener(null);
    goodsClickView = null;
    tvTeach2ClickView.setOnClickListener(null);
    tvTeach2ClickView = null;
    storeClickView.setOnClickListener(null);
    storeClickView = null;
  }
}
