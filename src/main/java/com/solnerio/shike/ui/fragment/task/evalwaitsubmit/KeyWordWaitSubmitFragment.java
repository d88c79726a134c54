/*
 * Lets the user write and submit a keyword review for a trial order, optionally together with an
 * uploaded video. The order details and the review rules arrive as fragment arguments, which
 * getLayoutId reads, so evalGoodsBean must be set before the toolbar, views or text watcher use
 * it. Typing and the video child fragment's listener both feed one gate, inputEvalPass, that
 * decides when the submit button is enabled. Submitting goes through EvalGoodsTaskPresenter, which
 * this fragment serves as its view: loadInfo builds the request map, and onEvalSuccess or onError
 * ends the progress dialog.
 */
package com.solnerio.shike.ui.fragment.task.evalwaitsubmit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.evalgoodstask.EvalGoodsTaskContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.TaskSuccessEvent;
import com.solnerio.shike.model.EvalGoodsBean;
import com.solnerio.shike.model.progress.SubmitEvalBean;
import com.solnerio.shike.presenter.EvalGoodsTaskPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.task.eval.EvalToCheckActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class KeyWordWaitSubmitFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {
    private Button btnTaskEvalSubmit;
    private EditText edTaskEvalContent;
    private boolean inputEvalPass = false;  // 输入框满足要求
    /**
     * Rules for this review: minimum length, required keyword, example code and which kind of
     * video, if any, is required.
     */
    private EvalGoodsBean.DataBean evalGoodsBean;
    private String name, img, attr, price, num, tradeSn, store_name;

    @Override
    protected void processClick(View view) {
        if (view.getId() == R.id.btn_task_eval_submit) {
            // Nothing is sent and no dialog appears unless checkLogin passes; the dialog shown
            // here is closed in onEvalSuccess or, through hideProgress, in onError.
            if (checkLogin()) {
                taskPresenter.waitEvalSubmit();
                progressDialog.show();
            }
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        mToolBar.setTitle("关键字评价");
        // An example code of 0 means no guide image is added to the toolbar.
        if (evalGoodsBean.getExample_code() != 0) {
            UiHelp2.setGuideImage(getActivity(), mToolBar, evalGoodsBean.getExample_code());
        }
    }

    @Override
    protected int getLayoutId() {
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        price = getArguments().getString("price");
        num = getArguments().getString("num");
        tradeSn = getArguments().getString("trade_sn");
        store_name = getArguments().getString("store_name");
        return R.layout.kwd_wait_submit;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mBasePresenters) {
        // taskPresenter is only assigned in initData, so this must run after it, or null is
        // registered.
        mBasePresenters.add(taskPresenter);
    }

    @Override
    protected void initData() {
        taskPresenter = new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        edTaskEvalContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button is disabled and the flag cleared on every edit, so deleting text or
                // the keyword revokes a pass that was granted earlier.
                btnTaskEvalSubmit.setEnabled(false);
                inputEvalPass = false;
                // The limit is strict and counts the raw text, spaces and punctuation included:
                // with a limit of 10, at least 11 characters are needed.
                if (edTaskEvalContent.getText().toString().length() > evalGoodsBean.getWord_limit()) {
                    String s = edTaskEvalContent.getText().toString();
                    String kwd = evalGoodsBean.getKwd();
                    // Both sides keep only [A-Za-z0-9_] and CJK ideographs before matching, so
                    // keyword "好 用!" becomes "好用" and matches the content "真的好，用".
                    kwd = kwd.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    s = s.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    if (s.contains(kwd)) {
                        inputEvalPass = true;
                        // When a video is required, the keyword check alone is not enough; the
                        // button waits for a non-empty uploaded link, and otherwise the video
                        // listener enables it later.
                        if (uploadVideoFragment != null) {
                            if (!StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())) {
                                btnTaskEvalSubmit.setEnabled(true);
                            }
                        } else {
                            btnTaskEvalSubmit.setEnabled(true);
                        }

                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        TextView tvWarnDesc = findView(R.id.tv_goods_eval_warn);
        ImageView ivWaitEvalGoodsImg = findView(R.id.iv_wait_eval_goods_img);
        TextView tvWaitEvalGoodsName = findView(R.id.tv_wait_eval_goods_name);
        TextView tvWaitEvalGoodsAttr = findView(R.id.tv_wait_eval_goods_attr);
        TextView tvWaitEvalGoodsCount = findView(R.id.tv_wait_eval_goods_count);
        TextView tvWaitEvalGoodsAmount = findView(R.id.tv_wait_eval_goods_amount);
        TextView tvEvalTitle = findView(R.id.tv_eval_title);
        TextView tvEvalGoodsKwd = findView(R.id.tv_eval_goods_kwd);
        TextView tvTeach = findView(R.id.tv_teach);
        TextView tvGoodsEvalPicDesc = findView(R.id.tv_goods_eval_pic_desc);
        TextView tvWaitEvalStoreName = findView(R.id.tv_wait_eval_store_name);
        TextView tvVideoText = findView(R.id.tv_viode_text);
        edTaskEvalContent = findView(R.id.ed_task_eval_content);
        btnTaskEvalSubmit = findView(R.id.btn_task_eval_submit);

        // A thumbnail at half the size is shown first, and the source data is kept in the disk
        // cache.
        Glide.with(this)
                .load(img)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(0.5f)
                .into(ivWaitEvalGoodsImg);
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        // An empty or null attr is shown as "any specification".
        if (TextUtils.isEmpty(attr)) {
            tvWaitEvalGoodsAttr.setText("任意规格");
        } else {
            tvWaitEvalGoodsAttr.setText(attr);

        }
        tvWaitEvalStoreName.setText("店铺名称：" + store_name);
        tvWaitEvalGoodsAmount.setText("￥" + price);
        tvWaitEvalGoodsCount.setText(num + "件");

        // Only show_video, quality_video or video shows the upload section; otherwise the title
        // stays the plain keyword title.
        if (evalGoodsBean.isShow_video()) {
            addVideoFragment();
        } else if (evalGoodsBean.isVideo() || evalGoodsBean.isQuality_video()) {
            addVideoFragment();
        } else {
            tvEvalTitle.setText("该试用品为关键字评价：");
        }

        tvEvalGoodsKwd.setText(evalGoodsBean.getKwd());
        tvGoodsEvalPicDesc.setText("此任务不需要晒图，淘宝评价禁止上传图片。");
        tvGoodsEvalPicDesc.setTextColor(getResources().getColor(R.color.theme_text_color));
        tvTeach.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'琉璃'、'免费试用'</font>等关键词,否则将导致账号被封！"));
        tvWarnDesc.setText(R.string.warn_desc);
        // The hint puts the numeric word limit between two string resources.
        edTaskEvalContent.setHint(getString(R.string.eval_hint1) + evalGoodsBean.getWord_limit() + getString(R.string.eval_hint2));
    }

    /**
     * Stays null when no video is required; the text watcher and loadInfo use that null to skip
     * the video requirement and the video_link parameter.
     */
    UploadVideoFragment uploadVideoFragment;

    private void addVideoFragment() {
        // Looks up an instance already registered under the tag, so repeated calls reuse it
        // instead of stacking a second upload fragment.
        uploadVideoFragment = (UploadVideoFragment) getChildFragmentManager().findFragmentByTag(UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG);
        if (uploadVideoFragment == null) {
            uploadVideoFragment = new UploadVideoFragment();
            Bundle bundle = new Bundle();
            String videoType = "";
            // Precedence is show_video, then quality_video, then video, so a goods item flagged
            // for more than one gets the first matching label.
            if (evalGoodsBean.isShow_video()) {
                videoType = "精选视频评价，需真人上镜";
            } else if (evalGoodsBean.isQuality_video()) {
                videoType = "优质视频评价，需真人上镜";
            } else if (evalGoodsBean.isVideo()) {
                videoType = "普通视频评价，无需真人上镜";
            } else {
                videoType = "视频评价";
            }
            bundle.putString(UploadVideoFragment.EXTRA_VIDEO_TYPE, videoType);
            uploadVideoFragment.setArguments(bundle);
        }
        // A fragment found by tag is already added; only a newly built one is committed into
        // frameVideo.
        if (!uploadVideoFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.frameVideo, uploadVideoFragment, UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG).commit();
        }
        // Set on every call, including for a reused instance; the button is enabled only if the
        // text has already passed the length and keyword checks.
        uploadVideoFragment.setListener(() -> {
            if (inputEvalPass) {
                btnTaskEvalSubmit.setEnabled(true);
            }

        });
    }

    //评论请求需要的参数
    @Override
    public Map<String, String> loadInfo() {

        Map<String, String> map = new HashMap<>();
        // The session token is read at submit time from shared preferences.
        String token = SharedPreferencesUtils.getToken(getActivity());

        // Surrounding whitespace is trimmed here, although the length check in the text watcher
        // counted it.
        map.put("comment", edTaskEvalContent.getText().toString().trim());
        if (uploadVideoFragment != null) {
            map.put("video_link", uploadVideoFragment.getUploadedVideoLink());
        }
        map.put("trade_sn", tradeSn);
        map.put("token", token);

        // The five image fields are always sent empty, because this task type allows no pictures
        // (see the text set on tvGoodsEvalPicDesc).
        map.put("base64_s1", "");
        map.put("base64_s2", "");
        map.put("base64_s3", "");
        map.put("base64_s4", "");
        map.put("base64_s5", "");
        return map;
    }

    private EvalGoodsTaskPresenter taskPresenter;

    @Override
    public void onEvalSuccess(String data) {
        // The dialog is closed before parsing, so it also disappears when data is empty, and in
        // that case nothing else happens.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(data)) {
            SubmitEvalBean evalBean = new Gson().fromJson(data, SubmitEvalBean.class);
            // Only code "0000" counts as success; any other code shows the server's message and
            // leaves the user on this screen to retry.
            if (TextUtils.equals(evalBean.getCode(), "0000")) {
                //提交评价成功跳转到评价已提交页面

                Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
                intent.putExtra("sn", tradeSn);
                startActivity(intent);
                // Other screens are told to refresh before the host activity finishes, and the
                // review-submitted screen opens with the trade number as "sn".
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();

            } else {
                UiHelp2.showDialog(getActivity(), evalBean.getMessage());
            }

        }
    }

    @Override
    public void onError() {
        // Closes the dialog opened in processClick; the user can tap submit again, since the
        // button's enabled state is left as it is.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }
}
