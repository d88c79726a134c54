/*
 * Runs a task step in which the user uploads two screenshots, one for the favourited item and one
 * for the store. Tapping either image slot records which slot is being filled in type, then opens
 * a single-photo picker. onActivityResult passes the chosen path to compressRX, whose asynchronous
 * callback decodes the compressed file, stores a Base64 string for that slot and shows the image.
 * Once both strings exist, isSubmit becomes true and a refresh event is posted on the EventBus.
 * From then on, callers can read both strings through getData. The two text links show or hide
 * example screenshots.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PDDCollectGoodsFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_teach1)
    TextView tvTeach1;
    @BindView(R.id.im_collect_goods_teach)
    ImageView imCollectGoodsTeach;
    @BindView(R.id.im_collect_goods)
    ImageView imCollectGoods;
    @BindView(R.id.tv_teach2)
    TextView tvTeach2;
    @BindView(R.id.ll_collect_store_teach)
    LinearLayout llCollectStoreTeach;
    @BindView(R.id.im_collect_store)
    ImageView imCollectStore;
    /**
     * 判空   商品+店铺
     */

    private int type;
    /**
     * Both stay null until their slot has a successfully compressed image, and readiness is judged
     * by both being non-null.
     */
    private String base64_goods, base64_shop;

    /**
     * Each flag mirrors whether its example view is currently shown, so the next tap on the link
     * hides it again; both start false on the assumption that the examples begin hidden.
     */
    private boolean teach1_isopen = false;//默认不打开
    private boolean teach2_isopen = false;//默认不打开
    Unbinder unbinder;
    /**
     * Becomes true only from the compression callback, once both screenshots exist; nothing shown
     * here sets it back to false.
     */
    private boolean isSubmit = false;


    /**
     * Either value may be null if that screenshot has not been set yet; check isUpload before
     * relying on both.
     */
    @Override
    public Map<String, String> getData() {
        HashMap<String, String> uploadData = new HashMap<>();
        uploadData.put("base64_goods", base64_goods);
        uploadData.put("base64_shop", base64_shop);
        return uploadData;
    }

    @Override
    public boolean isUpload() {
        return isSubmit;
    }

    @Override
    protected void initViews() {

        // Must run before any field below is touched, because the annotated view fields are null
        // until binding.
        unbinder = ButterKnife.bind(this, getConvertView());
        // With position 3 in the arguments the title starts with step 3; a missing key gives 0,
        // since Bundle.getInt defaults to zero.
        String stepNum = "第" + getArguments().getInt("position") + "步";
        tvTitle.setText(StringUtils.getColorSpan(stepNum, "#eb494e").append(StringUtils.getColorSpan(" 收藏宝贝、店铺", "#333333")));
        tvTeach1.setText(StringUtils.getColorSpan("1.请收藏宝贝并长传截图 ", "#333333").append(StringUtils.getColorSpan(" 查看截图示例", "#ff1E90FF")));
        tvTeach2.setText(StringUtils.getColorSpan("2.收藏宝贝后，请点击收藏逛逛收藏店铺，并上传收藏截图", "#333333").append(StringUtils.getColorSpan(" 查看截图示例", "#ff1E90FF")));

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in initViews; unbind throws if this binding was already cleared.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdd_collect_goods;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> list) {

    }

    @Override
    protected void processClick(View v) {

    }

    @OnClick({R.id.tv_teach1, R.id.im_collect_goods, R.id.tv_teach2, R.id.im_collect_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_teach1:
                if (teach1_isopen) {
                    imCollectGoodsTeach.setVisibility(View.GONE);
                    teach1_isopen = false;
                } else {
                    imCollectGoodsTeach.setVisibility(View.VISIBLE);
                    teach1_isopen = true;
                }
                break;
            case R.id.im_collect_goods:
                // Set before the picker opens because the result comes back asynchronously, and
                // compressRX reads type only when compression succeeds; whichever slot was tapped
                // last receives the image.
                type = 0;
                // Passing this fragment as the caller routes the picker's result to this
                // fragment's onActivityResult; the photo count of one means only a single path
                // comes back.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .start(getActivity(), this);
                break;
            case R.id.tv_teach2:
                if (teach2_isopen) {
                    llCollectStoreTeach.setVisibility(View.GONE);
                    teach2_isopen = false;
                } else {
                    llCollectStoreTeach.setVisibility(View.VISIBLE);
                    teach2_isopen = true;
                }
                break;
            case R.id.im_collect_store:
                type = 1;
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .start(getActivity(), this);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from either the picker or its preview screen are accepted, and cancelled results
        // are ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            ArrayList<String> photos =
                    data.getStringArrayListExtra("SELECTED_PHOTOS");

            RunUIToastUtils.setToast("正在压缩图片，请稍等");
            // Only the first selected path is used, which matches the picker's limit of one photo.
            String first_url = photos.get(0);

            Uri uri = Uri.parse(first_url);
            // The string form of the parsed Uri is used as a plain file path for the compressor.
            File file = new File(String.valueOf(uri));
            compressRX(file);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void compressRX(File file) {
        // Luban compresses off the calling flow and reports through the listener, so the slot
        // fields are filled some time after onActivityResult returns.
        Luban.with(getActivity())
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        RunUIToastUtils.setToast("正在设置图片...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        Bitmap bm = BitmapFactory.decodeFile(file.getPath());
                        if (bm == null) {
                            return;
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (bm != null) {
                            // PNG is lossless, so the quality argument of 100 has no effect. The
                            // bytes are for Glide, while the Base64 string below is built from the
                            // bitmap itself.
                            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        }
                        byte[] bytes = baos.toByteArray();
                        if (type == 0) {
                            base64_goods = ScreenUtil.Bitmap2StrByBase64(bm);
                            //给商品
                            if (getActivity() != null && imCollectGoods != null) {
                                Glide.with(getActivity())
                                        .load(bytes)
                                        .into(imCollectGoods);
                            }
                        } else {
                            base64_shop = ScreenUtil.Bitmap2StrByBase64(bm);
                            //给店铺
                            if (getActivity() != null && imCollectStore != null) {
                                Glide.with(getActivity())
                                        .load(bytes)
                                        .into(imCollectStore);
                            }
                        }
                        // Example: a goods pick alone leaves base64_shop null and posts nothing;
                        // after a later store pick both are set and the event fires. Every later
                        // successful pick fires it again.
                        if (base64_goods != null && base64_shop != null) {
                            // Posting defers the flag change and the event until after this
                            // callback returns.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    isSubmit = true;
                                    EventBus.getDefault().post(new MessageEvent("", "refush_apply"));
                                }
                            });
                        }

                        // Safe to free here because the Base64 string is already built and Glide
                        // was handed the byte copy, not this bitmap.
                        bm.recycle();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();
    }

}
