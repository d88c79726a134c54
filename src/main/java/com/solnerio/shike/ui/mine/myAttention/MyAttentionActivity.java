/*
 * Shows a pull-to-refresh list of followed entries, pages more in through a load-more footer, and
 * lets a row be unfollowed or opened in a detail page. The presenter is created and asked for the
 * first load when presenters are set up. Its callbacks replace or append to dataList, which the
 * adapter renders through two wrappers. Unfollowing first stores the clicked item and position,
 * because the presenter later reads the request parameters back through parameterForCancel and the
 * success callback removes the stored position. setLoadingMoreState runs after every list change
 * so the footer matches the data.
 */
package com.solnerio.shike.ui.mine.myAttention;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.mine.myAttention.MyAttentionListDataBean;
import com.solnerio.shike.presenter.mine.myAttention.MyAttentionListContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.MyListEmptyView;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.solnerio.shike.widget.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAttentionActivity extends BaseActivity202028 implements MyAttentionListContracts.MyAttentionListView {
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;

    private MyLoadingMoreView loadingMoreView;
    private LoadMoreWrapper loadMoreWrapper;
    private AttentionListAdapter adapter;
    /**
     * The adapter is given this same list, so rows change by mutating it and then notifying the
     * RecyclerView's adapter; the field is never reassigned.
     */
    private List<MyAttentionListDataBean.DataBean.ListBean> dataList = new ArrayList<>();

    private MyAttentionListContracts.MyAttentionListPresenter presenter;
    /**
     * Set from the server's end flag on success, and forced true on any load error so no further
     * page is requested until a later success clears it.
     */
    private boolean isTheEnd;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenter = new MyAttentionListContracts.MyAttentionListPresenterImp(this);
        presenters.add(presenter);
        // true marks a fresh first load; the load-more listener below passes false to append.
        showProgress();
        presenter.getMyAttentionListData(true);
    }

    @Override
    protected void initViews() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableOverScrollDrag(false);
        // Paging is driven by the adapter listener and the LoadMoreWrapper footer, so the refresh
        // layout's own load-more stays off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showProgress();
                presenter.getMyAttentionListData(true);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        adapter = new AttentionListAdapter(MyAttentionActivity.this, R.layout.item_attention_list_191221, dataList, new AttentionListAdapter.OnitemClickLinter() {
            @Override
            public void onLikeClick(String what, int position) {
                // Stored before the asynchronous cancel because parameterForCancel reads
                // selectedData and cancelAttentionSuccess removes mposition.
                mposition = position;
                selectedData = dataList.get(position);
                if ("取消关注".equals(what)) {
                    showProgress();
                    presenter.cancelAttention();
                } else if (what.equals("去申请")) {
                    String id = selectedData.getTrade_sn();
                    String tyep = selectedData.getType();
                    // the trade type selects which detail page variant is opened
                    if (tyep != null && !tyep.equals("")) {
                        // Type "0" opens the plain detail URL, "1" to "4" append a path suffix,
                        // and any other value opens nothing.
                        switch (tyep) {
                            case "4":
                                UiHelp2.openDetail(UrlConfig.NEW_DETAIL_URL + id + "/score_exchange");
                                break;
                            case "3":
                                UiHelp2.openDetail(UrlConfig.NEW_DETAIL_URL + id + "/ticket_convert");
                                break;
                            case "2":
                                UiHelp2.openDetail(UrlConfig.NEW_DETAIL_URL + id + "/gold_convert");
                                break;
                            case "1":
                                UiHelp2.openDetail(UrlConfig.NEW_DETAIL_URL + id + "/must_be");
                                break;
                            case "0":
                                UiHelp2.openDetail(UrlConfig.NEW_DETAIL_URL + id);
                                break;
                        }
                    }
                }
            }
        });
        // Once isTheEnd is true, requests for more stop, so no call is made past the last page.
        adapter.setListener(() -> {
            if (!isTheEnd) {
                presenter.getMyAttentionListData(false);
            }
        });

        // The adapter sits inside EmptyWrapper, which sits inside LoadMoreWrapper; the
        // RecyclerView gets the outermost one, so the empty view shows for an empty list and the
        // footer trails the rows.
        EmptyWrapper emptyWrapper = new EmptyWrapper(adapter);
        MyListEmptyView view = new MyListEmptyView(this);
        view.setLayoutParams(params2);
        view.setBtVisible(4);
        view.setMessageText("暂时没有任何数据");
        view.setTips("免费的商品，难道不香吗");
        view.setImgResource(R.drawable.icon_empty_common);
        view.setBackGroundViewColor();
        emptyWrapper.setEmptyView(view);
        loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);

        loadingMoreView = new MyLoadingMoreView(this);
        loadingMoreView.setLayoutParams(params);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        recyclerview.setAdapter(loadMoreWrapper);
        recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        super.initToolbar(toolBar);
        toolBar.setTitle("关注列表");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected void initViewData() {

    }

    /**
     * Footer rule, for example: 10 rows with isTheEnd false shows the loading state, 10 rows with
     * isTheEnd true shows no-more, and 0 rows hides the footer.
     */
    void setLoadingMoreState() {
        if (dataList.size() == 0) {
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
    public void loadListDataSuccess(MyAttentionListDataBean bean, boolean fromRefresh) {
        hideProgress();
        // Only a value of 1 ends paging; any other value leaves load-more active.
        isTheEnd = bean.getData().getIsTheEnd() == 1;
        if (fromRefresh) {
            refreshLayout.finishRefresh(true);
            dataList.clear();
            dataList.addAll(bean.getData().getList());

            if (recyclerview.getAdapter() != null) {
                recyclerview.getAdapter().notifyDataSetChanged();
            }
        } else {
            // Captured before addAll, so with 20 rows and 10 new ones the insert is reported at
            // positions 20 to 29.
            int positionStart = dataList.size();
            dataList.addAll(bean.getData().getList());
            loadMoreWrapper.notifyItemRangeInserted(positionStart, bean.getData().getList().size());
        }
        setLoadingMoreState();
    }

    @Override
    public void loadListDataError(String message) {
        // The refresh is finished as failed only if one is running; a failed load-more has no
        // refresh to finish.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh(false);
        hideProgress();
        isTheEnd = true;
        setLoadingMoreState();
    }

    @Override
    public Map<String, String> parameterForList() {
        // The list request sends no extra parameters.
        return new HashMap<>();
    }

    private MyAttentionListDataBean.DataBean.ListBean selectedData;
    private int mposition;

    @Override
    public void cancelAttentionSuccess(BasicBean bean) {
        hideProgress();
        dataList.remove(mposition);
        // Removing the last row needs a full change notice so EmptyWrapper can switch to the empty
        // view. Otherwise the later rows are rebound so their click positions stay correct; with 5
        // rows and index 1 removed, this reports removed(1) and then changed(1, 3).
        if (dataList.size() == 0) {
            if (recyclerview.getAdapter() != null) {
                recyclerview.getAdapter().notifyDataSetChanged();
            }
        } else {
            if (recyclerview.getAdapter() != null) {
                recyclerview.getAdapter().notifyItemRemoved(mposition);
                recyclerview.getAdapter().notifyItemRangeChanged(mposition, dataList.size() - mposition);
            }
        }
        setLoadingMoreState();

    }

    @Override
    public void cancelAttentionError(String message) {
        hideProgress();
        // On failure the row stays in the list and only the message is shown.
        RunUIToastUtils.setToast(message);
    }

    @Override
    public Map<String, String> parameterForCancel() {
        Map<String, String> map = new HashMap<>();
        // The cancel uses trade_id, while opening the detail page uses trade_sn.
        map.put("trade_id", selectedData.getTrade_id());
        return map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
