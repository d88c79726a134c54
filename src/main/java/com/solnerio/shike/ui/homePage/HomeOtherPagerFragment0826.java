/*
 * Shows one category's goods in a two-column staggered grid, loading pages through a list
 * presenter and toggling an item's follow state through an attention presenter. getLayoutId reads
 * the category id, initViews nests HomeListAdapter inside a LoadMoreWrapper inside a
 * MyEmptyWrapper, and initData asks for the first page. Each page result either replaces or
 * extends recommendDataList, the list the adapter reads, and then setLoadingMoreState updates the
 * footer. An item click stores the item's position and trade id before goAttention; the presenter
 * reads them back through getAttentionParams, and attentionSuccess updates that item.
 */
package com.solnerio.shike.ui.homePage;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.homepage.HomeListBean;
import com.solnerio.shike.presenter.AttentionContracts;
import com.solnerio.shike.presenter.homepage.HomeListContracts;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.MyEmptyWrapper;
import com.solnerio.shike.widget.MyListEmptyView;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeOtherPagerFragment0826 extends BaseFragment200401 implements HomeListContracts.HomeOtherPageView, AttentionContracts.AttentionView {

    /**
     * Argument key for the category id, which is read in getLayoutId and sent as "search_tag".
     */
    public static String EXTRA_CATE_ID = "EXTRA_CATE_ID";
    RecyclerView recycler;
    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll and never
     * reassigned.
     */
    private List<HomeListBean.DataBean.ListBean> recommendDataList = new ArrayList<>();
    private HomeListContracts.HomeOtherPagePresenter presenter;
    private AttentionContracts.AttentionPresenter attentionPresenter;
    //内置加载更多Wrapper
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Empty when the argument is missing, and null if the fragment has no arguments bundle at all;
     * it is only assigned in getLayoutId.
     */
    private String cateId;
    private HomeListAdapter adapter;
    /**
     * True once the server reports is_the_end == 1 or a load fails; while true, load-more requests
     * are skipped.
     */
    private boolean isTheEnd;
    private MyLoadingMoreView loadingMoreView;
    /**
     * Position and trade id of the last clicked item, kept until the follow result arrives; a
     * second click before then overwrites both.
     */
    private int mposition;
    private String tradeSn;
    private MyEmptyWrapper emptyWrapper;


    @Override
    protected void initPresenter(ArrayList<IBasePresenter> mPresenters) {
        presenter = new HomeListContracts.HomeOtherPagePresenterImp(this);
        attentionPresenter = new AttentionContracts.AttentionPresenterImp(this);
        // Both presenters go into the list that the base class passes in.
        mPresenters.add(presenter);
        mPresenters.add(attentionPresenter);
    }

    @Override
    protected void initData() {
        // true marks a refresh, so the result replaces the list instead of being appended.
        presenter.getGoodsListData(true);
    }


    public void refreshData() {
        // presenter is only created in initPresenter, so a call before that does nothing.
        if (presenter != null) {
            presenter.getGoodsListData(true);
        }
    }


    @Override
    protected void initViews() {
        //初始化视图
        ViewGroup.LayoutParams emptyViewParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        ViewGroup.LayoutParams loadMoreParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Two columns laid out top to bottom.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        //设置Item之间的间隔样式(Item换位动画)
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setItemAnimator(null);
        recycler.setLayoutManager(staggeredGridLayoutManager);
        recycler.addItemDecoration(itemDecoration);

        adapter = new HomeListAdapter(getContext(), recommendDataList, new HomeListAdapter.ClickListener() {
            @Override
            public void onClick(String tradeSn, int positon) {
                mposition = positon;
                showProgress();
                HomeOtherPagerFragment0826.this.tradeSn = tradeSn;
                // Shows progress first; hideProgress runs in both attentionSuccess and
                // attentionError.
                attentionPresenter.goAttention();
            }
        });

        //设置自动加载数据
        adapter.setListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false means append: the next page is added after the current items.
                if (!isTheEnd)
                    presenter.getGoodsListData(false);
            }
        });

        //将Wrapper添加到原有的Adapter中
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        //初始化加载更多view
        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(loadMoreParams);
        // Hidden until the first result arrives; setLoadingMoreState decides later.
        loadingMoreView.setVisibility(View.GONE);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);


        // The empty wrapper is the outermost adapter and is the one the RecyclerView gets, so
        // change notifications are sent to it.
        emptyWrapper = new MyEmptyWrapper(loadMoreWrapper);
        MyListEmptyView emptyView = new MyListEmptyView(getContext());
        emptyView.setLayoutParams(emptyViewParams);
        emptyView.setBtVisible(View.INVISIBLE);
        emptyView.setMessageText("暂时没有相关商品");
        emptyView.setImgResource(R.drawable.icon_empty_common);
        emptyView.setBackGroundViewColor();
        emptyWrapper.setEmptyView(emptyView);

        recycler.setAdapter(emptyWrapper);
    }

    /**
     * 设置Item之间的间隔样式
     */
    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // spanIndex is 0 for the left column and 1 for the right.
            int spanIndex = params.getSpanIndex();
            int spacing = ScreenUtil.dip2px(getActivity(), 5.0F);//item边距
            //0是左边，1是右边
            if (spanIndex % 2 == 0) {
                outRect.left = 2 * spacing;
                outRect.right = spacing;
            } else {
                outRect.left = spacing;
                outRect.right = 2 * spacing;
            }
            outRect.top = 2 * spacing;
        }
    };

    @Override
    protected int getLayoutId() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Falls back to "" when the key is absent.
            cateId = bundle.getString(EXTRA_CATE_ID, "");
        }
        return R.layout.fragment_home_other_pager0826;
    }


    @Override
    protected void initToolBar(ShiKeToolBar shiKeToolBar) {
        shiKeToolBar.setVisibility(View.GONE);
    }

    public void scrollToTop() {
        recycler.scrollToPosition(0);
    }

    /**
     * 重写接口方法====================================================================================
     */

    @Override
    public Map<String, String> listParameter() {
        Map<String, String> map = new HashMap<>();
        // cateId may be null here if there were no arguments.
        map.put("search_tag", cateId);
        return map;
    }

    @Override
    public void loadListDataSuccess(HomeListBean homeListBean, boolean isRefresh) {
        hideProgress();
        // Only 1 means the end; any other value keeps paging open.
        if (homeListBean.getData().getIs_the_end() == 1) {
            isTheEnd = true;
        } else {
            isTheEnd = false;
        }
        //首次加载/刷新
        if (isRefresh) {
            // Refresh: drop old items and redraw everything.
            recommendDataList.clear();
            recommendDataList.addAll(homeListBean.getData().getList());
            if (recycler.getAdapter() != null) {
                recycler.getAdapter().notifyDataSetChanged();
            }
        } else {
            // Append: for 20 items on screen and a page of 10, rows 20 to 29 are reported as
            // inserted; this matches the outer adapter because the goods rows come first.
            int startPosition = recommendDataList.size();
            int itemCount = homeListBean.getData().getList().size();
            //添加列表刷新
            recommendDataList.addAll(homeListBean.getData().getList());
            emptyWrapper.notifyItemRangeInserted(startPosition, itemCount);
        }
        setLoadingMoreState();
    }

    @Override
    public void loadListDataError(String error) {
        hideProgress();
        // A failure stops further paging, so the footer shows no-more (or stays hidden if the list
        // is empty).
        isTheEnd = true;
        setLoadingMoreState();
    }

    /**
     * 设置加载更多的状态
     */
    void setLoadingMoreState() {
        //设置是否展示已经到底啦
        if (recommendDataList.size() == 0) {
            //没有数据，不展示加载更多view
            loadingMoreView.setVisibility(View.GONE);
            // Empty list: footer stays hidden; at the end: no-more text; otherwise: loading
            // indicator.
            loadingMoreView.showNoData();
        } else if (isTheEnd) {
            //已经到底啦
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showNoMore();
        } else {
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showLoading();
        }

    }

    @Override
    public Map<String, String> getAttentionParams() {
        Map<String, String> map = new HashMap<>();
        map.put("list_type", "1");
        // tradeSn comes from the last item click.
        map.put("trade_sn", tradeSn);
        return map;
    }

    @Override
    public void attentionSuccess(String s) {
        hideProgress();
        // "add" and "cancel" set is_follow to 1 and 0 on the clicked item; any other reply is
        // shown as a toast and the flag is left as it is.
        if (s.equals("add")) {
            RunUIToastUtils.setToast("已关注");
            recommendDataList.get(mposition).setIs_follow(1);
        } else if (s.equals("cancel")) {
            RunUIToastUtils.setToast("已取消关注");
            recommendDataList.get(mposition).setIs_follow(0);
        } else {
            RunUIToastUtils.setToast(s);
        }
        if (recycler.getAdapter() != null) {
            // Redraws the clicked row; mposition is also its row in the outer adapter because the
            // goods rows come first.
            recycler.getAdapter().notifyItemChanged(mposition);
        }
    }

    @Override
    public void attentionError(String s) {
        hideProgress();
        // The item's follow flag is left unchanged.
        RunUIToastUtils.setToast("关注失败");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
