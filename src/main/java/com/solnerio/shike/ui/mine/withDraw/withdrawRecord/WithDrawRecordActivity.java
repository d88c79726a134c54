/*
 * Shows one month's withdrawal records in a pull-to-refresh list and pages through them with a
 * load-more footer. The query map returned by parameter() is built from two things: the month
 * picked in a calendar screen and the record type from the launching intent. A pull-down refresh,
 * a month change and the load-more footer all call the presenter's getWithDrawRecordListData, and
 * results come back through loadSuccess or loadError. The adapter reads mDataList directly and is
 * wrapped first by an empty-view wrapper and then by a load-more wrapper, so change notifications
 * go to the outer wrapper. isTheEnd is set from each response; it stops further page requests and
 * picks the footer state.
 */
package com.solnerio.shike.ui.mine.withDraw.withdrawRecord;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.mine.withDraw.WithdrawRecord.WithDrawRecordDataBean;
import com.solnerio.shike.presenter.mine.withDraw.withdrawRecord.WithDrawRecordContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.MainActivity;
import com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal.ChoseMonthActivity;
import com.solnerio.shike.ui.mine.withDraw.withdrawRecord.withDrawStatusDetail.WithDrawStatusDetailActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.MyListEmptyView;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithDrawRecordActivity extends BaseActivity202028 implements WithDrawRecordContracts.WithDrawRecordView {

    @BindView(R.id.tvOut)
    TextView tvOut;
    @BindView(R.id.tvInCome)
    TextView tvIncome;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.imgCalendar)
    ImageView imgCalendar;
    @BindView(R.id.rlvCapitalRecordList)
    PullToRefreshRecyclerView rlvCapitalRecordList;
    /**
     * Shared with the adapter by reference: loadSuccess changes this list in place, and the item
     * click handler indexes into it with the row position.
     */
    List<WithDrawRecordDataBean.DataBean.WithListBean> mDataList = new ArrayList<>();
    WithDrawRecordAdapter adapter;
    EmptyWrapper emptyWrapper;
    MyLoadingMoreView loadingMoreView;
    LoadMoreWrapper loadMoreWrapper;
    WithDrawRecordContracts.WithDrawRecordPresenter presenter;
    /**
     * Month key sent as record_date: the year and month followed by a literal 01, so every day
     * within one month gives the same string.
     */
    SimpleDateFormat formatForParam = new SimpleDateFormat("yyyyMM01");
    /**
     * Label text for tvMonth: the four-digit year and the month number without padding, each
     * followed by its Chinese marker.
     */
    SimpleDateFormat format1 = new SimpleDateFormat("yyyy年M月");
    /**
     * Starts at the current month; onActivityResult replaces selectedDate and selectedDateStr
     * together so the label and the request parameter stay in step.
     */
    Date selectedDate = new Date();
    String selectedDateStr = formatForParam.format(selectedDate);

    /**
     * Last-page flag from the latest response; while it is true the load-more listener makes no
     * request.
     */
    boolean isTheEnd;
    public static final String EXTRA_WITHDRAW_RECORD_TYPE = "EXTRA_WITHDRAW_RECORD_TYPE";
    public static final String WITHDRAW_RECORD_TYPE_DEPOSIT = "deposit";
    public static final String WITHDRAW_RECORD_TYPE_BROKERAGE = "brokerage";
    /**
     * Read from the launching intent in getLayoutId, sent as the type parameter, and passed on to
     * the detail screen.
     */
    private String recordType;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresents) {
        presenter = new WithDrawRecordContracts.WithDrawRecordPresenterImp(this);
        mPresents.add(presenter);
    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected void initViews() {
        // Labels the current month before any month has been chosen.
        tvMonth.setText(format1.format(selectedDate));
        adapter = new WithDrawRecordAdapter(mDataList, this);

        // 点击进入详情
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is the one the adapter captured when it bound the row, used
                // directly as an index into mDataList.
                WithDrawRecordDataBean.DataBean.WithListBean dataBean = mDataList.get(position);
                Bundle mBundle = new Bundle();
                mBundle.putString(EXTRA_WITHDRAW_RECORD_TYPE, recordType);
                mBundle.putString("extra_withdraw_record_id", dataBean.getId());
                UiHelp2.startActivity(WithDrawStatusDetailActivity.class, mBundle);

            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // 设置空白页面
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shown through EmptyWrapper when the record list is empty; tapping it opens MainActivity.
        MyListEmptyView emptyView = new MyListEmptyView(this);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setOnClickListener(v -> {
            UiHelp2.startActivity(MainActivity.class);
        });

        emptyWrapper = new EmptyWrapper(adapter);
        emptyWrapper.setEmptyView(emptyView);
        // 设置点击之后可以加载更多的页面
        loadingMoreView = new MyLoadingMoreView(this);
        loadingMoreView.setLayoutParams(layoutParams);
        // The wrapping order is adapter, then EmptyWrapper, then LoadMoreWrapper. The list is
        // given the outermost wrapper, so loadSuccess notifies loadMoreWrapper and not the inner
        // adapter.
        loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // Fires when the footer is reached. A non-refresh call asks the presenter for the next
        // page, and nothing is requested once isTheEnd is set.
        loadMoreWrapper.setOnLoadMoreListener(() -> {
            if (!isTheEnd) {
                presenter.getWithDrawRecordListData(false);
            }
        });
        rlvCapitalRecordList.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down reloads the first page; loadSuccess then clears mDataList before
                // adding the result.
                presenter.getWithDrawRecordListData(true);
            }

            @Override
            public void onLoadMore() {

            }
        });
        rlvCapitalRecordList.setEmptyView(new MyLoadingMoreView(this));
        rlvCapitalRecordList.setLayoutManager(new LinearLayoutManager(this));
        rlvCapitalRecordList.setAdapter(loadMoreWrapper);
        // The widget's own load-more is switched off, so paging goes only through the
        // LoadMoreWrapper footer.
        rlvCapitalRecordList.setLoadingMoreEnabled(false);
        rlvCapitalRecordList.setRefreshLimitHeight(ScreenUtil.dip2px(this, 60.0F));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Divider offsets are dropped while mDataList is empty, so the empty view is shown
                // without a divider gap.
                if (isLastRow(view, parent) || mDataList.size() == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
            private boolean isLastRow(View view, RecyclerView parent) {
                int pos = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                return pos == itemCount;
            }
        };
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_bg));
        rlvCapitalRecordList.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar200228) {
        super.initToolbar(toolBar200228);
        toolBar200228.setTitle("提现记录");
    }

    @Override
    protected int getLayoutId() {
        // Captures the record type from the launching intent as a side effect of supplying the
        // layout id.
        recordType = getIntent().getStringExtra(EXTRA_WITHDRAW_RECORD_TYPE);
        return R.layout.activity_capital_record200303;
    }

    @OnClick({R.id.imgCalendar})
    void onClickView(View view) {
        // Request code 0 is not checked on return; onActivityResult acts on the result code alone.
        startActivityForResult(new Intent(this, ChoseMonthActivity.class), 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelling the month picker leaves the current month and the
        // list as they are.
        switch (resultCode) {
            case RESULT_OK:
                // Takes the chosen Date from the picker's result extra and updates the request key
                // and the label together. It then reloads the first page with a progress
                // indicator.
                selectedDate = (Date) data.getSerializableExtra("EXTRA_SELECTED_DATE");
                selectedDateStr = formatForParam.format(selectedDate);
                tvMonth.setText(format1.format(selectedDate));
                showProgress();
                presenter.getWithDrawRecordListData(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadSuccess(WithDrawRecordDataBean data, boolean isRefresh) {
        hideProgress();
        // The header shows the sum from the response, and tvOut is hidden on every successful
        // load.
        tvIncome.setText("提现" + data.getData().getSum() + "元");
        tvOut.setVisibility(View.GONE);
        rlvCapitalRecordList.setRefreshComplete();
        // isTheEnd and the account holder name are updated from every page; the name applies to
        // all rows on their next bind.
        isTheEnd = data.getData().getIsTheEnd();
        adapter.setTruName(data.getData().getTrueName());
        if (isRefresh) {
            mDataList.clear();
            mDataList.addAll(data.getData().getWithList());
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            mDataList.addAll(data.getData().getWithList());
            // The insert range starts where the new page begins. With 10 rows already shown and 5
            // received, mDataList grows to 15 and rows 10 to 14 are announced as inserted.
            loadMoreWrapper.notifyItemRangeInserted(mDataList.size() - data.getData().getWithList().size(), data.getData().getWithList().size());
        }
        setLoadingMoreView();
    }

    @Override
    public void loadError(String exception) {
        hideProgress();
        rlvCapitalRecordList.setRefreshComplete();
        // An error ends the refresh spinner, shows the message, and switches the footer to its
        // no-more state.
        RunUIToastUtils.setToast(exception);
        loadingMoreView.showNoMore();
    }

    @Override
    public Map<String, String> parameter() {
        // Query map for a load: record_date holds the first-of-month key and type holds the record
        // type from the intent.
        Map<String, String> params = new HashMap<>();
        params.put("record_date", selectedDateStr);
        params.put("type", recordType);
        return params;
    }

    /**
     * Picks the footer after each successful load. An empty list gets no footer so the empty view
     * shows alone; once isTheEnd is true the footer shows no-more; otherwise it shows loading.
     */
    private void setLoadingMoreView() {
        if (mDataList.size() == 0) {
            loadMoreWrapper.setLoadMoreView(null);
            loadMoreWrapper.notifyDataSetChanged();
        } else if (isTheEnd) {
            loadMoreWrapper.setLoadMoreView(loadingMoreView);
            loadingMoreView.showNoMore();
        } else {
            loadMoreWrapper.setLoadMoreView(loadingMoreView);
            loadingMoreView.showLoading();
        }
    }
}
