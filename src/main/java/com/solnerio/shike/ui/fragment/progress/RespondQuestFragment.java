/*
 * Shows question-and-answer task progress in five collapsible sections: wait_continue, wait_check,
 * wait_copy, rejected, and wait_pay (shown as the pass section), all filled from one server reply.
 * initData and onResume create an AskEveryOnePresenter and call getQtn. The reply arrives in
 * onEveryOneSuccess, which clears every section and rebuilds its rows through setlayout. Rows in
 * the rejected and wait_continue sections have a give-up button that records the target row in
 * cancleType, position and parameterMap, then calls askCancle. The "cancle" reply removes that row
 * and lowers the matching count. parameterMap is shared state: loadAskInfo adds the token to it
 * and returns the same map.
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
 * 问答进度item
 */

public class RespondQuestFragment extends BaseNoPagerFragment implements AskEveryOneContracts.EveryOneView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * RespondQuestFragment_ViewBinding fills these view fields when initViews binds, and sets them
     * back to null when onDestroyView unbinds. Each ll* container holds the rows of one section,
     * and each tv*Num shows that section's count as "(n)".
     */
    TextView tvAnswerContniueNum;
    TextView tvAnswerContniueText;
    LinearLayout llContinue;
    TextView tvAnswerCheckNum;
    LinearLayout llCheck;
    TextView tvAnswerCopyNum;
    LinearLayout llCopy;
    TextView tvAnswerRejectNum;
    LinearLayout llReject;
    TextView tvAnswerPassNum;
    LinearLayout llPass;
    SwipeRefreshLayout refreshLayout;
    /**
     * Each image's selected state records whether its section is expanded; onViewClicked flips it
     * together with the section's visibility.
     */
    ImageView imAnswerContniue;
    ImageView imAnswerCheck;
    ImageView imAnswerCopy;
    ImageView imAnswerReject;
    ImageView imAnswerPass;
    private AskEveryOnePresenter askEveryOnePresenter;
    Unbinder unbinder;
    /**
     * The map lives across requests: cancel clicks put order_sn into it and loadAskInfo adds
     * token, so earlier entries stay until overwritten.
     */
    private Map<String, String> parameterMap = new HashMap<>();
    /**
     * Row counts for the rejected and wait_continue sections. They are set when a list loads and
     * decremented after a successful cancel, so the "(n)" label changes without a reload.
     */
    private int rejectNumber;
    private int contuiteNumber;
    /**
     * Section of the pending cancel, "rejected" or "wait_continue"; onEveryOneSuccess uses it to
     * choose which container to remove the row from.
     */
    private String cancleType;
    private int position;


    /**
     * Toggles one section per header click. An unselected arrow means collapsed, so a click on
     * llCheck's header while it is GONE makes it VISIBLE and selects imAnswerCheck; a second click
     * reverses both. Any other ID falls through and changes nothing.
     */
    public void onViewClicked(View view) {
        boolean isSelect;
        switch (view.getId()) {
            case R.id.rl_answer_contniue_click:
                isSelect = imAnswerContniue.isSelected();
                if (!isSelect) {
                    llContinue.setVisibility(View.VISIBLE);
                } else {
                    llContinue.setVisibility(View.GONE);
                }
                imAnswerContniue.setSelected(!isSelect);
                break;
            case R.id.rl_answer_check_click:
                isSelect = imAnswerCheck.isSelected();
                if (!isSelect) {
                    llCheck.setVisibility(View.VISIBLE);
                } else {
                    llCheck.setVisibility(View.GONE);
                }
                imAnswerCheck.setSelected(!isSelect);
                break;
            case R.id.rl_answer_copy_click:
                isSelect = imAnswerCopy.isSelected();
                if (!isSelect) {
                    llCopy.setVisibility(View.VISIBLE);
                } else {
                    llCopy.setVisibility(View.GONE);
                }
                imAnswerCopy.setSelected(!isSelect);
                break;
            case R.id.rl_answer_reject_click:
                isSelect = imAnswerReject.isSelected();
                if (!isSelect) {
                    llReject.setVisibility(View.VISIBLE);
                } else {
                    llReject.setVisibility(View.GONE);
                }
                imAnswerReject.setSelected(!isSelect);
                break;
            case R.id.rl_anwser_pass_click:
                isSelect = imAnswerPass.isSelected();
                if (!isSelect) {
                    llPass.setVisibility(View.VISIBLE);
                } else {
                    llPass.setVisibility(View.GONE);
                }
                imAnswerPass.setSelected(!isSelect);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_respond_quest;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(askEveryOnePresenter);
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {
        // Creates the presenter with this fragment as its view and requests the list. The result
        // comes back through onEveryOneSuccess with a type other than "cancle".
        askEveryOnePresenter = new AskEveryOnePresenter(this);
        askEveryOnePresenter.getQtn();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is fetched again after an activity
        // started by a row button is closed.
        askEveryOnePresenter = new AskEveryOnePresenter(this);
        askEveryOnePresenter.getQtn();
    }

    @Override
    protected void initViews() {
        // Binding must happen before any view field is used below. It returns the Unbinder that
        // onDestroyView releases.
        unbinder = ButterKnife.bind(this, getConvertView());
        if (refreshLayout != null) {
            int color = ContextCompat.getColor(getActivity(), R.color.theme_color);
            // The same theme color is used for all four spinner colors. Refreshing starts as true,
            // so the spinner shows until onEveryOneSuccess turns it off after the first load.
            refreshLayout.setColorSchemeColors(color, color, color, color);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setRefreshing(true);
        }
        // Html.fromHtml renders the font tag, so the hour count appears in red inside the notice.
        tvAnswerContniueText.setText(Html.fromHtml("以下回答问题任务需在<font color='#eb494e'>1</font>小时内完成, 超时将取消任务资格"));
    }

    @Override
    public void onEveryOneSuccess(String data, String type) {
        // Both reply types stop the progress dialog and spinner first, so they are cleared even
        // when data is null or the code is not a success.
        hideProgress();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        if (data == null) {
            return;
        }
        // Type "cancle" marks the reply to askCancle, which is read as plain JSON for code and
        // message. Every other type is the list reply, parsed with Gson into GoodsPutQuestionBean.
        if (type.equals("cancle")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String code = jsonObject.getString("code");
                String message = jsonObject.getString("message");
                // The server message is toasted whatever the code; only "0000" changes the rows.
                RunUIToastUtils.setToast(message);
                if (code.equals("0000")) {
                    // position is the row's current child index, read from the section when its
                    // cancel button is clicked.
                    if (cancleType.equals("rejected")) {
                        llReject.removeViewAt(position);
                        // The guard keeps the count from going below zero: at 1, a successful
                        // cancel shows "(0)", and a further cancel leaves it at 0.
                        if (rejectNumber > 0) {
                            rejectNumber--;
                            tvAnswerRejectNum.setText("(" + rejectNumber + ")");
                        }
                    } else if (cancleType.equals("wait_continue")) {
                        llContinue.removeViewAt(position);
                        if (contuiteNumber > 0) {
                            contuiteNumber--;
                            tvAnswerContniueNum.setText("(" + contuiteNumber + ")");
                        }
                    }
                    // Posts "ask_progress_refresh" on the default EventBus so its subscribers can
                    // react to the removed task.
                    EventBus.getDefault().post(new MessageEvent("", "ask_progress_refresh"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Gson gson = new Gson();
            GoodsPutQuestionBean goodsPutQuestionBean = gson.fromJson(data, GoodsPutQuestionBean.class);
            if (goodsPutQuestionBean.getCode().equals("0000")) {
                // A null list returns before the containers are cleared, so rows from the previous
                // load stay on screen.
                if (goodsPutQuestionBean.getData().getList() == null) {
                    return;
                }
                // All five containers are emptied before rebuilding, so a reload from onResume or
                // pull to refresh replaces rows instead of appending duplicates.
                llContinue.removeAllViews();
                llCheck.removeAllViews();
                llReject.removeAllViews();
                llPass.removeAllViews();
                llCopy.removeAllViews();
                List<TradeBean> waitContinue = goodsPutQuestionBean.getData().getList().getWait_continue();
                List<TradeBean> waitCheck = goodsPutQuestionBean.getData().getList().getWait_check();
                List<TradeBean> rejected = goodsPutQuestionBean.getData().getList().getRejected();
                // The wait_pay list feeds the pass section and is built with type "wait_pass",
                // which is the name setlayout matches.
                List<TradeBean> waitPay = goodsPutQuestionBean.getData().getList().getWait_pay();
                List<TradeBean> waitCopy = goodsPutQuestionBean.getData().getList().getWait_copy();

                // Null and empty lists both show "(0)" and build no rows. contuiteNumber and
                // rejectNumber are assigned only when their list has rows.
                if (waitContinue != null && waitContinue.size() != 0) {
                    tvAnswerContniueNum.setText("(" + waitContinue.size() + ")");
                    setlayout(waitContinue, llContinue, "wait_continue");
                    contuiteNumber = waitContinue.size();
                } else {
                    tvAnswerContniueNum.setText("(0)");

                }
                if (waitCheck != null && waitCheck.size() != 0) {
                    tvAnswerCheckNum.setText("(" + waitCheck.size() + ")");
                    setlayout(waitCheck, llCheck, "wait_check");
                } else {
                    tvAnswerCheckNum.setText("(0)");
                }
                if (rejected != null && rejected.size() != 0) {
                    tvAnswerRejectNum.setText("(" + rejected.size() + ")");
                    setlayout(rejected, llReject, "rejected");
                    rejectNumber = rejected.size();
                } else {
                    tvAnswerRejectNum.setText("(0)");
                }
                if (waitPay != null && waitPay.size() != 0) {
                    tvAnswerPassNum.setText("(" + waitPay.size() + ")");
                    setlayout(waitPay, llPass, "wait_pass");
                } else {
                    tvAnswerPassNum.setText("(0)");
                }
                if (waitCopy != null && waitCopy.size() != 0) {
                    tvAnswerCopyNum.setText("(" + waitCopy.size() + ")");
                    setlayout(waitCopy, llCopy, "wait_copy");
                } else {
                    tvAnswerCopyNum.setText("(0)");
                }
            }
        }

    }

    @Override
    public Map<String, String> loadAskInfo(String type) {
        // The token is read from shared preferences on every call and stored in parameterMap. The
        // same map object is returned, so any order_sn put there by a cancel click is in it too.
        String token = SharedPreferencesUtils.getToken(getActivity());
        parameterMap.put("token", token);
        return parameterMap;
    }

    @Override
    public void onRefresh() {
        // Pull to refresh keeps the spinner on, requests the list again and posts the same refresh
        // event. When no presenter exists yet, only the spinner is shown.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        // 发起网络请求或者其他操作
        if (askEveryOnePresenter != null) {
            askEveryOnePresenter.getQtn();
            EventBus.getDefault().post(new MessageEvent("", "ask_progress_refresh"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field and removes the header click listeners; calling
        // it a second time throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Builds one layout_goods_question row per bean and appends it to linearLayout in list order.
     * The type picks the header layout and button set. The shared header fields (platform icon,
     * shop, order number, image, name, task type, reward) are then filled the same way for every
     * type. An unmatched type gets the default header with the buttons as the layout defines them.
     */
    private void setlayout(List<TradeBean> data, final LinearLayout linearLayout, String type) {
        for (int i = 0; i < data.size(); i++) {
            final TradeBean bean = data.get(i);
            // The row is inflated with a null parent, so the addView call at the end of the loop
            // is what attaches it.
            final View itemView = android.view.View.inflate(getActivity(), R.layout.layout_goods_question, null);
            TextView tvTopTime = (TextView) itemView.findViewById(R.id.tv_top_time);
            TextView tvBouttonTime = (TextView) itemView.findViewById(R.id.tv_buttom_time);
            TextView tvLeft = (TextView) itemView.findViewById(R.id.tv_left);
            TextView tvRight = (TextView) itemView.findViewById(R.id.tv_right);
            View lineView = itemView.findViewById(R.id.view_line);
            LinearLayout ll_add_header = (LinearLayout) itemView.findViewById(R.id.ll_add_header);

            android.view.View inflate = null;//布局文件
            if (type.equals("rejected")) {
                inflate = android.view.View.inflate(getActivity(), R.layout.layout_ask_question_item_header, null);
                TextView tv_reject_reson = (TextView) inflate.findViewById(R.id.tv_reject_reson);
                TextView tv_reject_message = (TextView) inflate.findViewById(R.id.tv_reject_message);
                // The rejection comment holds a reason and a merchant note separated by "~|~". The
                // -1 limit keeps trailing empty parts, so "a~|~" gives reason "a" and an empty
                // note. Only the first two parts are shown. Without the separator, both texts stay
                // as the layout sets them.
                if (bean.getReject_comment() != null && bean.getReject_comment().contains("~|~")) {
                    String[] split = bean.getReject_comment().split("~\\|~", -1);
                    tv_reject_reson.setText("驳回理由：" + split[0]);
                    tv_reject_message.setText("商家备注：" + split[1]);
                }
                tvTopTime.setText("领取截止时间：" + DateUtils.asktime(bean.getResub_time()));
                tvLeft.setBackgroundResource(R.drawable.submit_textview_bg);
                tvLeft.setText("放弃任务");
                tvLeft.setTextColor(getResources().getColor(R.color.white));

                tvRight.setBackgroundResource(R.drawable.normal_oranged);
                tvRight.setText("重新提交");
                tvRight.setTextColor(getResources().getColor(R.color.theme_text_color));
                // The give-up button records the section and order number, creates a presenter if
                // none exists, shows progress and asks the server to cancel. The row is removed
                // only when the "cancle" reply returns "0000".
                tvLeft.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        cancleType = "rejected";
                        // Uses indexOfChild rather than the loop index i, because earlier cancels
                        // shift rows: with rows A, B, C, removing A leaves B at index 0 while its
                        // i was 1.
                        position = linearLayout.indexOfChild(itemView);
                        parameterMap.put("order_sn", bean.getOrder_sn());
                        if (askEveryOnePresenter == null) {
                            askEveryOnePresenter = new AskEveryOnePresenter(RespondQuestFragment.this);
                        }
                        RespondQuestFragment.this.showProgress();
                        askEveryOnePresenter.askCancle();
                    }
                });
                // Opens the answer screen in "rejected" mode for this order; onResume fetches the
                // list again on return.
                tvRight.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        //问答提交
                        UiHelp2.startAskAnswerApplyActivity(RespondQuestFragment.this.getActivity(), "rejected", bean.getOrder_sn());
                    }
                });
            } else {
                inflate = android.view.View.inflate(getActivity(), R.layout.layout_ask_question_defult_header, null);
                // Review-pending rows, like pass rows, are status only: tvRight shows a gray label
                // with no click listener, and the deadline and left button are hidden.
                if (type.equals("wait_check")) {
                    tvTopTime.setVisibility(android.view.View.GONE);
                    tvLeft.setVisibility(android.view.View.GONE);

                    tvRight.setBackgroundResource(R.drawable.shape_progress_cancel_attention);
                    tvRight.setText("审核中");
                    tvRight.setTextColor(getResources().getColor(R.color.gray_text_color));
                } else if (type.equals("wait_copy")) {
                    tvTopTime.setVisibility(android.view.View.GONE);
                    tvLeft.setVisibility(android.view.View.GONE);
                    // The copy deadline comes from getTime_copy, formatted by DateUtils.asktime.
                    tvBouttonTime.setText("提交截止时间：" + DateUtils.asktime(bean.getTime_copy()));
                    tvRight.setBackgroundResource(R.drawable.normal_oranged);
                    tvRight.setTextColor(getResources().getColor(R.color.theme_text_color));
                    tvRight.setText("前去复制");
                    tvRight.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            UiHelp2.startAskAnswerApplyActivity(RespondQuestFragment.this.getActivity(), "wait_copy", bean.getOrder_sn());
                        }
                    });
                } else if (type.equals("wait_pass")) {
                    tvTopTime.setVisibility(android.view.View.GONE);
                    tvLeft.setVisibility(android.view.View.GONE);
                    tvRight.setBackgroundResource(R.drawable.shape_progress_cancel_attention);
                    tvRight.setText("已完成带返赏金");
                    tvRight.setTextColor(getResources().getColor(R.color.gray_text_color));

                    // Only the last pass row loses its divider: with 3 rows, only i == 2 hides
                    // view_line. Other sections keep every divider.
                    if (i == data.size() - 1) {
                        lineView.setVisibility(android.view.View.GONE);
                    }

                } else if (type.equals("wait_continue")) {
                    // The deadline here comes from getSub_time, while rejected rows use
                    // getResub_time.
                    tvTopTime.setText("领取截止时间：" + DateUtils.asktime(bean.getSub_time()));
                    tvLeft.setBackgroundResource(R.drawable.submit_textview_bg);
                    tvLeft.setText("放弃任务");
                    tvLeft.setTextColor(getResources().getColor(R.color.white));
                    tvRight.setBackgroundResource(R.drawable.normal_oranged);
                    tvRight.setTextColor(getResources().getColor(R.color.theme_text_color));
                    tvRight.setText("领取奖励");
                    tvLeft.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            cancleType = "wait_continue";
                            position = linearLayout.indexOfChild(itemView);
                            parameterMap.put("order_sn", bean.getOrder_sn());
                            if (askEveryOnePresenter == null) {
                                askEveryOnePresenter = new AskEveryOnePresenter(RespondQuestFragment.this);
                            }
                            RespondQuestFragment.this.showProgress();
                            askEveryOnePresenter.askCancle();
                        }
                    });
                    tvRight.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            UiHelp2.startAskAnswerApplyActivity(RespondQuestFragment.this.getActivity(), "wait_continue", bean.getOrder_sn());
                        }
                    });
                }
            }
            // The chosen header goes into the row's ll_add_header. The lookups below search that
            // header, so both header layouts are read for the same IDs.
            ll_add_header.addView(inflate);
            ImageView ib_plat = (ImageView) inflate.findViewById(R.id.im_plat);
            TextView tv_store_name = (TextView) inflate.findViewById(R.id.tv_store_name);
            TextView tv_trade_sn = (TextView) inflate.findViewById(R.id.tv_trade_sn);
            ImageView im_goods_img = (ImageView) inflate.findViewById(R.id.im_goods_img);
            TextView tv_goods_name = (TextView) inflate.findViewById(R.id.tv_goods_name);
            TextView tv_task_type = (TextView) inflate.findViewById(R.id.tv_task_type);
            TextView tv_task_money = (TextView) inflate.findViewById(R.id.tv_task_money);
            /**
             * 平台类型
             */
            PlatUtil.setPlat(getActivity(), bean.getPlat_abbr(), ib_plat);
            /**
             * 商店名
             * */
            tv_store_name.setText("" + bean.getShop_name());
            // Concatenating with "" turns any value, including null, into a String before setText.
            tv_trade_sn.setText("" + bean.getOrder_sn());
            // Glide loads the product image; DiskCacheStrategy.SOURCE caches the original
            // downloaded data on disk.
            Glide.with(getActivity()).load(bean.getGoods_img()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(im_goods_img);
            tv_goods_name.setText("" + bean.getGoods_name());
            tv_task_type.setText(Html.fromHtml("任务类型：<font color='#eb494e'>" + bean.getTask_type() + "</font>"));
            // The reward number is shown in red, followed by the 金豆 unit.
            tv_task_money.setText(Html.fromHtml("赏金：<font color='#eb494e'>" + bean.getReward() + "</font>金豆"));
            linearLayout.addView(itemView);
        }
    }

}
