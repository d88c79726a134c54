/*
 * Shows the user's question-answering tasks in four collapsible sections: awaiting continuation,
 * under review, rejected, and the wait_pay list shown as passed. Each time the fragment resumes it
 * creates an AskEveryOnePresenter and asks for the task lists. The result arrives in
 * onEveryOneSuccess, which clears and rebuilds every section through setlayout. The Give up
 * buttons record cancleType, position and order_sn in shared fields before calling askCancle. When
 * the reply comes back tagged "cancle", those fields decide which row to remove and which count
 * label to decrement. Both successful cancels and manual refreshes post an "ask_progress_refresh"
 * event.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.solnerio.shike.ui.activity.task.askanswer.AskAnswerApplyActivity;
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

public class AskQuestionFragment extends BaseNoPagerFragment implements AskEveryOneContracts.EveryOneView, SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.im_answer_check)
    ImageView imAnswerCheck;
    @BindView(R.id.im_answer_reject)
    ImageView imAnswerReject;
    @BindView(R.id.im_answer_contniue)
    ImageView imAnswerContniue;
    @BindView(R.id.im_answer_pass)
    ImageView imAnswerPass;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_reject)
    LinearLayout llReject;
    @BindView(R.id.ll_continue)
    LinearLayout llContinue;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.tv_answer_check_num)
    TextView tvAnswerCheckNum;
    @BindView(R.id.tv_answer_reject_num)
    TextView tvAnswerRejectNum;
    @BindView(R.id.tv_answer_contniue_num)
    TextView tvAnswerContniueNum;
    @BindView(R.id.tv_anwser_pass_num)
    TextView tvAnswerPassNum;
    @BindView(R.id.tv_answer_contniue_text)
    TextView tvAnswerContniueText;
    private AskEveryOnePresenter askEveryOnePresenter;
    /**
     * Holds the request parameters: the token is added in loadAskInfo and order_sn by each cancel
     * click, so entries stay in the map across requests.
     */
    private Map<String, String> parameterMap = new HashMap<>();
    /**
     * Names the section ("rejected" or "wait_continue") of the cancel still in flight, so the
     * reply knows which container to update.
     */
    private String cancleType;
    /**
     * Index of the row to remove, captured when Give up is clicked so that earlier removals are
     * already reflected.
     */
    private int position;
    /**
     * Mirrors the rejected count label so that a successful cancel can decrement it without
     * refetching.
     */
    private int rejectNumber;
    /**
     * Same as rejectNumber, for the awaiting-continuation section.
     */
    private int contuiteNumber;

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_quest;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterList) {
        presenterList.add(askEveryOnePresenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates a fresh presenter on every resume, replacing any earlier one, so returning from
        // the apply screen reloads all lists.
        askEveryOnePresenter = new AskEveryOnePresenter(this);
        askEveryOnePresenter.getAnswerQuestion();

    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());


        if (refreshLayout != null) {
            int colorRefresh = ContextCompat.getColor(getActivity(), R.color.theme_color);
            refreshLayout.setColorSchemeColors(colorRefresh, colorRefresh, colorRefresh, colorRefresh);
            refreshLayout.setOnRefreshListener(this);
            // Starts in the refreshing state; onEveryOneSuccess turns it off when the first reply
            // arrives.
            refreshLayout.setRefreshing(true);
        }
        // Fixed notice that these tasks must be finished within 1 hour, with the 1 highlighted in
        // red through HTML.
        tvAnswerContniueText.setText(Html.fromHtml("以下回答问题任务需在<font color='#eb494e'>" + "1" + "</font>小时内完成, 超时将取消任务资格"));
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Handles both kinds of reply, split by tag: "cancle" replies are JSON with code and message,
     * and any other tag is parsed as GoodsPutQuestionBean. The spinner and refresh indicator are
     * cleared before the null check, so a null reply still stops them.
     */
    @Override
    public void onEveryOneSuccess(String data, String tag) {
        hideProgress();
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        if (data == null) return;
        if (tag.equals("cancle")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String code = jsonObject.getString("code");
                RunUIToastUtils.setToast(jsonObject.getString("message"));
                // Only code "0000" changes the UI; other codes just show the server message as a
                // toast. Example: with rejectNumber 3, cancelling the second rejected row removes
                // child 1 and the label becomes "(2)".
                if (code.equals("0000")) {
                    if (cancleType.equals("rejected")) {
                        llReject.removeViewAt(position);
                        // The guard keeps the count from going below zero.
                        if (rejectNumber > 0) {
                            rejectNumber = rejectNumber - 1;
                            tvAnswerRejectNum.setText("(" + rejectNumber + ")");
                        }
                    } else if (cancleType.equals("wait_continue")) {
                        llContinue.removeViewAt(position);
                        if (contuiteNumber > 0) {
                            contuiteNumber = contuiteNumber - 1;
                            tvAnswerContniueNum.setText("(" + contuiteNumber + ")");
                        }
                    }
                    EventBus.getDefault().post(new MessageEvent("", "ask_progress_refresh"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Gson gson = new Gson();
            GoodsPutQuestionBean goodsPutQuestionBean = gson.fromJson(data, GoodsPutQuestionBean.class);
            // Any code other than "0000", or a null list object, leaves the sections as they were.
            if (goodsPutQuestionBean.getCode().equals("0000")) {
                if (goodsPutQuestionBean.getData().getList() == null) {
                    return;
                }
                List<TradeBean> waitJoin = goodsPutQuestionBean.getData().getList().getWait_continue();
                List<TradeBean> waitCheck = goodsPutQuestionBean.getData().getList().getWait_check();
                List<TradeBean> rejectAsk = goodsPutQuestionBean.getData().getList().getRejected();
                List<TradeBean> finishAsk = goodsPutQuestionBean.getData().getList().getWait_pay();
                // All four containers are emptied before rebuilding, so repeated refreshes never
                // duplicate rows.
                llContinue.removeAllViews();
                llCheck.removeAllViews();
                llReject.removeAllViews();
                llPass.removeAllViews();
                // Example: three tasks awaiting continuation set the label to "(3)", build three
                // rows and set contuiteNumber to 3. Empty or null lists only reset the label to
                // "(0)".
                if (waitJoin != null && waitJoin.size() != 0) {
                    tvAnswerContniueNum.setText("(" + waitJoin.size() + ")");
                    setlayout(waitJoin, llContinue, "wait_continue");
                    contuiteNumber = waitJoin.size();
                } else {
                    tvAnswerContniueNum.setText("(0)");
                }
                if (waitCheck != null && waitCheck.size() != 0) {
                    tvAnswerCheckNum.setText("(" + waitCheck.size() + ")");
                    setlayout(waitCheck, llCheck, "wait_check");
                } else {
                    tvAnswerCheckNum.setText("(0)");
                }
                if (rejectAsk != null && rejectAsk.size() != 0) {
                    tvAnswerRejectNum.setText("(" + rejectAsk.size() + ")");
                    setlayout(rejectAsk, llReject, "rejected");
                    rejectNumber = rejectAsk.size();
                } else {
                    tvAnswerRejectNum.setText("(0)");
                }
                if (finishAsk != null && finishAsk.size() != 0) {
                    tvAnswerPassNum.setText("(" + finishAsk.size() + ")");
                    // The wait_pay list is rendered in the passed section under the "wait_pass"
                    // type, which selects the status-only row style in setlayout.
                    setlayout(finishAsk, llPass, "wait_pass");
                } else {
                    tvAnswerPassNum.setText("(0)");
                }

            }

        }


    }

    @Override
    public Map<String, String> loadAskInfo(String type) {
        parameterMap.put("token", SharedPreferencesUtils.getToken(getActivity()));
        return parameterMap;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {

        // Pulling to refresh refetches only if a presenter already exists. It also posts the
        // refresh event so that other listeners reload too.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        if (askEveryOnePresenter != null) {
            askEveryOnePresenter.getAnswerQuestion();
            EventBus.getDefault().post(new MessageEvent("", "ask_progress_refresh"));
        }

    }


    /**
     * Each header toggles its section. The arrow image's selected state records whether the
     * section is expanded: if it is unselected, the section is shown and the image becomes
     * selected, and the next tap reverses both.
     */
    @OnClick({R.id.rl_answer_check_click, R.id.rl_answer_reject_click, R.id.rl_answer_contniue_click, R.id.rl_anwser_pass_click})
    public void onViewClicked(View view) {
        boolean check = false;
        switch (view.getId()) {
            case R.id.rl_answer_check_click:
                check = imAnswerCheck.isSelected();
                if (!check) {
                    llCheck.setVisibility(View.VISIBLE);
                } else {
                    llCheck.setVisibility(View.GONE);
                }
                imAnswerCheck.setSelected(!check);
                break;
            case R.id.rl_answer_reject_click:
                check = imAnswerReject.isSelected();
                if (!check) {
                    llReject.setVisibility(View.VISIBLE);
                } else {
                    llReject.setVisibility(View.GONE);
                }
                imAnswerReject.setSelected(!check);
                break;
            case R.id.rl_answer_contniue_click:
                check = imAnswerContniue.isSelected();
                if (!check) {
                    llContinue.setVisibility(View.VISIBLE);
                } else {
                    llContinue.setVisibility(View.GONE);
                }
                imAnswerContniue.setSelected(!check);
                break;
            case R.id.rl_anwser_pass_click:
                check = imAnswerPass.isSelected();
                if (!check) {
                    llPass.setVisibility(View.VISIBLE);
                } else {
                    llPass.setVisibility(View.GONE);
                }
                imAnswerPass.setSelected(!check);
                break;

        }
    }

    /**
     * Inflates one layout_goods_question row for each bean and appends it to layout. type picks
     * the row's header layout, its button labels and styles, and its click actions. After that,
     * the shared header fields (platform icon, shop, order number, image, name, task type, reward)
     * are filled for every type.
     */
    private void setlayout(final List<TradeBean> shopGoods, final LinearLayout layout, final String type) {

        for (int i = 0; i < shopGoods.size(); i++) {
            final TradeBean bean = shopGoods.get(i);

            final View view = View.inflate(getActivity(), R.layout.layout_goods_question, null);

            TextView tvTopTime = view.findViewById(R.id.tv_top_time);
            TextView tvButtomTime = view.findViewById(R.id.tv_buttom_time);
            TextView tvLeft = view.findViewById(R.id.tv_left);
            TextView tvRight = view.findViewById(R.id.tv_right);
            View view_line = view.findViewById(R.id.view_line);
            LinearLayout llAddHeader = view.findViewById(R.id.ll_add_header);

            View headView = null;

            // Only rejected rows use the header that has reject reason and merchant note fields.
            // All other types use the default header.
            if (type.equals("rejected")) {
                headView = View.inflate(getActivity(), R.layout.layout_ask_question_item_header, null);
                TextView tvRejectReson = headView.findViewById(R.id.tv_reject_reson);
                TextView tvRejectMessage = headView.findViewById(R.id.tv_reject_message);
                // The contains check guarantees at least two parts. The -1 limit keeps a trailing
                // empty part, so "A~|~B" gives reason A and note B, while "A~|~" gives reason A
                // and an empty note. Without the separator, both fields keep their layout text.
                if (bean.getReject_comment() != null && bean.getReject_comment().contains("~|~")) {
                    String reject = bean.getReject_comment();
                    // reason and merchant note are joined by the literal "~|~"
                    String[] mReject = reject.split("~\\|~", -1);
                    tvRejectReson.setText("驳回理由：" + mReject[0]);
                    tvRejectMessage.setText("商家备注：" + mReject[1]);
                }
                // Rejected rows show their deadline from resub_time, while awaiting-continuation
                // rows use sub_time.
                tvTopTime.setText("领取截止时间：" + DateUtils.asktime(bean.getResub_time()));
                tvLeft.setBackgroundResource(R.drawable.submit_textview_bg);
                tvLeft.setText("放弃任务");
                tvLeft.setTextColor(getResources().getColor(R.color.white));
                tvRight.setBackgroundResource(R.drawable.normal_oranged);
                tvRight.setText("重新提交");
                tvRight.setTextColor(getResources().getColor(R.color.theme_text_color));

                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancleType = "rejected";
                        // The index is taken at click time rather than from the loop counter,
                        // because earlier cancels may have removed rows above this one.
                        position = layout.indexOfChild(view);
                        parameterMap.put("order_sn", bean.getOrder_sn());
                        // A presenter is created here if none exists, so Give up still works
                        // before onResume has run.
                        if (askEveryOnePresenter == null) {
                            askEveryOnePresenter = new AskEveryOnePresenter(AskQuestionFragment.this);
                        }
                        showProgress();
                        askEveryOnePresenter.askCancle();


                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resubmitting opens the apply screen in "rejected" mode for this order.
                        UiHelp2.startAskAnswerApplyActivity(getActivity(), "rejected", bean.getOrder_sn());
                    }
                });

            } else {
                headView = View.inflate(getActivity(), R.layout.layout_ask_question_defult_header, null);
                // Rows under review and passed rows are status-only, with no deadline, no Give up
                // button, and a grey label on the right.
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
                    // The divider under the last passed row is hidden.
                    if (i == (shopGoods.size() - 1)) {
                        view_line.setVisibility(View.GONE);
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
                            cancleType = "wait_continue";
                            position = layout.indexOfChild(view);
                            parameterMap.put("order_sn", bean.getOrder_sn());
                            if (askEveryOnePresenter == null) {
                                askEveryOnePresenter = new AskEveryOnePresenter(AskQuestionFragment.this);
                            }
                            showProgress();
                            askEveryOnePresenter.askCancle();
                        }
                    });
                    tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Claiming the reward starts AskAnswerApplyActivity directly and
                            // passes only the order number.
                            Intent intent = new Intent(getActivity(), AskAnswerApplyActivity.class);
                            intent.putExtra("order_sn", bean.getOrder_sn());
                            startActivity(intent);
                        }
                    });
                }
            }
            // The header is attached before its child views are looked up, and the same lookups
            // run for both header layouts, so both must contain these ids.
            llAddHeader.addView(headView);
            ImageView im_plat = headView.findViewById(R.id.im_plat);
            TextView tv_store_name = headView.findViewById(R.id.tv_store_name);
            TextView tv_trade_sn = headView.findViewById(R.id.tv_trade_sn);
            ImageView im_goods_img = headView.findViewById(R.id.im_goods_img);
            TextView tv_goods_name = headView.findViewById(R.id.tv_goods_name);
            TextView tv_task_type = headView.findViewById(R.id.tv_task_type);
            TextView tv_task_money = headView.findViewById(R.id.tv_task_money);
            PlatUtil.setPlat(getActivity(), bean.getPlat_abbr(), im_plat);
            tv_store_name.setText(bean.getShop_name() + "");
            tv_trade_sn.setText(bean.getOrder_sn() + "");
            // DiskCacheStrategy.SOURCE caches the originally downloaded image rather than the
            // resized one.
            Glide.with(getActivity()).load(bean.getGoods_img()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(im_goods_img);
            tv_goods_name.setText(bean.getGoods_name() + "");
            tv_task_type.setText(Html.fromHtml("任务类型：<font color='#eb494e'>" + bean.getTask_type() + "</font>"));
            tv_task_money.setText(Html.fromHtml("赏金：<font color='#eb494e'>" + bean.getReward() + "</font>金豆"));


            layout.addView(view);

        }


    }


}
