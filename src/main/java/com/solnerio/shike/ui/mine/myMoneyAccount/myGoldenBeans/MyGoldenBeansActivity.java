/*
 * Shows the user's golden-bean balance, monthly summary figures and a paged list of bean records
 * for one selected month. The adapter is built in initViews and wrapped in a LoadMoreWrapper.
 * initPresenters issues the first request. Later requests come from pull-to-refresh, a month
 * picked in ChoseMonthActivity, or the adapter's scroll-end listener. Each request reads its
 * record_date parameter from partmenter(). Results come back through loadListSuccess or
 * loadListError. These either replace or extend mDataList, and set isTheEnd, which gates further
 * page requests.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myGoldenBeans;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.general.RecordType;
import com.solnerio.shike.model.mine.myMoneyAccount.AccountRecord;
import com.solnerio.shike.presenter.mine.myMoneyAccount.myGoldenBeans.MyGoldenBeansContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal.ChoseMonthActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.utils.downLoadApk.SystemParams;
import com.solnerio.shike.widget.MyLoadingMoreView_;
import com.solnerio.shike.widget.MySmartRefreshLayout;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类名称：MyGoldenBeansActivity 我的金豆类
 */
public class MyGoldenBeansActivity extends BaseActivity202028 implements MyGoldenBeansContracts.MyGoldenBeansView {
    MyGoldenBeansContracts.MyGoldenBeansPresenter presenter;
    List<AccountRecord.Data.ListBean> mDataList = new ArrayList<>();
    GoldenBeansRecordAdapter adapter;
    /**
     * Set from the last successful response; while true, the adapter's load-more callback requests
     * nothing.
     */
    boolean isTheEnd;
    LoadMoreWrapper loadMoreWrapper;
    MyLoadingMoreView_ loadingMoreView;
    /**
     * Month sent as record_date; always formatted by format, so it holds the first day of the
     * chosen month.
     */
    String selectedDate;
    /**
     * Pins the day to 01, so every day of a given month yields the same yyyyMM01 string.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMM01");
    /**
     * Display label for tvMonth; M gives the month without a leading zero, for example 3 rather
     * than 03.
     */
    SimpleDateFormat format1 = new SimpleDateFormat("yyyy年 M月");

    // bound in MyGoldenBeansActivity_ViewBinding
    TextView tvTotalTitle;
    TextView tvTotalAmount;
    TextView tvTitle1;
    TextView tvValue1;
    TextView tvTitle2;
    TextView tvValue2;
    TextView tvOut;
    TextView tvIncome;
    TextView tvMonth;
    ImageView imgCalendar;
    RecyclerView rvList;
    MySmartRefreshLayout refreshLayout;
    TextView tvGetMore;
    LinearLayout llGetMore;
    TextView tvUnit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_golden_beans;
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        toolbar.setTitle("我的金豆");
    }

    @Override
    protected void initViews() {

        tvTotalTitle.setText("金豆余额");
        selectedDate = format.format(new Date());
        tvMonth.setText(format1.format(new Date()));
        tvTitle2.setText("累计赚取");
        // Record-type definitions come from the cached system parameter, falling back to a bundled
        // asset file of the same name when the cache is empty.
        String recordTypeJson =SystemParams.getInstance().getString("gold_record_action_type");
        if(StringUtils.isEmpty(recordTypeJson)){
            recordTypeJson = StringUtils.getAssetsFileData(getApplicationContext(),"gold_record_action_type");
        }
        Gson gson = new Gson();
        adapter = new GoldenBeansRecordAdapter(this, mDataList,gson.fromJson(recordTypeJson,RecordType.class));
        // Scroll-end hook: a non-refresh request (false) fetches the next page, unless the last
        // response marked the list as ended.
        adapter.setListener(() -> {
            if (!isTheEnd)
                presenter.getMyGoldenBeansListData(false);
        });

        loadingMoreView = new MyLoadingMoreView_(this);
        loadingMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The wrapper, not the bare adapter, is set on the RecyclerView, so the footer view shows
        // empty, loading or no-more states.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(loadMoreWrapper);


        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableOverScrollDrag(false);
        // Paging is driven by the adapter listener, so the refresh layout only handles pull-down
        // refresh.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showProgress();
                presenter.getMyGoldenBeansListData(true);
            }
        });
    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterList) {
        presenter = new MyGoldenBeansContracts.MyGoldenBeansPresenterImp(this);
        presenterList.add(presenter);
        // First load is a refresh request (true), so its result replaces the list.
        showProgress();
        presenter.getMyGoldenBeansListData(true);
    }

    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgCalendar:
                // Request code 0 is the only one started; onActivityResult does not check it.
                startActivityForResult(new Intent(this, ChoseMonthActivity.class), 0);
                break;
            case R.id.tvGetMore:
                UiHelp2.startActivity(CreditGoldenBeansActivity.class);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Date date = (Date) data.getSerializableExtra("EXTRA_SELECTED_DATE");
            // Changing the month resets the query and reloads with true, so the old month's
            // records are cleared on success.
            selectedDate = format.format(date);
            tvMonth.setText(format1.format(date));
            presenter.getMyGoldenBeansListData(true);

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadListSuccess(AccountRecord accountRecord, boolean isTheFrist, boolean isCler) {
        hideProgress();
        refreshLayout.finishRefresh(true);
        tvUnit.setVisibility(View.GONE);
        tvTotalAmount.setText(accountRecord.getData().getUser_account() + "");
        // Amounts arrive as strings and are parsed and shown to two decimals, for example "12.5"
        // becomes "12.50".
        tvValue1.setText(String.format("%.2f", Float.valueOf(accountRecord.getData().getPreMonthMoney())));
        tvValue2.setText(String.format("%.2f", Float.valueOf(accountRecord.getData().getHistoryMoney())));
        tvIncome.setText("转入" + String.format("%.2f", Float.valueOf(accountRecord.getData().getInMoney())));
        tvOut.setText("转出" + String.format("%.2f", Float.valueOf(accountRecord.getData().getOutMoney())));
        isTheEnd = isTheFrist;
        // A refresh replaces the whole list. Otherwise the page is appended and only the new range
        // is announced. With 20 rows held and 10 received, positions 20 to 29 are inserted.
        if (isCler) {
            mDataList.clear();
            mDataList.addAll(accountRecord.getData().getList());
            rvList.getAdapter().notifyDataSetChanged();

        } else {
            int currentSize = mDataList.size();
            mDataList.addAll(accountRecord.getData().getList());
            loadMoreWrapper.notifyItemRangeInserted(currentSize, accountRecord.getData().getList().size());
        }

        // An empty list shows the empty footer and skips the end/loading decision.
        if (mDataList.size() == 0) {
            loadingMoreView.showEmpty();
            return;
        }
        if (isTheFrist)
            loadingMoreView.showNoMore();
        else {
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showLoading();

        }
    }


    @Override
    public void loadListError(String errorMsg) {
        hideProgress();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
        RunUIToastUtils.setToast(errorMsg);
        // isTheEnd is left unchanged here, so a later scroll to the end can retry the request.
        loadingMoreView.showNoMore();

    }

    @Override
    public Map<String, String> partmenter() {
        Map<String, String> map = new HashMap<>();
        map.put("record_date", selectedDate);
        return map;
    }
}
