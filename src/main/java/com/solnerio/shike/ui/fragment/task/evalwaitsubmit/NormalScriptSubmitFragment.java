/*
 * Collects a written product review, plus a video when the task asks for one, and submits it for
 * checking. getLayoutId copies the task data out of the fragment arguments, and initViews,
 * initToolBar and initListeners all read that data, so it must run before them. The submit button
 * is enabled only when the text is longer than the word limit and, if a video section exists, a
 * video link has been uploaded. A click asks the presenter to submit, and loadInfo builds the
 * request fields. onEvalSuccess or onError then closes the progress dialog and handles the reply.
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

public class NormalScriptSubmitFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    /**
     * Filled from the fragment arguments in getLayoutId; tradeSn also identifies the order in the
     * request and in the next screen.
     */
    private String name, img, attr, price, num, tradeSn, store_name;

    private TextView tvGoodsEvalPicDesc;

    private Button btnTaskEvalSubmit;

    private EditText edTaskEvalContent;

    private EvalGoodsBean.DataBean evalGoodsBean;

    /**
     * Holds whether the text passed the length rule, so the video upload callback can enable the
     * button once a video arrives after the text.
     */
    private boolean inputEvalPass = false;

    private EvalGoodsTaskPresenter taskPresenter;

    /**
     * Stays null when the task needs no video, and loadInfo and the text watcher then skip all
     * video checks.
     */
    UploadVideoFragment uploadVideoFragment;

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit:
                // Submission starts only for a logged-in user; the progress dialog is closed later
                // by onEvalSuccess or onError.
                if (checkLogin()) {
                    taskPresenter.waitEvalSubmit();
                    progressDialog.show();
                }
                break;
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar bar) {
        bar.setTitle("客观文字评价");
        // A code of 0 means the toolbar gets no guide image.
        if (evalGoodsBean.getExample_code() != 0) {
            UiHelp2.setGuideImage(getActivity(), bar, evalGoodsBean.getExample_code());
        }
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(taskPresenter);
    }

    @Override
    protected void initData() {
        // Must run before initPresenters, otherwise a null presenter would be registered.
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
            public void afterTextChanged(Editable s) {
                // The length must be strictly greater than the limit: with a word limit of 15, 15
                // characters disable the button and 16 characters enable it.
                if (edTaskEvalContent.getText().toString().length() > evalGoodsBean.getWord_limit()) {
                    inputEvalPass = true;
                    if (uploadVideoFragment != null) {
                        // While the video link is still empty, the button is left in its current
                        // state; the upload listener set in addVideoFragment enables it later.
                        if (!StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink()))
                            btnTaskEvalSubmit.setEnabled(true);
                    } else {
                        btnTaskEvalSubmit.setEnabled(true);
                    }
                } else {
                    inputEvalPass = false;
                    btnTaskEvalSubmit.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        TextView tv_warn = (TextView) findView(R.id.tv_goods_eval_warn);

        ImageView iv_img = (ImageView) findView(R.id.iv_wait_eval_goods_img);
        TextView tv_name = (TextView) findView(R.id.tv_wait_eval_goods_name);
        TextView tv_attr = (TextView) findView(R.id.tv_wait_eval_goods_attr);
        TextView tv_num = (TextView) findView(R.id.tv_wait_eval_goods_count);
        TextView tv_price = (TextView) findView(R.id.tv_wait_eval_goods_amount);
        TextView tv_store_name = (TextView) findView(R.id.tv_wait_eval_store_name);
        TextView tv_teach = (TextView) findView(R.id.tv_teach);
        TextView tvEvalTitle = (TextView) findView(R.id.tv_eval_title);
        TextView tvVideoText = (TextView) findView(R.id.tv_viode_text);
        edTaskEvalContent = (EditText) findView(R.id.ed_task_eval_content);

        tvGoodsEvalPicDesc = (TextView) findView(R.id.tv_goods_eval_pic_desc);

        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);

        // Shows the product image and loads a half-size thumbnail first.
        Glide.with(this)
                .load(img)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(0.5f)
                .into(iv_img);
        tv_name.setText("商品名称：" + name);
        tv_store_name.setText("店铺名称：" + store_name);
        // An empty or missing attribute is shown as "any specification".
        if (TextUtils.isEmpty(attr)) {
            tv_attr.setText("任意规格");
        } else {
            tv_attr.setText(attr);
        }
        tv_price.setText("￥" + price);
        tv_num.setText(num + "件");
        // Only show_video, quality_video or video adds the upload section; otherwise the title says
        // the task is a text-only review.
        if (evalGoodsBean.isShow_video()) {
            addVideoFragment();
        } else if (evalGoodsBean.isVideo() || evalGoodsBean.isQuality_video()) {
            addVideoFragment();
        } else {
            tvEvalTitle.setText("该试用品为客观文字评价：");
        }
        tvGoodsEvalPicDesc.setText("此任务不需要晒图，淘宝评价禁止上传图片");
        tvGoodsEvalPicDesc.setTextColor(getResources().getColor(R.color.theme_text_color));
        tv_teach.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'琉璃'、'免费试用'</font>等关键词,否则将导致账号被封！"));
        tv_warn.setText(R.string.warn_desc);

        // The hint puts the word limit between two string resources so the user sees the required
        // length.
        edTaskEvalContent.setHint(getString(R.string.eval_hint1) + evalGoodsBean.getWord_limit() + getString(R.string.eval_hint2));
    }

    private void addVideoFragment() {
        // Reuses a video fragment already held by the child manager under this tag, so it is not
        // added twice when the view is rebuilt.
        uploadVideoFragment = (UploadVideoFragment) getChildFragmentManager().findFragmentByTag(UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG);
        if (uploadVideoFragment == null) {
            uploadVideoFragment = new UploadVideoFragment();
            Bundle bundle = new Bundle();
            String videoType;
            // The flags are checked in order: show_video first, then quality_video, then video. A
            // task with several flags gets the label of the first one that is set.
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
        // Adds the fragment only if it is not attached yet; the listener below is attached whether
        // the fragment is new or reused.
        if (!uploadVideoFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.frameVideo, uploadVideoFragment, UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG).commit();
        }
        // Fires when the video upload finishes, and enables submit only if the text has already
        // passed the length rule.
        uploadVideoFragment.setListener(() -> {
            if (inputEvalPass) {
                btnTaskEvalSubmit.setEnabled(true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Reads every argument here because the other init methods use evalGoodsBean and the goods
        // fields.
        evalGoodsBean = (EvalGoodsBean.DataBean) getArguments().getParcelable("evalGoodsBean");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        price = getArguments().getString("price");
        num = getArguments().getString("num");
        tradeSn = getArguments().getString("trade_sn");
        store_name = getArguments().getString("store_name");
        return R.layout.normal_script_submit;
    }

    @Override
    public Map<String, String> loadInfo() {
        Map<String, String> map = new HashMap<>();
        final String token = SharedPreferencesUtils.getToken(getActivity());
        // Trimmed text is sent, while the length rule in the watcher counts untrimmed text,
        // including spaces.
        map.put("comment", edTaskEvalContent.getText().toString().trim());
        // Sends video_link only for video tasks; the value may be empty if nothing was uploaded.
        if (uploadVideoFragment != null) {
            map.put("video_link", uploadVideoFragment.getUploadedVideoLink());
        }
        map.put("trade_sn", tradeSn);
        map.put("token", token);
        // 此任务无需晒图，图片字段留空
        map.put("base64_s1", "");
        map.put("base64_s2", "");
        map.put("base64_s3", "");
        map.put("base64_s4", "");
        map.put("base64_s5", "");
        return map;
    }

    @Override
    public void onEvalSuccess(String json) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(json)) {
            SubmitEvalBean evalBean = new Gson().fromJson(json, SubmitEvalBean.class);
            // Code "0000" means success: the app opens the checking screen for this order, posts
            // the two events and finishes the host activity. Any other code shows the server
            // message in a dialog.
            if (TextUtils.equals(evalBean.getCode(), "0000")) {
                Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
                intent.putExtra("sn", tradeSn);
                startActivity(intent);
                // These events notify other screens that the task state has changed.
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
        // Closes the progress shown on submit and shows a generic failure toast.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }
}
