/*
 * Shows a paged list of recommended tasks with pull-to-refresh and load-more, and lets the user
 * claim one of them. List replies come back to loadSuccess tagged "getRecommendData" and are
 * merged into goodlist, which backs the adapter inside a LoadMoreWrapper. The fields current_page,
 * loading and reload together keep a single list request out at a time. Claiming runs in a fixed
 * order: the item's button records trade_sn and the type, the account presenter fetches buyer
 * accounts, and a dialog lets the user pick one. The picked account's id becomes bindId for the
 * claim request, and its reply opens a web page or a message dialog.
 */
package com.solnerio.shike.ui.makeGold.recommendTask;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.getgoldandmoney.GetGoldContracts;
import com.solnerio.shike.event.UpdateSelectedProgress;
import com.solnerio.shike.model.GetGoldMoney.GetGoldBean;
import com.solnerio.shike.model.ask.AskBuyerAccountListBean;
import com.solnerio.shike.model.ask.AskGetTaskBean;
import com.solnerio.shike.presenter.GetGoldMoneyPresenter;
import com.solnerio.shike.presenter.ask.AskAccountContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.ask.SelectAccountDialog;
import com.solnerio.shike.utils.DpUtil;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.GlideRoundTransform;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.CustomDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the refresh listener and two presenter view contracts, so this one instance receives
 * list replies, claim replies and account replies.
 */
public class RecommendTaskListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, GetGoldContracts.getGoldMoneyView, AskAccountContracts.AskAccountView {

    @BindView(R.id.recyclerRecommendTask)
    RecyclerView recyclerRecommendTask;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Next page to request; it grows only when a page returns items. A reply is read against it,
     * so only one list request is out at a time.
     */
    private int current_page = 1;
    /**
     * loading is set while a list request is out. reload is set when onRefresh runs meanwhile; the
     * reply then out is dropped and the reload is sent.
     */
    private boolean loading;
    private boolean reload;
    private LoadMoreWrapper mLoadMoreWrapper;

    /**
     * Backs the inner adapter. It is only changed in place with clear and addAll and is never
     * reassigned, so the adapter always sees the current items once the wrapper is notified.
     */
    private List<GetGoldBean.DataBean.ListBean> goodlist = new ArrayList<>();

    private GetGoldMoneyPresenter getGoldMoneyPresenter;
    private AskAccountContracts.AskAccountPresenter getAccountPresenter;
    /**
     * trade_sn, bindId and getTaskType start empty and are filled by a claim. trade_sn and
     * getTaskType are set on the item's button, and bindId is set after an account is chosen. They
     * stay set afterwards, and parameter and param read them as they stand.
     */
    private String trade_sn = "";
    private String bindId = "";
    /**
     * Buyer accounts for the selection dialog, refilled in place on each successful account fetch.
     */
    private ArrayList<AskBuyerAccountListBean.DataBean> list = new ArrayList<>();
    private SelectAccountDialog selectAccountDialog;
    private int position;
    private String getTaskType = "";

    @Override
    protected void initToolbar(ShiKeToolBar bar) {
        super.initToolbar(bar);
        bar.setTitle("宝贝推荐");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(getGoldMoneyPresenter);
        getAccountPresenter = new AskAccountContracts.AskAccountPresenter(this);
        presenters.add(getAccountPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_task_list;
    }

    @Override
    protected void initData() {
        getGoldMoneyPresenter = new GetGoldMoneyPresenter(this);
        // loading is set before the first request, so a pull to refresh during it waits for this
        // reply instead of sending a second request.
        loading = true;
        getGoldMoneyPresenter.getRecommendData();
    }

    @Override
    protected void initViews() {
        // Binding must run first, because the null check and the setup below use the bound views.
        ButterKnife.bind(this);
        if (refresh != null) {
            refresh.setOnRefreshListener(this);
            int color = ContextCompat.getColor(this, R.color.theme_color);
            refresh.setColorSchemeColors(color, color, color, color);
        }
        recyclerRecommendTask.setLayoutManager(new LinearLayoutManager(this));
        recyclerRecommendTask.setNestedScrollingEnabled(false);
        CommonAdapter commonAdapter = new CommonAdapter<GetGoldBean.DataBean.ListBean>(this, R.layout.item_recommend_task_list, goodlist) {
            @Override
            protected void convert(ViewHolder holder, GetGoldBean.DataBean.ListBean listBean, int position) {
                ImageView imgGood = holder.getView(R.id.imgGood);
                ImageView imgPlatAttr = holder.getView(R.id.imgPlatAttr);
                TextView tvStoreName = holder.getView(R.id.tvStoreName);
                TextView tvTradeSn = holder.getView(R.id.tvTradeSn);
                TextView tvGoodName = holder.getView(R.id.tvGoodName);
                TextView tvTaskType = holder.getView(R.id.tvTaskType);
                TextView tvVisitType = holder.getView(R.id.tvVisitType);
                TextView tvReward = holder.getView(R.id.tvReward);
                ProgressBar pbTaskProgress = holder.getView(R.id.pbTaskProgress);
                TextView tvTaskNum = holder.getView(R.id.tvTaskNum);
                TextView tvTime = holder.getView(R.id.tvTime);
                TextView tvGoApply = holder.getView(R.id.tvGoApply);
                // Each bind sets every view from listBean and rewires the button, so a recycled
                // holder carries nothing over from its previous item.
                tvTaskType.setText(listBean.getTrade_type());
                tvVisitType.setText(listBean.getEnter_shop_text());
                // Shows applied over released counts and the percentage done, using integer
                // division. For example, 3 applied of 10 gives "3/10份" and progress 30.
                tvTaskNum.setText(String.format("%d/%d份", listBean.getApply_cnt(), listBean.getRel_cnt()));
                pbTaskProgress.setProgress(listBean.getApply_cnt() * 100 / listBean.getRel_cnt());
                PlatUtil.setPlat(RecommendTaskListActivity.this, listBean.getPlat_id(), imgPlatAttr);
                tvGoApply.setText("立即接手");
                Glide.with(RecommendTaskListActivity.this)
                        .load(listBean.getGoods_img())
                        .transform(new GlideRoundTransform(RecommendTaskListActivity.this))
                        .into(imgGood);
                tvStoreName.setText(listBean.getShop_name());
                tvTradeSn.setText(listBean.getTrade_sn());
                String goods_name = listBean.getGoods_name();
                tvGoodName.setText(goods_name + " ");
                // Sizes the name view to its text. The name's bounds are measured with a Paint of
                // text size 14, passed through dp2px, and compared against the screen width less
                // 100 dp (dp3) after adding 16 dp (dp4). Too wide caps the width at dp3 - dp4,
                // otherwise the width is the scaled text width plus 18. For example, with dp3 =
                // 780 and dp4 = 48, a result of 800 sets 732 and a result of 300 sets 318.
                Paint paint = new Paint();
                paint.setTextSize(14);
                Rect rect = new Rect();
                paint.getTextBounds(goods_name, 0, goods_name.length(), rect);
                int width = rect.width();
                int dp2px = DpUtil.dp2px(RecommendTaskListActivity.this, width);
                int dp3 = Constants.screenWidth - DpUtil.dp2px(RecommendTaskListActivity.this, 100);
                int dp4 = DpUtil.dp2px(RecommendTaskListActivity.this, 16);
                if (dp2px + dp4 > dp3) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvGoodName.getLayoutParams();
                    layoutParams.width = dp3 - dp4;
                    tvGoodName.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvGoodName.getLayoutParams();
                    layoutParams.width = dp2px + 18;
                    tvGoodName.setLayoutParams(layoutParams);
                }
                // The reward label shows only for a non-empty reward, and GONE hides it without
                // leaving space.
                if (!TextUtils.isEmpty(listBean.getFabulous_reward())) {
                    tvReward.setVisibility(View.VISIBLE);
                    tvReward.setText(listBean.getFabulous_reward() + "金豆");
                } else {
                    tvReward.setVisibility(View.GONE);
                }
                // time_over is read as seconds and split into whole days, hours within the day and
                // minutes within the hour, dropping leftover seconds. For example, 90061 shows
                // 1天1时1分.
                long time_over = Long.parseLong(listBean.getTime_over());  //剩余秒数
                int day = (int) (time_over / (24 * 3600));  //天
                int hour = (int) (time_over % (24 * 3600) / 3600); //一天内的小时
                int minute = (int) (time_over % 3600 / 60); //一小时内的分钟
                tvTime.setText(Html.fromHtml("距活动结束还剩: <font color='#eb494e'>" + day + "</font>" + "天" + "<font color='#eb494e'>" + hour + "</font>" + "时" + "<font color='#eb494e'>" + minute + "</font>" + "分"));
                // The listener captures this item's listBean and position, so a tap claims the
                // item bound here. It starts the claim by fetching buyer accounts, and the
                // progress shown here is hidden in onGetAskAccountSuccess or onGetAskAccountError.
                tvGoApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trade_sn = listBean.getTrade_sn();
                        RecommendTaskListActivity.this.position = position;
                        if (getAccountPresenter != null) {
                            showProgress();
                            RecommendTaskListActivity.this.getTaskType = "Recommend";
                            getAccountPresenter.getAskAccount();
                        }
                    }
                });
            }
        };
        // The wrapper adds a footer row that triggers onLoadMoreRequested when reached, and
        // loadSuccess later switches that footer's layout.
        mLoadMoreWrapper = new LoadMoreWrapper<GetGoldBean.DataBean.ListBean>(commonAdapter);
        mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
        recyclerRecommendTask.setAdapter(mLoadMoreWrapper);
        setLoadMoreListen();
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
//刷新
        // While a list request is out, the reload is sent when its reply arrives, and that reply
        // is dropped.
        current_page = 1;
        if (loading) {
            reload = true;
        } else {
            loading = true;
            getGoldMoneyPresenter.getRecommendData();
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
    public void loadSuccess(String data, String TAG) {
        hideProgress();
        // Any tag other than "getRecommendData" is handled as the reply to a claim.
        if (TAG.equals("getRecommendData")) {
            if (refresh != null) {
                refresh.setRefreshing(false);
            }
            loading = false;
            // The reply to a request sent before a reload is dropped, and the reload is sent now.
            if (reload) {
                reload = false;
                onRefresh();
                return;
            }
            // A null body, or a code other than "0000", leaves the list, the page number and the
            // views as they were.
            if (data != null) {
                GetGoldBean getGoldBean = new Gson().fromJson(data, GetGoldBean.class);
                if (getGoldBean.getCode().equals("0000")) {
                    List<GetGoldBean.DataBean.ListBean> list = getGoldBean.getData().getList();
                    // A non-empty page replaces the list when it is page 1 and is appended
                    // otherwise, and only then does current_page advance. For example, after pages
                    // 1 and 2 return items, the next request asks for page 3. An empty later page
                    // keeps both the list and the page number.
                    if (list != null && list.size() > 0) {
                        if (current_page == 1) {
                            goodlist.clear();
                        }
                        current_page++;
                        goodlist.addAll(list);
                    } else if (current_page == 1) {
                        goodlist.clear();
                    }
                    // The empty view takes the list's place whenever goodlist ends up empty,
                    // including an empty first page after a refresh.
                    if (goodlist.size() == 0) {
                        viewEmpty.setVisibility(View.VISIBLE);
                        recyclerRecommendTask.setVisibility(View.GONE);
                    } else {
                        viewEmpty.setVisibility(View.GONE);
                        recyclerRecommendTask.setVisibility(View.VISIBLE);
                    }
                    // The footer stays a loading view until the reply reports is_the_end equal to
                    // 1, after which its layout id is set to 0.
                    if (getGoldBean.getData().getIs_the_end() != 1) {
                        mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                    } else {
                        mLoadMoreWrapper.setLoadMoreView(0);
                    }
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
            }
        } else {
            // The progress event is posted before the reply is parsed, so it goes out on every
            // claim reply, whether the claim succeeded or not.
            EventBus.getDefault().post(new UpdateSelectedProgress(3));
            //去领取推广任务
            try {
                // A null body, a bad payload or missing data on success throws here, and the catch
                // below only prints the exception, leaving the screen unchanged.
                AskGetTaskBean result = new Gson().fromJson(data, AskGetTaskBean.class);
                if (result.getCode().equals("0000")) {
                    UiHelp2.startJJWebActivity(Constants.BASE + result.getData().getUrl());
                } else {
                    // For a code other than "0000", the server message is shown, and closing it
                    // still opens the returned url if one is present.
                    new CustomDialog.Builder(this)
                            .setMessage(result.getMessage())
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (result.getData() != null && !StringUtils.isEmpty(result.getData().getUrl())) {
                                        UiHelp2.startJJWebActivity(Constants.BASE + result.getData().getUrl());
                                    }
                                }
                            })
                            .create()
                            .show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public Map<String, String> parameter(String tag) {
        // The tag is not read. Every call returns the current page, trade_sn, bind_id and type,
        // for example page 3 once two pages have loaded items, and claim fields keep their initial
        // values until a claim sets them.
        Map<String, String> map = new HashMap<>();
        map.put("page", current_page + "");
        map.put("trade_sn", trade_sn);
        map.put("bind_id", bindId);
        map.put("type", getTaskType);
        return map;
    }

    private void setLoadMoreListen() {
        // The listener is attached once and requests the page held in current_page. That value
        // passes 1 only after a page has returned items, so the footer shown before the first load
        // sends nothing.
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Nothing is sent while a list request is out, so the same page is not asked for
                // twice.
                if (current_page != 1 && !loading) {
                    if (getGoldMoneyPresenter != null) {
                        loading = true;
                        getGoldMoneyPresenter.getRecommendData();
                    }
                }
            }
        });
    }

    private void showAccountListDialog() {
        // The dialog is built once with the list field and accountSelected as its callback. Later
        // calls reuse it and show it only when it is not visible, so repeated taps do not stack
        // copies.
        if (selectAccountDialog == null) {
            selectAccountDialog = SelectAccountDialog.newInstance(list, this::accountSelected);
            selectAccountDialog.show(getSupportFragmentManager(), "SelectAccountDialog");
        } else {
            if (!selectAccountDialog.isVisible())
                selectAccountDialog.show(getSupportFragmentManager(), "SelectAccountDialog");
        }
    }

    /**
     * Only the "Recommend" type acts. It stores the chosen account's id as bindId before sending
     * the claim request, so the request can read it, and any other type is ignored.
     */
    void accountSelected(AskBuyerAccountListBean.DataBean account) {
        switch (getTaskType) {
            case "Recommend":      //推广任务
                showProgress();
                bindId = account.getId();
                if (getGoldMoneyPresenter != null)
                    getGoldMoneyPresenter.isRecommendData();
                break;
        }
    }

    @Override
    public void onGetAskAccountSuccess(AskBuyerAccountListBean model) {
        hideProgress();
        if (model.getData() != null) {
            list.clear();
            list.addAll(model.getData());
        }
        showAccountListDialog();
    }

    @Override
    public void onGetAskAccountError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast(msg);
    }

    @Override
    public Map param() {
        Map map = new HashMap();
        map.put("trade_sn", trade_sn);
        map.put("type", getTaskType);
        return map;
    }
}
