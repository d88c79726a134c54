/*
 * Bottom-sheet dialog that lets the user pick WeChat or Alipay for a given amount and hands the
 * choice back through PayView. onCreate inflates the layout with a slide-in animation. initView
 * then binds the views, shows only the pay options named in AvailablePayTypes and formats the
 * amount, and initListener wires the clicks. The selected state of the two check images is the
 * only record of the choice: onClick flips it, and submit reads it back.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnerio.shike.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 选择支付方式弹窗
 */
public class CreditPaytypeDialog extends Dialog implements View.OnClickListener {

    /**
     * Codes passed to PayView.payWithType. The submit button sends one of these two.
     */
    public static final int PAY_TYPE_WEIXIN = 1;//微信
    public static final int PAY_TYPE_ALY = 6;//支付宝

    private Context context;
    private Float payMoney;
    PayView payView;


    ImageView imgClose;
    TextView mCriditMoney;

    LinearLayout weinxin;
    View lineWeixin;

    LinearLayout alipay;
    View lineAlypay;

    ImageView imCheckWeinxin;
    ImageView imCheckAplay;
    TextView btSubmit;

    /**
     * Raw type names. An entry containing "weixin" shows the WeChat row, one containing "alypay"
     * shows the Alipay row, and anything else is ignored. A null list leaves both rows as the
     * layout defines them.
     */
    List<String> AvailablePayTypes;

    public CreditPaytypeDialog(Context context, Float payMoney, List<String> AvailablePayTypes, PayView view) {
        super(context);
        this.context = context;
        payView = view;
        this.payMoney = payMoney;
        this.AvailablePayTypes = AvailablePayTypes;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View v = LayoutInflater.from(context).inflate(R.layout.layout_paytype_dialog, null);//关联布局
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom);
        v.setAnimation(animation);
        // The content view must be set before initView, since the binding looks up views from the
        // window's decor view.
        setContentView(v);
        getWindow().setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
        initListener();
    }

    private void initView() {
        // The view fields stay null until this runs, so initView and initListener depend on it
        // coming first.
        ButterKnife.bind(this);
        if (AvailablePayTypes != null) {
            for (int i = 0; i < AvailablePayTypes.size(); i++) {
                if (AvailablePayTypes.get(i).contains("weixin")) {
                    weinxin.setVisibility(View.VISIBLE);
                    lineWeixin.setVisibility(View.VISIBLE);
                    imCheckWeinxin.setSelected(true);
                } else if (AvailablePayTypes.get(i).contains("alypay")) {
                    alipay.setVisibility(View.VISIBLE);
                    lineAlypay.setVisibility(View.VISIBLE);
                    imCheckAplay.setSelected(true);
                }
            }
            // 两种都可用时默认选支付宝
            if (imCheckWeinxin.isSelected() && imCheckAplay.isSelected()) {
                imCheckWeinxin.setSelected(false);
            }
        }
        // The pattern ".00" always prints two decimals but no leading zero for amounts under 1:
        // 12.5 gives "￥12.50" and 0.5 gives "￥.50".
        DecimalFormat df = new DecimalFormat(".00");
        mCriditMoney.setText("￥" + df.format(payMoney));
    }

    private void initListener() {
        weinxin.setOnClickListener(this);
        alipay.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_check_weinxin:
                imCheckWeinxin.setSelected(true);
                imCheckAplay.setSelected(false);
                break;
            case R.id.ll_check_aplay:
                imCheckWeinxin.setSelected(false);
                imCheckAplay.setSelected(true);
                break;
            case R.id.bt_submit:
                if (payView != null) {
                    // Only the WeChat check is tested. When it is not selected, the Alipay code 6
                    // is sent, and this also happens when neither type was available.
                    payView.payWithType(imCheckWeinxin.isSelected() ? PAY_TYPE_WEIXIN : PAY_TYPE_ALY);
                }
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    /**
     * Receives PAY_TYPE_WEIXIN or PAY_TYPE_ALY and is called before the dialog dismisses.
     */
    public interface PayView {
        void payWithType(int type);
    }
}
