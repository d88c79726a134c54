/*
 * Principal-withdrawal screen: loads the withdrawable balance, the minimum amount and any bound
 * bank card, validates the typed amount, then submits it with a withdrawal password. initViewData
 * fetches the info, and onGetWithDrawInfoSuccess stores it in withDrawInfoBeanData, which
 * checkAmount, the withdraw click and the tip text all read. Only checkAmount enables the withdraw
 * button, so it cannot be pressed before the info has loaded. Submission goes through a password
 * dialog that stores inputPwd for withdrawParam. On success the screen posts a MessageEvent, opens
 * WithDrawSuccessActivity and closes.
 */
package com.solnerio.shike.ui.mine.withDraw.capital;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.mine.withDraw.WithDrawInfoBean;
import com.solnerio.shike.model.mine.withDraw.WithDrawResultBean;
import com.solnerio.shike.presenter.mine.withDraw.capitalWithDraw.CapitalWithDrawContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.mine.mySolnerio.myBankCard.BindBankCardActivity;
import com.solnerio.shike.ui.mine.withDraw.WithDrawSuccessActivity;
import com.solnerio.shike.ui.mine.withDraw.withdrawRecord.WithDrawRecordActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 本金提现：显示可提余额与绑定的银行卡，输入金额和提现密码后提交
 */
public class WithdrawActivity extends BaseActivity202028 implements CapitalWithDrawContracts.CapitaiWithDrawView {

    private View rlBankCardInfo;
    private View rlBindBankCard;
    private TextView tvBankName;
    private TextView tvBankNo;
    private TextView tvNameOfBankCard;
    private TextView tvBalance;
    private EditText edtWithdrawAmount;
    private TextView tvWithdraw;
    private TextView tvTips1;
    /**
     * Set only when the password dialog is submitted with non-empty text; read by withdrawParam.
     */
    private String inputPwd;
    private CapitalWithDrawContracts.CapitalWithDrawPresenter presenter;
    /**
     * Null until the info request succeeds; checkAmount treats null as invalid input.
     */
    private WithDrawInfoBean.DataBean withDrawInfoBeanData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 tb) {
        super.initToolbar(tb);
        tb.setTitle("本金提现");
        tb.setRightText("提现记录", v -> {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_WITHDRAW_RECORD_TYPE", "deposit");
            UiHelp2.startActivity(WithDrawRecordActivity.class, bundle);
        });
    }

    @Override
    protected void initViews() {
        rlBankCardInfo = findViewById(R.id.rlBankCardInfo);
        rlBindBankCard = findViewById(R.id.rlBindBankCard);
        tvBankName = findViewById(R.id.tvBankName);
        tvBankNo = findViewById(R.id.tvBankNo);
        tvNameOfBankCard = findViewById(R.id.tvNameOfBankCard);
        tvBalance = findViewById(R.id.tvBalance);
        edtWithdrawAmount = findViewById(R.id.edtWithdrawAmount);
        tvWithdraw = findViewById(R.id.tvWithdraw);
        tvTips1 = findViewById(R.id.tvTips1);
        tvWithdraw.setEnabled(false);
        edtWithdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit revalidates, so the button state always matches the current text.
                checkAmount(s.toString());
            }
        });
        rlBindBankCard.setOnClickListener(v -> UiHelp2.startActivity(BindBankCardActivity.class));
        tvWithdraw.setOnClickListener(v -> {
            // Even with a valid amount, a missing bank card sends the user to bind one instead of
            // opening the password dialog.
            if (withDrawInfoBeanData.getBind_bank() == null) {
                RunUIToastUtils.setToast("请先绑定银行卡");
                UiHelp2.startActivity(BindBankCardActivity.class);
            } else {
                alertInputPwdDialog();
            }
        });
    }

    /**
     * 金额须不小于最低提现金额且不超过可提余额
     */
    private void checkAmount(String amount) {
        // Empty text and a lone "." are rejected before parsing, since Float.parseFloat would
        // throw on them; typing "12." still parses to 12.
        if (withDrawInfoBeanData == null || TextUtils.isEmpty(amount) || ".".equals(amount)) {
            tvWithdraw.setEnabled(false);
            return;
        }
        float money = Float.parseFloat(amount);
        // With with_limit 10 and withdrawal_money "100.50": 5 disables the button and toasts the
        // minimum, and 100.6 disables it and toasts the balance limit. 10 and 100.5 both enable
        // it, as both bounds are inclusive.
        if (money < withDrawInfoBeanData.getWith_limit()) {
            tvWithdraw.setEnabled(false);
            RunUIToastUtils.setToast("提现金额必须大于等于" + withDrawInfoBeanData.getWith_limit() + "元");
        } else if (money > Float.parseFloat(withDrawInfoBeanData.getWithdrawal_money())) {
            tvWithdraw.setEnabled(false);
            RunUIToastUtils.setToast("输入提现金额必须是小于等于可提现金额");
        } else {
            tvWithdraw.setEnabled(true);
        }
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        presenter = new CapitalWithDrawContracts.CapitalWithDrawPresenterImp(this);
        mPresenters.add(presenter);
    }

    @Override
    protected void initViewData() {
        // Progress stays up until one of the info callbacks hides it.
        showProgress();
        presenter.getWithDrawInfo();
    }

    @Override
    public void onGetWithDrawInfoSuccess(WithDrawInfoBean withDrawInfoBean) {
        hideProgress();
        withDrawInfoBeanData = withDrawInfoBean.getData();
        WithDrawInfoBean.DataBean.BindBankBean bindBank = withDrawInfoBeanData.getBind_bank();
        // Exactly one of the two rows is visible: the card details when a card is bound, the bind
        // prompt otherwise.
        rlBankCardInfo.setVisibility(bindBank == null ? View.GONE : View.VISIBLE);
        rlBindBankCard.setVisibility(bindBank == null ? View.VISIBLE : View.GONE);
        if (bindBank != null) {
            tvBankName.setText(bindBank.getBank_name());
            tvBankNo.setText(bindBank.getCard_no());
            tvNameOfBankCard.setText(bindBank.getTrue_name());
        }
        // withdrawal_money arrives as text and is shown with two decimals, so "100.5" becomes
        // ¥100.50.
        tvBalance.setText(String.format("可提余额：¥%.2f", Float.parseFloat(withDrawInfoBeanData.getWithdrawal_money())));
        tvTips1.setText("1.本金提现金额不少于" + withDrawInfoBeanData.getWith_limit() + "元，且不超过可提余额;");
        // Rechecks text typed before the info arrived, since checkAmount left the button disabled
        // while the data was null.
        checkAmount(edtWithdrawAmount.getText().toString());
    }

    @Override
    public void onGetWithDrawInfoError(String message) {
        hideProgress();
        UiHelp2.showDialogAndFinish(this, message);
    }

    @Override
    public Map withdrawParam() {
        Map<String, String> map = new HashMap<>();
        map.put("password", inputPwd);
        // The amount is sent exactly as typed, untrimmed, for example "50.5".
        map.put("money", edtWithdrawAmount.getText().toString());
        return map;
    }

    @Override
    public void onWithDrawSuccess(WithDrawResultBean withDrawResultBean) {
        hideProgress();
        EventBus.getDefault().post(new MessageEvent("money", "getMoney"));
        Bundle bundle = new Bundle();
        // Only the first tip is forwarded, so the success screen leaves its other three tip lines
        // empty.
        bundle.putString("WITHDRAW_TIPS_1", tvTips1.getText().toString());
        UiHelp2.startActivity(WithDrawSuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void onWithDrawError(String message) {
        hideProgress();
        // On failure the screen stays open with the entered amount, so the user can retry after
        // reading the message.
        UiHelp2.showDialog(this, message);
    }

    private void alertInputPwdDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // A placeholder EditText is set so the AlertDialog window allows the soft keyboard for the
        // custom layout's password field.
        alertDialog.setView(new EditText(this));
        alertDialog.show();
        // Must follow show(), which installs the AlertDialog's own layout; content set earlier
        // would be replaced, and window.findViewById below searches this layout.
        alertDialog.setContentView(R.layout.dialog_input_withdraw_pwd);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        EditText edtPwd = window.findViewById(R.id.edtPwd);
        edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        window.findViewById(R.id.tvSubmit).setOnClickListener(v -> {
            // An empty password keeps the dialog open with a toast; otherwise the password is
            // stored before withDraw() runs, so withdrawParam can read it.
            if (TextUtils.isEmpty(edtPwd.getText().toString())) {
                RunUIToastUtils.setToast("请输入提现密码");
            } else {
                inputPwd = edtPwd.getText().toString();
                alertDialog.dismiss();
                showProgress();
                presenter.withDraw();
            }
        });
        window.findViewById(R.id.imgClose).setOnClickListener(v -> alertDialog.dismiss());
    }
}
