/*
 * Collects a new withdrawal password twice and sends it either as a first-time set or as a reset.
 * Each edit in either field reruns checkInput, which enables the next step only when both fields
 * hold text and the first passes the pattern; the two entries are compared only on click. The
 * click then picks the request by the EXTRA_PHONE_CODE extra: no code means setWithDrawPwd, a code
 * means resetWithDrawPwd with that code. The parameter methods supply the token and password for
 * each request, and success shows a dialog whose button can close the screen.
 */
package com.solnerio.shike.ui.mine.mySolnerio.withdrawpwd;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.presenter.mine.mySolnerio.accountSecurity.ResetWithDrawPwdContracts;
import com.solnerio.shike.presenter.mine.mySolnerio.accountSecurity.SetWithDrawPwdConTracts;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.utils.downLoadApk.SystemParams;
import com.solnerio.shike.widget.ClearEditText;
import com.solnerio.shike.widget.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.OnClick;

public class SetWithDrawPwdActivity extends BaseActivity202028 implements SetWithDrawPwdConTracts.SetWithDrawPwdView, ResetWithDrawPwdContracts.ResetWithDrawPwdView {

    @BindView(R.id.edtPwd)
    ClearEditText edtPwd;
    @BindView(R.id.edtConfirmPwd)
    ClearEditText edtConfirmPwd;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.tvNextStep)
    TextView tvNextStep;
    /**
     * Used when no phone code was passed in, so the password is being set for the first time.
     */
    private SetWithDrawPwdConTracts.SetWithDrawPwdPresenter setWithDrawPwdPresenter;
    /**
     * Used when the phone-check screen passed a verified code.
     */
    private ResetWithDrawPwdContracts.ResetWithDrawPwdPresenter resetWithDrawPwdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_with_draw_pwd;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> listPresenter) {
        setWithDrawPwdPresenter = new SetWithDrawPwdConTracts.SetWithDrawPwdPresenterImp(this);
        listPresenter.add(setWithDrawPwdPresenter);

        resetWithDrawPwdPresenter = new ResetWithDrawPwdContracts.ResetWithDrawPwdPresenterImp(this);
        listPresenter.add(resetWithDrawPwdPresenter);
    }

    @Override
    protected void initViews() {
        // One watcher serves both fields, so editing either one re-validates the pair.
        edtPwd.addTextChangedListener(watcher);
        edtConfirmPwd.addTextChangedListener(watcher);
    }

    @Override
    protected void initViewData() {

    }

    /**
     * Only afterTextChanged acts, once the new text is in place.
     */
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
     * Applies and returns the enabled state of the next step; the confirm field is only checked
     * for being non-empty here, and the two entries are compared on click.
     */
    public boolean checkInput() {
        boolean isCanClick = true;

        isCanClick &= !TextUtils.isEmpty(edtPwd.getText().toString());
        isCanClick &= !TextUtils.isEmpty(edtConfirmPwd.getText().toString());


        // Pattern.matches needs the whole text to fit: the lookaheads demand at least one letter
        // and one digit, and the class allows only ASCII letters and digits, 6 to 20 of them. For
        // example, abc123 passes, while abcdef (no digit) and abc12 (too short) fail.
        boolean pwdIdRight = Pattern.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}$*", edtPwd.getText().toString());

        // The rule message shows only for text under six characters that fails the pattern: ab1
        // shows it, while abcdefg (seven letters, no digit) hides it yet still leaves the button
        // disabled.
        if (edtPwd.getText().toString().length() < 6 && pwdIdRight == false) {
            tvErrorMessage.setVisibility(View.VISIBLE);
            tvErrorMessage.setText("您输入的密码不符合规则");
        } else if (StringUtils.isEmpty(
                edtPwd.getText().toString())) {
            tvErrorMessage.setVisibility(View.GONE);
        } else {
            tvErrorMessage.setVisibility(View.GONE);
        }

        // Combines the pattern result with the two non-empty checks; all three must hold to enable
        // the button.
        isCanClick &= pwdIdRight;
        tvNextStep.setEnabled(isCanClick);
        return isCanClick;
    }


    @OnClick({R.id.ImgPwdStyle, R.id.ImgConfirmPwdStyle, R.id.tvNextStep})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ImgPwdStyle:
                // The toggle's selected state doubles as the visibility flag: selected shows plain
                // text, unselected masks it.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor to the end of the text after the display mode changes.
                    edtPwd.setSelection(edtPwd.getText().toString().length());
                } else {
                    edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPwd.setSelection(edtPwd.getText().toString().length());
                }
                break;
            case R.id.ImgConfirmPwdStyle:
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    edtConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtConfirmPwd.setSelection(edtConfirmPwd.getText().toString().length());
                } else {
                    edtConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtConfirmPwd.setSelection(edtConfirmPwd.getText().toString().length());
                }
                break;
            case R.id.tvNextStep:
                // The texts are compared as typed; a mismatch shows the message and sends nothing.
                if (StringUtils.isEquals(edtPwd.getText().toString(), edtConfirmPwd.getText().toString())) {
                    // No code in the extra chooses the first-time set request; a code from the
                    // phone check chooses the reset request.
                    if (StringUtils.isEmpty(getIntent().getStringExtra("EXTRA_PHONE_CODE"))) {
                        setWithDrawPwdPresenter.setWithDrawPwd();
                    } else {
                        resetWithDrawPwdPresenter.resetWithDrawPwd();
                    }
                } else {
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText("您两次输入的密码不相同");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public Map<String, String> setWithDrawPwdParameter() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SystemParams.getInstance().getString("token"));
        map.put("password_withdraw", edtPwd.getText().toString().trim());
        return map;
    }

    @Override
    public void onSetWithDrawPwdSuccess(BasicBean basicBean) {
        hideProgress();
        new CustomDialog.Builder(SetWithDrawPwdActivity.this)
                .setMessage(basicBean.getMessage())
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Records on the cached user that a withdrawal password is now set (flag
                        // 1), then closes.
                        UserInfo.getUser().getData().setSet_trade_pwd(1);
                        finish();
                    }
                }).create().show();
    }


    @Override
    public void onSetWithDrawPwdError(String message) {
        hideProgress();
        RunUIToastUtils.setToast(message);
    }

    @Override
    public Map<String, String> resetWithDrawPwdParameter() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SystemParams.getInstance().getString("token"));
        map.put("password_withdraw", edtPwd.getText().toString().trim());
        map.put("verify_code", getIntent().getStringExtra("EXTRA_PHONE_CODE"));

        return map;
    }

    @Override
    public void onResetWithDrawPwdSuccess(BasicBean basicBean) {
        hideProgress();
        new CustomDialog.Builder(SetWithDrawPwdActivity.this)
                .setMessage(basicBean.getMessage())
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the code 0000 closes the screen; any other code leaves this screen
                        // open for another try.
                        switch (basicBean.getCode()) {
                            case "0000":
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                }).create().show();
    }

    @Override
    public void onResetWithDrawPwdError(String message) {
        hideProgress();
        RunUIToastUtils.setToast(message);
    }
}
