/*
 * Shows one month's commission records as a paged list, together with summary amounts, and gates
 * the withdraw button on whether a trade password is set. The selected month starts as the current
 * date and is kept both as a display label and as a first-of-month parameter string, which
 * partmenter hands out under record_date. A first-page load (isFirst true) is requested at
 * presenter setup, on pull-to-refresh and after a month is picked. Load-more requests ask for the
 * next page with isFirst false. The presenter answers through loadListSuccess or loadListError,
 * which update the summary, the shared mDataList and the footer state.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myCommission;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.model.general.RecordType;
import com.solnerio.shike.model.mine.myMoneyAccount.AccountRecord;
import com.solnerio.shike.presenter.mine.myMoneyAccount.myCommission.MyCommissionContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.mine.mySolnerio.acccountSecurity.AccountSecurityActivity200409;
import com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal.CapitalRecordAdapter;
import com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal.ChoseMonthActivity;
import com.solnerio.shike.ui.mine.withDraw.commission.WithDrawCommissionActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.utils.downLoadApk.SystemParams;
import com.solnerio.shike.widget.MyLoadingMoreView_;
import com.solnerio.shike.widget.MySmartRefreshLayout;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.solnerio.shike.widget.dialog.CustomDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommissionActivity extends BaseActivity202028 implements MyCommissionContracts.MyCommissionView {

    TextView tvTitle;
    TextView tvTotalAmount;
    TextView tvTitle1;
    TextView tvValue1;
    TextView tvTitle2;
    TextView tvValue2;
    TextView tvOut;
    TextView tvIncome;
    TextView tvMonth;
    /**
     * Receives clicks for imgCalendar and tvGoWithDraw through the view binding. The calendar
     * opens ChoseMonthActivity with request code 0, and its result is handled in onActivityResult.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgCalendar:
                startActivityForResult(new Intent(MyCommissionActivity.this, ChoseMonthActivity.class), 0);
                break;
            case R.id.tvGoWithDraw:
                UserInfo.DataBean userInfo = DatasManager.getUser().getData();
                // The withdraw screen opens only when the user data exists and its set_trade_pwd
                // flag equals 1. Null data or any other value shows a dialog that leads to
                // AccountSecurityActivity200409 instead.
                if(userInfo != null && userInfo.getSet_trade_pwd() == 1) {
                    UiHelp2.startActivity(WithDrawCommissionActivity.class, new Bundle());
                } else {
                    new CustomDialog.Builder(MyCommissionActivity.this)
                            .setMessage("您尚未设置提现密码，请先设置")
                            .setPositiveButton("取消", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .setPositiveButton("立即设置", (dialog, which) -> {
                                UiHelp2.startActivity(AccountSecurityActivity200409.class);
                            }).create().show();
                }
                break;
            default:
                break;
        }
    }

    ImageView imgCalendar;
    RecyclerView rvList;
    CapitalRecordAdapter adapter;
    MyLoadingMoreView_ loadingMoreView;
    LoadMoreWrapper loadMoreWrapper;
    /**
     * Backing list shared with the adapter. Changes are announced on loadMoreWrapper rather than
     * on the adapter, because the RecyclerView is attached to the wrapper.
     */
    List<AccountRecord.Data.ListBean> mDataList = new ArrayList<>();
    MySmartRefreshLayout refreshLayout;
    TextView tvGoWithDraw;
    /**
     * Defaults to now, so the current month is shown until another month is picked.
     */
    Date selectedDate = new Date();
    /**
     * The literal 01 pins the day, so every date in a month yields the same parameter: that
     * month's four-digit year, two-digit month, then 01.
     */
    SimpleDateFormat formatForParam = new SimpleDateFormat("yyyyMM01");
    /**
     * Display label with year and month, and no leading zero on the month.
     */
    SimpleDateFormat format1 = new SimpleDateFormat("yyyy年M月");
    String selectedDateStr;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_commision;
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        toolBar.setTitle("我的佣金");
    }

    MyCommissionContracts.MyCommissionPresenter presenter;
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
        presenter = new MyCommissionContracts.MyCommissionPresenterImp(this);
        iBasePresenters.add(presenter);
        showProgress();
        presenter.getMyCommissionListData(true);
    }

    /**
     * Last-page flag copied from the most recent successful load. Load-more requests are skipped
     * while it is true.
     */
    boolean isTheEnd;

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initViews() {
        // Both the parameter string and the label are derived from selectedDate here and again in
        // onActivityResult, so the two stay in step.
        selectedDateStr = formatForParam.format(selectedDate);
        tvMonth.setText(format1.format(selectedDate));
        tvTitle2.setText("累计赚取");

        // The action-type mapping JSON comes from SystemParams first. When that string is empty,
        // the bundled asset of the same name is used. Gson then parses the result into a
        // RecordType for the adapter.
        String recordActionTypeJson = SystemParams.getInstance().getString("commission_record_action_type");
        String resolvedRecordActionTypeJson ;
        if(StringUtils.isEmpty(recordActionTypeJson)) {
            resolvedRecordActionTypeJson = StringUtils.getAssetsFileData(getApplicationContext(),"commission_record_action_type");
        } else {
            resolvedRecordActionTypeJson = recordActionTypeJson;
        }
        adapter = new CapitalRecordAdapter(mDataList, this, new Gson().fromJson(resolvedRecordActionTypeJson, RecordType.class));
        adapter.setListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(!isTheEnd) {
                    presenter.getMyCommissionListData(false);
                }
            }
        });
        loadingMoreView = new MyLoadingMoreView_(this);
        loadingMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // The wrapper adds loadingMoreView as a footer after the adapter's rows, and it fires the
        // adapter's load-more listener.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(loadMoreWrapper);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableOverScrollDrag(false);
        // The layout's own load-more is off, so paging runs only through the wrapper. The layout
        // handles only pull-to-refresh.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showProgress();
                // A refresh reloads the first page, so loadListSuccess replaces the list instead
                // of appending.
                presenter.getMyCommissionListData(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The chosen Date extra replaces selectedDate, both strings are
        // rebuilt, and the first page for the new month is loaded.
        if(resultCode == RESULT_OK) {
            selectedDate = (Date) data.getSerializableExtra("EXTRA_SELECTED_DATE");
            selectedDateStr = formatForParam.format(selectedDate);
            tvMonth.setText(format1.format(selectedDate));
            showProgress();
            presenter.getMyCommissionListData(true);
        }
    }

    @Override
    public void loadListSuccess(AccountRecord accountRecord, boolean isFirst, boolean theEnd) {
        hideProgress();
        if(refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        DecimalFormat df = new DecimalFormat("0.00");
        tvTotalAmount.setText(accountRecord.getData().getUser_account());
        tvValue1.setText("" + df.format(accountRecord.getData().getPreMonthMoney()));
        tvValue2.setText("" + df.format(accountRecord.getData().getHistoryMoney()));
        tvIncome.setText("转入" + df.format(accountRecord.getData().getInMoney()) + "元");
        tvOut.setText("转出" + df.format(accountRecord.getData().getOutMoney()) + "元");
        isTheEnd = theEnd;
        // A first page replaces all rows. A later page is appended and announced as a range: 20
        // existing rows plus 10 new ones notify positions 20 through 29.
        if(isFirst) {
            mDataList.clear();
            mDataList.addAll(accountRecord.getData().getList());
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            int start = mDataList.size();
            mDataList.addAll(accountRecord.getData().getList());
            loadMoreWrapper.notifyItemRangeInserted(start, accountRecord.getData().getList().size());
        }
        // The footer shows the empty state when no rows exist, "no more" when the last page is
        // reached, and otherwise a visible loading indicator.
        if(mDataList.size() == 0) {
            loadingMoreView.showEmpty();
        } else if(theEnd) {
            loadingMoreView.showNoMore();
        } else {
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showLoading();
        }
    }

    @Override
    public void loadListError(String error) {
        hideProgress();
        if(refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
        RunUIToastUtils.setToast(error);
        loadingMoreView.showNoMore();
    }

    @Override
    public Map<String, String> partmenter() {
        Map<String, String> map = new HashMap<>();
        map.put("record_date",selectedDateStr);
        return map;
    }
}
