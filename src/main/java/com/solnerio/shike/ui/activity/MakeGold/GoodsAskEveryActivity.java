/*
 * Shows a task screen with a statistics header and four tabs above a paged task list, loaded
 * through GetGoldMoneyPresenter and handed back by type in loadSuccess. The list request reads the
 * shared map, whose tab and page keys are set by the tab listener, pull-to-refresh and
 * scroll-to-end paging. parameter() then copies page back into the page field, so the reply knows
 * whether to replace or append rows. Applying for a task goes one of two ways: the first tab sends
 * questionMap at once, while the other three first fetch buyer accounts, show a selection dialog
 * and fill questionMap in accountSelected. A reply of type "addOrder" opens a web page at the
 * returned URL.
 */
package com.solnerio.shike.ui.activity.MakeGold;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.getgoldandmoney.GetGoldContracts;
import com.solnerio.shike.dialogs.AskGoodsDialog;
import com.solnerio.shike.event.UpdateSelectedProgress;
import com.solnerio.shike.model.GetGoldMoney.AskAnswerBean;
import com.solnerio.shike.model.ask.AskBuyerAccountListBean;
import com.solnerio.shike.model.ask.AskGetTaskBean;
import com.solnerio.shike.model.ask.AskGoldBean;
import com.solnerio.shike.presenter.GetGoldMoneyPresenter;
import com.solnerio.shike.presenter.ask.AskAccountContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.surplus.MyCommonAdapterWithEmptyState;
import com.solnerio.shike.ui.ask.SelectAccountDialog;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.utils.Urlutil;
import com.solnerio.shike.widget.GlideRoundTransform;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.CustomDialog;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for two presenters: GetGoldMoneyPresenter for statistics, the task list and
 * task requests, and AskAccountPresenter for the buyer account list. parameter() and param()
 * supply the request maps.
 */
public class GoodsAskEveryActivity extends BaseActivity implements GetGoldContracts.getGoldMoneyView, AskAccountContracts.AskAccountView {

    SwipeRefreshLayout refreshLayout;
    RecyclerView recycle;
    private TabLayout tabLayout;

    private GetGoldMoneyPresenter presenter;
    private LoadMoreWrapper loadMoreWrapper;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Rows of the current tab. The adapter holds this same list, so it is cleared and appended in
     * place and never replaced.
     */
    private List<AskAnswerBean.DataBean.ListBean> mListGood = new ArrayList<>();
    /**
     * Query for the statistics and task-list requests. tab is "1" to "4" for tab positions 0 to 3,
     * page is a decimal string, and parameter() adds the token.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Query for task requests, filled from the clicked row. All task types share it, and each path
     * overwrites only the keys it sets.
     */
    private Map<String, String> questionMap = new HashMap<>();
    /**
     * Mirrors map's page after each parameter() call. Page 1 in a list reply means replace rather
     * than append.
     */
    private int page = 1;
    /**
     * Last is_the_end value from the server. Paging runs only when it is neither 1 nor 2, so the
     * start value 2 stops the scroll listener from asking for page 2 before the first list reply
     * arrives.
     */
    private int end = 2;
    /**
     * Selected tab index 0 to 3; the apply button uses it to choose the task type.
     */
    private int positionTab = 0;
    /**
     * Outer-adapter position of the last visible row, header included, updated on every scroll.
     */
    private int lastVisibleItem;
    private TextView tvAskXz;
    private TextView tvAskDlq;
    private TextView tvAskGoldDlq;
    private TextView tvAskSend;
    private TextView tv_tab_title1;
    private TextView tv_tab_title2;
    private TextView tv_tab_title3;
    private TextView tv_tab_title4;
    private TextView iv_tab_red1;
    private TextView iv_tab_red2;
    private TextView iv_tab_red3;
    private TextView iv_tab_red4;
    /**
     * Set after one NotfoundError redirect so the redirect opens at most once per resume; onResume
     * clears it.
     */
    private boolean isLoader = false;
    /**
     * Row whose apply button was pressed last. accountSelected and param() read it after the
     * click, so it must be set before the account request.
     */
    private AskAnswerBean.DataBean.ListBean clickedListBean;
    /**
     * Buyer accounts shown in the select dialog. The dialog receives this same object, and its
     * contents are replaced in place.
     */
    ArrayList<AskBuyerAccountListBean.DataBean> list = new ArrayList<>();


    @Override
    protected void initToolbar(ShiKeToolBar toolbar) {
        toolbar.setTitle("商品问大家");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_assk_every;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        mPresenters.add(presenter);
        getAccountPresenter = new AskAccountContracts.AskAccountPresenter(this);
        mPresenters.add(getAccountPresenter);
    }

    /**
     * First load: tab 1 and page 1 are put in map before getAskAnswer, because parameter() reads
     * page from it. Then header statistics and the first list page are requested.
     */
    @Override
    protected void initData() {
        map.put("tab", "1");
        map.put("page", "1");
        presenter = new GetGoldMoneyPresenter(this);
        presenter.getAskGold();
        presenter.getAskAnswer();
    }

    @Override
    protected void initViews() {
        refreshLayout = (SwipeRefreshLayout) findView(R.id.refresh);
        // Pull-to-refresh keeps the current tab and resets page to "1", so the reply clears the
        // list. Statistics are reloaded as well.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                map.put("page", "1");
                presenter.getAskGold();
                presenter.getAskAnswer();
            }
        });
        recycle = (RecyclerView) findView(R.id.recycle);
        // Row adapter with empty-state layouts. It is wrapped first by LoadMoreWrapper and then by
        // HeaderAndFooterWrapper, so positions seen by the RecyclerView include the header.
        MyCommonAdapterWithEmptyState adapter = new MyCommonAdapterWithEmptyState<AskAnswerBean.DataBean.ListBean>(this,
                R.layout.layout_makegold_list_item1, R.layout.empty_list, R.layout.empty_list, mListGood) {

            private GlideRoundTransform transform = new GlideRoundTransform(GoodsAskEveryActivity.this, 3);

            @Override
            protected void convert(ViewHolder holder, final AskAnswerBean.DataBean.ListBean bean, int position) {
                // Image, name, shop-entry text and reward come from mListGood at position - 1; the
                // other fields come from bean.
                final AskAnswerBean.DataBean.ListBean mGoodbean = mListGood.get(position - 1);
                ImageView goodImage = holder.getView(R.id.im_good_image);
                TextView goodName = holder.getView(R.id.tv_task_good_name);
                TextView taskType = holder.getView(R.id.tv_task_type);
                TextView visitType = holder.getView(R.id.tv_visit_type);
                TextView rewardNum = holder.getView(R.id.tv_reward_num);
                TextView rewardType = holder.getView(R.id.tv_reward_type);
                TextView leftNum = holder.getView(R.id.tv_left_task_num); // 剩余单数
                TextView goApply = holder.getView(R.id.tv_go_apply); // 申请任务
                ProgressBar progressBar = holder.getView(R.id.pb_task_progress); // 任务进度
                TextView tvAnswerType = holder.getView(R.id.tv_answer_type); // 提问标签
                // The answer-type tag is hidden when its text is null or empty.
                if (bean.getAnswer_type_text() == null || bean.getAnswer_type_text().equals("")) {
                    tvAnswerType.setVisibility(View.GONE);
                } else {
                    tvAnswerType.setText(bean.getAnswer_type_text());
                    tvAnswerType.setVisibility(View.VISIBLE);
                }

                Glide.with(GoodsAskEveryActivity.this).load(mGoodbean.getGoods_img()).transform(transform).into(goodImage);
                goodName.setText(mGoodbean.getGoods_name());
                taskType.setText(bean.getTrade_type());
                visitType.setText(mGoodbean.getEnter_shop_text());
                rewardNum.setText(mGoodbean.getReward() + "");
                rewardType.setText("");
                // When apply_cnt is "0", the bar is 0 and rel_cnt is shown as is. Otherwise both
                // counts are parsed as floats: rel 10 and apply 4 give left 6.0, shown as "剩余
                // 6.0单", and progress (6/10)*100 = 60, so the bar shows the remaining share. A
                // non-numeric count throws NumberFormatException.
                if (bean.getApply_cnt().equals("0")) {
                    progressBar.setProgress(0);
                    leftNum.setText("剩余：" + bean.getRel_cnt() + "单");
                } else {
                    float left = Float.parseFloat(bean.getRel_cnt()) - Float.parseFloat(bean.getApply_cnt());
                    leftNum.setText("剩余 " + left + "单");
                    int progress = (int) ((left / Float.parseFloat(bean.getRel_cnt())) * 100);
                    progressBar.setProgress(progress);
                }

                goApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers the row and picks the task from the selected tab. Answer tasks
                        // fill questionMap and send at once. The other three set getTaskType
                        // before fetching buyer accounts, because the account request and
                        // accountSelected both read it.
                        clickedListBean = bean;
                        switch (positionTab) {
                            case 0:
                                getTaskType = "AnswerQuestion";
                                questionMap.put("trade_sn", clickedListBean.getTrade_sn());
                                questionMap.put("type", getTaskType);
                                questionMap.put("ans_type", clickedListBean.getAnswer_type());
                                presenter.getAskForwardQuestion();
                                showProgress();
                                break;
                            case 1:
                                getTaskType = "PutQuestion";
                                getAccountPresenter.getAskAccount();
                                break;
                            case 2:
                                getTaskType = "Vote";
                                getAccountPresenter.getAskAccount();
                                break;
                            case 3:
                                getTaskType = "CareQuestion";
                                getAccountPresenter.getAskAccount();
                                break;
                        }
                    }
                });
            }
        };
        LinearLayoutManager mange = new LinearLayoutManager(this);
        recycle.setLayoutManager(mange);
        recycle.setNestedScrollingEnabled(false);
        // Wrapping order matters: the header comes first, then the load-more adapter with its
        // footer. So the outer getItemCount used by the scroll listener counts header, rows and
        // any footer.
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(loadMoreWrapper);
        // The header holds the statistics views and the tab strip. findId binds them here, before
        // loadSuccess can write to them.
        View view = View.inflate(this, R.layout.layout_good_ask_header, null);
        findId(view);
        mHeaderAndFooterWrapper.addHeaderView(view);
        recycle.setAdapter(mHeaderAndFooterWrapper);
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    int itemTop = recyclerView.getChildAt(0).getTop();
                }
                // When scrolling stops with the last outer position visible, the next page is
                // loaded, but only while end is neither 1 nor 2. Example: an outer count of 11
                // triggers when lastVisibleItem is 10. page is incremented and written into map,
                // and parameter() reads it back.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int totalItemCount = mHeaderAndFooterWrapper.getItemCount();
                    if (lastVisibleItem + 1 == totalItemCount) {
                        if (end != 1 && end != 2) {
                            page++;
                            map.put("page", "" + page);
                            presenter.getAskAnswer();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findLastVisibleItemPosition gives outer-adapter positions, matching the count
                // compared in onScrollStateChanged.
                lastVisibleItem = mange.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Binds the header's statistics views and builds the tabs; it runs once, when the header is
     * inflated.
     */
    private void findId(View view) {
        tvAskXz = (TextView) view.findViewById(R.id.tv_ask_xz);
        tvAskDlq = (TextView) view.findViewById(R.id.tv_ask_dlq);
        tvAskGoldDlq = (TextView) view.findViewById(R.id.tv_ask_gold_dlq);
        tvAskSend = (TextView) view.findViewById(R.id.tv_ask_send);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_tablayout);
        initTabs();
    }

    /**
     * Builds four tabs from one custom layout, each with a title and a red dot 5dp square with a
     * 7dp top margin. Layout params are changed in place before each tab is added.
     */
    private void initTabs() {
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setCustomView(R.layout.layout_red_cricle_textview);
        tv_tab_title1 = tab1.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red1 = tab1.getCustomView().findViewById(R.id.iv_tab_red);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) iv_tab_red1.getLayoutParams();
        params1.height = ScreenUtil.dip2px(this, 5);
        params1.width = ScreenUtil.dip2px(this, 5);
        params1.topMargin = ScreenUtil.dip2px(this, 7);
        // The first title is highlighted by hand because the selection listener is attached only
        // after all tabs are added.
        tv_tab_title1.setTextColor(getResources().getColor(R.color.theme_color));
        tv_tab_title1.setText("回答问题");
        tabLayout.addTab(tab1);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(R.layout.layout_red_cricle_textview);
        tv_tab_title2 = tab2.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red2 = tab2.getCustomView().findViewById(R.id.iv_tab_red);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) iv_tab_red2.getLayoutParams();
        params2.height = ScreenUtil.dip2px(this, 5);
        params2.width = ScreenUtil.dip2px(this, 5);
        params2.topMargin = ScreenUtil.dip2px(this, 7);
        tv_tab_title2.setText("提问问题");
        tabLayout.addTab(tab2);
        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setCustomView(R.layout.layout_red_cricle_textview);
        tv_tab_title3 = tab3.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red3 = tab3.getCustomView().findViewById(R.id.iv_tab_red);
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) iv_tab_red3.getLayoutParams();
        params3.height = ScreenUtil.dip2px(this, 5);
        params3.width = ScreenUtil.dip2px(this, 5);
        params3.topMargin = ScreenUtil.dip2px(this, 7);
        tv_tab_title3.setText("评论点赞");
        tabLayout.addTab(tab3);
        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setCustomView(R.layout.layout_red_cricle_textview);
        tv_tab_title4 = tab4.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red4 = tab4.getCustomView().findViewById(R.id.iv_tab_red);
        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) iv_tab_red4.getLayoutParams();
        params4.height = ScreenUtil.dip2px(this, 5);
        params4.width = ScreenUtil.dip2px(this, 5);
        params4.topMargin = ScreenUtil.dip2px(this, 7);
        tv_tab_title4.setText("关注问题");
        tabLayout.addTab(tab4);

        // Selecting a tab stores its index, maps position 0..3 to tab "1".."4", resets page to "1"
        // and reloads the list, so the reply replaces the rows; statistics are not reloaded.
        // Reselecting does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    int position = tab.getPosition();
                    switch (position) {
                        case 0:
                            positionTab = 0;
                            map.put("tab", "1");
                            map.put("page", "1");
                            showProgress();
                            presenter.getAskAnswer();
                            tv_tab_title1.setTextColor(getResources().getColor(R.color.theme_color));
                            break;
                        case 1:
                            positionTab = 1;
                            map.put("tab", "2");
                            map.put("page", "1");
                            showProgress();
                            presenter.getAskAnswer();
                            tv_tab_title2.setTextColor(getResources().getColor(R.color.theme_color));
                            break;
                        case 2:
                            positionTab = 2;
                            map.put("tab", "3");
                            map.put("page", "1");
                            showProgress();
                            presenter.getAskAnswer();
                            tv_tab_title3.setTextColor(getResources().getColor(R.color.theme_color));
                            break;
                        case 3:
                            positionTab = 3;
                            map.put("tab", "4");
                            map.put("page", "1");
                            showProgress();
                            presenter.getAskAnswer();
                            tv_tab_title4.setTextColor(getResources().getColor(R.color.theme_color));
                            break;
                    }
                }
            }

            // Unselected titles turn gray again; select and unselect each change only their own
            // title.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    int position = tab.getPosition();
                    switch (position) {
                        case 0:
                            tv_tab_title1.setTextColor(getResources().getColor(R.color.gray_text_color));
                            break;
                        case 1:
                            tv_tab_title2.setTextColor(getResources().getColor(R.color.gray_text_color));
                            break;
                        case 2:
                            tv_tab_title3.setTextColor(getResources().getColor(R.color.gray_text_color));
                            break;
                        case 3:
                            tv_tab_title4.setTextColor(getResources().getColor(R.color.gray_text_color));
                            break;
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Handles each GetGoldMoneyPresenter reply by type. The refresh spinner and progress stop
     * first for every type, and a null json ends handling there. "AskGold" fills the header,
     * "addOrder" handles a task request, and any other type is read as a task-list page.
     */
    @Override
    public void loadSuccess(String json, String type) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        hideProgress();
        if (json != null) {
            if (type.equals("AskGold")) {
                AskGoldBean bean = new Gson().fromJson(json, AskGoldBean.class);
                // Code "0000" means success; any other code shows the server message as a toast.
                if (bean.getCode().equals("0000")) {
                    if (bean.getData().getTongji_data() != null) {
                        tvAskXz.setText(bean.getData().getTongji_data().getNew_cnt() + "个");
                        tvAskDlq.setText(bean.getData().getTongji_data().getValid_cnt() + "个");
                        tvAskGoldDlq.setText(bean.getData().getTongji_data().getValid_gold() + "金豆");
                        double historyGold = bean.getData().getTongji_data().getHistory_gold();
                        // History gold above 10000 is shown in ten-thousands with one decimal:
                        // 123456 gives 12.3456, formatted as "12.3万金豆". Exactly 10000 takes the
                        // else branch and shows "10000.0金豆", the double's default text.
                        if (historyGold > 10000) {
                            DecimalFormat df = new DecimalFormat(".0");
                            String s = df.format(historyGold / 10000) + "";
                            tvAskSend.setText(s + "万金豆");
                        } else {
                            tvAskSend.setText(historyGold + "金豆");
                        }
                    }
                    // Each red dot shows when its tab's count is non-zero: answer, question,
                    // upvote and care, in tab order.
                    if (bean.getData().getTongji_cnt() != null) {
                        if (bean.getData().getTongji_cnt().getAnswer_cnt() != 0) {
                            iv_tab_red1.setVisibility(View.VISIBLE);
                        } else {
                            iv_tab_red1.setVisibility(View.GONE);
                        }
                        if (bean.getData().getTongji_cnt().getQtn_cnt() != 0) {
                            iv_tab_red2.setVisibility(View.VISIBLE);
                        } else {
                            iv_tab_red2.setVisibility(View.GONE);
                        }
                        if (bean.getData().getTongji_cnt().getUpvote_cnt() != 0) {
                            iv_tab_red3.setVisibility(View.VISIBLE);
                        } else {
                            iv_tab_red3.setVisibility(View.GONE);
                        }
                        if (bean.getData().getTongji_cnt().getCare_cnt() != 0) {
                            iv_tab_red4.setVisibility(View.VISIBLE);
                        } else {
                            iv_tab_red4.setVisibility(View.GONE);
                        }
                    }
                } else {
                    RunUIToastUtils.setToast(bean.getMessage());
                }
            } else if (type.equals("addOrder")) {
                // The progress event is posted before parsing, so it goes out whatever the reply
                // says. Parse errors in this branch are caught and only printed.
                EventBus.getDefault().post(new UpdateSelectedProgress(3));
                try {
                    AskGetTaskBean bean = new Gson().fromJson(json, AskGetTaskBean.class);
                    if (bean.getCode().equals("0000")) {
                        // On success the returned path is appended to Constants.BASE and opened as
                        // a web page; return skips the dialog.
                        UiHelp2.startJJWebActivity(Constants.BASE + bean.getData().getUrl());
                        return;
                    }
                    // On failure the message is shown in a dialog. Confirming it still opens the
                    // URL when the reply carries a non-empty one.
                    new CustomDialog.Builder(this)
                            .setMessage(bean.getMessage())
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    if (bean.getData() != null && !StringUtils.isEmpty(bean.getData().getUrl())) {
                                        UiHelp2.startJJWebActivity(Constants.BASE + bean.getData().getUrl());
                                    }
                                }
                            }).create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AskAnswerBean bean = new Gson().fromJson(json, AskAnswerBean.class);
                if (bean.getCode().equals("0000")) {
                    // A success code with message NotfoundError opens an error web page once.
                    // While isLoader is true, the reply falls through and is handled as a normal
                    // list.
                    if (bean.getMessage().equals("NotfoundError") && !isLoader) {
                        UiHelp2.startJJWebActivity(Urlutil.getUrl("Notfound/error?url=15"));
                        isLoader = true;
                        return;
                    }
                    List<AskAnswerBean.DataBean.ListBean> list = bean.getData().getList();
                    if (list != null) {
                        // page is the value parameter() last copied from map, so a refresh or tab
                        // change, which put "1", clears the old rows before adding new ones. A
                        // null list leaves the rows and end untouched.
                        if (page == 1) {
                            mListGood.clear();
                        }
                        end = bean.getData().getIs_the_end();
                        mListGood.addAll(list);
                        // The no-more footer is set only when end is 1 and rows exist; otherwise 0
                        // is passed as the footer layout.
                        if (end != 1 || mListGood.size() == 0) {
                            loadMoreWrapper.setLoadMoreView(0);
                        } else {
                            loadMoreWrapper.setLoadMoreView(R.layout.layout_list_nomore);
                        }
                        // The outer wrapper is notified because it is the adapter set on the
                        // RecyclerView.
                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                    }
                } else {
                    RunUIToastUtils.setToast(bean.getMessage());
                }
            }
        }
    }

    @Override
    public void RequestError(String msg) {
        // The base class handles the message; this override also stops the pull-to-refresh
        // spinner.
        super.RequestError(msg);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Allows the NotfoundError redirect to run again after the user returns to this screen.
        isLoader = false;
    }

    /**
     * "addOrder" requests send questionMap and all others send map. The token is read fresh each
     * time, and the page field follows the page the callers put in map (a tab switch or refresh
     * puts "1").
     */
    @Override
    public Map<String, String> parameter(String type) {
        if (type.equals("addOrder")) {
            questionMap.put("token", SharedPreferencesUtils.getToken(this));
            return questionMap;
        }
        map.put("token", SharedPreferencesUtils.getToken(this));
        // Integer.parseInt needs a decimal string here; every caller in this activity writes one
        // into map before a list request.
        page = Integer.parseInt(map.get("page"));
        return map;
    }

    private void showAlertDialog(String tag, List<AskAnswerBean.QuestionBean> mqList) {
        AskGoodsDialog.getIntentce(tag, mqList).show(this.getSupportFragmentManager(), "dialog");
    }

    private AskAccountContracts.AskAccountPresenter getAccountPresenter;
    /**
     * Task type set from the tab on each click and read by accountSelected and param().
     */
    private String getTaskType = "";
    private SelectAccountDialog selectAccountDialog;

    /**
     * The dialog is created once, with the shared account list and accountSelected as callback.
     * Later calls reuse it and show it only when it is not already visible.
     */
    private void showAccountListDialog() {
        if (selectAccountDialog == null) {
            selectAccountDialog = SelectAccountDialog.newInstance(list, this::accountSelected);
            selectAccountDialog.show(getSupportFragmentManager(), "SelectAccountDialog");
        } else {
            if (!selectAccountDialog.isVisible()) {
                selectAccountDialog.show(getSupportFragmentManager(), "SelectAccountDialog");
            }
        }

    }

    /**
     * Runs after the user picks a buyer account. Each non-answer task puts trade_sn, type and the
     * account's bind_id into questionMap. Vote adds vote_id and the row id as item_id and sends an
     * upvote order. CareQuestion adds care_id and item_id and sends a care order. PutQuestion
     * sends the same request as the answer path. AnswerQuestion does nothing here because the
     * click handler already sent it.
     */
    void accountSelected(AskBuyerAccountListBean.DataBean item) {
        switch (getTaskType) {
            case "AnswerQuestion":

                break;
            case "PutQuestion":
                questionMap.put("trade_sn", clickedListBean.getTrade_sn());
                questionMap.put("type", getTaskType);
                questionMap.put("bind_id", item.getId());
                presenter.getAskForwardQuestion();
                showProgress();
                break;
            case "Vote":
                questionMap.put("trade_sn", clickedListBean.getTrade_sn());
                questionMap.put("type", getTaskType);
                questionMap.put("bind_id", item.getId());
                questionMap.put("vote_id", clickedListBean.getVote_id());
                questionMap.put("item_id", clickedListBean.getId());
                presenter.addUpvoteOrder();
                showProgress();
                break;
            case "CareQuestion":
                questionMap.put("trade_sn", clickedListBean.getTrade_sn());
                questionMap.put("type", getTaskType);
                questionMap.put("bind_id", item.getId());
                questionMap.put("care_id", clickedListBean.getCare_id());
                questionMap.put("item_id", clickedListBean.getId());
                presenter.addCareOrder();
                showProgress();
                break;
        }
    }

    @Override
    public void onGetAskAccountSuccess(AskBuyerAccountListBean bean) {
        // If the reply has no data, the previous accounts stay in the list; the dialog opens
        // either way.
        if (bean.getData() != null) {
            list.clear();
            list.addAll(bean.getData());
        }
        showAccountListDialog();
    }

    @Override
    public void onGetAskAccountError(String msg) {
        RunUIToastUtils.setToast(msg);
    }

    @Override
    public Map param() {
        // Builds a new map on each call from the clicked row's trade_sn and the current task type.
        // It only has values after the apply button has set clickedListBean; before any click,
        // clickedListBean is null and this throws.
        Map map = new HashMap();
        map.put("trade_sn", clickedListBean.getTrade_sn());
        map.put("type", getTaskType);
        return map;
    }

}
