/*
 * Shows a paged, pull-to-refresh list of trial-goods tasks fetched with
 * GetGoldMoneyPresenter.getMoney(), each row showing its all_deposit_reward in 元. initViews binds
 * the views and sends the first request; initData wraps a CommonAdapter over goodlist in a
 * LoadMoreWrapper whose footer requests further pages. Replies come back through loadSuccess or
 * RequestError, and parameter() builds each request's token and page. The shared page, loading,
 * reload and end fields decide whether a reply replaces the rows, extends them or is dropped for a
 * pending reload.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.getgoldandmoney.GetGoldContracts;
import com.solnerio.shike.model.GetGoldMoney.GetGoldBean;
import com.solnerio.shike.presenter.GetGoldMoneyPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.DateUtils;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetMoneyTaskFragment extends BaseNoPagerFragment implements GetGoldContracts.getGoldMoneyView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Package-visible so GetMoneyTaskFragment_ViewBinding can assign them during ButterKnife.bind
     * and clear them in unbind; they are null once onDestroyView has run.
     */
    TextView tvTitle;
    TextView tvDes;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recycle;
    Unbinder unbinder;

    private GetGoldMoneyPresenter presenter;
    /**
     * Next page to request. A reply is read against it, so only one list request is out at a time.
     */
    private int page = 1;
    /**
     * loading is set while a list request is out. reload is set when onRefresh runs meanwhile; the
     * reply then out is dropped and the reload is sent.
     */
    private boolean loading;
    private boolean reload;
    /**
     * Written only by a successful reply with rows, from is_the_end; onRefresh leaves it alone, so
     * the previous value holds until such a reply comes in.
     */
    private int end = 2;
    /**
     * The adapter reads this same list object: loadSuccess changes it in place and then notifies
     * the wrapper, and clicks look rows up in it by position.
     */
    private List<GetGoldBean.DataBean.ListBean> goodlist = new ArrayList<>();
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Reused for every request, so keys persist between calls; parameter() writes token and page
     * into it each time.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected void initViews() {
        // Must run before the views are used below; binding fails if any of the four required
        // views is absent from the layout.
        unbinder = ButterKnife.bind(this, getConvertView());
        tvTitle.setText("返现任务");
        tvDes.setText("以下试用商品，中奖试客可获得现金奖励，提交评价系统返款时发放到试客账户余额，可提现。");
        if (refreshLayout != null) {
            int color = ContextCompat.getColor(getActivity(), R.color.theme_color);
            refreshLayout.setColorSchemeColors(color, color, color, color);
            refreshLayout.setOnRefreshListener(this);
        }
        presenter = new GetGoldMoneyPresenter(this);
        // Set ahead of the first request so a swipe or footer during it waits or is ignored
        // instead of sending another request.
        loading = true;
        presenter.getMoney();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // convert binds one recycled row from one ListBean and sets every view on each call, using
        // empty text for missing values, so no row shows a previous item's data.
        CommonAdapter adapter = new CommonAdapter<GetGoldBean.DataBean.ListBean>(getActivity(), R.layout.adapter_getgoldmoney_item, goodlist) {

            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, GetGoldBean.DataBean.ListBean tabBean, int position) {
                ImageView im = (ImageView) holder.getView(R.id.im_goood);
                ImageView im_plat_attr = (ImageView) holder.getView(R.id.im_plat_attr);
                Glide.with(getActivity()).load(tabBean.getGoods_img()).into(im);
                PlatUtil.setPlat(getActivity(), tabBean.getPlat_id(), im_plat_attr);

                TextView tv_store_name = holder.getView(R.id.tv_store_name);
                if(tabBean.getShop_name()!=null)
                    tv_store_name.setText(tabBean.getShop_name());
                else
                    tv_store_name.setText("");

                holder.setText(R.id.tv_good_name, tabBean.getGoods_name());

                TextView tv_older = holder.getView(R.id.tv_older);
                TextView tv_attr = holder.getView(R.id.tv_attr);
                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_amount = holder.getView(R.id.tv_amount);
                TextView tv_gold = holder.getView(R.id.tv_gold);
                TextView tv_time = holder.getView(R.id.tv_time);
                tv_older.setText(tabBean.getTrade_sn());
                // TextUtils.isEmpty treats null and an empty string alike, both giving the 任意规格
                // wording.
                tv_attr.setText(TextUtils.isEmpty(tabBean.getAttr()) ? "规格：任意规格" : "规格：" + tabBean.getAttr());

                tv_price.setText("价格：" + tabBean.getPrice() + "元");
                tv_amount.setText("数量：" + tabBean.getTotal_num() + "件");
                // The font tag is rendered by Html.fromHtml, so only the deposit reward number is
                // shown in red.
                tv_gold.setText(Html.fromHtml("任务赏金：<font color='#eb494e'>" + tabBean.getAll_deposit_reward() + "</font>元"));
                String time_over = tabBean.getTime_over();
                if (time_over != null && !time_over.equals("")) {
                    // Long.parseLong throws if the text is not a whole number; the result is
                    // multiplied by 1000 before DateUtils.FormatMiss formats it.
                    long l = Long.parseLong(time_over) * 1000;
                    String s = DateUtils.FormatMiss(l);
                    s = "距活动结束还剩：" + s;
                    // highlight the day, hour and minute numbers of the countdown
                    int left_c = s.indexOf("：") + 1;
                    int end_tian = s.indexOf("天");
                    int left_tian = s.indexOf("天") + 1;
                    int end_shi = s.indexOf("小时", left_tian);
                    int left_shi = end_shi + 2;
                    int end_c = s.indexOf("分", left_shi);
                    // With a text like 距活动结束还剩：2天3小时15分, left_c is 8, end_tian 9, left_tian 10,
                    // end_shi 11, left_shi 13 after skipping the two characters of 小时, and end_c
                    // 15, so 2, 3 and 15 are coloured.
                    SpannableStringBuilder style = new SpannableStringBuilder(s);
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_text_color)), left_c, end_tian,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_text_color)), left_tian, end_shi,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_text_color)), left_shi, end_c,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_time.setText(style);
                } else {
                    tv_time.setText("");
                }
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycle.setLayoutManager(manager);


        // The footer row added by the wrapper sits after the adapter's rows and triggers
        // onLoadMoreRequested when shown; since the RecyclerView holds the wrapper, changes are
        // notified on it.
        mLoadMoreWrapper = new LoadMoreWrapper(adapter);
        mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // 1 marks the last page; 2 means no reply yet. Nothing is sent while a list
                // request is out.
                if (end == 1 || end == 2 || loading) {
                    return;

                } else {
                    // Raising page first means parameter() sends the new page and loadSuccess,
                    // seeing a page above 1, appends instead of clearing.
                    page++;
                    map.put("page", page + "");
                    loading = true;
                    presenter.getMoney();
                }

            }
        });
        recycle.setAdapter(mLoadMoreWrapper);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The inner adapter's position indexes goodlist directly, since the footer follows
                // all the rows.
                GetGoldBean.DataBean.ListBean listBean = goodlist.get(position);
                UiHelp2.openGoodsDetail(listBean.getTrade_type(), listBean.getTrade_sn());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }

    @Override
    protected int getLayoutId() {
        // The same layout as GetGoldTaskFragment, so both bindings find the same four view ids.
        return R.layout.activity_getgold_and_moneytask;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        // The layout supplies its own heading in tv_title, so the base toolbar is hidden.
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    public void loadSuccess(String result, String mLoadContentType) {
        // Every reply stops the spinner, even one dropped for a reload, in which case onRefresh
        // shows it again.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        loading = false;
        // The reply to a request sent before a reload is dropped, and the reload is sent now.
        if (reload) {
            reload = false;
            onRefresh();
            return;
        }

        if (result != null) {
            Gson gs = new Gson();
            GetGoldBean user_goodBean = gs.fromJson(result, GetGoldBean.class);
            // Only a reply with code "0000" is read; with any other code the rows, end and footer
            // stay as they are.
            if (user_goodBean.getCode().equals("0000")) {
                List<GetGoldBean.DataBean.ListBean> data = user_goodBean.getData().getList();
                // A null or empty list leaves the rows, end and footer untouched.
                if (data != null && data.size() > 0) {
                    // page is 1 for the first load and after onRefresh, so those replies replace
                    // the rows; later pages are appended.
                    if (page == 1) {
                        goodlist.clear();
                    }
                    goodlist.addAll(data);

                    end = user_goodBean.getData().getIs_the_end();
                    // end 1 sets the footer layout id to 0, so the wrapper shows no loading row
                    // and no further page is requested; any other value puts the loading layout
                    // back.
                    if (end == 1) {
                        mLoadMoreWrapper.setLoadMoreView(0);
                    } else {
                        mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                    }
                    mLoadMoreWrapper.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void RequestError(String msg) {
        super.RequestError(msg);
        // A failed list request is no longer out, and a reload that waited for it is sent now.
        loading = false;
        if (reload) {
            reload = false;
            onRefresh();
        }
    }

    @Override
    public Map<String, String> parameter(String mLoadContentType) {
        // The token is fetched from SharedPreferences for every request, so a newly stored token
        // takes effect on the next one.
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("page", page + "");

        return map;
    }

    @Override
    public void onRefresh() {
        // Set before requesting so loadSuccess sees page 1 and replaces the rows. While a list
        // request is out, the reload is sent when its reply arrives, and that reply is dropped.
        page = 1;
        if (loading) {
            reload = true;
        } else {
            loading = true;
            presenter.getMoney();
        }
        // When onRefresh is called from loadSuccess for a deferred reload, this shows the spinner
        // again after loadSuccess had stopped it.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(true);

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base class has cancelled the requests, so no list request is out any more.
        loading = false;
        reload = false;
        // Called last and only once per binding; a second unbind throws IllegalStateException from
        // the binding class.
        unbinder.unbind();
    }
}
