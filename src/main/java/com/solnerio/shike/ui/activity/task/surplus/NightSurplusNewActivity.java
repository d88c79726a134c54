/*
 * Shows a two-column grid of pick-up items for one of two tabs, with a countdown and a line
 * showing how many picks remain. List requests go out through SurplusPresenter, which reads its
 * parameters back from loadInfo; onDataSuccess then replaces or appends items, and the
 * loading/reload pair keeps one list request out at a time. Tapping an item's button stores its
 * pick_data and order_sn and calls addNightQueue. onAddQueueSuccess stores cache_name and trade_sn
 * and calls requestResult, and onResultSuccess shows the outcome from deal_status. The presenters
 * pull every request parameter through the load*Info callbacks, so each field must be set before
 * the presenter call that reads it.
 */
package com.solnerio.shike.ui.activity.task.surplus;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.contracts.surplus.QueueListContracts;
import com.solnerio.shike.contracts.surplus.SurplusContracts;
import com.solnerio.shike.contracts.surplus.SurplusTaskContracts;
import com.solnerio.shike.event.NightSurplusEvent;
import com.solnerio.shike.model.trade.AddQueueBean;
import com.solnerio.shike.model.trade.NightSurBean;
import com.solnerio.shike.model.trade.QueueListBean;
import com.solnerio.shike.model.trade.SurplusInfoBean;
import com.solnerio.shike.presenter.QueueListPresenter;
import com.solnerio.shike.presenter.SurplusPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.DateUtils;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.utils.Urlutil;
import com.solnerio.shike.widget.AdvancedCountdownTimer;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SpacesItemDecoration;
import com.solnerio.shike.widget.dialog.CustomDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NightSurplusNewActivity extends BaseActivity implements SurplusContracts.SurplusView
        , QueueListContracts.QueueListView, SurplusTaskContracts.SurplusTaskView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.im_refush)
    ImageView im_refush;
    @BindView(R.id.im_top)
    ImageView im_top;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.img_show_messages)
    ImageView imgShowMessages;
    @BindView(R.id.tv_time_houre)
    TextView tvTimeHoure;
    @BindView(R.id.tv_time_min)
    TextView tvTimeMin;
    @BindView(R.id.tv_time_secend)
    TextView tvTimeSecend;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_remaining)
    TextView tv_remaining;
    @BindView(R.id.tv_hot_good)
    TextView tv_hot_good;
    @BindView(R.id.tv_very_good)
    TextView tv_very_good;
    @BindView(R.id.linear_no_pick_up)
    LinearLayout noPickUp;

    /**
     * Next page to request. A reply is read against it and tab, so only one list request is out at
     * a time.
     */
    private int page = 1;
    /**
     * loading is set while a list request is out. reload is set when loadList runs meanwhile; the
     * reply then out is dropped and the waiting request is sent.
     */
    private boolean loading;
    private boolean reload;
    /**
     * Pick data of the last tapped item; loadQueueInfo sends it as pickup_data.
     */
    private String pick_data;
    /**
     * Order number of the last tapped item, read again when the success dialog's confirm button is
     * pressed.
     */
    private String order_sn;
    private QueueListPresenter queueListPresenter;
    private SurplusPresenter surplusPresenter;
    /**
     * Last parsed reply of getSurplusInfo. Tab clicks read remaining or surplus_cnt from it, so
     * until that reply arrives a tab switch leaves tv_remaining as it was.
     */
    private SurplusInfoBean infoBean;
    /**
     * The same list object is handed to the adapter in initGoodList, so changing it and then
     * notifying mLoadMoreWrapper redraws the grid.
     */
    private ArrayList<NightSurBean.DataBean.PickAddBean> nightSurList = new ArrayList<>();//夜的集合
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Last is_the_end from a list reply. 1 means the last page is loaded and setListtData drops
     * the load-more footer.
     */
    private int end = 2;
    /**
     * Keeps the NotfoundError page from opening more than once between resumes; onResume clears
     * it.
     */
    private boolean isLoader = false;
    /**
     * Selected tab, 1 or 2. It is sent as type and chooses which count tv_remaining shows.
     */
    private int tab = 1;
    /**
     * Queue key from a successful add, read by loadQueueResultInfo when requestResult polls the
     * outcome.
     */
    private String cache_name;
    /**
     * Trade number from a successful add, sent by loadTaskInfo and used to open the apply screen
     * after a win.
     */
    private String trade_sn;
    /**
     * Grid manager with two spans; the scroll listener reads its first visible position.
     */
    private GridLayoutManager manger;
    /**
     * Seconds left, parsed from Constants.PICKUP_END and decremented by one on each tick.
     */
    private long countDownTime;//倒计时的时间
    private AdvancedCountdownTimer countdownTimer;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks that would otherwise keep writing to the views of a destroyed activity.
        if (countdownTimer != null) countdownTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag lets a NotfoundError reply open the error page again after the user
        // comes back.
        isLoader = false;
        // Builds a new timer from Constants.PICKUP_END on each resume; onPause cancels the
        // previous one, so only one timer ticks at a time.
        setTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the timer while hidden; onResume starts a new one from the stored end value.
        if (countdownTimer != null) countdownTimer.cancel();
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        // Registers both presenters in the base class's list.
        mPresenters.add(surplusPresenter);
        mPresenters.add(queueListPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_night_surplus_new;
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolbar) {
        toolbar.setTitle("捡漏专区");
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hot_good: {
                // Tab 1 shows getRemaining; tab 2, in the next case, shows getSurplus_cnt. Both
                // are skipped until the info reply has arrived.
                if (infoBean != null && infoBean.getData() != null) {
                    tv_remaining.setText(Html.fromHtml("您剩余捡漏次数：" + "<font color='#eb494e'>"
                            + infoBean.getData().getRemaining() + "</font>次"));
                }
                tv_hot_good.setBackgroundResource(R.drawable.action_surplus_left_btn);
                tv_very_good.setBackgroundResource(0);
                tv_hot_good.setTextColor(getResources().getColor(R.color.white));
                tv_very_good.setTextColor(getResources().getColor(R.color.theme_color));
                // Resetting page to 1 makes onDataSuccess clear the other tab's items instead of
                // appending to them.
                tab = 1;
                page = 1;
                refreshLayout.setRefreshing(true);
                loadList();
                break;
            }
            case R.id.tv_very_good: {
                if (infoBean != null && infoBean.getData() != null) {
                    tv_remaining.setText(Html.fromHtml("您剩余捡漏次数：" + "<font color='#eb494e'>"
                            + infoBean.getData().getSurplus_cnt() + "</font>次"));
                }
                tv_hot_good.setBackgroundResource(0);
                tv_very_good.setBackgroundResource(R.drawable.action_surplus_right_btn);
                tv_hot_good.setTextColor(getResources().getColor(R.color.theme_color));
                tv_very_good.setTextColor(getResources().getColor(R.color.white));
                tab = 2;
                page = 1;
                refreshLayout.setRefreshing(true);
                loadList();
                break;
            }
        }
    }

    private void animateRotate(boolean point) {
        ObjectAnimator animator;
        // Turns imgShowMessages from 0 to 90 degrees when point is true and back from 90 to 0
        // otherwise, over 500 ms.
        if (point) {
            animator = ObjectAnimator.ofFloat(imgShowMessages, "rotation", 0, 90);
        } else {
            animator = ObjectAnimator.ofFloat(imgShowMessages, "rotation", 90, 0);
        }
        animator.setDuration(500);
        animator.start();
    }

    @Override
    protected void initData() {

        surplusPresenter = new SurplusPresenter(this);
        queueListPresenter = new QueueListPresenter(this);
        // Without a login neither the info request nor the list request is sent, so the grid stays
        // empty.
        if (checkLogin()) {
            surplusPresenter.getSurplusInfo();
            loadList();
        }
    }

    @Override
    protected void initListener() {
        // These views go through the base setOnClick, which hands the click to processClick.
        setOnClick(imgShowMessages);
        setOnClick(rl_top);
        setOnClick(tv_hot_good);
        setOnClick(tv_very_good);
        // mLoadMoreWrapper and manger are created by initGoodList from initViews, so initViews
        // must have run before this listener setup.
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loading more is blocked while end is 1 or 2. Because end starts at 2, nothing is
                // paged until a response sets end from is_the_end. Any other value increments page
                // and requests that next page, unless a list request is out.
                if (end != 1 && end != 2 && !loading) {
                    page++;
                    loadList();
                }
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //第一个可见条目位置不小于3时显示回到顶部按钮
                int lastPosition = manger.findFirstVisibleItemPosition();
                if (lastPosition >= 3) {
                    im_top.setVisibility(View.VISIBLE);
                } else {
                    im_top.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // Binding has to come first, because every line below reads bound views.
        ButterKnife.bind(this);
        int resId = ContextCompat.getColor(this, R.color.theme_color);
        refreshLayout.setColorSchemeColors(resId, resId, resId, resId);
        refreshLayout.setOnRefreshListener(this);
        // Creates the adapter, wrapper and grid manager that initListener and the list callbacks
        // depend on.
        initGoodList();
    }

    @Override
    public void onError(String error) {
        // Only the progress dialog and a toast are handled here; the list flags are reset in
        // RequestError.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        RunUIToastUtils.setToast("检查网络");
    }

    @Override
    public void RequestError(String msg) {
        super.RequestError(msg);
        // A failed list request is no longer out, and a reload that waited for it is sent now.
        loading = false;
        if (reload) {
            reload = false;
            loadList();
        }
    }

    @Override
    public void onDataSuccess(String str) {
        loading = false;
        // The reply to a request sent before a reload is dropped, and the reload is sent now.
        if (reload) {
            reload = false;
            loadList();
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // An empty reply gives only a toast, and the list and page are left as they were.
        if (!StringUtils.isEmpty(str)) {
            try {
                Gson gson = new Gson();
                NightSurBean finalBean = gson.fromJson(str, NightSurBean.class);
                // Only code "0000" counts as success; any other code shows the server's message in
                // a dialog.
                if (TextUtils.equals(finalBean.getCode(), "0000")) {
                    // The first NotfoundError since resume opens the error page and returns
                    // without touching the list. Later ones fall through to the normal handling.
                    if (finalBean.getMessage().equals("NotfoundError")) {
                        if (!isLoader) {
                            UiHelp2.startJJWebActivity(Urlutil.getUrl("Notfound/error?url=12"));
                            isLoader = true;
                            return;
                        }
                    }
                    // A reply without data shows the empty view but keeps nightSurList, and end
                    // stays unchanged.
                    if (finalBean.getData() != null) {
                        List<NightSurBean.DataBean.PickAddBean> nightSurBeanList = finalBean.getData().getPick_add();
                        // If pick_add is null, the grid and end are left untouched.
                        if (nightSurBeanList != null) {
                            // Page 1 replaces the list; any later page is appended. For example,
                            // loading page 2 of 20-item pages gives 40 items.
                            if (page == 1) {
                                nightSurList.clear();
                            }
                            nightSurList.addAll(nightSurBeanList);
                            // end is taken from this reply before setListtData, because it decides
                            // whether the footer is kept.
                            end = finalBean.getData().getIs_the_end();
                            setListtData();
                        }
                    } else {
                        recycler.setVisibility(View.GONE);
                        noPickUp.setVisibility(View.VISIBLE);
                    }
                } else {
                    UiHelp2.showCustomDialog(NightSurplusNewActivity.this, finalBean.getMessage());
                }
            } catch (Exception e) {
                RunUIToastUtils.setToast("异常4");
            }
        } else {
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
        }

    }


    private void setListtData() {
        // An empty list hides the grid and the refresh icon and shows the empty view instead.
        if (nightSurList.size() == 0) {
            recycler.setVisibility(View.GONE);
            noPickUp.setVisibility(View.VISIBLE);
            im_refush.setVisibility(View.GONE);
        } else {
            recycler.setVisibility(View.VISIBLE);
            noPickUp.setVisibility(View.GONE);
            if (end == 1) {//end=1代表加载完了
                // Layout id 0 leaves the wrapper without a footer view, so no load-more row
                // appears once end is 1.
                mLoadMoreWrapper.setLoadMoreView(0);//不加载
            } else {
                mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
            }
            // The wrapper is the adapter attached to the recycler, so the notify goes to it rather
            // than to the inner adapter.
            mLoadMoreWrapper.notifyDataSetChanged();
        }
    }

    /**
     * 设置时间
     */
    private void setTime() {
        // With no end value, or a value of zero or less, no timer starts and the digits keep their
        // layout text.
        if (Constants.PICKUP_END == null || Constants.PICKUP_END.equals("")) {
            return;
        }
        countDownTime = Long.parseLong(Constants.PICKUP_END);
        if(countDownTime<=0){
            return;
        }
        // The end value is in seconds and is turned into milliseconds with one-second ticks. For
        // example, "90" gives 90000 ms, and the first tick shows 00 01 29.
        countdownTimer = new AdvancedCountdownTimer(countDownTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished, int percent) {
                // The display counts down its own field rather than millisUntilFinished, so it
                // moves by exactly one second per tick.
                countDownTime--;
                String[] strs = formatMiss(countDownTime);
                tvTimeHoure.setText(strs[0]);
                tvTimeMin.setText(strs[1]);
                tvTimeSecend.setText(strs[2]);
            }

            @Override
            public void onFinish() {
                // At zero, every item's pick_time becomes 0, which is always before now in
                // convert. Items with status 0 then show the grab button enabled.
                if(nightSurList.size()>0){
                    for (int i = 0; i < nightSurList.size(); i++) {
                        nightSurList.get(i).setPick_time(0);
                    }
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
            }
        };
        countdownTimer.start();
    }

    //将秒转换为时分秒
    public String[] formatMiss(long second) {
        String strTime;
        //strings为返回的小时，分钟，秒数组(格式为："00"--"59")
        String[] strings = new String[3];
        // Example: 3725 seconds gives hours 1, then remainder 125 gives minutes 2, then seconds 5,
        // which come out as "01", "02", "05". Values under 10 get a leading zero, and hours above
        // 99 keep all their digits, so 360000 gives "100".
        long hours = second / 3600;
        //转换小时数
        if (hours > 9) {
            strTime = hours + "";//时
        } else {
            strTime = "0" + hours;
        }
        strings[0] = strTime;
        second = second % 3600;
        //剩余秒数
        long minutes = second / 60;
        //转换分钟
        if (minutes > 9) {
            strTime = minutes + "";//分
        } else {
            strTime = "0" + minutes;
        }
        strings[1] = strTime;
        second = second % 60;
        //剩余秒数
        if (second > 9) {
            strTime = second + "";//秒
        } else {
            strTime = "0" + second;
        }
        strings[2] = strTime;
        return strings;

    }

    private void initGoodList() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen width in pixels sizes every item image in convert.
        int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        // The adapter binds rows straight from nightSurList, so its contents are what the grid
        // shows.
        CommonAdapter<NightSurBean.DataBean.PickAddBean> adapter = new CommonAdapter<NightSurBean.DataBean.PickAddBean>(this,
                R.layout.layout_surplus_item, nightSurList) {
            @Override
            protected void convert(ViewHolder holder, final NightSurBean.DataBean.PickAddBean pickAddBean, int position) {
                ImageView goodsImg = holder.getView(R.id.im_goods_img);
                ImageView im_pc = holder.getView(R.id.im_pc);
                ImageView imPlat = holder.getView(R.id.im_plat);
                TextView txtBuyGoods = holder.getView(R.id.tv_good_state);
                TextView tvPrice = holder.getView(R.id.tv_good_price);
                TextView tvGold = holder.getView(R.id.tv_gold);
                TextView tvMoney = holder.getView(R.id.tv_money);
                ViewGroup.LayoutParams linearParams = goodsImg.getLayoutParams();
                // Each image is half the screen wide and width/1.5 tall. On a 1080-pixel screen
                // that is 540 by 720.
                linearParams.width = width / 2;
                linearParams.height = (int) (width / 1.5);
                goodsImg.setLayoutParams(linearParams);
                Glide.with(NightSurplusNewActivity.this).load(pickAddBean.getGoods_img()).into(goodsImg);
                holder.setText(R.id.tv_has, "剩余" + pickAddBean.getBuy_num() + "份");
                PlatUtil.setPlat(NightSurplusNewActivity.this, pickAddBean.getPlat_abbr(), imPlat);
                // The PC icon shows only for items marked PC-only: is_pc 1 with is_phone 0.
                if (pickAddBean.getIs_pc() == 1 && pickAddBean.getIs_phone() == 0) {
                    im_pc.setVisibility(View.VISIBLE);
                } else {
                    im_pc.setVisibility(View.GONE);
                }
                // A reward label is hidden when its value is null or "0"; the deposit reward below
                // works the same way.
                if (pickAddBean.getAll_gold_reward() == null || pickAddBean.getAll_gold_reward().equals("0")) {
                    tvGold.setVisibility(View.GONE);
                } else {
                    tvGold.setVisibility(View.VISIBLE);
                    tvGold.setText("送" + pickAddBean.getAll_gold_reward() + "金豆");
                }
                if (pickAddBean.getAll_deposit_reward() == null || pickAddBean.getAll_deposit_reward().equals("0")) {
                    tvMoney.setVisibility(View.GONE);
                } else {
                    tvMoney.setVisibility(View.VISIBLE);
                    tvMoney.setText("返" + pickAddBean.getAll_deposit_reward() + "元");
                }
                holder.setText(R.id.tv_good_name, pickAddBean.getGoods_name());
                tvPrice.setText("￥" + pickAddBean.getPrice());
                // setFlags replaces all of the paint's flags, so antialiasing has to be switched
                // on again on the next line.
                tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvPrice.getPaint().setAntiAlias(true);//抗锯齿
                long nowTime = System.currentTimeMillis();//记录此刻的时间
                // Status 0 means the item is still open. Any other status shows it as sold out
                // with the button disabled.
                if (pickAddBean.getStatus() == 0) {
                    // pick_time is compared with currentTimeMillis, so it is in epoch
                    // milliseconds. Once it has passed, the button is enabled; before that, it
                    // shows the start time and stays disabled.
                    if (pickAddBean.getPick_time() <= nowTime) {
                        txtBuyGoods.setText("立即抢");
                        txtBuyGoods.setTextColor(getResources().getColor(R.color.theme_text_color));
                        txtBuyGoods.setBackgroundResource(R.drawable.apply_now);
                        txtBuyGoods.setEnabled(true);
                    } else {
                        txtBuyGoods.setText(DateUtils.timeMinutes(pickAddBean.getPick_time()) + "开抢");
                        txtBuyGoods.setBackgroundResource(R.drawable.shape_green_bg);
                        txtBuyGoods.setTextColor(getResources().getColor(R.color.green));
                        txtBuyGoods.setEnabled(false);
                    }
                } else {
                    txtBuyGoods.setText("已抢完");
                    txtBuyGoods.setBackgroundResource(R.drawable.shape_progress_cancel_attention);
                    txtBuyGoods.setTextColor(getResources().getColor(R.color.gray_text_color));
                    txtBuyGoods.setEnabled(false);
                }
                txtBuyGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both values are stored before addNightQueue, because that call reads
                        // pick_data back through loadQueueInfo.
                        pick_data = pickAddBean.getPick_data();
                        order_sn = pickAddBean.getOrder_sn();
                        if (checkLogin()) {
                            if (queueListPresenter != null) {
                                queueListPresenter.addNightQueue();
                            }
                            if (progressDialog != null) {
                                progressDialog.show();
                            }
                        }
                    }
                });
            }
        };
        // Two columns per row; the scroll listener's position threshold depends on this span
        // count.
        manger = new GridLayoutManager(this, 2);
        recycler.setLayoutManager(manger);
        recycler.setHasFixedSize(true);
        // The wrapper adds the load-more footer around the adapter and is the adapter the recycler
        // actually gets.
        mLoadMoreWrapper = new LoadMoreWrapper<>(adapter);
        recycler.addItemDecoration(new SpacesItemDecoration(16, SpacesItemDecoration.MODETWO));           //商品间的间隔
        // The footer starts visible; setListtData removes it once a reply reports end 1.
        mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
        recycler.setAdapter(mLoadMoreWrapper);//加载更多
    }

    @Override
    public void onAddQueueSuccess(String result) {
        // The dialog is dismissed as soon as the add reply arrives, whatever the reply contains.
        progressDialog.dismiss();
        try {
            if (!StringUtils.isEmpty(result)) {
                Gson gson = new Gson();
                AddQueueBean addQueueBean = gson.fromJson(result, AddQueueBean.class);
                if (TextUtils.equals(addQueueBean.getCode(), "0000")) {
                    // add_ok 1 means the queue accepted the pick. cache_name is stored before
                    // requestResult, because loadQueueResultInfo reads it.
                    if (addQueueBean.getData().getAdd_ok() == 1) {
                        cache_name = addQueueBean.getData().getCache_name();
                        queueListPresenter.requestResult();
                        progressDialog.setLoadText("正在捡漏中");
                        trade_sn = addQueueBean.getData().getTrade_sn();
                    } else if (addQueueBean.getData().getAdd_ok() == 2) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(this);
                        builder.setMessage(addQueueBean.getMessage());
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UiHelp2.startJJWebActivity(UrlConfig.VIP_INTRODUCE_URL);
                            }
                        });
                        builder.create().show();
                    } else {
                        progressDialog.dismiss();
                        UiHelp2.showCustomDialog(NightSurplusNewActivity.this, addQueueBean.getMessage());
                    }
                } else {
                    progressDialog.dismiss();
                    UiHelp2.showCustomDialog(NightSurplusNewActivity.this, addQueueBean.getMessage());
                }
            } else {
                progressDialog.dismiss();
                RunUIToastUtils.setToast("网络不给力,请检查网络连接");
            }
        } catch (Exception e) {
            RunUIToastUtils.setToast("异常6");
        }
    }

    @Override
    public void onResultSuccess(String result) {
        // A null result is ignored.
        if (result == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            QueueListBean resultBean = gson.fromJson(result, QueueListBean.class);
            if (TextUtils.equals(resultBean.getCode(), "0000")) {
                // Deal status "0" returns without changing the dialog, and no new request is sent
                // from here.
                if ("0".equals(resultBean.getData().getDeal_status())) {
                    return;
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    // Restores the dialog's normal text after setLoadText changed it during the
                    // add step.
                    progressDialog.setDefaultText();
                }
                switch (resultBean.getData().getDeal_status()) {
                    // Status 1 means the item was won. Confirming opens the apply screen for
                    // trade_sn.
                    case "1":
                        CustomDialog.Builder builder = new CustomDialog.Builder(this);
                        builder.setMessage("商品已抢到");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (order_sn) {
                                    case "0":
                                        UiHelp2.startBaseApplyActivity(trade_sn);
                                        dialog.dismiss();
                                        break;
                                    default:
                                        UiHelp2.startBaseApplyActivity(trade_sn);
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        });
                        builder.create().show();
                        break;
                    // Statuses 2 to 4 each map to a fixed message; any other status shows a dialog
                    // with an empty message.
                    case "2":
                        UiHelp2.showCustomDialog(NightSurplusNewActivity.this, "未抢到商品");
                        break;
                    case "3":
                        UiHelp2.showCustomDialog(NightSurplusNewActivity.this, "捡漏中奖未付款", "有一单未付款，请先付款");
                        break;
                    case "4":
                        UiHelp2.showCustomDialog(NightSurplusNewActivity.this, "执行出错");
                        break;
                    default:
                        UiHelp2.showCustomDialog(NightSurplusNewActivity.this, "");
                        break;
                }
            } else {
                RunUIToastUtils.setToast(resultBean.getMessage());
            }
        } catch (Exception e) {
            RunUIToastUtils.setToast("异常3");
        }
    }

    @Override
    public void ongetSurplusInfoSuccess(String result) {
        Gson gson = new Gson();
        // Gson gives null for a null or empty reply, which the next check stops.
        infoBean = gson.fromJson(result, SurplusInfoBean.class);
        if (infoBean == null) {
            return;
        }
        if ("0000".equals(infoBean.getCode())) {
            if (infoBean.getData() == null) {
                return;
            }
            // The count shown matches the tab selected when the reply arrives.
            if (tab == 1) {
                tv_remaining.setText(Html.fromHtml("您剩余捡漏次数：" + "<font color='#eb494e'>"
                        + infoBean.getData().getRemaining() + "</font>次"));
            } else {
                tv_remaining.setText(Html.fromHtml("您剩余捡漏次数：" + "<font color='#eb494e'>"
                        + infoBean.getData().getSurplus_cnt() + "</font>次"));
            }
        } else {
            RunUIToastUtils.setToast(infoBean.getMessage());
        }
    }

    @Override
    public void ongetServertimeSuccess(String result) {
    }

    @Override
    public Map<String, String> loadSurplusInfo() {
        // Parameters for getSurplusInfo: only the stored token.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        return map;
    }

    @Override
    public Map<String, String> loadTaskInfo() {
        // Parameters for the task request: the token plus the trade_sn stored by
        // onAddQueueSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("trade_sn", trade_sn);
        return map;
    }

    @Override
    public Map<String, String> loadQueueInfo() {
        // Parameters for addNightQueue: the token plus the pick_data of the last tapped item.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("pickup_data", pick_data);
        return map;
    }

    @Override
    public Map<String, String> loadQueueResultInfo() {
        // Parameters for requestResult: the token plus the cache_name from the add reply.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("cache_name", cache_name);
        return map;
    }

    @OnClick({R.id.im_refush, R.id.im_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_refush:
                // The refresh icon reloads from page 1, so the reply replaces the list instead of
                // appending to it.
                page = 1;
                refreshLayout.setRefreshing(true);
                loadList();
                break;
            case R.id.im_top:
                // Jumps straight to the first item without a scroll animation.
                recycler.scrollToPosition(0);
                break;
        }
    }

    @Override
    public Map<String, String> loadInfo() {
        // Parameters for the list request. Page and tab are read when the presenter builds the
        // request; for example, tab 2 on page 3 sends page "3" and type "2".
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("type", tab + "");
        map.put("token", SharedPreferencesUtils.getToken(this));
        return map;
    }

    @Override
    public void onRefresh() {
        // After a 500 ms delay, the list reloads from page 1 and the spinner is kept showing until
        // onDataSuccess stops it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                loadList();
                refreshLayout.setRefreshing(true);
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NightSurplusEvent event) {
        // The event reloads the current page without resetting it to 1. For example, if page is 3,
        // page 3 is requested again and its items are appended.
        if (event != null) {
            loadList();
            refreshLayout.setRefreshing(true);
        }
    }

    /**
     * Sends the list request for page and tab. While one is out, this one is sent when its reply
     * arrives, and that reply is dropped.
     */
    private void loadList() {
        // A call made while a request is out only sets reload. The reply, or its failure, then
        // triggers the new request.
        if (loading) {
            reload = true;
        } else {
            loading = true;
            surplusPresenter.getNightPickUpNew();
        }
    }
}
