/*
 * Collects a goods review (written text, photos and optionally a video) for one trade and submits
 * it through EvalGoodsTaskPresenter. Goods details and the review rules (keyword, minimum length,
 * photo count, video type) come from the fragment arguments read in getLayoutId. Each picked photo
 * is compressed with Luban and stored as Base64 in one of five slots by its index. Every text
 * change, photo result, finished compression and video callback posts message 0 to
 * PicAndScriptHandler, which recomputes whether the submit button is enabled. The submit click
 * calls the presenter, loadInfo supplies the request fields, and onEvalSuccess or onError end the
 * progress dialog.
 */
package com.solnerio.shike.ui.fragment.task.evalwaitsubmit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.EvalGoodsTaskPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.task.eval.EvalToCheckActivity;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SubRecclerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/*
 * 类描述：等待提交信息
 */
public class PicAndScriptFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {
    private Button btnTaskEvalSubmit;
    private TextView tvGoodsEvalPicDesc;
    private SubRecclerView recyclerGoodsEvalAddpic;
    private EditText edTaskEvalContent;
    /**
     * Paths returned by the picker or preview, in order; the same list instance is shared with
     * photoAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<String> selectPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private EvalGoodsTaskPresenter taskPresenter;
    private String name;
    private String img;
    private String attr;
    private String price;
    private String num;
    private String tradeSn;
    private String store_name;
    /**
     * Base64 of the compressed photo at index 0; base64_s2 to base64_s5 hold indexes 1 to 4, and a
     * slot stays null until its compression succeeds.
     */
    private String base64_s1;
    private String base64_s2;
    private String base64_s3;
    private String base64_s4;
    private String base64_s5;
    /**
     * Review rules read from the arguments in getLayoutId; initViews, initData and the handler
     * dereference it, so it must be set before they run.
     */
    private EvalGoodsBean.DataBean evalGoodsBean;
    private PicAndScriptHandler picAndScriptHandler = new PicAndScriptHandler(this);
    /**
     * Set to true once the handler's text and photo checks pass; nothing in this class resets it.
     */
    private boolean inputEvalPass = false;
    /**
     * Only non-null when the review type needs a video; its non-empty uploaded link then becomes
     * an extra condition for enabling submit.
     */
    UploadVideoFragment uploadVideoFragment;

    @Override
    protected void processClick(View v) {
        // Submission is allowed only when checkLogin passes; the progress dialog shown here is
        // dismissed in onEvalSuccess or via hideProgress in onError.
        switch (v.getId()) {
            case R.id.btn_task_eval_submit:
                if (checkLogin()) {
                    taskPresenter.waitEvalSubmit();
                    progressDialog.show();
                }
                break;
        }
    }


    @Override
    protected void initData() {
        // The presenter is created here, and initPresenters hands this same instance to the base
        // class.
        taskPresenter = new EvalGoodsTaskPresenter(this);
        // The adapter shares selectPhotos and receives the required photo count from the review
        // rules.
        photoAdapter = new PhotoAdapter(getActivity(), selectPhotos, evalGoodsBean.getLimit());
        photoAdapter.addSelectView(View.inflate(getActivity(), R.layout.add_pic, null));
        // Four columns per row for the photo thumbnails.
        recyclerGoodsEvalAddpic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerGoodsEvalAddpic.setAdapter(photoAdapter);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        recyclerGoodsEvalAddpic.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                (view, position) -> {

                    // A position whose view type is 1 opens the picker preloaded with the current
                    // selection; any other position previews the selected photos starting at that
                    // position. Both report back through onActivityResult.
                    if ((photoAdapter.getItemViewType(position) == 1)) {
                        PhotoPicker.builder()
                                .setPhotoCount(PhotoAdapter.MAX)
                                .setShowCamera(false)
                                .setPreviewEnabled(false)
                                .setSelected(selectPhotos)
                                .start(getActivity(), PicAndScriptFragment.this);
                    } else {
                        PhotoPreview.builder()
                                .setPhotos(selectPhotos)
                                .setCurrentItem(position)
                                .start(getActivity(), PicAndScriptFragment.this);
                    }
                }));

        edTaskEvalContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs the submit check on the handler instead of checking inline.
                picAndScriptHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Recomputes the submit button state. It always disables the button first and enables it only
     * when every rule holds, so a rule that stops holding switches submit off again.
     */
    private class PicAndScriptHandler extends Handler {
        WeakReference<PicAndScriptFragment> reference;

        PicAndScriptHandler(PicAndScriptFragment activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PicAndScriptFragment fragment = reference.get();
            btnTaskEvalSubmit.setEnabled(false);
            // With a keyword set, the content must be longer than the word limit and contain the
            // keyword. Both are compared after removing every character that is not an ASCII
            // letter, digit, underscore or CJK ideograph. For example, the keyword "good, fast"
            // becomes "goodfast", and the content "very good, fast ship" becomes
            // "verygoodfastship", which contains it. The comparison is case-sensitive.
            if (!(evalGoodsBean.getKwd() == null) && !evalGoodsBean.getKwd().equals("")) {
                // The limit is exclusive: with word_limit 10 the trimmed text needs at least 11
                // characters.
                if (edTaskEvalContent.getText().toString().trim().length() > fragment.evalGoodsBean.getWord_limit()) {
                    String content = edTaskEvalContent.getText().toString();
                    String reg = evalGoodsBean.getKwd().replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    String reg1 = content.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    // Photo count must reach the limit and the encoded slots must be ready. With
                    // limit 0 the count check always passes.
                    if (reg1.contains(reg) && selectPhotos.size() >= evalGoodsBean.getLimit() && photosEncoded()) {
                        inputEvalPass = true;
                        // When a video is required, submit also waits for a non-empty uploaded
                        // link.
                        if (uploadVideoFragment != null) {
                            if (!StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())) {
                                btnTaskEvalSubmit.setEnabled(true);
                            }
                        } else {
                            btnTaskEvalSubmit.setEnabled(true);
                        }
                    }
                }
            } else {
                // Without a keyword, only the length, photo count and encoding checks apply.
                if (edTaskEvalContent.getText().toString().trim().length() > fragment.evalGoodsBean.getWord_limit()
                        && selectPhotos.size() >= evalGoodsBean.getLimit() && photosEncoded()) {
                    inputEvalPass = true;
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

    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("图文评价");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(taskPresenter);
    }

    @Override
    protected void initViews() {
        TextView tvGoodsEvalWarn = (TextView) findView(R.id.tv_goods_eval_warn);
        ImageView ivWaitEvalGoodsImg = (ImageView) findView(R.id.iv_wait_eval_goods_img);
        TextView tvWaitEvalGoodsName = (TextView) findView(R.id.tv_wait_eval_goods_name);
        TextView tvWaitEvalGoodsAttr = (TextView) findView(R.id.tv_wait_eval_goods_attr);
        TextView tvWaitEvalGoodsCount = (TextView) findView(R.id.tv_wait_eval_goods_count);
        TextView tvWaitEvalGoodsAmount = (TextView) findView(R.id.tv_wait_eval_goods_amount);
        TextView tvEvalTitle = (TextView) findView(R.id.tv_eval_title);
        TextView tvStoreName = (TextView) findView(R.id.tv_wait_eval_store_name);
        TextView tvTeach = (TextView) findView(R.id.tv_teach);
        TextView tvEvalDes = (TextView) findView(R.id.tv_eval_des);
        TextView tv_viode_text = (TextView) findView(R.id.tv_viode_text);
        edTaskEvalContent = (EditText) findView(R.id.ed_task_eval_content);
        tvGoodsEvalPicDesc = (TextView) findView(R.id.tv_goods_eval_pic_desc);
        recyclerGoodsEvalAddpic = (SubRecclerView) findView(R.id.recycler_goods_eval_addpic);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);
        Glide.with(this).load(img).diskCacheStrategy(DiskCacheStrategy.SOURCE).thumbnail(0.5f).into(ivWaitEvalGoodsImg);
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        tvStoreName.setText("店铺名称：" + store_name);
        if (TextUtils.isEmpty(attr)) {
            tvWaitEvalGoodsAttr.setText("任意规格");
        } else {
            tvWaitEvalGoodsAttr.setText(attr);
        }
        // Any of the three video flags embeds the upload fragment; otherwise the title marks the
        // task as photo and text only.
        if (evalGoodsBean.isShow_video() || evalGoodsBean.isVideo() || evalGoodsBean.isQuality_video()) {
            addVideoFragment();
        } else {
            tvEvalTitle.setText("该试用品为图文评价:");
        }
        // The keyword hint is shown only for good-comment tasks, although the handler enforces the
        // keyword whenever one is set.
        if (evalGoodsBean != null && evalGoodsBean.isGood_comment() && !(evalGoodsBean.getKwd() == null) && !evalGoodsBean.getKwd().equals("")) {
            tvEvalDes.setVisibility(View.VISIBLE);
            String str = "您的评价内容必须包含如下关键词:" + evalGoodsBean.getKwd();
            // The marker "如下关键词:" is 6 characters long, so k points just past the colon and only
            // the keyword itself is colored red.
            int k = str.indexOf("如下关键词:") + 6;
            int l = str.length();
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            style.setSpan(new ForegroundColorSpan(Color.RED), k, l,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvEvalDes.setText(style);
        }

        tvTeach.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'琉璃'、'免费试用'</font>等关键词,否则将导致账号被封!"));
        // A limit of 0 hides the photo grid entirely; the handler's count check then always
        // passes.
        if (evalGoodsBean.getLimit() == 0) {
            tvGoodsEvalPicDesc.setText("此任务不需要晒图，淘宝评价禁止上传图片");
            tvGoodsEvalPicDesc.setTextColor(getResources().getColor(R.color.theme_text_color));
            recyclerGoodsEvalAddpic.setVisibility(View.GONE);
        } else {
            tvGoodsEvalPicDesc.setText("请上传" + evalGoodsBean.getLimit() + getString(R.string.pic_and_script));
        }
        tvWaitEvalGoodsAmount.setText("￥" + price);
        tvWaitEvalGoodsCount.setText(num + "件");
        // The hint embeds the word limit between two string resources.
        edTaskEvalContent.setHint(getString(R.string.eval_hint1) + evalGoodsBean.getWord_limit() + getString(R.string.eval_hint2));
        tvGoodsEvalWarn.setText(R.string.warn_desc);
    }

    private void addVideoFragment() {
        // An existing child fragment with this tag is reused, so it is not created twice after the
        // view is rebuilt.
        uploadVideoFragment = (UploadVideoFragment) getChildFragmentManager()
                .findFragmentByTag(UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG);
        if (uploadVideoFragment == null) {
            uploadVideoFragment = new UploadVideoFragment();
            Bundle arguments = new Bundle();
            String des = "";
            // Description priority when several flags are set: show_video, then quality_video,
            // then plain video.
            if (evalGoodsBean.isShow_video()) {
                des = "精选视频评价，需真人上镜";
            } else if (evalGoodsBean.isQuality_video()) {
                des = "优质视频评价，需真人上镜";
            } else if (evalGoodsBean.isVideo()) {
                des = "普通视频评价，无需真人上镜";
            } else {
                des = "视频评价";
            }
            arguments.putString(UploadVideoFragment.EXTRA_VIDEO_TYPE, des);
            uploadVideoFragment.setArguments(arguments);
        }
        // Adding only when not already added avoids a second transaction for a reused fragment.
        if (!uploadVideoFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.frameVideo, uploadVideoFragment,
                    UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG).commit();
        }
        // Re-runs the submit check whenever the video fragment invokes its listener, so an
        // uploaded link can enable the button.
        uploadVideoFragment.setListener(() -> picAndScriptHandler.sendEmptyMessage(0));
    }

    @Override
    protected int getLayoutId() {
        // Argument reading happens here because this runs before the views and data are
        // initialised, and those read evalGoodsBean and the goods strings.
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        price = getArguments().getString("price");
        num = getArguments().getString("num");
        tradeSn = getArguments().getString("trade_sn");
        store_name = getArguments().getString("store_name");
        return R.layout.user_show_submit;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker and the preview both return the full current selection under
        // "SELECTED_PHOTOS", so either result replaces the previous state.
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPreview.REQUEST_CODE || requestCode == PhotoPicker.REQUEST_CODE)) {
            ArrayList<String> photos = null;

            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }

            // The list and all five slots are cleared first so that encodings from an earlier
            // selection cannot be submitted with the new one.
            selectPhotos.clear();
            base64_s1 = null;
            base64_s2 = null;
            base64_s3 = null;
            base64_s4 = null;
            base64_s5 = null;

            if (photos != null) {
                selectPhotos.addAll(photos);
                if (photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        // Each photo is compressed with its list index so its Base64 lands in the
                        // matching slot; indexes past 4 are compressed but not stored.
                        compressImg(new File(String.valueOf(Uri.parse(photos.get(i)))), i);
                    }
                }
            }
            photoAdapter.notifyDataSetChanged();
            // Compression finishes later, so this check usually leaves submit disabled until
            // onSuccess re-runs it.
            picAndScriptHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Compresses one photo asynchronously with Luban and stores the result's Base64 in the slot
     * chosen by order. A failed compression leaves its slot null, so the encoding check keeps
     * submit disabled.
     */
    private void compressImg(File oldFile, int order) {
        Luban.with(getActivity())
                .load(oldFile)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        String base64 = ScreenUtil.encodeBase64File(file);
                        switch (order) {
                            case 0:
                                base64_s1 = base64;
                                break;
                            case 1:
                                base64_s2 = base64;
                                break;
                            case 2:
                                base64_s3 = base64;
                                break;
                            case 3:
                                base64_s4 = base64;
                                break;
                            case 4:
                                base64_s5 = base64;
                                break;
                        }
                        // Each finished photo re-runs the check, because the last one to finish
                        // may be the one that enables submit.
                        picAndScriptHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * Readiness is decided by StringUtils.firstFilled from the number of selected photos and the
     * five slots, passed in index order.
     */
    private boolean photosEncoded() {
        return StringUtils.firstFilled(selectPhotos.size(), base64_s1, base64_s2, base64_s3, base64_s4, base64_s5);
    }

    /**
     * Builds the submit fields: the trade number, the stored token, the trimmed comment and all
     * five photo slots, with unused slots left null. video_link is sent only when a video fragment
     * exists.
     */
    @Override
    public Map<String, String> loadInfo() {
        Map<String, String> map = new HashMap<>();
        String token = SharedPreferencesUtils.getToken(getActivity());
        map.put("trade_sn", tradeSn);
        map.put("token", token);
        map.put("comment", edTaskEvalContent.getText().toString().trim());
        map.put("base64_s1", base64_s1);
        map.put("base64_s2", base64_s2);
        map.put("base64_s3", base64_s3);
        map.put("base64_s4", base64_s4);
        map.put("base64_s5", base64_s5);

        if (uploadVideoFragment != null) {
            map.put("video_link", uploadVideoFragment.getUploadedVideoLink());
        }
        return map;
    }

    @Override
    public void onEvalSuccess(String s) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(s)) {
            // The response body is parsed as a SubmitEvalBean; an empty body leaves the screen
            // unchanged.
            SubmitEvalBean fromJson = new Gson().fromJson(s, SubmitEvalBean.class);
            // Code "0000" counts as accepted: the check screen opens for this trade, two events
            // are posted and the host activity closes. Any other code shows the server message in
            // a dialog.
            if (TextUtils.equals(fromJson.getCode(), "0000")) {
                Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
                intent.putExtra("sn", tradeSn);
                startActivity(intent);
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            } else {
                UiHelp2.showDialog(getActivity(), fromJson.getMessage());
            }
        }
    }

    @Override
    public void onError() {
        // A failed request hides the progress dialog and leaves all input in place, so the user
        // can submit again.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }
}
