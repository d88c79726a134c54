/*
 * Phone-number entry step of the binding flow: a text watcher enables next only for an
 * 11-character number, and a click sends a code to that number through SendCodePresenter, which
 * reads it back via loadMobile. When the send succeeds, the code-entry screen opens with the
 * number and an empty TAG, which makes that screen submit the bind request instead of verifying
 * first.
 */
package com.solnerio.shike.ui.mine.mySolnerio.personalInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.verifcode.SendCodeContracts;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.presenter.SendCodePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BindPhoneNumberActivity extends BaseActivity202028 implements SendCodeContracts.SendCodeView {

    /**
     * The view fields are filled in by a binding outside this class; initViews needs edtPhoneNo
     * and checkInput needs tvNextStep.
     */
    ClearEditText edtPhoneNo;
    TextView tvNextStep;

    private SendCodePresenter presenter;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenter = new SendCodePresenter(this);
        presenters.add(presenter);
    }

    @Override
    protected void initViews() {
        // Only afterTextChanged acts, so the button state is recomputed once per edit, including
        // when the field is cleared.
        edtPhoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_number;
    }

    /**
     * Takes no view argument because it serves only the next-step action; it shows progress and
     * sends the code.
     */
    public void onViewClicked() {
        showProgress();
        presenter.getCode();
    }

    @Override
    public Map<String, String> loadMobile() {
        Map<String, String> map = new HashMap<>();
        // The number is trimmed for the request but passed untrimmed to the next screen.
        map.put("mobile", edtPhoneNo.getText().toString().trim());
        return map;
    }

    @Override
    public void onSendCodeSuccess(BasicBean data) {
        hideProgress();
        Bundle bundle = new Bundle();
        bundle.putString(Intent.EXTRA_PHONE_NUMBER, edtPhoneNo.getText().toString());
        // An empty TAG makes the code screen call bindPhone instead of verifyPhoneCode, so the
        // code sent here is checked during binding.
        bundle.putString("TAG", "");
        UiHelp2.startActivity(BindPhoneInputPhoneCodeActivity.class, bundle);
    }

    @Override
    public void onSendCodeError(String error) {
        hideProgress();
        RunUIToastUtils.setToast(error);
    }

    /**
     * The empty check is covered by the length check; for example, 10 characters gives false, and
     * 11 gives true even if they are not all digits.
     */
    public boolean checkInput() {
        boolean nextEnable = true;
        nextEnable &= !TextUtils.isEmpty(edtPhoneNo.getText().toString());
        nextEnable &= edtPhoneNo.getText().toString().length() == 11;
        tvNextStep.setEnabled(nextEnable);
        return nextEnable;
    }
}
