/*
 * Shows a two-column grid of "wait apply" progress entries, requested with status "0", and then,
 * once that list has ended and is non-empty, a middle row followed by paged guess-like items from
 * a second presenter. allListModels is the one list behind the adapter, and each entry is tagged 1
 * for a progress row, 2 for the middle row or 3 for a guess-like row. Pull-to-refresh,
 * refresh(true) and a successful give-up each clear isAddMiddle and reload page one. The load-more
 * footer pages the progress list until it ends, then the guess-like list. Giving up an entry opens
 * a reason dialog and sends trade_sn and a cancel_reason through the continue presenter.
 */
package com.solnerio.shike.ui.progress.itemfragments;

import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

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

/**
 * 试客申请
 */
public class WaitApplyFragment extends BaseFragment200401 implements ProgressListContracts.ProgressListView,
        GuessLikeListContracts.GuessLikeView, ProgressListContinueContracts.ProgressListContinueView {
    /**
     * Holds the progress rows first, then at most one middle row and the guess-like rows; page one
     * of the progress list clears it.
     */
    private List<AllProgressItemModel> allListModels = new ArrayList<>();
    private ProgressListContracts.ProgressListPresenterImp progressListPresenterImp;
    private GuessLikeListContracts.GuessLikePresenterImp guessLikePresenterImp;
    private MyLoadingMoreView loadingMoreView;
    private ProgressListAdapter adapter;


    /**
     * Set from is_the_end == 1 on each page, or to true on error. Together with guessLikeEnded it
     * picks which presenter requestListData calls and what the footer shows.
     */
    private boolean progressListEnded;
    private boolean guessLikeEnded;
    /**
     * Stops the middle row being added again for later guess-like pages. It must be reset to false
     * before each page-one reload, because that reload clears the old middle row.
     */
    boolean isAddMiddle;
    @BindView(R.id.refresh)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ProgressListContinuePresenter continuePresenter;
    /**
     * Filled by the give-up dialog and read by continueMap when the cancel request is built.
     */
    private String tradeSn, cancelReason, otherCancelReason;

    /**
     * Filled once, on first use, by initReasonItems.
     */
    private ArrayList<DialogMenuItem> cancelReasonitems = new ArrayList<>();//放弃显示的item


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_apply;
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> iBasePresenters) {
        // Each presenter gets this fragment as its view and calls back into the matching interface
        // methods below.
        progressListPresenterImp = new ProgressListContracts.ProgressListPresenterImp(this);
        guessLikePresenterImp = new GuessLikeListContracts.GuessLikePresenterImp(this);
        continuePresenter = new ProgressListContinuePresenter(this);
        iBasePresenters.add(progressListPresenterImp);
        iBasePresenters.add(guessLikePresenterImp);
        iBasePresenters.add(continuePresenter);
    }


    @Override
    protected void initData() {
        // When the user is not logged in, nothing is requested and the list stays empty.
        if (isLogin()) {
            progressListPresenterImp.getProgressListData(true);
        }
    }

    @Override
    protected void initViews() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);
        // When logged in, this asks the parent ProgressFragment to recount its tabs and reloads
        // page one. Otherwise it ends the spinner at once, since no request will finish it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isLogin()) {
                    Fragment fragment = WaitApplyFragment.this.getParentFragment();
                    if (fragment instanceof ProgressFragment) {
                        ((ProgressFragment) fragment).refreshTabCount();
                    }
                    // allListModels will be cleared, so a new middle row is needed for the
                    // guess-like section.
                    isAddMiddle = false;
                    progressListPresenterImp.getProgressListData(true);
                } else {
                    WaitApplyFragment.this.refreshLayout.finishRefresh();
                }
            }
        });

        ViewGroup.LayoutParams layoutParamsMM = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams layoutParamsMW = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview.addItemDecoration(new FreeTrialItemDecoration(getContext(), 5));
        // onClick ignores its argument; only giveUp does any work.
        adapter = new ProgressListAdapter(allListModels, getContext(), new ProgressListAdapter.AfterServiceClickListener() {
            @Override
            public void onClick(String type) {
            }

            @Override
            public void giveUp(final String sn) {
                initReasonItems();
                tradeSn = sn;
                // Clears the reasons left by an earlier dialog so they don't reach continueMap for
                // this sn.
                cancelReason = otherCancelReason = null;
                final SKEvalDialogUtil skEvalDialogUtil = new SKEvalDialogUtil(getActivity(), DialogType.CANCEL);
                skEvalDialogUtil.setCancelDataList(cancelReasonitems, null);
                skEvalDialogUtil.setcancelListener(new SKCancelDialog.SKCancelListener() {
                    @Override
                    public void voiceOpinion(String content) {
                        // Stores the reason text the dialog reports as chosen.
                        cancelReason = content;
                    }

                    @Override
                    public void confirm(String content) {
                        skEvalDialogUtil.hide();
                        // The text passed to confirm goes in otherCancelReason, which continueMap
                        // prefers over cancelReason.
                        otherCancelReason = content;
                        showProgress();
                        // This progress is hidden again in gotOrderData.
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
        // Scrolling to the footer asks for the next page of whichever list has not ended.
        adapter.setListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestListData();
            }
        });
        // The adapter is wrapped by LoadMoreWrapper, which is wrapped by MyEmptyWrapper. The outer
        // wrapper is what the RecyclerView holds, so refreshes go through
        // recyclerview.getAdapter().
        LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(layoutParamsMW);
        // Starts hidden; only setLoadingMoreState shows it.
        loadingMoreView.setVisibility(View.GONE);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        MyEmptyWrapper myEmptyWrapper = new MyEmptyWrapper(loadMoreWrapper);
        MyListEmptyView myListEmptyView = new MyListEmptyView(getContext());
        myListEmptyView.setLayoutParams(layoutParamsMM);
        myListEmptyView.setBtVisible(View.INVISIBLE);
        myListEmptyView.setMessageText("暂时没有任何数据");
        myListEmptyView.setTips("免费的商品，难道不香吗");
        myListEmptyView.setImgResource(R.drawable.icon_empty_progress);
        myListEmptyView.setBackGroundViewColor();
        myEmptyWrapper.setEmptyView(myListEmptyView);
        recyclerview.setAdapter(myEmptyWrapper);
    }

    private void initReasonItems() {
        // The size check keeps repeated give-ups from adding the six items again. continueMap
        // falls back to item 0, the only one built with 1 as its second argument, when no reason
        // was given.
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
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }

    /**
     * When both lists have ended, nothing is requested.
     */
    private void requestListData() {
        if (!progressListEnded) {
            progressListPresenterImp.getProgressListData(false);
        } else if (!guessLikeEnded) {
            guessLikePresenterImp.getGoodsListData(false);
        }
    }


    @Override
    public Map<String, String> progressListParameter() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The only parameter sent with each progress-list request.
        stringStringHashMap.put("status", "0");
        return stringStringHashMap;
    }

    @Override
    public void loadListDataSuccess(ProgressListBean progressListBean, boolean isRefresh) {
        // Only the value 1 ends paging; any other value lets load-more ask for another progress
        // page.
        progressListEnded = progressListBean.getData().getIs_the_end() == 1;
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
            }
            // Page one replaces the rows and later pages append. The two loops are the same; only
            // the clear differs.
            allListModels.clear();
            for (int i = 0; i < progressListBean.getData().getList().size(); i++) {
                AllProgressItemModel allProgressItemModel = new AllProgressItemModel();
                allProgressItemModel.setmCurrentType(1);
                allProgressItemModel.progressListBean = progressListBean.getData().getList().get(i);
                allListModels.add(allProgressItemModel);
            }
        } else {
            for (int i = 0; i < progressListBean.getData().getList().size(); i++) {
                AllProgressItemModel allProgressItemModel = new AllProgressItemModel();
                allProgressItemModel.setmCurrentType(1);
                allProgressItemModel.progressListBean = progressListBean.getData().getList().get(i);
                allListModels.add(allProgressItemModel);
            }
        }
        // The rows show at once, so a failed guess-like request leaves no stale rows.
        if (recyclerview.getAdapter() != null) {
            recyclerview.getAdapter().notifyDataSetChanged();
        }
        // Guess-like loading starts only after the last progress page, and only if there are rows.
        // For example, an empty first page leaves the list empty, so the empty view shows and no
        // guess-like request is made. isAddMiddle is reset so that a middle row is added once.
        if (progressListEnded && allListModels.size() > 0) {
            isAddMiddle = false;
            guessLikePresenterImp.getGoodsListData(true);
        }
        setLoadingMoreState();
    }


    @Override
    public void loadProgressListDataError(String s) {
        // An error counts as the end, so the next load-more goes to the guess-like list instead of
        // retrying this one.
        progressListEnded = true;
        setLoadingMoreState();
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }
        }
    }

    @Override
    public void loadListDataSuccess(MineGuessLikeBean mineGuessLikeBean, boolean isRefresh) {
        // A null bean is ignored: no rows are added and the footer is not updated.
        if (mineGuessLikeBean != null) {
            // Like progressListEnded, only 1 means the last page.
            guessLikeEnded = mineGuessLikeBean.getData().getIs_the_end() == 1;
            // Only the first guess-like page after a reset adds the middle row, which sits between
            // the progress rows and the guess-like rows.
            if (!isAddMiddle) {
                AllProgressItemModel middleItem = new AllProgressItemModel();
                middleItem.setmCurrentType(2);
                middleItem.middleListBean = new MiddleListBean();
                allListModels.add(middleItem);
                isAddMiddle = true;
            }
            for (int i = 0; i < mineGuessLikeBean.getData().getList().size(); i++) {
                AllProgressItemModel allProgressItemModel = new AllProgressItemModel();
                allProgressItemModel.setmCurrentType(3);
                allProgressItemModel.guessLikeBean = mineGuessLikeBean.getData().getList().get(i);
                allListModels.add(allProgressItemModel);
            }
            if (recyclerview.getAdapter() != null) {
                recyclerview.getAdapter().notifyDataSetChanged();
            }
            setLoadingMoreState();
        }
    }

    @Override
    public void loadListDataError(String s) {
        // Marks the guess-like list as ended, so the footer shows "no more" when there are rows
        // and requestListData stops asking.
        guessLikeEnded = true;
        setLoadingMoreState();
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * The order of the checks matters. An empty list hides the footer. guessLikeEnded wins over
     * progressListEnded so "no more" shows once both lists are done. If only progress has ended, the
     * footer stays hidden while the first guess-like page loads.
     */
    void setLoadingMoreState() {
        // With no rows the footer is hidden, so the empty view is what the user sees.
        if (allListModels.size() == 0) {
            loadingMoreView.setVisibility(View.GONE);
            loadingMoreView.showNoData();
        } else if (guessLikeEnded) {
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showNoMore();
        } else if (progressListEnded) {
            loadingMoreView.setVisibility(View.GONE);
        } else {
            loadingMoreView.setVisibility(View.VISIBLE);
            loadingMoreView.showLoading();
        }
    }

    /**
     * Either branch may run before the views or presenters exist, hence the null checks. Passing
     * true reloads page one from the server. Passing false only empties the list and updates the
     * footer.
     */
    public void refresh(Boolean isRefresh) {
        if (isRefresh) {
            if (null != progressListPresenterImp) {
                isAddMiddle = false;
                progressListPresenterImp.getProgressListData(true);
            }
        } else {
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
    public void gotOrderData(String data, int type) {
        hideProgress();
        Gson gson = new Gson();
        BasicBean basicBean = gson.fromJson(data, BasicBean.class);
        // Only the code "0000" counts as success: it toasts the message, recounts the parent's
        // tabs and reloads page one so the given-up entry drops out. Any other code shows the
        // message in a dialog.
        if (basicBean.getCode().equals("0000")) {
            RunUIToastUtils.setToast(basicBean.getMessage());
            Fragment fragment = WaitApplyFragment.this.getParentFragment();
            if (fragment instanceof ProgressFragment) {
                ((ProgressFragment) fragment).refreshTabCount();
            }
            isAddMiddle = false;
            progressListPresenterImp.getProgressListData(true);
        } else {
            UiHelp2.showDialog(getActivity(), basicBean.getMessage());
        }
    }

    @Override
    public Map<String, String> continueMap(int type) {
        Map<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("trade_sn", tradeSn);
        if (!TextUtils.isEmpty(cancelReason)) {
            stringStringHashMap.put("cancel_reason", cancelReason);
        }
        if (!TextUtils.isEmpty(otherCancelReason)) {
            stringStringHashMap.put("cancel_reason", otherCancelReason);
        }
        if (TextUtils.isEmpty(stringStringHashMap.get("cancel_reason"))) {
            stringStringHashMap.put("cancel_reason", cancelReasonitems.get(0).getmOperName());
        }
        return stringStringHashMap;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
