/*
 * Binds each list entry to a row. It loads the platform and goods images with Glide, fills in the
 * shop, goods, price×quantity, principal, order number, status and notice text, and sets up at
 * most two action buttons from the entry's order_btn list. Each button click goes through
 * operation: it either passes the order number to the listener given at construction, does
 * nothing, or opens the button's URL through UiHelp2. Tapping the row itself opens the entry's
 * redirect URL. getDrawable builds every button background from the colours the entry supplies.
 */
package com.solnerio.shike.ui.progress.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.progress.EvaluateListBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Row adapter over DataListBean entries; CommonAdapter inflates layoutId and calls convert once
 * per bound position.
 */
public class ProgressEvalAdapter extends CommonAdapter<EvaluateListBean.DataBean.DataListBean> {

  /**
   * Receives the order number when a button named "service" is tapped; it is set only in the
   * constructor.
   */
  private AfterServiceClickListener mClickListener;

  /**
   * datas is handed straight to CommonAdapter, which binds rows from it; clickListener is kept for
   * operation.
   */
  public ProgressEvalAdapter(Context context, int layoutId,
      List<EvaluateListBean.DataBean.DataListBean> datas, AfterServiceClickListener clickListener) {
    super(context, layoutId, datas);
    this.mClickListener = clickListener;
  }

  /**
   * Rows are recycled, so each branch below sets visibility both ways (VISIBLE or GONE) so that a
   * reused row does not keep the previous entry's state.
   */
  @Override protected void convert(ViewHolder holder,
      final EvaluateListBean.DataBean.DataListBean progressListBean, int position) {

    // The same default_good drawable is used as placeholder and error image, so a missing or
    // failed platform image still shows a picture.
    Glide.with(mContext)
        .load(progressListBean.getPlat_img())
        .placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
        .error(mContext.getResources().getDrawable(R.drawable.default_good))
        .dontAnimate()
        .into((ImageView) holder.getView(R.id.imgPlat));
    ((TextView) holder.getView(R.id.tvShopName)).setText(progressListBean.getShop_name());
    // Goods image loaded the same way as the platform image, with the same fallback.
    Glide.with(mContext)
        .load(progressListBean.getGoods_img())
        .placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
        .error(mContext.getResources().getDrawable(R.drawable.default_good))
        .dontAnimate()
        .into((ImageView) holder.getView(R.id.imgGoods));
    ((TextView) holder.getView(R.id.tvGoodsName)).setText(progressListBean.getGoods_name());
    ((TextView) holder.getView(R.id.tvPrice)).setText(
        progressListBean.getPrice() + "x" + progressListBean.getBuy_num());
    // An is_show_money of 0 hides both the principal label and its value; any other value shows
    // both and fills in order_money.
    if (progressListBean.getIs_show_money() == 0) {
      ((TextView) holder.getView(R.id.tvPrincipal)).setVisibility(View.GONE);
      ((TextView) holder.getView(R.id.tvTitlePrincipal)).setVisibility(View.GONE);
    } else {
      ((TextView) holder.getView(R.id.tvPrincipal)).setVisibility(View.VISIBLE);
      ((TextView) holder.getView(R.id.tvTitlePrincipal)).setVisibility(View.VISIBLE);
      ((TextView) holder.getView(R.id.tvPrincipal)).setText(progressListBean.getOrder_money());
    }
    ((TextView) holder.getView(R.id.tvOrderSn)).setText(progressListBean.getOrder_sn());
    // The status line is shown only when order_status is non-empty; this chain reads
    // order_description_operation and order_description without null checks.
    if (!StringUtils.isEmpty(progressListBean.getOrder_description_operation()
        .getOrder_description()
        .getOrder_status())) {
      ((TextView) holder.getView(R.id.tvState)).setVisibility(View.VISIBLE);
      ((TextView) holder.getView(R.id.tvState)).setText(progressListBean.getOrder_description_operation()
          .getOrder_description()
          .getOrder_status());
    } else {
      ((TextView) holder.getView(R.id.tvState)).setVisibility(View.GONE);
    }
    // The notice line follows the same rule using order_status_txt.
    if (!StringUtils.isEmpty(progressListBean.getOrder_description_operation()
        .getOrder_description()
        .getOrder_status_txt())) {
      ((TextView) holder.getView(R.id.tvNotice)).setVisibility(View.VISIBLE);
      ((TextView) holder.getView(R.id.tvNotice)).setText(progressListBean.getOrder_description_operation()
          .getOrder_description()
          .getOrder_status_txt());
    } else {
      ((TextView) holder.getView(R.id.tvNotice)).setVisibility(View.GONE);
    }
    // With two or more buttons, the first goes to saleAfter and the second to tvApply, and entries
    // past index 1 are not shown. Colours arrive as hex digits without '#', so "FF6600" becomes
    // "#FF6600" before Color.parseColor, which throws IllegalArgumentException on text it cannot
    // parse.
    if (progressListBean.getOrder_description_operation().getOrder_btn().size() > 1) {
      ((TextView) holder.getView(R.id.saleAfter)).setVisibility(View.VISIBLE);
      ((TextView) holder.getView(R.id.tvApply)).setVisibility(View.VISIBLE);
      ((TextView) holder.getView(R.id.saleAfter)).setText(
          progressListBean.getOrder_description_operation().getOrder_btn().get(0).getTxt());
      ((TextView) holder.getView(R.id.saleAfter)).setTextColor(Color.parseColor(
          "#"
              + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getFont_color()));
      ((TextView) holder.getView(R.id.saleAfter)).setBackground(
          getDrawable(Color.parseColor(
              "#"
                  + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getColor()),
              Color.parseColor(
                  "#"
                      + progressListBean.getOrder_description_operation()
                      .getOrder_btn()
                      .get(0)
                      .getBorder_color())));
      ((TextView) holder.getView(R.id.tvApply)).setText(
          progressListBean.getOrder_description_operation().getOrder_btn().get(1).getTxt());
      ((TextView) holder.getView(R.id.tvApply)).setTextColor(Color.parseColor(
          "#"
              + progressListBean.getOrder_description_operation().getOrder_btn().get(1).getFont_color()));
      ((TextView) holder.getView(R.id.tvApply)).setBackground(
          getDrawable(Color.parseColor(
              "#"
                  + progressListBean.getOrder_description_operation().getOrder_btn().get(1).getColor()),
              Color.parseColor(
                  "#"
                      + progressListBean.getOrder_description_operation()
                      .getOrder_btn()
                      .get(1)
                      .getBorder_color())));
      ((TextView) holder.getView(R.id.saleAfter)).setOnClickListener(new View.OnClickListener() {
        // Reads the entry captured when the row was bound, so the click acts on that entry's first
        // button and order number.
        @Override public void onClick(View view) {
          operation(progressListBean.getOrder_description_operation().getOrder_btn().get(0).getName(),
              progressListBean.getOrder_description_operation().getOrder_btn().get(0).getUrl(),
              progressListBean.getOrder_sn());
        }
      });
      ((TextView) holder.getView(R.id.tvApply)).setOnClickListener(new View.OnClickListener() {
        // Same as the first button, but uses the entry at index 1.
        @Override public void onClick(View view) {
          operation(progressListBean.getOrder_description_operation().getOrder_btn().get(1).getName(),
              progressListBean.getOrder_description_operation().getOrder_btn().get(1).getUrl(),
              progressListBean.getOrder_sn());
        }
      });
    } else if (progressListBean.getOrder_description_operation().getOrder_btn().size() == 1) {
      ((TextView) holder.getView(R.id.saleAfter)).setVisibility(View.GONE);
      ((TextView) holder.getView(R.id.tvApply)).setVisibility(View.VISIBLE);
      ((TextView) holder.getView(R.id.tvApply)).setText(
          progressListBean.getOrder_description_operation().getOrder_btn().get(0).getTxt());
      ((TextView) holder.getView(R.id.tvApply)).setTextColor(Color.parseColor(
          "#"
              + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getFont_color()));
      ((TextView) holder.getView(R.id.tvApply)).setBackground(getDrawable(
          Color.parseColor(
              "#" + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getColor()),
          Color.parseColor(
              "#"
                  + progressListBean.getOrder_description_operation()
                  .getOrder_btn()
                  .get(0)
                  .getBorder_color())));
      ((TextView) holder.getView(R.id.tvApply)).setOnClickListener(new View.OnClickListener() {
        // With exactly one button, it always goes to tvApply, and saleAfter stays hidden.
        @Override public void onClick(View view) {
          operation(progressListBean.getOrder_description_operation().getOrder_btn().get(0).getName(),
              progressListBean.getOrder_description_operation().getOrder_btn().get(0).getUrl(),
              progressListBean.getOrder_sn());
        }
      });
    } else {
      ((TextView) holder.getView(R.id.saleAfter)).setVisibility(View.GONE);
      ((TextView) holder.getView(R.id.tvApply)).setVisibility(View.GONE);
    }
    // The row click opens redirect_url whatever buttons the entry has, so a tap outside a button's
    // view goes here.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        UiHelp2.startJJWebActivity(progressListBean.getRedirect_url());
      }
    });
  }

  /**
   * Chooses the action from the button name. An empty name does nothing. "service" hands the order
   * number to mClickListener. "tips" does nothing. Any other name opens strUrl, but only if strUrl
   * is non-empty. For example, a button named "confirm" with a URL opens that URL.
   */
  private void operation(String strName, String strUrl, String orderSN) {
    if (!TextUtils.isEmpty(strName)) {
      if (strName.equals("service")) {//走客服
        mClickListener.onClick(orderSN);
      } else if (strName.equals("tips")) {
        // tips buttons have no action
      } else {
        if (!TextUtils.isEmpty(strUrl)) {
          UiHelp2.startJJWebActivity(strUrl);
        }
      }
    }
  }

  /**
   * Builds a rectangle filled with color, with a 1-pixel stroke in borderColor and corners of
   * radius 10 pixels. A new instance is made for each button, so the two buttons never share
   * mutable drawable state.
   */
  private GradientDrawable getDrawable(int color, int borderColor) {
    GradientDrawable gd = new GradientDrawable();// 创建drawable
    gd.setColor(color);
    gd.setStroke(1, borderColor);
    gd.setCornerRadius(10);
    gd.setShape(GradientDrawable.RECTANGLE);
    return gd;
  }

  /**
   * Implemented by the host to handle "service" buttons; it receives the order_sn of the row whose
   * button was tapped.
   */
  public interface AfterServiceClickListener {
    void onClick(String orderSN);
  }
}
