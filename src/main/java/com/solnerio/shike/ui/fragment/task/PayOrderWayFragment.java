/*
 * Shows the payment-method step of a task: a coloured step title and three allow/deny rows taken
 * from the TradeBean passed as the "copy" argument. getLayoutId assigns that bean, and initViews
 * binds the rows and the title view. initData writes the title into order_style, which is assigned
 * in initViews.
 */
package com.solnerio.shike.ui.fragment.task;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class PayOrderWayFragment extends BaseNoPagerFragment {
    private TradeBean copy;
    private TextView  order_style;

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {
        int index = getArguments().getInt("position");
        String sele = "第" + index + "步";
       // For example, position 4 gives "第4步" in red followed by "付款方式" in dark grey.
       order_style.setText( StringUtils.getColorSpan(sele, "#eb494e").append(StringUtils.getColorSpan("付款方式", "#333333")));
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mIPresenters) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        TextView tv_use_huabei= (TextView) findView(R.id.tv_use_huabei);
        ImageView iv_use_huabei= (ImageView) findView(R.id.iv_user_huabei_status);
        TextView tv_user_credit= (TextView) findView(R.id.tv_user_credit);
        ImageView iv_use_credit= (ImageView) findView(R.id.iv_user_credit_status);
        TextView tv_use_coupons= (TextView) findView(R.id.tv_use_coupons);
        ImageView iv_use_coupons= (ImageView) findView(R.id.iv_use_coupons_status);

         order_style=  (TextView) findView(R.id.order_style);
        Log.i("PayOrderWayFragment", "Tyranny.initViews: "+(copy==null));
        // All three flags follow the same rule. "1" shows the allowed text with the suc icon, any
        // other non-null value shows the refused text with the faid icon, and null leaves the row
        // as the layout defines it.
        if (copy.getUse_huabei()!=null){
            if ("1".equals(copy.getUse_huabei())){
                tv_use_huabei.setText("允许使用花呗付款");
                iv_use_huabei.setImageResource(R.drawable.suc);
            }else {
                tv_use_huabei.setText("不允许使用花呗付款");
                iv_use_huabei.setImageResource(R.drawable.faid);
            }
        }
        if (copy.getUse_credit()!=null){
            if ("1".equals(copy.getUse_credit())){
                tv_user_credit.setText("允许使用信用卡付款");
                iv_use_credit.setImageResource(R.drawable.suc);
            }else {
                tv_user_credit.setText("不允许使用信用卡付款");
                iv_use_credit.setImageResource(R.drawable.faid);
            }
        }
        if (copy.getUse_coupons()!=null){
            if ("1".equals(copy.getUse_coupons())){
                tv_use_coupons.setText("允许使用优惠券付款");
                iv_use_coupons.setImageResource(R.drawable.suc);
            }else {
                tv_use_coupons.setText("不允许使用优惠券付款");
                iv_use_coupons.setImageResource(R.drawable.faid);
            }
        }
    }

    @Override
    protected int getLayoutId() {

        if (getArguments()!=null) {
            // copy stays null when there are no arguments, and initViews reads it directly.
            copy = getArguments().getParcelable("copy");
        }
        return R.layout.fragment_payorder;
    }
}
