/*
 * Shows the user's orders in a two-column grid and appends recommendation rows beneath them. The
 * same list also drives after-sales lookups, order cancellation and server-configured filter tabs.
 * Five presenters each call back into this fragment. The order success handler decides when
 * recommendation paging begins, and both load paths end in setLoadingMoreState, which sets the
 * footer. Filter tabs write searchTag and searchMore, which progressListParameter sends on the
 * next page-one reload. Cancelling runs from the dialog to continueMap and then gotOrderData,
 * which reloads from page one; isAddMiddle must be cleared before each such reload so exactly one
 * divider row is added again.
 */
package com.solnerio.shike.ui.progress.itemfragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.progress.ProgressListContinueContracts;
import com.solnerio.shike.contracts.service.AfterServiceContracts;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.mine.MineGuessLikeBean;
import com.solnerio.shike.model.progress.AllProgressItemModel;
import com.solnerio.shike.model.progress.MiddleListBean;
import com.solnerio.shike.model.progress.ProgressFilterConfigBean;
import com.solnerio.shike.model.progress.ProgressListBean;
import com.solnerio.shike.model.trade.AfterStatusBean;
import com.solnerio.shike.presenter.AfterServicePresenter;
import com.solnerio.shike.presenter.ProgressListContinuePresenter;
import com.solnerio.shike.presenter.mine.GuessLikeListContracts;
import com.solnerio.shike.presenter.progress.ProgressFilterConfigContracts;
import com.solnerio.shike.presenter.progress.ProgressListContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.AfterServiceDetailActivity;
import com.solnerio.shike.ui.activity.ApplyAfterServiceActivity;
import com.solnerio.shike.ui.freeTrial.FreeTrialItemDecoration;
import com.solnerio.shike.ui.progress.ProgressApplyTimePopupWindow;
import com.solnerio.shike.ui.progress.ProgressFilterPopupWindow;
import com.solnerio.shike.ui.progress.ProgressFragment;
import com.solnerio.shike.ui.progress.ProgressReceiveTimePopupWindow;
import com.solnerio.shike.ui.progress.adapter.ProgressListAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.MyEmptyWrapper;
import com.solnerio.shike.widget.MyListEmptyView;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.MySmartRefreshLayout;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.material.DialogMenuItem;
import com.solnerio.shike.widget.skevaldialog.DialogType;
import com.solnerio.shike.widget.skevaldialog.SKCancelDialog;
import com.solnerio.shike.widget.skevaldialog.SKEvalDialogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the "all" progress list: order items (type 1), then once the orders run out a single
 * divider row (type 2) and "guess like" recommendations (type 3), all held in allListModels.
 * Paging runs in two phases: progressListEnded ends the order list, guessLikeEnded ends the recommendations.
 */
public class ProgressAllFragment extends BaseFragment200401 implements
        ProgressListContracts.ProgressListView,
        GuessLikeListContracts.GuessLikeView,
        AfterServiceContracts.AfterServiceView,
        ProgressListContinueContracts.ProgressListContinueView,
        ProgressFilterConfigContracts.ProgressFilterConfigView {
    RecyclerView recyclerview;
    private ProgressListContracts.ProgressListPresenterImp progressListPresenterImp;
    private GuessLikeListContracts.GuessLikePresenterImp guessLikePresenterImp;
    private AfterServicePresenter afterServicePresenter;
    private ProgressFilterConfigContracts.ProgressFilterConfigPresenterImp progressFilterConfigPresenterImp;
    private ProgressListContinuePresenter continuePresenter;
    /**
     * Backing list for ProgressListAdapter, which receives this exact reference in initViews.
     * Every handler mutates it in place and then notifies the outer wrapper, rather than assigning
     * a new list to this field.
     */
    private List<AllProgressItemModel> allListModels = new ArrayList<>();
    private ProgressListAdapter adapter;
    TabLayout filterTab;
    private ProgressApplyTimePopupWindow progressApplyTimePopupWindow;
    private ProgressReceiveTimePopupWindow progressReceiveTimePopupWindow;
    private ProgressFilterPopupWindow progressFilterPopupWindow;
    private MyLoadingMoreView loadingMoreView;
    /**
     * True once the divider row has been appended in the current load cycle. Every page-one order
     * reload clears it so that the next recommendation reply adds exactly one divider.
     */
    boolean isAddMiddle;
    /**
     * Order number of the row whose after-sales button was tapped. loadServiceInfo sends it, and
     * onServiceSuccess forwards it to the apply screen.
     */
    private String orderSn;
    /**
     * Filled lazily by initReasonItems. Its first entry also serves as the fallback reason in
     * continueMap.
     */
    private ArrayList<DialogMenuItem> cancelReasonitems = new ArrayList<>();
    private String tradeSn, cancelReason, otherCancelReason;//取消订单

    /**
     * Set by loadFilterConfigDataSuccess before initFilterTab runs, so the tab listeners can read
     * its search_more option lists.
     */
    private ProgressFilterConfigBean.DataBean filterConfigData;
    private String searchTag;//订单状态
    private Map<String, List<String>> searchMore = new HashMap<>();//其他筛选
    /**
     * Tab positions 0 to 3 read entries 0 to 3 of this list to pick searchTag, so the tab order
     * and this list's order line up.
     */
    private List<ProgressFilterConfigBean.DataBean.SearchTagBean> searchTagList = new ArrayList<>();
    MySmartRefreshLayout refreshLayout;
    /**
     * Set from is_the_end == 1 on each response, or forced to true by the matching error handler
     * so that load-more stops asking.
     */
    private boolean progressListEnded, guessLikeEnded;

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        // Each presenter takes this fragment as its view, and each is also handed to the base
        // class through the presenters list.
        progressListPresenterImp = new ProgressListContracts.ProgressListPresenterImp(this);
        guessLikePresenterImp = new GuessLikeListContracts.GuessLikePresenterImp(this);
        afterServicePresenter = new AfterServicePresenter(this);
        continuePresenter = new ProgressListContinuePresenter(this);
        progressFilterConfigPresenterImp = new ProgressFilterConfigContracts.ProgressFilterConfigPresenterImp(this);

        presenters.add(progressListPresenterImp);
        presenters.add(guessLikePresenterImp);
        presenters.add(afterServicePresenter);
        presenters.add(continuePresenter);
        presenters.add(progressFilterConfigPresenterImp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_progress_all;
    }

    @Override
    protected void initData() {
        // The filter config is fetched whether or not the user is logged in. Orders are requested
        // only for a logged-in user, and always as page one.
        progressFilterConfigPresenterImp.getFilterConfigData();
        if (isLogin()) {
            progressListPresenterImp.getProgressListData(true);
        }
    }

    @Override
    protected void initViews() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-up loading is off on the refresh layout; paging comes from the RecyclerView's
        // load-more footer instead.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);//刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (isLogin()) {
                    Fragment fragment = getParentFragment();
                    if (fragment instanceof ProgressFragment) {//刷新 两个tab
                        ((ProgressFragment) fragment).refreshTabCount();
                    }
                    isAddMiddle = false;//刷新 是否添加了中间布局  重置状态

                    progressListPresenterImp.getProgressListData(true);
                } else {
                    // Logged out, so no request is made; finishing here stops the header from
                    // spinning with nothing to end it.
                    refreshLayout.finishRefresh();
                }
            }
        });

        // The empty view fills the whole list area, while the load-more footer only wraps its
        // content.
        final ViewGroup.LayoutParams emptyParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final ViewGroup.LayoutParams LoadingMoreParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview.addItemDecoration(new FreeTrialItemDecoration(getContext(), 5));

        // The adapter reads allListModels directly. Its two callbacks start the after-sales status
        // lookup and the give-up (cancel) dialog.
        adapter = new ProgressListAdapter(allListModels, getContext(), new ProgressListAdapter.AfterServiceClickListener() {
            @Override
            public void onClick(String ordersn) {
                // Stored before the request because loadServiceInfo reads orderSn when the
                // presenter builds its parameters.
                orderSn = ordersn;
                showProgress();
                afterServicePresenter.getServiceStatus();
            }

            @Override
            public void giveUp(String sn) {//放弃
                initReasonItems();
                tradeSn = sn;
                // Clears reasons left over from an earlier dialog so continueMap only sees the
                // choices made in this one.
                cancelReason = otherCancelReason = null;
                final SKEvalDialogUtil skEvalDialogUtil = new SKEvalDialogUtil(getActivity(), DialogType.CANCEL);
                skEvalDialogUtil.setCancelDataList(cancelReasonitems, null);
                skEvalDialogUtil.setcancelListener(new SKCancelDialog.SKCancelListener() {
                    @Override
                    public void voiceOpinion(String result) {
                        // The preset reason picked in the dialog. continueMap sends it unless
                        // confirm also supplies non-empty text.
                        cancelReason = result;
                    }

                    @Override
                    public void confirm(String result) {
                        skEvalDialogUtil.hide();
                        // Text passed to confirm; continueMap lets it override the preset reason
                        // when it is not empty.
                        otherCancelReason = result;
                        showProgress();
                        // The type 1 reaches continueMap and gotOrderData, and neither of them
                        // branches on it.
                        continuePresenter.getOrderData(1);
                    }

                    @Override
                    public void cancel() {
                        skEvalDialogUtil.hide();
                    }
                });
                skEvalDialogUtil.setDefaultAnimation().show();
            }
        });
        // Load-more requests go to requestListData, which chooses between the order phase and the
        // recommendation phase.
        adapter.setListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestListData();
            }
        });
        // The adapter chain, innermost first, is ProgressListAdapter, then LoadMoreWrapper with
        // loadingMoreView as footer, then MyEmptyWrapper with the empty view.
        // recyclerview.getAdapter() later returns the outer MyEmptyWrapper, which is the adapter
        // the handlers notify.
        LoadMoreWrapper listWrapper = new LoadMoreWrapper<>(adapter);
        //recyclerview添加footerView
        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(LoadingMoreParams);
        // Starts hidden; setLoadingMoreState sets its visibility after each response.
        loadingMoreView.setVisibility(View.GONE);
        listWrapper.setLoadMoreView(loadingMoreView);
        MyEmptyWrapper wrapper = new MyEmptyWrapper(listWrapper);
        MyListEmptyView e = new MyListEmptyView(getContext());
        e.setLayoutParams(emptyParams);
        e.setBtVisible(View.INVISIBLE);
        e.setMessageText("暂时没有任何数据");
        e.setTips("免费的商品，难道不香吗");
        e.setImgResource(R.drawable.icon_empty_progress);
        e.setBackGroundViewColor();

        wrapper.setEmptyView(e);

        recyclerview.setAdapter(wrapper);
    }

    private void initReasonItems() {
        // The guard stops repeated cancel dialogs from appending the six reasons again.
        if (cancelReasonitems.size() == 0) {
            cancelReasonitems.add(new DialogMenuItem("找不到任何商品", 1));
            cancelReasonitems.add(new DialogMenuItem("没有合适的尺码", 0));
            cancelReasonitems.add(new DialogMenuItem("商品价格虚高", 0));
            cancelReasonitems.add(new DialogMenuItem("商品评价不好，晒图质量不高", 0));
            cancelReasonitems.add(new DialogMenuItem("发现商家sku规格作弊，商品与详情页描述不符合", 0));
            cancelReasonitems.add(new DialogMenuItem("其他原因", 0));
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar shiKeToolBar) {
        super.initToolBar(shiKeToolBar);

        // The base setup runs first, then the toolbar is hidden for this fragment.
        shiKeToolBar.setVisibility(View.GONE);
    }

    private void requestListData() {
        // Both phases page with isReset false, so new rows are appended. Orders are paged until
        // progressListEnded, then recommendations until guessLikeEnded; once both are set, a
        // load-more call requests nothing.
        if (!progressListEnded) {//有没有加载完
            progressListPresenterImp.getProgressListData(false);
        } else {
            if (!guessLikeEnded) {
                guessLikePresenterImp.getGoodsListData(false);
            }
        }
    }

    @Override
    public void onServiceSuccess(String response) {//售后状态请求成功
        hideProgress();

        // Parsed with Gson. Code "0000" is the success path; any other code shows the server
        // message in a dialog instead of navigating.
        AfterStatusBean beans = new Gson().fromJson(response, AfterStatusBean.class);
        if (TextUtils.equals(beans.getCode(), "0000")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("service", beans);
            //判断是否申请过售后
            if (beans.getData().getService_list().size() > 0) {//申请过 跳转售后详情
                Intent intent = new Intent(getActivity(), AfterServiceDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                bundle.putString("ordersn", orderSn);//申请售后
                Intent intent = new Intent(getActivity(), ApplyAfterServiceActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            UiHelp2.showDialog(getActivity(), beans.getMessage());
        }
    }

    @Override
    public Map<String, String> loadServiceInfo() {//售后状态请求参数
        Map<String, String> parameter = new HashMap<String, String>();
        // The token comes from shared preferences for the current login, and order_sn comes from
        // the tapped row.
        parameter.put("token", SharedPreferencesUtils.getToken(getActivity()));
        parameter.put("order_sn", orderSn);
        return parameter;
    }

    @Override
    public Map progressListParameter() {//订单请求参数
        Map map = new HashMap();
        map.put("status", "999");//999 全部
        // search_tag stays null until a filter tab is selected. search_more carries the popup
        // selections as a list of values per key.
        map.put("search_tag", searchTag);
        map.put("search_more", searchMore);
        return map;
    }

    @Override
    public void loadListDataSuccess(ProgressListBean listBean, boolean isReset) {
        hideProgress();
        // Read before the list changes so that the recommendation check and setLoadingMoreState
        // below see this page's end state.
        progressListEnded = listBean.getData().getIs_the_end() == 1;
        if (isReset) {
            // Page-one reload: stops the pull-to-refresh header, then drops every row, including
            // any divider and recommendation rows from the previous cycle.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);//传入false表示刷新失败
            }
            allListModels.clear();
            for (int i = 0; i < listBean.getData().getList().size(); i++) {

                AllProgressItemModel itemModel = new AllProgressItemModel();
                itemModel.setmCurrentType(1);
                itemModel.progressListBean = listBean.getData().getList().get(i);

                allListModels.add(itemModel);
            }
        } else {
            // Later pages are appended, in server order, after the rows already in the list.
            for (int i = 0; i < listBean.getData().getList().size(); i++) {

                AllProgressItemModel itemModel = new AllProgressItemModel();
                itemModel.setmCurrentType(1);
                itemModel.progressListBean = listBean.getData().getList().get(i);

                allListModels.add(itemModel);
            }
        }
        // The orders show at once, so a failed recommendation request leaves no stale rows.
        if (recyclerview.getAdapter() != null) {
            recyclerview.getAdapter().notifyDataSetChanged();
        }

        // Recommendations start from their first page only when the orders have ended and at least
        // one order exists. An empty order list never gets the divider or recommendations.
        if (progressListEnded && allListModels.size() > 0) {//在第一列表的基础上加载猜你喜欢
            // Example: a single page of 10 orders with is_the_end 1 gives rows 0 to 9 of type 1. A
            // recommendation reply with 6 items then adds the divider at row 10 and type 3 rows 11
            // to 16.
            isAddMiddle = false;
            guessLikePresenterImp.getGoodsListData(true);
        }

        setLoadingMoreState();
    }

    @Override
    public void loadProgressListDataError(String error) {
        hideProgress();
        // Treating the order list as ended stops load-more from retrying it. No recommendation
        // request is started from this path.
        progressListEnded = true;
        setLoadingMoreState();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);//传入false表示刷新失败
        }
    }

    @Override
    public void loadListDataSuccess(MineGuessLikeBean responseInfo, boolean isReset) {
        // A null response is ignored completely, leaving the flags, rows and footer as they were.
        if (responseInfo != null) {
            // isReset is not read here, so every recommendation page, first or later, is appended
            // to the end of the list.
            guessLikeEnded = responseInfo.getData().getIs_the_end() == 1;

            // The divider is added only before the first recommendation page of a cycle. Later
            // pages skip it because isAddMiddle stays true until the next order reload clears it.
            if (!isAddMiddle) {//避免重复添加
                AllProgressItemModel middleModel = new AllProgressItemModel();
                middleModel.setmCurrentType(2);
                middleModel.middleListBean = new MiddleListBean();
                allListModels.add(middleModel);
                isAddMiddle = true;
            }
            for (int i = 0; i < responseInfo.getData().getList().size(); i++) {
                AllProgressItemModel itemModel = new AllProgressItemModel();
                itemModel.setmCurrentType(3);
                itemModel.guessLikeBean = responseInfo.getData().getList().get(i);
                allListModels.add(itemModel);
            }
            if (recyclerview.getAdapter() != null) {
                recyclerview.getAdapter().notifyDataSetChanged();
            }
            setLoadingMoreState();
        }

    }

    @Override
    public void loadListDataError(String error) {
        // Marking recommendations as ended stops further load-more calls, and setLoadingMoreState
        // then shows the no-more footer whenever any rows exist.
        guessLikeEnded = true;
        setLoadingMoreState();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);//传入false表示刷新失败
        }
    }

    @Override
    public void loadFilterConfigDataSuccess(ProgressFilterConfigBean listBean) {
        // Null data leaves the previous config and tabs untouched.
        if (listBean.getData() != null) {
            filterConfigData = listBean.getData();
            if (filterConfigData.getSearch_tag().size() > 0) {
                searchTagList.addAll(filterConfigData.getSearch_tag());
                // filterTab may not be bound yet; tabs are built only when it is.
                if (filterTab != null) {
                    initFilterTab(filterConfigData.getSearch_tag());
                }
            }
        }
    }

    private void initFilterTab(List<ProgressFilterConfigBean.DataBean.SearchTagBean> searchTagBeans) {
        // Old tabs are removed so that a repeated config load rebuilds the tabs instead of
        // duplicating them.
        filterTab.removeAllTabs();
        for (int i = 0; i < searchTagBeans.size(); i++) {
            // Added unselected, so building the tabs does not fire onTabSelected and start
            // requests.
            filterTab.addTab(filterTab.newTab(), false);
            TabLayout.Tab tabAt = filterTab.getTabAt(i);
            String text = searchTagBeans.get(i).getTitle();

            if (tabAt != null && text != null) {
                // The tag titled "仅看有效" gets icon resource 0, which leaves it without an icon;
                // every other tag shows the normal filter icon.
                if (!text.equals("仅看有效")) {
                    tabAt.setCustomView(tabView(text, R.drawable.selector_filter_tab_icon_normal));
                } else {
                    tabAt.setCustomView(tabView(text, 0));
                }
            }
        }
        // Listeners are cleared first so that a rebuild leaves exactly one selection listener.
        filterTab.clearOnTabSelectedListeners();
        filterTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Positions 0 to 2 set searchTag and open a popup over one search_more option
                // list: order status, apply time or prize time. For these positions, selecting a
                // tab alone does not reload; the list reloads only when the popup reports a
                // changed selection. Position 3 applies its tag at once with the other filters
                // cleared.
                switch (tab.getPosition()) {
                    case 0:
                        searchTag = searchTagList.get(0).getValue();

                        if (tab.getCustomView() != null) {
                            ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setBackgroundResource(R.drawable.selector_filter_tab_icon_normal);
                        }

                        // Each popup is created on first use and reused on later taps, with a
                        // fresh options callback set each time.
                        if (progressFilterPopupWindow == null) {
                            progressFilterPopupWindow = new ProgressFilterPopupWindow();
                        }
                        progressFilterPopupWindow.showPopupWindow(getActivity(), filterConfigData.getSearch_more().getOrder_status(), filterTab);
                        progressFilterPopupWindow.setScreenOptions(new ProgressFilterPopupWindow.ScreenOptions() {
                            @Override
                            public void getSelectedOptions(Map<String, List<String>> selected) {
                                // Map.equals compares entries, so picking the same options again
                                // sends no request; a different selection replaces searchMore and
                                // reloads page one.
                                if (isLogin() && searchMore != null) {
                                    if (!searchMore.equals(selected)) {
                                        searchMore = selected;
                                        showProgress();
                                        progressListPresenterImp.getProgressListData(true);
                                    }
                                }
                            }

                            @Override
                            public void onDismissListener() {
                                // On dismiss the tab icon switches to the down drawable; opening
                                // the popup set it back to the normal drawable.
                                if (tab.getCustomView() != null) {
                                    ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setBackgroundResource(R.drawable.selector_filter_tab_icon_down);
                                }
                            }
                        });
                        break;
                    case 1:
                        searchTag = searchTagList.get(1).getValue();
                        if (tab.getCustomView() != null) {
                            ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setBackgroundResource(R.drawable.selector_filter_tab_icon_normal);
                        }
                        if (progressApplyTimePopupWindow == null) {
                            progressApplyTimePopupWindow = new ProgressApplyTimePopupWindow();
                        }
                        progressApplyTimePopupWindow.showPopupWindow(getActivity(), filterConfigData.getSearch_more().getApply_time(), filterTab);
                        progressApplyTimePopupWindow.setScreenOptions(new ProgressApplyTimePopupWindow.ScreenOptions() {
                            @Override
                            public void getSelectedOptions(Map<String, List<String>> selected) {
                                if (isLogin() && searchMore != null) {
                                    if (!searchMore.equals(selected)) {
                                        searchMore = selected;
                                        showProgress();
                                        progressListPresenterImp.getProgressListData(true);
                                    }
                                }
                            }

                            @Override
                            public void onDismissListener() {
                                if (tab.getCustomView() != null) {
                                    ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setBackgroundResource(R.drawable.selector_filter_tab_icon_down);
                                }
                            }
                        });
                        break;
                    case 2:
                        searchTag = searchTagList.get(2).getValue();

                        if (tab.getCustomView() != null) {
                            ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setBackgroundResource(R.drawable.selector_filter_tab_icon_normal);
                        }
                        if (progressReceiveTimePopupWindow == null) {
                            progressReceiveTimePopupWindow = new ProgressReceiveTimePopupWindow();
                        }
                        progressReceiveTimePopupWindow.showPopupWindow(getActivity(), filterConfigData.getSearch_more().getPrize_time(), filterTab);
                        progressReceiveTimePopupWindow.setScreenOptions(new ProgressReceiveTimePopupWindow.ScreenOptions() {
                            @Override
                            public void getSelectedOptions(Map<String, List<String>> selected) {
                                if (isLogin() && searchMore != null) {
                                    if (!searchMore.equals(selected)) {
                                        searchMore = selected;
                                        showProgress();
                                        progressListPresenterImp.getProgressListData(true);
                                    }
                                }
                            }

                            @Override
                            public void onDismissListener() {
                                if (tab.getCustomView() != null) {
                                    ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setBackgroundResource(R.drawable.selector_filter_tab_icon_down);
                                }
                            }
                        });
                        break;
                    case 3:
                        searchTag = searchTagList.get(3).getValue();
                        if (isLogin()) {
                            // Other filters are dropped before page one is reloaded with only this
                            // tag. A logged-out user still gets the new searchTag, but no request.
                            searchMore = new HashMap<>();
                            showProgress();
                            progressListPresenterImp.getProgressListData(true);
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
                // Reselecting a tab reopens the same popup without changing searchTag. Reselecting
                // position 3 does nothing, since no case handles it.
                switch (tab.getPosition()) {
                    case 0:
                        if (tab.getCustomView() != null) {
                            ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setBackgroundResource(R.drawable.selector_filter_tab_icon_normal);
                        }
                        if (progressFilterPopupWindow == null) {
                            progressFilterPopupWindow = new ProgressFilterPopupWindow();
                        }
                        progressFilterPopupWindow.showPopupWindow(getActivity(), filterConfigData.getSearch_more().getOrder_status(), filterTab);
                        progressFilterPopupWindow.setScreenOptions(new ProgressFilterPopupWindow.ScreenOptions() {
                            @Override
                            public void getSelectedOptions(Map<String, List<String>> selected) {
                                if (isLogin() && searchMore != null) {
                                    if (!searchMore.equals(selected)) {
                                        searchMore = selected;
                                        showProgress();
                                        progressListPresenterImp.getProgressListData(true);
                                    }
                                }
                            }

                            @Override
                            public void onDismissListener() {
                                if (tab.getCustomView() != null) {
                                    ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setBackgroundResource(R.drawable.selector_filter_tab_icon_down);
                                }
                            }
                        });
                        break;
                    case 1:
                        if (tab.getCustomView() != null) {
                            ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setBackgroundResource(R.drawable.selector_filter_tab_icon_normal);
                        }
                        if (progressApplyTimePopupWindow == null) {
                            progressApplyTimePopupWindow = new ProgressApplyTimePopupWindow();
                        }
                        progressApplyTimePopupWindow.showPopupWindow(getActivity(), filterConfigData.getSearch_more().getApply_time(), filterTab);
                        progressApplyTimePopupWindow.setScreenOptions(new ProgressApplyTimePopupWindow.ScreenOptions() {
                            @Override
                            public void getSelectedOptions(Map<String, List<String>> selected) {
                                if (isLogin() && searchMore != null) {
                                    if (!searchMore.equals(selected)) {
                                        searchMore = selected;
                                        showProgress();
                                        progressListPresenterImp.getProgressListData(true);
                                    }
                                }
                            }

                            @Override
                            public void onDismissListener() {
                                if (tab.getCustomView() != null) {
                                    ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setBackgroundResource(R.drawable.selector_filter_tab_icon_down);
                                }
                            }
                        });
                        break;
                    case 2:
                        if (tab.getCustomView() != null) {
                            ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setBackgroundResource(R.drawable.selector_filter_tab_icon_normal);
                        }
                        if (progressReceiveTimePopupWindow == null) {
                            progressReceiveTimePopupWindow = new ProgressReceiveTimePopupWindow();
                        }
                        progressReceiveTimePopupWindow.showPopupWindow(getActivity(), filterConfigData.getSearch_more().getPrize_time(), filterTab);
                        progressReceiveTimePopupWindow.setScreenOptions(new ProgressReceiveTimePopupWindow.ScreenOptions() {
                            @Override
                            public void getSelectedOptions(Map<String, List<String>> selected) {
                                if (isLogin() && searchMore != null) {
                                    if (!searchMore.equals(selected)) {
                                        searchMore = selected;
                                        showProgress();
                                        progressListPresenterImp.getProgressListData(true);
                                    }
                                }
                            }

                            @Override
                            public void onDismissListener() {
                                if (tab.getCustomView() != null) {
                                    ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setBackgroundResource(R.drawable.selector_filter_tab_icon_down);
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * 筛选标签的自定义视图
     */
    private View tabView(String text, int tabInconNormal) {
        // Inflated without a parent, so the XML root's layout params are not applied and the tab
        // sizes the view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_tab_item, null);
        TextView textView = (TextView) view.findViewById(R.id.tabtext);
        textView.setText(text);
        ((ImageView) view.findViewById(R.id.tabicon)).setBackgroundResource(tabInconNormal);
        return view;
    }

    /**
     * Footer by case: with no rows it is hidden; once recommendations have ended it shows no-more;
     * with orders ended but recommendations pending it is hidden; otherwise it shows loading. The
     * guessLikeEnded check comes before progressListEnded. Example: 10 orders with
     * progressListEnded true and guessLikeEnded false gives a hidden footer.
     */
    void setLoadingMoreState() {
        if (allListModels.size() == 0) {
            loadingMoreView.setVisibility(View.GONE);
            loadingMoreView.showNoData();
        } else if (guessLikeEnded) {
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showNoMore();
        } else {
            if (progressListEnded) {
                loadingMoreView.setVisibility(View.GONE);
            } else {
                loadingMoreView.setVisibility(View.VISIBLE);
                loadingMoreView.showLoading();
            }
        }
    }

    /**
     * Public entry point. The null checks cover calls that arrive before initPresenter or
     * initViews have run. isAllItem is unboxed, so it must not be null.
     */
    public void refresh(Boolean isAllItem) {
        if (progressFilterConfigPresenterImp != null) {
            progressFilterConfigPresenterImp.getFilterConfigData();
        }
        if (isAllItem) {
            if (progressListPresenterImp != null) {
                isAddMiddle = false;//刷新 是否添加了中间布局  重置状态
                progressListPresenterImp.getProgressListData(true);
            }
        } else {
            // Non-all mode empties the list and shows the empty view with a hidden footer, without
            // making any request.
            allListModels.clear();
            if (recyclerview != null && recyclerview.getAdapter() != null) {
                recyclerview.getAdapter().notifyDataSetChanged();
            }
            if (loadingMoreView != null) {
                setLoadingMoreState();
            }
        }
    }

    @Override
    public void loadFilterConfigDataError(String error) {

    }

    @Override
    public void gotOrderData(String json, int type) {
        BasicBean beans = new Gson().fromJson(json, BasicBean.class);
        hideProgress();
        // Code "0000" means the cancel succeeded; any other code shows the server message and
        // leaves the list as it is.
        if (beans.getCode().equals("0000")) {
            RunUIToastUtils.setToast(beans.getMessage());

            Fragment fragment = getParentFragment();
            // Tab counts on the parent change after a cancel, so they are refreshed along with the
            // list.
            if (fragment instanceof ProgressFragment) {//刷新 两个tab
                ((ProgressFragment) fragment).refreshTabCount();
            }

            // The divider flag is reset before page one reloads, so the following recommendation
            // reply adds the divider again.
            isAddMiddle = false;
            progressListPresenterImp.getProgressListData(true);
        } else {
            UiHelp2.showDialog(getActivity(), beans.getMessage());
        }
    }

    @Override
    public Map<String, String> continueMap(int type) {
        Map<String, String> bidmap = new HashMap<String, String>();
        bidmap.put("trade_sn", tradeSn);
        // Priority of reasons: non-empty free text beats the preset, and with neither the first
        // preset is sent. Example: picking "商品价格虚高" with empty text sends that preset. Adding
        // typed text sends the text. Leaving both empty sends "找不到任何商品".
        if (!TextUtils.isEmpty(cancelReason)) {
            bidmap.put("cancel_reason", cancelReason);
        }
        if (!TextUtils.isEmpty(otherCancelReason)) {
            bidmap.put("cancel_reason", otherCancelReason);
        }
        if (TextUtils.isEmpty(bidmap.get("cancel_reason"))) {
            bidmap.put("cancel_reason", cancelReasonitems.get(0).getmOperName());
        }
        return bidmap;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
