/*
 * Collects one order step: an order number, the paid price and a payment screenshot, which getData
 * returns as a map for the caller. Both text fields are debounced through runnables posted on one
 * shared Handler. The picked screenshot goes through PhotoPicker, then Luban compression, then
 * Base64 encoding into the base64 field. Each finished debounce and each set image posts a
 * "refush_apply" MessageEvent on EventBus. The view fields are only set once initViews has run
 * ButterKnife.bind.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
 * 填写拼多多订单信息
 */
public class PDDOrdlerInfoFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
    /**
     * Filled by PDDOrdlerInfoFragment_ViewBinding when initViews binds, and set back to null by
     * unbind in onDestroyView.
     */
    TextView tvTitle;
    TextView tvTitle1;
    EditText edOrdlerNo;
    EditText edtPrice;
    ImageView imUpload;
    LinearLayout llTeachPic;
    Unbinder unbinder;
    /**
     * Tracks whether llTeachPic is shown. It starts false and flips on each tv_title1 click.
     */
    private boolean isopen = false;
    /**
     * Base64 of the compressed screenshot. It stays null until a compression succeeds, and that
     * null is what isUpload tests for the image.
     */
    private String base64 = null;
    private boolean isSubmit = false;//是否提交
    /**
     * Bound to the looper of the thread that constructs the fragment, and shared by both text
     * watchers, so their delayed runnables run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Latest non-empty order-number text, saved by the watcher and read by delayRun when the delay
     * ends.
     */
    private String editString;


    @Override
    public Map<String, String> getData() {
        // The texts are read live from the EditTexts, so this must be called while the views are
        // bound. base64_pay holds null if no image has been compressed yet.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("price_final", edtPrice.getText().toString());
        map.put("order_no", edOrdlerNo.getText().toString());
        map.put("base64_pay", base64);
        return map;
    }

    /**
     * Returns true only when the order number, price and image are all present; a missing image
     * gives no toast. isSubmit is reset on every call, so clearing a field later makes it false
     * again.
     */
    @Override
    public boolean isUpload() {
        isSubmit = false;
        // The checks run in the order order number, price, image, so only the first missing text
        // field gets a toast. For example, with both fields empty only the order-number toast
        // appears.
        if (!TextUtils.isEmpty(edOrdlerNo.getText().toString())){
            if (!TextUtils.isEmpty(edtPrice.getText().toString())){
                if (base64!=null){
                    isSubmit = true;
                }
            }else {
                RunUIToastUtils.setToast("请输入价格");
            }
        }else {
            RunUIToastUtils.setToast("请输入订单号");
        }
        return isSubmit;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        //拼多多订单号输入监听
        edOrdlerNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending runnable first makes this a debounce: typing three
                // characters quickly leaves one run, 2000 ms after the last key. delayRun is a
                // field initialised at construction, so it is already set here.
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // When the field is empty nothing is re-posted, so no delayed check runs, and
                // editString keeps its last non-empty value.
                if(!TextUtils.isEmpty(edOrdlerNo.getText().toString())){
                    editString  = s.toString();
                    //延迟2000ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 2000);
                }else {
                    RunUIToastUtils.setToast("请输入订单号");
                }
            }
        });

        //价格输入监听
        edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same debounce with a 1000 ms delay. An empty price only shows a toast and
                // leaves nothing pending.
                if (delayRunPrice != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRunPrice);
                }
                if(!TextUtils.isEmpty(edtPrice.getText().toString())){
                    //延迟1000ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRunPrice, 1000);
                }else {
                    RunUIToastUtils.setToast("请输入价格");
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdd_ordler_info;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {

    }

    @Override
    protected void initViews() {
        // Binding fills the fields that the watchers and the click handler use. The returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, getConvertView());
        // Without arguments both title lines keep the layout text. With position 3, the title
        // reads 第3步 in red followed by the step name in dark grey.
        if (getArguments() != null) {
            String str = "第" + getArguments().getInt("position") + "步";
            tvTitle.setText(StringUtils.getColorSpan(str, "#eb494e").append(StringUtils.getColorSpan("填写订单信息", "#333333")));
            tvTitle1.setText(StringUtils.getColorSpan("1.请填写订单号及实付金额并在【个人中心】-【我的订单】查看订单详情，截图上传", "#333333").append(StringUtils.getColorSpan("查看教程",
                    "#ff1E90FF")));
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references after the base class tears down the view. unbinder is only
        // assigned in initViews.
        unbinder.unbind();
    }

    /**
     * Reached through the debounced listeners that the view binding sets on tv_title1 and
     * im_upload. Any other id does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.im_upload) {
            if (id == R.id.tv_title1) {
                if (isopen) {
                    llTeachPic.setVisibility(View.GONE);
                    isopen = false;
                } else {
                    llTeachPic.setVisibility(View.VISIBLE);
                    isopen = true;
                }
            }
        } else {
            // Opens the picker for one photo with no camera entry. The result comes back to this
            // fragment's onActivityResult.
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(false)
                    .start(getActivity(), PDDOrdlerInfoFragment.this);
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
            // Only the first path is used, which matches the count of 1 requested in
            // onViewClicked. The path string is run through Uri.parse and back into a File.
            file = new File(String.valueOf(Uri.parse(photos.get(0))));
            compressRX(file);
        }
        // The super call runs for every result, whether it matched or not.
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void compressRX(File originalFile) {
        // Luban compresses in the background and reports through this listener. onSuccess receives
        // the compressed file.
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
                        // If the compressed file cannot be decoded, base64 and the preview keep
                        // their earlier values and no refresh is posted.
                        if (bitmap == null) {
                            return;
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (bitmap != null) {
                            // The PNG bytes at quality 100 only feed the on-screen preview. The
                            // uploaded string comes separately from ScreenUtil.Bitmap2StrByBase64.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        }
                        base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        byte[] bytes = baos.toByteArray();
                        // The fragment may have been detached or unbound while compression ran; in
                        // that case the preview is skipped, but base64 is still stored.
                        if (getActivity() != null && imUpload != null) {
                            Glide.with(getActivity()).load(bytes).into(imUpload);
                        }
                        // The refresh is posted rather than sent inline, so it runs on a later
                        // turn of the looper of the thread running onSuccess.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                /**
                                 * 刷新页面
                                 */
                                EventBus.getDefault().post(new MessageEvent("", "refush_apply"));
                            }
                        });
                        // Recycled last, after both encodings have read the pixels; recycling
                        // earlier would leave them nothing to read.
                        bitmap.recycle();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * Runs 2000 ms after the last order-number edit. A number of 15 or more characters only posts
     * the refresh. A shorter one, for example 12 characters, first shows a toast that at least 15
     * are needed and then posts the refresh too.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (editString!=null){
                if (editString.length()>=15){
                    EventBus.getDefault().post(new MessageEvent("", "refush_apply"));
                }else if (editString.length()<15){
                    RunUIToastUtils.setToast("订单号必须是大于等于15位数");
                    EventBus.getDefault().post(new MessageEvent("", "refush_apply"));
                }
            }
        }
    };

    /**
     * Runs 1000 ms after the last price edit and posts the same refresh event as the order-number
     * check.
     */
    private Runnable delayRunPrice = new Runnable() {
        @Override
        public void run() {
            if (edtPrice.getText().toString()!=null){
                EventBus.getDefault().post(new MessageEvent("", "refush_apply"));
            }
        }
    };


    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        // This step is shown without its own toolbar.
        toolBar.setVisibility(View.GONE);

    }
}
