/*
 * Shows one tab of marking-task progress as a paged list with pull-to-refresh and a per-item
 * cancel action. onCreate copies the tab's arguments into fields, which progressListParameter
 * returns as the list query, so the fragment must be created with those arguments. List results
 * arrive in loadListDataSuccess(bean, isRefresh): a refresh replaces allList and a load-more
 * appends to it, and the footer state is then recalculated. A cancel click stores the item's ids,
 * which getCancelTaskParameter reads. A successful cancel triggers a full reload from the first
 * page.
 */
package com.solnerio.shike.ui.progress.dabiao;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

import butterknife.BindView;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * description：打标任务进度详情
 */
public class DbProgressPagerFragment extends BaseFragment200401 implements ProgressOtherTypeTaskListContracts.ProgressOtherTypeTaskView, ProgressOtherTypeCancelTaskContracts.ProgressOtherTypeCancelTaskView {
    /**
     * Filled only from the fragment arguments in onCreate; each stays null if no arguments were
     * set, and that null is put into the query map.
     */
    private String order_type;
    private String order_status;
    private String list_type;
    private String type;
    private ProgressOtherTypeTaskListContracts.ProgressOtherTypeTaskListPresenter progressOtherTypeTaskListPresenter;
    @BindView(R.id.refresh)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private DbTaskProgressAdapter adapter;
    private MyLoadingMoreView loadingMoreView;
    /**
     * True once the server reports is_the_end == 1, or after any list load error. While true,
     * load-more requests are ignored.
     */
    private boolean isTheEnd;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place with clear
     * and addAll and never reassigned.
     */
    List<OtherTypeTaskListBean.DataBean.ListBean> allList = new ArrayList<>();
    private ProgressOtherTypeCancelTaskContracts.ProgressOtherTypeCancelTaskPresenter progressOtherTypeCancelTaskPresenter;
    /**
     * Set by the most recent cancel click just before cancelTask is called; getCancelTaskParameter
     * reads them from here.
     */
    private String bindId;
    private String tradeSn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            order_type = arguments.getString("order_type");
            order_status = arguments.getString("order_status");
            list_type = arguments.getString("list_type");
            type = arguments.getString("type");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_progress_tab;
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        progressOtherTypeTaskListPresenter = new ProgressOtherTypeTaskListContracts.ProgressOtherTypeTaskListPresenterImp(this);
        presenters.add(progressOtherTypeTaskListPresenter);
        progressOtherTypeCancelTaskPresenter = new ProgressOtherTypeCancelTaskContracts.ProgressOtherTypeCancelTaskPresenterImp(this);
        presenters.add(progressOtherTypeCancelTaskPresenter);
    }

    @Override
    protected void initData() {
        // The first load uses refresh mode (true), so its result replaces the contents of allList.
        progressOtherTypeTaskListPresenter.getProgressListData(true);
    }

    @Override
    protected void initViews() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));//下拉刷新
        refreshLayout.setEnableOverScrollDrag(false);//过度滚动
        // The refresh layout's own load-more is off. Paging is driven by the LoadMoreWrapper
        // footer instead.
        refreshLayout.setEnableLoadmore(false);//加载更多
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);//刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                progressOtherTypeTaskListPresenter.getProgressListData(true);
            }
        });
        // The footer only wraps its height, while the empty view below uses the second params to
        // fill the list area.
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        final ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new DbTaskProgressAdapter(getContext(), R.layout.item_progress_task, allList, new DbTaskProgressAdapter.CancelClickListener() {
            @Override
            public void onClick(String _bind_id, String _trade_sn) {
                // Both ids must be stored before cancelTask, because the cancel request takes its
                // parameters from these fields.
                bindId = _bind_id;
                tradeSn = _trade_sn;
                progressOtherTypeCancelTaskPresenter.cancelTask();
            }
        });

        adapter.setListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Suppresses further page requests once the end flag is set; false means load the
                // next page rather than refresh.
                if (!isTheEnd) {
                    progressOtherTypeTaskListPresenter.getProgressListData(false);
                }
            }
        });//加载更多监听

        // Adapters are nested as list adapter, then LoadMoreWrapper, then MyEmptyWrapper, which is
        // the one set on the RecyclerView. That is why updates notify through
        // recyclerview.getAdapter().
        LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(adapter);//开启加载更多

        loadingMoreView = new MyLoadingMoreView(getContext());//自定义加载更多视图
        loadingMoreView.setLayoutParams(layoutParams);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        MyEmptyWrapper myEmptyWrapper = new MyEmptyWrapper(loadMoreWrapper);//开启空布局空视图
        final MyListEmptyView myListEmptyView = new MyListEmptyView(getContext());
        myListEmptyView.setLayoutParams(layoutParam);
        myListEmptyView.setBtVisible(View.INVISIBLE);
        myListEmptyView.setMessageText("暂时没有相关商品");
        myListEmptyView.setImgResource(R.drawable.icon_empty_common);
        myListEmptyView.setBackGroundViewColor();
        myEmptyWrapper.setEmptyView(myListEmptyView);
        recyclerview.setAdapter(myEmptyWrapper);//recyclerview设置adapter
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }

    /**
     * Each call builds the same four values. It carries no page number, so paging state is not
     * kept in this map.
     */
    @Override
    public Map<String, String> progressListParameter() {
        Map<String, String> paramas = new HashMap<>();
        paramas.put("order_type", order_type);
        paramas.put("order_status", order_status);
        paramas.put("list_type", list_type);
        paramas.put("type", type);
        return paramas;
    }

    /**
     * Sends the ids from the last clicked item together with the tab's type.
     */
    @Override
    public Map<String, String> getCancelTaskParameter() {
        Map<String, String> paramas = new HashMap<>();
        paramas.put("bind_id", bindId);
        paramas.put("trade_sn", tradeSn);
        paramas.put("type", type);
        return paramas;
    }

    /**
     * After a cancel succeeds, the server message is shown and the list reloads in refresh mode so
     * the cancelled item's state is refreshed.
     */
    @Override
    public void loadListDataSuccess(BasicBean basicBean) {
        RunUIToastUtils.setToast(basicBean.getMessage());
        progressOtherTypeTaskListPresenter.getProgressListData(true);
    }

    @Override
    public void loadDataError(String msg) {
        RunUIToastUtils.setToast(msg);
    }

    @Override
    public void loadListDataSuccess(OtherTypeTaskListBean otherTypeTaskListBean, boolean isRefresh) {
        // For example, is_the_end 1 gives true; 0 or any other value gives false and keeps
        // load-more active.
        isTheEnd = otherTypeTaskListBean.getData().getIs_the_end() == 1 ? true : false;
        // Refresh: stop the pull animation and replace the whole list. Otherwise the new page is
        // appended after the existing items.
        if (isRefresh) {
            refreshLayout.finishRefresh(true);
            allList.clear();
            allList.addAll(otherTypeTaskListBean.getData().getList());
            recyclerview.getAdapter().notifyDataSetChanged();
        } else {
            allList.addAll(otherTypeTaskListBean.getData().getList());
            recyclerview.getAdapter().notifyDataSetChanged();
        }
        setLoadingMoreState();
    }

    @Override
    public void loadProgressListDataError(String msg) {
        // An error stops paging until a later successful load resets the flag from the server
        // value.
        isTheEnd = true;
        setLoadingMoreState();
        // The refresh header is only closed, marked as failed, when a pull-refresh is actually
        // running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Picks the footer state. With an empty list it is hidden, because the empty view shows
     * instead. At the end it shows no-more; otherwise it shows loading.
     */
    void setLoadingMoreState() {
        if (allList.size() == 0) {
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
