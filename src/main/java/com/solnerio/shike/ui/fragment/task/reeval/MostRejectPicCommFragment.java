/*
 * Shows a rejected picture-and-text evaluation task so it can be resubmitted. Product details and
 * the rejection reason come from fragment arguments, and previously uploaded images are listed.
 * The user picks new photos, writes new text and, for video tasks, uploads a video. Each new photo
 * is compressed with Luban and kept base64-encoded in one of five slots, which loadInfo sends
 * together with the comment, order number and token. Text edits, photo results, finished
 * compressions and video uploads all post message 0 to RejectPicHandler, which recomputes whether
 * submit is enabled. getLayoutId reads the arguments, so it has to run before initViews and
 * initData, which dereference evalGoods.
 */
package com.solnerio.shike.ui.fragment.task.reeval;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.OrientationHelper;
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
import com.solnerio.shike.model.ImageUpModel;
import com.solnerio.shike.model.RejectEvalBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.EvalGoodsTaskPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.task.eval.EvalToCheckActivity;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;
import com.solnerio.shike.ui.adapter.progress.ImageUpLoadAdapter;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.UploadVideoFragment;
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

/**
 * View side of the evaluation contract: it supplies request parameters through loadInfo and
 * receives the outcome through onEvalSuccess or onError.
 */
public class MostRejectPicCommFragment extends BaseNoPagerFragment
        implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    private EvalGoodsTaskPresenter presenter;
    /**
     * Paths returned by the picker. This same list object is given to PhotoAdapter, PhotoPicker
     * and PhotoPreview, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    //服务器拉取的已上传图片
    private ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();

    private ImageView ivPicRejectEvalImg;
    private TextView tvPicRejectEvalName;
    private TextView tvPicRejectEvalAttr;
    private TextView tvPicRejectEvalCount;
    private TextView tvPicRejectEvalAmount;
    private TextView tvPicRejectEvalTitle;
    private TextView tvPicNumAdd;

    private TextView tvGoodsEvalWarn;
    private TextView tvRejectReason;

    private SubRecclerView recyclerHasUpPic;
    private SubRecclerView recyclerNewPicEval;
    private EditText edEvalOverAgain;
    private TextView reComment;
    private TextView tvVideoAddress;
    private TextView tv_kwd;
    private Button btnTaskEvalSubmit;
    private PhotoAdapter photoAdapter;

    /*输入框绑定的Handler*/
    private RejectPicHandler rejectPicHandler = new RejectPicHandler(this);
    //条件仅结合评价字数、晒图数量、视频链接数量,全部满足使用按钮
    private boolean inputEvalPass;
    /**
     * Task data from the arguments; its limit and word_limit are the thresholds the submit check
     * compares against.
     */
    private EvalGoodsBean evalGoods;
    private String name;
    private String img;
    private String attr;
    private String num;
    private String price;
    private String trade;
    private String store_name;
    /**
     * A value of 1 switches the title and task text to the buyer-show wording; any other value
     * uses the picture-and-text wording.
     */
    private int isUser;
    private TextView warn2;

    //后台需要传入的，都为空 base64 编码格式为 key_s1 依次继续
    private String base64_s1;
    private String base64_s2;
    private String base64_s3;
    private String base64_s4;
    private String base64_s5;
    /**
     * Compressions started but not yet finished; while this is above zero the handler leaves
     * submit disabled.
     */
    private int compressingCount = 0;
    private TextView tv_pic_reject_store_name;


    /**
     * Builds the submit parameters from the current screen state. Slots with no encoded photo go
     * in as null values. video_link is added only when addVideoFragment has run, that is, for
     * video tasks.
     */
    @Override
    public Map<String, String> loadInfo() {
        Map<String, String> map = new HashMap<>();
        // Falls back to the literal "token" when no token is stored.
        String token = (String) SharedPreferencesUtils.getParam(getActivity(), "token", "token");
        map.put("trade_sn", trade);
        map.put("token", token);

        map.put("comment", edEvalOverAgain.getText().toString().trim());
        map.put("base64_s1", base64_s1);
        map.put("base64_s2", base64_s2);
        map.put("base64_s3", base64_s3);
        map.put("base64_s4", base64_s4);
        map.put("base64_s5", base64_s5);

        if (uploadVideoFragment != null) {
            String videoLink = uploadVideoFragment.getUploadedVideoLink();
            map.put("video_link", videoLink);
        }

        return map;
    }

    @Override
    public void onEvalSuccess(String evalResponse) {
        // The dialog is closed first, so it disappears whatever the response says.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        // An empty response leaves the screen unchanged apart from the closed dialog.
        if (!StringUtils.isEmpty(evalResponse)) {
            Gson gson = new Gson();
            RejectEvalBean rejectEvalBean = gson.fromJson(evalResponse, RejectEvalBean.class);
            // Code "0000" opens EvalToCheckActivity for this order, posts the two refresh events
            // and closes the host activity; any other code shows the server's message in a dialog.
            if (rejectEvalBean.getCode().equals("0000")) {
                Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
                intent.putExtra("sn", trade);
                startActivity(intent);
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            } else {
                UiHelp2.showDialog(getActivity(), rejectEvalBean.getMessage());
            }
        }
    }

    @Override
    public void onError() {
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }

    @Override
    protected void processClick(View view) {
        if (view.getId() == R.id.btn_task_eval_submit) {
            if (checkLogin()) {
                // The progress dialog is shown after the request is triggered; onEvalSuccess or
                // onError closes it.
                presenter.rejectSubmit();
                progressDialog.show();
            }
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        // isUser == 1 selects the buyer-show title.
        toolBar.setTitle(isUser == 1 ? "重新提交买家秀评价" : "重新提交图文评价");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> list) {
        list.add(presenter);
    }

    @Override
    protected void initData() {
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        Glide.with(getActivity()).load(img).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivPicRejectEvalImg);
        tvPicRejectEvalName.setText("商品名称："+name);
        tv_pic_reject_store_name.setText("店铺名称："+store_name);
        tvPicRejectEvalAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        tvPicRejectEvalCount.setText(num + "件");
        tvPicRejectEvalAmount.setText("￥" + price);
        tvRejectReason.setText(evalGoods.getData().getGoods_comment());

        // The video address is set only when the server returned one; otherwise the layout's own
        // text stays.
        if (!StringUtils.isEmpty(evalGoods.getData().getGoods_video())) {
            tvVideoAddress.setText(evalGoods.getData().getGoods_video());
        }
        // show_video takes precedence over video and quality_video. All attach the video fragment,
        // but they show different task text.
        if (evalGoods.getData().isShow_video()) {
            addVideoFragment();
            reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444")
                    .append(StringUtils.getColorSpan(isUser==1?"买家秀":"图文评价", "#eb494e"))
                    .append(StringUtils.getColorSpan(" + 买家秀视频评价", "#eb494e"))
                    .append(StringUtils.getColorSpan("任务", "#444444"))
            );
        } else {
            if (evalGoods.getData().isVideo() || evalGoods.getData().isQuality_video()) {
                addVideoFragment();
                reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444")
                        .append(StringUtils.getColorSpan(isUser==1?"买家秀":"图文评价", "#eb494e"))
                        .append(StringUtils.getColorSpan(" + 视频评价", "#eb494e"))
                        .append(StringUtils.getColorSpan("任务", "#444444"))
                );
            } else {
                reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444")
                        .append(StringUtils.getColorSpan(isUser==1?"买家秀":"图文评价", "#eb494e"))
                        .append(StringUtils.getColorSpan("任务", "#444444"))
                );
            }
        }

        // The keyword hint appears only for good_comment tasks with a non-empty kwd.
        if (evalGoods != null) {
            if (evalGoods.getData().isGood_comment()) {
                if (evalGoods.getData().getKwd() != null && !evalGoods.getData().getKwd().equals("")) {
                    tv_kwd.setVisibility(View.VISIBLE);
                    String text = "您的评价内容必须包含如下关键词:" + evalGoods.getData().getKwd();
                    // Index points just past the colon, so only the keywords turn red. With kwd
                    // "ab", the prefix is 16 characters, indexOf returns 10, plus 6 gives 16, and
                    // the span covers 16 to 18.
                    int index = text.indexOf("如下关键词:") + "如下关键词:".length();
                    int end = text.length();
                    SpannableStringBuilder style = new SpannableStringBuilder(text);
                    style.setSpan(new ForegroundColorSpan(Color.RED), index, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_kwd.setText(style);
                }
            }
        }


        tvPicRejectEvalTitle.setText(String.format("驳回原因：%s", evalGoods.getData().getReject_comment()));
        // With a limit of 0 the new-photo grid is hidden, and the handler's count test (size >= 0)
        // passes with no photos.
        if (evalGoods.getData().getLimit() == 0) {
            tvPicNumAdd.setText("此任务不需要晒图，淘宝评价禁止上传图片");
            tvPicNumAdd.setTextColor(getResources().getColor(R.color.theme_text_color));
            recyclerNewPicEval.setVisibility(View.GONE);
        } else {
            tvPicNumAdd.setText("请上传" + evalGoods.getData().getLimit() + getString(R.string.quality_pic_pic));
        }

        //已上传图片展示（来自后台）
        recyclerHasUpPic.setNestedScrollingEnabled(false);
        // Read-only grid of the server images collected in initViews, four per row.
        recyclerHasUpPic.setLayoutManager(new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL));
        ImageUpLoadAdapter imageUpLoadAdapter = new ImageUpLoadAdapter(getActivity(), imageUpModels);
        recyclerHasUpPic.setAdapter(imageUpLoadAdapter);
        // The presenter exists only from this point, so processClick relies on initData having
        // run.
        presenter = new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        // 设置新图片的RecyclerView
        recyclerNewPicEval.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //判断点击的按钮，是添加照片还是预览已选照片
                if (photoAdapter.getItemViewType(position) == 1) {
                    PhotoPicker.builder() //照片选择器
                            .setPhotoCount(PhotoAdapter.MAX) //照片多选数量
                            .setShowCamera(false) //是否显示相机
                            .setPreviewEnabled(false) // 没有预览按钮
                            .setSelected(selectedPhotos)  // 默认选择
                            .start(getActivity(), MostRejectPicCommFragment.this);
                } else {
                    // Tapping a photo opens the preview at that position, where photos can be
                    // removed from the selection.
                    PhotoPreview.builder()//跳转到照片预览,显示已选照片,可对已选照片删除
                            .setPhotos(selectedPhotos) // 已选照片
                            .setCurrentItem(position) // 当前位置
                            .start(getActivity(), MostRejectPicCommFragment.this);
                }
            }
        }));

        /*输入变化时，检查是否能使用提交按钮*/
        edEvalOverAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit re-runs the full check through the handler, which first disables the
                // button.
                rejectPicHandler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    protected void initViews() {
        warn2 = (TextView) findView(R.id.warn2);
        tvGoodsEvalWarn = (TextView) findView(R.id.tv_goods_eval_warn);
        ivPicRejectEvalImg = (ImageView) findView(R.id.iv_pic_reject_eval_img);
        tvPicRejectEvalName = (TextView) findView(R.id.tv_pic_reject_eval_name);
        tv_pic_reject_store_name = (TextView) findView(R.id.tv_pic_reject_store_name);
        tvPicRejectEvalAttr = (TextView) findView(R.id.tv_pic_reject_eval_attr);
        tvPicRejectEvalCount = (TextView) findView(R.id.tv_pic_reject_eval_count);
        tvPicRejectEvalAmount = (TextView) findView(R.id.tv_pic_reject_eval_amount);
        tvPicRejectEvalTitle = (TextView) findView(R.id.tv_pic_reject_eval_title);
        tvRejectReason = (TextView) findView(R.id.tv_reject_reason);
        tvVideoAddress = (TextView) findView(R.id.tv_video_adress);

        recyclerHasUpPic = (SubRecclerView) findView(R.id.recycler_has_up_pic);
        edEvalOverAgain = (EditText) findView(R.id.ed_eval_over_again);
        tvPicNumAdd = (TextView) findView(R.id.tv_pic_num_add);
        recyclerNewPicEval = (SubRecclerView) findView(R.id.recycler_new_pic_eval);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);
        reComment = (TextView) findView(R.id.re_comment);
        tv_kwd = (TextView) findView(R.id.tv_kwd);

        // Five entries are always added, one per comment_img field, whether or not a field holds
        // an address.
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img1()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img2()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img3()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img4()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img5()));

        // The adapter shares selectedPhotos and receives the task's photo limit.
        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos, evalGoods.getData().getLimit());
        photoAdapter.addSelectView(R.layout.add_pic);
        recyclerNewPicEval.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerNewPicEval.setAdapter(photoAdapter);


        //警告2 文字
        warn2.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'琳琅'、'免费试用'</font>等关键词,否则将导致账号被封！"));
        //评论字数
        edEvalOverAgain.setHint(getString(R.string.eval_hint1) + evalGoods.getData().getWord_limit() + getString(R.string.eval_hint2));


        // Repeats the required photo count inside HTML text, with the order type highlighted.
        TextView tvReditMsg = (TextView) findView(R.id.tv_eval_des_pic);
        String strReditMsg = "请上传" + evalGoods.getData().getLimit() + "张试用商品图片：此任务晒图类型为<font color='#e54163'>优质图文评价订单</font>上传的图片必须在宝贝的合适使用场景下拍摄，需展示出宝贝的 使用效果。如衣服需展示上身效果";
        tvReditMsg.setText(Html.fromHtml(strReditMsg));


    }

    @Override
    protected int getLayoutId() {
        // Arguments are read here because this runs before the views and data are set up, and both
        // of those dereference evalGoods.
        evalGoods = getArguments().getParcelable("evalGoods");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        isUser = getArguments().getInt("isUser");
        store_name = getArguments().getString("store_name");

        return R.layout.fragment_reject_most_pic;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 233: 照片选择器返回, 666: 照片预览返回
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {

            // Without a data intent, photos stays null and the selection ends up empty.
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // Both the list and all five slots are reset, so a photo removed in the preview leaves
            // no old encoding behind.
            selectedPhotos.clear();
            base64_s1 = base64_s2 = base64_s3 = base64_s4 = base64_s5 = null;

            if (photos != null) {
                selectedPhotos.addAll(photos);
                if (photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        // Converts the returned path string back into a File for compression.
                        File file = new File(String.valueOf(Uri.parse(photos.get(i))));
                        // The loop index picks the slot: 0 goes to base64_s1 and so on up to 4.
                        // Index 5 or higher matches no case in compressImg and fills no slot.
                        compressImg(file, i);
                    }
                }
            }

            //检查是否能使用提交按钮
            rejectPicHandler.sendEmptyMessage(0);

            //刷新适配器
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Compression runs asynchronously. A base64 slot is set only after its file compresses
     * successfully, so submit stays disabled until every compression has finished.
     */
    private void compressImg(File file, int order) {
        // Incremented before launch so the handler sees the pending work at once.
        compressingCount++;

        Luban.with(getActivity())
                .load(file)                  // 传入要压缩的图片
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        String encodeBase64File = ScreenUtil.encodeBase64File(file);
                        // The position in the selection decides the slot: order 0 to 4 maps to
                        // base64_s1 to base64_s5.
                        switch (order) {
                            case 0:
                                base64_s1 = encodeBase64File;
                                break;
                            case 1:
                                base64_s2 = encodeBase64File;
                                break;
                            case 2:
                                base64_s3 = encodeBase64File;
                                break;
                            case 3:
                                base64_s4 = encodeBase64File;
                                break;
                            case 4:
                                base64_s5 = encodeBase64File;
                                break;
                        }
                        // Decrement, then re-check; when the last pending compression completes,
                        // the handler can enable submit.
                        compressingCount--;
                        rejectPicHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        compressingCount--;
                        // A failure also decrements, so a bad file doesn't hold the count above
                        // zero forever; its slot simply stays null.
                        rejectPicHandler.sendEmptyMessage(0);
                    }
                }).launch();    //启动压缩
    }

    /**
     * 输入框绑定的Handler
     */
    private class RejectPicHandler extends Handler {

        /**
         * The fragment is reached through this reference when a message is handled.
         */
        WeakReference<MostRejectPicCommFragment> weakReference;

        public RejectPicHandler(MostRejectPicCommFragment mostPicEvalFragment) {
            weakReference = new WeakReference<MostRejectPicCommFragment>(mostPicEvalFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MostRejectPicCommFragment mostPicEvalFragment = weakReference.get();
            // The button is disabled first, so every early return leaves it off and only passing
            // all checks turns it back on.
            mostPicEvalFragment.btnTaskEvalSubmit.setEnabled(false);
            if (mostPicEvalFragment.compressingCount > 0) {
                return;
            }

            //已选的新照片数量>=要求的数量
            //大于等于限制字数
            if (mostPicEvalFragment.selectedPhotos.size() >= mostPicEvalFragment.evalGoods.getData().getLimit()
                    && mostPicEvalFragment.edEvalOverAgain.getText().toString().length() >= mostPicEvalFragment.evalGoods.getData().getWord_limit()) {

                //大于等于限制字数，内容包含关键词
                String text = mostPicEvalFragment.edEvalOverAgain.getText().toString();
                // Keyword and text are stripped of everything except ASCII word characters and CJK
                // ideographs before the containment test. For example, kwd "soft, warm" becomes
                // "softwarm", and the text "very soft, warm coat" becomes "verysoftwarmcoat",
                // which contains it.
                String kwd = mostPicEvalFragment.evalGoods.getData().getKwd();
                // A null keyword becomes empty, and contains("") is true, so tasks without a
                // keyword pass this step.
                if (kwd == null) kwd = "";
                String replaceAll = kwd.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                String replaceAll1 = text.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                if (replaceAll1.contains(replaceAll)) {
                    inputEvalPass = true;
                } else return;
                //需要视频时，未上传视频链接则不能提交
                if (uploadVideoFragment != null) {
                    // A null or empty link keeps submit disabled.
                    if (StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())) return;
                }
                //保证条件全部满足，使用按钮
                mostPicEvalFragment.btnTaskEvalSubmit.setEnabled(true);
            }
        }
    }


    /**
     * Null unless addVideoFragment ran; loadInfo and the handler treat null as a task without
     * video.
     */
    UploadVideoFragment uploadVideoFragment;

    private void addVideoFragment() {
        // The fragment is first looked up by tag, so a restored child fragment is reused instead
        // of a second one being added.
        uploadVideoFragment = (UploadVideoFragment) getChildFragmentManager()
                .findFragmentByTag(UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG);
        if (uploadVideoFragment == null) {
            uploadVideoFragment = new UploadVideoFragment();
            Bundle bundle = new Bundle();
            // The label follows the same order of precedence as initData: show_video first, then
            // quality_video, then video.
            String videoType = evalGoods.getData().isShow_video() ? "精选视频评价，需真人上镜" : (evalGoods.getData().isQuality_video() ? "优质视频评价，需真人上镜" : (evalGoods.getData().isVideo() ? "普通视频评价，无需真人上镜" : "视频评价"));
            bundle.putString(UploadVideoFragment.EXTRA_VIDEO_TYPE, videoType);
            uploadVideoFragment.setArguments(bundle);
        }

        // The fragment is attached only when it isn't already, which avoids a duplicate add on
        // reuse.
        if (!uploadVideoFragment.isAdded()) {
            getChildFragmentManager().
                    beginTransaction().
                    add(R.id.frameVideo,
                            uploadVideoFragment,
                            UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG).commit();
        }

        // The listener is set on both new and reused instances and re-runs the submit check, so
        // the button state follows the video upload.
        uploadVideoFragment.setListener(() -> {
            rejectPicHandler.sendEmptyMessage(0);
        });
    }
}
