package com.solnerio.shike.ui.fragment.mustbe;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.contracts.mustbe.MustBeContracts;
import com.solnerio.shike.dialogs.CatePopupWindow;
import com.solnerio.shike.dialogs.MustBeDialog;
import com.solnerio.shike.model.CateBean;
import com.solnerio.shike.model.CateDataBean;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.musrbe.MustBeDataBean;
import com.solnerio.shike.presenter.MustBePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.MustBeActivity200603;
import com.solnerio.shike.ui.adapter.mustbe.DouExchangeAdapter;
import com.solnerio.shike.ui.adapter.mustbe.DouExchangeTimeAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gold-bean exchange screen: a horizontal row of time sessions on top and a paged goods list
 * below. One presenter serves both, and onLoadSuccess tells the responses apart by flag.
 */
public class DouFragment extends BaseNoPagerFragment implements SwipeRefreshLayout.OnRefreshListener, MustBeContracts.MustBeView{
    @BindView(R.id.header_recycle)
    RecyclerView header_recycle;
    @BindView(R.id.tv_sy)
    TextView tvSy;
    @BindView(R.id.tv_teache_click)
    TextView tvTeacheClick;
    @BindView(R.id.tv_gold_has)
    TextView tvGoldHas;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.refresh)
    SwipeRefreshLayout freshLayout;
    Unbinder unbinder;
    private MustBePresenter prestener;

    /**
     * page is the next page to request. It goes back to 1 when the session, category or refresh
     * changes, and it advances only when a page returns items. A reply is read against it, so
     * only one goods request is out at a time.
     */
    private int page=1;
    /**
     * loading is set while a goods request is out. reload is set when a reload starts meanwhile;
     * the reply then out is dropped and the reload is sent.
     */
    private boolean loading;
    private boolean reload;
    /**
     * timeId is the selected session, sent as time_id. It is null until getDouTime succeeds.
     */
    private String timeId;
    private List<CateBean.DataBean.VipSessionListBean> timeList = new ArrayList<>();

    private String goods_type;
    private List<TradeBean> dataList=new ArrayList<>();

    private LoadMoreWrapper mLoadMoreWrapper;
    private MyLoadingMoreView loadingMoreView;
    private boolean isEnd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mustbe_dou;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(prestener);
    }

    @Override
    protected void initData() {
        if (getActivity() instanceof MustBeActivity200603) {
            JSONObject hasData = ((MustBeActivity200603) getActivity()).getHasData();
            if (hasData != null){
                if (hasData.has("gold_apply_nums") && hasData.has("gold_nums")){
                    try {
                        tvSy.setText("今日剩余兑换机会："+hasData.getString("gold_apply_nums"));
                        tvGoldHas.setText("我的金豆余额："+hasData.getString("gold_nums"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    @Override
    protected void initViews() {
        // Binding must run first, because everything below uses freshLayout, header_recycle and
        // recycler.
        unbinder = ButterKnife.bind(this, getConvertView());
        if(freshLayout != null){
            freshLayout.setOnRefreshListener(this);
            freshLayout.setColorSchemeResources(android.R.color.holo_red_light);
            freshLayout.setRefreshing(true);
        }
        prestener=new MustBePresenter(this);
        // Only the sessions are fetched here. The footer of the empty list may ask for goods
        // before a session is known; initTimeLayout loads them again for the open session.
        prestener.getDouTime();

        initGoodsLayout();
    }

    private int selectPosition=1;
    private void initTimeLayout(CateBean.DataBean data) {
        List<Integer> exchange_cnt = data.getExchange_cnt();
        List<CateBean.DataBean.VipSessionListBean> vip_session_list = data.getVip_session_list();
        // The first session with status "1" is selected and its goods requested. timeId is set on
        // every pass, so if no session is open it ends at the last session's t, nothing is loaded,
        // and selectPosition keeps its previous value.
        for (int i = 0; i < vip_session_list.size(); i++) {
            String status = vip_session_list.get(i).getStatus();
            timeId = vip_session_list.get(i).getT();
            if (status.equals("1")){
                page=1;
                selectPosition=i;
                setHttp();
                break;
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        DouExchangeTimeAdapter timeListadapter = new DouExchangeTimeAdapter(getActivity(), exchange_cnt, vip_session_list);
        header_recycle.setLayoutManager(layoutManager);
        // The highlight is set before setAdapter so the first draw already marks the selection.
        timeListadapter.changePostion(selectPosition);
        header_recycle.setAdapter(timeListadapter);
        moveToPosition(selectPosition,layoutManager);
        timeListadapter.setOnItemCickLinister(new DouExchangeTimeAdapter.OnItemClickLinister() {
            @Override
            public void click(View view, int position) {
                selectPosition = position;
                timeListadapter.changePostion(selectPosition);
                moveToPosition(selectPosition,layoutManager);
                // timeId and page must be set before setHttp, because loadDataInfo reads them when the
                // request is built.
                timeId = vip_session_list.get(position).getT();
                page=1;
                setHttp();
            }
        });
    }

    private void initGoodsLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);
        CommonAdapter adapter=DouExchangeAdapter.getGoodAdapter(getActivity(),dataList);
        // The wrapper appends a footer row and calls onLoadMoreRequested when that footer is
        // shown.
        mLoadMoreWrapper = new LoadMoreWrapper(adapter);

        loadingMoreView = new MyLoadingMoreView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingMoreView.setLayoutParams(layoutParams);
        mLoadMoreWrapper.setLoadMoreView(loadingMoreView);
        mLoadMoreWrapper//在这里设置加载更多监听事件
                .setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        if (!isEnd && !loading) {//true: 没有更多数据  false：还能加载
                            // This uses the page that the previous successful load already
                            // advanced. Nothing is sent while a goods request is out, so the
                            // trigger for the empty list and repeated triggers do not ask for
                            // the same page twice.
                            loading = true;
                            prestener.douData();
                        }
                    }
                });
        recycler.setAdapter(mLoadMoreWrapper);

        //点击每一个item
        DouExchangeAdapter.setOnitemClickLinter(new DouExchangeAdapter.OnitemClickLinter() {
            @Override
            public void onLikeClick(String value, int position) {
                String trade_sn = dataList.get(position).getTrade_sn();
                // An empty trade_sn opens nothing.
                if (!StringUtils.isEmpty(trade_sn)){
                    UiHelp2.openGoodsDetail("",trade_sn);
                }
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {//点击一个item
                String trade_sn = dataList.get(position).getTrade_sn();
                if (!StringUtils.isEmpty(trade_sn)){
                    UiHelp2.openGoodsDetail("",trade_sn);
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbarRootFgNoPager) {
        super.initToolBar(toolbarRootFgNoPager);
        toolbarRootFgNoPager.setTitle("金豆兑换");
        toolbarRootFgNoPager.setRightButtonIcon(R.mipmap.classify);
        toolbarRootFgNoPager.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CateDataBean cateData = DatasManager.getCateData();
                if (cateData != null){
                    List<CateDataBean.DataBean.CateListBean> cateList = cateData.getData().getCate_list();
                    if (cateList != null && cateList.size() > 0 ){
                        final CatePopupWindow popupWindow=new CatePopupWindow(false);
                        popupWindow.showPopupWindow(getActivity(),cateList,toolbarRootFgNoPager);
                        popupWindow.setOnClickListener(new CatePopupWindow.onClickListener() {
                            @Override
                            public void onclick(String cate_id, String title) {
                                // A new category restarts at page 1 but keeps the current session
                                // timeId. Unlike setHttp, it does not show the refresh spinner.
                                // While a goods request is out, it waits as setHttp does.
                                goods_type=cate_id;
                                page=1;
                                if (loading) {
                                    reload = true;
                                } else {
                                    loading = true;
                                    prestener.douData();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base class has cancelled the requests, so no goods request is out any more.
        loading = false;
        reload = false;
        // unbinder comes from initViews. Unbinding nulls the bound views, which is why setNumber
        // checks them.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_teache_click)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_teache_click:
                dialog = new MustBeDialog(getActivity(), 2);
                dialog.show();
                break;
        }
    }

    private MustBeDialog dialog;
    @Override
    public void onRefresh() {
        page=1;
        // A goods request then out was asked for another page, so its reply is dropped and the
        // goods are asked for again.
        if (loading) {
            reload = true;
        }
        // Refresh reloads the sessions. initTimeLayout then rebuilds the row and reloads page 1 of
        // the open session.
        prestener.getDouTime();
    }



    private void setHttp(){
        if(freshLayout != null){
            freshLayout.setRefreshing(true);
        }
        // While a goods request is out, the reload is sent when its reply arrives, and that reply
        // is dropped.
        if (loading) {
            reload = true;
        } else {
            loading = true;
            prestener.douData();
        }
    }


    private void moveToPosition(int n, LinearLayoutManager mLinearLayoutManager) {
        // Aiming one position earlier keeps the previous session visible on the left. For example,
        // selecting 3 anchors on 2.
        n=n-1;
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // If the target is at or before the first visible item, scrollToPosition brings it to the
        // start. If it is within the visible range, scrolling by its left offset brings it to the
        // left edge. If it is beyond, scrollToPosition only brings it into view.
        if (n <= firstItem ){
            header_recycle.scrollToPosition(n);
        }else if ( n <= lastItem ){
            // getChildAt indexes attached children, hence the offset. For example, first visible 2
            // and n 4 gives child 2.
            int left = header_recycle.getChildAt(n - firstItem).getLeft();
            header_recycle.scrollBy(left, 0);
        }else{
            header_recycle.scrollToPosition(n);
        }
    }


    /**
     * The null check covers calls made after the bound views were cleared.
     */
    public void setNumber(String apply, String gold ) {
        if (tvSy != null && tvGoldHas != null) {
            tvSy.setText("今日剩余兑换机会：" +apply);
            tvGoldHas.setText("我的金豆余额：" +gold);
        }

    }

    @Override
    public Map<String, String> loadDataInfo(String flag) {
        // The same map serves both requests. goods_type stays null until a category is chosen.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("goods_type", goods_type );
        map.put("page", ""+page );
        map.put("time_id", timeId);
        return map;
    }

    @Override
    public void onLoadSuccess(String interfaceResult, String flag) {
        // The spinner is hidden for either flag, even when code is not "0000".
        if (freshLayout != null)
            freshLayout.setRefreshing(false);
        if (flag.equals("getDouTime")){
            CateBean cateBean = new Gson().fromJson(interfaceResult, CateBean.class);
            // A session response with another code is dropped without a message.
            if(cateBean.getCode().equals("0000")){
                initTimeLayout(cateBean.getData());
            }
        }else  if (flag.equals("douData")){
            loading = false;
            // The reply to a request sent before a reload is dropped, and the reload is sent now.
            if (reload) {
                reload = false;
                setHttp();
                return;
            }
            MustBeDataBean bzqBean = new Gson().fromJson(interfaceResult, MustBeDataBean.class);
            if (bzqBean.getCode().equals("0000")){
                // isEnd is updated first so the footer state below matches this response.
                isEnd = bzqBean.getData().getInfo().getIs_the_end() == 1;//true：没有更多数据  false：还能加载
                // Page 1 replaces the list, and later pages append to it.
                if (page==1){
                    dataList.clear();
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
                List<TradeBean> trade_list = bzqBean.getData().getInfo().getRes();
                if (trade_list != null && trade_list.size() != 0){
                    dataList.addAll(trade_list);
                    // An empty page leaves page unchanged, so the next load-more asks for the same
                    // page again.
                    page+=1;
                }
                if (isEnd) {
                    loadingMoreView.showNoMore();
                }else {
                    loadingMoreView.showLoading();
                }
                //是否显示缺省图
                if (dataList.size()==0){
                    ll_empty.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }else {
                    ll_empty.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                }
                mLoadMoreWrapper.notifyDataSetChanged();
            }else {
                RunUIToastUtils.setToast(bzqBean.getMessage());
            }
        }
    }

    @Override
    public void onLoadError(String errorResult) {
        if (freshLayout != null)
            freshLayout.setRefreshing(false);
        // A failed goods request is no longer out, and a reload that waited for it is sent now.
        loading = false;
        if (reload) {
            reload = false;
            setHttp();
        }
        RunUIToastUtils.setToast(errorResult);
    }
}
