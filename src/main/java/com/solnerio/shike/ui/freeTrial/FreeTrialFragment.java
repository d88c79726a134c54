/*
 * Free trial screen: a pull-to-refresh list of goods in two staggered columns under a header
 * holding a banner, a second header and a horizontal recommend list, plus three type tabs and sort
 * buttons. initData creates the presenter and requests goods, initViews builds the views and
 * starts a refresh, and loadSuccess or loadError receive each result. onRefresh resets page to 1
 * so the next result replaces goodList. onLoadMore, called by the adapter when the last row binds,
 * raises page so the result is appended. The end field, set from each result's is_the_end, decides
 * whether more pages are requested and which footer shows.
 */
package com.solnerio.shike.ui.freeTrial;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.freegoods.FreeContracts;
import com.solnerio.shike.model.FreeBean;
import com.solnerio.shike.model.TabEntity;
import com.solnerio.shike.presenter.FreeUserPersenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.freeTrial.sortAndScreen.ScreenOptionsPopupWindow;
import com.solnerio.shike.ui.homePage.HomeItemDecoration;
import com.solnerio.shike.utils.PhoneUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.Urlutil;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/************************
 * 免费试用页
 ************************/
public class FreeTrialFragment extends BaseFragment200401 implements FreeContracts.FreeUseView, OnTabSelectListener, PullToRefreshListener {

    /**
     * Page to request next: reset to 1 by onRefresh and raised by onLoadMore. In loadSuccess a
     * value of 1 means the list is replaced rather than appended.
     */
    private int page = 1;
    /**
     * Last is_the_end from the server. onLoadMore requests only while it is neither 1 nor 2, and
     * sets it to 2 before asking, so repeat calls are ignored until the next response sets it.
     * Starting at 2 blocks load-more before the first response.
     */
    private int end = 2;
    /**
     * Set once the not-found page has been opened, so later not-found responses in this fragment
     * open nothing.
     */
    private boolean isLoader;

    private FreeUserPersenter presenter;

    /**
     * Shared request parameters: the page key written by onRefresh and onLoadMore stays here and
     * is sent along with the token and version that parameter() adds.
     */
    private HashMap<String, String> map = new HashMap<>();

    private String ps;
    private String trade_sn;
    private int mPosition;

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        // Adds whatever the presenter field holds at this call; the presenter is only created in
        // initData.
        presenters.add(presenter);
    }

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tabType)
    CommonTabLayout tabType;
    @BindView(R.id.tvDefaultSort)
    TextView tvDefaultSort;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.tvHighPrice)
    TextView tvHighPrice;
    @BindView(R.id.tvExchange)
    TextView tvExchange;
    @BindView(R.id.tvScan)
    TextView tvScan;
    /**
     * Filled in initViews in the order default, new, high price, exchange, scan; selectSort
     * indexes into it by that order.
     */
    TextView[] sortList;
    @BindView(R.id.recyclerFreeTrial)
    PullToRefreshRecyclerView recyclerFreeTrial;


    MyLoadingMoreView loadingMoreView;
    FreeTrialAdapter adapter;
    StaggeredGridLayoutManager layoutManager;
    /**
     * The adapter was built on this list; it changes only in loadSuccess, and each change is
     * followed by a notify call.
     */
    LinkedList<Object> goodList = new LinkedList<>();
    View header;


    @Override
    protected void initData() {
        // Also issues the first goods request; if onRefresh has not run yet, the map carries no
        // page key for it.
        presenter = new FreeUserPersenter(this);
        presenter.goodData();
    }

    @Override
    protected void initViews() {

        Drawable drawable = getResources().getDrawable(R.mipmap.free_clear_search);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, ScreenUtil.dip2px(getContext(), 10), ScreenUtil.dip2px(getContext(), 10));
        tvSearch.setCompoundDrawables(null, null, drawable, null);

        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        customTabEntities.add(new TabEntity("免费试用", 0, 0));
        customTabEntities.add(new TabEntity("折扣试用", 0, 0));
        customTabEntities.add(new TabEntity("100%中奖", 0, 0));
        tabType.setTabData(customTabEntities);
        tabType.setOnTabSelectListener(this);

        sortList = new TextView[]{tvDefaultSort, tvNew, tvHighPrice, tvExchange, tvScan};

        selectSort(0);


        //底部
        loadingMoreView = new MyLoadingMoreView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingMoreView.setLayoutParams(layoutParams);
        recyclerFreeTrial.addFooterView(loadingMoreView);
        //默认关闭底部自动加载更多功能
        recyclerFreeTrial.setLoadingMoreEnabled(false);

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerFreeTrial.setLayoutManager(layoutManager);
        adapter = new FreeTrialAdapter(getContext(), goodList);
        recyclerFreeTrial.setAdapter(adapter);
        // The adapter calls onLoadMore each time it binds the last goods row; the end check in
        // onLoadMore keeps this from sending a request every time.
        adapter.setListener(this::onLoadMore);
        // Inflated without a parent; onTabSelect later toggles the banner and the second header
        // inside it.
        header = LayoutInflater.from(getContext()).inflate(R.layout.layout_free_list_header, null, false);
        recyclerFreeTrial.addHeaderView(header);


        RecyclerView recyclerRecommend = header.findViewById(R.id.recyclerRecommend);
        recyclerRecommend.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerRecommend.setAdapter(new FreeTrialHeader2Adapter(getContext(), R.layout.item_header2_recommend, new ArrayList<>()));

        //设置item间距
        recyclerFreeTrial.addItemDecoration(new HomeItemDecoration(getContext(), 2));

        recyclerFreeTrial.setPullToRefreshListener(this);
        recyclerFreeTrial.setRefreshLimitHeight(getResources().getInteger(R.integer.pull_refresh_limit_height));
        // Starts a refresh once setup is done; onRefresh asks for page 1 only when the presenter
        // exists.
        recyclerFreeTrial.onRefresh();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free_trial;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @OnClick({R.id.tvDefaultSort, R.id.tvExchange, R.id.tvHighPrice, R.id.tvNew, R.id.tvScan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDefaultSort:
            case R.id.tvExchange:
            case R.id.tvHighPrice:
            case R.id.tvNew:
                // The four sort views carry their index as a string tag, parsed here to select
                // that view; a missing or non-numeric tag throws.
                selectSort(Integer.parseInt((String) view.getTag()));
                break;
            case R.id.tvScan:
                // The scan view opens the filter popup instead of changing the selected sort.
                showScreenPop();
                break;
        }
    }

    /**
     * 分类搜索
     */
    public void onSearch(String searchContent) {

    }

    /**
     * 一级分类
     */
    public void onFrist(String fristClassify) {

    }

    /**
     * 二级分类
     */
    public void onClassify(String classify) {


    }

    @Override
    public void onTabSelect(int position) {
        // Only the second tab swaps the banner for the second header; the first and third tabs
        // show the banner.
        if (position == 1) {
            header.findViewById(R.id.imgBanner).setVisibility(View.GONE);
            header.findViewById(R.id.clHeader2).setVisibility(View.VISIBLE);
        } else {
            header.findViewById(R.id.imgBanner).setVisibility(View.VISIBLE);
            header.findViewById(R.id.clHeader2).setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }


    @Override
    public void loadSuccess(int type, String data) {
        // The refresh indicator is stopped before any parsing, so it ends on every successful
        // callback, including the not-found and failure branches.
        recyclerFreeTrial.setRefreshComplete();
        // type 1 is the goods list response; any other type is handled as the follow response.
        if (type == 1) {
            FreeBean freeBean = new Gson().fromJson(data, FreeBean.class);
            if (freeBean.getCode().equals("0000")) {
                // A not-found message with no data opens the error page at most once and leaves
                // the list and footer as they are.
                if (freeBean.getMessage().equals("NotfoundError") && freeBean.getData() == null) {
                    //页面正确返回，但是得到的是404
                    if (!isLoader) {
                        //打开一个空的web页面
                        UiHelp2.startJJWebActivity(Urlutil.getUrl("Notfound/error?url=1"));
                        isLoader = true;
                    }
                    return;
                }
                List<FreeBean.DataBean.ListBean> list = freeBean.getData().getList();
                // Read before the null check on the list, so the paging state updates even when
                // list is null.
                end = freeBean.getData().getIs_the_end();
                if (list != null) {
                    // Page 1 replaces the whole list and scrolls to the top; later pages append.
                    if (page == 1) {
                        goodList.clear();
                        goodList.addAll(list);
                        adapter.notifyDataSetChanged();
                        recyclerFreeTrial.scrollToPosition(0);
                    } else {
                        goodList.addAll(list);
                        // The start position is the index of the first new entry plus 2. Example:
                        // 10 entries are held and 10 more arrive, so the size is 20 and 10 rows
                        // are reported as inserted from position 12.
                        adapter.notifyItemRangeInserted(goodList.size() - list.size() + 2, list.size());
                    }
                }
                recyclerFreeTrial.setLoadMoreComplete();
                // is_the_end 1 shows the no-more footer; any other value shows the loading footer.
                if (end == 1) {
                    loadingMoreView.showNoMore();
                } else {
                    loadingMoreView.showLoading();
                }
            } else {
                // A code other than 0000 leaves end unchanged. Since onLoadMore set end to 2
                // before requesting, further load-more calls stay blocked until a later success
                // sets end.
                recyclerFreeTrial.setLoadMoreFail();
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // On success the entry at list index mPosition - 1 is marked as followed and row
                // mPosition is redrawn. The server message is shown as a toast whether or not the
                // code is 0000.
                if (jsonObject.getString("code").equals("0000")) {
                    ((FreeBean.DataBean.ListBean) goodList.get(mPosition - 1)).setIs_attention(true);
                    adapter.notifyItemChanged(mPosition);
                }
                RunUIToastUtils.setToast(jsonObject.getString("message"));
            } catch (JSONException e) {
                // A body that is not JSON, or lacks code or message, ends here without a toast.
                e.printStackTrace();
            }
        }

    }

    @Override
    public void loadError(int requestID) {
        // Any failed request, whatever its id, shows the no-more footer and ends the refresh; page
        // and end stay as they were.
        loadingMoreView.showNoMore();
        recyclerFreeTrial.setRefreshComplete();
    }

    @Override
    public Map<String, String> parameter() {
        // Token and version are read again on each call and overwrite the previous values in the
        // shared map.
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("version_code", PhoneUtil.getVersionName(getActivity()));
        return map;
    }

    @Override
    public Map<String, String> AttentionParameter() {
        // A fresh map, so the follow request does not carry the list's page key.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("trade_sn", trade_sn);
        return map;
    }


    @Override
    public void onLoadMore() {
        // Example: after a response with is_the_end 0, page goes from 1 to 2 and end becomes 2, so
        // a second call before the reply does nothing.
        if (end != 1 && end != 2) {
                page++;
            end = 2;
            map.put("page", page + "");
            presenter.goodData();
        }
    }

    @Override
    public void onRefresh() {
        // Before initData has created the presenter this does nothing, and page stays unchanged.
        if (presenter != null) {
            page=1;
            map.put("page", page + "");
            presenter.goodData();
        }
    }


    private void selectSort(int pos) {
        // Loops over exactly five entries, the length of sortList; a pos outside 0 to 4 clears
        // every selection.
        for (int i = 0; i < 5; i++) {
            TextView tv = sortList[i];
            if (i == pos) {
                tv.setSelected(true);
            } else {
                tv.setSelected(false);
            }
        }
    }

    ScreenOptionsPopupWindow screenOptionsPopupWindow;

    private void showScreenPop() {
        // Created on first use; later taps show the same instance again, anchored to the scan
        // view.
        if (screenOptionsPopupWindow == null) {
            screenOptionsPopupWindow = new ScreenOptionsPopupWindow();
        }
        screenOptionsPopupWindow.showPopupWindow(getActivity(),
           null,  tvScan);
    }
}
