/*
 * Builds a screen where users earn in-app gold: a header with a banner and six category tiles sits
 * above a list of recommended tasks loaded from the server. initData asks the presenter for the
 * index data, and so does a swipe refresh. onEveryOneSuccess with tag "indexData" fills the tile
 * counts and gold totals and refills the list. Tapping a recommended task maps its trade type to a
 * code. Code 1 applies for a chase task and code 2 sends a question request at once. Codes 3 to 5
 * first fetch buyer accounts and show a picker, and accountSelected then builds questionMap and
 * calls the presenter. Both presenters read their request parameters back through loadAskInfo and
 * param, which use fields (trade_sn, getTaskType, questionMap) set by the click handler.
 */
package com.solnerio.shike.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.contracts.askeveryone.AskEveryOneContracts;
import com.solnerio.shike.dialogs.AskGoodsDialog;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.ProgressTabSelectEvent;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.GetGoldMoney.AskAnswerBean;
import com.solnerio.shike.model.ask.AskBuyerAccountListBean;
import com.solnerio.shike.model.ask.AskGetTaskBean;
import com.solnerio.shike.model.askevery.MakeGoldIndexBean;
import com.solnerio.shike.presenter.AskEveryOnePresenter;
import com.solnerio.shike.presenter.ask.AskAccountContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.MakeGold.GoodsAskEveryActivity;
import com.solnerio.shike.ui.activity.MakeGold.RewardCashActivity;
import com.solnerio.shike.ui.activity.MakeGold.RewardGoldTaskActivity;
import com.solnerio.shike.ui.adapter.askevery.MakeGoldRecommendAdapter;
import com.solnerio.shike.ui.ask.SelectAccountDialog;
import com.solnerio.shike.ui.makeGold.recommendTask.RecommendTaskListActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.CustomDialog;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both view contracts, so the index/ask presenter and the account presenter both call
 * back into this one instance.
 */
public class MakeGoldActivity extends BaseActivity implements AskEveryOneContracts.EveryOneView, AskAccountContracts.AskAccountView {

    @BindView(R.id.recycler_make_gold)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    View headview;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    AskEveryOnePresenter presenter;
    /**
     * The six header tiles, in a fixed order shared by the icon, title and subtitle arrays in
     * initHeader and by the data rows built in onEveryOneSuccess, so index i means the same tile
     * in all of them.
     */
    RelativeLayout[] cateItems;
    /**
     * Holds either all Recommend1Bean or all Recommend2Bean items after a load, because each load
     * clears the list and then adds a single server list; the adapter is built over this list
     * object, so it is refilled in place.
     */
    List<Object> recommendData = new ArrayList<>();
    /**
     * Parameters for the "addOrder" request, copied whole by loadAskInfo; the click handler and
     * accountSelected overwrite its entries key by key.
     */
    private Map<String, String> questionMap = new HashMap<>();
    /**
     * Maps a recommended task's trade_type label to a numeric code string for the click switch; a
     * label missing from the map gives null, and the click then does nothing.
     */
    HashMap<String, String> tradeTypeDic;
    /**
     * State shared by the click handler, accountSelected, loadAskInfo and param; it is written on
     * a click and read when the presenters ask for parameters.
     */
    private String answerType, getTaskType, careId, itemId, voteId, trade_sn;
    private AskAccountContracts.AskAccountPresenter getAccountPresenter;
    ArrayList<AskBuyerAccountListBean.DataBean> list = new ArrayList<>();
    /**
     * Created on first use in showAccountListDialog and reused after that.
     */
    private SelectAccountDialog selectAccountDialog;

    @Override
    protected void initToolbar(ShiKeToolBar toolBar) {
        super.initToolbar(toolBar);
        toolBar.setTitle("赚金豆");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPrestenerList) {
        mPrestenerList.add(presenter);

        // The account presenter is built here and registered next to the index presenter, so both
        // go through the same presenter list.
        getAccountPresenter = new AskAccountContracts.AskAccountPresenter(this);
        mPrestenerList.add(getAccountPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_gold;
    }

    @Override
    protected void processClick(View v) {
        // Each case matches one header tile id; there are six tiles, and the numbering skips 3.
        switch (v.getId()) {
            case R.id.make_gold_cate_1:
                // 试用追评
                startActivity(new Intent(this, ChaseTasklistActivity.class));
                break;
            case R.id.make_gold_cate_2:
                //商品问大家
                startActivity(new Intent(this, GoodsAskEveryActivity.class));
                break;
            case R.id.make_gold_cate_4:
                //赏金任务
                startActivity(new Intent(this, RewardGoldTaskActivity.class));
                break;
            case R.id.make_gold_cate_5:
                //返现任务
                startActivity(new Intent(this, RewardCashActivity.class));
                break;
            case R.id.make_gold_cate_6:
                //流量任务
                Intent intent = new Intent(this, TaskLikesActivity.class);
                intent.putExtra("task_type", "流量任务");
                startActivity(intent);
                break;
            case R.id.make_gold_cate_7:
                //宝贝推荐
                startActivity(new Intent(this, RecommendTaskListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // The progress shown here is hidden in onEveryOneSuccess or RequestError, whichever the
        // request ends in.
        presenter = new AskEveryOnePresenter(this);
        showProgress();
        presenter.getMakeMoneyViewData();
    }

    @Override
    protected void initListener() {
        // Relies on cateItems having been filled by initHeader, which initViews calls; if the
        // array is not filled yet, the loop throws.
        for (RelativeLayout cateItem : cateItems) {
            setOnClick(cateItem);
        }
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing repeats the index request; the spinner stops in onEveryOneSuccess or
                // RequestError.
                presenter.getMakeMoneyViewData();
            }
        });
    }

    @Override
    protected void initViews() {
        // Binds recyclerView and refreshLayout, which the lines below use at once.
        ButterKnife.bind(this);
        // The header is inflated with no parent so that HeaderAndFooterWrapper can host it at list
        // position 0.
        headview = View.inflate(this, R.layout.layout_make_gold_head, null);
        initHeader();
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        final int space = ScreenUtil.dip2px(this, 10);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position 0 is the wrapper's header, so it spans the full width; every task item
                // after it gets 10dp of side spacing, converted to pixels.
                int position = parent.getChildLayoutPosition(view);
                if (position > 0) {
                    outRect.set(space, 0, space, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        tradeTypeDic = new HashMap<>();
        tradeTypeDic.put("试用追评", "1");
        tradeTypeDic.put("回答问题", "2");
        tradeTypeDic.put("提问问题", "3");
        tradeTypeDic.put("评论点赞", "4");
        tradeTypeDic.put("关注问题", "5");
        MakeGoldRecommendAdapter adapter = new MakeGoldRecommendAdapter(this, recommendData);
        // A Recommend1Bean goes through the trade-type switch; any other object is treated as a
        // Recommend2Bean and opens a detail page at NEW_DETAIL_URL plus its trade_sn.
        adapter.setRecommendItemButtonClickListener(object -> {
            if (object instanceof MakeGoldIndexBean.DataBean.Recommend1Bean) {
                MakeGoldIndexBean.DataBean.Recommend1Bean bean = (MakeGoldIndexBean.DataBean.Recommend1Bean) object;
                String code = tradeTypeDic.get(bean.getTrade_type());
                if (!StringUtils.isEmpty(code)) {
                    int i = Integer.parseInt(code);
                    // trade_sn is stored before any branch runs, because loadAskInfo and param
                    // read it for every request that follows.
                    trade_sn = bean.getTrade_sn();
                    switch (i) {
                        case 1://试用追评
                            // Status "0" (already applied for) goes straight to progress tab 3
                            // with the same two events posted after a successful apply. Any other
                            // value sends an apply request.
                            if (!bean.getCh_status().equals("0")) {
                                progressDialog.show();
                                presenter.applyChaseTask();
                            } else {
                                EventBus.getDefault().post(new MessageEvent(null, "main_progress"));
                                EventBus.getDefault().post(new ProgressTabSelectEvent(3));
                            }
                            break;
                        // Answering skips the account picker: the parameters go into questionMap
                        // at once, and loadAskInfo returns them for the "addOrder" tag.
                        case 2://回答问题
                            getTaskType = "AnswerQuestion";
                            answerType = String.valueOf(bean.getAnswer_type());
                            questionMap.put("trade_sn", trade_sn);
                            questionMap.put("type", getTaskType);
                            questionMap.put("ans_type", answerType);
                            presenter.getAskForwardQuestion();
                            showProgress();
                            break;
                        case 3://提问问题
                            getTaskType = "PutQuestion";
                            // Codes 3 to 5 only record the task type and ids here;
                            // onGetAskAccountSuccess opens the picker, and accountSelected
                            // finishes the request according to getTaskType.
                            getAccountPresenter.getAskAccount();
                            break;
                        case 4://评论点赞
                            getTaskType = "Vote";
                            voteId = bean.getVote_id();
                            itemId = bean.getId();
                            getAccountPresenter.getAskAccount();
                            break;
                        case 5://关注问题
                            getTaskType = "CareQuestion";
                            itemId = bean.getId();
                            careId = bean.getCare_id();
                            getAccountPresenter.getAskAccount();
                            break;
                    }
                }
            } else {
                MakeGoldIndexBean.DataBean.Recommend2Bean bean1 = (MakeGoldIndexBean.DataBean.Recommend2Bean) object;
                UiHelp2.openDetail(UrlConfig.NEW_DETAIL_URL + bean1.getTrade_sn());
            }
        });
        // The recommend adapter is wrapped so that the header scrolls as the first row of the same
        // list.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        mHeaderAndFooterWrapper.addHeaderView(headview);
        recyclerView.setAdapter(mHeaderAndFooterWrapper);
    }

    /**
     * Builds the picker once, with the current account list and accountSelected as the callback;
     * later calls show it again only when it is not visible, so it is never shown twice at the
     * same time.
     */
    private void showAccountListDialog() {
        if (selectAccountDialog == null) {
            selectAccountDialog = SelectAccountDialog.newInstance(list, MakeGoldActivity.this::accountSelected);
            selectAccountDialog.show(getSupportFragmentManager(), "SelectAccountDialog");
        } else if (!selectAccountDialog.isVisible())
            selectAccountDialog.show(getSupportFragmentManager(), "SelectAccountDialog");
    }

    /**
     * Runs when an account is picked. Each branch writes trade_sn, type and bind_id (the picked
     * account's id), adds the keys its task needs, calls the matching presenter method and shows
     * progress.
     */
    void accountSelected(AskBuyerAccountListBean.DataBean data) {
        // getTaskType holds the value set by the recommend-item click that started the account
        // fetch.
        switch (getTaskType) {
            case "AnswerQuestion":
                questionMap.put("trade_sn", trade_sn);
                questionMap.put("type", getTaskType);
                questionMap.put("bind_id", data.getId());
                questionMap.put("ans_type", answerType);
                presenter.getAskForwardQuestion();
                showProgress();
                break;
            case "PutQuestion":
                questionMap.put("trade_sn", trade_sn);
                questionMap.put("type", getTaskType);
                questionMap.put("bind_id", data.getId());
                presenter.getAskForwardQuestion();
                showProgress();
                break;
            case "Vote":
                questionMap.put("trade_sn", trade_sn);
                questionMap.put("type", getTaskType);
                questionMap.put("bind_id", data.getId());
                questionMap.put("vote_id", voteId);
                questionMap.put("item_id", itemId);
                // Voting and following each use their own presenter call, and need the vote_id or
                // care_id and the item_id stored by the click.
                presenter.addUpvoteOrder();
                showProgress();
                break;
            case "CareQuestion":
                questionMap.put("trade_sn", trade_sn);
                questionMap.put("type", getTaskType);
                questionMap.put("bind_id", data.getId());
                questionMap.put("care_id", careId);
                questionMap.put("item_id", itemId);
                presenter.addCareOrder();
                showProgress();
                break;
        }
    }

    /**
     * Sets the banner to open MustBeActivity200603 on tab 0, then fills each tile's icon, title
     * and subtitle from the parallel arrays below.
     */
    private void initHeader() {
        ImageView imgBanner = (ImageView) headview.findViewById(R.id.imgBanner2);
        imgBanner.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_MUSTBE_TAB_INDEX", 0);
            UiHelp2.startActivity(MustBeActivity200603.class,bundle);
        });
        RelativeLayout cateItem1 = (RelativeLayout) headview.findViewById(R.id.make_gold_cate_1);
        RelativeLayout cateItem2 = (RelativeLayout) headview.findViewById(R.id.make_gold_cate_2);
        RelativeLayout cateItem4 = (RelativeLayout) headview.findViewById(R.id.make_gold_cate_4);
        RelativeLayout cateItem5 = (RelativeLayout) headview.findViewById(R.id.make_gold_cate_5);
        RelativeLayout cateItem6 = (RelativeLayout) headview.findViewById(R.id.make_gold_cate_6);
        RelativeLayout cateItem7 = (RelativeLayout) headview.findViewById(R.id.make_gold_cate_7);
        // This order decides which icon, title and server data row each tile gets.
        cateItems = new RelativeLayout[]{cateItem1, cateItem2, cateItem4, cateItem5, cateItem6, cateItem7};
        final int[] cateImgResIds = new int[]{R.drawable.make_gold_cate_1, R.drawable.make_gold_cate_2,
                R.drawable.make_gold_cate_4, R.drawable.make_gold_cate_5, R.drawable.icon_liulang_type, R.drawable.make_gold_cate_7};
        final String[] cateTitle = new String[]{"试用追评", "商品问大家", "赏金任务", "返现任务", "流量任务", "宝贝推荐"};
        final String[] cateSubTitle = new String[]{
                "试客完成追评任务，可获得金豆", "淘气值越高，接到高额奖励任务",
                "申请越多金豆奖励越多", "申请试用中奖试客可获得现金奖励",
                "流量任务完成后，可获得金豆奖励", "宝贝推荐完成后，可获得金豆奖励"};
        // The four arrays must each hold one entry per tile (six), or the loop goes past the end
        // of an array.
        for (int i = 0; i < cateItems.length; i++) {
            RelativeLayout cateItem = cateItems[i];
            ImageView cateIcon = (ImageView) cateItem.findViewById(R.id.make_gold_cate_icon);
            TextView cateTitleTv = (TextView) cateItem.findViewById(R.id.make_gold_cate_title);
            TextView cateSubTitleTv = (TextView) cateItem.findViewById(R.id.make_gold_cate_sub_title);
            cateIcon.setImageResource(cateImgResIds[i]);
            cateTitleTv.setText(cateTitle[i]);
            cateSubTitleTv.setText(cateSubTitle[i]);
        }
    }

    /**
     * Sets each tile's count and total gold from data[i] = {count, gold} and the hot-task total.
     * Gold is scaled to units, thousands or ten-thousands and printed with one decimal.
     */
    private void setHeaderData(String[][] data, int recommendNum) {
        for (int i = 0; i < cateItems.length; i++) {
            RelativeLayout cateItem = cateItems[i];
            TextView cateNum = (TextView) cateItem.findViewById(R.id.make_gold_cate_num);
            TextView cateTotalGold = (TextView) cateItem.findViewById(R.id.make_gold_cate_total_gold);
            // Tiles with no matching row keep their previous text; null data leaves every tile as
            // it was.
            if (data != null && data.length > i) {
                cateNum.setText(String.format("(%s)", data[i][0]));
                DecimalFormat df = new DecimalFormat("0.0");
                // data[i][1] must be a numeric string, because Float.parseFloat throws otherwise.
                Float gold = Float.parseFloat(data[i][1]);
                // Examples: "800" gives "+800.0金豆"; "2500" is 1000 or more, so 2500/1000 = 2.5
                // gives "+2.5千金豆"; "12345" gives 1.2345, which formats as "+1.2万金豆".
                if (gold < 1000) {
                    cateTotalGold.setText(String.format("+%s金豆", df.format(gold)));
                } else if (gold >= 1000 && gold < 10000) {
                    cateTotalGold.setText(String.format("+%s千金豆", df.format(gold / 1000)));
                } else if (gold >= 10000) {
                    cateTotalGold.setText(String.format("+%s万金豆", df.format(gold / 10000)));
                }
            }
        }
        TextView recommendNumTv = (TextView) headview.findViewById(R.id.recommend_num);
        recommendNumTv.setText(String.format("共%s个热门任务", recommendNum));
    }

    @Override
    public void onEveryOneSuccess(String response, String tag) {
        // Stops the refresh spinner and the progress for every tag, before any parsing.
        refreshLayout.setRefreshing(false);
        hideProgress();
        switch (tag) {
            case "indexData":
                MakeGoldIndexBean indexBean = new Gson().fromJson(response, MakeGoldIndexBean.class);
                if (TextUtils.equals(indexBean.getCode(), "0000")) {
                    // Row order must follow cateItems: chase, goods-ask, gold reward, deposit
                    // reward, popularity, recommend.
                    String[][] data = new String[][]{
                            new String[]{indexBean.getData().getChase_red_point(), indexBean.getData().getChase_gold()},
                            new String[]{indexBean.getData().getGood_ask_red_point(), indexBean.getData().getGood_ask_gold()},
                            new String[]{indexBean.getData().getGold_reward_red_point(), indexBean.getData().getGold_price()},
                            new String[]{indexBean.getData().getDeposit_reward_red_point(), indexBean.getData().getDeposit_price()},
                            new String[]{indexBean.getData().getPopularity_cnt(), indexBean.getData().getPopularity_gold()},
                            new String[]{indexBean.getData().getRecommend_cnt(), indexBean.getData().getRecommend_gold()}
                    };
                    // Uses recommend1 when it has items and falls back to recommend2 otherwise;
                    // the header count shows the size of whichever list is used.
                    if (indexBean.getData().getRecommend1() != null && indexBean.getData().getRecommend1().size() != 0) {
                        setHeaderData(data, indexBean.getData().getRecommend1().size());
                        recommendData.clear();
                        recommendData.addAll(indexBean.getData().getRecommend1());
                    } else {
                        setHeaderData(data, indexBean.getData().getRecommend2().size());
                        recommendData.clear();
                        recommendData.addAll(indexBean.getData().getRecommend2());
                    }
                    // The wrapper is notified rather than the inner adapter, so the header row
                    // offset stays correct.
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                } else {
                    UiHelp2.showDialog(MakeGoldActivity.this, indexBean.getMessage());
                }
                break;
            case "addOrder":
                // A parse failure is only printed; the screen stays as it is and no dialog
                // appears.
                try {
                    final AskGetTaskBean result = new Gson().fromJson(response, AskGetTaskBean.class);
                    if (result.getCode().equals("0000")) {
                        // On success, the task page opens in the web activity at Constants.BASE
                        // plus the returned relative URL.
                        UiHelp2.startJJWebActivity(Constants.BASE + result.getData().getUrl());
                    } else {
                        new CustomDialog.Builder(this)
                                .setMessage(result.getMessage())
                                .setNegativeButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // On failure the server message is shown first; if
                                                // the response still carries a URL, it opens after
                                                // the user confirms.
                                                if (result.getData() != null && !StringUtils.isEmpty(result.getData().getUrl()))
                                                    UiHelp2.startJJWebActivity(Constants.BASE + result.getData().getUrl());
                                            }
                                        }
                                )
                                .create()
                                .show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "applyChaseTask":
                BasicBean bb = new Gson().fromJson(response, BasicBean.class);
                // A successful apply posts the same two events as the status "0" path in the click
                // handler.
                if (TextUtils.equals(bb.getCode(), "0000")) {
                    EventBus.getDefault().post(new MessageEvent(null, "main_progress"));
                    EventBus.getDefault().post(new ProgressTabSelectEvent(3));
                } else {
                    UiHelp2.showDialog(MakeGoldActivity.this, bb.getMessage());
                }
                break;
        }
    }

    private void showAlertDialog(String title, List<AskAnswerBean.QuestionBean> data) {
        AskGoodsDialog dialog = AskGoodsDialog.getIntentce(title, data);
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public Map<String, String> loadAskInfo(String tag) {
        Map<String, String> map = new HashMap<>();
        switch (tag) {
            case "applyChaseTask":
                map.put("token", SharedPreferencesUtils.getToken(this));
                map.put("trade_sn", trade_sn);
                break;
            case "indexData":
                map.put("token", SharedPreferencesUtils.getToken(this));
                break;
            case "addOrder":
                // For "addOrder" the map is exactly questionMap; no token is added in this method.
                map.putAll(questionMap);
                break;
        }
        return map;
    }

    @Override
    public void RequestError(String result) {
        // Resets the same loading state as onEveryOneSuccess, so neither the spinner nor the
        // progress stays on after a failure.
        super.RequestError(result);
        refreshLayout.setRefreshing(false);
        hideProgress();
        RunUIToastUtils.setToast(result);
    }

    @Override
    public void onGetAskAccountSuccess(AskBuyerAccountListBean result) {
        // When the server sends no account data, the previous list is kept, and the picker still
        // opens.
        if (result.getData() != null) {
            list.clear();
            list.addAll(result.getData());
        }
        showAccountListDialog();
    }

    @Override
    public void onGetAskAccountError(String message) {
        RunUIToastUtils.setToast(message);
    }

    @Override
    public Map param() {
        Map<String, String> map = new HashMap<>();
        map.put("trade_sn", trade_sn);
        map.put("type", getTaskType);
        return map;
    }
}
