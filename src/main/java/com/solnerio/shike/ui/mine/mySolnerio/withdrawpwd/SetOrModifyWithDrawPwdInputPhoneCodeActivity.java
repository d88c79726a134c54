/*
 * Verifies the account's phone before the withdrawal password screen. A code is requested as soon
 * as the presenters are created, a 60-second countdown blocks resending, and entering exactly six
 * characters enables the next step. loadMobile and verifyPhoneCodeParameter supply the request
 * maps, both keyed on phoneNo. The success and error callbacks hide the progress shown on click. A
 * successful verification hands the phone and code to SetWithDrawPwdActivity and closes this
 * screen.
 */
package com.solnerio.shike.ui.mine.mySolnerio.withdrawpwd;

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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 手机验证界面
 */
public class SetOrModifyWithDrawPwdInputPhoneCodeActivity extends BaseActivity202028 implements SendCodeContracts.SendCodeView, VerifyPhoneCodeContracts.VerifyPhoneCodeView {

    /**
     * Sends the verification code, both for the first request and for each resend.
     */
    private SendCodePresenter presenter;
    @BindView(R.id.tvPhoneCodeSendSuc)
    TextView tvPhoneCodeSendSuc;
    @BindView(R.id.edtPhoneCode)
    VerificationCodeEditText edtPhoneCode;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.tvSendAgain)
    TextView tvSendAgain;
    @BindView(R.id.tvNextStep)
    TextView tvNextStep;

    /**
     * Counts down the resend lock; it is cancelled and cleared in onDestroy so no tick reaches the
     * views after the screen is gone.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_or_modify_with_draw_pwd_input_phone_code;
    }

    /**
     * Mobile number of the logged-in user, read in initViews and trimmed into every request map.
     */
    private String phoneNo;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> listPresenter) {
        presenter = new SendCodePresenter(this);
        listPresenter.add(presenter);
        // Requests a code right away, so a code is already on its way when the screen opens,
        // without any button press.
        presenter.getCode();

        verifyPhoneCodePrestener = new VerifyPhoneCodeContracts.VerifyPhoneCodePrestenerImp(this);
        listPresenter.add(verifyPhoneCodePrestener);
    }

    @Override
    protected void initViews() {
        phoneNo = DatasManager.getUser().getData().getMobile();
        String phoneEnc = "";
        if (!StringUtils.isEmpty(phoneNo)) {
            // Masks the middle of the number, keeping the first three and last four characters:
            // 12345678901 becomes 123****8901; the notice line is filled only when a number is
            // present.
            String phonePre = phoneNo.substring(0, 3);
            String phoneLast = phoneNo.substring(phoneNo.length() - 4);
            phoneEnc = phonePre + "****" + phoneLast;
            tvPhoneCodeSendSuc.setText("验证码已发送至手机：" + phoneEnc);
        }

        edtPhoneCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Next step is enabled only while exactly six characters are entered; deleting one
                // disables it again.
                tvNextStep.setEnabled(charSequence.length() == 6);
            }

            @Override
            public void onInputCompleted(CharSequence charSequence) {

            }
        });
        // 60 000 ms in total with a tick every 1 000 ms; it is started here to cover the code
        // already requested in initPresenters.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountDown.setVisibility(View.VISIBLE);
                // Integer division gives whole seconds, for example 45 800 ms left shows 45s.
                tvCountDown.setText(millisUntilFinished / 1000 + "s 后重新发送验证码");

                // Resending stays disabled on every tick and is re-enabled only in onFinish.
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
    protected void initViewData() {

    }

    @OnClick({R.id.tvSendAgain, R.id.tvNextStep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSendAgain:
                showProgress();
                // The timer is not restarted here; it restarts only in onSendCodeSuccess, so a
                // failed send leaves resend enabled.
                presenter.getCode();
                break;
            case R.id.tvNextStep:

                showProgress();
                // The typed code is read later through verifyPhoneCodeParameter rather than passed
                // here.
                verifyPhoneCodePrestener.verifyPhoneCode();
                break;
            default:
                break;
        }
    }

    @Override
    public Map<String, String> loadMobile() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNo.trim());
        return map;
    }

    @Override
    public void onSendCodeSuccess(BasicBean basicBean) {
        hideProgress();
        // Cancel followed by start restarts the full 60-second lock from the moment the send
        // succeeds.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public void onSendCodeError(String message) {
        hideProgress();
        RunUIToastUtils.setToast(message);
    }

    private VerifyPhoneCodeContracts.VerifyPhoneCodePrestener verifyPhoneCodePrestener;

    @Override
    public void onVerifyPhoneCodeSuccess(BasicBean basicBean) {
        hideProgress();
        hideProgress();
        Bundle bundle = new Bundle();
        // EXTRA_PHONE_CODE must match the key SetWithDrawPwdActivity reads, where a code being
        // present selects the reset request instead of the first-time set request.
        bundle.putString(Intent.EXTRA_PHONE_NUMBER, phoneNo);
        bundle.putString("EXTRA_PHONE_CODE", edtPhoneCode.getText().toString().trim());
        UiHelp2.startActivity(SetWithDrawPwdActivity.class, bundle);
        // Closing this screen means that going back from the password screen skips the phone
        // check.
        finish();
    }

    @Override
    public void onVerifyPhoneCodeError(String message) {
        hideProgress();
        RunUIToastUtils.setToast(message);
    }

    @Override
    public Map<String, String> verifyPhoneCodeParameter() {
        // The same mobile as loadMobile plus the code typed in the six-character field, both
        // trimmed.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNo.trim());
        map.put("verify_code", edtPhoneCode.getText().toString().trim());
        return map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because the timer is nulled here; cancel stops pending ticks
        // that would otherwise update views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
