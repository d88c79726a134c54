/*
 * Screen where a buyer writes a review for a trial item, attaches photos and optionally a video,
 * and submits it. Arguments read in getLayoutId fill the product header and the review rules held
 * in evalGoodsBean, which initToolBar, initViews and initData all read. Photos returned from the
 * picker or preview are compressed into numbered base64 slots. Every text edit, compression result
 * or video upload posts to UserShowHandler, which decides again whether submit is enabled.
 * Submitting goes through EvalGoodsTaskPresenter, loadInfo builds the request map, and the outcome
 * arrives in onEvalSuccess or onError.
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.evalgoodstask.EvalGoodsTaskContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.TaskSuccessEvent;
import com.solnerio.shike.model.EvalGoodsBean;
import com.solnerio.shike.model.ImageUpModel;
import com.solnerio.shike.model.progress.SubmitEvalBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.EvalGoodsTaskPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.task.eval.EvalToCheckActivity;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;
import com.solnerio.shike.ui.adapter.progress.ImageUpLoadAdapter;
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
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the view side of EvalGoodsTaskContracts: it supplies the request parameters and handles
 * the submit result.
 */
public class UserShowSubmitFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    /**
     * Review rules for this task: photo count limit, word limit, keyword, video flags and example
     * images; null until getLayoutId reads the arguments.
     */
    private EvalGoodsBean.DataBean evalGoodsBean;

    private Button btnTaskEvalSubmit;

    /**
     * Product header values and the trade serial number, all copied from the fragment arguments in
     * getLayoutId.
     */
    private String name, img, attr, price, num, tradeSn, store_name;

    private EvalGoodsTaskPresenter taskPresenter;
    /**
     * Five slots for compressed photos, filled by selection index 0 to 4; each stays null until
     * that photo's compression succeeds.
     */
    private String base64_s1;
    private String base64_s2;
    private String base64_s3;
    private String base64_s4;
    private String base64_s5;
    // Bumped on every new selection so results from an earlier selection are ignored.
    private int compressGeneration = 0;
    // Compressions of the current selection that have not finished yet.
    private int compressPending = 0;
    private PhotoAdapter photoAdapter;
    /**
     * The same list instance is handed to PhotoAdapter, so changes here show in the grid once
     * notifyDataSetChanged is called.
     */
    private ArrayList<String> selectPhotos = new ArrayList<>();
    private EditText edTaskEvalContent;
    private SubRecclerView recyclerGoodsEvalAddpic;
    private SubRecclerView recyclerGoodsEvalExamplePic;
    private TextView tvPicExample;

    /**
     * Every sendEmptyMessage on this handler re-runs the submit-button check; the message content
     * is never read.
     */
    private UserShowHandler userShowHandler = new UserShowHandler(this);

    @Override
    protected void processClick(View v) {

        switch (v.getId()) {

            // A click only triggers submission after the login check passes, and the progress
            // dialog stays up until onEvalSuccess or onError closes it.
            case R.id.btn_task_eval_submit:
                if (checkLogin()) {
                    taskPresenter.waitEvalSubmit();
                    progressDialog.show();
                }
                break;

        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setTitle("买家秀评价");
        // An example code of 0 means no guide image is attached to the toolbar.
        if (evalGoodsBean.getExample_code() != 0) {
            UiHelp2.setGuideImage(getActivity(), toolbar, evalGoodsBean.getExample_code());
        }
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // Registers the presenter created in initData, so initData must have run first or a null
        // entry is added.
        presenters.add(taskPresenter);
    }


    @Override
    protected void initData() {
        // Passes the task's photo limit to the adapter, which needs evalGoodsBean from getLayoutId
        // to be set already.
        taskPresenter = new EvalGoodsTaskPresenter(this);
        photoAdapter = new PhotoAdapter(getActivity(), selectPhotos, evalGoodsBean.getLimit());
        View view = View.inflate(getActivity(), R.layout.add_pic, null);
        // The inflated add_pic view becomes the adapter's "add picture" cell, the item type the
        // touch listener checks for.
        photoAdapter.addSelectView(view);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerGoodsEvalAddpic.setLayoutManager(gridLayoutManager);
        recyclerGoodsEvalAddpic.setAdapter(photoAdapter);
    }

    @Override
    protected void initListeners() {

        setOnClick(btnTaskEvalSubmit);
        recyclerGoodsEvalAddpic.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> {
            // 类型 1 为添加图片的按钮
            if (photoAdapter.getItemViewType(position) == 1) {
                // Opens the picker with the current selection preselected; its result comes back
                // in onActivityResult under PhotoPicker.REQUEST_CODE.
                PhotoPicker.builder()
                        .setPhotoCount(PhotoAdapter.MAX)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .setSelected(selectPhotos)
                        .start(getActivity(), this);
            } else {
                // Tapping an existing photo opens the preview at that position; edits made there
                // also come back through onActivityResult.
                PhotoPreview.builder()
                        .setPhotos(selectPhotos)
                        .setCurrentItem(position)
                        .start(getActivity(), this);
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
                // Each edit posts a message so the submit button is checked again against the new
                // text length and keyword.
                userShowHandler.sendEmptyMessage(0);
            }
        });
    }


    /**
     * Set to true when the text, photo and keyword checks pass.
     */
    private boolean inputEvalPass = false;

    /**
     * Holds the one rule for enabling submit, so text edits, compression callbacks and the video
     * listener share the same check.
     */
    private class UserShowHandler extends Handler {

        WeakReference<UserShowSubmitFragment> reference;

        UserShowHandler(UserShowSubmitFragment fragment) {
            reference = new WeakReference<>(fragment);

        }

        @Override
        public void handleMessage(Message msg) {
            // The button is disabled first and re-enabled only when every condition below holds,
            // so any failed check leaves it off.
            btnTaskEvalSubmit.setEnabled(false);
            // While compressions of the current selection are still pending, the base64 slots are
            // incomplete, so submit stays disabled.
            if (compressPending > 0) {
                return;
            }
            // With no keyword, the trimmed text must be strictly longer than word_limit and the
            // photo count must reach the limit; with word_limit 15 that means at least 16
            // characters.
            if (null == evalGoodsBean.getKwd() || evalGoodsBean.getKwd().equals("")) {
                //不需要加入关键字
                if (edTaskEvalContent.getText().toString().trim().length() > evalGoodsBean.getWord_limit() && selectPhotos.size() >= evalGoodsBean.getLimit()) {
                    inputEvalPass = true;
                    // When a video panel is present, a non-empty uploaded video link is also
                    // required before enabling.
                    if (uploadVideoFragment != null) {
                        if (!StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())) {
                            btnTaskEvalSubmit.setEnabled(true);
                        }
                    } else {
                        btnTaskEvalSubmit.setEnabled(true);
                    }
                }

            } else {
                if (edTaskEvalContent.getText().toString().trim().length() > evalGoodsBean.getWord_limit()) {
                    String editableText = edTaskEvalContent.getText().toString();

                    // Both text and keyword are stripped of everything except ASCII word
                    // characters and CJK ideographs, so punctuation and spaces don't affect
                    // matching; "好 用！" still contains the keyword "好用".
                    String editableString = editableText.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    String keyWord = evalGoodsBean.getKwd().replaceAll("[^\\w\\u4e00-\\u9fa5]", "");

                    // After the stripped keyword is found, the photo-count and video rules are the
                    // same as in the no-keyword branch.
                    if (editableString.contains(keyWord) && selectPhotos.size() >= evalGoodsBean.getLimit()) {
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
    }

    private TextView tvEvalDes;

    private TextView tvGoodsEvalPicDesc;

    private TextView tvWaitEvalGoodsName;
    private TextView tvWaitEvalStoreName;
    private TextView tvWaitEvalGoodsAttr;
    private TextView tvWaitEvalGoodsCount;
    private TextView tvWaitEvalGoodsAmount;
    private TextView tvEvalTitle;
    private TextView tvGoodsEvalWarn;
    private TextView tvTeach;
    private ImageView ivWaitEvalGoodsImg;
    private TextView tvViodeText;

    @Override
    protected void initViews() {
        tvGoodsEvalWarn = (TextView) findView(R.id.tv_goods_eval_warn);
        tvWaitEvalGoodsName = (TextView) findView(R.id.tv_wait_eval_goods_name);
        tvWaitEvalStoreName = (TextView) findView(R.id.tv_wait_eval_store_name);
        tvWaitEvalGoodsAttr = (TextView) findView(R.id.tv_wait_eval_goods_attr);
        tvWaitEvalGoodsCount = (TextView) findView(R.id.tv_wait_eval_goods_count);
        tvWaitEvalGoodsAmount = (TextView) findView(R.id.tv_wait_eval_goods_amount);
        tvEvalTitle = (TextView) findView(R.id.tv_eval_title);
        tvTeach = (TextView) findView(R.id.tv_teach);
        tvEvalDes = (TextView) findView(R.id.tv_eval_des);
        tvViodeText = (TextView) findView(R.id.tv_viode_text);
        ivWaitEvalGoodsImg = (ImageView) findView(R.id.iv_wait_eval_goods_img);
        tvGoodsEvalPicDesc = (TextView) findView(R.id.tv_goods_eval_pic_desc);
        edTaskEvalContent = (EditText) findView(R.id.ed_task_eval_content);

        recyclerGoodsEvalAddpic = (SubRecclerView) findView(R.id.recycler_goods_eval_addpic);
        tvPicExample = (TextView) findView(R.id.tvPicExample);
        recyclerGoodsEvalExamplePic = (SubRecclerView) findView(R.id.recycler_goods_eval_example_pic);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);
        //商品图片
        Glide.with(this)
                .load(img)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(0.5f)
                .into(ivWaitEvalGoodsImg);
        //商品信息
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        tvWaitEvalStoreName.setText("店铺名称：" + store_name);
        // An empty attribute is shown as "任意规格" (any specification).
        if (TextUtils.isEmpty(attr)) {
            tvWaitEvalGoodsAttr.setText("任意规格");
        } else {
            tvWaitEvalGoodsAttr.setText(attr);
        }
        // A photo limit of 0 hides the picker grid and shows a note that the task needs no photos.
        if (evalGoodsBean.getLimit() == 0) {
            recyclerGoodsEvalAddpic.setVisibility(View.GONE);
            tvGoodsEvalPicDesc.setText("此任务不需要晒图，淘宝评价禁止上传图片");
            tvGoodsEvalPicDesc.setTextColor(getResources().getColor(R.color.theme_text_color));
        } else {
            tvGoodsEvalPicDesc.setText("请上传" + evalGoodsBean.getLimit() + getString(R.string.person_show));
            if (null != evalGoodsBean.getExample() && null != evalGoodsBean.getExample().getCont() && evalGoodsBean.getExample().getCont().size() > 0) {
                Iterator iterator = evalGoodsBean.getExample().getCont().iterator();
                String host = "";
                // Example type 0 takes paths relative to CDN_SOLNERIO and any other type uses
                // CDN_MAIJIAXIU; each path is appended to that host to make the full image URL.
                if (evalGoodsBean.getExample().getType() == 0) {
                    host = Constants.CDN_SOLNERIO;
                } else {
                    host = Constants.CDN_MAIJIAXIU;
                }
                ArrayList<ImageUpModel> urlList = new ArrayList<>();
                while (iterator.hasNext()) {
                    urlList.add(new ImageUpModel(host + (String) iterator.next()));
                }

                tvPicExample.setVisibility(View.VISIBLE);
                recyclerGoodsEvalExamplePic.setVisibility(View.VISIBLE);
                // The example grid is a separate read-only list with nested scrolling off so it
                // scrolls with the page.
                ImageUpLoadAdapter upLoadAdapter = new ImageUpLoadAdapter(getContext(),urlList);
                recyclerGoodsEvalExamplePic.setNestedScrollingEnabled(false);
                StaggeredGridLayoutManager gridLayoutManager1 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
                recyclerGoodsEvalExamplePic.setLayoutManager(gridLayoutManager1);
                recyclerGoodsEvalExamplePic.setAdapter(upLoadAdapter);
            }
        }
        // The video panel is added when any of the three video flags is set; otherwise only the
        // plain photo-review title is shown.
        if (!evalGoodsBean.isShow_video() && !evalGoodsBean.isVideo() && !evalGoodsBean.isQuality_video()) {
            tvEvalTitle.setText("该试用品为买家秀评价：");
        } else {
            addVideoFragment();
        }
        if (evalGoodsBean != null && evalGoodsBean.isGood_comment() && null != evalGoodsBean.getKwd() && !evalGoodsBean.getKwd().equals("")) {
            tvEvalDes.setVisibility(View.VISIBLE);
            String text = "您的评价内容必须包含如下关键词:" + evalGoodsBean.getKwd();

            // The marker "如下关键词:" is 6 characters long, so the red span starts right after the
            // colon and runs to the end, colouring only the keyword.
            int textStart = text.indexOf("如下关键词:") + 6;
            int textEnd = text.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.RED);
            builder.setSpan(blueSpan, textStart, textEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvEvalDes.setText(builder);
        }

        // The instruction text uses HTML font tags to show the 48-hour confirmation window and the
        // forbidden words in red.
        tvTeach.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'琳琅'、'免费试用'</font>等关键词,否则将导致账号被封"));
        tvWaitEvalGoodsAmount.setText("￥" + price);
        tvWaitEvalGoodsCount.setText(num + "件");
        // The hint puts word_limit between two string resources so the user sees the required
        // length.
        edTaskEvalContent.setHint(getString(R.string.eval_hint1) + evalGoodsBean.getWord_limit() + getString(R.string.eval_hint2));
        tvGoodsEvalWarn.setText(R.string.warn_desc);
    }


    /**
     * Null when no video is required, and each video check in the handler and loadInfo depends on
     * that null.
     */
    UploadVideoFragment uploadVideoFragment;


    private void addVideoFragment() {

        // Looks up an existing panel by tag first, so a panel the child fragment manager already
        // holds is reused, not added twice.
        uploadVideoFragment = (UploadVideoFragment) getChildFragmentManager().findFragmentByTag(UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG);
        if (uploadVideoFragment == null) {
            uploadVideoFragment = new UploadVideoFragment();


            // 拼接视频类型文案

            Bundle bundle = new Bundle();

            // The label follows a fixed priority: show_video, then quality_video, then plain
            // video, with "视频评价" as the fallback.
            String text = "视频评价";
            if (evalGoodsBean.isShow_video()) {
                text = "精选视频评价，需真人上镜";
            } else if (evalGoodsBean.isQuality_video()) {
                text = "优质视频评价，需真人上镜";
            } else if (evalGoodsBean.isVideo()) {
                text = "普通视频评价，无需真人上镜";
            }


            bundle.putString(UploadVideoFragment.EXTRA_VIDEO_TYPE, text);
            uploadVideoFragment.setArguments(bundle);
        }
        findView(R.id.frameVideo).setVisibility(View.VISIBLE);

        // Only adds the panel when it isn't attached yet, so reuse after a lookup does not add it
        // twice.
        if (!uploadVideoFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.frameVideo, uploadVideoFragment, UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG).commit();
        }
        // Registered on every call, so a finished or changed upload re-runs the submit-button
        // check.
        uploadVideoFragment.setListener(() -> {
            userShowHandler.sendEmptyMessage(0);
        });
    }

    @Override
    protected int getLayoutId() {
        // Reads every argument before returning the layout, which is why the other setup methods
        // can use these fields.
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
        ArrayList<String> photos = null;
        // Cancelled picker or preview results leave the current
        // selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 选图界面与预览界面的返回
                case PhotoPicker.REQUEST_CODE:
                case PhotoPreview.REQUEST_CODE:

                    if (data != null) {
                        photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    }

                    // All slots are cleared and the generation bumped before new compressions
                    // start, so base64 data from the previous selection is never mixed with the
                    // new one.
                    selectPhotos.clear();
                    base64_s1 = null;
                    base64_s2 = null;
                    base64_s3 = null;
                    base64_s4 = null;
                    base64_s5 = null;
                    compressGeneration++;
                    // Reset to 0 because callbacks of the older generation return without
                    // decrementing; leftover counts would otherwise keep submit disabled.
                    compressPending = 0;

                    if (photos != null) {
                        selectPhotos.addAll(photos);
                        if (photos.size() > 0) {
                            // 压缩图片
                            for (int i = 0; i < photos.size(); i++) {
                                // Each photo's list index becomes its slot number; indices above 4
                                // fill no slot but are still counted as pending.
                                compressImg(new File(String.valueOf(Uri.parse(photos.get(i)))), i);
                            }
                        }
                    }
                    // Runs even when the result held no photos, so the cleared selection is shown
                    // and submit is disabled.
                    photoAdapter.notifyDataSetChanged();
                    userShowHandler.sendEmptyMessage(0);
                    break;
            }

        }
    }

    /**
     * Captures the current generation and counts one more pending job; the callback compares
     * against it and drops results from a replaced selection.
     */
    private void compressImg(File file, int order) {
        final int generation = compressGeneration;
        compressPending++;
        Luban.with(getActivity())
                .load(file)                     //传入要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File mcompressFile) {
                        // 压缩成功后调用，返回压缩后的图片文件

                        if (generation != compressGeneration) {
                            return;
                        }
                        String base64 = ScreenUtil.encodeBase64File(mcompressFile);
                        // The order argument picks the slot, so the base64 values keep the
                        // selection order no matter which compression finishes first.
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
                        // One fewer pending job; when it reaches 0 the handler may enable submit.
                        compressPending--;
                        userShowHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression still counts as finished, so its slot stays null
                        // but it no longer blocks submit.
                        if (generation != compressGeneration) {
                            return;
                        }
                        compressPending--;
                        userShowHandler.sendEmptyMessage(0);
                    }
                }).launch();
    }


    @Override
    public Map<String, String> loadInfo() {

        // Builds the submission request from the trade serial number, the stored token, the
        // trimmed review text, the five photo slots and, when a video panel exists, its uploaded
        // link.
        Map<String, String> map = new HashMap<>();
        String token = SharedPreferencesUtils.getToken(getActivity());
        map.put("trade_sn", tradeSn);
        map.put("token", token);
        map.put("comment", edTaskEvalContent.getText().toString().trim());
        // A slot is null until its compression succeeds; submit stays disabled while
        // compressions of the current selection are pending.
        map.put("base64_s1", base64_s1);
        map.put("base64_s2", base64_s2);
        map.put("base64_s3", base64_s3);
        map.put("base64_s4", base64_s4);
        map.put("base64_s5", base64_s5);

        //视频评价面板，有则添加视频链接
        if (uploadVideoFragment != null) {
            map.put("video_link", uploadVideoFragment.getUploadedVideoLink());
        }

        return map;

    }

    @Override
    public void onEvalSuccess(String s) {
        // The dialog opened in processClick is closed before the response is examined.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty response only closes the dialog; nothing else happens.
        if (!StringUtils.isEmpty(s)) {

            SubmitEvalBean evalBean = new Gson().fromJson(s, SubmitEvalBean.class);
            String code = evalBean.getCode();

            // Code "0000" counts as success: the screen opens the review-check page for this
            // trade, posts two EventBus events and finishes the host activity; any other code
            // shows the server message in a dialog.
            if (TextUtils.equals(code, "0000")) {
                // 提交成功，跳转到评价审核界面
                Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
                intent.putExtra("sn", tradeSn);
                startActivity(intent);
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

        // On a request failure the progress indicator is hidden and a generic "submit failed, try
        // later" toast is shown.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }
}
