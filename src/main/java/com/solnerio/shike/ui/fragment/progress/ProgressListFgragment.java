/*
 * Shared base for the task-progress list fragments, handling task actions such as cancelling,
 * cancelling attention, after-service lookup and cancelling ask or like tasks. Each item action
 * first stores its target in trade_sn or afterServiceTradeBean. It then calls
 * continuePresenter.getOrderData with a flag, and continueMap supplies the request parameters for
 * that flag. gotOrderData gets the response with the same flag and dispatches on it. Results go to
 * toasts, new activities, the abstract cancel hooks, or a UserStateChangeEvent that makes
 * subscribers reload. Subclasses supply the layout, requestData and the two cancel hooks.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.progress.ProgressListContinueContracts;
import com.solnerio.shike.event.UserStateChangeEvent;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.trade.AfterStatusBean;
import com.solnerio.shike.presenter.ProgressListContinuePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.AfterServiceDetailActivity;
import com.solnerio.shike.ui.activity.ApplyAfterServiceActivity;
import com.solnerio.shike.ui.adapter.progress.ProgressAskTaskItemAdapter;
import com.solnerio.shike.ui.adapter.progress.ProgressTaskItemAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.dialog.material.DialogMenuItem;
import com.solnerio.shike.widget.skevaldialog.DialogType;
import com.solnerio.shike.widget.skevaldialog.SKCancelDialog;
import com.solnerio.shike.widget.skevaldialog.SKEvalDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务进度
 * 各种取消和申请继续操作
 */

public abstract class ProgressListFgragment extends BaseNoPagerFragment implements ProgressListContinueContracts.ProgressListContinueView, ProgressTaskItemAdapter.ProgressTaskItemActionListener, ProgressAskTaskItemAdapter.ProgressAskTaskItemActionListener {
    /**
     * State shared between action handlers, continueMap and gotOrderData; each new action
     * overwrites the values from the previous one.
     */
    ProgressListContinuePresenter continuePresenter;
    String trade_sn;
    TradeBean afterServiceTradeBean;

    public ProgressListFgragmentInterface getProgressListFgragmentInterface() {
        return progressListFgragmentInterface;
    }

    public void setProgressListFgragmentInterface(ProgressListFgragmentInterface progressListFgragmentInterface) {
        this.progressListFgragmentInterface = progressListFgragmentInterface;
    }

    /**
     * Host callback that subclasses call when their list request ends; ProgressLikesFragment calls
     * it on both success and error.
     */
    public interface ProgressListFgragmentInterface {
        void onListDataSuccess();
    }

    ProgressListFgragmentInterface progressListFgragmentInterface;
    /**
     * cancelReason holds the preset the user picked in the cancel dialog, and otherCancelReason
     * holds the typed text; cancel resets both.
     */
    private String cancelReason;
    private String otherCancelReason;
    private ArrayList<DialogMenuItem> cancelReasonitems = new ArrayList();

    @Override
    protected int getLayoutId() {
        // A placeholder layout id; concrete subclasses override it with a real one.
        return 0;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // Adds whatever continuePresenter holds, so initData must have assigned it first.
        presenters.add(continuePresenter);
    }

    @Override
    protected boolean registerEvent() {
        // Opts in through the base class's event hook; subclasses declare @Subscribe handlers such
        // as the UserStateChangeEvent one.
        return true;
    }

    @Override
    protected void initData() {
        continuePresenter = new ProgressListContinuePresenter(this);
    }

    @Override
    protected void initViews() {
        // Six cancel reasons are listed; the first item's name also serves as the fallback reason
        // in continueMap.
        cancelReasonitems.add(new DialogMenuItem("找不到任何商品", 1));
        cancelReasonitems.add(new DialogMenuItem("没有合适的尺码", 0));
        cancelReasonitems.add(new DialogMenuItem("商品价格虚高", 0));
        cancelReasonitems.add(new DialogMenuItem("商品评价不好，晒图质量不高", 0));
        cancelReasonitems.add(new DialogMenuItem("发现商家sku规格作弊，商品与详情页描述不符合", 0));
        cancelReasonitems.add(new DialogMenuItem("其他原因", 0));


    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View view) {

    }

    public abstract void requestData();

    @Override
    public void gotOrderData(String json, int flag) {
        // Dismissed for every flag, including flag 1, whose cancel flow never shows it.
        progressDialog.dismiss();
        // Flags used: 1 cancels a task, 2 cancels attention, 4 looks up after-service, 5 and 6
        // cancel an ask or like task. Any other flag only dismisses the dialog.
        if (flag == 1) {
            BasicBean basicBean = new Gson().fromJson(json, BasicBean.class);
            RunUIToastUtils.setToast(basicBean.getMessage());
            // The server message is shown whatever the code; the hook runs only on "0000".
            if (basicBean.getCode().equals("0000")) {
                cancelTaskSuccess();
            }
        } else if (flag == 2) {
            BasicBean basicBean = new Gson().fromJson(json, BasicBean.class);
            RunUIToastUtils.setToast(basicBean.getMessage());
            if (basicBean.getCode().equals("0000")) {
                cancelAttentionSuccess();
            }
        } else if (flag == 4) {
            AfterStatusBean afterStatusBean = new Gson().fromJson(json, AfterStatusBean.class);
            if (TextUtils.equals(afterStatusBean.getCode(), "0000")) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("service", afterStatusBean);
                // Goods details come from the afterServiceTradeBean stored by afterService before
                // the request.
                bundle.putString("name", afterServiceTradeBean.getGoods_name());
                bundle.putString("attr", afterServiceTradeBean.getAttr());
                bundle.putString("num", afterServiceTradeBean.getBuy_num());
                bundle.putString("price", afterServiceTradeBean.getPrice());
                bundle.putString("img", afterServiceTradeBean.getGoods_img());
                bundle.putString("sn", afterServiceTradeBean.getOrder_sn());
                // Existing service records open the detail screen; an empty list opens the apply
                // form.
                if (afterStatusBean.getData().getService_list().size() > 0) {
                    Intent intent = new Intent(getActivity(), AfterServiceDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ApplyAfterServiceActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }


            } else {
                UiHelp2.showDialog(getActivity(), afterStatusBean.getMessage());
            }
        } else if (flag == 5) {
            // Posted whatever the response code, so subscribers such as ProgressLikesFragment
            // reload their lists.
            EventBus.getDefault().post(new UserStateChangeEvent(true));
        } else if (flag == 6) {
            EventBus.getDefault().post(new UserStateChangeEvent(true));
        }
    }

    @Override
    public Map<String, String> continueMap(int flag) {
        Map<String, String> map = new HashMap<>();
        // trade_sn and token are sent for every flag; for flags 4 to 6, trade_sn carries whatever
        // value the last action left.
        map.put("trade_sn", trade_sn);
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        if (flag == 1) {
            // Typed text takes precedence over the preset: picking "商品价格虚高" alone sends that
            // reason, while adding typed text sends the text. If both are empty, the first menu
            // item is sent.
            if (!TextUtils.isEmpty(cancelReason)) {
                map.put("cancel_reason", cancelReason);
            }
            if (!TextUtils.isEmpty(otherCancelReason)) {
                map.put("cancel_reason", otherCancelReason);
            }
            if (TextUtils.isEmpty(map.get("cancel_reason"))) {
                map.put("cancel_reason", cancelReasonitems.get(0).getmOperName());
            }
        } else if (flag == 4) {
            // Flags 4, 5 and 6 all send order_sn from the stored bean.
            map.put("order_sn", afterServiceTradeBean.getOrder_sn());
        } else if (flag == 5) {
            map.put("order_sn", afterServiceTradeBean.getOrder_sn());
        } else if (flag == 6) {
            map.put("order_sn", afterServiceTradeBean.getOrder_sn());
        }
        return map;
    }

    @Override
    public void prizeStep(String trade_sn) {
        this.trade_sn = trade_sn;
        // prizeStep, applyStep and applyPickUpFollowStep all store trade_sn and open the same
        // apply screen.
        UiHelp2.startBaseApplyActivity(trade_sn);
    }

    @Override
    public void applyStep(String trade_sn) {
        this.trade_sn = trade_sn;
        UiHelp2.startBaseApplyActivity(trade_sn);
    }

    @Override
    public void cancel(String trade_sn) {
        // Cleared so a previous dialog's choices don't carry into this cancellation.
        otherCancelReason = null;
        cancelReason = null;
        final SKEvalDialogUtil skEvalDialogUtil = new SKEvalDialogUtil(getActivity(), DialogType.CANCEL);
        skEvalDialogUtil.setCancelDataList(cancelReasonitems, null);
        skEvalDialogUtil.setcancelListener(new SKCancelDialog.SKCancelListener() {
            @Override
            public void voiceOpinion(String opinion) {
                Log.i("OneMoreFragment", "Tyranny.voiceOpinion: " + opinion);
                // Stores the preset reason the user picked in the dialog.
                cancelReason = opinion;
            }

            @Override
            public void confirm(String content) {
                // The typed text overrides the preset when continueMap builds the request.
                otherCancelReason = content;
                continuePresenter.getOrderData(1);
                skEvalDialogUtil.hide();
            }

            @Override
            public void cancel() {
                skEvalDialogUtil.hide();
            }
        });

        skEvalDialogUtil.setDefaultAnimation().show();
        this.trade_sn = trade_sn;


    }

    @Override
    public void cancelAttention(String trade_sn) {
        this.trade_sn = trade_sn;
        // The progress dialog shown here is dismissed in gotOrderData when the flag 2 result
        // arrives.
        progressDialog.show();
        continuePresenter.getOrderData(2);
    }

    @Override
    public void applyPickUpFollowStep(String trade_sn) {
        this.trade_sn = trade_sn;
        UiHelp2.startBaseApplyActivity(trade_sn);
    }


    @Override
    public void afterService(TradeBean tradeBean) {
        // The bean is kept for continueMap's order_sn and for the details gotOrderData puts in the
        // bundle.
        this.afterServiceTradeBean = tradeBean;
        progressDialog.show();
        continuePresenter.getOrderData(4);

    }

    /**
     * Hooks called from gotOrderData after a "0000" result for flag 1 and flag 2 respectively.
     */
    public abstract void cancelTaskSuccess();

    public abstract void cancelAttentionSuccess();


    @Override
    public void cancelAskTask(TradeBean tradeBean, String from) {
        // Stored before the label check, so an unmatched label still replaces the bean but sends
        // no request.
        this.afterServiceTradeBean = tradeBean;
        // "商品问大家" maps to flag 5 and "点赞" to flag 6; both end with gotOrderData posting a reload
        // event.
        if (from.equals("商品问大家")) {
            progressDialog.show();
            continuePresenter.getOrderData(5);
        } else if (from.equals("点赞")) {
            progressDialog.show();
            continuePresenter.getOrderData(6);
        }
    }
}
