/*
 * Shows one category of free-trial goods as a two-column grid with pull-to-refresh and paging, and
 * handles the follow (关注) action on a single item. The shared `map` holds every list request
 * parameter. Sort clicks, the filter screen's EventBus message and the public `sethttp*` methods
 * change it, reset `page` and call `persenter.goodData()`, which reads it back through
 * `parameter()`. Responses arrive in `loadSuccess`: type 1 replaces or extends `goodList` and
 * notifies the adapter; any other type is the follow result for the item saved in
 * `mPosition`/`trade_sn`. `setGoodListTwoColume` uses views bound in `initViews`, so binding must
 * happen before `initData` builds the list.
 */
package com.solnerio.shike.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.callback.PullToRefreshListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.freegoods.FreeContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.UserStateChangeEvent;
import com.solnerio.shike.model.FreeBean;
import com.solnerio.shike.presenter.FreeUserPersenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.SelectPopupWindowActivity;
import com.solnerio.shike.utils.PhoneUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.Urlutil;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.solnerio.shike.widget.MySwipAbleRecyclerView;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SpacesItemDecoration;
import com.solnerio.shike.widget.WrapContentGridLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FreeTypeFragment extends BaseFragment implements FreeContracts.FreeUseView, SwipeRefreshLayout.OnRefreshListener, PullToRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.tv_px)
    TextView tvPx;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.im_price)
    ImageView imPrice;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.im_amount)
    ImageView imAmount;
    @BindView(R.id.tv_renqi)
    TextView tvRenqi;
    @BindView(R.id.im_renqi)
    ImageView imRenqi;
    @BindView(R.id.tv_sx)
    TextView tv_sx;
    @BindView(R.id.ll_sx)
    LinearLayout llSx;
    @BindView(R.id.good_list_loading)
    View goodListLoading;
    @BindView(R.id.goodList_recycle)
    MySwipAbleRecyclerView goodListRecycle;

    @BindView(R.id.im_top)
    ImageView im_top;
    @BindView(R.id.good_list_empty)
    View googListEmpty;
    /**
     * Created in `initData`; until then the refresh and `sethttp` paths skip the request because
     * of their null checks.
     */
    private FreeUserPersenter persenter;
    /**
     * Backing list for the adapter. Adapter positions are this list's index plus one, as the `-
     * 1`/`+ 1` arithmetic elsewhere shows.
     */
    private List<FreeBean.DataBean.ListBean> goodList = new ArrayList<>();
    private CommonAdapter adapter;
    MyLoadingMoreView loadingMoreView; //加载更多的FooterView
    /**
     * Next page to request. Every fresh query resets it to 1, and `onLoadMore` raises it.
     */
    private int page = 1;
    /**
     * Last `is_the_end` value from the server. The start value 2 makes `onLoadMore` return at once
     * until a response sets something other than 1 or 2.
     */
    private int end = 2;
    /**
     * Request parameters shared by every list call. `parameter()` returns this same instance, so
     * keys such as "t" or "search_kwd" stay until `clearMap` replaces the map.
     */
    private HashMap<String, String> map = new HashMap<>();
    private SpacesItemDecoration decorationTwo;
    private SpacesItemDecoration decorationOne;
    /**
     * Filter selection as a JSON string. A value that is non-null and not "0" also marks the
     * filter button as active in `layOutPlatAndOrder`.
     */
    private String ps;

    /**
     * The index order must match the rows of `orders` in `layOutPlatAndOrder`: 0 default, 1
     * newest, 2 price, 3 amount, 4 popularity.
     */
    private List<TextView> orderTvList; //排序TextView集合
    /**
     * Parallel to `orderTvList`. The first two entries are null because those sorts have no
     * direction arrow.
     */
    private List<ImageView> orderImgList; //排序箭头集合

    private int firstVisibalePosition = 0;

    /**
     * Adapter position (list index + 1) of the item whose follow request is in flight. It is read
     * back when the response arrives.
     */
    private int mPosition;//记录关注的 itemPosition
    private String trade_sn;

    /**
     * Only one item shows its detail cover at a time. Opening another item rebinds this position,
     * which hides its cover again.
     */
    private int coveredItemPosition = -1; //当前所显示的详情item的位置

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free;
    }

    @Override
    protected void initToolBar(ShiKeToolBar shiKeToolBar) {
        super.initToolBar(shiKeToolBar);
        shiKeToolBar.setVisibility(View.GONE);
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> persenters) {
        // `persenter` is only assigned in `initData`, so what is added here depends on which of
        // the two runs first.
        persenters.add(persenter);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        bundle.getString("tabPoisition");
        String cate_id = bundle.getString("cate_id");
        // The initial query is the tab's category, page 1, sort "1" (default) and a page size of
        // 10.
        map.put("c", cate_id);
        map.put("page", page + "");
        map.put("o", "1");
        map.put("s", "10");
        persenter = new FreeUserPersenter(this);
        // Starts the first page load. Its result reaches `loadSuccess` with type 1.
        persenter.goodData();
        decorationOne = new SpacesItemDecoration(ScreenUtil.dip2px(getActivity(), 10), SpacesItemDecoration.MODEONE);
        decorationTwo = new SpacesItemDecoration(ScreenUtil.dip2px(getActivity(), 10), SpacesItemDecoration.MODETWO);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().
                getDefaultDisplay().getMetrics(dm);
        setGoodListTwoColume();
    }

    //添加分割 商品列表是两列
    private void setGoodListTwoColume() {
        // Items are laid out in two columns. The column decoration is added and the one-column
        // decoration removed, so the two never stack.
        goodListRecycle.setRefreshLimitHeight(ScreenUtil.dip2px(getContext(), 70));
        goodListRecycle.addItemDecoration(decorationTwo);
        goodListRecycle.removeItemDecoration(decorationOne);

        final WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getActivity(), 2);
        goodListRecycle.setLayoutManager(layoutManager);
        loadingMoreView = new MyLoadingMoreView(getContext());

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingMoreView.setLayoutParams(params);
        // The footer shows "loading" or "no more" from `loadSuccess`. Built-in load-more stays off
        // because the next page is requested from `convert` when the last item is bound.
        goodListRecycle.addFooterView(loadingMoreView);
        goodListRecycle.setLoadingMoreEnabled(false);

        // Each cell is half of the screen width minus 30dp of spacing. For example, on a 1080px
        // screen where 30dp is 90px, a cell is 495px wide and its image 742px tall.
        final int itemWidth = (ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dip2px(getContext(), 30)) / 2;
        adapter = new CommonAdapter<FreeBean.DataBean.ListBean>(getActivity(), R.layout.layout_good_gride_20180619, goodList) {
            @Override
            protected void convert(ViewHolder holder, final FreeBean.DataBean.ListBean listBean, final int position) {
                // Positions are list index + 1, so this is true when the last item is bound. It
                // pulls the next page, and `onLoadMore` still refuses while `end` is 1 or 2.
                if (position == goodList.size()) {
                    onLoadMore();
                }
                final ImageView im_image = (ImageView) holder.getView(R.id.im_image);
                final TextView tv_100_percent = (TextView) holder.getView(R.id.tv_100_percent);
                final ImageView img_high_price = (ImageView) holder.getView(R.id.img_high_price);

                final ImageView img_new = (ImageView) holder.getView(R.id.img_new);
                final ImageView img_hot = (ImageView) holder.getView(R.id.img_hot);

                final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                final TextView tv_gold = (TextView) holder.getView(R.id.tv_gold);
                final TextView tv_money = (TextView) holder.getView(R.id.tv_money);
                final TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                final View tvFreePostFee = holder.getView(R.id.tv_free_post_fee);
                final TextView tvApplyStatus = (TextView) holder.getView(R.id.tv_apply_status); //申请状态
                final TextView tv_attention = (TextView) holder.getView(R.id.tv_attention); //关注按钮
                final LinearLayout llLayout = holder.getView(R.id.ll_layout);
                final Button show_cover_view = (Button) holder.getView(R.id.show_cover_view);
                final View cover_view = holder.getView(R.id.cover_view);
                final TextView tv_xl_amount = holder.getView(R.id.tv_xl_amount);
                final TextView tv_total_amount = holder.getView(R.id.tv_total_amount);
                final TextView tv_applyed_amount = holder.getView(R.id.tv_applyed_amount);
                final TextView tv_buy_num = holder.getView(R.id.tv_buy_num);
                final GridView gridFlags = holder.getView(R.id.grid_glags);

                ViewGroup.LayoutParams params = im_image.getLayoutParams();
                params.height = (int) (itemWidth * 1.5);
                im_image.setLayoutParams(params);
                Glide.with(getActivity())
                        .load(listBean.getGoods_img()).priority(Priority.IMMEDIATE)
                        .placeholder(R.drawable.default_good)
                        .into(im_image);
                // The price string must parse as a float, or binding throws. It is used below to
                // show the high-price badge at 200 or more.
                float parseFloat = Float.parseFloat(listBean.getPrice());
                int plat_drawable = -1;
                // Platform ids "1" to "4" map first to an index and then to one of four icons. Any
                // other id falls through to the default case and gets the same icon as "1".
                switch (listBean.getPlat_id()) {
                    case "1":
                        plat_drawable = 0;
                        break;
                    case "2":
                        plat_drawable = 1;
                        break;
                    case "3":
                        plat_drawable = 2;
                        break;
                    case "4":
                        plat_drawable = 3;
                        break;
                }
                switch (plat_drawable) {
                    case 0:
                        plat_drawable = R.drawable.taobao;
                        break;
                    case 1:
                        plat_drawable = R.drawable.tmall_icon;
                        break;
                    case 2:
                        plat_drawable = R.drawable.icon_jd;
                        break;
                    case 3:
                        plat_drawable = R.drawable.icon_pdd;
                        break;
                    default:
                        plat_drawable = R.drawable.taobao;
                        break;
                }
                // The leading space separates the name from the platform icon drawn before it.
                tv_name.setText(" " + listBean.getGoods_name());
                tv_name.setCompoundDrawablesWithIntrinsicBounds(getResources().
                        getDrawable(plat_drawable), null, null, null);
                tv_name.setCompoundDrawablePadding(3);
                if (listBean.getIs_post().equals("1")) {
                    tvFreePostFee.setVisibility(View.VISIBLE);
                } else {
                    tvFreePostFee.setVisibility(View.GONE);
                }
                if (listBean.getClassX() != null && listBean.getClassX().contains("hot")) {
                    img_hot.setVisibility(View.VISIBLE);
                } else {
                    img_hot.setVisibility(View.GONE);
                }
                // Reset before the checks because recycled holders keep the last item's
                // visibility. The new badge is only considered when the trade type is not "14".
                img_new.setVisibility(View.GONE);
                // Type "14" relabels the corner tag as a discount trial. Type "7" shows the same
                // tag with its layout text, and every other type hides it.
                if (listBean.getTrade_type().equals("14")) {
                    tv_100_percent.setText("折扣试用");
                    tv_100_percent.setVisibility(View.VISIBLE);
                } else {
                    // Item 标签内包含“新”时显示新品标记
                    if (listBean.getItem_tags() != null) {
                        List<FreeBean.DataBean.ListBean.ItemTagsBean> item_tags = listBean.getItem_tags();
                        for (FreeBean.DataBean.ListBean.ItemTagsBean tagsBean : item_tags) {
                            if (tagsBean.getName().equals("新")) {
                                img_new.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                    if (listBean.getTrade_type().equals("7")) {
                        tv_100_percent.setVisibility(View.VISIBLE);
                    } else {
                        tv_100_percent.setVisibility(View.GONE);
                    }
                }
                if (parseFloat >= 200) {
                    img_high_price.setVisibility(View.VISIBLE);
                } else {
                    img_high_price.setVisibility(View.GONE);
                }
                // Both reward labels hide when the value is null or exactly "0". For example, "5"
                // gold shows as 送5金豆.
                if (listBean.getAll_gold_reward() != null && !listBean.getAll_gold_reward().equals("0")) {
                    tv_gold.setVisibility(View.VISIBLE);
                    tv_gold.setText("送" + listBean.getAll_gold_reward() + "金豆");
                } else {
                    tv_gold.setVisibility(View.GONE);
                }
                if (listBean.getAll_deposit_reward() != null && !listBean.getAll_deposit_reward().equals("0")) {
                    tv_money.setVisibility(View.VISIBLE);
                    tv_money.setText("返" + listBean.getAll_deposit_reward() + "元");
                } else {
                    tv_money.setVisibility(View.GONE);
                }

                // 销量
                tv_xl_amount.setText(listBean.getTotal_num());
                // `total_num` must be an integer string. At 100 or more it is drawn 14dp, bold and
                // in the theme colour, and below 100 it is 12dp in the default style. Both
                // branches set every property so recycled views are fully restyled.
                TextPaint tp = tv_xl_amount.getPaint();
                if (Integer.parseInt(listBean.getTotal_num()) >= 100) { //当销量大于等于 100 时，加粗显示 颜色加深
                    tv_xl_amount.setTextColor(getResources().getColor(R.color.theme_text_color));
                    tv_xl_amount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    tp.setFakeBoldText(true); // 粗体
                } else {
                    tv_xl_amount.setTextColor(getResources().getColor(R.color.defaultTextColor));
                    tv_xl_amount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    tp.setFakeBoldText(false); // 不粗体
                }

                //已申请数量
                if (listBean.getFirst_finish_num() > 10000) {
                    //当数字大于10000，整除时不显示小数
                    if (listBean.getFirst_finish_num() % 10000 == 0) {
                        // Above 10000 the count is shown in units of 万. An exact multiple such as
                        // 30000 shows as 3万 with no decimals.
                        holder.setText(R.id.tv_sq_amount, "已申请" + (int) (listBean.getFirst_finish_num() / 10000) + "万");
                    } else {
                        // Other values are divided by 10000 and formatted with two decimals. A
                        // result that rounds to a whole number, such as 2.00, has its fraction
                        // dropped.
                        DecimalFormat df = new DecimalFormat("0.00");// 格式化小数
                        String s = df.format(listBean.getFirst_finish_num() / 10000);
                        if (s.endsWith(".00") || s.endsWith(".0")) {
                            s = s.substring(0, s.indexOf("."));
                        }
                        holder.setText(R.id.tv_sq_amount, "已申请" + s + "万");
                    }
                } else {
                    // At 10000 or below the raw count is shown with 份. A trailing ".0" from a
                    // floating value is cut, so 25.0 shows as 25份.
                    String s = String.valueOf(listBean.getFirst_finish_num());
                    if (s.endsWith(".00") || s.endsWith(".0")) {
                        s = s.substring(0, s.indexOf("."));
                    }
                    holder.setText(R.id.tv_sq_amount, "已申请" + s + "份");
                }

                // 原价格
                Float aFloat = Float.parseFloat(listBean.getPrice()) * Integer.parseInt(listBean.getBuy_num());
                tv_price.setText("￥" + new DecimalFormat("##0.00").format(aFloat));
                tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置一条中间线
                tv_price.getPaint().setAntiAlias(true);//设置抗锯齿

                // 商品标签
                if (listBean.getItem_tags() == null || listBean.getItem_tags().size() == 0) {
                    // A new BaseAdapter is set on every bind, so the tag grid always reflects this
                    // `listBean` even when the holder is recycled.
                    gridFlags.setVisibility(View.GONE);
                } else {
                    gridFlags.setVisibility(View.VISIBLE);
                    gridFlags.setAdapter(new BaseAdapter() {
                        // 标签1 flag   备注1 notes    flag 标签2 notes 备注2
                        @Override
                        public int getCount() {
                            // One cell per tag.
                            if (listBean.getItem_tags() == null) {
                                return 0;
                            } else {
                                // There is one cell per tag, so 3 tags give 3 cells.
                                return listBean.getItem_tags().size();
                            }
                        }

                        @Override
                        public Object getItem(int position) {
                            return null;
                        }

                        @Override
                        public long getItemId(int position) {
                            return position;
                        }

                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            ViewHolder viewHolder;
                            if (convertView == null) {
                                // Cells are reused through the tag-held ViewHolder, so both text
                                // fields are always reset below.
                                convertView = LayoutInflater.from(mContext).inflate(R.layout.free_trail_item_flags, parent, false);
                                viewHolder = new ViewHolder();
                                viewHolder.tv_flag = (TextView) convertView.findViewById(R.id.tv_flag);
                                viewHolder.tv_notes = (TextView) convertView.findViewById(R.id.tv_notes);
                                convertView.setTag(viewHolder);
                            } else {
                                viewHolder = (ViewHolder) convertView.getTag();
                            }
                            // A position beyond the tag list yields a blank cell with a white
                            // background instead of an index error.
                            if (listBean.getItem_tags() == null || position >= listBean.getItem_tags().size()) {
                                viewHolder.tv_flag.setText("");
                                viewHolder.tv_notes.setText("");
                                // 设置颜色
                                GradientDrawable gd = new GradientDrawable();
                                gd.setColor(Color.parseColor("#ffffff"));
                                viewHolder.tv_flag.setBackground(gd);

                            } else {
                                FreeBean.DataBean.ListBean.ItemTagsBean bean = listBean.getItem_tags().get(position);
                                viewHolder.tv_flag.setText(bean.getName());
                                // Colours may arrive with or without '#'. The missing prefix is
                                // added, so "ff6600" becomes "#ff6600" before parsing.
                                if (bean.getText_color().contains("#")) {
                                    viewHolder.tv_flag.setTextColor(Color.parseColor(bean.getText_color()));
                                } else {
                                    viewHolder.tv_flag.setTextColor(Color.parseColor("#" + bean.getText_color()));
                                }
                                // 设置颜色
                                GradientDrawable gd = new GradientDrawable();
                                if (bean.getBackground_color().contains("#")) {
                                    gd.setColor(Color.parseColor(bean.getBackground_color()));
                                } else {
                                    gd.setColor(Color.parseColor("#" + bean.getBackground_color()));
                                }
                                viewHolder.tv_flag.setBackground(gd);
                                viewHolder.tv_notes.setText(bean.getDiscribe());
                            }
                            return convertView;
                        }

                        // Holds one tag cell's two text views.
                        class ViewHolder {
                            TextView tv_flag, tv_notes;
                        }
                    });
                }
                // 数量操作
                tv_total_amount.setText(listBean.getTotal_num());
                // The hidden detail cover shows the raw sold, applied and per-order quantities.
                tv_applyed_amount.setText("" + listBean.getFirst_finish_num());
                tv_buy_num.setText(listBean.getBuy_num());

                // Default state for every bind: status button shown, follow button hidden and
                // cover closed. This is what lets `notifyItemChanged` close a cover or refresh a
                // follow state.
                tvApplyStatus.setVisibility(View.VISIBLE);
                tv_attention.setVisibility(View.GONE);
                cover_view.setVisibility(View.INVISIBLE);

                TextPaint textPaint = tvApplyStatus.getPaint();
                textPaint.setFakeBoldText(false); // 不加粗

                // With no apply status, only items with `is_phone` "1" can be applied for on the
                // phone. A phone limit, or a missing count, decides the label. Full quotas switch
                // the cell to the follow button.
                if (listBean.getApply_status() == null) {
                    if (listBean.getIs_phone().equals("1")) {
                        if (listBean.isPhone_apply_limit()) {
                            tvApplyStatus.setText("请用电脑申请");
                            tvApplyStatus.setBackgroundColor(Color.parseColor("#84aceb"));
                        } else if (listBean.getApply_num() == null || listBean.getLimit_apply_num() == null || listBean.getLimit_apply_num_upd() == null) {
                            // If any of the three counts is missing, the quota cannot be compared,
                            // so the item is offered as a free trial.
                            tvApplyStatus.setText("免费试用");
                            tvApplyStatus.setBackgroundColor(getResources().getColor(R.color.theme_color));
                            textPaint.setFakeBoldText(true); // 加粗
                        } else if (Float.parseFloat(listBean.getApply_num()) < Float.parseFloat(listBean.getLimit_apply_num_upd()) || Float.parseFloat(listBean.getLimit_apply_num()) <= 0) {
                            // The trial stays open while `apply_num` is below the updated limit,
                            // or when the limit is 0 or negative. For example, 3 applied of 5
                            // allowed still shows 免费试用.
                            tvApplyStatus.setText("免费试用");
                            tvApplyStatus.setBackgroundColor(getResources().getColor(R.color.theme_color));
                            textPaint.setFakeBoldText(true); // 加粗
                        } else {
                            // 可 关注
                            if (listBean.is_attention()) {
                                // The quota is full, so the status is replaced by a follow button
                                // whose look reflects `is_attention`.
                                tv_attention.setVisibility(View.VISIBLE);
                                tvApplyStatus.setVisibility(View.GONE);
                                tv_attention.setText("已关注");
                                tv_attention.setTextColor(getResources().getColor(R.color.white));
                                tv_attention.setBackground(getResources().getDrawable(R.drawable.shape_bg_attentioned));
                            } else { // 可显示关注
                                tv_attention.setVisibility(View.VISIBLE);
                                tvApplyStatus.setVisibility(View.GONE);
                                tv_attention.setText("关注");
                                tv_attention.setTextColor(getResources().getColor(R.color.theme_text_color));
                                tv_attention.setBackground(getResources().getDrawable(R.drawable.shape_bg_attention));
                            }
                        }
                    } else {
                        tvApplyStatus.setText("请用电脑申请");
                        tvApplyStatus.setBackgroundColor(Color.parseColor("#84aceb"));
                    }
                } else {
                    // Status "1" lets the user continue on the phone only when `is_phone` is "1".
                    // Statuses "2", "3" and "4" map to pending draw, won and not won.
                    if (listBean.getApply_status().equals("1")) {
                        if (listBean.getIs_phone().equals("1")) {
                            tvApplyStatus.setText("继续申请");
                            tvApplyStatus.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        } else {
                            tvApplyStatus.setText("请用电脑申请");
                            tvApplyStatus.setBackgroundColor(Color.parseColor("#84aceb"));
                        }
                    } else if (listBean.getApply_status().equals("2")) {
                        tvApplyStatus.setText("待抽奖");
                        tvApplyStatus.setBackgroundColor(Color.parseColor("#e97944"));
                    } else if (listBean.getApply_status().equals("3")) {
                        tvApplyStatus.setText("已中奖");
                        tvApplyStatus.setBackgroundColor(Color.parseColor("#75c574"));
                    } else if (listBean.getApply_status().equals("4")) {
                        tvApplyStatus.setText("未中奖");
                        tvApplyStatus.setBackgroundColor(getResources().getColor(R.color.theme_color));
                    }
                }

                // Already-followed items ignore the tap. Otherwise the position and trade number
                // are saved for `AttentionParameter` and the response handler before the request
                // is sent.
                tv_attention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listBean.is_attention()) {
                            return;
                        } else {
                            mPosition = position;
                            trade_sn = listBean.getTrade_sn();
                            showProgress();
                            persenter.attention();
                        }
                    }
                });
                // A tap on an open cover slides it down and closes it. A tap on a closed cover
                // opens the goods detail for this item's trade type and number.
                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cover_view.getVisibility() == View.VISIBLE) {
                            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, cover_view.getHeight());
                            translateAnimation.setDuration(300);
                            translateAnimation.setInterpolator(new AnticipateOvershootInterpolator());
                            cover_view.startAnimation(translateAnimation);

                            cover_view.setVisibility(View.INVISIBLE);
                            coveredItemPosition = -1;
                        } else {
                            String tradeSn = listBean.getTrade_sn();
                            UiHelp2.openGoodsDetail(listBean.getTrade_type(), tradeSn);
                        }
                    }
                });
                // Opening a cover first rebinds the previously open item, which closes it through
                // the reset above. The cover then slides up from its own height.
                show_cover_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cover_view.getVisibility() == View.INVISIBLE) {
                            if (coveredItemPosition != -1 && coveredItemPosition != position) { //上个显示关闭
                                adapter.notifyItemChanged(coveredItemPosition);
                            }
                            TranslateAnimation tAnim = new TranslateAnimation(0, 0, cover_view.getHeight(), 0);
                            tAnim.setDuration(300);
                            tAnim.setInterpolator(new AnticipateOvershootInterpolator());
                            cover_view.startAnimation(tAnim);

                            cover_view.setVisibility(View.VISIBLE);
                            coveredItemPosition=position;
                        }
                    }
                });


            }
        };
        goodListRecycle.setAdapter(adapter);
        goodListRecycle.scrollToPosition(firstVisibalePosition);
    }

    @Override
    protected void initListeners() {
        goodListRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (goodListRecycle != null && goodListRecycle.getLayoutManager() != null) {
                    // The cast assumes the grid manager set in `setGoodListTwoColume`.
                    int lastVisibalePosition = ((GridLayoutManager) goodListRecycle.getLayoutManager()).findLastVisibleItemPosition();
                    // The back-to-top button appears once an item beyond the fifth is the last
                    // visible one, checked each time the scroll state changes.
                    if (lastVisibalePosition > 3) { // 滚过前几个商品后显示回到顶部
                        im_top.setVisibility(View.VISIBLE);
                    } else {
                        im_top.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // Must run before any use of the bound views, including `setGoodListTwoColume` in
        // `initData`.
        unbinder = ButterKnife.bind(this, getConvertView());
        ((SimpleItemAnimator) goodListRecycle.getItemAnimator()).setSupportsChangeAnimations(false);
        // The default sort is highlighted at start, matching the initial "o" value of "1".
        tvPx.setTextColor(getResources().getColor(R.color.theme_color));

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

        goodListRecycle.setLoadingMoreEnabled(false);
        goodListRecycle.setPullRefreshEnabled(true);
        goodListRecycle.displayLastRefreshTime(true);
        goodListRecycle.setPullToRefreshListener(this);
        // Starts a pull-to-refresh. `onRefresh` only requests data once `persenter` exists.
        goodListRecycle.onRefresh();
        goodListRecycle.setRefreshLimitHeight(50);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.tv_px, R.id.tv_zx, R.id.ll_price, R.id.ll_amount, R.id.ll_renqi, R.id.ll_sx, R.id.im_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_top:
                goodListRecycle.scrollToPosition(0);
                break;
            case R.id.tv_px:
                // The default and newest sorts have one direction. Choosing either resets to page
                // 1 and refreshes the header highlight.
                map.put("o", "1");
                layOutPlatAndOrder(0);
                sethttp();
                break;
            case R.id.tv_zx:
                map.put("o", "2");
                layOutPlatAndOrder(0);
                sethttp();
                break;
            case R.id.ll_price:
                // The price sort toggles between 7 and 8. Coming from any other sort it starts at
                // 7, and a second tap gives 8, which `layOutPlatAndOrder` shows with an up arrow.
                if (map.get("o") == null || map.get("o").equals("7")) {
                    map.put("o", "8");
                } else {
                    map.put("o", "7");
                }
                layOutPlatAndOrder(0);
                sethttp();
                break;
            case R.id.ll_amount:
                // The amount sort toggles 3 and 4 the same way.
                if (map.get("o") == null || map.get("o").equals("3")) {
                    map.put("o", "4");
                } else {
                    map.put("o", "3");
                }
                layOutPlatAndOrder(0);
                sethttp();
                break;
            case R.id.ll_renqi:
                // The popularity sort toggles 5 and 6 the same way.
                if (map.get("o") == null || map.get("o").equals("5")) {
                    map.put("o", "6");
                } else {
                    map.put("o", "5");
                }
                layOutPlatAndOrder(0);
                sethttp();
                break;
            case R.id.ll_sx:
                Intent intent = new Intent(getActivity(), SelectPopupWindowActivity.class);
                // The current filter JSON is passed so the filter screen can show it. The new
                // choice comes back through the "freetype" event.
                intent.putExtra("ps", ps);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the not-found page open again once after each resume.
        isLoader = false;
    }

    /**
     * Set after the not-found page is opened, so repeated responses during one visit do not open
     * it again.
     */
    private boolean isLoader = false; //默认false一次。 true 显示后不显示

    @Override
    public void loadSuccess(int type, String data) {
        // Refresh and progress indicators are closed first, whatever the outcome.
        goodListRecycle.setRefreshComplete();
        hideProgress();
        goodListLoading.setVisibility(View.GONE);
        if (type == 1) {
            FreeBean freeBean = new Gson().fromJson(data, FreeBean.class);
            if (freeBean.getCode().equals("0000")) {
                // A "0000" code with `NotfoundError` and no data opens the not-found web page. The
                // list is left unchanged.
                if (freeBean.getMessage().equals("NotfoundError") && freeBean.getData() == null) {
                    if (!isLoader) {
                        UiHelp2.startJJWebActivity(Urlutil.getUrl("Notfound/error?url=1"));
                        isLoader = true;
                    }
                    return;
                }
                List<FreeBean.DataBean.ListBean> list = freeBean.getData().getList();
                end = freeBean.getData().getIs_the_end();

                if (list != null) {
                    // Page 1 replaces the list and scrolls to the top. Later pages append. For
                    // example, 10 existing plus 10 new inserts at position 11, which is index 10 +
                    // 1.
                    if (page == 1) {
                        goodList.clear();
                        goodList.addAll(list);
                        adapter.notifyDataSetChanged();
                        goodListRecycle.scrollToPosition(0);
                    } else {
                        goodList.addAll(list);
                        adapter.notifyItemRangeInserted(goodList.size() - list.size() + 1, list.size());
                    }
                    // The empty view replaces the list only when the combined list is empty. A
                    // null `list` leaves both views as they were.
                    if (goodList.size() == 0) {
                        goodListRecycle.setVisibility(View.GONE);
                        googListEmpty.setVisibility(View.VISIBLE);
                    } else {
                        goodListRecycle.setVisibility(View.VISIBLE);
                        googListEmpty.setVisibility(View.GONE);
                    }
                }
                goodListRecycle.setLoadMoreComplete();
                // `is_the_end` 1 shows "no more" in the footer. The same value also makes
                // `onLoadMore` refuse further pages.
                if (end == 1) {
                    loadingMoreView.showNoMore();
                } else {
                    loadingMoreView.showLoading();
                }
            } else {
                goodListRecycle.setLoadMoreFail();
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.getString("code").equals("0000")) {
                    // Any non-list response is treated as the follow result. On success, the saved
                    // adapter position minus one is the list index to mark as followed.
                    goodList.get(mPosition - 1).setIs_attention(true);
                    adapter.notifyItemChanged(mPosition);
                }
                RunUIToastUtils.setToast(jsonObject.getString("message"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void loadError(int type) {
        // A failed request ends both load-more and refresh states so the list can be pulled again.
        goodListRecycle.setLoadMoreFail();
        goodListRecycle.setRefreshComplete();
        hideProgress();
        goodListLoading.setVisibility(View.GONE);
    }


    @Override
    public Map<String, String> parameter() {
        // Token and version are written into the shared map on every call, so they are current for
        // each request even after `clearMap`.
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        String versionName = PhoneUtil.getVersionName(getActivity());
        map.put("version_code", versionName);
        return map;
    }

    @Override
    public Map<String, String> AttentionParameter() {
        // A separate map, so follow requests do not carry the list's sort, page or filter keys.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("trade_sn", trade_sn);
        return map;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always goes back to page 1 with the current sort and filter.
        if (persenter != null) {
            page = 1;
            map.put("page", "" + page);
            persenter.goodData();
        }
    }

    @Override
    public void onLoadMore() {
        // 1 means the server reported the last page. 2 is the start value before any response has
        // set it.
        if (end == 1 || end == 2) {
            return;
        }
        page++;
        map.put("page", "" + page);
        persenter.goodData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // The filter screen sends its choice as JSON. If it holds any of the listed keys, "t" is
        // dropped from the query before the filter is applied from page 1.
        if (event.getTag().equals("freetype")) {
            ps = (String) event.getMessage();
            if (ps != null && !ps.equals("")) {
                Gson gson = new Gson();
                HashMap<String, String> psmap = gson.fromJson(ps, new TypeToken<HashMap<String, String>>() {
                }.getType());
                if ((psmap.containsKey("ivh") || psmap.containsKey("pr") || psmap.containsKey("irgd")
                        || psmap.containsKey("iwr") || psmap.containsKey("ipsi")) && map.containsKey("t")) {
                    map.remove("t");
                }
            }
            map.put("ps", ps);
            sethttp();
            layOutPlatAndOrder(0);
        } else if (event.getTag().equals("refuresh_attion")) {
            String tradeSn = (String) event.getMessage();
            // The remaining tags each update the first item with the matching trade number and
            // rebind it at index + 1 so its button reflects the new state.
            for (int i = 0; i < goodList.size(); i++) {
                if (goodList.get(i).getTrade_sn().equals(tradeSn)) {
                    goodList.get(i).setIs_attention(false);
                    adapter.notifyItemChanged(i + 1);
                    break;
                }
            }
        } else if (event.getTag().equals("contuite_goods")) { //继续申请
            String tradeSn = (String) event.getMessage();
            for (int i = 0; i < goodList.size(); i++) {
                if (goodList.get(i).getTrade_sn().equals(tradeSn)) {
                    goodList.get(i).setApply_status("1");
                    goodList.get(i).setIs_phone("1");
                    adapter.notifyItemChanged(i + 1);
                    break;
                }
            }
        } else if (event.getTag().equals("cancle_cood")) {  //改为未中奖状态
            String tradeSn = (String) event.getMessage();
            for (int i = 0; i < goodList.size(); i++) {
                if (goodList.get(i).getTrade_sn().equals(tradeSn)) {
                    goodList.get(i).setApply_status("4");
                    adapter.notifyItemChanged(i + 1);
                    break;
                }
            }
        } else if (event.getTag().equals("wait_Win")) {  //待抽奖操作
            String tradeSn = (String) event.getMessage();
            for (int i = 0; i < goodList.size(); i++) {
                if (goodList.get(i).getTrade_sn().equals(tradeSn)) {
                    goodList.get(i).setApply_status("2");
                    adapter.notifyItemChanged(i + 1);
                    break;
                }
            }
        }
    }

    private void clearMap() {
        // Replaces the map rather than clearing it, with null category, keyword and filter, sort
        // "1" and size 10. Page and token are added back by `sethttp` and `parameter()`.
        map = new HashMap<>();
        map.put("search_kwd", null);
        map.put("c", null);
        map.put("ps", null);
        map.put("o", "1");
        map.put("s", "10");
        ps = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStateChangeEvent event) {
        // A user state change reloads page 1 so per-user fields such as apply status and follow
        // state are fetched again.
        if (event == null) {
            return;
        }
        onRefresh();
    }

    /**
     * Shared entry for every new query: back to page 1, then request. Nothing is sent until
     * `persenter` exists.
     */
    public void sethttp() {
        page = 1;
        map.put("page", "" + page);
        if (persenter != null) {
            persenter.goodData();
        }
    }

    /**
     * Switches category and drops any search, filter and sort.
     */
    public void sethttp(String cat_Id) {
        clearMap();
        map.put("c", cat_Id);  // 添加分类id
        sethttp();
        ps = null;
    }

    /**
     * Starts a keyword search from a cleared map, so category, filter and non-default sort are
     * dropped.
     */
    public void setSearchHttp(String key) {
        clearMap();
        map.put("search_kwd", key);//搜索的字符串
        goodListRecycle.onRefresh();
        sethttp();
    }

    /**
     * Reissues the request with the map as it is, including the current page.
     */
    public void sethttpData() {
        if (persenter != null) {
            persenter.goodData();
        }
    }

    /**
     * Builds a filter from home-page JSON. Empty or null data gives an empty map, which serialises
     * to "{}", so `ps` is non-null and the filter button shows as active.
     */
    public void setHomeDataHttp(String data) {
        HashMap<String, String> map = new HashMap<>();
        if (data != null && !data.equals("")) {
            Gson gson = new Gson();
            map = gson.fromJson(data, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }
        clearMap();
        Gson gson = new Gson();
        ps = gson.toJson(map);
        this.map.put("ps", ps);
        layOutPlatAndOrder(0);
        sethttp();
    }


    private void layOutPlatAndOrder(int position) {
        // Returns when the fragment is not attached, since the resource lookups below need it.
        if (!isAdded()) {
            return;
        }
        //筛选按钮
        if (ps != null && !ps.equals("0")) {
            Drawable saixuan_drawable = getResources().getDrawable(R.drawable.sx);
            tv_sx.setTextColor(getResources().getColor(R.color.theme_text_color));
            tv_sx.setCompoundDrawablesWithIntrinsicBounds(null, null, saixuan_drawable, null);
            tv_sx.setCompoundDrawablePadding(3);
        } else {
            Drawable saixuan_drawable = getResources().getDrawable(R.drawable.sift_icon);
            tv_sx.setTextColor(getResources().getColor(R.color.gray_text_color));
            tv_sx.setCompoundDrawablesWithIntrinsicBounds(null, null, saixuan_drawable, null);
            tv_sx.setCompoundDrawablePadding(3);
        }
        // Each row lists the "o" values of one sort control, indexed like `orderTvList`. The first
        // value in a row means descending (down arrow) and the second ascending (up arrow).
        int[][] orders = {{1}, {2}, {7, 8}, {3, 4}, {5, 6}};
        String s = map.get("o");
        // An empty sort falls back to "1" and is stored, so the map and the header agree.
        if (TextUtils.isEmpty(s)) {
            s = "1";
            map.put("o", "1");
        }

        int o = Integer.parseInt(s);

        // For "o" = 8, row 2 matches at j = 1, so the price label is highlighted with an up arrow.
        // Every other row turns grey, with a grey down arrow where one exists.
        for (int i = 0; i < orders.length; i++) {
            int posXX = 0;
            boolean isPosition = false;
            for (int j = 0; j < orders[i].length; j++) {
                if (o == orders[i][j]) {
                    isPosition = true;
                    posXX = j;
                    break;
                }
            }
            //是当前排序，置亮; 其他置灰
            if (isPosition) {
                orderTvList.get(i).setTextColor(getResources().getColor(R.color.theme_text_color));
                if (orderImgList.get(i) != null) {
                    if (posXX == 0) {
                        orderImgList.get(i).setImageResource(R.drawable.down_r_jian);
                    } else {
                        orderImgList.get(i).setImageResource(R.drawable.up_jian);
                    }
                }
            } else {
                orderTvList.get(i).setTextColor(getResources().getColor(R.color.gray_text_color));
                if (orderImgList.get(i) != null) {
                    orderImgList.get(i).setImageResource(R.drawable.down_b_jian);
                }
            }
        }
    }

    @Override
    protected void processClick(View view) {}
}
