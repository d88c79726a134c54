/*
 * Phone-code step before setting a new password. It requests a code for the logged-in user's
 * stored mobile number, shows that number masked, and runs a 60-second countdown during which
 * resending is disabled. Two presenters read their request data from this activity, loadMobile for
 * sending and verifyPhoneCodeParameter for checking, and call back with the result. A successful
 * check passes the number and the entered code to AccountSetPwdActivity and closes this screen.
 */
package com.solnerio.shike.ui.login.setpwd;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.contracts.verifcode.SendCodeContracts;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.presenter.SendCodePresenter;
import com.solnerio.shike.presenter.login.VerifyPhoneCodeContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SetOrModifyPwdInputPhoneCodeActivity extends BaseActivity202028 implements SendCodeContracts.SendCodeView,
        VerifyPhoneCodeContracts.VerifyPhoneCodeView {
    TextView tvPhoneCodeSendSuc;
    VerificationCodeEditText edtPhoneCode;
    TextView tvCountDown;
    TextView tvSendAgain;
    TextView tvNextStep;


    private SendCodePresenter presenter;
    /**
     * Set in initViews from the stored user; both request builders call trim on it.
     */
    private String phoneNo;
    /**
     * Created and started in initViews, restarted after each successful send, and cancelled and
     * cleared in onDestroy.
     */
    CountDownTimer countDownTimer;

    private VerifyPhoneCodeContracts.VerifyPhoneCodePrestener verifyPhoneCodePrestener;


    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        presenter = new SendCodePresenter(this);
        mPresenters.add(presenter);
        // Requests a code as soon as the presenter exists, without any user action.
        presenter.getCode();

        verifyPhoneCodePrestener = new VerifyPhoneCodeContracts.VerifyPhoneCodePrestenerImp(this);
        mPresenters.add(verifyPhoneCodePrestener);
    }


    @Override
    protected void initViewData() {

    }

    @Override
    protected void initViews() {

        phoneNo = DatasManager.getUser().getData().getMobile();
        if (!StringUtils.isEmpty(phoneNo)) {
            // Keeps the first three and last four characters, so 12345678901 shows as 123****8901.
            // The substring calls need at least seven characters.
            String phone = phoneNo.substring(0, 3) + "****" + phoneNo.substring(phoneNo.length() - 4);
            tvPhoneCodeSendSuc.setText("验证码已发送至手机：" + phone);
        }

        edtPhoneCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                // The next button is enabled only when exactly six characters have been entered.
                tvNextStep.setEnabled(s.length() == 6);
            }

            @Override
            public void onInputCompleted(CharSequence s) {

            }
        });

        //验证码发送倒计时 60 秒
        countDownTimer = new CountDownTimer(60000, 1000) {
            // onTick runs about once a second with the time left in milliseconds. Integer division
            // truncates, so 59400 ms shows as 59s.
            @Override
            public void onTick(long l) {
                tvCountDown.setVisibility(View.VISIBLE);
                tvCountDown.setText((l / 1000) + "s 后重新发送验证码");
                tvSendAgain.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvCountDown.setVisibility(View.GONE);
                tvSendAgain.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_or_modify_pwd_input_phone_code;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both actions show progress, and each result callback hides it.
            case R.id.tvSendAgain:
                showProgress();
                presenter.getCode();
                break;
            case R.id.tvNextStep:
                showProgress();
                verifyPhoneCodePrestener.verifyPhoneCode();
                break;
        }
    }

    @Override
    public Map<String,String> loadMobile() {
        Map<String,String> map = new HashMap<>();
        map.put("mobile", phoneNo.trim());
        return map;
    }

    @Override
    public void onSendCodeSuccess(BasicBean bean) {
        hideProgress();
        // Calling cancel and then start restarts the full 60 seconds after every successful send.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public void onSendCodeError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast(msg);
    }

    @Override
    public void onVerifyPhoneCodeSuccess(BasicBean bean) {
        hideProgress();
        hideProgress();
        // These keys match the ones AccountSetPwdActivity reads in parameterWithToken.
        Bundle bundle = new Bundle();
        bundle.putString(Intent.EXTRA_PHONE_NUMBER,phoneNo);
        bundle.putString("EXTRA_PHONE_CODE",edtPhoneCode.getText().toString().trim());
        UiHelp2.startActivity(AccountSetPwdActivity.class,bundle);
        finish();
    }

    @Override
    public void onVerifyPhoneCodeError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast(msg);
    }

    @Override
    public Map<String, String> verifyPhoneCodeParameter() {
        Map<String,String> par = new HashMap<>();
        par.put("mobile",phoneNo.trim());
        par.put("verify_code",edtPhoneCode.getText().toString().trim());
        return par;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

}
