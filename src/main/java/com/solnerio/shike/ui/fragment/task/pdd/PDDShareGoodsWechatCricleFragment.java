/*
 * One step in which the user uploads a screenshot of a shared item. Tapping im_share opens
 * PhotoPicker; the chosen image is compressed with Luban, stored as Base64 in chatBase64 and
 * previewed. After that, isSubmit is set and a "refush_apply" MessageEvent is posted. getData
 * returns the string under share_goods, isUpload returns isSubmit, and tapping tv_teach shows or
 * hides a tutorial panel.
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

import butterknife.ButterKnife;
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

/**
 * 拼多多 分享宝贝
 * 分享宝贝到微信朋友圈提交
 */

public class PDDShareGoodsWechatCricleFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
    TextView tvTitle;
    TextView tvTeach;
    LinearLayout llShareTeach;
    ImageView imShare;
    Unbinder unbinder;
    /**
     * Starts false and flips on each tv_teach click.
     */
    private boolean teach_isopen = false;
    /**
     * Set to true only inside the runnable posted after a successful compression, and never set
     * back to false.
     */
    private boolean isSubmit = false;//是否提交
    /**
     * Null until the first successful compression. A later successful pick replaces it.
     */
    private String chatBase64;





    @Override
    public Map<String, String> getData() {
        HashMap<String, String> map = new HashMap<>();
        // Before any image is processed, the value under share_goods is null.
        map.put("share_goods", chatBase64);
        return map;
    }

    @Override
    public boolean isUpload() {
        // Nothing is validated here; the result only shows whether an image has been processed.
        return isSubmit;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdd_share_goods_wechat_friend_circle;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {

    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        // This step needs arguments to be set. Position 2, for example, produces the red prefix
        // 第2步 before the step title.
        String str = "第" + getArguments().getInt("position") + "步";
        tvTitle.setText(StringUtils.getColorSpan(str, "#eb494e").append(StringUtils.getColorSpan(" 收藏宝贝、店铺", "#333333")));
        tvTeach.setText(StringUtils.getColorSpan("1.请点击分享将宝贝分享至朋友圈 ", "#333333").append(StringUtils.getColorSpan(" 查看截图示例" , "#ff1E90FF")));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reached through the debounced listeners from the view binding. Other ids fall through the
     * switch and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_teach:
                if (teach_isopen) {
                    llShareTeach.setVisibility(View.GONE);
                    teach_isopen = false;
                } else {
                    llShareTeach.setVisibility(View.VISIBLE);
                    teach_isopen = true;
                }
                break;
            case R.id.im_share:
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .start(getActivity(), PDDShareGoodsWechatCricleFragment.this);
                break;
        }
    }

    //选取图片返回处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //PhotoPicker
        File file = null;
        // 233：选图返回，666：预览返回
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // 操作回调的intent
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            RunUIToastUtils.setToast("正在压缩图片，请稍等");
            // Only the first path is used, which matches the single-photo limit requested in
            // onViewClicked.
            file = new File(String.valueOf(Uri.parse(photos.get(0))));
            compressRX(file);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void compressRX(File originalFile) {
        Luban.with(getActivity())
                .load(originalFile)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("正在设置图片...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        // A file that cannot be decoded leaves chatBase64, the preview and
                        // isSubmit unchanged.
                        if (bitmap == null) {
                            return;
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        }
                        // The PNG bytes only feed the Glide preview. The submitted string is
                        // encoded from the bitmap by ScreenUtil.
                        byte[] bytes = baos.toByteArray();
                        chatBase64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        if (getActivity() != null && imShare != null) {
                            Glide.with(getActivity()).load(bytes).into(imShare);
                        }
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Set inside the posted runnable just before the refresh event, so
                                // listeners reacting to that event already see isUpload return
                                // true.
                                isSubmit = true;
                                /**
                                 * 刷新页面
                                 */
                                EventBus.getDefault().post(new MessageEvent("", "refush_apply"));

                            }
                        });

                        // Recycled only after both the PNG stream and the Base64 encoding have
                        // read the pixels.
                        bitmap.recycle();


                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        // This step hides the shared toolbar.
        toolBar.setVisibility(View.GONE);
    }
}
