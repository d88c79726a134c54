/*
 * Shows one numbered task step that asks the user to react with an emoji under a product title,
 * then upload a screenshot of it. initViews builds the instruction text from the TradeBean in the
 * "copy" argument. Icons are spliced into that text, and its tail opens a sample dialog when
 * tapped. A picked photo goes from onViewClicked through PhotoPicker to onActivityResult and then
 * compressRX. The compression success callback stores a Base64 copy, shows a preview and signals
 * the Handler, which posts an EventBus event. isUpload and getData expose the result through
 * EditAbleTaskStepsInterFace.
 */
package com.solnerio.shike.ui.fragment.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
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
import com.solnerio.shike.dialogs.LikesTaskDialog;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LikesTaskFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {


    ImageView imUpload;
    TextView tv_title;

    Unbinder unbinder;

    /**
     * Becomes true only in the compression success callback, or when restored from saved state;
     * isUpload returns it.
     */
    private boolean isUpLoader = false;
    /**
     * Path of the first selected photo; it is saved across recreation so the preview can be
     * reloaded and recompressed.
     */
    private String keywordImgUri;

    /**
     * Read from the "type" argument; the Handler compares it with 点赞 to choose which event to
     * post.
     */
    private String task_type;
    /**
     * Base64 of the compressed image and the only value getData returns; it is not saved in the
     * bundle, so it is rebuilt by compressing again after a restore.
     */
    private String keywordImgBase64 = null;
    private boolean isOpen = false;
    private TradeBean tradeBean;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //恢复图片的状态
        if (savedInstanceState != null) {
            // After recreation the path and flag come back, the preview is reloaded, and
            // compression runs again to regenerate keywordImgBase64.
            keywordImgUri = savedInstanceState.getString("keywordImgUri");
            isUpLoader = savedInstanceState.getBoolean("isUpLoader");
            if (keywordImgUri != null) {
                Glide.with(getActivity())
                        .load(keywordImgUri).into(imUpload);
                compressRX(new File(String.valueOf(Uri.parse(keywordImgUri))));

            }
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a non-null path is stored, so a step with no pick yet restores keywordImgUri as
        // null and skips the reload.
        if (keywordImgUri != null) {
            //保存以前的选取的图片状态
            outState.putString("keywordImgUri", keywordImgUri);
        }
        outState.putBoolean("isUpLoader", isUpLoader);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        // task_type must be set before the Handler receives a message; if it stays null, the
        // Handler takes the refush_apply branch.
        task_type = getArguments().getString("type");
        String s;
        // The reward text prefers fabulous_reward, then reward, and falls back to the literal 0.4
        // when both are null or empty.
        if (tradeBean.getFabulous_reward() != null && !tradeBean.getFabulous_reward().equals("")) {
            s = "第" + getArguments().getInt("position") + "步找到商品标题下方的表情的标志，选择进行点赞表情并截图，通过审核后奖励" + tradeBean.getFabulous_reward() + "金豆。示例截图如下";
        } else if (tradeBean.getReward() != null && !tradeBean.getReward().equals("")) {
            s = "第" + getArguments().getInt("position") + "步找到商品标题下方的表情的标志，选择进行点赞表情并截图，通过审核后奖励" + tradeBean.getReward() + "金豆。示例截图如下";
        } else {
            s = "第" + getArguments().getInt("position") + "步找到商品标题下方的表情的标志，选择进行点赞表情并截图，通过审核后奖励0.4金豆。示例截图如下";
        }
        SpannableString sb = new SpannableString(s);
        //设置步骤序号颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#eb494e"));
        // The offsets are counted for a one-digit position: with position 1, 第1步 spans 0 to 3, and
        // 表情 sits at 12 to 14 and again at 24 to 26.
        sb.setSpan(colorSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置示例截图链接颜色
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff1E90FF"));
        // Index 43 is where 示例截图如下 begins when the reward text is three characters long, as with
        // the 0.4 fallback (the sentence then ends with 。 at 42); a reward or position of another
        // length moves that text while the span stays at 43.
        sb.setSpan(colorSpan2, 43, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //改变第二个图片的样式
        Drawable drawable = getResources().getDrawable(R.drawable.icon_praise_white);
        // An ImageSpan draws nothing without bounds, so both icons are sized to 42 by 42 pixels.
        drawable.setBounds(0, 0, 42, 42);
        Drawable drawables = null;
        // Case 1 and any unlisted value, 0 included, give the orange praise icon; 2, 3 and 4
        // select the other like icons.
        switch (tradeBean.getFabulous_img()) {
            case 1:
                drawables = getResources().getDrawable(R.drawable.icon_praise_orange);
                break;
            case 2:
                drawables = getResources().getDrawable(R.drawable.icon_likes_b);
                break;
            case 3:
                drawables = getResources().getDrawable(R.drawable.icon_likes_a);
                break;
            case 4:
                drawables = getResources().getDrawable(R.drawable.icon_likes_c);
                break;
            default:
                drawables = getResources().getDrawable(R.drawable.icon_praise_orange);
                break;
        }
        drawables.setBounds(0, 0, 42, 42);
        //用图标替换对应位置的文字
        ImageSpan span = new ImageSpan(drawable);
        ImageSpan span2 = new ImageSpan(drawables);

        // Each ImageSpan draws its icon in place of the two characters it covers, so both
        // occurrences of 表情 show as pictures.
        sb.setSpan(span, 12, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.setSpan(span2, 24, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        MyClickableSpan myClickableSpan = new MyClickableSpan();
        // The clickable span covers the same range as the blue color span; LinkMovementMethod
        // routes taps on it to onClick, and the transparent highlight hides the press background.
        sb.setSpan(myClickableSpan, 43, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_title.setMovementMethod(LinkMovementMethod.getInstance());
        tv_title.setHighlightColor(Color.TRANSPARENT);
        tv_title.setText(sb);


    }

    //自定义ClickSpan
    class MyClickableSpan extends ClickableSpan {

        /**
         * Because super is not called, ClickableSpan does not apply its link color or underline,
         * so the blue ForegroundColorSpan stays visible.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);//不要下划线
        }

        @Override
        public void onClick(View widget) {
            // A tap on the sample text opens LikesTaskDialog under the tag "dialog".
            LikesTaskDialog likesTaskDialog = new LikesTaskDialog();
            likesTaskDialog.show(getFragmentManager(), "dialog");
        }

    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {

    }

    @Override
    protected int getLayoutId() {
        // tradeBean is read here from the "copy" argument, so initViews relies on getLayoutId
        // having run first.
        tradeBean = getArguments().getParcelable("copy");
        return R.layout.fragment_likes_task;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets imUpload and tv_title to null, which is why the compression callback
        // checks imUpload before loading into it.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from both the picker and the preview screen are handled when RESULT_OK; only the
        // first path is taken, since the picker is limited to one photo.
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE )) {
            //选择的截图
            ArrayList<String> photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            RunUIToastUtils.setToast("正在压缩图片，请稍等");
            // The path is stored before compression so that the success callback can pass it to
            // the Handler.
            keywordImgUri = photoPaths.get(0);
            //图片压缩
            // The path string goes through Uri.parse and back to a string before becoming a File.
            compressRX(new File(String.valueOf(Uri.parse(keywordImgUri))));

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the path sent by onSuccess and stores it again. It then posts a praise_pic event
     * whose second field is asktask for the 点赞 type, or refush_apply for any other type or null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            keywordImgUri = msg.getData().getString("praise_pic");
            // No event is posted when the message carries a null path.
            if (keywordImgUri != null) {
                if (task_type != null && task_type.equals("点赞")) {
                    EventBus.getDefault().post(new MessageEvent("praise_pic", "asktask"));
                } else {
                    EventBus.getDefault().post(new MessageEvent("praise_pic", "refush_apply"));
                }
            }
        }
    };

    //使用Luban进行压缩
    private void compressRX(File file) {
        // Luban compresses the file asynchronously and calls onStart, then onSuccess or onError.
        // onError does nothing, so a failure leaves isUpLoader and keywordImgBase64 at their
        // previous values.
        Luban.with(getActivity())
                .load(file)                                   //传人要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        RunUIToastUtils.setToast("正在设置图片...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        //压缩后图片路径
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        ByteArrayOutputStream baos = null;
                        baos = new ByteArrayOutputStream();
                        if (bitmap != null) {
                            // The quality of 100 has no effect for PNG, which is lossless.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);// 把压缩后的数据存放到baos中
                        }
                        // Both the Base64 encoding and the PNG write must happen before the
                        // recycle at the end, which frees the bitmap's pixels.
                        keywordImgBase64 = ScreenUtil.Bitmap2StrByBase64(bitmap);//Base64编码
                        byte[] bytes = baos.toByteArray();
                        Message msg = Message.obtain();
                        Bundle bundle = new Bundle();
                        // The originally selected path is sent, not the compressed file path; the
                        // Handler uses it only to decide whether to post.
                        bundle.putString("praise_pic", keywordImgUri);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                        // The fragment may be detached, or its views unbound, by the time
                        // compression finishes, so the preview is loaded only when both are
                        // present.
                        if (getActivity() != null && imUpload != null) {
                            Glide.with(getActivity())
                                    .load(bytes)
                                    .into(imUpload);
                        }
                        // Set whether or not decoding produced a bitmap.
                        isUpLoader = true;
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }


    @Override
    public boolean isUpload() {
        //判断是否已经添加了截图
        return isUpLoader;
    }

    @Override
    public Map<String, String> getData() {
        //返回截图的Base64数据
        Map<String, String> map = new HashMap<>();
        // The map stays empty until a compression succeeds; after that, the praise_pic key holds
        // the Base64 image.
        if (keywordImgBase64 != null) {
            map.put("praise_pic", keywordImgBase64);
        }
        return map;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        super.initToolBar(toolbar);
        // The toolbar prepared by the base class is hidden for this step.
        toolbar.setVisibility(View.GONE);
    }


    /**
     * The generated binding calls this on image taps. The picker allows one photo, without the
     * camera, and returns its result to this fragment's onActivityResult.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.im_upload: //上传图片
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .start(getActivity(), this);
                break;
        }
    }
}
