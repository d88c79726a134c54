/*
 * Shows an approved buyer-show review task for a trial product and lets the user submit one photo
 * for it. getLayoutId reads the fragment arguments into fields, and initToolBar and initViews rely
 * on those being set. initViews fills the goods details, builds the list of the task's comment
 * images for display and download, and sets up an optional video preview. A photo chosen in
 * onActivityResult goes into selectedPhotos, and compressImg turns the compressed file into the
 * Base64 string in base64. UserShowHandler checks both after each change to toggle the submit
 * button, and the presenter's reply arrives in onEvalSuccess or onError.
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
 * 晒图评价任务
 */
public class UserShowEvalFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {
    /**
     * Models for the read-only grid of the task's comment images, filled in initViews before the
     * adapter in initData wraps this same list.
     */
    private ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();
    private ImageUpLoadAdapter adapter;

    private SubRecclerView recyclerUploadPic;
    private EditText edTaskEvalContent;
    private SubRecclerView recyclerBuyerAlreadyEval;
    private Button btnTaskEvalSubmit;

    private PhotoAdapter photoAdapter;
    private EvalGoodsTaskPresenter presenter;

    private EvalGoodsBean evalGoods;
    /**
     * Copied from the fragment arguments in getLayoutId. trade is sent as trade_sn and also passed
     * to EvalSuccessActivity as "sn".
     */
    private String name, img, num, attr, price, trade, store_name;
    private TextView btnGoodsEvalDownAll,tv_teach_look;

    /**
     * Shared by reference with photoAdapter and passed to PhotoPicker and PhotoPreview as the
     * current selection. onActivityResult clears and refills it in place, so the adapter sees the
     * new contents after notifyDataSetChanged.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Holds the same comment image URLs as imageUpModels, in the same order, and is the list
     * handed to the download helper.
     */
    private ArrayList<String> imageList = new ArrayList<>(); //评价图片地址
    private Button tvGoodsEvalPicDesc;
    private TextView tvNormalNoPic;

    ImageView imgVideoPreview; // 买家秀视频封面
    TextView tvVideoDuration; // 买家秀视频时长
    LinearLayout llVideo; // 买家秀视频

    /**
     * Created with the fragment itself, so messages sent from compression callbacks reach the
     * button state check on the main thread.
     */
    private UserShowHandler picCommentHandler = new UserShowHandler(this);

    /**
     * Holds the fragment only through a WeakReference, so a queued message does not keep a
     * finished fragment reachable.
     */
    private static class UserShowHandler extends Handler {
        WeakReference<UserShowEvalFragment> reference;

        UserShowHandler(UserShowEvalFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final UserShowEvalFragment fragment = reference.get();
            // Submit is enabled only while a photo is selected and its image is ready. Any empty
            // selection disables it again.
            if (fragment.selectedPhotos.size() > 0 && fragment.base64 != null) {
                fragment.btnTaskEvalSubmit.setEnabled(true);
            } else {
                fragment.btnTaskEvalSubmit.setEnabled(false);
            }
        }
    }

    private ArrayList<String> strings = new ArrayList<>();

    @Override
    public Map<String, String> loadInfo() {
        Map<String, String> map = new HashMap<>();
        String s = SharedPreferencesUtils.getToken(getActivity());
        map.put("trade_sn", trade);
        map.put("token", s);
        // This stays null until the photo's compression has succeeded; submit is enabled only after
        // that.
        map.put("base64_s1", base64);

        return map;
    }

    /**
     * Reset to null on every picker or preview result and set again only in the compression
     * success callback.
     */
    private String base64;

    @Override
    public void onEvalSuccess(String s) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(s)) {
            RejectEvalBean rejectEvalBean = new Gson().fromJson(s, RejectEvalBean.class);
            if (TextUtils.equals(rejectEvalBean.getCode(), "0000")) {
                Intent intent = new Intent(getActivity(), EvalSuccessActivity.class);
                intent.putExtra("sn", trade);
                startActivity(intent);
                // Both events are posted before the host activity finishes, so listening screens
                // learn of the completed task.
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                // 通知前一个页面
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
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("买家秀评价任务");
        // init图标
        if (evalGoods.getData().getExample_code() != 0) {
            UiHelp2.setGuideImage(getActivity(), toolBar, evalGoods.getData().getExample_code());
        }
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        // Registers the presenter that initData creates.
        mPresenters.add(presenter);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit:
                // Submission only proceeds for a logged-in user. The progress dialog opened here
                // is closed in onEvalSuccess or onError.
                if (checkLogin()) {
                    presenter.copyEvalSubmit();
                    progressDialog.show();
                }
                break;
            case R.id.tv_teach_look:
                UiHelp2.startJJWebActivity(UrlConfig.WORDGOODCOMMONT);
                break;
            case R.id.tv_goods_eval_pic_desc:
                // Copies the prepared review text from the edit field so the user can paste it
                // elsewhere.
                CliBoardCopy.copy(edTaskEvalContent, getActivity());
                break;
            case R.id.imgVideoPreview:
                UiHelp2.startActivity(VideoPlayerActivity.class, "VIDEO_URL", evalGoods.getData().getGoods_video());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        recyclerUploadPic.setNestedScrollingEnabled(false);
        // Nested scrolling is off so the grid scrolls with its parent. Images are laid out four
        // per row.
        recyclerUploadPic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ImageUpLoadAdapter(getActivity(), imageUpModels);
        recyclerUploadPic.setAdapter(adapter);

        // The add-picture layout is registered as an extra item, so the one-column list shows a
        // tile for picking next to any selected photo.
        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos, 1);
        photoAdapter.addSelectView(R.layout.add_pic);
        recyclerBuyerAlreadyEval.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerBuyerAlreadyEval.setAdapter(photoAdapter);

        presenter = new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        setOnClick(tvGoodsEvalPicDesc);
        setOnClick(tv_teach_look);
        setOnClick(imgVideoPreview);
        recyclerBuyerAlreadyEval.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> {
            // Items of view type 1 open the picker limited to one photo, with camera and preview
            // off and the current selection passed in. Other items open a preview at the tapped
            // position. Both return through onActivityResult.
            if (photoAdapter.getItemViewType(position) == 1) {
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .setSelected(selectedPhotos)
                        .start(getActivity(), UserShowEvalFragment.this);
            } else {
                PhotoPreview.builder()
                        .setPhotos(selectedPhotos)
                        .setCurrentItem(position)
                        .start(getActivity(), UserShowEvalFragment.this);
            }
        }));
        // Guards against repeated taps so one click starts only one download of all comment images
        // in imageList.
        btnGoodsEvalDownAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                strings.clear();
                new ProductPicUtil().downLoaderPic(getActivity(), imageList);
            }
        });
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
        LinearLayout llSavePic = (LinearLayout) findView(R.id.ll_save_pic);

        edTaskEvalContent = (EditText) findView(R.id.ed_task_eval_content);
        tvGoodsEvalPicDesc = (Button) findView(R.id.tv_goods_eval_pic_desc);
        tvNormalNoPic = (TextView) findView(R.id.tv_normal_no_pic);
        recyclerBuyerAlreadyEval = (SubRecclerView) findView(R.id.recycler_buyer_already_eval);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);
        recyclerUploadPic = (SubRecclerView) findView(R.id.recycler_upload_pic);
        tv_teach_look = (TextView) findView(R.id.tv_teach_look);
        btnGoodsEvalDownAll = (TextView) findView(R.id.btn_goods_eval_down_all);
        imgVideoPreview = (ImageView) findView(R.id.imgVideoPreview);
        tvVideoDuration = (TextView) findView(R.id.tvVideoDuration);
        llVideo = (LinearLayout) findView(R.id.llVideo);
        // Each of the five comment image slots is added only when non-empty, and slot order is
        // kept. For example, if only slots 1 and 3 are set, both lists hold two entries in that
        // order.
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

        // Only one video type applies, checked in order: show video, then video, then quality
        // video. Each sets the cover from the video URL plus the preview suffix and picks the
        // matching title. With none set, the video block is hidden.
        if (evalGoods.getData().isShow_video()) {
            // 设置为精选视频
            Glide.with(getActivity())
                    .load(evalGoods.getData().getGoods_video() + Constants.QINIU_VIDEO_PREVIEW)
                    .into(imgVideoPreview);
            QiniuUploadUtil.getVideoInfo(evalGoods.getData().getGoods_video())
                    .subscribe(aviInfoBean -> {
                        // The duration string is parsed as a float and cut to whole seconds, so
                        // "12.7" shows as 12. A failed lookup leaves the label unchanged.
                        tvVideoDuration.setText("" + (int) Float.parseFloat(aviInfoBean.getFormat().getDuration()));
                    }, throwable -> {
                    });
            tvEvalTitle.setText("该试用商品买家秀 + 精选视频评价任务已通过审核：");
        } else if (evalGoods.getData().isVideo()) {
            // 设置为视频
            Glide.with(getActivity())
                    .load(evalGoods.getData().getGoods_video() + Constants.QINIU_VIDEO_PREVIEW)
                    .into(imgVideoPreview);

            QiniuUploadUtil.getVideoInfo(evalGoods.getData().getGoods_video())
                    .subscribe(aviInfoBean -> {
                        tvVideoDuration.setText("" + (int) Float.parseFloat(aviInfoBean.getFormat().getDuration()));
                    }, throwable -> {
                    });
            tvEvalTitle.setText("该试用商品买家秀 + 视频评价任务已通过审核：");
        } else if (evalGoods.getData().isQuality_video()) {
            //设置为优质视频
            Glide.with(getActivity())
                    .load(evalGoods.getData().getGoods_video() + Constants.QINIU_VIDEO_PREVIEW)
                    .into(imgVideoPreview);

            QiniuUploadUtil.getVideoInfo(evalGoods.getData().getGoods_video())
                    .subscribe(aviInfoBean -> {
                        tvVideoDuration.setText("" + (int) Float.parseFloat(aviInfoBean.getFormat().getDuration()));
                    }, throwable -> {
                    });
            tvEvalTitle.setText("该试用商品买家秀 + 优质视频评价任务已通过审核：");
        } else {
            llVideo.setVisibility(View.GONE);
            tvEvalTitle.setText("该试用商品买家秀评价任务已通过审核：");
        }
        // The rule text is HTML so the deadline and the banned keywords appear in red.
        tvTeach.setText(Html.fromHtml("3.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'星禾'、'免费试用'</font>等关键词,否则将导致账号被封！"));

        tvGoodsEvalWarn.setText(R.string.warn_desc);

        // A half-size thumbnail loads first, and the source image is cached on disk.
        Glide.with(getActivity()).load(img)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivWaitEvalGoodsImg);
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        tvWaitEvalStoreName.setText("店铺名称：" + store_name);
        // An empty attribute string shows the "any specification" text instead.
        tvWaitEvalGoodsAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        tvWaitEvalGoodsCount.setText(num + "件");
        tvWaitEvalGoodsAmount.setText("￥" + price);

        edTaskEvalContent.setText(evalGoods.getData().getGoods_comment());

        //如果不限制则隐藏下载图片的按钮
        if (evalGoods.getData().getLimit() == 0) {
            llSavePic.setVisibility(View.GONE);
        } else {
            llSavePic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        // Runs before the views are built, and the toolbar and view setup read evalGoods and the
        // goods fields set here.
        evalGoods = (EvalGoodsBean) (getArguments().getParcelable("evalGoods"));
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_copy_evalto_usershow;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results from the picker or the preview are handled. Both carry the full
        // new selection under "SELECTED_PHOTOS", not a change to the old one.
        if (resultCode == Activity.RESULT_OK) {
            // 233: 选择图片, 666: 预览图片
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // Clearing the selection and base64 first means a cancelled or empty result leaves
                // nothing to submit, and the handler then disables the button.
                selectedPhotos.clear();
                base64 = null;
                if (photos != null) {
                    selectedPhotos.addAll(photos);
                    if (photos.size() > 0) {
                        for (int i = 0; i < photos.size(); i++) {
                            // The picker returns path strings, so the parsed Uri is turned back
                            // into a string to build the File.
                            Uri uri = Uri.parse(photos.get(i));
                            File file = new File(String.valueOf(uri));
                            // Compression runs asynchronously. base64 stays null until its success
                            // callback, so the message sent below still disables submit for a new
                            // photo.
                            compressImg(file);
                        }
                    }
                }
                // This is sent only after selectedPhotos has been rebuilt, because the handler
                // enables submit based on the list size and the image.
                picCommentHandler.sendEmptyMessage(0);
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    private void compressImg(File file) {
        // Luban compresses the file in the background and reports through the listener. Only the
        // success callback changes state.
        Luban.with(getActivity())
                .load(file)                     //传入要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        RunUIToastUtils.setToast("设置完成");
                        // The compressed file is decoded to a bitmap, Base64-encoded, then
                        // recycled to free its pixel memory at once.
                        Bitmap mBitmap = BitmapFactory.decodeFile(file.getPath());
                        // The picker takes one photo, so one Base64 string is kept, and loadInfo
                        // sends it.
                        base64 = ScreenUtil.Bitmap2StrByBase64(mBitmap);
                        mBitmap.recycle();
                        // A second check runs now that base64 is set, and it enables submit when a
                        // photo is still selected.
                        picCommentHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();    //启动压缩
    }
}
