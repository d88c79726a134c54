/*
 * Shows a paged list of follow-up review tasks and lets the user apply for one or cancel one,
 * sending each action through ChaseRatPresenter. The presenter pulls its request parameters back
 * from loadChaseInfo, chaseApplyInfo and chaseCancelInfo, so page, tradeSn and Mposition must be
 * set before the matching presenter call. Results arrive as JSON in onChasedSuccess,
 * onChaseApplySuccess and onCancelSuccess. Each parses with Gson and treats a code of "0000" as
 * success. Loaded items accumulate in chaseNotModels, which the adapter and the load-more wrapper
 * around it share.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.suppleeval.ChaseRatContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.eval.ChaseNotModel;
import com.solnerio.shike.model.eval.ChaseRatBean;
import com.solnerio.shike.presenter.ChaseRatPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.SubProgressOneActivity;
import com.solnerio.shike.ui.adapter.supple.ChaseNotCommitAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AfterEvalFragment extends BaseNoPagerFragment implements ChaseRatContracts.ChaseRatView {
    private RecyclerView recyclerNotCommit;
    private View empty;
    private TextView apply;
    private ChaseRatPresenter chaseRatPresenter;
    private ChaseNotCommitAdapter commitAdapter;
    /**
     * One-based page number sent with each list request; load-more raises it, and a page-1
     * response replaces the list instead of appending to it.
     */
    private int page = 1;
    private String tradeSn;
    private LoadMoreWrapper wrapper;
    private ArrayList<ChaseNotModel> chaseNotModels = new ArrayList<>();
    /**
     * Expected number of items in a full page; paging compares the list size against pagesize *
     * page.
     */
    private int pagesize = 20;

    @Override
    protected void initToolBar(ShiKeToolBar bar) {
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterList) {
        // Adds whatever chaseRatPresenter holds at this moment; the field is only assigned in
        // initData.
        presenterList.add(chaseRatPresenter);
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.tv_apply) {
            // Tapping the apply button posts a MessageEvent tagged "home_hB" on the default
            // EventBus, for whichever subscriber handles that tag.
            EventBus.getDefault().post(new MessageEvent("", "home_hB"));
        }
    }

    @Override
    protected void initData() {
        chaseRatPresenter = new ChaseRatPresenter(this);
        // The first list request goes out only when checkLogin passes; otherwise the list stays
        // empty.
        if (checkLogin())
            chaseRatPresenter.getCheasRatings();

    }

    @Override
    protected void initListeners() {
        setOnClick(apply);
        // Each row callback stores its trade_sn in tradeSn before calling the presenter, because
        // chaseApplyInfo and chaseCancelInfo read that field rather than taking a parameter.
        commitAdapter.setApplyChaseListener(new ChaseNotCommitAdapter.ApplyChaseListener() {
            @Override
            public void ApplyClick(String trade_sn, int position) {
                tradeSn = trade_sn;
                chaseRatPresenter.getCheasApply();
            }

            @Override
            public void cancelClick(String trade_sn, int position) {
                // The row index is kept so onCancelSuccess knows which entry to remove once the
                // server confirms.
                Mposition = position;
                tradeSn = trade_sn;
                chaseRatPresenter.cancelApply();
            }
        });
    }

    /**
     * Row index of the pending cancel, written by cancelClick and read by onCancelSuccess.
     */
    private int Mposition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_eval;
    }

    @Override
    protected void initViews() {
        ((TextView) findView(R.id.desc2)).setText("2、试客接手\"试用追评\"任务，并根据商家要求完成任务，可获得丰富的金豆奖励。");
        recyclerNotCommit = (RecyclerView) findView(R.id.recycler_not_commit);
        empty = findView(R.id.view_empty);
        apply = (TextView) findView(R.id.tv_apply);
        recyclerNotCommit.setLayoutManager(new LinearLayoutManager(getActivity()));
        commitAdapter = new ChaseNotCommitAdapter(getActivity(), chaseNotModels);
        // The adapter is wrapped so that a loading footer row can be shown; the wrapper, not the
        // adapter, is attached to the RecyclerView.
        wrapper = new LoadMoreWrapper(commitAdapter);
        wrapper.setLoadMoreView(R.layout.default_loading);
        wrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // only request the next page when the current one came back full
                if (chaseNotModels != null && chaseNotModels.size() >= pagesize * page) {
                    // Example: with pagesize 20 and page 1, a list of 20 items passes the check
                    // and page becomes 2, while 19 items would stop paging.
                    page++;
                    chaseRatPresenter.getCheasRatings();
                }
            }
        });
        recyclerNotCommit.setAdapter(wrapper);
    }

    @Override
    public void onChaseApplySuccess(String json) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(json)) {
            Gson gson = new Gson();
            BasicBean basicBean = gson.fromJson(json, BasicBean.class);
            // A "0000" code opens SubProgressOneActivity with extra "subporgress" = 435 and
            // finishes the host activity, so this screen is gone after a successful apply; any
            // other code shows the server message in a dialog.
            if (TextUtils.equals(basicBean.getCode(), "0000")) {
                Intent intent = new Intent(getActivity(), SubProgressOneActivity.class);
                intent.putExtra("subporgress", 435);
                startActivity(intent);
                getActivity().finish();
            } else {
                UiHelp2.showDialog(getActivity(), basicBean.getMessage());
            }
        } else {
            // An empty response body is reported to the user as a network problem.
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
        }
    }

    @Override
    public void onChasedSuccess(String json) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(json)) {
            Gson gson = new Gson();
            ChaseRatBean basicBean = gson.fromJson(json, ChaseRatBean.class);
            if (TextUtils.equals(basicBean.getCode(), "0000")) {
                List<ChaseRatBean.DataBean.ChaseTradeListBean> chase_trade_list = basicBean.getData().getChase_trade_list();
                if (chase_trade_list != null) {
                    int size = chase_trade_list.size();
                }
                // Page 1 means a fresh load, so the old rows are dropped before the new ones are
                // appended.
                if (page == 1)
                    chaseNotModels.clear();
                if (chase_trade_list != null) {
                    for (int i = 0; i < chase_trade_list.size(); i++) {
                        ChaseNotModel chaseNotModel = new ChaseNotModel(chase_trade_list.get(i));
                        chaseNotModels.add(chaseNotModel);
                    }
                }
                commitAdapter.notifyDataSetChanged();
                // A short page means there is no more data. For example, page 2 with 35 items
                // gives 35 < 40, so the loading footer is switched off by passing 0.
                if (chaseNotModels.size() < pagesize * page)
                    wrapper.setLoadMoreView(0);
                // The wrapper is notified as well, because it is the adapter the RecyclerView
                // actually observes.
                wrapper.notifyDataSetChanged();

            } else {
                UiHelp2.showDialog(getActivity(), basicBean.getMessage());
            }
        } else {
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
        }
    }

    @Override
    public void onCancelSuccess(String json) {
        hideProgress();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(json)) {
            Gson gson = new Gson();
            BasicBean basicBean = gson.fromJson(json, BasicBean.class);
            if (basicBean.getCode().equals("0000")) {
                // The entry at Mposition is removed locally instead of reloading the list; the
                // server message is toasted on success and on failure alike.
                chaseNotModels.remove(Mposition);
                commitAdapter.notifyDataSetChanged();
                wrapper.notifyDataSetChanged();
                RunUIToastUtils.setToast(basicBean.getMessage());
            } else {
                RunUIToastUtils.setToast(basicBean.getMessage());
            }
        }
    }

    @Override
    public Map<String, String> loadChaseInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        // The current page is sent as a decimal string next to the stored login token.
        map.put("page", page + "");
        return map;
    }

    @Override
    public Map<String, String> chaseApplyInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        // tradeSn holds the trade_sn from the row most recently tapped.
        map.put("trade_sn", tradeSn);
        return map;
    }

    @Override
    public Map<String, String> chaseCancelInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("trade_sn", tradeSn);
        return map;
    }
}
