/*
 * Base adapter for the in-progress question-task lists. convert binds the header that every row
 * shares: platform icon, shop name, goods image and name, reward, task type and order number.
 * Subclasses call it first and then add their own status handling. Tapping the order number copies
 * it to the system clipboard. The listener field is package-visible so subclasses in this package
 * can call cancelAskTask from their cancel buttons.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnerio.shike.R;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 进行中的:提问大家，父类
 */

public class ProgressAskTaskItemAdapter extends CommonAdapter<TradeBean> {

    /**
     * Null until setListener is called; subclasses dereference it without a check when their
     * cancel button is tapped.
     */
    ProgressAskTaskItemActionListener listener;

    public ProgressAskTaskItemActionListener getListener() {
        return listener;
    }

    public void setListener(ProgressAskTaskItemActionListener listener) {
        this.listener = listener;
    }

    public ProgressAskTaskItemAdapter(Context context, int layoutId, List<TradeBean> mlist) {
        super(context, layoutId, mlist);
    }

    @Override
    protected void convert(ViewHolder holder, final TradeBean commonBean, int position) {
        ImageView plat_iv = holder.getView(R.id.shop_icon);
        TextView shop_TV = holder.getView(R.id.shop_name);
        TextView order_sn = holder.getView(R.id.order_sn);

        ImageView goodsImg = holder.getView(R.id.goods_img);
        TextView goodsName = holder.getView(R.id.goods_name);

        TextView taskType = holder.getView(R.id.tv_task_type);
        TextView awardNum = holder.getView(R.id.tv_award_num);

        TextView goOnTV = (TextView) holder.getView(R.id.mission_go_on);
        TextView cancelTV = (TextView) holder.getView(R.id.mission_cancel);

        // Taken from the row's view so the same context serves Glide, the platform icon helper and
        // the clipboard service in the copy listener below.
        Context context = holder.getConvertView().getContext();

        //平台id
        PlatUtil.setPlat(context, commonBean.getPlat_abbr(), plat_iv);

        //店铺名
        shop_TV.setText(commonBean.getShop_name());

        //商品图片
        Glide.with(context).load(commonBean.getGoods_img()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(goodsImg);

        //商品名称
        goodsName.setText(commonBean.getGoods_name());

        //提问大家金额
        awardNum.setText(commonBean.getReward());

        //任务类型
        taskType.setText(commonBean.getTask_type());

        // The shown text carries the "任务编号:" prefix, but the copy below puts only the bare order
        // number on the clipboard.
        order_sn.setText("任务编号:" + commonBean.getOrder_sn());
        order_sn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String copyStr = commonBean.getOrder_sn();
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", copyStr));
                RunUIToastUtils.setToast("已复制到粘贴板");
            }
        });
    }


    /**
     * Subclasses pass the row's bean together with a task label; the label comes from the caller
     * and is not read from the bean.
     */
    public interface ProgressAskTaskItemActionListener {
        void cancelAskTask(TradeBean bean, String taskType);
    }

}
