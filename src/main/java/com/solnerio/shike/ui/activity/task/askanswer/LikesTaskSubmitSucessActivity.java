/*
 * Result screen for a submitted likes or traffic task: it shows the title and reward taken from
 * intent extras and lists goods the user can take next. GetGoldMoneyPresenter runs both the list
 * request and the take check, reading its arguments from parameter() and answering through
 * loadSuccess with a type string. Take-check replies open the apply screen or a dialog; any other
 * reply is read as a list page. Paging state (page, end) and the tapped item (trade_sn, pos) live
 * in fields so these asynchronous callbacks can share them.
 */
package com.solnerio.shike.ui.activity.task.askanswer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.getgoldandmoney.GetGoldContracts;
import com.solnerio.shike.dialogs.AskGoodsDialog;
import com.solnerio.shike.dialogs.HasTaskDialog;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.TaskSuccessEvent;
import com.solnerio.shike.model.GetGoldMoney.AskAnswerBean;
import com.solnerio.shike.model.GetGoldMoney.GetGoldBean;
import com.solnerio.shike.model.ask.AskTaskSubmitBean;
import com.solnerio.shike.presenter.GetGoldMoneyPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.TaskLikesAdapterUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Describe: (流量,点赞任务提交成功)
 */
public class LikesTaskSubmitSucessActivity extends BaseActivity implements GetGoldContracts.getGoldMoneyView {

    /**
     * Single request-parameter map reused for every call, so keys such as page, tab, token and
     * trade_sn persist between list and take-check requests.
     */
    private Map<String, String> map = new HashMap<>();
    private List<GetGoldBean.DataBean.ListBean> mListGood = new ArrayList<>();
    private LoadMoreWrapper mLoadMoreWrapper;

    private int page = 1;
    /**
     * Mirrors the server's is_the_end flag; starting at 2 keeps load-more disabled until a page
     * reply sets some other value.
     */
    private int end = 2;
    private GetGoldMoneyPresenter presenter;
    private AskTaskSubmitBean.DataBean data;
    private String ask_type;
    RecyclerView recycle;
    TextView tvTaskGold;
    TextView tvTitle;
    private String trade_sn;
    /**
     * Index of the tapped item in mListGood, removed once the take check succeeds.
     */
    private int pos;

    @Override
    protected void initData() {
        CommonAdapter goodAdapter = TaskLikesAdapterUtil.getGoodAdapter(this, mListGood);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle.setLayoutManager(manager);
        mLoadMoreWrapper = new LoadMoreWrapper(goodAdapter);
        mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
        recycle.setAdapter(mLoadMoreWrapper);

        TaskLikesAdapterUtil.setLikeCallBack(new TaskLikesAdapterUtil.LikeClickListner() {
            @Override
            public void onLikeClick(String trade_sn, int position) {
                // Saved for later use: parameter() reads trade_sn, and loadSuccess reads pos when
                // the asynchronous reply arrives.
                LikesTaskSubmitSucessActivity.this.trade_sn = trade_sn;
                LikesTaskSubmitSucessActivity.this.pos = position;
                if (null != presenter) {
                    showProgress();
                    presenter.isCheckTakeOver();
                }
            }
        });

    }

    @Override
    protected void initListener() {
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only values other than 1 and 2 allow another page, so the initial 2 and a final
                // 1 both block loading.
                if (end != 1 && end != 2) {
                    page++;
                    // For example, page 1 becomes 2 and the map's "page" entry becomes "2" before
                    // the request reads it.
                    map.put("page", page + "");
                    presenter.getAskAnswer();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        if (null != getIntent()) {
            if (getIntent().hasExtra("data")) {
                data = (AskTaskSubmitBean.DataBean) getIntent().getSerializableExtra("data");
                String task_type = getIntent().getExtras().getString("task_type");
                tvTitle.setText("您已提交" + task_type + "任务申请");
                if (null != data.getTab()) {
                    map.put("tab", data.getTab());
                }
                if (getIntent().hasExtra("gold")) {
                    // A float extra is shown as a float, so a reward of 5 appears as "5.0" in the
                    // red font.
                    float gold = getIntent().getFloatExtra("gold", -1);
                    tvTaskGold.setText(Html.fromHtml("待商家确认后，您可获得<font color='#eb494e'>" + gold + "</font>金豆的奖励"));
                }
            }
        }
        // Sets the first request to fetch page 1, whatever extras were present.
        map.put("page", "1");
        if (data != null) {
            if (null != data.getTab()) {
                map.put("tab", data.getTab());
            }
        }
        // Created only after the map is filled, so the first getAskAnswer call sees page and tab.
        presenter = new GetGoldMoneyPresenter(this);
        presenter.getAskAnswer();
    }

    @Override
    protected int getLayoutId() {
        // Reads ask_type here so initToolbar has it when it picks a title.
        ask_type = getIntent().getStringExtra("ask_type");
        return R.layout.layout_asktasksuccess_header;
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolbar) {
        super.initToolbar(toolbar);
        // A null or unrecognised ask_type falls through to the generic title.
        if (ask_type != null && ask_type.equals("点赞")) {
            toolbar.setTitle("宝贝点赞");
        } else if (ask_type != null && ask_type.equals("流量")) {
            toolbar.setTitle("流量任务");
        } else if (ask_type != null && ask_type.equals("宝贝推荐")) {
            toolbar.setTitle("宝贝推荐");
        } else {
            toolbar.setTitle("商品问大家任务");
        }
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> listPresenter) {
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void loadSuccess(String json, String type) {
        // Hides the progress shown before a take check, whichever reply type arrived.
        hideProgress();
        // The type string decides the branch: "isCheckTakeOver" is parsed as raw JSON, and any
        // other non-null reply is parsed as a goods page.
        if (null != json && type.equals("isCheckTakeOver")) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msg = jsonObject.getString("message");
                String code = jsonObject.getString("code");
                if ("0000".equals(code)) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    final String order_sn = data.getString("order_sn");

                    // A missing is_has_task counts as 0, which lets the take go ahead; only 1
                    // shows the dialog instead.
                    int is_has_task = data.has("is_has_task") ? data.getInt("is_has_task") : 0;
                    if (is_has_task != 1) {
                        // Removes the tapped row and refreshes the list, then opens the apply
                        // screen with the returned order_sn and notifies other screens via
                        // EventBus.
                        mListGood.remove(pos);
                        mLoadMoreWrapper.notifyDataSetChanged();
                        UiHelp2.startAskAnswerApplyActivity(this, "点赞", order_sn);
                        EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                        EventBus.getDefault().post(new TaskSuccessEvent());
                    } else {
                        HasTaskDialog.getIntentce(order_sn).show(getSupportFragmentManager(), "dialog");
                    }
                } else {
                    RunUIToastUtils.setToast(msg);
                }
            } catch (Exception e) {
                // Malformed or incomplete JSON is only printed, so the user gets no message.
                e.printStackTrace();
            }
        } else if (null != json) {
            GetGoldBean bean = new Gson().fromJson(json, GetGoldBean.class);
            if (bean.getCode().equals("0000")) {
                List<GetGoldBean.DataBean.ListBean> list = bean.getData().getList();
                // A null list returns early, leaving end and the shown items unchanged.
                if (null == list) {
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mListGood.clear();
                }
                end = bean.getData().getIs_the_end();
                mListGood.addAll(list);
                // A value of 1 means the last page, so layout id 0 removes the loading footer;
                // other values keep it.
                if (end == 1) {
                    mLoadMoreWrapper.setLoadMoreView(0);
                } else {
                    mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                }
                mLoadMoreWrapper.notifyDataSetChanged();
            } else {
                RunUIToastUtils.setToast(bean.getMessage());
            }
        }
    }

    @Override
    public Map<String, String> parameter(String type) {
        // Returns the same shared map for every request type, refreshing the token each time;
        // trade_sn stays null until an item has been tapped.
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("trade_sn", trade_sn);
        return map;
    }

    private void showAlertDialog(String title, List<AskAnswerBean.QuestionBean> questionBeans) {
        AskGoodsDialog.getIntentce(title, questionBeans).show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Invoked by the bound continue-apply view; it posts the start_get_gold event before closing
     * this screen.
     */
    public void onViewClicked() {
        EventBus.getDefault().post(new MessageEvent("getgold", "start_get_gold"));
        finish();
    }
}
