/*
 * Code-entry screen for phone binding that acts as the view for three presenters: sending a code,
 * verifying a code and binding the number. getLayoutId reads the TAG and phone number extras,
 * initViews then masks the number, sets the button label and starts the resend countdown, and the
 * presenters pull their request data back through loadMobile, verifyPhoneCodeParameter and
 * bindPhoneParameter. Each result arrives in an on…Success or on…Error callback, and each of these
 * hides the progress shown before the request. The countdown is restarted after every successful
 * send and cancelled in onDestroy.
 */
package com.solnerio.shike.ui.mine.mySolnerio.personalInfo;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.contracts.verifcode.SendCodeContracts;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.presenter.SendCodePresenter;
import com.solnerio.shike.presenter.login.VerifyPhoneCodeContracts;
import com.solnerio.shike.presenter.mine.mySolnerio.accountSecurity.BindPhoneContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Code step of binding a phone. Shows where the code was sent and runs a 60 s resend countdown. On
 * next it either verifies the code and then opens number entry (TAG "old") or submits the bind
 * request.
 */
public class BindPhoneInputPhoneCodeActivity extends BaseActivity202028 implements SendCodeContracts.SendCodeView, BindPhoneContracts.BindPhoneView,
        VerifyPhoneCodeContracts.VerifyPhoneCodeView {

    /**
     * These view fields are filled in by BindPhoneInputPhoneCodeActivity_ViewBinding, not in this
     * class.
     */
    TextView tvPhoneCodeSendSuc;
    VerificationCodeEditText edtPhoneCode;
    TextView tvCountDown;
    TextView tvSendAgain;
    TextView tvNextStep;

    private SendCodePresenter presenter;
    private BindPhoneContracts.BindPhonePresenter mobilePresenter;
    private VerifyPhoneCodeContracts.VerifyPhoneCodePrestener verifyPhoneCodePrestener;
    private String phoneNo;
    /**
     * "old" selects verify-then-continue; any other value, including the empty string
     * BindPhoneNumberActivity passes, selects the bind request.
     */
    private String tag;
    CountDownTimer countDownTimer;//验证码读秒
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // A code is requested while the presenters are set up, so entering this screen sends one
        // at once; the presenter reads the number through loadMobile.
        presenter = new SendCodePresenter(this);
        presenters.add(presenter);
        presenter.getCode();
        mobilePresenter = new BindPhoneContracts.BindPhonePresenterIMP(this);
        presenters.add(mobilePresenter);
        verifyPhoneCodePrestener = new VerifyPhoneCodeContracts.VerifyPhoneCodePrestenerImp(this);
        presenters.add(verifyPhoneCodePrestener);
    }

    @Override
    protected void initViews() {
        if (!StringUtils.isEmpty(phoneNo)) {
            // Mask the middle digits of the phone number
            String headPhone = phoneNo.substring(0, 3);
            String tailPhone = phoneNo.substring(phoneNo.length() - 4);
            // For an 11-digit number such as 12345678901 this shows 123****8901, keeping the first
            // three and last four digits.
            String showPhoneNo = headPhone + "****" + tailPhone;
            tvPhoneCodeSendSuc.setText("验证码已发送至手机：" + showPhoneNo);
        }
        // Needs the TAG extra to be present, since equals is called on it directly.
        if (tag.equals("old")){
            tvNextStep.setText("下一步");
        }
        edtPhoneCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                // Next is enabled only while exactly 6 characters are entered; 5 or 7 disables it.
                tvNextStep.setEnabled(s.length() == 6);
            }

            @Override
            public void onInputCompleted(CharSequence s) {
            }
        });
        // 60 000 ms in 1 000 ms ticks; integer division shows whole seconds, so 59 500 ms
        // remaining reads "59s".
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountDown.setVisibility(View.VISIBLE);
                tvCountDown.setText(millisUntilFinished / 1000 + "s 后重新发送验证码");
                // Resend stays disabled on every tick, so it can only be pressed again once
                // onFinish runs.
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

    @Override
    protected int getLayoutId() {
        // The extras are read here because initViews uses tag and phoneNo, so this must run before
        // it.
        tag = getIntent().getStringExtra("TAG");
        phoneNo = getIntent().getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        return R.layout.activity_bind_phone_input_phone_code;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSendAgain:
                showProgress();
                presenter.getCode();
                break;
            case R.id.tvNextStep:
                // With TAG "old" the code sent to the old phone is verified first; the number entry
                // screen opens only from onVerifyPhoneCodeSuccess. bindPhone is called only for
                // other tags.
                if (tag.equals("old")) {
                    showProgress();
                    verifyPhoneCodePrestener.verifyPhoneCode();
                    break;
                }

                showProgress();
                mobilePresenter.bindPhone();
                break;
            default:
                break;
        }
    }

    @Override
    public Map<String, String> loadMobile() {
        Map<String, String> map = new HashMap<>();
        // The number is trimmed here and in the verify parameters, but sent untrimmed in the bind
        // parameters.
        map.put("mobile", phoneNo.trim());
        return map;
    }

    @Override
    public void onSendCodeSuccess(BasicBean data) {
        hideProgress();
        // Cancelling first makes a resend restart the full 60 s rather than run a second timer
        // alongside the first.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public void onSendCodeError(String error) {
        hideProgress();
        RunUIToastUtils.setToast(error);
    }

    @Override
    public void onVerifyPhoneCodeSuccess(BasicBean basicBean) {
        hideProgress();
        // This screen stays open underneath; onBindPhoneSuccess on the later code screen closes
        // both instances through AppManager.
        UiHelp2.startActivity(BindPhoneNumberActivity.class);
    }

    @Override
    public void onVerifyPhoneCodeError(String error) {
        hideProgress();
        RunUIToastUtils.setToast(error);
    }

    @Override
    public Map<String, String> verifyPhoneCodeParameter() {
        Map<String, String> paras = new HashMap<>();
        paras.put("mobile", phoneNo.trim());
        paras.put("verify_code", edtPhoneCode.getText().toString().trim());
        return paras;
    }

    @Override
    public Map<String, String> bindPhoneParameter() {
        Map<String, String> paras = new HashMap<>();
        // The session token comes from shared preferences; the server also checks the entered code
        // against the number.
        paras.put("token", SharedPreferencesUtils.getToken(this));
        paras.put("phone", phoneNo);
        paras.put("verify_code", edtPhoneCode.getText().toString().trim());
        return paras;
    }

    @Override
    public void onBindPhoneSuccess(BasicBean data) {
        hideProgress();
        // A successful response can still carry a failure code; only "0000" counts as bound, and
        // any other code's message is shown as a toast.
        if (data.getCode().equals("0000")) {
            // Updates the cached user's mobile so other screens see the new number without a
            // reload.
            UserInfo.getUser().getData().setMobile(phoneNo);
            new CustomDialog.Builder(this)
                    .setMessage(data.getMessage())
                    .setNegativeButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        // After OK both the number-entry screen and this code screen are finished,
                        // returning to whatever opened the flow.
                        AppManager.getAppManager().finishActivity(BindPhoneNumberActivity.class);
                        AppManager.getAppManager().finishActivity(BindPhoneInputPhoneCodeActivity.class);
                    }).create().show();
        } else {
            RunUIToastUtils.setToast(data.getMessage());
        }
    }

    @Override
    public void onBindPhoneError(String error) {
        hideProgress();
        RunUIToastUtils.setToast(error);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from touching views after the activity is destroyed.
        super.onDestroy();
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
