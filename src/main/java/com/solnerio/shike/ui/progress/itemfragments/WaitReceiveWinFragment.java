/*
 * Shows a two-column list of progress entries fetched with status "3". Once that list reports its
 * last page, a single header row and a paged guess-like list are appended to it. Three presenters
 * feed one shared list of AllProgressItemModel rows, tagged type 1 for a progress entry, 2 for the
 * header and 3 for a guess-like entry. The flags progressListEnded, guessLikeEnded and isAddMiddle
 * decide which presenter load-more calls next and what the footer shows. Giving up on an entry
 * opens a cancel dialog, keeps the trade number and reason in fields for continueMap, and reloads
 * the list on success.
 */
package com.solnerio.shike.ui.progress.itemfragments;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.progress.ProgressListContinueContracts;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.mine.MineGuessLikeBean;
import com.solnerio.shike.model.progress.AllProgressItemModel;
import com.solnerio.shike.model.progress.MiddleListBean;
import com.solnerio.shike.model.progress.ProgressListBean;
import com.solnerio.shike.presenter.ProgressListContinuePresenter;
import com.solnerio.shike.presenter.mine.GuessLikeListContracts;
import com.solnerio.shike.presenter.progress.ProgressListContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.freeTrial.FreeTrialItemDecoration;
import com.solnerio.shike.ui.progress.ProgressFragment;
import com.solnerio.shike.ui.progress.adapter.ProgressListAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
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

import butterknife.BindView;

/**
 * 描述 选品中获奖待领取
 */

public class WaitReceiveWinFragment extends BaseFragment200401 implements ProgressListContracts.ProgressListView, GuessLikeListContracts.GuessLikeView, ProgressListContinueContracts.ProgressListContinueView {
    private ProgressListContracts.ProgressListPresenterImp progressListPresenterImp;
    private GuessLikeListContracts.GuessLikePresenterImp guessLikePresenterImp;
    private ProgressListContinuePresenter continuePresenter;//列表页各种操作请求
    /**
     * Set from the server's is_the_end flag or forced true on error; once true, load-more pages
     * the guess-like list instead of this one.
     */
    private boolean progressListEnded;
    /**
     * Once true, load-more requests nothing further and the footer shows its no-more state.
     */
    private boolean guessLikeEnded;
    @BindView(R.id.refresh)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ProgressListAdapter adapter;
    private MyLoadingMoreView loadingMoreView;
    /**
     * Backing list shared with the adapter; every load clears or appends here and then notifies
     * the outermost adapter held by the RecyclerView.
     */
    private List<AllProgressItemModel> allListModels = new ArrayList<>();
    /**
     * Guards the single type-2 header row; each full reload resets it so the next guess-like
     * success adds the header again after the list was cleared.
     */
    boolean isAddMiddle;//我的猜你喜欢，上面是已购买标题栏
    /**
     * Filled on first use by initReasonItems; its first entry is the fallback reason in
     * continueMap.
     */
    private ArrayList<DialogMenuItem> cancelReasonitems = new ArrayList<>();//取消原因


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_receive_win;
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> list) {
        progressListPresenterImp = new ProgressListContracts.ProgressListPresenterImp(this);
        guessLikePresenterImp = new GuessLikeListContracts.GuessLikePresenterImp(this);
        continuePresenter = new ProgressListContinuePresenter(this);
        // The same three presenters are handed to the base class through this list.
        list.add(progressListPresenterImp);
        list.add(guessLikePresenterImp);
        list.add(continuePresenter);

    }

    @Override
    protected void initData() {
        // A logged-out user gets no request, so the list stays empty and shows the empty view.
        if (isLogin()) {
            progressListPresenterImp.getProgressListData(true);
        }
    }

    @Override
    protected void initViews() {

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));//设置原生样式
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableLoadmore(false); //是否启用上拉加载功能
        refreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // When logged out the spinner is stopped at once, because no request would arrive
                // to finish it.
                if (isLogin()) {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof ProgressFragment)
                        ((ProgressFragment) parentFragment).refreshTabCount();
                    // Cleared before the reload so the header row can be added again after
                    // loadListDataSuccess empties the list.
                    isAddMiddle = false;
                    progressListPresenterImp.getProgressListData(true);
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview.addItemDecoration(new FreeTrialItemDecoration(getContext(), 5.0F));
        adapter = new ProgressListAdapter(allListModels, getContext(), new ProgressListAdapter.AfterServiceClickListener() {
            @Override
            public void giveUp(String tradeSn) {
                initReasonItems();
                // Kept in a field because continueMap reads it later when the request is built.
                WaitReceiveWinFragment.this.tradeSn = tradeSn;
                // Both reasons are reset so a choice from an earlier dialog is never sent with a
                // new trade.
                otherCancelReason = cancelReason = null;
                SKEvalDialogUtil skEvalDialogUtil = new SKEvalDialogUtil(getActivity(), DialogType.CANCEL);
                skEvalDialogUtil.setCancelDataList(cancelReasonitems, null);
                skEvalDialogUtil.setcancelListener(new SKCancelDialog.SKCancelListener() {
                    @Override
                    public void voiceOpinion(String opinion) {
                        // A preset reason picked in the dialog; text typed and confirmed later
                        // overrides it in continueMap.
                        WaitReceiveWinFragment.this.cancelReason = opinion;
                    }

                    @Override
                    public void confirm(String cancelReason) {
                        skEvalDialogUtil.hide();
                        otherCancelReason = cancelReason;//自己输入的内容
                        showProgress();
                        // Sends the give-up request; gotOrderData handles the reply and hides the
                        // progress indicator shown just above.
                        continuePresenter.getOrderData(1);

                    }

                    @Override
                    public void cancel() {
                        skEvalDialogUtil.hide();
                    }
                });
                skEvalDialogUtil.setDefaultAnimation()
                        .show();
            }

            @Override
            public void onClick(String types) {

            }


        });
        // Every load-more request goes through requestListData, which picks the list to page.
        adapter.setListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestListData();
            }
        });
        // Wrapping order is adapter, then LoadMoreWrapper, then MyEmptyWrapper; updates are
        // therefore sent to recyclerview.getAdapter(), the outermost one.
        LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(layoutParams1);
        // Starts hidden; setLoadingMoreState sets its visibility after each load.
        loadingMoreView.setVisibility(View.GONE);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        MyEmptyWrapper myEmptyWrapper = new MyEmptyWrapper(loadMoreWrapper);
        MyListEmptyView myListEmptyView = new MyListEmptyView(getContext());
        myListEmptyView.setLayoutParams(layoutParams);
        myListEmptyView.setBtVisible(View.INVISIBLE);
        myListEmptyView.setMessageText("暂时没有任何数据");
        myListEmptyView.setTips("免费的商品，难道不香吗");
        myListEmptyView.setImgResource(R.drawable.icon_empty_progress);
        myListEmptyView.setBackGroundViewColor();
        myEmptyWrapper.setEmptyView(myListEmptyView);
        recyclerview.setAdapter(myEmptyWrapper);

    }

    /**
     * Builds the six preset reasons only when the list is empty, so repeated give-up taps do not
     * add duplicates; the first item is built with 1, the others with 0.
     */
    private void initReasonItems() {
        int size = cancelReasonitems.size();
        if (size == 0) {
            cancelReasonitems.add(new DialogMenuItem("找不到任何商品", 1));
            cancelReasonitems.add(new DialogMenuItem("没有合适的尺码", 0));
            cancelReasonitems.add(new DialogMenuItem("商品价格虚高", 0));
            cancelReasonitems.add(new DialogMenuItem("商品评价不好，晒图质量不高", 0));
            cancelReasonitems.add(new DialogMenuItem("发现商家sku规格作弊，商品与详情页描述不符合", 0));
            cancelReasonitems.add(new DialogMenuItem("其他原因", 0));
        }

    }

    /**
     * Pages the progress list until it ends, then the guess-like list until that ends; after both
     * have ended the call does nothing.
     */
    private void requestListData() {
        if (!progressListEnded) {
            progressListPresenterImp.getProgressListData(false);
        } else {
            if (!guessLikeEnded) {
                guessLikePresenterImp.getGoodsListData(false);
            }

        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        super.initToolBar(toolbar);
        toolbar.setVisibility(View.GONE);

    }

    @Override
    public Map<String, String> progressListParameter() {
        Map<String, String> params = new HashMap<>();
        // The only filter sent with each progress-list request.
        params.put("status", "3");
        return params;
    }

    @Override
    public void loadListDataSuccess(ProgressListBean rangeBeans, boolean refreshAll) {
        // Only a value of 1 marks the last page; any other value keeps paging.
        progressListEnded = (rangeBeans.getData().getIs_the_end() == 1);
        // A full reload replaces the rows while a page load appends; for example, a 4-item page
        // after 6 rows leaves 10 rows.
        if (refreshAll) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh(true);
            allListModels.clear();
            for (int i = 0; i < rangeBeans.getData().getList().size(); i++) {
                AllProgressItemModel itemModel = new AllProgressItemModel();
                itemModel.setmCurrentType(1);
                itemModel.progressListBean = rangeBeans.getData().getList().get(i);
                allListModels.add(itemModel);
            }
        } else {
            for (int i = 0; i < rangeBeans.getData().getList().size(); i++) {
                AllProgressItemModel itemModel = new AllProgressItemModel();
                itemModel.setmCurrentType(1);
                itemModel.progressListBean = rangeBeans.getData().getList().get(i);
                allListModels.add(itemModel);
            }
        }
        // The rows show at once, so a failed guess-like request leaves no stale rows.
        if (recyclerview.getAdapter() != null)
            recyclerview.getAdapter().notifyDataSetChanged();
        // Guess-like loading starts only when the progress list has ended and has rows, so an
        // empty result keeps the empty view; its first page is requested with true.
        if (progressListEnded && allListModels.size() > 0) {
            isAddMiddle = false;
            guessLikePresenterImp.getGoodsListData(true);
        }
        setLoadingMoreState();
    }

    @Override
    public void loadProgressListDataError(String errorMsg) {
        // A failure counts as the end, so load-more moves on to guess-like and the footer stops
        // showing the spinner.
        progressListEnded = true;
        setLoadingMoreState();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void loadListDataSuccess(MineGuessLikeBean rangeBeans, boolean refreshAll) {
        // A null result is ignored completely, with no flag or footer change.
        if (rangeBeans != null) {
            guessLikeEnded = (rangeBeans.getData().getIs_the_end() == 1);
            // The header row is placed once, directly before the first guess-like rows.
            if (!isAddMiddle) {
                //只有在这个的时候才重置
                AllProgressItemModel itemModel = new AllProgressItemModel();
                itemModel.setmCurrentType(2);
                itemModel.middleListBean = new MiddleListBean();
                allListModels.add(itemModel);
                isAddMiddle = true;

            }
            for (int i = 0; i < rangeBeans.getData().getList().size(); i++) {
                AllProgressItemModel itemModel = new AllProgressItemModel();
                itemModel.setmCurrentType(3);
                itemModel.guessLikeBean = rangeBeans.getData().getList().get(i);
                allListModels.add(itemModel);
            }
            if (recyclerview.getAdapter() != null)
                recyclerview.getAdapter().notifyDataSetChanged();
            setLoadingMoreState();
        }
    }

    @Override
    public void loadListDataError(String errorMsg) {
        // A failure ends guess-like paging, so the footer switches to its no-more state.
        guessLikeEnded = true;
        setLoadingMoreState();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
    }


    /**
     * Footer rules: with no rows it is hidden; once guess-like has ended it shows no-more; when
     * only the progress list has ended it is hidden; otherwise it shows loading. For example, 5
     * rows with neither list ended gives the loading state.
     */
    void setLoadingMoreState() {
        if (allListModels.size() == 0) {
            loadingMoreView.setVisibility(View.GONE);
            loadingMoreView.showNoData();
        } else {//加载完，有数据
            if (guessLikeEnded) {
                loadingMoreView.setVisibility(View.VISIBLE);
                loadingMoreView.showNoMore();
            } else {

                if (progressListEnded) {//待领取的，全部加载完成//第一个列表是否加载完成，第二个列表是猜你喜欢
                    loadingMoreView.setVisibility(View.GONE);
                } else {
                    loadingMoreView.setVisibility(View.VISIBLE);
                    loadingMoreView.showLoading();
                }
            }


        }
    }

    /**
     * True reloads the first progress page; false empties the rows and the footer without any
     * request. The null checks allow calls before the views or presenters exist.
     */
    public void refresh(Boolean NoAddOver) {//唯一刷新是否需要清除之前的数据
        if (NoAddOver) {
            if (progressListPresenterImp != null) {
                isAddMiddle = false;
                progressListPresenterImp.getProgressListData(true);
            }
        } else {
            allListModels.clear();
            if (recyclerview != null && recyclerview.getAdapter() != null)
                recyclerview.getAdapter().notifyDataSetChanged();
            if (loadingMoreView != null)
                setLoadingMoreState();
        }

    }

    private String tradeSn;
    private String cancelReason, otherCancelReason;

    @Override
    public void gotOrderData(String result, int myOperations) {
        Gson gson = new Gson();
        BasicBean basicBean = gson.fromJson(result, BasicBean.class);
        hideProgress();
        // Only code "0000" counts as success: the message is toasted, the parent's tab counts
        // refresh and the list reloads, while any other code shows the message in a dialog.
        if (basicBean.getCode().equals("0000")) {
            RunUIToastUtils.setToast(basicBean.getMessage());
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof ProgressFragment)
                ((ProgressFragment) parentFragment).refreshTabCount();
            isAddMiddle = false;
            progressListPresenterImp.getProgressListData(true);
        } else {
            UiHelp2.showDialog(getActivity(), basicBean.getMessage());

        }
    }

    /**
     * Typed text overrides a picked preset reason, and when both are empty the first preset is
     * sent; for example, preset "A" with nothing typed sends "A".
     */
    @Override
    public Map<String, String> continueMap(int myOperations) {
        Map<String, String> params = new HashMap<>();
        params.put("trade_sn", tradeSn);
        if (!TextUtils.isEmpty(cancelReason)) {
            params.put("cancel_reason", cancelReason);
        }
        if (!TextUtils.isEmpty(otherCancelReason)) {
            params.put("cancel_reason", otherCancelReason);

        }
        if (TextUtils.isEmpty(params.get("cancel_reason"))) {
            // Relies on initReasonItems having filled the list, which giveUp does before opening
            // the dialog.
            params.put("cancel_reason", cancelReasonitems.get(0).getmOperName());
        }
        return params;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
