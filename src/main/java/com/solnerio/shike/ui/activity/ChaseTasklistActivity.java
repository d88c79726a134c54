/*
 * Shows a paged list of follow-up review tasks for a logged-in user and lets them take one.
 * onStart asks the presenter for page 1, loadChaseInfo builds the token and page parameters, and
 * onChasedSuccess parses the JSON reply into ChaseNotModel rows. Those rows back an inner
 * RecyclerView adapter wrapped in a LoadMoreWrapper, whose listener asks for the next page. The
 * page, loading and reload fields are shared by onStart, that listener, onChasedSuccess and
 * RequestError, so only one list request is out at a time. A row's button either goes straight to
 * the progress tab or stores the row's trade number and sends an apply request, whose success
 * posts the same two EventBus events.
 */
package com.solnerio.shike.ui.activity;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.suppleeval.ChaseRatContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.ProgressTabSelectEvent;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.eval.ChaseNotModel;
import com.solnerio.shike.model.eval.ChaseRatBean;
import com.solnerio.shike.presenter.ChaseRatPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChaseTasklistActivity extends BaseActivity implements ChaseRatContracts.ChaseRatView {

    private RecyclerView recyclerNotCommit;
    private View empty;
    private TextView apply;
    /**
     * Page number sent as "page", starting at 1. Page 1 is a fresh load that replaces the list;
     * higher pages append to it. A reply is read against it, so only one list request is out at a
     * time.
     */
    private int page = 1;
    /**
     * loading is set while a list request is out. reload is set when onStart runs meanwhile; the
     * reply then out is dropped and the reload is sent.
     */
    private boolean loading;
    private boolean reload;
    /**
     * Rows behind commitAdapter, one per trade in the replies. A page-1 reply replaces them and
     * later pages append. The load-more listener compares their count with pagesize * page.
     */
    private ArrayList<ChaseNotModel> chaseNotModels = new ArrayList<>();
    private RecyclerView.Adapter commitAdapter;
    private ChaseRatPresenter chaseRatPresenter;
    /**
     * Expected page size. It is never sent; it is only compared with reply sizes to decide whether
     * more pages exist.
     */
    private int pagesize = 20;
    /**
     * Adds a footer row after commitAdapter's rows. onChasedSuccess sets the footer layout to 0 to
     * remove it when no further page is expected.
     */
    private LoadMoreWrapper wrapper;
    /**
     * Trade number of the row whose button was last tapped for an apply. chaseApplyInfo and
     * chaseCancelInfo both send it.
     */
    private String tradeSn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chase_task_list;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(chaseRatPresenter);
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolBar) {
        toolBar.setTitle("追评任务");
    }

    @Override
    protected void initData() {
        chaseRatPresenter = new ChaseRatPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The list is requested every time the activity becomes visible, but only when logged in.
        // onChasedSuccess dismisses the dialog shown here. While a list request is out, the reload
        // is sent when its reply arrives, and that reply is dropped.
        if (checkLogin()) {
            page = 1;
            if (loading) {
                reload = true;
            } else {
                loading = true;
                chaseRatPresenter.getCheasRatings();
            }
            progressDialog.show();
        }
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initListener() {
        setOnClick(apply);
    }

    @Override
    protected void initViews() {
        ((TextView) findView(R.id.desc2)).setText("2、试客接手\"试用追评\"任务，并根据商家要求完成任务，可获得丰富的金豆奖励。");
        recyclerNotCommit = (RecyclerView) findView(R.id.recycler_not_commit);
        empty = findView(R.id.view_empty);
        apply = (TextView) findView(R.id.tv_apply);
        recyclerNotCommit.setLayoutManager(new LinearLayoutManager(this));
        // 10dp is converted to pixels once and used as the bottom offset under every row.
        final int space = ScreenUtil.dip2px(this, 10);
        recyclerNotCommit.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, space);
            }
        });
        commitAdapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(ChaseTasklistActivity.this).inflate(R.layout.layout_makegold_list_item1, parent, false);
                return new ViewHolder(ChaseTasklistActivity.this, view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final ChaseRatBean.DataBean.ChaseTradeListBean dataBean = chaseNotModels.get(position).getChaseTradeListBean();
                holder.itemView.findViewById(R.id.tv_answer_type).setVisibility(View.GONE);
                ImageView im_good_image = (ImageView) holder.itemView.findViewById(R.id.im_good_image);
                TextView tv_task_good_name = (TextView) holder.itemView.findViewById(R.id.tv_task_good_name);
                TextView tv_task_type = (TextView) holder.itemView.findViewById(R.id.tv_task_type);
                TextView tv_visit_type = (TextView) holder.itemView.findViewById(R.id.tv_visit_type);
                TextView tv_reward_num = (TextView) holder.itemView.findViewById(R.id.tv_reward_num);
                TextView tv_reward_type = (TextView) holder.itemView.findViewById(R.id.tv_reward_type);
                TextView tv_left_task_num = (TextView) holder.itemView.findViewById(R.id.tv_left_task_num);
                TextView tv_go_apply = (TextView) holder.itemView.findViewById(R.id.tv_go_apply);
                ProgressBar pb_task_progress = (ProgressBar) holder.itemView.findViewById(R.id.pb_task_progress);
                Glide.with(ChaseTasklistActivity.this).load(dataBean.getGoods_img()).into(im_good_image);
                tv_task_good_name.setText(dataBean.getGoods_name());
                tv_task_type.setText("追评任务");
                tv_visit_type.setText(dataBean.getEnter_shop());
                tv_reward_num.setText(dataBean.getReward() + "金豆");
                tv_reward_type.setText("");
                // apply_number is compared with number. For example, 5 of 20 shows "剩余 :15单" and a
                // progress of 5*100/20 = 25; with integer division, 7 of 20 gives 35.
                int filled = Integer.parseInt(dataBean.getApply_number());
                int total = Integer.parseInt(dataBean.getNumber());
                tv_left_task_num.setText("剩余 :" + (total - filled) + "单");
                pb_task_progress.setProgress(filled * 100 / total);
                tv_go_apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A ch_status of "0" jumps straight to the progress tab with the same two
                        // events a successful apply posts, and sends no request. Any other status,
                        // or null, stores the trade number first, because chaseApplyInfo reads
                        // tradeSn from the field rather than taking it as an argument.
                        if (dataBean.getCh_status() != null && dataBean.getCh_status().equals("0")) {
                            EventBus.getDefault().post(new MessageEvent(null, "main_progress"));

                            EventBus.getDefault().post(new ProgressTabSelectEvent(3));

                        } else {
                            tradeSn = dataBean.getTrade_sn();
                            chaseRatPresenter.getCheasApply();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return chaseNotModels.size();
            }
        };

        wrapper = new LoadMoreWrapper(commitAdapter);
        wrapper.setLoadMoreView(R.layout.default_loading);
        wrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (chaseNotModels != null) {
                    // The next page is only asked for when every page so far was full. With
                    // pagesize 20 and page 2, 40 items are needed. A short page means there is
                    // nothing more to load. Nothing is sent while a list request is out.
                    if (chaseNotModels.size() >= pagesize * page && !loading) {
                        page++;
                        loading = true;
                        chaseRatPresenter.getCheasRatings();
                    }
                }
            }
        });

        recyclerNotCommit.setAdapter(wrapper);
    }


    /**
     * The token is read from SharedPreferences and the current page is sent as a decimal string.
     * The page field must therefore be set before getCheasRatings is called, as onStart and the
     * load-more listener do.
     */
    @Override
    public Map<String, String> loadChaseInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(this));
        params.put("page", "" + page);
        return params;
    }

    /**
     * Apply and cancel send the same token and trade_sn pair. tradeSn stays null until some row's
     * button has been tapped for an apply.
     */
    @Override
    public Map<String, String> chaseApplyInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(this));
        params.put("trade_sn", tradeSn);
        return params;
    }

    @Override
    public Map<String, String> chaseCancelInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(this));
        params.put("trade_sn", tradeSn);
        return params;
    }

    @Override
    public void onChaseApplySuccess(String data) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(data)) {
            BasicBean basicBean = new Gson()
                    .fromJson(data, BasicBean.class);
            // Only the code "0000" counts as success: it posts the main_progress message and a
            // ProgressTabSelectEvent with 3. Any other code shows the server's message in a
            // dialog, and an empty reply is reported as a network problem.
            if (TextUtils.equals(basicBean.getCode(), "0000")) {
                EventBus.getDefault().post(new MessageEvent(null, "main_progress"));

                EventBus.getDefault().post(new ProgressTabSelectEvent(3));
            } else {
                UiHelp2.showDialog(this, basicBean.getMessage());
            }
        } else {
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
        }
    }

    @Override
    public void onChasedSuccess(String data) {
        loading = false;
        // The reply to a request sent before a reload is dropped, and the reload (page 1) is sent
        // now; the dialog stays up until its reply.
        if (reload) {
            reload = false;
            loading = true;
            chaseRatPresenter.getCheasRatings();
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(data)) {
            ChaseRatBean basicBean = new Gson()
                    .fromJson(data, ChaseRatBean.class);
            if (TextUtils.equals(basicBean.getCode(), "0000")) {
                List<ChaseRatBean.DataBean.ChaseTradeListBean> data1 = basicBean.getData().getChase_trade_list();
                // Only an empty first page shows the empty view and drops the footer. A null list,
                // or an empty later page, takes the other branch: nothing is appended, and the
                // footer is removed.
                if (data1 != null && data1.size() == 0 && page == 1) {
                    wrapper.setLoadMoreView(0);
                    recyclerNotCommit.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                } else {
                    recyclerNotCommit.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                    if (page == 1) {
                        chaseNotModels.clear();
                    }
                    for (int i = 0; data1 != null && i < data1.size(); i++) {
                        ChaseNotModel model = new ChaseNotModel(data1.get(i));
                        chaseNotModels.add(model);
                    }
                    commitAdapter.notifyDataSetChanged();
                    // The footer stays only when this page was full. With pagesize 20, a page of
                    // 20 keeps it for another load, while a page of 13 removes it.
                    wrapper.setLoadMoreView(data1 != null && data1.size() >= pagesize ? R.layout.default_loading : 0);
                    wrapper.notifyDataSetChanged();

                }
            } else {
                // With a non-"0000" code, the server's message is shown and the rows already
                // listed are left as they were.
                UiHelp2.showDialog(this, basicBean.getMessage());
            }
        } else {
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
        }
    }

    @Override
    public void RequestError(String msg) {
        super.RequestError(msg);
        // A failed list request is no longer out, and a reload that waited for it is sent now.
        loading = false;
        if (reload) {
            reload = false;
            loading = true;
            chaseRatPresenter.getCheasRatings();
        }
    }

    @Override
    public void onCancelSuccess(String data) {
        // hideProgress and a guarded dismiss both run. A success only redraws the current rows,
        // which this method does not change. Both codes toast the server's message, and an empty
        // reply shows nothing.
        hideProgress();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(data)) {
            BasicBean basicBean = new Gson()
                    .fromJson(data, BasicBean.class);
            if (basicBean.getCode().equals("0000")) {
                commitAdapter.notifyDataSetChanged();
                wrapper.notifyDataSetChanged();
                RunUIToastUtils.setToast(basicBean.getMessage());
            } else {
                RunUIToastUtils.setToast(basicBean.getMessage());
            }
        }
    }

}
