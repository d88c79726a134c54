/*
 * Shows a rejected good-review contest task so the user can rewrite the review and resend photos
 * and, for video variants, a video. Arguments read in getLayoutId fill the product and task fields
 * that initViews and initData render. RejectPicHandler gates the submit button and re-checks word
 * count, keyword, photo count, pending compressions and the uploaded video link whenever the text,
 * the photo selection, a compression or the video upload changes. Picked photos are compressed
 * with Luban and Base64-encoded into five slots, which loadInfo packs with the comment, token and
 * trade number. A reply code of "0000" opens the to-check screen, posts refresh events and
 * finishes the host activity.
 */
package com.solnerio.shike.ui.fragment.task.reeval;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.evalgoodstask.EvalGoodsTaskContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.TaskSuccessEvent;
import com.solnerio.shike.model.EvalGoodsBean;
import com.solnerio.shike.model.ImageUpModel;
import com.solnerio.shike.model.RejectEvalBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.EvalGoodsTaskPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.task.eval.EvalToCheckActivity;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;
import com.solnerio.shike.ui.adapter.progress.ImageUpLoadAdapter;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.UploadVideoFragment;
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
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the view side of the eval-task contract: the submit result comes back through
 * onEvalSuccess, and failures come back through onError.
 */
public class RejectGoodEvalFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    private TextView tvPicExample;
    private SubRecclerView recyclerNewPicEval;
    private SubRecclerView recyclerGoodsEvalExamplePic;
    private EvalGoodsBean evalGoods;
    private SubRecclerView recyclerHasUpPic;
    private EditText edEvalOverAgain;
    private Button btnTaskEvalSubmit;
    private String name;
    private String img;
    private String price;
    private String num;
    private String attr;
    private String store_name;
    private EvalGoodsTaskPresenter presenter;
    private String trade;
    /**
     * Created at field initialisation so that listeners, compression callbacks and
     * onActivityResult can post to it as soon as they are registered.
     */
    private RejectPicHandler rejectPicHandler = new RejectPicHandler(this);
    /**
     * Holds the five review images submitted earlier, taken from evalGoods, and shown read-only in
     * recyclerHasUpPic.
     */
    private ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();
    /**
     * Paths returned by the picker; the handler compares its size with getLimit(), and index i is
     * encoded into slot base64_s(i+1).
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    /**
     * Becomes 2 only when the contest's picture flag is "1", which makes photos optional; any
     * other value keeps the photo-count requirement in the handler.
     */
    private int type;
    /**
     * Base64 text of the compressed photo for slot 1; each slot is reset to null on every new
     * selection and stays null if its photo is missing or fails to compress.
     */
    private String base64_s1;
    private String base64_s2;
    private String base64_s3;
    private String base64_s4;
    private String base64_s5;
    private boolean inputEvalPass = false;
    /**
     * Number of Luban jobs in flight; while it is above zero the handler keeps the submit button
     * disabled.
     */
    private int compressingCount = 0;
    /**
     * Stays null unless the task is a video variant; once set, the submit button also requires a
     * non-empty uploaded video link.
     */
    UploadVideoFragment uploadVideoFragment;

    @Override
    public Map<String, String> loadInfo() {
        Map<String, String> params = new HashMap<>();
        // Falls back to the literal "token" when no token has been stored.
        String lianglang_token = (String) SharedPreferencesUtils.getParam(getActivity(), "token", "token");
        params.put("trade_sn", trade);
        params.put("token", lianglang_token);
        params.put("comment", edEvalOverAgain.getText().toString().trim());
        // HashMap accepts null values, so empty slots stay in the map as null entries rather than
        // being left out.
        params.put("base64_s1", base64_s1);
        params.put("base64_s2", base64_s2);
        params.put("base64_s3", base64_s3);
        params.put("base64_s4", base64_s4);
        params.put("base64_s5", base64_s5);

        // The video link is sent only for video variants, where addVideoFragment has created the
        // child fragment.
        if (uploadVideoFragment != null) {
            params.put("video_link", uploadVideoFragment.getUploadedVideoLink());
        }
        return params;
    }

    @Override
    public void onEvalSuccess(String response) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty reply only closes the dialog; the user stays on this screen with no message.
        if (!StringUtils.isEmpty(response)) {
            RejectEvalBean rejectEvalBean = new Gson().fromJson(response,RejectEvalBean.class);
            String errcode = rejectEvalBean.getCode();
            // "0000" is the only success code; any other code shows the server's message in a
            // dialog and keeps the form for another attempt.
            if (errcode.equals("0000")) {
                Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
                intent.putExtra("sn",trade);
                startActivity(intent);
                // These two events tell other screens to refresh before this activity closes.
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            } else {
                UiHelp2.showDialog(getActivity(),rejectEvalBean.getMessage());
            }

        }

    }

    @Override
    public void onError() {
        // Hides the progress dialog shown on submit and shows a generic failure toast.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit:
                if (checkLogin()) {

                    presenter.rejectSubmit();
                    progressDialog.show();
                }

                break;
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("优质评价大赛悬赏任务");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    protected void initData() {
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img1()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img2()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img3()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img4()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img5()));
        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos, evalGoods.getData().getLimit());
        photoAdapter.addSelectView(R.layout.add_pic);
        // Both image grids use four columns laid out vertically.
        recyclerNewPicEval.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerNewPicEval.setAdapter(photoAdapter);
        // Nested scrolling is turned off so the grid scrolls with the outer page instead of on its
        // own.
        recyclerHasUpPic.setNestedScrollingEnabled(false);
        recyclerHasUpPic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerHasUpPic.setAdapter(new ImageUpLoadAdapter(getActivity(), imageUpModels));

        presenter = new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        recyclerNewPicEval.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 判断 点击的位置 view 是否是添加图片的那个 view
                if (photoAdapter.getItemViewType(position) == 1) {
                    // Opens the picker with the current selection preselected and the camera
                    // hidden; the result returns to onActivityResult.
                    PhotoPicker.builder()
                            .setPhotoCount(PhotoAdapter.MAX)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(getActivity(), RejectGoodEvalFragment.this);
                } else {
                    // Any other cell is an already chosen photo, so the preview opens at that
                    // position and its result also returns to onActivityResult.
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(getActivity(), RejectGoodEvalFragment.this);
                }
            }
        }));
        edEvalOverAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs the submit check, so deleting characters or a keyword
                // disables the button again.
                rejectPicHandler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    protected void initViews() {
        TextView warn2 = (TextView) findView(R.id.warn2);
        TextView tvGoodsEvalWarn = (TextView) findView(R.id.tv_goods_eval_warn);
        ImageView ivPicRejectEvalImg = (ImageView) findView(R.id.iv_pic_reject_eval_img);
        TextView tvPicRejectEvalName = (TextView) findView(R.id.tv_pic_reject_eval_name);
        TextView tvPicRejectStoreName = (TextView) findView(R.id.tv_pic_reject_store_name);
        TextView tvPicRejectEvalAttr = (TextView) findView(R.id.tv_pic_reject_eval_attr);
        TextView tvPicRejectEvalCount = (TextView) findView(R.id.tv_pic_reject_eval_count);
        TextView tvPicRejectEvalAmount = (TextView) findView(R.id.tv_pic_reject_eval_amount);
        TextView tvPicRejectEvalTitle = (TextView) findView(R.id.tv_pic_reject_eval_title);
        TextView tv_reject_reason = (TextView) findView(R.id.tv_reject_reason);
        TextView tv_video_adress = (TextView) findView(R.id.tv_video_adress);
        TextView tvKwd = (TextView) findView(R.id.tv_kwd);
        TextView tvPicNumAdd = (TextView) findView(R.id.tv_pic_num_add);

        TextView tvGetGold = (TextView) findView(R.id.tv_get_gold);
        TextView tv_getgold_destop = (TextView) findView(R.id.tv_getgold_destop);
        TextView tv_getgold_buttom1 = (TextView) findView(R.id.tv_getgold_buttom1);
        TextView tv_getgold_buttom2 = (TextView) findView(R.id.tv_getgold_buttom2);
        TextView tv_getgold_buttom3 = (TextView) findView(R.id.tv_getgold_buttom3);
        TextView tv_getgold_buttom4 = (TextView) findView(R.id.tv_getgold_buttom4);
        LinearLayout ll_get_gold_des = (LinearLayout) findView(R.id.ll_get_gold_des);
        TextView tvEvalTitle = (TextView) findView(R.id.tv_eval_title);
        recyclerHasUpPic = (SubRecclerView) findView(R.id.recycler_has_up_pic);
        edEvalOverAgain = (EditText) findView(R.id.ed_eval_over_again);
        recyclerNewPicEval = (SubRecclerView) findView(R.id.recycler_new_pic_eval);
        tvPicExample = (TextView) findView(R.id.tvPicExample);
        recyclerGoodsEvalExamplePic = (SubRecclerView) findView(R.id.recycler_goods_eval_example_pic);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);

        tvGoodsEvalWarn.setText(R.string.warn_desc);


        Glide.with(getActivity()).load(img).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivPicRejectEvalImg);
        tvPicRejectEvalName.setText("商品名称：" + name);
        tvPicRejectStoreName.setText("店铺名称：" + store_name);
        // An empty or missing attribute is shown as "any specification".
        tvPicRejectEvalAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        tvPicRejectEvalCount.setText(num + "件");
        tvPicRejectEvalAmount.setText("￥" + price);
        tv_reject_reason.setText(evalGoods.getData().getGoods_comment());
        if (!StringUtils.isEmpty(evalGoods.getData().getGoods_video())) {
            tv_video_adress.setText(evalGoods.getData().getGoods_video());
        }
        // The prize section appears only when the task carries contest parameters; otherwise the
        // whole block is hidden.
        if (evalGoods.getData().getPraise_check_param() != null) {
            String first_prize = evalGoods.getData().getPraise_check_param().getFirst_prize();
            String second_prize = evalGoods.getData().getPraise_check_param().getSecond_prize();
            String third_prize = evalGoods.getData().getPraise_check_param().getThird_prize();
            // The headline depends on which prizes exist: for example, first=100, second=50 and a
            // null third gives the two-place text; a null second gives the single-place text.
            if (first_prize != null) {
                if (second_prize != null && third_prize != null) {
                    tv_getgold_destop.setText(Html.fromHtml("撰写优质评价，获得<font color='#eb494e'>第一名,第二名,第三名</font>将分别获得<font color='#eb494e'>" + first_prize + "金豆," + second_prize + "金豆," + third_prize + "金豆,</font>奖励。"));
                } else if (second_prize != null && third_prize == null) {
                    tv_getgold_destop.setText(Html.fromHtml("撰写优质评价，获得<font color='#eb494e'>第一名,第二名</font>将分别获得<font color='#eb494e'>" + first_prize + "金豆," + second_prize + "金豆,</font>奖励"));
                } else {
                    tv_getgold_destop.setText(Html.fromHtml("撰写优质评价，获得<font color='#eb494e'>第一名</font>将获得<font color='#eb494e'>" + first_prize + "金豆,</font>,奖励"));
                }
                // This line always quotes the first prize, whatever the number of places.
                tv_getgold_buttom1.setText(Html.fromHtml("试客提交的评价必须满足商家以下要求,商家会从所有评价中评选出一个最优质评价,奖励<font color='#eb494e'>" + first_prize + "</font>金豆。"));
            } else {
                tv_getgold_buttom1.setVisibility(View.GONE);
                tv_getgold_destop.setVisibility(View.GONE);
            }
            tv_getgold_buttom2.setText(Html.fromHtml("1.评价评价字数要达到<font color='#eb494e'>30字</font>以上,才可能获得金豆奖励。"));

            tvGetGold.setText(Html.fromHtml("奖励:<font color='#eb494e'>" + evalGoods.getData().getPraise_check_param().getPraise_check() + "</font>金豆"));
            tv_getgold_buttom3.setText("2.拍摄精美的商品细节图片，有可能被选为优质评价,获得奖励。");
            // The merchant remark line is hidden when no remark is set.
            if (evalGoods.getData().getPraise_check_param().getPraise_check_business_remark() != null) {
                tv_getgold_buttom4.setText("商家备注：" + evalGoods.getData().getPraise_check_param().getPraise_check_business_remark() + "。");
            } else {
                tv_getgold_buttom4.setVisibility(View.GONE);
            }
        } else {
            ll_get_gold_des.setVisibility(View.GONE);
        }

        // Only one video variant applies, checked in this order: show_video, then video, then
        // quality_video; each one adds the upload child fragment.
        if (evalGoods.getData().isShow_video()) {
            addVideoFragment();
            tvEvalTitle.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444")
                .append(StringUtils.getColorSpan("优质评价大赛悬赏 + 精选视频评价", "#eb494e"))
                .append(StringUtils.getColorSpan("任务", "#444444")));
        } else if (evalGoods.getData().isVideo()) {
            addVideoFragment();
            tvEvalTitle.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444")
                .append(StringUtils.getColorSpan("优质评价大赛悬赏 + 视频评价", "#eb494e"))
                .append(StringUtils.getColorSpan("任务", "#444444")));
        } else if (evalGoods.getData().isQuality_video()) {
            addVideoFragment();
            tvEvalTitle.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444")
                .append(StringUtils.getColorSpan("优质评价大赛悬赏 + 优质视频评价", "#eb494e"))
                .append(StringUtils.getColorSpan("任务", "#444444")));
        } else {
            tvEvalTitle.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444")
                .append(StringUtils.getColorSpan("优质评价大赛悬赏", "#eb494e"))
                .append(StringUtils.getColorSpan("任务", "#444444")));
        }

        // The keyword hint appears only for good-comment tasks with a non-empty keyword.
        if (evalGoods != null
            && evalGoods.getData().isGood_comment()
            && evalGoods.getData().getKwd() != null
            && !evalGoods.getData().getKwd().equals("")) {
            tvKwd.setVisibility(View.VISIBLE);
            String str = "您的评价内容必须包含如下关键词:" + evalGoods.getData().getKwd();
            // The marker text is six characters long, so adding 6 puts the red span right after
            // the colon, covering the keyword up to the end of the string.
            int startNum = str.indexOf("如下关键词:") + 6;
            int endNum = str.length();
            SpannableStringBuilder spanned = new SpannableStringBuilder(str);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF0000);
            spanned.setSpan(colorSpan, startNum, endNum, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvKwd.setText(spanned);
        }

        tvPicRejectEvalTitle.setText(String.format("驳回原因：%s", evalGoods.getData().getReject_comment()));
        // Photo mode is chosen in this order: pic_comment, user_show, quality_pic, then the
        // contest's optional-picture flag; the first true branch sets the instruction text and
        // whether the picker grid is visible.
        if (evalGoods.getData().isPic_comment()) {
            tvPicNumAdd.setText("请上传" + evalGoods.getData().getLimit() + getString(R.string.pic_and_script));
            recyclerNewPicEval.setVisibility(View.VISIBLE);
        } else if (evalGoods.getData().isUser_show()) {
            tvPicNumAdd.setText("请上传" + evalGoods.getData().getLimit() + getString(R.string.person_show));
            recyclerNewPicEval.setVisibility(View.VISIBLE);
        } else if (evalGoods.getData().isQuality_pic()) {
            tvPicNumAdd.setText("请上传" + evalGoods.getData().getLimit() + getString(R.string.quality_pic_pic));
            recyclerNewPicEval.setVisibility(View.VISIBLE);
            {
                // Example images are shown only in quality-picture mode and only when the example
                // list is non-empty.
                if (evalGoods.getData().getExample() != null && evalGoods.getData().getExample().getCont() != null && evalGoods.getData().getExample().getCont().size() > 0) {
                    Iterator<String> it = evalGoods.getData().getExample().getCont().iterator();
                    // Example type 0 uses CDN_SOLNERIO, and any other value uses CDN_MAIJIAXIU.
                    // Each entry is appended to that prefix as a relative path.
                    String cdn = evalGoods.getData().getExample().getType() == 0 ? Constants.CDN_SOLNERIO : Constants.CDN_MAIJIAXIU;
                    ArrayList<ImageUpModel> imgList = new ArrayList<>();
                    while (it.hasNext()) {
                        String img = cdn + it.next();
                        imgList.add(new ImageUpModel(img));
                    }

                    tvPicExample.setVisibility(View.VISIBLE);
                    recyclerGoodsEvalExamplePic.setVisibility(View.VISIBLE);
                    ImageUpLoadAdapter upLoadAdapter = new ImageUpLoadAdapter(getContext(), imgList);
                    recyclerGoodsEvalExamplePic.setNestedScrollingEnabled(false);

                    recyclerGoodsEvalExamplePic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                    recyclerGoodsEvalExamplePic.setAdapter(upLoadAdapter);
                }
            }
        } else if (evalGoods.getData().getPraise_check_param() != null) {
            // With the flag "1" the picker is shown but photos are optional; type 2 tells the
            // handler to skip the photo-count check.
            if (evalGoods.getData().getPraise_check_param().getPraise_check_pic_comment() != null && evalGoods.getData().getPraise_check_param().getPraise_check_pic_comment().equals("1")) {
                type = 2;
                tvPicNumAdd.setText("请上传商品图片，如不想参与评价比赛，可以不上传图片");
                tvPicNumAdd.setTextColor(getResources().getColor(R.color.theme_text_color));
                recyclerNewPicEval.setVisibility(View.VISIBLE);
            } else {
                recyclerNewPicEval.setVisibility(View.GONE);
                tvPicNumAdd.setText("此任务不需要晒图，淘宝评价禁止上传图片");
                tvPicNumAdd.setTextColor(getResources().getColor(R.color.theme_text_color));
            }

        } else {
            recyclerNewPicEval.setVisibility(View.GONE);
            tvPicNumAdd.setText("此任务不需要晒图，淘宝评价禁止上传图片");
            tvPicNumAdd.setTextColor(getResources().getColor(R.color.theme_text_color));
        }

        warn2.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'青禾'、'免费试用'</font>等关键词,否则将导致账号被封！"));
        // The hint includes the required minimum length, the same word_limit the handler checks.
        edEvalOverAgain.setHint(getString(R.string.eval_hint1) + evalGoods.getData().getWord_limit() + getString(R.string.eval_hint2));
    }

    @Override
    protected int getLayoutId() {
        evalGoods = getArguments().getParcelable("evalGoods");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_reject_goodeval;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 233: 选图返回，666: 预览返回
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // A missing intent is treated as an empty selection, which still clears the old photos
            // and slots below.
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // All slots are cleared before re-encoding, so a photo removed in the picker or
            // preview does not leave its old Base64 data behind.
            selectedPhotos.clear();
            base64_s1 = null;
            base64_s2 = null;
            base64_s3 = null;
            base64_s4 = null;
            base64_s5 = null;

            if (photos != null) {
                selectedPhotos.addAll(photos);
                // Each photo is compressed under its list index; photos past the fifth are
                // compressed but, with no matching case, never stored.
                if (photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        File file = new File(String.valueOf(Uri.parse(photos.get(i))));
                        compressImg(file, i);
                    }
                }
            }
            // compressImg has already raised compressingCount, so this check keeps the button
            // disabled until every compression callback has arrived.
            rejectPicHandler.sendEmptyMessage(0);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Compresses one photo and stores its Base64 text in the slot for its index; the counter is
     * raised before launch and lowered in either callback.
     */
    private void compressImg(File file, final int order) {
        compressingCount++;
        Luban.with(getActivity())
            .load(file)                     //传入要压缩的图片
            .setCompressListener(new OnCompressListener() { //设置回调
                @Override
                public void onStart() {
                    // Runs once per photo, so a multi-photo selection shows this toast several
                    // times.
                    RunUIToastUtils.setToast("设置图片中...");
                }
                @Override
                public void onSuccess(File file) {
                    String encoded = ScreenUtil.encodeBase64File(file);
                    // Slot order follows selection order: index 0 goes to base64_s1 and index 4
                    // goes to base64_s5.
                    switch (order) {
                        case 0:
                            base64_s1 = encoded;
                            break;
                        case 1:
                            base64_s2 = encoded;
                            break;
                        case 2:
                            base64_s3 = encoded;
                            break;
                        case 3:
                            base64_s4 = encoded;
                            break;
                        case 4:
                            base64_s5 = encoded;
                            break;

                    }
                    // Each finished job lowers the counter and queues a check; the last one to
                    // finish lets the handler evaluate the form.
                    compressingCount--;
                    rejectPicHandler.sendEmptyMessage(0);
                }
                @Override
                public void onError(Throwable e) {
                    // On failure the slot stays null, but the counter is still lowered so that the
                    // gate does not stay blocked.
                    compressingCount--;
                    rejectPicHandler.sendEmptyMessage(0);
                }
            }).launch();    //启动压缩
    }

    /**
     * Attaches the video upload child at most once and keeps the field pointing at the live
     * instance.
     */
    private void addVideoFragment() {
        // Looking the fragment up by tag first reuses an instance that the child FragmentManager
        // restored after recreation.
        uploadVideoFragment = (UploadVideoFragment)getChildFragmentManager()
            .findFragmentByTag(UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG);
        if (uploadVideoFragment == null) {
            uploadVideoFragment = new UploadVideoFragment();
            Bundle bundle = new Bundle();
            // The label follows its own order, show_video, quality_video, then video, which
            // differs from the title order in initViews.
            String videoType = evalGoods.getData().isShow_video() ? "精选视频评价，需真人上镜" :
                evalGoods.getData().isQuality_video() ? "优质视频评价，需真人上镜" : evalGoods.getData().isVideo() ?
                "普通视频评价，无需真人上镜" : "视频评价";
            bundle.putString(UploadVideoFragment.EXTRA_VIDEO_TYPE,videoType);
            uploadVideoFragment.setArguments(bundle);
        }
        // Adding only when it is not already attached avoids a second copy in frameVideo.
        if (!uploadVideoFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                .add(R.id.frameVideo, uploadVideoFragment, UploadVideoFragment.UPLOAD_VIDEO_FRAGMENT_FLAG)
                .commit();
        }
        // The listener is set on every call, including on a reused instance, so a finished video
        // upload re-runs the submit check.
        uploadVideoFragment.setListener(() -> rejectPicHandler.sendEmptyMessage(0));


    }

    /**
     * Decides whether the submit button is enabled; every trigger sends an empty message, and each
     * message fully re-evaluates the form.
     */
    private class RejectPicHandler extends Handler {
        WeakReference<RejectGoodEvalFragment> reference;

        public RejectPicHandler(RejectGoodEvalFragment fragment) {
            // A weak reference, so that queued messages do not hold on to the fragment.
            reference = new WeakReference<RejectGoodEvalFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            RejectGoodEvalFragment fragment = reference.get();
            // The button is disabled first, so any check that fails below simply leaves it off.
            fragment.btnTaskEvalSubmit.setEnabled(false);
            // While photos are still compressing, the slots are incomplete, so no further checks
            // run.
            if (fragment.compressingCount > 0) {
                return;
            }
            // In optional-photo mode only the text length, the keyword and the video link are
            // checked.
            if (type == 2) {
                // Length counts raw characters, including spaces and punctuation.
                if (fragment.edEvalOverAgain.getText().toString().length() >= fragment.evalGoods.getData().getWord_limit()) {
                    String replaceinfo = fragment.edEvalOverAgain.getText().toString();
                    String rtn_eval = null;
                    if (fragment.evalGoods.getData().getKwd() != null) {
                        // Both keyword and review are stripped to ASCII word characters and CJK
                        // ideographs before matching: a keyword "好用, 耐用" becomes "好用耐用", which a
                        // review "真的好用 耐用！" contains after stripping.
                        String recommend_info = fragment.evalGoods.getData().getKwd().replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                        rtn_eval = replaceinfo.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                        if ( rtn_eval.contains(recommend_info)) {
                            inputEvalPass = true;
                            // For video tasks the button turns on only after a video link has been
                            // uploaded.
                            if (uploadVideoFragment!=null) {
                                if (!StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())) {
                                    btnTaskEvalSubmit.setEnabled(true);
                                }
                            } else {
                                fragment.btnTaskEvalSubmit.setEnabled(true);
                            }

                        }

                    }
                    else {
                        inputEvalPass = true;
                        if (uploadVideoFragment!=null) {
                            if (!StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())) {
                                btnTaskEvalSubmit.setEnabled(true);
                            }
                        } else {
                            fragment.btnTaskEvalSubmit.setEnabled(true);
                        }

                    }
                }
            } else if (fragment.selectedPhotos.size() >= fragment.evalGoods.getData().getLimit() && fragment.edEvalOverAgain.getText().toString().length() >= fragment.evalGoods.getData().getWord_limit()) {
                String replaceinfo = fragment.edEvalOverAgain.getText().toString();
                String rtn_eval = null;
                if (fragment.evalGoods.getData().getKwd() != null) {
                    String recommend_info = fragment.evalGoods.getData().getKwd().replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    rtn_eval = replaceinfo.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    if ( rtn_eval.contains(recommend_info)) {
                        inputEvalPass = true;
                        if (uploadVideoFragment!=null) {
                            if (!StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())) {
                                btnTaskEvalSubmit.setEnabled(true);
                            }
                        } else {
                            fragment.btnTaskEvalSubmit.setEnabled(true);
                        }

                    }

                } else {
                    inputEvalPass = true;
                    if (uploadVideoFragment != null) {
                        if (!StringUtils.isEmpty(uploadVideoFragment.getUploadedVideoLink())) {
                            btnTaskEvalSubmit.setEnabled(true);
                        }
                    } else {
                        fragment.btnTaskEvalSubmit.setEnabled(true);
                    }

                }
            }
        }
    }

}
