/*
 * Shows one month's account records with that month's in and out totals. The presenter reads
 * parameter() for the month key and calls back into loadSuccess or loadError. Rows fill mDataList
 * and are shown through CapitalRecordAdapter, wrapped first in an EmptyWrapper and then a
 * LoadMoreWrapper. Pull-to-refresh reloads the first page, the load-more footer fetches further
 * pages until the end flag is set, and choosing a month in ChoseMonthActivity resets the key and
 * refreshes.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.general.RecordType;
import com.solnerio.shike.model.mine.myMoneyAccount.AccountRecord;
import com.solnerio.shike.presenter.mine.myMoneyAccount.myPrincipal.CapitalRecordContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.MainActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.utils.downLoadApk.SystemParams;
import com.solnerio.shike.widget.MyListEmptyView;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CapitalRecordActivity extends BaseActivity202028 implements CapitalRecordContracts.CapitalRecordView {
    TextView tvOut;
    TextView tvIncome;
    TextView tvMonth;
    ImageView imgCalendar;
    PullToRefreshRecyclerView rlvCapitalRecordList;
    List<AccountRecord.Data.ListBean> mDataList = new ArrayList<>();
    CapitalRecordAdapter adapter;
    MyLoadingMoreView loadingMoreView;

    LoadMoreWrapper loadMoreWrapper;
    boolean isTheEnd;
    /**
     * Keeps year and month and puts a literal 01 as the day, so any day of a month gives the same
     * key for that month.
     */
    SimpleDateFormat formatForParam = new SimpleDateFormat("yyyyMM01");
    SimpleDateFormat format1 = new SimpleDateFormat("yyyy年M月");
    EmptyWrapper emptyWrapper;

    Date selectedDate = new Date();
    /**
     * Field initialisers run in source order, so this relies on formatForParam being declared
     * above it. Moved higher, formatForParam would still be null here.
     */
    String selectedDateStr = formatForParam.format(selectedDate);
    CapitalRecordContracts.CapitalRecordPresenter presenter;

    @Override
    public void loadSuccess(AccountRecord accountRecord, boolean isRefresh, boolean isTheEnd) {
        hideProgress();
        // Totals come with every page and overwrite the header each time, paging included.
        tvIncome.setText("转入" + accountRecord.getData().getInMoney() + "元");
        tvOut.setText("转出" + accountRecord.getData().getOutMoney() + "元");

        // Ends the pull-to-refresh indicator for both refresh and paging responses.
        rlvCapitalRecordList.setRefreshComplete();
        this.isTheEnd = isTheEnd;
        if (isTheEnd) {
            loadingMoreView.showNoMore();
        }

        if (isRefresh) {
            mDataList.clear();
            mDataList.addAll(accountRecord.getData().getList());
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            mDataList.addAll(accountRecord.getData().getList());
            // Notifies the outer wrapper with positions computed after the append. For
            // example, 20 old rows plus 10 new rows gives start 20 and count 10.
            loadMoreWrapper.notifyItemRangeInserted(mDataList.size() - accountRecord.getData().getList().size(),
                    accountRecord.getData().getList().size());
        }
        // Called after the row change so the footer is removed or restored according to the new
        // size.
        setLoadingMoreView();

    }


    @Override
    public void loadError(String msg) {
        hideProgress();
        rlvCapitalRecordList.setRefreshComplete();
        RunUIToastUtils.setToast(msg);
        // Shows the end footer but leaves isTheEnd unchanged, so the load-more listener may still
        // request again.
        loadingMoreView.showNoMore();
    }

    @Override
    public Map<String, String> parameter() {
        Map<String, String> map = new HashMap<>();
        // The month key is the only filter sent, so a refresh always reloads the selected month
        // from its first page.
        map.put("record_date", selectedDateStr);
        return map;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capital_record200303;
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        super.initToolbar(toolBar);
        toolBar.setTitle("交易记录");
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenterArrayList) {
        presenter = new CapitalRecordContracts.CapitalRecordPresenterImp(this);
        iBasePresenterArrayList.add(presenter);
    }

    @Override
    protected void initViews() {
        tvMonth.setText(format1.format(selectedDate));
        // The action-type JSON comes from SystemParams, falling back to the bundled asset when it
        // is empty. It is parsed by Gson into RecordType and given to the adapter.
        String action_type = SystemParams.getInstance().getString("principal_record_action_type");
        if (StringUtils.isEmpty(action_type)) {
            action_type = StringUtils.getAssetsFileData(getApplicationContext(), "principal_record_action_type");
        }
        RecordType actionTypes = new Gson().fromJson(action_type,
                RecordType.class);
        adapter = new CapitalRecordAdapter(mDataList, CapitalRecordActivity.this,
                actionTypes);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        MyListEmptyView emptyView = new MyListEmptyView(this);
        emptyView.setLayoutParams(params);
        // Tapping the empty view opens MainActivity.
        emptyView.setOnClickListener(v -> UiHelp2.startActivity(MainActivity.class));
        emptyWrapper = new EmptyWrapper(adapter);
        emptyWrapper.setEmptyView(emptyView);

        loadingMoreView = new MyLoadingMoreView(this);
        loadingMoreView.setLayoutParams(params);
        // The adapter sits inside the EmptyWrapper, which sits inside the LoadMoreWrapper.
        // Notifications therefore go to the outermost wrapper, whose positions match the list's.
        loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);

        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // Paging is driven by the wrapper's footer. Once the end flag is set no further page is
        // requested.
        loadMoreWrapper.setOnLoadMoreListener(() -> {
            if (!isTheEnd) {
                presenter.getCapitalRecordListData(false);
            }
        });
        // Only refresh is handled here. The library's own loading more is switched off below, so
        // onLoadMore stays empty.
        rlvCapitalRecordList.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCapitalRecordListData(true);
            }

            @Override
            public void onLoadMore() {

            }
        });
        rlvCapitalRecordList.setEmptyView(new MyLoadingMoreView(this));
        rlvCapitalRecordList.setLayoutManager(new LinearLayoutManager(this));
        rlvCapitalRecordList.setAdapter(loadMoreWrapper);
        rlvCapitalRecordList.setLoadingMoreEnabled(false);
        // Converts the 60 dp pull threshold to pixels for the screen density.
        rlvCapitalRecordList.setRefreshLimitHeight(ScreenUtil.dip2px(this, 60f));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                if (isLastRow(view, parent) || mDataList.size() == 0) {//最后一项或列表为空时不留分隔
                    outRect.set(0, 0, 0, 0);
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }

            private boolean isLastRow(View view, RecyclerView parent) {
                return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount();
            }
        };
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_bg));
    }


    void onClickView(View view) {
        // The month picker is started with request code 0, and its result arrives in
        // onActivityResult.
        startActivityForResult(new Intent(CapitalRecordActivity.this, ChoseMonthActivity.class), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with an EXTRA_SELECTED_DATE extra is acted on. It updates the
        // key and label, then reloads the first page.
        if (resultCode == RESULT_OK) {
            selectedDate = (Date) data.getSerializableExtra("EXTRA_SELECTED_DATE");
            selectedDateStr = formatForParam.format(selectedDate);
            tvMonth.setText(format1.format(selectedDate));
            showProgress();
            presenter.getCapitalRecordListData(true);
        }
    }

    /**
     * With no rows the footer is dropped so only the empty view shows; any rows bring the footer
     * back. Both branches redraw everything.
     */
    private void setLoadingMoreView() {
        if (mDataList.size() == 0) {
            loadMoreWrapper.setLoadMoreView(null);
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            loadMoreWrapper.setLoadMoreView(loadingMoreView);
            loadMoreWrapper.notifyDataSetChanged();
        }
    }
}
