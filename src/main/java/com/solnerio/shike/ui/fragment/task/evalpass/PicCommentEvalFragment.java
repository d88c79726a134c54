/*
 * Shows an approved goods-evaluation task and lets the user submit it with one chosen photo.
 * getLayoutId reads the task and goods details from the fragment arguments, and initViews and
 * initToolBar read evalGoods, so they rely on it having run first. initViews fills the goods
 * summary, the reference images and the optional video block, initData builds both lists and the
 * presenter, and initListeners wires the taps. A picked photo is compressed and encoded into the
 * base64 field, which loadInfo puts in the request, and the handler enables submit only once a
 * photo is selected and encoded. onEvalSuccess and onError handle the outcome.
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
 * 类描述:配图评价submit
 */
public class PicCommentEvalFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    /**
     * Shows the task video's thumbnail when a video branch in initViews applies, and a tap on it
     * opens VideoPlayerActivity with the goods video URL.
     */
    ImageView imgVideoPreview;
    LinearLayout llVideo;

    /**
     * One ImageUpModel for each non-empty comment_img1 to comment_img5 of the task, shown in the
     * four-column reference grid.
     */
    private ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();
    private Button btnTaskEvalSubmit;
    private EditText edTaskEvalContent;
    private Button tvGoodsEvalPicDesc;
    private TextView teach_look;
    private SubRecclerView recyclerUploadPic;
    private SubRecclerView recyclerBuyerAlreadyEval;
    private EvalGoodsBean evalGoods;
    private ImageUpLoadAdapter adapter;

    TextView tvVideoDuration;
    /**
     * Paths returned by the picker or preview, at most one because the picker count is 1;
     * photoAdapter is built over this list, so onActivityResult clears and refills it rather than
     * reassigning it.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private String name;
    private String img;
    private String attr;
    private String num;
    private String price;
    private EvalGoodsTaskPresenter presenter;
    /**
     * Base64 text of the compressed photo; null means no image is ready yet, and the handler's
     * enable check tests it.
     */
    private String base64;
    private String trade;
    private String store_name;
    private TextView btnGoodsEvalDownAll;
    /**
     * Receives message 0 after each selection change or finished compression and sets whether
     * submit is enabled.
     */
    private PicCommentHandler picCommentHandler = new PicCommentHandler(this);
    /**
     * Same URLs as imageUpModels, in the same order, passed to the batch download.
     */
    private ArrayList<String> imageList=new ArrayList<>();

    @Override
    public Map<String, String> loadInfo() {
        // Request body for the evaluation submit: trade_sn from the arguments, the stored login
        // token, and base64_s1. base64 stays null until the photo's compression has succeeded.
        Map<String, String> paramsMap = new HashMap<>();
        String token = SharedPreferencesUtils.getToken(getActivity());
        paramsMap.put("trade_sn", trade);
        paramsMap.put("token", token);
        paramsMap.put("base64_s1", base64);
        return paramsMap;
    }

    /**
     * Does nothing beyond closing the dialog when data is empty; otherwise parses a RejectEvalBean
     * and branches on its code.
     */
    @Override
    public void onEvalSuccess(String data) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (!StringUtils.isEmpty(data)) {
            RejectEvalBean rejectEvalBean = new Gson().fromJson(data, RejectEvalBean.class);
            // Code "0000" opens EvalSuccessActivity with the trade number, posts the two refresh
            // events and closes the host activity; any other code shows the server message in a
            // dialog and keeps the form open.
            if (TextUtils.equals(rejectEvalBean.getCode(), "0000")) {//提交成功
                Intent intent = new Intent(getActivity(), EvalSuccessActivity.class);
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
    // Clears the progress state and tells the user the submit failed, leaving the form as it was.
    hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }

    @Override
    protected void initToolBar(ShiKeToolBar mShiKeToolBar) {
        mShiKeToolBar.setTitle("图文评价任务");
        // An example_code of 0 means no guide image, so the toolbar keeps only its title.
        if (evalGoods.getData().getExample_code() != 0) {
            UiHelp2.setGuideImage(getActivity(), mShiKeToolBar, evalGoods.getData().getExample_code());
        }
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // Adds the presenter field, which initData creates, so this relies on initData having run
        // first or a null entry is added.
        presenters.add(presenter);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.imgVideoPreview:
                UiHelp2.startActivity(VideoPlayerActivity.class, "VIDEO_URL",evalGoods.getData().getGoods_video());
                break;
            case R.id.tv_goods_eval_pic_desc:
                // Copies the suggested evaluation text from the edit box to the clipboard.
                CliBoardCopy.copy(edTaskEvalContent, getActivity());
                break;
            case R.id.tv_teach_look:
                UiHelp2.startJJWebActivity(UrlConfig.WORDGOODCOMMONT);
                break;
            case R.id.btn_task_eval_submit:
                // Submits only for a logged-in user; the progress dialog shown here is closed in
                // onEvalSuccess.
                if (checkLogin()) {
                    presenter.copyEvalSubmit();
                    progressDialog.show();
                }
                break;

        }
    }

    @Override
    protected void initData() {

        recyclerUploadPic.setNestedScrollingEnabled(false);
        // Four columns for the reference images, with nested scrolling off so the outer layout
        // scrolls them.
        recyclerUploadPic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ImageUpLoadAdapter(getActivity(), imageUpModels);
        recyclerUploadPic.setAdapter(adapter);
        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos, 1);
        // The add_pic layout supplies the "add picture" cell that the touch listener sends to the
        // picker.
        photoAdapter.addSelectView(R.layout.add_pic);
        // A single column for the user's one picked photo.
        recyclerBuyerAlreadyEval.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerBuyerAlreadyEval.setAdapter(photoAdapter);
        presenter = new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        setOnClick(tvGoodsEvalPicDesc);
        setOnClick(teach_look);
        setOnClick(imgVideoPreview);
        // A tap on the add cell opens the picker for one photo without camera or preview, seeded
        // with the current selection; a tap on a photo opens the preview at that position, and
        // both return through onActivityResult.
        recyclerBuyerAlreadyEval.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> {
            // view type 1 is the "add picture" cell
            if (photoAdapter.getItemViewType(position) == 1) {
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .setSelected(selectedPhotos)
                        .start(getActivity(), PicCommentEvalFragment.this);

            } else {
                PhotoPreview.builder()
                        .setPhotos(selectedPhotos)
                        .setCurrentItem(position)
                        .start(getActivity(), PicCommentEvalFragment.this);
            }

        }));
        btnGoodsEvalDownAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ProductPicUtil productPicUtil=new ProductPicUtil();
                // Downloads every reference image URL collected in imageList.
                productPicUtil.downLoaderPic(getActivity(),imageList);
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
        TextView ivWaitEvalStoeName = (TextView) findView(R.id.tv_wait_eval_store_name);
        TextView tv_teach = (TextView) findView(R.id.tv_teach);
        LinearLayout ll_pic = (LinearLayout) findView(R.id.ll_pic);
        btnGoodsEvalDownAll = (TextView) findView(R.id.btn_goods_eval_down_all);
        edTaskEvalContent = (EditText) findView(R.id.ed_task_eval_content);
        tvGoodsEvalPicDesc = (Button) findView(R.id.tv_goods_eval_pic_desc);
        recyclerUploadPic = (SubRecclerView) findView(R.id.recycler_upload_pic);
        recyclerBuyerAlreadyEval = (SubRecclerView) findView(R.id.recycler_buyer_already_eval);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);
        teach_look = (TextView) findView(R.id.tv_teach_look);
        llVideo=(LinearLayout)findView(R.id.llVideo);
        imgVideoPreview = (ImageView) findView(R.id.imgVideoPreview);
        tvVideoDuration=(TextView) findView(R.id.tvVideoDuration);

        // Each of the five comment images is added to both lists only when non-empty, so with only
        // img1 and img3 set the grid shows two cells in that order.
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
        if (!TextUtils.isEmpty(evalGoods.getData().getComment_img4())){
            imageList.add(evalGoods.getData().getComment_img4());
            imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img4()));
        }
        if (!TextUtils.isEmpty(evalGoods.getData().getComment_img5())) {
            imageList.add(evalGoods.getData().getComment_img5());
            imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img5()));
        }

        // The video flags are tested in the order show_video, video, quality_video; the first true
        // one loads the thumbnail and duration and sets its own title, and when none is true the
        // whole video block is hidden.
        if (evalGoods.getData().isShow_video()){
            String videoThumbUrl=(evalGoods.getData().getGoods_video()) + Constants.QINIU_VIDEO_PREVIEW;
            Glide.with(getActivity())
                    .load(videoThumbUrl)
                    .into(imgVideoPreview);

            QiniuUploadUtil.getVideoInfo(evalGoods.getData().getGoods_video())
                    .subscribe(aviInfoBean -> {
                        // The duration string is parsed as a float and cut to an int, so "12.8"
                        // shows as "12"; any failure is swallowed and the label keeps its layout
                        // text.
                        int duration=(int) Float.parseFloat(aviInfoBean.getFormat().getDuration());
                        tvVideoDuration.setText(""+duration);
                    }, throwable -> {
                    });
            tvEvalTitle.setText("该试用商品图文评价 + 精选视频评价任务已通过审核：");
        }else if (evalGoods.getData().isVideo()){
            String videoThumbUrl = (evalGoods.getData().getGoods_video()) + Constants.QINIU_VIDEO_PREVIEW;
            Glide.with(getActivity())
                    .load(videoThumbUrl)
                    .into(imgVideoPreview);
            QiniuUploadUtil.getVideoInfo(evalGoods.getData().getGoods_video())
                    .subscribe(aviInfoBean -> {
                        int duration=(int) Float.parseFloat(aviInfoBean.getFormat().getDuration());
                        tvVideoDuration.setText(""+duration);
                    }, throwable -> {
                    });
            tvEvalTitle.setText("该试用商品图文评价 + 视频评价任务已通过审核：");
        }else if (evalGoods.getData().isQuality_video()){
            String videoThumbUrl=(evalGoods.getData().getGoods_video()) + Constants.QINIU_VIDEO_PREVIEW;
            Glide.with(getActivity())
                    .load(videoThumbUrl)
                    .into(imgVideoPreview);
            QiniuUploadUtil.getVideoInfo(evalGoods.getData().getGoods_video())
                    .subscribe(aviInfoBean -> {
                        int duration=(int) Float.parseFloat(aviInfoBean.getFormat().getDuration());
                        tvVideoDuration.setText(""+duration);
                    }, throwable -> {
                    });
            tvEvalTitle.setText("该试用商品图文评价 + 优质视频评价任务已通过审核：");
        }else{
            // No video flag is set, so the video block is removed from the layout and only the
            // picture-and-text title is shown.
            llVideo.setVisibility(View.GONE);
            tvEvalTitle.setText("该试用商品图文评价任务已通过审核：");
        }

        // Html.fromHtml renders the font tags, so the time limit and the banned keywords appear in
        // red.
        tv_teach.setText(Html.fromHtml("3.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及"
                + "<font color='#eb494e'>'琉璃'、'免费试用'</font>"
                + "等关键词,否则将导致账号被封！"));
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        // Loads the goods image from the img argument, at half-size thumbnail first, caching the
        // source file on disk.
        Glide.with(getActivity())
                .load(img)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivWaitEvalGoodsImg);
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        ivWaitEvalStoeName.setText("店铺名称：" + store_name);
        // An empty or missing attr shows "任意规格" instead of a blank line.
        tvWaitEvalGoodsAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        tvWaitEvalGoodsCount.setText(num + "件");
        tvWaitEvalGoodsAmount.setText("￥" + price);
        // Prefills the edit box with the suggested comment text so the copy button has something
        // to copy.
        edTaskEvalContent.setText(evalGoods.getData().getGoods_comment());
        // A limit of 0 hides the picture section; any other value shows it.
        if (evalGoods.getData().getLimit() == 0) {
            ll_pic.setVisibility(View.GONE);
        } else {
            ll_pic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        // Reads every argument the fragment needs here, before the layout id is returned; a
        // missing key leaves its string null, and the text setters in initViews then show "null".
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 233: photo picker, 666: photo preview
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // photos stays null when data is missing, and the selection and base64 are still reset
            // below, so submit ends up disabled.
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();
            // Cleared before compression starts so an image from an earlier pick can never be sent
            // with a new selection.
            base64 = null;
            if (photos != null) {
                selectedPhotos.addAll(photos);
                if (photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        // Uri.parse followed by String.valueOf gives back the same string, so the
                        // picker's path goes unchanged into the File.
                        String filePath=String.valueOf(Uri.parse(photos.get(i)));
                        compressImg(new File(filePath));
                    }
                }
            }
            // Message 0 makes the handler re-check the selection. The submit button is enabled
            // only while a photo is selected and its image is ready.
            picCommentHandler.sendEmptyMessage(0);
            photoAdapter.notifyDataSetChanged();

        }
    }
    /**
     * Compression runs asynchronously through Luban; the caller gets no result, and only onSuccess
     * sets base64 and re-checks the button.
     */
    private void compressImg(File file) {

        Luban.with(getActivity())
                .load(file)                     //传人要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // Tells the user the chosen photo is being processed while compression
                        // runs.
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        RunUIToastUtils.setToast("设置完成");
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        // The picker takes one photo, so base64 holds its image. loadInfo sends it
                        // as base64_s1.
                        base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        // The bitmap is only needed for encoding, so it is recycled at once to
                        // free its pixel memory.
                        bitmap.recycle();
                        // Sent after base64 is set, so the handler sees the ready image and can
                        // enable submit.
                        picCommentHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();    //启动压缩
    }

    /**
     * Static and holding the fragment through a WeakReference, so pending messages do not keep the
     * fragment alive.
     */
    private static class PicCommentHandler extends Handler {
        WeakReference<PicCommentEvalFragment> reference;

        PicCommentHandler(PicCommentEvalFragment reference) {
            this.reference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            PicCommentEvalFragment fragment = reference.get();
            // Enabled only when both a photo is selected and its encoding has finished; for
            // example, right after picking, base64 is still null and the button stays off.
            if (fragment.selectedPhotos.size()>0 && fragment.base64 != null){
                fragment.btnTaskEvalSubmit.setEnabled(true);
            }else{
                fragment.btnTaskEvalSubmit.setEnabled(false);
            }
        }
    }
}
