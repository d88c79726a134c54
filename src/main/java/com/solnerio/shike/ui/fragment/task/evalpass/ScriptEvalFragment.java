/*
 * Shows the screen for an approved objective text-evaluation task and sends one encoded screenshot
 * back to the server. Fragment arguments supply the goods bean and display strings, and initViews
 * renders them along with an optional video preview and the prefilled review text. A photo chosen
 * through the picker is compressed with Luban and Base64-encoded into a shared field. A Handler
 * re-checks the submit button after each selection result and after each successful compression.
 * Submitting goes through the presenter, which reports back through onEvalSuccess or onError, and
 * loadInfo builds the request map of trade number, token and encoded image.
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

/**
 * Implements the evaluation task view contract, so the presenter created in initData drives
 * submission and calls back into this fragment.
 */
public class ScriptEvalFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    /**
     * Passed to the adapter and to the picker's setSelected; onActivityResult clears and refills
     * this same list in place and then calls notifyDataSetChanged.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private EvalGoodsTaskPresenter presenter;
    private EvalGoodsBean evalGoods;
    private EditText edTaskEvalContent;
    private Button tvGoodsEvalPicDesc;
    private TextView teach_look;
    private RecyclerView recyclerBuyerAlreadyEval;
    private Button btnTaskEvalSubmit;
    /**
     * Holds the fragment only through a WeakReference, so queued messages do not keep the fragment
     * reachable on their own.
     */
    private ScriptCommentHandler scriptCommentHandler = new ScriptCommentHandler(this);
    /**
     * Null until a compression succeeds, reset to null on every picker or preview result, and sent
     * as base64_s1 by loadInfo.
     */
    private String base64;
    /**
     * These display strings and the trade number are filled from the fragment arguments in
     * getLayoutId.
     */
    private String name;
    private String img;
    private String attr;
    private String num;
    private String price;
    private String trade;
    private String store_name;

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit: //提交评价
                // The presenter call and the progress dialog happen only after checkLogin passes;
                // the dialog is closed again in onEvalSuccess or through hideProgress in onError.
                if (checkLogin()) {
                    presenter.copyEvalSubmit();
                    progressDialog.show();
                }
                break;
            case R.id.imgVideoPreview:
                // The bean's goods video URL is handed to the player under the VIDEO_URL extra.
                UiHelp2.startActivity(VideoPlayerActivity.class, "VIDEO_URL", evalGoods.getData().getGoods_video());
                break;
            case R.id.tv_goods_eval_pic_desc:
                CliBoardCopy.copy(edTaskEvalContent, getActivity());
                break;
            case R.id.tv_teach_look:
                UiHelp2.startJJWebActivity(UrlConfig.WORDGOODCOMMONT);
                break;
        }
    }

    @Override
    protected void initData() {
        // The adapter renders selectedPhotos directly, and addSelectView adds the add_pic cell
        // that the touch listener recognises by its view type.
        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos, 1);
        photoAdapter.addSelectView(R.layout.add_pic);
        // A staggered grid with a span count of 1 stacks the cells one per row.
        recyclerBuyerAlreadyEval.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerBuyerAlreadyEval.setAdapter(photoAdapter);

        // initPresenters adds this field, so it would add null unless initData has already run.
        presenter = new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        setOnClick(tvGoodsEvalPicDesc);
        setOnClick(teach_look);
        // Registered in every case, even when the plain-text branch of initViews hides llVideo.
        setOnClick(imgVideoPreview);

        recyclerBuyerAlreadyEval.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> {
            // item type 1 is the "add picture" cell
            if (photoAdapter.getItemViewType(position) == 1) {
                // Limits the picker to one photo with no camera and no preview, passes the current
                // selection, and returns the result to this fragment's onActivityResult.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .setSelected(selectedPhotos)
                        .start(getActivity(), ScriptEvalFragment.this);
            } else {
                // Tapping an existing photo opens the preview at that position; its result goes
                // through the same onActivityResult path, so a change there also resets base64 and
                // re-checks the button.
                PhotoPreview.builder()
                        .setPhotos(selectedPhotos)
                        .setCurrentItem(position)
                        .start(getActivity(), ScriptEvalFragment.this);
            }
        }));
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("客观文字评价任务");
        // The guide image is attached only when the bean's example code is non-zero.
        if (evalGoods.getData().getExample_code() != 0)
            UiHelp2.setGuideImage(getActivity(), toolBar, evalGoods.getData().getExample_code());
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }

    TextView tvVideoDuration;
    LinearLayout llVideo;
    ImageView imgVideoPreview;

    @Override
    protected void initViews() {
        TextView tvGoodsEvalWarn = findView(R.id.tv_goods_eval_warn);

        ImageView ivWaitEvalGoodsImg = findView(R.id.iv_wait_eval_goods_img);
        TextView tvWaitEvalGoodsName = findView(R.id.tv_wait_eval_goods_name);
        TextView tvWaitEvalGoodsAttr = findView(R.id.tv_wait_eval_goods_attr);
        TextView tvWaitEvalGoodsCount = findView(R.id.tv_wait_eval_goods_count);
        TextView tvWaitEvalGoodsAmount = findView(R.id.tv_wait_eval_goods_amount);

        TextView tvEvalTitle = findView(R.id.tv_eval_title);
        TextView tvWaitEvalStoreName = findView(R.id.tv_wait_eval_store_name);

        TextView tvTeach = findView(R.id.tv_teach);
        teach_look = findView(R.id.tv_teach_look);

        edTaskEvalContent = findView(R.id.ed_task_eval_content);
        tvGoodsEvalPicDesc = findView(R.id.tv_goods_eval_pic_desc);

        recyclerBuyerAlreadyEval = findView(R.id.recycler_buyer_already_eval);

        btnTaskEvalSubmit = findView(R.id.btn_task_eval_submit);

        imgVideoPreview = findView(R.id.imgVideoPreview);
        tvVideoDuration = findView(R.id.tvVideoDuration);
        llVideo = findView(R.id.llVideo);

        // The flags are tested in order: show_video, then video, then quality_video, and the first
        // true one picks the title. Each video branch builds its preview image by appending
        // QINIU_VIDEO_PREVIEW to the video URL, and only the final branch hides llVideo.
        if (evalGoods.getData().isShow_video()) {//精选视频任务
            Glide.with(getActivity())
                    .load(evalGoods.getData().getGoods_video() + Constants.QINIU_VIDEO_PREVIEW)
                    .into(imgVideoPreview);
            // The duration string is parsed as a float and truncated, so "12.8" displays as "12";
            // a failure in the lookup leaves the label as it was.
            QiniuUploadUtil.getVideoInfo(evalGoods.getData().getGoods_video()).subscribe(aviInfoBean -> tvVideoDuration.setText((int) Float.parseFloat(aviInfoBean.getFormat().getDuration()) + ""), throwable -> {});

            tvEvalTitle.setText("该试用商品客观文字评价 + 精选视频评价任务已通过审核");
        } else if (evalGoods.getData().isVideo()) {
            //普通视频任务
            Glide.with(getActivity())
                    .load(evalGoods.getData().getGoods_video() + Constants.QINIU_VIDEO_PREVIEW)
                    .into(imgVideoPreview);
            QiniuUploadUtil.getVideoInfo(evalGoods.getData().getGoods_video()).subscribe(aviInfoBean -> tvVideoDuration.setText((int) Float.parseFloat(aviInfoBean.getFormat().getDuration()) + ""), throwable -> {});

            tvEvalTitle.setText("该试用商品客观文字评价 + 视频评价任务已通过审核");

        } else if (evalGoods.getData().isQuality_video()) {
            //优质视频任务
            Glide.with(getActivity())
                    .load(evalGoods.getData().getGoods_video() + Constants.QINIU_VIDEO_PREVIEW)
                    .into(imgVideoPreview);
            QiniuUploadUtil.getVideoInfo(evalGoods.getData().getGoods_video()).subscribe(aviInfoBean -> tvVideoDuration.setText((int) Float.parseFloat(aviInfoBean.getFormat().getDuration()) + ""), throwable -> {});

            tvEvalTitle.setText("该试用商品客观文字评价 + 优质视频评价任务已通过审核：");

        } else {//普通文字任务
            llVideo.setVisibility(View.GONE);

            tvEvalTitle.setText("该试用商品客观文字评价任务已通过审核");
        }
        // Html.fromHtml turns the font tags into coloured spans inside the TextView.
        tvTeach.setText(Html.fromHtml("3.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'星禾'、'免费试用'</font>等关键词,否则将导致账号被封！"));

        tvGoodsEvalWarn.setText(R.string.warn_desc);

        Glide.with(getActivity())
                .load(img)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivWaitEvalGoodsImg);

        tvWaitEvalGoodsName.setText("商品名称：" + name);
        tvWaitEvalStoreName.setText("店铺名称：" + store_name);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing attr shows the
        // placeholder text.
        tvWaitEvalGoodsAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        tvWaitEvalGoodsCount.setText(num + "件");
        tvWaitEvalGoodsAmount.setText("￥" + price);

        String mEvalGoodsContent = evalGoods.getData().getGoods_comment();

        // The review text is prefilled from the bean's goods comment.
        edTaskEvalContent.setText(mEvalGoodsContent);
    }

    @Override
    protected int getLayoutId() {
        // initViews and initToolBar dereference evalGoods and these strings, so they depend on
        // this method having already read the arguments.
        evalGoods = getArguments().getParcelable("evalGoods");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_copy_evalto_plat;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled picker, leave the selection and base64
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 233: photo picker, 666: photo preview
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // Clearing the list and base64 together means a result with no photos leaves
                // submit disabled, and a new photo keeps it disabled until its compression
                // finishes.
                selectedPhotos.clear();
                base64 = null;
                if (photos != null) {
                    selectedPhotos.addAll(photos);
                    if (photos.size() > 0) {
                        for (int i = 0; i < photos.size(); i++) {
                            // The picker takes one photo; its compression fills the single base64
                            // field that loadInfo sends.
                            compressImg(new File(String.valueOf(Uri.parse(photos.get(i)))));
                        }
                    }
                }
                photoAdapter.notifyDataSetChanged();
                // This check runs before compression finishes, so with a new photo base64 is still
                // null and the button is disabled; onSuccess posts again to enable it.
                scriptCommentHandler.sendEmptyMessage(0);
            }
        }
    }

    private void compressImg(File file) {
        // Compression runs asynchronously; onStart and onSuccess report progress through toasts.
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
                        // The compressed file is decoded, encoded to Base64 by ScreenUtil, and the
                        // bitmap is then recycled to free its pixel memory.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        bitmap.recycle();
                        // Going through the Handler lets the button state be re-checked once
                        // base64 is set.
                        scriptCommentHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    private static class ScriptCommentHandler extends Handler {
        WeakReference<ScriptEvalFragment> reference;

        ScriptCommentHandler(ScriptEvalFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {

            // The fragment is read back from the weak reference on each message.
            ScriptEvalFragment fragment = reference.get();
            // Submit is allowed only when at least one photo is selected and encoded.
            if (fragment.selectedPhotos.size() > 0 && fragment.base64 != null) {
                fragment.btnTaskEvalSubmit.setEnabled(true);
            } else {
                fragment.btnTaskEvalSubmit.setEnabled(false);
            }
        }
    }

    @Override
    public Map<String, String> loadInfo() {
        Map<String, String> map = new HashMap<>();
        // The token is read from shared preferences under the key "token", with the default value
        // "token".
        String token = (String) SharedPreferencesUtils.getParam(getActivity(), "token", "token");
        map.put("trade_sn", trade);
        map.put("token", token);
        // Only the single encoded image is sent, under base64_s1.
        map.put("base64_s1", base64);
        return map;
    }

    //提交评价成功后 接口返回
    @Override
    public void onEvalSuccess(String result) {
        // The dialog is dismissed first, so it closes whatever the result contains.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        // An empty result only dismisses the dialog and does nothing else.
        if (!StringUtils.isEmpty(result)) {
            RejectEvalBean bean = new Gson().fromJson(result, RejectEvalBean.class);
            // Code "0000" opens the success screen with the trade number as "sn", posts both
            // events, and finishes the host activity; any other code shows the bean's message in a
            // dialog.
            if (TextUtils.equals(bean.getCode(), "0000")) {
                Intent intent = new Intent(getActivity(), EvalSuccessActivity.class);
                intent.putExtra("sn", trade);
                startActivity(intent);
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            } else UiHelp2.showDialog(getActivity(), bean.getMessage());
        }
    }

    //接口出错
    @Override
    public void onError() {
        // The progress indicator is hidden before the failure toast is shown.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }
}
