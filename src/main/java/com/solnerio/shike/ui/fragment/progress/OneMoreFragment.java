/*
 * Shows three collapsible lists of tasks that can be continued (normal, high-value and followed)
 * and handles cancelling items from them. Data arrives as a ContinueResBean, either from
 * DatasManager's cached progress data in initData or from an OneMoreEvent. Both paths store it in
 * continue_res and send message 0 to OneMoreHandler, which refills the three backing lists and
 * their count labels. Normal and high cancels open a reason dialog, whose confirm calls
 * cancelTask; follow cancels call the presenter directly. Each callback stores its trade serial,
 * mode or position in fields before the request, and loadCancelInfo, loadCancelFollowInfo and
 * onCancelSuccess read those fields back.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.canceltask.CancelTaskContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.OneMoreEvent;
import com.solnerio.shike.event.TaskSuccessEvent;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.TryProgressIndexBean;
import com.solnerio.shike.model.progress.ContinueResBean;
import com.solnerio.shike.model.progress.FollowModel;
import com.solnerio.shike.model.progress.HighModel;
import com.solnerio.shike.model.progress.OneMoreModel;
import com.solnerio.shike.presenter.CancelMissionPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.progress.FollowGoodsAdapter;
import com.solnerio.shike.ui.adapter.progress.HighTryGoodsAdapter;
import com.solnerio.shike.ui.adapter.progress.OneMoreAdater;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ItemDecoration.ProgressOneColumeItemDecoration;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SubRecclerView;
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
import org.json.JSONException;
import org.json.JSONObject;

public class OneMoreFragment extends BaseFragment implements CancelTaskContracts.CancelMissionView {

    /**
     * Header arrows: im_normal belongs to the normal list, im_wotth to the high-value list and
     * im_comm to the followed list.
     */
    private ImageView im_normal;
    private ImageView im_wotth;
    private ImageView im_comm;

    /**
     * The "Attent" recycler shows the normal list (beanArrayList), not the followed one; the
     * followed list is recyclerProgressOnemoreFollowList.
     */
    private SubRecclerView recyclerProgressOnemoreAttentList;
    private SubRecclerView recyclerProgressOnemoreHighList;
    private SubRecclerView recyclerProgressOnemoreFollowList;

    private OneMoreAdater oneMoreAdater;
    private HighTryGoodsAdapter highTryGoodsAdapter;
    private FollowGoodsAdapter followGoodsAdapter;

    /**
     * These lists are handed to the adapters in initViews and are only cleared and refilled in
     * place, so the adapters keep seeing the same instances. beanArrayList holds OneMoreModel and
     * highArrayList holds HighModel; later code casts to those types.
     */
    private ArrayList<BaseBean> beanArrayList = new ArrayList<>();
    private ArrayList<BaseBean> highArrayList = new ArrayList<>();
    private ArrayList<FollowModel> followArryList = new ArrayList<>();

    private RelativeLayout rl_progress_onemore_attention;
    private RelativeLayout rl_progress_onemore_worth_goods;
    private RelativeLayout rl_progress_onemore_normal_goods;

    private TextView tvOnemoreAttentionNum;
    private TextView tvOnemoreNormalNum;
    private TextView tvOnemoreWorthNum;

    /**
     * True means the matching list is expanded. processClick passes the current value to
     * showAttentionList and then flips it, and onStop resets all three to false.
     */
    private boolean isShow;
    private boolean isShowWorth;
    private boolean isShowFollow;

    private OneMoreHandler oneMoreHandler = new OneMoreHandler(this);

    /**
     * goods_sn is the followed item chosen for continue or cancel. cancelTradeSn is set by the
     * normal and high cancel callbacks and read by loadCancelInfo and onCancelSuccess. param
     * caches the token in initData.
     */
    private String goods_sn;
    private String cancelTradeSn;
    private String param;

    private String mode;//模式 normal：日常普通模式，high：高值模式
    /**
     * Chosen by which adapter callback opened the dialog; at the default 0, confirm sends nothing.
     * mode is only set inside cancelTask.
     */
    private int cancelMode;//撤销模式：1：日常普通模式 2：高值模式
    /**
     * cancelReason comes from the dialog's voiceOpinion and keeps its value across dialogs until a
     * new reason is reported; otherCancelReason is the typed text, sent only when the last reason
     * is selected.
     */
    private String cancelReason;
    private String otherCancelReason;
    /**
     * Adapter position of the followed item being cancelled, removed from followArryList on
     * success.
     */
    private int mPosition;
    private SKEvalDialogUtil skEvalDialogUtil;
    private CancelMissionPresenter cancelMissionPresenter;
    ContinueResBean continue_res;
    /**
     * Cancel reasons built in initViews; loadCancelInfo treats the first entry as the default and
     * the last as the free-text choice.
     */
    ArrayList<DialogMenuItem> items = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OneMoreEvent event) {
        // A null event is ignored; otherwise the new data replaces continue_res and the handler
        // rebuilds every list on the main looper.
        if (event != null) {
            continue_res = event.getContinue_res();
            oneMoreHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        // Adds whatever cancelMissionPresenter holds when this runs; the field itself is assigned
        // in initData.
        presenters.add(cancelMissionPresenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the arrows to match the flags: down for an expanded list and up for a collapsed
        // one, the same mapping showAttentionList uses.
        if (isShow) {
            im_normal.setImageResource(R.drawable.arrow_down);
        } else {
            im_normal.setImageResource(R.drawable.arrow_up);
        }
        if (isShowWorth) {
            im_wotth.setImageResource(R.drawable.arrow_down);
        } else {
            im_wotth.setImageResource(R.drawable.arrow_up);
        }
        if (isShowFollow) {
            im_comm.setImageResource(R.drawable.arrow_down);
        } else {
            im_comm.setImageResource(R.drawable.arrow_up);
        }
    }

    @Override
    public void onCancelSuccess(String s, int flag) {
        // Closes the loading dialog opened by cancelTask or by the follow cancel callback.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        if (!StringUtils.isEmpty(s)) {
            // Flag 2 is handled as the followed-list cancel and parsed as raw JSON; every other
            // flag is parsed with Gson as a normal or high cancel.
            if (flag == 2) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    // "0000" is the success code; on any other code only the server message is
                    // shown.
                    if (code.equals("0000")) {
                        RunUIToastUtils.setToast(message);
                        //更新数据
                        followArryList.remove(mPosition);
                        followGoodsAdapter.notifyDataSetChanged();
                        // The label shows the remaining count in parentheses, e.g. four items
                        // minus one gives "(3)".
                        tvOnemoreAttentionNum.setText("(" + followArryList.size() + ")");
                        //中英首页关注数量
                        EventBus.getDefault().post(new MessageEvent(goods_sn, "refuresh_attion"));
                    } else {
                        RunUIToastUtils.setToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {

                BasicBean bean = new Gson().fromJson(s, BasicBean.class);
                // On success the cancel event is posted, the item is removed from the list that
                // mode names, and then mode and cancelTradeSn are cleared.
                if (bean.getCode().equals("0000")) {
                    //查询清单撤销监听
                    EventBus.getDefault().post(new MessageEvent(cancelTradeSn, "cancle_cood"));
                    //更新数据
                    switch (mode) {
                        case "normal":

                            // Linear search by trade serial; the loop breaks right after removing
                            // the first match, so removing during iteration does not skip
                            // elements.
                            for (int i = 0; i < beanArrayList.size(); i++) {
                                OneMoreModel oneMoreModel = (OneMoreModel) beanArrayList.get(i);
                                TradeBean trade = oneMoreModel.getCommonBean();
                                String trade_sn = trade.getTrade_sn();
                                if (cancelTradeSn.equals(trade_sn)) {
                                    beanArrayList.remove(beanArrayList.get(i));
                                    break;
                                }
                            }
                            oneMoreAdater.notifyDataSetChanged();
                            tvOnemoreNormalNum.setText("(" + beanArrayList.size() + ")");
                            break;
                        case "high":
                            for (int i = 0; i < highArrayList.size(); i++) {
                                HighModel highModel = (HighModel) highArrayList.get(i);
                                TradeBean trade_ = highModel.getTradeBean();
                                String trade_sn = trade_.getTrade_sn();
                                if (cancelTradeSn.equals(trade_sn)) {
                                    highArrayList.remove(highArrayList.get(i));
                                    break;
                                }
                            }
                            highTryGoodsAdapter.notifyDataSetChanged();
                            tvOnemoreWorthNum.setText("(" + highArrayList.size() + ")");
                            break;
                        default:
                            break;
                    }
                    mode = "";
                    cancelTradeSn = "";
                    // Decrements the shared counters other screens read from DatasManager:
                    // continue is stored as a string and round-tripped through an int ("5" becomes
                    // "4"), while total is an int (10 becomes 9).
                    String progress_cnt = DatasManager.getProgressData().getData().getProgress_cnt().getContinueX();
                    int continueX = Integer.parseInt(progress_cnt);
                    DatasManager.getProgressData().getData().getProgress_cnt().setContinueX(continueX - 1 + "");

                    int total = DatasManager.getProgressData().getData().getProgress_cnt().getTotal();
                    DatasManager.getProgressData().getData().getProgress_cnt().setTotal(total - 1);
                    //撤销任务成功监听
                    EventBus.getDefault().post(new TaskSuccessEvent());
                    EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));

                }
                // The server message is shown whether or not the code was "0000".
                RunUIToastUtils.setToast(bean.getMessage());
            }

        }
    }

    @Override
    public Map<String, String> loadCancelInfo() {
        // Built when the presenter asks for cancel parameters. With no reason reported, the first
        // item's text is sent; if the reason equals the last item's text, the typed
        // otherCancelReason is sent instead. A null cancelReason never equals the last item, so it
        // falls back to the first.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("trade_sn", cancelTradeSn);
        String reason = StringUtils.isEmpty(cancelReason) ? items.get(0).mOperName : cancelReason;
        map.put("cancel_reason", TextUtils.equals(cancelReason, items.get(items.size() - 1).mOperName) ? otherCancelReason : reason);
        return map;
    }

    @Override
    public Map<String, String> loadCancelFollowInfo() {
        Map<String, String> followMap = new HashMap<>();
        // Uses the token cached in initData, unlike loadCancelInfo, which reads it fresh.
        followMap.put("token", param);
        followMap.put("trade_sn", goods_sn);
        return followMap;
    }

    @Override
    protected void processClick(View v) {
        // Each header toggles its own list, passing the state before the click and flipping the
        // flag afterwards.
        switch (v.getId()) {
            case R.id.rl_progress_onemore_attention:
                showAttentionList(recyclerProgressOnemoreFollowList, isShowFollow, im_comm);
                isShowFollow = !isShowFollow;
                break;
            case R.id.rl_progress_onemore_normal_goods:
                showAttentionList(recyclerProgressOnemoreAttentList, isShow, im_normal);
                isShow = !isShow;
                break;
            case R.id.rl_progress_onemore_worth_goods:
                showAttentionList(recyclerProgressOnemoreHighList, isShowWorth, im_wotth);
                isShowWorth = !isShowWorth;
                break;
        }
    }

    /**
     * @param recycler recyclerView
     * @param isShow   listview是否显示的标记
     */
    private void showAttentionList(SubRecclerView recycler, boolean isShow, ImageView imageView) {
        // isShow is the state before the click: true collapses the list and shows the up arrow,
        // false expands it and shows the down arrow. scheduleLayoutAnimation replays the
        // recycler's layout animation on its next layout.
        recycler.setVisibility(isShow ? View.GONE : View.VISIBLE);
        if (isShow) {
            imageView.setImageResource(R.drawable.arrow_up);
        } else {
            imageView.setImageResource(R.drawable.arrow_down);
        }
        recycler.scheduleLayoutAnimation();
    }


    @Override
    protected void initData() {
        skEvalDialogUtil = new SKEvalDialogUtil(getActivity(), DialogType.CANCEL);
        TryProgressIndexBean data = DatasManager.getProgressData();
        // Without cached progress data the lists stay empty until an OneMoreEvent arrives.
        if (data != null && data.getData() != null) {
            continue_res = data.getData().getContinue_res();
            oneMoreHandler.sendEmptyMessage(0);
        }
        param = SharedPreferencesUtils.getToken(getActivity());
        cancelMissionPresenter = new CancelMissionPresenter(this);
    }

    @Override
    protected void initListeners() {

        setOnClick(rl_progress_onemore_attention);
        setOnClick(rl_progress_onemore_worth_goods);
        setOnClick(rl_progress_onemore_normal_goods);
        // This lambda repeats the normal-goods case of processClick for the same header.
        rl_progress_onemore_normal_goods.setOnClickListener((View.OnClickListener) v -> {
            showAttentionList(recyclerProgressOnemoreAttentList, isShow, im_normal);
            isShow = !isShow;
        });
        //日常取消回调    先弹窗选取原因 确认后取消
        oneMoreAdater.getItemViewDelegate().setItemCancelcALLback(tradeSn -> {
            // Fills and shows the reason dialog, then records the serial and mode 1 so confirm
            // sends a normal cancel. setEvalDialog installs fresh listeners on every tap.
            skEvalDialogUtil.setCancelDataList(items, null);
            skEvalDialogUtil.setDefaultAnimation().show();
            cancelTradeSn = tradeSn;
            cancelMode = 1;
            setEvalDialog();
        });

        oneMoreAdater.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The position indexes beanArrayList, the same list the adapter displays.
                OneMoreModel oneMoreModel = (OneMoreModel) beanArrayList.get(position);
                TradeBean commonBean = oneMoreModel.getCommonBean();
                UiHelp2.openGoodsDetail("", commonBean.getTrade_sn());

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //高值取消回调    先弹窗选取原因 确认后取消
        highTryGoodsAdapter.getItemDelegate().setItemCancelcALLback(tradeSn -> {
            // Same flow as the normal cancel, but mode 2 makes confirm send a high-value cancel.
            skEvalDialogUtil.setCancelDataList(items, null);
            skEvalDialogUtil.setDefaultAnimation().show();
            cancelTradeSn = tradeSn;
            cancelMode = 2;
            setEvalDialog();
        });
        highTryGoodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                HighModel oneMoreModel = (HighModel) highArrayList.get(position);
                TradeBean commonBean = oneMoreModel.getTradeBean();
                // High-value items pass their task type to the detail screen, while normal items
                // pass an empty string.
                UiHelp2.openGoodsDetail(commonBean.getTask_type(), commonBean.getTrade_sn());

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //关注继续与撤销回调
        followGoodsAdapter.setFollowMissionClick(new FollowGoodsAdapter.FollowMissionGoOnClick() {
            @Override
            public void Click(String trade_sn) {
                // Continue stores the serial and opens the apply screen; an empty serial only
                // shows an error toast.
                goods_sn = trade_sn;
                if (!StringUtils.isEmpty(trade_sn)) {
                    UiHelp2.startBaseApplyActivity(trade_sn);
                } else {
                    RunUIToastUtils.setToast("数据有误");
                }
            }
        });
        // The overload taking the cancel interface registers the followed-list cancel alongside
        // the continue click above.
        followGoodsAdapter.setFollowMissionClick(new FollowGoodsAdapter.FollowMissionCancleClick() {

            @Override
            public void Click(String trade_sn, int position) {
                goods_sn = trade_sn;
                mPosition = position;
                // No reason dialog here: the serial and position are stored, then the presenter
                // reads them through loadCancelFollowInfo, and the reply returns to
                // onCancelSuccess with flag 2.
                if (!StringUtils.isEmpty(trade_sn)) {
                    //关注清单撤销任务
                    cancelMissionPresenter.cancleFollow();
                    //弹出加载框
                    progressDialog.show();
                } else {
                    //单号为空提示
                    RunUIToastUtils.setToast("数据有误");
                }
            }
        });
        //关注跳转
        followGoodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The detail page URL is Constants.BASE plus "detail_new/apply/" and the trade
                // serial.
                FollowModel followModel = followArryList.get(position);
                TradeBean commonBean = followModel.getTradeBean();
                String trade_sn = commonBean.getTrade_sn();
                UiHelp2.openDetail(Constants.BASE + "detail_new/apply/" + trade_sn);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * 取消清单
     */
    private void cancelTask(String type) {
        // A stored token equal to the literal "token" counts as logged out: a re-login toast is
        // shown and no request is sent. Otherwise mode records which list onCancelSuccess must
        // edit.
        if (!TextUtils.equals(SharedPreferencesUtils.getToken(getActivity()), "token")) {
            cancelMissionPresenter.cancelMission();
            mode = type;
            progressDialog.show();
        } else {
            RunUIToastUtils.setToast("登录失效，请重新登录");
        }
    }

    @Override
    protected void initViews() {
        im_comm = (ImageView) findView(R.id.im_down_comm);
        im_normal = (ImageView) findView(R.id.im_down_normal);
        im_wotth = (ImageView) findView(R.id.im_down_wotth);
        // A single decoration instance is shared by all three lists.
        ProgressOneColumeItemDecoration decoration = new ProgressOneColumeItemDecoration();
        //日常清单
        recyclerProgressOnemoreAttentList = (SubRecclerView) findView(R.id.recycler_progress_onemore_attent_list);
        // Nested scrolling is disabled on each list, so it does not take part in nested scrolling
        // with its parent.
        recyclerProgressOnemoreAttentList.setNestedScrollingEnabled(false);
        // Each adapter wraps a fragment-owned list, so refilling that list and calling
        // notifyDataSetChanged is enough to refresh it.
        oneMoreAdater = new OneMoreAdater(getActivity(), beanArrayList);
        recyclerProgressOnemoreAttentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerProgressOnemoreAttentList.setAdapter(oneMoreAdater);
        recyclerProgressOnemoreAttentList.addItemDecoration(decoration);

        rl_progress_onemore_normal_goods = (RelativeLayout) findView(R.id.rl_progress_onemore_normal_goods);
        //高值任务
        recyclerProgressOnemoreHighList = (SubRecclerView) findView(R.id.recycler_progress_onemore_high_list);
        recyclerProgressOnemoreHighList.setNestedScrollingEnabled(false);
        highTryGoodsAdapter = new HighTryGoodsAdapter(getActivity(), highArrayList);
        recyclerProgressOnemoreHighList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerProgressOnemoreHighList.setAdapter(highTryGoodsAdapter);
        recyclerProgressOnemoreHighList.addItemDecoration(decoration);

        rl_progress_onemore_worth_goods = (RelativeLayout) findView(R.id.rl_progress_onemore_worth_goods);
        //关注清单
        recyclerProgressOnemoreFollowList = (SubRecclerView) findView(R.id.recycler_progress_onemore_follow_list);
        recyclerProgressOnemoreFollowList.setNestedScrollingEnabled(false);
        followGoodsAdapter = new FollowGoodsAdapter(getActivity(), followArryList);
        recyclerProgressOnemoreFollowList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerProgressOnemoreFollowList.setAdapter(followGoodsAdapter);
        recyclerProgressOnemoreFollowList.addItemDecoration(decoration);

        rl_progress_onemore_attention = (RelativeLayout) findView(R.id.rl_progress_onemore_attention);
        tvOnemoreAttentionNum = (TextView) findView(R.id.tv_onemore_attention_num);
        tvOnemoreNormalNum = (TextView) findView(R.id.tv_onemore_normal_num);
        tvOnemoreWorthNum = (TextView) findView(R.id.tv_onemore_worth_num);
        // Order matters: loadCancelInfo sends the first entry when no reason was chosen and the
        // typed text when the last entry is chosen.
        items.add(new DialogMenuItem("找不到任何商品",1));
        items.add(new DialogMenuItem("没有合适的尺码",0));
        items.add(new DialogMenuItem("商品价格虚高",0));
        items.add(new DialogMenuItem("商品评价不好，晒图质量不高",0));
        items.add(new DialogMenuItem("发现商家sku规格作弊，商品与详情页描述不符合",0));
        items.add(new DialogMenuItem("其他原因",0));
        isInitView = true;
        isVisible = true;
        lazyLoad();
    }

    private void setEvalDialog() {
        // voiceOpinion records each reason as the user picks it; confirm stores the typed text and
        // then dispatches on cancelMode, which the triggering callback set before this was
        // installed.
        skEvalDialogUtil.setcancelListener(new SKCancelDialog.SKCancelListener() {
            @Override
            public void voiceOpinion(String tips) {
                Log.i("OneMoreFragment", "Tyranny.voiceOpinion: "+tips);
                cancelReason = tips;
            }

            @Override
            public void confirm(String inputCancelReason) {
                otherCancelReason = inputCancelReason;
                // Mode 0 and any unlisted value send nothing, but the dialog is still hidden.
                switch (cancelMode) {
                    case 0:
                        break;
                    case 1:
                        cancelTask("normal");
                        break;
                    case 2:
                        cancelTask("high");
                        break;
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
    public void onStop() {
        // Collapses every list and resets the flags, so onResume shows the up arrows when the
        // fragment returns.
        super.onStop();
        isShow = false;
        isShowFollow = false;
        isShowWorth = false;
        recyclerProgressOnemoreAttentList.setVisibility(View.GONE);
        recyclerProgressOnemoreHighList.setVisibility(View.GONE);
        recyclerProgressOnemoreFollowList.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.child_fragment_onemore;
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    /**
     * Holds the fragment through a WeakReference, so a queued message does not keep the fragment
     * reachable.
     */
    private static class OneMoreHandler extends Handler {

        WeakReference<OneMoreFragment> reference;

        OneMoreHandler(OneMoreFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            OneMoreFragment f = reference.get();
            // Each section is cleared, each TradeBean is wrapped in its model, then the adapter is
            // notified and the count is set, e.g. two common trades give "(2)". A null section
            // leaves its list cleared, but its adapter is not notified and its label is not
            // changed.
            List<TradeBean> common = f.continue_res.getCommon();
            //日常清单
            f.beanArrayList.clear();
            if (common != null) {
                if (common.size() > 0) {
                    for (int i = 0; i < common.size(); i++) {
                        OneMoreModel model = new OneMoreModel(common.get(i));
                        f.beanArrayList.add(model);
                    }
                }
                f.oneMoreAdater.notifyDataSetChanged();
                f.tvOnemoreNormalNum.setText("(" + common.size() + ")");
            }
            List<TradeBean> high = f.continue_res.getHigh();
            //高值清单
            f.highArrayList.clear();
            if (high != null) {
                if (high.size() > 0) {
                    for (int i = 0; i < high.size(); i++) {
                        HighModel model = new HighModel(high.get(i));
                        f.highArrayList.add(model);
                    }
                }
                f.highTryGoodsAdapter.notifyDataSetChanged();
                f.tvOnemoreWorthNum.setText("(" + high.size() + ")");
            }

            // Followed trades become FollowModel items, the same type that onCancelSuccess removes
            // by position when flag 2 succeeds.
            List<TradeBean> follow = f.continue_res.getFollow();
            //关注清单
            f.followArryList.clear();
            if (follow != null) {
                if (follow.size() > 0) {
                    for (int i = 0; i < follow.size(); i++) {
                        FollowModel model = new FollowModel(follow.get(i));
                        f.followArryList.add(model);
                    }
                }
                f.followGoodsAdapter.notifyDataSetChanged();
                f.tvOnemoreAttentionNum.setText("(" + follow.size() + ")");
            }
        }
    }
}
