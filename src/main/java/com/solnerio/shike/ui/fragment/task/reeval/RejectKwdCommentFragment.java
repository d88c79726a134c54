/*
 * Lets the user resubmit a rejected keyword review for a trial goods task, with a video when the
 * task asks for one. Arguments read in getLayoutId fill the goods card in initData, and the task's
 * video flags decide there whether an UploadVideoFragment child is added. The text watcher and the
 * video fragment's listener share inputEvalPass and uploadVideoFragment to decide when the submit
 * button is enabled. A click sends the request through EvalGoodsTaskPresenter, loadInfo builds the
 * form fields, and onEvalSuccess or onError handle the reply.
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

public class RejectKwdCommentFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    private Button btnTaskEvalSubmit;
    private TextView tvGoodsEvalWarn;      //上方警告Tv
    private ImageView ivPicRejectEvalImg;
    private TextView tvPicRejectEvalName;
    private TextView tvPicRejectEvalAttr;
    private TextView tvPicRejectEvalCount;
    private TextView tvPicRejectEvalAmount;
    private TextView tvPicRejectEvalTitle;
    private EditText edEvalOverAgain;
    /**
     * Read from the "evalGoods" argument in getLayoutId; its data supplies the keyword, word
     * limit, video flags and reject texts that every later step uses.
     */
    private EvalGoodsBean evalGoods;
    private EvalGoodsTaskPresenter presenter;
    private String name;
    private String img;
    private String attr;
    private String num;
    private String price;
    /**
     * Order number, sent as trade_sn and passed on as "sn" to the check screen after an accepted
     * resubmit.
     */
    private String trade;
    private String store_name;
    private TextView warn2;
    private TextView tvPicNumAdd;
    private TextView tv_pic_reject_store_name;
    private TextView tvRejectReason;
    private TextView reComment;
    private TextView kwd;
    private TextView tvVideoAddress;
    /**
     * Result of the last text check in afterTextChanged; the video upload listener reads it, so a
     * video finished after valid text can still enable submit.
     */
    private boolean inputEvalPass = false;
    /**
     * Stays null for keyword-only tasks; when set, submit also needs an uploaded video link and
     * loadInfo adds video_link.
     */
    UploadVideoFragment uploadVideoFragment;

    @Override
    protected void processClick(View v) {
        switch (v.getId()){
            case R.id.btn_task_eval_submit:
                // The keyword label, which initData fills with the task keyword, must contain that
                // keyword before the submit goes ahead.
                if(kwd.getText().toString().trim().contains(evalGoods.getData().getKwd())){
                    if (checkLogin()){
                        presenter.rejectSubmit();
                        // Shown once the request is started; onEvalSuccess dismisses it and
                        // onError calls hideProgress.
                        progressDialog.show();//发起网络请求提交评价
                    }
                }else{
                    RunUIToastUtils.setToast("请输入关键词");
                }

                break;
        }
    }
    @Override
    protected void initToolBar(ShiKeToolBar shiKeToolBar) {
        shiKeToolBar.setTitle("重新提交关键字评价");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }
    @Override
    protected void initData() {
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        // thumbnail(0.5f) shows a half-size copy while the full image loads, and
        // DiskCacheStrategy.SOURCE keeps the downloaded source data on disk.
        Glide.with(getActivity())
                .load(img)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivPicRejectEvalImg);  //商品图
        tvPicRejectEvalName.setText("商品名称"+name);  //商品名称
        tv_pic_reject_store_name.setText("店铺名称："+store_name);
        // An empty or null attr is shown as any specification.
        tvPicRejectEvalAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);  //商品规格
        tvPicRejectEvalCount.setText(num+"件"); //商品数量
        tvPicRejectEvalAmount.setText("￥"+price); //商品价格
        // This label gets goods_comment, while the rejection reason itself goes into
        // tvPicRejectEvalTitle below.
        tvRejectReason.setText(evalGoods.getData().getGoods_comment());

        // Without a goods video the address view keeps the text from the layout.
        if (!StringUtils.isEmpty(evalGoods.getData().getGoods_video())){
            tvVideoAddress.setText(evalGoods.getData().getGoods_video());
        }

        tvPicRejectEvalTitle.setText(String.format("驳回原因：%s", evalGoods.getData().getReject_comment()));  //驳回原因

        // The presenter is built only here, so processClick relies on initData having run.
        presenter = new EvalGoodsTaskPresenter(this);
        kwd.setText(evalGoods.getData().getKwd());

        // show_video is checked before isVideo and quality_video, so a task with both flags gets the
        // buyer-show wording. Any of them adds the video upload slot, and with none only a keyword
        // review is asked for.
        if (evalGoods.getData().isShow_video()) {

            addVideoFragment();

            reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444")
                    .append(StringUtils.getColorSpan("关键字评价 + 买家秀视频评价", "#FF4500"))
                    .append(StringUtils.getColorSpan("任务", "#444444")));

        } else if (evalGoods.getData().isVideo() || evalGoods.getData().isQuality_video()) {

            addVideoFragment();

            reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444")
                    .append(StringUtils.getColorSpan("关键字评价 + 视频评价", "#FF4500"))
                    .append(StringUtils.getColorSpan("任务", "#444444")));

        } else {
            reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444")
                    .append(StringUtils.getColorSpan("关键字评价", "#FF4500"))
                    .append(StringUtils.getColorSpan("任务", "#444444")));

        }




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
                // 字数超过下限且包含关键词（忽略标点）时才允许提交
                if(edEvalOverAgain.getText().toString().length()>evalGoods.getData().getWord_limit()){
                    String evalText = edEvalOverAgain.getText().toString();
                    // Both sides drop every character that is not a letter, digit, underscore or
                    // CJK ideograph from U+4E00 to U+9FA5, so a keyword "保温杯, 大容量" becomes
                    // "保温杯大容量" and matches a review containing "保温杯 大容量".
                    String evalStripped = evalText.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    String kwdStripped = evalGoods.getData().getKwd().replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    if (evalStripped.contains(kwdStripped)) {
                        inputEvalPass = true;
                        // With a video slot the button is enabled only once a link has been
                        // uploaded; otherwise it is left as it was, and the upload listener
                        // enables it later.
                        if (uploadVideoFragment != null) {
                            if (!StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())) {
                                btnTaskEvalSubmit.setEnabled(true);
                            }
                        } else {
                            btnTaskEvalSubmit.setEnabled(true);
                        }
                    }else{
                        inputEvalPass = false;
                        btnTaskEvalSubmit.setEnabled(false);
                    }
                }else{
                    // Too-short text clears the flag as well, so a later video upload will not
                    // enable submit.
                    inputEvalPass = false;
                    btnTaskEvalSubmit.setEnabled(false);
                }

            }
        });
    }

    @Override
    protected void initViews() {
        warn2 = (TextView) findView(R.id.warn2);
        tvGoodsEvalWarn = (TextView) findView(R.id.tv_goods_eval_warn);
        ivPicRejectEvalImg = (ImageView) findView(R.id.iv_pic_reject_eval_img);
        tv_pic_reject_store_name = (TextView) findView(R.id.tv_pic_reject_store_name);
        tvPicRejectEvalName = (TextView) findView(R.id.tv_pic_reject_eval_name);
        tvPicRejectEvalAttr = (TextView) findView(R.id.tv_pic_reject_eval_attr);
        tvPicRejectEvalCount = (TextView) findView(R.id.tv_pic_reject_eval_count);
        tvPicRejectEvalAmount = (TextView) findView(R.id.tv_pic_reject_eval_amount);
        tvPicRejectEvalTitle = (TextView) findView(R.id.tv_pic_reject_eval_title);
        tvRejectReason = (TextView) findView(R.id.tv_reject_reason);
        tvVideoAddress = (TextView) findView(R.id.tv_video_adress);
        edEvalOverAgain = (EditText) findView(R.id.ed_eval_over_again);
        tvPicNumAdd = (TextView) findView(R.id.tv_pic_num_add);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);
        reComment = (TextView) findView(R.id.re_comment);
        kwd = (TextView) findView(R.id.kwd);
        // Html.fromHtml renders the font tags, so the time limit and the forbidden words appear in
        // red.
        warn2.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'晨光'、'免费试用'</font>等关键词," +
                "否则将导致账号被封！"));
        tvPicNumAdd.setText("此任务不需要晒图，淘宝评价禁止上传图片");
        tvPicNumAdd.setTextColor(getResources().getColor(R.color.theme_text_color));
        // The hint puts the word limit between two string resources and needs evalGoods to have
        // been read in getLayoutId.
        edEvalOverAgain.setHint(getString(R.string.eval_hint1)+evalGoods.getData().getWord_limit()+getString(R.string.eval_hint2));
    }

    @Override
    protected int getLayoutId() {

        // initViews and initData read these fields, so they are loaded here, where the layout id
        // is requested.
        evalGoods = (EvalGoodsBean) getArguments().getParcelable("evalGoods");

        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        store_name = getArguments().getString("store_name");



        return R.layout.reject_kwd_comment;
    }
    @Override
    public Map<String, String> loadInfo() {
        Map<String, String> map = new HashMap<>();
        // The stored token is read with "token" as the default when none is saved.
        String token = (String) SharedPreferencesUtils.getParam(getActivity(), "token", "token");//token
        map.put("trade_sn",trade); //订单号
        map.put("token",token);//token
        map.put("comment",edEvalOverAgain.getText().toString().trim());//评论


        // The five picture fields are always sent empty, matching the no-pictures tip set in
        // initViews.
        map.put("base64_s1","");
        map.put("base64_s2","");
        map.put("base64_s3","");
        map.put("base64_s4","");
        map.put("base64_s5","");
        // video_link is present only when a video slot was added; a keyword-only resubmit leaves
        // the key out.
        if (uploadVideoFragment != null) {
            map.put("video_link", uploadVideoFragment.getUploadedVideoLink()); //视频链接
        }

        return map;
    }

    @Override
    public void onEvalSuccess(String s) {
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // An empty reply only dismisses the dialog and changes nothing else.
        if(!StringUtils.isEmpty(s)){
            Gson gson = new Gson();
            // The reply is JSON; code "0000" means the resubmit was accepted, and any other code
            // shows the server message in a dialog.
            RejectEvalBean rejectEvalBean = gson.fromJson(s, RejectEvalBean.class);
            if(rejectEvalBean.getCode().equals("0000")){
                // On success the check screen opens for this order, the two events are posted so
                // listening screens can refresh, and the host activity is finished.
                Intent intent = new Intent(getActivity(),EvalToCheckActivity.class);
                intent.putExtra("sn",trade);
                startActivity(intent);
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            }else{
                UiHelp2.showDialog(getActivity(),rejectEvalBean.getMessage());
            }
        }
    }

    @Override
    public void onError() {
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }

    private void addVideoFragment(){
        // Looking up by tag reuses a child fragment the manager already holds, such as one
        // restored after recreation, so the slot is not added twice; arguments are set only on a
        // new instance.
        uploadVideoFragment = (UploadVideoFragment) getChildFragmentManager().findFragmentByTag(UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG);
        if (uploadVideoFragment == null) {
            uploadVideoFragment = new UploadVideoFragment();
            Bundle bundle = new Bundle();
            // The tip checks show_video, then quality_video, then isVideo, so a task flagged both
            // quality_video and video gets the quality tip.
            String videoTip = evalGoods.getData().isShow_video()
                    ? "精选视频评价，需真人上镜"
                    : evalGoods.getData().isQuality_video()
                            ? "优质视频评价，需真人上镜"
                            : evalGoods.getData().isVideo()
                                    ? "普通视频评价，无需真人上镜"
                                    : "视频评价";
            bundle.putString(UploadVideoFragment.EXTRA_VIDEO_TYPE, videoTip);
            uploadVideoFragment.setArguments(bundle);
        }

        if (!uploadVideoFragment.isAdded()) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.frameVideo, uploadVideoFragment, UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG).commit();
        }

        // The listener is set on every call, on a reused fragment too; when the fragment invokes
        // it, submit is enabled only if the text already passed, which covers a video uploaded
        // after the review was typed.
        uploadVideoFragment.setListener(() -> {
            if (inputEvalPass) {
                btnTaskEvalSubmit.setEnabled(true);
            }
        });
    }
}
