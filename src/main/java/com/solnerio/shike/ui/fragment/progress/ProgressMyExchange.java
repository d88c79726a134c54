/*
 * Fragment that shows two collapsible sections of TradeBean entries, each made of a header row and
 * a RecyclerView, all set up from parallel static arrays. getLayoutId can mark one section to
 * start expanded from the "section" argument. initViews builds the backing lists and adapters and
 * binds each header. initData and requestData ask the presenter for the progress index with
 * argument 2, but only for a logged-in user. The reply reaches getProgressIndex as JSON, which
 * Gson parses into DatasManager; setViewData then copies it into the adapter lists and count
 * labels. processClick expands or collapses a section when its header is tapped.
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
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.progress.ExchangeTaskListDataBean;
import com.solnerio.shike.presenter.ProgressPresenter;
import com.solnerio.shike.ui.adapter.progress.ProgressExchangeAdapter;
import com.solnerio.shike.ui.adapter.progress.ProgressTicketAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ItemDecoration.ProgressOneColumeItemDecoration;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressMyExchange extends ProgressListFgragment implements ProgressContracts.TaskProgressView {
    /**
     * Parallel arrays indexed by section: entry i of headerIds, recyclerIds, headerImages,
     * headerTitles and headerSubTitles all describe one section. Index 0 pairs with the exchange
     * adapter and index 1 with the ticket adapter, so reordering one array means reordering every
     * one of them.
     */
    static final int[] headerIds = {
            R.id.header_exchange,
            R.id.header_must_win
    };

    static final int[] recyclerIds = {
            R.id.recycler_progress_exchange_list,
            R.id.recycler_progress_must_win_list
    };

    static final int[] headerImages = {
            R.drawable.progress_exchange,
            R.drawable.progress_must_win
    };

    static final String[] headerTitles = {
            "金豆兑换试用",
            "必中券兑换试用"
    };

    static final String[] headerSubTitles = {
            "金豆兑换成功，待下单",
            "必中券兑换成功，待下单"
    };

    private ProgressPresenter presenter;


    /**
     * Per-section views filled in initViews. Their lengths follow headerIds, and the loops here
     * all run to sectionHeaders.length.
     */
    private RelativeLayout[] sectionHeaders = new RelativeLayout[headerIds.length];
    private TextView[] tvSectionTaskNums = new TextView[headerIds.length];
    private RecyclerView[] recyclerTasks = new RecyclerView[recyclerIds.length];
    /**
     * Whether each section's list is expanded. Both start false and are changed only by
     * getLayoutId (from the "section" argument) and processClick.
     */
    private boolean[] listShowFlags = {false, false};

    /**
     * Backing lists handed to the adapters. They are created once in initViews and afterwards only
     * cleared and refilled, so each adapter keeps working on the same instance.
     */
    private ArrayList<TradeBean>[] listsDatas = new ArrayList[2];
    private CommonAdapter[] adapters = new CommonAdapter[2];

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void processClick(View v) {
        // Finds the tapped header by identity and flips its flag. It then shows or hides that list
        // and sets the arrow (arrow_down when expanded, arrow_up when collapsed) before replaying
        // the list's layout animation. A click on any other view matches nothing and changes
        // nothing.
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
        // A load is requested only for a logged-in user; otherwise the lists stay empty.
        if (isLogin())
            presenter.getProgressIndex(2);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ProgressOneColumeItemDecoration itemDecoration = new ProgressOneColumeItemDecoration();


        // The lists must exist before the adapters below are constructed around them.
        for (int i = 0; i < sectionHeaders.length; i++) {
            listsDatas[i] = new ArrayList<>();
        }

        adapters[0] = new ProgressExchangeAdapter(getContext(), R.layout.layout_progress_common_task_item, listsDatas[0], this);
        adapters[1] = new ProgressTicketAdapter(getContext(), R.layout.layout_progress_common_task_item, listsDatas[1], this);

        for (int i = 0; i < sectionHeaders.length; i++) {

            // The header is stored so processClick can compare the clicked view against it, and it
            // is passed to setOnClick.
            RelativeLayout sectionHeader = (RelativeLayout) findView(headerIds[i]);
            sectionHeaders[i] = sectionHeader;
            setOnClick(sectionHeader);

            ImageView imHeaderIcon = (ImageView) sectionHeader.findViewById(R.id.img_section_header_icon);
            TextView tvHeaderTitle = (TextView) sectionHeader.findViewById(R.id.tv_section_header_title);
            TextView tvHeaderSubtitle = (TextView) sectionHeader.findViewById(R.id.tv_section_subtitle);
            TextView tvSectionTaskNum = (TextView) sectionHeader.findViewById(R.id.tv_section_task_num);
            imHeaderIcon.setImageResource(headerImages[i]);
            tvHeaderTitle.setText(headerTitles[i]);
            tvHeaderSubtitle.setText(headerSubTitles[i]);
            // The count label is kept so setViewData can write "(n)" into it later.
            tvSectionTaskNums[i] = tvSectionTaskNum;

            recyclerTasks[i] = (RecyclerView) findView(recyclerIds[i]);

            recyclerTasks[i] = (RecyclerView) findView(recyclerIds[i]);
            recyclerTasks[i].setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerTasks[i].addItemDecoration(itemDecoration);
            recyclerTasks[i].setAdapter(adapters[i]);
            recyclerTasks[i].setNestedScrollingEnabled(false);
            // The initial state comes from listShowFlags, so a section flagged in getLayoutId
            // starts visible with a down arrow.
            recyclerTasks[i].setVisibility(listShowFlags[i] ? View.VISIBLE : View.GONE);
            ((ImageView) sectionHeaders[i].findViewById(R.id.im_down_comm)).setImageResource(listShowFlags[i] ? R.drawable.arrow_down : R.drawable.arrow_up);

        }


    }

    @Override
    protected int getLayoutId() {
        // A "section" argument of 0 or 1 marks that section to start expanded, and the default -1
        // leaves both collapsed. The value must stay below listShowFlags.length (2).
        int click_section = getArguments().getInt("section", -1);
        if (click_section >= 0) {
            listShowFlags[click_section] = true;
        }
        return R.layout.fragment_progress_exchange;
    }

    @Override
    public void requestData() {
        if (isLogin())
            presenter.getProgressIndex(2);
    }


    @Override
    public void cancelTaskSuccess() {
    }

    @Override
    public void cancelAttentionSuccess() {
    }


    @Override
    public void getProgressIndex(String json,int type) {
        Log.i("###", "getProgressIndex: " + json);
        // The listener is notified before the JSON is parsed, so it is called for every response
        // whatever its code.
        if (progressListFgragmentInterface != null) {
            progressListFgragmentInterface.onListDataSuccess();
        }
        ExchangeTaskListDataBean trialTaskListDataBean = new Gson().fromJson(json, ExchangeTaskListDataBean.class);
        // The data is stored in DatasManager and shown only when the code equals "0000". Any other
        // code leaves the current lists and labels as they were.
        if (TextUtils.equals(trialTaskListDataBean.getCode(), "0000")) {
            DatasManager.getProgressDataNew().setExchangeTaskListDataBean(trialTaskListDataBean.getData());
            setViewData();
        }

    }

    private void setViewData() {
        // Reads both lists back from the shared DatasManager copy. Index 0 is the exchange list
        // and index 1 the ticket list, matching the adapters and headers.
        List<TradeBean>[] datas = new List[]{
                DatasManager.getProgressDataNew().getExchangeTaskListDataBean().getPrize_exchange_list(),
                DatasManager.getProgressDataNew().getExchangeTaskListDataBean().getPrize_ticket_list(),
        };
        int[] counts = {
                DatasManager.getProgressDataNew().getExchangeTaskListDataBean().getPrize_exchange_list().size(),
                DatasManager.getProgressDataNew().getExchangeTaskListDataBean().getPrize_ticket_list().size(),
        };
        for (int i = 0; i < sectionHeaders.length; i++) {
            // Contents are copied into the adapter's own list instead of replacing the reference,
            // so notifyDataSetChanged shows the new rows. For example, a ticket list of 3 entries
            // yields the label "(3)".
            listsDatas[i].clear();
            listsDatas[i].addAll(datas[i]);
            adapters[i].notifyDataSetChanged();
            tvSectionTaskNums[i].setText("(" + counts[i] + ")");
        }
    }

    @Override
    public Map<String, String> loadProgressInfo(int click_status) {
        // click_status is not read; the only request parameter is the stored token.
        Map<String, String> data = new HashMap<>();
        data.put("token", SharedPreferencesUtils.getToken(getActivity()));
        return data;
    }

    @Override
    public void RequestError(String reason) {
        RunUIToastUtils.setToast("数据加载失败！");
        // On failure a toast is shown, and then the same listener callback as a successful load
        // fires. The listener is therefore called whether the load worked or not.
        if (progressListFgragmentInterface != null) {
            progressListFgragmentInterface.onListDataSuccess();
        }
    }
}
