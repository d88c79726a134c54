/*
 * Runs the invite screen as a RecyclerView that holds three header views (a total, two counters,
 * and a filter bar with search) followed by a paged list of invited friends. One presenter
 * supplies the statistics for the first two headers, and another supplies list pages, both calling
 * back into the view methods here. List results go into dataList, which the adapter reads
 * directly. Changes are announced through the outermost LoadMoreWrapper. The chosen filters and
 * the search keyword live in fields that parameterForList turns into request parameters. A second
 * copy of the filter bar sits in a sticky container that the item decoration shows or hides, and
 * one text watcher keeps both search boxes in step.
 */
package com.solnerio.shike.ui.mine.myInvite;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.mine.myInvite.MyFriendListDataBean;
import com.solnerio.shike.model.mine.myInvite.MyInviteStatisticDataBean;
import com.solnerio.shike.presenter.mine.myInvite.MyInviteContracts;
import com.solnerio.shike.presenter.mine.myInvite.MyInviteFriendListContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.mine.myInvite.hisInvite.HisInviteActivity;
import com.solnerio.shike.ui.mine.myInvite.myAddressBook.MyAddressBookActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.MyLoadingMoreView_;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.oubowu.stickyitemdecoration.OnStickyChangeListener;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.oubowu.stickyitemdecoration.StickyItemDecoration;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInviteActivity extends BaseActivity202028 implements MyInviteContracts.MyInviteView, MyInviteFriendListContracts.MyInviteFriendListView, MyInviteScreenPop.MyInviteScreenOptionSelected {
    @BindView(R.id.recyclerMyInvite)
    RecyclerView recyclerMyInvite;
    @BindView(R.id.stkHead)
    StickyHeadContainer stkHead;
    @BindView(R.id.stickySieve)
    View stickySieve;

    MyInviteContracts.MyInvitePresenter presenter;
    MyInviteFriendListContracts.MyInviteFriendListPresenter listPresenter;

    MyInviteListAdapter adapter;
    Header1Holder holder1;
    Header2Holder holder2;
    Header3Holder holder3;
    /**
     * This is a second binding of the filter bar, over the stickySieve view inside the sticky
     * container, so either copy can drive search and the filter popup.
     */
    Header3Holder stickyHolder3;

    HeaderAndFooterWrapper headerAndFooterWrapper;
    LoadMoreWrapper loadMoreWrapper;
    MyLoadingMoreView_ loadingMoreView;

    /**
     * The search text, selected type and selected state all start empty and are sent as they are,
     * so a request made before any choice carries no filter.
     */
    String searchKeyWord = "";
    /**
     * This flag is set from each list response and forced to true on a load error. While it is
     * true, the load-more listener requests nothing.
     */
    boolean isTheEnd;

    /**
     * The adapter shares this list by reference. Every change here is followed by a notify on
     * loadMoreWrapper, whose positions count the header rows.
     */
    List<MyFriendListDataBean.DataBean.ListBean> dataList = new ArrayList<>();
    MyInviteScreenPop myInviteScreenPop;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invite;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterList) {
        presenter = new MyInviteContracts.MyInvitePresenterImp(this);
        presenterList.add(presenter);
        // The statistics request starts here, and its result fills holder1 and holder2 in
        // loadStatisticsSuccess, so those holders must exist by the time it returns.
        presenter.getMyInviteStatistics();

        listPresenter = new MyInviteFriendListContracts.MyInviteFriendListPresenterImp(this);
        presenterList.add(listPresenter);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initViews() {
        // Views inflated with a null parent get no layout params, so full-width, wrap-content
        // params are applied to each header and to the loading view.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        recyclerMyInvite.setLayoutManager(mLayoutManager);
        adapter = new MyInviteListAdapter(this, dataList);

        // The adapters nest from inner to outer: the list adapter, then the header wrapper, then
        // the load-more wrapper. Headers keep the order of the addHeaderView calls.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        View headerView1 = View.inflate(this, R.layout.layout_capital_head, null);
        View headerView2 = View.inflate(this, R.layout.layout_my_commission_area2, null);
        View headerView3 = View.inflate(this, R.layout.layout_my_invite_sieve, null);
        headerView1.setLayoutParams(layoutParams);
        headerView2.setLayoutParams(layoutParams);
        headerView3.setLayoutParams(layoutParams);
        holder1 = new Header1Holder(headerView1);
        holder2 = new Header2Holder(headerView2);
        holder3 = new Header3Holder(headerView3);
        holder1.tvTotalTitle.setText("累计邀请");
        holder1.tvUnit.setText("人");
        holder2.tvTitle1.setText("本月已邀请");
        holder2.tvTitle2.setText("本月成功邀请");
        // This wires both copies of the filter bar and needs holder3 to be built already.
        initHolder3AndSticky();
        headerAndFooterWrapper.addHeaderView(headerView1);
        headerAndFooterWrapper.addHeaderView(headerView2);
        headerAndFooterWrapper.addHeaderView(headerView3);
        loadingMoreView = new MyLoadingMoreView_(this);
        loadingMoreView.setLayoutParams(layoutParams);
        loadMoreWrapper = new LoadMoreWrapper(headerAndFooterWrapper);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        recyclerMyInvite.setAdapter(loadMoreWrapper);

        adapter.setListener(this::onItemClick);

        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The false argument asks for the next page, unlike the true that search and
                // filter changes pass. No request is made once the end has been reported.
                if (!isTheEnd) {
                    listPresenter.getMyInviteFriendListData(false);
                }

            }
        });

    }

    void initHolder3AndSticky() {
        holder3.edtSearch.setOnEditorActionListener(editorActionListener);
        holder3.tvFriendState.setOnClickListener(this::onViewClicked);
        holder3.imgArrow1.setOnClickListener(this::onViewClicked);
        holder3.tvFriendType.setOnClickListener(this::onViewClicked);
        holder3.imgArrow2.setOnClickListener(this::onViewClicked);
        holder3.tvSearch.setOnClickListener(this::onViewClicked);

        stickyHolder3 = new Header3Holder(stickySieve);
        stickyHolder3.edtSearch.setOnEditorActionListener(editorActionListener);
        stickyHolder3.tvFriendState.setOnClickListener(this::onViewClicked);
        stickyHolder3.tvFriendType.setOnClickListener(this::onViewClicked);
        stickyHolder3.tvSearch.setOnClickListener(this::onViewClicked);
        // 100002: view type of the sieve header that sticks to the top
        StickyItemDecoration licensePlateDecoration = new StickyItemDecoration(stkHead, 100002);
        // The sticky container becomes visible when the decoration reports a sticky header and
        // turns INVISIBLE otherwise, so its layout space is kept.
        licensePlateDecoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int index) {
                stkHead.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                stkHead.setVisibility(View.INVISIBLE);
            }
        });
        // One watcher serves both search boxes and copies text from whichever box changed into the
        // other.
        holder3.edtSearch.addTextChangedListener(watcher);
        stickyHolder3.edtSearch.addTextChangedListener(watcher);
        recyclerMyInvite.addItemDecoration(licensePlateDecoration);
    }

    /**
     * item点击事件
     */
    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is the inner adapter's bind index, so it indexes dataList directly with no
        // header offset. The friend's user id travels under extra_friend_id.
        UiHelp2.startActivity(HisInviteActivity.class, "extra_friend_id", dataList.get(position).getUser_id());
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        super.initToolbar(toolBar);
        toolBar.setRightText("通讯录", view -> {
            UiHelp2.startActivity(MyAddressBookActivity.class);
        });
        toolBar.setTitle("我的邀请");
    }

    public void onViewClicked(View view) {
        // holder3 and the sticky copy share these ids, so both bars land in the same branches: the
        // type selector opens popup index 0 and the state selector opens index 1.
        switch (view.getId()) {
            case R.id.imgArrow1:
            case R.id.tvFriendType:
                showScreenPop(0);
                break;
            case R.id.imgArrow2:
            case R.id.tvFriendState:
                showScreenPop(1);
                break;
            case R.id.tvSearch:
                search();
                break;
            default:
                break;
        }
    }

    private void search() {
        // Only holder3's box is read. The watcher keeps the sticky box identical, so a search
        // started from either bar uses the same keyword.
        searchKeyWord = holder3.edtSearch.getText().toString();
        showProgress();
        // The true argument asks for a refresh, so loadListDataSuccess replaces dataList instead
        // of appending to it.
        listPresenter.getMyInviteFriendListData(true);
    }

    private void showScreenPop(int index) {
        // The popup is created once and reused, and it always anchors to the in-list filter bar
        // view, even when the sticky copy opened it.
        if (myInviteScreenPop == null) {
            myInviteScreenPop = new MyInviteScreenPop();
        }
        myInviteScreenPop.showPopupWindow(this, index, holder3.contentView);
        myInviteScreenPop.setOptionSelectedListener(this);
    }

    private String selectedType = "";
    private String selectedState = "";

    /**
     * 筛选option回调
     */
    @Override
    public void selected(String mFriendType, String mFriendState) {
        // Both values replace the previous filter, and parameterForList reads them for the refresh
        // below.
        selectedType = mFriendType;
        selectedState = mFriendState;
        showProgress();
        listPresenter.getMyInviteFriendListData(true);
    }

    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returning false lets the default editor action handling run as well.
            return false;
        }
    };

    /**
     *输入框输入文字变化监听
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Each setText fires this watcher again for the box it changed. The equality checks
            // stop that second pass from writing back, so typing A in one box ends after one
            // mirror with both boxes holding A.
            if (!holder3.edtSearch.getText().toString().equals(editable.toString())) {
                holder3.edtSearch.setText(editable.toString());
            }
            if (!stickyHolder3.edtSearch.getText().toString().equals(editable.toString())) {
                stickyHolder3.edtSearch.setText(editable.toString());
            }
        }
    };

    /**
     * 获取成功
     */
    @Override
    public void loadStatisticsSuccess(MyInviteStatisticDataBean bean) {
        // The two holder2 values get a unit suffix appended, while the total relies on the
        // separate unit TextView set in initViews.
        holder1.tvTotalAmount.setText(bean.getData().getMy_invite().getInvite_cnt());
        holder2.tvValue1.setText(bean.getData().getMy_invite().getMouth_cnt() + "人");
        holder2.tvValue2.setText(bean.getData().getMy_invite().getMonth_success_cnt() + "人");
    }

    /**
     * 获取失败
     */
    @Override
    public void loadStatisticsError(String msg) {
        RunUIToastUtils.setToast(msg);
    }

    /**
     * 获取列表成功
     */
    @Override
    public void loadListDataSuccess(MyFriendListDataBean bean, boolean isRefresh) {
        hideProgress();
        // isTheEnd is taken from every response, so a later refresh can turn load-more back on
        // after the end was reached.
        isTheEnd = bean.getData().isTheEnd();
        if (isRefresh) {
            // A refresh swaps the whole list and redraws every row, headers included.
            dataList.clear();
            dataList.addAll(bean.getData().getList());
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            dataList.addAll(bean.getData().getList());
            // The inserted range starts after the headers, at the old size. With 3 headers, 20 rows
            // and a page of 10, the start is 3 + 30 - 10 = 23 and the count is 10.
            loadMoreWrapper.notifyItemRangeInserted(headerAndFooterWrapper.getHeadersCount() + dataList.size() - bean.getData().getList().size(), bean.getData().getList().size());
        }
        setLoadingMoreState();
    }

    @Override
    public void loadListDataError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast(msg);
        // Marking the end on error stops the load-more listener from asking again until a later
        // response resets the flag.
        isTheEnd = true;
        setLoadingMoreState();
    }

    @Override
    public Map<String, String> parameterForList() {
        // type is always "1", and the three filter strings are sent even when empty.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("type", "1");
        parameter.put("type_id", selectedType);
        parameter.put("type_status", selectedState);
        parameter.put("search_name", searchKeyWord);
        return parameter;
    }

    /**
     * 处理按钮加载状态
     */
    void setLoadingMoreState() {
        //此处处理各个区分列表的空页面
        if (dataList.size() == 0) {
            // Empty wins over end-of-list. For example, 0 rows shows the empty state even when
            // isTheEnd is true, 25 rows with isTheEnd shows no more, and 25 rows otherwise shows
            // loading.
            loadingMoreView.showEmpty();
        } else if (isTheEnd) {
            loadingMoreView.showNoMore();
        } else {
            loadingMoreView.showLoading();
        }
    }

    /**
     * ButterKnife.bind fills these fields from contentView through the generated binding, so the
     * header layout must contain every annotated id.
     */
    static class Header1Holder {
        @BindView(R.id.tvTotalTitle)
        TextView tvTotalTitle;
        @BindView(R.id.tvTotalAmount)
        TextView tvTotalAmount;
        @BindView(R.id.tvUnit)
        TextView tvUnit;

        View contentView;

        public Header1Holder(View contentView) {
            ButterKnife.bind(this, contentView);
            this.contentView = contentView;
        }
    }

    static class Header2Holder {
        @BindView(R.id.tvTitle1)
        TextView tvTitle1;
        @BindView(R.id.tvValue1)
        TextView tvValue1;
        @BindView(R.id.tvTitle2)
        TextView tvTitle2;
        @BindView(R.id.tvValue2)
        TextView tvValue2;

        View contentView;

        public Header2Holder(View contentView) {
            ButterKnife.bind(this, contentView);
            this.contentView = contentView;
        }
    }

    /**
     * Two instances are built, one over the in-list header and one over the sticky view, and
     * contentView of the in-list one anchors the filter popup.
     */
    static class Header3Holder {
        @BindView(R.id.tvFriendType)
        TextView tvFriendType;
        @BindView(R.id.imgArrow1)
        ImageView imgArrow1;
        @BindView(R.id.tvFriendState)
        TextView tvFriendState;
        @BindView(R.id.imgArrow2)
        ImageView imgArrow2;
        @BindView(R.id.edtSearch)
        EditText edtSearch;
        @BindView(R.id.tvSearch)
        TextView tvSearch;

        View contentView;

        public Header3Holder(View contentView) {
            ButterKnife.bind(this, contentView);
            this.contentView = contentView;
        }
    }

}
