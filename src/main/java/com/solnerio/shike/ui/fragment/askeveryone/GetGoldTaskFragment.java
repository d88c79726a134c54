/*
 * Shows a paged, pull-to-refresh list of trial-goods tasks fetched with
 * GetGoldMoneyPresenter.getGold(), each row showing its all_gold_reward in 金豆. initViews binds the
 * views and sends the first request, and initData builds a CommonAdapter over goodlist wrapped in
 * a LoadMoreWrapper whose footer asks for the next page. Replies arrive in loadSuccess or
 * RequestError, and parameter() supplies the token and page for each request. The page, loading,
 * reload and end fields are shared by these callbacks and decide whether a reply replaces the
 * rows, is appended or is dropped.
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

public class GetGoldTaskFragment extends BaseNoPagerFragment implements GetGoldContracts.getGoldMoneyView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These view fields are package-visible so GetGoldTaskFragment_ViewBinding can set them in
     * ButterKnife.bind and null them again in unbind; after onDestroyView they are null.
     */
    RecyclerView recycle;
    TextView tvTitle;
    TextView tvDes;
    SwipeRefreshLayout refreshLayout;
    Unbinder unbinder;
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
    private GetGoldMoneyPresenter presenter;
    /**
     * Copied from is_the_end only by a successful reply that has rows; onRefresh does not reset
     * it, so it keeps the last value until such a reply arrives.
     */
    private int end = 2;
    /**
     * Backing list of the adapter, held by reference: loadSuccess clears or extends it in place
     * before notifying the wrapper, and item clicks index into it by position.
     */
    private List<GetGoldBean.DataBean.ListBean> goodlist = new ArrayList<>();
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * One map reused for every request, so its keys stay between calls; parameter() rewrites token
     * and page each time.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_getgold_and_moneytask;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        // The layout's own tv_title serves as the heading, so the base toolbar is hidden.
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    protected void initViews() {
        // Binding must come first, since the text and refresh setup below use the bound views; it
        // fails if any of the four required views is missing.
        unbinder = ButterKnife.bind(this, getConvertView());
        tvTitle.setText("金豆任务");
        tvDes.setText("以下试用商品，完成第一天申请，即可获得金豆奖励，申请越多金豆奖励越多。");
        if (refreshLayout != null) {
            int color = ContextCompat.getColor(getActivity(), R.color.theme_color);
            refreshLayout.setColorSchemeColors(color, color, color, color);
            refreshLayout.setOnRefreshListener(this);
        }
        presenter = new GetGoldMoneyPresenter(this);
        // Marked before the first request so a swipe or load-more during it is deferred or ignored
        // instead of sending a second request.
        loading = true;
        presenter.getGold();
    }

    @Override
    protected void initListeners() {


    }

    @Override
    protected void initData() {
        // convert fills one recycled row from one ListBean; every view is set on each call, with
        // empty text where a value is missing, so no row keeps the previous item's data.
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
                // TextUtils.isEmpty covers both null and an empty string, so either shows the 任意规格
                // wording.
                tv_attr.setText(TextUtils.isEmpty(tabBean.getAttr()) ? "规格：任意规格" : "规格：" + tabBean.getAttr());

                tv_price.setText("价格：" + tabBean.getPrice() + "元");
                tv_amount.setText("数量：" + tabBean.getTotal_num() + "件");
                // Html.fromHtml renders the font tag, so only the reward number appears in red.
                tv_gold.setText(Html.fromHtml("任务赏金：<font color='#eb494e'>" + tabBean.getAll_gold_reward() + "</font>金豆"));
                String time_over = tabBean.getTime_over();
                if (time_over != null && !time_over.equals("")) {
                    // Long.parseLong throws on text that is not a whole number; the value is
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
                    // For a text such as 距活动结束还剩：2天3小时15分, left_c is 8, end_tian 9, left_tian 10,
                    // end_shi 11, left_shi 13 (the two characters of 小时 skipped) and end_c 15, so
                    // the spans colour 2, 3 and 15.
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


        // The wrapper adds a footer row after the adapter's rows and calls onLoadMoreRequested
        // when that footer is shown; the RecyclerView gets the wrapper, so updates are notified on
        // it.
        mLoadMoreWrapper = new LoadMoreWrapper(adapter);
        mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // End 1 means the last page was reached; 2 means no response has arrived yet.
                // Nothing is sent while a list request is out.
                if (end == 1 || end == 2 || loading) {
                    return;

                } else {
                    // page is raised before the request so parameter() sends it and loadSuccess,
                    // seeing a page above 1, appends the rows instead of clearing them.
                    page++;
                    map.put("page", page + "");
                    loading = true;
                    presenter.getGold();
                }

            }
        });
        recycle.setAdapter(mLoadMoreWrapper);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The position comes from the inner adapter, whose rows match goodlist one for one
                // because the footer sits after them.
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
    protected void processClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base class has cancelled the requests, so no list request is out any more.
        loading = false;
        reload = false;
        // unbind runs last and only once per binding; a second call throws IllegalStateException
        // from the binding class.
        unbinder.unbind();
    }

    @Override
    public void loadSuccess(String result, String mLoadContentType) {
        // The spinner stops for every reply, including one dropped for a reload, where onRefresh
        // turns it back on.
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
            // Only a reply whose code is "0000" is read; any other code leaves the rows, end and
            // footer unchanged.
            if (user_goodBean.getCode().equals("0000")) {
                List<GetGoldBean.DataBean.ListBean> data = user_goodBean.getData().getList();
                // A null or empty list leaves the rows, end and footer as they were.
                if (data != null && data.size() > 0) {
                    // page is 1 on the first load and after onRefresh, so those replies replace
                    // the rows; replies for page 2 and later are appended.
                    if (page == 1) {
                        goodlist.clear();
                    }
                    goodlist.addAll(data);

                    end = user_goodBean.getData().getIs_the_end();
                    // When end is 1 the footer layout id becomes 0, so the wrapper shows no
                    // loading row and asks for no more pages; any other value restores the loading
                    // layout.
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
        // The token is read from SharedPreferences on each request, so a newly stored token is
        // used on the next one.
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("page", page + "");
        return map;
    }


    @Override
    public void onRefresh() {
        // Reset before the request so loadSuccess treats the reply as page 1 and clears old rows.
        // While a list request is out, the reload is sent when its reply arrives, and that reply
        // is dropped.
        page = 1;
        if (loading) {
            reload = true;
        } else {
            loading = true;
            presenter.getGold();
        }
        // This also turns the spinner back on when a deferred reload is sent from loadSuccess,
        // which had just stopped it.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(true);

    }


}
