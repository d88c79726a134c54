/*
 * Shows one paged list of progress tasks, filtered by the order_type, order_status, list_type and
 * type arguments, with pull-to-refresh, load-more and a cancel action on each item. Two presenters
 * do the requests: progressListParameter and getCancelTaskParameter build their request maps, and
 * the overriding callbacks below take the results. allList is the one list given to the adapter,
 * and each result is written into it before the outermost wrapper is notified. isTheEnd is set by
 * every list result or error; it gates load-more and picks the footer state.
 */
package com.solnerio.shike.ui.progress.ytx;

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

public class YtxTaskProgressPagerFragment extends BaseFragment200401 implements ProgressOtherTypeTaskListContracts.ProgressOtherTypeTaskView, ProgressOtherTypeCancelTaskContracts.ProgressOtherTypeCancelTaskView{

    /**
     * Assigned by YtxTaskProgressPagerFragment_ViewBinding and nulled on unbind; initViews
     * dereferences both, so it relies on binding having run first.
     */
    MySmartRefreshLayout refreshLayout;
    RecyclerView recyclerview;

    /**
     * Filter values copied from the fragment arguments in onCreate; without arguments they stay
     * null and go into the request map as null values.
     */
    private String order_type;
    private String order_status;
    private String list_type;
    private String type;

    private YtxTaskProgressAdapter adapter;
    private MyLoadingMoreView loadingMoreView;
    /**
     * True once the server flags the last page, or after any list load error; while true,
     * load-more requests are skipped.
     */
    private boolean isTheEnd;

    private ProgressOtherTypeTaskListContracts.ProgressOtherTypeTaskListPresenter progressOtherTypeTaskListPresenter;

    /**
     * Ids of the last cancelled item, kept in fields because getCancelTaskParameter takes no
     * arguments and reads them from here.
     */
    private String bindId;
    private String tradeSn;
    private ProgressOtherTypeCancelTaskContracts.ProgressOtherTypeCancelTaskPresenter progressOtherTypeCancelTaskPresenter;

    /**
     * Passed to the adapter in initViews; results are cleared from and added to this same list
     * rather than replacing it.
     */
    List<OtherTypeTaskListBean.DataBean.ListBean> allList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            order_type = bundle.getString("order_type");
            order_status = bundle.getString("order_status");
            list_type = bundle.getString("list_type");
            type = bundle.getString("type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_progress_tab;
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> mPresenters) {
        progressOtherTypeTaskListPresenter = new ProgressOtherTypeTaskListContracts.ProgressOtherTypeTaskListPresenterImp(this);
        mPresenters.add(progressOtherTypeTaskListPresenter);

        progressOtherTypeCancelTaskPresenter = new ProgressOtherTypeCancelTaskContracts.ProgressOtherTypeCancelTaskPresenterImp(this);
        mPresenters.add(progressOtherTypeCancelTaskPresenter);
    }

    @Override
    protected void initData() {
        // The first load uses refresh mode, so the list is cleared and filled as it would be on a
        // manual pull.
        progressOtherTypeTaskListPresenter.getProgressListData(true);
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableOverScrollDrag(false);
        // The refresh layout's own load-more is off; paging goes through the LoadMoreWrapper
        // footer instead.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                progressOtherTypeTaskListPresenter.getProgressListData(true);
            }
        });

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The cancel click stores the ids before calling cancelTask, since getCancelTaskParameter
        // builds its request from these fields.
        adapter = new YtxTaskProgressAdapter(getContext(), R.layout.item_progress_task, allList, new YtxTaskProgressAdapter.CancelClickListener() {
            @Override
            public void onClick(String bindId, String trandSn) {
                YtxTaskProgressPagerFragment.this.bindId = bindId;
                YtxTaskProgressPagerFragment.this.tradeSn = trandSn;

                progressOtherTypeCancelTaskPresenter.cancelTask();
            }
        });
        adapter.setListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After the last page or an error no request is made, so reaching the footer again
                // does not re-request.
                if (!isTheEnd) {
                    progressOtherTypeTaskListPresenter.getProgressListData(false);
                }
            }
        });

        // The adapter chain is the item adapter inside LoadMoreWrapper inside MyEmptyWrapper; only
        // the outermost one is set on the RecyclerView, which is why results notify
        // recyclerview.getAdapter().
        LoadMoreWrapper lmw=new LoadMoreWrapper(adapter);
        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(lp2);
        lmw.setLoadMoreView(loadingMoreView);

        MyEmptyWrapper mew = new MyEmptyWrapper(lmw);
        MyListEmptyView emptyView = new MyListEmptyView(getContext());
        emptyView.setLayoutParams(lp);
        emptyView.setBtVisible(View.INVISIBLE); // 消失但占位
        emptyView.setMessageText("暂时没有相关商品");
        emptyView.setImgResource(R.drawable.icon_empty_common);
        emptyView.setBackGroundViewColor();
        mew.setEmptyView(emptyView);

        recyclerview.setAdapter(mew);
    }

    /**
     * 返回获取任务列表的请求参数
     * @return
     */
    @Override
    public Map<String, String> progressListParameter() {
        Map<String, String> params = new HashMap<>();
        params.put("order_type", order_type);
        params.put("order_status", order_status);
        params.put("list_type", list_type);
        params.put("type", type);
        return params;
    }

    /**
     * 返回取消任务的请求参数
     * @return
     */
    @Override
    public Map<String, String> getCancelTaskParameter() {
        Map<String, String> params = new HashMap<>();
        params.put("bind_id", bindId);
        params.put("trade_sn", tradeSn);
        params.put("type", type);

        return params;
    }

    /**
     * 取消任务请求成功
     * @param listBean
     */
    @Override
    public void loadListDataSuccess(BasicBean listBean) {
        // After a cancel succeeds, the list reloads from the first page, so the item's new state
        // comes from the server.
        RunUIToastUtils.setToast(listBean.getMessage());
        progressOtherTypeTaskListPresenter.getProgressListData(true);
    }

    @Override
    public void loadDataError(String msg) {
        RunUIToastUtils.setToast(msg);
    }


    /**
     * 获取任务列表数据成功
     * @param listBean
     */
    @Override
    public void loadListDataSuccess(OtherTypeTaskListBean listBean, boolean isRefresh) {
        // Only an is_the_end value of 1 marks the last page; 0 or any other number keeps load-more
        // on.
        isTheEnd = listBean.getData().getIs_the_end() == 1 ? true : false;
        // A refresh replaces the list and a load-more appends to it: 20 shown items plus a 10-item
        // refresh reply leave 10, while a 10-item load-more reply gives 30.
        if (isRefresh) {
            refreshLayout.finishRefresh(true);
            allList.clear();
            allList.addAll(listBean.getData().getList());
            recyclerview.getAdapter().notifyDataSetChanged();
        } else {
            allList.addAll(listBean.getData().getList());
            recyclerview.getAdapter().notifyDataSetChanged();
        }
        setLoadingMoreState();
    }

    /**
     * 获取任务列表数据失败
     * @param msg
     */
    @Override
    public void loadProgressListDataError(String msg) {
        // Forcing isTheEnd stops automatic load-more after a failure until the next successful
        // load sets it from the server again; the header is closed as failed only if a
        // pull-to-refresh is in progress.
        isTheEnd = true;
        setLoadingMoreState();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 设置上拉加载状态
     */
    void setLoadingMoreState() {
        // An empty list hides the footer while keeping its space; a non-empty list shows the
        // no-more state after the last page and the loading state otherwise.
        if (allList.size() == 0) { // 数据空
            loadingMoreView.setVisibility(View.INVISIBLE);
            loadingMoreView.showNoData();
        } else {
            // 显示无更多数据状态或加载更多数据状态
            if (isTheEnd) {
                loadingMoreView.setVisibility(View.VISIBLE);
                loadingMoreView.showNoMore();
            } else {
                loadingMoreView.setVisibility(View.VISIBLE);
                loadingMoreView.showLoading();
            }
        }
    }

}
