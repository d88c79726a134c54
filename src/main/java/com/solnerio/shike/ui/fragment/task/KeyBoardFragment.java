/*
 * Shows a task step where the user uploads one screenshot of a keyword search. ButterKnife binds
 * the views in initViews, and a tap on the upload image opens the photo picker through
 * onViewClicked. onActivityResult then passes the chosen file to compressRX. On success the
 * compressed image becomes Base64 for getData, is shown as a preview, and is reported through the
 * handler, which posts a refresh event; isUpLoader then makes isUpload true. The URI and the flag
 * are saved across recreation, and onCreateView compresses the URI again to rebuild the Base64.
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

public class KeyBoardFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
    /**
     * These views are assigned by the binding in initViews and set back to null by unbind in
     * onDestroyView.
     */
    ImageView imUpload;
    TextView tv_title;
    TextView teach_look;
    ImageView im_teach;

    /**
     * Becomes true only after a compression succeeds, and is restored from saved state on
     * recreation.
     */
    private boolean isUpLoader = false;
    private String keywordImgUri;
    private String keywordImgBase64 = null;
    private boolean isOpen = false; //是否打开示例图片

    /**
     * Kept so that onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads the URI that compressRX put in the bundle and overwrites keywordImgUri with
            // it. The refresh event is posted only when that URI is non-null.
            Bundle data = msg.getData();
            keywordImgUri = data.getString("chatUrl");
            if (keywordImgUri != null){

                EventBus.getDefault().post(new MessageEvent("chatUrl", "refush_apply"));

            }

        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =   super.onCreateView(inflater, container, savedInstanceState);

        // Restores the URI and the flag, shows the image again and compresses it again, because
        // keywordImgBase64 is not part of the saved state.
        if (savedInstanceState != null) {
            keywordImgUri = savedInstanceState.getString("keywordImgUri");
            isUpLoader = savedInstanceState.getBoolean("isUpLoader");
            if (keywordImgUri != null) {
                Glide.with(getActivity())
                        .load(keywordImgUri)
                        .into(imUpload);
                File file = new File(String.valueOf(Uri.parse(keywordImgUri)));
                compressRX(file);

            }
        }
        return view;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The URI key is written only after a photo was chosen, so a missing key restores as null.
        if (keywordImgUri != null){
            outState.putString("keywordImgUri", keywordImgUri);
        }
        outState.putBoolean("isUpLoader", isUpLoader);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_keyboard;
    }

    @Override
    protected void initViews() {

        // Binding must come before tv_title and im_teach are used below, because they are null
        // until it runs.
        unbinder = ButterKnife.bind(this, getConvertView());
        // Declared final so the click listener can rebuild the same step label on every toggle.
        final String  head = "第"+getArguments().getInt("position")+ "步";

        tv_title.setText(StringUtils.getColorSpan(head, "#eb494e").
                append(StringUtils.getColorSpan("关键词搜索商品截图并上传,截图必须包含关键词和商品主图", "#333333"))
                .append(StringUtils.getColorSpan("   示例截图如下 展开V", "#ff1E90FF")));
              tv_title.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          // Shares isOpen with the tv_teach_look branch of onViewClicked, so both
                          // controls toggle the same example-image state.
                          isOpen = !isOpen;

                          if (isOpen){
                              im_teach.setVisibility(View.VISIBLE);
                              tv_title.setText(StringUtils.getColorSpan(head, "#eb494e").
                                      append(StringUtils.getColorSpan("关键词搜索商品截图并上传,截图必须包含关键词和商品主图", "#333333"))
                                      .append(StringUtils.getColorSpan("   示例截图如下 关闭", "#ff1E90FF")));

                          }else {
                              im_teach.setVisibility(View.GONE);
                              tv_title.setText(StringUtils.getColorSpan(head, "#eb494e").
                                      append(StringUtils.getColorSpan("关键词搜索商品截图并上传,截图必须包含关键词和商品主图", "#333333"))
                                      .append(StringUtils.getColorSpan("   示例截图如下 展开V", "#ff1E90FF")));

                          }
              }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields, so they are null from here on.
        unbinder.unbind();
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE ||
                requestCode == PhotoPreview.REQUEST_CODE)) {
            ArrayList<String> photos =
                    data.getStringArrayListExtra("SELECTED_PHOTOS");
            RunUIToastUtils.setToast("正在压缩图片，请稍等");
            // Only the first selection is used, matching the picker's photo count of one.
            keywordImgUri = photos.get(0);
            File file = new File(String.valueOf(Uri.parse(keywordImgUri)));
            compressRX(file);


        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Compresses with Luban. Only onSuccess has effects, so an error leaves the URI, the Base64
     * and the flag unchanged.
     */
    private void compressRX(File file) {
        Luban.with(getActivity())
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("正在设置图片...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        // A file that cannot be decoded ends here: no message is sent and isUpload
                        // keeps its previous value.
                        if (bitmap == null) {
                            return;
                        }
                        /** 把bitmap转100%的png保存至字节数组输出流*/
                        ByteArrayOutputStream png = new ByteArrayOutputStream();
                        if (bitmap  != null) {
                            // The PNG bytes at quality 100 are used only for the preview below;
                            // the Base64 returned by getData is taken from the bitmap separately.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                        }
                        /** bitmap转base64
                         */
                        keywordImgBase64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        /** 再将保存至字节数组输出流 的字节数组提取出来*/
                        byte[] bytes = png.toByteArray();
                        // The URI travels in the message bundle under chatUrl, so the handler can
                        // post the event from its own thread.
                        Message msg = Message.obtain();
                        Bundle data = new Bundle();
                        data.putString("chatUrl", keywordImgUri);
                        msg.setData(data);
                        handler.sendMessage(msg);
                        // Guards against the fragment being detached, or its views unbound, while
                        // compression was running.
                        if (getActivity() != null && imUpload != null) {
                            Glide.with(getActivity())
                                    .load(bytes)
                                    .into(imUpload);
                        }
                        isUpLoader = true;
                        // The bitmap is recycled only after both the PNG bytes and the Base64 have
                        // been taken from it.
                        bitmap.recycle();

                    }



                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    @Override
    public boolean isUpload() {


        return isUpLoader;
    }

    @Override
    public Map<String, String> getData() {
        Map<String, String> map = new HashMap<>();
        // search_img is left out until a compression has succeeded, so the map can be empty.
        if (keywordImgBase64 != null) map.put("search_img", keywordImgBase64);
        return map;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        super.initToolBar(toolbar);
        toolbar.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {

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

    /**
     * Receives the clicks bound to im_upload and tv_teach_look.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_upload:
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .start(getActivity(),KeyBoardFragment.this);
                break;

            case R.id.tv_teach_look:
                // Toggles the example image and changes the label text to match the new state.
                isOpen = !isOpen;
                if (isOpen){
                    im_teach.setVisibility(View.VISIBLE);
                    teach_look.setText("示例截图如下  关闭");
                }else {
                    im_teach.setVisibility(View.GONE);
                    teach_look.setText("示例截图如下  展开V");
                }

                break;
        }
    }
}
