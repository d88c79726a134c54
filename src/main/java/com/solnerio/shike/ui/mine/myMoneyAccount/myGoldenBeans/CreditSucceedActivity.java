/*
 * Shows a recharge confirmation. initData reads the creditNum and balance strings from the
 * launching intent and formats them into two labels. One button closes this screen and the other
 * opens MainActivity with mainkey set to 0. Toolbar styling is applied in initViews, and the
 * ButterKnife binding runs in onCreate after the base class setup.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myGoldenBeans;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.MainActivity;

import java.util.ArrayList;

/**
 * 金豆充值成功
 */

public class CreditSucceedActivity extends BaseActivity {


    TextView tvCreditNum;
    TextView tvBalance;

    /**
     * 加载布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_golden_beans_succeed;
    }

    @Override
    protected void initViews() {
        // Gives the status bar the same white as the toolbar.
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        toolbarRoot.setTitle("充值金豆");
        toolbarRoot.setViewBackground(R.color.white);
        toolbarRoot.getViewTitle().setTextColor(getResources().getColor(R.color.defaultTextColor));
        toolbarRoot.setLeftButtonIcon(R.drawable.left_back_gray);
    }

    @Override
    protected void initData() {
        String creditNum = getIntent().getStringExtra("creditNum");
        String balance = getIntent().getStringExtra("balance");
        // E.g. a creditNum of "50" shows 充值金额：50金豆, and a balance of "120" shows 账户余额：120金豆.
        tvCreditNum.setText(String.format("充值金额：%s金豆",creditNum));
        tvBalance.setText(String.format("账户余额：%s金豆",balance));

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> rPresenters) {
    }

    @Override
    protected void processClick(View v) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 绑定初始化ButterKnife
        ButterKnife.bind(this);
    }


    /**
     * Reached only from the two listeners set by the binding class, which is why no other ids are
     * handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSucceed:
                finish();
                break;
            case R.id.tvBackHome:
                UiHelp2.startActivity(MainActivity.class,"mainkey",0);
                break;
        }
    }


}
