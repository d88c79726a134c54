/*
 * Shows the user's question-answering tasks in four collapsible sections, filled from the lists
 * wait_continue, wait_check, rejected and wait_pay, and lets the user cancel or resubmit a task.
 * AskEveryOnePresenter.askAttention is fired from initData, from every onResume and from
 * pull-to-refresh. Its reply reaches onEveryOneSuccess, which clears each section and rebuilds it
 * through setlayout. A cancel button in a row records cancleType, position and order_sn in shared
 * fields, then calls askCancle. The "cancle" reply uses those fields to remove that single row and
 * lower the matching counter. parameterMap is shared between the token added by loadAskInfo and
 * the order_sn set by cancel taps.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.askeveryone.AskEveryOneContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.ask.GoodsPutQuestionBean;
import com.solnerio.shike.presenter.AskEveryOnePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.DateUtils;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进度跟踪
 */
public class AttentionQuestionFragment extends BaseNoPagerFragment implements AskEveryOneContracts.EveryOneView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by ButterKnife.bind in initViews and released in onDestroyView.
     */
    Unbinder unbinder;
    SwipeRefreshLayout refreshLayout;
    TextView tvAnswerContniueNum;
    TextView tvAnswerContniueText;
    LinearLayout llContinue;
    TextView tvAnswerCheckNum;
    LinearLayout llCheck;
    TextView tvAnswerRejectNum;
    LinearLayout llReject;
    TextView tvAnswerPassNum;
    LinearLayout llPass;
    ImageView imAnswerContniue;
    ImageView imAnswerCheck;
    ImageView imAnswerReject;
    ImageView imAnswerPass;
    private AskEveryOnePresenter askEveryOnePresenter;
    /**
     * Request parameters handed out through loadAskInfo. It is one map reused for every request,
     * so entries put into it earlier stay in it.
     */
    private Map<String, String> parameterMap = new HashMap<>();
    /**
     * Records which section a pending cancel came from, "rejected" or "wait_continue". It is read
     * when the cancel reply arrives to pick the container and the counter.
     */
    private String cancleType;
    private int position;
    /**
     * Row counts for the two sections that can be cancelled. They are seeded from the last list
     * reply so that cancel replies can update the displayed count without refetching.
     */
    private int contuiteNumber;
    private int rejectNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention_question;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(askEveryOnePresenter);
    }

    @Override
    protected void initData() {
        askEveryOnePresenter = new AskEveryOnePresenter(this);
        askEveryOnePresenter.askAttention();

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter and a new list request on each resume, so the sections reload whenever
        // the fragment becomes visible again.
        askEveryOnePresenter = new AskEveryOnePresenter(this);
        askEveryOnePresenter.askAttention();
    }

    @Override
    protected void initViews() {
        // Binding must come before the refreshLayout check and the text set below, because both
        // use bound fields.
        unbinder = ButterKnife.bind(this, getConvertView());
        if (refreshLayout != null) {
            int color = ContextCompat.getColor(getActivity(), R.color.theme_color);
            // Using the same color for all four spinner slots gives a single-color indicator.
            // Refreshing stays on until onEveryOneSuccess switches it off.
            refreshLayout.setColorSchemeColors(color, color, color, color);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setRefreshing(true);
        }


        // Html.fromHtml renders the font tag, so the hour figure is shown in color #eb494e.
        tvAnswerContniueText.setText(Html.fromHtml("以下回答问题任务需在<font color='#eb494e'>1</font>小时内完成, 超时将取消任务资格"));
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        super.initToolBar(toolbar);
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references that ButterKnife set. The fields are null afterwards, so
        // code running after onDestroyView must not use them.
        unbinder.unbind();
    }


    @OnClick({R.id.rl_answer_contniue_click, R.id.rl_answer_check_click, R.id.rl_answer_reject_click, R.id.rl_anwser_pass_click})
    public void onViewClicked(View view) {
        // Each header row toggles its section. The image's selected state records whether the
        // section is open. An unselected image means the list is hidden, so the tap shows it, and
        // then the state is flipped to match. Example: the first tap on the continue header shows
        // llContinue and selects imAnswerContniue; a second tap hides it again.
        switch (view.getId()) {
            case R.id.rl_answer_contniue_click:
                boolean selected = imAnswerContniue.isSelected();
                if (!selected) {
                    llContinue.setVisibility(View.VISIBLE);
                } else {
                    llContinue.setVisibility(View.GONE);
                }
                imAnswerContniue.setSelected(!selected);
                break;
            case R.id.rl_answer_check_click:
                boolean selected1 = imAnswerCheck.isSelected();
                if (!selected1) {
                    llCheck.setVisibility(View.VISIBLE);
                } else {
                    llCheck.setVisibility(View.GONE);
                }
                imAnswerCheck.setSelected(!selected1);
                break;
            case R.id.rl_answer_reject_click:
                boolean selected2 = imAnswerReject.isSelected();
                if (!selected2) {
                    llReject.setVisibility(View.VISIBLE);
                } else {
                    llReject.setVisibility(View.GONE);
                }
                imAnswerReject.setSelected(!selected2);
                break;
            case R.id.rl_anwser_pass_click:
                boolean selected3 = imAnswerPass.isSelected();
                if (!selected3) {
                    llPass.setVisibility(View.VISIBLE);
                } else {
                    llPass.setVisibility(View.GONE);
                }
                imAnswerPass.setSelected(!selected3);
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        // Both the list request and the event are skipped if no presenter exists yet. The event
        // asks EventBus subscribers of "ask_progress_refresh" to reload as well.
        if (askEveryOnePresenter != null) {
            askEveryOnePresenter.askAttention();
            EventBus.getDefault().post(new MessageEvent("", "ask_progress_refresh"));

        }
    }

    @Override
    public void onEveryOneSuccess(String response,String type) {
        // Stops both the blocking progress shown by a cancel tap and the pull spinner before the
        // null check, so neither keeps spinning when the response is null.
        hideProgress();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if(response==null){
            return;
        }
        // type tells which request replied. "cancle" is a cancel result whose JSON carries code
        // and message; anything else is treated as the task list.
        if (type.equals("cancle")){
            try {
                JSONObject jsonObject=new JSONObject(response);
                String code = jsonObject.getString("code");
                // The server's message is shown whatever the code is.
                RunUIToastUtils.setToast(jsonObject.getString("message"));
                // Only code "0000" counts as success. Any other code leaves the rows as they are.
                if (code.equals("0000")) {
                    if (cancleType.equals("rejected")) {
                        // position is the row index read when the cancel was tapped; the counters
                        // never go below zero.
                        llReject.removeViewAt(position);
                        if(rejectNumber> 0) {
                            rejectNumber--;
                            tvAnswerRejectNum.setText("(" + rejectNumber + ")");
                        }
                    } else if (cancleType.equals("wait_continue")) {
                        llContinue.removeViewAt(position);
                        if(contuiteNumber>0) {
                            contuiteNumber--;
                            tvAnswerContniueNum.setText("(" + contuiteNumber + ")");
                        }
                    }
                    // After a successful cancel, other EventBus subscribers are asked to refresh
                    // too.
                    EventBus.getDefault().post(new MessageEvent("", "ask_progress_refresh"));
                }
            } catch (JSONException e) {
                // A malformed cancel reply is only logged, and the row stays.
                e.printStackTrace();
            }
        }else {
            // Rows are rebuilt only when the code is "0000" and the list object exists. Otherwise
            // the current rows and counts stay on screen.
            GoodsPutQuestionBean askJingxuanBean = new Gson().fromJson(response, GoodsPutQuestionBean.class);
            if (askJingxuanBean.getCode().equals("0000") && askJingxuanBean.getData().getList() != null) {
                // All four containers are emptied first, because setlayout only appends, and every
                // reload would otherwise duplicate rows.
                llContinue.removeAllViews();
                llCheck.removeAllViews();
                llReject.removeAllViews();
                llPass.removeAllViews();
                List<TradeBean> wait_continue = askJingxuanBean.getData().getList().getWait_continue();
                //审核
                List<TradeBean> wait_check = askJingxuanBean.getData().getList().getWait_check();
                List<TradeBean> rejected = askJingxuanBean.getData().getList().getRejected();
                // The wait_pay list fills the pass section and is handed to setlayout under the
                // tag "wait_pass".
                List<TradeBean> wait_pass = askJingxuanBean.getData().getList().getWait_pay();
                askJingxuanBean.getData().getList().getWait_copy();

                // A null or empty list shows (0) and adds no rows. Example: three wait_continue
                // items show (3), add three rows and set contuiteNumber to 3 for later cancels.
                if (wait_continue != null && wait_continue.size() != 0) {
                    tvAnswerContniueNum.setText("(" + wait_continue.size() + ")");
                    setlayout(wait_continue, llContinue, "wait_continue");
                    contuiteNumber=wait_continue.size();
                } else {
                    tvAnswerContniueNum.setText("(0)");
                }

                if (wait_check != null && wait_check.size() != 0) {
                    tvAnswerCheckNum.setText("(" + wait_check.size() + ")");
                    setlayout(wait_check, llCheck, "wait_check");
                } else {
                    tvAnswerCheckNum.setText("(0)");
                }

                if (rejected != null && rejected.size() != 0) {
                    tvAnswerRejectNum.setText("(" + rejected.size() + ")");
                    setlayout(rejected, llReject, "rejected");
                    rejectNumber=rejected.size();
                } else {
                    tvAnswerRejectNum.setText("(0)");
                }

                if (wait_pass != null && wait_pass.size() != 0) {
                    tvAnswerPassNum.setText("(" + wait_pass.size() + ")");
                    setlayout(wait_pass, llPass, "wait_pass");
                } else {
                    tvAnswerPassNum.setText("(0)");
                }
            }
        }
    }

    @Override
    public Map<String, String> loadAskInfo(String type) {
        // Puts the stored login token into the shared map on every call and returns that same map.
        // Any order_sn put there by an earlier cancel tap is still in it.
        parameterMap.put("token", SharedPreferencesUtils.getToken(getActivity()));
        return parameterMap;
    }

    /**
     * Builds one row per bean from layout_goods_question and appends the rows to linearLayout in
     * list order, so a row's child index matches its list index until rows are removed. type picks
     * the header layout and the buttons. "rejected" and "wait_continue" rows get a cancel button
     * and an action button. "wait_check" and "wait_pass" rows hide the left button and the
     * deadline and show a gray status label.
     */
    private void setlayout(List<TradeBean> beans, LinearLayout linearLayout, String type) {
        for (int i = 0; i < beans.size(); i++) {
            final TradeBean bean = beans.get(i);
            // view is final because the cancel listener looks up its current index in the
            // container at tap time.
            final View view = View.inflate(getActivity(), R.layout.layout_goods_question, null);
            TextView tvTopTime = (TextView) view.findViewById(R.id.tv_top_time);
            TextView tvButtomTime = (TextView) view.findViewById(R.id.tv_buttom_time);
            TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
            TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
            View viewLine = view.findViewById(R.id.view_line);
            LinearLayout llAddHeader = (LinearLayout) view.findViewById(R.id.ll_add_header);

            final View header;
            if (type.equals("rejected")) {
                header = View.inflate(getActivity(), R.layout.layout_ask_question_item_header, null);
                TextView tvRejectReson = (TextView) header.findViewById(R.id.tv_reject_reson);
                TextView tvRejectMessage = (TextView) header.findViewById(R.id.tv_reject_message);
                if (bean.getReject_comment() != null) {
                    // The reject comment holds the reason and the merchant note, separated by
                    // "~|~". The pipe is escaped because split takes a regex, and the contains
                    // check guarantees that split[1] exists. Example: "bad photo~|~retry" gives
                    // reason "bad photo" and note "retry". Limit -1 keeps an empty note for "bad
                    // photo~|~". A comment without the separator leaves both labels with their
                    // layout text.
                    if (bean.getReject_comment().contains("~|~")) {
                        String[] split = bean.getReject_comment().split("~\\|~", -1);
                        tvRejectReson.setText("驳回理由：" + split[0]);
                        tvRejectMessage.setText("商家备注：" + split[1]);
                    }
                }
                // Rejected rows show getResub_time and continuing rows show getSub_time, both
                // formatted by DateUtils.asktime.
                tvTopTime.setText("领取截止时间：" + DateUtils.asktime(bean.getResub_time()));
                tvLeft.setBackgroundResource(R.drawable.submit_textview_bg);
                tvLeft.setText("放弃任务");
                tvLeft.setTextColor(getResources().getColor(R.color.white));
                tvRight.setBackgroundResource(R.drawable.normal_oranged);
                tvRight.setText("重新提交");
                tvRight.setTextColor(getResources().getColor(R.color.theme_text_color));


                // The row's current index is read on tap so a successful cancel can remove this
                // row by position.
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消任务
                        cancleType = "rejected";
                        // These fields are set before the request so that the reply handler knows
                        // which container and which index to remove.
                        position= llReject.indexOfChild(view);
                        parameterMap.put("order_sn", bean.getOrder_sn());
                        // Creates the presenter on demand if a row is tapped before one exists.
                        if (askEveryOnePresenter == null) {
                            askEveryOnePresenter = new AskEveryOnePresenter(AttentionQuestionFragment.this);
                        }
                        showProgress();
                        askEveryOnePresenter.askCancle();
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resubmission happens in another screen; onResume reloads the lists when
                        // this fragment is shown again.
                        UiHelp2.startAskAnswerApplyActivity(getActivity(), "rejected", bean.getOrder_sn());
                    }
                });
            } else {
                header = View.inflate(getActivity(), R.layout.layout_ask_question_defult_header, null);
                if (type.equals("wait_check")) {
                    tvTopTime.setVisibility(View.GONE);
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setBackgroundResource(R.drawable.shape_progress_cancel_attention);
                    tvRight.setText("审核中");
                    tvRight.setTextColor(getResources().getColor(R.color.gray_text_color));
                } else if (type.equals("wait_pass")) {
                    tvTopTime.setVisibility(View.GONE);
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setBackgroundResource(R.drawable.shape_progress_cancel_attention);
                    tvRight.setText("已完成带返赏金");
                    tvRight.setTextColor(getResources().getColor(R.color.gray_text_color));
                    // Only the last row of the pass section hides its divider. Example: with three
                    // beans, i == 2 hides it.
                    if (i == beans.size() - 1) {
                        viewLine.setVisibility(View.GONE);
                    }
                } else if (type.equals("wait_continue")) {
                    tvTopTime.setText("领取截止时间：" + DateUtils.asktime(bean.getSub_time()));
                    tvLeft.setBackgroundResource(R.drawable.submit_textview_bg);
                    tvLeft.setText("放弃任务");
                    tvLeft.setTextColor(getResources().getColor(R.color.white));
                    tvRight.setBackgroundResource(R.drawable.normal_oranged);
                    tvRight.setText("领取奖励");
                    tvRight.setTextColor(getResources().getColor(R.color.theme_text_color));
                    tvLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消任务
                            cancleType = "wait_continue";
                            // Same bookkeeping as the rejected cancel, but with llContinue as the
                            // container.
                            position=llContinue.indexOfChild(view);
                             parameterMap.put("order_sn", bean.getOrder_sn());
                            if (askEveryOnePresenter == null) {
                                askEveryOnePresenter = new AskEveryOnePresenter(AttentionQuestionFragment.this);
                            }
                            showProgress();
                            askEveryOnePresenter.askCancle();
                        }
                    });
                    tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //去完成
                            UiHelp2.startAskAnswerApplyActivity(getActivity(), "wait_continue", bean.getOrder_sn());
                        }
                    });
                }
            }

            // The header is added before its fields are filled, so both header layouts must
            // contain the ids looked up below.
            llAddHeader.addView(header);




            ImageView imPlat = (ImageView) header.findViewById(R.id.im_plat);
            TextView tvStoreName = (TextView) header.findViewById(R.id.tv_store_name);
            TextView tvTradeSn = (TextView) header.findViewById(R.id.tv_trade_sn);
            ImageView imGoodsImg = (ImageView) header.findViewById(R.id.im_goods_img);
            TextView tvGoodsName = (TextView) header.findViewById(R.id.tv_goods_name);
            TextView tvTaskType = (TextView) header.findViewById(R.id.tv_task_type);
            TextView tvTaskMoney = (TextView) header.findViewById(R.id.tv_task_money);


            // Concatenating with "" below means a null value shows as the text "null".
            PlatUtil.setPlat(getActivity(), bean.getPlat_abbr(), imPlat);
            tvStoreName.setText(bean.getShop_name() + "");
            tvTradeSn.setText(bean.getOrder_sn() + "");
            // DiskCacheStrategy.SOURCE keeps the downloaded original image in Glide's disk cache.
            Glide.with(getActivity()).load(bean.getGoods_img()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imGoodsImg);
            tvGoodsName.setText(bean.getGoods_name() + "");
            // Html.fromHtml renders the font tags, so the task type and the reward appear in
            // #eb494e.
            tvTaskType.setText(Html.fromHtml("任务类型：" + "<font color='#eb494e'>" + bean.getTask_type() + "</font>"));
            tvTaskMoney.setText(Html.fromHtml("赏金：" + "<font color='#eb494e'>" + bean.getReward() + "</font>" + "金豆"));
            // The row joins the section container last, after its contents and listeners are set.
            linearLayout.addView(view);
        }
    }


}
