/*
 * Lets the user bind an account by entering its name and attaching one compressed screenshot, or
 * shows the review state of an account already on file. The record read from the intent in
 * getLayoutId is applied once by initViewData. Name edits and the compression callback both post
 * to the handler, which enables submit only when a name and an image string are present. Submit
 * shows progress and calls the presenter, whose callbacks hide the progress and show a dialog.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.bindPDDAccount;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.mine.mySolnerio.myBuyerAccountInfo.BindPDDAccountContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.UploadImageViewHolder;
import com.solnerio.shike.utils.CompressImgUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.InterceptEventLinearLayout;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.solnerio.shike.widget.screenshotExample.ScreenshotPopView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindPDDAccountActivity extends BaseActivity202028 implements BindPDDAccountContracts.BindPDDAccountView {
    /**
     * Launchers put the parcelable account record under this key.
     */
    public static final String EXTRA_PDD_ACCOUNT = "EXTRA_PDD_ACCOUNT";
    InterceptEventLinearLayout llBindAccount;
    ConstraintLayout clRejected;
    TextView tvRejectedReason;
    TextView tvAccountStatus;
    EditText edtAccountName;
    View vUploadImg1;
    TextView tvExample;
    TextView tvTips;
    TextView tvSubmit;
    UserInfo.DataBean.BindAccountBean bindAccountInfo;
    UploadImageViewHolder holder1;
    /**
     * Holds the string compressRX returns for the picked screenshot, and stays null until a pick
     * finishes, which keeps checkInput false. An image loaded from a stored URL never fills it.
     */
    String[] bitStr = new String[1];
    private BindPDDAccountContracts.BindPDDAccountPresenter presenter;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenter = new BindPDDAccountContracts.BindPDDAccountPresenterImp(this);
        presenters.add(presenter);
    }

    @Override
    protected void initViews() {
        holder1 = new UploadImageViewHolder(vUploadImg1);
        holder1.tvTitle.setText("我的账户截图");
        edtAccountName.addTextChangedListener(watcher);
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        super.initToolbar(toolBar);
        toolBar.setTitle("绑定买号");
    }

    @Override
    protected int getLayoutId() {
        // The extra is read as a side effect of supplying the layout, and bindAccountInfo is null
        // if the extra is absent.
        bindAccountInfo = getIntent().getParcelableExtra(EXTRA_PDD_ACCOUNT);
        return R.layout.activity_bind_pdd_account;
    }

    /**
     * Set once the record is applied, so a later initViewData call does not overwrite what the
     * user typed.
     */
    boolean dataHasBeanSet;

    @Override
    protected void initViewData() {
        // With no record or with status "-1", the form stays blank and the flag stays false.
        if (!dataHasBeanSet && bindAccountInfo != null && !StringUtils.isEquals("-1", bindAccountInfo.getAccount_status())) {
            edtAccountName.setText(bindAccountInfo.getAccount_name());
            // Statuses "0" and "1" set llBindAccount to intercept, disable the name field and show
            // the stored image, and "1" also hides submit. Status "2" only shows the rejection
            // reason and leaves bitStr empty, so a new photo is needed before checkInput passes.
            // Other values just fill in the name.
            switch (bindAccountInfo.getAccount_status()) {
                case "0": {
                    llBindAccount.setIntercept(true);
                    holder1.setImgUrl(bindAccountInfo.getAccount_img(), this);
                    tvAccountStatus.setText("审核中");
                    tvAccountStatus.setTextColor(getResources().getColor(R.color.red));
                    edtAccountName.setEnabled(false);
                    break;
                }
                case "1": {
                    llBindAccount.setIntercept(true);
                    holder1.setImgUrl(bindAccountInfo.getAccount_img(), this);
                    tvAccountStatus.setText("审核通过");
                    tvAccountStatus.setTextColor(getResources().getColor(R.color.green));
                    edtAccountName.setEnabled(false);
                    tvSubmit.setVisibility(View.GONE);
                    break;
                }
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vUploadImg1:
                // Up to PhotoAdapter.MAX photos may be chosen, but onActivityResult uses only the
                // first.
                PhotoPicker.builder()
                        .setPhotoCount(PhotoAdapter.MAX)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .start(BindPDDAccountActivity.this);
                break;
            case R.id.tvExample:
                List<Integer> list = Arrays.asList(R.mipmap.pdd_screenshot_example_1, R.mipmap.pdd_screenshot_example_2);
                ScreenshotPopView fragment = new ScreenshotPopView();
                Bundle bundle = new Bundle();
                // Arrays.asList gives a fixed-size list and putIntegerArrayList takes an
                // ArrayList, hence the copy.
                bundle.putIntegerArrayList("resources", new ArrayList<>(list));
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "example");
                break;
            case R.id.tvSubmit:
                // Rechecked here because the button's enabled state lags name edits by 500 ms.
                if (checkInput()) {
                    showProgress();
                    presenter.bindPDDAccount();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 233: picker result, 666: preview result
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // The callback stores the result, hides the tile title and posts an immediate
                // recheck, so submit can enable without another name edit.
                CompressImgUtil.compressRX(getBaseContext(), new File(Uri.parse(photos.get(0)).toString()), holder1.imgUpload, s -> {
                    bitStr[0] = s;
                    holder1.tvTitle.setVisibility(View.GONE);
                    handler.sendEmptyMessage(0);
                });
            }
        }
    }

    /**
     * Every message, whatever its what value, recomputes whether submit is enabled from the
     * current name and image, unless the screen is already destroyed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Watcher messages arrive 500 ms late, possibly after the screen is gone, and this
            // check keeps them from touching the button.
            if (!isDestroyed()) {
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
            // Messages are not coalesced: typing three characters queues three rechecks, and each
            // reads the state as it is when it runs.
            handler.sendEmptyMessageDelayed(0, 500);
        }
    };

    private boolean checkInput() {
        // Example: the name "abc" with no photo picked yet returns false.
        return !StringUtils.isEmpty(edtAccountName.getText().toString()) && bitStr[0] != null;
    }

    @Override
    public Map<String, String> parameter() {
        // Sends the typed name, the compressed image string and the token stored in shared
        // preferences.
        Map<String, String> map = new HashMap<>();
        map.put("account_name", edtAccountName.getText().toString());
        map.put("account_img", bitStr[0]);
        map.put("token", SharedPreferencesUtils.getToken(this));
        return map;
    }

    @Override
    public void onBindPDDAccountSuccess(BasicBean bean) {
        hideProgress();
        // The dialog shows the server's message and closes the screen.
        UiHelp2.showDialogAndFinish(this, bean.getMessage());
    }

    @Override
    public void onBindPDDAccountError(String error) {
        hideProgress();
        // The screen stays open with its input intact, so submit can be retried.
        UiHelp2.showDialog(this, error);
    }
}
