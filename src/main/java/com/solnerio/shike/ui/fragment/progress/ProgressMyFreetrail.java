/*
 * Fragment that shows six collapsible sections of TradeBean entries: won, followed, waiting,
 * to-apply, awaiting-confirmation and rejected lists, in that index order. The sections are built
 * from parallel static arrays. getLayoutId can pre-expand one section, initViews wires the
 * headers, adapters and an item-click handler on the followed list, and initData or requestData
 * ask the presenter for the progress index with argument 1 when the user is logged in. The JSON
 * reply is parsed into DatasManager and copied into the adapter lists by setViewData.
 * cancelTaskSuccess and cancelAttentionSuccess remove a single entry by trade_sn and broadcast the
 * change on EventBus.
 */
package com.solnerio.shike.ui.fragment.progress;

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
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.contracts.progress.ProgressContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.progress.TrialTaskListDataBean;
import com.solnerio.shike.presenter.ProgressListContinuePresenter;
import com.solnerio.shike.presenter.ProgressPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.progress.ProgressApplyAdapter;
import com.solnerio.shike.ui.adapter.progress.ProgressAttentionAdapter;
import com.solnerio.shike.ui.adapter.progress.ProgressPrizedAdapter;
import com.solnerio.shike.ui.adapter.progress.ProgressRejectedAdapter;
import com.solnerio.shike.ui.adapter.progress.ProgressWaitApplyAdapter;
import com.solnerio.shike.ui.adapter.progress.ProgressWaitPrizeAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ItemDecoration.ProgressOneColumeItemDecoration;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.skevaldialog.DialogType;
import com.solnerio.shike.widget.skevaldialog.SKEvalDialogUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProgressMyFreetrail extends ProgressListFgragment implements ProgressContracts.TaskProgressView {
    /**
     * Parallel arrays indexed by section. setViewData fills index 0 from getPrize_list, 1 from
     * getFollow_list, 2 from getWaiting_list, 3 from getApply_list, 4 from getShipped_list and 5
     * from getReject_list. The cancel handlers depend on index 3 and index 1, so reordering any
     * array shifts all of these.
     */
    static final int[] headerIds = {
            R.id.header_prized,
            R.id.header_attention,
            R.id.header_wait_prize,
            R.id.header_one_more,
            R.id.header_apply,
            R.id.header_rejected

    };

    static final int[] recyclerIds = {
            R.id.recycler_progress_prized_list,
            R.id.recycler_progress_attention_list,
            R.id.recycler_progress_wait_prize_list,
            R.id.recycler_progress_one_more_list,
            R.id.recycler_progress_apply_list,
            R.id.recycler_progress_rejected_list
    };

    static final int[] headerImages = {
            R.drawable.progress_prized,
            R.drawable.progress_attention,
            R.drawable.progress_wait_prize,
            R.drawable.progress_one_more,
            R.drawable.progress_wait_apply,
            R.drawable.progress_rejected
    };

    static final String[] headerTitles = {
            "已中奖",
            "我关注的试用",
            "待抽奖",
            "待申请",
            "待确认",
            "金额被驳回"
    };

    static final String[] headerSubTitles = {
            "中奖商品请在任务规定时间内领取",
            "若当日申请人数不满，可参与申请",
            "申请越多，中奖率越高",
            "申请越多，中奖率越高",
            "订单已提交，等待商家确认",
            "订单金额被驳回请修改"
    };

    private ProgressPresenter presenter;
    private SKEvalDialogUtil skEvalDialogUtil;

    /**
     * Per-section views filled in initViews; their sizes follow headerIds.length (6).
     */
    private RelativeLayout[] sectionHeaders = new RelativeLayout[headerIds.length];
    private TextView[] tvSectionTaskNums = new TextView[headerIds.length];
    private RecyclerView[] recyclerTasks = new RecyclerView[recyclerIds.length];
    /**
     * Expanded state per section, all false at first. Only getLayoutId and processClick change it,
     * and it must have one entry per header.
     */
    private boolean[] listShowFlags = {false, false, false, false, false, false};

    /**
     * Adapter-backed lists. They are created once and then only cleared, refilled or trimmed, so
     * each adapter keeps the same instance.
     */
    private ArrayList<TradeBean>[] listsDatas = new ArrayList[headerIds.length];
    private CommonAdapter[] adapters = new CommonAdapter[headerIds.length];

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void processClick(View v) {
        // Finds the tapped header by identity, flips its flag and shows or hides its list. It sets
        // the arrow (arrow_down when expanded, arrow_up when collapsed) and replays the layout
        // animation. Views that are not headers fall through unchanged.
        for (int i = 0; i < sectionHeaders.length; i++) {
            if (v == sectionHeaders[i]) {
                listShowFlags[i] = !listShowFlags[i];
                recyclerTasks[i].setVisibility(listShowFlags[i] ? View.VISIBLE : View.GONE);
                ((ImageView) sectionHeaders[i].findViewById(R.id.im_down_comm)).setImageResource(listShowFlags[i] ? R.drawable.arrow_down : R.drawable.arrow_up);
                recyclerTasks[i].scheduleLayoutAnimation();
                break;
            }
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        super.initPresenters(presenters);
        presenters.add(presenter);

    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new ProgressPresenter(this);
        // The presenters and a dialog helper of type CANCEL are created first. Only a logged-in
        // user then triggers the request with argument 1; the exchange screen passes 2.
        continuePresenter = new ProgressListContinuePresenter(this);
        skEvalDialogUtil = new SKEvalDialogUtil(getActivity(), DialogType.CANCEL);
        if (isLogin())
            presenter.getProgressIndex(1);

    }

    @Override
    protected void initViews() {
        super.initViews();
        ProgressOneColumeItemDecoration itemDecoration = new ProgressOneColumeItemDecoration();
        // The lists must exist before the adapters below are built on them.
        for (int i = 0; i < sectionHeaders.length; i++) {
            listsDatas[i] = new ArrayList<>();
        }
        adapters[0] = new ProgressPrizedAdapter(getContext(), R.layout.layout_progress_common_task_item, listsDatas[0], this);
        adapters[1] = new ProgressAttentionAdapter(getContext(), R.layout.layout_progress_common_task_item, listsDatas[1], this);
        adapters[2] = new ProgressWaitPrizeAdapter(getContext(), R.layout.layout_progress_common_task_item, listsDatas[2], this);
        adapters[3] = new ProgressApplyAdapter(getContext(), R.layout.layout_progress_common_task_item, listsDatas[3], this);
        // Sections 4 and 5 render with layout_progress_common_apply, while sections 0 to 3 use
        // layout_progress_common_task_item.
        adapters[4] = new ProgressWaitApplyAdapter(getContext(), R.layout.layout_progress_common_apply, listsDatas[4], this);
        adapters[5] = new ProgressRejectedAdapter(getContext(), R.layout.layout_progress_common_apply, listsDatas[5], this);

        for (int i = 0; i < sectionHeaders.length; i++) {

            RelativeLayout sectionHeader = (RelativeLayout) findView(headerIds[i]);
            sectionHeaders[i] = sectionHeader;
            // The header is stored so processClick can match it by identity, and it is passed to
            // setOnClick.
            setOnClick(sectionHeader);

            ImageView imHeaderIcon = (ImageView) sectionHeader.findViewById(R.id.img_section_header_icon);
            TextView tvHeaderTitle = (TextView) sectionHeader.findViewById(R.id.tv_section_header_title);
            TextView tvHeaderSubtitle = (TextView) sectionHeader.findViewById(R.id.tv_section_subtitle);
            TextView tvSectionTaskNum = (TextView) sectionHeader.findViewById(R.id.tv_section_task_num);
            imHeaderIcon.setImageResource(headerImages[i]);
            tvHeaderTitle.setText(headerTitles[i]);
            tvHeaderSubtitle.setText(headerSubTitles[i]);
            tvSectionTaskNums[i] = tvSectionTaskNum;

            recyclerTasks[i] = (RecyclerView) findView(recyclerIds[i]);

            recyclerTasks[i] = (RecyclerView) findView(recyclerIds[i]);
            recyclerTasks[i].setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerTasks[i].addItemDecoration(itemDecoration);
            recyclerTasks[i].setAdapter(adapters[i]);
            recyclerTasks[i].setNestedScrollingEnabled(false);
            // The starting visibility and arrow come from listShowFlags, so a section flagged in
            // getLayoutId opens expanded.
            recyclerTasks[i].setVisibility(listShowFlags[i] ? View.VISIBLE : View.GONE);
            ((ImageView) sectionHeaders[i].findViewById(R.id.im_down_comm)).setImageResource(listShowFlags[i] ? R.drawable.arrow_down : R.drawable.arrow_up);

        }
        // Only the followed list (index 1) gets an item-click handler here.
        adapters[1].setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A negative position is dropped before it is used to index the list.
                if (position < 0) {
                    return;
                }
                // The position indexes listsDatas[1] directly, which is the same list this adapter
                // renders.
                TradeBean trialTaskBean = listsDatas[1].get(position);
                // Opens the goods detail using the trade type and trade_sn. When the trade type is
                // null, a toast with the text "null" is shown instead.
                if (trialTaskBean.getTrade_type() != null) {
                    UiHelp2.openGoodsDetail(trialTaskBean.getTrade_type(), trialTaskBean.getTrade_sn());
                } else {
                    RunUIToastUtils.setToast("null");
                }


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });


    }

    @Override
    protected int getLayoutId() {
        // A "section" argument from 0 to 5 pre-expands that section, and the default -1 leaves all
        // six collapsed. The value must stay below listShowFlags.length (6).
        int click_section = getArguments().getInt("section", -1);
        if (click_section >= 0) {
            listShowFlags[click_section] = true;
        }
        return R.layout.fragment_progress_my_freetrail;
    }

    @Override
    public void requestData() {
        if (isLogin())
            presenter.getProgressIndex(1);
    }


    @Override
    public void cancelTaskSuccess() {
        // Looks in section 3 (getApply_list) for the first entry whose trade_sn equals trade_sn.
        // When no entry matches, nothing changes and no event is posted.
        for (TradeBean trialTaskBean : listsDatas[3]) {
            if (!StringUtils.isEquals(trialTaskBean.getTrade_sn(), trade_sn)) {
                continue;
            }
            // Removing inside the for-each works only because the loop breaks right after it.
            // Continuing to iterate the modified list would throw ConcurrentModificationException.
            listsDatas[3].remove(trialTaskBean);
            adapters[3].notifyDataSetChanged();
            int cnt = DatasManager.getProgressDataNew().getStatisticalDatabean().getApply_cnt();
            // The shared apply_cnt is lowered by one on its own, for example 5 to 4. The section
            // label below is instead recomputed from the list size.
            DatasManager.getProgressDataNew().getStatisticalDatabean().setApply_cnt(cnt - 1);
            tvSectionTaskNums[3].setText("(" + listsDatas[3].size() + ")");
            // The event carries the removed trade_sn and the tag "cancle_cood".
            EventBus.getDefault().post(new MessageEvent(trade_sn,
                    "cancle_cood"));
            break;
        }
    }

    @Override
    public void cancelAttentionSuccess() {
        // Same steps as cancelTaskSuccess, but on section 1 and with no statistics counter to
        // adjust. The event is tagged "refuresh_attion".
        for (TradeBean trialTaskBean : listsDatas[1]) {
            if (!StringUtils.isEquals(trialTaskBean.getTrade_sn(), trade_sn)) {
                continue;
            }
            listsDatas[1].remove(trialTaskBean);
            adapters[1].notifyDataSetChanged();
            tvSectionTaskNums[1].setText("(" + listsDatas[1].size() + ")");
            EventBus.getDefault().post(new MessageEvent(trade_sn,
                    "refuresh_attion"));
            break;
        }
    }

    @Override
    public void getProgressIndex(String json,int type) {
        Log.i("###", "getProgressIndex: " + json);
        // The listener is notified before any parsing, so it is called even for a null or
        // non-"0000" reply.
        if (progressListFgragmentInterface != null) {
            progressListFgragmentInterface.onListDataSuccess();
        }
        // A null reply returns here, leaving the lists and labels untouched.
        if (json == null) {
            return;
        }
        TrialTaskListDataBean trialTaskListDataBean = new Gson().fromJson(json, TrialTaskListDataBean.class);
        // Data is stored and shown only when the code equals "0000"; any other code keeps the
        // current view.
        if (TextUtils.equals(trialTaskListDataBean.getCode(), "0000")) {
            DatasManager.getProgressDataNew().setTrialTaskListDataBean(trialTaskListDataBean.getData());
            setViewData();
        }
    }

    private void setViewData() {
        // Order here must match the headers and adapters: won, followed, waiting, to-apply,
        // shipped, rejected.
        List<TradeBean>[] datas = new List[]{
                DatasManager.getProgressDataNew().getTrialTaskListDataBean().getPrize_list(),
                DatasManager.getProgressDataNew().getTrialTaskListDataBean().getFollow_list(),
                DatasManager.getProgressDataNew().getTrialTaskListDataBean().getWaiting_list(),
                DatasManager.getProgressDataNew().getTrialTaskListDataBean().getApply_list(),
                DatasManager.getProgressDataNew().getTrialTaskListDataBean().getShipped_list(),
                DatasManager.getProgressDataNew().getTrialTaskListDataBean().getReject_list()
        };
        int[] counts = {
                DatasManager.getProgressDataNew().getTrialTaskListDataBean().getPrize_list().size(),
                DatasManager.getProgressDataNew().getTrialTaskListDataBean().getFollow_list().size(),
                DatasManager.getProgressDataNew().getTrialTaskListDataBean().getWaiting_list().size(),
                DatasManager.getProgressDataNew().getTrialTaskListDataBean().getApply_list().size(),
                DatasManager.getProgressDataNew().getTrialTaskListDataBean().getShipped_list().size(),
                DatasManager.getProgressDataNew().getTrialTaskListDataBean().getReject_list().size()
        };
        for (int i = 0; i < sectionHeaders.length; i++) {
            // Contents are copied into each adapter's own list rather than swapping references, so
            // notifyDataSetChanged shows them. For example, a followed list of 4 entries yields
            // the label "(4)".
            listsDatas[i].clear();
            listsDatas[i].addAll(datas[i]);
            adapters[i].notifyDataSetChanged();
            tvSectionTaskNums[i].setText("(" + counts[i] + ")");
        }
    }

    @Override
    public Map<String, String> loadProgressInfo(int click_status) {
        // click_status is ignored; the only parameter sent is the stored token.
        Map<String, String> data = new HashMap<>();
        data.put("token", SharedPreferencesUtils.getToken(getActivity()));
        return data;
    }

    @Override
    public void RequestError(String reason) {
        RunUIToastUtils.setToast("数据加载失败！");
        // After the failure toast, the listener gets the same callback as a good load, so it is
        // called in both cases.
        if (progressListFgragmentInterface != null) {
            progressListFgragmentInterface.onListDataSuccess();
        }
    }

}
