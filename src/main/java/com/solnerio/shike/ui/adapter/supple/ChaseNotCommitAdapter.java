/*
 * Shows orders that still need a follow-up review, with one row layout for every non-null model.
 * Each row shows shop, goods, spec, quantity, price, reward and order serial, and a tap on the
 * serial copies it. The labels of two buttons and the visibility of the cancel button follow the
 * order's ch_status. Since rows are recycled, the layout's own texts and cancel visibility are
 * saved in view tags the first time a view is bound and put back on every bind before the status
 * rules run. Cancel, and the main button for every status except "0", report through
 * ApplyChaseListener, which must be set before those buttons are tapped.
 */
package com.solnerio.shike.ui.adapter.supple;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.eval.ChaseNotModel;
import com.solnerio.shike.model.eval.ChaseRatBean;
import com.solnerio.shike.ui.activity.AskDetailActivity;
import com.solnerio.shike.ui.activity.SubProgressOneActivity;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChaseNotCommitAdapter extends MultiItemTypeAdapter<ChaseNotModel> {
    /**
     * Set through setApplyChaseListener; both click handlers call it directly.
     */
    private ApplyChaseListener applyChaseListener;
    public ChaseNotCommitAdapter(final Context context, List<ChaseNotModel> mDatas) {
        super(context, mDatas);
        addItemViewDelegate(new ItemViewDelegate<ChaseNotModel>() {
            // Both fields are reassigned on each convert and point at the views of the row being
            // bound; no click handler reads them.
            private ImageView goodsImg;
            private TextView applyNow;

            @Override
            public int getItemViewLayoutId() {
                return R.layout.chase_item;
            }

            @Override
            public boolean isForViewType(ChaseNotModel mTaskModel, int position) {
                // This is the only delegate, and it claims any non-null model.
                return mTaskModel != null;
            }

            @Override
            public void convert(ViewHolder holder, ChaseNotModel ask, final int position) {

                final ChaseRatBean.DataBean.ChaseTradeListBean chaseTradeListBean=ask.getChaseTradeListBean();
                holder.setText(R.id.shop_name, chaseTradeListBean.getShop_name());
                goodsImg = holder.getView(R.id.goods_img);

                holder.setText(R.id.goods_name, chaseTradeListBean.getGoods_name());
                holder.setText(R.id.goods_spec_desc, chaseTradeListBean.getAttr());
                // Each value gets a unit suffix appended by string concatenation.
                holder.setText(R.id.goods_num_desc, chaseTradeListBean.getBuy_num()+"件");
                holder.setText(R.id.goods_amount_desc, chaseTradeListBean.getPrice()+"元");
                holder.setText(R.id.goods_reward_desc,chaseTradeListBean.getReward()+"金豆");

                TextView apply_cancel=holder.getView(R.id.apply_cancel);
                TextView limit_time=holder.getView(R.id.limit_time);
                // The view with id limit_time shows the order serial, and its click handler below
                // copies that same value.
                limit_time.setText(chaseTradeListBean.getOrder_sn());
                applyNow = holder.getView(R.id.apply_now);
                TextView tv_des=holder.getView(R.id.tv_des);
                // A null tag means this view has not been bound before, so its texts and the
                // cancel visibility still hold the layout's values; they are saved once as the
                // row's defaults.
                if(tv_des.getTag()==null){
                    tv_des.setTag(tv_des.getText());
                    applyNow.setTag(applyNow.getText());
                    apply_cancel.setTag(apply_cancel.getVisibility());
                }
                // The defaults are restored before the status branch, so a recycled row does not
                // keep a previous row's status texts or cancel visibility.
                tv_des.setText((CharSequence) tv_des.getTag());
                applyNow.setText((CharSequence) applyNow.getTag());
                apply_cancel.setVisibility((Integer) apply_cancel.getTag());
                // Status "-1" hides cancel and offers a follow-up review; "0" shows cancel and the
                // 24-hour hint. Any other status, or null, keeps the layout's texts and
                // cancel visibility.
                if(chaseTradeListBean.getCh_status()!=null&&chaseTradeListBean.getCh_status().equals("-1")){
                    apply_cancel.setVisibility(View.GONE);
                    applyNow.setText("前去追评");
                }else if(chaseTradeListBean.getCh_status()!=null&&chaseTradeListBean.getCh_status().equals("0")){
                    holder.setText(R.id.tv_des,"请在24小时内完成追评");
                    applyNow.setText("完成追评");
                    apply_cancel.setVisibility(View.VISIBLE);
                }
                // Handlers are replaced on each bind; the position they pass is the one captured
                // when the row was bound.
                apply_cancel.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                       applyChaseListener.cancelClick(chaseTradeListBean.getTrade_sn(),position);
                    }
                });
                Glide.with(context).load(chaseTradeListBean.getGoods_img()).into(goodsImg);
                applyNow.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The status is read from the bean when the button is tapped.
                        if(chaseTradeListBean.getCh_status()!=null&&chaseTradeListBean.getCh_status().equals("0")){
                            Intent intent=new Intent(context, SubProgressOneActivity.class);
                            intent.putExtra("subporgress", 435);
                            context.startActivity(intent);
                            // The host is finished after the launch only when it is an
                            // AskDetailActivity; any other context stays open.
                            if(context instanceof AskDetailActivity){

                                ((AskDetailActivity) context).finish();
                            }
                        }else {
                            // Every status other than "0", null and "-1" included, goes to the
                            // listener with the trade serial and the bound position.
                            applyChaseListener.ApplyClick(chaseTradeListBean.getTrade_sn(),position);
                        }
                    }
                });
                limit_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拿到剪切板管理器
                        String copy_key =(chaseTradeListBean.getOrder_sn());
                        // The order serial is placed on the system clipboard as plain text with
                        // the label "text", and a toast confirms the copy.
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("text", copy_key));
                        RunUIToastUtils.setToast("已复制到粘贴板");
                    }
                });
            }

        });
    }

    public void setApplyChaseListener(ApplyChaseListener applyChaseListener) {
        this.applyChaseListener = applyChaseListener;
    }

    /**
     * 请求追评
     */
    public interface ApplyChaseListener{
        /**
         * Called for the main button unless the status is "0".
         */
        void ApplyClick(String tradesn,int position);
        void cancelClick(String tradesn,int position);
    }

}
