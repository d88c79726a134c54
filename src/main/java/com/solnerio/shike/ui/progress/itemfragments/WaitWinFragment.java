/*
 * Shows a two-column, paged list of progress entries requested with a status parameter. Once that
 * list ends, it appends one header row and then guess-like goods rows. Three presenters feed it:
 * one loads progress pages, one loads guess-like pages (only after progress paging has ended), and
 * one sends a give-up request built from the cancel dialog's choices. Every row lives in the
 * shared allListModels, tagged type 1, 2 or 3, and each success callback appends rows, notifies
 * the adapter and then recomputes the footer through setLoadingMoreState. Pull-to-refresh,
 * refresh(true) and a give-up whose response code is "0000" all reset isAddMiddle and reload page
 * one, which clears the list.
 */
package com.solnerio.shike.ui.progress.itemfragments;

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
 * Acts as the view for all three presenters, so each presenter's callbacks land on this one
 * instance and its shared row list.
 */
public class WaitWinFragment extends BaseFragment200401 implements ProgressListContracts.ProgressListView,
        GuessLikeListContracts.GuessLikeView,
        ProgressListContinueContracts.ProgressListContinueView {

    @BindView(R.id.refresh)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ProgressListAdapter adapter;
    private List<AllProgressItemModel> allListModels = new ArrayList<>();

    /**
     * Set from is_the_end on each progress page, or forced true on a progress error; while false,
     * load-more asks for the next progress page.
     */
    private boolean progressListEnded;
    /**
     * Paging end of the guess-like list, read only after progressListEnded is true.
     */
    private boolean guessLikeEnded;

    /**
     * Footer view inside the LoadMoreWrapper, whose visibility and text are set only by
     * setLoadingMoreState.
     */
    private MyLoadingMoreView loadingMoreView;

    private ProgressListContracts.ProgressListPresenterImp progressListPresenterImp;
    private GuessLikeListContracts.GuessLikePresenterImp guessLikePresenterImp;
    private ProgressListContinuePresenter continuePresenter;
    /**
     * Give-up state written by the giveUp handler and its dialog callbacks, and read back by
     * continueMap when the request is built.
     */
    private String tradeSn;
    private String cancelReason;
    private String otherCancelReason;

    /**
     * Filled lazily by initReasonItems, and its first entry is the fallback reason in continueMap.
     */
    private ArrayList<DialogMenuItem> cancelReasonitems = new ArrayList<>();
    /**
     * Ensures a single header row per load cycle; it must be reset before any page-one reload,
     * because that reload clears the list and the header has to be added again.
     */
    boolean isAddMiddle;

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> mPresenter) {
        // Each presenter gets this fragment as its view, and adding them to mPresenter hands them
        // to the base class.
        progressListPresenterImp = new ProgressListContracts.ProgressListPresenterImp(this);
        guessLikePresenterImp = new GuessLikeListContracts.GuessLikePresenterImp(this);
        continuePresenter = new ProgressListContinuePresenter(this);
        mPresenter.add(progressListPresenterImp);
        mPresenter.add(guessLikePresenterImp);
        mPresenter.add(continuePresenter);
    }

    @Override
    protected void initData() {
        // A logged-out user gets no request, so the empty view stays until refresh(true) is
        // called.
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
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isLogin()) {
                    // The parent's tab counts are refreshed alongside the list so both reflect the
                    // same server state.
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof ProgressFragment)

                        ((ProgressFragment) parentFragment).refreshTabCount();
                    isAddMiddle = false;
                    progressListPresenterImp.getProgressListData(true);

                } else WaitWinFragment.this.refreshLayout.finishRefresh();
            }
        });
        // Full-size params for the empty view. loadMoreParams below wraps content for the load-more
        // footer.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams loadMoreParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Two columns, so type 1 and type 3 rows share a grid.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview.addItemDecoration(new FreeTrialItemDecoration(getContext(), 5f));
        adapter = new ProgressListAdapter(allListModels, getContext(), new ProgressListAdapter.AfterServiceClickListener() {
            @Override
            public void onClick(String sn) {

            }

            @Override
            public void giveUp(String userTradeSn) {
                initReasonItems();
                // Both reasons are cleared first so a choice from an earlier dialog cannot leak
                // into this trade's request.
                tradeSn = userTradeSn;
                cancelReason = otherCancelReason = null;
                SKEvalDialogUtil skEvalDialogUtil = new SKEvalDialogUtil(getActivity(), DialogType.CANCEL);
                skEvalDialogUtil.setCancelDataList(cancelReasonitems, null);

                skEvalDialogUtil.setcancelListener(new SKCancelDialog.SKCancelListener() {
                    @Override
                    public void voiceOpinion(String cancelReason) {
                        // Keeps the latest selected reason; continueMap ranks it below any text
                        // passed to confirm.
                        WaitWinFragment.this.cancelReason = cancelReason;
                    }

                    @Override
                    public void confirm(String otherCancelReason) {
                        skEvalDialogUtil.hide();
                        WaitWinFragment.this.otherCancelReason = otherCancelReason;

                        // The progress indicator is hidden again in gotOrderData.
                        showProgress();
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

        // Load-more requests go through requestListData, which picks the progress or guess-like
        // presenter.
        adapter.setListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestListData();
            }
        });

        // The adapters nest as ProgressListAdapter inside LoadMoreWrapper inside MyEmptyWrapper,
        // and only the outermost is set on the RecyclerView.
        LoadMoreWrapper wrapper = new LoadMoreWrapper(adapter);

        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(loadMoreParams);
        // Hidden until the first load callback runs setLoadingMoreState.
        loadingMoreView.setVisibility(View.GONE);
        wrapper.setLoadMoreView(loadingMoreView);


        MyEmptyWrapper emptyWrapper = new MyEmptyWrapper(wrapper);

        MyListEmptyView view = new MyListEmptyView(getContext());
        view.setLayoutParams(params);
        view.setBtVisible(View.INVISIBLE);
        view.setMessageText("暂时没有任何数据");
        view.setTips("免费的商品，难道不香吗");

        view.setImgResource(R.drawable.icon_empty_progress);
        view.setBackGroundViewColor();
        emptyWrapper.setEmptyView(view);

        recyclerview.setAdapter(emptyWrapper);
    }


    private void initReasonItems() {


        // The size check fills the list only once, so reopening the dialog does not duplicate
        // entries; the first item is built with 1 and the rest with 0.
        if (cancelReasonitems.size() == 0) {
            cancelReasonitems.add(new DialogMenuItem("找不到任何商品", 1));
            cancelReasonitems.add(new DialogMenuItem("没有合适的尺码", 0));
            cancelReasonitems.add(new DialogMenuItem("商品价格虚高", 0));
            cancelReasonitems.add(new DialogMenuItem("商品评价不好，晒图质量不高", 0));
            cancelReasonitems.add(new DialogMenuItem("发现商家sku规格作弊，商品与详情页描述不符合", 0));
            cancelReasonitems.add(new DialogMenuItem("其他原因", 0));
        }
    }


    /**
     * Example: with progressListEnded false, page-load goes to the progress presenter; with
     * progressListEnded true and guessLikeEnded false, it goes to guess-like; with both true,
     * nothing is requested.
     */
    private void requestListData() {
        if (!progressListEnded) {
            progressListPresenterImp.getProgressListData(false);
        } else {
            if (!guessLikeEnded) guessLikePresenterImp.getGoodsListData(false);
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        super.initToolBar(toolbar);
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_win;
    }

    @Override
    public Map<String, String> progressListParameter() {
        HashMap<String, String> integerStringHashMap = new HashMap<>();
        integerStringHashMap.put("status", "1");

        return integerStringHashMap;
    }

    @Override
    public void loadListDataSuccess(ProgressListBean bean, boolean isRefresh) {
        // The end flag is stored before rows are added, so the check below and setLoadingMoreState
        // both see this page's value.
        progressListEnded = bean.getData().getIs_the_end() == 1;

        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh(true);
            // A refresh replaces the whole list, including any header and guess-like rows, while a
            // later page only appends.
            allListModels.clear();

            for (int i = 0; i < bean.getData().getList().size(); i++) {
                AllProgressItemModel model = new AllProgressItemModel();
                model.setmCurrentType(1);
                model.progressListBean = bean.getData().getList().get(i);
                allListModels.add(model);

            }
        } else {
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                AllProgressItemModel model = new AllProgressItemModel();
                model.setmCurrentType(1);
                model.progressListBean = bean.getData().getList().get(i);
                allListModels.add(model);
            }
        }
        // The rows show at once, so a failed guess-like request leaves no stale rows.
        if (recyclerview.getAdapter() != null)
            recyclerview.getAdapter().notifyDataSetChanged();
        // When the progress list has ended and is not empty, the guess-like first page is fetched.
        // An empty progress list never gets guess-like rows, so the empty view shows.
        if (progressListEnded && allListModels.size() > 0) {
            // Example: a progress list of 3 rows with is_the_end 1 triggers the guess-like first
            // page, which then adds the header row plus its goods after those 3 rows.
            isAddMiddle = false;
            guessLikePresenterImp.getGoodsListData(true);
        }

        setLoadingMoreState();
    }

    @Override
    public void loadProgressListDataError(String err) {
        // Treating the progress list as ended moves later load-more requests on to guess-like
        // paging.
        progressListEnded = true;
        setLoadingMoreState();

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void loadListDataSuccess(MineGuessLikeBean bean, boolean isRefresh) {
        if (bean != null) {
            // A null bean changes nothing, including the footer.
            guessLikeEnded = bean.getData().getIs_the_end() == 1;

            // The header row is added only before the first guess-like page after a reset, so
            // later pages append goods only.
            if (!isAddMiddle) {
                AllProgressItemModel model = new AllProgressItemModel();
                model.setmCurrentType(2);
                model.middleListBean = new MiddleListBean();
                allListModels.add(model);
                isAddMiddle = true;
            }
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                AllProgressItemModel model = new AllProgressItemModel();
                model.setmCurrentType(3);
                model.guessLikeBean = bean.getData().getList().get(i);
                allListModels.add(model);
            }
            if (recyclerview.getAdapter() != null)
                recyclerview.getAdapter().notifyDataSetChanged();

            setLoadingMoreState();
        }

    }

    @Override
    public void loadListDataError(String err) {
        // Marks guess-like paging as ended, so requestListData stops asking and the footer can
        // show its end state.
        guessLikeEnded = true;
        setLoadingMoreState();

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * The checks run in order, so the first match wins. Example: with 5 rows, progressListEnded
     * true and guessLikeEnded false, the footer is hidden; once guessLikeEnded turns true, it
     * shows the no-more state; with 0 rows, it is hidden whatever the flags.
     */
    void setLoadingMoreState() {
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
     * Can be called from outside before the views or presenters exist, which is why each reference
     * is null-checked.
     */
    public void refresh(Boolean isLogin) {

        if (isLogin) {
            if (progressListPresenterImp != null) {
                isAddMiddle = false;
                progressListPresenterImp.getProgressListData(true);

            }
        } else {
            // On logout the rows are dropped locally without a request, leaving the empty view.
            allListModels.clear();
            if (recyclerview != null && recyclerview.getAdapter() != null)
                recyclerview.getAdapter().notifyDataSetChanged();

            if (loadingMoreView != null) setLoadingMoreState();
        }

    }


    @Override
    public void gotOrderData(String resultData, int type) {
        // The response string is parsed into BasicBean before its code is compared.
        BasicBean basicBean = new Gson().fromJson(resultData, BasicBean.class);
        hideProgress();

        // A "0000" code shows the message as a toast and reloads both the tab counts and page one;
        // any other code shows the message in a dialog and leaves the list as is.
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

    @Override
    public Map<String, String> continueMap(int type) {
        // Precedence for cancel_reason is otherCancelReason over cancelReason over the first menu
        // item. Example: "A" with "B" sends "B"; "A" with null sends "A"; both empty sends the
        // first item's mOperName.
        Map<String, String> map = new HashMap<>();
        map.put("trade_sn", tradeSn);

        if (!TextUtils.isEmpty(cancelReason))
            map.put("cancel_reason", cancelReason);

        if (!TextUtils.isEmpty(otherCancelReason))
            map.put("cancel_reason", otherCancelReason);

        if (TextUtils.isEmpty(map.get("cancel_reason")))
            map.put("cancel_reason", cancelReasonitems.get(0).getmOperName());
        return map;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
