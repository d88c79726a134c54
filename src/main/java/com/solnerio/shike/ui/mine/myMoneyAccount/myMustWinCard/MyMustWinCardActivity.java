/*
 * Shows the user's must-win tickets in three tabs (unused, used and expired), with pull-to-refresh
 * and paging. Each tab keeps its own cached list and end-of-data flag in lists and isTheEnd,
 * indexed by tab position. The adapter shows adapterDatas, which is refilled from the selected
 * tab's cache. Tab selection, refresh and the first load ask the presenter for page one of a tab,
 * load-more asks for the next page, and the presenter reports back through loadListSuccess or
 * loadListError with the tab index. Taps on ticket rows open either the must-be screen or the
 * give-away screen.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myMustWinCard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.model.mine.myMoneyAccount.myMustWinCard.MyMustWinCardListDataBean;
import com.solnerio.shike.presenter.mine.myMoneyAccount.MyMustWinCard.MyMustWinCardContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.MustBeActivity200603;
import com.solnerio.shike.ui.mine.myMoneyAccount.myCards.MyCardsActivity;
import com.solnerio.shike.widget.MyEmptyWrapper;
import com.solnerio.shike.widget.MyListEmptyView;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.MySmartRefreshLayout;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class MyMustWinCardActivity extends BaseActivity202028 implements MyMustWinCardContracts.MyMustWinCardView, MustWinCardAdapter.TicketClickListener {
    TabLayout tlTypes;
    RecyclerView rvList;
    TextView tvGetMore;

    TabLayout.Tab tab1, tab2, tab3;
    MySmartRefreshLayout refreshLayout;

    MyLoadingMoreView loadingMoreView;
    LoadMoreWrapper loadMoreWrapper;
    MyEmptyWrapper emptyWrapper;//空数据时展示的Adapter

    private MyMustWinCardContracts.MyMustWinCardPresenter persenter;

    MustWinCardAdapter mustWinCardAdapter;
    private List<MyMustWinCardListDataBean.DataBean.TicketListBean> list1 = new ArrayList<>();
    private List<MyMustWinCardListDataBean.DataBean.TicketListBean> list2 = new ArrayList<>();
    private List<MyMustWinCardListDataBean.DataBean.TicketListBean> list3 = new ArrayList<>();
    /**
     * Indexed by tab position 0 to 2, in the same order as the tabs added in initTab. The raw List
     * type lets one array hold all three caches.
     */
    List[] lists = {list1, list2, list3};

    private List<MyMustWinCardListDataBean.DataBean.TicketListBean> adapterDatas = new ArrayList<>();

    /**
     * Per-tab flag set from each successful response. While it is true, load-more for that tab
     * sends no request.
     */
    boolean[] isTheEnd = {false, false, false};

    @Override
    protected void initViewData() {
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> basePresenters) {
        persenter = new MyMustWinCardContracts.MyMustWinCardPresenterImp(this);
        basePresenters.add(persenter);
        showProgress();
        // Loads page one of whichever tab is selected, so tlTypes must already be bound at this
        // point.
        persenter.getMyMustWinCardListData(true, tlTypes.getSelectedTabPosition());
    }

    @Override
    protected void initViews() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initTab();

        mustWinCardAdapter = new MustWinCardAdapter(this, adapterDatas);
        mustWinCardAdapter.setListener(this);
        // Adapters are chained: the empty wrapper wraps the load-more wrapper, which wraps the
        // ticket adapter. The empty wrapper is therefore the one notified of changes.
        loadMoreWrapper = new LoadMoreWrapper(mustWinCardAdapter);
        emptyWrapper = new MyEmptyWrapper(loadMoreWrapper);
        MyListEmptyView emptyView = new MyListEmptyView(this);
        emptyView.setLayoutParams(params);
        emptyView.setBtVisible(View.INVISIBLE);
        emptyView.setMessageText("暂时没有任何数据");
        emptyView.setImgResource(R.drawable.icon_empty_common);
        emptyView.setBackGroundViewColor();
        emptyWrapper.setEmptyView(emptyView);
        initLoadMoreView();

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(emptyWrapper);
        initRefresh();
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 tb) {
        tb.setTitle("我的必中券");
        tb.setRightText("试用卡片", v -> UiHelp2.startActivity(MyCardsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_must_win_card;
    }

    public void onViewClicked() {
        UiHelp2.startJJWebActivity(UrlConfig.INVITE_URL);
    }

    void initTab() {
        // Counts start at zero and are replaced by the counts carried in each successful response.
        tab1 = tlTypes.newTab().setText("未使用(0)");
        tab2 = tlTypes.newTab().setText("已使用(0)");
        tab3 = tlTypes.newTab().setText("已过期(0)");
        tlTypes.addTab(tab1);
        tlTypes.addTab(tab2);
        tlTypes.addTab(tab3);

        tlTypes.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showProgress();
                // Each selection refreshes that tab from the first page. The shown rows are
                // replaced only when its response arrives.
                persenter.getMyMustWinCardListData(true, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    void initLoadMoreView() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingMoreView = new MyLoadingMoreView(this);
        loadingMoreView.setLayoutParams(params);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reads the selected tab at request time and skips the request once that tab has
                // reached its last page.
                if (!isTheEnd[tlTypes.getSelectedTabPosition()]) {
                    persenter.getMyMustWinCardListData(false, tlTypes.getSelectedTabPosition());
                }
            }
        });
    }

    void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableOverScrollDrag(false);
        // The layout handles only pull-to-refresh; paging is driven by the load-more wrapper
        // instead.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                showProgress();
                persenter.getMyMustWinCardListData(true, tlTypes.getSelectedTabPosition());
            }
        });
    }

    @Override
    public void loadListSuccess(MyMustWinCardListDataBean mustWinCardListDataBean, boolean isTheEnd, boolean isRefresh, int listType) {
        hideProgress();
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh(true);
        this.isTheEnd[listType] = isTheEnd;
        // canSend and the three tab counts below are updated from any response, whichever tab it
        // was for.
        mustWinCardAdapter.setCanSend(mustWinCardListDataBean.getData().getCan_send() == 1);
        if (isRefresh) {
            lists[listType].clear();
            // A refresh replaces the tab's cache, while a load-more page is appended to it.
            lists[listType].addAll(mustWinCardListDataBean.getData().getTicket_list());
        } else {
            lists[listType].addAll(mustWinCardListDataBean.getData().getTicket_list());
        }
        // A response for a tab that is no longer selected only updates that tab's cache. The
        // visible rows change only for the selected tab.
        if (tlTypes.getSelectedTabPosition() == listType) {
            if (isRefresh) {
                adapterDatas.clear();
                adapterDatas.addAll(lists[listType]);
                emptyWrapper.notifyDataSetChanged();
            } else {
                adapterDatas.addAll(mustWinCardListDataBean.getData().getTicket_list());
                // The inserted range starts at the old size. For example, with 10 rows shown and 5
                // new tickets, the size becomes 15 and rows 10 to 14 are announced.
                emptyWrapper.notifyItemRangeInserted(adapterDatas.size() - mustWinCardListDataBean.getData().getTicket_list().size(), mustWinCardListDataBean.getData().getTicket_list().size());
            }
            setLoadingMoreView(listType);
        }
        tab1.setText(String.format("未使用(%s)", mustWinCardListDataBean.getData().getTicket_num().getNot_used_ticket_num()));
        tab2.setText(String.format("已使用(%s)", mustWinCardListDataBean.getData().getTicket_num().getUsed_ticket_num()));
        tab3.setText(String.format("已过期(%s)", mustWinCardListDataBean.getData().getTicket_num().getOver_ticket_num()));
    }

    @Override
    public void loadListError(String msg, int listType) {
        hideProgress();
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh(false);
        // On failure, the cached list and end flag are kept, and only the footer state is
        // recomputed for the selected tab.
        if (tlTypes.getSelectedTabPosition() == listType) {
            setLoadingMoreView(listType);
        }
    }

    private void setLoadingMoreView(int listType) {
        // Footer states: an empty cache hides the footer, a finished tab shows the no-more state,
        // and otherwise the loading state invites the next page.
        if (lists[listType].size() == 0) {
            loadingMoreView.setVisibility(View.GONE);
            loadingMoreView.showNoData();
        } else if (isTheEnd[listType]) {
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showNoMore();
        } else {
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showLoading();
        }
    }

    @Override
    public void goUse() {
        // Opens the must-be screen with tab index 1 in its extras.
        UiHelp2.startActivity(MustBeActivity200603.class, "EXTRA_MUSTBE_TAB_INDEX",1);
    }

    @Override
    public void goSend(MyMustWinCardListDataBean.DataBean.TicketListBean data) {
        Bundle b = new Bundle();
        // The ticket is passed as a Parcelable extra under EXTRA_SEND_TICKET, so TicketListBean
        // has to implement Parcelable.
        b.putParcelable("EXTRA_SEND_TICKET", data);
        UiHelp2.startActivity(SendMyMustWinCardsActivity.class, b);
    }
}
