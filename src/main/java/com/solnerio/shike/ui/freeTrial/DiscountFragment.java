/*
 * Shows a filterable, paged two-column product list, with a tab row of sort, tag and filter
 * controls and a horizontal header strip of hot items. The "config" argument seeds the list type,
 * the tags and the sort options. Each tab action, pull-to-refresh or category change updates the
 * filter fields and asks the list presenter to reload from page one. The presenter reads those
 * fields back through listParameter and reports through loadListDataSuccess or loadListDataError.
 * Follow taps go to the attention presenter, which reads the clicked trade serial from
 * getAttentionParams.
 */
package com.solnerio.shike.ui.freeTrial;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.FreeTrialConfigBean;
import com.solnerio.shike.model.FreeTrialListBean;
import com.solnerio.shike.model.FreeTrialMiddleTabBean;
import com.solnerio.shike.model.HotSearchListBean;
import com.solnerio.shike.presenter.AttentionContracts;
import com.solnerio.shike.presenter.FreeTrialListContracts;
import com.solnerio.shike.presenter.HotSearchDataContracts;
import com.solnerio.shike.ui.freeTrial.sortAndScreen.OrderPopupWindow;
import com.solnerio.shike.ui.freeTrial.sortAndScreen.ScreenOptionsPopupWindow;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.MyEmptyWrapper;
import com.solnerio.shike.widget.MyListEmptyView;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.MySmartRefreshLayout;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class DiscountFragment extends BaseFragment200401 implements FreeTrialListContracts.FreeTrialListView,
        HotSearchDataContracts.HotSearchDataView, AttentionContracts.AttentionView {

    @BindView(R.id.rvTabLayout)
    RecyclerView rvTabLayout;
    @BindView(R.id.refresh)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Config read from the arguments in onCreate; the popups later read its rank and search_more
     * lists directly.
     */
    private FreeTrialConfigBean.DataBean dataBean;
    private List<FreeTrialConfigBean.DataBean.SearchTagBean> searchTagBeanList = new ArrayList<>();
    private List<FreeTrialConfigBean.DataBean.RankBean> rankBeanList = new ArrayList<>();
    /**
     * Tab models in display order: the rank tab, one tab per search tag, then the filter tab.
     */
    private List<FreeTrialMiddleTabBean> middleTabBeanList = new ArrayList<>();
    private FreeTrialListContracts.FreeTrialListPresenter freeTrialListPresenter;
    private TabAdapter tabAdapter;
    /**
     * Values of the tag tabs currently toggled on, sent as "search_tag"; toggling adds or removes
     * one value.
     */
    private List<String> searchTagList = new ArrayList<>();
    private int listType;
    private String searchKeyword;
    private String cateId;
    /**
     * Filter selections from the filter popup, keyed by option group; null until the popup reports
     * a choice.
     */
    private Map<String, List<String>> searchMore;
    /**
     * Value of the chosen sort option; null until the rank tab is first tapped.
     */
    private String rankType;
    /**
     * Backing list shared with the list adapter; it is mutated in place and the outer wrapper is
     * notified.
     */
    private List<FreeTrialListBean.DataBean.ListBean> freeTrialListData = new ArrayList<>();
    private DiscountTrialListAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Set from each response's is_the_end flag, and forced true on error so the load-more callback
     * stops paging.
     */
    private boolean isTheEnd;
    private MyLoadingMoreView loadingMoreView;
    private OrderPopupWindow orderPopupWindow;
    private ScreenOptionsPopupWindow screenOptionsPopupWindow;
    private HotSearchDataContracts.HotSearchDataPresenter hotSearchDataPresenter;
    private List<HotSearchListBean.DataBean.HotListBean> todayRobList = new ArrayList<>();
    private RecyclerView recyclerTodayRob;
    private View headerview;
    private AttentionContracts.AttentionPresenter attentionPresenter;
    /**
     * The trade serial and adapter position of the last follow tap, kept until attentionSuccess
     * applies the result.
     */
    private String tradeSn;
    private int mposition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount_trial;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments or a parcelable "config", the config fields keep their empty defaults.
        if (getArguments() != null) {
            dataBean = getArguments().getParcelable("config");
            if (dataBean != null) {
                initCongfig();
            }
        }
    }

    /**
     * Copies the config's tag and rank lists only when they are non-empty, so an empty config list
     * keeps whatever the field already holds.
     */
    private void initCongfig() {
        listType = dataBean.getList_type();
        if (dataBean.getSearch_tag().size() > 0) {
            searchTagBeanList.clear();
            searchTagBeanList.addAll(dataBean.getSearch_tag());
        }
        if (dataBean.getRank().size() > 0) {
            rankBeanList.clear();
            rankBeanList.addAll(dataBean.getRank());
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }

    /**
     * Requires at least one rank entry, since the first tab takes rankBeanList.get(0)'s title. For
     * example, 3 search tags give 5 tabs: rank, 3 tags, filter.
     */
    private void initTabLayout() {
        middleTabBeanList.clear();
        FreeTrialMiddleTabBean rankTab = new FreeTrialMiddleTabBean();
        rankTab.setTitle(rankBeanList.get(0).getTitle());
        middleTabBeanList.add(rankTab);
        for (int i = 0; i < searchTagBeanList.size(); i++) {
            FreeTrialMiddleTabBean middleTabBean = new FreeTrialMiddleTabBean();
            middleTabBean.setTitle(searchTagBeanList.get(i).getTitle());
            middleTabBean.setValue(searchTagBeanList.get(i).getValue());
            middleTabBeanList.add(middleTabBean);
        }
        FreeTrialMiddleTabBean screenTab = new FreeTrialMiddleTabBean();
        screenTab.setTitle("筛选");
        middleTabBeanList.add(screenTab);

        tabAdapter = new TabAdapter(getContext(),R.layout.item_custom_tab,middleTabBeanList);
        // Five columns with vertical scrolling disabled, so up to five tabs sit in one fixed row.
        rvTabLayout.setLayoutManager(new GridLayoutManager(getContext(),5){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvTabLayout.setAdapter(tabAdapter);
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        freeTrialListPresenter = new FreeTrialListContracts.FreeTrialListPresenterImp(this);
        hotSearchDataPresenter = new HotSearchDataContracts.HotSearchDataPresenterImp(this);
        attentionPresenter = new AttentionContracts.AttentionPresenterImp(this);
        presenters.add(freeTrialListPresenter);
        presenters.add(hotSearchDataPresenter);
        presenters.add(attentionPresenter);
    }

    /**
     * Requests the hot strip and the first list page together; the list callbacks hide the
     * progress indicator.
     */
    @Override
    protected void initData() {
        showProgress();
        hotSearchDataPresenter.getHotSearchData(true);
        freeTrialListPresenter.getGoodsListData(true);
    }

    @Override
    protected void initViews() {
        initTabLayout();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableOverScrollDrag(false);
        // Paging is not done by the refresh layout; the adapter's callback and the LoadMoreWrapper
        // footer handle it.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                showProgress();
                freeTrialListPresenter.getGoodsListData(true);
            }
        });
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A layout pass that throws IndexOutOfBoundsException is caught and printed instead of
        // propagating.
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerview.setItemAnimator(null);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new FreeTrialItemDecoration(getContext(
        ), 5));
        // A follow tap records the serial and position, then asks the attention presenter, which
        // calls back into getAttentionParams.
        adapter = new DiscountTrialListAdapter(getContext(), freeTrialListData, new DiscountTrialListAdapter.ClickListener() {
            @Override
            public void onClick(String tradeSn,int position) {
                mposition = position;
                DiscountFragment.this.tradeSn = tradeSn;
                showProgress();
                attentionPresenter.goAttention();
            }
        });
        // The adapter's load-more callback requests the next page only while the last response did
        // not mark the end.
        adapter.setListener(() -> {
            if (!isTheEnd) {
                freeTrialListPresenter.getGoodsListData(false);
            }
        });
        // Wrapping order: list adapter, then header wrapper (header at position 0), then
        // empty-state wrapper, then load-more footer. Only the outermost wrapper is set on the
        // RecyclerView, so notifications about data rows must count the header.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        headerview = LayoutInflater.from(getContext()).inflate(R.layout.layout_discount_list_header, null);
        headerview.setLayoutParams(layoutParams);
        headerAndFooterWrapper.addHeaderView(headerview);
        MyEmptyWrapper emptyWrapper = new MyEmptyWrapper(headerAndFooterWrapper);
        MyListEmptyView emptyView = new MyListEmptyView(getContext());
        emptyView.setLayoutParams(layoutParams);
        emptyView.setBtVisible(View.INVISIBLE);
        emptyView.setTopMargin(280);
        emptyView.setMessageText("暂时没有任何数据");
        emptyView.setTips("可能是打开方式不对");
        emptyView.setImgResource(R.drawable.icon_empty_free_trial);
        emptyView.setBackGroundViewColor();
        emptyWrapper.setEmptyView(emptyView);
        loadMoreWrapper = new LoadMoreWrapper<>(emptyWrapper);
        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(layoutParams);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        recyclerview.setAdapter(loadMoreWrapper);

        // Must run after the header view is inflated above, because it looks up recyclerTodayRob
        // inside that header.
        initHeadView();

    }

    /**
     * Binds the horizontal hot-item strip in the list header to todayRobList, which
     * loadHotSearchListDataSuccess refills.
     */
    private void initHeadView() {
        //初始化抢先购
        recyclerTodayRob = headerview.findViewById(R.id.recyclerTodayRob);
        TodayRobAdapter robAdapter = new TodayRobAdapter(getContext(),R.layout.item_today_rob_list,todayRobList);
        recyclerTodayRob.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerTodayRob.setAdapter(robAdapter);
    }

    /**
     * Collects the current filter state for each list request. Fields never set are sent as null,
     * and list_type is sent as a string.
     */
    @Override
    public Map listParameter() {
        Map<String, Object> params = new HashMap<>();
        params.put("list_type", listType + "");
        params.put("search_keyword", searchKeyword);
        params.put("cate_id", cateId);
        params.put("search_tag", searchTagList);
        params.put("search_more", searchMore);
        params.put("rank", rankType);
        return params;
    }

    @Override
    public void loadListDataSuccess(FreeTrialListBean data, boolean isRefresh) {
        hideProgress();
        isTheEnd = data.getData().getIs_the_end() == 1;
        if (isRefresh) {
            recyclerview.scrollToPosition(0);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
            }
            freeTrialListData.clear();
            freeTrialListData.addAll(data.getData().getList());
            if (recyclerview.getAdapter() != null) {
                recyclerview.getAdapter().notifyDataSetChanged();
            }
        } else {
            int positionBeforeLoadMore = freeTrialListData.size();
            freeTrialListData.addAll(data.getData().getList());
            loadMoreWrapper.notifyItemRangeInserted(positionBeforeLoadMore + 1, data.getData().getList().size());
        }
        setLoadingMoreState();
    }

    /**
     * Footer states: hidden with no data when the list is empty, "no more" when at the end,
     * otherwise a loading indicator.
     */
    void setLoadingMoreState() {
        if (freeTrialListData.size() == 0) {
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

    @Override
    public void loadListDataError(String msg) {
        hideProgress();
        // Marking the end stops further load-more requests until a later refresh succeeds and
        // resets the flag from the response.
        isTheEnd = true;
        setLoadingMoreState();
        // Only a refresh in progress is ended as failed; load-more errors just update the footer.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void loadHotSearchListDataSuccess(HotSearchListBean mData, boolean isLoadMore) {
        // Replaces the whole strip each time; isLoadMore is not used. recyclerTodayRob must
        // already be bound by initHeadView.
        if (mData != null) {
            todayRobList.clear();
            todayRobList.addAll(mData.getData().getHot_list());
            recyclerTodayRob.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void loadHotSearchListDataError(String msg) {

    }

    /**
     * Always sends list_type "2", independent of the listType field used for the main list.
     */
    @Override
    public Map getHotSearchListParameter() {
        Map<String, String> params = new HashMap<>();
        params.put("list_type", 2 + "");
        return params;
    }

    @Override
    public Map<String, String> getAttentionParams() {
        Map<String, String> params = new HashMap<>();
        params.put("list_type", listType + "");
        params.put("trade_sn", tradeSn);
        return params;
    }

    /**
     * "add" and "cancel" set the row's follow flag to 1 or 0; any other text is shown as a toast.
     * mposition counts the header, so the data index is one less: a tap at position 3 updates
     * freeTrialListData.get(2) and refreshes item 3 of the outer adapter.
     */
    @Override
    public void attentionSuccess(String data) {
        hideProgress();
        if (data.equals("add")) {
            RunUIToastUtils.setToast("已关注");
            freeTrialListData.get(mposition-1).setIs_follow(1);
        } else if (data.equals("cancel")) {
            RunUIToastUtils.setToast("已取消关注");
            freeTrialListData.get(mposition-1).setIs_follow(0);
        }else {
            RunUIToastUtils.setToast(data);
        }
        if (recyclerview.getAdapter() != null)
        recyclerview.getAdapter().notifyItemChanged(mposition);
    }

    @Override
    public void attentionError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast("关注失败");
    }


    /**
     * Binds one tab per model. The tab's position chooses its role: 0 opens the sort popup, a
     * title equal to "筛选" opens the filter popup, and any other tab toggles a search tag.
     */
    private class TabAdapter extends CommonAdapter<FreeTrialMiddleTabBean>{

        public TabAdapter(Context context, int layoutId, List<FreeTrialMiddleTabBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, FreeTrialMiddleTabBean freeTrialMiddleTabBean, int position) {
            TextView tab = holder.getView(R.id.tabtext);
            tab.setText(freeTrialMiddleTabBean.getTitle());
            // The rank tab is always marked selected and shows its arrow, and the second tab shows
            // the hot marker.
            if (position == 0){
                holder.itemView.setSelected(true);
                holder.getView(R.id.tabicon).setVisibility(View.VISIBLE);
            }else if (position ==1){
                holder.getView(R.id.hot).setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == 0){
                        // On the first open only, the first rank option is marked selected and
                        // becomes rankType before the popup is shown.
                        if(orderPopupWindow == null){
                            orderPopupWindow = new OrderPopupWindow();
                            dataBean.getRank().get(0).setSelected(true);
                            rankType = dataBean.getRank().get(0).getValue();
                            orderPopupWindow.showPopupWindow(getActivity(),dataBean.getRank(), rvTabLayout);
                        }else {
                            orderPopupWindow.showPopupWindow(getActivity(),dataBean.getRank(), rvTabLayout);
                        }
                        // The arrow points up while the popup is showing and is reset to down by
                        // the dismiss listener.
                        if (orderPopupWindow.getWindow().isShowing()){
                            holder.getView(R.id.tabicon).setBackground(getResources().getDrawable(R.drawable.arrow_up_red));
                        }
                        orderPopupWindow.getWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                holder.getView(R.id.tabicon).setBackground(getResources().getDrawable(R.drawable.arrow_down_red));
                            }
                        });
                        // Choosing a sort option renames the rank tab to that option's title,
                        // stores its value and reloads from page one.
                        orderPopupWindow.setOptionSelectedListener(new OrderPopupWindow.OptionSelected() {
                            @Override
                            public void selected(String title,String value) {
                                middleTabBeanList.get(0).setTitle(title);
                                rankType = value;
                                tabAdapter.notifyItemChanged(0);
                                showProgress();
                                freeTrialListPresenter.getGoodsListData(true);
                            }
                        });
                    }else {
                        // The filter tab is recognised by its title text, not its position,
                        // because its position depends on how many tags exist.
                        if(freeTrialMiddleTabBean.getTitle().equals("筛选")){
                            if (screenOptionsPopupWindow == null){
                                screenOptionsPopupWindow = new ScreenOptionsPopupWindow();
                            }
                            screenOptionsPopupWindow.showPopupWindow(getActivity(),dataBean.getSearch_more(),rvTabLayout);
                            if (screenOptionsPopupWindow.getWindow().isShowing()){
                                view.setSelected(true);
                            }
                            screenOptionsPopupWindow.getWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    holder.itemView.setSelected(false);
                                }
                            });
                            // Selected filter groups replace searchMore wholesale and trigger a
                            // reload from page one.
                            screenOptionsPopupWindow.setScreenOptions(new ScreenOptionsPopupWindow.ScreenOptions() {
                                @Override
                                public void getSelectedOptions(Map<String, List<String>> params) {
                                    searchMore = params;
                                    showProgress();
                                    freeTrialListPresenter.getGoodsListData(true);
                                }
                            });
                        }else {
                            // The model's selected flag and the view's selected state toggle
                            // together, and searchTagList gains or loses the tag value before each
                            // reload.
                            if (freeTrialMiddleTabBean.isSelected()){
                                freeTrialMiddleTabBean.setSelected(false);
                                view.setSelected(false);
                                searchTagList.remove(freeTrialMiddleTabBean.getValue());
                                showProgress();
                                freeTrialListPresenter.getGoodsListData(true);
                            }else {
                                freeTrialMiddleTabBean.setSelected(true);
                                view.setSelected(true);
                                searchTagList.add(freeTrialMiddleTabBean.getValue());
                                showProgress();
                                freeTrialListPresenter.getGoodsListData(true);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 重新刷新数据
     */
    public void cateIdRefresh(String cateId) {
        // The category persists in later listParameter calls, so paging and other filters keep
        // using it until it is replaced.
        this.cateId = cateId;
        showProgress();
        freeTrialListPresenter .getGoodsListData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
