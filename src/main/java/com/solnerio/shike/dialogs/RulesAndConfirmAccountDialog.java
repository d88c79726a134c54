/*
 * Shows five numbered purchase rules for a trade, with a confirm button that stays disabled until
 * a countdown, shown in a text view, finishes. The trade type picks one of two rule texts: types
 * "30" and "31" use one of the current user's bound accounts, and every other type uses the other.
 * Each rule line is built from colored spans or simple HTML so that its key words stand out in
 * #eb494e. Callers get the countdown view and the confirm button through the two getters.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.RxCountDown;

import rx.Subscriber;

import static com.solnerio.shike.utils.StringUtils.getColorSpan;

public class RulesAndConfirmAccountDialog extends Dialog {
    private TextView textView1;
    private TextView textView2;
    private TextView tv_text3;
    private TextView tv_text4;
    private TextView tv_text5;
    private TextView secondTV;
    private Button btn_comfirm_buy_account;
    /**
     * May be null; then none of the rule views are filled, and only the countdown and the close
     * button are set up.
     */
    private TradeBean tradeBean;
    private ImageView close;

    public RulesAndConfirmAccountDialog(Context context, TradeBean tradeBean, int themeResId) {
        super(context, themeResId);
        this.tradeBean = tradeBean;
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_rules_and_confirm_account, null);
        btn_comfirm_buy_account = view.findViewById(R.id.btn_comfirm_buy_account);
        setContentView(view);
        // It is enabled again only in onCompleted, which also swaps its background.
        btn_comfirm_buy_account.setEnabled(false);// 显示之前 按钮是不可点击的
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(true);

        textView1 = view.findViewById(R.id.text1);
        textView2 = view.findViewById(R.id.text2);
        tv_text3 = view.findViewById(R.id.tv_text3);
        tv_text4 = view.findViewById(R.id.tv_text4);
        tv_text5 = view.findViewById(R.id.tv_text5);
        secondTV = view.findViewById(R.id.second);
        close = view.findViewById(R.id.im_clean);

        // Both the bean and its trade type must be non-null for any rule text to be set.
        if (tradeBean != null && tradeBean.getTrade_type() != null) {
            if (tradeBean.getTrade_type().equals("30") || tradeBean.getTrade_type().equals("31")) {
                // Every link from the user data down to the account name is checked; if any one is
                // null, the first rule view keeps its layout text while the other four are still
                // filled.
                if (DatasManager.getUser().getData()!=null && DatasManager.getUser().getData().getBind_account_jd()!=null && DatasManager.getUser().getData().getBind_account_jd().getAccount_name()!=null)
                {
                String account_name=DatasManager.getUser().getData().getBind_account_jd().getAccount_name();
                    // The three getColorSpan results are chained with append into one text, with
                    // the account name in #eb494e between two #444444 pieces.
                    textView1.setText(getColorSpan("1.请确认付款京东账号：", "#444444")
                            .append(getColorSpan(account_name, "#eb494e"))
                            .append(getColorSpan(" 禁止用其他京东账号下单。", "#444444")));
                }
                textView2.setText(getColorSpan("2.此次试用品指定规格为：", "#444444")
                        .append(getColorSpan(tradeBean.getAttr(), "#eb494e"))
                        .append(getColorSpan(" 随意拍请勿拍错。", "#444444")));
                // Html.fromHtml turns the font tag into a color span, so only the text inside the
                // tag shows in #eb494e.
                tv_text3.setText(Html.fromHtml("3.京东聊天时<font color='#eb494e'>禁止提及琳琅、试用、免费送</font>等敏感字眼"));
                tv_text4.setText(Html.fromHtml("4.下单禁止使用<font color='#eb494e'>京东白条、信用卡</font>等返利方式下单。"));
                tv_text5.setText(Html.fromHtml("5.试客<font color='#eb494e'>不享受</font>店铺评价返、买赠等活动，严禁向商家索要发票!"));
            } else {
                if (DatasManager.getUser().getData()!=null && DatasManager.getUser().getData().getBind_account()!=null &&DatasManager.getUser().getData().getBind_account().getAccount_name()!=null)
                {
                    String account_name=DatasManager.getUser().getData().getBind_account().getAccount_name();
                    textView1.setText(getColorSpan("1.请确认付款淘宝账号：", "#444444")
                            .append(getColorSpan(account_name, "#eb494e"))
                            .append(getColorSpan(" 禁止用其他旺旺号下单。", "#444444")));
                }
                textView2.setText(getColorSpan("2.此次试用品指定规格为：", "#444444")
                        .append(getColorSpan(tradeBean.getAttr(), "#eb494e"))
                        .append(getColorSpan(" 随意拍请勿拍错。", "#444444")));
                tv_text3.setText(Html.fromHtml("3.旺旺聊天时<font color='#eb494e'>禁止提及琳琅、试用、免费送</font>等敏感字眼"));
                tv_text4.setText(Html.fromHtml("4.下单禁止使用<font color='#eb494e'>淘宝客、返利网、集分宝、农村淘宝、代付</font>等返利方式下单。"));
                tv_text5.setText(Html.fromHtml("5.试客<font color='#eb494e'>不享受</font>店铺评价返、买赠等活动，严禁向商家索要发票!"));
            }

        }
        // The takeUntil predicate ends the stream right after the first emitted 0. That 0 is still
        // passed to onNext, so the view shows it before onCompleted enables the button.
        RxCountDown.countdown(10)
                .doOnSubscribe(() -> {
                })
                .takeUntil(integer -> integer == 0)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        btn_comfirm_buy_account.setEnabled(true);
                        btn_comfirm_buy_account.setBackgroundResource(R.drawable.commit_button_normal_shape);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        secondTV.setText(String.valueOf(integer));
                    }
                });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Returns the view that the countdown writes each emitted number into.
     */
    public TextView getSecondText() {
        return secondTV;
    }

    /**
     * Returns the confirm button, which stays disabled until the countdown completes.
     */
    public Button getBtnComfirm() {
        return btn_comfirm_buy_account;
    }
}
