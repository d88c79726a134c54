/*
 * Builds the pending-evaluation page of the progress screen. It shows seven header rows with an
 * icon, title, subtitle and task count. The first two headers expand or collapse their own lists,
 * and the other five open separate task activities after a login check. The presenter's
 * getProgressListData result arrives in loadListDataSuccess, which fills dataList and
 * chaseDataList and notifies both adapters. The counts come from DatasManager's cached
 * progress-count bean, not from the list response. Tapping after-service on a row stores that
 * row's order number in orderSn and requests its status; onServiceSuccess then picks the detail or
 * apply screen.
 */
package com.solnerio.shike.ui.progress.itemfragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.contracts.service.AfterServiceContracts;
import com.solnerio.shike.model.progress.EvaluateListBean;
import com.solnerio.shike.model.progress.ProgressCountBean;
import com.solnerio.shike.model.trade.AfterStatusBean;
import com.solnerio.shike.presenter.AfterServicePresenter;
import com.solnerio.shike.presenter.progress.ProgressEvaluateContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.AfterServiceDetailActivity;
import com.solnerio.shike.ui.activity.ApplyAfterServiceActivity;
import com.solnerio.shike.ui.progress.ProgressFragment;
import com.solnerio.shike.ui.progress.adapter.ProgressChaseEvalAdapter;
import com.solnerio.shike.ui.progress.adapter.ProgressEvalAdapter;
import com.solnerio.shike.ui.progress.askEveryOne.AskTaskProgressActivity;
import com.solnerio.shike.ui.progress.dabiao.DbTaskProgressActivity;
import com.solnerio.shike.ui.progress.likes.LikesTaskProgressActivity;
import com.solnerio.shike.ui.progress.networkFlow.NetworkFlowTaskProgressActivity;
import com.solnerio.shike.ui.progress.ytx.YtxTaskProgressActivity;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.MySmartRefreshLayout;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SubRecclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 进度查询——待评价
 */
public class WaitEvaluateFragment extends BaseFragment200401 implements ProgressEvaluateContracts.ProgressEvaluateView,
        AfterServiceContracts.AfterServiceView {
    /**
     * Adapters for the trial-evaluation and chase-evaluation lists; they are created in initViews,
     * so they are null before it runs, which refresh checks.
     */
    private ProgressEvalAdapter progressEvalAdapter;
    private ProgressChaseEvalAdapter progressChaseEvalAdapter;

    /**
     * Arrow icons of the two collapsible headers; onViewClicked swaps them when their lists are
     * shown or hidden.
     */
    private ImageView evalArrow;
    private ImageView evalChaseArrow;

    private ProgressEvaluateContracts.ProgressEvaluatePresenter progressEvaluatePresenter;
    private AfterServicePresenter afterServicePresenter;
    /**
     * headerIds, headerImages, headerTitles, headerSubTitles and the headerViews array in
     * initViews are parallel by index and must keep the same length and order, because the loop in
     * initViews reads all of them by headerIds.length; for example, index 2 pairs header_ask_eval
     * with its icon, title and subtitle.
     */
    private static final int[] headerIds = new int[]{R.id.header_eval, R.id.header_chase_eval, R.id.header_ask_eval, R.id.header_zan_eval,
            R.id.header_flow_eval, R.id.header_ytx_eval, R.id.header_db_eval};


    private static final int[] headerImages = new int[]{R.mipmap.progress_my_eval_trail, R.mipmap.progress_my_eval_supple,
            R.mipmap.progress_my_eval_ask, R.mipmap.progress_my_eval_like, R.mipmap.progress_my_eval_traffic,
            R.mipmap.progress_my_eval_ytx, R.mipmap.progress_my_eval_db};
    private static final String[] headerTitles = new String[]{"试用商品评价", "追评商品评价", "问大家", "宝贝推荐", "流量任务", "洋淘秀任务", "打标任务"};
    private static final String[] headerSubTitles = new String[]{"收到商品后，请先在琉璃提交商品评价", "追评评价完成后，可获得金豆奖励", "问大家任务完成后，可以获得金豆奖励",
            "点赞任务完成后，可以获得金豆奖励", "收到商品后，请先在琉璃提交商品评价", "洋淘秀任务完成后，可以获得金豆奖励", "打标任务完成后，可以获得金豆奖励"};
    /**
     * Backing data for the two adapters: replaced on a refresh load, appended on a non-refresh
     * load, and emptied by refresh(false).
     */
    private List<EvaluateListBean.DataBean.DataListBean> dataList = new ArrayList<>();
    private List<EvaluateListBean.DataBean.DataListChaseBean> chaseDataList = new ArrayList<>();
    /**
     * Order number of the last row whose after-service action was tapped; loadServiceInfo sends it
     * and onServiceSuccess passes it to the apply screen. It stays null until a row is tapped.
     */
    private String orderSn;
    /**
     * One count label per header, in headerIds order; slots stay null until initViews fills them,
     * which initTaskCount checks before writing.
     */
    private TextView[] tvSectionTaskNums = new TextView[headerIds.length];

    /**
     * Package-private so WaitEvaluateFragment_ViewBinding can assign them; they become null again
     * after unbind.
     */
    SubRecclerView evalRecyclerview;
    LinearLayout header_eval;
    LinearLayout header_chase_eval;
    SubRecclerView evalChaseRecyclerview;
    MySmartRefreshLayout refreshLayout;
    LinearLayout header_ask_eval;
    LinearLayout header_zan_eval;
    LinearLayout header_flow_eval;
    LinearLayout header_ytx_eval;
    LinearLayout header_db_eval;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_evaluate;
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        // Both presenters take this fragment as their view and are added to the list the base
        // class receives, so their lifecycle follows the fragment's.
        progressEvaluatePresenter = new ProgressEvaluateContracts.ProgressEvaluatePresenterImp(this);
        afterServicePresenter = new AfterServicePresenter(this);
        presenters.add(progressEvaluatePresenter);
        presenters.add(afterServicePresenter);
    }

    @Override
    protected void initData() {
        // When logged out, neither the list nor the counts load, and the page keeps whatever it
        // held before.
        if (!isLogin()) {
            return;
        }
        // true marks a refresh, so the result replaces both lists instead of appending to them.
        progressEvaluatePresenter.getProgressListData(true);

        initTaskCount();
    }

    @Override
    protected void initViews() {
        // Pull-to-refresh only: over-scroll drag and load-more are off, so the list data always
        // comes through the refresh path.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        //禁止越界拖动
        refreshLayout.setEnableOverScrollDrag(false);
        //禁止自动加载
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is stopped here because no load will run to call finishRefresh.
                if (!isLogin()) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // When hosted inside ProgressFragment, its tab counts are refreshed together with
                // this page.
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof ProgressFragment) {
                    ((ProgressFragment) parentFragment).refreshTabCount();
                }
                progressEvaluatePresenter.getProgressListData(true);
                initTaskCount();
            }

        });

        // Both headers contain a view with id im_down_comm, so the lookup is scoped to each header
        // to get the right arrow.
        evalArrow = (ImageView) header_eval.findViewById(R.id.im_down_comm);
        evalChaseArrow = (ImageView) header_chase_eval.findViewById(R.id.im_down_comm);

        // 设置Header的view
        LinearLayout[] headerViews = new LinearLayout[]{header_eval, header_chase_eval, header_ask_eval,
                header_zan_eval, header_flow_eval, header_ytx_eval, header_db_eval};
        // Fills each header from the parallel arrays and keeps its count label for initTaskCount.
        for (int i = 0; i < headerIds.length; i++) {
            LinearLayout linearLayout = headerViews[i];
            TextView tv_task_num = linearLayout.findViewById(R.id.tv_section_task_num);
            tvSectionTaskNums[i] = tv_task_num;
            ImageView img_section_header_icon = linearLayout.findViewById(R.id.img_section_header_icon);
            TextView tv_section_header_title = linearLayout.findViewById(R.id.tv_section_header_title);
            TextView tv_section_subtitle = linearLayout.findViewById(R.id.tv_section_subtitle);
            img_section_header_icon.setImageResource(headerImages[i]);
            tv_section_header_title.setText(headerTitles[i]);
            tv_section_subtitle.setText(headerSubTitles[i]);
        }
        // A row's after-service tap records the order, shows progress, and requests status;
        // hideProgress happens in onServiceSuccess.
        progressEvalAdapter = new ProgressEvalAdapter(getContext(), R.layout.item_progress_task, dataList, new ProgressEvalAdapter.AfterServiceClickListener() {
            @Override
            public void onClick(String orderSn) {
                WaitEvaluateFragment.this.orderSn = orderSn;
                showProgress();
                afterServicePresenter.getServiceStatus();
            }
        });
        evalRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        evalRecyclerview.setAdapter(progressEvalAdapter);
        evalRecyclerview.setNestedScrollingEnabled(false);

        // Same flow as the trial list, so both lists lead to the same status handling.
        progressChaseEvalAdapter = new ProgressChaseEvalAdapter(getContext(), R.layout.item_progress_task, chaseDataList, new ProgressChaseEvalAdapter.AfterServiceClickListener() {
            @Override
            public void onClick(String orderSn) {
                WaitEvaluateFragment.this.orderSn = orderSn;
                showProgress();
                afterServicePresenter.getServiceStatus();
            }
        });
        evalChaseRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        evalChaseRecyclerview.setAdapter(progressChaseEvalAdapter);
        evalChaseRecyclerview.setNestedScrollingEnabled(false);

    }

    /**
     * Writes counts from the cached progress-count bean into the labels. If the wait_evaluate
     * section is missing, every label that exists is set to "0". Otherwise labels are written only
     * when slot 0 is non-null, meaning initViews has run. Indexes 0 to 6 map to the evaluate,
     * chase, ask, recommend, popularity, yang and marking counts in header order; for example, a
     * chase_cnt of 4 shows "4" on the second header.
     */
    private void initTaskCount() {
        if (tvSectionTaskNums.length > 0) {
            ProgressCountBean.DataBean.WaitEvaluateBean waitEvaluate =
                    DatasManager.getProgressDataNew_().getProgressCountBean().getWait_evaluate();
            if (waitEvaluate == null) {
                for (int i = 0; i < tvSectionTaskNums.length; i++) {
                    TextView textView = tvSectionTaskNums[i];
                    if (textView != null) {
                        textView.setText("0");
                    }
                }
            } else if (tvSectionTaskNums[0] != null) {
                tvSectionTaskNums[0].setText(String.valueOf(waitEvaluate.getEvaluate_cnt()));
                tvSectionTaskNums[1].setText(String.valueOf(waitEvaluate.getChase_cnt()));
                tvSectionTaskNums[2].setText(String.valueOf(waitEvaluate.getAsk_cnt()));
                tvSectionTaskNums[3].setText(String.valueOf(waitEvaluate.getRecommend_cnt()));
                tvSectionTaskNums[4].setText(String.valueOf(waitEvaluate.getPopularity_cnt()));
                tvSectionTaskNums[5].setText(String.valueOf(waitEvaluate.getYang_cnt()));
                tvSectionTaskNums[6].setText(String.valueOf(waitEvaluate.getMarking_cnt()));
            }
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar shiKeToolBar) {
        super.initToolBar(shiKeToolBar);
        // The page lives inside a parent screen, so its own toolbar is hidden.
        shiKeToolBar.setVisibility(View.GONE);
    }

    /**
     * Called by the view binding for all seven headers. The first two toggle their list: a visible
     * list is hidden and the arrow becomes arrow_up; a hidden list is shown and the arrow becomes
     * arrow_down. The other five open their task activity only when checkLoginNoFinish passes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_eval:
                if (evalRecyclerview.getVisibility() == View.VISIBLE) {
                    evalRecyclerview.setVisibility(View.GONE);
                    evalArrow.setImageResource(R.drawable.arrow_up);
                } else {
                    evalRecyclerview.setVisibility(View.VISIBLE);
                    evalArrow.setImageResource(R.drawable.arrow_down);
                }
                // Replays the list's layout animation on its next layout pass, so the toggle is
                // animated.
                evalRecyclerview.scheduleLayoutAnimation();
                break;
            case R.id.header_chase_eval:
                if (evalChaseRecyclerview.getVisibility() == View.VISIBLE) {
                    evalChaseRecyclerview.setVisibility(View.GONE);
                    evalChaseArrow.setImageResource(R.drawable.arrow_up);
                } else {
                    evalChaseRecyclerview.setVisibility(View.VISIBLE);
                    evalChaseArrow.setImageResource(R.drawable.arrow_down);
                }
                evalChaseRecyclerview.scheduleLayoutAnimation();
                break;
            case R.id.header_ask_eval:
                if (checkLoginNoFinish()) {
                    UiHelp2.startActivity(AskTaskProgressActivity.class);
                }
                break;
            case R.id.header_zan_eval:
                if (checkLoginNoFinish()) {
                    UiHelp2.startActivity(LikesTaskProgressActivity.class);
                }
                break;
            case R.id.header_flow_eval:
                if (checkLoginNoFinish()) {
                    UiHelp2.startActivity(NetworkFlowTaskProgressActivity.class);
                }
                break;
            case R.id.header_ytx_eval:
                if (checkLoginNoFinish()) {
                    UiHelp2.startActivity(YtxTaskProgressActivity.class);
                }
                break;
            case R.id.header_db_eval:
                if (checkLoginNoFinish()) {
                    UiHelp2.startActivity(DbTaskProgressActivity.class);
                }
                break;

        }
    }

    @Override
    public void onServiceSuccess(String json) {
        hideProgress();
        AfterStatusBean afterStatusBean = new Gson().fromJson(json, AfterStatusBean.class);
        if (TextUtils.equals(afterStatusBean.getCode(), "0000")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("service", afterStatusBean);
            if (afterStatusBean.getData().getService_list().size() > 0) {
                Intent intent = new Intent(getActivity(), AfterServiceDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                bundle.putString("ordersn", orderSn);
                Intent intent = new Intent(getActivity(), ApplyAfterServiceActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            UiHelp2.showDialog(getActivity(), afterStatusBean.getMessage());
        }
    }

    @Override
    public Map<String, String> loadServiceInfo() {
        Map<String, String> maps = new HashMap<>();
        maps.put("token", SharedPreferencesUtils.getToken(getActivity()));
        maps.put("order_sn", orderSn);
        return maps;
    }

    @Override
    public void loadListDataSuccess(EvaluateListBean bean, boolean isRefresh) {
        if (bean != null) {
            List<EvaluateListBean.DataBean.DataListBean> list = bean.getData().getData_list();
            List<EvaluateListBean.DataBean.DataListChaseBean> chaseList = bean.getData().getData_list_chase();
            if (isRefresh) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                dataList.clear();
                dataList.addAll(list);
                chaseDataList.clear();
                chaseDataList.addAll(chaseList);
            } else {
                dataList.addAll(list);
                chaseDataList.addAll(chaseList);
            }

            progressEvalAdapter.notifyDataSetChanged();
            progressChaseEvalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadProgressListDataError(String message) {
        // Marks the refresh as failed only while it is spinning, and leaves the current lists on
        // screen.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * true reloads the list through the presenter, which is null-checked because this can be
     * called before initPresenter; false empties both lists and redraws any adapters that exist.
     * Both paths re-read the cached counts.
     */
    public void refresh(Boolean isLogout) {
        if (isLogout) {
            if (progressEvaluatePresenter != null) {
                progressEvaluatePresenter.getProgressListData(true);
            }
            initTaskCount();
        } else {
            dataList.clear();
            chaseDataList.clear();
            if (progressEvalAdapter != null) {
                progressEvalAdapter.notifyDataSetChanged();
            }
            if (progressChaseEvalAdapter != null) {
                progressChaseEvalAdapter.notifyDataSetChanged();
            }
            initTaskCount();
        }
    }
}
