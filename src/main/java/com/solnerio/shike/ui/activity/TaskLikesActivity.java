/*
 * Shows a paged, pull-to-refresh list of like tasks or traffic tasks, chosen by the task_type
 * intent extra, and lets the user accept one. The list comes from GetGoldMoneyPresenter, and each
 * reply reaches loadSuccess with a cmdNo naming the request. parameter builds its request fields
 * from this activity's state. Accepting runs in order: a tap stores the item's trade_sn and
 * position and asks for buyer accounts. The account reply opens a picker, and the pick stores
 * bindId and sends a take-over check (like) or a traffic request, whose reply loadSuccess then
 * handles.
 */
package com.solnerio.shike.ui.activity;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.getgoldandmoney.GetGoldContracts;
import com.solnerio.shike.dialogs.HasTaskDialog;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.TaskSuccessEvent;
import com.solnerio.shike.event.UpdateSelectedProgress;
import com.solnerio.shike.model.GetGoldMoney.GetGoldBean;
import com.solnerio.shike.model.ask.AskBuyerAccountListBean;
import com.solnerio.shike.model.ask.AskGetTaskBean;
import com.solnerio.shike.presenter.GetGoldMoneyPresenter;
import com.solnerio.shike.presenter.ask.AskAccountContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.TaskLikesAdapterUtil;
import com.solnerio.shike.ui.ask.SelectAccountDialog;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.CustomDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TaskLikesActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, GetGoldContracts.getGoldMoneyView, AskAccountContracts.AskAccountView {

    /**
     * no_pick_up, recycler, refresh and ll_add_header are assigned by
     * TaskLikesActivity_ViewBinding from outside this class, so they are package-visible rather
     * than private.
     */
    LinearLayout no_pick_up;

    RecyclerView recycler;
    SwipeRefreshLayout refresh;

    private GetGoldMoneyPresenter getGoldMoneyPresenter;
    private AskAccountContracts.AskAccountPresenter getAccountPresenter;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Starts at 1 and grows only when a page returns items. While it is 1, the next successful
     * page replaces goodlist instead of appending to it. A reply is read against it, so only one
     * list request is out at a time.
     */
    private int current_page = 1;
    /**
     * loading is set while a list request is out. reload is set when onRefresh runs meanwhile; the
     * reply then out is dropped and the reload is sent.
     */
    private boolean loading;
    private boolean reload;
    private List<GetGoldBean.DataBean.ListBean> goodlist = new ArrayList<>();
    /**
     * The notice lines shown above the list; initViews sets them only for the two known task
     * types.
     */
    private String[] header;
    private String task_type;
    /**
     * trade_sn and bindId are sent as "" until a tap or an account pick sets them.
     */
    private String trade_sn = "";
    /**
     * Adapter position of the tapped item; a successful take-over reply removes goodlist at this
     * index.
     */
    private int position;
    private String bindId = "";
    private SelectAccountDialog selectAccountDialog;
    /**
     * Accounts handed to the picker dialog; each account reply clears and refills this same list.
     */
    private ArrayList<AskBuyerAccountListBean.DataBean> list = new ArrayList<>();
    /**
     * Stays "" (like task) until a traffic-task tap sets it to "Popularity". accountSelected acts
     * on both values.
     */
    private String getTaskType = "";
    LinearLayout ll_add_header;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        // Only the account presenter is registered here; the gold presenter is created in initData
        // and stays null when task_type matches neither task type.
        getAccountPresenter = new AskAccountContracts.AskAccountPresenter(this);
        mPresenters.add(getAccountPresenter);
    }


    @Override
    protected void initData() {
        // Any task_type other than the like or traffic value sends no request and leaves loading
        // false.
        if (task_type.equals("点赞任务")) {
            getGoldMoneyPresenter = new GetGoldMoneyPresenter(this);
            loading = true;
            getGoldMoneyPresenter.getLikesData();
        } else if (task_type.equals("流量任务")) {
            getGoldMoneyPresenter = new GetGoldMoneyPresenter(this);
            loading = true;
            getGoldMoneyPresenter.getLiulangData();
        }
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        if (refresh != null) {
            refresh.setOnRefreshListener(this);

            // The same theme colour is passed for all four spinner colours, so the refresh spinner
            // shows one colour throughout.
            int color = ContextCompat.getColor(this, R.color.theme_color);
            refresh.setColorSchemeColors(color, color, color, color);
        }
        if (task_type.equals("点赞任务")) {
            header = new String[]{"接受点赞任务1小时内未提交，超时系统将自动取消", "以下宝贝点赞任务完成提交后，商家审核通过后即可获取金豆奖励", "宝贝点赞任务所有试用都有可以操作完成"};
            setHeaderLayout();

        } else if (task_type.equals("流量任务")) {
            header = new String[]{"接受流量任务1小时内未提交，超时系统将自动取消", "以下流量任务完成提交后，商家审核通过后即可获取金豆奖励"};
            setHeaderLayout();
        }

        LinearLayoutManager liner = new LinearLayoutManager(this);
        recycler.setLayoutManager(liner);
        recycler.setNestedScrollingEnabled(false);
        CommonAdapter adapter = TaskLikesAdapterUtil.getGoodAdapter(TaskLikesActivity.this, goodlist);
        // The wrapper adds a load-more footer row. Replies switch it on with default_loading and
        // off with 0, and list changes are notified on the wrapper.
        mLoadMoreWrapper = new LoadMoreWrapper(adapter);
        mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
        recycler.setAdapter(mLoadMoreWrapper);

        setLoadMoreListen();

        // A tap records the item for later steps: parameter and param send trade_sn, and the
        // take-over reply removes goodlist at position. Nothing happens while the account
        // presenter is null.
        TaskLikesAdapterUtil.setLikeCallBack(new TaskLikesAdapterUtil.LikeClickListner() {
            @Override
            public void onLikeClick(String tradeSn, int adapterPosition) {
                trade_sn = tradeSn;
                position = adapterPosition;
                if (getAccountPresenter != null) {
                    showProgress();
                    if (task_type.equals("点赞任务")) {
                        getAccountPresenter.getAskAccount();
                    } else if (task_type.equals("流量任务")) {
                        // Traffic taps switch getTaskType to Popularity, so from then on the type
                        // field of both request maps carries it.
                        getTaskType = "Popularity";
                        getAccountPresenter.getAskAccount();
                    }
                }
            }
        });
    }

    /**
     * Adds one grey 12sp TextView per header line, numbered from 1; with the three like-task lines
     * the rows begin 1., 2. and 3.
     */
    private void setHeaderLayout() {
        for (int i = 0; i < header.length; i++) {
            TextView textView = new TextView(TaskLikesActivity.this);
            textView.setPadding(0, 5, 0, 0);
            textView.setText((i + 1) + "." + header[i]);
            textView.setTextColor(getResources().getColor(R.color.gray));
            textView.setTextSize(12);
            ll_add_header.addView(textView);
        }
    }

    private void setLoadMoreListen() {
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more does nothing until a page with items has arrived, because initData
                // requests the first page, nor while a list request is out, so the same page is
                // not asked for twice.
                if (current_page == 1 || loading) {
                } else {
                    if (getGoldMoneyPresenter != null) {
                        loading = true;
                        if (task_type.equals("点赞任务")) {
                            getGoldMoneyPresenter.getLikesData();
                        } else if (task_type.equals("流量任务")) {
                            getGoldMoneyPresenter.getLiulangData();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        // task_type is read here and then compared in initViews, initData, onRefresh, the tap
        // callback and accountSelected; a missing extra leaves it null.
        task_type = getIntent().getStringExtra("task_type");
        return R.layout.activity_task_likes;
    }

    @Override
    public void onRefresh() {
        // Reset so that the next successful load replaces the list instead of appending to it.
        // While a list request is out, the reload is sent when its reply arrives, and that reply
        // is dropped.
        current_page = 1;
        if (loading) {
            reload = true;
            return;
        }

        if (task_type.equals("点赞任务")) {
            loading = true;
            getGoldMoneyPresenter.getLikesData();
        } else if (task_type.equals("流量任务")) {
            loading = true;
            getGoldMoneyPresenter.getLiulangData();
        }
    }

    @Override
    public void loadSuccess(String result, String cmdNo) {
        // Progress and the refresh spinner are stopped for every reply, whatever its cmdNo.
        hideProgress();

        if (refresh != null) {
            refresh.setRefreshing(false);
        }

        if (result != null && (cmdNo.equals("getLikesData") || cmdNo.equals("getLiulangData"))) {//获取点赞、流量
            loading = false;
            // The reply to a request sent before a reload is dropped, and the reload is sent now.
            if (reload) {
                reload = false;
                onRefresh();
                return;
            }
            GetGoldBean bean = new Gson().fromJson(result, GetGoldBean.class);
            // A code other than 0000 changes nothing on screen; loading is already cleared, so
            // load-more can try again.
            if (bean.getCode().equals("0000")) {

                List<GetGoldBean.DataBean.ListBean> muchenList = bean.getData().getList();

                if (muchenList != null && muchenList.size() > 0) {
                    // Example: after a refresh current_page is 1. A reply with 10 items clears the
                    // old list, sets current_page to 2 and appends them, so the next load-more
                    // sends page=2. An empty page leaves current_page unchanged and drops the
                    // footer.
                    if (current_page == 1) {
                        goodlist.clear();
                    }
                    current_page++;
                    goodlist.addAll(muchenList);
                    mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                } else {
                    //没有更多数据，去掉加载更多
                    mLoadMoreWrapper.setLoadMoreView(0);
                }
                // The empty view replaces the list only when no items are held at all, not when
                // just the latest page was empty.
                if (goodlist.size() == 0) {
                    no_pick_up.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                } else {
                    no_pick_up.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                }

                mLoadMoreWrapper.notifyDataSetChanged();

            }
        } else if (result != null && cmdNo.equals("isCheckTakeOver")) {//检测是否接受过流量或点赞
            try {
                JSONObject record = new JSONObject(result);
                String message = record.getString("message");
                if (record.getString("code").equals("0000")) {
                    JSONObject data = record.getJSONObject("data");
                    String order_sn = data.getString("order_sn");
                    // is_has_task defaults to 0 when absent, which takes the accept path; only 1
                    // means the user already holds a task, and HasTaskDialog is then shown with
                    // its order_sn.
                    int is_has_task = data.has("is_has_task") ? data.getInt("is_has_task") : 0;
                    if (is_has_task != 1) {
                        // Removes the accepted item by the position stored at tap time, then opens
                        // the apply screen for order_sn and posts a MessageEvent and a
                        // TaskSuccessEvent on the default EventBus.
                        goodlist.remove(position);
                        if (goodlist.size() == 0) {
                            no_pick_up.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);
                        } else {
                            no_pick_up.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                        }
                        mLoadMoreWrapper.notifyDataSetChanged();
                        UiHelp2.startAskAnswerApplyActivity(TaskLikesActivity.this, "点赞", order_sn);

                        EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                        EventBus.getDefault().post(new TaskSuccessEvent());
                    } else {
                        HasTaskDialog.getIntentce(order_sn).show(getSupportFragmentManager(), "dialog");
                    }
                } else {
                    RunUIToastUtils.setToast(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (result != null && cmdNo.equals("isLiulangData")) {
            // UpdateSelectedProgress(3) is posted before the reply is parsed, so it goes out even
            // when parsing fails or the code is not 0000.
            EventBus.getDefault().post(new UpdateSelectedProgress(3));
            try {
                AskGetTaskBean bean = new Gson().fromJson(result, AskGetTaskBean.class);
                if (bean.getCode().equals("0000")) {
                    // On success the returned url, joined onto Constants.BASE, opens in the web
                    // activity.
                    UiHelp2.startJJWebActivity(Constants.BASE + bean.getData().getUrl());
                } else {
                    // On failure the server message is shown; closing the dialog still opens the
                    // url when the reply carries one.
                    CustomDialog.Builder builder = new CustomDialog.Builder(TaskLikesActivity.this);
                    builder.setMessage(bean.getMessage());
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (bean.getData() != null && !StringUtils.isEmpty(bean.getData().getUrl())) {
                                UiHelp2.startJJWebActivity(Constants.BASE + bean.getData().getUrl());
                            }
                        }
                    });
                    builder.create().show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void RequestError(String msg) {
        super.RequestError(msg);
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
        // A failed list request is no longer out, and a reload that waited for it is sent now.
        loading = false;
        if (reload) {
            reload = false;
            onRefresh();
        }
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolBar) {
        super.initToolbar(toolBar);
        toolBar.setTitle(task_type);
    }

    @Override
    public Map<String, String> parameter(String cmdNo) {
        // cmdNo is ignored, so every request gets all four fields: page from current_page and type
        // "" for like tasks or Popularity after a traffic tap.
        Map map = new HashMap<>();
        map.put("page", current_page + "");
        map.put("trade_sn", trade_sn);
        map.put("bind_id", bindId);
        map.put("type", getTaskType);//"Popularity"：流量
        return map;
    }

    private void showAccountListDialog() {
        // The dialog is built once around list. Later account replies reuse it and show it only
        // when it is not visible, so a second reply doesn't open it twice.
        if (selectAccountDialog == null) {
            selectAccountDialog = SelectAccountDialog.newInstance(list, (result) -> {
                accountSelected(result);
            });
            selectAccountDialog.show(getSupportFragmentManager(), "SelectAccountDialog");
        } else if (!selectAccountDialog.isVisible()) {
            selectAccountDialog.show(getSupportFragmentManager(), "SelectAccountDialog");
        }
    }

    /**
     * Only the "" (like task) and "Popularity" cases are handled; any other getTaskType value
     * ignores the selection.
     */
    void accountSelected(AskBuyerAccountListBean.DataBean result) {
        switch (getTaskType) {
            case "":
            case "Popularity":
                showProgress();
                // bindId is stored before the request is sent, so parameter finds it in place.
                bindId = result.getId();
                if (getGoldMoneyPresenter != null) {
                    if (task_type.equals("点赞任务")) {
                        getGoldMoneyPresenter.isCheckTakeOver();
                    } else if (task_type.equals("流量任务")) {
                        getGoldMoneyPresenter.isLiulangData();
                    }
                }
                break;
        }
    }


    @Override
    public void onGetAskAccountSuccess(AskBuyerAccountListBean result) {
        hideProgress();
        // A reply with null data keeps the previous accounts, and the picker still opens.
        if (result.getData() != null) {
            list.clear();
            list.addAll(result.getData());
        }
        showAccountListDialog();
    }

    @Override
    public void onGetAskAccountError(String errorMsg) {
        hideProgress();
        RunUIToastUtils.setToast(errorMsg);
    }

    @Override
    public Map param() {
        // Unlike parameter, this map carries only trade_sn and type, with no page or bind_id.
        Map map = new HashMap<>();
        map.put("trade_sn", trade_sn);
        map.put("type", getTaskType);//"Popularity"：流量
        return map;
    }

}
