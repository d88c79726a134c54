/*
 * Shows one task step in which the user copies one or two entries of the task's competitor list,
 * opens another app, and uploads a screenshot for each entry. Tapping an upload image starts the
 * photo picker. onActivityResult then previews the chosen file and hands it to compressRX, which
 * stores the compressed image as Base64 in the slot recorded by selectedImg. isUpload checks that
 * every slot the competitor list requires is filled, getData returns the Base64 strings under
 * fixed keys, and a refresh event is posted through the handler once the step is complete. Chosen
 * URIs survive recreation through the saved state, and onCreateView compresses them again to
 * rebuild the Base64 values.
 */
package com.solnerio.shike.ui.fragment.task;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GoodsCompareFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {



    /**
     * Slot (0 or 1) whose upload image was tapped last; onActivityResult reads it to decide which
     * URI field, preview and Base64 slot the picked photo belongs to.
     */
    private int selectedImg;  //记录点击的是哪个

    private Button btnCopyTKL0;
    private Button btnCopyTKL1;
    private TextView edKouling0;
    private TextView edKouling1;
    private ImageView imgUpload0;
    private ImageView imgUpload1;


    private LinearLayout exampleErea;
    private TextView  closeExample;

    /**
     * Base64 of the compressed screenshot for slot 0 and slot 1. Each stays null until compression
     * succeeds, and isUpload tests exactly these non-null states.
     */
    private String compareImgBase640;
    private String compareImgBase641;

    /**
     * Task data read from the fragment arguments in getLayoutId. Its competitor list decides how
     * many code rows are shown and how many screenshots isUpload requires.
     */
    private TradeBean copy;

    /**
     * Picked-photo paths per slot, kept so onSaveInstanceState can store them and onCreateView can
     * show and compress them again after recreation.
     */
    private String compareImgBase640Uri;
    private String compareImgBase641Uri;

    private int index;


    //图片压缩后发送刷新事件
    private Handler handler = new Handler() {
        // The handler was created with the no-argument constructor, so it is bound to the looper
        // of the thread that created the fragment. sendEmptyMessage from the compress callback
        // moves the post onto that thread, and the message contents are ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            EventBus.getDefault().post(new MessageEvent("compare", "refush_apply"));


        }
    };



    @Override
    protected int getLayoutId() {
        // The arguments are read here rather than in initViews; initViews and isUpload both
        // dereference copy, so they rely on this having run first.
        copy  = getArguments().getParcelable("copy");
        return R.layout.fragment_comepare_goods;
    }

    @Override
    protected void initViews() {
        btnCopyTKL0 = findView(R.id.btn_copy_tkl0);
        btnCopyTKL1 = findView(R.id.btn_copy_tkl1);
        edKouling0 =  findView(R.id.ed_kouling0);
        edKouling1 =  findView(R.id.ed_kouling1);

        imgUpload0 = findView(R.id.im_upload0);

        imgUpload1 = findView(R.id.im_upload1);

        exampleErea = findView(R.id.compare_example);
        closeExample = findView(R.id.close_example);


        TextView title = findView(R.id.tv_title);

        // Example: a competitor list with one entry fills only the first code field; with two
        // entries the second field is filled and its row is made visible. Entries past the second
        // are ignored.
        List<String> competitor = copy.getCompetitor();
        if (competitor.size()>0){
            String kouling = competitor.get(0);
            edKouling0.setText(kouling);
        }
        if (competitor.size()>1){
            String kouling = competitor.get(1);
            edKouling1.setText(kouling);
            findView(R.id.tkl_eara1).setVisibility(View.VISIBLE);
        }

        //设置两个标题的颜色
        String head = "第"+getArguments().getInt("position")+ "步";
        // The step label takes its number from the "position" argument. The trailing link text is
        // built separately so that it alone carries the click and color spans.
        SpannableStringBuilder ssb = new SpannableStringBuilder("查看截图教程");

        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // Each tap on the link toggles the example area, while the close button handled in
                // processClick can only hide it.
                if (exampleErea.getVisibility() == View.GONE){
                    exampleErea.setVisibility(View.VISIBLE);
                }else {
                    exampleErea.setVisibility(View.GONE);
                }

            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff00aeff"));

        // Both spans cover indices 0 to 6, the whole six-character link text, so a tap anywhere on
        // it toggles the example area.
        ssb.setSpan(clickSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(colorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Joins the colored step label, the instruction text and the clickable link into a single
        // title.
        CharSequence  sequence    =  StringUtils.getColorSpan(head, "#eb494e")
                .append(StringUtils.getColorSpan("复制以下商品淘口令打开手机淘宝访问商品浏览1-3分钟收藏或加购，并截图回传到琳琅", "#333333"))
                .append(ssb);

        title.setText(sequence);
        title.setMovementMethod(LinkMovementMethod.getInstance()); // 不加可能没反应
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        setOnClick(btnCopyTKL0);
        setOnClick(btnCopyTKL1);
        setOnClick(imgUpload0);
        setOnClick(imgUpload1);
        setOnClick(exampleErea);
        setOnClick(closeExample);
    }


    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {

    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()){
            case R.id.btn_copy_tkl0:
            case R.id.btn_copy_tkl1:
                // 复制对应的淘口令后打开手机淘宝
                CliBoardCopy.copy(v.getId() == R.id.btn_copy_tkl0 ? edKouling0 : edKouling1, getActivity());
                Intent intent = new Intent();
                PackageManager packageManager = getActivity().getPackageManager();
                // getLaunchIntentForPackage returns null when that package is not installed or has
                // no launch entry; in that case only the copy happens.
                intent = packageManager.getLaunchIntentForPackage("com.taobao.taobao");
                if (intent != null) {
                    // These flags start the other app in its own task instead of on top of this
                    // activity's stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);
                }
                break;
            case R.id.close_example:
                exampleErea.setVisibility(View.GONE);
                break;
            case R.id.im_upload0:
                // The picker allows one photo and no camera, so onActivityResult only ever reads
                // the first selection.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .start(getActivity(),this);
                // Setting the slot after start works because the result arrives later in
                // onActivityResult, which reads selectedImg at that point.
                selectedImg = 0;
                break;
            case R.id.im_upload1:
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .start(getActivity(), this);
                selectedImg = 1;
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both picker and preview results are handled. Cancelled results and other request codes
        // go straight to super.
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE ||
                requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos =
                    data.getStringArrayListExtra("SELECTED_PHOTOS");
            RunUIToastUtils.setToast("正在压缩图片，请稍等");

            // The same string feeds the preview and the file. Parsing it as a Uri and turning it
            // back into a string returns the same text, so /sdcard/a.jpg becomes
            // File("/sdcard/a.jpg").
            String uri = photos.get(0);
            File file = new File(String.valueOf(Uri.parse(uri)));
            // The URI is stored per slot before compression starts, so onSaveInstanceState can
            // save it even if compression has not finished.
            if (selectedImg == 0){
                compareImgBase640Uri = uri;
            }else {
                 compareImgBase641Uri = uri;
            }

            Glide.with(getActivity())
                    .load(uri)
                    .centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                    .error(R.drawable.__picker_ic_broken_image_black_48dp)
                    .into(selectedImg == 0 ? imgUpload0 : imgUpload1);
            // Compression runs asynchronously, and the Base64 slot is filled only when onSuccess
            // is reached.
            compressRX(file,selectedImg);

        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Compresses with Luban and stores the Base64 result in the slot given by selectedIndex. The
     * index is captured at call time, so a later tap on the other image cannot redirect this
     * result. Errors are ignored, which leaves the slot as it was.
     */
    private void compressRX(File file, final int selectedIndex) {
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
                         String base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        // Index values other than 0 and 1 store nothing.
                        if (selectedIndex  == 0){
                            compareImgBase640 = base64;
                        }else if (selectedIndex  == 1){
                            compareImgBase641 = base64;
                        }
                        // The refresh is sent only when the step is complete, as isUpload() decides.
                        // After that it is sent again on every later success.
                        if (isUpload()) {

                            // Posting goes through the handler, so the refresh event is sent from
                            // the handler's thread and not from the compression callback.
                            handler.sendEmptyMessage(0);
                        }

                    }



                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    @Override
    public Map<String, String> getData() {
        // hb_img1 is always put, even while its value is still null; hb_img2 is added only once
        // slot 1 has been compressed.
        Map<String, String> map = new HashMap<>();
        map.put("hb_img1", compareImgBase640);
       if (compareImgBase641 != null) map.put("hb_img2", compareImgBase641);
        return map;
    }

    @Override
    public boolean isUpload() {

        // Slot 0 is always required, and slot 1 only when the competitor list has more than one
        // entry. For example, a list of size 1 needs only slot 0, while size 2 needs both.
        boolean isupkoad = compareImgBase640 != null ? true : false;
        List<String> competitor = copy.getCompetitor();
        if (competitor.size() > 1){
            isupkoad = isupkoad && (compareImgBase641 != null  ?  true : false);
         }

        return isupkoad;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the URIs are saved, not the Base64 strings; onCreateView rebuilds the Base64 values
        // by compressing again.
        outState.putString("compareImgBase640Uri",compareImgBase640Uri);
        outState.putString("compareImgBase641Uri",compareImgBase641Uri);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =   super.onCreateView(inflater, container, savedInstanceState);
        // On recreation each saved URI is shown again and compressed into its own slot, so
        // isUpload and getData give results again once compression completes.
        if (savedInstanceState != null) {
            this.compareImgBase640Uri = savedInstanceState.getString("compareImgBase640Uri");
            this.compareImgBase641Uri = savedInstanceState.getString("compareImgBase641Uri");
            if (compareImgBase640Uri != null) {
                File file = new File(String.valueOf(Uri.parse(compareImgBase640Uri)));
                Glide.with(getActivity())
                        .load(compareImgBase640Uri)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp)
                        .into(imgUpload0);
                compressRX(file, 0);
            }

            if (compareImgBase641Uri != null) {
                File file = new File(String.valueOf(Uri.parse(compareImgBase641Uri)));
                Glide.with(getActivity())
                        .load(compareImgBase641Uri)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp)
                        .into(imgUpload1);
                compressRX(file, 1);
            }
        }

        return view;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {


        // The toolbar is hidden, and the step's heading is shown by tv_title in the layout
        // instead.
        toolbar.setVisibility(View.GONE);


    }


}
