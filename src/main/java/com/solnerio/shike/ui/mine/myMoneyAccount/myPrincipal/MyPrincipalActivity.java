/*
 * Shows the user's principal split into three groups: unfrozen, frozen and pending return. The
 * RecyclerView shows three header views (the withdrawable total, the frozen and pending sums, and
 * a tab strip), then the rows of the selected group, then a footer. This is done by wrapping
 * MyPrincipalAdapter in a HeaderAndFooterWrapper and then a LoadMoreWrapper. The presenter
 * delivers all three groups in one loadSuccess call. Selecting a tab hands the matching list to
 * the adapter. A second tab strip in the sticky container is kept in step with the in-list strip
 * in both directions. The withdraw button opens withdrawal only when a trade password is set.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.model.mine.myMoneyAccount.MyPrincipalDataBean;
import com.solnerio.shike.presenter.mine.myMoneyAccount.myPrincipal.MyPrincipalContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.mine.mySolnerio.acccountSecurity.AccountSecurityActivity200409;
import com.solnerio.shike.ui.mine.withDraw.capital.WithdrawActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.MyLoadingMoreView_;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.solnerio.shike.widget.dialog.CustomDialog;
import com.oubowu.stickyitemdecoration.OnStickyChangeListener;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.oubowu.stickyitemdecoration.StickyItemDecoration;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的本金
 */
public class MyPrincipalActivity extends BaseActivity202028 implements MyPrincipalContracts.MyPrincipalView {


    /**
     * The title order matches the dataList indices and the tab positions. Index 0 is unfrozen, 1
     * is frozen and 2 is pending return.
     */
    private static final String[] tabTitles = {"已解冻", "冻结中", "待返还"};
    StickyHeadContainer stkHead;
    TabLayout tabPrincipalTypeHead;
    RecyclerView rlvPrincipalList;
    TextView tvGoWithDraw;
    MyPrincipalAdapter adapter;
    MyPrincipalContracts.MyPrincipalPresenter principalPresenter;
    // 列表数据，分别对应已解冻，冻结中，待返还
    List<MyPrincipalDataBean.Data.DataBean> dataList[] = new ArrayList[]{
            new ArrayList<MyPrincipalDataBean.Data.DataBean>(),
            new ArrayList<MyPrincipalDataBean.Data.DataBean>(),
            new ArrayList<MyPrincipalDataBean.Data.DataBean>(),
    };
    LoadMoreWrapper loadMoreWrapper;
    MyLoadingMoreView_ loadingMoreView;
    /**
     * header1 shows the withdrawable total. header2 shows the frozen and pending sums. header3
     * holds the in-list tab strip, tabPrincipalType.
     */
    View header1;
    View header2;
    View header3;
    TabLayout tabPrincipalType;
    TextView tvTitle;
    TextView tvTotalAmount;
    TextView tvTitle1;
    TextView tvValue1;
    TextView tvTitle2;
    TextView tvValue2;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
        // The presenter answers getPrincipalListData by calling loadSuccess or loadError on this
        // view.
        principalPresenter = new MyPrincipalContracts.MyPrincipalPresenterImp(this);
        iBasePresenters.add(principalPresenter);
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitle("我的本金");
        // The toolbar's right-hand text opens the transaction record screen.
        toolbar.setRightText("交易记录", v -> {
            UiHelp2.startActivity(CapitalRecordActivity.class);
        });
    }

    @Override
    protected void initViews() {
        // initRecycler must run first. It inflates header1 and header2, and the findViewById calls
        // below would fail on null headers without it.
        initRecycler();

        tvTitle = header1.findViewById(R.id.tvTotalTitle);
        tvTitle.setText("我的可提现本金");
        tvTotalAmount = header1.findViewById(R.id.tvTotalAmount);

        tvTitle1 = header2.findViewById(R.id.tvTitle1);
        tvTitle1.setText("冻结中的本金");

        tvValue1 = header2.findViewById(R.id.tvValue1);
        tvTitle2 = header2.findViewById(R.id.tvTitle2);
        tvTitle2.setText("待返还本金");
        tvValue2 = header2.findViewById(R.id.tvValue2);

    }

    @Override
    protected void initViewData() {
        // The progress indicator stays up until the presenter calls loadSuccess or loadError,
        // since both hide it.
        showProgress();
        principalPresenter.getPrincipalListData();
    }

    @Override
    public void loadSuccess(MyPrincipalDataBean data) {
        hideProgress();
        tvTotalAmount.setText(data.getData().getWithdrawal_vars().getWithdrawal_money());
        tvValue1.setText(data.getData().getWithdrawal_vars().getFreezing_sum());
        tvValue2.setText(data.getData().getWithdrawal_vars().getWaiting_refund_sum());
        // 已解冻记录
        dataList[0].clear();
        dataList[0].addAll(data.getData().getThawing_res());
        // 冻结中记录
        dataList[1].clear();
        dataList[1].addAll(data.getData().getFreezing_res());
        // 待返还
        dataList[2].clear();
        dataList[2].addAll(data.getData().getWaiting_refund_res());
        // Notifying the outermost wrapper refreshes the headers, the rows and the footer together.
        loadMoreWrapper.notifyDataSetChanged();
        // The footer state follows the tab that is selected now. For example, if tab 1 is selected
        // and no records are frozen, it shows the empty state. Otherwise it shows no-more, because
        // every record arrives in this one call.
        if (dataList[tabPrincipalType.getSelectedTabPosition()].size() == 0)
            loadingMoreView.showEmpty();
        else {
            loadingMoreView.showNoMore();
        }
        setBadge();
    }

    private void setBadge() {
        // Counting starts at 1, so only the frozen and pending tabs get a count badge. With 3
        // frozen records, both strips show "3" on tab 1.
        for (int i = 1; i < dataList.length; i++) {//只显示两个
            int dataSize = dataList[i].size();
            // The same badge is set on both tab strips, so the sticky copy matches the in-list
            // one.
            TextView tv_tab_red = (TextView) tabPrincipalType.getTabAt(i).getCustomView().findViewById(R.id.iv_tab_red);

            TextView tvHead = (TextView) tabPrincipalTypeHead.getTabAt(i).getCustomView().findViewById(R.id.iv_tab_red);

            if (dataSize != 0) {
                tv_tab_red.setVisibility(View.VISIBLE);
                tv_tab_red.setText(dataSize + "");

                tvHead.setVisibility(View.VISIBLE);
                tvHead.setText(dataSize + "");
            } else {
                // INVISIBLE hides the badge but keeps its space, so the tab title does not shift
                // when a count appears.
                tv_tab_red.setVisibility(View.INVISIBLE);

                tvHead.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void loadError(String message) {
        hideProgress();
        RunUIToastUtils.setToast(message);
        // On failure the lists keep their previous contents, and the footer switches to the
        // no-more state.
        loadingMoreView.showNoMore();
    }

    void click(View view) {
        UserInfo.DataBean data = DatasManager.getUser().getData();
        // A value of 1 for set_trade_pwd opens withdrawal. A null user data object or any other
        // value shows a dialog that can open the account security screen instead.
        if (data != null && data.getSet_trade_pwd() == 1) {
            UiHelp2.startActivity(WithdrawActivity.class, new Bundle());
        } else {
            new CustomDialog.Builder(this)
                    .setMessage("您尚未设置提现密码，请先设置")
                    .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("立即设置", (dialog, which) -> {
                        UiHelp2.startActivity(AccountSecurityActivity200409.class);
                    }).create().show();
        }

    }

    private void initTabs() {
        // Both strips get identical custom tabs, added unselected, so they keep the same positions
        // and titles.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabPrincipalType.newTab();
            tab.setCustomView(R.layout.layout_red_cricle_textview);
            TextView tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            tv_tab_title.setText(tabTitles[i]);
            tabPrincipalType.addTab(tab, false);

            TabLayout.Tab tabHead = tabPrincipalTypeHead.newTab();
            tabHead.setCustomView(R.layout.layout_red_cricle_textview);
            TextView tv_tab_title_head = (TextView) tabHead.getCustomView().findViewById(R.id.tv_tab_title);
            tv_tab_title_head.setText(tabTitles[i]);
            tabPrincipalTypeHead.addTab(tabHead, false);
        }

        // These initial selects happen before either listener is added, so they fire no callbacks.
        // The adapter already starts on dataList[0], which matches tab 0.
        tabPrincipalTypeHead.getTabAt(0).select();
        tabPrincipalType.getTabAt(0).select();
        tabPrincipalType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectedTabPosition = tab.getPosition();
                // The adapter is pointed at the chosen group's list, which is the same object
                // loadSuccess refills.
                adapter.setDataList(dataList[selectedTabPosition]);
                loadMoreWrapper.notifyDataSetChanged();
                if (dataList[selectedTabPosition].size() == 0)
                    loadingMoreView.showEmpty();
                else
                    loadingMoreView.showNoMore();
                // The selection is mirrored into the sticky strip. Its listener then selects this
                // tab again, but that tab is already selected. TabLayout treats this as a
                // reselect, and the empty onTabReselected ends the loop.
                tabPrincipalTypeHead.getTabAt(selectedTabPosition).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabPrincipalTypeHead.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tap on the sticky strip is forwarded to the in-list strip, so the
                // list-switching logic above runs once.
                tabPrincipalType.getTabAt(tab.getPosition()).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initRecycler() {

        // The headers and the footer share these params: full width, and height sized to their
        // content.
        ViewGroup.LayoutParams viewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlvPrincipalList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on dataList[0], which matches tab 0 being selected in initTabs.
        adapter = new MyPrincipalAdapter(this, dataList[0]);
        // The wrapping order is adapter, then the header wrapper, then the load-more wrapper. So
        // the positions run headers first, then rows, then the footer.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        header1 = View.inflate(this, R.layout.layout_capital_head, null);
        header1.setLayoutParams(viewParams);
        header2 = View.inflate(this, R.layout.layout_my_commission_area2, null);
        header2.setLayoutParams(viewParams);
        header3 = View.inflate(this, R.layout.layout_principal_tab, null);
        header3.setLayoutParams(viewParams);
        tabPrincipalType = header3.findViewById(R.id.tabPrincipalType);
        // Tabs are built here. loadSuccess and setBadge read these tabs, so they need
        // initTabs to have run first.
        initTabs();
        headerAndFooterWrapper.addHeaderView(header1);
        headerAndFooterWrapper.addHeaderView(header2);
        headerAndFooterWrapper.addHeaderView(header3);
        loadMoreWrapper = new LoadMoreWrapper(headerAndFooterWrapper);
        loadingMoreView = new MyLoadingMoreView_(this);
        loadingMoreView.setLayoutParams(viewParams);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // All records arrive whole in loadSuccess, so this listener requests nothing.
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        });

        StickyItemDecoration stickyItemDecoration = new StickyItemDecoration(stkHead, 100002);
        // The sticky container is shown on onScrollable and hidden, keeping its space, on
        // onInVisible.
        stickyItemDecoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int stickId) {
                stkHead.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                stkHead.setVisibility(View.INVISIBLE);
            }
        });
        rlvPrincipalList.addItemDecoration(stickyItemDecoration);
        // The outermost wrapper is the one set on the RecyclerView, so both the headers and the
        // footer appear.
        rlvPrincipalList.setAdapter(loadMoreWrapper);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_principal;
    }
}
