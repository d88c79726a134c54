/*
 * Handles a share-proof step with two modes chosen by the type field: mode 0 uploads a screenshot,
 * and mode 1 takes a link typed into edWbLink. Tapping the share image opens a one-photo picker.
 * onActivityResult passes the first chosen path to Luban compression, whose success callback
 * stores the image as Base64 in base64 and shows a preview. isUpload checks the input for the
 * current mode. getData sends either check_type "1" with the Base64 text or check_type "2" with
 * the link. The goods bean is read from the arguments in getLayoutId, before initViews uses it to
 * show a downloadable sample image.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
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
import com.solnerio.shike.model.EvalGoodsBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.utils.ProductPicUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PDDSharewinGoodsEvalFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
    Unbinder unbinder;
    TextView tvTitle;
    ImageView imShareQq;
    TextView tvShareQq;
    EditText edWbLink;
    ImageView imToshare;
    TextView tvShareWb;
    LinearLayout llShareQq;
    TextView tvTeach;
    LinearLayout llTeach;
    /**
     * Tracks whether the tutorial panel is open; flipped by taps on tvTeach.
     */
    private boolean isopen = false;
    /**
     * Filled with the bean's share image URL in initViews and handed to the downloader when the
     * sample image is tapped.
     */
    private List<String> imageList = new ArrayList<>();
    private EvalGoodsBean evalGoodsBean;
    /**
     * Stays null until a compression succeeds; in mode 0, isUpload treats null as no screenshot.
     */
    private String base64;
    private int type = 0;//截图(0),微博(1)

    @Override
    public Map<String, String> getData() {
        HashMap<String, String> map = new HashMap<>();
        // Only the current mode's input is sent, so a screenshot chosen before switching to mode 1
        // is left out.
        if (type == 0) {
            map.put("check_type", "1");
            map.put("share_wx", base64);
        } else {
            map.put("check_type", "2");
            map.put("share_wb_url", edWbLink.getText().toString());
        }

        return map;
    }

    @Override
    public boolean isUpload() {
        if (type == 0) {
            // Mode 0 only checks that a compressed image exists.
            if (base64 == null) {
                RunUIToastUtils.setToast("请上传分享的截片");
            } else {
                return true;
            }
        } else {
            // Any non-empty text passes; whitespace alone counts, and the link's form is not
            // checked.
            if (edWbLink.getText().toString() == null || edWbLink.getText().toString().length() <= 0) {
                RunUIToastUtils.setToast("请上传微博分享链接");
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        if (getArguments() != null) {
            String step = "第" + getArguments().getInt("position") + "步";
        }
        tvTitle.setText("分享中奖宝贝（每个试客每周仅需分享1个商品）");
        // The sample is loaded only for a non-empty URL, and Glide falls back to R.drawable.upload
        // if loading fails.
        if (evalGoodsBean.getData().getShare_img_url() != null && evalGoodsBean.getData().getShare_img_url().length() > 0) {
            Glide.with(getActivity()).load(evalGoodsBean.getData().getShare_img_url()).error(R.drawable.upload).into(imToshare);
            imageList.add(evalGoodsBean.getData().getShare_img_url());
        }
    }

    @Override
    protected int getLayoutId() {
        // Must run before initViews, which reads evalGoodsBean without a null check.
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");
        return R.layout.fragment_pdd_share_wingoods_eval;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results from both the picker and the preview, but uses only the first entry of
        // SELECTED_PHOTOS because the picker is started with a count of 1.
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            ArrayList<String> photos =
                    data.getStringArrayListExtra("SELECTED_PHOTOS");
            RunUIToastUtils.setToast("正在压缩图片，请稍等");
            // The path string passes through Uri.parse and back to a String before the File is
            // built.
            compressRX(new File(String.valueOf(Uri.parse(photos.get(0)))));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void compressRX(File file) {
        // Compression starts at launch and its results arrive in the listener callbacks, not
        // through this method's return.
        Luban.with(getActivity())
                .load(file)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("正在设置图片...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        // A file that cannot be decoded leaves both base64 and the preview
                        // unchanged.
                        if (bitmap == null) {
                            return;
                        }
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        }
                        // The PNG bytes feed only the Glide preview; the uploaded base64 is
                        // produced separately by ScreenUtil from the same bitmap.
                        byte[] bt = bos.toByteArray();
                        base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        // Guards against the callback arriving after the fragment has detached or
                        // its views have been unbound.
                        if (getActivity() != null && imShareQq != null) {
                            Glide.with(getActivity()).load(bt).into(imShareQq);
                        }
                        if (bitmap != null) {
                            // Recycled only after both encodings are done, since both read the
                            // bitmap.
                            bitmap.recycle();
                        }
                    }

                    // Errors are ignored, so base64 keeps its previous value and isUpload decides
                    // from that.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();    //启动压缩
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler for the five clickable views, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_share_qq:
                // Passing this fragment lets the picker's result return to onActivityResult above.
                PhotoPicker.builder().setPhotoCount(1).setShowCamera(false).start(getActivity(), this);
                break;
            case R.id.tv_teach:
                // Both branches set the same label; only the panel's visibility and isopen change.
                if (isopen) {
                    tvTeach.setText("分享教程");
                    llTeach.setVisibility(View.GONE);
                    isopen = false;
                } else {
                    tvTeach.setText("分享教程");
                    llTeach.setVisibility(View.VISIBLE);
                    isopen = true;
                }
                break;
            case R.id.im_toshare:
                // Downloads only when initViews added a sample URL.
                if (imageList.size() > 0) {
                    new ProductPicUtil().downLoaderPic(getActivity(), imageList);
                }
                break;
            case R.id.tv_share_qq:
                // Screenshot mode hides the link box, shows the screenshot row and moves the
                // checked icon to tvShareQq.
                type = 0;
                edWbLink.setVisibility(View.GONE);
                llShareQq.setVisibility(View.VISIBLE);
                Drawable qqShape = getResources().getDrawable(R.drawable.ssdk_oks_classic_check_checked);
                tvShareQq.setCompoundDrawablesWithIntrinsicBounds(qqShape, null, null, null);
                tvShareQq.setCompoundDrawablePadding(3);
                Drawable wbShape = getResources().getDrawable(R.drawable.ssdk_oks_classic_check_default);
                tvShareWb.setCompoundDrawablesWithIntrinsicBounds(wbShape, null, null, null);
                tvShareWb.setCompoundDrawablePadding(3);
                break;
            case R.id.tv_share_wb:
                // Mirror of the case above; input entered in the other mode is kept, just hidden.
                type = 1;
                edWbLink.setVisibility(View.VISIBLE);
                llShareQq.setVisibility(View.GONE);
                Drawable Shape = getResources().getDrawable(R.drawable.ssdk_oks_classic_check_checked);
                tvShareWb.setCompoundDrawablesWithIntrinsicBounds(Shape, null, null, null);
                tvShareWb.setCompoundDrawablePadding(3);
                Drawable sAShape = getResources().getDrawable(R.drawable.ssdk_oks_classic_check_default);
                tvShareQq.setCompoundDrawablesWithIntrinsicBounds(sAShape, null, null, null);
                tvShareQq.setCompoundDrawablePadding(3);
                break;
        }
    }

}
