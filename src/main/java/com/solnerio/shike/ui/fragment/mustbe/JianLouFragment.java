/*
 * Shows a two-tab list of pickable goods with pull-to-refresh and load-more, a line giving the
 * user's remaining exchange chances, and a pick action on each row. User actions call
 * MustBePresenter, which builds its requests from loadDataInfo. Replies return through
 * onLoadSuccess or onLoadError, and onLoadSuccess tells them apart by tag. The fields page,
 * loading, reload and isEnd are shared by the tab listener, onRefresh, the load-more listener and
 * both reply callbacks. Together they keep one list request out at a time and decide which page
 * the next request asks for.
 */
package com.solnerio.shike.ui.fragment.mustbe;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.mustbe.MustBeContracts;
import com.solnerio.shike.dialogs.LeakDialog;
import com.solnerio.shike.dialogs.LeakWinDialog;
import com.solnerio.shike.dialogs.LeakWinRemmindDialog;
import com.solnerio.shike.dialogs.MustBeDialog;
import com.solnerio.shike.event.MustBeEvent;
import com.solnerio.shike.model.TabEntity;
import com.solnerio.shike.model.musrbe.JianLouListBean;
import com.solnerio.shike.model.musrbe.JianLouNumberBean;
import com.solnerio.shike.model.musrbe.MustBeDialogBean;
import com.solnerio.shike.presenter.MustBePresenter;
import com.solnerio.shike.ui.activity.MustBeActivity200603;
import com.solnerio.shike.ui.adapter.mustbe.JianLouAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JianLouFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MustBeContracts.MustBeView {

    Unbinder unbinder;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.tv_sy)
    TextView tvSy;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout freshLayout;

    private String attentionTaxt;

    private MustBePresenter mustBePresenter;
    private List<JianLouListBean.DataBean.PickAddBean> dataList = new ArrayList<>();
    private LoadMoreWrapper mLoadMoreWrapper;
    private MyLoadingMoreView loadingMoreView;
    /**
     * Next page to request. A reply is read against it, so only one list request is out at a time.
     */
    private int page = 1;
    /**
     * loading is set while a list request is out. reload is set when onRefresh() runs meanwhile;
     * the reply then out is dropped and the reload is sent.
     */
    private boolean loading;
    private boolean reload;
    /**
     * Set when the last list reply had no rows; load-more then asks for nothing until a later
     * reply, from a refresh or a tab switch, has rows.
     */
    private boolean isEnd;
    private int position;
    private String trade_id;
    private String goods_type;

    /**
     * Tab titles. A tab's index becomes is_cold, so only 0 and 1 occur.
     */
    private String[] mTitles = {"热门商品", "精品好货"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Index of the selected tab. It is sent as "is_cold" in every request and passed to
     * LeakDialog.
     */
    private int is_cold;
    /**
     * Last parsed count reply. It stays null until the first "leakNumber" reply arrives, and
     * LeakDialog receives it even then.
     */
    private JianLouNumberBean infoBean;
    /**
     * pick_data of the last clicked row, null until a row is clicked. Every later request map
     * carries it, not only the submit.
     */
    private String pickup_data;
    private MustBeDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mustbe_jianlou;
    }

    @Override
    protected void initViews() {
        // Binding must come first, because every bound view is used further down in this method.
        unbinder = ButterKnife.bind(this, getConvertView());
        if (freshLayout != null) {
            freshLayout.setOnRefreshListener(this);
            freshLayout.setColorSchemeResources(android.R.color.holo_red_light);
            // Shows the spinner for the first list request sent below. onLoadSuccess and
            // onLoadError turn it off.
            freshLayout.setRefreshing(true);
        }
        //tablayout的设置：
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.color.colorAccent, R.color.gray_text_color));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab switch reloads both the count and the list for the new tab. If a list
                // request is still out, onRefresh defers the reload through reload.
                is_cold = position;
                page = 1;
                mustBePresenter.leakNumber();
                onRefresh();
            }

            @Override
            public void onTabReselect(int position) {

            }

        });

        mustBePresenter = new MustBePresenter(this);
        mustBePresenter.leakNumber();
        // Marked as out before sending, so a refresh or load-more fired during this first request
        // waits for it.
        loading = true;
        mustBePresenter.leakData();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(linearLayoutManager);
        // The adapter is built over dataList itself. Rows change by editing dataList and then
        // notifying the wrapper.
        CommonAdapter mAdapter = JianLouAdapter.getGoodAdapter(getActivity(), dataList);
        // The wrapper adds the footer row. All change notices go to the wrapper, not to mAdapter.
        mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);

        loadingMoreView = new MyLoadingMoreView(getContext());
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        //利用layoutParams设置宽度占满
        loadingMoreView.setLayoutParams(params);
        mLoadMoreWrapper.setLoadMoreView(loadingMoreView);

        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // initViews, refresh and tab switches already request page 1. page only moves past
                // 1 after a page arrives, so this skips the wrapper's first trigger instead of
                // sending the same request twice. Nothing is sent while a list request is out, so
                // repeated triggers do not ask for the same page twice, nor after an empty page.
                if (page != 1 && !loading && !isEnd) {
                    loading = true;
                    mustBePresenter.leakData();
                }
            }
        });
        recycler.setAdapter(mLoadMoreWrapper);

        // The listener is set through a static call on the adapter class. positon indexes
        // dataList, whose pick_data is then sent as pickup_data.
        JianLouAdapter.setOnitemClickLinter(new JianLouAdapter.OnitemClickLinter() {
            @Override
            public void onLikeClick(String trade_id, int positon) {
                pickup_data = dataList.get(positon).getPick_data();
                // The progress shown here is hidden by onLoadSuccess or onLoadError, which call
                // hideProgress for every reply.
                showProgress();
                mustBePresenter.leakDataSubmit();
            }
        });
    }

    @Override
    protected void initToolBar(ShiKeToolBar shiKeToolBar) {
        super.initToolBar(shiKeToolBar);
        shiKeToolBar.setTitle("捡漏专场");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        presenters.add(mustBePresenter);
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MustBeEvent event) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base class has cancelled the requests, so no list request is out any more.
        loading = false;
        reload = false;
        // Runs the binding's unbind, which nulls the view fields and removes the tutorial click
        // listener.
        unbinder.unbind();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View v) {

    }

    @OnClick(R.id.tv_teache_click)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_teache_click:
                //教程
                LeakDialog leakDialog = new LeakDialog(getActivity(), infoBean, is_cold);
                leakDialog.show();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // While a list request is out, the reload is sent when its reply arrives, and that reply
        // is dropped.
        page = 1;
        if (loading) {
            reload = true;
        } else {
            loading = true;
            mustBePresenter.leakData();
        }
    }

    @Override
    public Map<String, String> loadDataInfo(String tag) {
        // Every request gets the same four keys, whatever the tag. page is the next page to fetch:
        // after two non-empty pages it is "3".
        Map map = new HashMap();
        map.put("page", page + "");
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("is_cold", is_cold + "");
        map.put("pickup_data", pickup_data);
        return map;
    }

    @Override
    public void onLoadSuccess(String response, String tag) {
        hideProgress();
        if (freshLayout != null) {
            freshLayout.setRefreshing(false);
        }
        // Replies are routed by the tag string. Each branch parses the body into its own bean with
        // Gson.
        if (tag.equals("leakData")) {
            loading = false;
            // The reply to a request sent before a reload is dropped, and the reload is sent now.
            if (reload) {
                reload = false;
                onRefresh();
                return;
            }
            JianLouListBean dataBean = new Gson().fromJson(response, JianLouListBean.class);
            // Only code "0000" changes the list. Any other code leaves rows, page and isEnd as
            // they were and shows nothing.
            if (dataBean.getCode().equals("0000")) {
                // page is still 1 only for a first-page reply after initViews, a refresh or a tab
                // switch, so the old rows are cleared first.
                if (page == 1) {
                    dataList.clear();
                    mLoadMoreWrapper.notifyDataSetChanged();
                }

                List<JianLouListBean.DataBean.PickAddBean> pick_add = dataBean.getData().getPick_add();
                // An empty or missing page leaves page unchanged, the footer shows no more and
                // load-more stops. A non-empty page advances page, so the next load-more asks for
                // the following one.
                isEnd = pick_add == null || pick_add.size() == 0;
                if (isEnd) {
                    loadingMoreView.showNoMore();
                } else {
                    dataList.addAll(pick_add);
                    // Example: page 1 returns 10 rows, so page becomes 2 and the next load-more
                    // sends page=2.
                    page++;
                    loadingMoreView.showLoading();
                }

                // The empty view replaces the list only when no rows are held at all, for example
                // when the first page comes back empty.
                if (dataList.size() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                }

                mLoadMoreWrapper.notifyDataSetChanged();
            }
        } else if (tag.equals("leakNumber")) {
            infoBean = new Gson().fromJson(response, JianLouNumberBean.class);
            if (infoBean.getCode().equals("0000")) {
                if (infoBean.getData().getCheck_data() != null && infoBean.getData().getCheck_data().getReturn_data() != null) {
                    // Remaining chances are sum_cnt minus used_cnt. For example, 5 and 2 give 3,
                    // shown in red through Html.fromHtml. The text is built the same way for
                    // either tab.
                    int sum_cnt = infoBean.getData().getCheck_data().getReturn_data().getSum_cnt() - infoBean.getData().getCheck_data().getReturn_data().getUsed_cnt();
                    if (is_cold == 0) {
                        tvSy.setText(Html.fromHtml("您剩余兑换机会：" + "<font color='#eb494e'>" + sum_cnt + "</font>" + "次"));
                    } else {
                        tvSy.setText(Html.fromHtml("您剩余兑换机会：" + "<font color='#eb494e'>" + sum_cnt + "</font>" + "次"));
                    }
                } else {
                    // Missing check_data or return_data is shown as no qualification, not as zero
                    // chances.
                    tvSy.setText("您尚未获得捡漏资格");
                }
            }
        } else if (tag.equals("leakDataSubmit")) {
            MustBeDialogBean dataBean = new Gson().fromJson(response, MustBeDialogBean.class);
            if (dataBean.getCode().equals("0000")) {
                // err 0 opens the success dialog. Any other value opens the reminder dialog with
                // the reply data.
                if (dataBean.getData().getErr() == 0) {
                    LeakWinDialog leakWinDialog = new LeakWinDialog(getActivity());
                    leakWinDialog.show();
                    leakWinDialog.setOnClickLinister(new LeakWinDialog.OnClickLinister() {
                        @Override
                        public void click() {
                            // The button switches to tab rb_tab5 of the host activity only when
                            // the host is MustBeActivity200603. With any other host the click does
                            // nothing and the dialog stays open.
                            if (getActivity() instanceof MustBeActivity200603) {
                                RadioButton rb_tab5 = (RadioButton) ((MustBeActivity200603) getActivity()).getRgGroup().findViewById(R.id.rb_tab5);
                                rb_tab5.setChecked(true);
                                leakWinDialog.dismiss();
                            }
                        }
                    });
                } else {
                    LeakWinRemmindDialog leakWinRemmindDialog = new LeakWinRemmindDialog(getActivity(), dataBean.getData());
                    leakWinRemmindDialog.show();
                }
            }

        }
    }

    @Override
    public void onLoadError(String msg) {
        hideProgress();
        if (freshLayout != null) {
            freshLayout.setRefreshing(false);
        }
        // A failed list request is no longer out, and a reload that waited for it is sent now.
        loading = false;
        if (reload) {
            reload = false;
            onRefresh();
        }
        // The toast is shown for any failed request, whether list, count or submit.
        RunUIToastUtils.setToast(msg);
    }
}
