/*
 * Picks one of three after-sales fragments according to the status of the latest service record.
 * It gives that fragment the whole record parcel. All of the work happens in initData; the screen
 * has no presenters, listeners or views of its own.
 */
package com.solnerio.shike.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.trade.AfterStatusBean;
import com.solnerio.shike.model.trade.ServiceListBean;
import com.solnerio.shike.ui.fragment.afterservice.ServiceCheckedFragmeny;
import com.solnerio.shike.ui.fragment.afterservice.ServiceCheckedTwoFragment;
import com.solnerio.shike.ui.fragment.afterservice.ServiceCheckingFragment;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后详情：按最新一条售后记录的处理状态显示 审核中(0) / 已处理(1) / 已处理可再次申请(其他)
 */
public class AfterServiceDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_service_detail;
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolBar) {
        toolBar.setTitle("售后详情");
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // The launching intent must carry the AfterStatusBean parcel under "service".
        AfterStatusBean service = getIntent().getParcelableExtra("service");
        List<ServiceListBean> list = service.getData().getService_list();
        // The last entry decides the screen. For statuses ["1", "0"] the value is "0", so
        // ServiceCheckingFragment is shown.
        String status = list.get(list.size() - 1).getDeal_status();
        Fragment fragment;
        // Comparing from the literal side means a null status is handled without an exception and
        // falls to the last branch.
        if ("0".equals(status)) {
            fragment = new ServiceCheckingFragment();
        } else if ("1".equals(status)) {
            fragment = new ServiceCheckedFragmeny();
        } else {
            fragment = new ServiceCheckedTwoFragment();
        }
        Bundle bundle = new Bundle();
        // The fragment receives the whole parcel, not just the last record.
        bundle.putParcelable("reason", service);
        fragment.setArguments(bundle);
        // replace ensures the container holds only the chosen fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_after_service, fragment).commit();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterArrayList) {

    }

    @Override
    protected void processClick(View v) {

    }
}
