/*
 * Shows the user's trial review tasks and follow-up review tasks as two collapsible sections. Each
 * section's header, count label, RecyclerView, show flag, data list and adapter sit at the same
 * index of a set of parallel arrays. ProgressPresenter is asked for tab 3, and getProgressIndex
 * parses the JSON reply with Gson and stores the data in the DatasManager progress holder.
 * setViewData then reads it back to refill both lists and their counts. Tapping a header folds its
 * list open or closed.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.solnerio.shike.model.progress.EvalTaskListDataBean;
import com.solnerio.shike.presenter.ProgressPresenter;
import com.solnerio.shike.ui.adapter.progress.ProgressChaseEvalAdapter;
import com.solnerio.shike.ui.adapter.progress.ProgressEvalAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ItemDecoration.ProgressOneColumeItemDecoration;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务-评价页面->试用评价与追评
 */

public class ProgressMyEval extends ProgressListFgragment implements ProgressContracts.TaskProgressView {
    /**
     * Index 0 is the review section and index 1 the follow-up section in every array below; they
     * must change together.
     */
    final static int headerIds[] = new int[]{
            R.id.header_eval,
            R.id.header_chase_eval,
    };
    final static int recyclerIds[] = new int[]{
            R.id.recycler_progress_eval_list,
            R.id.recycler_progress_chase_eval_list,
    };
    final static int headerImages[] = new int[]{
            R.drawable.progress_eval,
            R.drawable.progress_chase_eval,
    };
    final static String headerTitles[] = new String[]{
            "试用商品评价",
            "追评商品评价",
    };
    final static String headerSubTitles[] = new String[]{
            "收到商品后，请先在琉璃提交评价",
            "追评评价完成后，可获得金豆奖励",
    };
    private ProgressPresenter presenter;
    private RelativeLayout sectionHeaders[] = new RelativeLayout[headerIds.length];
    private TextView tvSectionTaskNums[] = new TextView[headerIds.length];
    private RecyclerView recyclerTasks[] = new RecyclerView[headerIds.length];
    /**
     * This is a two-entry literal rather than sized from headerIds, so it must match the section
     * count by hand. True means the section starts expanded.
     */
    private boolean listShowFlags[] = new boolean[]{false, false};
    private ArrayList<TradeBean> listsDatas[] = new ArrayList[headerIds.length];
    /**
     * The library CommonAdapter type lets the two different adapter classes share one array; each
     * adapter wraps the list at its index.
     */
    private CommonAdapter adapters[] = new CommonAdapter[headerIds.length];

    @Override
    protected int getLayoutId() {
        // The optional "section" argument opens one section expanded. The default -1 leaves both
        // collapsed, and 2 or more would overrun listShowFlags. The flag must be set before
        // initViews reads it.
        int section = getArguments().getInt("section", -1);
        if (section >= 0) {
            listShowFlags[section] = true;
        }
        return R.layout.fragment_progress_my_eval;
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
            // The lists exist before the adapters because each adapter keeps its list instance,
            // which setViewData refills in place.
            listsDatas[i] = new ArrayList<>();
        }
        // Here the fragment is passed to each adapter's constructor as its listener, rather than
        // set after the RecyclerView is bound.
        adapters[0] = new ProgressEvalAdapter(getContext(), R.layout.layout_progress_eval_task_item, listsDatas[0], this);
        adapters[1] = new ProgressChaseEvalAdapter(getContext(), R.layout.layout_progress_eval_task_item, listsDatas[1], this);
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
            // One decoration instance is shared by both lists.
            recyclerTasks[i].addItemDecoration(progressOneColumeItemDecoration);
            recyclerTasks[i].setAdapter(adapters[i]);
            recyclerTasks[i].setNestedScrollingEnabled(false);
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
        // so they need initData to have run first. Tab 3 is only requested for a logged-in user.
        presenter = new ProgressPresenter(this);
        if (isLogin()) {
            presenter.getProgressIndex(3);
        }
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        super.initPresenters(presenters);
        presenters.add(presenter);
    }

    @Override
    protected void processClick(View view) {
        for (int i = 0; i < sectionHeaders.length; i++) {
            if (view == sectionHeaders[i]) {
                // Both sections only fold in place: the flag flips, the arrow switches between
                // arrow_down for open and arrow_up for closed, and the layout animation replays.
                listShowFlags[i] = !listShowFlags[i];
                recyclerTasks[i].setVisibility(listShowFlags[i] ? View.VISIBLE : View.GONE);
                ImageView small_img = (ImageView) sectionHeaders[i].findViewById(R.id.im_down_comm);
                small_img.setImageResource(listShowFlags[i] ? R.drawable.arrow_down : R.drawable.arrow_up);
                recyclerTasks[i].scheduleLayoutAnimation();
            }
        }
    }

    @Override
    public void requestData() {
        // Skips the refresh when the user is not logged in, matching initData.
        if (isLogin()) {
            presenter.getProgressIndex(3);
        }
    }

    @Override
    public void getProgressIndex(String result, int tab) {
        // The listener is told loading finished before parsing, so it fires whatever code the
        // reply carries.
        if (null != progressListFgragmentInterface) {
            progressListFgragmentInterface.onListDataSuccess();
        }
        EvalTaskListDataBean listDataBean = new Gson().fromJson(result, EvalTaskListDataBean.class);
        // Only a "0000" code updates the stored data and the lists; any other code leaves the
        // screen unchanged.
        if (TextUtils.equals(listDataBean.getCode(), "0000")) {
            DatasManager.getProgressDataNew().setEvalTaskListDataBean(listDataBean.getData());
            setViewData();
        }
    }

    private void setViewData() {
        // Both sections are list-backed, so their counts are plain list sizes; a follow-up list of
        // 2 items gives the label "(2)".
        List<TradeBean> listDatas[] = new List[]{
                DatasManager.getProgressDataNew().getEvalTaskListDataBean().getComment_list(),
                DatasManager.getProgressDataNew().getEvalTaskListDataBean().getChase_comment_list()
        };
        int listTaskNums[] = new int[]{
                DatasManager.getProgressDataNew().getEvalTaskListDataBean().getComment_list().size(),
                DatasManager.getProgressDataNew().getEvalTaskListDataBean().getChase_comment_list().size(),
        };

        for (int i = 0; i < sectionHeaders.length; i++) {
            // The list is cleared and refilled in place so the adapter holding it picks up the new
            // items on notifyDataSetChanged.
            listsDatas[i].clear();
            listsDatas[i].addAll(listDatas[i]);
            adapters[i].notifyDataSetChanged();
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
        // A fixed toast is shown instead of the error text. The listener gets the same completion
        // call as on success, so its loading state ends.
        RunUIToastUtils.setToast("数据加载失败！");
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
