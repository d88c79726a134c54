/*
 * First step of password recovery: collects a phone number and asks SendCodePresenter to send a
 * verification code to it. The next button stays disabled until the trimmed input is exactly 11
 * characters. Tapping it shows progress and starts the request, whose parameters come from
 * loadMobile. On success the trimmed number is handed to ForgetPwdInputPhoneCodeActivity under
 * Intent.EXTRA_PHONE_NUMBER and this screen closes. On error, progress is hidden and the message
 * is toasted, leaving the input for another try.
 */
package com.solnerio.shike.ui.login.forgetpwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.verifcode.SendCodeContracts;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.presenter.SendCodePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码：输入手机号并发送验证码
 */
public class ForgetPwdInputPhoneActivity extends BaseActivity202028 implements SendCodeContracts.SendCodeView {

    EditText edtPhoneNo;
    TextView tvNextStep;
    private SendCodePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd_input_phone;
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        // The toolbar is hidden; imgGoBack in the layout acts as the back button instead.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        edtPhoneNo = findViewById(R.id.edtPhoneNo);
        tvNextStep = findViewById(R.id.tvNextStep);
        tvNextStep.setEnabled(false);
        edtPhoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks length only, after trimming: 11 characters with surrounding spaces enable
                // the button, while 10 or 12 characters, or an empty field, disable it; non-digit
                // characters are not rejected here.
                tvNextStep.setEnabled(s.toString().trim().length() == 11);
            }
        });
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                presenter.getCode();
            }
        });
        findViewById(R.id.imgGoBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterArrayList) {
        presenter = new SendCodePresenter(this);
        presenterArrayList.add(presenter);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public Map<String, String> loadMobile() {
        Map<String, String> map = new HashMap<>();
        // Trimmed the same way as in the length check, so surrounding spaces never reach the
        // request.
        map.put("mobile", edtPhoneNo.getText().toString().trim());
        return map;
    }

    @Override
    public void onSendCodeSuccess(BasicBean basicBean) {
        hideProgress();
        Bundle bundle = new Bundle();
        bundle.putString(Intent.EXTRA_PHONE_NUMBER, edtPhoneNo.getText().toString().trim());
        // finish() takes this screen off the back stack, so leaving the code screen does not
        // return here.
        UiHelp2.startActivity(ForgetPwdInputPhoneCodeActivity.class, bundle);
        finish();
    }

    @Override
    public void onSendCodeError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast(msg);
    }
}
