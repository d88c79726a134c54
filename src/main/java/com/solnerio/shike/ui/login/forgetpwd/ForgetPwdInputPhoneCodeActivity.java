/*
 * Second step of password recovery: shows where the code was sent, takes a six-character code, and
 * verifies it before moving on. The phone number comes from the Intent.EXTRA_PHONE_NUMBER extra
 * set by the previous step and feeds both presenters' parameter maps. A 60-second countdown keeps
 * tvSendAgain disabled while it runs; it starts in initViews and restarts after each successful
 * resend. onViewClicked dispatches tvSendAgain, tvNextStep and imgGoBack by view id. Each request
 * shows progress, and every success or error callback hides it again.
 */
package com.solnerio.shike.ui.login.forgetpwd;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.gyf.immersionbar.ImmersionBar;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.verifcode.SendCodeContracts;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.presenter.SendCodePresenter;
import com.solnerio.shike.presenter.login.VerifyPhoneCodeContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码：输入短信验证码，验证通过后进入设置新密码（ForgetPwdSetPwdActivity）
 */
public class ForgetPwdInputPhoneCodeActivity extends BaseActivity202028 implements SendCodeContracts.SendCodeView,
        VerifyPhoneCodeContracts.VerifyPhoneCodeView {
    ImageSwitcher viewSwitcher;
    TextView tvPhoneCodeSendSuc;
    VerificationCodeEditText edtPhoneCode;
    TextView tvCountDown;
    TextView tvSendAgain;
    TextView tvNextStep;

    private String phoneNo;
    private SendCodePresenter presenter;
    private VerifyPhoneCodeContracts.VerifyPhoneCodePrestener verifyPhoneCodePrestener;
    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd_input_phone_code;
    }

    @Override
    public void initImmersionBar() {
        // A transparent status bar with light icons lets the background image show beneath it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        // The factory must be set before the first setImageResource; each child ImageView
        // stretches the image to fill the switcher with FIT_XY.
        viewSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView imageView = new ImageView(ForgetPwdInputPhoneCodeActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
            }
        });
        viewSwitcher.setImageResource(R.mipmap.bg1);

        phoneNo = getIntent().getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        // The number is shown as received, untrimmed; only the request maps trim it.
        tvPhoneCodeSendSuc.setText("验证码已发送至手机：" + phoneNo);
        tvNextStep.setEnabled(false);
        edtPhoneCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                // Enabled only when exactly six characters are present; deleting one disables it
                // again.
                tvNextStep.setEnabled(s.length() == 6);
            }

            @Override
            public void onInputCompleted(CharSequence s) {

            }
        });

        //验证码发送倒计时 60 秒
        countDownTimer = new CountDownTimer(60000, 1000) {
            // Called about once a second with the remaining milliseconds; integer division
            // truncates, so 42,700 ms shows "42s". The resend button is disabled on each tick.
            @Override
            public void onTick(long l) {
                tvCountDown.setVisibility(View.VISIBLE);
                tvCountDown.setText((l / 1000) + "s 后重新发送验证码");
                tvSendAgain.setEnabled(false);
            }

            // After 60 s the countdown text is hidden and resending becomes possible.
            @Override
            public void onFinish() {
                tvCountDown.setVisibility(View.GONE);
                tvSendAgain.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        presenter = new SendCodePresenter(this);
        mPresenters.add(presenter);
        verifyPhoneCodePrestener = new VerifyPhoneCodeContracts.VerifyPhoneCodePrestenerImp(this);
        mPresenters.add(verifyPhoneCodePrestener);
    }

    @Override
    protected void initViewData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSendAgain:
                // A resend uses the same number as the first request, via loadMobile.
                showProgress();
                presenter.getCode();
                break;
            case R.id.tvNextStep:
                showProgress();
                verifyPhoneCodePrestener.verifyPhoneCode();
                break;
            case R.id.imgGoBack:
                finish();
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
    public void onSendCodeSuccess(BasicBean bean) {
        hideProgress();
        // Cancelling first makes the countdown start over from 60 s instead of running alongside
        // the previous one.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public void onSendCodeError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast(msg);
    }

    @Override
    public Map<String, String> verifyPhoneCodeParameter() {
        Map<String, String> par = new HashMap<>();
        par.put("mobile", phoneNo.trim());
        // verify_code is the trimmed text, the same value later passed on as EXTRA_PHONE_CODE.
        par.put("verify_code", edtPhoneCode.getText().toString().trim());
        return par;
    }

    @Override
    public void onVerifyPhoneCodeSuccess(BasicBean bean) {
        hideProgress();
        Bundle bundle = new Bundle();
        bundle.putString(Intent.EXTRA_PHONE_NUMBER, phoneNo);
        // Both values go on to ForgetPwdSetPwdActivity, and finish() removes this step from the
        // back stack.
        bundle.putString("EXTRA_PHONE_CODE", edtPhoneCode.getText().toString().trim());
        UiHelp2.startActivity(ForgetPwdSetPwdActivity.class, bundle);
        finish();
    }

    @Override
    public void onVerifyPhoneCodeError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
