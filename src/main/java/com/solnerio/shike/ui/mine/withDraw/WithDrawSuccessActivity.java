/*
 * Confirms a submitted withdrawal by showing up to four tip lines taken from the WITHDRAW_TIPS_1
 * to WITHDRAW_TIPS_4 extras; the complete button just closes the screen.
 */
package com.solnerio.shike.ui.mine.withDraw;

import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;

/**
 * 提现申请成功，显示提现页带来的提示 WITHDRAW_TIPS_1..4
 */
public class WithDrawSuccessActivity extends BaseActivity202028 {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitle("提现");
    }

    /**
     * A missing extra yields null, which leaves that TextView empty; WithdrawActivity supplies
     * only WITHDRAW_TIPS_1, so tips 2 to 4 stay blank when opened from there.
     */
    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tvTips1)).setText(getIntent().getStringExtra("WITHDRAW_TIPS_1"));
        ((TextView) findViewById(R.id.tvTips2)).setText(getIntent().getStringExtra("WITHDRAW_TIPS_2"));
        ((TextView) findViewById(R.id.tvTips3)).setText(getIntent().getStringExtra("WITHDRAW_TIPS_3"));
        ((TextView) findViewById(R.id.tvTips4)).setText(getIntent().getStringExtra("WITHDRAW_TIPS_4"));
        findViewById(R.id.tvComplete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * No presenters; the screen only displays the extras.
     */
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterArrayList) {

    }

    @Override
    protected void initViewData() {

    }
}
