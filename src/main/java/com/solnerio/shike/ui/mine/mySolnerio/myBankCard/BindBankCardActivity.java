/*
 * Collects the fields for binding a bank card: account name, real name, ID number, card number, a
 * bank chosen on SearchSelectListActivity, and a screenshot compressed to a string. The bank
 * choice comes back as a BankNameEvent; its name fills edtBankName and its code is kept in
 * bankName. Each input change, the event and the finished compression all re-run checkInput to
 * enable or disable tvSubmit, partly through the main-thread handler. Submitting shows progress
 * and calls the presenter, which takes its fields from parameter(). Its success or error callback
 * hides the progress again.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBankCard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.BankNameEvent;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.mine.mySolnerio.myBankCard.BindBankCardContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.UploadImageViewHolder;
import com.solnerio.shike.utils.CompressImgUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.solnerio.shike.widget.screenshotExample.ScreenshotPopView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindBankCardActivity extends BaseActivity202028 implements BindBankCardContracts.BindBankCardView {

    EditText edtAliPayAccountName;
    TextView tvExampleUploadAliPayAccountImg;
    View vUploadAliPayAccountImg;
    EditText edtAccountTrueName;
    EditText edtIdCCardNo;
    EditText edtBankCardNo;
    EditText edtBankName;
    TextView tvSubmit;
    /**
     * Created in initViews around vUploadAliPayAccountImg. Its imgUpload receives the compressed
     * preview, and its tvTitle is hidden once an image is set.
     */
    UploadImageViewHolder holder;
    private BindBankCardContracts.BindBankcardPresenter bindBankcardPresenter;

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
        // The presenter receives this activity as its view and is added to the base class's
        // presenter list.
        bindBankcardPresenter = new BindBankCardContracts.BindBankcardPresenterImp(this);
        iBasePresenters.add(bindBankcardPresenter);
    }

    @Override
    protected void initViews() {
        holder = new UploadImageViewHolder(vUploadAliPayAccountImg);
        holder.tvTitle.setText("我的账户截图");

        // Only these four fields are watched; edtBankName is filled by onEvent, which re-checks
        // the form itself.
        edtAliPayAccountName.addTextChangedListener(watcher);
        edtAccountTrueName.addTextChangedListener(watcher);
        edtIdCCardNo.addTextChangedListener(watcher);
        edtBankCardNo.addTextChangedListener(watcher);

    }

    /**
     * Each message, whatever its what value, re-evaluates tvSubmit on the main thread. The
     * isDestroyed guard covers delayed messages that land after the activity is gone.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isDestroyed()) {
                tvSubmit.setEnabled(checkInput());
            }
        }
    };

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 shiKeToolBar200228) {
        super.initToolbar(shiKeToolBar200228);
        shiKeToolBar200228.setTitle("我的银行卡");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    public void onViewClicked(View view) {
        // The intent is built on every click but used only for the bank name case.
        Intent intent = new Intent(BindBankCardActivity.this, SearchSelectListActivity.class);
        switch (view.getId()) {
            case R.id.edtBankName:
                intent.putExtra("SEARCH_MODE", SearchSelectListActivity.MODE_BANK_NAME);
                startActivity(intent);
                break;
            case R.id.tvExampleUploadAliPayAccountImg:
                // The two example screenshots are handed to ScreenshotPopView as a list of
                // resource ids under the key resources.
                List<Integer> data = Arrays.asList(R.mipmap.aplipay_screenshot_example_1, R.mipmap.aplipay_screenshot_example_2);
                ScreenshotPopView screenshotPopView = new ScreenshotPopView();
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("resources", new ArrayList<>(data));
                screenshotPopView.setArguments(bundle);
                screenshotPopView.show(getSupportFragmentManager(), "example");
                break;
            case R.id.vUploadAliPayAccountImg:
                // Opens the picker with no camera or preview, allowing up to PhotoAdapter.MAX
                // photos; the choice comes back in onActivityResult.
                PhotoPicker.builder()
                        .setPhotoCount(PhotoAdapter.MAX)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .start(this);


                break;
            case R.id.tvSubmit:
                // The form is checked again here, so a tap never submits it while it is
                // incomplete.
                if (checkInput()) {
                    showProgress();
                    bindBankcardPresenter.bindBankCard();
                }
                break;

        }
    }

    /**
     * Stays null until a compression callback stores a result; checkInput requires it and
     * parameter sends it.
     */
    String bitStr;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are accepted from both the picker and the preview request codes; any other
        // result or a cancellation is ignored.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            //图片选择结果回调
            ArrayList<String> imgList = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // Only the first selected path is used. The list is assumed non-empty whenever
            // RESULT_OK is returned.
            // The compressed image string is kept in bitStr and sent as comment_pic6_base64. Once
            // it arrives, the placeholder title is hidden and the submit state is rechecked.
            CompressImgUtil.compressRX(getBaseContext(), new File(Uri.parse(imgList.get(0)) + ""), holder.imgUpload, (bitStr) -> {
                // The lambda parameter shadows the field, hence the explicit this.
                this.bitStr = bitStr;
                holder.tvTitle.setVisibility(View.GONE);
                // Going through the main-looper handler re-checks the form on the main thread,
                // whichever thread runs this callback.
                handler.sendEmptyMessage(0);
            });
        }

    }

    /**
     * All four watched fields share this watcher, so a change in any one of them reformats both
     * number fields.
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
            String cardNo = edtBankCardNo.getText().toString().trim();
            String cardNo1 = StringUtils.getBankNoType(edtBankCardNo.getText().toString().trim());
            // The text is written back only when the formatter changes it. setText fires
            // afterTextChanged again, and that second pass finds equal text and stops, so the
            // watcher does not loop. The cursor is then moved to the end.
            if (!StringUtils.isEquals(cardNo, cardNo1.trim())) {
                edtBankCardNo.setText(cardNo1);
                edtBankCardNo.setSelection(cardNo1.length());
            }
            String idCardNo = edtIdCCardNo.getText().toString().trim();
            // The ID number goes through the same formatter as the card number.
            String idCardNoNew = StringUtils.getBankNoType(edtIdCCardNo.getText().toString().trim());
            if (!StringUtils.isEquals(idCardNo, idCardNoNew.trim())) {
                edtIdCCardNo.setText(idCardNoNew);
                edtIdCCardNo.setSelection(idCardNoNew.length());
            }
            // Each keystroke queues its own check 500 ms later, and queued checks are not removed,
            // so a burst of five keystrokes yields five checks.
            handler.sendEmptyMessageDelayed(0, 500);
        }
    };


    /**
     * Holds the event's code, not its display name. It is what checkInput needs for c5 and what
     * parameter sends as short_name.
     */
    private String bankName;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BankNameEvent event) {
        // An empty name or code leaves the earlier value in place, and the submit state is
        // re-checked even for a null event.
        if (event != null) {
            if (!StringUtils.isEmpty(event.getName())) edtBankName.setText(event.getName());
            if (!StringUtils.isEmpty(event.getCode())) bankName = event.getCode();
        }
        tvSubmit.setEnabled(checkInput());
    }


    /**
     * All six values must be non-empty: the four typed fields, the bank code and the compressed
     * image. For example, with every field typed and a bank chosen but no screenshot yet, c6 is
     * false and submit stays disabled.
     */
    private boolean checkInput() {
        boolean c1 = !StringUtils.isEmpty(edtAliPayAccountName.getText().toString());
        boolean c2 = !StringUtils.isEmpty(edtAccountTrueName.getText().toString());
        boolean c3 = !StringUtils.isEmpty(edtIdCCardNo.getText().toString());
        boolean c4 = !StringUtils.isEmpty(edtBankCardNo.getText().toString());
        boolean c5 = !StringUtils.isEmpty(bankName);
        boolean c6 = !StringUtils.isEmpty(bitStr);
        return c1 && c2 && c3 && c4 && c5 && c6;
    }

    @Override
    public Map<String, String> parameter() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("alipay_account", edtAliPayAccountName.getText().toString());
        stringStringMap.put("comment_pic6_base64", bitStr);
        stringStringMap.put("alipay_name", edtAccountTrueName.getText().toString());
        stringStringMap.put("id_card_no", edtIdCCardNo.getText().toString().replace(" ", ""));
        // The card number and the ID number both have their display spaces stripped.
        stringStringMap.put("card_no", edtBankCardNo.getText().toString().replace(" ", ""));
        stringStringMap.put("short_name", bankName);
        return stringStringMap;
    }

    @Override
    public void onBindBankCardSuccess(BasicBean basicBean) {
        // Progress is hidden before the server message is passed to UiHelp2.showDialogAndFinish.
        hideProgress();
        UiHelp2.showDialogAndFinish(this, basicBean.getMessage());
    }

    @Override
    public void onBindBankCardError(String error) {
        // On failure the form keeps its contents, so the user can submit again after the error
        // toast.
        hideProgress();
        RunUIToastUtils.setToast(error);
    }
}
