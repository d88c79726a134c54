/*
 * Collects one screenshot for a task step whose kind comes from the "task_type" argument. The
 * title text, the example-image dialog and the key of the uploaded data all depend on that value.
 * onViewClicked opens PhotoPicker for a single photo, and onActivityResult passes the chosen path
 * to compressRX. compressRX compresses the file with Luban, stores a Base64 copy, shows the
 * preview and marks the step as uploaded. A Handler message from the compression callback then
 * posts MessageEvents for the host, and getData returns the Base64 under a key chosen by the type.
 * The picked path and isUpLoader are kept across recreation, and a restored path is compressed
 * again.
 */
package com.solnerio.shike.ui.fragment.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.solnerio.shike.dialogs.GuideDialog;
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChatFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {


    Unbinder unbinder;
    ImageView imUpload;
    TextView tv_title;
    /**
     * Holds the path of the picked photo as the picker returned it. It is saved in the Bundle and
     * drives recompression after recreation.
     */
    private String chatUri;
    private boolean isUpLoader = false;
    /**
     * Holds the Base64 of the compressed bitmap, or of the original file if compression failed. It
     * stays null until a compression callback runs, and until then getData returns an empty map.
     */
    private String chatBase64 = null;
    private String task_type;
    /**
     * Rebuilt on every title tap, holding the single example image for the current task type.
     */
    private List<Integer> zmxy_list;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Base64 itself is not saved. A restored path is therefore shown at once and
        // compressed again, which rebuilds chatBase64 and posts the refresh events again.
        if (savedInstanceState != null) {
            chatUri = savedInstanceState.getString("chatUri");
            isUpLoader = savedInstanceState.getBoolean("isUpLoader");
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
        outState.putBoolean("isUpLoader", isUpLoader);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {

    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        String in = "第" + getArguments().getInt("position") + "步";
        task_type=getArguments().getString("task_type");
        // Switching on a null String throws, so the "task_type" argument must be set. An unknown
        // type leaves the title unset and not clickable.
        switch (task_type){
            case "聊天截图":
                tv_title.setText(StringUtils.getColorSpan(in, "#eb494e")
                        .append(StringUtils.getColorSpan("上传聊天记录截图", "#333333")));
                break;
            case "宝贝主图":
                tv_title.setText(StringUtils.getColorSpan(in, "#eb494e")
                        .append(StringUtils.getColorSpan("进入宝贝主图页面并截图", "#333333"))
                        .append(StringUtils.getColorSpan("查看示例截图", "#ff1E90FF")));
                // Only the types other than chat screenshots get a clickable title. Each opens a
                // GuideDialog showing one example drawable for that type.
                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zmxy_list = new ArrayList<>();
                        zmxy_list.add(R.drawable.icon_liulang_pic2);
                        final GuideDialog guideDialog = new GuideDialog(getActivity(), zmxy_list);
                        guideDialog.show();
                    }
                });
                break;
            case "收藏宝贝截图":
                tv_title.setText(StringUtils.getColorSpan(in, "#eb494e")
                        .append(StringUtils.getColorSpan("收藏宝贝并上传收藏截图", "#333333"))
                        .append(StringUtils.getColorSpan("查看示例截图", "#ff1E90FF")));
                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zmxy_list = new ArrayList<>();
                        zmxy_list.add(R.drawable.icon_liulang_pic1);
                        final GuideDialog guideDialog = new GuideDialog(getActivity(), zmxy_list);
                        guideDialog.show();
                    }
                });
                break;

            case "购物车截图":
                tv_title.setText(StringUtils.getColorSpan(in, "#eb494e")
                        .append(StringUtils.getColorSpan("将宝贝加入购物车并上传购物截图", "#333333"))
                        .append(StringUtils.getColorSpan("查看示例截图", "#ff1E90FF")));
                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zmxy_list = new ArrayList<>();
                        zmxy_list.add(R.drawable.icon_liulang_pic4);
                        final GuideDialog guideDialog = new GuideDialog(getActivity(), zmxy_list);
                        guideDialog.show();
                    }
                });
                break;
            case "优惠券截图":
                tv_title.setText(StringUtils.getColorSpan(in, "#eb494e")
                        .append(StringUtils.getColorSpan("在宝贝详情页领取优惠券之后，在我的淘宝—红包 卡券—优惠券；查看已领取的优惠券并截图上传", "#333333"))
                        .append(StringUtils.getColorSpan("查看示例截图", "#ff1E90FF")));
                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zmxy_list = new ArrayList<>();
                        zmxy_list.add(R.drawable.icon_liulang_pic3);
                        final GuideDialog guideDialog = new GuideDialog(getActivity(), zmxy_list);
                        guideDialog.show();
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolbar) {
        super.initToolBar(mToolbar);
        mToolbar.setVisibility(View.GONE);

    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Limits the pick to one photo with the camera hidden. Passing this fragment makes the result
     * arrive in its own onActivityResult.
     */
    public void onViewClicked() {
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(false)
                .start(getActivity(), this);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // The picker and preview codes both carry the "SELECTED_PHOTOS" list. Only the first
            // entry is used, which matches the one-photo limit.
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");

                RunUIToastUtils.setToast("正在压缩图片，请稍等");
                chatUri = selectedPhotos.get(0);
                // Uri.parse followed by String.valueOf gives back the path string, so the File is
                // built from the plain path the picker returned.
                File file = new File(String.valueOf(Uri.parse(chatUri)));
                compressRX(file);


            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the looper of the thread that created the fragment, so the EventBus posts come from
     * there rather than from the compression callback. Events are posted only when the message
     * carries a non-null chatUri.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            chatUri = data.getString("chatUri");
            if (chatUri != null) {
                EventBus.getDefault().post(new MessageEvent("asktask", "asktask"));
                EventBus.getDefault().post(new MessageEvent("chatUri", "refush_apply"));
            }

        }
    };

    /**
     * Luban writes a compressed copy and reports progress through the listener. onStart shows a
     * toast before the work begins.
     */
    private void compressRX(File file) {
        Luban.with(getActivity())
                .load(file)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("正在设置图片...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // If the compressed file cannot be decoded, the callback returns early and
                        // leaves isUpLoader and chatBase64 unchanged.
                        Bitmap bm = BitmapFactory.decodeFile(file.getPath());
                        if (bm == null) {
                            return;
                        }
                        // The PNG bytes at quality 100 feed only the preview image. chatBase64 is
                        // produced separately by ScreenUtil from the same bitmap.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (bm != null) {
                            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        }
                        chatBase64 = ScreenUtil.Bitmap2StrByBase64(bm);
                        byte[] bytes = baos.toByteArray();
                        // The callback can arrive after the fragment is detached or its views are
                        // unbound, so the preview is drawn only while both still exist.
                        if (getActivity() != null && imUpload != null) {
                            Glide.with(getActivity()).load(bytes).into(imUpload);
                        }

                        Message obtain = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putString("chatUri", chatUri);
                        obtain.setData(bundle);
                        handler.sendMessage(obtain);

                        // Marks the step complete for isUpload, but only after chatBase64 and the
                        // preview have been set.
                        isUpLoader = true;

                        // The bitmap is recycled last, after both the Base64 string and the PNG
                        // bytes have been taken from it.
                        bm.recycle();


                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the uncompressed original file passed to compressRX is
                        // decoded and encoded instead. This path only sets chatBase64.
                        chatBase64 = ScreenUtil.Bitmap2StrByBase64(BitmapFactory.decodeFile(file.getPath()));
                    }
                }).launch();    //启动压缩
    }


    @Override
    public boolean isUpload() {
        return isUpLoader;
    }

    /**
     * Returns an empty map until a Base64 exists, and after that a single entry whose key depends
     * on task_type. For example, "购物车截图" yields shop_base64. An unknown type yields an empty map.
     */
    @Override
    public Map<String, String> getData() {
        Map<String, String> map=new HashMap<>();
        if(chatBase64!=null){
            if (task_type != null) {
                switch ( task_type){
                    case "聊天截图":
                        map.put("base64_chat",chatBase64);
                        break;
                    case "宝贝主图":
                        map.put("main_base64",chatBase64);
                        break;
                    case "收藏宝贝截图":
                        map.put("collet_base64",chatBase64);
                        break;
                    case "购物车截图":
                        map.put("shop_base64",chatBase64);
                        break;
                    case "优惠券截图":
                        map.put("coupon_base64",chatBase64);
                        break;
                }
            }
        }
       return map;
    }
}
