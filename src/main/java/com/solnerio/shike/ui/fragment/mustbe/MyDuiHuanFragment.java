package com.solnerio.shike.ui.fragment.mustbe;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.mustbe.MyDuihuanSubContracts;
import com.solnerio.shike.model.musrbe.MyDouHuanBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.mustbe.MyDuiHuanAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.MyListEmptyView;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the user's exchanges under four status tabs. Each tab position 0..3 has its own cached
 * rows, next page number and end flag, and all arrays are indexed the same way as tabTitles.
 */
public class MyDuiHuanFragment extends BaseNoPagerFragment implements SwipeRefreshLayout.OnRefreshListener,MyDuihuanSubContracts.MyDuihuanSubView{


    @BindView(R.id.viewEmpty)
    MyListEmptyView viewEmpty;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout freshLayout;

    /**
     * Holds the rows loaded so far for each tab, so switching back to a tab shows them again
     * without a new request.
     */
    private List<MyDouHuanBean.DataBean.ResBean>[] dataListArray = new List[]{new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()};

    /**
     * The adapter keeps this exact list instance, so its contents are always replaced in place
     * with clear/addAll and the field is never reassigned.
     */
    private List<MyDouHuanBean.DataBean.ResBean> adapterDataList = new ArrayList<>();
    /**
     * Holds the next page to request for each tab. Page 1 means the next successful response
     * replaces that tab's cache instead of appending to it. A reply is read against it, so only
     * one list request is out for a tab at a time.
     */
    private int[] pages = new int[]{1, 1, 1, 1};
    /**
     * loading is set for a tab while a list request for it is out. reload is set when setHttp()
     * runs for the tab meanwhile; the reply then out is dropped and the reload is sent.
     */
    private boolean[] loading = new boolean[4];
    private boolean[] reload = new boolean[4];
    /**
     * Set once a tab gets back an empty page. It stays set until a later non-empty response for
     * that tab.
     */
    private boolean[] isTheEnd = new boolean[4];
    static final String[] tabTitles = {"排队中", "已抢到", "未抢到", "超时取消"};

    int tabSelectedPosition = 0;
    @BindView(R.id.tabMyExchangeStatues)
    TabLayout tabMyExchangeStatues;
    private MyDuihuanSubContracts.MyDuihuanPresenter listPresenter;
    private MyLoadingMoreView loadingMoreView;
    private LoadMoreWrapper mLoadMoreWrapper;
    private MyDuiHuanAdapter.MyDuihuanAdapter myDuiHuanAdapter;
    Unbinder unbinder;
    private String trade_sn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mustbe_myduihuan;
    }
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> list) {
        list.add(listPresenter);
    }



    /**
     * Pull-to-refresh entry point. Resetting the page to 1 makes the response clear the current
     * tab's cache before adding rows. While a list request for the tab is out, the reload is sent
     * when its reply arrives, and that reply is dropped.
     */
    public void setHttp(){
        pages[tabSelectedPosition] = 1;
        if (listPresenter == null) listPresenter = new MyDuihuanSubContracts.MyDuihuanPresenterImp(this);
        if (loading[tabSelectedPosition]) {
            reload[tabSelectedPosition] = true;
        } else {
            loading[tabSelectedPosition] = true;
            listPresenter.duihuanData(tabSelectedPosition);
        }
    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        if (freshLayout != null) {
            freshLayout.setOnRefreshListener(this);
            freshLayout.setColorSchemeResources(android.R.color.holo_red_light);
            freshLayout.setRefreshing(true);
        }
        for (String tabTitle : tabTitles) {
            tabMyExchangeStatues.addTab(tabMyExchangeStatues.newTab().setText(tabTitle));
        }
        tabMyExchangeStatues.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabSelectedPosition = tab.getPosition();
                adapterDataList.clear();
                adapterDataList.addAll(dataListArray[tabSelectedPosition]);
                mLoadMoreWrapper.notifyDataSetChanged();

                // An empty cache is taken to mean the tab was never loaded, so it fetches the
                // first page, unless a list request for the tab is already out.
                if (adapterDataList.size() == 0) {
                    viewEmpty.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                    //未加载过数据时加载数据
                    if (listPresenter == null) listPresenter = new MyDuihuanSubContracts.MyDuihuanPresenterImp(MyDuiHuanFragment.this);
                    if (!loading[tabSelectedPosition]) {
                        loading[tabSelectedPosition] = true;
                        listPresenter.duihuanData(tabSelectedPosition);
                    }
                } else {
                    viewEmpty.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                }
                if (isTheEnd[tabSelectedPosition]) {
                    loadingMoreView.showNoMore();
                } else {
                    loadingMoreView.showLoading();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        recycler.setLayoutManager(manager);
        myDuiHuanAdapter = MyDuiHuanAdapter.getGoodAdapter(getActivity(), adapterDataList);
        mLoadMoreWrapper = new LoadMoreWrapper(myDuiHuanAdapter);
        loadingMoreView = new MyLoadingMoreView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingMoreView.setLayoutParams(params);
        mLoadMoreWrapper.setLoadMoreView(loadingMoreView);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is skipped while the tab is still at page 1, because that first
                // request comes from refresh or tab selection. Nothing is sent while a list
                // request for the tab is out, so repeated triggers do not ask for a page twice.
                if (pages[tabSelectedPosition] != 1 && !isTheEnd[tabSelectedPosition] && !loading[tabSelectedPosition]) {
                    loading[tabSelectedPosition] = true;
                    listPresenter.duihuanData(tabSelectedPosition);
                }
            }
        });
        MyDuiHuanAdapter.setOnitemClickLinter(new MyDuiHuanAdapter.OnitemClickLinter() {
            @Override
            public void onLikeClick(String likeBean, int position) {
                // The position indexes adapterDataList. The value is also kept in the field
                // because listDataParam sends it as a parameter.
                trade_sn = adapterDataList.get(position).getTrade_sn();
                if (!StringUtils.isEmpty(trade_sn)){
                    UiHelp2.startBaseApplyActivity(trade_sn);
                }
            }
        });
        recycler.setAdapter(mLoadMoreWrapper);
        viewEmpty.setBtVisible(View.GONE);
        viewEmpty.setImgResource(R.drawable.icon_empty_common);
        viewEmpty.setMessageText("暂时没有相关数据");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        super.initToolBar(toolbar);
        toolbar.setTitle("我的兑换");
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base class has cancelled the requests, so no list request is out any more.
        Arrays.fill(loading, false);
        Arrays.fill(reload, false);
        // After this call the bound view fields are null.
        unbinder.unbind();
    }
    @Override
    public void onRefresh() {
        setHttp();
    }

    @Override
    public Map<String, String> listDataParam() {
        Map<String, String> map = new HashMap<>();
        map.put("trade_sn",trade_sn);
        map.put("page", pages[tabSelectedPosition] + "");
        map.put("type", (tabSelectedPosition + 1) + "");
        return map;
    }

    @Override
    public void onLoadListSuccess(String data, int type) {
        // Here `type` is a tab index into the per-tab arrays. The spinner is stopped before
        // parsing whether or not the code is "0000".
        if (freshLayout != null) freshLayout.setRefreshing(false);
        loading[type] = false;
        // The reply to a request sent before a reload is dropped. The reload is sent now, or,
        // while another tab is shown, the tab's rows are dropped so that choosing it loads them.
        if (reload[type]) {
            reload[type] = false;
            if (type == tabSelectedPosition) {
                setHttp();
            } else {
                dataListArray[type].clear();
            }
            return;
        }
        MyDouHuanBean productsListBean = new Gson().fromJson(data, MyDouHuanBean.class);
        // Only "0000" counts as success. Any other code shows the server message and leaves caches
        // and pages as they were.
        if (productsListBean.getCode().equals("0000")) {
            if (pages[type] == 1) {
                dataListArray[type].clear();
                if (type == tabSelectedPosition) {
                    adapterDataList.clear();
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
            }
            List<MyDouHuanBean.DataBean.ResBean> list = productsListBean.getData().getRes();
            // A null or empty page marks the end and does not advance the page number.
            if (list == null || list.size() == 0) {
                isTheEnd[type] = true;
            } else {
                dataListArray[type].addAll(list);
                pages[type]++;
                isTheEnd[type] = false;
            }
            if (type != tabSelectedPosition) return;
            // The footer follows the selected tab's end flag, which decides whether load-more
            // keeps firing.
            if (isTheEnd[tabSelectedPosition]) {
                loadingMoreView.showNoMore();
            } else {
                loadingMoreView.showLoading();

            }
            adapterDataList.clear();
            adapterDataList.addAll(dataListArray[type]);

            if (adapterDataList.size() == 0) {
                viewEmpty.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
            } else {
                viewEmpty.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
            }
            mLoadMoreWrapper.notifyDataSetChanged();
        } else {
            RunUIToastUtils.setToast(productsListBean.getMessage());
        }
    }

    @Override
    public void onLoadListError(String msg) {
        // Stops the spinner. The page and end flag are left as they were, so the next load asks
        // for the same page again. The error names no tab, so no tab waits for a list request any
        // more, and a reload that waited on the shown tab is sent now.
        if (freshLayout != null) freshLayout.setRefreshing(false);
        Arrays.fill(loading, false);
        if (reload[tabSelectedPosition]) {
            reload[tabSelectedPosition] = false;
            setHttp();
        }
    }
}
