/*
 * Shows a paged, pull-to-refresh list of in-progress tasks and lets the user give one up. List
 * requests go through the list presenter, which reads its filters from progressListParameter. Page
 * results arrive in loadListDataSuccess(OtherTypeTaskListBean, boolean), which either replaces
 * allList or appends to it and then updates the footer. A give-up tap stores the row's identifiers
 * in fields that getCancelTaskParameter reads, then asks the cancel presenter to run. The
 * message-only BasicBean callback shows a toast, posts update events and reloads page one.
 */
package com.solnerio.shike.ui.progress.likes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.UpdateLikesTaskProgress;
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
 * @描述:喜欢做->我的任务->进行列表
 */
public class LikesTaskProgressPagerFragment extends BaseFragment200401
        implements ProgressOtherTypeTaskListContracts.ProgressOtherTypeTaskView,
        ProgressOtherTypeCancelTaskContracts.ProgressOtherTypeCancelTaskView {
    @BindView(R.id.refresh)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ProgressOtherTypeTaskListContracts.ProgressOtherTypeTaskListPresenter progressOtherTypeTaskListPresenter;
    private ProgressOtherTypeCancelTaskContracts.ProgressOtherTypeCancelTaskPresenter progressOtherTypeCancelTaskPresenter;

    /**
     * Backing list passed to the adapter by reference; this code only ever clears and refills this
     * same instance and then notifies the outer wrapper adapter, so the adapter always sees the
     * current rows.
     */
    List<OtherTypeTaskListBean.DataBean.ListBean> allList = new ArrayList<>();
    private LikeTaskProgressAdapter adapter;

    /**
     * List filters copied from the fragment arguments; they stay null when no arguments were
     * given, and progressListParameter then sends null values for them.
     */
    private String order_type;
    private String order_status;
    private String list_type;
    private String type;

    /**
     * Identifiers of the row whose give-up button was tapped most recently; they bridge the gap
     * between the click and getCancelTaskParameter.
     */
    private String bindId;
    private String tradeSn;
    private String askType;
    /**
     * Set when the server reports the last page or when a list request fails; it blocks further
     * load-more requests until a later successful response resets it.
     */
    private boolean isTheEnd;
    private MyLoadingMoreView loadingMoreView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_progress_tab;
    }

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
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        progressOtherTypeTaskListPresenter = new ProgressOtherTypeTaskListContracts.ProgressOtherTypeTaskListPresenterImp(this);
        presenters.add(progressOtherTypeTaskListPresenter);
        progressOtherTypeCancelTaskPresenter = new ProgressOtherTypeCancelTaskContracts.ProgressOtherTypeCancelTaskPresenterImp(this);
        presenters.add(progressOtherTypeCancelTaskPresenter);
    }

    @Override
    protected void initData() {
        showProgress();
        // The true flag asks for the first page, so the success callback takes the replace path
        // rather than appending.
        progressOtherTypeTaskListPresenter.getProgressListData(true);
    }

    @Override
    protected void initToolBar(ShiKeToolBar shiKeToolBar) {
        super.initToolBar(shiKeToolBar);
        shiKeToolBar.setVisibility(View.GONE);
    }

    /**
     * Public entry for callers outside the fragment; it repeats the first-page load that initData
     * performs.
     */
    public void refreshListData() {
        showProgress();
        progressOtherTypeTaskListPresenter.getProgressListData(true);
    }

    @Override
    protected void initViews() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableOverScrollDrag(false);
        // The refresh layout's own load-more is turned off because paging is driven by the
        // LoadMoreWrapper footer set up below.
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

        // The footer spans the full width with wrap-content height, while the empty view uses
        // match-parent height to fill the whole list area.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new LikeTaskProgressAdapter(getContext(), R.layout.item_progress_task, allList,
                new LikeTaskProgressAdapter.CancelClickListener() {
                    @Override
                    public void onClick(final String bindId, final String tradeSn, final String askType) {
                        showProgress();
                        // These are stored before cancelTask is triggered because
                        // getCancelTaskParameter reads these fields rather than receiving them as
                        // arguments.
                        LikesTaskProgressPagerFragment.this.bindId = bindId;
                        LikesTaskProgressPagerFragment.this.tradeSn = tradeSn;
                        LikesTaskProgressPagerFragment.this.askType = askType;
                        progressOtherTypeCancelTaskPresenter.cancelTask();
                    }
                });
        adapter.setListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the request once the last page has been reached, so repeated triggers at
                // the end of the list do not fetch beyond it; false asks for the next page instead
                // of a replacement.
                if (!isTheEnd) progressOtherTypeTaskListPresenter.getProgressListData(false);

            }
        });
        LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(layoutParams);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);

        // The adapter sits inside LoadMoreWrapper, which sits inside MyEmptyWrapper; the outermost
        // wrapper is set on the RecyclerView, so recyclerview.getAdapter() notifications go
        // through it.
        MyEmptyWrapper myEmptyWrapper = new MyEmptyWrapper(loadMoreWrapper);
        MyListEmptyView myListEmptyView = new MyListEmptyView(getContext());
        myListEmptyView.setLayoutParams(layoutParams1);
        myListEmptyView.setBtVisible(View.INVISIBLE);
        myListEmptyView.setMessageText("暂时没有相关商品");
        myListEmptyView.setImgResource(R.drawable.icon_empty_common);
        myListEmptyView.setBackGroundViewColor();
        myEmptyWrapper.setEmptyView(myListEmptyView);
        recyclerview.setAdapter(myEmptyWrapper);
    }

    @Override
    public Map<String, String> progressListParameter() {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_type", order_type);
        params.put("order_status", order_status);
        params.put("list_type", list_type);
        params.put("type", type);

        return params;
    }

    @Override
    public Map<String, String> getCancelTaskParameter() {
        HashMap<String, String> params = new HashMap<>();
        params.put("bind_id", bindId);
        params.put("trade_sn", tradeSn);
        params.put("type", askType);
        return params;
    }

    @Override
    public void loadListDataSuccess(BasicBean bean) {
        hideProgress();
        RunUIToastUtils.setToast(bean.getMessage());
        EventBus.getDefault().post(new UpdateSelectedProgress(3));
        EventBus.getDefault().post(new UpdateLikesTaskProgress());
        progressOtherTypeTaskListPresenter.getProgressListData(true);
    }

    @Override
    public void loadDataError(String errorMessage) {
        hideProgress();
        RunUIToastUtils.setToast(errorMessage);
    }


    @Override
    public void loadListDataSuccess(OtherTypeTaskListBean bean, boolean isRefresh) {
        hideProgress();
        // Only the exact value 1 marks the end; 0 or any other value keeps paging enabled.
        isTheEnd = bean.getData().getIs_the_end() == 1;
        if (isRefresh) {
            // On refresh the whole list is replaced and fully rebound, and UpdateLikesTaskProgress
            // is posted on every refreshed load.
            EventBus.getDefault().post(new UpdateLikesTaskProgress());
            refreshLayout.finishRefresh(true);
            allList.clear();
            allList.addAll(bean.getData().getList());
            recyclerview.getAdapter().notifyDataSetChanged();
        } else {
            // On the append path, with 10 existing rows and a page of 5, position is 10 and rows
            // 10 to 14 are reported as inserted, leaving the earlier rows untouched.
            int position = allList.size();
            allList.addAll(bean.getData().getList());
            recyclerview.getAdapter().notifyItemRangeInserted(position, bean.getData().getList().size());
        }
        setLoadingMoreState();
    }

    @Override
    public void loadProgressListDataError(String errorMessage) {
        hideProgress();
        // A failed load is treated as the end, so the footer stops offering more rows and
        // load-more is not retried; finishRefresh(false) runs only while a pull-to-refresh is in
        // progress.
        isTheEnd = true;
        setLoadingMoreState();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * With no rows the footer is hidden and set to the no-data state; with rows it is visible and
     * shows no-more when isTheEnd is set, or the loading state otherwise.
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
