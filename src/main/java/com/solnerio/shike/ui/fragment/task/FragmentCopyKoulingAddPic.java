/*
 * Builds one row per entry of the bean's competitor list, each with the code text, a copy-and-open
 * button and an image slot for a screenshot. Tapping a slot stores its row in index and opens a
 * one-photo picker started for this fragment. onActivityResult sends the chosen file to Luban for
 * compression. The success callback stores the image as Base64 under "hb_img" plus the 1-based
 * row, shows it in that row's slot, and posts a "refush_apply" event. index is shared between the
 * tap and the asynchronous callback, so the result lands in whichever row was tapped last.
 * isUpload and getData expose the map to the host.
 */
package com.solnerio.shike.ui.fragment.task;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FragmentCopyKoulingAddPic extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {


    private TradeBean copy;
    private List<String> trade_tkl_list;
    /**
     * Row whose slot was tapped most recently; onSuccess reads it later, when compression
     * finishes.
     */
    private int index;
    /**
     * Once set to true by isUpload it is never reset to false.
     */
    private boolean isUpLoader = false;
    private String chatBase64 = null;
    private LinearLayout ll_item;
    /**
     * Keys run from hb_img1 to hb_imgN. Picking a new photo for the same row overwrites its key,
     * so the map's size counts rows that have an image.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Holds views in row order, so position i matches list entry i and key hb_img(i+1).
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Tracks whether the tutorial view is shown; each title tap flips it.
     */
    private boolean click = false;
    private View view_teacher;

    @Override
    protected int getLayoutId() {
        copy = getArguments().getParcelable("copy");
        return R.layout.task_copy_tkl_addpic;
    }

    @Override
    protected void initViews() {
        ll_item = findView(R.id.ll_item);
        view_teacher = findView(R.id.view_teacher);
        TextView title = findView(R.id.tv_title);
        title.setText(StringUtils.getColorSpan("第" + getArguments().getInt("position") + "步", "#eb494e").append(StringUtils.getColorSpan(getString(R.string.tkl_addpic_title), "#333333")).append(StringUtils.getColorSpan("查看截图教程", "#ff1E90FF")));
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click) {
                    click = false;
                    view_teacher.setVisibility(View.GONE);
                } else {
                    click = true;
                    view_teacher.setVisibility(View.VISIBLE);
                }
            }
        });
        // The rows come from getCompetitor, not from the trade code list, even though the field
        // keeps that name.
        trade_tkl_list = copy.getCompetitor();
        if (trade_tkl_list != null && trade_tkl_list.size() > 0) {

            setLayout(trade_tkl_list);

        }
    }

    private void setLayout(final List<String> trade_tkl_list) {
        for (int i = 0; i < trade_tkl_list.size(); i++) {

            View item = View.inflate(getActivity(), R.layout.fragment_copy_addpic_item, null);
            TextView edKouling = (TextView) item.findViewById(R.id.ed_kouling);
            Button btn = (Button) item.findViewById(R.id.btn_copy_kwd);
            ImageView im_upload = (ImageView) item.findViewById(R.id.im_upload);
            imageViews.add(im_upload);
            edKouling.setText(trade_tkl_list.get(i));
            // A final copy of i, so each listener keeps its own row number.
            final int finalI = i;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the list entry directly instead of reading it back from the TextView.
                    CliBoardCopy.copy(trade_tkl_list.get(finalI), getActivity());
                    Intent intent = new Intent();
                    PackageManager packageManager = getActivity().getPackageManager();
                    Intent inte = packageManager.getLaunchIntentForPackage("com.taobao.taobao");
                    if (inte != null) {
                        inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        getActivity().startActivity(inte);
                    }
                }
            });
            im_upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row must be recorded before the picker opens, because the result comes
                    // back without any row information.
                    index = finalI;
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(false)
                            .start(getActivity(), FragmentCopyKoulingAddPic.this);
                }
            });
            ll_item.addView(item);
        }

    }

    @Override
    protected void initToolBar(ShiKeToolBar bar) {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            // Results from the picker and the preview screen are handled the same way.
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                List<String> checkedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                RunUIToastUtils.setToast("正在压缩图片，请稍等");
                // Only the first path is used, matching the count of 1 set on the picker.
                compressRX(new File(String.valueOf(Uri.parse(checkedPhotos.get(0)))));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void compressRX(File bitmap) {
        Luban.with(getActivity())
                .load(bitmap)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("正在设置图片...");
                    }

                    @Override
                    public void onSuccess(File bitmap) {
                        Bitmap bitmap1 = BitmapFactory.decodeFile(bitmap.getPath());
                        // If the compressed file cannot be decoded, the method returns and nothing
                        // is stored or shown.
                        if (bitmap1 == null) {
                            return;
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (bitmap1 != null) {
                            // PNG is lossless, so the quality value of 100 has no effect. These
                            // bytes are used only for the on-screen preview.
                            bitmap1.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        }
                        // The body runs only when i equals index, so at most one entry is stored.
                        // For example, index 1 with three rows stores key "hb_img2".
                        for (int i = index; i < trade_tkl_list.size(); i++) {
                            if (i == index) {
                                chatBase64 = ScreenUtil.Bitmap2StrByBase64(bitmap1);
                                map.put("hb_img" + (i + 1), chatBase64);
                                break;
                            }
                        }
                        byte[] bytes = baos.toByteArray();
                        // The map is already updated at this point, so a detached fragment still
                        // keeps the image data even though no preview is drawn.
                        if (getActivity() != null) {
                            Glide.with(getActivity())
                                    .load(bytes)
                                    .into(imageViews.get(index));
                        }
                        // The event goes through a Handler so it is delivered after this callback
                        // returns.
                        new Handler().post(new Runnable() {
                            public void run() {
                                EventBus.getDefault().post(new MessageEvent("", "refush_apply"));
                            }
                        });
                        // Recycling is safe only here, because the Base64 string and the byte
                        // array have already been made from the bitmap.
                        bitmap1.recycle();

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public boolean isUpload() {
        // Needs one image per row. With three rows and two images this gives false; after the
        // third it gives true.
        if (trade_tkl_list != null && trade_tkl_list.size() > 0 && map.size() > 0 && trade_tkl_list.size() == map.size()) {
            isUpLoader = true;
        }
        return isUpLoader;
    }

    @Override
    public Map<String, String> getData() {
        // Returns the live map, not a copy, so later picks change what the caller holds.
        return map;
    }
}
