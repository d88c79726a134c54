/*
 * Shows the user's like tasks in four collapsible sections: accepted, submitted for review,
 * rejected, and approved. Each section index 0 to 3 links a header, a count label, a RecyclerView,
 * an expand flag, a backing list and an adapter. Data comes from ProgressPresenter request 5 and
 * arrives in getProgressIndex, which stores it in DatasManager. setViewData then reads it back and
 * refills the four lists in place. Header clicks toggle a section. A UserStateChangeEvent either
 * refetches the data or redraws the stored data. Item actions such as cancelling a like task go to
 * the handlers inherited from ProgressListFgragment.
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
import com.solnerio.shike.event.UserStateChangeEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.progress.AskTaskListDataBean;
import com.solnerio.shike.presenter.ProgressPresenter;
import com.solnerio.shike.ui.adapter.progress.ProgressAskTaskItemAdapter;
import com.solnerio.shike.ui.adapter.progress.ProgressLikesAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ItemDecoration.ProgressOneColumeItemDecoration;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 晒图买手,我的点赞tab
 *
 */

public class ProgressLikesFragment extends ProgressListFgragment implements ProgressContracts.TaskProgressView {

    /**
     * Per-section constants, each indexed 0 to 3 in the same order as the lists setViewData loads:
     * accepted, submitted, rejected, approved.
     */
    static final int[] headerIds = {R.id.header_ask_answer, R.id.header_ask_question,
            R.id.header_ask_praise, R.id.header_ask_attention};

    static final int[] recyclerIds = {R.id.recycler_progress_ask_answer_list, R.id.recycler_progress_ask_question_list,
            R.id.recycler_progress_ask_praise_list, R.id.recycler_progress_ask_attention_list};
    static final int[] headerImages = {R.drawable.icon_likes_1, R.drawable.icon_likes_2, R.drawable.icon_likes_3,
            R.drawable.icon_likes_4};

    static final String[] headerTitles = {"已接手宝贝点赞任务，待继续",
            "已提交宝贝点赞任务，待商家审核",
            "商家已驳回，需重新提交",
            "已通过商家审核，获得金豆奖励"
    };

    static final String[] headerSubTitles = {"接手任务后请在规定时间内完成任务",
            "接手任务后请在规定时间内完成任务",
            "接手任务后请在规定时间内完成任务",
            "接手任务后请在规定时间内完成任务"
    };

    /**
     * Per-section views and state, each sized 4 and filled in initViews; listShowFlags[i] true
     * means section i's list is expanded.
     */
    private RelativeLayout sectionHeaders[] = new RelativeLayout[4];
    private TextView tvSectionTaskNums[] = new TextView[4];
    private RecyclerView recyclerTasks[] = new RecyclerView[4];
    private boolean listShowFlags[] = new boolean[]{false, false, false, false};

    /**
     * Backing lists for the adapters; setViewData clears and refills these same instances rather
     * than assigning new ones.
     */
    private ArrayList<TradeBean>[] listsDatas = new ArrayList[4];

    private ProgressAskTaskItemAdapter[] adapters = new ProgressAskTaskItemAdapter[4];

    private ProgressPresenter presenter;

    @Override
    protected void initToolBar(ShiKeToolBar bar) {
        bar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        // An optional "section" argument, expected to be 0 to 3, pre-expands that one section; the
        // default -1 leaves all collapsed. The flag only has an effect if this runs before
        // initViews reads listShowFlags.
        int section = getArguments().getInt("section", -1);
        if (section >= 0) {
            listShowFlags[section] = true;
        }
        return R.layout.fragment_progress_my_ask_task;
    }


    @Override
    protected void initViews() {
        // The parent's initViews fills the cancel-reason menu used by the inherited cancel dialog.
        super.initViews();
        // A single decoration instance is shared by all four lists.
        ProgressOneColumeItemDecoration decoration = new ProgressOneColumeItemDecoration();
        for (int i = 0; i < sectionHeaders.length; i++) {
            listsDatas[i] = new ArrayList<TradeBean>();
        }
        adapters[0] = new ProgressLikesAdapter(getContext(), R.layout.layout_progress_ask_task_item, listsDatas[0]);
        adapters[1] = new ProgressLikesAdapter(getContext(), R.layout.layout_progress_ask_task_item, listsDatas[1]);
        adapters[2] = new ProgressLikesAdapter(getContext(), R.layout.layout_progress_ask_task_item, listsDatas[2]);
        adapters[3] = new ProgressLikesAdapter(getContext(), R.layout.layout_progress_ask_task_item, listsDatas[3]);


        // For each section, fill the header icon and texts, keep the count label for setViewData,
        // and set up the section's list.
        for (int i = 0; i < sectionHeaders.length; i++) {
            RelativeLayout layout = (RelativeLayout) findView(headerIds[i]);
            sectionHeaders[i] = layout;
            // Header clicks reach processClick, which matches the view against sectionHeaders to
            // find the section to toggle.
            setOnClick(layout);

            ImageView img_section_header_icon = (ImageView) layout.findViewById(R.id.img_section_header_icon);
            TextView tv_section_header_title = (TextView) layout.findViewById(R.id.tv_section_header_title);
            TextView tv_section_header_sub_title = (TextView) layout.findViewById(R.id.tv_section_subtitle);
            TextView tv_section_task_nums = (TextView) layout.findViewById(R.id.tv_section_task_num);
            img_section_header_icon.setImageResource(headerImages[i]);
            tv_section_header_title.setText(headerTitles[i]);
            tv_section_header_sub_title.setText(headerSubTitles[i]);
            tvSectionTaskNums[i] = tv_section_task_nums;
            RecyclerView recyclerTask = (RecyclerView) findView(recyclerIds[i]);
            recyclerTasks[i] = recyclerTask;
            recyclerTask.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerTask.addItemDecoration(decoration);
            recyclerTask.setAdapter(adapters[i]);
            // Turns off nested scrolling for this list, so its drags are not passed to a
            // nested-scrolling parent.
            recyclerTask.setNestedScrollingEnabled(false);
            // Item actions land in the inherited ProgressListFgragment handlers, for example
            // cancelAskTask with the label "点赞".
            adapters[i].setListener(this);

            // Initial visibility and arrow follow listShowFlags: an expanded section shows
            // arrow_down, a collapsed one arrow_up.
            recyclerTask.setVisibility(listShowFlags[i] ? View.VISIBLE : View.GONE);
            ImageView im_down_comm = (ImageView) sectionHeaders[i].findViewById(R.id.im_down_comm);
            im_down_comm.setImageResource(listShowFlags[i] ? R.drawable.arrow_down : R.drawable.arrow_up);
        }
    }

    @Override
    protected void initData() {
        // The parent's initData creates continuePresenter; initPresenters later registers both
        // presenters.
        super.initData();
        presenter = new ProgressPresenter(this);
        // Logged-out users get no request here; the data loads later when a UserStateChangeEvent
        // with login set arrives.
        if (isLogin()) {
            presenter.getProgressIndex(5);
        }
    }

    @Override
    protected void initListeners() {


    }

    @Override
    protected void processClick(View view) {
        // Only the clicked header's section toggles; the loop stops at the first match.
        for (int i = 0; i < sectionHeaders.length; i++) {
            if (view == sectionHeaders[i]) {
                listShowFlags[i] = !listShowFlags[i];
                recyclerTasks[i].setVisibility(listShowFlags[i] ? View.VISIBLE : View.GONE);
                ImageView im_down_comm = (ImageView) sectionHeaders[i].findViewById(R.id.im_down_comm);
                im_down_comm.setImageResource(listShowFlags[i] ? R.drawable.arrow_down : R.drawable.arrow_up);
                // Replays the list's layout animation on its next layout pass.
                recyclerTasks[i].scheduleLayoutAnimation();
                break;
            }
        }
    }


    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // The parent adds continuePresenter, then this adds presenter; both are assigned in
        // initData, so that must already have run.
        super.initPresenters(presenters);
        presenters.add(presenter);
    }

    @Override
    public void requestData() {
        // Same request as initData, but without the login check.
        presenter.getProgressIndex(5);
    }

    @Override
    public void getProgressIndex(String json, int flag) {
        Log.i("###", "getProgressIndex: " + json);
        // The host is told first, so its loading state ends even when the response code is not
        // "0000".
        if (progressListFgragmentInterface != null) {
            progressListFgragmentInterface.onListDataSuccess();
        }
        AskTaskListDataBean askTaskListDataBean = new Gson().fromJson(json, AskTaskListDataBean.class);
        // Only code "0000" stores and displays data; any other code leaves the current lists
        // unchanged.
        if (TextUtils.equals(askTaskListDataBean.getCode(), "0000")) {
            // The data goes through the shared DatasManager holder, and setViewData reads it back
            // from there.
            DatasManager.getProgressDataNew().setAskTaskListDataBean(askTaskListDataBean.getData());
            setViewData();
        }
    }

    private void setViewData() {
        // Index mapping matches headerTitles: apply list to 0, check to 1, reject to 2, ok to 3.
        List<TradeBean>[] datas = new List[4];
        datas[0] = DatasManager.getProgressDataNew().getAskTaskListDataBean().getFasbulous_apply_list();
        datas[1] = DatasManager.getProgressDataNew().getAskTaskListDataBean().getFasbulous_check_list();
        datas[2] = DatasManager.getProgressDataNew().getAskTaskListDataBean().getFasbulous_reject_list();
        datas[3] = DatasManager.getProgressDataNew().getAskTaskListDataBean().getFasbulous_ok_list();
        int[] nums = new int[4];
        nums[0] = DatasManager.getProgressDataNew().getAskTaskListDataBean().getFasbulous_apply_list().size();
        nums[1] = DatasManager.getProgressDataNew().getAskTaskListDataBean().getFasbulous_check_list().size();
        nums[2] = DatasManager.getProgressDataNew().getAskTaskListDataBean().getFasbulous_reject_list().size();
        nums[3] = DatasManager.getProgressDataNew().getAskTaskListDataBean().getFasbulous_ok_list().size();
        for (int i = 0; i < sectionHeaders.length; i++) {
            listsDatas[i].clear();
            listsDatas[i].addAll(datas[i]);
            adapters[i].notifyDataSetChanged();
            // The count label shows the list size in brackets, for example three rejected tasks
            // give "(3)".
            tvSectionTaskNums[i].setText("(" + nums[i] + ")");
        }
    }

    @Override
    public Map<String, String> loadProgressInfo(int flag) {
        // The flag is ignored; this request sends only the stored token.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        return map;
    }

    @Override
    public void RequestError(String message) {
        RunUIToastUtils.setToast("数据加载失败！");
        // On failure the host is still notified, so it stops waiting just as it does on success.
        if (progressListFgragmentInterface != null) {
            progressListFgragmentInterface.onListDataSuccess();
        }
    }

    //数据初始化 user state changed
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStateChangeEvent event) {
        if (event != null) {
            // The parent's gotOrderData posts a login event after flags 5 and 6, so cancelling a
            // like task triggers this refetch. On logout, the sections are redrawn from whatever
            // DatasManager holds.
            if (event.login) {
                presenter.getProgressIndex(5);
            } else {
                setViewData();
            }
        }
    }


    /**
     * Called by the parent after a successful flag 1 or 2 result; this screen has nothing to
     * refresh then.
     */
    @Override
    public void cancelTaskSuccess() {

    }

    @Override
    public void cancelAttentionSuccess() {

    }
}
