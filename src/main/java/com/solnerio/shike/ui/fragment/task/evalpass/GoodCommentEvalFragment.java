/*
 * Shows a trial order's keyword-review task and lets the user pick one photo, which is compressed
 * and Base64-encoded before the review is submitted. The task data and product details come from
 * the fragment arguments, read in getLayoutId, and fill the product card, the video preview and
 * the prefilled review text in initViews. After a photo is picked, onActivityResult clears the old
 * image and starts compressImg; the handler then enables the submit button only once the encoded
 * image exists. Submitting calls the presenter, which reports back through onEvalSuccess or
 * onError.
 */
package com.solnerio.shike.ui.fragment.task.evalpass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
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
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GoodCommentEvalFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    private RecyclerView recyclerBuyerAlreadyEval;
    private EvalGoodsTaskPresenter presenter;
    /**
     * Task data read from the arguments; initToolBar, initViews and processClick read it without a
     * null check.
     */
    private EvalGoodsBean evalGoods;
    private PhotoAdapter photoAdapter;
    /**
     * The same list object is handed to the adapter and the picker, so it is cleared and refilled
     * in place rather than replaced.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private Button btnTaskEvalSubmit;
    /**
     * Base64 form of the compressed photo; null means no image is ready, which keeps submit
     * disabled.
     */
    private String base64;
    private String name;
    private String img;
    private String attr;
    private String num;
    private String price;
    private String trade;
    private String store_name;
    private EditText edTaskEvalContent;
    /**
     * Created at field initialisation, so it holds this fragment from construction on.
     */
    private GoodCommentHandler goodCommentHandler = new GoodCommentHandler(this);
    private Button tvGoodsEvalPicDesc;
    private TextView teach_look;
    LinearLayout llVideo;
    ImageView imgVideoPreview;
    TextView tvVideoDuration;

    @Override
    public Map<String, String> loadInfo() {
        // Collects the submission parameters; base64_s1 holds whatever compressImg last produced
        // and is null until a compression succeeds.
        Map<String, String> params = new HashMap<>();
        String aToken = SharedPreferencesUtils.getToken(getActivity());
        params.put("trade_sn", trade);//试用订单
        params.put("token", aToken);//用户token
        params.put("base64_s1", base64);

        return params;
    }


    @Override
    public void onEvalSuccess(String success) {
        // The dialog is dismissed first, so an empty response closes it and does nothing else.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        if (!StringUtils.isEmpty(success)) {
            RejectEvalBean rejectEvalBean = new Gson().fromJson(success, RejectEvalBean.class);
            // Only the code "0000" counts as accepted: it opens the success screen with the order
            // number, posts both refresh events and finishes the host activity; any other code
            // shows the server message in a dialog.
            if (TextUtils.equals(rejectEvalBean.getCode(), "0000")) {
                Intent intent = new Intent(getActivity(), EvalSuccessActivity.class);
                intent.putExtra("sn", trade);
                startActivity(intent);
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            } else {//提交失败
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
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setTitle("关键词评价任务");
        // An example code of 0 means there is no guide image to attach to the toolbar.
        if (evalGoods.getData().getExample_code() != 0) {
            UiHelp2.setGuideImage(getActivity(), toolbar, evalGoods.getData().getExample_code());
        }
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // Adds the field as it is when this is called; the presenter is only assigned in initData.
        presenters.add(presenter);
    }


    @Override
    protected int getLayoutId() {
        // All arguments are read here, so every field used later in initViews is filled once the
        // layout id has been requested.
        evalGoods = getArguments().getParcelable("evalGoods");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_good_comment;
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_teach_look:
                UiHelp2.startJJWebActivity(UrlConfig.WORDGOODCOMMONT);
                break;
            case R.id.btn_task_eval_submit:
                // The presenter is only called, and the progress dialog only shown, when
                // checkLogin passes.
                if (checkLogin()) {
                    presenter.copyEvalSubmit();
                    progressDialog.show();
                }
                break;
            case R.id.tv_goods_eval_pic_desc:
                // Copies the prefilled review text from the edit box so the user can paste it
                // elsewhere.
                CliBoardCopy.copy(edTaskEvalContent, getActivity());
                break;
            case R.id.imgVideoPreview:
                UiHelp2.startActivity(VideoPlayerActivity.class, "VIDEO_URL", evalGoods.getData().getGoods_video());
                break;
        }
    }

    @Override
    protected void initData() {
        // The adapter draws the shared selectedPhotos list, so onActivityResult must notify it
        // after changing that list.
        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos, 1);
        photoAdapter.addSelectView(R.layout.add_pic);
        // One vertical column, so photos and the add item stack in a single line.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerBuyerAlreadyEval.setLayoutManager(staggeredGridLayoutManager);
        recyclerBuyerAlreadyEval.setAdapter(photoAdapter);
        presenter = new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        setOnClick(tvGoodsEvalPicDesc);
        setOnClick(teach_look);
        setOnClick(imgVideoPreview);
        recyclerBuyerAlreadyEval.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                (view, position) -> {
                    // 类型1为添加图片的条目
                    if (photoAdapter.getItemViewType(position) == 1) {

                        // Passing this fragment to start sends the result back to this fragment's
                        // onActivityResult; the picker allows one photo, with no camera or
                        // preview, and starts from the current selection.
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(false)
                                .setPreviewEnabled(false)
                                .setSelected(selectedPhotos)
                                .start(getActivity(), this);
                    } else {
                        // Any other item opens a preview of the selection at the tapped position;
                        // its result comes back the same way.
                        PhotoPreview.builder()
                                .setPhotos(selectedPhotos)
                                .setCurrentItem(position)
                                .start(getActivity(), this);
                    }
                }
        ));
    }

    @Override
    protected void initViews() {
        edTaskEvalContent = findView(R.id.ed_task_eval_content);
        tvGoodsEvalPicDesc = findView(R.id.tv_goods_eval_pic_desc);
        recyclerBuyerAlreadyEval = findView(R.id.recycler_buyer_already_eval);
        btnTaskEvalSubmit = findView(R.id.btn_task_eval_submit);
        teach_look = findView(R.id.tv_teach_look);
        TextView tvGoodsEvalWarn = findView(R.id.tv_goods_eval_warn);
        ImageView ivWaitEvalGoodsImg = findView(R.id.iv_wait_eval_goods_img);
        TextView tvWaitEvalGoodsName = findView(R.id.tv_wait_eval_goods_name);
        TextView tvWaitEvalGoodsAttr = findView(R.id.tv_wait_eval_goods_attr);
        TextView tvWaitEvalGoodsCount = findView(R.id.tv_wait_eval_goods_count);
        TextView tvWaitEvalGoodsAmout = findView(R.id.tv_wait_eval_goods_amount);
        TextView tvEvalTitle = findView(R.id.tv_eval_title);
        TextView tvTeach = findView(R.id.tv_teach);
        TextView tvWaitEvalStoreName = findView(R.id.tv_wait_eval_store_name);
        llVideo = findView(R.id.llVideo);
        imgVideoPreview = findView(R.id.imgVideoPreview);
        tvVideoDuration = findView(R.id.tvVideoDuration);
        // The flags are checked in order, so show_video wins over video and video over
        // quality_video; the three branches differ only in the title, and the video row is hidden
        // only when all three are false.
        if (evalGoods.getData().isShow_video()) {
            Glide.with(getActivity()).load(evalGoods.getData().getGoods_video() + Constants.QINIU_VIDEO_PREVIEW).into(imgVideoPreview);
            QiniuUploadUtil.getVideoInfo(evalGoods.getData().getGoods_video()).subscribe(aviInfoBean -> {
                // The reported duration is parsed as a float and truncated, so "12.8" is shown as
                // "12"; any failure of the lookup is ignored and leaves the duration text
                // unchanged.
                tvVideoDuration.setText(((int) Float.parseFloat(aviInfoBean.getFormat().getDuration())) + "");
            }, throwable -> {
            });
            tvEvalTitle.setText("该试用商品关键字评价 + 精选视频评价任务已通过审核：");
        } else if (evalGoods.getData().isVideo()) {
            Glide.with(getActivity()).load(evalGoods.getData().getGoods_video() + Constants.QINIU_VIDEO_PREVIEW).into(imgVideoPreview);
            QiniuUploadUtil.getVideoInfo(evalGoods.getData().getGoods_video()).subscribe(aviInfoBean -> {
                tvVideoDuration.setText(((int) Float.parseFloat(aviInfoBean.getFormat().getDuration())) + "");
            }, throwable -> {
            });
            tvEvalTitle.setText("该试用商品关键字评价 + 视频评价任务已通过审核：");
        } else if (evalGoods.getData().isQuality_video()) {
            Glide.with(getActivity()).load(evalGoods.getData().getGoods_video() + Constants.QINIU_VIDEO_PREVIEW).into(imgVideoPreview);
            QiniuUploadUtil.getVideoInfo(evalGoods.getData().getGoods_video()).subscribe(aviInfoBean -> {
                tvVideoDuration.setText(((int) Float.parseFloat(aviInfoBean.getFormat().getDuration())) + "");
            }, throwable -> {
            });
            tvEvalTitle.setText("该试用商品关键字评价 + 优质视频评价任务已通过审核：");
        } else {
            llVideo.setVisibility(View.GONE);
            tvEvalTitle.setText("该试用商品关键字评价任务已通过审核：");
        }
        tvTeach.setText(Html.fromHtml("3.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'星河'、'免费试用'</font>等关键词,否则将导致账号被封！"));
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        Glide.with(getActivity())
                .load(img)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivWaitEvalGoodsImg);
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        tvWaitEvalStoreName.setText("店铺名称：" + store_name);
        // An empty or null attribute is shown as the "any specification" text.
        tvWaitEvalGoodsAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        tvWaitEvalGoodsCount.setText(num + "件");
        tvWaitEvalGoodsAmout.setText("￥" + price);
        // Prefills the review text that the copy button copies.
        edTaskEvalContent.setText(evalGoods.getData().getGoods_comment());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the picker or the preview changes the selection; any other
        // result leaves it as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // Clearing the list and the image first stops an older photo's image from being
                // submitted with a new selection; missing data or a missing list leaves the
                // selection empty.
                selectedPhotos.clear();
                base64 = null;
                if (photos != null) {
                    selectedPhotos.addAll(photos);
                    if (photos.size() > 0) {
                        for (int i = 0; i < photos.size(); i++) {
                            Uri uri = Uri.parse(photos.get(i));
                            // The parsed Uri is turned back into a string and used directly as the
                            // file path.
                            File file = new File(String.valueOf(uri));
                            // The picker takes one photo, whose image is sent as base64_s1.
                            compressImg(file);
                        }
                    }
                }
                // Sent at once, while base64 is still null, so submit is disabled until
                // compression finishes and sends its own message.
                goodCommentHandler.sendEmptyMessage(0);
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    private void compressImg(File file) {
        // Compression runs asynchronously and reports through the listener below, so base64 is set
        // only after this method has returned.
        Luban.with(getActivity())
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        RunUIToastUtils.setToast("设置完成");
                        // Decodes the compressed file, encodes it to Base64 and frees the bitmap,
                        // then asks the handler to check again whether submit can be enabled.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        bitmap.recycle();
                        goodCommentHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();    //启动压缩
    }


    //弱引用持有Fragment，避免内存泄漏
    private static class GoodCommentHandler extends Handler {
        /**
         * The fragment is reached only through this weak reference; the message content is not
         * used, and each message only re-checks the state.
         */
        WeakReference<GoodCommentEvalFragment> reference;

        GoodCommentHandler(GoodCommentEvalFragment goodCommentEvalFragment) {
            this.reference = new WeakReference<>(goodCommentEvalFragment);
        }

        /**
         * Enables submit only when at least one photo is selected and its compressed image is
         * ready, e.g. one compressed photo enables it and an empty list disables it.
         */
        @Override
        public void handleMessage(Message msg) {
            GoodCommentEvalFragment goodCommentEvalFragment = reference.get();
            if (goodCommentEvalFragment.selectedPhotos.size() > 0 && goodCommentEvalFragment.base64 != null) {
                goodCommentEvalFragment.btnTaskEvalSubmit.setEnabled(true);
            } else {
                goodCommentEvalFragment.btnTaskEvalSubmit.setEnabled(false);
            }
        }
    }


}
