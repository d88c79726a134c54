/*
 * Shows the user's recommended-item tasks in four collapsible sections: in progress, under review,
 * rejected and completed. initData creates the presenter and requests the data; parameter supplies
 * the stored token for that request and loadSuccess parses the JSON reply, updates each section's
 * count and rebuilds its rows through setLayout. Pull-to-refresh repeats the same request. Tapping
 * a section header flips its arrow's selected state and shows or hides that section's rows.
 */
package com.solnerio.shike.ui.progress.ask.recommend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.progress.ask.recommend.ProgressRecommendTaskContracts;
import com.solnerio.shike.model.progress.ProgressFlowModel;
import com.solnerio.shike.model.progress.ask.recommend.ProgressRecommendBean;
import com.solnerio.shike.presenter.progress.ask.ProgressRecommendPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述 推荐任务预览
 */
public class ProgressRecommendActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ProgressRecommendTaskContracts.ProgressRecommendView {
    @BindView(R.id.img_section_header_icon)
    ImageView imgSectionHeaderIcon;
    @BindView(R.id.tv_section_header_title)
    TextView tvSectionHeaderTitle;
    @BindView(R.id.onemore_center_line_one)
    View onemoreCenterLineOne;
    /**
     * Pull-to-refresh container; its spinner is stopped at the start of loadSuccess.
     */
    @BindView(R.id.refush)
    SwipeRefreshLayout refush;
    @BindView(R.id.tv_countuie_nuber)
    TextView tvCountuieNuber;
    @BindView(R.id.iv_countuie)
    ImageView ivCountuie;
    @BindView(R.id.ll_countiue_click)
    LinearLayout llCountiueClick;
    /**
     * llXonutuie, llCheck, llSubmit and llPass hold the rows of the in-progress, review, rejected
     * and completed sections; setLayout appends to them and the header clicks show or hide them.
     */
    @BindView(R.id.ll_xonutuie)
    LinearLayout llXonutuie;
    @BindView(R.id.tv_check_nuber)
    TextView tvCheckNuber;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.ll_check_click)
    LinearLayout llCheckClick;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.tv_submit_nuber)
    TextView tvSubmitNuber;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.ll_submit_click)
    LinearLayout llSubmitClick;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.tv_pass_number)
    TextView tvPassNumber;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.ll_pass_click)
    LinearLayout llPassClick;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    /**
     * Created in initData, and created again in onRefresh if still null.
     */
    ProgressRecommendPresenter progressRecommendPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_progress_reccomend_task;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
        iBasePresenters.add(progressRecommendPresenter);
    }

    @Override
    protected void initData() {
        // The presenter gets this activity as its view, and progressRecommendData starts the first
        // load; onRefresh makes the same call.
        progressRecommendPresenter = new ProgressRecommendPresenter(this);
        progressRecommendPresenter.progressRecommendData();
    }

    @Override
    protected void initToolbar(ShiKeToolBar shiKeToolBar) {
        shiKeToolBar.setTitle("宝贝推荐任务");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        refush.setColorSchemeResources(R.color.colorAccent);
        // false turns off the indicator's scaling and 200 is the spinner's end position in pixels.
        refush.setProgressViewEndTarget(false, 200);
        refush.setOnRefreshListener(this);
    }

    @Override
    protected void processClick(View v) {

    }


    @Override
    public void loadSuccess(String response) {
        if (refush != null) {
            refush.setRefreshing(false);
        }
        Gson gson = new Gson();
        ProgressRecommendBean successBean = gson.fromJson(response, ProgressRecommendBean.class);
        // Only code "0000" counts as success; any other code shows the server message as a toast
        // and leaves the current rows as they are.
        if (successBean.getCode().equals("0000")) {
            List<ProgressFlowModel.DataBean.PopularityApplyListBean> recommend_apply_list = successBean.getData().getRecommend_apply_list();
            List<ProgressFlowModel.DataBean.PopularityApplyListBean> recommend_reject_list = successBean.getData().getRecommend_reject_list();
            List<ProgressFlowModel.DataBean.PopularityApplyListBean> recommend_check_list = successBean.getData().getRecommend_check_list();
            List<ProgressFlowModel.DataBean.PopularityApplyListBean> recommend_ok_list = successBean.getData().getRecommend_ok_list();
            // Counts are shown in parentheses, so three tasks in progress read "(3)"; the rejected
            // list's count goes to tvSubmitNuber, matching the section whose rows setLayout puts
            // in llSubmit.
            tvCountuieNuber.setText("(" + recommend_apply_list.size() + ")");
            tvCheckNuber.setText("(" + recommend_check_list.size() + ")");
            tvSubmitNuber.setText("(" + recommend_reject_list.size() + ")");
            tvPassNumber.setText("(" + recommend_ok_list.size() + ")");
            // Clearing all four containers first keeps a refresh from stacking new rows under the
            // old ones.
            llCheck.removeAllViews();
            llPass.removeAllViews();
            llXonutuie.removeAllViews();
            llSubmit.removeAllViews();
            // The second argument is the key of setLayout's switch; these four strings are the
            // only keys it handles.
            setLayout(recommend_reject_list, "reject");
            setLayout(recommend_apply_list, "contuite");
            setLayout(recommend_check_list, "check");
            setLayout(recommend_ok_list, "pass");
        } else {
            RunUIToastUtils.setToast(successBean.getMessage());

        }
    }

    @Override
    public Map<String, String> parameter() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        return map;
    }

    /**
     * Each header toggles its arrow's selected state, then shows the section when selected and
     * hides it otherwise; rows stay built while hidden.
     */
    @OnClick({R.id.ll_countiue_click, R.id.ll_check_click, R.id.ll_submit_click, R.id.ll_pass_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
            case R.id.ll_pass_click:
                ivPass.setSelected(!ivPass.isSelected());
                if (ivPass.isSelected()) {
                    llPass.setVisibility(View.VISIBLE);
                } else {
                    llPass.setVisibility(View.GONE);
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
        }
    }

    @Override
    public void onRefresh() {
        // Creates the presenter if initData has not, so a refresh always has one to call.
        if (progressRecommendPresenter == null) {
            progressRecommendPresenter = new ProgressRecommendPresenter(this);
        }
        progressRecommendPresenter.progressRecommendData();
    }

    /**
     * Inflates one adapter_progress_goodslist row per item, fills the fields shared by all
     * sections, then uses the key in one to set the status button and add the row to the matching
     * container; list must not be null.
     */
    private void setLayout(List<ProgressFlowModel.DataBean.PopularityApplyListBean> list, String one) {
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(ProgressRecommendActivity.this, R.layout.adapter_progress_goodslist, null);
            ImageView im_plat = view.findViewById(R.id.im_plat);
            ImageView im_goods_img = view.findViewById(R.id.im_goods_img);
            TextView tv_store_name = view.findViewById(R.id.tv_store_name);
            TextView tv_ordler_number = view.findViewById(R.id.tv_ordler_number);
            TextView tv_reson = view.findViewById(R.id.tv_reson);
            TextView tv_good_name = view.findViewById(R.id.tv_good_name);
            TextView tv_bwizhu = view.findViewById(R.id.tv_bwizhu);
            TextView tv_type = view.findViewById(R.id.tv_type);
            TextView tv_money = view.findViewById(R.id.tv_money);
            TextView tvLeftTextTitle = view.findViewById(R.id.tvLeftTextTitle);
            TextView tv_left_text = view.findViewById(R.id.tv_left_text);
            TextView tv_click = view.findViewById(R.id.tv_click);
            // Reason and note lines start hidden and are shown only for rejected items that carry
            // them.
            tv_reson.setVisibility(View.GONE);
            tv_bwizhu.setVisibility(View.GONE);
            final ProgressFlowModel.DataBean.PopularityApplyListBean goodinfo = list.get(i);
            // Appending "" makes the value text, so it is never passed to the resource-id overload
            // of setText.
            tv_type.setText(goodinfo.getTask_type() + "");
            tv_money.setText(goodinfo.getReward() + "金豆");
            // taobao, tmall and jd get their icons; any other plat abbreviation leaves the
            // layout's default image.
            if (TextUtils.equals("taobao", goodinfo.getPlat_abbr())) {
//                淘宝
                im_plat.setImageResource(R.drawable.taobao);
            } else if (TextUtils.equals("tmall", goodinfo.getPlat_abbr())) {
                im_plat.setImageResource(R.drawable.tmall_icon);
            } else if (TextUtils.equals("jd", goodinfo.getPlat_abbr())) {
                im_plat.setImageResource(R.drawable.icon_jd);
            }
            // Image-load exceptions are swallowed so one bad row does not stop the remaining rows
            // from being built.
            try {
                Glide.with(ProgressRecommendActivity.this).load(goodinfo.getGoods_img()).into(im_goods_img);
            } catch (Exception e) {

            }
            tv_store_name.setText(goodinfo.getShop_name());
            tv_ordler_number.setText(goodinfo.getOrder_sn());
            tv_good_name.setText(goodinfo.getGoods_name());
            String[] split;
            switch (one) {
                case "contuite":
                    // time_over is treated as seconds and split into days, hours and minutes,
                    // dropping leftover seconds: 93784 gives 1天2时3分 (86400 for the day, 7200 for
                    // two hours, 180 for three minutes).
                    long time_over = goodinfo.getTime_over();
                    int day = (int) (time_over / (24 * 3600));
                    int hours = (int) (time_over % (24 * 3600) / 3600);
                    int minutes = (int) (time_over % 3600 / 60);
                    tv_left_text.setText(day + "天" + hours + "时" + minutes + "分");
                    // Only in-progress rows show the time-left title.
                    tvLeftTextTitle.setVisibility(View.VISIBLE);
                    tv_click.setText("继续任务");
                    tv_click.setBackgroundResource(R.drawable.submit_textview_select_bg);
                    llXonutuie.addView(view);
                    break;
                case "check":
                    tv_click.setText("审核中");
                    tv_click.setBackgroundResource(R.drawable.submit_textview_enable_bg);
                    llCheck.addView(view);
                    break;
                case "reject":
                    if (goodinfo.getReject_comment() != null) {
                        // The regex splits on the literal ~|~ with the pipe escaped; "blurry
                        // photo~|~resend" gives reason "blurry photo" and merchant note "resend",
                        // while text without the separator fills only the reason.
                        split = goodinfo.getReject_comment().split("~\\|~");
                        if (split.length > 0) {
                            tv_reson.setText("驳回理由：" + split[0]);
                            tv_reson.setVisibility(View.VISIBLE);
                        }
                        if (split.length > 1) {
                            tv_bwizhu.setText("商家备注：" + split[1]);
                            tv_bwizhu.setVisibility(View.VISIBLE);
                        }


                    }
                    tv_click.setText("重新提交");
                    tv_click.setBackgroundResource(R.drawable.submit_textview_select_bg);
                    llSubmit.addView(view);
                    break;
                case "pass":
                    tv_click.setText("已完成");
                    tv_click.setBackgroundResource(R.drawable.submit_textview_enable_bg);
                    llPass.addView(view);
                    break;
            }
            // The cast relies on the switch having added the row to one of the LinearLayout
            // containers, since inflating with a null parent gives the view no layout params; the
            // 10dp bottom margin spaces consecutive rows.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtil.dip2px(ProgressRecommendActivity.this, 10);
            tv_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every row's button, whatever its status, opens the ask-answer apply screen
                    // with the fixed title and that row's order number.
                    UiHelp2.startAskAnswerApplyActivity(ProgressRecommendActivity.this, "宝贝推荐", goodinfo.getOrder_sn());
                }
            });
        }
    }
}
