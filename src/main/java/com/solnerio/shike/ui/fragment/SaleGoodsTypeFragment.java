/*
 * Shows a paged two-column grid of discounted trial goods for one category, with sort tabs, a
 * filter screen, pull-to-refresh, load-more and a back-to-top button. Every list request goes
 * through the presenter, and loadInfo returns the shared parameter map with the token and version
 * added. Click handlers, EventBus filter events and the public sethttp and setSearchHttp entry
 * points change that map, reset the page to 1 and request again. onSuccess picks its work by
 * response name: the list response replaces or extends goodList and turns load-more on or off by
 * the end flag, while the filter response opens the filter activity. Other EventBus events update
 * the status of one item found by trade_sn and redraw only that row.
 */
package com.solnerio.shike.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.callback.PullToRefreshListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.sealtask.SealTaskContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.FreeBean;
import com.solnerio.shike.presenter.SealTaskPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.task.askanswer.SaleTaskSelectPopupWindowActivity;
import com.solnerio.shike.utils.PhoneUtil;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.Urlutil;
import com.solnerio.shike.widget.MySwipAbleRecyclerView;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SpacesItemDecoration;
import com.solnerio.shike.widget.TextViewBorder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleGoodsTypeFragment extends BaseFragment implements SealTaskContracts.SealTaskView, SwipeRefreshLayout.OnRefreshListener, PullToRefreshListener {

    @BindView(R.id.good_list_recycle)
    MySwipAbleRecyclerView goodListRecycle;
    Unbinder unbinder;
    @BindView(R.id.ll_sx)
    LinearLayout llSx;
    @BindView(R.id.tv_sx)
    TextView tv_sx;
    @BindView(R.id.tv_px)
    TextView tvPx;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.im_price)
    ImageView imPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.im_amount)
    ImageView imAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.im_top)
    ImageView im_top;
    @BindView(R.id.im_renqi)
    ImageView imRenqi;
    @BindView(R.id.tv_renqi)
    TextView tvRenqi;

    private CommonAdapter adapter;
    private List<FreeBean.DataBean.ListBean> goodList = new ArrayList<>();
    /**
     * Page number sent as the "page" parameter; it goes back to 1 on every refresh, sort change or
     * filter change, and onLoadMore raises it by one.
     */
    private int page = 1;
    /**
     * End flag from the last list response; onLoadMore does nothing while it is 1 or 2, and
     * starting at 2 means load-more waits until a response sets another value.
     */
    private int end = 2;
    private SealTaskPresenter persenter;
    /**
     * Query parameters shared by every request: c category, o sort code, s page size, page, ps
     * filter JSON, search_kwd, plus token and version_code added in loadInfo.
     */
    private java.util.Map<String, String> map = new HashMap<>();
    private SpacesItemDecoration decorationOne;
    private SpacesItemDecoration decorationTwo;
    /**
     * Filter selection as a JSON string from the "freetype" event; layOutPlatAndOrder highlights
     * the filter button when it is non-null and not "0".
     */
    private String ps;
    /**
     * Position the list scrolls to right after the adapter is attached.
     */
    private int firstVisibalePosition = 0;
    private int coveredItemPosition = -1;
    private String trade_sn;
    @BindView(R.id.goog_list_empty)
    View googListEmpty;
    @BindView(R.id.good_list_loading)
    View goodListLoading;

    /**
     * Set after the not-found page has been opened once, so repeated empty responses don't open it
     * again; onResume clears it.
     */
    private boolean isLoader = false;

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> persenters) {
        persenters.add(persenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_goods;
    }

    @Override
    protected void initListeners() {
        // Shows the back-to-top image once the last visible row index is above 3. The check runs
        // only when the scroll state changes, not on every scrolled pixel.
        goodListRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (goodListRecycle != null && goodListRecycle.getLayoutManager() != null) {
                    GridLayoutManager layoutManager = (GridLayoutManager) goodListRecycle.getLayoutManager();
                    if (layoutManager.findLastVisibleItemPosition() > 3) {
                        im_top.setVisibility(View.VISIBLE);
                    } else {
                        im_top.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Arguments must hold "cate_id"; it becomes the "c" parameter. The first request uses page
        // 1, sort code 1 and a page size of 10.
        Bundle bundle = getArguments();
        String tabPosition = bundle.getString("tabPoisition");
        String cate_id = bundle.getString("cate_id");
        map.put("c", cate_id);

        map.put("page", "" + page);
        map.put("o", "1");
        map.put("s", "10");

        // The presenter is created here and asks for the first page at once, before the adapter is
        // set up below.
        persenter = new SealTaskPresenter(this);
        persenter.getSealTaskData();

        // Both spacing decorations use 10dp; setGoodListTwoColume adds the two-column one and
        // removes the one-column one.
        decorationOne = new SpacesItemDecoration(ScreenUtil.dip2px(getActivity(), 10), SpacesItemDecoration.MODEONE);
        decorationTwo = new SpacesItemDecoration(ScreenUtil.dip2px(getActivity(), 10), SpacesItemDecoration.MODETWO);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        setGoodListTwoColume();
    }

    /**
     * Fits the grid to two columns and builds the adapter over goodList, so later changes to
     * goodList appear after a notify call.
     */
    private void setGoodListTwoColume() {
        goodListRecycle.addItemDecoration(decorationTwo);
        goodListRecycle.removeItemDecoration(decorationOne);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        goodListRecycle.setLayoutManager(manager);

        // Column width is the screen width minus 30dp, split in two. For example, a 1080px screen
        // at density 3 gives (1080 - 90) / 2 = 495px, and the image height set below is 495 * 1.5
        // = 742px.
        int width = (ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dip2px(getContext(), 30)) / 2;
        adapter = new CommonAdapter<FreeBean.DataBean.ListBean>(getActivity(), R.layout.layout_goods_sale, goodList) {
            @Override
            protected void convert(ViewHolder holder, final FreeBean.DataBean.ListBean item, final int position) {
                ImageView imageView = holder.getView(R.id.im_image);
                TextView tvGoldnum = holder.getView(R.id.tv_get_gold);
                TextView tvGmoneynum = holder.getView(R.id.tv_get_price);
                TextView tvGoodName = holder.getView(R.id.tv_name);
                TextView tvType = holder.getView(R.id.tv_zhekou);
                LinearLayout llLabel = holder.getView(R.id.ll_classify);
                // This local tvPrice is the row's price view and hides the sort tab field of the
                // same name inside convert.
                TextView tvPrice = holder.getView(R.id.tv_price);
                TextView tvXpPrice = holder.getView(R.id.tv_original_price);
                TextView tvDiscount = holder.getView(R.id.tv_zk);
                TextView tvXsNum = holder.getView(R.id.tv_xl_amount);
                //顶部的平台类型判断
                int resId = 0;
                // plat_id "1" to "4" maps to index 0 to 3 and then to a platform icon; any other
                // value falls back to the first icon.
                String loginType = item.getPlat_id();
                int loginPos = -1;
                switch (loginType) {
                    case "1":
                        loginPos = 0;
                        break;
                    case "2":
                        loginPos = 1;
                        break;
                    case "3":
                        loginPos = 2;
                        break;
                    case "4":
                        loginPos = 3;
                        break;
                }
                switch (loginPos) {
                    case 0:
                        resId = R.drawable.taobao;
                        break;
                    case 1:
                        resId = R.drawable.tmall_icon;
                        break;
                    case 2:
                        resId = R.drawable.icon_jd;
                        break;
                    case 3:
                        resId = R.drawable.icon_pdd;
                        break;
                    default:
                        resId = R.drawable.taobao;
                        break;
                }
                // The gold and cash reward labels are hidden when their value is null or "0".
                // Otherwise the value goes into the label text.
                if (item.getIs_reward_gold() == null || item.getIs_reward_gold().equals("0")) {
                    tvGoldnum.setVisibility(View.GONE);
                } else {
                    tvGoldnum.setVisibility(View.VISIBLE);
                    tvGoldnum.setText("奖" + item.getIs_reward_gold() + "金豆");
                }
                if (item.getIs_reward_debris() == null || item.getIs_reward_debris().equals("0")) {
                    tvGmoneynum.setVisibility(View.GONE);
                } else {
                    tvGmoneynum.setVisibility(View.VISIBLE);
                    tvGmoneynum.setText("返现" + item.getIs_reward_debris() + "元");
                }
                // 商品标签
                llLabel.removeAllViews();
                if (item.getItem_tags() == null || item.getItem_tags().size() <= 0) {
                    llLabel.setVisibility(View.GONE);
                } else {
                    llLabel.setVisibility(View.VISIBLE);
                    for (int i = 0; i < item.getItem_tags().size(); i++) {
                        View view = View.inflate(getActivity(), R.layout.layout_seal_item_text, null);
                        TextViewBorder tvBottom = (TextViewBorder) view.findViewById(R.id.tv_text);
                        // Colors may come with or without a leading '#'. For example, "ff0000" is
                        // parsed as "#ff0000". Color.parseColor throws on text it can't parse.
                        if (item.getItem_tags().get(i).getBorder_color().contains("#")) {
                            tvBottom.setBorderColor(Color.parseColor(item.getItem_tags().get(i).getBorder_color()));
                        } else {
                            tvBottom.setBorderColor(Color.parseColor("#" + item.getItem_tags().get(i).getBorder_color()));
                        }
                        if (item.getItem_tags().get(i).getText_color().contains("#")) {
                            tvBottom.setTextColor(Color.parseColor(item.getItem_tags().get(i).getText_color()));
                        } else {
                            tvBottom.setTextColor(Color.parseColor("#" + item.getItem_tags().get(i).getText_color()));
                        }
                        tvBottom.setText(item.getItem_tags().get(i).getName());
                        llLabel.addView(view);
                    }
                }
                // Only trade_type "14" shows the discount trial badge.
                if (item.getTrade_type().equals("14")) {//折扣试用
                    tvType.setText("折扣试用");
                    tvType.setVisibility(View.VISIBLE);
                } else {
                    tvType.setVisibility(View.GONE);
                }
                //宽高
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = (int) (width * 1.5);
                imageView.setLayoutParams(layoutParams);
                Glide.with(getActivity()).load(item.getGoods_img()).placeholder(R.drawable.default_good).into(imageView);
                tvGoodName.setText(" " + item.getGoods_name());
                Drawable taobaoImg = getResources().getDrawable(resId);
                tvGoodName.setCompoundDrawablesWithIntrinsicBounds(taobaoImg, null, null, null);
                tvGoodName.setCompoundDrawablePadding(3);
                //限量与申请数
                tvXsNum.setText("限" + item.getTotal_num() + "份");
                // Applied counts above 10000 are shown in units of 10000. For example, 20000
                // divides evenly and shows "2万", 12345 gives "1.23万", and 15000 gives "1.50万"
                // because only ".00" and ".0" endings are trimmed. 10000 or less is shown as a
                // plain count, e.g. "10000份".
                if (item.getFirst_finish_num() > 10000) {//已申请
                    if (item.getFirst_finish_num() % 10000 == 0) {
                        holder.setText(R.id.tv_sq_amount, "已申请" + ((int) (item.getFirst_finish_num() / 10000f)) + "万");
                    } else {
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        String samount = decimalFormat.format(item.getFirst_finish_num() / 10000f);
                        if (samount.endsWith(".00") || samount.endsWith(".0")) {
                            int lastDx = samount.indexOf(".");
                            samount = samount.substring(0, lastDx);
                            holder.setText(R.id.tv_sq_amount, "已申请" + samount + "万");
                        } else {
                            holder.setText(R.id.tv_sq_amount, "已申请" + samount + "万");
                        }
                    }
                } else {
                    String samount = String.valueOf(item.getFirst_finish_num());
                    if (samount.endsWith(".00") || samount.endsWith(".0")) {
                        int lastDx = samount.indexOf(".");
                        samount = samount.substring(0, lastDx);
                        holder.setText(R.id.tv_sq_amount, "已申请" + samount + "份");
                    } else {
                        holder.setText(R.id.tv_sq_amount, "已申请" + samount + "份");
                    }
                }
                if (item.getRebate() == null || item.getRebate().equals("0")) {
                    tvDiscount.setVisibility(View.GONE);
                } else {
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(item.getRebate() + "折");
                }
                // The strike-through flag is set on every binding; the original price is hidden
                // when it is null or exactly "0.00".
                tvXpPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvXpPrice.getPaint().setAntiAlias(true);
                if (item.getOriginal_price() == null || item.getOriginal_price().equals("0.00")) {
                    tvXpPrice.setVisibility(View.GONE);
                } else {
                    tvXpPrice.setVisibility(View.VISIBLE);
                    tvXpPrice.setText("￥" + item.getOriginal_price());
                }
                // A null final price is shown as "￥0".
                if (item.getFinal_price() != null) {
                    tvPrice.setText("￥" + item.getFinal_price());
                } else {
                    tvPrice.setText("￥0");
                }

            }
        };
        goodListRecycle.setAdapter(adapter);
        goodListRecycle.scrollToPosition(firstVisibalePosition);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Adapter positions are one higher than goodList indexes, so position - 1 selects
                // the tapped item; the notify calls elsewhere use the same offset.
                String trade_sn = goodList.get(position - 1).getTrade_sn();
                UiHelp2.openGoodsDetail(goodList.get(position - 1).getTrade_type(), trade_sn);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        ((SimpleItemAnimator) goodListRecycle.getItemAnimator()).setSupportsChangeAnimations(false);
        tvPx.setTextColor(getResources().getColor(R.color.theme_color));
        // The two lists are aligned by index with the sort-code groups in layOutPlatAndOrder:
        // overall, newest, price, amount, popularity. The first two tabs have no arrow image, so
        // their slots hold null.
        orderTvList = new ArrayList<>();
        orderTvList.add(tvPx);
        orderTvList.add(tvZx);
        orderTvList.add(tvPrice);
        orderTvList.add(tvAmount);
        orderTvList.add(tvRenqi);
        orderImgList = new ArrayList<>();
        orderImgList.add(null);
        orderImgList.add(null);
        orderImgList.add(imPrice);
        orderImgList.add(imAmount);
        orderImgList.add(imRenqi);
        goodListRecycle.setLoadingMoreEnabled(true);
        goodListRecycle.setPullRefreshEnabled(true);
        goodListRecycle.displayLastRefreshTime(true);
        goodListRecycle.setPullToRefreshListener(this);
        // Starts a refresh as soon as the view is set up, with refresh and load-more both turned
        // on.
        goodListRecycle.onRefresh();
        goodListRecycle.setRefreshLimitHeight(50);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in initViews.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_sx, R.id.tv_px, R.id.tv_zx, R.id.ll_price, R.id.ll_amount, R.id.im_top, R.id.ll_renqi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sx://筛选
                if (persenter != null) {
                    // The filter options arrive in onSuccess under "折扣列表筛选", which then opens the
                    // filter activity.
                    persenter.getSelectData();
                }
                break;
            case R.id.tv_px://综合排序
                map.put("o", "1");
                layOutPlatAndOrder(0);
                sethttp();
                break;
            case R.id.tv_zx://最新排序
                map.put("o", "2");
                layOutPlatAndOrder(0);
                sethttp();
                break;
            case R.id.ll_renqi://人气
                // Tapping popularity sets sort code 5, and tapping again while it is 5 switches to
                // 6, so taps go 5, 6, 5. If "o" is missing, the first tap gives 6. Price (7/8) and
                // amount (3/4) toggle the same way.
                if (map.get("o") != null && !map.get("o").equals("5")) {
                    map.put("o", "5");
                } else {
                    map.put("o", "6");
                }
                layOutPlatAndOrder(0);

                sethttp();
                break;


            case R.id.ll_price://价值
                if (map.get("o") != null && !map.get("o").equals("7")) {
                    map.put("o", "7");
                } else {
                    map.put("o", "8");
                }
                layOutPlatAndOrder(0);

                sethttp();
                break;
            case R.id.ll_amount://数量
                if (map.get("o") != null && !map.get("o").equals("3")) {
                    map.put("o", "3");
                } else {
                    map.put("o", "4");
                }
                layOutPlatAndOrder(0);

                sethttp();
                break;
            case R.id.im_top:
                goodListRecycle.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the not-found page open again after the user comes back to this screen.
        isLoader = false;
    }

    @Override
    public void onSuccess(String data, String name) {
        // Handles two response names: "折扣列表" for list data and "折扣列表筛选" for filter options.
        // Refresh and loading indicators are stopped before the response is parsed.
        if (name.equals("折扣列表")) {
            goodListRecycle.setRefreshComplete();
            hideProgress();
            goodListLoading.setVisibility(View.GONE);
            if (name.equals("折扣列表")) {
                Gson gson = new Gson();
                FreeBean bean = gson.fromJson(data, FreeBean.class);
                if (bean.getCode().equals("0000")) {
                    // A "NotfoundError" message with no data opens the error web page once, then
                    // returns before the list or load-more state is touched.
                    if (bean.getMessage().equals("NotfoundError")) {
                        if (bean.getData() == null) {
                            if (!isLoader) {
                                String url1 = Urlutil.getUrl("Notfound/error?url=1");
                                UiHelp2.startJJWebActivity(url1);
                                isLoader = true;
                            }

                            return;
                        }
                    }
                    List<FreeBean.DataBean.ListBean> list = bean.getData().getList();
                    end = bean.getData().getIs_the_end();
                    if (list != null) {
                        // Page 1 replaces the list and scrolls to the top. Later pages are
                        // appended, and the insert starts one past the old size because of the
                        // adapter offset. For example, with 10 old items and 10 new ones the range
                        // starts at 20 - 10 + 1 = 11 and covers 10 rows.
                        if (page == 1) {
                            goodList.clear();
                            goodList.addAll(list);
                            adapter.notifyDataSetChanged();
                            goodListRecycle.scrollToPosition(0);
                        } else {
                            goodList.addAll(list);
                            adapter.notifyItemRangeInserted(goodList.size() - list.size() + 1, list.size());
                        }

                        // The empty view replaces the grid only when the whole list, not just the
                        // latest page, is empty.
                        if (goodList.size() == 0) {
                            goodListRecycle.setVisibility(View.GONE);
                            googListEmpty.setVisibility(View.VISIBLE);
                        } else {
                            goodListRecycle.setVisibility(View.VISIBLE);
                            googListEmpty.setVisibility(View.GONE);
                        }
                    }
                    goodListRecycle.setLoadMoreComplete();
                    // An end flag of 1 turns load-more off; any other value turns it back on.
                    if (end == 1) {
                        goodListRecycle.setLoadingMoreEnabled(false);
                    } else {
                        goodListRecycle.setLoadingMoreEnabled(true);
                    }
                } else {
                    // A code other than "0000" is reported as a failed load-more.
                    goodListRecycle.setLoadMoreFail();
                }
            }
        } else if (name.equals("折扣列表筛选")) {
            Intent intent = new Intent(getActivity(), SaleTaskSelectPopupWindowActivity.class);
            intent.putExtra("ps", ps);
            intent.putExtra("data", data);
            startActivity(intent);
        }
    }

    @Override
    public void loadError() {
        goodListRecycle.setLoadMoreFail();
        goodListRecycle.setRefreshComplete();
    }

    @Override
    public java.util.Map<String, String> loadInfo() {
        // The token and version are written into the shared map each time, so each request carries
        // current values even after clearMap replaced the map.
        String token = SharedPreferencesUtils.getToken(getActivity());
        map.put("token", token);
        String versionName = PhoneUtil.getVersionName(getActivity());
        map.put("version_code", versionName);
        return map;
    }

    @Override
    public void onRefresh() {
        // Pulling down always reloads page 1 with the current sort and filter.
        if (persenter != null) {
            page = 1;
            map.put("page", "" + page);
            persenter.getSealTaskData();
        }
    }

    @Override
    public void onLoadMore() {
        if (end == 1 || end == 2) {
            return;
        }
        page++;
        map.put("page", "" + page);
        persenter.getSealTaskData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // "freetype" carries the filter JSON. If it holds any of the keys ivh, pr, irgd, iwr or
        // ipsi, the "t" parameter is dropped. The JSON is then sent as "ps" and page 1 is
        // requested again.
        if (event.getTag().equals("freetype")) {
            ps = (String) event.getMessage();
            if (ps != null && !ps.equals("")) {
                Map<String, String> typeMap = new Gson().fromJson(ps, new TypeToken<HashMap<String, String>>() {
                }.getType());
                if (typeMap.containsKey("ivh")
                        || typeMap.containsKey("pr")
                        || typeMap.containsKey("irgd")
                        || typeMap.containsKey("iwr")
                        || typeMap.containsKey("ipsi")) {
                    if (map.containsKey("t")) {
                        map.remove("t");
                    }
                }
            }
            map.put("ps", ps);
            sethttp();
            //筛选完成之后 筛选按钮改变图片
            layOutPlatAndOrder(0);
        } else if (event.getTag().equals("refuresh_attion")) {
            //收藏和取消收藏状态
            String trade_sn = (String) event.getMessage();
            // Each status event updates only the first item with a matching trade_sn and redraws
            // row i + 1 to match the adapter offset.
            for (int i = 0; i < goodList.size(); i++) {
                if (goodList.get(i).getTrade_sn().equals(trade_sn)) {
                    goodList.get(i).setIs_attention(false);
                    adapter.notifyItemChanged(i + 1);
                    return;
                }
            }
        } else if (event.getTag().equals("contuite_goods")) {
            //继续申请
            String trade_sn = (String) event.getMessage();
            for (int i = 0; i < goodList.size(); i++) {
                if (goodList.get(i).getTrade_sn().equals(trade_sn)) {
                    goodList.get(i).setApply_status("1");
                    goodList.get(i).setIs_phone("1");
                    adapter.notifyItemChanged(i + 1);
                    return;
                }
            }
        } else if (event.getTag().equals("cancle_cood")) {
            //取消申请
            String trade_sn = (String) event.getMessage();
            for (int i = 0; i < goodList.size(); i++) {
                if (goodList.get(i).getTrade_sn().equals(trade_sn)) {
                    goodList.get(i).setApply_status("4");
                    adapter.notifyItemChanged(i + 1);
                    return;
                }
            }
        } else if (event.getTag().equals("wait_Win")) {
            //申请成功
            String trade_sn = (String) event.getMessage();
            for (int i = 0; i < goodList.size(); i++) {
                if (goodList.get(i).getTrade_sn().equals(trade_sn)) {
                    goodList.get(i).setApply_status("2");
                    adapter.notifyItemChanged(i + 1);
                    return;
                }
            }
        }
    }

    /**
     * Sort tab arrows and labels, filled in initViews.
     */
    private List<ImageView> orderImgList;
    private List<TextView> orderTvList;


    /**
     * 清除Map的值
     */
    private void clearMap() {
        // Replaces the map rather than clearing it, so page, token, version_code and "t" are gone
        // until sethttp and loadInfo add them again. The sort goes back to 1 and the tabs are
        // redrawn.
        map = new HashMap<>();
        map.put("search_kwd", null);
        map.put("c", null);
        map.put("ps", null);
        map.put("o", "1");
        map.put("s", "10");
        ps = null;
        layOutPlatAndOrder(10);
    }

    /**
     * 重置页码并重新请求
     */
    public void sethttp() {
        // Every new query starts again from page 1. Nothing is requested while the presenter is
        // null.
        page = 1;
        map.put("page", page + "");
        if (persenter != null) {
            persenter.getSealTaskData();
        }
    }

    public void sethttp(String cate_id) {
        // Switching category clears the search, the filter and the sort before the category is
        // set.
        clearMap();
        map.put("c", cate_id);
        sethttp();
        ps = null;
    }

    public void sethttpData() {
        // Sends the current map as it is, without resetting the page.
        if (persenter != null) {
            persenter.getSealTaskData();
        }
    }

    public void setSearchHttp(String search_kwd) {
        // A search also clears the category, the filter and the sort.
        clearMap();
        map.put("search_kwd", search_kwd);
        sethttp();
    }

    /**
     * 更新筛选按钮和排序项的显示状态
     */
    private void layOutPlatAndOrder(int loginPos) {
        if (ps != null && !ps.equals("0")) {
            Drawable imgDrawable = getResources().getDrawable(R.drawable.sx);
            tv_sx.setTextColor(getResources().getColor(R.color.theme_text_color));
            tv_sx.setCompoundDrawablesWithIntrinsicBounds(null, null, imgDrawable, null);
            tv_sx.setCompoundDrawablePadding(3);
        } else {
            Drawable imgDrawable = getResources().getDrawable(R.drawable.sift_icon);
            tv_sx.setTextColor(getResources().getColor(R.color.gray_text_color));
            tv_sx.setCompoundDrawablesWithIntrinsicBounds(null, null, imgDrawable, null);
            tv_sx.setCompoundDrawablePadding(3);
        }
        // An empty or missing sort code is treated as 1 and written back to the map. Any
        // non-numeric code would make Integer.parseInt throw.
        String strPostion = map.get("o");
        if (TextUtils.isEmpty(strPostion)) {
            strPostion = "1";
            map.put("o", "1");
        }
        // Each inner array lists the sort codes for one tab. The tab holding the current code gets
        // the theme color: its first code shows the down arrow and its second code the up arrow.
        // For example, o = 8 highlights the price tab with the up arrow and greys all others.
        int[][] resIdss = {{1}, {2}, {7, 8}, {3, 4}, {5, 6}};
        int pos = Integer.parseInt(strPostion);

        for (int j = 0, length = resIdss.length; j < length; j++) {
            boolean isContainPos = false;
            int thePos = 0;
            int[] resIds = resIdss[j];
            for (int i = 0; i < resIds.length; i++) {
                if (pos == resIds[i]) {
                    isContainPos = true;
                    thePos = i;
                    break;
                }
            }
            if (isContainPos) {
                orderTvList.get(j).setTextColor(getResources().getColor(R.color.theme_text_color));
                if (orderImgList.get(j) != null) {
                    if (thePos == 0) {
                        orderImgList.get(j).setImageResource(R.drawable.down_r_jian);
                    } else {
                        orderImgList.get(j).setImageResource(R.drawable.up_jian);
                    }
                }

            } else {
                orderTvList.get(j).setTextColor(getResources().getColor(R.color.gray_text_color));
                if (orderImgList.get(j) != null) {
                    orderImgList.get(j).setImageResource(R.drawable.down_b_jian);
                }
            }
        }
    }

}
