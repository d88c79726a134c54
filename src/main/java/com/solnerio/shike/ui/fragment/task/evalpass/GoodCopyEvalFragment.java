/*
 * Shows an approved task from the quality-review contest and lets the user copy the given review
 * text, view or download the reference images and an optional video, pick one photo, and submit.
 * getLayoutId reads the fragment arguments into evalGoods and the goods fields, which initToolBar,
 * initViews and the click handlers then read. The picked photo goes from onActivityResult to
 * compressImg, whose Luban callback stores it as base64. PicCommentHandler then enables submit
 * only when a photo is both selected and encoded. loadInfo supplies trade_sn, token and base64_s1,
 * and onEvalSuccess either opens the success screen or shows the server's message.
 */
package com.solnerio.shike.ui.fragment.task.evalpass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.contracts.evalgoodstask.EvalGoodsTaskContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.TaskSuccessEvent;
import com.solnerio.shike.model.EvalGoodsBean;
import com.solnerio.shike.model.ImageUpModel;
import com.solnerio.shike.model.RejectEvalBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.EvalGoodsTaskPresenter;
import com.solnerio.shike.qiniu.QiniuUploadUtil;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.VideoPlayerActivity;
import com.solnerio.shike.ui.activity.task.eval.EvalSuccessActivity;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;
import com.solnerio.shike.ui.adapter.progress.ImageUpLoadAdapter;
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.utils.ProductPicUtil;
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
 * 优质评价大赛悬赏任务提交评价
 */
public class GoodCopyEvalFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {
    /**
     * recyclerUploadPic shows imageUpModels in a four-column grid; recyclerBuyerAlreadyEval shows
     * the user's own picked photo through photoAdapter.
     */
    private SubRecclerView recyclerUploadPic;
    private SubRecclerView recyclerBuyerAlreadyEval;
    private ImageUpLoadAdapter adapter;

    /**
     * imageUpModels and imageList receive the same non-empty comment image URLs in initViews, in
     * the order 1 to 5; the first feeds the grid and the second feeds the download-all button.
     */
    private ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();
    /**
     * Paths returned by the photo picker or preview; photoAdapter is built on this list,
     * PicCommentHandler reads its size, and onActivityResult changes it only through clear and
     * addAll.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private EvalGoodsTaskPresenter presenter;
    //买家晒图
    private PhotoAdapter photoAdapter;
    private Button btnTaskEvalSubmit;
    private EditText edTaskEvalContent;
    private Button tvGoodsEvalPicDesc;
    private TextView teach_look;
    private TextView btnGoodsEvalDownAll;
    /**
     * evalGoods and the strings below come from the fragment arguments in getLayoutId; trade is
     * also sent as trade_sn and passed to the success screen as the sn extra.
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
     * Built when the field is initialised with this fragment, so messages from onActivityResult
     * and from the compress callback reach this instance's handler.
     */
    private PicCommentHandler picCommentHandler = new PicCommentHandler(this);
    /**
     * 图片转化成string
     */
    private String base64;
    private ArrayList<String> imageList = new ArrayList<>();

    ImageView imgVideoPreview;

    TextView tvVideoDuration;

    LinearLayout llVideo;

    /**
     * Sent with the submit request. base64 holds the one picked photo, encoded, and stays null until
     * its compression has succeeded.
     */
    @Override
    public Map<String, String> loadInfo() {

        Map<String, String> map = new HashMap<>();
        // The token comes from shared preferences on every call, so it reflects the login at the
        // moment of submitting.
        String token = SharedPreferencesUtils.getToken(getActivity());


        map.put("trade_sn", trade);
        map.put("token", token);
        // If no photo has finished compressing, base64_s1 is put as null; HashMap accepts null
        // values.
        map.put("base64_s1", base64);


        return map;
    }

    @Override
    public void onEvalSuccess(String json) {

        // The dialog shown in processClick is closed whatever json holds; an empty json does
        // nothing further.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (!StringUtils.isEmpty(json)) {
            RejectEvalBean rejectEvalBean = new Gson().fromJson(json, RejectEvalBean.class);
            // Only the code "0000" counts as success; any other code shows the server message in a
            // dialog and leaves this screen open so the user can submit again.
            if (TextUtils.equals(rejectEvalBean.getCode(), "0000")) {
                Intent intent = new Intent(getActivity(), EvalSuccessActivity.class);
                intent.putExtra("sn", trade);
                startActivity(intent);
                //通知刷新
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
        // The selection and base64 are left untouched, so a retry sends the same encoded photo.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("优质评价大赛悬赏任务");
        // An example_code of 0 means no guide image; any other value is passed to setGuideImage
        // with the toolbar.
        if (evalGoods.getData().getExample_code() != 0) {
            UiHelp2.setGuideImage(getActivity(), toolBar, evalGoods.getData().getExample_code());
        }
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        // Adds whatever presenter holds when this runs; the presenter is assigned in initData.
        mPresenters.add(presenter);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit:
                // Submit proceeds only when checkLogin returns true; the progress dialog is closed
                // later in onEvalSuccess or onError.
                if (checkLogin()) {
                    presenter.copyEvalSubmit();
                    progressDialog.show();
                }
                break;
            case R.id.tv_goods_eval_pic_desc:
                // Copies the content of the edit box, which initViews filled with goods_comment,
                // so any edits the user made are included.
                CliBoardCopy.copy(edTaskEvalContent, getActivity());
                break;
            case R.id.tv_teach_look:
                UiHelp2.startJJWebActivity(UrlConfig.WORDGOODCOMMONT);
                break;
            case R.id.imgVideoPreview:
                // Opens the player with the raw goods_video value under the VIDEO_URL key.
                UiHelp2.startActivity(VideoPlayerActivity.class, "VIDEO_URL", evalGoods.getData().getGoods_video());
                break;
        }
    }

    @Override
    protected void initData() {

        // With nested scrolling off, this grid does not scroll on its own inside the page.
        recyclerUploadPic.setNestedScrollingEnabled(false);
        recyclerUploadPic.setLayoutManager(new StaggeredGridLayoutManager(4,
                StaggeredGridLayoutManager.VERTICAL));
        adapter = new ImageUpLoadAdapter(getActivity(), imageUpModels);
        recyclerUploadPic.setAdapter(adapter);
        // photoAdapter wraps selectedPhotos, so notifyDataSetChanged in onActivityResult redraws
        // it after the selection changes; add_pic is registered as the select view.
        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos, 1);
        photoAdapter.addSelectView(R.layout.add_pic);
        recyclerBuyerAlreadyEval.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        recyclerBuyerAlreadyEval.setAdapter(photoAdapter);
        // The presenter is created here, and processClick submits through it.
        presenter = new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        setOnClick(tvGoodsEvalPicDesc);
        setOnClick(teach_look);
        setOnClick(imgVideoPreview);
        // A tap on an item whose view type is 1 opens the picker, limited to one photo with no
        // camera and no preview, seeded with the current selection; any other item opens a preview
        // at the tapped position. Both return through onActivityResult.
        recyclerBuyerAlreadyEval.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                (view, position) -> {
                    if (photoAdapter.getItemViewType(position) == 1) {
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(false)
                                .setPreviewEnabled(false)
                                .setSelected(selectedPhotos)
                                .start(getActivity(), this);
                    } else {
                        PhotoPreview.builder()
                                .setPhotos(selectedPhotos)
                                .setCurrentItem(position)
                                .start(getActivity(), this);
                    }
                }));

        // Passes imageList, the reference images gathered in initViews, to ProductPicUtil; if no
        // comment image was set, the list is passed empty.
        btnGoodsEvalDownAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new ProductPicUtil().downLoaderPic(getActivity(), imageList);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // evalGoods is required, because initToolBar and initViews call getData() on it directly;
        // the string arguments may be absent, and then they show as "null" in the labels built in
        // initViews.
        evalGoods = getArguments().getParcelable("evalGoods");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_copy_evalto_plat_pic;
    }

    @Override
    protected void initViews() {

        TextView tvEvalTitle = (TextView) findView(R.id.tv_eval_title);

        TextView tvGoodsEvalWarn = (TextView) findView(R.id.tv_goods_eval_warn);
        ImageView ivWaitEvalGoodsImg = (ImageView) findView(R.id.iv_wait_eval_goods_img);
        TextView tvWaitEvalGoodsName = (TextView) findView(R.id.tv_wait_eval_goods_name);
        TextView tvWaitEvalGoodsAttr = (TextView) findView(R.id.tv_wait_eval_goods_attr);
        TextView tvWaitEvalGoodsCount = (TextView) findView(R.id.tv_wait_eval_goods_count);
        TextView tvWaitEvalGoodsAmount = (TextView) findView(R.id.tv_wait_eval_goods_amount);
        TextView tvWaitEvalStoreName = (TextView) findView(R.id.tv_wait_eval_store_name);
        TextView tvTeach = (TextView) findView(R.id.tv_teach);

        TextView tvVideoTitle = (TextView) findView(R.id.tv_video_title);


        LinearLayout llPic = (LinearLayout) findView(R.id.ll_pic);
        btnGoodsEvalDownAll = (TextView) findView(R.id.btn_goods_eval_down_all);
        edTaskEvalContent = (EditText) findView(R.id.ed_task_eval_content);
        tvGoodsEvalPicDesc = (Button) findView(R.id.tv_goods_eval_pic_desc);
        recyclerUploadPic = (SubRecclerView) findView(R.id.recycler_upload_pic);
        recyclerBuyerAlreadyEval = (SubRecclerView) findView(R.id.recycler_buyer_already_eval);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);
        teach_look = (TextView) findView(R.id.tv_teach_look);

        llVideo = (LinearLayout) findView(R.id.llVideo);
        imgVideoPreview = (ImageView) findView(R.id.imgVideoPreview);
        tvVideoDuration = (TextView) findView(R.id.tvVideoDuration);


        // Each of the five optional comment images is added only when it is non-empty; for
        // example, a task with only img1 and img3 gives two entries in that order.
        if (!TextUtils.isEmpty(evalGoods.getData().getComment_img1())) {
            imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img1()));
            imageList.add(evalGoods.getData().getComment_img1());
        }
        if (!TextUtils.isEmpty(evalGoods.getData().getComment_img2())) {
            imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img2()));
            imageList.add(evalGoods.getData().getComment_img2());
        }
        if (!TextUtils.isEmpty(evalGoods.getData().getComment_img3())) {
            imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img3()));
            imageList.add(evalGoods.getData().getComment_img3());
        }
        if (!TextUtils.isEmpty(evalGoods.getData().getComment_img4())) {
            imageList.add(evalGoods.getData().getComment_img4());
            imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img4()));
        }
        if (!TextUtils.isEmpty(evalGoods.getData().getComment_img5())) {
            imageList.add(evalGoods.getData().getComment_img5());
            imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img5()));
        }

        // The first true flag picks the branch: show_video, then video, then quality_video. All
        // three load a preview frame from goods_video plus QINIU_VIDEO_PREVIEW and fill in the
        // duration; they differ only in the title text.
        if (evalGoods.getData().isShow_video()) {
            Glide.with(getActivity())
                    .load(evalGoods.getData().getGoods_video() + Constants.QINIU_VIDEO_PREVIEW)
                    .into(imgVideoPreview);

            QiniuUploadUtil.getVideoInfo(evalGoods.getData().getGoods_video()).subscribe(aviInfoBean -> {
                        // The duration string is parsed as a float and truncated toward zero, so
                        // "12.7" shows as "12"; lookup errors are swallowed and leave the duration
                        // text unchanged.
                        tvVideoDuration.setText(((int) Float.parseFloat(aviInfoBean.getFormat().getDuration())) + "");
                    }, throwable -> {
                    });
            tvEvalTitle.setText("该试用商品为优质评价大赛悬赏 + 精选视频评价任务已通过审核：");
        } else if (evalGoods.getData().isVideo()) {
            Glide.with(getActivity())
                    .load(evalGoods.getData().getGoods_video() + Constants.QINIU_VIDEO_PREVIEW)
                    .into(imgVideoPreview);
            QiniuUploadUtil.getVideoInfo(evalGoods.getData().getGoods_video()).subscribe(aviInfoBean -> {
                        tvVideoDuration.setText(((int) Float.parseFloat(aviInfoBean.getFormat().getDuration())) + "");
                    }, throwable -> {
                    });
            tvEvalTitle.setText("该试用商品为优质评价大赛悬赏 + 视频评价任务已通过审核：");
        } else if (evalGoods.getData().isQuality_video()) {
            Glide.with(getActivity())
                    .load(evalGoods.getData().getGoods_video() + Constants.QINIU_VIDEO_PREVIEW)
                    .into(imgVideoPreview);
            QiniuUploadUtil.getVideoInfo(evalGoods.getData().getGoods_video()).subscribe(aviInfoBean -> {
                        tvVideoDuration.setText(((int) Float.parseFloat(aviInfoBean.getFormat().getDuration())) + "");
                    }, throwable -> {
                    });
            tvEvalTitle.setText("该试用商品为优质评价大赛悬赏 + 优质视频评价任务已通过审核：");
        } else {
            // With no video flag set, the video title and block are hidden and the title names
            // only the review task.
            tvVideoTitle.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
            tvEvalTitle.setText("该试用商品为优质评价大赛悬赏任务已通过审核：");
        }

        // The HTML colours the 48-hour window and the forbidden keywords red inside the third
        // instruction.
        tvTeach.setText(Html.fromHtml("3.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'琳琅'、'免费试用'</font>等关键词,否则将导致账号被封！"));
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        Glide.with(getActivity())
                .load(img)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivWaitEvalGoodsImg);
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        tvWaitEvalStoreName.setText("店铺名称：" + store_name);
        // An empty or null attr shows "任意规格" in place of a specification.
        tvWaitEvalGoodsAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        tvWaitEvalGoodsCount.setText(num + "件");
        tvWaitEvalGoodsAmount.setText("￥" + price);
        edTaskEvalContent.setText(evalGoods.getData().getGoods_comment());

        //是否显示评论截图
        if (evalGoods.getData().getLimit() == 0) {
            // Only a limit of exactly 0 hides the screenshot block; any other value, negative ones
            // included, shows it.
            llPic.setVisibility(View.GONE);
        } else {
            llPic.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes are ignored, so the current selection and
        // base64 stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> photos = null;
                if (data != null) {
                    // The returned list replaces the current selection rather than adding to it;
                    // with null data or no extra, the selection ends up empty.
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                selectedPhotos.clear();
                // base64 is cleared together with the selection, so an encoding of an earlier
                // photo can neither enable submit nor be sent.
                base64 = null;

                if (photos != null) {
                    selectedPhotos.addAll(photos);
                    //图片大于0张，进行压缩
                    if (photos.size() > 0) {
                        // The picker takes one photo; its compression is asynchronous and sets
                        // base64.
                        for (int i = 0; i < photos.size(); i++) {
                            // The file path is the string form of the parsed Uri, prefixed with an
                            // empty string.
                            compressImg(new File("" + Uri.parse(photos.get(i))));
                        }
                    }
                }
                // This runs right after the selection is replaced. Submit stays disabled until a
                // compression has set base64.
                picCommentHandler.sendEmptyMessage(0);
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置晒图
     */
    private void compressImg(File f) {
        // Luban compresses the file and reports through the listener below; only onSuccess changes
        // state.
        Luban.with(getActivity())
                .load(f)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        RunUIToastUtils.setToast("设置完成");
                        // Decodes the compressed file, stores it as a Base64 string through
                        // ScreenUtil, and recycles the bitmap because only the string is kept; the
                        // message then re-checks whether submit can be enabled.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        bitmap.recycle();
                        picCommentHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * Sets whether submit is enabled from the selection size and base64. The fragment is held through a
     * WeakReference, so a queued message does not keep it alive.
     */
    private static class PicCommentHandler extends Handler {
        /**
         * Read on every message; the fragment's fields are reached only through this reference.
         */
        WeakReference<GoodCopyEvalFragment> reference;

        PicCommentHandler(GoodCopyEvalFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs for both messages sent: the one right after a new selection and the one after a
            // successful compression.
            GoodCopyEvalFragment fragment = reference.get();
            // Submit is enabled only while at least one photo is selected and encoded.
            if (fragment.selectedPhotos.size() > 0 && fragment.base64 != null) {
                fragment.btnTaskEvalSubmit.setEnabled(true);
            } else {
                fragment.btnTaskEvalSubmit.setEnabled(false);
            }
        }
    }
}
