/*
 * Shows the outcome of a reviewed after-sales request, with the toolbar hidden. The request data
 * is a parcelable AfterStatusBean that getLayoutId() reads from the "reason" argument. initViews()
 * then takes the last entry of its service list and shows that entry's deal result and deal
 * comments.
 */
package com.solnerio.shike.ui.fragment.afterservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.trade.AfterStatusBean;
import com.solnerio.shike.model.trade.ServiceListBean;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

public class ServiceCheckedFragmeny extends BaseNoPagerFragment {
    private TextView re0;
    private LinearLayout llKf;
    private TextView re1;
    private AfterStatusBean reasonBean;

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        re0 = (TextView) findView(R.id.re0);
        llKf = (LinearLayout) findView(R.id.ll_kf);
        re1 = (TextView) findView(R.id.re1);
        // reasonBean is assigned only in getLayoutId(), so this relies on that having run first;
        // the list must be non-empty or get(size - 1) throws.
        List<ServiceListBean> list = reasonBean.getData().getService_list();
        re0.setText(list.get(list.size() - 1).getDeal_result());
        String deal_comments = list.get(list.size() -1 ).getDeal_comments();
        // The llKf row is visible only when deal_comments is empty (per StringUtils.isEmpty) and
        // is hidden whenever there is a comment.
        llKf.setVisibility(StringUtils.isEmpty(deal_comments)?View.VISIBLE:View.GONE);
        re1.setText(deal_comments);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        // Throws if the fragment was created without arguments; a missing "reason" key leaves
        // reasonBean null, and initViews() then fails on getData().
        reasonBean = (AfterStatusBean) getArguments().getParcelable("reason");
        return R.layout.frahment_service_after;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }
}
