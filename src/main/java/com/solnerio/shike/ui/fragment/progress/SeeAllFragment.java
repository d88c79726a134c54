/*
 * Renders every trial task the user has, across all progress stages, as one long list of inflated
 * rows. initViews passes cached progress data to loadSuccess, which fills buckets 0 to 6 of mlist
 * and then requests the evaluation list. onListSuccess appends buckets 7 to 10 and calls
 * setLayout, which styles each row by its bucket index. Row buttons get listeners keyed by a
 * position string; a click stores its bean in trade_bean before calling a presenter, because the
 * presenter's parameter callbacks (loadCancelInfo, loadCancelFollowInfo, loadServiceInfo) read
 * that field. Results return through onCancelSuccess, which posts EventBus events, and
 * onServiceSuccess, which opens an after-sales screen.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.canceltask.CancelTaskContracts;
import com.solnerio.shike.contracts.evalgoodstask.EvalListContracts;
import com.solnerio.shike.contracts.service.AfterServiceContracts;
import com.solnerio.shike.dialogs.RulesAndConfirmAccountDialog;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.GoodsEvaluateBean;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.TryProgressIndexBean;
import com.solnerio.shike.model.trade.AfterStatusBean;
import com.solnerio.shike.presenter.AfterServicePresenter;
import com.solnerio.shike.presenter.CancelMissionPresenter;
import com.solnerio.shike.presenter.EvalListPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.AfterServiceDetailActivity;
import com.solnerio.shike.ui.activity.ApplyAfterServiceActivity;
import com.solnerio.shike.ui.activity.task.eval.CopyEvaltoPlatActivity;
import com.solnerio.shike.ui.activity.task.eval.EvalGoodsTaskActivity;
import com.solnerio.shike.ui.activity.task.eval.RejectEvalActivity;
import com.solnerio.shike.utils.DateUtils;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.material.DialogMenuItem;
import com.solnerio.shike.widget.skevaldialog.DialogType;
import com.solnerio.shike.widget.skevaldialog.SKCancelDialog;
import com.solnerio.shike.widget.skevaldialog.SKEvalDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SeeAllFragment extends BaseFragment implements EvalListContracts.EvalListView, CancelTaskContracts.CancelMissionView, AfterServiceContracts.AfterServiceView {
    /**
     * Container that setLayout appends rows to; NoGoods is the empty-state view it shows or hides
     * once all rows are built.
     */
    LinearLayout ll_data;
    Unbinder unbinder;
    /**
     * Task lists indexed by stage: 0 continue (common plus high), 1 followed, 2 prize claim, 3
     * exchange, 4 waiting, 5 paid, 6 finished, 7 to 10 evaluation stages. setLayout branches on
     * these indexes, so the order of the add calls matters.
     */
    private ArrayList<List<TradeBean>> mlist = new ArrayList<>();
    private EvalListPresenter evalListPresenter;
    private CancelMissionPresenter cancelMissionPresenter;
    /**
     * cancelReason holds the choice reported by the cancel dialog; otherCancelReason holds the
     * text passed to its confirm callback. cancleDialog does not reset them, so a value from an
     * earlier dialog stays until it is overwritten.
     */
    private String cancelReason, otherCancelReason;
    View NoGoods;
    /**
     * Bean of the most recently tapped row button. It is shared by every click handler and read
     * later by the presenter parameter callbacks and onServiceSuccess.
     */
    private TradeBean trade_bean;
    /**
     * Cancel reasons filled by cancleDialog; loadCancelInfo uses the first entry as the default
     * and compares against the last.
     */
    private ArrayList<DialogMenuItem> items = new ArrayList<>();
    private SKEvalDialogUtil skEvalDialogUtil;
    private AfterServicePresenter afterServicePresenter;
    /**
     * Becomes true as soon as setLayout inflates any row and decides whether NoGoods is hidden.
     */
    private boolean isNodata = false;

    @Override
    protected void initToolBar(ShiKeToolBar mtoolBar) {
        // The toolbar from the base class is hidden for this fragment.
        mtoolBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seeall;
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> mPresenters) {
        mPresenters.add(evalListPresenter);
        mPresenters.add(cancelMissionPresenter);
        mPresenters.add(evalListPresenter);
    }

    @Override
    protected void initListeners() {
        // Both presenters receive this fragment, which implements their view contracts, so they
        // can call back into it.
        cancelMissionPresenter = new CancelMissionPresenter(this);
        afterServicePresenter = new AfterServicePresenter(this);
    }

    @Override
    protected void initViews() {
        // The binding must happen before loadSuccess touches views; onDestroyView releases it
        // through unbinder.
        unbinder = ButterKnife.bind(this, getConvertView());
        loadSuccess(DatasManager.getProgressData());

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Splits the progress response into stage buckets. It returns without rendering when the bean
     * or its data is null. Rendering waits for the evaluation request started at the end.
     */
    public void loadSuccess(TryProgressIndexBean bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        // When continue_res or one of its sub-lists is missing, the else branches add nothing, so
        // bucket 0 may be empty but is never null.
        List<TradeBean> commonAndHigh = new ArrayList<>();
        if (bean.getData().getContinue_res() != null && bean.getData().getContinue_res().getCommon() != null) {
            commonAndHigh.addAll(bean.getData().getContinue_res().getCommon());
        } else {
            commonAndHigh.addAll(new ArrayList<>());
        }

        if (bean.getData().getContinue_res() != null && bean.getData().getContinue_res().getHigh() != null) {
            commonAndHigh.addAll(bean.getData().getContinue_res().getHigh());
        } else {
            commonAndHigh.addAll(new ArrayList<>());
        }

        // Bucket 2 joins the apply, hitt and ticket lists in that order; rows appear in the same
        // sequence.
        List<TradeBean> daijiang = new ArrayList<>();
        List<TradeBean> apply = bean.getData().getPrize_res().getApply();
        List<TradeBean> hitt = bean.getData().getPrize_res().getHitt();
        List<TradeBean> ticket = bean.getData().getPrize_res().getTicket();

        daijiang.addAll(apply);
        daijiang.addAll(hitt);
        daijiang.addAll(ticket);
        List<TradeBean> prize_loser_res = bean.getData().getPrize_res().getExchange();
        List<TradeBean> waiting_res = bean.getData().getWaiting_res();
        List<TradeBean> paid_res = bean.getData().getPaid_res();
        List<TradeBean> finish_res = bean.getData().getFinish_res();


        // Clearing first keeps the add(index, ...) calls in order, because each index then equals
        // the current size.
        mlist.clear();
        mlist.add(0, commonAndHigh);

        if (bean.getData().getContinue_res() != null && bean.getData().getContinue_res().getFollow() != null) {
            List<TradeBean> follow_res = bean.getData().getContinue_res().getFollow();
            mlist.add(1, follow_res);
        } else {
            mlist.add(1, new ArrayList<>());
        }
        mlist.add(2, daijiang);

        mlist.add(3, prize_loser_res);
        mlist.add(4, waiting_res);
        mlist.add(5, paid_res);
        mlist.add(6, finish_res);
        // A new presenter is created on each load. Rows appear only after onListSuccess succeeds,
        // so a failed or differently typed evaluation response leaves the list unrendered.
        evalListPresenter = new EvalListPresenter(this);
        evalListPresenter.getEvalList();

    }

    @Override
    public Map<String, String> loadInfo() {
        // The evaluation list request carries only the stored token.
        Map<String, String> param = new HashMap<>();
        param.put("token", SharedPreferencesUtils.getToken(getActivity()));
        return param;
    }

    @Override
    public void onListSuccess(String result, String type) {
        // Only responses tagged "评价" with code "0000" extend the buckets and trigger rendering.
        if (result != null && type.equals("评价")) {

            GoodsEvaluateBean bean = new Gson().fromJson(result, GoodsEvaluateBean.class);
            if (bean.getCode().equals("0000")) {

                List<TradeBean> eval_res = bean.data.getEval_res();
                List<TradeBean> eval_review_res = bean.data.getEval_review_res();
                List<TradeBean> eval_passed_res = bean.data.getEval_passed_res();
                List<TradeBean> eval_reject_res = bean.data.getEval_reject_res();
                // Needs mlist to hold exactly the seven buckets from loadSuccess: add(int, E)
                // throws IndexOutOfBoundsException when the size is below 7 and shifts later
                // entries when it is above.
                mlist.add(7, eval_res);
                mlist.add(8, eval_review_res);
                mlist.add(9, eval_passed_res);
                mlist.add(10, eval_reject_res);
                setLayout(mlist);
            }
        }
    }


    /**
     * Inflates one adapter_tryout row per bean in bucket order. It fills the shared fields first,
     * then applies stage-specific text, buttons and visibility by bucket index i, and finally
     * attaches the three button listeners.
     */
    private void setLayout(ArrayList<List<TradeBean>> mlist) {
        for (int i = 0; i < mlist.size(); i++) {
            List<TradeBean> list = mlist.get(i);
            for (int j = 0; j < list.size(); j++) {
                // Set on the first inflated row, so one non-empty bucket is enough to hide the
                // empty state.
                isNodata = true;
                View itemview = View.inflate(getActivity(), R.layout.adapter_tryout, null);
                ImageView im_pintai = (ImageView) itemview.findViewById(R.id.im_pintai);
                ImageView goodimg = (ImageView) itemview.findViewById(R.id.im_goods_img);
                TextView tv_shopname = (TextView) itemview.findViewById(R.id.tv_pintai);
                TextView tv_order_number = (TextView) itemview.findViewById(R.id.tv_ordler_number);
                TextView tv_good_name = (TextView) itemview.findViewById(R.id.tv_good_name);
                TextView tv_guige = (TextView) itemview.findViewById(R.id.tv_guige);
                TextView tv_number = (TextView) itemview.findViewById(R.id.tv_number);
                TextView tv_price = (TextView) itemview.findViewById(R.id.tv_price);
                TextView tv_des = (TextView) itemview.findViewById(R.id.tv_des);
                TextView tv_lijiang = (TextView) itemview.findViewById(R.id.tv_lijiang);
                TextView tv_getup = (TextView) itemview.findViewById(R.id.tv_getup);
                TextView tv_time = (TextView) itemview.findViewById(R.id.tv_time);
                View view1 = itemview.findViewById(R.id.view_1);
                View view2 = itemview.findViewById(R.id.view_2);
                TextView tv_copy_commont = (TextView) itemview.findViewById(R.id.tv_copy_commont);
                TextView tv_copy = itemview.findViewById(R.id.tv_copy);
                LinearLayout mPassedLayout = itemview.findViewById(R.id.ll_passed_commit);
                LinearLayout mRejectLayout = itemview.findViewById(R.id.ll_commont);

                final TradeBean tryOutBean = list.get(j);

                PlatUtil.setPlat(getActivity(), tryOutBean.getPlat_abbr(), im_pintai);
                if (tryOutBean.getOrder_sn() != null) {
                    tv_order_number.setText(tryOutBean.getOrder_sn());
                }
                Glide.with(getActivity()).load(tryOutBean.getGoods_img()).into(goodimg);
                tv_shopname.setText(tryOutBean.getShop_name());
                tv_good_name.setText(tryOutBean.getGoods_name());
                // A null or empty attr falls back to a fixed label instead of a blank spec line.
                tv_guige.setText(tryOutBean.getAttr() == null || tryOutBean.getAttr().equals("") ? "任意规格" : tryOutBean.getAttr());
                tv_number.setText(tryOutBean.getBuy_num() + "件");
                tv_price.setText(tryOutBean.getPrice());

                // Default row tap opens the task detail page, built from Constants.BASE and the
                // trade_sn; several stage branches below attach an equivalent listener again.
                itemview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiHelp2.openDetail(Constants.BASE + "detail_new/apply/" + tryOutBean.getTrade_sn());
                    }
                });
                // Tapping the order number copies it to the system clipboard and shows a toast.
                tv_order_number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String orderSn = tryOutBean.getOrder_sn();

                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("text", orderSn);
                        cm.setPrimaryClip(mClipData);
                        RunUIToastUtils.setToast("已复制到粘贴板");
                    }
                });
                // Bucket 0: an is_phone of "0" marks a desktop-only task and hides the action
                // button. Otherwise the button becomes continue, unless is_continue is false, in
                // which case it hides again and the text asks the user to return tomorrow.
                if (i == 0) { //离中奖待申请
                    if (tryOutBean.getIs_phone().equals("0")) {
                        tv_lijiang.setVisibility(View.GONE);
                        tv_des.setText("请至电脑端申请，该任务不支持手机申请!");
                    } else {
                        tv_des.setText("离中奖还差一步啦！继续申请，再获一次抽奖机会");
                        tv_lijiang.setText("继续任务");
                        if (!tryOutBean.isIs_continue()) {
                            tv_lijiang.setVisibility(View.GONE);
                            tv_des.setText("明日再来申请,可再获得一次抽奖机会");
                        }
                    }

                } else if (i == 1) { //已关注
                    view1.setVisibility(View.GONE);
                    tv_lijiang.setVisibility(View.GONE);
                    //取消关注
                    tv_getup.setText("取消关注");
                    tv_getup.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                    tv_getup.setBackgroundResource(R.drawable.normal_oranged);

                    // Bucket 1: checks run in order and the first match wins, namely desktop-only,
                    // daily cap reached, current cap reached. Only when none match does the
                    // free-apply button show.
                    if (tryOutBean.getIs_phone().equals("0")) {
                        tv_des.setText("请至电脑端申请，该任务不支持手机申请!");
                    } else if (tryOutBean.is_apply_finish()) {
                        tv_des.setText("今日已达到最高申请人数，明日再来申请");

                    } else if (tryOutBean.is_apply_finish_now()) {
                        tv_des.setText("当前已达到最高申请人数，稍后再来申请");

                    } else {
                        tv_des.setText(" 离中奖还差一步啦!继续申请,再获一次抽奖机会!");
                        tv_lijiang.setVisibility(View.VISIBLE);
                        tv_lijiang.setText("免费申请");
                    }


                } else if (i == 3) {//待兑换
                    // The limit timestamp is formatted by DateUtils.times. time2 keeps characters
                    // 5 to 16 of that string and is used for the claim deadline, while the full
                    // string is used for the exchange submission deadline.
                    String time = DateUtils.times(String.valueOf(tryOutBean.getLimit_time()));
                    String time2 = time.substring(5, 17);

                    if (tryOutBean.getIs_phone().equals("0")) {
                        tv_des.setText("请至电脑端申请，该任务不支持手机申请！");
                        tv_lijiang.setVisibility(View.GONE);
                    } else if (tryOutBean.getDay_index().equals("1") && Integer.parseInt(tryOutBean.getPrize_step()) <= 5) {

                        // Example: day_index "1" with step "5" gives a disabled grey
                        // claim-tomorrow button. Step "3" falls to the else branch, which shows an
                        // orange, enabled button and the full submission time.
                        if (tryOutBean.getPrize_step().equals("5")) {
                            tv_des.setText("您已获得该商品中奖资格，请在次日前来领奖");
                            tv_lijiang.setVisibility(View.VISIBLE);
                            tv_lijiang.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_progress_cancel_attention));
                            tv_lijiang.setTextColor(getActivity().getResources().getColor(R.color.light_gray_text_color));
                            tv_lijiang.setEnabled(false);
                            tv_lijiang.setText("明日领奖");
                            tv_getup.setVisibility(View.GONE);
                        } else {
                            tv_des.setText("提交兑换申请时间：" + time + "前");
                            tv_lijiang.setVisibility(View.VISIBLE);
                            tv_lijiang.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.normal_oranged));
                            tv_lijiang.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                            tv_lijiang.setVisibility(View.VISIBLE);
                            tv_getup.setVisibility(View.VISIBLE);
                            tv_lijiang.setEnabled(true);
                        }


                    } else {
                        // Any other day_index, or a step above 5, shows the shortened claim
                        // deadline and an enabled button with tv_getup hidden.
                        tv_des.setText("领奖截止时间：" + time2 + "前");
                        tv_lijiang.setVisibility(View.VISIBLE);
                        tv_lijiang.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.normal_oranged));
                        tv_lijiang.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                        tv_getup.setVisibility(View.GONE);
                        tv_lijiang.setEnabled(true);
                    }

                    itemview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UiHelp2.openDetail(Constants.BASE + "detail_new/apply/" + tryOutBean.getTrade_sn());
                        }
                    });
                } else if (i == 2) { //待领奖
                    // Times are compared in epoch seconds. Example: show_time 1000 and limit_time
                    // 2000 give the deadline text at cur 1500, the wait-until text at cur 500, and
                    // the expired text with the button hidden at cur 2500.
                    long cur = System.currentTimeMillis() / 1000;
                    String show_time = String.valueOf(tryOutBean.getShow_time());
                    String limit_time = String.valueOf(tryOutBean.getLimit_time());

                    if (tryOutBean.getIs_phone().equals("0")) {
                        tv_des.setText("请至电脑端申请，该任务不支持手机申请！");
                        tv_lijiang.setVisibility(View.GONE);
                    } else if (cur >= Long.parseLong(show_time) && cur <= Long.parseLong(limit_time)) {
                        tv_des.setText("领奖截止时间：" + DateUtils.times(limit_time).substring(5, 17) + "前");
                    } else if (cur < Long.parseLong(show_time)) {
                        tv_des.setText("请在：" + DateUtils.times(show_time).substring(5, 17) + "后领奖");
                    } else if (cur > Long.parseLong(limit_time)) {
                        tv_des.setText("过期");
                        tv_lijiang.setVisibility(View.GONE);
                    }

                    // This chain runs after the time check, so a matching day_index and prize_step
                    // pair sets tv_lijiang visible even if the expired branch hid it. Day "1" step
                    // "4" shows a disabled grey claim-tomorrow button.
                    if (tryOutBean.getDay_index().equals("1") && tryOutBean.getPrize_step().equals("1")) {
                        tv_lijiang.setVisibility(View.VISIBLE);
                        tv_lijiang.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.normal_oranged));
                        tv_lijiang.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                        tv_lijiang.setVisibility(View.VISIBLE);

                    } else if (tryOutBean.getDay_index().equals("1") && tryOutBean.getPrize_step().equals("4")) {
                        tv_lijiang.setVisibility(View.VISIBLE);
                        tv_lijiang.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_progress_cancel_attention));
                        tv_lijiang.setTextColor(getActivity().getResources().getColor(R.color.light_gray_text_color));
                        tv_lijiang.setVisibility(View.VISIBLE);
                        tv_lijiang.setText("明日领奖");
                        tv_lijiang.setEnabled(false);
                        tv_getup.setVisibility(View.GONE);
                    } else if (tryOutBean.getDay_index().equals("2") && tryOutBean.getPrize_step().equals("4")) {
                        tv_lijiang.setVisibility(View.VISIBLE);
                        tv_lijiang.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.normal_oranged));
                        tv_lijiang.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                        tv_lijiang.setVisibility(View.VISIBLE);
                    }
                    itemview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UiHelp2.openDetail(Constants.BASE + "detail_new/apply/" + tryOutBean.getTrade_sn());
                        }
                    });

                } else if (i == 4) { //待抽奖
                    // Bucket 4: the action area is hidden and the expected lottery time is shown
                    // instead.
                    view1.setVisibility(View.GONE);
                    mRejectLayout.setVisibility(View.GONE);
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText("预计" + tryOutBean.getLottery_time() + "抽奖");
                    itemview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UiHelp2.openDetail(Constants.BASE + "detail_new/apply/" + tryOutBean.getTrade_sn());
                        }
                    });
                } else if (i == 5) { //已下单
                    // Bucket 5: the main button turns into an after-sales request, handled by
                    // EvalClick through the service status call.
                    tv_lijiang.setText("申请售后");
                    view2.setVisibility(View.GONE);
                    tv_getup.setVisibility(View.GONE);
                    tv_des.setVisibility(View.GONE);
                    itemview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UiHelp2.openDetail(Constants.BASE + "detail_new/apply/" + tryOutBean.getTrade_sn());
                        }
                    });
                } else if (i == 6) { //已完成
                    mRejectLayout.setVisibility(View.GONE);
                    itemview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UiHelp2.openDetail(Constants.BASE + "detail_new/apply/" + tryOutBean.getTrade_sn());
                        }
                    });
                } else if (i == 7) { //待评价
                    // Bucket 7 turns tv_getup into an after-sales button. Bucket 8 shows a
                    // disabled under-review button, and tv_getup there also leads to after-sales.
                    tv_lijiang.setText("前去评价");
                    tv_getup.setText("申请售后");
                    tv_getup.setTextColor(getResources().getColor(R.color.theme_text_color));
                    tv_getup.setBackgroundResource(R.drawable.normal_oranged);
                } else if (i == 8) { //待审核
                    tv_lijiang.setText("审核中");
                    tv_getup.setText("申请售后");
                    tv_lijiang.setBackgroundResource(R.drawable.normal_oranged);
                    tv_getup.setTextColor(getResources().getColor(R.color.theme_text_color));
                    tv_getup.setBackgroundResource(R.drawable.normal_oranged);
                    tv_lijiang.setEnabled(false);
                } else if (i == 9) { //审核通过
                    // Buckets 9 and 10 swap the action row for the passed-comment row. In bucket
                    // 10, tv_copy_commont becomes a resubmit button and tv_copy becomes invisible.
                    mRejectLayout.setVisibility(View.GONE);
                    mPassedLayout.setVisibility(View.VISIBLE);
                } else if (i == 10) { //审核未通过
                    tv_copy.setVisibility(View.INVISIBLE);
                    tv_copy_commont.setText("重新提交");
                    mRejectLayout.setVisibility(View.GONE);
                    mPassedLayout.setVisibility(View.VISIBLE);
                }

                // Position is the bucket index followed by the row index as text, e.g. bucket 7
                // row 3 gives "73". Listeners are attached for every bucket, and each handler
                // ignores prefixes it does not test.
                tv_lijiang.setOnClickListener(new EvalClick(i + "" + j, tryOutBean));
                tv_getup.setOnClickListener(new ApplayAndCancleClick(i + "" + j, tryOutBean));
                tv_copy_commont.setOnClickListener(new copyEval(i + "" + j, tryOutBean));

                ll_data.addView(itemview);
            }
        }
        // Shows NoGoods only when no bucket produced a row.
        if (isNodata) {
            NoGoods.setVisibility(View.GONE);
        } else {
            NoGoods.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the comment button in evaluation rows: a "9" prefix opens the copy-to-platform
     * screen with the bean, and a "10" prefix opens the reject screen with the bean as parcelable
     * "reject".
     */
    public class copyEval implements View.OnClickListener {
        private String position;
        private TradeBean bean;

        private copyEval(String position, TradeBean bean) {
            this.position = position;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {

            // Recorded for consistency with the other handlers, even though this handler passes
            // the bean straight to the screens it opens.
            trade_bean = bean;
            if (position.startsWith("9")) {
                UiHelp2.startActivity(CopyEvaltoPlatActivity.class, "CopyEvaltoPlatActivity", bean);
            } else if (position.startsWith("10")) {
                Intent intent = new Intent(getActivity(), RejectEvalActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("reject", bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        }
    }

    /**
     * Handles tv_getup. Depending on the position prefix it opens the cancel dialog, unfollows the
     * task, or starts the after-sales status lookup.
     */
    public class ApplayAndCancleClick implements View.OnClickListener {

        private String position;
        private TradeBean bean;

        private ApplayAndCancleClick(String position, TradeBean bean) {
            this.position = position;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            trade_bean = bean;
            // Buckets 0 and 2 cancel through cancleDialog(1), which confirms into cancelMission.
            if (position.startsWith("0")) {
                cancleDialog(1);
            } else if (position.startsWith("2")) {
                cancleDialog(1);
            } else if (position.startsWith("7")) {
                // Buckets 7 and 8 fetch the after-sales status; loadServiceInfo reads the order_sn
                // of the trade_bean just set.
                showProgress();
                afterServicePresenter.getServiceStatus();
            } else if (position.startsWith("8")) {
                showProgress();
                afterServicePresenter.getServiceStatus();
            } else if (position.startsWith("1")) {
                // Unfollow needs no dialog; loadCancelFollowInfo supplies the trade_sn from
                // trade_bean.
                cancelMissionPresenter.cancleFollow();
                progressDialog.show();
            }

            // Checked outside the chain above; a "3" position matches none of those prefixes, so
            // bucket 3 only opens the golden-mission cancel dialog.
            if (position.startsWith("3")) {
                cancleDialog(2);

            }

        }
    }

    /**
     * Handles the main action button tv_lijiang, branching on the same position prefixes.
     */
    public class EvalClick implements View.OnClickListener {

        private String position;
        private TradeBean bean;

        private EvalClick(String position, TradeBean bean) {
            this.position = position;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            trade_bean = bean;
            // Buckets 0 and 1 both go to the apply screen for the task's trade_sn.
            if (position.startsWith("0")) {  //离中奖还差一步 continue
                UiHelp2.startBaseApplyActivity(bean.getTrade_sn());
            } else if (position.startsWith("1")) {
                UiHelp2.startBaseApplyActivity(bean.getTrade_sn());
            } else if (position.startsWith("2") || position.startsWith("3")) {
                // Buckets 2 and 3 first show the rules and account confirmation dialog; only its
                // confirm button continues to the apply screen.
                final RulesAndConfirmAccountDialog winningDialog = new RulesAndConfirmAccountDialog(getActivity(),
                        bean, R.style.Theme_AppCompat_Dialog);
                winningDialog.show();
                winningDialog.setCanceledOnTouchOutside(false);
                // Returning true consumes every key, including back, so together with disabled
                // outside touches the dialog closes only through its own buttons.
                winningDialog.setOnKeyListener((dialog, keyCode, event) -> true);
                winningDialog.getBtnComfirm().setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        //继续申请
                        UiHelp2.startBaseApplyActivity(bean.getTrade_sn());
                        winningDialog.dismiss();
                    }
                });
            } else if (position.startsWith("5")) { //已下单
                // Bucket 5 uses the same after-sales status lookup as tv_getup in buckets 7 and 8.
                showProgress();
                afterServicePresenter.getServiceStatus();
            } else if (position.startsWith("7")) { //去评价
                UiHelp2.startActivity(EvalGoodsTaskActivity.class, "EvalGoodsTaskActivity", bean);
            }
        }
    }

    /**
     * Hides both progress indicators and parses the response. On code "0000", type 0 posts a
     * "cancle_cood" event and type 2 posts a "refuresh_attion" event, each with the trade_sn.
     * Every successful result also posts a "SeeAllFragment" event.
     */
    @Override
    public void onCancelSuccess(String result, int type) {
        hideProgress();
        // progressDialog is shown directly by the cancel and unfollow paths, so it is dismissed
        // separately from hideProgress.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(result)) {
            BasicBean basicBean = new Gson().fromJson(result, BasicBean.class);
            if (basicBean.getCode().equals("0000")) {
                if (type == 0) {
                    EventBus.getDefault().post(new MessageEvent(trade_bean.getTrade_sn(), "cancle_cood"));
                } else if (type == 2) {
                    EventBus.getDefault().post(new MessageEvent(trade_bean.getTrade_sn(), "refuresh_attion"));
                }
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
            }
        }
    }

    @Override
    public Map<String, String> loadCancelInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("token", SharedPreferencesUtils.getToken(getActivity()));
        param.put("trade_sn", trade_bean.getTrade_sn());
        // With no chosen reason, the first menu item's name is the default.
        String info = StringUtils.isEmpty(cancelReason) ? items.get(0).mOperName : cancelReason;

        // When cancelReason equals the last item's name, the free text from the confirm callback
        // is sent instead. Otherwise the chosen or default reason is sent.
        param.put("cancel_reason",
                TextUtils.equals(cancelReason, items.get(items.size() - 1).mOperName) ?
                        otherCancelReason : info);
        return param;
    }

    @Override
    public Map<String, String> loadCancelFollowInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("token", SharedPreferencesUtils.getToken(getActivity()));
        param.put("trade_sn", trade_bean.getTrade_sn());
        return param;
    }

    /**
     * Rebuilds the reason list, shows the cancel dialog, and wires its callbacks. type 1 confirms
     * into cancelMission and type 2 into cancelGoldenMission; any other value only stores the text
     * and hides the dialog.
     */
    public void cancleDialog(final int type) {
        items.clear();
        // The first item is built with 1 and the others with 0. loadCancelInfo relies on the first
        // entry as its default and on the last entry as the free-text choice.
        items.add(new DialogMenuItem("找不到任何商品", 1));
        items.add(new DialogMenuItem("没有合适的尺码", 0));
        items.add(new DialogMenuItem("商品价格虚高", 0));
        items.add(new DialogMenuItem("商品评价不好，晒图质量不高", 0));
        items.add(new DialogMenuItem("发现商家sku规格作弊，商品与详情页描述不符合", 0));
        items.add(new DialogMenuItem("其他原因", 0));
        skEvalDialogUtil = new SKEvalDialogUtil(
                getActivity(), DialogType.CANCEL);
        // trade_bean must already be set, since its vip gold value is passed to the dialog;
        // ApplayAndCancleClick sets it before calling here.
        skEvalDialogUtil.setCancelDataList(items, trade_bean.getVip_gold());
        skEvalDialogUtil.setDefaultAnimation().show();
        skEvalDialogUtil.setcancelListener(new SKCancelDialog.SKCancelListener() {
            @Override
            public void voiceOpinion(String content) {
                Log.i("OneMoreFragment", "Tyranny.voiceOpinion: " + content);
                // The stored choice is what loadCancelInfo later compares against the last item.
                cancelReason = content;
            }

            @Override
            public void confirm(String content) {
                // Stored before the presenter call so loadCancelInfo can read it when building the
                // request.
                otherCancelReason = content;

                if (type == 1) {
                    cancelMissionPresenter.cancelMission();
                    progressDialog.show();
                } else if (type == 2) {
                    cancelMissionPresenter.cancelGoldenMission();
                    progressDialog.show();
                }

                skEvalDialogUtil.hide();
            }

            @Override
            public void cancel() {
                skEvalDialogUtil.hide();
            }
        });
    }

    @Override
    public void onServiceSuccess(String result) {
        hideProgress();
        AfterStatusBean service = new Gson().fromJson(result, AfterStatusBean.class);
        if (TextUtils.equals(service.getCode(), "0000")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("service", service);
            bundle.putString("name", trade_bean.getGoods_name());
            bundle.putString("attr", trade_bean.getAttr());
            bundle.putString("num", trade_bean.getBuy_num());
            bundle.putString("price", trade_bean.getPrice());
            bundle.putString("img", trade_bean.getGoods_img());
            bundle.putString("sn", trade_bean.getOrder_sn());

            if (service.getData().getService_list().size() > 0) {
                Intent intent = new Intent(getActivity(), AfterServiceDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ApplyAfterServiceActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        } else {
            // On any other code, the server message is shown in a dialog and no screen opens.
            UiHelp2.showDialog(getActivity(), service.getMessage());
        }
    }

    @Override
    public Map<String, String> loadServiceInfo() {
        // The after-sales lookup is keyed by the order number, not the trade number used by the
        // cancel calls.
        Map<String, String> param = new HashMap<>();
        param.put("token", SharedPreferencesUtils.getToken(getActivity()));
        param.put("order_sn", trade_bean.getOrder_sn());
        return param;
    }
}
