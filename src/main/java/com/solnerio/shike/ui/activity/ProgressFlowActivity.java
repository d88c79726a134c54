/*
 * Shows the user's traffic tasks in four collapsible sections, whose row buttons read continue,
 * under review, resubmit and completed. initViews binds the views, sets up swipe-to-refresh and
 * asks FlowTaskPresenter for data; a swipe or a RefushFlowEvent repeats that request. The
 * presenter takes its request parameters from parameter() and hands the JSON reply to loadSuccess.
 * loadSuccess updates the four counters, empties the section containers and refills them through
 * setLayout. Tapping a section header only shows or hides that section, while each row's button
 * opens the same answer screen for that row's order number.
 */
package com.solnerio.shike.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.flowtask.FlowTaskContracts;
import com.solnerio.shike.event.RefushFlowEvent;
import com.solnerio.shike.model.progress.ProgressFlowModel;
import com.solnerio.shike.presenter.FlowTaskPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgressFlowActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, FlowTaskContracts.FlowTaskView {

    /**
     * Created in initViews; onRefresh and onEvent create it again if it is still null before
     * fetching.
     */
    private FlowTaskPresenter flowTaskPresenter;
    /**
     * These view fields are set when ButterKnife.bind runs in initViews, and the binding's unbind
     * sets them back to null.
     */
    TextView tvCountuieNuber;
    ImageView ivCountuie;
    LinearLayout llXonutuie;
    TextView tvCheckNuber;
    ImageView ivCheck;
    LinearLayout llCheck;
    TextView tvSubmitNuber;
    ImageView ivSubmit;
    LinearLayout llSubmit;
    TextView tvPassNumber;
    ImageView ivPass;
    LinearLayout llPass;
    SwipeRefreshLayout refush;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_liulang_type;
    }

    @Override
    protected boolean registerEvent() {
        // Opts this screen in to event registration, which the RefushFlowEvent handler onEvent
        // depends on.
        return true;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(flowTaskPresenter);
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolbarRoot) {
        toolbarRoot.setTitle("流量任务");
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        refush.setColorSchemeResources(R.color.colorAccent);
        // Passing false keeps the spinner from scaling; 200 is the pixel offset where it rests
        // while refreshing.
        refush.setProgressViewEndTarget(false, 200) ;
        refush.setOnRefreshListener(this);
        flowTaskPresenter = new FlowTaskPresenter(this);
        flowTaskPresenter.flowTaskData();
    }



    @Override
    protected void initData() {

    }



    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initListener() {

    }


    /**
     * Each header click flips its arrow's selected state, then shows the section with VISIBLE when
     * the arrow is selected or removes it with GONE, so arrow and section stay in step. The
     * binding class wires the four header ids to this method.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_countiue_click:
                ivCountuie.setSelected(!ivCountuie.isSelected());
                if (ivCountuie.isSelected()) {
                    llXonutuie.setVisibility(View.VISIBLE);
                } else {
                    llXonutuie.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_check_click:
                ivCheck.setSelected(!ivCheck.isSelected());
                if (ivCheck.isSelected()) {
                    llCheck.setVisibility(View.VISIBLE);
                } else {
                    llCheck.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_submit_click:
                ivSubmit.setSelected(!ivSubmit.isSelected());
                if (ivSubmit.isSelected()) {
                    llSubmit.setVisibility(View.VISIBLE);
                } else {
                    llSubmit.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_pass_click:
                ivPass.setSelected(!ivPass.isSelected());
                if (ivPass.isSelected()) {
                    llPass.setVisibility(View.VISIBLE);
                } else {
                    llPass.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Same lazy creation as in onEvent, so a swipe still triggers a fetch if the presenter is
        // null at this point.
        if (flowTaskPresenter == null) {
            flowTaskPresenter = new FlowTaskPresenter(this);
        }
        flowTaskPresenter.flowTaskData();
    }

    @Override
    public Map<String, String> parameter(String tag) {
        // The tag is ignored; every request sends only the stored token.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("token", SharedPreferencesUtils.getToken(this));
        return parameter;
    }

    @Override
    public void loadSuccess(String tag, String s) {
        // Stops the swipe spinner before parsing, so it also stops when the reply carries an error
        // code.
        if (refush != null){
            refush.setRefreshing(false);
        }
        ProgressFlowModel models = new Gson().fromJson(s, ProgressFlowModel.class);
        // Only the code "0000" counts as success; any other code shows the server's message as a
        // toast and leaves the current rows untouched.
        if (models.getCode().equals("0000")) {

            List<ProgressFlowModel.DataBean.PopularityApplyListBean> popularity_apply_list = models.getData().getPopularity_apply_list();
            List<ProgressFlowModel.DataBean.PopularityApplyListBean> popularity_reject_list = models.getData().getPopularity_reject_list();
            List<ProgressFlowModel.DataBean.PopularityApplyListBean> popularity_check_list = models.getData().getPopularity_check_list();
            List<ProgressFlowModel.DataBean.PopularityApplyListBean> popularity_ok_list = models.getData().getPopularity_ok_list();

            tvCountuieNuber.setText("(" + popularity_apply_list.size() + ")");
            tvCheckNuber.setText("(" + popularity_check_list.size() + ")");
            // The resubmit counter counts the reject list, matching setLayout, which places
            // rejected rows in llSubmit.
            tvSubmitNuber.setText("(" + popularity_reject_list.size() + ")");
            tvPassNumber.setText("(" + popularity_ok_list.size() + ")");
            // Containers are emptied before refilling so a repeated fetch does not stack duplicate
            // rows.
            llCheck.removeAllViews();
            llPass.removeAllViews();
            llXonutuie.removeAllViews();
            llSubmit.removeAllViews();

            setLayout(popularity_reject_list, "reject");
            setLayout(popularity_apply_list, "contuite");
            setLayout(popularity_check_list, "check");
            setLayout(popularity_ok_list, "pass");

        } else {
            RunUIToastUtils.setToast(models.getMessage());
        }
    }

    /**
     * Inflates one row per item and fills in shop, order number, product name, task type, reward,
     * platform icon and product image. The type string picks the section: "contuite" goes to
     * llXonutuie with a countdown, "check" to llCheck, "reject" to llSubmit with the rejection
     * text, and "pass" to llPass. The reason and note lines start hidden and are shown only for
     * rejected rows that carry a comment. For platform abbreviations other than taobao, tmall and
     * jd, the icon stays as the layout defines it.
     */
    private void setLayout(List<ProgressFlowModel.DataBean.PopularityApplyListBean> list, String type) {
        for (int i = 0; i < list.size(); i++) {
            View v = View.inflate(this, R.layout.adapter_progress_goodslist, null);
            ImageView im_plat = (ImageView) v.findViewById(R.id.im_plat);
            ImageView im_goods_img = (ImageView) v.findViewById(R.id.im_goods_img);
            TextView tv_store_name = (TextView) v.findViewById(R.id.tv_store_name);
            TextView tv_ordler_number = (TextView) v.findViewById(R.id.tv_ordler_number);
            TextView tv_reson = (TextView) v.findViewById(R.id.tv_reson);
            TextView tv_good_name = (TextView) v.findViewById(R.id.tv_good_name);
            TextView tv_bianzhu = (TextView) v.findViewById(R.id.tv_bwizhu);
            TextView tv_type = (TextView) v.findViewById(R.id.tv_type);
            TextView tv_money = (TextView) v.findViewById(R.id.tv_money);
            TextView tvLeftTextTitle = (TextView) v.findViewById(R.id.tvLeftTextTitle);
            TextView tv_left_text = (TextView) v.findViewById(R.id.tv_left_text);
            TextView tv_click = (TextView) v.findViewById(R.id.tv_click);
            tv_reson.setVisibility(View.GONE);
            tv_bianzhu.setVisibility(View.GONE);
            ProgressFlowModel.DataBean.PopularityApplyListBean goodinfo = list.get(i);
            tv_type.setText("" + goodinfo.getTask_type());
            tv_money.setText("" + goodinfo.getReward());
            if (TextUtils.equals("taobao", goodinfo.getPlat_abbr())){
                im_plat.setImageResource(R.drawable.taobao);
            }else if (TextUtils.equals("tmall", goodinfo.getPlat_abbr())){
                im_plat.setImageResource(R.drawable.tmall_icon);
            }else if (TextUtils.equals("jd", goodinfo.getPlat_abbr())){
                im_plat.setImageResource(R.drawable.icon_jd);
            }

            // Any exception from Glide is swallowed, so the row is still added without its product
            // image.
            try {
                Glide.with(this).load(goodinfo.getGoods_img()).into(im_goods_img);
            } catch (Exception e) {
            }
            tv_store_name.setText(goodinfo.getShop_name());
            tv_ordler_number.setText(goodinfo.getOrder_sn());
            tv_good_name.setText(goodinfo.getGoods_name());
            int typ = -1;
            switch (type) {
                case "check":
                    typ = 1;
                    break;
                case "pass":
                    typ = 3;
                    break;
                case "contuite":
                    typ = 0;
                    break;
                case "reject":
                    typ = 2;
                    break;
            }

            switch (typ) {
                case 1:
                    tv_click.setText("审核中");
                    tv_click.setBackgroundResource(R.drawable.submit_textview_enable_bg);
                    llCheck.addView(v);
                    break;
                case 2:
                    // The comment is split on the literal "~|~". For example, "blurry~|~retake"
                    // shows reason "blurry" and note "retake". Text without the separator fills
                    // only the reason, and any parts after the second are dropped.
                    if (goodinfo.getReject_comment() != null) {
                        String comments = goodinfo.getReject_comment();
                        String[] split = comments.split("~\\|~");
                        if (split.length > 0) {
                            String reson = split[0];
                            tv_reson.setText("驳回理由：" + reson);
                            tv_reson.setVisibility(View.VISIBLE);
                        }
                        if (split.length > 1) {
                            String bianzhu = split[1];
                            tv_bianzhu.setText("商家备注：" + bianzhu);
                            tv_bianzhu.setVisibility(View.VISIBLE);
                        }
                    }
                    tv_click.setText("重新提交");
                    tv_click.setBackgroundResource(R.drawable.submit_textview_select_bg);
                    llSubmit.addView(v);
                    break;
                case 0:
                    // time_over is treated as seconds. For 90061: 90061 / 86400 = 1 day, 3661
                    // remaining / 3600 = 1 hour, and 90061 % 3600 = 61, / 60 = 1 minute, giving
                    // "1天1时1分". Leftover seconds are dropped.
                    long time_over = goodinfo.getTime_over();
                    int t = (int) (time_over / (24 * 3600));
                    int h = (int) (time_over % (24 * 3600) / 3600);
                    int m = (int) (time_over % 3600 / 60);
                    tv_left_text.setText(t + "天" + h + "时" + m + "分");
                    tvLeftTextTitle.setVisibility(View.VISIBLE);
                    tv_click.setText("继续任务");
                    tv_click.setBackgroundResource(R.drawable.submit_textview_select_bg);
                    llXonutuie.addView(v);
                    break;
                case 3:
                    tv_click.setText("已完成");
                    tv_click.setBackgroundResource(R.drawable.submit_textview_enable_bg);
                    llPass.addView(v);
                    break;
            }

            ((LinearLayout.LayoutParams) v.getLayoutParams()).bottomMargin = ScreenUtil.dip2px(this, 10.0F);

            // Every row's button, in any section, opens the same answer screen with the label "流量"
            // and the row's order number.
            tv_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelp2.startAskAnswerApplyActivity(ProgressFlowActivity.this,"流量",goodinfo.getOrder_sn());
                }
            });
        }

    }

    /**
     * Runs on the main thread; any non-null RefushFlowEvent triggers a full reload, whose result
     * arrives in loadSuccess just as after a swipe refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefushFlowEvent refushPopEvent) {
        if(refushPopEvent != null){
            if (flowTaskPresenter == null) {
                flowTaskPresenter = new FlowTaskPresenter(this);
            }
            flowTaskPresenter.flowTaskData();
        }
    }
}
