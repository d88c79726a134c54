/*
 * Shows one followed-item list, filtered by the type code read from its arguments. The presenter
 * loads pages and calls back into this view, which supplies the request parameters and merges each
 * reply into dataList, the list the adapter renders. Pull-to-refresh reloads the first page;
 * binding the last row loads the next page until isTheEnd is set. Cancelling a follow records the
 * tapped row, sends its trade_id, and removes that row on success.
 */
package com.solnerio.shike.ui.mine.myAttention;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.mine.myAttention.MyAttentionListDataBean;
import com.solnerio.shike.presenter.mine.myAttention.MyAttentionListContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.MyListEmptyView;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar;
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

public class ItemAttentionFragment191221 extends BaseFragment200401 implements MyAttentionListContracts.MyAttentionListView{
    /**
     * Read from the arguments in getLayoutId and sent as "type_id" by parameterForList.
     */
    private String attentionType;//关注列表的类型
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.refresh) SmartRefreshLayout refreshLayout;
    @Override
    protected int getLayoutId() {
        // The hosting pager always sets this argument; without any arguments getArguments()
        // returns null and this line throws.
        attentionType = getArguments().getString(EXTRA_ATTENTION_TYPE);
        return R.layout.fragment_item_attention_191221;
    }
    private AttentionListAdapter adapter;
    private List<MyAttentionListDataBean.DataBean.ListBean> dataList = new ArrayList<>();
    private boolean isTheEnd;
    private MyLoadingMoreView loadingMoreView;//加载更多 view
    MyAttentionListContracts.MyAttentionListPresenter presenter;
    /**
     * selectedData and mposition are set on each tap and read when the cancel request is built and
     * when it succeeds, so they must still point at the same row when the reply arrives.
     */
    private MyAttentionListDataBean.DataBean.ListBean selectedData;
    private int mposition;

    public static final String EXTRA_ATTENTION_TYPE = "extra_attention_type";
    /**
     * These codes are sent to the server as "type_id".
     */
    public static final String ATTENTION_TYPE_APPLY = "1";
    public static final String ATTENTION_TYPE_GOLD = "2";
    public static final String ATTENTION_TYPE_TICKET = "3";
    public static final String ATTENTION_TYPE_POINT = "4";
    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        presenter  = new MyAttentionListContracts.MyAttentionListPresenterImp(this);
        presenters.add(presenter);
        // The first load starts here with the refresh flag true, so its reply replaces dataList.
        showProgress();
        presenter.getMyAttentionListData(true);
    }

    @Override
    protected void initViews() {
        //设置refreshLayout
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableOverScrollDrag(false);
        // Load-more is disabled on the refresh layout because paging goes through LoadMoreWrapper;
        // only pull-down refresh stays enabled.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                showProgress();
                // Requests the first page again; loadListDataSuccess then clears and refills
                // dataList.
                presenter.getMyAttentionListData(true);
            }
        });

        //设置recyclerview
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // One params object gives both the empty view and the loading view full width with wrapped
        // height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter = new AttentionListAdapter(getContext(), R.layout.item_attention_list_191221, dataList, new AttentionListAdapter.OnitemClickLinter() {
            @Override
            public void onLikeClick(String action, int position) {
                // Position and row are stored before the request, because parameterForCancel reads
                // selectedData and cancelAttentionSuccess removes at mposition.
                mposition = position;
                selectedData = dataList.get(position);
                // These strings must match the ones AttentionListAdapter passes.
                if("取消关注".equals(action)){
                    showProgress();
                    presenter.cancelAttention();
                }else if(action.equals ("去申请")){
                    String trade_id = selectedData.getTrade_sn ();//申请
                    String type = selectedData.getType ();
                    // The apply path uses the same type mapping as the adapter's image tap but
                    // under "detail_new/apply/". For example, type "1" with id "A1" opens BASE +
                    // "detail_new/apply/A1/must_be".
                    if(type == null || type.equals("")) return;
                    switch (type) {
                        case "0":
                            UiHelp2.openDetail(Constants.BASE+"detail_new/apply/" + trade_id);
                            break;
                        case "1":
                            UiHelp2.openDetail(Constants.BASE+"detail_new/apply/" + trade_id + "/must_be");
                            break;
                        case "2":
                            UiHelp2.openDetail(Constants.BASE +"detail_new/apply/" + trade_id + "/gold_convert");
                            break;
                        case "3":
                            UiHelp2.openDetail(Constants.BASE+"detail_new/apply/" + trade_id + "/ticket_convert");
                            break;
                        case "4":
                            UiHelp2.openDetail(Constants.BASE+"detail_new/apply/" + trade_id + "/score_exchange");
                            break;
                    }
                }
            }
        });
        adapter.setListener(() -> {
                // isTheEnd is set from each list reply's end flag and becomes true on any load
                // error. While it is true, the last-row callback requests nothing more.
                if (isTheEnd) {
                    return;
                }
                presenter.getMyAttentionListData(false);
        });
        // The list adapter sits inside EmptyWrapper, which sits inside LoadMoreWrapper. The
        // RecyclerView gets the outermost one, so notify calls on recyclerview.getAdapter() go
        // through both wrappers.
        EmptyWrapper<MyAttentionListDataBean.DataBean.ListBean> emptyWrapper = new EmptyWrapper<>(adapter);
        MyListEmptyView myListEmptyView = new MyListEmptyView(getContext());
        myListEmptyView.setLayoutParams(params);
        // The empty state shows only the image, with the button hidden and no message.
        myListEmptyView.setBtVisible(View.INVISIBLE);
        myListEmptyView.setMessageText("");
        myListEmptyView.setImgResource(R.drawable.icon_defult_empty);
        myListEmptyView.setBackGroundViewColor();
        emptyWrapper.setEmptyView(myListEmptyView);
        //加载更多
        LoadMoreWrapper<MyAttentionListDataBean.DataBean.ListBean> loadMoreWrapper = new LoadMoreWrapper<>(emptyWrapper);
        //加载更多 view
        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(params);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        recyclerview.setAdapter(loadMoreWrapper);
        recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
    }

    @Override
    protected void initToolBar(ShiKeToolBar shiKeToolBar) {
        super.initToolBar(shiKeToolBar);
        // The fragment's own toolbar is hidden; the hosting activity's toolbar shows the title.
        shiKeToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    //设置加载更多状态
    void setLoadingMoreState(){
        // There are three states: an empty list hides the footer, the last page shows "no more",
        // and otherwise the footer shows loading.
        if(dataList.size() == 0){
            loadingMoreView.setVisibility(View.INVISIBLE);
            loadingMoreView.showNoData();
        }else if(isTheEnd){
                loadingMoreView.setVisibility(View.VISIBLE);
                loadingMoreView.showNoMore();
        }else{
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showLoading();
        }
    }

    @Override
    public void loadListDataSuccess(MyAttentionListDataBean result, boolean isRefresh) {
        hideProgress();
        // Only a flag of exactly 1 marks the last page and stops further paging.
        isTheEnd = result.getData().getIsTheEnd() == 1;
        if(isRefresh){
            refreshLayout.finishRefresh(true);
            // The list is cleared and refilled in place because the adapter holds this same list
            // object, so reassigning it would leave the adapter showing old data.
            dataList.clear();
            dataList.addAll(result.getData().getList());
            if (recyclerview.getAdapter()!=null){
                recyclerview.getAdapter().notifyDataSetChanged();
            }
        }else{
            // For example, with 10 rows and 10 new ones, rows 10 to 19 are reported as inserted.
            int oldSize = dataList.size();
            dataList.addAll(result.getData().getList());
            if (recyclerview.getAdapter()!=null){
                recyclerview.getAdapter().notifyItemRangeInserted(oldSize, result.getData().getList().size());
            }
        }
        setLoadingMoreState();
    }

    @Override
    public void loadListDataError(String error) {
        //刷新中
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
        hideProgress();
        // Setting isTheEnd stops the last-row callback from retrying, and the next refresh reply
        // sets it again from the server flag.
        isTheEnd = true;
        setLoadingMoreState();
    }

    @Override
    public Map<String, String> parameterForList() {
        Map<String, String> params = new HashMap<>();
        params.put("type_id", attentionType);
        return params;
    }

    @Override
    public void cancelAttentionSuccess(BasicBean bean) {
        hideProgress();
        dataList.remove(mposition);
        // When the last row is removed, a full refresh lets EmptyWrapper switch to the empty view.
        if (dataList.size() == 0) {
            if (recyclerview.getAdapter()!=null){
                recyclerview.getAdapter().notifyDataSetChanged();
            }
        } else {
            if (recyclerview.getAdapter()!=null){
                // The range change rebinds the rows after the removed one so their click handlers
                // pick up the shifted positions. For example, removing index 2 of 5 rebinds from
                // index 2 on.
                recyclerview.getAdapter().notifyItemRemoved(mposition);
                recyclerview.getAdapter().notifyItemRangeChanged(mposition, dataList.size());
            }
        }
        setLoadingMoreState();
    }
    @Override
    public void cancelAttentionError(String error) {
        hideProgress();
        RunUIToastUtils.setToast(error);
    }

    @Override
    public Map<String, String> parameterForCancel() {
        Map<String, String> params = new HashMap<>();
        // Cancelling sends trade_id, while the detail and apply links are built from trade_sn.
        params.put("trade_id",selectedData.getTrade_id());
        return params;
    }
}
