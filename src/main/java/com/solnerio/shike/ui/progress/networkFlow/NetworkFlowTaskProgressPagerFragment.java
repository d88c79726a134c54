/*
 * Shows one tab's list of flow tasks. onCreate reads the tab's filters from the arguments. The
 * list presenter pulls them through progressListParameter: a refresh replaces allList and a
 * load-more appends to it. A row's cancel click stores that row's ids in fields for
 * getCancelTaskParameter, then starts the cancel presenter. A successful cancel posts events and
 * reloads this page. The adapter and both wrappers share allList, so every change is signalled
 * through the outermost adapter set on the recycler view.
 */
package com.solnerio.shike.ui.progress.networkFlow;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.UpdateNetWorkTaskProgress;
import com.solnerio.shike.event.UpdateSelectedProgress;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.progress.OtherTypeTaskListBean;
import com.solnerio.shike.presenter.progress.ProgressOtherTypeCancelTaskContracts;
import com.solnerio.shike.presenter.progress.ProgressOtherTypeTaskListContracts;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.MyEmptyWrapper;
import com.solnerio.shike.widget.MyListEmptyView;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.MySmartRefreshLayout;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

/**
 * Other task list
 */

public class NetworkFlowTaskProgressPagerFragment extends BaseFragment200401 implements ProgressOtherTypeTaskListContracts.ProgressOtherTypeTaskView, ProgressOtherTypeCancelTaskContracts.ProgressOtherTypeCancelTaskView {
    @BindView(R.id.refresh)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Backing list shared by the adapter; it is changed only in the load callbacks, and each
     * change is followed by a notify call.
     */
    List<OtherTypeTaskListBean.DataBean.ListBean> allList = new ArrayList<>();
    private NetWorkFlowTaskProgressAdapter adapter;
    private MyLoadingMoreView loadingMoreView;
    /**
     * Set when the server reports the last page or after any list error. It blocks load-more
     * requests and shows the no-more footer until the next successful refresh resets it.
     */
    private boolean isTheEnd;

    private ProgressOtherTypeTaskListContracts.ProgressOtherTypeTaskListPresenter progressOtherTypeTaskListPresenter;
    private ProgressOtherTypeCancelTaskContracts.ProgressOtherTypeCancelTaskPresenter progressOtherTypeCancelTaskPresenter;

    /**
     * The first four are filters from the arguments. bindId, tradeSn and askType hold the row
     * being cancelled between the click and getCancelTaskParameter, so a second click before the
     * reply overwrites them.
     */
    private String list_type, order_status, order_type, bindId, tradeSn, type, askType;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity sets these in initTab. Without a bundle, all four filters stay null and are
        // sent as null values.
        Bundle mBundle = getArguments();//从activity传过来的Bundle
        if (mBundle != null) {
            order_type = mBundle.getString("order_type");
            order_status = mBundle.getString("order_status");
            list_type = mBundle.getString("list_type");
            type = mBundle.getString("type");
        }
    }


    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        progressOtherTypeTaskListPresenter = new ProgressOtherTypeTaskListContracts.ProgressOtherTypeTaskListPresenterImp(this);
        presenters.add(progressOtherTypeTaskListPresenter);

        progressOtherTypeCancelTaskPresenter = new ProgressOtherTypeCancelTaskContracts.ProgressOtherTypeCancelTaskPresenterImp(this);
        presenters.add(progressOtherTypeCancelTaskPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_progress_tab;
    }

    @Override
    protected void initData() {
        showProgress();
        // The first load counts as a refresh, so it replaces the list.
        progressOtherTypeTaskListPresenter.getProgressListData(true);
    }


    //refresh data
    public void refreshListData() {
        // Called by the activity for the visible page; it matches pull-to-refresh.
        showProgress();
        progressOtherTypeTaskListPresenter.getProgressListData(true);
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        // Hidden, because this page sits inside the activity's pager under the activity's own
        // toolbar.
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableOverScrollDrag(false);
        // The refresh layout's own load-more is off; paging goes through LoadMoreWrapper instead.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                showProgress();
                progressOtherTypeTaskListPresenter.getProgressListData(true);
            }
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams mEmptyParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        adapter = new NetWorkFlowTaskProgressAdapter(getContext(), R.layout.item_progress_task, allList,
                new NetWorkFlowTaskProgressAdapter.CancelClickListener() {
                    @Override
                    public void onClick(String bindId1, String tradeSn1, String type1) {
                        showProgress();
                        bindId = bindId1;
                        tradeSn = tradeSn1;
                        askType = type1;
                        progressOtherTypeCancelTaskPresenter.cancelTask();
                    }
                });

        // Each load-more request fetches the next page with isRefresh false, unless the end has
        // been reached.
        adapter.setListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isTheEnd) {
                    progressOtherTypeTaskListPresenter.getProgressListData(false);
                }
            }
        });


        // Wrapping order is adapter, then LoadMoreWrapper with the footer, then MyEmptyWrapper
        // with the empty view. The outermost wrapper goes on the recycler view, which is why the
        // notify calls use recyclerview.getAdapter().
        LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(params);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        MyEmptyWrapper headerAndFooterWrapper = new MyEmptyWrapper(loadMoreWrapper);
        MyListEmptyView emptyView = new MyListEmptyView(getContext());
        emptyView.setLayoutParams(mEmptyParams);
        emptyView.setBtVisible(View.INVISIBLE);
        emptyView.setMessageText("暂时没有相关商品");
        emptyView.setImgResource(R.drawable.icon_empty_common);
        emptyView.setBackGroundViewColor();
        headerAndFooterWrapper.setEmptyView(emptyView);
        recyclerview.setAdapter(headerAndFooterWrapper);
    }

    @Override
    public Map<String, String> progressListParameter() {
        Map<String, String> params = new HashMap<>();
        params.put("order_type", order_type);
        params.put("order_status", order_status);
        params.put("list_type", list_type);
        params.put("type", type);
        return params;
    }

    @Override
    public Map<String, String> getCancelTaskParameter() {
        Map<String, String> params = new HashMap<>();
        params.put("bind_id", bindId);
        params.put("trade_sn", tradeSn);
        params.put("type", askType);
        return params;
    }


    @Override
    public void loadListDataSuccess(BasicBean info) {
        hideProgress();
        RunUIToastUtils.setToast(info.getMessage());
        // The events tell other screens to refresh; UpdateNetWorkTaskProgress makes the activity
        // re-fetch the badge counts.
        EventBus.getDefault().post(new UpdateSelectedProgress(3));
        EventBus.getDefault().post(new UpdateNetWorkTaskProgress());

        // refresh data
        progressOtherTypeTaskListPresenter.getProgressListData(true);
    }

    @Override
    public void loadDataError(String error) {
        hideProgress();
        RunUIToastUtils.setToast(error);
    }

    @Override
    public void loadListDataSuccess(OtherTypeTaskListBean info, boolean isRefresh) {//数据回调
        hideProgress();

        // Only an is_the_end value of 1 marks the last page; any other value lets load-more
        // continue.
        isTheEnd = info.getData().getIs_the_end() == 1;
        if (isRefresh) {
            // Posted on every refresh so the activity refreshes the badge counts; the activity's
            // handler does not reload pages, so this does not repeat.
            EventBus.getDefault().post(new UpdateNetWorkTaskProgress());
            refreshLayout.finishRefresh(true);
            allList.clear();
            allList.addAll(info.getData().getList());
            recyclerview.getAdapter().notifyDataSetChanged();
        } else {
            // Example: 20 rows present and 10 arrive gives an insert notification starting at
            // position 20 with a count of 10.
            int beforeSize = allList.size();
            allList.addAll(info.getData().getList());
            recyclerview.getAdapter().notifyItemRangeInserted(beforeSize, info.getData().getList().size());
        }
        setLoadingMoreState();
    }

    @Override
    public void loadProgressListDataError(String error) {//数据回调
        hideProgress();
        // An error is treated as the end, so load-more stops; a failed pull-to-refresh is closed
        // as unsuccessful.
        isTheEnd = true;
        setLoadingMoreState();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Changing load more
     */
    void setLoadingMoreState() {
        // Checked in this order: an empty list hides the footer, then the end shows "no more", and
        // otherwise a loading footer is shown.
        if (allList.size() == 0) {//No data, do not display
            loadingMoreView.setVisibility(View.INVISIBLE);
            loadingMoreView.showNoData();
        } else if (isTheEnd) {
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showNoMore();
        } else {
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showLoading();
        }
    }


}
