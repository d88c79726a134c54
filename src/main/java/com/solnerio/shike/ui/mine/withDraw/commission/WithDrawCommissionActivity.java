/*
 * Lets the user withdraw commission balance to a bound bank card. Every onResume shows progress
 * and asks the presenter for withdrawal info, and the success callback stores the data bean and
 * fills the bank card block, balance, fee rate and tips from it. Typing in the amount field is
 * debounced through a main-thread handler to delayRun, which computes fee and net amount and
 * enables the withdraw button only when the amount passes the minimum, balance and multiple-of-ten
 * checks. Tapping withdraw either asks the user to bind a card or opens a password dialog whose
 * submit stores the password and calls presenter.withDraw, while withdrawParam exposes the
 * password and typed amount as a map.
 */
package com.solnerio.shike.ui.mine.withDraw.commission;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.mine.withDraw.WithDrawInfoBean;
import com.solnerio.shike.model.mine.withDraw.WithDrawResultBean;
import com.solnerio.shike.presenter.mine.withDraw.CommissionWithDraw.CommissionWithDrawContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.mine.mySolnerio.myBankCard.BindBankCardActivity;
import com.solnerio.shike.ui.mine.withDraw.WithDrawSuccessActivity;
import com.solnerio.shike.ui.mine.withDraw.withdrawRecord.WithDrawRecordActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.solnerio.shike.widget.dialog.CustomDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithDrawCommissionActivity extends BaseActivity202028 implements CommissionWithDrawContracts.CommissionWithDrawView {

    @BindView(R.id.rlBankCardInfo)
    RelativeLayout rlBankCardInfo;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankNo)
    TextView tvBankNo;
    @BindView(R.id.tvNameOfBankCard)
    TextView tvNameOfBankCard;
    @BindView(R.id.rlBindBankCard)
    RelativeLayout rlBindBankCard;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.edtWithdrawAmount)
    EditText edtWithdrawAmount;
    @BindView(R.id.tvCharge)
    TextView tvCharge;
    @BindView(R.id.tvResultNum)
    TextView tvResultNum;
    @BindView(R.id.tvWithdraw)
    TextView tvWithdraw;
    @BindView(R.id.tvTips1)
    TextView tvTips1;
    @BindView(R.id.tvTips2)
    TextView tvTips2;
    @BindView(R.id.tvTips3)
    TextView tvTips3;
    @BindView(R.id.tvTips4)
    TextView tvTips4;
    @BindView(R.id.tvTips5)
    TextView tvTips5;
    /**
     * Password dialog, built anew by alertInputPwdDialog on each withdraw tap that has a bound
     * card.
     */
    private AlertDialog alertDialog;
    /**
     * Submit button of the latest password dialog; onWithDrawError re-enables it, so it is set by
     * alertInputPwdDialog before any withdraw request is made.
     */
    private TextView tvSubmit;
    /**
     * Password captured at submit and returned under "password" by withdrawParam.
     */
    private String inputPwd;
    /**
     * Bound to the main looper so delayRun updates views on the UI thread; the same handler must
     * post and remove the runnable for the debounce to work.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Snapshot of the last non-empty amount text, taken when the debounce is scheduled and read by
     * delayRun.
     */
    private String editString;

    CommissionWithDrawContracts.CommissionWithDrawPresenter presenter;
    /**
     * Null until the first info request succeeds; delayRun and the withdraw click dereference it,
     * so both depend on the info having loaded.
     */
    WithDrawInfoBean.DataBean withDrawInfoBeanData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        presenter = new CommissionWithDrawContracts.CommissionWithDrawPresenterImp(this);
        mPresenters.add(presenter);
    }

    /**
     * Runs on every return to the foreground, so bank card, balance and limits are fetched again
     * after coming back from the bind-card or record screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showProgress();
        presenter.getWithDrawInfo();
    }

    @Override
    protected void initViews() {
        edtWithdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                if (!TextUtils.isEmpty(edtWithdrawAmount.getText().toString())) {
                    editString = s.toString();

                    //延迟500ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 500);
                } else {
                    // Empty input disables withdraw at once without waiting for the debounce, and
                    // any pending check was already removed above.
                    tvWithdraw.setEnabled(false);
                    RunUIToastUtils.setToast("请输入提款金额");
                }
            }
        });
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 tb) {
        super.initToolbar(tb);
        tb.setTitle("提现");
        // The record screen receives the type "brokerage" under EXTRA_WITHDRAW_RECORD_TYPE.
        tb.setRightText("提现记录",v->{
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_WITHDRAW_RECORD_TYPE", "brokerage");
            UiHelp2.startActivity(WithDrawRecordActivity.class,bundle);
        });
    }

    /**
     * Runs 500 ms after the last edit and validates the amount against the loaded limits.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (StringUtils.isEmpty(editString)) {
                tvCharge.setText("平台服务费：%" + withDrawInfoBeanData.getFee_percent() * 100);
                tvResultNum.setText("");
            } else {
                float aFloat;
                try {
                    // Text that is not a number, such as a lone ".", disables withdraw and leaves
                    // the fee and net amount from the previous check on screen.
                    aFloat = Float.parseFloat(editString);
                } catch (NumberFormatException e) {
                    tvWithdraw.setEnabled(false);
                    return;
                }
                float withDrawFee = withDrawInfoBeanData.getFee_percent();
                // Fee is fee_percent times the amount, rounded half-up to two decimals; with fee
                // 0.02 and amount 150 the charge is 3.0 and the net shown is 147.0. A rate of zero
                // or below gives no fee.
                float charge = withDrawFee > 0 ?
                        new BigDecimal(withDrawFee * aFloat).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()
                        : 0f;
                tvCharge.setText("平台服务费：¥" + charge);

                float result = aFloat - charge;
                tvResultNum.setText("实际到账:" + result);

                // Checks run in order: at least with_limit, not above withdrawal_money, then a
                // multiple of 10; with limit 100 and balance 250, 90 fails the first, 260 the
                // second, 155 the third, and 150 enables withdraw. Only the first failing rule
                // shows a toast.
                if (aFloat >= withDrawInfoBeanData.getWith_limit()) {
                    if (aFloat > Float.parseFloat(withDrawInfoBeanData.getWithdrawal_money())) {
                        tvWithdraw.setEnabled(false);
                        RunUIToastUtils.setToast("输入提现金额必须是小于等于可提现金额");
                    } else {
                        // Float remainder also rejects decimals: 150.5 % 10 is 0.5.
                        if ((aFloat % 10) == 0) {
                            tvWithdraw.setEnabled(true);
                        } else {
                            tvWithdraw.setEnabled(false);
                            RunUIToastUtils.setToast("输入提现金额必须是10的整数倍");
                        }
                    }
                } else {
                    tvWithdraw.setEnabled(false);
                    RunUIToastUtils.setToast("提现金额必须大于等于" + withDrawInfoBeanData.getWith_limit() + "元");
                }
            }
        }
    };

    /**
     * Stores the loaded data and fills the screen from it; must run before any amount check or
     * withdraw tap.
     */
    private void setWithDrawInfo(WithDrawInfoBean withDrawInfoBean) {
        withDrawInfoBeanData = withDrawInfoBean.getData();
        WithDrawInfoBean.DataBean.BindBankBean bind_bank = withDrawInfoBeanData.getBind_bank();
        // Without a bound card, the bind-card entry is shown in place of the card details.
        if (bind_bank == null) {
            rlBankCardInfo.setVisibility(View.GONE);
            rlBindBankCard.setVisibility(View.VISIBLE);
        } else {
            rlBankCardInfo.setVisibility(View.VISIBLE);
            rlBindBankCard.setVisibility(View.GONE);
            tvBankName.setText(bind_bank.getBank_name());
            tvBankNo.setText(bind_bank.getCard_no());
            tvNameOfBankCard.setText(bind_bank.getTrue_name());
        }
        // fee_percent is a fraction, so 0.02 is shown as 2.0%.
        tvCharge.setText("平台服务费：" + withDrawInfoBeanData.getFee_percent() * 100 + "%");
        // withdrawal_money arrives as a string; "250" is shown as ¥250.00.
        tvBalance.setText(String.format("可提余额：¥%.2f", Float.parseFloat(withDrawInfoBeanData.getWithdrawal_money())));
        withDrawInfoBeanData.getAll_withdrawal_times();
        withDrawInfoBeanData.getUsed_withdrawal_times();

        int withLimit = withDrawInfoBeanData.getWith_limit();

        // Example amounts follow with_limit: a limit of 100 lists 100, 110 and 200, then the fixed
        // 300 and 3000.
        String tips1Html = "1.佣金提现金额必须为<font color='#eb494e'>10</font>元的整数倍且不少于<font color='#eb494e'>" + withLimit + "</font>元，如<font color='#eb494e'>" + withLimit + "</font>元、" +
                "<font color='#eb494e'>" + (withLimit + 10) + "</font>元、<font color='#eb494e'>" + (withLimit * 2) + "</font>元、" +
                "<font color='#eb494e'>300</font>元、<font color='#eb494e'>3000</font>元等;";
        tvTips1.setText(Html.fromHtml(tips1Html));


        tvTips2.setText(Html.fromHtml("2.试客每月最高提现次数，<font color='#eb494e'>1</font>次"));
        tvTips3.setText("3.佣金提现余额可累计到次提现，后期将会增加佣金余额购买赞助费、充值金豆等功能;");
        tvTips4.setText(Html.fromHtml("4.佣金提现申请成功后，提现金额将在<font color='#eb494e'>3-5</font>个工作日到达您绑定的银行卡号（周六日提现申请顺延至周一处理，周五提现申请处理时间截止到中午<font color='#eb494e'>12:00</font>," +
                "<font color='#eb494e'>12:00</font>之后提现同样顺延至周一处理);"));
        tvTips5.setText("5.如有疑问，请加群咨询或联系客服。");

    }

    @Override
    public void onGetWithDrawInfoSuccess(WithDrawInfoBean withDrawInfoBean) {
        hideProgress();
        setWithDrawInfo(withDrawInfoBean);
    }

    @Override
    public void onGetWithDrawInfoError(String msg) {
        hideProgress();
        // Shows the message through UiHelp2.showDialogAndFinish.
        UiHelp2.showDialogAndFinish(this,msg);
    }

    @Override
    public void onWithDrawSuccess(WithDrawResultBean withDrawResultBean) {
        hideProgress();
        // Posts a "money"/"getMoney" event on the default EventBus before leaving.
        EventBus.getDefault().post(new MessageEvent("money", "getMoney"));
        Bundle bundle = new Bundle();
        // toString drops the Html colour spans, so the success screen gets plain tip text.
        bundle.putString("WITHDRAW_TIPS_1",tvTips1.getText().toString());
        bundle.putString("WITHDRAW_TIPS_2",tvTips2.getText().toString());
        bundle.putString("WITHDRAW_TIPS_3",tvTips3.getText().toString());
        bundle.putString("WITHDRAW_TIPS_4",tvTips4.getText().toString());
        UiHelp2.startActivity(WithDrawSuccessActivity.class,bundle);
        // Finishing here keeps back navigation from returning to this form.
        finish();
    }


    @Override
    public void onWithDrawError(String msg) {
        hideProgress();
        // Re-enables the submit button that was disabled when the request was sent.
        tvSubmit.setEnabled(true);
        UiHelp2.showDialog(this,msg);
    }

    @Override
    public Map withdrawParam() {
        Map map = new HashMap();
        map.put("password",inputPwd);
        // "money" is the field text exactly as typed, not the parsed float, so "150" is sent as
        // "150".
        map.put("money",edtWithdrawAmount.getText().toString());
        return map;
    }

    @OnClick({R.id.rlBindBankCard, R.id.tvWithdraw})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBindBankCard:
                UiHelp2.startActivity(BindBankCardActivity.class);
                break;
            case R.id.tvWithdraw:
                // The withdraw button is only enabled by delayRun, which already needed the info
                // data, so withDrawInfoBeanData is set here.
                if (withDrawInfoBeanData.getBind_bank() == null) {
                    new CustomDialog.Builder(this)
                            .setMessage("请先绑定银行卡")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    UiHelp2.startActivity(BindBankCardActivity.class);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                } else {
                    alertInputPwdDialog();
                }
                break;
        }
    }


    private void alertInputPwdDialog() {
        // Setting a throwaway EditText before show lets the soft keyboard open for the custom
        // content, which setContentView then puts in place of the default layout after show.
        alertDialog = new AlertDialog.Builder(WithDrawCommissionActivity.this).create();
        alertDialog.setView(new EditText(WithDrawCommissionActivity.this));
        alertDialog.show();
        alertDialog.setContentView(R.layout.dialog_input_withdraw_pwd);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_radius_of_plate);
        window.setGravity(Gravity.CENTER);
        EditText edtPwd = window.findViewById(R.id.edtPwd);
        tvSubmit = window.findViewById(R.id.tvSubmit);

        edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputPwd = edtPwd.getText().toString();
                if (TextUtils.isEmpty(edtPwd.getText().toString())) {
                    RunUIToastUtils.setToast("请输入提现密码");
                } else {
                    inputPwd = edtPwd.getText().toString();
                    // Disabling submit before dismissing blocks a second request for the same tap
                    // sequence.
                    tvSubmit.setEnabled(false);
                    alertDialog.dismiss();
                    showProgress();
                    presenter.withDraw();
                }
            }
        });

        // Closing dismisses the dialog without sending a request.
        window.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


    }
}
