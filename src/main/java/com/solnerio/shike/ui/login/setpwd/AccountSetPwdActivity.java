/*
 * Screen for choosing a new password after a phone code has been checked, with two password
 * fields, a visibility toggle for each, and a next button. Every text change in either field runs
 * checkInput, which enables the button only for a well-formed, non-empty pair. Pressing the button
 * compares the two entries and, if they are equal, asks the set-password presenter to submit. The
 * presenter pulls the request fields from parameterWithToken and reports back through the success
 * and error callbacks. Both callbacks hide progress and show a toast, and success also closes the
 * screen.
 */
package com.solnerio.shike.ui.login.setpwd;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.presenter.mine.mySolnerio.accountSecurity.SetPwdContracts;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class AccountSetPwdActivity extends BaseActivity202028 implements SetPwdContracts.SetPwdView{

    ClearEditText edtPwd;

    ClearEditText edtConfirmPwd;
    TextView tvErrorMessage;
    TextView tvNextStep;

    private SetPwdContracts.SetPwdPresenter setPwdPresenter;



    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        // The presenter is registered in the list handed in by the base class.
        setPwdPresenter = new SetPwdContracts.SetPwdPresenterImp(this);
        mPresenters.add(setPwdPresenter);

    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initViews() {

        // One shared watcher serves both fields, so editing either one re-validates the whole
        // form.
        edtPwd.addTextChangedListener(watcher);
        edtConfirmPwd.addTextChangedListener(watcher);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_set_pwd;
    }

    TextWatcher watcher = new TextWatcher() {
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
    };

    /**
     * The same result is applied to the next button and returned. It is true only when both fields
     * are non-empty and the first password matches the pattern; the confirmation is not compared
     * here.
     */
    public boolean checkInput(){
        boolean code = true;

        code &= !TextUtils.isEmpty(edtPwd.getText().toString());
        code &= !TextUtils.isEmpty(edtConfirmPwd.getText().toString());

        // Requires at least one letter and one digit, only ASCII letters and digits, and 6 to 20
        // characters. For example, "abc123" matches, while "abcdef" fails because it has no digit.
        boolean match = Pattern.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}$*", edtPwd.getText().toString());

        // The error text appears only when the password is both under six characters and fails the
        // pattern. Otherwise it is hidden, which also clears an earlier mismatch message.
        if (edtPwd.getText().toString().length() < 6 && !match) {
            tvErrorMessage.setVisibility(View.VISIBLE);
            tvErrorMessage.setText("您输入的密码不符合规则");
        }else {
            if (StringUtils.isEmpty(edtPwd.getText().toString())) {
                tvErrorMessage.setVisibility(View.GONE);
            }else {
                tvErrorMessage.setVisibility(View.GONE);
            }
        }
        code &= match;

        tvNextStep.setEnabled(code);
        return code;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The toggle's selected state records whether the password is shown: selected switches
            // to plain text, unselected switches back to dots, and the cursor is moved to the end
            // after each switch.
            case R.id.ImgPwdStyle:
                view.setSelected(!view.isSelected());

                if (view.isSelected()){
                    TransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    edtPwd.setTransformationMethod(method);
                    edtPwd.setSelection(edtPwd.getText().toString().length());
                }else {
                    edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPwd.setSelection(edtPwd.getText().toString().length());
                }
                break;
            case R.id.ImgConfirmPwdStyle:
                view.setSelected(!view.isSelected());

                if (view.isSelected()){
                    TransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    edtConfirmPwd.setTransformationMethod(method);
                    edtConfirmPwd.setSelection(edtConfirmPwd.getText().toString().length());
                }else {
                    edtConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtConfirmPwd.setSelection(edtConfirmPwd.getText().toString().length());
                }
                break;
            case R.id.tvNextStep:
                // Equality is checked on the untrimmed text, while parameterWithToken sends the
                // trimmed password.
                if (StringUtils.isEquals(edtPwd.getText().toString(), edtConfirmPwd.getText().toString())) {
                        setPwdPresenter.setPwdWithToken();
                    }else {
                        tvErrorMessage.setVisibility(View.VISIBLE);
                        tvErrorMessage.setText("您两次输入的密码不相同");
                    }
                break;
        }
    }

    @Override
    public Map<String, String> parameterWithToken() {
        Map<String, String> par = new HashMap<>();
        par.put("new_password",edtPwd.getText().toString().trim());
        par.put("mobile", getIntent().getStringExtra(Intent.EXTRA_PHONE_NUMBER));
        par.put("verify_code", getIntent().getStringExtra("EXTRA_PHONE_CODE"));
        return par;
    }

    @Override
    public void onSetPwdWithTokenSuccess(BasicBean bean) {
        // Success shows the server's message and closes the screen; the error path keeps it open
        // so the user can try again.
        hideProgress();
        RunUIToastUtils.setToast(bean.getMessage());
        finish();
    }

    @Override
    public void onSetPwdWithTokenError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast(msg);
    }
}
