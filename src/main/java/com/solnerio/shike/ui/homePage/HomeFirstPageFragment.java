/*
 * Hosts the home page's recommend feed: a two-column staggered pull-to-refresh list with a header
 * layout and a footer that shows loading, no-more or no-data. The presenter fetches pages and
 * reports back through loadListDataSuccess or loadListDataError; a refresh replaces the list and a
 * later page appends to it. Pull-to-refresh reloads the first page and also refreshes the header
 * fragment if it was found. Further pages are requested through the adapter's listener, which
 * isTheEnd and isLoadingMore guard so that load-more requests don't overlap and stop after the
 * last page.
 */
package com.solnerio.shike.ui.homePage;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.homepage.RecommendDataBean;
import com.solnerio.shike.presenter.homepage.RecommendDataContracts;
import com.solnerio.shike.ui.homePage.HomeRecomendadapter.HomeRecommendAdapter;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

public class HomeFirstPageFragment extends BaseFragment200401 implements RecommendDataContracts.RecommendListView {
    @BindView(R.id.recyclerHome)
    PullToRefreshRecyclerView recyclerHome;
    StaggeredGridLayoutManager layoutManager;
    MyLoadingMoreView loadingMoreView;
    HomeRecommendAdapter adapter;
    /**
     * The adapter is given this same list, so every change here must be followed by a notify call.
     */
    List<Object> recommendDataList = new ArrayList<>();
    RecommendDataContracts.RecommendListPresenter presenter;
    /**
     * Set from the server's is_the_end flag and forced to true on any load error. That stops
     * load-more until a successful refresh sets it again.
     */
    boolean isTheEnd;
    boolean isLoadingMore;
    HomeHeaderFragment headerFragment;

    @Override
    public void onStart() {
        super.onStart();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> iBasePresenterArrayList) {
        presenter = new RecommendDataContracts.RecommendListPresenterImp(this);
        iBasePresenterArrayList.add(presenter);
    }

    @Override
    protected void initData() {
        presenter.getRecommendListData(true);
    }

    @Override
    protected void initViews() {
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerHome.setLayoutManager(layoutManager);

        View header = View.inflate(getContext(), R.layout.layout_home_first_page_header, null);
        recyclerHome.addHeaderView(header);

        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerHome.addFooterView(loadingMoreView);

        adapter = new HomeRecommendAdapter(getContext(), recommendDataList);
        recyclerHome.setAdapter(adapter);
        recyclerHome.addItemDecoration(new HomeItemDecoration(getContext(), 2));

        // The list's own load-more is switched off, which is why onLoadMore below is empty; paging
        // goes through the adapter listener instead.
        recyclerHome.setLoadingMoreEnabled(false);
        // Pull distance needed for a refresh: 70 dp converted to pixels for the current density.
        recyclerHome.setRefreshLimitHeight(ScreenUtil.dip2px(getContext(), 70));
        recyclerHome.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getRecommendListData(true);
                if (headerFragment != null) {
                    headerFragment.refresh();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter.setListener(() -> {
            if (isTheEnd || isLoadingMore) {
                return;
            }
            // Set before the request and cleared only in setLoadingMoreState, which both result
            // callbacks reach.
            isLoadingMore = true;
            presenter.getRecommendListData(false);
        });

        // Looked up in the activity's fragment manager and may be null, which onRefresh checks.
        headerFragment = (HomeHeaderFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentHomePageHeader);
    }

    @Override
    protected void initToolBar(ShiKeToolBar shiKeToolBar) {
        super.initToolBar(shiKeToolBar);
        shiKeToolBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_first_page;
    }

    @Override
    public void loadListDataSuccess(RecommendDataBean bean, boolean isRefresh) {
        isTheEnd = bean.getData().getIs_the_end() == 1;
        if (isRefresh) {
            recommendDataList.clear();
            recommendDataList.addAll(bean.getData().getList());
            adapter.notifyDataSetChanged();

        } else {
            int start = recommendDataList.size();
            recommendDataList.addAll(bean.getData().getList());
            // Insert positions are offset by one from the list indexes: appending 10 items to 20
            // existing ones notifies positions 21 to 30.
            adapter.notifyItemRangeInserted(start + 1, bean.getData().getList().size());
        }

        setLoadingMoreState();
    }

    @Override
    public void loadListDataError(String msg) {
        isTheEnd = true;
        setLoadingMoreState();
    }

    void setLoadingMoreState() {
        // Ends the refresh indicator after both refreshes and page loads.
        recyclerHome.setRefreshComplete();
        isLoadingMore = false;
        // An empty list takes precedence over the end flag, so an empty first page shows no-data
        // rather than no-more.
        if (recommendDataList.size() == 0) {
            loadingMoreView.showNoData();

        } else if (isTheEnd) {
            loadingMoreView.showNoMore();

        } else {
            loadingMoreView.showLoading();
        }
    }
}
