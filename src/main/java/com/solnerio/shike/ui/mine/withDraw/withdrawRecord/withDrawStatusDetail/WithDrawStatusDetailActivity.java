/*
 * Shows the detail of one withdrawal record. The record id and type arrive in the launching
 * Intent, and the presenter fetches the record's status. loadSuccess copies the result into the
 * bound views, then setStatusFlag colours a four-step progress track. The view fields are filled
 * by WithDrawStatusDetailActivity_ViewBinding, so they can only be used after binding. A failure
 * reaches loadError, which only shows the message as a toast.
 */
package com.solnerio.shike.ui.mine.withDraw.withdrawRecord.withDrawStatusDetail;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.mine.withDraw.WithdrawRecord.withdrawRecordStatus;
import com.solnerio.shike.presenter.mine.withDraw.withdrawRecord.WithDrawStatusContracts;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WithDrawStatusDetailActivity extends BaseActivity202028 implements WithDrawStatusContracts.WithDrawStatusView {
    ImageButton imbLeftButton;
    TextView tvTitle;
    TextView tvTrueName;
    TextView tvMoney;
    TextView tvStatus;
    View vLine1;
    View vLine2;
    View vLine3;
    ImageView imgStep1;
    ImageView imgStep2;
    ImageView imgStep3;
    ImageView imgStep4;
    TextView tvStep1;
    TextView tvStep2;
    TextView tvStep3;
    TextView tvStep4;
    TextView tvResultMoney;
    TextView tvBankAccount;
    TextView tvTradeNo;
    TextView tvApplyTime;
    TextView tvRemarks;
    WithDrawStatusContracts.WithDrawStatusPresenter presenter;
    /**
     * Intent key for the record id. The type extra uses the separate literal key
     * "EXTRA_WITHDRAW_RECORD_TYPE", so a caller must put both extras.
     */
    public static final String EXTRA_WITHDRAW_RECORD_ID = "extra_withdraw_record_id";
    private String recordId;
    private String recordType;
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // Built with this activity as its WithDrawStatusView, and added to the list passed in
        // alongside any other presenters.
        presenter = new WithDrawStatusContracts.WithDrawStatusPresenterImp(this);
        presenters.add(presenter);
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        // The shared toolbar is hidden and the layout's own back button and title are used
        // instead, so imbLeftButton and tvTitle must already be bound when this runs.
        toolbar.setVisibility(View.GONE);
        imbLeftButton.setEnabled(true);
        imbLeftButton.setOnClickListener(view -> {
            finish();
        });
        tvTitle.setText("提现详情");
        // Transparent system bars let the layout draw behind them.
        ImmersionBar.with(this)
                .transparentBar()
                .init();
    }

    @Override
    protected int getLayoutId() {
        // The extras are stored so that parameter() can return them later. Either one is null if
        // the sender left it out, and the map then carries a null value for that key.
        recordId = getIntent().getStringExtra(EXTRA_WITHDRAW_RECORD_ID);
        recordType = getIntent().getStringExtra("EXTRA_WITHDRAW_RECORD_TYPE");

        return R.layout.activity_withdraw_status_detail;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initViewData() {
        presenter.getWithDrawStatus();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Map<String, String> parameter() {
        Map<String,String> map = new HashMap<>();
        map.put("id",recordId);
        map.put("type",recordType);
        return map;
    }

    /**
     * 填充提现详情并设置进度条
     */
    @Override
    public void loadSuccess(withdrawRecordStatus withdrawRecordStatus) {
        tvTrueName.setText(withdrawRecordStatus.getData().getBankInfo().getTrue_name());
        tvMoney.setText(withdrawRecordStatus.getData().getWithInfo().getWithdrawal_amount());
        tvStatus.setText(withdrawRecordStatus.getData().getWithInfo().getWithDrawStatusScrip());
        tvResultMoney.setText(withdrawRecordStatus.getData().getWithInfo().getUser_amount());

        withdrawRecordStatus.BankInfo bankInfo = withdrawRecordStatus.getData().getBankInfo();
        // The account line reads bank(card)holder; for example, bank "A", card "1234" and holder
        // "B" give "A(1234)B".
        tvBankAccount.setText(String.format("%s(%s)%s",bankInfo.getBank_name(),bankInfo.getCard_no(),bankInfo.getTrue_name()));
        tvTradeNo.setText(withdrawRecordStatus.getData().getWithInfo().getWithdrawal_sn());
        tvApplyTime.setText(withdrawRecordStatus.getData().getWithInfo().getAdd_date());
        // When StringUtils.isEmpty reports the comment empty, the placeholder "暂无" is shown
        // instead of a blank row.
        tvRemarks.setText(StringUtils.isEmpty(withdrawRecordStatus.getData().getWithInfo().getComment()) ? "暂无" : withdrawRecordStatus.getData().getWithInfo().getComment());
        setStatusFlag(withdrawRecordStatus.getData().getWithInfo().getWithdrawal_status());
    }

    /**
     * 根据返回状态码设置进度条；未知状态码不做处理
     */
    private void setStatusFlag(final String flag) {
        // -1 marks an unknown code. It reaches the default branch, which returns before step 1 is
        // touched, so the track keeps its layout look.
        int statusFlag = -1;
        // Maps server codes to how far the track fills. "2"→0, "3"→1 and "5"→2 fill the whole
        // track; "4"→3 fills through step 3; "1"→4 fills through step 2; "0"→5 marks only step 1.
        switch (flag) {
            case "3":
                statusFlag = 1;
                break;
            case "4":
                statusFlag = 3;
                break;
            case "1":
                statusFlag = 4;
                break;
            case "5":
                statusFlag = 2;
                break;
            case "2":
                statusFlag = 0;
                break;
            case "0":
                statusFlag = 5;
                break;

        }
        switch (statusFlag) {
            case 0:
            case 1:
            case 2:
                tvStep4.setTextColor(getResources().getColor(R.color.red));
                vLine3.setBackgroundColor(Color.parseColor("#ffec0025"));
                // Only step 4's label and icon tell the end states apart: "3" and "5" show failure
                // and "2" shows arrival. All three codes still colour step 4's text and vLine3.
                switch (flag) {
                    case "3":
                    case "5":
                        tvStep4.setText("提现失败");
                        imgStep4.setImageResource(R.mipmap.withdaw_step_faled);
                       break;
                    case "2":
                        tvStep4.setText("已到账");
                        imgStep4.setImageResource(R.mipmap.withdraw_step4_complete);
                        break;
                }
                imgStep3.setImageResource(R.mipmap.withdraw_step3_complete);
                tvStep3.setTextColor(getResources().getColor(R.color.red));
                vLine2.setBackgroundColor(Color.parseColor("#ffec0025"));
                imgStep2.setImageResource(R.mipmap.withdraw_step2_complete);
                tvStep2.setTextColor(getResources().getColor(R.color.red));
                vLine1.setBackgroundColor(Color.parseColor("#ffec0025"));
                break;

            case 3:
                imgStep3.setImageResource(R.mipmap.withdraw_step3_complete);
                tvStep3.setTextColor(getResources().getColor(R.color.red));
                vLine2.setBackgroundColor(Color.parseColor("#ffec0025"));
                imgStep2.setImageResource(R.mipmap.withdraw_step2_complete);
                tvStep2.setTextColor(getResources().getColor(R.color.red));
                vLine1.setBackgroundColor(Color.parseColor("#ffec0025"));
                break;
            case 4:
                imgStep2.setImageResource(R.mipmap.withdraw_step2_complete);
                tvStep2.setTextColor(getResources().getColor(R.color.red));
                vLine1.setBackgroundColor(Color.parseColor("#ffec0025"));
                break;
            // Code "0" changes nothing inside the switch but still breaks out, so step 1 is marked
            // below.
            case 5:
                break;
            default:
                return;
        }

        // Reached by every known code, so step 1 is marked complete for all of them.
        imgStep1.setImageResource(R.mipmap.withdraw_step1_complete);
        tvStep1.setTextColor(getResources().getColor(R.color.red));
    }

    @Override
    public void loadError(String msg) {
        // The message is shown as a toast, and the views keep whatever they held before.
        RunUIToastUtils.setToast(msg);
    }
}
