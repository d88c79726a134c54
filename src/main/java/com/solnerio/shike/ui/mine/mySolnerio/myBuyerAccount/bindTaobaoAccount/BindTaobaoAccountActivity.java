/*
 * Works as a name-only version of the account binding form: there is no screenshot, so submit
 * depends only on a non-empty name. The record from the intent, read in getLayoutId, is applied
 * once by initViewData. Name edits post delayed messages to the handler, which keeps submit off
 * while llBindAccount intercepts and otherwise follows checkInput. Submit shows progress and calls
 * the presenter, whose callbacks hide the progress and show a dialog.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.bindTaobaoAccount;

import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.presenter.mine.mySolnerio.myBuyerAccountInfo.BindTaobaoAccountContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.InterceptEventLinearLayout;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BindTaobaoAccountActivity extends BaseActivity202028 implements BindTaobaoAccountContracts.BindTaobaoAccountView {
    /**
     * Launchers put the parcelable account record under this key.
     */
    public static final String EXTRA_TAOBAO_ACCOUNT = "EXTRA_TAOBAO_ACCOUNT";
    InterceptEventLinearLayout llBindAccount;
    ConstraintLayout clRejected;
    TextView tvRejectedReason;
    TextView tvAccountStatus;
    EditText edtAccountName;
    TextView tvTips;
    TextView tvSubmit;
    /**
     * Null when the extra is missing, which leaves the form blank and editable.
     */
    UserInfo.DataBean.BindAccountBean bindAccountInfo;
    private BindTaobaoAccountContracts.BindTaobaoAccountPresenter presenter;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenter = new BindTaobaoAccountContracts.BindTaobaoAccountPresenterImp(this);
        presenters.add(presenter);
    }

    @Override
    protected void initViews() {
        edtAccountName.addTextChangedListener(watcher);
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        super.initToolbar(toolBar);
        toolBar.setTitle("绑定买号");
    }

    @Override
    protected int getLayoutId() {
        bindAccountInfo = getIntent().getParcelableExtra(EXTRA_TAOBAO_ACCOUNT);
        return R.layout.acctivity_bind_taobao_account;
    }

    /**
     * Set after the record is first applied, so later calls leave the typed name alone.
     */
    boolean dataHasBeanSet;

    @Override
    protected void initViewData() {
        // With no record or with status "-1", the form stays blank and the flag stays unset, so
        // the next call tries again.
        if (!dataHasBeanSet && bindAccountInfo != null && !StringUtils.isEquals("-1", bindAccountInfo.getAccount_status())) {
            edtAccountName.setText(bindAccountInfo.getAccount_name());
            switch (bindAccountInfo.getAccount_status()) {
                // Status "0" leaves submit visible, but the intercept set here makes the handler
                // disable it on its next message.
                case "0": {
                    llBindAccount.setIntercept(true);
                    tvAccountStatus.setText("审核中");
                    tvAccountStatus.setTextColor(getResources().getColor(R.color.red));
                    edtAccountName.setEnabled(false);
                    break;
                }
                case "1": {
                    llBindAccount.setIntercept(true);
                    tvAccountStatus.setText("审核通过");
                    tvAccountStatus.setTextColor(getResources().getColor(R.color.green));
                    edtAccountName.setEnabled(false);
                    tvSubmit.setVisibility(View.GONE);
                    break;
                }
                // Only the rejection reason is shown, and the name stays editable so it can be
                // resubmitted.
                case "2": {
                    clRejected.setVisibility(View.VISIBLE);
                    tvRejectedReason.setText(bindAccountInfo.getUncheck_reason());
                    break;
                }
                default:
                    break;
            }
            dataHasBeanSet = true;
        }
    }

    /**
     * Only tvSubmit acts here, and the other two ids arrive through the binding's listeners.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvExample:
                break;
            case R.id.vUploadImg1:
                break;
            case R.id.tvSubmit:
                // Rechecked here because the button's state trails edits by 500 ms.
                if (checkInput()) {
                    showProgress();
                    presenter.bindTaobaoAccount();
                }
                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: status "2" with the name "abc" does not intercept, so submit is enabled,
            // while status "0" with the same name keeps it off.
            if (llBindAccount.isIntercept()) {
                tvSubmit.setEnabled(false);
            } else {
                tvSubmit.setEnabled(checkInput());
            }
        }
    };
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit queues its own recheck half a second later, and earlier queued ones are
            // not removed.
            handler.sendEmptyMessageDelayed(0, 500);
        }
    };

    private boolean checkInput() {
        // An empty name is the only thing that fails this check.
        return !StringUtils.isEmpty(edtAccountName.getText().toString());
    }

    @Override
    public Map<String, String> parameter() {
        Map<String, String> map = new HashMap<>();
        // Only the name and the stored token are sent, with no image field.
        map.put("account_name", edtAccountName.getText().toString());
        map.put("token", SharedPreferencesUtils.getToken(this));
        return map;
    }

    @Override
    public void onBindTaobaoAccountSuccess(BasicBean bean) {
        hideProgress();
        // The server's message is shown and the screen closes.
        UiHelp2.showDialogAndFinish(this, bean.getMessage());
    }

    @Override
    public void onBindTaobaoAccountError(String error) {
        hideProgress();
        // The screen stays open so the name can be changed and resent.
        UiHelp2.showDialog(this, error);
    }
}
