/*
 * Shows a pull-to-refresh, paged list of question-and-answer goods tasks under a header with
 * counts and four tabs. The presenter gets this fragment as its view. It reads request fields
 * through parameter() and hands each reply string, with an action name, to loadSuccess(). That
 * method sends the reply to the header counts, to the order result or to the list. The shared map
 * carries tab, page and token for the counts and list requests, and questionMap carries the fields
 * of the row last clicked. The selected tab, kept in positionTab, decides which list is requested
 * and what a row's button does.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.contracts.getgoldandmoney.GetGoldContracts;
import com.solnerio.shike.dialogs.AskGoodsDialog;
import com.solnerio.shike.model.GetGoldMoney.AskAnswerBean;
import com.solnerio.shike.model.ask.AskGoldBean;
import com.solnerio.shike.presenter.GetGoldMoneyPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.task.askanswer.AskAnswerApplyActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.CustomDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsAskEveryFragment extends BaseNoPagerFragment implements GetGoldContracts.getGoldMoneyView, SwipeRefreshLayout.OnRefreshListener {
    private TextView tvAskGoldDlq;
    private TextView tv_ask_click, tvAskSend, tvAskXz, tvAskDlq;
    /**
     * Adapter position of the last visible row. It is updated on every scroll and compared with
     * the item count when scrolling stops, to detect that the end of the list is visible.
     */
    private int lastVisibleItem;
    private TabLayout tabLayout;
    private TextView tv_tab_title1;
    private TextView tv_tab_title2;
    private TextView tv_tab_title3;
    private TextView tv_tab_title4;
    private TextView iv_tab_red1;
    private TextView iv_tab_red2;
    private TextView iv_tab_red3;
    private TextView iv_tab_red4;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.fefush)
    SwipeRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Backing list shared with the row adapter. It is replaced when page is 1 and appended to for
     * later pages.
     */
    private List<AskAnswerBean.DataBean.ListBean> mListGood = new ArrayList<>();
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private GetGoldMoneyPresenter presenter;
    /**
     * Request fields for the counts and list calls. parameter() writes the token and the current
     * page into it on each request.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Request fields for actions on a single row, filled by the row button before the presenter
     * call. Entries are overwritten but never removed, so keys from an earlier click stay in it.
     */
    private Map<String, String> questionMap = new HashMap<>();
    /**
     * Page number of the list. parameter() copies it into map, so it overrides any page value put
     * into map elsewhere.
     */
    private int page = 1;
    /**
     * Last is_the_end value from a list reply. Scrolling to the bottom loads another page only
     * when it is neither 1 nor 2. It starts at 2, so no extra page loads before a list reply sets
     * it.
     */
    private int end = 2;
    /**
     * Index 0 to 3 of the selected tab, read by each row's button to choose its action.
     */
    private int positionTab = 0;

    @Override
    protected void initToolBar(ShiKeToolBar titleBar) {
        // The toolbar is hidden; the header view inside the list holds this screen's summary and
        // tabs.
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_ask_one;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        map.put("page", "1");
        // Both requests reply asynchronously into loadSuccess(), which fills the header counts and
        // the first page of the list.
        presenter = new GetGoldMoneyPresenter(GoodsAskEveryFragment.this);
        presenter.getAskGold();
        presenter.getAskAnswer();

        // Binds each list item to a row. The adapter holds mListGood itself, so changes to that
        // list appear once the wrapper is notified.
        final CommonAdapter goodsAdapter = new CommonAdapter<AskAnswerBean.DataBean.ListBean>(getActivity(), R.layout.fragment_ask_goods_list, mListGood) {

            @Override
            protected void convert(ViewHolder holder, final AskAnswerBean.DataBean.ListBean listBean, final int position) {
                ImageView mGoodImg = holder.getView(R.id.im_goood);
                TextView tv_answer_type = holder.getView(R.id.tv_answer_type);
                Glide.with(getActivity()).load(listBean.getGoods_img()).into(mGoodImg);
                holder.setText(R.id.tv_good_name, "" + listBean.getGoods_name());
                // The answer-type label is hidden when its text is null or empty, and shown with
                // the text otherwise.
                if (listBean.getAnswer_type_text() == null || listBean.getAnswer_type_text().equals("")) {
                    tv_answer_type.setVisibility(View.GONE);
                } else {
                    tv_answer_type.setText(listBean.getAnswer_type_text());
                    tv_answer_type.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_type, "任务类型：" + listBean.getTrade_type() + "  进店方式：" + listBean.getEnter_shop_text());
                TextView tv_get_price = holder.getView(R.id.tv_get_price);

                tv_get_price.setText(Html.fromHtml("赏金任务：<font color='#eb494e'>" + listBean.getReward() + "</font>金豆"));
                ProgressBar progressBar = holder.getView(R.id.progressBar);
                TextView tv_sy_money = holder.getView(R.id.tv_sy_money);

                // A zero apply count shows a full bar on the light background, with the whole
                // rel_cnt as remaining. Otherwise the bar shows the remaining share: rel_cnt 10
                // and apply_cnt 3 give p 7.0, progress 70 and the text 剩余：7.0单. Both counts are
                // strings, and Float.parseFloat throws on text that is not a number.
                if (listBean.getApply_cnt().equals("0")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.action_progressbar_bg);
                    // The new drawable takes the old one's bounds so the bar keeps its size.
                    drawable.setBounds(progressBar.getProgressDrawable().getBounds());
                    progressBar.setProgressDrawable(drawable);
                    progressBar.setProgress(100);
                    tv_sy_money.setText("剩余：" + listBean.getRel_cnt() + "单");
                    tv_sy_money.setTextColor(getResources().getColor(R.color.white));
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.action_progressbar_black_bg);
                    drawable.setBounds(progressBar.getProgressDrawable().getBounds());
                    progressBar.setProgressDrawable(drawable);
                    float p = Float.parseFloat(listBean.getRel_cnt()) - Float.parseFloat(listBean.getApply_cnt());
                    progressBar.setProgress((int) (p / Float.parseFloat(listBean.getRel_cnt()) * 100));
                    tv_sy_money.setText("剩余：" + p + "单");
                    tv_sy_money.setTextColor(getResources().getColor(R.color.gray_text_color));
                }

                TextView tv_js_click = holder.getView(R.id.tv_js_click);
                tv_js_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The action is chosen by the tab selected at click time, not at the time
                        // the row was bound.
                        switch (positionTab) {
                            case 0://回答问题
                                // For answering, the row's fields are packed into a JSON string
                                // and passed with its question list to the dialog. is_tkl is sent
                                // as 1 for true and 2 for false, and shop_name is sent only when
                                // it is not empty.
                                Map<String, String> mapShow = new HashMap<>();
                                mapShow.put("answer_type_text", listBean.getAnswer_type_text());
                                mapShow.put("trade_sn", listBean.getTrade_sn());
                                mapShow.put("goods_img", listBean.getGoods_img());
                                mapShow.put("answer_type", listBean.getAnswer_type());
                                if (listBean.is_tkl()) {
                                    mapShow.put("is_tkl", "1");
                                } else {
                                    mapShow.put("is_tkl", "2");
                                }
                                if (listBean.getShop_name() != null && !listBean.getShop_name().equals("")) {
                                    mapShow.put("shop_name", listBean.getShop_name());
                                }
                                Gson json = new Gson();
                                String mapStr = json.toJson(mapShow);
                                if (listBean.getQuestion_list() != null) {
                                    showAlertDialog(mapStr, listBean.getQuestion_list());
                                } else {
                                    showAlertDialog(mapStr, null);
                                }
                                break;
                            case 1://提出问题
                                // The other three tabs fill questionMap before calling the
                                // presenter, which reads it back through parameter(). The progress
                                // shown here is hidden when loadSuccess() runs.
                                questionMap.put("trade_sn", listBean.getTrade_sn());
                                presenter.getAskForwardQuestion();
                                showProgress();
                                break;
                            case 2://评论点赞
                                questionMap.put("trade_sn", listBean.getTrade_sn());
                                questionMap.put("vote_id", listBean.getVote_id());
                                questionMap.put("item_id", listBean.getId());
                                presenter.addUpvoteOrder();
                                showProgress();
                                break;
                            case 3://关注问题
                                questionMap.put("trade_sn", listBean.getTrade_sn());
                                questionMap.put("care_id", listBean.getCare_id());
                                questionMap.put("item_id", listBean.getId());
                                presenter.addCareOrder();
                                showProgress();
                                break;
                        }
                    }
                });
            }
        };

        LinearLayoutManager mange = new LinearLayoutManager(getActivity());
        recycle.setLayoutManager(mange);
        recycle.setNestedScrollingEnabled(false);

        // The wrapper puts the header at position 0, so its item count is one more than the size
        // of mListGood. All change notifications go through the wrapper.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<CommonAdapter>(goodsAdapter);
        View viewSearch = View.inflate(getActivity(), R.layout.fragment_askgoods_item, null);
        findId(viewSearch);
        mHeaderAndFooterWrapper.addHeaderView(viewSearch);
        recycle.setAdapter(mHeaderAndFooterWrapper);

        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstItemTop = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstItemTop = recyclerView.getChildAt(0).getTop();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int countTt = mHeaderAndFooterWrapper.getItemCount();
                    // The count includes the header. For example, with 10 rows plus the header the
                    // count is 11, so a last visible position of 10 means the bottom row is on
                    // screen and the next page is requested.
                    if (lastVisibleItem + 1 == countTt) {
                        if (end == 1 || end == 2) {
                        } else {
                            // page is advanced before the request so that parameter() sends the
                            // new number.
                            page++;
                            map.put("page", page + "");
                            presenter.getAskAnswer();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mange.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Looks up the header's count labels and its tab layout. loadSuccess() writes to these fields
     * when it handles an AskGold reply, so they must be set first.
     */
    private void findId(View viewSearch) {

        tvAskXz = viewSearch.findViewById(R.id.tv_ask_xz);
        tvAskDlq = viewSearch.findViewById(R.id.tv_ask_dlq);
        tvAskGoldDlq = viewSearch.findViewById(R.id.tv_ask_gold_dlq);
        tvAskSend = viewSearch.findViewById(R.id.tv_ask_send);
        tv_ask_click = viewSearch.findViewById(R.id.tv_ask_click);
        tabLayout = viewSearch.findViewById(R.id.tab_tablayout);
        tv_ask_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The help label opens the UrlConfig.GoodsAsk address through UiHelp2.openChrome.
                UiHelp2.openChrome(Uri.parse(UrlConfig.GoodsAsk));
            }
        });
        // init() uses tabLayout, which is found just above.
        init();
    }

    @Override
    protected void initViews() {
        // Binds refreshLayout and recycle from the inflated view. The returned Unbinder is
        // released in onDestroyView().
        unbinder = ButterKnife.bind(this, getConvertView());
        if (refreshLayout != null) {
            // 设置进度条的颜色主题
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.theme_color),
                    ContextCompat.getColor(getActivity(), R.color.theme_color),
                    ContextCompat.getColor(getActivity(), R.color.theme_color),
                    ContextCompat.getColor(getActivity(), R.color.theme_color));
            refreshLayout.setOnRefreshListener(this);
            // The spinner stays visible until the first reply reaches loadSuccess().
            refreshLayout.setRefreshing(true);
        }
        // Tab 1 matches the first tab, which starts out selected.
        map.put("tab", "1");

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets recycle and refreshLayout back to null.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        // Resetting page to 1 makes the list reply replace the rows instead of appending to them.
        // The header counts are fetched again as well.
        map.put("page", "1");
        page = 1;
        presenter.getAskGold();
        presenter.getAskAnswer();

    }

    @Override
    public void loadSuccess(String data, final String action) {
        // Every reply, whatever its action, stops the spinner and hides the progress before it is
        // parsed, so a null reply only clears them.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        hideProgress();
        if (data == null) {
            return;
        }
        // The action name routes the reply: AskGold goes to the header counts, addOrder to the
        // order result, and any other name is parsed as a list page.
        if (action.equals("AskGold")) {
            Gson gson = new Gson();
            AskGoldBean goodsBean = gson.fromJson(data, AskGoldBean.class);
            // 0000 is the success code; any other code shows the server's message as a toast.
            if (goodsBean.getCode().equals("0000")) {
                if (goodsBean.getData().getTongji_data() != null) {
                    tvAskXz.setText(goodsBean.getData().getTongji_data().getNew_cnt() + "个");
                    tvAskDlq.setText(goodsBean.getData().getTongji_data().getValid_cnt() + "个");
                    tvAskGoldDlq.setText(goodsBean.getData().getTongji_data().getValid_gold() + "金豆");
                    tvAskSend.setText(goodsBean.getData().getTongji_data().getHistory_gold() + "金豆");

                }
                if (goodsBean.getData().getTongji_cnt() != null) {

                    // Each tab badge shows its count, or is hidden when the count is zero.
                    if (goodsBean.getData().getTongji_cnt().getAnswer_cnt() != 0) {
                        iv_tab_red1.setVisibility(View.VISIBLE);
                        iv_tab_red1.setText(goodsBean.getData().getTongji_cnt().getAnswer_cnt() + "");
                    } else {
                        iv_tab_red1.setVisibility(View.GONE);
                    }
                    if (goodsBean.getData().getTongji_cnt().getQtn_cnt() != 0) {
                        iv_tab_red2.setVisibility(View.VISIBLE);
                        iv_tab_red2.setText(goodsBean.getData().getTongji_cnt().getQtn_cnt() + "");
                    } else {
                        iv_tab_red2.setVisibility(View.GONE);
                    }
                    if (goodsBean.getData().getTongji_cnt().getUpvote_cnt() != 0) {
                        iv_tab_red3.setVisibility(View.VISIBLE);
                        iv_tab_red3.setText(goodsBean.getData().getTongji_cnt().getUpvote_cnt() + "");
                    } else {
                        iv_tab_red3.setVisibility(View.GONE);
                    }
                    if (goodsBean.getData().getTongji_cnt().getCare_cnt() != 0) {
                        iv_tab_red4.setVisibility(View.VISIBLE);
                        iv_tab_red4.setText(goodsBean.getData().getTongji_cnt().getCare_cnt() + "");
                    } else {
                        iv_tab_red4.setVisibility(View.GONE);
                    }

                }

            } else {
                RunUIToastUtils.setToast(goodsBean.getMessage());
            }
        } else if (action.equals("addOrder")) {
            try {
                JSONObject jsonObjectData = new JSONObject(data);
                if (jsonObjectData.getString("code").equals("0000")) {
                    JSONObject jsonObject = jsonObjectData.getJSONObject("data");
                    // When add_error is present, the user already has an open order. A dialog
                    // offers to open it using the order_sn from the same object. getString throws
                    // JSONException if that key is missing, and the exception is caught below.
                    if (jsonObject.has("add_error")) {
                        final String orderSn = jsonObject.getString("order_sn");
                        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                        builder.setMessage("您有一个未完成的任务！");
                        builder.setNegativeButton("去完成", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getActivity(), AskAnswerApplyActivity.class);
                                intent.putExtra("order_sn", orderSn);
                                startActivity(intent);
                            }
                        });
                        builder.create().show();
                    } else if (jsonObject.has("order_sn")) {
                        String order_sn = jsonObject.getString("order_sn");
                        Intent intent = new Intent(getActivity(), AskAnswerApplyActivity.class);
                        intent.putExtra("order_sn", order_sn);
                        startActivity(intent);
                    }
                } else {
                    RunUIToastUtils.setToast(jsonObjectData.getString("message"));
                }
            } catch (JSONException e) {
                // A malformed reply is only printed to the log; the screen does not change.
                e.printStackTrace();
            }
        } else {
            Gson gson = new Gson();
            AskAnswerBean goodsBean = gson.fromJson(data, AskAnswerBean.class);
            if (goodsBean.getCode().equals("0000")) {
                List<AskAnswerBean.DataBean.ListBean> listGoods = goodsBean.getData().getList();
                if (listGoods != null) {
                    // Page 1 replaces the list and later pages append to it. A null list leaves
                    // both the rows and end unchanged.
                    if (page == 1) {
                        mListGood.clear();
                    }
                    end = goodsBean.getData().getIs_the_end();
                    mListGood.addAll(listGoods);
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                }
            } else {
                RunUIToastUtils.setToast(goodsBean.getMessage());
            }
        }
    }

    @Override
    public Map<String, String> parameter(String action) {
        // addOrder requests get questionMap and every other action gets map. Both receive the
        // stored token, and map also receives the current page.
        if (action.equals("addOrder")) {
            questionMap.put("token", SharedPreferencesUtils.getToken(getActivity()));
            return questionMap;
        } else {
            map.put("token", SharedPreferencesUtils.getToken(getActivity()));
            map.put("page", page + "");
            return map;
        }
    }

    /**
     * Builds four tabs from one custom layout and keeps each tab's title and badge views for later
     * color and count updates. The listener is added only after all tabs exist, so adding the
     * first tab, which selects it, does not trigger a request.
     */
    private void init() {

        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(R.layout.layout_red_cricle_textview);//加载自定义tablayout样式
        tv_tab_title1 = tab.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red1 = tab.getCustomView().findViewById(R.id.iv_tab_red);
        // The first tab starts in the selected color because it becomes selected when added.
        tv_tab_title1.setTextColor(getResources().getColor(R.color.askanswer));
        tv_tab_title1.setText("回答问题");
        tabLayout.addTab(tab);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(R.layout.layout_red_cricle_textview);//加载自定义tablayout样式
        tv_tab_title2 = tab2.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red2 = tab2.getCustomView().findViewById(R.id.iv_tab_red);
        tv_tab_title2.setText("提问问题");
        tabLayout.addTab(tab2);

        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setCustomView(R.layout.layout_red_cricle_textview);//加载自定义tablayout样式
        tv_tab_title3 = tab3.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red3 = tab3.getCustomView().findViewById(R.id.iv_tab_red);
        tv_tab_title3.setText("评论点赞");
        tabLayout.addTab(tab3);

        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setCustomView(R.layout.layout_red_cricle_textview);//加载自定义tablayout样式
        tv_tab_title4 = tab4.getCustomView().findViewById(R.id.tv_tab_title);
        iv_tab_red4 = tab4.getCustomView().findViewById(R.id.iv_tab_red);
        tv_tab_title4.setText("关注问题");
        tabLayout.addTab(tab4);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    // Resetting page to 1 makes the reply replace the list. The tab value sent is
                    // the position plus one.
                    page = 1;
                    switch (tab.getPosition()) {
                        case 0://回答问题
                            positionTab = 0;
                            map.put("tab", "1");
                            map.put("page", "1");
                            showProgress();
                            presenter.getAskAnswer();
                            tv_tab_title1.setTextColor(getResources().getColor(R.color.askanswer));
                            break;
                        case 1://提问问题
                            positionTab = 1;
                            map.put("tab", "2");
                            map.put("page", "1");
                            showProgress();
                            presenter.getAskAnswer();
                            tv_tab_title2.setTextColor(getResources().getColor(R.color.askanswer));
                            break;
                        case 2://评论点赞
                            positionTab = 2;
                            map.put("tab", "3");
                            map.put("page", "1");
                            showProgress();
                            presenter.getAskAnswer();
                            tv_tab_title3.setTextColor(getResources().getColor(R.color.askanswer));
                            break;
                        case 3://关注问题
                            positionTab = 3;
                            map.put("tab", "4");
                            map.put("page", "1");
                            showProgress();
                            presenter.getAskAnswer();
                            tv_tab_title4.setTextColor(getResources().getColor(R.color.askanswer));
                            break;
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    // An unselected tab's title returns to gray. The newly selected tab's title is
                    // colored in onTabSelected.
                    switch (tab.getPosition()) {
                        case 0:
                            tv_tab_title1.setTextColor(getResources().getColor(R.color.gray_text_color));
                            break;
                        case 1:
                            tv_tab_title2.setTextColor(getResources().getColor(R.color.gray_text_color));
                            break;
                        case 2:
                            tv_tab_title3.setTextColor(getResources().getColor(R.color.gray_text_color));
                            break;
                        case 3:
                            tv_tab_title4.setTextColor(getResources().getColor(R.color.gray_text_color));
                            break;
                    }
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void showAlertDialog(String questionStr, List<AskAnswerBean.QuestionBean> questionBeanList) {
        // The dialog receives the row's JSON string and its question list (which may be null), and
        // is shown under the tag dialog.
        AskGoodsDialog alert = AskGoodsDialog.getIntentce(questionStr, questionBeanList);
        alert.show(getFragmentManager(), "dialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the parent; this fragment handles no results itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
