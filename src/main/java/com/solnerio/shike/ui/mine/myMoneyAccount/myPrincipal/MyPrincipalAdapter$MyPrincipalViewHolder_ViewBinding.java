/*
 * Finds each view of a principal list row inside the inflated row view, stores it on the holder's
 * fields, and clears those fields again on unbind. The constructor looks up every view by its
 * resource id through Utils.findRequiredViewAsType. That call fails with the quoted field text
 * when an id is missing from the layout or the view has another type, so the row layout must hold
 * every listed id with a matching view type. One binding is unbound at most once: the first unbind
 * drops the holder and nulls its fields, and a second unbind throws.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyPrincipalAdapter$MyPrincipalViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are written; it is set to null on unbind, and that null is how a
   * repeated unbind is detected.
   */
  private MyPrincipalAdapter.MyPrincipalViewHolder target;

  public MyPrincipalAdapter$MyPrincipalViewHolder_ViewBinding(
      MyPrincipalAdapter.MyPrincipalViewHolder target, View source) {
    // The holder is stored first so that unbind can reach it later; the fields below are assigned
    // in one pass, and if any lookup fails the constructor throws before the holder is usable.
    this.target = target;

    // The quoted text, such as "field 'imgShop'", only names the field in the error raised when
    // the lookup fails.
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.imgShop, "field 'imgShop'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tvOrderSn, "field 'tvOrderSn'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.imgGoods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tvBuyNum, "field 'tvBuyNum'", TextView.class);
    target.tvTradeStatus = Utils.findRequiredViewAsType(source, R.id.tvTradeStatus, "field 'tvTradeStatus'", TextView.class);
    target.tvTitlePrincipal = Utils.findRequiredViewAsType(source, R.id.tvTitlePrincipal, "field 'tvTitlePrincipal'", TextView.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tvPrincipal, "field 'tvPrincipal'", TextView.class);
    target.tvTitlePrincipal2 = Utils.findRequiredViewAsType(source, R.id.tvTitlePrincipal2, "field 'tvTitlePrincipal2'", TextView.class);
    target.tvPrincipal2 = Utils.findRequiredViewAsType(source, R.id.tvPrincipal2, "field 'tvPrincipal2'", TextView.class);
    target.tvWithdrawAble = Utils.findRequiredViewAsType(source, R.id.tvWithdrawAble, "field 'tvWithdrawAble'", TextView.class);
    target.tvTitleWithdrawAble = Utils.findRequiredViewAsType(source, R.id.tvTitleWithdrawAble, "field 'tvTitleWithdrawAble'", TextView.class);
    target.tvTitleFreight = Utils.findRequiredViewAsType(source, R.id.tvTitleFreight, "field 'tvTitleFreight'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tvServiceCharge, "field 'tvServiceCharge'", TextView.class);
    // This lookup and the next expect a RelativeLayout and a LinearLayout; changing either view's
    // class in the layout would make the lookup throw.
    target.rlCharges = Utils.findRequiredViewAsType(source, R.id.rlCharges, "field 'rlCharges'", RelativeLayout.class);
    target.llOpenChargesDetail = Utils.findRequiredViewAsType(source, R.id.llOpenChargesDetail, "field 'llOpenChargesDetail'", LinearLayout.class);
    target.imgOpenDetail = Utils.findRequiredViewAsType(source, R.id.imgOpenDetail, "field 'imgOpenDetail'", ImageView.class);
    target.tvOpenDetail = Utils.findRequiredViewAsType(source, R.id.tvOpenDetail, "field 'tvOpenDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local first so its fields can still be cleared after this.target
    // is set to null.
    MyPrincipalAdapter.MyPrincipalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no reference to the row's views after unbind.
    target.imgShop = null;
    target.tvShopName = null;
    target.tvOrderSn = null;
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvBuyNum = null;
    target.tvTradeStatus = null;
    target.tvTitlePrincipal = null;
    target.tvPrincipal = null;
    target.tvTitlePrincipal2 = null;
    target.tvPrincipal2 = null;
    target.tvWithdrawAble = null;
    target.tvTitleWithdrawAble = null;
    target.tvTitleFreight = null;
    target.tvFreight = null;
    target.tvServiceCharge = null;
    target.rlCharges = null;
    target.llOpenChargesDetail = null;
    target.imgOpenDetail = null;
    target.tvOpenDetail = null;
  }
}
