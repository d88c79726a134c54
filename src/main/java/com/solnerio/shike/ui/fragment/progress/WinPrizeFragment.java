/*
 * Shows the prizes a user has won but not yet claimed, in three collapsible lists: gold-coin
 * exchanges, trial tasks and ticket exchanges. Data comes either from the cached progress data in
 * DatasManager during initData or from a PrizeEvent on EventBus; both paths store prize_res and
 * send an empty message to WinPrizeHandler, which rebuilds the three backing lists, updates the
 * count labels and notifies the adapters. initViews creates the adapters, the reason list and the
 * presenter that the listeners, the handler and initPresenter depend on. Cancelling a gold item
 * runs through the dialog listener set in setEvalDialog to CancelMissionPresenter, which reads
 * loadCancelInfo and reports back in onCancelSuccess.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.contracts.canceltask.CancelTaskContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.PrizeEvent;
import com.solnerio.shike.event.TaskSuccessEvent;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.TryProgressIndexBean;
import com.solnerio.shike.model.progress.NormalTaskModel;
import com.solnerio.shike.model.progress.PrizeResBean;
import com.solnerio.shike.model.progress.TicketModel;
import com.solnerio.shike.model.progress.WinGoldenModel;
import com.solnerio.shike.presenter.CancelMissionPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.progress.TicketAdapter;
import com.solnerio.shike.ui.adapter.progress.WinGoldenAdapter;
import com.solnerio.shike.ui.adapter.progress.WinTaskAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ItemDecoration.ProgressOneColumeItemDecoration;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.material.DialogMenuItem;
import com.solnerio.shike.widget.skevaldialog.DialogType;
import com.solnerio.shike.widget.skevaldialog.SKCancelDialog;
import com.solnerio.shike.widget.skevaldialog.SKEvalDialogUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CancelMissionView so the presenter can pull the cancel parameters from this fragment
 * and hand back the server reply.
 */
public class WinPrizeFragment extends BaseFragment implements CancelTaskContracts.CancelMissionView {

    /*中奖不领取*/
    PrizeResBean         prize_res;
    /**
     * Holds NormalTaskModel wrappers typed as BaseBean, so the item click listener casts each
     * entry back to NormalTaskModel.
     */
    ArrayList<BaseBean> nortaskList = new ArrayList<>();/*未领取试用任务*/
    private ArrayList<WinGoldenModel> winGoldenList = new ArrayList<>();/*未领取金币*/
    private ArrayList<TicketModel>    ticketList    = new ArrayList<>();/*未领取淘宝券*/

    private WinTaskAdapter   winTaskAdapter;/*未领取试用任务*/
    private WinGoldenAdapter winGoldenAdapter;/*未领取金币*/
    private TicketAdapter    ticketAdapter;/*未领取淘宝券*/

    private SKEvalDialogUtil                skEvalDialogUtil;
    private CancelMissionPresenter          presenter;
    /**
     * Cancel reasons shown in the dialog; index 0 is the default when nothing is picked and the
     * last entry is the one that switches to free-text input.
     */
    private ArrayList<DialogMenuItem>       items        = new ArrayList<>();
    /**
     * Set when a gold item's cancel button is tapped; read later by loadCancelInfo for the request
     * and by onCancelSuccess to find the row to remove.
     */
    private String                          tradeSn;
    private String                          token;
    private String                          cancelReason;
    private String                          otherCancelReason;
    /**
     * Assigned only in initData, so a later PrizeEvent redraws the text with the last stored rate,
     * or 0 if progress data was absent.
     */
    private float                           finish_reta;
    private RecyclerView                    recyclerProgressWinGolden;
    private RecyclerView                    recyclerProgressWinTryTask;
    private RecyclerView                    recyclerProgressWinTicketConvert;
    private TextView                        tvProgressWinGoldenNum;
    private TextView                        tvProgressWinWaitNum;
    private TextView                        tvProgressWinTicketNum;
    private TextView                        tv_win_num;
    private RelativeLayout rlLayout0;
    private RelativeLayout rlLayout1;
    private RelativeLayout rlLayout2;
    private ImageView      icon0, icon1, icon2;
    /**
     * Index 0 is the gold section, 1 the trial-task section and 2 the ticket section; setVisible
     * runs only after a header click, so the first display follows the layout file.
     */
    private boolean[] showFlags         = new boolean[]{false, false, false};
    /**
     * Created during field initialisation, so the Handler binds to the Looper of the thread that
     * constructs the fragment.
     */
    private WinPrizeHandler winPrizeHandler = new WinPrizeHandler(this);

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        // Adds whatever presenter holds at call time; the field is assigned in initViews.
        presenters.add(presenter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrizeEvent event) {
        // Only the prize data is replaced here; the rebuild is deferred to the handler so it runs
        // as a queued message.
        if (event != null) {
            prize_res = event.getPrize_res();
            winPrizeHandler.sendEmptyMessage(0);
        }
    }


    /**
     * Keeps the fragment weakly for the list and adapter fields, while the count labels are read
     * through the enclosing instance.
     */
    private class WinPrizeHandler extends Handler {
        WeakReference<WinPrizeFragment> reference;

        WinPrizeHandler(WinPrizeFragment baseFragment){
            reference = new WeakReference<>(baseFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            WinPrizeFragment fragment = reference.get();
            // Html.fromHtml colours the rate red; with finish_reta 85.5 the highlighted part reads
            // "85.5%".
            tv_win_num.setText(Html.fromHtml("你目前的试用完成率" + "<font color='#eb494e'>" + finish_reta + "%</font>" + "，中奖不领取将降低中奖率！"));

            fragment.nortaskList.clear();
            List<TradeBean> prize_have_no = prize_res.getApply();
            prize_res.getHitt();
            List<TradeBean> cloud_golden = prize_res.getExchange();
            List<TradeBean> tao_ticket = prize_res.getTicket();
            /**未领取任务*/
            fragment.nortaskList.clear();
            // A null list leaves the old count label untouched but still ends with an empty
            // adapter, while an empty list shows "(0)".
            if (prize_have_no != null) {
                if (prize_have_no.size() > 0) {
                    for (TradeBean bean : prize_have_no) {
                        fragment.nortaskList.add(new NormalTaskModel(bean));
                    }
                }
                tvProgressWinWaitNum.setText("(" + prize_have_no.size() + ")");
            }
            // The adapters wrap these same list objects, so notifying after the clear and refill
            // is enough to redraw them.
            fragment.winTaskAdapter.notifyDataSetChanged();

            /**兑换金币*/
            fragment.winGoldenList.clear();
            if (cloud_golden != null) {
                if (cloud_golden.size() > 0) {
                    for (TradeBean bean : cloud_golden) {
                        fragment.winGoldenList.add(new WinGoldenModel(bean));
                    }
                }
                tvProgressWinGoldenNum.setText("(" + cloud_golden.size() + ")");
            }
            fragment.winGoldenAdapter.notifyDataSetChanged();

            /**淘券兑换*/
            fragment.ticketList.clear();
            if (tao_ticket != null) {
                if (tao_ticket.size() > 0) {
                    for (TradeBean bean : tao_ticket) {
                        fragment.ticketList.add(new TicketModel(bean));
                    }
                }
                tvProgressWinTicketNum.setText("(" + tao_ticket.size() + ")");
            }
            fragment.ticketAdapter.notifyDataSetChanged();
        }
    }



    /*取消试用成功*/
    @Override
    public void onCancelSuccess(String json, int systemMessageType) {
        // Closes the progress dialog opened in the confirm callback before the request went out.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        BasicBean basicBean = new Gson().fromJson(json, BasicBean.class);
        // Only the "0000" code removes the row and changes counters; the server message is toasted
        // in every case.
        if ("0000".equals(basicBean.getCode())) {
            // Linear search by trade_sn; only the first match is removed and the break stops
            // iteration right after the list shrinks.
            for (int i = 0; i < winGoldenList.size(); i++) {
                if (tradeSn.equals(winGoldenList.get(i).getTradeBean().getTrade_sn())) {
                    winGoldenList.remove(winGoldenList.get(i));
                    break;
                }
            }
            winGoldenAdapter.notifyDataSetChanged();
            tvProgressWinGoldenNum.setText("(" + winGoldenList.size() + ")");
            // The prize count is stored as a String and the total as an int, each lowered by one;
            // Integer.parseInt throws NumberFormatException if the prize string is not numeric.
            int prize_count = Integer.parseInt(DatasManager.getProgressData().getData().getProgress_cnt().getPrize());
            DatasManager.getProgressData().getData().getProgress_cnt().setPrize(""+(prize_count-1));
            int total = DatasManager.getProgressData().getData().getProgress_cnt().getTotal();
            DatasManager.getProgressData().getData().getProgress_cnt().setTotal(total-1);
            // Posts events so other screens listening on EventBus can refresh after the
            // cancellation.
            EventBus.getDefault().post(new TaskSuccessEvent());
            EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
        }
        RunUIToastUtils.setToast(basicBean.getMessage());
    }

    @Override
    public Map<String, String> loadCancelFollowInfo() {
        return null;
    }

    /*取消提交信息*/
    @Override
    public Map<String, String> loadCancelInfo() {
        // Builds the parameters CancelMissionPresenter sends for a gold-mission cancel.
        Map<String, String> map = new HashMap<>();
        map.put("trade_sn", tradeSn);
        map.put("token", token);
        String reason = "";
        // With no reason picked, the first menu item is sent; picking "其他原因" (the last item) sends
        // the typed text instead.
        if (StringUtils.isEmpty(cancelReason)) {
            reason = items.get(0).mOperName;
        } else {
            reason = cancelReason;
        }
        // Compares against cancelReason, not reason, so an empty selection never falls into the
        // free-text branch.
        if (TextUtils.equals(cancelReason, items.get(items.size() - 1).mOperName)) {
            reason = otherCancelReason;
        }
        map.put("cancel_reason", reason);
        return map;
    }

    @Override
    protected void processClick(View view) {
        // Each header click flips one section's flag and then setVisible redraws all three
        // sections.
        switch (view.getId()){
            case R.id.rl_progress_win_convert_golden:
                showFlags[0] = !showFlags[0];
                break;
            case R.id.rl_progress_win_try_mission:
                showFlags[1] = !showFlags[1];
                break;
            case R.id.rl_progress_win_ticket:
                showFlags[2] = !showFlags[2];
                break;
        }
        setVisible();
    }

    /**
     * Down arrow with the list shown means expanded; up arrow with the list gone means collapsed.
     */
    private void setVisible() {
        if(showFlags[0]){
            icon0.setImageResource(R.drawable.arrow_down);
            recyclerProgressWinGolden.setVisibility(View.VISIBLE);
        }else{
            icon0.setImageResource(R.drawable.arrow_up);
            recyclerProgressWinGolden.setVisibility(View.GONE);
        }
        if(showFlags[1]){
            icon1.setImageResource(R.drawable.arrow_down);
            recyclerProgressWinTryTask.setVisibility(View.VISIBLE);
        }else{
            icon1.setImageResource(R.drawable.arrow_up);
            recyclerProgressWinTryTask.setVisibility(View.GONE);
        }
        if(showFlags[2]){
            icon2.setImageResource(R.drawable.arrow_down);
            recyclerProgressWinTicketConvert.setVisibility(View.VISIBLE);
        }else {
            icon2.setImageResource(R.drawable.arrow_up);
            recyclerProgressWinTicketConvert.setVisibility(View.GONE);
        }

    }

    @Override
    protected boolean registerEvent() {
        // Returning true lets the base class register this fragment on EventBus, which onEvent
        // depends on.
        return true;
    }

    @Override
    protected void initData() {

        TryProgressIndexBean progressData = DatasManager.getProgressData();
        // Without progress data nothing is filled in here and the lists wait for a PrizeEvent.
        if (progressData != null && progressData.getData() != null) {

            finish_reta = progressData.getData().getFinish_rate();
            prize_res = progressData.getData().getPrize_res();
            winPrizeHandler.sendEmptyMessage(0);

        }
        // Built here for the cancel click handler; it must exist before any gold item's cancel
        // button is tapped.
        skEvalDialogUtil = new SKEvalDialogUtil(getActivity(), DialogType.CANCEL);
    }

    @Override
    protected void initListeners() {

        winTaskAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The list is typed as BaseBean, so the entry is cast back to reach its TradeBean.
                TradeBean bean = ((NormalTaskModel) nortaskList.get(position)).getPrizeBean();

                UiHelp2.openGoodsDetail(bean.getTrade_type(), bean.getTrade_sn());

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        winGoldenAdapter.setGoldenCancelClick(new WinGoldenAdapter.GoldenCancelClick(){


            @Override
            public void onCancelClick(TradeBean bean) {
                // Passes the reason list and the item's vip_gold into the dialog and re-attaches
                // the listener before showing it; tradeSn is stored before the user can confirm.
                skEvalDialogUtil.setCancelDataList(items, bean.getVip_gold());
                setEvalDialog();
                skEvalDialogUtil.setDefaultAnimation().show();
                tradeSn = bean.getTrade_sn();
            }
        });
        winGoldenAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Gold items open the detail page with an empty type and the item's trade_sn.
                String goodsUrl = winGoldenList.get(position).getTradeBean().getTrade_sn();
                UiHelp2.openGoodsDetail("", goodsUrl);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        ticketAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                TradeBean bean = ticketList.get(position).getTradeBean();
                UiHelp2.openGoodsDetail(bean.getTrade_type(), bean.getTrade_sn());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Registers the three section headers whose ids processClick switches on.
        setOnClick(rlLayout0);
        setOnClick(rlLayout1);
        setOnClick(rlLayout2);
    }

    @Override
    protected void initViews() {

        rlLayout0 = (RelativeLayout) findView(R.id.rl_progress_win_convert_golden);
        icon0 = (ImageView) findView(R.id.flag_icon1);
        tvProgressWinGoldenNum = (TextView) findView(R.id.tv_progress_win_golden_num);
        recyclerProgressWinGolden = (RecyclerView) findView(R.id.recycler_progress_win_golden);

        rlLayout1 = (RelativeLayout) findView(R.id.rl_progress_win_try_mission);
        icon1 = (ImageView) findView(R.id.flag_icon2);
        tvProgressWinWaitNum = (TextView) findView(R.id.tv_progress_win_wait_num);
        recyclerProgressWinTryTask = (RecyclerView) findView(R.id.recycler_progress_win_try_task);

        rlLayout2 = (RelativeLayout) findView(R.id.rl_progress_win_ticket);
        icon2 = (ImageView) findView(R.id.flag_icon3);
        tvProgressWinTicketNum = (TextView) findView(R.id.tv_progress_win_ticket_num);
        recyclerProgressWinTicketConvert = (RecyclerView) findView(R.id.recycler_progress_win_ticket_convert);

        tv_win_num = (TextView) findView(R.id.tv_win_num);
        // The adapters are given the list fields themselves, so the handler's clear and add calls
        // are what they display.
        winGoldenAdapter = new WinGoldenAdapter(getActivity(), winGoldenList);
        winTaskAdapter = new WinTaskAdapter(getActivity(), nortaskList);
        ticketAdapter = new TicketAdapter(getActivity(), ticketList);

        /**设置三个recyclerview的属性*/
        setRecyclerConfig(recyclerProgressWinTryTask, winTaskAdapter);
        setRecyclerConfig(recyclerProgressWinGolden, winGoldenAdapter);
        setRecyclerConfig(recyclerProgressWinTicketConvert, ticketAdapter);
        // Order matters: loadCancelInfo treats index 0 as the default and the final entry as the
        // free-text option.
        items.add(new DialogMenuItem("找不到任何商品", 1));
        items.add(new DialogMenuItem("没有合适的尺码", 0));
        items.add(new DialogMenuItem("商品价格虚高", 0));
        items.add(new DialogMenuItem("商品评价不好，晒图质量不高", 0));
        items.add(new DialogMenuItem("发现商家sku规格作弊，商品与详情页描述不符合", 0));
        items.add(new DialogMenuItem("其他原因", 0));
        presenter = new CancelMissionPresenter(this);
        // Sets the base-class flags before lazyLoad so the lazy load sees the views as created and
        // visible.
        isInitView = true;
        isVisible = true;
        super.lazyLoad();

    }

    private void setEvalDialog() {
        skEvalDialogUtil.setcancelListener(new SKCancelDialog.SKCancelListener() {
            @Override
            public void voiceOpinion(String content) {
                // Records the reason text the user picked; loadCancelInfo maps it to the request
                // value.
                cancelReason = content;
            }

            @Override
            public void confirm(String t) {
                // Free-text input, sent only when the picked reason equals the last menu item.
                otherCancelReason = t;
                token = SharedPreferencesUtils.getToken(getActivity());
                // When checkLoginNoFinish is false no request goes out and no progress dialog is
                // shown, but the dialog is still hidden.
                if (checkLoginNoFinish()) {
                    presenter.cancelGoldenMission();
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

    private void setRecyclerConfig(RecyclerView recycler, MultiItemTypeAdapter adapter) {
        // Each list gets the same decoration and a vertical LinearLayoutManager; nested scrolling
        // is off so the lists scroll with the parent instead of on their own.
        recycler.addItemDecoration(new ProgressOneColumeItemDecoration());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.child_fragment_winprize_201822;
    }
}
