/*
 * Shows a paged list of trades offered for ticket exchange (request type "ticket_convert"), with
 * sort tabs, a category filter, follow and unfollow buttons, and ticket counters in the header.
 * The first load, pull-to-refresh, a sort or category change, and reaching the footer all call
 * mustBePresenter.bzqData(). loadDataInfo builds the parameter map from page, condition_type,
 * goods_type and trade_id. Replies come back through onLoadSuccess, split by the tag "bzqData" or
 * "attentionData", or through onLoadError. The page, loading, reload and isEnd fields keep one
 * list request out at a time and decide whether a reply replaces or extends dataList, which backs
 * the adapter.
 */
package com.solnerio.shike.ui.fragment.mustbe;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.hubert.library.Controller;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.OnGuideChangedListener;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.contracts.mustbe.MustBeContracts;
import com.solnerio.shike.dialogs.CatePopupWindow;
import com.solnerio.shike.dialogs.MustBeDialog;
import com.solnerio.shike.model.CateDataBean;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.musrbe.MustBeDataBean;
import com.solnerio.shike.presenter.MustBePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.MustBeActivity200603;
import com.solnerio.shike.ui.adapter.mustbe.BaseBZQAdapter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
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
 * 必中券
 */

public class BZQFragment extends BaseNoPagerFragment implements SwipeRefreshLayout.OnRefreshListener, MustBeContracts.MustBeView {


    TextView tv_bzq_has;
    TextView tvPaixu;
    TextView tvNews;
    TextView tvMoney;
    TextView tvPeople;
    LinearLayout llSx;
    TextView tvSy;
    RecyclerView recycler;
    SwipeRefreshLayout freshLayout;
    LinearLayout ll_empty;
    Unbinder unbinder;

    /**
     * Sort tabs in SelectType index order: 0 is tvPaixu, 1 is tvNews, 2 is tvMoney and 3 is
     * tvPeople. initViews fills this list.
     */
    private List<TextView> selectList = new ArrayList<>();
    private MustBePresenter mustBePresenter;
    private List<TradeBean> dataList = new ArrayList<>();

    /**
     * Sort condition sent with every request. It is 0 until a tab is chosen, then 1, 7, 2 or 4 as
     * set in onViewClicked.
     */
    private int condition_type;
    /**
     * Category name picked in the category popup. It is null until one is chosen and goes into the
     * request map as it stands.
     */
    private String goods_type;
    /**
     * Next page to request. It is reset to 1 to replace the list, and advances only when a
     * response returns items. A reply is read against it, so only one list request is out at a
     * time.
     */
    private int page = 1;
    /**
     * loading is set while a list request is out. reload is set when onRefresh() runs meanwhile;
     * the reply then out is dropped and the reload is sent.
     */
    private boolean loading;
    private boolean reload;
    /**
     * Trade id of the item whose button was last clicked. It is set before the button text is
     * checked, so every button click updates it, and loadDataInfo also sends it with list
     * requests.
     */
    private String trade_id;

    private LoadMoreWrapper mLoadMoreWrapper;
    private MyLoadingMoreView loadingMoreView;
    /**
     * True once a list reply reports is_the_end as 1, and load-more triggers send nothing while it
     * holds. A later reply with any other value clears it, so a reload to page 1 turns paging back
     * on.
     */
    private boolean isEnd;
    /**
     * Index in dataList of the item whose button was last clicked. The attentionData reply updates
     * the item at this index.
     */
    private int position;
    /**
     * Holds which follow action is pending, so the attentionData reply knows which status to set.
     */
    private String attentionTaxt;
    /**
     * 3 (the default, or any flag but "Y") makes the teach button open MustBeDialog. 4 shows the
     * guide page instead.
     */
    private int dialogType = 3;
    private MustBeDialog dialog;

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mustbe_baq;
    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        selectList.add(tvPaixu);
        selectList.add(tvNews);
        selectList.add(tvMoney);
        selectList.add(tvPeople);
        llSx.setVisibility(View.GONE);
        //设置下拉刷新控件
        if (freshLayout != null) {
            freshLayout.setOnRefreshListener(this);
            freshLayout.setColorSchemeResources(android.R.color.holo_red_light);
            //第一次进来自动刷新
            freshLayout.setRefreshing(true);
        }
    }

    @Override
    protected void initData() {
        // Header counters are filled here only when the host is a MustBeActivity200603 whose data
        // holds both keys. A JSONException is only printed. setNumber writes the same two views.
        if (getActivity() instanceof MustBeActivity200603) {
            JSONObject hasData = ((MustBeActivity200603) getActivity()).getHasData();
            if (hasData != null) {
                if (hasData.has("ticket_apply_nums") && hasData.has("ticket_nums")) {
                    try {
                        tvSy.setText("今日剩余兑换机会：" + hasData.getString("ticket_apply_nums"));
                        tv_bzq_has.setText("我的必中券：" + hasData.getString("ticket_nums"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The presenter must exist before the first request below. onRefresh and the load-more
        // listener use this same instance.
        mustBePresenter = new MustBePresenter(BZQFragment.this);
        // Nothing is sent while a list request is out, e.g. the first one when a later start
        // comes before its reply.
        if (!loading) {
            loading = true;
            mustBePresenter.bzqData();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);
        // The adapter gets dataList itself, so rows change by adding to or clearing that list and
        // then notifying mLoadMoreWrapper.
        final CommonAdapter goodAdapter = BaseBZQAdapter.getGoodAdapter(getActivity(), dataList);
        mLoadMoreWrapper = new LoadMoreWrapper(goodAdapter);
        loadingMoreView = new MyLoadingMoreView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingMoreView.setLayoutParams(params);
        // This footer view shows either the loading state or the no-more state. onLoadSuccess
        // switches between them using isEnd.
        mLoadMoreWrapper.setLoadMoreView(loadingMoreView);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops further page requests once the server has reported the last page. Nothing
                // is sent while a list request is out, so the trigger for the empty list and
                // repeated triggers do not ask for the same page twice.
                if (!isEnd && !loading) {
                    loading = true;
                    mustBePresenter.bzqData();
                }
            }
        });
        recycler.setAdapter(mLoadMoreWrapper);

        // The listener is set through a static method of BaseBZQAdapter, and the clicked button's
        // text picks the action. Both follow texts record the text in attentionTaxt and send
        // attentionData. The redeem text opens the goods detail when trade_sn is non-empty. Any
        // other text only updates position and trade_id.
        BaseBZQAdapter.setOnitemClickLinter(new BaseBZQAdapter.OnitemClickLinter() {
            @Override
            public void onLikeClick(String txet, int pos) {
                position = pos;
                //关注
                TradeBean tradeBean = dataList.get(pos);
                trade_id = tradeBean.getTrade_id();
                if ("取消关注".equals(txet)) {
                    attentionTaxt = "取消关注";
                    showProgress();
                    mustBePresenter.attentionData();
                } else if ("关注试用".equals(txet)) {
                    attentionTaxt = "关注试用";
                    showProgress();
                    mustBePresenter.attentionData();
                } else if ("立即兑换".equals(txet)) {
                    String trade_sn = tradeBean.getTrade_sn();
                    if (!StringUtils.isEmpty(trade_sn)) {
                        UiHelp2.openGoodsDetail("", trade_sn);
                    }
                }
            }
        });
        goodAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                // A negative position, such as -1 for a holder no longer in the adapter, is
                // ignored before it can index dataList.
                if (pos < 0) {
                    return;
                }
                //  item 点击
                TradeBean tradeBean = dataList.get(pos);
                String trade_sn = tradeBean.getTrade_sn();
                if (!StringUtils.isEmpty(trade_sn)) {
                    UiHelp2.openGoodsDetail("", trade_sn);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresents) {
        mPresents.add(mustBePresenter);
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBarRL) {
        super.initToolBar(toolBarRL);
        toolBarRL.setTitle("必中券兑换");
        toolBarRL.setRightButtonIcon(R.mipmap.classify);
        toolBarRL.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category button works only when DatasManager already holds category data
                // with a non-empty cate_list. Otherwise a tap does nothing.
                if (DatasManager.getCateData() != null) {
                    List<CateDataBean.DataBean.CateListBean> cate_list = DatasManager.getCateData().getData().getCate_list();
                    if (cate_list != null && cate_list.size() > 0) {
                        CatePopupWindow catePopupWindow = new CatePopupWindow(false);
                        catePopupWindow.showPopupWindow(getActivity(), cate_list, toolBarRL);
                        catePopupWindow.setOnClickListener(new CatePopupWindow.onClickListener() {
                            @Override
                            public void onclick(String cateName, String position) {
                                // Choosing a category reloads from page 1 as a refresh does, so
                                // the new results replace the current list.
                                goods_type = cateName;
                                onRefresh();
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
        // The base class has cancelled the requests, so no list request is out any more.
        loading = false;
        reload = false;
        unbinder.unbind();
    }

    /**
     * Each sort tab sets condition_type, reloads from page 1 and then highlights its own index.
     * For example, tapping ll_money sends condition_type 2 and marks tab 2. The teach button shows
     * MustBeDialog or the guide page, depending on dialogType.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_paixu:
                condition_type = 1;
                onRefresh();
                SelectType(0, true);
                break;
            case R.id.ll_news:
                condition_type = 7;
                onRefresh();
                SelectType(1, true);
                break;
            case R.id.ll_money:
                condition_type = 2;
                onRefresh();
                SelectType(2, true);
                break;
            case R.id.ll_people:
                condition_type = 4;
                onRefresh();
                SelectType(3, true);
                break;
            case R.id.tv_teache_click:
                if (dialogType == 3) {
                    dialog = new MustBeDialog(getActivity(), 3);
                    dialog.show();
                }else {
                    setMustBeBZQ();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Every tab is first reset to the default color and then recolored. Tab 0 takes the theme
     * color only when it is the chosen tab and isDown is true, and it never gets an arrow. Tabs 1
     * to 3 get the theme color with down_r_jian when chosen with isDown, and otherwise the default
     * color with down_b_jian. Example: SelectType(2, true) leaves tab 0 plain, gives tabs 1 and 3
     * down_b_jian, and gives tab 2 the theme color with down_r_jian. A position outside 0..3
     * leaves every tab unselected.
     */
    public void SelectType(int position, boolean isDown) {
        for (int i = 0; i < selectList.size(); i++) {
            TextView textView = selectList.get(i);
            textView.setTextColor(getResources().getColor(R.color.defaultTextColor));
            if (i == position && i == 0 && isDown) {
                textView.setTextColor(getResources().getColor(R.color.theme_color));
            } else if (i == 0) {
                textView.setTextColor(getResources().getColor(R.color.defaultTextColor));
            } else if (i == position && isDown) {
                textView.setTextColor(getResources().getColor(R.color.theme_color));
                textView.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.down_r_jian), null);
                // The 5 dp gap is converted to pixels for the current screen density.
                textView.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 5));
            } else {
                textView.setTextColor(getResources().getColor(R.color.defaultTextColor));
                textView.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.down_b_jian), null);
                textView.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 5));
            }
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
            mustBePresenter.bzqData();
        }
    }

    /**
     * Every request gets the same map, whatever its tag. page is the next page to fetch, and
     * goods_type and trade_id stay null until a category or an item button sets them. The token is
     * read from stored preferences on each call.
     */
    @Override
    public Map<String, String> loadDataInfo(String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("condition_type", "" + condition_type);
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("goods_type", goods_type);
        map.put("type", "ticket_convert");
        map.put("trade_id", trade_id);
        return map;
    }

    @Override
    public void onLoadSuccess(String success, String tag) {
        // The progress dialog and the refresh spinner are cleared for either reply tag.
        hideProgress();
        if (freshLayout != null) {
            freshLayout.setRefreshing(false);
        }
        if (tag.equals("bzqData")) {
            loading = false;
            // The reply to a request sent before a reload is dropped, and the reload is sent now.
            if (reload) {
                reload = false;
                onRefresh();
                return;
            }
            // Only code "0000" counts as success. Any other code shows the server message and
            // leaves dataList and page unchanged.
            MustBeDataBean mustBeDataBean = new Gson().fromJson(success, MustBeDataBean.class);
            if (mustBeDataBean.getCode().equals("0000")) {
                if (mustBeDataBean.getData().getInfo().getIs_the_end() == 1) {
                    isEnd = true;
                } else {
                    isEnd = false;
                }
                // The load-more layout id is set to 0 when per_page is at least total_page, e.g.
                // per_page 10 and total_page 3. With per_page 10 and total_page 12, the id is
                // default_loading.
                if (mustBeDataBean.getData().getInfo().getPer_page() >= mustBeDataBean.getData().getInfo().getTotal_page()) {
                    mLoadMoreWrapper.setLoadMoreView(0);
                } else {
                    mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                }
                // On page 1 the old rows are cleared first, so a refresh, sort or category change
                // replaces the list, while later pages append. Example: page 1 returns 10 rows, so
                // dataList holds 10 and page becomes 2. Page 2 then returns 10 more, giving 20
                // rows and page 3.
                if (page == 1) {
                    dataList.clear();
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
                List<TradeBean> res = mustBeDataBean.getData().getInfo().getRes();
                if (res != null && res.size() != 0) {
                    dataList.addAll(res);
                    page++;
                }
                // The footer shows the no-more state once the last page is reported, and the
                // loading state otherwise.
                if (isEnd) {
                    loadingMoreView.showNoMore();
                } else {
                    loadingMoreView.showLoading();
                }
                // With no rows at all, the empty view takes the list's place.
                if (dataList.size() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                }
                mLoadMoreWrapper.notifyDataSetChanged();

            } else {
                RunUIToastUtils.setToast(mustBeDataBean.getMessage());
            }
        } else if (tag.equals("attentionData")) {
            //关注
            try {
                // A follow success sets attention_status "1" on the clicked item and an unfollow
                // success sets "2", and only that row is redrawn. A parse error or a missing key
                // is only printed.
                JSONObject jsonObject = new JSONObject(success);
                String message = jsonObject.getString("message");
                if (jsonObject.getString("code").equals("0000")) {
                    //关注成功
                    if (attentionTaxt.equals("关注试用")) {
                        dataList.get(position).setAttention_status("1");
                        mLoadMoreWrapper.notifyItemChanged(position);
                    } else {
                        dataList.get(position).setAttention_status("2");
                        mLoadMoreWrapper.notifyItemChanged(position);
                    }
                } else {
                    RunUIToastUtils.setToast(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onLoadError(String error) {
        // Besides clearing the progress dialog and spinner and showing the error text, a failure
        // leaves dataList, page and isEnd as they were.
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
        RunUIToastUtils.setToast(error);
    }

    /**
     * 设置今日剩余兑换机会和必中券数量
     */
    public void setNumber(String nums, String has_ticket) {
        //必中券数量
        if (tvSy != null && tv_bzq_has != null) {
            // Nothing is written when either view is null, e.g. before the views are bound.
            tvSy.setText("今日剩余兑换机会：" + nums);
            tv_bzq_has.setText("我的必中券：" + has_ticket);
        }
    }

    public void setDialog(String flag) {
        // Only the exact flag "Y" selects the guide page, and any other value selects the dialog.
        // A null flag throws a NullPointerException.
        if (flag.equals("Y")){
            dialogType = 4;
        }else {
            dialogType = 3;
        }
    }

    private void setMustBeBZQ() {
        // Shows the guide_must_be_bzq layout as a full page under the label "mustbe_bzq".
        // alwaysShow(true) shows it on every call, and a tap anywhere on it does not cancel it.
        // Both listener callbacks do nothing.
        NewbieGuide.with(this)
                .setLabel("mustbe_bzq")
                .alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {

                    }
                })
                .setLayoutRes(R.layout.guide_must_be_bzq, R.id.guide_mustbe)
                .setEveryWhereCancelable(false)
                .asPage()
                .show();
    }
}
