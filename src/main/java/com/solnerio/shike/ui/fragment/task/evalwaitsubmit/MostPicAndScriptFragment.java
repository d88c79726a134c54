/*
 * Runs the screen where a user writes a text-and-photo evaluation for a task order, optionally
 * with a video, and submits it. Order details and the task rules come from the fragment arguments
 * and are shown in `initViews`. The text box, photo picks, background image compression and video
 * uploads each post an empty message to a shared handler. On each message the handler re-checks
 * every rule and enables the submit button only when all of them pass. A click then runs the
 * presenter's submit, which reads the request through `loadInfo` and reports back through
 * `onEvalSuccess` or `onError`.
 */
package com.solnerio.shike.ui.fragment.task.evalwaitsubmit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.evalgoodstask.EvalGoodsTaskContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.TaskSuccessEvent;
import com.solnerio.shike.model.EvalGoodsBean;
import com.solnerio.shike.model.progress.SubmitEvalBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.EvalGoodsTaskPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.task.eval.EvalToCheckActivity;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SubRecclerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图文评价
 */

public class MostPicAndScriptFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    private EditText edTaskEvalContent;
    private EvalGoodsBean.DataBean evalGoodsBean;
    private TextView tvGoodsEvalPicDesc;
    private SubRecclerView recyclerGoodsEvalAddpic;
    private PhotoAdapter photoAdapter;

    /**
     * Paths of the chosen photos. The adapter, the picker, the preview and the handler's count
     * check all read this one list, so it is changed in place and never replaced.
     */
    private ArrayList<String> selectPhotos = new ArrayList<>();
    private Button btnTaskEvalSubmit;
    /**
     * Holds the fragment only weakly, so a message still queued does not keep a destroyed fragment
     * alive.
     */
    private PicAndScriptHandler picAndScriptHandler = new PicAndScriptHandler(this);
    private EvalGoodsTaskPresenter taskPresenter;
    private boolean inputEvalPass = false;
    private String name, attr, price, num, img, store_name;
    private String tradeSn;
    /**
     * Non-null only when the task needs a video. While it exists, the submit button also needs its
     * uploaded link to be non-empty.
     */
    UploadVideoFragment uploadVideoFragment;

    @Override
    protected void processClick(View view) {
        // The progress dialog shown here is dismissed in `onEvalSuccess` or hidden in `onError`.
        // Nothing is sent when `checkLogin` fails.
        switch (view.getId()) {
            case R.id.btn_task_eval_submit:
                if (checkLogin()) {
                    taskPresenter.waitEvalSubmit();
                    progressDialog.show();
                }
                break;
        }
    }

    /**
     * 是否可以提交评价 handler
     */
    private class PicAndScriptHandler extends Handler {
        /**
         * The message content is ignored, since every sender posts what 0. Each message just
         * re-evaluates all submit rules from the current state.
         */
        WeakReference<MostPicAndScriptFragment> picAndScriptFragment;

        PicAndScriptHandler(MostPicAndScriptFragment picAndScriptFragment) {
            this.picAndScriptFragment = new WeakReference<>(picAndScriptFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MostPicAndScriptFragment mFragment = picAndScriptFragment.get();
            // The button is disabled first, so a rule that has stopped passing (deleted text,
            // removed photos) turns it off again. Only a full pass below turns it back on.
            btnTaskEvalSubmit.setEnabled(false);
            // The keyword branch runs only for a non-empty keyword. Otherwise only the length,
            // photo count, encoding and video rules apply.
            if (evalGoodsBean.getKwd() != null && !evalGoodsBean.getKwd().equals("")) {
                // The trimmed text must be strictly longer than `word_limit`. With a limit of 15,
                // 15 characters fail and 16 pass.
                if (edTaskEvalContent.getText().toString().trim().length() > mFragment.evalGoodsBean.getWord_limit()) {
                    String evalText = edTaskEvalContent.getText().toString();
                    String kwd = evalGoodsBean.getKwd();
                    // Both strings keep only word characters and CJK ideographs in the range u4e00
                    // to u9fa5. A keyword "A-B c" becomes "ABc", so punctuation and spacing typed
                    // in the evaluation do not stop the match.
                    String evalStripped = evalText.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    String kwdStripped = kwd.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    // The photo count must reach `getLimit()`. With a limit of 0, an empty
                    // selection passes this part.
                    if (evalStripped.contains(kwdStripped) && selectPhotos.size() >= evalGoodsBean.getLimit() && photosReady()) {
                        inputEvalPass = true;
                        // With a video fragment present, the button stays disabled until an upload
                        // link exists, even when the text and photo rules pass.
                        if (uploadVideoFragment != null) {//显示视频碎片
                            //获取视频连接
                            if (!StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())) {
                                btnTaskEvalSubmit.setEnabled(true);
                            }
                        } else {
                            btnTaskEvalSubmit.setEnabled(true);
                        }
                    }
                }
            } else {
                // The same length, photo and video rules as the keyword branch, minus the keyword
                // match.
                if (edTaskEvalContent.getText().toString().trim().length() > mFragment.evalGoodsBean.getWord_limit()
                        && selectPhotos.size() >= evalGoodsBean.getLimit() && photosReady()) {
                    inputEvalPass = true;
                    if (uploadVideoFragment != null) {//显示视频碎片
                        //获取视频连接
                        if (!StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())) {
                            btnTaskEvalSubmit.setEnabled(true);
                        }
                    } else {
                        btnTaskEvalSubmit.setEnabled(true);
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Runs after `getLayoutId` has filled `evalGoodsBean`, because the adapter's limit comes
        // from it.
        taskPresenter = new EvalGoodsTaskPresenter(this);
        // The adapter wraps `selectPhotos` itself, so `onActivityResult` only has to call
        // `notifyDataSetChanged` after changing the list.
        photoAdapter = new PhotoAdapter(getActivity(), selectPhotos, evalGoodsBean.getLimit());
        View view = View.inflate(getActivity(), R.layout.add_pic, null);
        photoAdapter.addSelectView(view);
//        设置item样式
        StaggeredGridLayoutManager hotsellManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        // Four columns, vertical. The add_pic view passed to `addSelectView` shows as the tile
        // that opens the picker.
        recyclerGoodsEvalAddpic.setLayoutManager(hotsellManager);
        recyclerGoodsEvalAddpic.setAdapter(photoAdapter);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        // View type 1 is the add tile and opens the picker. Any other tile opens the preview at
        // its position. Both return through `onActivityResult` with their own request codes.
        recyclerGoodsEvalAddpic.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> {
            // 类型 1 为添加图片的条目
            if (photoAdapter.getItemViewType(position) == 1) {
                // The current selection is passed in, so reopening the picker starts from what is
                // already chosen. Its result replaces the whole list.
                PhotoPicker.builder()
                        .setPhotoCount(PhotoAdapter.MAX)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .setSelected(selectPhotos)
                        .start(getActivity(), this);
            } else {
                PhotoPreview.builder()
                        .setPhotos(selectPhotos)
                        .setCurrentItem(position)
                        .start(getActivity(), this);
            }
        }));

        edTaskEvalContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs the submit check, so the button follows the text length and
                // keyword rules as the user types.
                picAndScriptHandler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        mToolBar.setTitle("图文评价");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        // Registers the presenter created in `initData`, so that method must already have run when
        // this is called.
        mPresenters.add(taskPresenter);
    }


    /**
     * Base64 encodings of the compressed photos, one slot per selection index 0 to 4. They are
     * sent to the server as `base64_s1` to `base64_s5`.
     */
    private String base64_s1, base64_s2, base64_s3, base64_s4, base64_s5;

    @Override
    protected void initViews() {
        // Fills the header from the fields set in `getLayoutId`. It also decides whether the video
        // child fragment and the photo grid are shown.
        TextView tv_goods_eval_warn = findView(R.id.tv_goods_eval_warn);
        TextView tv_eval_des_pic = findView(R.id.tv_eval_des_pic);
        ImageView iv_wait_eval_goods_img = findView(R.id.iv_wait_eval_goods_img);
        TextView tv_wait_eval_goods_name = findView(R.id.tv_wait_eval_goods_name);
        TextView tv_wait_eval_goods_attr = findView(R.id.tv_wait_eval_goods_attr);
        TextView tv_wait_eval_goods_count = findView(R.id.tv_wait_eval_goods_count);
        TextView tv_wait_eval_goods_amount = findView(R.id.tv_wait_eval_goods_amount);
        TextView tv_eval_title = findView(R.id.tv_eval_title);
        TextView tv_store_name = findView(R.id.tv_wait_eval_store_name);
        TextView tv_teach = findView(R.id.tv_teach);
        TextView tv_eval_des = findView(R.id.tv_eval_des);
        TextView tv_viode_text = findView(R.id.tv_viode_text);
        edTaskEvalContent = findView(R.id.ed_task_eval_content);
        tvGoodsEvalPicDesc = findView(R.id.tv_goods_eval_pic_desc);
        recyclerGoodsEvalAddpic = findView(R.id.recycler_goods_eval_addpic);
        btnTaskEvalSubmit = findView(R.id.btn_task_eval_submit);

        //       晒图
        tv_eval_des_pic.setText(Html.fromHtml("请上传" + evalGoodsBean.getLimit() + "张试用商品图片：此任务晒图类型为<font color='#e54163'>优质图文评价订单</font>上传的图片必须在宝贝的合适使用场景下拍摄，需展示出宝贝的 使用效果。如衣服需展示上身效果"));
        //图片
        Glide.with(this).load(img).diskCacheStrategy(DiskCacheStrategy.SOURCE).thumbnail(0.5f).into(iv_wait_eval_goods_img);
        //商品名称
        tv_wait_eval_goods_name.setText("商品名称：" + name);
        //店铺名称
        tv_store_name.setText("店铺名称：" + store_name);

        if (TextUtils.isEmpty(attr)) {
            tv_wait_eval_goods_attr.setText("任意规格");
        } else {
            tv_wait_eval_goods_attr.setText(attr);
        }

        //        视频评价
        if (evalGoodsBean.isShow_video() || evalGoodsBean.isVideo() || evalGoodsBean.isQuality_video()) {
            //上传视频
            addVideoFragment();
        } else {
            // Without any of the three video flags, no video fragment is added, so
            // `uploadVideoFragment` stays null and the handler skips the video rule.
            tv_eval_title.setText("该试用品为图文评价:");
        }

        //        评论关键字
        if (evalGoodsBean != null && evalGoodsBean.isGood_comment() && evalGoodsBean.getKwd() != null && !evalGoodsBean.getKwd().equals("")) {
            // The hint is shown only when positive comments are required and a keyword exists.
            // Otherwise the view keeps its layout visibility.
            tv_eval_des.setVisibility(View.VISIBLE);
            String desString = "您的评价内容必须包含如下关键词:" + evalGoodsBean.getKwd();
            int i = desString.indexOf("如下关键词:");//+6 跳过"如下关键词:"本身，只给关键词着色
            int length = desString.length();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(desString);
            ForegroundColorSpan colorGreen = new ForegroundColorSpan(Color.RED);//设置前景
            // The span runs from just after the colon to the end of the string. With a keyword
            // "ABC", only those last three characters turn red.
            spannableStringBuilder.setSpan(colorGreen, i + 6, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_eval_des.setText(spannableStringBuilder);
        }
        //        评价须知
        tv_teach.setText(Html.fromHtml(
                "2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'星禾'、'免费试用'</font>等关键词,否则将导致账号被封!"));

        // A limit of 0 hides the grid entirely. The count check in the handler then passes with no
        // photos.
        if (evalGoodsBean.getLimit() == 0) { //为0 不需要晒图
            tvGoodsEvalPicDesc.setText("此任务不需要晒图，淘宝评价禁止上传图片");
            tvGoodsEvalPicDesc.setTextColor(getResources().getColor(R.color.theme_text_color));
            recyclerGoodsEvalAddpic.setVisibility(View.GONE);
        } else {
            //只有上传图片
            tvGoodsEvalPicDesc.setText("请上传" + evalGoodsBean.getLimit() + getString(R.string.quality_pic_pic));
        }
        //金额
        tv_wait_eval_goods_amount.setText("￥" + price);
        //数量
        tv_wait_eval_goods_count.setText(num + "件");
        //评价字数限制
        edTaskEvalContent.setHint(getString(R.string.eval_hint1) + evalGoodsBean.getWord_limit() + getString(R.string.eval_hint2));
        tv_goods_eval_warn.setText(R.string.warn_desc);

    }

    /**
     * 添加视频上传碎片
     */
    private void addVideoFragment() {
        // Looks up an existing child by tag first, so a recreated fragment does not stack a second
        // video uploader.
        uploadVideoFragment = (UploadVideoFragment) getChildFragmentManager().findFragmentByTag(UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG);
        if (uploadVideoFragment == null) {
            uploadVideoFragment = new UploadVideoFragment();
            Bundle bundle = new Bundle();
            String videoType = "视频评价";
            // When several flags are set, `show_video` wins over `quality_video`, which wins over
            // `video`. The label reaches the child as `EXTRA_VIDEO_TYPE`.
            if (evalGoodsBean.isShow_video()) {
                videoType = "精选视频评价，需真人上镜";
            } else if (evalGoodsBean.isQuality_video()) {
                videoType = "优质视频评价，需真人上镜";
            } else if (evalGoodsBean.isVideo()) {
                videoType = "普通视频评价，无需真人上镜";
            }
            bundle.putString(UploadVideoFragment.EXTRA_VIDEO_TYPE, videoType);
            uploadVideoFragment.setArguments(bundle);
        }
        // A child found by tag is already attached and is not added again.
        if (!uploadVideoFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.frameVideo, uploadVideoFragment, UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG).commit();
        }
        // The listener is set on every call, including on a reused child, so video changes always
        // re-run the submit check.
        uploadVideoFragment.setListener(() -> {
            //刷新
            picAndScriptHandler.sendEmptyMessage(0);
        });

    }

    public MostPicAndScriptFragment() {


    }


    @Override
    protected int getLayoutId() {
        // The fields are read here because `initViews` and `initData` use them. Those two methods
        // must run after this one.
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        price = getArguments().getString("price");
        num = getArguments().getString("num");
        tradeSn = getArguments().getString("trade_sn");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_most_picandscript;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker and preview results are handled the same way, because both return the full
        // current selection under SELECTED_PHOTOS.
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The list and the encodings are rebuilt from scratch, so a photo removed in preview
            // cannot leave its old encoding behind.
            selectPhotos.clear();
            // 清除上次选择留下的图片数据
            base64_s1 = null;
            base64_s2 = null;
            base64_s3 = null;
            base64_s4 = null;
            base64_s5 = null;
            if (photos != null) {
                selectPhotos.addAll(photos);
                if (photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        // Each path is compressed with its list index, which picks its base64
                        // slot. Compression finishes later, so the check just below usually runs
                        // before any slot is filled.
                        compressImg(new File(String.valueOf(Uri.parse(photos.get(i)))), i);
                    }
                }
            }
            // Redraws the grid and re-runs the submit check even when no photos came back, so an
            // emptied selection disables the button.
            photoAdapter.notifyDataSetChanged();
            //判断是否可以提交
            picAndScriptHandler.sendEmptyMessage(0);
        }
    }

    private boolean photosReady() {
        // The readiness rule is delegated to `StringUtils.firstFilled`, given the selection size
        // and the five slots in order.
        return StringUtils.firstFilled(selectPhotos.size(), base64_s1, base64_s2, base64_s3, base64_s4, base64_s5);
    }

    //    压缩图片
    private void compressImg(File file, int code) {
        // Luban compresses the file off the calling flow and reports back through this listener.
        Luban.with(getActivity())
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        String s = ScreenUtil.encodeBase64File(file);
                        // The index passed in picks the slot. Indices above 4 match no case, so
                        // those photos are never encoded.
                        switch (code) {
                            case 0:
                                base64_s1 = s;
                                break;
                            case 1:
                                base64_s2 = s;
                                break;
                            case 2:
                                base64_s3 = s;
                                break;
                            case 3:
                                base64_s4 = s;
                                break;
                            case 4:
                                base64_s5 = s;
                                break;
                        }
                        // Each finished encoding re-runs the check, so the button can become
                        // enabled only after the encodings arrive.
                        picAndScriptHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }


    @Override
    public Map<String, String> loadInfo() {
        // Builds the submit request. Slots that were never filled go in as null values, which
        // `HashMap` accepts.
        Map<String, String> map = new HashMap<>();
        String token = SharedPreferencesUtils.getToken(getActivity());
        map.put("trade_sn", tradeSn);
        map.put("token", token);
        map.put("comment", edTaskEvalContent.getText().toString().trim());
        map.put("base64_s1", base64_s1);
        map.put("base64_s2", base64_s2);
        map.put("base64_s3", base64_s3);
        map.put("base64_s4", base64_s4);
        map.put("base64_s5", base64_s5);
        // `video_link` is sent only when the task shows the video uploader.
        if (uploadVideoFragment != null) {
            map.put("video_link", uploadVideoFragment.getUploadedVideoLink());
        }
        return map;
    }


    @Override
    public void onEvalSuccess(String jsonStr) {
        // The dialog is closed before anything else. An empty response then ends here with no
        // further feedback.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(jsonStr)) {
            Gson gson = new Gson();
            SubmitEvalBean submitEvalBean = gson.fromJson(jsonStr, SubmitEvalBean.class);
            // A code of "0000" counts as success. Any other code shows the server's message and
            // leaves the user on this screen to retry.
            if (TextUtils.equals(submitEvalBean.getCode(), "0000")) {
//                跳转到评价审核详情界面
                Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
                intent.putExtra("sn", tradeSn);
                startActivity(intent);
                // The two events are posted before the host activity finishes, so other screens
                // can refresh their task lists.
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            } else {
                UiHelp2.showDialog(getActivity(), submitEvalBean.getMessage());
            }
        }

    }

    @Override
    public void onError() {
        // Hides the dialog opened in `processClick`. The form stays as it is, so the user can
        // submit again.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }
}
