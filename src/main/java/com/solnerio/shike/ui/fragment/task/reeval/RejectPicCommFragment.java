/*
 * Shows a rejected evaluation task again (product details, rejection reason, the five earlier
 * images) and collects new photos, comment text and, for video tasks, a video for resubmission.
 * Arguments read in getLayoutId feed initViews and initData, which fill the views from evalGoods
 * and set up the photo grids. Picked photos return through onActivityResult, are compressed with
 * Luban and Base64-encoded into five indexed slots, and loadInfo sends those slots with the
 * trimmed comment and any video link. Each change to photos, text or video posts a message to
 * RejectPicHandler, which decides whether the submit button is enabled. Submission runs through
 * EvalGoodsTaskPresenter, and onEvalSuccess or onError handles the outcome.
 */
package com.solnerio.shike.ui.fragment.task.reeval;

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
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the presenter's view: loadInfo supplies the request fields and the two callbacks receive
 * the result. initViews dereferences evalGoods, so it depends on the arguments having been read in
 * getLayoutId.
 */
public class RejectPicCommFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    private TextView warn2;
    private TextView tvGoodsEvalWarn;
    private ImageView ivPicRejectEvalImg;
    private TextView tvPicRejectEvalName;
    private TextView tv_pic_reject_store_name;
    private TextView tvPicRejectEvalAttr;
    private TextView tvPicRejectEvalCount;
    private TextView tvPicRejectEvalAmount;
    private TextView tvPicRejectEvalTitle;
    private TextView tvRejectReason;
    private TextView tvVideoAddress;
    private SubRecclerView recyclerHasUpPic;
    private EditText edEvalOverAgain;
    private TextView tvPicNumAdd;
    private SubRecclerView recyclerNewPicEval;
    private TextView tvPicExample;
    private SubRecclerView recyclerGoodsEvalExamplePic;
    private Button btnTaskEvalSubmit;
    private TextView reComment;
    private TextView tv_kwd;
    /**
     * Holds the five earlier comment images, one entry per slot in order, for the read-only grid
     * of already submitted pictures.
     */
    private ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();
    private EvalGoodsTaskPresenter presenter;
    private PhotoAdapter photoAdapter;
    /**
     * Shared by reference with photoAdapter and the picker, so clearing and refilling it in
     * onActivityResult changes what the new-picture grid shows.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private String img;
    private String name;
    private String attr;
    private String num;
    private String price;
    /**
     * Task data from the "evalGoods" argument; its limit, word_limit, kwd and video flags drive
     * both the layout and the submit check.
     */
    private EvalGoodsBean evalGoods;
    private String trade;
    /**
     * Value 1 selects the buyer-show wording in the toolbar title and the prompt; any other value
     * selects the picture-and-text wording.
     */
    private int isUser;
    private String store_name;

    /**
     * 界面更新完毕后做的操作，自动判断图片是否到达数量上限值
     */

    private RejectPicHandler rejectPicHandler = new RejectPicHandler(this);

    /**
     * Builds the request for resubmission. Slots that were never encoded are put in as null, and
     * video_link is added only when a video fragment exists.
     */
    @Override
    public Map<String, String> loadInfo() {
        Map<String, String> map = new HashMap<>();
        // If no token has been saved, the literal default "token" is sent.
        String token = (String) SharedPreferencesUtils.getParam(getActivity(), "token", "token");
        map.put("trade_sn", trade);
        map.put("token", token);
        // Trimmed here, while the length check in RejectPicHandler counts the untrimmed text.
        map.put("comment", edEvalOverAgain.getText().toString().trim());
        map.put("base64_s1", base64_s1);
        map.put("base64_s2", base64_s2);
        map.put("base64_s3", base64_s3);
        map.put("base64_s4", base64_s4);
        map.put("base64_s5", base64_s5);
        if(uploadVideoFragment != null)
            map.put("video_link", uploadVideoFragment.getUploadedVideoLink());
        return map;
    }

    @Override
    public void onEvalSuccess(String json) {
        // Closes the dialog opened in processClick whatever the response holds.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty response only closes the dialog, with no navigation and no message.
        if (!StringUtils.isEmpty(json)) {
            Gson gson = new Gson();
            RejectEvalBean rejectEvalBean = gson.fromJson(json, RejectEvalBean.class);
            // Only code "0000" counts as success. Any other code shows the server's message and
            // keeps the user on this screen.
            if (rejectEvalBean.getCode().equals("0000")) {
                // Opens the check screen for the same trade number, broadcasts two events so other
                // screens can refresh, then closes the host activity so back navigation skips this
                // form.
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

    private String base64_s1;
    private String base64_s2;
    private String base64_s3;
    private String base64_s4;
    private String base64_s5;

    @Override
    public void onError() {
        // Presumably closes the same dialog as onEvalSuccess before showing a retry toast.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit:
                // The dialog is shown only after a login check passes, so a logged-out tap neither
                // submits nor blocks the screen.
                if (checkLogin()) {
                    presenter.rejectSubmit();
                    progressDialog.show();
                }
                break;
            default:
                break;

        }
    }
    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle(isUser == 1? "重新提交买家秀评价":"重新提交图文评价");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // Registers the presenter field, which initData assigns.
        presenters.add(presenter);
    }

    @Override
    protected void initData() {
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        Glide.with(getActivity())
                .load(img)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivPicRejectEvalImg);
        tvPicRejectEvalName.setText("商品名称：" + name);
        tv_pic_reject_store_name.setText("店铺名称：" + store_name);
        // An empty or null attribute shows a default meaning any specification.
        tvPicRejectEvalAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        tvPicRejectEvalCount.setText(num + "件");
        tvPicRejectEvalAmount.setText("￥" + price);
        // Writes the goods comment into the reason view. The rejection text itself goes to the
        // title view below.
        tvRejectReason.setText(evalGoods.getData().getGoods_comment());
        if (!StringUtils.isEmpty(evalGoods.getData().getGoods_video()))
            tvVideoAddress.setText( evalGoods.getData().getGoods_video());
        // show_video is checked before video and quality_video, so a task with both flags gets the
        // " + 买家秀视频评价" wording. Both branches add the upload video fragment.
        if (evalGoods.getData().isShow_video()) {
            addVideoFragment();
            reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444")
                    .append(StringUtils.getColorSpan(isUser == 1?"买家秀":"图文评价", "#eb494e"))
                    .append(StringUtils.getColorSpan(" + 买家秀视频评价", "#eb494e"))
                    .append(StringUtils.getColorSpan("任务", "#444444")));
        } else if (evalGoods.getData().isVideo() || evalGoods.getData().isQuality_video()) {
            addVideoFragment();
            reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444")
                    .append(StringUtils.getColorSpan(isUser == 1?"买家秀":"图文评价", "#eb494e"))
                    .append(StringUtils.getColorSpan(" + 视频评价", "#eb494e"))
                    .append(StringUtils.getColorSpan("任务", "#444444")));
        }else {
            reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444")
                    .append(StringUtils.getColorSpan(isUser == 1?"买家秀":"图文评价", "#eb494e"))
                    .append(StringUtils.getColorSpan("任务", "#444444")));
        }

        // Shows the keyword line only for good-comment tasks with a non-empty keyword. Otherwise
        // tv_kwd keeps its layout visibility.
        if (evalGoods != null && evalGoods.getData().isGood_comment() && evalGoods.getData().getKwd() != null && !evalGoods.getData().getKwd().equals("")) {
            tv_kwd.setVisibility(View.VISIBLE);
            String text = "您的评价内容必须包含如下关键词:" + evalGoods.getData().getKwd();

            // The prefix is 16 characters and the phrase starts at index 10, so startIndex is 10 +
            // 6 = 16. With keyword "ab", endIndex is 18 and only those two characters turn red.
            // indexOf finds the fixed prefix first, so a keyword that repeats the phrase cannot
            // move the start.
            int startIndex = text.indexOf("如下关键词:") + "如下关键词:".length();
            int endIndex = text.length();
            SpannableStringBuilder styledText = new SpannableStringBuilder(text);
            styledText.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_kwd.setText(styledText);
        }
        tvPicRejectEvalTitle.setText(String.format("驳回原因：%s", evalGoods.getData().getReject_comment()));
        // A limit of 0 means no pictures are allowed. The new-picture grid is hidden, and the
        // submit check then needs 0 photos.
        if (evalGoods.getData().getLimit() == 0) {
            tvPicNumAdd.setText("此任务不需要晒图，淘宝评价禁止上传图片");
            tvPicNumAdd.setTextColor(getResources().getColor(R.color.theme_text_color));
            recyclerNewPicEval.setVisibility(View.GONE);
        } else {
            // user_show is tested before pic_comment. If neither is set, the prompt text keeps its
            // layout default.
            if(evalGoods.getData().isUser_show()){
                tvPicNumAdd.setText("请上传" + evalGoods.getData().getLimit() + getString(R.string.person_show));
                if(evalGoods.getData().getExample()!=null&&evalGoods.getData().getExample().getCont()!=null&&evalGoods.getData().getExample().getCont().size()>0){
                    String url = null;
                    Iterator<String> it1 = evalGoods.getData().getExample().getCont().iterator();
                    // Example image names are relative. Type 0 takes the CDN_SOLNERIO prefix and
                    // any other type takes CDN_MAIJIAXIU.
                    if (evalGoods.getData().getExample().getType() == 0) {
                        url = Constants.CDN_SOLNERIO;
                    } else {
                        url = Constants.CDN_MAIJIAXIU;
                    }
                    // This local list shadows the field of the same name. The field still holds
                    // the earlier submitted images used by the grid further down.
                    ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();
                    while (it1.hasNext()) {
                        String s = url + it1.next();
                        imageUpModels.add(new ImageUpModel(s));
                    }
                    tvPicExample.setVisibility(View.VISIBLE);
                    recyclerGoodsEvalExamplePic.setVisibility(View.VISIBLE);
                    ImageUpLoadAdapter addPicAdapter = new ImageUpLoadAdapter(getContext(), imageUpModels);
                    recyclerGoodsEvalExamplePic.setNestedScrollingEnabled(false);
                    // Four columns, the same as the other two grids.
                    recyclerGoodsEvalExamplePic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                    recyclerGoodsEvalExamplePic.setAdapter(addPicAdapter);
                }
            }else if(evalGoods.getData().isPic_comment()){
                tvPicNumAdd.setText("请上传" + evalGoods.getData().getLimit() + getString(R.string.pic_and_script));
            }
        }
        recyclerHasUpPic.setNestedScrollingEnabled(false);
        recyclerHasUpPic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerHasUpPic.setAdapter(new ImageUpLoadAdapter(getActivity(), imageUpModels));
        // The presenter is created at the end of initData, after all views are populated.
        presenter = new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        // Taps are handled by a touch listener rather than by the adapter, so the view type
        // decides between picking and previewing.
        recyclerNewPicEval.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // view type 1 is the "add picture" cell
                if (photoAdapter.getItemViewType(position) == 1) {
                    // The current selection is passed in so the picker opens with it preselected.
                    // Its result replaces the whole selection in onActivityResult.
                    PhotoPicker.builder()
                            .setPhotoCount(PhotoAdapter.MAX)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(getActivity(), RejectPicCommFragment.this);
                } else {
                    // Opens the preview at the tapped position. Removals made there also come back
                    // through onActivityResult with the remaining list.
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(getActivity(), RejectPicCommFragment.this);
                }
            }
        }));

        edEvalOverAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs the full submit check, so deleting text can disable the
                // button again.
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
        tvPicExample = (TextView) findView(R.id.tvPicExample);
        recyclerGoodsEvalExamplePic = (SubRecclerView) findView(R.id.recycler_goods_eval_example_pic);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);
        reComment = (TextView) findView(R.id.re_comment);
        tv_kwd = (TextView) findView(R.id.tv_kwd);

        // All five slots are added even when a slot has no image, which keeps positions aligned
        // with comment_img1 to comment_img5.
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img1()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img2()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img3()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img4()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img5()));

        // The adapter gets the task limit and an extra "add" cell layout, which becomes view type
        // 1 in the click listener.
        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos, evalGoods.getData().getLimit());
        photoAdapter.addSelectView(R.layout.add_pic);
        recyclerNewPicEval.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerNewPicEval.setAdapter(photoAdapter);
        warn2.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'琉璃'、'免费试用'</font>等关键词,否则将导致账号被封！"));

        // The hint embeds the required minimum length taken from word_limit.
        edEvalOverAgain.setHint(getString(R.string.eval_hint1) + evalGoods.getData().getWord_limit() + getString(R.string.eval_hint2));
    }

    @Override
    protected int getLayoutId() {
        // Reads every argument before the layout is returned, so evalGoods and the display strings
        // are available by the time initViews runs.
        evalGoods = getArguments().getParcelable("evalGoods");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        isUser = getArguments().getInt("isUser");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_reject_pic;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or preview leaves the selection and encoded slots unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 233: photo picker, 666: photo preview
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> photos = null;
                if (data != null) {
                    // The same extra key is read for both request codes. A null intent or a
                    // missing extra leaves the selection empty.
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                selectedPhotos.clear();
                // Old encodings are cleared before recompressing so a removed or reordered photo
                // cannot be submitted with stale data.
                base64_s1 = null;
                base64_s2 = null;
                base64_s3 = null;
                base64_s4 = null;
                base64_s5 = null;

                if (photos != null) {
                    selectedPhotos.addAll(photos);
                    if (photos.size() > 0) {
                        for (int i = 0; i < photos.size(); i++) {
                            // The photo path is passed through Uri and back to a string to build
                            // the File. Each photo's list index decides which slot it fills.
                            Uri imgUri1 = Uri.parse(photos.get(i));
                            compressImg(new File(String.valueOf(imgUri1)), i);
                        }
                    }

                }

                // The button check runs right away and again as each compression finishes. It
                // waits until every selected slot holds an encoded image.
                rejectPicHandler.sendEmptyMessage(0);
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Compresses one photo asynchronously and stores its Base64 text in the slot given by flag (0
     * to 4 map to s1 to s5). An index outside 0 to 4 matches no case, so its result is not kept.
     * Indexing by position keeps each encoding tied to its photo whichever compression finishes
     * first.
     */
    private void compressImg(File filepath, int flag) {
        Luban.with(getActivity()).load(filepath).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                RunUIToastUtils.setToast("设置图片中...");
            }

            @Override
            public void onSuccess(File file) {
                String encodeBase64File = ScreenUtil.encodeBase64File(file);
                switch (flag) {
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
                // Re-checks after each encoding lands, since the last compression to finish is
                // what can unlock the button.
                rejectPicHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError(Throwable e) {
            }
        }).launch();
    }
    /**
     * Passes the selection count and the five slots in order to StringUtils.firstFilled, which
     * decides whether enough slots are encoded.
     */
    private boolean photosEncoded() {
        return StringUtils.firstFilled(selectedPhotos.size(), base64_s1, base64_s2, base64_s3, base64_s4, base64_s5);
    }

    /**
     * Attaches the video upload child once. A fragment already registered under the tag is reused
     * instead of adding a second copy.
     */
    private void addVideoFragment(){
        uploadVideoFragment = (UploadVideoFragment)getChildFragmentManager().findFragmentByTag(UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG);
        if(uploadVideoFragment == null){
            uploadVideoFragment = new UploadVideoFragment();
            Bundle bundle = new Bundle();
            String videoType = "视频评价";
            // Picks the type label by priority: show_video, then quality_video, then video. The
            // generic label stays when no flag matches.
            if(evalGoods.getData().isShow_video())
                videoType = "精选视频评价，需真人上镜";
            else if(evalGoods.getData().isQuality_video())
                videoType = "优质视频评价，需真人上镜";
            else if(evalGoods.getData().isVideo())
                videoType = "普通视频评价，无需真人上镜";
            bundle.putString(UploadVideoFragment.EXTRA_VIDEO_TYPE, videoType);
            uploadVideoFragment.setArguments(bundle);
        }
        // The isAdded check keeps a reused fragment from being committed twice.
        if(!uploadVideoFragment.isAdded())
            getChildFragmentManager().beginTransaction()
                    .add(R.id.frameVideo, uploadVideoFragment, UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG)
                    .commit();
        // The listener is set outside the null check so a fragment found by tag also triggers the
        // re-check when its upload finishes.
        uploadVideoFragment.setListener(() -> {
            rejectPicHandler.sendEmptyMessage(0);
        });
    }

    /**
     * Stays null unless a video flag made initData call addVideoFragment. Both loadInfo and the
     * submit check branch on that.
     */
    UploadVideoFragment uploadVideoFragment;

    private boolean inputEvalPass = false;

    /**
     * Runs the submit check on the main thread through messages. The fragment is held weakly so a
     * queued message does not keep it alive.
     */
    private class RejectPicHandler extends Handler {
        WeakReference<RejectPicCommFragment> reference;

        public RejectPicHandler(RejectPicCommFragment rejectPicCommFragment) {
            reference = new WeakReference<>(rejectPicCommFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            RejectPicCommFragment rejectPicCommFragment = reference.get();
            // Disables first, so the button is enabled only if every condition below passes on
            // this run.
            rejectPicCommFragment.btnTaskEvalSubmit.setEnabled(false);
            // Needs at least limit photos, their encodings, and at least word_limit characters.
            // For example, with limit 3 and word_limit 15, three encoded photos and 20 characters
            // pass, but two photos keep the button off.
            if (rejectPicCommFragment.selectedPhotos.size() >= rejectPicCommFragment.evalGoods.getData().getLimit() && rejectPicCommFragment.photosEncoded() && rejectPicCommFragment.edEvalOverAgain.getText().toString().length() >= rejectPicCommFragment.evalGoods.getData().getWord_limit()) {

                    String comment = rejectPicCommFragment.edEvalOverAgain.getText().toString();
                    String rawKwd = rejectPicCommFragment.evalGoods.getData().getKwd();
                    // Strips everything except ASCII word characters and the common CJK range from
                    // both keyword and comment. A keyword "保温, 杯" becomes "保温杯" and matches "这个保温
                    // 杯很好!". A null keyword becomes "", which every comment contains.
                    String kwd = rawKwd == null ? "" : rawKwd.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    String replaceComment = comment.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    if (replaceComment.contains(kwd)) {
                        inputEvalPass = true;
                        // For video tasks, an uploaded link is also required. Without the video
                        // fragment, the text and photo checks alone enable the button.
                        if (uploadVideoFragment != null) {
                            if (!StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())) {
                                rejectPicCommFragment.btnTaskEvalSubmit.setEnabled(true);
                            }
                        } else {
                            rejectPicCommFragment.btnTaskEvalSubmit.setEnabled(true);
                        }
                    }
            }
        }
    }
}
