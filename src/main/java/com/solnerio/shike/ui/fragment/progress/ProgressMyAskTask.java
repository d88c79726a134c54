/*
 * Shows the tasks the user has taken on the ask page as six collapsible sections. Each section's
 * header, count label, RecyclerView and show flag sit at the same index of a set of parallel
 * arrays; the first four sections also keep a data list bound to an adapter there. Data is
 * requested from ProgressPresenter with tab 4. The JSON reply arrives in getProgressIndex, is
 * parsed with Gson, stored in the DatasManager progress holder and then read back by setViewData
 * to refill the lists and counts. A header click folds a list open or closed, and for the last two
 * sections also opens a separate activity.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.content.Intent;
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
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.progress.AskTaskListDataBean;
import com.solnerio.shike.presenter.ProgressPresenter;
import com.solnerio.shike.ui.activity.ProgressFlowActivity;
import com.solnerio.shike.ui.adapter.progress.ProgressAnserQuestionAdapter;
import com.solnerio.shike.ui.adapter.progress.ProgressAskQuestionAdapter;
import com.solnerio.shike.ui.adapter.progress.ProgressAskTaskItemAdapter;
import com.solnerio.shike.ui.adapter.progress.ProgressAttentionQuestionAdapter;
import com.solnerio.shike.ui.adapter.progress.ProgressPraiseQuestionAdapter;
import com.solnerio.shike.ui.progress.ask.recommend.ProgressRecommendActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ItemDecoration.ProgressOneColumeItemDecoration;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务-询问页面->接手的任务
 */

public class ProgressMyAskTask extends ProgressListFgragment implements ProgressContracts.TaskProgressView {
    /**
     * Section order is fixed by index across every array below: 0 answer, 1 question, 2 praise, 3
     * attention, 4 traffic, 5 recommend. Adding or moving a section means editing all of them in
     * step.
     */
    final static int headerIds[] = new int[]{
            R.id.header_ask_answer,
            R.id.header_ask_question,
            R.id.header_ask_praise,
            R.id.header_ask_attention,
            R.id.header_liulaing,
            R.id.header_recommend
    };
    final static int recyclerIds[] = new int[]{
            R.id.recycler_progress_ask_answer_list,
            R.id.recycler_progress_ask_question_list,
            R.id.recycler_progress_ask_praise_list,
            R.id.recycler_progress_ask_attention_list,
            R.id.recycler_progress_liuliang_list,
            R.id.recycler_progress_recommend_list,
    };
    final static int headerImages[] = new int[]{
            R.drawable.progress_ask_answer,
            R.drawable.progress_ask_question,
            R.drawable.progress_ask_praise,
            R.drawable.progress_ask_attention,
            R.drawable.icon_task_liulang,
            R.drawable.make_gold_cate_7,
    };
    final static String headerTitles[] = new String[]{
            "回答问题任务",
            "提问问题任务",
            "评价点赞任务",
            "关注问题任务",
            "流量任务",
            "宝贝推荐",
    };
    /**
     * Sections 4 and 5 carry a reward note instead of the deadline reminder shared by the first
     * four.
     */
    final static String headerSubTitles[] = new String[]{
            "接手任务后请在规定时间内完成任务",
            "接手任务后请在规定时间内完成任务",
            "接手任务后请在规定时间内完成任务",
            "接手任务后请在规定时间内完成任务",
            "流量任务完成后可获得金豆奖励",
            "宝贝推荐任务完成后，可获得金豆奖励",
    };
    private ProgressPresenter presenter;
    /**
     * The per-section arrays are sized from headerIds, so they stay as long as the header list.
     */
    private RelativeLayout sectionHeaders[] = new RelativeLayout[headerIds.length];
    private TextView tvSectionTaskNums[] = new TextView[headerIds.length];
    private RecyclerView recyclerTasks[] = new RecyclerView[headerIds.length];
    /**
     * This is a six-entry literal rather than sized from headerIds, so its length must be kept
     * equal to the section count by hand. True means the section's list starts expanded.
     */
    private boolean listShowFlags[] = new boolean[]{false, false, false, false, false, false};
    /**
     * setViewData only ever fills indexes 0 to 3; the lists for sections 4 and 5 stay empty.
     */
    private ArrayList<TradeBean> listsDatas[] = new ArrayList[headerIds.length];
    private ProgressAskTaskItemAdapter adapters[] = new ProgressAskTaskItemAdapter[headerIds.length];

    @Override
    protected int getLayoutId() {
        // The optional "section" argument picks one section to open expanded. The default -1
        // leaves every section collapsed, and a value of 6 or more would overrun listShowFlags.
        // The flag has to be set before initViews reads it.
        int section = getArguments().getInt("section", -1);
        if (section >= 0) {
            listShowFlags[section] = true;
        }
        return R.layout.fragment_progress_my_ask_task;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ProgressOneColumeItemDecoration progressOneColumeItemDecoration = new ProgressOneColumeItemDecoration();
        for (int i = 0; i < sectionHeaders.length; i++) {
            // The lists are created before the adapters because each adapter is built around its
            // list instance. setViewData later refills that instance in place rather than
            // replacing it.
            listsDatas[i] = new ArrayList<>();
        }
        adapters[0] = new ProgressAnserQuestionAdapter(getContext(), R.layout.layout_progress_ask_task_item, listsDatas[0]);
        adapters[1] = new ProgressAskQuestionAdapter(getContext(), R.layout.layout_progress_ask_task_item, listsDatas[1]);
        adapters[2] = new ProgressPraiseQuestionAdapter(getContext(), R.layout.layout_progress_ask_task_item, listsDatas[2]);
        adapters[3] = new ProgressAttentionQuestionAdapter(getContext(), R.layout.layout_progress_ask_task_item, listsDatas[3]);
        // Sections 4 and 5 reuse the attention adapter type over lists that are never filled.
        adapters[4] = new ProgressAttentionQuestionAdapter(getContext(), R.layout.layout_progress_ask_task_item, listsDatas[4]);
        adapters[5] = new ProgressAttentionQuestionAdapter(getContext(), R.layout.layout_progress_ask_task_item, listsDatas[5]);
        for (int i = 0; i < sectionHeaders.length; i++) {
            sectionHeaders[i] = (RelativeLayout) findView(headerIds[i]);
            setOnClick(sectionHeaders[i]);
            ImageView small_img = (ImageView) sectionHeaders[i].findViewById(R.id.img_section_header_icon);
            TextView tv_name = (TextView) sectionHeaders[i].findViewById(R.id.tv_section_header_title);
            TextView tv_desc = (TextView) sectionHeaders[i].findViewById(R.id.tv_section_subtitle);
            TextView tv_task_num = (TextView) sectionHeaders[i].findViewById(R.id.tv_section_task_num);
            small_img.setImageResource(headerImages[i]);
            tv_name.setText(headerTitles[i]);
            tv_desc.setText(headerSubTitles[i]);
            tvSectionTaskNums[i] = tv_task_num;

            recyclerTasks[i] = (RecyclerView) findView(recyclerIds[i]);
            recyclerTasks[i].setLayoutManager(new LinearLayoutManager(getActivity()));
            // One decoration instance is shared by all six lists.
            recyclerTasks[i].addItemDecoration(progressOneColumeItemDecoration);
            recyclerTasks[i].setAdapter(adapters[i]);
            recyclerTasks[i].setNestedScrollingEnabled(false);
            // Item events from every adapter come back to this fragment.
            adapters[i].setListener(this);
            // An expanded section starts with arrow_down and a collapsed one with arrow_up;
            // processClick keeps the same pairing.
            recyclerTasks[i].setVisibility(listShowFlags[i] ? View.VISIBLE : View.GONE);
            ((ImageView) sectionHeaders[i].findViewById(R.id.im_down_comm)).setImageResource(
                    listShowFlags[i] ? R.drawable.arrow_down : R.drawable.arrow_up);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is created here, and both initPresenters and requestData use this field,
        // so they need initData to have run first. The first load with tab 4 is only sent for a
        // logged-in user.
        presenter = new ProgressPresenter(this);
        if (isLogin()) {
            presenter.getProgressIndex(4);
        }
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        super.initPresenters(presenters);
        presenters.add(presenter);
    }

    @Override
    protected void processClick(View view) {
        // The tapped section is found by comparing the clicked view by identity against each
        // stored header.
        for (int i = 0; i < sectionHeaders.length; i++) {
            if (view == sectionHeaders[i]) {
                // The flag and list visibility flip for every section, including 4 and 5, whose
                // lists are empty.
                listShowFlags[i] = !listShowFlags[i];
                recyclerTasks[i].setVisibility(listShowFlags[i] ? View.VISIBLE : View.GONE);
                ImageView small_img = (ImageView) sectionHeaders[i].findViewById(R.id.im_down_comm);
                // Sections 0 to 3 fold in place, with the arrow updated and the layout animation
                // replayed. Sections 4 and 5 keep their arrow and open a page instead.
                if (i < 4) {
                    small_img.setImageResource(listShowFlags[i] ? R.drawable.arrow_down : R.drawable.arrow_up);
                    recyclerTasks[i].scheduleLayoutAnimation();
                } else {
                    // traffic and recommend sections open their own pages
                    Intent intent = new Intent();
                    switch (i) {
                        case 4:
                            intent.setClass(getContext(), ProgressFlowActivity.class);
                            // NEW_TASK lets startActivity work from a context that is not an
                            // Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                            break;
                        case 5:
                            intent.setClass(getContext(), ProgressRecommendActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void requestData() {
        // Refreshes with the same tab as initData, but without the login check.
        presenter.getProgressIndex(4);
    }

    @Override
    public void getProgressIndex(String result, int tab) {
        Log.i("###", "getProgressIndex: " + result);
        // The listener is told loading finished before the reply is parsed, so it fires for
        // success and non-success codes alike.
        if (null != progressListFgragmentInterface) {
            progressListFgragmentInterface.onListDataSuccess();
        }
        AskTaskListDataBean listDataBean = new Gson().fromJson(result, AskTaskListDataBean.class);
        // Only a "0000" code updates the stored data and the screen. Any other code leaves the
        // previous lists and counts as they were, with no message.
        if (TextUtils.equals(listDataBean.getCode(), "0000")) {
            // The data is stored in the shared DatasManager holder first because setViewData reads
            // it back from there rather than from this bean.
            DatasManager.getProgressDataNew().setAskTaskListDataBean(listDataBean.getData());
            setViewData();
        }
    }

    private void setViewData() {
        // This array holds only the four list-backed sections, so the loop below indexes it only
        // for i < 4.
        List<TradeBean> listDatas[] = new List[]{
                DatasManager.getProgressDataNew().getAskTaskListDataBean().getAnswer_question(),
                DatasManager.getProgressDataNew().getAskTaskListDataBean().getAsk_question(),
                DatasManager.getProgressDataNew().getAskTaskListDataBean().getComments_like(),
                DatasManager.getProgressDataNew().getAskTaskListDataBean().getAttention_question()
        };
        // Counts for sections 0 to 3 are list sizes, while 4 and 5 come from the popularity and
        // recommend count fields. For example, three answer tasks and a recommend count of 7 give
        // the labels "(3)" and "(7)".
        int listTaskNums[] = new int[]{
                DatasManager.getProgressDataNew().getAskTaskListDataBean().getAnswer_question().size(),
                DatasManager.getProgressDataNew().getAskTaskListDataBean().getAsk_question().size(),
                DatasManager.getProgressDataNew().getAskTaskListDataBean().getComments_like().size(),
                DatasManager.getProgressDataNew().getAskTaskListDataBean().getAttention_question().size(),
                DatasManager.getProgressDataNew().getAskTaskListDataBean().getPopularity_cnt(),
                DatasManager.getProgressDataNew().getAskTaskListDataBean().getRecommend_cnt(),
        };

        for (int i = 0; i < sectionHeaders.length; i++) {
            if (i < 4) {
                // The list is cleared and refilled in place so the adapter, which holds this same
                // list, sees the new items after notifyDataSetChanged.
                listsDatas[i].clear();
                listsDatas[i].addAll(listDatas[i]);
                adapters[i].notifyDataSetChanged();
            }
            tvSectionTaskNums[i].setText("(" + listTaskNums[i] + ")");
        }
    }

    @Override
    public Map<String, String> loadProgressInfo(int tab) {
        Map<String, String> map = new HashMap<String, String>();
        // The only parameter is the saved login token; the tab argument is not read.
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        return map;
    }

    @Override
    public void RequestError(String error) {
        RunUIToastUtils.setToast("数据加载失败！");
        // The error text is not shown; a fixed toast is shown instead. The listener gets the same
        // completion call as on success, so its loading state ends.
        if (null != progressListFgragmentInterface) {
            progressListFgragmentInterface.onListDataSuccess();
        }
    }

    @Override
    public void cancelTaskSuccess() {

    }

    @Override
    public void cancelAttentionSuccess() {

    }

}
