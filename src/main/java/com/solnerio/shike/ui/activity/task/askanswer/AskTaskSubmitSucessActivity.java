/*
 * Shows the result of a question-task submission and, below it, a paged list of more question
 * tasks. initViews reads the extras passed by the apply screen, puts page 1 and the submitted
 * task's tab into the shared request map, and asks the presenter for the first page. The presenter
 * takes its parameters from parameter, and replies come back to loadSuccess, which replaces or
 * appends rows and stores the end flag. The load-more wrapper asks for further pages only while
 * that flag allows, and each row's button opens a dialog with the row's details as JSON.
 */
package com.solnerio.shike.ui.activity.task.askanswer;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.getgoldandmoney.GetGoldContracts;
import com.solnerio.shike.dialogs.AskGoodsDialog;
import com.solnerio.shike.model.GetGoldMoney.AskAnswerBean;
import com.solnerio.shike.model.ask.AskTaskSubmitBean;
import com.solnerio.shike.presenter.GetGoldMoneyPresenter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskTaskSubmitSucessActivity extends BaseActivity implements GetGoldContracts.getGoldMoneyView {

    TextView tvTitle;
    RecyclerView recycle;
    TextView tvTaskGold;
    /**
     * Submit reply passed in the "data" extra; its tab narrows the list request.
     */
    private AskTaskSubmitBean.DataBean data;

    /**
     * Request parameters shared across pages: page, tab and the token added in parameter.
     */
    private Map<String, String> map = new HashMap<>();
    private GetGoldMoneyPresenter presenter;
    private List<AskAnswerBean.DataBean.ListBean> mListGood = new ArrayList<>();
    //适配器和处理加载更多
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Last requested page; a reply for page 1 replaces the rows, and later pages append to them.
     */
    private int page = 1;
    /**
     * Last is_the_end value from the server. The initial 2 blocks load-more until the first reply
     * arrives, and 1 stops further paging.
     */
    private int end = 2;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
    }

    @Override
    protected void initData() {

        // Each row binds one entry of mListGood; loadSuccess changes that list and then notifies
        // the wrapper.
        CommonAdapter<AskAnswerBean.DataBean.ListBean> adapter = new CommonAdapter<AskAnswerBean.DataBean.ListBean>(this, R.layout.fragment_ask_goods_list, mListGood) {

            @Override
            protected void convert(ViewHolder holder, AskAnswerBean.DataBean.ListBean listBean, int position) {

                ImageView img = holder.getView(R.id.im_goood);
                Glide.with(AskTaskSubmitSucessActivity.this).load(listBean.getGoods_img()).into(img);
                holder.setText(R.id.tv_good_name, "" + listBean.getGoods_name());
                // The answer type label is hidden when its text is empty.
                if (!StringUtils.isEmpty(listBean.getAnswer_type_text())) {
                    holder.setVisible(R.id.tv_answer_type, true);
                    holder.setText(R.id.tv_answer_type, "" + listBean.getAnswer_type_text());
                } else {
                    holder.setVisible(R.id.tv_answer_type, false);
                }
                holder.setText(R.id.tv_type, "任务类型：" + listBean.getTrade_type() + "  进店方式：" + listBean.getEnter_shop_text());

                TextView textView = holder.getView(R.id.tv_get_price);

                textView.setText(Html.fromHtml("赏金任务：<font color='#eb494e'>" + listBean.getReward() + "</font>金豆"));

                ProgressBar progressBar = holder.getView(R.id.progressBar);
                TextView tvSyMoney = holder.getView(R.id.tv_sy_money);

                // An apply_cnt of "0" shows a full bar with the default drawable and rel_cnt as
                // the remaining count. Otherwise the bar shows the remaining share. Example:
                // rel_cnt "10" and apply_cnt "4" give 6 remaining and progress 60, and because the
                // value is a float the text shows 6.0.
                if (listBean.getApply_cnt() != null && listBean.getApply_cnt().equals("0")) {
                    Drawable layerDrawable = getResources().getDrawable(R.drawable.action_progressbar_bg);
                    // Copying the bounds of the current drawable keeps the new drawable the same
                    // size.
                    layerDrawable.setBounds(progressBar.getProgressDrawable().getBounds());
                    //为我们的ProgressBar设置样式
                    progressBar.setProgressDrawable(layerDrawable);
                    progressBar.setProgress(100);
                    tvSyMoney.setText("剩余：" + listBean.getRel_cnt() + "单");
                    tvSyMoney.setTextColor(getResources().getColor(R.color.white));

                } else {
                    Drawable layerDrawable = getResources().getDrawable(R.drawable.action_progressbar_black_bg);
                    layerDrawable.setBounds(progressBar.getProgressDrawable().getBounds());
                    //为我们的ProgressBar设置样式
                    progressBar.setProgressDrawable(layerDrawable);

                    // If either count is null, the bar and text keep whatever the recycled row
                    // last showed.
                    if (listBean.getRel_cnt() != null && listBean.getApply_cnt() != null) {

                        float v = Float.parseFloat(listBean.getRel_cnt()) - Float.parseFloat(listBean.getApply_cnt());
                        int i = (int) (v / (Float.parseFloat(listBean.getRel_cnt())) * 100);
                        progressBar.setProgress(i);
                        tvSyMoney.setText("剩余：" + v + "单");
                        tvSyMoney.setTextColor(getResources().getColor(R.color.gray_text_color));
                    }

                }

                holder.getView(R.id.tv_js_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // is_tkl becomes "1" or "2", and shop_name is added only when it is
                        // non-empty. Gson leaves out null map values by default, so any null field
                        // is simply missing from the JSON.
                        Map<String, String> stringMap = new HashMap<>();
                        stringMap.put("answer_type_text", listBean.getAnswer_type_text());
                        stringMap.put("trade_sn", listBean.getTrade_sn());
                        stringMap.put("goods_img", listBean.getGoods_img());
                        if (listBean.is_tkl()) {
                            stringMap.put("is_tkl", "1");
                        } else {
                            stringMap.put("is_tkl", "2");
                        }
                        if (listBean.getShop_name() != null && !listBean.getShop_name().equals("")) {
                            stringMap.put("shop_name", listBean.getShop_name());
                        }

                        String json = new Gson().toJson(stringMap);
                        if (listBean.getQuestion_list() != null) {
                            showAlertDialog(json, listBean.getQuestion_list());
                        } else {
                            showAlertDialog(json, null);
                        }
                    }
                });

            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle.setLayoutManager(manager);
        //该类内部默认会实现一个底部LoadMore的布局
        mLoadMoreWrapper = new LoadMoreWrapper(adapter);
        //默认显示的是正在加载的状态
        mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
        recycle.setAdapter(mLoadMoreWrapper);

    }

    @Override
    protected void initListener() {

        //这个类内部默认实现了监听RecyclerView，滑动到最后自动加载更多的操作
        //只需要我们去处理加载更多的业务。
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only end values other than 1 and 2 allow paging. page is raised before the
                // request, and parameter then supplies the map with the new page.
                if (end != 1 && end != 2) {
                    page++;
                    map.put("page", "" + page);
                    presenter.getAskAnswer();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // The title, tab and reward text are set only when the data extra is present. gold falls
        // back to -1 if the "gold" extra is not a float.
        if (getIntent() != null) {
            if (getIntent().hasExtra("data")) {
                data = (AskTaskSubmitBean.DataBean) getIntent().getSerializableExtra("data");
                String task_type = getIntent().getExtras().getString("task_type");
                tvTitle.setText("您已提交" + task_type + "任务申请");
                if (data.getTab() != null) {
                    map.put("tab", data.getTab());
                }
                if (getIntent().hasExtra("gold")) {
                    float gold = getIntent().getFloatExtra("gold", -1);
                    tvTaskGold.setText(Html.fromHtml("待商家确认后，您可获得<font color='#eb494e'>" + gold + "</font>金豆的奖励"));
                }

            }
        }

        // The first request always asks for page 1, and tab is set again here from data when
        // present.
        map.put("page", "1");
        if (data != null) {
            if (data.getTab() != null) {
                map.put("tab", data.getTab());
            }
        }

        presenter = new GetGoldMoneyPresenter(this);
        // First page request; its reply reaches loadSuccess.
        presenter.getAskAnswer();
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolbar) {
        super.initToolbar(toolbar);

        toolbar.setTitle("商品问大家");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_asktasksuccess_header;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void loadSuccess(String json, String tag) {
        hideProgress();
        // A null reply is ignored. A code other than "0000" shows the message as a toast. A null
        // list leaves the rows unchanged.
        if (json != null) {
            AskAnswerBean dataBean = new Gson().fromJson(json, AskAnswerBean.class);
            if (dataBean.getCode().equals("0000")) {
                List<AskAnswerBean.DataBean.ListBean> list = dataBean.getData().getList();
                if (list != null) {
                    if (page == 1) {
                        mListGood.clear();
                    }
                    end = dataBean.getData().getIs_the_end();
                    mListGood.addAll(list);


                    // A load-more view id of 0 removes the loading footer once the server reports
                    // the end.
                    if (end == 1) {
                        mLoadMoreWrapper.setLoadMoreView(0);
                    } else {
                        mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                    }
                    //刷新适配器
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
            } else {
                RunUIToastUtils.setToast(dataBean.getMessage());
            }
        }
    }

    @Override
    public Map<String, String> parameter(String tag) {
        // The token is read again for every request.
        map.put("token", SharedPreferencesUtils.getToken(this));
        return map;
    }

    private void showAlertDialog(String urlParams, List<AskAnswerBean.QuestionBean> question_list) {
        // The dialog gets the row's JSON and its question list, which is null when the row has
        // none.
        AskGoodsDialog.getIntentce(urlParams, question_list).show(getSupportFragmentManager(), "dialog");
    }

    public void onViewClicked() {
        finish();
    }
}
