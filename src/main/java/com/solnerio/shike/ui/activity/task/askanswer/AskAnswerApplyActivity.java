/*
 * Drives a task application screen: on start it asks the presenter for the task named by the
 * order_sn extra, shows the returned warning text and hands the task data to a step fragment
 * placed in fl_asktask_conent. Step fragments report progress through a MessageEvent tagged
 * "asktask". Each report re-checks the steps, merges the finished steps' data into submitMap and
 * turns the submit bar on or off. A click on the bar picks one of four presenter submit calls by
 * ask_type, and the presenter pulls its parameters back through loadAskInfo by tag.
 * onEveryOneSuccess parses each reply and opens a success screen with the summed reward.
 */
package com.solnerio.shike.ui.activity.task.askanswer;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.askeveryone.AskEveryOneContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.RefushFlowEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.ask.AskTaskSubmitBean;
import com.solnerio.shike.model.ask.TaskApplyBean;
import com.solnerio.shike.presenter.AskEveryOnePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.fragment.askeveryone.BaseAskAnswerApplyFragment;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.Urlutil;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AskAnswerApplyActivity extends BaseActivity implements AskEveryOneContracts.EveryOneView {

    TextView tvText;
    LinearLayout lllayout;
    TextView submit;
    private BaseAskAnswerApplyFragment baseAskApplyFragment;
    /**
     * Parameters for the initial apply request: order_sn from the intent, plus the token that
     * loadAskInfo adds.
     */
    private Map<String, String> applayMap = new HashMap<>();
    /**
     * Parameters for every submit call: order_sn and trade_sn from the apply reply, then the data
     * of each uploaded step fragment, and order_id for the traffic and recommend submissions.
     */
    private Map<String, String> submitMap = new HashMap<>();
    private AskEveryOnePresenter askEveryOnePresenter;
    /**
     * True when every step fragment reports uploaded (or there are none); trySubmit reads it to
     * enable the submit bar.
     */
    private boolean isEnable = false;
    /**
     * Task data from the apply reply; all submit branches read reward, reward_pic and task_type
     * from it, so they depend on the apply reply having arrived first.
     */
    private TradeBean tradeBean;
    /**
     * Set after the NotfoundError page opens, so that page opens at most once until onResume
     * clears the flag.
     */
    private boolean isLoader = false;   //维护中状态

    /**
     * Read from the intent in getLayoutId; it picks the toolbar title and which presenter submit
     * call runs.
     */
    private String ask_type ="";  //申请的任务类型

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(askEveryOnePresenter);
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag here lets the NotfoundError page open again after the user returns to
        // this screen.
        isLoader = false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        askEveryOnePresenter = new AskEveryOnePresenter(this);
        // Starts the apply request at once; its reply comes to onEveryOneSuccess with tag
        // "taskApply", which hides the progress shown next.
        askEveryOnePresenter.askTaskApply();
        showProgress();
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolbar) {
        super.initToolbar(toolbar);
        // An empty, null or unmatched ask_type falls through to the default question-task title.
        if (ask_type != null && ask_type.equals("点赞")) {
            toolbar.setTitle("宝贝点赞任务");
        } else if (ask_type != null && ask_type.equals("流量")) {
            toolbar.setTitle("流量任务");
        } else if (ask_type != null && ask_type.equals("宝贝推荐")) {
            toolbar.setTitle("宝贝推荐任务");
        }else{
            toolbar.setTitle("商品问大家任务");
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        // order_sn and ask_type are read only when order_sn is present; otherwise applayMap
        // carries only the token and ask_type stays empty.
        if (getIntent() != null) {
            if (getIntent().hasExtra("order_sn")) {
                String order_sn = getIntent().getStringExtra("order_sn");
                ask_type = getIntent().getStringExtra("ask_type");
                applayMap.put("order_sn", order_sn);
            }
        }

        return R.layout.activity_task_ask;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onEveryOneSuccess(String json, String tag) {
        // The progress shown for any request is hidden first, whatever the reply holds.
        hideProgress();
        if (json == null)
            return;
        if (tag.equals("taskApply")) {
            TaskApplyBean taskApplyBean = new Gson().fromJson(json, TaskApplyBean.class);
            // With code "0000" and message NotfoundError the web error page opens instead of the
            // form. Other "0000" replies fill the screen. Any other code shows the message as a
            // toast and closes the activity.
            if (taskApplyBean.getCode().equals("0000")) {
                if (taskApplyBean.getMessage().equals("NotfoundError") && !isLoader) {
                    UiHelp2.startJJWebActivity(Urlutil.getUrl("Notfound/error?url=11"));
                    isLoader = true;
                    return;
                }
                tradeBean = taskApplyBean.getData();
                submitMap.put("order_sn", tradeBean.getOrder_sn());
                submitMap.put("trade_sn", tradeBean.getTrade_sn());
                // The warning text is rendered as HTML.
                tvText.setText(Html.fromHtml(tradeBean.getWarning_text()));

                baseAskApplyFragment = BaseAskAnswerApplyFragment.getIntentce(tradeBean);
                // replace rather than add, so a repeated apply reply swaps in a fresh step
                // fragment instead of stacking a second one.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_asktask_conent, baseAskApplyFragment).commit();
            } else {
                RunUIToastUtils.setToast(taskApplyBean.getMessage());
                finish();
            }

        } else if (tag.equals("taskApplySubmit")) {
            // Unlike the apply branch, a failed submit only shows a toast and keeps the screen
            // open, so the user can submit again.
            AskTaskSubmitBean askTaskSubmitBean = new Gson().fromJson(json, AskTaskSubmitBean.class);

            if (askTaskSubmitBean.getCode().equals("0000")) {

                if (askTaskSubmitBean.getMessage().equals("NotfoundError") && !isLoader) {
                    UiHelp2.startJJWebActivity(Urlutil.getUrl("Notfound/error?url=15"));
                    isLoader = true;
                    return;
                }

                Intent intent = new Intent(this, AskTaskSubmitSucessActivity.class);
                // Reward and picture reward arrive as strings that are parsed and added, and a
                // null part counts as zero. Example: reward "2.5" and reward_pic "1" give 3.5,
                // sent as the float extra "gold".
                Float aFloat = 0f;
                if(tradeBean.getReward()!=null){
                    aFloat= aFloat+Float.parseFloat(tradeBean.getReward());
                }
                aFloat = tradeBean.getReward_pic() != null ? aFloat+Float.parseFloat(tradeBean.getReward_pic()) : aFloat;
                intent.putExtra("gold", aFloat);
                intent.putExtra("data", askTaskSubmitBean.getData());
                intent.putExtra("task_type", tradeBean.getTask_type());
                startActivity(intent);
                finish();
            } else {
                RunUIToastUtils.setToast(askTaskSubmitBean.getMessage());
            }
        } else if (tag.equals("likeSubmit")) {

            AskTaskSubmitBean askTaskSubmitBean = new Gson().fromJson(json, AskTaskSubmitBean.class);
            if (askTaskSubmitBean.getCode().equals("0000")) {

                if (askTaskSubmitBean.getMessage().equals("NotfoundError") && !isLoader) {
                    UiHelp2.startJJWebActivity(Urlutil.getUrl("Notfound/error?url=15"));
                    isLoader = true;
                    return;
                }

                // Same reward summing as the question branch, but this opens a different success
                // screen and also passes ask_type.
                Intent intent = new Intent(this, LikesTaskSubmitSucessActivity.class);
                Float aFloat = 0f;
                if(tradeBean.getReward()!=null){
                    aFloat= aFloat+Float.parseFloat(tradeBean.getReward());
                }
                aFloat = tradeBean.getReward_pic() != null ? aFloat+Float.parseFloat(tradeBean.getReward_pic()) : aFloat;

                intent.putExtra("gold", aFloat);
                intent.putExtra("data", askTaskSubmitBean.getData());
                intent.putExtra("task_type", tradeBean.getTask_type());
                intent.putExtra("ask_type", ask_type);
                startActivity(intent);
                finish();
            } else {
                RunUIToastUtils.setToast(askTaskSubmitBean.getMessage());
            }

        } else if (tag.equals("liuliangSubmit")) {

            AskTaskSubmitBean askTaskSubmitBean = new Gson().fromJson(json, AskTaskSubmitBean.class);
            if (askTaskSubmitBean.getCode().equals("0000")) {

                if (askTaskSubmitBean.getMessage().equals("NotfoundError") && !isLoader) {
                    UiHelp2.startJJWebActivity(Urlutil.getUrl("Notfound/error?url=15"));
                    isLoader = true;
                    return;
                }
                Intent intent = new Intent(this, LikesTaskSubmitSucessActivity.class);
                Float aFloat = 0f;
                if(tradeBean.getReward()!=null){
                    aFloat= aFloat+Float.parseFloat(tradeBean.getReward());
                }
                aFloat = tradeBean.getReward_pic() != null ? aFloat+Float.parseFloat(tradeBean.getReward_pic()) : aFloat;
                intent.putExtra("gold", aFloat);
                intent.putExtra("data", askTaskSubmitBean.getData());
                intent.putExtra("task_type", tradeBean.getTask_type());
                intent.putExtra("ask_type", ask_type);
                startActivity(intent);
                // Only the traffic and recommend branches post RefushFlowEvent to EventBus
                // subscribers, after the success screen is started.
                EventBus.getDefault().post(new RefushFlowEvent());
                finish();
            } else {
                RunUIToastUtils.setToast(askTaskSubmitBean.getMessage());
            }

        } else if (tag.equals("recommendSubmit")) {

            AskTaskSubmitBean askTaskSubmitBean = new Gson().fromJson(json, AskTaskSubmitBean.class);
            if (askTaskSubmitBean.getCode().equals("0000")) {

                if (askTaskSubmitBean.getMessage().equals("NotfoundError") && !isLoader) {
                    UiHelp2.startJJWebActivity(Urlutil.getUrl("Notfound/error?url=15"));
                    isLoader = true;
                    return;
                }
                Intent intent = new Intent(this, LikesTaskSubmitSucessActivity.class);
                Float aFloat = 0f;
                if(tradeBean.getReward()!=null){
                    aFloat= aFloat+Float.parseFloat(tradeBean.getReward());
                }
                aFloat = tradeBean.getReward_pic() != null ? aFloat+Float.parseFloat(tradeBean.getReward_pic()) : aFloat;
                intent.putExtra("gold", aFloat);
                intent.putExtra("data", askTaskSubmitBean.getData());
                intent.putExtra("task_type", tradeBean.getTask_type());
                intent.putExtra("ask_type", ask_type);
                startActivity(intent);
                EventBus.getDefault().post(new RefushFlowEvent());
                finish();
            } else {
                RunUIToastUtils.setToast(askTaskSubmitBean.getMessage());
            }

        }
    }

    @Override
    public Map<String, String> loadAskInfo(String tag) {
        if (tag.equals("taskApplySubmit")) {
            return submitMap;
        } else if (tag.equals("likeSubmit")) {
            return submitMap;
        } else if (tag.equals("liuliangSubmit")) {
            submitMap.put("order_id", tradeBean.getOrder_id());
            return submitMap;
        } else if (tag.equals("recommendSubmit")) {
            submitMap.put("order_id", tradeBean.getOrder_id());
            return submitMap;
        }
        applayMap.put("token", SharedPreferencesUtils.getToken(this));
        return applayMap;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getTag().equals("asktask")) {
            // Events are ignored until the apply reply has created the step fragment.
            if (baseAskApplyFragment != null) {
                isUpload();
            }
        }
    }

    /**
     * Walks the step fragments in order, and each uploaded one merges its data into submitMap. The
     * first one not uploaded sets isEnable false and stops the walk, so later fragments' data is
     * not merged this time. A null list changes nothing. An empty list sets isEnable true and
     * returns before trySubmit.
     */
    private void isUpload() {
        List<EditAbleTaskStepsInterFace> fragmentList = baseAskApplyFragment.getFragmentList();
        if (fragmentList == null)
            return;
        if (fragmentList.size() == 0) {
            isEnable = true;
            return;
        }
        for (EditAbleTaskStepsInterFace fragmentInterFace : fragmentList
                ) {
            if (fragmentInterFace.isUpload()) {
                submitMap.putAll(fragmentInterFace.getData());
                isEnable = true;
            } else {
                isEnable = false;
                break;
            }
        }
        trySubmit();
    }

    /**
     * The submit view's enabled state and the bar colour follow isEnable: theme colour when ready,
     * grey otherwise.
     */
    public void trySubmit() {
        if (isEnable) {
            submit.setEnabled(true);
            lllayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));
        } else {
            submit.setEnabled(false);
            lllayout.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_btn_color_pressed));
        }
    }


    /**
     * Runs on a click of ll_layout, wired in the view binding. The bar itself stays clickable, so
     * the check on submit's enabled state is what blocks an early submission.
     */
    public void onViewClicked() {

        if (submit.isEnabled()) {
            showProgress();
            // Putting the constant first keeps a null ask_type on the default question submit
            // without throwing.
            if ("点赞".equals(ask_type)) {
                askEveryOnePresenter.likeSubmit();
            } else if ("流量".equals(ask_type)) {
                askEveryOnePresenter.liuliangSubmit();
            } else if ("宝贝推荐".equals(ask_type)) {
                askEveryOnePresenter.recommendSubmit();
            } else {
                askEveryOnePresenter.askTaskApplySubmit();
            }
        }
    }
}
