/*
 * Lets the user pick one screenshot for a numbered task step, compresses it, shows it and keeps it
 * as Base64 for submission. The step number and task_type come from arguments read in getLayoutId,
 * and task_type selects both the title text and the example image. A pick made through PhotoPicker
 * returns in onActivityResult and feeds compressRX. The Luban callback fills map, sets
 * isSuccessUpload and posts an "asktask" MessageEvent, after which isUpload and getData expose the
 * result. The chosen path and the upload flag are saved in, and restored from, the instance-state
 * bundle.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class AnswerScreenShotFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {

    ImageView imUpload;
    /**
     * Path of the last picked image, as returned by the picker.
     */
    private String chatUri;
    TextView tv_title;
    private boolean isSuccessUpload;
    TextView tv_teacher;
    /**
     * Tracks the example image for the toggle: true while it is showing.
     */
    private boolean isfrist;
    Unbinder unbinder;
    ImageView im_teacher;

    @Override
    protected void initToolBar(ShiKeToolBar bar) {
        super.initToolBar(bar);
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterList) {

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // When the fragment is recreated, the saved path is shown again and recompressed so that
        // map gets its Base64 value back.
        if (savedInstanceState != null) {
            chatUri = savedInstanceState.getString("chatUri");
            isSuccessUpload = savedInstanceState.getBoolean("isUpLoader");
            if (chatUri != null) {
                Glide.with(getActivity()).load(chatUri).into(imUpload);
                File file = new File(String.valueOf(Uri.parse(chatUri)));
                compressRX(file);
            }
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (chatUri != null) {
            outState.putString("chatUri", chatUri);
        }
        // The flag is saved unconditionally, while the path is saved only when an image was
        // picked.
        outState.putBoolean("isUpLoader", isSuccessUpload);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        // For example, position 3 gives the red prefix "第3步：".
        String substring = "第" + position + "步：";
        int i = -1;
        // task_type is mapped to 0–3; any other value leaves i at -1, and the title is then left
        // unchanged.
        switch (task_type) {
            case "提问问题":
                i = 0;
                break;
            case "回答问题":
                i = 1;
                break;
            case "评价点赞":
                i = 2;
                break;
            case "关注问题":
                i = 3;
                break;
        }
        switch (i) {
            case 0:
                tv_title.setText(StringUtils.getColorSpan(substring, "#eb494e").append(StringUtils.getColorSpan("请上传提问内容截图", "#333333")));
                break;
            case 1:
                tv_title.setText(StringUtils.getColorSpan(substring, "#eb494e").append(StringUtils.getColorSpan("请上传回答问题截图", "#333333")));
                break;
            case 2:
                tv_title.setText(StringUtils.getColorSpan(substring, "#eb494e").append(StringUtils.getColorSpan("请上传评价点赞截图", "#333333")));
                break;
            case 3:
                tv_title.setText(StringUtils.getColorSpan(substring, "#eb494e").append(StringUtils.getColorSpan("请上传关注问题截图", "#333333")));
                break;
        }
    }

    private int position;
    private String task_type;

    @Override
    protected int getLayoutId() {
        // Both arguments are read here, so position and task_type are set as a side effect of
        // supplying the layout id.
        position = getArguments().getInt("position");
        task_type = getArguments().getString("task_type");
        return R.layout.fragment_screen_shot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 233: photo picker result, 666: photo preview result
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // Only the first path is used; the picker is limited to one photo.
            ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            RunUIToastUtils.setToast("正在压缩图片，请稍等");
            chatUri = selectedPhotos.get(0);
            File file = new File(String.valueOf(Uri.parse(chatUri)));
            compressRX(file);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private HashMap<String, String> map = new HashMap<>();

    private void compressRX(File path) {
        // Luban compresses the file and reports through the listener: onStart before the work, and
        // onSuccess with the compressed file.
        Luban.with(getActivity()).load(path).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                RunUIToastUtils.setToast("正在设置图片...");
            }

            @Override
            public void onSuccess(File file) {
                // The compressed file is decoded and re-encoded as PNG at quality 100 only to give
                // Glide bytes to display; the Base64 string is built separately from the same
                // bitmap.
                Bitmap bitmaps = BitmapFactory.decodeFile(file.getPath());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                if (bitmaps != null)
                    bitmaps.compress(Bitmap.CompressFormat.PNG, 100, baos);
                String base64 = ScreenUtil.Bitmap2StrByBase64(bitmaps);
                byte[] bytes = baos.toByteArray();
                // The preview is skipped when the fragment has no activity or the view field has
                // been cleared by unbind.
                if (getActivity() != null && imUpload != null) {
                    Glide.with(getActivity()).load(bytes).into(imUpload);
                }
                // map only ever holds the "base64" key, so each new image overwrites the previous
                // one.
                map.put("base64", base64);
                if (map.size() == 1) {
                    isSuccessUpload = true;
                    EventBus.getDefault().post(new MessageEvent("asktask","asktask"));
                } else {
                    isSuccessUpload = false;
                    EventBus.getDefault().post(new MessageEvent("asktask","asktask"));
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        }).launch();
    }

    @Override
    public boolean isUpload() {
        // Reports the flag set after compression; it stays false until a compressed image has been
        // stored.
        if (isSuccessUpload) {
            return true;
        } else
            return false;
    }

    @Override
    public Map<String, String> getData() {
        return map;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_upload:
                // Opens the picker for one photo without a camera option, started from this
                // fragment so the result comes back to onActivityResult here.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .start(getActivity(), this);
                break;
            case R.id.tv_teacher:
                // Each tap on tv_teacher flips the example image: it hides the image when shown,
                // and otherwise shows the picture matching task_type.
                if (isfrist) {
                    im_teacher.setVisibility(View.GONE);
                    isfrist = false;
                } else {
                    im_teacher.setVisibility(View.VISIBLE);
                    int i = -1;
                    switch (task_type) {
                        case "提问问题":
                            i = 0;
                            break;
                        case "回答问题":
                            i = 1;
                            break;
                        case "评价点赞":
                            i = 2;
                            break;
                        case "关注问题":
                            i = 3;
                            break;
                    }
                    switch (i) {
                        case 0:
                            im_teacher.setImageResource(R.drawable.ask_pic);
                            break;
                        case 1:
                            im_teacher.setImageResource(R.drawable.hdwt);
                            break;
                        case 2:
                            im_teacher.setImageResource(R.drawable.upvote);
                            break;
                        case 3:
                            im_teacher.setImageResource(R.drawable.care);
                            break;
                    }
                    isfrist = true;
                }
                break;
        }
    }
}
