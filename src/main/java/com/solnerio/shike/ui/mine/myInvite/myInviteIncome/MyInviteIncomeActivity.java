/*
 * Invite income screen with three cards, for rebate, ticket and card data, all built from one
 * shared card layout. initViews wraps each card container in a ViewHolder and labels it.
 * initPresenters asks the presenter for the figures, and getMyInviteIncomeDataSuccess writes each
 * total, this month's and last month's value into the matching holder. Clicking a card opens
 * MyInviteIncomeDetailsActivity with a type code, the invite views open the invite web page for
 * logged-in users, and the rules link shows a dialog.
 */
package com.solnerio.shike.ui.mine.myInvite.myInviteIncome;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.model.mine.myInvite.myInviteIncome.MyInviteIncomeDataBean;
import com.solnerio.shike.presenter.mine.myInvite.myInviteIncome.MyInviteIncomeContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.mine.myInvite.myInviteIncome.inviteIncomeDetails.MyInviteIncomeDetailsActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;

public class MyInviteIncomeActivity extends BaseActivity202028 implements MyInviteIncomeContracts.MyInviteIncomeView {
    @BindView(R.id.clCommissionIncome)
    ConstraintLayout clCommissionIncome;
    @BindView(R.id.clVoucherIncome)
    ConstraintLayout clVoucherIncome;
    @BindView(R.id.clCardsIncome)
    ConstraintLayout clCardsIncome;
    /**
     * One holder per card container: holder1 for rebates, holder2 for tickets, holder3 for cards.
     * They exist only after initViews, and the success callback relies on that.
     */
    ViewHolder holder1, holder2, holder3;

    MyInviteIncomeContracts.MyInviteIncomePresenter presenter;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        presenter = new MyInviteIncomeContracts.MyInviteIncomePresenterImp(this);
        mPresenters.add(presenter);
        presenter.getMyInviteIncomeData();
    }

    @Override
    protected void initViews() {
        // ButterKnife.bind in ViewHolder searches only inside the given container, which is what
        // lets all three cards reuse the same child ids.
        holder1 = new ViewHolder(clCommissionIncome);
        holder1.tvIncomeType.setText("佣金");
        holder1.tvIncomeTitle.setText("累计佣金");

        holder2 = new ViewHolder(clVoucherIncome);
        holder2.tvIncomeType.setText("必中券");
        holder2.tvIncomeTitle.setText("累计必中券");

        holder3 = new ViewHolder(clCardsIncome);
        holder3.tvIncomeType.setText("试用卡片");
        holder3.tvIncomeTitle.setText("累计试用卡片");
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBarCommon) {
        super.initToolbar(toolBarCommon);
        toolBarCommon.setTitle("我的邀请收益");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invite_income;
    }

    @Override
    protected void initViewData() {

    }

    @OnClick({R.id.clCommissionIncome, R.id.clVoucherIncome, R.id.clCardsIncome,
            R.id.imgMyInviteHeader, R.id.tvInviteAndIncome, R.id.tvInviteNow, R.id.tvShowRules})
    public void onViewClicked(View view) {
        // Only the three card cases fill this bundle; the other branches ignore it.
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.imgMyInviteHeader:
            case R.id.tvInviteAndIncome:
            case R.id.tvInviteNow:
                // The web page opens only when checkLoginNoFinish() returns true; otherwise the
                // click does nothing here.
                if (checkLoginNoFinish()) {
                    UiHelp2.startJJWebActivity(UrlConfig.INVITE_URL);
                }
                break;
            case R.id.clCommissionIncome:
                // Type code sent to the details screen under EXTRA_INVITE_INCOME_TYPE: "1" for the
                // rebate card, "2" for tickets, "3" for cards.
                b.putString("EXTRA_INVITE_INCOME_TYPE", "1");
                UiHelp2.startActivity(MyInviteIncomeDetailsActivity.class, b);
                break;
            case R.id.clVoucherIncome:
                b.putString("EXTRA_INVITE_INCOME_TYPE", "2");
                UiHelp2.startActivity(MyInviteIncomeDetailsActivity.class, b);
                break;
            case R.id.clCardsIncome:
                b.putString("EXTRA_INVITE_INCOME_TYPE", "3");
                UiHelp2.startActivity(MyInviteIncomeDetailsActivity.class, b);
                break;
            case R.id.tvShowRules:
                new InviteIncomeRulesDialog(this, R.style.Theme_AppCompat_Dialog).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void getMyInviteIncomeDataSuccess(MyInviteIncomeDataBean data) {
        // The progress indicator is hidden on both the success and the error path.
        hideProgress();
        MyInviteIncomeDataBean.DataBean.RebateDataBean rebateDataBean = data.getData().getRebate_data();
        // Rebate values go to setText as they are, while ticket and card counts below are joined
        // to "" to become text. A plain int given to setText would be read as a string resource
        // id.
        holder1.tvIncome.setText(rebateDataBean.getTotal_rebate());
        holder1.tvIncomeCurMonth.setText(rebateDataBean.getThis_month_rebate());
        holder1.tvIncomeLastMonth.setText(rebateDataBean.getLast_month_rebate());

        MyInviteIncomeDataBean.DataBean.TicketDataBean ticketDataBean = data.getData().getTicket_data();
        holder2.tvIncome.setText(ticketDataBean.getTotal_ticket() + "");
        holder2.tvIncomeCurMonth.setText(ticketDataBean.getThis_month_ticket() + "");
        holder2.tvIncomeLastMonth.setText(ticketDataBean.getLast_month_ticket() + "");

        MyInviteIncomeDataBean.DataBean.CardDataBean cardDataBean = data.getData().getCard_data();
        holder3.tvIncome.setText(cardDataBean.getTotal_card() + "");
        holder3.tvIncomeCurMonth.setText(cardDataBean.getThis_month_card() + "");
        holder3.tvIncomeLastMonth.setText(cardDataBean.getLast_month_card() + "");

    }

    @Override
    public void getMyInviteIncomeDataError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast(msg);
    }

    static
    class ViewHolder {
        @BindView(R.id.tvIncomeType)
        TextView tvIncomeType;
        @BindView(R.id.tvIncomeTitle)
        TextView tvIncomeTitle;
        @BindView(R.id.tvIncome)
        TextView tvIncome;
        @BindView(R.id.tvIncomeLastMonth)
        TextView tvIncomeLastMonth;
        @BindView(R.id.tvIncomeCurMonth)
        TextView tvIncomeCurMonth;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
