/*
 * Shows one trial item waiting for a JD text-and-picture review and lets the user type the review,
 * pick photos and submit both. The fragment arguments are read in getLayoutId and then fill the
 * views and set the photo limit used in initData. Each picked photo is compressed on its own and
 * Base64-encoded into one of five slot fields. Text edits, photo results and finished compressions
 * all post to PicAndScriptHandler, which re-checks the word count, keyword, photo count and slots
 * before enabling submit. loadInfo builds the request map, and the answer arrives in onEvalSuccess
 * or onError.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

public class PicAndScriptJdFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    private ImageView ivWaitEvalGoodsImg;
    private TextView tvWaitEvalGoodsName;
    private LinearLayout llGoodsSpec;
    private TextView goodsSpec;
    private TextView tvWaitEvalGoodsAttr;
    private LinearLayout llGoodsNum;
    private TextView goodsNum;
    private TextView tvWaitEvalGoodsCount;
    private LinearLayout llGoodsAmount;
    private TextView goodsAmount;
    private TextView tvWaitEvalGoodsAmount;
    private LinearLayout llScriptGood;
    private TextView tvEvalTitle;
    private EditText edTaskEvalContent;
    private LinearLayout llAddPic;
    private TextView tvGoodsEvalPicDesc;
    private SubRecclerView recyclerGoodsEvalAddpic;
    private Button btnTaskEvalSubmit;
    private TextView tvGoodsEvalWarn;
    private PhotoAdapter photoAdapter;
    /**
     * Photo paths shared with photoAdapter and passed to the picker and preview as the current
     * selection; they are replaced wholesale on each picker or preview result.
     */
    private ArrayList<String> selectPhotos = new ArrayList<>();
    private EvalGoodsTaskPresenter taskPresenter;
    /**
     * Base64 encodings for photo positions 0 to 4, in order. Each stays null until that photo's
     * compression succeeds, and all are reset whenever the selection changes.
     */
    private String base64_s1;
    private String base64_s2;
    private String base64_s3;
    private String base64_s4;
    private String base64_s5;
    private String img;
    private String attr;
    private String price;
    private String num;

    private String tradeSn;
    private String store_name;
    private EvalGoodsBean.DataBean evalGoodsBean;
    private String name;
    /**
     * Built in a field initializer with the no-argument Handler constructor, so it posts to the
     * looper of the thread that creates the fragment.
     */
    private PicAndScriptHandler picAndScriptHandler = new PicAndScriptHandler(this);

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit:
                // The progress dialog opened here is closed in onEvalSuccess or, through
                // hideProgress, in onError.
                if (checkLogin()) {
                    //评价
                    taskPresenter.waitEvalSubmit();
                    progressDialog.show();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        taskPresenter = new EvalGoodsTaskPresenter(this);
        // Needs evalGoodsBean from getLayoutId and recyclerGoodsEvalAddpic from initViews to be
        // set already. The task's picture limit is handed to the adapter, and the add_pic layout
        // becomes the extra "add" cell.
        photoAdapter = new PhotoAdapter(getActivity(), selectPhotos, evalGoodsBean.getLimit());
        View view = View.inflate(getActivity(), R.layout.add_pic, null);
        photoAdapter.addSelectView(view);
        // Four columns, so up to four thumbnails (add cell included) sit in each row.
        recyclerGoodsEvalAddpic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerGoodsEvalAddpic.setAdapter(photoAdapter);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        recyclerGoodsEvalAddpic.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, i) -> {
            // view type 1 is the "add picture" cell
            if (photoAdapter.getItemViewType(i) == 1) {
                // The current selection is preselected, so the returned list is the complete new
                // selection, not an addition to it.
                PhotoPicker.builder()
                        .setPhotoCount(PhotoAdapter.MAX)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .setSelected(selectPhotos)
                        .start(getActivity(), PicAndScriptJdFragment.this);
            } else {
                // Opens the preview at the tapped position; its result comes back through the same
                // onActivityResult branch as the picker.
                PhotoPreview.builder()
                        .setPhotos(selectPhotos)
                        .setCurrentItem(i)
                        .start(getActivity(), PicAndScriptJdFragment.this);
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
                // Every edit re-runs the submit checks on the handler instead of checking inline.
                picAndScriptHandler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("图文评价");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // taskPresenter is only assigned in initData, so this relies on initData having run first.
        presenters.add(taskPresenter);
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
        TextView tv_teach = (TextView) findView(R.id.tv_teach);
        TextView tvEvalDes = (TextView) findView(R.id.tv_eval_des);
        if (evalGoodsBean != null) {
            if (evalGoodsBean.isGood_comment()) {
                // A keyword hint is only shown for good-comment tasks with a non-empty keyword.
                if (evalGoodsBean.getKwd() != null && !evalGoodsBean.getKwd().equals("")) {
                    tvEvalDes.setVisibility(View.VISIBLE);
                    String string = "您的评价内容必须包含如下关键词:" + evalGoodsBean.getKwd();
                    // The marker "如下关键词:" is 6 characters, so adding 6 gives the first keyword
                    // character. With keyword "好用", the prefix is 16 characters, indexOf returns
                    // 10, and red covers 16 to 18.
                    int indexStart = string.indexOf("如下关键词:") + 6;
                    int indexEnd = string.length();
                    SpannableStringBuilder style = new SpannableStringBuilder(string);
                    style.setSpan(new ForegroundColorSpan(Color.RED), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvEvalDes.setText(style);
                }
            }
        }
        tv_teach.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款," +
                "请耐心等待,严禁到京东上催促商家审核评价,或提及<font color='#eb494e'>'青禾'、'免费试用'</font>等关键词,否则将导致账号被封!"));
        // A limit of 0 means no photos are required, so the description tells the user not to
        // upload any.
        if (evalGoodsBean.getLimit() == 0) {
            tvGoodsEvalPicDesc.setText("此任务不需要晒图，京东评价禁止上传图片");
            tvGoodsEvalPicDesc.setTextColor(getResources().getColor(R.color.theme_text_color));
        } else {
            tvGoodsEvalPicDesc.setText("2." + "请上传" + evalGoodsBean.getLimit() + getString(R.string.pic_and_script));
        }
        recyclerGoodsEvalAddpic = (SubRecclerView) findView(R.id.recycler_goods_eval_addpic);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);
        TextView tvWaitEvalStoreName = (TextView) findView(R.id.tv_wait_eval_store_name);
        // DiskCacheStrategy.SOURCE caches the original download, and thumbnail(0.5f) shows a
        // half-size version while the full image loads.
        Glide.with(this).load(img).diskCacheStrategy(DiskCacheStrategy.SOURCE).thumbnail(0.5f).into(ivWaitEvalGoodsImg);
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        tvWaitEvalStoreName.setText("店铺名称：" + store_name);
        // An empty or null spec is shown as "任意规格" instead of a blank line.
        if (TextUtils.isEmpty(attr)) {
            tvWaitEvalGoodsAttr.setText("任意规格");
        } else {
            tvWaitEvalGoodsAttr.setText(attr);
        }
        tvWaitEvalGoodsAmount.setText("￥" + price);
        tvWaitEvalGoodsCount.setText(num + "件");
        // The hint puts the required word limit between two string resources.
        edTaskEvalContent.setHint(getString(R.string.eval_hint1) + evalGoodsBean.getWord_limit() + getString(R.string.eval_hint2));
    }

    @Override
    protected int getLayoutId() {
        // Every argument is cached here before the layout id is returned; initViews, initData and
        // the handler read these fields later.
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        price = getArguments().getString("price");
        num = getArguments().getString("num");
        tradeSn = getArguments().getString("trade_sn");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_picandscript;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or preview leaves the selection and the encoded slots unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 233: photo picker, 666: photo preview
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // The old encodings are cleared along with the list, so a removed photo's Base64
                // cannot stay in a slot that no new photo fills.
                selectPhotos.clear();
                base64_s1 = base64_s2 = base64_s3 = base64_s4 = base64_s5 = null;
                if (photos != null) {
                    selectPhotos.addAll(photos);
                    if (photos.size() > 0) {
                        for (int i = 0; i < photos.size(); i++) {
                            // The loop index becomes the slot number. Compressions run separately,
                            // so slots can fill in any order.
                            compressImg(new File(String.valueOf(Uri.parse(photos.get(i)))), i);
                        }
                    }
                }
                photoAdapter.notifyDataSetChanged();
                // Re-checks right away, with the new count but slots that may still be null, so
                // submit can turn off until the encodings arrive.
                picAndScriptHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Luban compresses asynchronously; only onSuccess writes a slot.
     */
    private void compressImg(File file, int order) {
        Luban.with(getActivity())
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        String base64 = ScreenUtil.encodeBase64File(file);
                        // Only orders 0 to 4 have a slot; any photo at index 5 or later is
                        // compressed but not stored.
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
                        }
                        // Each finished photo triggers a new check, so submit can become enabled
                        // once the last slot is filled.
                        picAndScriptHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    private boolean picturesReady() {
        // StringUtils.firstFilled receives the selected photo count and all five slots; its result
        // is the last condition on enabling submit.
        return StringUtils.firstFilled(selectPhotos.size(), base64_s1, base64_s2, base64_s3, base64_s4, base64_s5);
    }

    @Override
    public Map<String, String> loadInfo() {
        // HashMap accepts null values, so slots with no photo are put into the map as null.
        Map<String, String> map = new HashMap<>();
        String token = SharedPreferencesUtils.getToken(getActivity());
        map.put("trade_sn", tradeSn);
        map.put("token", token);
        // The trimmed text is sent, matching the trimmed length that the handler checks against
        // the word limit.
        map.put("comment", edTaskEvalContent.getText().toString().trim());
        map.put("base64_s1", base64_s1);
        map.put("base64_s2", base64_s2);
        map.put("base64_s3", base64_s3);
        map.put("base64_s4", base64_s4);
        map.put("base64_s5", base64_s5);
        return map;
    }

    @Override
    public void onEvalSuccess(String evalSuccess) {
        // The dialog is dismissed before parsing, so an empty response only closes it.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        if (!StringUtils.isEmpty(evalSuccess)) {
            Gson gson = new Gson();
            SubmitEvalBean submitEvalBean = gson.fromJson(evalSuccess, SubmitEvalBean.class);
            // Only the code "0000" counts as success. Any other code shows the server's message,
            // and the user stays on the form.
            if (TextUtils.equals(submitEvalBean.getCode(), "0000")) {
                Intent intentSuc = new Intent(getActivity(), EvalToCheckActivity.class);
                intentSuc.putExtra("sn", tradeSn);
                startActivity(intentSuc);
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                // The host activity is closed after EvalToCheckActivity is started and both events
                // are posted.
                getActivity().finish();
            } else {
                UiHelp2.showDialog(getActivity(), submitEvalBean.getMessage());
            }
        }
    }

    @Override
    public void onError() {
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }

    /**
     * Inner class, so besides the weak reference it also reads the outer fragment's fields
     * directly.
     */
    private class PicAndScriptHandler extends Handler {
        WeakReference<PicAndScriptJdFragment> reference;
        boolean isSubmit = true;

        PicAndScriptHandler(PicAndScriptJdFragment picAndScriptJdFragment) {
            reference = new WeakReference<>(picAndScriptJdFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            PicAndScriptJdFragment picAndScriptJdFragment = reference.get();
            // Disabling first means that any failed check below leaves submit off; it is only
            // turned back on when every condition holds.
            btnTaskEvalSubmit.setEnabled(false);
            if (evalGoodsBean.getKwd() != null && !evalGoodsBean.getKwd().equals("")) {
                // The trimmed length must be strictly greater than the word limit: a limit of 10
                // needs at least 11 characters.
                if (edTaskEvalContent.getText().toString().trim().length() > picAndScriptJdFragment.evalGoodsBean.getWord_limit()) {
                    String content = edTaskEvalContent.getText().toString();
                    String kwd = evalGoodsBean.getKwd();
                    // Both strings keep only ASCII letters, digits, underscores and CJK characters
                    // in U+4E00 to U+9FA5. Keyword "质量 好!" becomes "质量好" and matches content
                    // "质量，好". A keyword with none of these characters becomes empty and matches
                    // any content.
                    kwd = kwd.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    content = content.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    if (content.contains(kwd) && (selectPhotos.size() >= evalGoodsBean.getLimit()) && picturesReady()) {
                        btnTaskEvalSubmit.setEnabled(true);
                    }
                }
            } else {
                // With no keyword, only the length, photo count and slot checks decide.
                if (edTaskEvalContent.getText().toString().trim().length() > picAndScriptJdFragment.evalGoodsBean.getWord_limit()
                        && (selectPhotos.size() >= evalGoodsBean.getLimit()) && picturesReady()) {
                    btnTaskEvalSubmit.setEnabled(true);
                }
            }
        }
    }
}
