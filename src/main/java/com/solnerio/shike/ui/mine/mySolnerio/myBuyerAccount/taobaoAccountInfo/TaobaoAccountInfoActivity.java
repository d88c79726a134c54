/*
 * Shows a buyer's Taobao account profile and lets the user edit and submit it: an account level
 * drawn as a row of badge icons, two typed scores and three screenshots. The account record
 * arrives as a parcelable intent extra, and initViewData copies it into the form once. Each
 * screenshot picked is compressed to a base64 string and stored in the bitStr slot that
 * clickedImgIndex names. Text edits and finished compressions post messages to handler, which
 * turns submit on only when checkInput passes. Submitting shows progress and starts the presenter;
 * parameter() packs the fields, and both result callbacks hide the progress again.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.taobaoAccountInfo;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.mine.mySolnerio.myBuyerAccountInfo.SetTabobaoAccountInfoContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.UploadImageViewHolder;
import com.solnerio.shike.utils.CompressImgUtil;
import com.solnerio.shike.utils.ScreenUtil;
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

import butterknife.BindView;
import butterknife.OnClick;

public class TaobaoAccountInfoActivity extends BaseActivity202028 implements SetTabobaoAccountInfoContracts.SetTabobaoAccountInfoView {
    @BindView(R.id.tvTaobaoAccountName)
    TextView tvTaobaoAccountName;
    @BindView(R.id.tvAccountStatus)
    TextView tvAccountStatus;
    @BindView(R.id.edtNaughtyValue)
    EditText edtNaughtyValue;
    @BindView(R.id.edtSesameCredit)
    EditText edtSesameCredit;
    @BindView(R.id.vUploadImg0)
    View vUploadImg0;
    @BindView(R.id.vUploadImg1)
    View vUploadImg1;
    @BindView(R.id.vUploadImg2)
    View vUploadImg2;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llSelectAccountLevel)
    ScrollView llSelectAccountLevel;
    @BindView(R.id.llAccountInfo)
    InterceptEventLinearLayout llAccountInfo;
    @BindView(R.id.llAccountLevelLogo)
    LinearLayout llAccountLevelLogo;
    @BindView(R.id.clRejected)
    ConstraintLayout clRejected;
    @BindView(R.id.tvRejectedReason)
    TextView tvRejectedReason;

    private SetTabobaoAccountInfoContracts.SetTabobaoAccountInfoPresenter presenter;
    /**
     * One holder per screenshot slot: index 0 is the account level shot, 1 the naughty value shot
     * and 2 the sesame credit shot. bitStr and clickedImgIndex use the same indices.
     */
    UploadImageViewHolder[] holders = new UploadImageViewHolder[3];
    /**
     * The overall level, 1 to 15 across the three badge tiers. 0 means nothing is chosen yet, and
     * checkInput then keeps submit disabled.
     */
    private int selectedAccountLevel = 0;
    /**
     * Set just before the photo picker opens. It is read again when the result returns and once
     * more inside the compression callback.
     */
    int clickedImgIndex = 0;
    UserInfo.DataBean.BindAccountBean bindAccountInfo;
    /**
     * Set at the end of initViewData, so a later call does not overwrite what the user has since
     * edited or selected.
     */
    boolean dataHasBeanSet;
    /**
     * Base64 strings of the compressed screenshots, each null until a photo is picked for that
     * slot. Images shown from stored URLs in initViewData do not fill these slots.
     */
    String[] bitStr = new String[3];

    /**
     * Every message re-evaluates whether submit is enabled, unless the screen is already
     * destroyed. The message content is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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
            // Each edit queues its own message 500 ms later. Earlier ones are not cancelled, so
            // quick typing causes several rechecks, each reading the current field contents.
            handler.sendEmptyMessageDelayed(0, 500);

        }
    };

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
        presenter = new SetTabobaoAccountInfoContracts.SetTabobaoAccountInfoPresenterImp(this);
        iBasePresenters.add(presenter);
    }

    @Override
    protected void initViews() {

        holders[0] = new UploadImageViewHolder(vUploadImg0);
        holders[0].tvTitle.setText("帐号等级截图");
        holders[1] = new UploadImageViewHolder(vUploadImg1);
        holders[1].tvTitle.setText("淘气值截图");
        holders[2] = new UploadImageViewHolder(vUploadImg2);
        holders[2].tvTitle.setText("芝麻信用截图");
        edtSesameCredit.addTextChangedListener(watcher);
        edtNaughtyValue.addTextChangedListener(watcher);


    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar200228) {
        super.initToolbar(toolBar200228);
        toolBar200228.setTitle("淘宝买号信息");
    }

    @Override
    protected int getLayoutId() {
        // The extra is read here, not in initViewData, which reads bindAccountInfo without
        // checking it first.
        bindAccountInfo = getIntent().getParcelableExtra("EXTRA_TAOBAO_ACCOUNT");
        return R.layout.activity_taobao_account_info;
    }

    @Override
    protected void initViewData() {
        if (dataHasBeanSet)
            return;

        // The account name comes from the cached user data, not from the passed-in account record.
        UserInfo.DataBean dataBean = DatasManager.getUser().getData();
        tvTaobaoAccountName.setText(dataBean.getBind_account().getAccount_name());

        // For status "-1" only a default of two hearts (level 2) is shown. The scores, screenshots
        // and status label stay as laid out.
        if (bindAccountInfo.getNaughty_status().equals("-1")) {
            selectedAccountLevel = 2;
            selectedAccountLevel(2, R.mipmap.account_level_heart);
        } else {
            // parseInt throws NumberFormatException if account_level is not a whole number. The
            // level is then split into a count within its tier and a badge tier.
            selectedAccountLevel = Integer.parseInt(bindAccountInfo.getAccount_level());
            int tatalLevel = 5;
            // Example: level 7 gives 7 % 5 = 2 icons and tier (7 - 1) / 5 = 1, so two diamonds.
            // Level 10 gives 0, which becomes 5, so five diamonds.
            int curLevel = selectedAccountLevel % tatalLevel;
            if (curLevel == 0)
                curLevel = tatalLevel;

            int[] badgeArray = {R.mipmap.account_level_heart, R.mipmap.account_level_diamonds, R.mipmap.account_level_crown};
            // every five levels share one badge: 1-5 heart, 6-10 diamonds, 11-15 crown
            int badge = (selectedAccountLevel - 1) / 5;
            // Java integer division rounds toward zero, so level 0 already gives tier 0. Only
            // levels of -4 or below give a negative tier, which is clamped to hearts here.
            if (badge < 0)
                badge = 0;

            // The modulo wraps levels above 15 back around: level 16 gives tier 3, which is 0
            // here, so hearts.
            int logoIndex = badge % 3;
            selectedAccountLevel(curLevel, badgeArray[logoIndex]);

            edtNaughtyValue.setText(bindAccountInfo.getNaughty_value());
            edtSesameCredit.setText(bindAccountInfo.getSesame_credit());


            // A record that cannot be edited shows its stored screenshots and calls
            // setIntercept(true) on the info container. bitStr stays empty, so checkInput still
            // fails.
            if (!bindAccountInfo.isEditable()) {
                holders[0].setImgUrl(bindAccountInfo.getAccount_img(), this);
                holders[1].setImgUrl(bindAccountInfo.getNaughty_value_img(), this);
                holders[2].setImgUrl(bindAccountInfo.getSesame_credit_img(), this);
                llAccountInfo.setIntercept(true);
            }
            //审核状态（0：审核中   1：审核通过  2：审核不通过）
            switch (bindAccountInfo.getNaughty_status()) {
                case "0":
                    tvAccountStatus.setText("审核中");
                    tvAccountStatus.setTextColor(getResources().getColor(R.color.red));
                    break;
                case "1":
                    tvAccountStatus.setText("审核通过");
                    tvAccountStatus.setTextColor(getResources().getColor(R.color.green));
                    break;
                case "2":
                    clRejected.setVisibility(View.VISIBLE);
                    tvRejectedReason.setText(bindAccountInfo.getUncheck_naughty_reason());
                    break;
            }
        }
        // Reached only after a full pass, so an exception above leaves the flag false.
        dataHasBeanSet = true;
    }

    @OnClick({R.id.tvExample, R.id.tvSubmit, R.id.vUploadImg0, R.id.vUploadImg1, R.id.vUploadImg2, R.id.rlAccountLevel,
            R.id.level2, R.id.level3, R.id.level4, R.id.level5, R.id.level6, R.id.level7, R.id.level8, R.id.level9,
            R.id.level10, R.id.level11, R.id.level12, R.id.level13, R.id.level14, R.id.level15})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvExample:
                // A raw list of six drawable ids, copied into an Integer list under "resources"
                // for the pop-up dialog.
                List example = Arrays.asList(R.mipmap.taobao_info_screenshot_example_1, R.mipmap.taobao_info_screenshot_example_2,
                        R.mipmap.taobao_info_screenshot_example_3, R.mipmap.taobao_info_screenshot_example_4,
                        R.mipmap.taobao_info_screenshot_example_5, R.mipmap.taobao_info_screenshot_example_6);
                ScreenshotPopView screenshotPopView = new ScreenshotPopView();
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("resources", new ArrayList(example));

                screenshotPopView.setArguments(bundle);
                screenshotPopView.show(getSupportFragmentManager(), "example");
                break;
            case R.id.rlAccountLevel:
                // Tapping the level row toggles the picker; choosing a level closes it again
                // inside selectedAccountLevel.
                llSelectAccountLevel.setVisibility(llSelectAccountLevel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            // Each button stores the overall level and draws its count within the tier, following
            // the same rule as initViewData: level 8 gives three diamonds. No button exists for
            // level 1.
            case R.id.level2:
                selectedAccountLevel = 2;
                selectedAccountLevel(2, R.mipmap.account_level_heart);
                break;
            case R.id.level3:
                selectedAccountLevel = 3;
                selectedAccountLevel(3, R.mipmap.account_level_heart);
                break;
            case R.id.level4:
                selectedAccountLevel = 4;
                selectedAccountLevel(4, R.mipmap.account_level_heart);
                break;
            case R.id.level5:
                selectedAccountLevel = 5;
                selectedAccountLevel(5, R.mipmap.account_level_heart);
                break;
            case R.id.level6:
                selectedAccountLevel = 6;
                selectedAccountLevel(1, R.mipmap.account_level_diamonds);
                break;
            case R.id.level7:
                selectedAccountLevel = 7;
                selectedAccountLevel(2, R.mipmap.account_level_diamonds);
                break;
            case R.id.level8:
                selectedAccountLevel = 8;
                selectedAccountLevel(3, R.mipmap.account_level_diamonds);
                break;
            case R.id.level9:
                selectedAccountLevel = 9;
                selectedAccountLevel(4, R.mipmap.account_level_diamonds);
                break;
            case R.id.level10:
                selectedAccountLevel = 10;
                selectedAccountLevel(5, R.mipmap.account_level_diamonds);
                break;
            case R.id.level11:
                selectedAccountLevel = 11;
                selectedAccountLevel(1, R.mipmap.account_level_crown);
                break;
            case R.id.level12:
                selectedAccountLevel = 12;
                selectedAccountLevel(2, R.mipmap.account_level_crown);
                break;
            case R.id.level13:
                selectedAccountLevel = 13;
                selectedAccountLevel(3, R.mipmap.account_level_crown);
                break;
            case R.id.level14:
                selectedAccountLevel = 14;
                selectedAccountLevel(4, R.mipmap.account_level_crown);
                break;
            case R.id.level15:
                selectedAccountLevel = 15;
                selectedAccountLevel(5, R.mipmap.account_level_crown);
                break;
            case R.id.vUploadImg0:
                clickedImgIndex = 0;
                // The picker allows PhotoAdapter.MAX photos, but onActivityResult uses only the
                // first one selected.
                PhotoPicker.builder().setPhotoCount(PhotoAdapter.MAX).setShowCamera(false).setPreviewEnabled(false).start(this);
                break;
            case R.id.vUploadImg1:
                clickedImgIndex = 1;
                PhotoPicker.builder().setPhotoCount(PhotoAdapter.MAX).setShowCamera(false).setPreviewEnabled(false).start(this);
                break;
            case R.id.vUploadImg2:
                clickedImgIndex = 2;
                PhotoPicker.builder().setPhotoCount(PhotoAdapter.MAX).setShowCamera(false).setPreviewEnabled(false).start(this);
                break;
            // Submit can only be pressed once checkInput has enabled it. The progress shown here
            // is hidden by either result callback.
            case R.id.tvSubmit:
                showProgress();
                presenter.setTabobaoAccountInfo();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the picker and from the preview are handled alike; cancelled results are
        // ignored.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // The first selected entry is used as a file path.
            File file = new File(Uri.parse(photos.get(0)).toString());

            UploadImageViewHolder holder = holders[clickedImgIndex];

            // The callback runs after compression and reads clickedImgIndex at that moment. It
            // stores the base64 string, hides the slot title and posts an immediate message, so
            // submit is rechecked with no delay.
            CompressImgUtil.compressRX(getBaseContext(), file, holder.imgUpload, compressedImgBase64Str -> {
                bitStr[clickedImgIndex] = compressedImgBase64Str;
                holder.tvTitle.setVisibility(View.GONE);
                handler.sendEmptyMessage(0);
            });


        }
    }

    /**
     * Closes the level picker and redraws the badge row from scratch with count icons, each 25 dp
     * square with 5 dp on both sides. All icons share one LayoutParams. A count of zero or less
     * leaves the row empty.
     */
    private void selectedAccountLevel(int count, int imgLogo) {
        llSelectAccountLevel.setVisibility(View.GONE);
        llAccountLevelLogo.removeAllViews();
        int logoWH = ScreenUtil.dip2px(this, 25f);
        int logoMargin = ScreenUtil.dip2px(this, 5f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(logoWH, logoWH);
        layoutParams.leftMargin = logoMargin;
        layoutParams.rightMargin = logoMargin;
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(imgLogo);

            imageView.setLayoutParams(layoutParams);
            llAccountLevelLogo.addView(imageView);
        }
    }

    /**
     * Every condition is checked, not short-circuited. All six must hold: a level above 0, both
     * score fields non-empty according to StringUtils, and all three compressed screenshots
     * present.
     */
    private boolean checkInput() {
        boolean canSubmit = true;
        if (selectedAccountLevel <= 0)
            canSubmit = false;

        if (StringUtils.isEmpty(edtNaughtyValue.getText().toString()))
            canSubmit = false;

        if (StringUtils.isEmpty(edtSesameCredit.getText().toString()))
            canSubmit = false;

        if (bitStr[0] == null)
            canSubmit = false;

        if (bitStr[1] == null)
            canSubmit = false;

        if (bitStr[2] == null)
            canSubmit = false;

        return canSubmit;
    }

    @Override
    public Map<String, String> parameter() {
        // The level is sent as a decimal string and both scores are trimmed. The token is read
        // from SharedPreferences each time this is called.
        Map<String, String> map = new HashMap<>();
        map.put("account_level", "" + selectedAccountLevel);
        map.put("naughty_value", edtNaughtyValue.getText().toString().trim());
        map.put("sesame_value", edtSesameCredit.getText().toString().trim());
        map.put("level_base64_img", bitStr[0]);
        map.put("naughty_base64_img", bitStr[1]);
        map.put("sesame_base64_img", bitStr[2]);
        map.put("token", SharedPreferencesUtils.getToken(this));
        return map;
    }

    @Override
    public void onSetTabobaoAccountInfoSuccess(BasicBean basicBean) {
        // Progress is hidden before the server message is shown through showDialogAndFinish.
        hideProgress();
        UiHelp2.showDialogAndFinish(this, basicBean.getMessage());

    }

    @Override
    public void onSetTabobaoAccountInfoError(String error) {
        // The error text is shown in a dialog and the screen stays open with its inputs kept, so
        // the user can submit again.
        hideProgress();
        UiHelp2.showDialog(this, error);
    }
}
