/*
 * Shows the result of a checked after-sales request and lets the user file it again, with the
 * toolbar hidden. getLayoutId() reads the AfterStatusBean from the "reason" argument. initViews()
 * shows the last service-list entry and finds the deal_again button, and initListeners() then
 * wires that button. The button opens ApplyAfterServiceActivity with the same bean under "service"
 * and closes the current activity.
 */
package com.solnerio.shike.ui.fragment.afterservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.trade.AfterStatusBean;
import com.solnerio.shike.model.trade.ServiceListBean;
import com.solnerio.shike.ui.activity.ApplyAfterServiceActivity;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

public class ServiceCheckedTwoFragment extends BaseNoPagerFragment {


    private AfterStatusBean reasonBean;


    private TextView re0;
    private TextView re1;
    private TextView re1_title;

    private TextView dealAgain;


    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        dealAgain.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // NoDoubleClickListener guards this, so a quick second tap does not start a second
                // ApplyAfterServiceActivity.
                Intent intent = new Intent(getActivity(), ApplyAfterServiceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("service",reasonBean);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                // The hosting activity is finished after starting the new one, so going back does
                // not return to this result screen.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initViews() {
        re0 = (TextView) findView(R.id.re0);
        re1_title = (TextView) findView(R.id.re1_title);
        re1 = (TextView) findView(R.id.re1);
        // Only the last entry is shown, so an empty service list throws here.
        List<ServiceListBean> list = reasonBean.getData().getService_list();
        re0.setText(list.get(list.size() - 1).getDeal_result());
        String deal_comments = list.get(list.size() - 1).getDeal_comments();
        // With no comment, both the comment and its title are hidden, so no empty labeled row is
        // left on screen.
        if (TextUtils.isEmpty(deal_comments)) {
            re1_title.setVisibility(View.GONE);
            re1.setVisibility(View.GONE);
        } else {
            re1.setText(deal_comments);
        }
        // dealAgain is looked up only here, so initListeners() would fail on a null field unless
        // initViews() has already run.
        dealAgain = (TextView) findView(R.id.deal_again);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        // This read must come before initViews(), since reasonBean is not set anywhere else.
        reasonBean = (AfterStatusBean) getArguments().getParcelable("reason");
        return R.layout.fragment_check_two;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }
}
