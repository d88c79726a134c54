/*
 * Shows a rejected JD order evaluation so the user can rewrite the comment and pick new photos,
 * then resubmits it. Arguments read in getLayoutId fill fields that initViews and initData turn
 * into the goods summary, rejection reason, earlier images, keyword hint and photo grid. Picked
 * photos are compressed into five Base64 slots, and every text edit, selection change and finished
 * compression posts to one handler that decides whether the submit button is enabled. Submitting
 * calls the presenter; loadInfo builds the request fields from the comment, token and slots, and
 * onEvalSuccess parses the JSON reply.
 */
package com.solnerio.shike.ui.fragment.task.reeval.jd;

import android.app.Activity;
import android.content.Intent;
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

public class RejectPicCommJdFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {
    private TextView warn2;
    private TextView tvGoodsEvalWarn;
    private ImageView ivPicRejectEvalImg;
    private TextView tvPicRejectEvalName;
    private TextView tv_pic_reject_store_name;
    private TextView tvPicRejectEvalAttr;
    private TextView tvPicRejectEvalCount;
    private TextView tvPicRejectEvalAmount;
    private TextView tvPicRejectEvalTitle;
    private TextView tvRejectReason;
    private SubRecclerView recyclerHasUpPic;
    private EditText edEvalOverAgain;
    private TextView tvPicNumAdd;
    private SubRecclerView recyclerNewPicEval;
    private TextView tvPicExample;
    private SubRecclerView recyclerGoodsEvalExamplePic;
    private Button btnTaskEvalSubmit;
    private TextView reComment;
    private TextView tv_kwd;

    @Override
    protected int getLayoutId() {
        // All arguments are read here, before the layout id is returned, because initViews and
        // initData dereference evalGoods and use these strings; a missing "evalGoods" argument
        // would fail there.
        evalGoods = getArguments().getParcelable("evalGoods");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        // isUser equal to 1 selects the buyer-show wording in the header span and toolbar title;
        // any other value selects the picture-and-text wording.
        isUser = getArguments().getInt("isUser");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_reject_pic_jd;
    }

    @Override
    protected void initViews() {
        warn2 = (TextView) findView(R.id.warn2);
        tvGoodsEvalWarn = (TextView) findView(R.id.tv_goods_eval_warn);
        ivPicRejectEvalImg = (ImageView) findView(R.id.iv_pic_reject_eval_img);
        tvPicRejectEvalName = (TextView) findView(R.id.tv_pic_reject_eval_name);
        tv_pic_reject_store_name = (TextView) findView(R.id.tv_pic_reject_store_name);
        tvPicRejectEvalAttr = (TextView) findView(R.id.tv_pic_reject_eval_attr);
        tvPicRejectEvalCount = (TextView) findView(R.id.tv_pic_reject_eval_count);
        tvPicRejectEvalAmount = (TextView) findView(R.id.tv_pic_reject_eval_amount);
        tvPicRejectEvalTitle = (TextView) findView(R.id.tv_pic_reject_eval_title);
        tvRejectReason = (TextView) findView(R.id.tv_reject_reason);
        recyclerHasUpPic = (SubRecclerView) findView(R.id.recycler_has_up_pic);
        edEvalOverAgain = (EditText) findView(R.id.ed_eval_over_again);
        tvPicNumAdd = (TextView) findView(R.id.tv_pic_num_add);
        recyclerNewPicEval = (SubRecclerView) findView(R.id.recycler_new_pic_eval);
        tvPicExample = (TextView) findView(R.id.tvPicExample);
        recyclerGoodsEvalExamplePic = (SubRecclerView) findView(R.id.recycler_goods_eval_example_pic);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);
        reComment = (TextView) findView(R.id.re_comment);
        tv_kwd = (TextView) findView(R.id.tv_kwd);
        // The five images from the earlier, rejected submission go into the field list that
        // initData binds to the read-only recyclerHasUpPic grid.
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img1()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img2()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img3()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img4()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img5()));
        // The adapter shares the selectedPhotos list, so clearing or refilling that list in
        // onActivityResult only needs a notifyDataSetChanged to redraw; limit comes from the task
        // data.
        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos,evalGoods.getData().getLimit());
        photoAdapter.addSelectView(R.layout.add_pic);
        // Four columns, the same grid used for the earlier images and the example pictures.
        recyclerNewPicEval.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerNewPicEval.setAdapter(photoAdapter);
        warn2.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款," +
                "请耐心等待,严禁到京东上催促商家审核评价,或提及<font color='#eb494e'>'星橙'、'免费试用'</font>等关键词,否则将导致账号被封！"));
        // The hint embeds word_limit between two string resources, the same minimum length the
        // handler enforces.
        edEvalOverAgain.setHint(getString(R.string.eval_hint1) + evalGoods.getData().getWord_limit() + getString(R.string.eval_hint2));
    }


    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        // Tapping the add cell opens the picker and tapping a photo opens the preview; both start
        // from this fragment so the result returns to onActivityResult here.
        recyclerNewPicEval.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // view type 1 is the "add picture" cell
                        if (photoAdapter.getItemViewType(position) == 1) {
                            PhotoPicker.builder()
                                    .setPhotoCount(PhotoAdapter.MAX)
                                    .setShowCamera(false)
                                    .setPreviewEnabled(false)
                                    .setSelected(selectedPhotos)
                                    .start(getActivity(), RejectPicCommJdFragment.this);
                        } else {
                            PhotoPreview.builder()
                                    .setPhotos(selectedPhotos)
                                    .setCurrentItem(position)
                                    .start(getActivity(), RejectPicCommJdFragment.this);
                        }
                    }
                })
        );
        edEvalOverAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit posts message 0, so the submit button is re-evaluated against the new
                // text length and keyword.
                rejectPicHandler.sendEmptyMessage(0);
            }
        });
    }


    @Override
    protected void initData() {
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        // img is the goods thumbnail passed in the arguments; the source image is cached on disk.
        Glide.with(getActivity()).load(img).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivPicRejectEvalImg);
        tvPicRejectEvalName.setText("商品名称：" + name);
        tv_pic_reject_store_name.setText("店铺名称：" + store_name);
        // An empty or null attr is shown as a fixed "any spec" label.
        tvPicRejectEvalAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        tvPicRejectEvalCount.setText(num + "件");
        tvPicRejectEvalAmount.setText("￥" + price);
        tvRejectReason.setText(evalGoods.getData().getGoods_comment());
        // Three colored spans are chained; only the middle word changes with isUser and is drawn
        // in the highlight red.
        reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444")
                .append(StringUtils.getColorSpan(isUser == 1 ? "买家秀" : "图文评价", "#eb494e"))
                .append(StringUtils.getColorSpan("任务", "#444444"))
        );
        if (evalGoods != null && evalGoods.getData().isGood_comment() &&
                evalGoods.getData().getKwd() != null && !evalGoods.getData().getKwd().equals("")) {
            tv_kwd.setVisibility(View.VISIBLE);
            // The keyword row is shown only when good_comment is set and kwd is non-empty;
            // otherwise it keeps its layout visibility.
            String text = "您的评价内容必须包含如下关键词:" + evalGoods.getData().getKwd();
            // The marker "如下关键词:" is six characters, so adding 6 puts the start just past the
            // colon and only the keyword itself is colored; the end is the text length.
            int startIndex = text.indexOf("如下关键词:") + 6;
            int endIndex = text.length();
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);
            spannableBuilder.setSpan(new ForegroundColorSpan(0xffff0000), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_kwd.setText(spannableBuilder);
        }
        tvPicRejectEvalTitle.setText(String.format("驳回原因：%s", evalGoods.getData().getReject_comment()));
        // With limit 0 the picker is hidden, and the handler's photo check reduces to size >= 0,
        // which always holds, so only text and keyword gate submission.
        if (evalGoods.getData().getLimit() == 0) {
            tvPicNumAdd.setText("此任务不需要晒图，京东评价禁止上传图片");
            tvPicNumAdd.setTextColor(getResources().getColor(R.color.theme_text_color));
            recyclerNewPicEval.setVisibility(View.GONE);
        } else if (evalGoods.getData().isUser_show()) {
            tvPicNumAdd.setText("请上传" + evalGoods.getData().getLimit() + getString(R.string.person_show));
            // Example pictures appear only when the example object exists and its cont list has at
            // least one entry; otherwise tvPicExample and its grid keep their layout visibility.
            if(evalGoods.getData().getExample()!=null){
                if(evalGoods.getData().getExample().getCont()!=null && evalGoods.getData().getExample().getCont().size()>0){
                    Iterator<String> it = evalGoods.getData().getExample().getCont().iterator();
                    String url = Constants.CDN_SOLNERIO ;
                    // Type 0 uses the CDN_SOLNERIO prefix and any other type uses CDN_MAIJIAXIU.
                    // The result is prefix + path for each example entry.
                    if (evalGoods.getData().getExample().getType() != 0) {
                        url = Constants.CDN_MAIJIAXIU;
                    }
                    // A local list that shadows the field of the same name, so the example URLs
                    // never mix with the earlier submission images.
                    ArrayList<ImageUpModel> imageUpModels = new ArrayList<ImageUpModel>();
                    while (it.hasNext()) {
                        // Each entry is a path appended to the chosen prefix; for type 0 and path
                        // "a.jpg" the URL is CDN_SOLNERIO followed by "a.jpg".
                        imageUpModels.add(new ImageUpModel(url + it.next()));
                    }
                    tvPicExample.setVisibility(View.VISIBLE);
                    recyclerGoodsEvalExamplePic.setVisibility(View.VISIBLE);
                    ImageUpLoadAdapter adapter = new ImageUpLoadAdapter(getContext(), imageUpModels);
                    recyclerGoodsEvalExamplePic.setNestedScrollingEnabled(false);
                    recyclerGoodsEvalExamplePic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                    recyclerGoodsEvalExamplePic.setAdapter(adapter);
                }
            }

        } else {
            tvPicNumAdd.setText("请上传" + evalGoods.getData().getLimit() + getString(R.string.pic_and_script));
        }
        // Nested scrolling is off so the grid scrolls with the outer page instead of on its own.
        recyclerHasUpPic.setNestedScrollingEnabled(false);
        recyclerHasUpPic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // Binds the field imageUpModels filled in initViews, the five earlier images.
        ImageUpLoadAdapter adapter = new ImageUpLoadAdapter(getActivity(), imageUpModels);
        recyclerHasUpPic.setAdapter(adapter);
        // The presenter is created only here; processClick and initPresenters use this field.
        presenter = new EvalGoodsTaskPresenter(this);
    }

    /**
     * Static with a weak reference so queued messages do not keep the fragment alive; a cleared
     * reference means the fragment is gone and the check is skipped.
     */
    private static class RejectPicHandler extends Handler {
        WeakReference<RejectPicCommJdFragment> reference;

        public RejectPicHandler(RejectPicCommJdFragment rejectPicCommTbFragment) {
            reference = new WeakReference<>(rejectPicCommTbFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            RejectPicCommJdFragment rejectPicCommTbFragment = reference.get();
            if (rejectPicCommTbFragment == null) {
                return;
            }
            // The button is disabled first and re-enabled only when every rule holds. The rules
            // are: at least limit photos are selected and compressed, the text is at least
            // word_limit characters, and the keyword is contained in the text.
            rejectPicCommTbFragment.btnTaskEvalSubmit.setEnabled(false);
            // The three conditions short-circuit in order: photo count against limit, slotsReady,
            // then text length against word_limit.
            if (rejectPicCommTbFragment.selectedPhotos.size() >= rejectPicCommTbFragment.evalGoods.getData().getLimit() &&
                    rejectPicCommTbFragment.slotsReady() &&
                    rejectPicCommTbFragment.edEvalOverAgain.getText().toString().length() >= rejectPicCommTbFragment.evalGoods.getData().getWord_limit()) {
                String comment = rejectPicCommTbFragment.edEvalOverAgain.getText().toString();
                String rawKwd = rejectPicCommTbFragment.evalGoods.getData().getKwd();
                // Both keyword and comment are stripped of every character outside ASCII letters,
                // digits, underscore and the CJK range, so spacing and punctuation do not matter.
                // For kwd "轻薄 便携" the stripped keyword is "轻薄便携", and the comment "很轻薄，便携！" strips
                // to "很轻薄便携", which contains it. A null kwd becomes the empty string, which any
                // comment contains.
                String kwd = rawKwd == null ? "" : rawKwd.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                if (comment.replaceAll("[^\\w\\u4e00-\\u9fa5]", "").contains(kwd)) {
                    rejectPicCommTbFragment.btnTaskEvalSubmit.setEnabled(true);
                }
            }
        }
    }

    /**
     * One handler instance receives every recheck message; all of them use what 0 and only the
     * current state is read, so repeated messages are harmless.
     */
    private RejectPicHandler rejectPicHandler = new RejectPicHandler(this);
    private PhotoAdapter photoAdapter;
    private String name;
    private String img;
    private String trade;
    private String attr;
    private String num;
    private String price;
    private EvalGoodsTaskPresenter presenter;
    /**
     * Earlier submission images, filled once in initViews.
     */
    private ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();
    private EvalGoodsBean evalGoods;
    private int isUser;
    private String store_name;
    /**
     * Current photo paths, shared with photoAdapter and passed to the picker and preview; replaced
     * wholesale in onActivityResult.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Slots one to five hold the Base64 of the compressed photo at selection index 0 to 4; they
     * are reset to null whenever the selection changes.
     */
    private String base64_s1;
    private String base64_s2;
    private String base64_s3;
    private String base64_s4;
    private String base64_s5;
    /**
     * Incremented on each new selection; compressions started under an older value discard their
     * results.
     */
    private int compressGeneration;

    /**
     * Passes the selection size and the five slots to StringUtils.firstFilled; the handler
     * requires it to return true before enabling submit.
     */
    private boolean slotsReady() {
        return StringUtils.firstFilled(selectedPhotos.size(), base64_s1, base64_s2, base64_s3, base64_s4, base64_s5);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit:
                // The progress dialog is shown only after the login check passes; onEvalSuccess
                // dismisses it when a reply arrives.
                if (checkLogin()) {
                    presenter.rejectSubmit();
                    progressDialog.show();
                }
                break;
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        mToolBar.setTitle(isUser == 1 ? "重新提交买家秀评价" : "重新提交图文评价");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        mPresenters.add(presenter);
    }

    @Override
    public Map<String, String> loadInfo() {
        Map<String, String> map = new HashMap<>();
        // The token is read from shared preferences with "token" as its default value.
        String token = (String) SharedPreferencesUtils.getParam(getActivity(), "token", "token");
        map.put("trade_sn", trade);
        map.put("token", token);
        map.put("comment", edEvalOverAgain.getText().toString().trim());
        // Slots that have no photo or whose compression has not finished are put as null values,
        // which a HashMap accepts.
        map.put("base64_s1", base64_s1);
        map.put("base64_s2", base64_s2);
        map.put("base64_s3", base64_s3);
        map.put("base64_s4", base64_s4);
        map.put("base64_s5", base64_s5);
        return map;
    }

    @Override
    public void onEvalSuccess(String success) {
        // The dialog is dismissed before parsing, so it closes even when the reply is empty and
        // nothing else happens.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(success)) {
            RejectEvalBean rejectEvalBean = new Gson().fromJson(success, RejectEvalBean.class);
            // Only code "0000" counts as success; it opens the pending-check screen for this
            // trade, posts two refresh events and closes the host activity. Any other code shows
            // the server message in a dialog and keeps the form.
            if (rejectEvalBean.getCode().equals("0000")) {
                Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
                intent.putExtra("sn", trade);
                startActivity(intent);
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            } else {
                UiHelp2.showDialog(getActivity(), rejectEvalBean.getMessage());
            }
        }
    }

    @Override
    public void onError() {
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picker or preview results leave the selection and slots untouched.
        if (resultCode == Activity.RESULT_OK) {
            // 233: photo picker, 666: photo preview
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // The old selection and all slots are cleared before the new photos are added, so
                // a shorter selection leaves no stale Base64 in higher slots.
                selectedPhotos.clear();
                base64_s1 = base64_s2 = base64_s3 = base64_s4 = base64_s5 = null;
                // Bumping the generation first makes any compression still running for the
                // previous selection drop its output.
                compressGeneration++;
                if (photos != null) {
                    selectedPhotos.addAll(photos);
                    if (photos.size() > 0) {
                        for (int i = 0; i < photos.size(); i++) {
                            File file = new File(String.valueOf(Uri.parse(photos.get(i))));
                            // The loop index becomes the slot number; photos at index 5 or above
                            // are compressed but match no case in compressImg's switch, so no slot
                            // keeps them.
                            compressImg(file, i);
                        }
                    }
                }
                // The submit state is rechecked here and again as each compression finishes.
                rejectPicHandler.sendEmptyMessage(0);
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    private void compressImg(File file, int order) {
        // The generation is captured when the compression starts and compared in onSuccess,
        // because compressions finish asynchronously and may finish after a newer selection.
        final int generation = compressGeneration;
        Luban.with(getActivity())
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (generation != compressGeneration) {
                            return;
                        }
                        // The compressed file, not the original, is Base64-encoded into the slot
                        // for its selection index.
                        String base64 = ScreenUtil.encodeBase64File(file);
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
                        // Each finished compression re-runs the submit check, so the button can
                        // become enabled only after the slots fill in.
                        rejectPicHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

}
