/*
 * Binds each CheckingModel's TradeBean to a row that shows the platform icon, shop, order number
 * and goods details, plus a review countdown measured from the trade's comment time. One delegate
 * accepts every non-null model, and its view fields are reassigned on each bind, so they hold
 * whichever row was bound last. Tapping the order number copies it to the clipboard. Tapping the
 * apply-service button hands the row's TradeBean to the listener set through setAfterServiceClick,
 * which must be set before any such tap.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnerio.shike.R;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.progress.CheckingModel;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.Tasktimer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CheckingEvalAdapter extends MultiItemTypeAdapter<CheckingModel> {
    /**
     * Receives apply-service taps; it is read when the button is clicked, not when the row is
     * bound.
     */
    private ServiceClick afterServiceClick;

    public CheckingEvalAdapter(Context context, List<CheckingModel> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<CheckingModel>() {
            private ImageView ivCheckEvalPlaticon;
            private TextView tvCheckEvalShopName;
            private TextView tvCheckEvalOrderSn;
            private ImageView ivCheckEvalGoodsImg;
            private TextView tvCheckEvalGoodsName;
            private TextView tvCheckEvalGoodsAttr;
            private TextView tvCheckEvalGoodsCount;
            private TextView tvCheckEvalGoodsAmount;
            private TextView tvWaitEvalGo;
            private TextView tvWaitEvalApplyService;
            private Tasktimer mTasktimer;
            // Seconds left in the review window, recomputed on every bind.
            private int distence;

            @Override
            public void convert(ViewHolder holder, CheckingModel checkingModel, int position) {
                final TradeBean tradeBean = checkingModel.getTradeBean();

                ivCheckEvalPlaticon = holder.getView(R.id.iv_check_eval_platicon);
                tvCheckEvalShopName = holder.getView(R.id.tv_check_eval_shop_name);
                tvCheckEvalOrderSn = holder.getView(R.id.tv_check_eval_order_sn);
                ivCheckEvalGoodsImg = holder.getView(R.id.goods_img);
                tvCheckEvalGoodsName = holder.getView(R.id.goods_name);
                tvCheckEvalGoodsAttr = holder.getView(R.id.goods_spec_desc);
                tvCheckEvalGoodsCount = holder.getView(R.id.goods_num_desc);
                tvCheckEvalGoodsAmount = holder.getView(R.id.goods_amount_desc);
                tvWaitEvalGo = holder.getView(R.id.tv_wait_eval_go);
                tvWaitEvalApplyService = holder.getView(R.id.tv_wait_eval_apply_service);
                mTasktimer = holder.getView(R.id.tv_time);

                // comment_time is parsed as whole seconds in decimal text. When it is null, the
                // countdown shows zero at once, after the timer a recycled row may still run for its
                // previous trade is stopped.
                if (tradeBean.getComment_time() != null) {
                    //求出截止到现在为止后台倒计时的时间
                    distence = Integer.parseInt(tradeBean.getComment_time()) + 172800 - (int) (System.currentTimeMillis() / 1000);
                    // A result of zero or less means the 48 hours have already run out, so the
                    // label is fixed at zero, after any old timer is stopped.
                    if (distence > 0) {
                        // Example: comment_time "1000" with a clock of 101000 seconds gives 1000 +
                        // 172800 - 101000 = 72800, so the timer counts down 72800 seconds.
                        mTasktimer.initTime(distence);
                        mTasktimer.setTitle("审核倒计时：");
                        mTasktimer.start();
                        // When the countdown ends, the label is pinned at zero instead of keeping
                        // the timer's last text.
                        mTasktimer.setOnTimeCompleteListener(new Tasktimer.OnTimeCompleteListener() {
                            @Override
                            public void onTimeComplete() {
                                mTasktimer.setText("审核倒计时：00:00:00");
                            }
                        });
                    } else {
                        mTasktimer.stop();
                        mTasktimer.setText("审核倒计时：00:00:00");
                    }
                } else {
                    mTasktimer.stop();
                    mTasktimer.setText("审核倒计时：00:00:00");
                }


                // At this point context is the constructor argument; the local declared further
                // down shadows it only for the lines after that declaration.
                PlatUtil.setPlat(context, tradeBean.getPlat_abbr(), ivCheckEvalPlaticon);
                tvCheckEvalGoodsName.setText("商品名称：" + tradeBean.getGoods_name());
                tvCheckEvalShopName.setText(tradeBean.getShop_name());
                tvCheckEvalOrderSn.setText(tradeBean.getOrder_sn());
                tvCheckEvalGoodsCount.setText(tradeBean.getBuy_num() + "件");
                tvCheckEvalGoodsAmount.setText("￥" + tradeBean.getPrice());
                // A null or empty attribute is shown as the any-specification label.
                tvCheckEvalGoodsAttr.setText(TextUtils.isEmpty(tradeBean.getAttr()) ? "任意规格" : tradeBean.getAttr());
                // The row view's own context is used for Glide and for the clipboard, and the
                // click listeners below capture it.
                final Context context = holder.getConvertView().getContext();
                // SOURCE keeps the original downloaded image in Glide's disk cache.
                Glide.with(context).load(tradeBean.getGoods_img()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivCheckEvalGoodsImg);
                // A fresh listener is set on each bind, so a recycled row acts on the trade it now
                // shows.
                tvWaitEvalApplyService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requires setAfterServiceClick to have been called first; the listener
                        // receives the whole TradeBean.
                        afterServiceClick.serviceClick(tradeBean);
                    }
                });

                tvCheckEvalOrderSn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String copyStr = tradeBean.getOrder_sn();
                        //获取剪贴板管理器
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
// 将ClipData内容放到系统剪贴板里
                        cm.setPrimaryClip(ClipData.newPlainText("text", copyStr));
                        RunUIToastUtils.setToast("已复制到粘贴板");

                    }
                });

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.checking_eval;
            }

            @Override
            public boolean isForViewType(CheckingModel o, int position) {
                // Every non-null model is claimed by this delegate, the only one registered here.
                if (o != null) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Callback for the apply-service button, handed the TradeBean of the tapped row.
     */
    public interface ServiceClick {
        void serviceClick(TradeBean tradeBean);
    }


    /**
     * Replaces any earlier listener. Rows that are already bound reach the new one, because the
     * field is read at click time.
     */
    public void setAfterServiceClick(ServiceClick afterServiceClick) {
        this.afterServiceClick = afterServiceClick;
    }
}
