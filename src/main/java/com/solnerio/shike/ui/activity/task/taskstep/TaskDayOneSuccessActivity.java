/*
 * Shows the confirmation screen after a trial-task step is submitted and, below it, a three-column
 * grid of popular items. Launch extras give a trade record, the order data and a description;
 * setData then picks one of the Vip* methods to fill three text views and the button label. The
 * choice depends on the trade type, the VIP level, the day index and the order status. A
 * PopularListPresenter fetches the grid, and onListSuccess appends the parsed items to the list
 * the adapter already holds. Tapping the continue button closes this screen and any open
 * JJWebActivity pages, then posts a "home_hB" event.
 */
package com.solnerio.shike.ui.activity.task.taskstep;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.contracts.popular.PopularContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.jeyjeyweb.JJWebActivity;
import com.solnerio.shike.model.PopularBeanTwo;
import com.solnerio.shike.model.ResultBean;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.presenter.PopularListPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.PopularAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.utils.Urlutil;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SpacesItemDecoration;
import com.solnerio.shike.widget.SubRecclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TaskDayOneSuccessActivity extends BaseActivity implements PopularContracts.PopularListView {

    private TextView tvTaskDay1ContinueApply;

    private TextView tvTaskDay1SuccessPrizeTime;

    private TextView tv_task_day1_desc, tv_suc_desc;

    private SubRecclerView recyclerTaskDay1PopularList;

    private PopularListPresenter presenter;
    private PopularAdapter popularAdapter;
    /**
     * Backing list handed to popularAdapter in initViews; onListSuccess adds to this same instance
     * and then notifies the adapter, so it must never be reassigned.
     */
    private ArrayList<BaseBean> beanArrayList = new ArrayList<>();
    // 前一个页面传递过来的信息
    private TradeBean tradeBean;
    //订单数据
    private ResultBean.OrderData data;

    private String des; //回执页面描述数据

    @Override
    protected void processClick(View view) {
        // Only the continue-apply button is registered in initListener, so every other id falls
        // through to default.
        switch (view.getId()) {
            case R.id.tv_task_day1_continue_apply://继续申请
                //先关闭所有跳转过的web
                AppManager.getAppManager().finishActivity(JJWebActivity.class);
                finish();
                // Posted after both finishes; receivers get a MessageEvent with a null first
                // argument and the "home_hB" tag.
                EventBus.getDefault().post(new MessageEvent(null, "home_hB"));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Extras are read here, before the layout is built, so the fields are ready when setData
        // and loadInfo run; both expect the tradeBean and OrderData extras to be present.
        if (getIntent() != null && getIntent().getExtras() != null) {
            tradeBean = getIntent().getExtras().getParcelable("tradeBean");
            data = (ResultBean.OrderData) getIntent().getExtras().getSerializable("OrderData");
            des = getIntent().getExtras().getString("des");
        }
        return R.layout.activity_task_day_one_success;
    }

    @Override
    protected void initToolbar(ShiKeToolBar shikeToolBar) {
        shikeToolBar.setTitle("提交成功");
    }

    @Override
    protected void initViews() {
        tv_suc_desc = findView(R.id.tv_suc_desc);
        tvTaskDay1ContinueApply = findView(R.id.tv_task_day1_continue_apply);
        tvTaskDay1SuccessPrizeTime = findView(R.id.tv_task_day1_success_prize_time);
        recyclerTaskDay1PopularList = findView(R.id.recycler_task_day1_poplaur_list);
        tv_task_day1_desc = findView(R.id.tv_task_day1_desc);

        // Nested scrolling is off and the grid has 3 columns, so the list does not scroll on its
        // own.
        recyclerTaskDay1PopularList.setNestedScrollingEnabled(false);
        recyclerTaskDay1PopularList.setLayoutManager(new GridLayoutManager(this, 3));
        popularAdapter = new PopularAdapter(this, beanArrayList);
        recyclerTaskDay1PopularList.setAdapter(popularAdapter);
        recyclerTaskDay1PopularList.addItemDecoration(new SpacesItemDecoration(16, SpacesItemDecoration.MODETHREE));
    }

    @Override
    protected void initListener() {
        setOnClick(tvTaskDay1ContinueApply);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    protected void initData() {
        // setData runs before the presenter is created and only reads tradeBean, data and the
        // views found in initViews.
        setData();
        presenter = new PopularListPresenter(this);
        presenter.getPopList();
    }

    /**
     * 显示对应区域的信息 完成当前步骤商品成功应领奖时间和领取地点信息等
     */
    private void setData() {
        // Trade type "2" or "31" wins over any VIP level. Otherwise a null is_vip, or any value
        // other than "1", "2" or "3", falls back to Vip0.
        if (tradeBean.getTrade_type() != null && (tradeBean.getTrade_type().equals("2") || tradeBean.getTrade_type().equals("31"))) {
            Vip4(data, tradeBean.getTrade_type());
        } else if (tradeBean.getIs_vip() == null) {
            Vip0(data);
        } else {
            String is_vip = tradeBean.getIs_vip();
            switch (is_vip) {
                case "1":
                    Vip1(data);
                    break;
                case "2":
                    Vip2(data);
                    break;
                case "3":
                    Vip3(data);
                    break;
                default:
                    Vip0(data);
                    break;
            }
        }


    }

    private void Vip0(ResultBean.OrderData data) {
        // Only order status 1 and 4 change the views; any other status leaves the layout's default
        // text.
        if (data.getOrder_status() == 1) {
            if (tradeBean != null) {
                if (tradeBean.getDay_index().equals("3")) {
                    tv_task_day1_desc.setVisibility(View.GONE);
                } else {
                    // The hint names the next day: day_index "1" gives "第2天". A non-numeric
                    // day_index throws NumberFormatException here.
                    int day = Integer.parseInt(tradeBean.getDay_index());
                    tv_task_day1_desc.setText("若未中奖继续完成第" + (day + 1) + "天试用申请并提交，将再获得一次抽奖机会");
                }
                // With no show time the prize-time line is hidden rather than left with its layout
                // text.
                if (data.getShow_time() != null) {
                    tvTaskDay1SuccessPrizeTime.setText("预计开奖时间" + data.getShow_time());
                } else {
                    tvTaskDay1SuccessPrizeTime.setVisibility(View.GONE);
                }
            }
        } else if (data.getOrder_status() == 4) {
            tv_suc_desc.setText("您的订单已成功提交，待商家确认");
            tvTaskDay1SuccessPrizeTime.setVisibility(View.GONE);
            tv_task_day1_desc.setVisibility(View.GONE);
        }
    }

    private void Vip3(ResultBean.OrderData data) {
        // Channel "7" always gets the shipped-soon notice, whatever the day index or prize step.
        if (tradeBean.getChannel().equals("7")) {
            tv_suc_desc.setText("您已成功兑换试用商品，待商家发货");
            tvTaskDay1SuccessPrizeTime.setText("商家将在24小时内发货，请勿催促！");
            // This plain text is replaced a few lines below by the same string with a red span, so
            // only the styled version is shown.
            tv_task_day1_desc.setText("商品若无质量问题，一律不予退换货，若有纠纷请联系星河客服QQ:123456789不要直接投诉商家或差评!");
            String txt = "商品若无质量问题，一律不予退换货，若有纠纷请联系星河客服QQ:123456789不要直接投诉商家或差评!";
            // The red span starts at the fixed offset 28 and ends just before the first "不" at or
            // after it; editing the text means rechecking both values.
            int end = txt.indexOf("不", 28);
            SpannableStringBuilder builder = new SpannableStringBuilder(txt);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            builder.setSpan(redSpan, 28, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_task_day1_desc.setText(builder);
        } else {
            // Day 1 with prize step "4" shows the pay-later instruction built from continue_time.
            // Every other day or step shows the shipped-soon notice.
            if (tradeBean.getDay_index().equals("1") && tradeBean.getPrize_step().equals("4")) {
                tv_suc_desc.setText("已成功提交申请必中第一天任务申请");
                tv_task_day1_desc.setText("请在" + data.getContinue_time() + "去淘宝付款领取兑换商品,禁止今天付款购买，违规者奖取消本次兑换资格，必中券不退还");
            } else {
                tv_suc_desc.setText("您已成功兑换试用商品，待商家发货");
                tvTaskDay1SuccessPrizeTime.setText("商家将在24小时内发货，请勿催促！");
                String txt = "商品若无质量问题，一律不予退换货，若有纠纷请联系星河客服QQ:123456789不要直接投诉商家或差评!";
                int end = txt.indexOf("不", 28);
                SpannableStringBuilder builder = new SpannableStringBuilder(txt);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                builder.setSpan(redSpan, 28, end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_task_day1_desc.setText(builder);
            }

        }
    }

    private void Vip1(ResultBean.OrderData data) {
        // Day 1 shows the pay-later instruction, and day 2 shows the shipped notice. Any other
        // day, or a null day_index, leaves the layout untouched apart from nothing being set.
        if (tradeBean.getDay_index() != null && tradeBean.getDay_index().equals("1")) {
            tv_suc_desc.setText("已成功提交金豆兑换第" + tradeBean.getDay_index() + "天流程");
            if (data.getContinue_time() != null) {
                String prizeTime = "请在" + data.getContinue_time() + "去淘宝付款领取兑换商品";
                // Worked case: continue_time "明天" gives "请在明天去淘宝…", so start = 0 + 2 = 2 and end =
                // 4, and red covers exactly the continue time. end is the first "去", so this
                // relies on the continue time not containing that character.
                int start = prizeTime.indexOf("请在") + 2;
                int end = prizeTime.indexOf("去");
                SpannableStringBuilder builder = new SpannableStringBuilder(prizeTime);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                builder.setSpan(redSpan, start, end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvTaskDay1SuccessPrizeTime.setText(builder);
            }
            // Set whether or not continue_time was null; when it is null the prize-time line keeps
            // its layout text.
            tv_task_day1_desc.setText("禁止今天付款购买,违规者将取消本次兑换资格,金豆不退还");
            tvTaskDay1ContinueApply.setText("兑换更多商品");
        } else if (tradeBean.getDay_index() != null && tradeBean.getDay_index().equals("2")) {
            tv_suc_desc.setText("您已成功兑换商品,待商家发货");
            tvTaskDay1SuccessPrizeTime.setText("商家将在24小时内发货，请勿催促！");
            String txt = "商品若无质量问题，一律不予退换货，若有纠纷请联系星河客服QQ:123456789不要直接投诉商家或差评!";
            int end = txt.indexOf("不", 28);
            SpannableStringBuilder builder = new SpannableStringBuilder(txt);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            builder.setSpan(redSpan, 28, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_task_day1_desc.setText(builder);
            tvTaskDay1ContinueApply.setText("兑换更多商品");
        }
    }

    private void Vip2(ResultBean.OrderData data) {
        // Same structure as Vip1 for day 1 and day 2; only the headline and warning wording
        // differ.
        if (tradeBean.getDay_index() != null && tradeBean.getDay_index().equals("1")) {
            tv_suc_desc.setText("已成功提交申请必中第" + tradeBean.getDay_index() + "天");
            if (data.getContinue_time() != null) {
                String prizeTime = "请在" + data.getContinue_time() + "去淘宝付款领取兑换商品";
                int start = prizeTime.indexOf("请在") + 2;
                int end = prizeTime.indexOf("去");
                SpannableStringBuilder builder = new SpannableStringBuilder(prizeTime);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                builder.setSpan(redSpan, start, end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvTaskDay1SuccessPrizeTime.setText(builder);
            }
            tv_task_day1_desc.setText("禁止今天付款购买,违规者将取消兑换资格并必中券不退还");
            tvTaskDay1ContinueApply.setText("兑换更多商品");
        } else if (tradeBean.getDay_index() != null && tradeBean.getDay_index().equals("2")) {
            tv_suc_desc.setText("您已成功兑换商品,待商家发货");
            tvTaskDay1SuccessPrizeTime.setText("商家将在24小时内发货，请勿催促！");
            String txt = "商品若无质量问题，一律不予退换货，若有纠纷请联系星河客服QQ:123456789不要直接投诉商家或差评!";
            int end = txt.indexOf("不", 28);
            SpannableStringBuilder builder = new SpannableStringBuilder(txt);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            builder.setSpan(redSpan, 28, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_task_day1_desc.setText(builder);

            tvTaskDay1ContinueApply.setText("兑换更多商品");
        }
    }

    /**
     * Status "1" is read from the trade record as a string, while status 4 is read from the order
     * data as an int. A trade record with a null day_index gets no text changes at all.
     */
    private void Vip4(ResultBean.OrderData data, String trade_type) {
        if (tradeBean.getDay_index() != null) {
            if (tradeBean.getOrder_status().equals("1")) {
                tv_suc_desc.setText("已成功提交高价值第" + tradeBean.getDay_index() + "天申请");
                // The outer check already rules out null and empty, so the inner repeat of it
                // always passes.
                if (data.getLottery_time() != null && !data.getLottery_time().equals("")) {
                    String time = data.getLottery_time();
                    if (time != null && !time.equals("")) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // 秒级时间戳转为毫秒
                        long lt = new Long(time + "000");
                        Date date = new Date(lt);
                        String res = simpleDateFormat.format(date);
                        String prizeTime;
                        // Trade type "31" requires 2 task days; any other value that reaches here,
                        // which from setData can only be "2", requires 3.
                        if (trade_type.equals("31")) {
                            prizeTime = "需在" + res + "日前完成2天试用任务才可参与平台抽奖";
                        } else {
                            prizeTime = "需在" + res + "日前完成3天试用任务才可参与平台抽奖";
                        }
                        // Colours only the formatted date: start skips the two characters of "需在",
                        // and end stops at "日前完成".
                        int start = prizeTime.indexOf("需在") + 2;
                        int end = prizeTime.indexOf("日前完成");
                        SpannableStringBuilder builder = new SpannableStringBuilder(prizeTime);
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                        builder.setSpan(redSpan, start, end,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvTaskDay1SuccessPrizeTime.setText(builder);
                    }

                }

                // Hidden even when no lottery time was given, in which case the prize-time line
                // keeps its layout text.
                tv_task_day1_desc.setVisibility(View.GONE);
                tvTaskDay1ContinueApply.setText("继续申请试用");
            } else if (data.getOrder_status() == 4) {
                tv_suc_desc.setText("您的订单已成功提交，待商家确认");
                tvTaskDay1SuccessPrizeTime.setVisibility(View.GONE);
                tv_task_day1_desc.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public Map<String, String> loadInfo() {
        // Request parameters: the saved login token plus the trade serial number, so tradeBean
        // must be non-null by the time this is called.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("trade_sn", tradeBean.getTrade_sn());
        return map;
    }

    @Override
    public void onListSuccess(String response) {
        // An empty response is treated as a connection failure and only shows a toast; the list is
        // left unchanged.
        if (!StringUtils.isEmpty(response)) {
            Gson gson = new Gson();
            PopularBeanTwo popularBeanTwo = gson.fromJson(response, PopularBeanTwo.class);
            if (TextUtils.equals(popularBeanTwo.getCode(), "0000")) {
                // A success code carrying the "NotfoundError" message opens the error web page and
                // returns before anything is added to the list.
                if (popularBeanTwo.getMessage().equals("NotfoundError")) {
                    UiHelp2.startJJWebActivity(Urlutil.getUrl("Notfound/error?url=8"));
                    return;
                }
                // Items are appended, not replaced, so a second successful response would show
                // both batches.
                beanArrayList.addAll(popularBeanTwo.getData().getList());
                popularAdapter.notifyDataSetChanged();
            } else {
                UiHelp2.showDialog(this, popularBeanTwo.getMessage());
            }
        } else {
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
        }
    }
}
