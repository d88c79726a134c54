/*
 * Shows an evaluation step where the user downloads the task's comment images and then uploads one
 * screenshot of the posted evaluation. getLayoutId stores the "evalGoodsBean" argument. initViews
 * binds the views and fills the grid and imageList from up to five comment image URLs.
 * onViewClicked handles picking, the example panel and downloading. A picked photo goes through
 * onActivityResult to compressRX, whose success callback sets the shared base64 field and shows a
 * preview; isUpload and getData then read that field for the task host.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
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
import com.solnerio.shike.model.EvalGoodsBean;
import com.solnerio.shike.model.ImageUpModel;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.ui.adapter.progress.ImageUpLoadAdapter;
import com.solnerio.shike.utils.ProductPicUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SubRecclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PDDCopyEvalUploadPicFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {


    SubRecclerView recyclerUploadPic;
    TextView tvTeach;
    LinearLayout llTeach;
    ImageView imUpload;
    TextView tvTitle;
    LinearLayout llPic;

    private EvalGoodsBean evalGoodsBean;
    /**
     * Tracks whether the example panel llTeach is shown; each tv_teach click flips it.
     */
    private boolean teach_isopen = false;
    /**
     * URLs handed to ProductPicUtil for download; imageUpModels holds the same URLs in the same
     * order, wrapped for the grid adapter.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();
    /**
     * Set only in the compression success callback, so it stays null until a screenshot has been
     * picked and decoded, which is what isUpload checks.
     */
    private String base64;

    Unbinder unbinder;

    @Override
    public Map<String, String> getData() {
        Map<String, String> map = new HashMap<>();
        map.put("base64_s1", base64);// 评价截图
        return map;
    }

    @Override
    public boolean isUpload() {
        if (base64 != null) {
            return true;
        } else {
            RunUIToastUtils.setToast("上传评价的截图");
            return false;
        }
    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        if (getArguments() != null) {
            int position = getArguments().getInt("position");
            String curPos = "第" + position + "步";
            tvTitle.setText(curPos + "请在手机相册中找到以下图片，上传至拼多多评价中：");
        }
        tvTeach.setText(StringUtils.getColorSpan("请上传拼多多得内容的截图：", "#333333")
                .append(StringUtils.getColorSpan(" 查看截图示例", "#ff1E90FF")));

        // Each null or empty URL is skipped, so with img1 and img3 set and img2 empty the grid
        // shows two images in that order.
        if (!TextUtils.isEmpty(evalGoodsBean.getData().getComment_img1())) {
            imageUpModels.add(new ImageUpModel(evalGoodsBean.getData().getComment_img1()));
            imageList.add(evalGoodsBean.getData().getComment_img1());
        }

        // A limit of 0 hides the picture area, but the URLs are still collected for imageList and
        // the grid.
        if (evalGoodsBean.getData().getLimit() == 0) {
            llPic.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(evalGoodsBean.getData().getComment_img2())) {
            imageUpModels.add(new ImageUpModel(evalGoodsBean.getData().getComment_img2()));
            imageList.add(evalGoodsBean.getData().getComment_img2());
        }
        if (!TextUtils.isEmpty(evalGoodsBean.getData().getComment_img3())) {
            imageUpModels.add(new ImageUpModel(evalGoodsBean.getData().getComment_img3()));
            imageList.add(evalGoodsBean.getData().getComment_img3());
        }
        if (!TextUtils.isEmpty(evalGoodsBean.getData().getComment_img4())) {
            imageList.add(evalGoodsBean.getData().getComment_img4());
            imageUpModels.add(new ImageUpModel(evalGoodsBean.getData().getComment_img4()));
        }

        if (!TextUtils.isEmpty(evalGoodsBean.getData().getComment_img5())) {
            imageList.add(evalGoodsBean.getData().getComment_img5());
            imageUpModels.add(new ImageUpModel(evalGoodsBean.getData().getComment_img5()));
        }

        // Four columns, so five images fill one row and wrap the fifth onto a second.
        RecyclerView.LayoutManager mLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerUploadPic.setLayoutManager(mLayoutManager);
        ImageUpLoadAdapter imageUpLoadAdapter = new ImageUpLoadAdapter(getActivity(), imageUpModels);
        recyclerUploadPic.setAdapter(imageUpLoadAdapter);
    }

    @Override
    protected int getLayoutId() {
        // Runs before initViews reads evalGoodsBean; getArguments must be non-null here even
        // though initViews checks it again for the title.
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");
        return R.layout.fragment_pdd_copy_eval_upload_pic;

    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_upload:
                // Limits the picker to one existing photo with no camera option; the result comes
                // back through this fragment's onActivityResult.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .start(getActivity(), this);
                break;
            case R.id.tv_teach:
                if (teach_isopen) {
                    llTeach.setVisibility(View.GONE);
                    teach_isopen = false;
                } else {
                    llTeach.setVisibility(View.VISIBLE);
                    teach_isopen = true;
                }
                break;
            case R.id.btn_download_pic:
                ProductPicUtil productPicUtil = new ProductPicUtil();
                // Downloads every collected comment image URL, or none if all of them were empty.
                productPicUtil.downLoaderPic(getActivity(), imageList);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the picker and from its preview screen are both read through the same
        // extra.
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            RunUIToastUtils.setToast("正在压缩图片，请稍等");
            // Only the first selected path is used, matching the single-photo limit set in
            // onViewClicked.
            compressRX(new File(String.valueOf(Uri.parse(photos.get(0)))));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void compressRX(File file) {

        // Luban compresses in the background and reports through the listener, so base64 is set
        // some time after this method returns.
        Luban.with(getActivity())
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("正在设置图片...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // A file that cannot be decoded returns early and leaves any earlier
                        // base64 in place.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        if (bitmap == null) {
                            return;
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (bitmap != null) {
                            // The PNG bytes only feed the Glide preview; base64 is built from the
                            // bitmap itself.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        }
                        byte[] byteContent = baos.toByteArray();
                        base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        // The views may have been unbound or the fragment detached while
                        // compression ran; the preview is then skipped, but base64 is still kept.
                        if (getActivity() != null && imUpload != null) {
                            Glide.with(getActivity())
                                    .load(byteContent)
                                    .into(imUpload);
                        }
                        // Recycling must come after both encodings, because a recycled bitmap
                        // can't be read; Glide loads from byteContent, not from this bitmap.
                        bitmap.recycle();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();

    }
}
