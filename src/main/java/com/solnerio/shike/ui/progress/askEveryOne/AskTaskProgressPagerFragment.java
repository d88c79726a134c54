/*
 * Shows one tab of community task progress, loading pages through one presenter and cancelling
 * tasks through another. The arguments read in onCreate become the list query. Results go into
 * allList, which the adapter displays inside a LoadMoreWrapper and then a MyEmptyWrapper. The
 * first page is reloaded by initData, pull-to-refresh, refreshListData and a successful cancel;
 * later pages load when the adapter binds the last row while isTheEnd is false. A give_up click
 * stores its values in fields, which cancelTask later reads back through getCancelTaskParameter.
 */
package com.solnerio.shike.ui.progress.askEveryOne;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.UpdateAskTaskProgress;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Both view contracts declare a loadListDataSuccess; the overloads differ by parameter,
 * OtherTypeTaskListBean for the list and BasicBean for a cancel.
 */
public class AskTaskProgressPagerFragment extends BaseFragment200401 implements ProgressOtherTypeTaskListContracts.ProgressOtherTypeTaskView, ProgressOtherTypeCancelTaskContracts.ProgressOtherTypeCancelTaskView {
    /**
     * These four query values come from the fragment arguments and stay null when there are no
     * arguments; null values still go into the request map.
     */
    private String order_type;
    private String order_status;
    private String list_type;
    private String type;
    private ProgressOtherTypeTaskListContracts.ProgressOtherTypeTaskListPresenter progressOtherTypeTaskListPresenter;
    private ProgressOtherTypeCancelTaskContracts.ProgressOtherTypeCancelTaskPresenter progressOtherTypeCancelTaskPresenter;
    @BindView(R.id.refresh)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * This same list instance is passed to the adapter, so changes made here become visible once
     * the outermost adapter is notified.
     */
    List<OtherTypeTaskListBean.DataBean.ListBean> allList = new ArrayList<>();
    private AskTaskProgressAdapter adapter;
    private MyLoadingMoreView loadingMoreView;
    /**
     * Set from is_the_end on each successful load and forced to true on a load error; while true,
     * load-more requests are skipped.
     */
    private boolean isTheEnd;
    /**
     * Along with bindId and askType, holds the pending cancel between the click and
     * getCancelTaskParameter; each new click overwrites all three.
     */
    private String tradeSn;
    private String bindId;
    private String askType;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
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
    protected void initPresenter(ArrayList<IBasePresenter> points) {
        progressOtherTypeTaskListPresenter = new ProgressOtherTypeTaskListContracts.ProgressOtherTypeTaskListPresenterImp(this);
        points.add(progressOtherTypeTaskListPresenter);

        progressOtherTypeCancelTaskPresenter = new ProgressOtherTypeCancelTaskContracts.ProgressOtherTypeCancelTaskPresenterImp(this);
        points.add(progressOtherTypeCancelTaskPresenter);
    }

    @Override
    protected void initData() {
        // Passing true asks for the first page; loadListDataSuccess then replaces the list rather
        // than appending.
        showProgress();
        progressOtherTypeTaskListPresenter.getProgressListData(true);
    }

    @Override
    protected void initViews() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableOverScrollDrag(false);
        // The refresh layout's own load-more is off, because paging is driven by the adapter's
        // last-row callback instead.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showProgress();
                progressOtherTypeTaskListPresenter.getProgressListData(true);
            }
        });
        // The loading footer uses wrap-content height, while the empty view gets match-parent so
        // it fills the list area.
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams emptLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The fields are set before cancelTask because the presenter reads its parameters back
        // through getCancelTaskParameter.
        adapter = new AskTaskProgressAdapter(getContext(), R.layout.item_progress_task, allList, new AskTaskProgressAdapter.CancelClickListener() {
            @Override
            public void onClick(String bind_id, String trade_sn, String type) {
                showProgress();
                bindId = bind_id;
                tradeSn = trade_sn;
                askType = type;
                progressOtherTypeCancelTaskPresenter.cancelTask();
            }
        });
        adapter.setListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isTheEnd) {
                    progressOtherTypeTaskListPresenter.getProgressListData(false);
                }
            }
        });
        // The RecyclerView receives the outermost wrapper, so updates are notified through
        // recyclerview.getAdapter() and not through adapter.
        LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(layoutParams);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        MyEmptyWrapper mAdapter = new MyEmptyWrapper(loadMoreWrapper);
        MyListEmptyView myListEmptyView = new MyListEmptyView(getContext());
        myListEmptyView.setLayoutParams(emptLayoutParams);
        myListEmptyView.setBtVisible(View.INVISIBLE);
        myListEmptyView.setMessageText("暂时没有相关商品");
        myListEmptyView.setImgResource(R.drawable.icon_empty_common);
        myListEmptyView.setBackGroundViewColor();
        mAdapter.setEmptyView(myListEmptyView);
        recyclerview.setAdapter(mAdapter);
    }


    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        super.initToolBar(toolbar);
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public Map<String, String> progressListParameter() {
        Map<String, String> map = new HashMap<>();
        map.put("order_type", order_type);
        map.put("order_status", order_status);
        map.put("list_type", list_type);
        map.put("type", type);
        return map;
    }


    /**
     * Does the same as pull-to-refresh but without the refresh header; it can be called from
     * outside the fragment.
     */
    public void refreshListData() {
        showProgress();
        progressOtherTypeTaskListPresenter.getProgressListData(true);
    }

    @Override
    public void loadListDataSuccess(OtherTypeTaskListBean otherTypeTaskListBean, boolean flag) {
        hideProgress();
        // An is_the_end of 1 makes isTheEnd true; any other value leaves paging enabled.
        isTheEnd = otherTypeTaskListBean.getData().getIs_the_end() == 1;
        // When flag is true, the first page replaces the whole list, and an UpdateAskTaskProgress
        // event is posted for other listeners.
        if (flag) {
            EventBus.getDefault().post(new UpdateAskTaskProgress());
            refreshLayout.finishRefresh(true);
            allList.clear();
            allList.addAll(otherTypeTaskListBean.getData().getList());
            recyclerview.getAdapter().notifyDataSetChanged();
        } else {
            // Appends the page and notifies only the new range; for example, 10 existing rows plus
            // 5 new ones gives notifyItemRangeInserted(10, 5).
            int start = allList.size();
            allList.addAll(otherTypeTaskListBean.getData().getList());
            recyclerview.getAdapter().notifyItemRangeInserted(start, otherTypeTaskListBean.getData().getList().size());
        }
        setLoadingMoreState();
    }

    /**
     * Stops further paging until a later successful load resets isTheEnd; the refresh header is
     * finished only if a refresh is actually running.
     */
    @Override
    public void loadProgressListDataError(String message) {
        hideProgress();
        isTheEnd = true;
        setLoadingMoreState();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public Map<String, String> getCancelTaskParameter() {
        Map<String, String> map = new HashMap<>();
        map.put("bind_id", bindId);
        map.put("trade_sn", tradeSn);
        map.put("type", askType);
        return map;
    }

    /**
     * After a successful cancel, shows the server's message, posts both update events and reloads
     * the first page so the cancelled task's new state is shown.
     */
    @Override
    public void loadListDataSuccess(BasicBean basicBean) {
        hideProgress();
        RunUIToastUtils.setToast(basicBean.getMessage());
        EventBus.getDefault().post(new UpdateSelectedProgress(3));
        EventBus.getDefault().post(new UpdateAskTaskProgress());
        progressOtherTypeTaskListPresenter.getProgressListData(true);
    }

    /**
     * Hides progress and shows the message without changing the list or isTheEnd.
     */
    @Override
    public void loadDataError(String message) {
        hideProgress();
        RunUIToastUtils.setToast(message);
    }


    /**
     * Sets the footer state: with no rows it is invisible and in no-data state; at the end it
     * shows no-more; otherwise it shows loading.
     */
    void setLoadingMoreState() {
        if (allList.size() == 0) {
            loadingMoreView.setVisibility(View.INVISIBLE);
            loadingMoreView.showNoData();
        } else {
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
