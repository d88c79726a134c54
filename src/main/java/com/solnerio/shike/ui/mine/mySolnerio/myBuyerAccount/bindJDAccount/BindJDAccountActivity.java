/*
 * Lets the user submit an account name plus two screenshots for review, or shows the review state
 * of a binding passed in through the intent. Each image slot view is wrapped in an
 * UploadImageViewHolder, and a photo picked for a slot is compressed; the resulting string is
 * stored in bitStr at that slot's index. Text edits and finished compressions both post to
 * handler, which enables tvSubmit only while checkInput passes. Submitting shows progress and
 * calls the presenter; parameter() builds the request fields, and the outcome comes back through
 * onBindJDAccountSuccess or onBindJDAccountError, which both hide the progress.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.bindJDAccount;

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

import butterknife.BindView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.mine.mySolnerio.myBuyerAccountInfo.BindJDAccountContracte;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.UploadImageViewHolder;
import com.solnerio.shike.utils.CompressImgUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.InterceptEventLinearLayout;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.solnerio.shike.widget.screenshotExample.ScreenshotPager;
import com.solnerio.shike.widget.screenshotExample.ScreenshotPopView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindJDAccountActivity extends BaseActivity202028 implements BindJDAccountContracte.BindJDAccountView {

    /**
     * Intent key for the Parcelable BindAccountBean read in getLayoutId; without it
     * bindAccountInfo stays null and the form starts blank.
     */
    public static final String EXTRA_JD_ACCOUNT = "EXTRA_JD_ACCOUNT";
    @BindView(R.id.llBindAccount)
    InterceptEventLinearLayout llBindAccount;
    @BindView(R.id.clRejected)
    ConstraintLayout clRejected;
    @BindView(R.id.tvRejectedReason)
    TextView tvRejectedReason;
    @BindView(R.id.tvAccountStatus)
    TextView tvAccountStatus;
    @BindView(R.id.edtAccountName)
    EditText edtAccountName;
    @BindView(R.id.tvExample)
    TextView tvExample;
    @BindView(R.id.vUploadImg1)
    View vUploadImg1;
    @BindView(R.id.vUploadImg2)
    View vUploadImg2;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.screenshotPager)
    ScreenshotPager screenshotPager;

    /**
     * holder1 wraps the account screenshot slot (index 0) and holder2 the real-name screenshot
     * slot (index 1), matching bitStr.
     */
    UploadImageViewHolder holder1;
    UploadImageViewHolder holder2;
    int clickedImgIndex = 0;// 0=我的账户截图，1=实名认证截图
    /**
     * Compressed result per slot, indexed like clickedImgIndex; an entry stays null until a photo
     * picked for that slot finishes compressing.
     */
    String[] bitStr = new String[2];
    private BindJDAccountContracte.BindJDAccountPresenter presenter;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenter = new BindJDAccountContracte.BindJDAccountPresenterImp(this);
        // Added to the list handed in by the base class, not only kept in the field.
        presenters.add(presenter);
    }

    @Override
    protected void initViews() {
        holder1 = new UploadImageViewHolder(vUploadImg1);
        holder1.tvTitle.setText("我的账户截图");
        holder2 = new UploadImageViewHolder(vUploadImg2);
        holder2.tvTitle.setText("实名认证截图");

        // Every edit schedules a recheck of the submit button through handler.
        edtAccountName.addTextChangedListener(watcher);

        final List<Object> list = Arrays.asList(
                R.mipmap.jd_screenshot_example_1,
                R.mipmap.jd_screenshot_example_2,
                R.mipmap.jd_screenshot_example_3,
                R.mipmap.jd_screenshot_example_4,
                R.mipmap.jd_screenshot_example_5,
                R.mipmap.jd_screenshot_example_6);
        // Same six example images that the tvExample pop-up shows.
        screenshotPager.setSource(list);
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        super.initToolbar(toolBar);
        toolBar.setTitle("绑定买号");
    }

    @Override
    protected int getLayoutId() {
        Intent intent = getIntent();
        // Fills bindAccountInfo from the intent extra; initViewData reads it to choose the
        // on-screen state.
        bindAccountInfo = intent.getParcelableExtra(EXTRA_JD_ACCOUNT);
        return R.layout.activity_bind_jd_account;
    }

    /**
     * Set only after existing binding data has been applied, so later initViewData calls skip that
     * work.
     */
    boolean dataHasBeanSet;
    UserInfo.DataBean.BindAccountBean bindAccountInfo;

    @Override
    protected void initViewData() {
        if (!dataHasBeanSet) {// 确保initViewData()操作只执行一次

            // Null info or status "-1" counts as not yet bound: the form stays empty and the flag
            // stays false.
            if (bindAccountInfo != null && !StringUtils.isEquals("-1", bindAccountInfo.getAccount_status())) {
                edtAccountName.setText(bindAccountInfo.getAccount_name());
                switch (bindAccountInfo.getAccount_status()) {
                    // Under review: touches on the form are intercepted, saved image URLs are
                    // shown and the name is locked. bitStr is not filled from these URLs, so
                    // checkInput stays false.
                    case "0":
                        llBindAccount.setIntercept(true);
                        holder1.setImgUrl(bindAccountInfo.getAccount_img(), this);
                        holder2.setImgUrl(bindAccountInfo.getRealname_img(), this);
                        tvAccountStatus.setText("审核中");
                        tvAccountStatus.setTextColor(getResources().getColor(R.color.red));
                        edtAccountName.setEnabled(false);
                        break;
                    // Approved: same locked view as "0", with the submit button also hidden.
                    case "1":
                        llBindAccount.setIntercept(true);
                        holder1.setImgUrl(bindAccountInfo.getAccount_img(), this);
                        holder2.setImgUrl(bindAccountInfo.getRealname_img(), this);
                        tvAccountStatus.setText("审核通过");
                        tvAccountStatus.setTextColor(getResources().getColor(R.color.green));
                        edtAccountName.setEnabled(false);
                        tvSubmit.setVisibility(View.GONE);
                        break;
                    // Rejected: only the reason panel is shown and the form stays editable, so the
                    // user can resubmit with new screenshots. Other status values just prefill the
                    // name.
                    case "2":
                        clRejected.setVisibility(View.VISIBLE);
                        tvRejectedReason.setText(bindAccountInfo.getUncheck_reason());
                        break;
                }
                dataHasBeanSet = true;
            }
        }
    }

    /**
     * Recomputes whether submit is allowed; the message content is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Delayed messages can arrive after the activity is destroyed, so views are not
            // touched then.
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
            // Each change posts its own recheck 500 ms later. Typing "abc" quickly queues three
            // rechecks, and the last one sees the final text.
            handler.sendEmptyMessageDelayed(0, 500);
        }
    };

    /**
     * Click target for the four views bound in the view binding, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vUploadImg1:
                clickedImgIndex = 0;

                // The picker allows up to PhotoAdapter.MAX photos, but onActivityResult uses only
                // the first.
                PhotoPicker.builder()
                        .setPhotoCount(PhotoAdapter.MAX)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .start(this);
                break;
            case R.id.vUploadImg2:
                clickedImgIndex = 1;

                PhotoPicker.builder()
                        .setPhotoCount(PhotoAdapter.MAX)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .start(this);
                break;
            case R.id.tvExample:
                final List<Integer> list = Arrays.asList(
                        R.mipmap.jd_screenshot_example_1,
                        R.mipmap.jd_screenshot_example_2,
                        R.mipmap.jd_screenshot_example_3,
                        R.mipmap.jd_screenshot_example_4,
                        R.mipmap.jd_screenshot_example_5,
                        R.mipmap.jd_screenshot_example_6);
                ScreenshotPopView popView = new ScreenshotPopView();
                Bundle bundle = new Bundle();
                // Copied into an ArrayList because Bundle.putIntegerArrayList takes an ArrayList,
                // not the fixed-size list from Arrays.asList.
                bundle.putIntegerArrayList("resources", new ArrayList<>(list));
                popView.setArguments(bundle);
                popView.show(getSupportFragmentManager(), "example");
                break;
            case R.id.tvSubmit:
                // Checked again here because the button state may lag up to 500 ms behind the last
                // edit.
                if (checkInput()) {
                    showProgress();
                    presenter.bindJDAccount();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the slot and bitStr unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PhotoPicker.REQUEST_CODE:
            case PhotoPreview.REQUEST_CODE:
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // Only the first selected path is used; it is wrapped as a File from the parsed
                // string.
                File file = new File(Uri.parse(photos.get(0)).toString());

                // The slot is chosen from whichever upload view was tapped last.
                UploadImageViewHolder holder = clickedImgIndex == 0 ? holder1 : holder2;
                CompressImgUtil.compressRX(getBaseContext(), file, holder.imgUpload, s -> {
                    // Runs when compression finishes: it stores the result, hides the slot title
                    // and rechecks the button at once, with no delay.
                    bitStr[clickedImgIndex] = s;
                    holder.tvTitle.setVisibility(View.GONE);
                    handler.sendEmptyMessage(0);
                });


                break;
            default:
                break;
        }
    }

    /**
     * True only for a non-empty name and both slot results present; with a name and only the first
     * image picked it returns false.
     */
    private boolean checkInput() {
        return (!StringUtils.isEmpty(edtAccountName.getText().toString())
                && bitStr[0] != null)
                && bitStr[1] != null;
    }

    @Override
    public Map<String, String> parameter() {
        Map<String, String> map = new HashMap<>();
        map.put("account_name", edtAccountName.getText().toString());
        map.put("account_img", bitStr[0]);
        map.put("realname_img", bitStr[1]);
        map.put("token", SharedPreferencesUtils.getToken(this));
        return map;
    }

    @Override
    public void onBindJDAccountSuccess(BasicBean basicBean) {
        hideProgress();
        // Shows the returned message, then finishes the activity via UiHelp2.
        UiHelp2.showDialogAndFinish(this, basicBean.getMessage());
    }

    @Override
    public void onBindJDAccountError(String msg) {
        hideProgress();
        // Leaves the form as it was so the user can retry.
        UiHelp2.showDialog(this, msg);
    }
}
