/*
 * Shows the user's question-answering tasks in four collapsible sections, keyed wait_continue,
 * wait_check, rejected and wait_pay, loaded through AskEveryOnePresenter. onResume creates the
 * presenter and requests the list. onEveryOneSuccess then either rebuilds all four sections from a
 * GoodsPutQuestionBean or, for a response tagged "cancle", removes the single row the user gave
 * up. setlayout inflates one row per TradeBean and wires its buttons; a give-up tap stores the
 * section kind, row index and order number in fields that the later cancel response reads.
 * parameterMap is shared by every request: loadAskInfo adds the token, and give-up taps add
 * order_sn.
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
 * Implements the presenter's view callbacks and the pull-to-refresh listener. The view fields
 * below are filled by PraiseAndEvalFragment_ViewBinding when ButterKnife.bind runs in initViews,
 * and are null again after onDestroyView.
 */
public class PraiseAndEvalFragment extends BaseNoPagerFragment implements AskEveryOneContracts.EveryOneView, SwipeRefreshLayout.OnRefreshListener{

    SwipeRefreshLayout refreshLayout;

    ImageView imAnswerContniue;
    TextView tvAnswerContniueNum;
    TextView tvAnswerContniueText;
    LinearLayout llContinue;
    ImageView imAnswerCheck;
    TextView tvAnswerCheckNum;
    LinearLayout llCheck;
    ImageView imAnswerReject;
    TextView tvAnswerRejectNum;
    LinearLayout llReject;
    ImageView imAnswerPass;
    TextView tvAnswerPassNum;
    LinearLayout llPass;

    Unbinder unbinder;
    private AskEveryOnePresenter askEveryOnePresenter;
    private Map<String, String> parameterMap = new HashMap<>();
    /**
     * Section kind ("rejected" or "wait_continue") of the last give-up tap; onEveryOneSuccess
     * reads it to know which container and counter to update.
     */
    private String cancleType;
    /**
     * The child index the tapped row has in its section at the time of the tap.
     */
    private int position;
    /**
     * Row counts shown in the rejected and wait_continue headers, kept so a successful give-up can
     * decrement the label without reloading; the > 0 checks keep them from going negative.
     */
    private int rejectNumber;
    private int contuiteNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_praise_eval;
    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterList) {

        presenterList.add(askEveryOnePresenter);
    }

    @Override
    protected void initViews() {

        // Binding must come first: every view field used below, and in all later callbacks, is
        // null until this assigns it.
        unbinder = ButterKnife.bind(this, getConvertView());

        if (refreshLayout != null) {
            int color = ContextCompat.getColor(getActivity(), R.color.theme_color);
            refreshLayout.setColorSchemeColors(color, color, color, color);
            refreshLayout.setOnRefreshListener(this);
            // Shows the spinner at once because the first load starts in onResume;
            // onEveryOneSuccess turns it off.
            refreshLayout.setRefreshing(true);
        }

        // The sentence is parsed as HTML so the font tag colours the number red.
        tvAnswerContniueText.setText(Html.fromHtml("以下回答问题任务需在<font color='#eb494e'>1</font>小时内完成, 超时将取消任务资格"));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void onResume() {
        super.onResume();

        // A new presenter is created on every resume, so each return to the fragment reloads the
        // whole list through askComment.
        askEveryOnePresenter = new AskEveryOnePresenter(this);
        askEveryOnePresenter.askComment();
    }

    @Override
    public void onEveryOneSuccess(String result, String tag) {

        // Spinner and progress dialog are cleared for every response before the null check, so
        // even a null result stops the loading indicators.
        hideProgress();
        if (refreshLayout!=null)
            refreshLayout.setRefreshing(false);

        if (result == null) return;

        // A "cancle" response answers a give-up tap; any other tag is treated as the full task
        // list.
        if (tag.equals("cancle")) {

            try {

                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String message = jsonObject.getString("message");

                RunUIToastUtils.setToast(message);

                // Only code "0000" removes the row; for other codes the server message is still
                // toasted and the row stays.
                if (code.equals("0000")) {
                    if (cancleType.equals("rejected")){
                        // position was read with indexOfChild at tap time, so it matches the
                        // current child order even after earlier removals; e.g. with rows A, B, C,
                        // giving up A first leaves B at index 0, and a later tap on B passes 0.
                        llReject.removeViewAt(position);
                        if (rejectNumber > 0) {
                            rejectNumber = rejectNumber - 1;
                            tvAnswerRejectNum.setText("(" + rejectNumber + ")");
                        }
                    }else if (cancleType.equals("wait_continue")){
                        llContinue.removeViewAt(position);
                        if (contuiteNumber > 0) {
                            contuiteNumber = contuiteNumber -1;
                            tvAnswerContniueNum.setText("(" + contuiteNumber + ")");
                        }
                    }

                    // Tells other subscribers that task progress changed.
                    EventBus.getDefault().post(new MessageEvent("","ask_progress_refresh"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {

            // Gson fills the bean; a code other than "0000" leaves the current rows and counts
            // untouched.
            GoodsPutQuestionBean bean = new Gson().fromJson(result, GoodsPutQuestionBean.class);
            if (bean.getCode().equals("0000")) {

                // All four containers are cleared before rebuilding so a reload never duplicates
                // rows; if getList() is null they stay empty and the count labels keep their old
                // text.
                llContinue.removeAllViews();
                llCheck.removeAllViews();
                llReject.removeAllViews();
                llPass.removeAllViews();

                if (bean.getData().getList() != null) {

                    List<TradeBean> wait_continue = bean.getData().getList().getWait_continue();
                    List<TradeBean> wait_check = bean.getData().getList().getWait_check();
                    List<TradeBean> rejected = bean.getData().getList().getRejected();
                    List<TradeBean> wait_pay = bean.getData().getList().getWait_pay();

                    if (wait_continue != null && wait_continue.size() != 0) {

                        // Each section label shows the list size in parentheses, e.g. three rows
                        // give "(3)"; an empty or missing list shows "(0)".
                        tvAnswerContniueNum.setText("(" + wait_continue.size() + ")");
                        setlayout(wait_continue, llContinue, "wait_continue");
                        contuiteNumber = wait_continue.size();
                    }else {
                        tvAnswerContniueNum.setText("(0)");
                    }

                    if (wait_check != null && wait_check.size() != 0) {
                        tvAnswerCheckNum.setText("(" + wait_check.size() + ")");
                        setlayout(wait_check, llCheck, "wait_check");
                    }  else {
                        tvAnswerCheckNum.setText("(0)");
                    }

                    if (rejected != null && rejected.size() != 0) {
                        tvAnswerRejectNum.setText("(" + rejected.size() + ")");
                        setlayout(rejected, llReject, "rejected");
                        rejectNumber = rejected.size();
                    }   else {
                        tvAnswerRejectNum.setText("(0)");
                    }

                    if (wait_pay != null && wait_pay.size() != 0) {
                        tvAnswerPassNum.setText("(" + wait_pay.size() + ")");
                        // The wait_pay list is passed as "wait_pass", which is the string
                        // setlayout checks for.
                        setlayout(wait_pay, llPass, "wait_pass");
                    }   else {
                        tvAnswerPassNum.setText("(0)");
                    }
                }
            }
        }

    }

    @Override
    public Map<String, String> loadAskInfo(String s) {
        // Called by the presenter to build request parameters; it returns the shared map itself,
        // so an order_sn stored by an earlier give-up tap is sent along with the token.
        parameterMap.put("token", SharedPreferencesUtils.getToken(getActivity()));
        return parameterMap;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound view fields and click listeners; the binding throws if it is unbound a
        // second time.
        unbinder.unbind();
    }


    public void onViewClicked(View view) {
        // In each case the arrow's selected flag decides: unselected shows the container, selected
        // hides it, and the flag is then flipped so the next tap does the opposite.
        switch (view.getId()) {

            case R.id.rl_answer_contniue_click:
                boolean contniueSelected = imAnswerContniue.isSelected();
                if (!contniueSelected) {
                    llContinue.setVisibility(View.VISIBLE);
                } else {
                    llContinue.setVisibility(View.GONE);
                }
                imAnswerContniue.setSelected(!contniueSelected);
                break;

            case R.id.rl_answer_check_click:
                boolean checkSelected = imAnswerCheck.isSelected();
                if (!checkSelected) {
                    llCheck.setVisibility(View.VISIBLE);
                } else {
                    llCheck.setVisibility(View.GONE);
                }
                imAnswerCheck.setSelected(!checkSelected);
                break;

            case R.id.rl_answer_reject_click:
                boolean rejectSelected = imAnswerReject.isSelected();
                if (!rejectSelected) {
                    llReject.setVisibility(View.VISIBLE);
                } else {
                    llReject.setVisibility(View.GONE);
                }
                imAnswerReject.setSelected(!rejectSelected);
                break;

            case R.id.rl_anwser_pass_click:
                boolean passSelected = imAnswerPass.isSelected();
                if (!passSelected) {
                    llPass.setVisibility(View.VISIBLE);
                } else {
                    llPass.setVisibility(View.GONE);
                }
                imAnswerPass.setSelected(!passSelected);
                break;
        }
    }

    @Override
    public void onRefresh() {

        // Manual refresh reloads the list and also posts the same progress event used after a
        // give-up; if the presenter does not exist yet, only the spinner is shown.
        if (refreshLayout != null) refreshLayout.setRefreshing(true);

        if (askEveryOnePresenter != null) {
            askEveryOnePresenter.askComment();
            EventBus.getDefault().post(new MessageEvent("","ask_progress_refresh"));
        }
    }

    /**
     * Builds one row per TradeBean and appends it to linearLayout. type picks the header layout
     * and buttons: "rejected" gets a reject-reason header with give-up and resubmit buttons,
     * "wait_continue" gets a deadline with give-up and claim buttons, and "wait_check" and
     * "wait_pass" hide the deadline and left button and show a grey status label. An empty list
     * adds nothing.
     */
    private void setlayout(List<TradeBean> list, LinearLayout linearLayout, String type) {

        for (int i = 0; i < list.size(); i++) {

            final TradeBean bean = list.get(i);

            // Inflated without a parent so it can be filled completely before the final addView.
            final View inflate1 = View.inflate(getActivity(), R.layout.layout_goods_question, null);

            TextView tvTopTime = inflate1.findViewById(R.id.tv_top_time);
            TextView tvButtomTime = inflate1.findViewById(R.id.tv_buttom_time);
            TextView tvLeft = inflate1.findViewById(R.id.tv_left);
            TextView tvRight = inflate1.findViewById(R.id.tv_right);
            View viewLine = inflate1.findViewById(R.id.view_line);
            LinearLayout llAddHeader = inflate1.findViewById(R.id.ll_add_header);

            View inflate2 = null;

            if (type.equals("rejected")){

                inflate2 = View.inflate(getActivity(), R.layout.layout_ask_question_item_header, null);

                TextView tvRejectReson = inflate2.findViewById(R.id.tv_reject_reson);
                TextView tvRejectMessage = inflate2.findViewById(R.id.tv_reject_message);

                // Reason and note are filled only when the separator is present; otherwise the
                // header keeps its layout defaults.
                if (bean.getReject_comment()!=null && bean.getReject_comment().contains("~|~")){

                    // reason and merchant note are joined by the literal separator "~|~"
                    String[] split = bean.getReject_comment().split("~\\|~", -1);
                    // The -1 limit keeps empty trailing parts, so split[1] always exists once the
                    // separator was found; e.g. "blurry photo~|~" yields reason "blurry photo" and
                    // an empty note.
                    tvRejectReson.setText("驳回理由：" + split[0]);
                    tvRejectMessage.setText("商家备注：" + split[1]);
                }

                // Rejected rows take their deadline from getResub_time and wait_continue rows from
                // getSub_time; both are formatted by DateUtils.asktime.
                tvTopTime.setText("领取截止时间："+ DateUtils.asktime(bean.getResub_time()));
                tvLeft.setBackgroundResource(R.drawable.submit_textview_bg);
                tvLeft.setText("放弃任务");
                tvLeft.setTextColor(getResources().getColor(R.color.white));
                tvRight.setBackgroundResource(R.drawable.normal_oranged);
                tvRight.setText("重新提交");
                tvRight.setTextColor(getResources().getColor(R.color.theme_text_color));

                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        cancleType = "rejected";
                        // These fields are written before the request so the response handler can
                        // find this row; a second tap before the response arrives overwrites them.
                        position = llReject.indexOfChild(inflate1);
                        parameterMap.put("order_sn", bean.getOrder_sn());
                        if (askEveryOnePresenter == null)
                            askEveryOnePresenter = new AskEveryOnePresenter(PraiseAndEvalFragment.this);
                        // The progress indicator shown here is hidden by onEveryOneSuccess when
                        // the response arrives.
                        showProgress();
                        askEveryOnePresenter.askCancle();
                    }
                });


                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the answer screen for this order, passing the section kind and
                        // order number.
                        UiHelp2.startAskAnswerApplyActivity(getActivity(), "rejected",bean.getOrder_sn());
                    }
                });

            }else {

                inflate2 = View.inflate(getActivity(), R.layout.layout_ask_question_defult_header, null);

                if (type.equals("wait_check")) {

                    tvTopTime.setVisibility(View.GONE);
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setBackgroundResource(R.drawable.shape_progress_cancel_attention);
                    tvRight.setText("审核中");
                    tvRight.setTextColor(getResources().getColor(R.color.gray_text_color));

                }else if (type.equals("wait_pass")){
                    tvTopTime.setVisibility(View.GONE);
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setBackgroundResource(R.drawable.shape_progress_cancel_attention);
                    tvRight.setText("已完成带返赏金");
                    tvRight.setTextColor(getResources().getColor(R.color.gray_text_color));

                    // Only the last completed row hides its divider line; rows in other sections
                    // keep every divider.
                    if (i == list.size()-1){
                        viewLine.setVisibility(View.GONE);
                    }

                } else if (type.equals("wait_continue")){
                    tvTopTime.setText("领取截止时间："+ DateUtils.asktime(bean.getSub_time()));
                    tvLeft.setBackgroundResource(R.drawable.submit_textview_bg);
                    tvLeft.setText("放弃任务");
                    tvLeft.setTextColor(getResources().getColor(R.color.white));
                    tvRight.setBackgroundResource(R.drawable.normal_oranged);
                    tvRight.setText("领取奖励");
                    tvRight.setTextColor(getResources().getColor(R.color.theme_text_color));

                    tvLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            cancleType  = "wait_continue";
                            // Same flow as the rejected branch but against llContinue; cancleType
                            // tells the response handler to decrement the wait_continue counter.
                            position = llContinue.indexOfChild(inflate1);
                            parameterMap.put("order_sn", bean.getOrder_sn());
                            if (askEveryOnePresenter == null)
                                askEveryOnePresenter = new AskEveryOnePresenter(PraiseAndEvalFragment.this);
                            showProgress();
                            askEveryOnePresenter.askCancle();
                        }
                    });


                    tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            UiHelp2.startAskAnswerApplyActivity(getActivity(), "wait_continue",bean.getOrder_sn());

                        }
                    });

                }
            }

            // The header is attached inside the row before its views are filled; the lookups below
            // search inflate2's own tree, so the order does not matter to them.
            llAddHeader.addView(inflate2);

            ImageView imPlat = inflate2.findViewById(R.id.im_plat);
            TextView tvStoreName = inflate2.findViewById(R.id.tv_store_name);
            TextView tvTradeSn = inflate2.findViewById(R.id.tv_trade_sn);
            ImageView imGoodsImg = inflate2.findViewById(R.id.im_goods_img);
            TextView tvGoodsName = inflate2.findViewById(R.id.tv_goods_name);
            TextView tvTaskType = inflate2.findViewById(R.id.tv_task_type);
            TextView tvTaskMoney = inflate2.findViewById(R.id.tv_task_money);

            PlatUtil.setPlat(getActivity(), bean.getPlat_abbr(), imPlat);
            // Concatenating with "" shows a null field as the text "null" instead of throwing.
            tvStoreName.setText("" + bean.getShop_name());
            tvTradeSn.setText("" + bean.getOrder_sn());
            // Glide loads the goods image asynchronously and caches the downloaded source data on
            // disk.
            Glide.with(getActivity()).load(bean.getGoods_img()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imGoodsImg);
            tvGoodsName.setText("" + bean.getGoods_name());
            // Task type and reward are wrapped in a red font tag and rendered through
            // Html.fromHtml.
            tvTaskType.setText(Html.fromHtml("任务类型：<font color='#eb494e'>" + bean.getTask_type() + "</font>"));
            tvTaskMoney.setText(Html.fromHtml("赏金：<font color='#eb494e'>" + bean.getReward() + "</font>金豆"));

            // Added last, so each row appears fully filled and in list order.
            linearLayout.addView(inflate1);
        }
    }

}
