/*
 * Shows a paged list of trade rows with sort tabs, a category popup, a filter screen and follow
 * buttons. initData creates the presenter, sends the first list request and wires the adapter.
 * loadDataInfo supplies the parameters of every request from the fragment's fields. Replies come
 * back through onLoadSuccess and onLoadError, where the tag "mustbeData" or "attentionData" picks
 * the branch. page, loading, reload and isEnd keep at most one list request out at a time.
 * Pull-to-refresh, sort tabs, category choice and filter events all reload through setHttp, which
 * restarts at page 1.
 */
package com.solnerio.shike.ui.fragment.mustbe;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.mustbe.MustBeContracts;
import com.solnerio.shike.dialogs.MustBeDialog;
import com.solnerio.shike.dialogs.TypePopupWindow;
import com.solnerio.shike.event.MustBeEvent;
import com.solnerio.shike.model.CommonDataBean;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.musrbe.MustBeDataBean;
import com.solnerio.shike.presenter.MustBePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.MustBeActivity200603;
import com.solnerio.shike.ui.activity.MustBeWindowActivity;
import com.solnerio.shike.ui.adapter.mustbe.BaseMustBeAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MustBeFragment extends BaseNoPagerFragment implements SwipeRefreshLayout
        .OnRefreshListener , MustBeContracts.MustBeView {

    /**
     * These views, and ll_empty, recycler and freshLayout below, are filled by
     * MustBeFragment_ViewBinding when initViews binds. unbind in onDestroyView sets them back to
     * null.
     */
    TextView tvPaixu;
    TextView tvNews;
    TextView tvMoney;
    TextView tvPeople;
    TextView tvSx;
    TextView tvSy;
    LinearLayout ll_empty;
    /**
     * Held so onDestroyView can release the bindings. The binding's unbind throws if it is called
     * a second time.
     */
    Unbinder unbinder;
    RecyclerView recycler;
    SwipeRefreshLayout freshLayout;
    /**
     * The four sort tabs in a fixed order: 0 tvPaixu, 1 tvNews, 2 tvMoney, 3 tvPeople.
     * SelectType's start argument indexes this list.
     */
    private List<TextView> selectList = new ArrayList<>();
    /**
     * The same list instance is given to the adapter, so rows are changed in place and then
     * announced through mLoadMoreWrapper's notify calls.
     */
    private List<TradeBean> dataList = new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 by setHttp() and advanced only after a non-empty page
     * arrives. A reply is read against it, so only one list request is out at a time.
     */
    private int page = 1;
    /**
     * loading is set while a list request is out. reload is set when setHttp() runs meanwhile; the
     * reply then out is dropped and the reload is sent.
     */
    private boolean loading;
    private boolean reload;
    /**
     * Set when the last list reply had no rows; load-more then asks for nothing until a later
     * reply, from setHttp() or initData(), has rows.
     */
    private boolean isEnd;
    /**
     * Wraps the row adapter and adds the loading footer after the rows. Every notify call goes
     * through it so the footer stays in step with the rows.
     */
    private LoadMoreWrapper mLoadMoreWrapper;
    private MyLoadingMoreView loadingMoreView;
    /**
     * Records which follow action was sent, so the attentionData reply knows whether to set the
     * row's status to "1" or "2".
     */
    private String attentionTaxt;
    /**
     * Set by the follow-button callback. trade_id is sent with every request through loadDataInfo,
     * and position is the row that the attention reply updates.
     */
    private String trade_id;
    private int position;
    /**
     * Filter value from the filter screen, delivered by MustBeEvent. null means no filter, and
     * picking a category also resets it to null.
     */
    private String ps;
    private String goods_type;
    private MustBeDialog dialog;
    private MustBePresenter mustBePresenter;
    /**
     * Sort code sent as condition_type: 1, 7, 2 or 4 from the tabs. It stays 0 until a tab is
     * tapped.
     */
    private int condition_type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mustbe;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        mPresenters.add(mustBePresenter);
    }

    @Override
    protected void initViews() {
        // Binding must come before the selectList adds below, because those read the bound fields
        // and would otherwise add nulls.
        unbinder = ButterKnife.bind(this, getConvertView());
        selectList.add(tvPaixu);
        selectList.add(tvNews);
        selectList.add(tvMoney);
        selectList.add(tvPeople);
        if (freshLayout != null) {
            freshLayout.setOnRefreshListener(this);
            freshLayout.setColorSchemeResources(android.R.color.holo_red_light);
            // Shows the spinner for the first load started in initData. Both reply callbacks turn
            // it off.
            freshLayout.setRefreshing(true);
        }
    }


    @Override
    protected void initData() {
        // The presenter must exist before the first request, and setHttp() reuses it. Nothing is
        // sent while a list request is out, e.g. the reload a filter choice started.
        mustBePresenter=new MustBePresenter(this);
        if (!loading) {
            loading = true;
            mustBePresenter.mustbeData();
        }
        //数据适配
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(manager);
        // The row adapter reads dataList directly, so it must not be replaced by another list.
        CommonAdapter goodAdapter = BaseMustBeAdapter.getGoodAdapter(getActivity(), dataList);
        mLoadMoreWrapper = new LoadMoreWrapper<>(goodAdapter);
        loadingMoreView = new MyLoadingMoreView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingMoreView.setLayoutParams(params);
        mLoadMoreWrapper.setLoadMoreView(loadingMoreView);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page was already advanced after the last successful load. Nothing is sent while
                // a list request is out, so the trigger for the empty list and repeated triggers do
                // not ask for the same page twice, nor after an empty page.
                if (!loading && !isEnd) {
                    loading = true;
                    mustBePresenter.mustbeData();
                }
            }
        });
        BaseMustBeAdapter.setOnitemClickLinter(new BaseMustBeAdapter.OnitemClickLinter() {
            @Override
            public void onLikeClick(String attention_status, int postion1) {
                position = postion1;
                TradeBean tradeBean = dataList.get(postion1);
                trade_id = tradeBean.getTrade_id();
                if ("取消关注".equals(attention_status)) {
                    attentionTaxt = "取消关注";
                    showProgress();
                    mustBePresenter.attentionData();
                } else if ("关注试用".equals(attention_status)) {
                    attentionTaxt = "关注试用";
                    showProgress();
                    mustBePresenter.attentionData();
                } else if ("免费试用".equals(attention_status)) {
                    // The detail URL is Constants.BASE + "detail_new/apply/" + trade_sn +
                    // "/must_be", the same one a tap on the row opens.
                    UiHelp2.openDetail(Constants.BASE + "detail_new/apply/" + tradeBean.getTrade_sn()+"/must_be" );
                }
            }
        });
        goodAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The listener sits on the inner adapter, whose positions match dataList because
                // the wrapper adds its footer only after the rows.
                TradeBean tradeBean = dataList.get(position);
                UiHelp2.openDetail(Constants.BASE + "detail_new/apply/" + tradeBean.getTrade_sn() + "/must_be");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The wrapper, not goodAdapter, is installed, so the footer is shown and load-more
        // requests fire.
        recycler.setAdapter(mLoadMoreWrapper);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * 设置http
     */
    public void setHttp() {
        // Every reload starts over at page 1. The old rows are cleared only when the page-1 reply
        // succeeds, so the list stays visible while loading. While a list request is out, the
        // reload is sent when its reply arrives, and that reply is dropped.
        page = 1;
        if (mustBePresenter == null) {
            mustBePresenter = new MustBePresenter(this);
        }
        if (loading) {
            reload = true;
        } else {
            loading = true;
            mustBePresenter.mustbeData();
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        super.initToolBar(toolbar);
        toolbar.setTitle("时时开奖");
        toolbar.setRightButtonIcon(R.drawable.icon_classsify);
        toolbar.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CommonDataBean.DataBean.CateListBean> hotCateList = DatasManager.getCommonData()
                        .getData().getHotCateList();
                // The popup opens only when the hot category list has entries; otherwise the tap
                // does nothing.
                if (hotCateList != null && hotCateList.size() > 0) {
                    TypePopupWindow window = new TypePopupWindow(true);
                    window.showPopupWindow(getActivity(), hotCateList, toolbar);
                    window.setOnClickListener(new TypePopupWindow.onClickListener() {
                        @Override
                        public void onclick(String goodsType, String name) {
                            // A new category clears the filter and reloads from page 1 with the
                            // chosen goods_type.
                            ps = null;
                            goods_type = goodsType;
                            setHttp();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base class has cancelled the requests, so no list request is out any more.
        loading = false;
        reload = false;
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        // Each sort tab sets condition_type before setHttp, because a request built now or later
        // takes its parameters from loadDataInfo. Then it highlights its tab.
        switch (view.getId()) {
            case R.id.tv_paixu:
                condition_type=1;
                setHttp();
                SelectType(0, true);
                break;
            case R.id.ll_news:
                condition_type=7;
                setHttp();
                SelectType(1, true);
                break;
            case R.id.ll_money:
                condition_type=2;
                setHttp();
                SelectType(2, true);
                break;
            case R.id.ll_people:
                condition_type=4;
                setHttp();
                SelectType(3, true);
                break;
            case R.id.ll_sx:
                // The filter screen opens only under MustBeActivity200603, which supplies the
                // classify data; under any other host the tap does nothing. The current ps is
                // passed along, and the choice returns as a MustBeEvent tagged "MustBeFragment".
                if (getActivity() instanceof MustBeActivity200603) {
                    MustBeActivity200603 activity = (MustBeActivity200603) getActivity();
                    Intent intent = new Intent(getActivity(), MustBeWindowActivity.class);
                    intent.putExtra("ps",ps);
                    intent.putExtra("fragmentType", "MustBeFragment");
                    intent.putExtra("classifyData", activity.getClassifyData());
                    startActivity(intent);
                }
                break;
            case R.id.tv_teache_click:
                //教程
                dialog = new MustBeDialog(getActivity(),1);
                dialog.show();
                break;
        }
    }

    //设置选中项高亮
    public void SelectType(int start, boolean isDown) {
        // First resets every tab to the default color. Tab 0 turns theme-colored only when it is
        // start and isDown is true, and its drawable is never touched. Other tabs get the theme
        // color with the down_r_jian arrow when selected, else down_b_jian. Example: SelectType(2,
        // true) highlights tvMoney with the red arrow, gives tvNews and tvPeople the plain arrow,
        // and leaves tvPaixu default. With isDown false no tab is highlighted.
        for (int i = 0; i < selectList.size(); i++) {
            TextView textView = selectList.get(i);
            textView.setTextColor(getResources().getColor(R.color.defaultTextColor));
            if (i == start && i == 0 && isDown) {
                textView.setTextColor(getResources().getColor(R.color.theme_color));
            } else if (i == 0) {
                textView.setTextColor(getResources().getColor(R.color.defaultTextColor));
            } else if (i == start && isDown) {
                textView.setTextColor(getResources().getColor(R.color.theme_color));
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                        .getDrawable(R.drawable.down_r_jian), null);
                textView.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 5));
            } else {
                textView.setTextColor(getResources().getColor(R.color.defaultTextColor));
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                        .getDrawable(R.drawable.down_b_jian), null);
                textView.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 5));
            }
        }
    }

    @Override
    public void onRefresh() {
        setHttp();
    }

    /***************************回调接口*********************************/

    @Override
    public Map<String, String> loadDataInfo(String tag) {
        // One map serves both request kinds. Numbers are sent as strings, e.g. the first load
        // sends page "1" and condition_type "0" with type "must_be". trade_id, ps and goods_type
        // go in as null values until they are set.
        Map<String, String> map = new HashMap<>();
        map.put("page", ""+ page);
        map.put("condition_type",""+condition_type);
        map.put("trade_id",trade_id);
        map.put("type","must_be");
        map.put("ps",ps);
        map.put("goods_type",goods_type);
        map.put("token",SharedPreferencesUtils.getToken(getActivity()));
        return map;
    }

    @Override
    public void onLoadSuccess(String data, String tag) {
        // Every reply, list or attention, hides the progress dialog and stops the refresh spinner.
        hideProgress();
        if (freshLayout!=null){
            freshLayout.setRefreshing(false);
        }
        if (tag.equals("mustbeData")){//时时开奖列表
            loading = false;
            // The reply to a request sent before a reload is dropped, and the reload is sent now.
            if (reload) {
                reload = false;
                setHttp();
                return;
            }
            MustBeDataBean mustBeBean = new Gson().fromJson(data, MustBeDataBean.class);
            String code = mustBeBean.getCode();
            // Only code "0000" changes the list. Any other code shows the server's message, and
            // page and rows stay as they were.
            if (code.equals("0000")){
                if (page == 1) {
                    dataList.clear();
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
                List<TradeBean> res = mustBeBean.getData().getInfo().getRes();
                // An empty page leaves page unchanged, shows the no-more footer and stops load-more.
                isEnd = res == null || res.size() == 0;
                if (isEnd) {
                    loadingMoreView.showNoMore();
                } else {
                    dataList.addAll(res);
                    page++;
                    loadingMoreView.showLoading();
                }
                //判空
                if (dataList.size()==0){
                    ll_empty.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }else {
                    ll_empty.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                }
                mLoadMoreWrapper.notifyDataSetChanged();
            }else {
                RunUIToastUtils.setToast(mustBeBean.getMessage());
            }
        }else if(tag.equals("attentionData")){//关注
            try {
                // A reply without "message" or "code" throws JSONException, which is caught and
                // printed, so the row is left unchanged.
                JSONObject jsonObject = new JSONObject(data);
                String message2 = jsonObject.getString("message");
                String code2 = jsonObject.getString("code");
                if (code2.equals("0000")){
                    // A successful follow sets status "1" and an unfollow sets "2". Only that row
                    // is redrawn, and its index is the same in the wrapper because the footer
                    // comes after the rows.
                    if (attentionTaxt.equals("关注试用")){
                        dataList.get(position).setAttention_status("1");
                        mLoadMoreWrapper.notifyItemChanged(position);
                    }else {
                        dataList.get(position).setAttention_status("2");
                        mLoadMoreWrapper.notifyItemChanged(position);
                    }
                }else {
                    RunUIToastUtils.setToast(message2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadError(String msg) {
        hideProgress();
        if (freshLayout!=null){
            freshLayout.setRefreshing(false);
        }
        // A failed list request is no longer out, and a reload that waited for it is sent now.
        loading = false;
        if (reload) {
            reload = false;
            setHttp();
        }
        RunUIToastUtils.setToast(msg);
    }

    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MustBeEvent event){
        // Runs on the main thread. Only events tagged "MustBeFragment" are handled. Both branches
        // reload from page 1 with the new ps; a null ps gives tvSx the default color and
        // sift_icon, and a set one gives the theme color and the sx icon.
        if (event.getTag().equals("MustBeFragment")){
            ps=(String) event.getMessage();
            if (ps==null){
                setHttp();
                tvSx.setTextColor(getResources().getColor(R.color.defaultTextColor));
                Drawable right = getResources().getDrawable(R.drawable.sift_icon);
                tvSx.setCompoundDrawablesWithIntrinsicBounds(null, null, right,null);
                tvSx.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 5));
            }else {
                setHttp();
                tvSx.setTextColor(getResources().getColor(R.color.theme_color));
                Drawable right = getResources().getDrawable(R.drawable.sx);
                tvSx.setCompoundDrawablesWithIntrinsicBounds(null, null, right,null);
                tvSx.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 5));
            }
        }
    }

    /**
     * 为TextView设置数字
     * @param surplusCount
     */
    public void setNumber(String surplusCount){
        // tvSx and tvSy are bound and cleared together, so checking tvSx skips the update while
        // the views are unbound.
        if (tvSx!=null){
            tvSy.setText("今日剩余兑换机会："+surplusCount);
        }
    }
}
