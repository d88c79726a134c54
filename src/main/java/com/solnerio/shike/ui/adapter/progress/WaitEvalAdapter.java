/*
 * Shows orders waiting for an evaluation, in a list typed as BaseBean where the one delegate
 * registered here draws only WaitEvalModel items. Each bind fills the card from the model's
 * eval_re TradeBean and then wires three taps. The service button hands the bean to the
 * AfterServiceClick callback. The go button opens EvalGoodsTaskActivity with the bean as a
 * parcelable extra. Tapping the order number copies it to the clipboard.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.progress.WaitEvalModel;
import com.solnerio.shike.ui.activity.task.eval.EvalGoodsTaskActivity;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WaitEvalAdapter extends MultiItemTypeAdapter<BaseBean> {
    /**
     * The callback is read at tap time, not bind time, so it may be set after the list is shown.
     * It must be set before any service button is tapped, or the click throws
     * NullPointerException.
     */
    private AfterServiceClick afterServiceClick;

    /**
     * Receives the TradeBean of the row whose service button was tapped.
     */
    public interface AfterServiceClick{
        void serviceClick(TradeBean  eval_re);
    }

    public void setAfterServiceClick(AfterServiceClick afterServiceClick) {
        this.afterServiceClick = afterServiceClick;
    }

    public WaitEvalAdapter(Context context, List<BaseBean> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<BaseBean>() {
            // All rows of this single delegate share these fields, so they hold the row bound
            // last. Each convert reassigns them before use.
            private ImageView ivWaitEvalPlaticon, ivWaitEvalGoodsImg;
            private TextView tvWaitEvalShopName, tvWaitEvalOrderSn, tvWaitEvalGoodsName,  tvWaitEvalGoodsAttr, tvWaitEvalGoodsCount, tvWaitEvalGoodsAmount, tvWaitEvalGo,tvWaitEvalApplyService;

            @Override
            public int getItemViewLayoutId() {
                return R.layout.wait_eval_item;
            }

            @Override
            public boolean isForViewType(BaseBean item, int position) {
                // This delegate does not draw other BaseBean subtypes in the list, and this check
                // is what makes the cast in convert hold.
                return  item instanceof WaitEvalModel;
            }

            @Override
            public void convert(ViewHolder holder, BaseBean baseBean, int position) {
                TradeBean eval_re = ((WaitEvalModel) baseBean).getEval_re();
                ivWaitEvalPlaticon = holder.getView(R.id.iv_wait_eval_platicon);
                tvWaitEvalShopName = holder.getView(R.id.tv_wait_eval_shop_name);
                tvWaitEvalOrderSn = holder.getView(R.id.tv_wait_eval_order_sn);
                ivWaitEvalGoodsImg = holder.getView(R.id.goods_img);
                tvWaitEvalGoodsName = holder.getView(R.id.goods_name);

                tvWaitEvalGoodsAttr = holder.getView(R.id.goods_spec_desc);
                tvWaitEvalGoodsCount = holder.getView(R.id.goods_num_desc);
                tvWaitEvalGoodsAmount = holder.getView(R.id.goods_amount_desc);
                tvWaitEvalGo = holder.getView(R.id.tv_wait_eval_go);
                tvWaitEvalApplyService=holder.getView(R.id.tv_wait_eval_apply_service);

                // context is still the constructor parameter here. The local declared a few lines
                // below shadows it for Glide and the listeners.
                PlatUtil.setPlat(context, eval_re.getPlat_abbr(), ivWaitEvalPlaticon);
                tvWaitEvalGoodsName.setText("商品名称：" + eval_re.getGoods_name());
                tvWaitEvalShopName.setText(eval_re.getShop_name());
                tvWaitEvalOrderSn.setText(eval_re.getOrder_sn());
                tvWaitEvalGoodsCount.setText(eval_re.getBuy_num() + "件");
                tvWaitEvalGoodsAmount.setText("￥" + eval_re.getPrice());

                // A null or empty attribute shows the fixed any-specification label.
                tvWaitEvalGoodsAttr.setText(TextUtils.isEmpty(eval_re.getAttr()) ? "任意规格" : eval_re.getAttr());
                Context context=holder.getConvertView().getContext();
                Glide.with(context).load(eval_re.getGoods_img())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivWaitEvalGoodsImg);

                tvWaitEvalApplyService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only this tap goes through the callback; the other two act directly
                        // inside the adapter.
                        afterServiceClick.serviceClick(eval_re);
                    }
                });

                tvWaitEvalGo.setOnClickListener(new NoDoubleClickListener() { //单击事件
                    @Override
                    public void onNoDoubleClick(View v) {
                        Intent intent = new Intent(context, EvalGoodsTaskActivity.class);
                        Bundle bundle=new Bundle();
                        // The key is the activity's class name written as a string, so
                        // EvalGoodsTaskActivity has to read the bean with this same key.
                        bundle.putParcelable("EvalGoodsTaskActivity", eval_re);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

                tvWaitEvalOrderSn.setOnClickListener(new View.OnClickListener() {  //实现复制粘贴功能
                    @Override
                    public void onClick(View v) {
                        String copyText=eval_re.getOrder_sn();
                        // Uses the row view's context held in the local declared above.
                        ClipboardManager clip=(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clip.setPrimaryClip(ClipData.newPlainText("text",copyText));
                        RunUIToastUtils.setToast("已复制到粘贴板");
                    }
                });

            }
        });
    }
}
