/*
 * Lets the user re-submit a text review for a trial task whose earlier review was rejected,
 * optionally with a video. getLayoutId pulls the goods data and order fields from the fragment
 * arguments, initViews and initData fill the screen from them, and a video child fragment is
 * attached when the task calls for one. The submit button turns on only after the typed review is
 * longer than the word limit and, for video tasks, a video link exists. Clicking submit hands off
 * to the presenter, and loadInfo, onEvalSuccess and onError form the view side of that exchange.
 */
package com.solnerio.shike.ui.fragment.task.reeval;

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
import com.solnerio.shike.model.RejectEvalBean;
import com.solnerio.shike.presenter.EvalGoodsTaskPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.task.eval.EvalToCheckActivity;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.UploadVideoFragment;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the presenter's view contract, so request fields come from loadInfo and the result
 * comes back through onEvalSuccess or onError.
 */
public class RejectScriptFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {


    private TextView tvGoodsEvalWarn;

    private ImageView ivPicRejectEvalImg;

    private TextView tvPicRejectEvalName;

    private TextView tvPicRejectEvalTitle;

    private TextView tvPicRejectEvalAttr;

    private TextView tvPicRejectEvalCount;

    private TextView tvPicRejectEvalAmount;

    private TextView tvRejectReason;

    private TextView tvVideoAddress;

    private EditText edEvalOverAgain;

    private TextView tvPicNumAdd;

    private Button btnTaskEvalSubmit;

    private TextView tv_pic_reject_store_name;
    private TextView warn2;

    /**
     * Copied from the arguments in getLayoutId; trade is the order number sent as trade_sn and
     * passed on as sn after success.
     */
    private String name, img, attr, num, price, trade, store_name;
    private EvalGoodsBean evalGoods;

    private EvalGoodsTaskPresenter presenter;

    /**
     * Shared between the text watcher and the video-upload listener, so either side can enable the
     * button once the other condition already holds.
     */
    private boolean inputEvalPass = false;

    private TextView reComment;



    @Override
    protected void processClick(View view) {
        if (view.getId() == R.id.btn_task_eval_submit) {

            // A failed login check stops the submit before any request or progress dialog starts.
            if (!checkLogin()) return;

            //上传评论
            presenter.rejectSubmit();
            // The dialog is dismissed in onEvalSuccess, or through hideProgress in onError.
            progressDialog.show();

        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar mShiKeToolBar) {
        mShiKeToolBar.setTitle("重新提交客观文字评价");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    protected void initData() {
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        Glide.with(getActivity()).load(img).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivPicRejectEvalImg);
        tvPicRejectEvalName.setText("商品名称：" + name);
        tv_pic_reject_store_name.setText("店铺名称："+store_name);
        // An empty or null attribute shows the any-spec label instead of a blank.
        tvPicRejectEvalAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        tvPicRejectEvalCount.setText(num + "件");
        tvPicRejectEvalAmount.setText("￥" + price);
        tvRejectReason.setText(evalGoods.getData().getGoods_comment());
        // The previous video address is shown only when one exists, so the view keeps its layout
        // text otherwise.
        if (!StringUtils.isEmpty(evalGoods.getData().getGoods_video())) {
            tvVideoAddress.setText(evalGoods.getData().getGoods_video());
        }
        // show_video takes precedence over video and quality_video; all attach the upload fragment.
        if (evalGoods.getData().isShow_video()) {
            reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444").append(StringUtils.getColorSpan("客观文字评价 + 买家秀视频评价", "#eb494e")).append(StringUtils.getColorSpan("任务", "#444444")));
            addVideoFragment();
        }else if (evalGoods.getData().isVideo() || evalGoods.getData().isQuality_video()){
            reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444").append(StringUtils.getColorSpan("客观文字评价 + 视频评价", "#eb494e")).append(StringUtils.getColorSpan("任务", "#444444")));
            addVideoFragment();
        }else {
            reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444").append(StringUtils.getColorSpan("客观文字评价", "#eb494e")).append(StringUtils.getColorSpan("任务", "#444444")));
        }
        tvPicRejectEvalTitle.setText(String.format("驳回原因：%s", evalGoods.getData().getReject_comment()));
        // The presenter is created only at the end of initData, so processClick depends on
        // initData having run first.
        presenter = new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        edEvalOverAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strictly longer than the limit: with a limit of 20, 20 characters keeps the
                // button off and 21 turns it on.
                if (edEvalOverAgain.getText().toString().length() > evalGoods.getData().getWord_limit()) {
                    inputEvalPass = true;
                    // with a video task the button also waits for the uploaded video
                    if (uploadVideoFragment!=null){
                        // If no video has been uploaded yet, the button stays off, and the upload
                        // listener set in addVideoFragment enables it later.
                        if (!StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())){
                            btnTaskEvalSubmit.setEnabled(true);
                        }
                    }else {
                        btnTaskEvalSubmit.setEnabled(true);
                    }
                } else {
                    inputEvalPass = false;
                    // Dropping back to the limit or below always disables the button, even when a
                    // video is already uploaded.
                    btnTaskEvalSubmit.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        warn2 = findView(R.id.warn2);
        tvGoodsEvalWarn = findView(R.id.tv_goods_eval_warn);
        ivPicRejectEvalImg = findView(R.id.iv_pic_reject_eval_img);
        tvPicRejectEvalName = findView(R.id.tv_pic_reject_eval_name);
        tv_pic_reject_store_name = findView(R.id.tv_pic_reject_store_name);
        tvPicRejectEvalAttr = findView(R.id.tv_pic_reject_eval_attr);
        tvPicRejectEvalCount = findView(R.id.tv_pic_reject_eval_count);
        tvPicRejectEvalAmount = findView(R.id.tv_pic_reject_eval_amount);
        tvPicRejectEvalTitle = findView(R.id.tv_pic_reject_eval_title);
        tvRejectReason = findView(R.id.tv_reject_reason);
        tvVideoAddress = findView(R.id.tv_video_adress);
        edEvalOverAgain = findView(R.id.ed_eval_over_again);
        tvPicNumAdd = findView(R.id.tv_pic_num_add);
        btnTaskEvalSubmit = findView(R.id.btn_task_eval_submit);
        reComment = findView(R.id.re_comment);
        warn2.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'琳琅'、'免费试用'</font>等关键词,否则将导致账号被封！"));

        // Reads evalGoods, so it relies on getLayoutId having already filled it from the
        // arguments.
        edEvalOverAgain.setHint(getString(R.string.eval_hint1) + evalGoods.getData().getWord_limit() + getString(R.string.eval_hint2));
        tvPicNumAdd.setText("此任务不需要晒图，淘宝评价禁止上传图片");
        tvPicNumAdd.setTextColor(getResources().getColor(R.color.theme_text_color));
    }

    private void addVideoFragment(){
        // An existing child with the same tag is reused, for example after the fragment is
        // recreated, so a second upload fragment is not stacked into the frame.
        uploadVideoFragment = (UploadVideoFragment) getChildFragmentManager().findFragmentByTag(UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG);
        if (uploadVideoFragment==null){
            uploadVideoFragment = new UploadVideoFragment();
            Bundle bundle = new Bundle();
            String type = "视频评价";
            // Only show_video, quality_video or video sends us here.
            if (evalGoods.getData().isShow_video()){
                type = "精选视频评价，需真人上镜";
            }else if (evalGoods.getData().isQuality_video()){
                type = "优质视频评价，需真人上镜";
            }else if (evalGoods.getData().isVideo()){
                type = "普通视频评价，无需真人上镜";
            }
            bundle.putString(UploadVideoFragment.EXTRA_VIDEO_TYPE,type);
            uploadVideoFragment.setArguments(bundle);
        }
        // Adding only when not already added keeps a reused fragment from being committed twice.
        if (!uploadVideoFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.frameVideo, uploadVideoFragment,UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG).commit();
        }
        // Set on every call, including for a reused fragment; on upload it enables the button only
        // if the text already passed the length check.
        uploadVideoFragment.setListener(() -> {
            if (inputEvalPass){
                btnTaskEvalSubmit.setEnabled(true);
            }
        });
    }

    /**
     * Stays null for tasks with no video flag, which is how the text watcher and loadInfo tell
     * text-only tasks apart.
     */
    UploadVideoFragment uploadVideoFragment;

    @Override
    protected int getLayoutId() {
        // All screen data comes from these arguments, and initViews and initData read evalGoods,
        // so those steps rely on this having run first.
        evalGoods = getArguments().getParcelable("evalGoods");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        store_name = getArguments().getString("store_name");
        return R.layout.reject_good_comment;
    }

    @Override
    public Map<String, String> loadInfo() {
        Map<String, String> map = new HashMap<>();
        // If no token is stored, the literal default "token" is sent.
        String token = (String) SharedPreferencesUtils.getParam(getActivity(), "token", "token");
        map.put("trade_sn", trade);
        map.put("token", token);
        map.put("comment", edEvalOverAgain.getText().toString().trim());
        // The five image fields are always sent empty, because this task type takes no pictures.
        map.put("base64_s1", "");
        map.put("base64_s2", "");
        map.put("base64_s3", "");
        map.put("base64_s4", "");
        map.put("base64_s5", "");
        // video_link is added only for video tasks; text-only tasks send no such key.
        if (uploadVideoFragment!=null){
            map.put("video_link",uploadVideoFragment.getUploadedVideoLink());
        }
        return map;
    }

    @Override
    public void onEvalSuccess(String json) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty response does nothing beyond closing the dialog, so the user stays on the
        // screen.
        if (!StringUtils.isEmpty(json)) {
            RejectEvalBean bean = new Gson().fromJson(json, RejectEvalBean.class);
            // Only code "0000" counts as success; any other code shows the server's message in a
            // dialog and keeps the form for another try.
            if (bean.getCode().equals("0000")) {
                Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
                intent.putExtra("sn", trade);
                startActivity(intent);
                // These two events are posted before the host activity finishes so other screens
                // can refresh their task lists.
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            } else {
                UiHelp2.showDialog(getActivity(), bean.getMessage());
            }
        }
    }

    @Override
    public void onError() {
        // A failed request leaves the typed review and the button state unchanged, so the user can
        // submit again.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }
}
