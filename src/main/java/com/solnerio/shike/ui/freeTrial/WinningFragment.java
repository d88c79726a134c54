/*
 * Shows a two-column list of free-trial goods, with a row of tabs for ranking, search tags and a
 * filter popup. onCreate reads the "config" bean and copies its rank and search-tag lists.
 * initTabLayout turns those lists into tabs, so the config must be set first and must hold at
 * least one rank. Tab clicks and popups change rankType, searchTagList and searchMore, and
 * cateIdRefresh changes cateId; listParameter packs these into the request map for each load. Each
 * result returns through loadListDataSuccess or loadListDataError, and follow clicks come back
 * through getAttentionParams and attentionSuccess.
 */
package com.solnerio.shike.ui.freeTrial;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.solnerio.shike.presenter.AttentionContracts;
import com.solnerio.shike.presenter.FreeTrialListContracts;
import com.solnerio.shike.ui.freeTrial.sortAndScreen.OrderPopupWindow;
import com.solnerio.shike.ui.freeTrial.sortAndScreen.ScreenOptionsPopupWindow;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.FreeTrialImageBanner;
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

/**
 * Implements both the list view and the attention view, so both presenters created in
 * initPresenter report back to this one fragment.
 */
public class WinningFragment extends BaseFragment200401 implements FreeTrialListContracts.FreeTrialListView, AttentionContracts.AttentionView {

    @BindView(R.id.rvTabLayout)
    RecyclerView rvTabLayout;
    @BindView(R.id.refresh)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Config passed in the arguments; initHeadView and the tab click handlers read it without a
     * null check.
     */
    private FreeTrialConfigBean.DataBean dataBean;
    private ScreenOptionsPopupWindow screenOptionsPopupWindow;
    private OrderPopupWindow orderPopupWindow;

    /**
     * Query state: listParameter sends all of these fields on every list request.
     */
    private int listType;
    private String searchKeyword;
    private String cateId;
    private List<FreeTrialConfigBean.DataBean.SearchTagBean> searchTagBeanList = new ArrayList<>();
    private List<FreeTrialConfigBean.DataBean.RankBean> rankBeanList = new ArrayList<>();
    private List<FreeTrialMiddleTabBean> middleTabBeanList = new ArrayList<>();
    /**
     * Values of the search-tag tabs that are switched on; a value is added on select and removed
     * on deselect.
     */
    private List<String> searchTagList = new ArrayList<>();
    /**
     * Stays null until the filter popup returns options, then is replaced as a whole.
     */
    private Map<String, List<String>> searchMore;
    /**
     * Stays null until the order popup is first opened or an option is picked in it.
     */
    private String rankType;
    private View headerview;
    private FreeTrialListContracts.FreeTrialListPresenter freeTrialListPresenter;
    /**
     * Backing list shared with FreeTrialListAdapter; a refresh replaces its contents and a
     * load-more appends to them.
     */
    private List<FreeTrialListBean.DataBean.ListBean> freeTrialListData = new ArrayList<>();

    private LoadMoreWrapper loadMoreWrapper;
    private MyLoadingMoreView loadingMoreView;
    /**
     * Set from is_the_end == 1 on success and forced to true on error; while true, the adapter's
     * load-more callback sends no request.
     */
    private boolean isTheEnd;//是否是加载更多的最后的数据
    private FreeTrialListAdapter adapter;
    private AttentionContracts.AttentionPresenter attentionPresenter;
    private String tradeSn;
    /**
     * Position of the clicked item in the wrapped adapter, where the header is position 0, so its
     * list index is mPosition - 1.
     */
    private int mPosition;
    private TabAdapter tabAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments or a config, dataBean stays null and the rank and tag lists stay
        // empty.
        if (getArguments() != null) {
            dataBean = getArguments().getParcelable("config");
            if (dataBean != null)
                initCongfig();
        }

    }

    /**
     * Copies the list type, search tags and ranks from the config; an empty source list leaves the
     * target list as it was.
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
    protected void initToolBar(ShiKeToolBar bar) {
        super.initToolBar(bar);
        bar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_winning;
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> arrayList) {

        freeTrialListPresenter = new FreeTrialListContracts.FreeTrialListPresenterImp(this);
        arrayList.add(freeTrialListPresenter);

        attentionPresenter = new AttentionContracts.AttentionPresenterImp(this);
        arrayList.add(attentionPresenter);
    }

    @Override
    protected void initData() {
        showProgress();
        freeTrialListPresenter.getGoodsListData(true);
    }

    @Override
    protected void initViews() {
        initTabLayout();

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableOverScrollDrag(false);
        // The refresh layout does no paging itself; the next page is requested through the adapter
        // listener set in initViews.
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

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Two vertical columns; the override catches IndexOutOfBoundsException thrown during
        // layout, so that error is printed instead of crashing.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                //防止界面刷新导致bug
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        //防止瀑布流自动换位
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // With no item animator, the notify calls below redraw items without change animations.
        recyclerview.setItemAnimator(null);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);

        recyclerview.addItemDecoration(new FreeTrialItemDecoration(getContext(), 5.0f));
        // A follow click stores the trade number and position for getAttentionParams and
        // attentionSuccess, then sends the follow request.
        adapter = new FreeTrialListAdapter(getContext(), freeTrialListData, new FreeTrialListAdapter.ClickListener() {
            @Override
            public void onClick(String tradeSn, int position) {
                mPosition = position;
                WinningFragment.this.tradeSn = tradeSn;
                showProgress();
                attentionPresenter.goAttention();
            }
        });
        // Asks for the next page (isRefresh false) unless the last page has already been reached.
        adapter.setListener(() -> {
            if (!isTheEnd)
                freeTrialListPresenter.getGoodsListData(false);
        });
        // The adapter is wrapped in this order: header, empty view, load-more footer. The
        // outermost LoadMoreWrapper is set on the RecyclerView, so recyclerview.getAdapter()
        // notifications reach it, and list items start at position 1 after the header.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        headerview = LayoutInflater.from(getContext()).inflate(R.layout.layout_free_use_list_header, null);
        headerview.setLayoutParams(params);
        headerAndFooterWrapper.addHeaderView(headerview);

        MyEmptyWrapper myEmptyWrapper = new MyEmptyWrapper(headerAndFooterWrapper);
        MyListEmptyView myListEmptyView = new MyListEmptyView(getContext());
        myListEmptyView.setLayoutParams(params);
        myListEmptyView.setBtVisible(View.INVISIBLE);
        myListEmptyView.setTopMargin(280);
        myListEmptyView.setMessageText("暂时没有任何数据");
        myListEmptyView.setTips("可能是打开方式不对");
        myListEmptyView.setImgResource(R.drawable.icon_empty_free_trial);
        myListEmptyView.setBackGroundViewColor();
        myEmptyWrapper.setEmptyView(myListEmptyView);

        loadMoreWrapper = new LoadMoreWrapper(myEmptyWrapper);
        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(params);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);

        recyclerview.setAdapter(loadMoreWrapper);

        // Runs after the header is inflated, because it looks up the banner inside headerview.
        initHeadView();
    }

    private void initHeadView() {
        FreeTrialImageBanner banner = headerview.findViewById(R.id.banner);
        // The banner is shown and starts scrolling only when the config has banner entries;
        // otherwise it is hidden.
        if (dataBean.getBanner().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setSource(dataBean.getBanner())
                    .startScroll();
        } else banner.setVisibility(View.GONE);
    }

    /**
     * Builds the tabs in this order: the first rank's title, then one tab per search tag carrying
     * its title and value, then the filter tab "筛选". For example, one rank and three tags give 5
     * tabs, which fill one row of the 5-column grid; more tabs wrap onto further rows because
     * vertical scrolling is disabled.
     */
    private void initTabLayout() {
        middleTabBeanList.clear();
        FreeTrialMiddleTabBean bean1 = new FreeTrialMiddleTabBean();
        bean1.setTitle(rankBeanList.get(0).getTitle());
        middleTabBeanList.add(bean1);

        for (int i = 0; i < searchTagBeanList.size(); i++) {
            FreeTrialMiddleTabBean bean = new FreeTrialMiddleTabBean();
            bean.setTitle(searchTagBeanList.get(i).getTitle());
            bean.setValue(searchTagBeanList.get(i).getValue());
            middleTabBeanList.add(bean);
        }
        FreeTrialMiddleTabBean bean = new FreeTrialMiddleTabBean();
        bean.setTitle("筛选");
        middleTabBeanList.add(bean);

        tabAdapter = new TabAdapter(getContext(), R.layout.item_custom_tab, middleTabBeanList);
        rvTabLayout.setLayoutManager(new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvTabLayout.setAdapter(tabAdapter);
    }

    @Override
    public Map listParameter() {
        // list_type is sent as a string; fields not yet set go into the map as null.
        Map<String, Object> map = new HashMap<>();
        map.put("list_type", "" + listType);
        map.put("search_keyword", searchKeyword);
        map.put("cate_id", cateId);
        map.put("search_tag", searchTagList);
        map.put("search_more", searchMore);
        map.put("rank", rankType);
        return map;
    }

    @Override
    public void loadListDataSuccess(FreeTrialListBean freeTrialListBean, boolean isRefresh) {

        hideProgress();
        // The end flag is updated on every success, so a refresh that succeeds can turn load-more
        // back on after an error.
        isTheEnd = freeTrialListBean.getData().getIs_the_end() == 1;
        if (isRefresh) {
            // A refresh scrolls to the top, stops the pull-to-refresh header, replaces the data
            // and redraws the whole wrapped adapter.
            recyclerview.scrollToPosition(0);

            if (refreshLayout != null)
                refreshLayout.finishRefresh(true);

            freeTrialListData.clear();
            freeTrialListData.addAll(freeTrialListBean.getData().getList());
            if (recyclerview.getAdapter() != null)
                recyclerview.getAdapter().notifyDataSetChanged();

        } else {
            // Appended items are inserted starting at preIndex + 1 because of the header. For
            // example, with 10 items shown and 10 more loaded, positions 11 to 20 are inserted.
            int preIndex = freeTrialListData.size();
            freeTrialListData.addAll(freeTrialListBean.getData().getList());
            loadMoreWrapper.notifyItemRangeInserted(preIndex + 1, freeTrialListBean.getData().getList().size());

        }
        setLoadingMoreState();
    }

    @Override
    public void loadListDataError(String msg) {
        hideProgress();
        // After an error, load-more stays off until a later refresh succeeds.
        isTheEnd = true;
        setLoadingMoreState();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Sets the footer to one of three states: hidden with "no data" when the list is empty, "no
     * more" after the last page, or loading otherwise.
     */
    void setLoadingMoreState() {
        if (freeTrialListData.size() == 0) {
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

    @Override
    public Map<String, String> getAttentionParams() {
        Map<String, String> map = new HashMap<>();
        map.put("list_type", listType + "");
        map.put("trade_sn", tradeSn);
        return map;
    }

    @Override
    public void attentionSuccess(String msg) {
        hideProgress();
        // "add" sets is_follow to 1 and "cancel" sets it to 0; any other message is only shown as
        // a toast. The item at mPosition - 1 is updated, and the outer adapter redraws position
        // mPosition.
        if (msg.equals("add")) {
            RunUIToastUtils.setToast("已关注");
            freeTrialListData.get(mPosition - 1).setIs_follow(1);
        } else if (msg.equals("cancel")) {
            RunUIToastUtils.setToast("已取消关注");
            freeTrialListData.get(mPosition - 1).setIs_follow(0);
        } else {
            RunUIToastUtils.setToast(msg);
        }

        if (recyclerview.getAdapter() != null)
            recyclerview.getAdapter().notifyItemChanged(mPosition);
    }

    @Override
    public void attentionError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast("关注失败");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Stores the category and reloads the list from the first page with the current tab and filter
     * state.
     */
    public void cateIdRefresh(String cateId) {
        this.cateId = cateId;
        showProgress();
        freeTrialListPresenter.getGoodsListData(true);
    }

    public void refreshList() {
        showProgress();
        freeTrialListPresenter.getGoodsListData(true);
    }

    /**
     * Binds the tab titles. Position 0 opens the order popup, the tab titled "筛选" opens the filter
     * popup, and every other tab toggles a search tag.
     */
    private class TabAdapter extends CommonAdapter<FreeTrialMiddleTabBean> {

        public TabAdapter(Context context, int layoutId, List<FreeTrialMiddleTabBean> mDatas) {
            super(context, layoutId, mDatas);
        }

        @Override
        protected void convert(ViewHolder holder, FreeTrialMiddleTabBean tabBean, int position) {
            ((TextView) holder.getView(R.id.tabtext)).setText(tabBean.getTitle());

            // The first tab is drawn selected with its arrow icon, and the second tab shows the
            // "hot" marker.
            if (position == 0) {
                holder.itemView.setSelected(true);
                holder.getView(R.id.tabicon).setVisibility(View.VISIBLE);
            }
            if (position == 1)
                holder.getView(R.id.hot).setVisibility(View.VISIBLE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {//排序按钮

                        // On the first open, the first rank is marked selected and rankType takes
                        // its value before the popup is shown; later opens reuse the same popup.
                        if (orderPopupWindow == null) {
                            orderPopupWindow = new OrderPopupWindow();
                            dataBean.getRank().get(0).setSelected(true);
                            rankType = dataBean.getRank().get(0).getValue();
                            orderPopupWindow.showPopupWindow(getActivity(), dataBean.getRank(), rvTabLayout);
                        } else
                            orderPopupWindow.showPopupWindow(getActivity(), dataBean.getRank(), rvTabLayout);


                        // The arrow points up while the popup is showing, and the dismiss listener
                        // turns it back down.
                        if (orderPopupWindow.getWindow().isShowing())
                            holder.getView(R.id.tabicon).setBackground(getResources().getDrawable(R.drawable.arrow_up_red));

                        orderPopupWindow.getWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                holder.getView(R.id.tabicon).setBackground(getResources().getDrawable(R.drawable.arrow_down_red));
                            }
                        });

                        // Picking an option renames tab 0, stores its value as rankType and
                        // reloads from the first page.
                        orderPopupWindow.setOptionSelectedListener(new OrderPopupWindow.OptionSelected() {
                            @Override
                            public void selected(String selectedString, String tagValue) {
                                middleTabBeanList.get(0).setTitle(selectedString);
                                rankType = tagValue;
                                tabAdapter.notifyItemChanged(0);
                                showProgress();
                                freeTrialListPresenter.getGoodsListData(true);
                            }
                        });

                    } else if (tabBean.getTitle().equals("筛选")) {//筛选按钮
                        if (screenOptionsPopupWindow == null)
                            screenOptionsPopupWindow = new ScreenOptionsPopupWindow();

                        screenOptionsPopupWindow.showPopupWindow(getActivity(), dataBean.getSearch_more(), rvTabLayout);
                        if (screenOptionsPopupWindow.getWindow().isShowing())
                            v.setSelected(true);

                        screenOptionsPopupWindow.getWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                holder.itemView.setSelected(false);
                            }
                        });

                        // The chosen options replace searchMore and the list reloads from the
                        // first page.
                        screenOptionsPopupWindow.setScreenOptions(new ScreenOptionsPopupWindow.ScreenOptions() {
                            @Override
                            public void getSelectedOptions(Map<String, List<String>> searchMore) {
                                WinningFragment.this.searchMore = searchMore;
                                showProgress();
                                freeTrialListPresenter.getGoodsListData(true);
                            }
                        });
                    } else {
                        // Each click flips the tab's selected flag on both the bean and the view,
                        // updates searchTagList, and reloads from the first page.
                        if (tabBean.isSelected()) {
                            tabBean.setSelected(false);
                            v.setSelected(false);
                            searchTagList.remove(tabBean.getValue());
                            showProgress();
                            freeTrialListPresenter.getGoodsListData(true);
                        } else {
                            tabBean.setSelected(true);
                            v.setSelected(true);
                            searchTagList.add(tabBean.getValue());
                            showProgress();
                            freeTrialListPresenter.getGoodsListData(true);
                        }
                    }
                }
            });
        }

    }
}
