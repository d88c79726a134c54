/*
 * Lets the user pick one local video, checks its length, shows a thumbnail and uploads the file to
 * Qiniu storage with a progress bar. getLayoutId reads the video type from the arguments, and
 * initViews highlights it in the instruction text. A tap on the image opens PhotoPicker, and
 * onActivityResult validates the chosen file and starts the upload. On success the returned key is
 * stored in uploadedVideoLink, a CDN preview is loaded and the VideoUploadListener is called. The
 * upload's cancellation signal polls the isCancel flag that onDestroy sets.
 */
package com.solnerio.shike.ui.fragment.task.evalwaitsubmit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.qiniu.QiniuUploadUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频评价 上传视频的fragment
 */
public class UploadVideoFragment extends BaseFragment200401 {
    /**
     * Argument key for the video type text; getLayoutId falls back to "视频评价" when the key is
     * absent.
     */
    public static String EXTRA_VIDEO_TYPE = "EXTRA_VIDEO_TYPE";
    public static String UPLOAD_VIDEO_FRAGMENT_FLAG = "UPLOAD_VIDEO_FRAGMENT";
    @BindView(R.id.tv_viode_text)
    TextView tvVideoText;
    @BindView(R.id.imgUploadVideo)
    ImageView imgUploadVideo;
    @BindView(R.id.upProgressBar)
    ProgressBar upProgressBar;
    String videoType;

    /**
     * Optional and may stay null; when set, it is called after each successful upload.
     */
    VideoUploadListener listener;

    public void setListener(VideoUploadListener listener) {
        this.listener = listener;
    }

    //    七牛视频链接
    String uploadedVideoLink;
    /**
     * Holds the storage key from the upload response, not a full URL; it is null until an upload
     * succeeds and is replaced by each later one.
     */
    public String getUploadedVideoLink() {
        return uploadedVideoLink;
    }

    //    上传路径
    String uploadFilePath;

    /**
     * Polled by the uploader through UpCancellationSignal and set only in onDestroy, so an upload
     * still running sees cancellation once the fragment is destroyed.
     */
    private boolean isCancel;

    @Override
    protected void initToolBar(ShiKeToolBar shikeToolbar) {
        super.initToolBar(shikeToolbar);
        shikeToolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        String textSource = new String("该任务为" + videoType + "。视频时长需控制在10-15s，商家审核通过后再将该视频上传至淘宝/天猫");
        SpannableString spanString = new SpannableString(textSource);

        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.theme_text_color));
        // The first span starts at 4 because the prefix "该任务为" is four characters; with the
        // default "视频评价" it covers indexes 4 to 8.
        spanString.setSpan(span, 4, 4+videoType.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        span = new ForegroundColorSpan(getResources().getColor(R.color.theme_text_color));
        // The second span covers the six characters of "10-15s", located by indexOf in the full
        // text.
        int index = textSource.indexOf("10-15s");
        spanString.setSpan(span, index, index+6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvVideoText.setText(spanString);
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected int getLayoutId() {
        // Runs before initViews needs videoType; a fragment without arguments throws here.
        videoType = getArguments().getString(EXTRA_VIDEO_TYPE, "视频评价");
        return R.layout.fragment_upload_eval_viedio;
    }

    @OnClick(R.id.imgUploadVideo)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgUploadVideo:
                // 先跳到本地的相册
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .setPhotoOrVideo(1)
                        .start(getActivity(), this);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 233: picker result, 666: preview result
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // Only the first returned path is used, which matches the picker's limit of one.
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // 限制视频时长
            int duration = getLocalVideoDuration(photos.get(0));
            // Duration is in milliseconds, so over 15000 or from 1 to 9999 is rejected: 9500 ms
            // fails and 12000 ms passes. A value of 0, which getLocalVideoDuration returns when it
            // cannot read the file, skips the check.
            if (duration > 15000 || (duration >0 && duration < 10000)) {
                RunUIToastUtils.setToast("视频时长需要控制在10-15秒");
                return;
            } else {
                // 先获取视频截图
                uploadFilePath = photos.get(0);
                // Requests a 100x100 crop of the micro thumbnail; a null result leaves the image
                // view unchanged.
                Bitmap thumb = getVideoThumbnail(uploadFilePath,100,100,
                        MediaStore.Images.Thumbnails.MICRO_KIND);
                if (thumb != null) {
                    imgUploadVideo.setImageBitmap(thumb);
                }
                // 上传到七牛
                QiniuUploadUtil.upload(uploadFilePath, "",new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        upProgressBar.setVisibility(View.VISIBLE);
                        // percent is a fraction, so 0.42 becomes 42 on the bar, and the bar
                        // becomes visible on the first progress callback.
                        upProgressBar.setProgress((int) (percent * 100));
                    }
                }, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // hideProgress runs for every outcome before the result is checked.
                        hideProgress();
                        if (info.isOK()) {

                            try {
                                // A response without a "key" field throws JSONException, which
                                // leaves uploadedVideoLink unchanged and shows a toast.
                                uploadedVideoLink = res.getString("key");
                                // The preview URL is the CDN prefix, then the stored key, then the
                                // preview suffix.
                                Glide.with(getContext()).load(Constants.CDN_SOLNERIO + uploadedVideoLink
                                    + Constants.QINIU_VIDEO_PREVIEW).into(imgUploadVideo);
                                if (listener != null) {
                                    listener.uploadVideoSuccess();
                                }
                                upProgressBar.setVisibility(View.GONE);
                            } catch (JSONException e) {
                                RunUIToastUtils.setToast("视频上传失败" + e.getMessage());
                            }

                        } else {
                            // 上传失败
                            RunUIToastUtils.setToast("视频上传失败" + info.error);
                        }
                    }
                }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return isCancel;
                    }
                });
            }
        }
        // Reached for results that don't match and after an upload starts; a rejected duration
        // returns before this call.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        // Set before super.onDestroy so the next cancellation poll sees it.
        isCancel = true;
        super.onDestroy();
    }

    /**
     * 获得本地视频的时长
     */
    public int getLocalVideoDuration(String path) {
        // Stays 0 on any failure, including a null duration string, because Integer.parseInt(null)
        // throws.
        int duration = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * 获取缩略图
     *
     * @param kind      {@link android.provider.MediaStore.Images.Thumbnails#MICRO_KIND},{@link android.provider.MediaStore.Images.Thumbnails#MINI_KIND}
     */
    private Bitmap getVideoThumbnail(String videoPath, int width, int height,
                                     int kind) {
        Bitmap bitmap = null;
        // 获取视频的缩略图
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    /**
     * Callback for the host, fired once per successful upload after the preview load begins.
     */
    public interface VideoUploadListener {
        void uploadVideoSuccess();
    }
}
