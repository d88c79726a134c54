/*
 * Lets the user submit a picture-and-text review for a JD trial order. It shows the product passed
 * in the fragment arguments, collects a review text and photos, and sends them through
 * EvalGoodsTaskPresenter. getLayoutId reads the arguments, initViews fills the product views and
 * instructions, initData builds the photo grid and presenter, and initListeners wires the picker,
 * the preview and the text watcher. Each returned photo is compressed with Luban and
 * Base64-encoded into one of five slots by its position. Every text change, photo result and
 * finished compression posts a message to PicAndScriptHandler, which decides again whether the
 * submit button is enabled.
 */
package com.solnerio.shike.ui.fragment.task.evalwaitsubmit.jd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.LinearLayout;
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

public class MostPicAndScriptJdFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {
    private ImageView ivWaitEvalGoodsImg;
    private TextView tvWaitEvalGoodsName;
    private LinearLayout llGoodsSpec;
    private TextView goodsSpec, tvWaitEvalGoodsAttr;
    private LinearLayout llGoodsNum;
    private TextView goodsNum;
    private TextView tvWaitEvalGoodsAmount;
    private TextView tvWaitEvalGoodsCount;
    private LinearLayout llGoodsAmount;
    private TextView goodsAmount;

    private EvalGoodsBean.DataBean evalGoodsBean;
    private EvalGoodsTaskPresenter taskPresenter;
    private Button btnTaskEvalSubmit;
    private TextView tvGoodsEvalWarn;
    private String name;
    private String img;
    private String price;
    private String attr;
    private String num;
    private String tradeSn;
    private TextView tvEvalTitle;
    private EditText edTaskEvalContent;
    private TextView tvGoodsEvalPicDesc;
    private LinearLayout llAddPic;
    private SubRecclerView recyclerGoodsEvalAddpic;
    private PhotoAdapter photoAdapter;
    /**
     * Paths of the photos currently chosen, shared with photoAdapter so that notifyDataSetChanged
     * shows the same list the handler counts.
     */
    private ArrayList<String> selectPhotos = new ArrayList<>();
    private LinearLayout llScriptGood;
    /**
     * Base64 of the compressed photo at index 0; base64_s2 to base64_s5 hold indexes 1 to 4, and a
     * slot stays null until its compression succeeds.
     */
    private String base64_s1;
    private String store_name;
    private String base64_s2;
    private String base64_s3;
    private String base64_s4;
    private String base64_s5;
    /**
     * Created at field initialisation with the no-argument Handler constructor, so its messages
     * are handled on the looper of the thread that builds the fragment.
     */
    private PicAndScriptHandler picAndScriptHandler = new PicAndScriptHandler(this);

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit:
                // The submission runs only when checkLogin passes, and the progress dialog is
                // dismissed in onEvalSuccess.
                if (checkLogin()) {
                    taskPresenter.waitEvalSubmit();
                    progressDialog.show();
                }
                break;

        }
    }

    @Override
    protected void initData() {
        taskPresenter = new EvalGoodsTaskPresenter(this);
        // The adapter is given the task's photo limit, and the extra select view becomes the
        // add-picture tile in the grid.
        photoAdapter = new PhotoAdapter(getActivity(), selectPhotos, (evalGoodsBean.getLimit()));
        photoAdapter.addSelectView(View.inflate(getActivity(), R.layout.add_pic, null));
        // Four columns, stacked vertically.
        recyclerGoodsEvalAddpic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerGoodsEvalAddpic.setAdapter(photoAdapter);

    }

    @Override
    protected void initListeners() {
        TaskSubClick();

        recyclerGoodsEvalAddpic.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                (view, pos) -> {
                    // View type 1 is the add tile; any other position is an existing photo and
                    // opens the preview at that index.
                    if (photoAdapter.getItemViewType(pos) == 1) {// 点击添加按钮选取图片
                        // The picker allows PhotoAdapter.MAX photos rather than the task limit, so
                        // the handler's count check is what enforces the limit.
                        PhotoPicker.builder()
                                .setPhotoCount(PhotoAdapter.MAX) // 最大选择数量
                                .setShowCamera(false) // 是否显示拍照按钮
                                .setPreviewEnabled(false) // 是否可以预览图片
                                .setSelected(selectPhotos) // 把已选的图片传入默认选中图片标记
                                .start(getActivity(), this);
                    } else {// 点击条目预览图片
                        PhotoPreview.builder()
                                .setPhotos(selectPhotos) // 所有图片
                                .setCurrentItem(pos)     // 点击预览图片的position
                                .start(getActivity(), this);
                    }
                }));


        //评价内容变化时刷新提交按钮状态
        edTaskEvalContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit re-runs the submit check on the handler instead of inside the watcher.
                picAndScriptHandler.sendEmptyMessage(0);

            }
        });


    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("图文评价");
    }


    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        mPresenters.add(taskPresenter);
    }

    @Override
    protected void initViews() {
        tvGoodsEvalWarn = (TextView) findView(R.id.tv_goods_eval_warn);
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        ivWaitEvalGoodsImg = (ImageView) findView(R.id.iv_wait_eval_goods_img);
        tvWaitEvalGoodsName = (TextView) findView(R.id.tv_wait_eval_goods_name);
        llGoodsSpec = (LinearLayout) findView(R.id.ll_goods_spec);
        goodsSpec = (TextView) findView(R.id.goods_spec);
        tvWaitEvalGoodsAttr = (TextView) findView(R.id.tv_wait_eval_goods_attr);
        llGoodsNum = (LinearLayout) findView(R.id.ll_goods_num);
        goodsNum = (TextView) findView(R.id.goods_num);
        tvWaitEvalGoodsCount = (TextView) findView(R.id.tv_wait_eval_goods_count);
        llGoodsAmount = (LinearLayout) findView(R.id.ll_goods_amount);
        goodsAmount = (TextView) findView(R.id.goods_amount);
        tvWaitEvalGoodsAmount = (TextView) findView(R.id.tv_wait_eval_goods_amount);
        llScriptGood = (LinearLayout) findView(R.id.ll_script_good);
        tvEvalTitle = (TextView) findView(R.id.tv_eval_title);
        tvEvalTitle.setText("该试用商品为图文评价任务");
        edTaskEvalContent = (EditText) findView(R.id.ed_task_eval_content);
        llAddPic = (LinearLayout) findView(R.id.ll_add_pic);
        tvGoodsEvalPicDesc = (TextView) findView(R.id.tv_goods_eval_pic_desc);

        TextView tvTeach = (TextView) findView(R.id.tv_teach);
        TextView tvEvalDes = (TextView) findView(R.id.tv_eval_des);
        TextView tvEvalDesPic = (TextView) findView(R.id.tv_eval_des_pic);


        // The required photo count is taken from the task limit and placed in front of HTML that
        // colours the order type.
        String evalDesPic = "请上传" + evalGoodsBean.getLimit() + "张试用商品图片：此任务晒图类型为<font color='#e54163'>优质图文评价订单</font>上传的图片必须在宝贝的合适使用场景下拍摄，需展示出宝贝的 使用效果。如衣服需展示上身效果";
        tvEvalDesPic.setText(Html.fromHtml(evalDesPic));
        if (evalGoodsBean != null) {
            if (evalGoodsBean.isGood_comment()) {
                if (evalGoodsBean.getKwd() != null && !evalGoodsBean.getKwd().equals("")) {
                    tvEvalDes.setVisibility(View.VISIBLE);
                    String keyWord = "您的评价内容必须包含如下关键词:" + evalGoodsBean.getKwd();
                    // The marker "如下关键词:" is six characters, so start lands just after the colon.
                    // For example, with kwd "棉质" the ten-character prefix plus the marker gives
                    // start 16 and end 18, so only the keywords turn red.
                    int start = keyWord.indexOf("如下关键词:") + 6;
                    int end = keyWord.length();
                    SpannableStringBuilder ssKeyWord = new SpannableStringBuilder(keyWord);
                    // EXCLUSIVE_INCLUSIVE lets text appended at the end take on the red colour
                    // too.
                    ssKeyWord.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvEvalDes.setText(ssKeyWord);
                }

            }
        }

        String teach = "2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到京东上催促商家审核评价,或提及<font color='#eb494e'>'琳琅'、'免费试用'</font>等关键词,否则将导致账号被封!";

        tvTeach.setText(Html.fromHtml(teach));
        recyclerGoodsEvalAddpic = (SubRecclerView) findView(R.id.recycler_goods_eval_addpic);
        // With a limit of 0 the grid is hidden and the text says no images may be uploaded; the
        // handler's check then passes on photo count for any selection.
        if (evalGoodsBean.getLimit() == 0) {
            tvGoodsEvalPicDesc.setText("此任务不需要晒图，京东评价禁止上传图片");
            tvGoodsEvalPicDesc.setTextColor(getResources().getColor(R.color.theme_text_color));
            recyclerGoodsEvalAddpic.setVisibility(View.GONE);
        } else {
            tvGoodsEvalPicDesc.setText("2.请上传" + evalGoodsBean.getLimit() + getString(R.string.quality_pic_pic));
        }
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);
        TextView tvWaitEvalStoreName = (TextView) findView(R.id.tv_wait_eval_store_name);
        Glide.with(this).load(img).diskCacheStrategy(DiskCacheStrategy.SOURCE).thumbnail(0.5f).into(ivWaitEvalGoodsImg);

        tvWaitEvalGoodsName.setText("商品名称：" + name);
        tvWaitEvalStoreName.setText("店铺名称：" + store_name);

        // A missing or empty spec is shown as "任意规格".
        if (TextUtils.isEmpty(attr)) {
            tvWaitEvalGoodsAttr.setText("任意规格");
        } else {
            tvWaitEvalGoodsAttr.setText(attr);
        }
        tvWaitEvalGoodsAmount.setText("￥" + price);
        tvWaitEvalGoodsCount.setText(num + "件");
        // The hint puts the word limit between two string resources; the handler requires the
        // trimmed text to be strictly longer than this limit.
        edTaskEvalContent.setHint(getString(R.string.eval_hint1) + evalGoodsBean.getWord_limit() + getString(R.string.eval_hint2));
    }

    @Override
    protected int getLayoutId() {
        // initViews and initData dereference evalGoodsBean and use these strings, so the arguments
        // must be read here before those methods run.
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");

        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        price = getArguments().getString("price");
        num = getArguments().getString("num");
        tradeSn = getArguments().getString("trade_sn");
        store_name = getArguments().getString("store_name");

        return R.layout.fragment_most_picandscript_jd;
    }


    private void TaskSubClick() {


        // Registers the button with the base class, which routes the click to processClick.
        setOnClick(btnTaskEvalSubmit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker and preview both return the full selection under "SELECTED_PHOTOS", so either
        // result replaces the selection instead of adding to it.
        if (resultCode == Activity.RESULT_OK)
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // 清空集合
                selectPhotos.clear();
                // All slots are cleared before recompressing, so a photo removed in the preview
                // leaves no stale Base64 behind.
                base64_s1 = null;
                base64_s2 = null;
                base64_s3 = null;
                base64_s4 = null;
                base64_s5 = null;
                // 将返回的地址添加到集合中
                if (photos != null) {
                    selectPhotos.addAll(photos);
                    if (photos.size() > 0) {
                        for (int i = 0; i < photos.size(); i++) {
                            // Each photo is compressed with its list index, which picks the slot
                            // it fills; the string is parsed as a Uri and turned back into a path
                            // for File.
                            compressImg(new File(String.valueOf(Uri.parse(photos.get(i)))), i);
                        }
                    }
                }
                //通知adapter数据改变
                photoAdapter.notifyDataSetChanged();
                // This check runs before the asynchronous compressions finish, so the button
                // usually stays disabled until the onSuccess callbacks post again.
                picAndScriptHandler.sendEmptyMessage(0);
            }
    }

    private void compressImg(File file, int order) {
        // Luban compresses asynchronously and reports back through the listener below, one toast
        // per image at start.
        Luban.with(getActivity())
                .load(file)                                   // 传入要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        String base64 = ScreenUtil.encodeBase64File(file);
                        // Indexes 0 to 4 map to base64_s1 to base64_s5; the default case drops the
                        // Base64 of any sixth or later photo.
                        switch (order) {

                            case 0:
                                base64_s1 = base64;
                                break;
                            case 1:
                                base64_s2 = base64;
                                break;
                            case 2:
                                base64_s3 = base64;
                                break;
                            case 3:
                                base64_s4 = base64;
                                break;
                            case 4:
                                base64_s5 = base64;
                                break;
                            default:
                                break;
                        }
                        // A finished image can complete the requirements, so the button state is
                        // checked again.
                        picAndScriptHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {


                    }
                }).launch();
    }

    @Override
    public Map<String, String> loadInfo() {
        // A HashMap accepts null values, so slots with no compressed image go in as null entries.
        Map<String, String> params = new HashMap<>();
        String token = SharedPreferencesUtils.getToken(getActivity());
        params.put("trade_sn", tradeSn);
        params.put("token", token);
        // The comment is trimmed, the same form whose length the handler compares with the word
        // limit.
        params.put("comment", edTaskEvalContent.getText().toString().trim());
        params.put("base64_s1", base64_s1);
        params.put("base64_s2", base64_s2);
        params.put("base64_s3", base64_s3);
        params.put("base64_s4", base64_s4);
        params.put("base64_s5", base64_s5);
        return params;

    }

    @Override
    public void onEvalSuccess(String response) {
        // The dialog shown in processClick is dismissed first, whatever the response holds; an
        // empty response changes nothing else.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (!StringUtils.isEmpty(response)) {
            SubmitEvalBean submitEvalBean = new Gson().fromJson(response, SubmitEvalBean.class);
            // Only code "0000" counts as success. The order number goes to EvalToCheckActivity,
            // two EventBus events are posted and the host activity finishes. Any other code shows
            // the server message in a dialog and leaves the form as it is.
            if (TextUtils.equals(submitEvalBean.getCode(), "0000")) {
                Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
                intent.putExtra("sn", tradeSn);
                startActivity(intent);
                //发送全部的EVENT信号
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                //发送任务完成的消息
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            } else {
                UiHelp2.showDialog(getActivity(), submitEvalBean.getMessage());
            }
        }
    }

    @Override
    public void onError() {
        // Closes the progress indicator and shows a generic failure toast; the entered text and
        // photos stay.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }

    private boolean picsReady() {
        // Passes the selected count and the five slots to StringUtils.firstFilled; the handler
        // requires a true result before enabling submit.
        return StringUtils.firstFilled(selectPhotos.size(), base64_s1, base64_s2, base64_s3, base64_s4, base64_s5);
    }


    /**
     * A non-static inner class, so it reads the fragment's views and fields directly; the weak
     * reference is only used for the word limit.
     */
    private class PicAndScriptHandler extends Handler {
        WeakReference<MostPicAndScriptJdFragment> reference;
        boolean isSubmit = true;

        PicAndScriptHandler(MostPicAndScriptJdFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MostPicAndScriptJdFragment fragment = reference.get();
            // The button is disabled first and re-enabled only when every condition below holds,
            // so any failing check leaves it off.
            btnTaskEvalSubmit.setEnabled(false);
            if (evalGoodsBean.getKwd() != null && !evalGoodsBean.getKwd().equals("")) {
                // The length test is strict: with a word limit of 20, a trimmed text of 20
                // characters fails and 21 passes.
                if (edTaskEvalContent.getText().toString().trim().length() > fragment.evalGoodsBean.getWord_limit()) {
                    String content = edTaskEvalContent.getText().toString();
                    // Both text and keyword keep only word characters and CJK ideographs from
                    // U+4E00 to U+9FA5 before matching. For example, keyword "纯棉, 舒适" becomes
                    // "纯棉舒适", which text "纯棉舒适，很好" reduced to "纯棉舒适很好" contains.
                    String contentTrim = content.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    String keyWord = evalGoodsBean.getKwd().replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    boolean isTrue = contentTrim.contains(keyWord);
                    // Enabling needs the keyword match, at least the task's limit of selected
                    // photos, and picsReady.
                    if (isTrue && selectPhotos.size() >= evalGoodsBean.getLimit() && picsReady()) {
                        btnTaskEvalSubmit.setEnabled(true);
                    }
                }
            } else {
                // Without keywords, only the length, photo count and picsReady conditions apply.
                if (edTaskEvalContent.getText().toString().trim().length() > fragment.evalGoodsBean.getWord_limit() && selectPhotos.size() >= evalGoodsBean.getLimit() && picsReady()) {
                    btnTaskEvalSubmit.setEnabled(true);
                }

            }

        }
    }
}
