/*
 * Shows a rejected product review for one trade so the user can rewrite the text and attach new
 * photos, then resubmits it. The arguments are read in getLayoutId, views and adapters are built
 * in initViews, and initData fills in the product summary, the rejection reason and the keyword
 * hint. Each photo picked is compressed with Luban and Base64-encoded into the slot for its
 * position, up to five slots. loadInfo sends those slots with the trade number, token and comment
 * text. RejectPicHandler rechecks photo count, text length and keywords after every edit, every
 * selection change and every finished compression, and enables submit only when all checks pass
 * and no compression is pending.
 */
package com.solnerio.shike.ui.fragment.task.reeval.jd;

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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 重评功能，带有图片属性
 */

public class MostRejectPicCommJdFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    /**
     * Holds exactly five entries, one for each of comment_img1 to comment_img5 of the earlier
     * submission, added in initViews whether or not a field is set; initData shows them in the
     * upper grid through ImageUpLoadAdapter.
     */
    private ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();
    private EvalGoodsTaskPresenter presenter;
    private EvalGoodsBean evalGoods;
    private String name;
    private String img;
    private String attr;
    private String num;
    private String price;
    private String trade;
    private String store_name;
    private ImageView ivPicRejectEvalImg;
    private TextView tvPicRejectEvalName, tvPicRejectEvalAttr, tvPicRejectEvalCount, tvPicRejectEvalAmount, tvPicRejectEvalTitle, tvRejectReason,
            tvPicNumAdd, warn2, tvGoodsEvalWarn, reComment, tv_kwd, tv_pic_reject_store_name;
    private SubRecclerView recyclerHasUpPic, recyclerNewPicEval;
    private EditText edEvalOverAgain;
    private Button btnTaskEvalSubmit;
    /**
     * Paths of the newly picked photos. The same list object is passed to PhotoAdapter,
     * PhotoPicker and PhotoPreview, and onActivityResult clears and refills it, so the handler can
     * compare its size against the task's image limit.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    /**
     * Taken from the arguments; a value of 1 switches the title and the re-comment label to
     * buyer-show wording, and any other value uses the picture-and-text wording.
     */
    private int isUser;

    /**
     * Base64 of the compressed photos, indexed by selection position 0 to 4. They are reset to
     * null on each new selection and filled asynchronously by compressImg, so a slot stays null
     * until its compression succeeds.
     */
    private String base64_s1, base64_s2, base64_s3, base64_s4, base64_s5;
    /**
     * Counts compressions that have started but not finished; while it is above zero the handler
     * leaves submit disabled, so a submission waits until every slot has been settled.
     */
    private int compressingCount = 0;

    @Override
    public Map<String, String> loadInfo() {
        Map<String, String> params = new HashMap<>();
        // Falls back to the literal "token" when no token has been stored.
        String token = (String) SharedPreferencesUtils.getParam(getActivity(), "token", "token");
        params.put("trade_sn", trade);
        params.put("token", token);
        params.put("comment", edEvalOverAgain.getText().toString().trim());

        // Slots for photos that were not picked, or whose compression failed, are put in as null
        // values.
        params.put("base64_s1", base64_s1);
        params.put("base64_s2", base64_s2);
        params.put("base64_s3", base64_s3);
        params.put("base64_s4", base64_s4);
        params.put("base64_s5", base64_s5);

        return params;
    }

    @Override
    public void onEvalSuccess(String result) {
        // The dialog is dismissed before the result is inspected, so it closes on every outcome,
        // including an empty result, where nothing else happens.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        if (!StringUtils.isEmpty(result)) {
            RejectEvalBean rejectEvalBean = new Gson().fromJson(result, RejectEvalBean.class);
            String code = rejectEvalBean.getCode();
            // Only the code "0000" takes the success path. Any other code shows the server's
            // message in a dialog and leaves the form as it is for another try.
            if (code.equals("0000")) {
                Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
                intent.putExtra("sn", trade);
                startActivity(intent);
                // Both events are posted before finish(), while this screen is still alive.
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
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_task_eval_submit:
                // Submission starts only when checkLogin passes. The dialog shown here is closed
                // by onEvalSuccess, or by onError through hideProgress.
                if (checkLogin()) {
                    presenter.rejectSubmit();
                    progressDialog.show();
                }
                break;
        }

    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle(isUser == 1 ? "重新提交买家秀评价" : "重新提交图文评价");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
        iBasePresenters.add(presenter);
    }

    @Override
    protected void initData() {
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        Glide.with(getActivity())
                .load(img)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivPicRejectEvalImg);

        tvPicRejectEvalName.setText("商品名称：" + name);
        tv_pic_reject_store_name.setText("店铺名称：" + store_name);
        // An empty or null attr is shown as the any-specification label.
        tvPicRejectEvalAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        tvPicRejectEvalCount.setText(num + "件");
        tvPicRejectEvalAmount.setText("￥" + price);
        tvRejectReason.setText(evalGoods.getData().getGoods_comment());
        TextView tv_eval_des_pic = findView(R.id.tv_eval_des_pic);
        tv_eval_des_pic.setText(Html.fromHtml("请上传" + evalGoods.getData().getLimit() + "张试用商品图片：此任务晒图类型为<font color='#e54163'>优质图文评价订单</font>上传的图片必须在宝贝的合适使用场景下拍摄，需展示出宝贝的 使用效果。如衣服需展示上身效果"));

        reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品", "#444444")
                .append(StringUtils.getColorSpan(isUser == 1 ? "买家秀" : "图文评价", "#eb494e"))
                .append(StringUtils.getColorSpan("任务", "#444444")));

        // The keyword line stays hidden unless the task has the good_comment flag and a non-empty
        // kwd.
        if (evalGoods != null && evalGoods.getData().isGood_comment()) {
            if (evalGoods.getData().getKwd() != null && !evalGoods.getData().getKwd().equals("")) {
                tv_kwd.setVisibility(View.VISIBLE);
                String s = "您的评价内容必须包含如下关键词:" + evalGoods.getData().getKwd();
                // The marker "如下关键词:" is six characters long, so start falls just after its colon
                // and the red span covers only the keyword text. For example, kwd "ABC" colours
                // the last three characters. EXCLUSIVE_INCLUSIVE also colours text later appended
                // at the end.
                int start = s.indexOf("如下关键词:") + 6;
                int end = s.length();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                );
                tv_kwd.setText(spannableStringBuilder);
            }
        }


        tvPicRejectEvalTitle.setText(String.format("驳回原因：%s", evalGoods.getData().getReject_comment()));

        // A limit of 0 hides the new-photo grid and shows a warning in the theme colour; otherwise
        // the label states how many photos are required.
        if (evalGoods.getData().getLimit() == 0) {
            tvPicNumAdd.setText("此任务不需要晒图，京东评价禁止上传图片");
            tvPicNumAdd.setTextColor(getResources().getColor(R.color.theme_text_color));
            recyclerNewPicEval.setVisibility(View.GONE);
        } else {
            tvPicNumAdd.setText("请上传" + evalGoods.getData().getLimit() + getString(R.string.quality_pic_pic));
        }
        recyclerHasUpPic.setNestedScrollingEnabled(false);
        // Four columns, the same layout as the new-photo grid.
        recyclerHasUpPic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        ImageUpLoadAdapter imageUpLoadAdapter = new ImageUpLoadAdapter(getActivity(), imageUpModels);
        recyclerHasUpPic.setAdapter(imageUpLoadAdapter);
        // The presenter is created here; processClick calls rejectSubmit on it.
        presenter = new EvalGoodsTaskPresenter(this);

    }


    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        recyclerNewPicEval.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // View type 1 is the add tile. It opens the picker with the current selection and
                // PhotoAdapter.MAX as the cap. Any other tile opens a preview at its position, and
                // its result also returns through onActivityResult.
                if (photoAdapter.getItemViewType(position) == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(PhotoAdapter.MAX)
                            .setShowCamera(false)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(getActivity(), MostRejectPicCommJdFragment.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(getActivity(), MostRejectPicCommJdFragment.this);
                }
            }
        }));

        edEvalOverAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit posts a message so the handler reruns the full submit check, not only
                // the length check.
                rejectPicHandler.sendEmptyMessage(0);
            }
        });


    }


    @Override
    protected void initViews() {
        warn2 = findView(R.id.warn2);
        tvGoodsEvalWarn = findView(R.id.tv_goods_eval_warn);
        ivPicRejectEvalImg = findView(R.id.iv_pic_reject_eval_img);
        tvPicRejectEvalName = findView(R.id.tv_pic_reject_eval_name);
        tv_pic_reject_store_name = findView(R.id.tv_pic_reject_store_name);
        tvPicRejectEvalAttr = findView(R.id.tv_pic_reject_eval_attr);
        tvPicRejectEvalCount = findView(R.id.tv_pic_reject_eval_count);
        tvPicRejectEvalAmount = findView(R.id.tv_pic_reject_eval_amount);
        tvPicRejectEvalTitle = findView(R.id.tv_pic_reject_eval_title);
        tvRejectReason = findView(R.id.tv_reject_reason);
        recyclerHasUpPic = findView(R.id.recycler_has_up_pic);
        edEvalOverAgain = findView(R.id.ed_eval_over_again);
        tvPicNumAdd = findView(R.id.tv_pic_num_add);
        recyclerNewPicEval = findView(R.id.recycler_new_pic_eval);
        btnTaskEvalSubmit = findView(R.id.btn_task_eval_submit);
        reComment = findView(R.id.re_comment);
        tv_kwd = findView(R.id.tv_kwd);

        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img1()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img2()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img3()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img4()));
        imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img5()));

        // The task's image limit is handed to the adapter together with the shared selection list.
        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos, evalGoods.getData().getLimit());
        photoAdapter.addSelectView(R.layout.add_pic);
        recyclerNewPicEval.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerNewPicEval.setAdapter(photoAdapter);

        warn2.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到京东上催促商家审核评价,或提及<font color='#eb494e'>'青禾'、'免费试用'</font>等关键词,否则将导致账号被封！"));

        // The hint embeds the task's minimum word count between two string resources.
        edEvalOverAgain.setHint(getString(R.string.eval_hint1) + evalGoods.getData().getWord_limit() + getString(R.string.eval_hint2));
    }

    @Override
    protected int getLayoutId() {
        // initViews and initData read evalGoods and these strings, so they must be filled in here
        // before those methods run.
        evalGoods = getArguments().getParcelable("evalGoods");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        isUser = getArguments().getInt("isUser");
        store_name = getArguments().getString("store_name");

        return R.layout.fragment_reject_most_pic_jd;
    }

    /**
     * Created when the fragment is constructed; it holds only a weak reference to the fragment.
     */
    private RejectPicHandler rejectPicHandler = new RejectPicHandler(this);

    private static class RejectPicHandler extends Handler {
        //通过弱引用持有 Fragment
        WeakReference<MostRejectPicCommJdFragment> reference;

        public RejectPicHandler(MostRejectPicCommJdFragment commTaskActivity) {
            reference = new WeakReference<>(commTaskActivity);

        }

        @Override
        public void handleMessage(Message msg) {
            //图片数、字数和关键词都满足要求时才允许提交
            MostRejectPicCommJdFragment fragment = reference.get();

            // The button is disabled first, so any check below that fails leaves it off. The
            // message's contents are never read.
            fragment.btnTaskEvalSubmit.setEnabled(false);
            if (fragment.compressingCount > 0) {
                return;
            }
            if (fragment.selectedPhotos.size() >= fragment.evalGoods.getData().getLimit())
                if (fragment.edEvalOverAgain.getText().toString().length() >= fragment.evalGoods.getData().getWord_limit()) {
                    String commStr = fragment.edEvalOverAgain.getText().toString();
                    String kwd = fragment.evalGoods.getData().getKwd();
                    // Removes every character that is not an ASCII letter, digit or underscore and
                    // not in the CJK range, so spaces and punctuation do not affect the match.
                    String keyWord = kwd == null ? "" : kwd.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    if (commStr.replaceAll("[^\\w\\u4e00-\\u9fa5]", "").contains(keyWord))
                        fragment.btnTaskEvalSubmit.setEnabled(true);
                }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 233：选图返回，666：预览返回
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();
            // Old encodings are dropped so that photos removed from the selection are not
            // submitted.
            base64_s1 = base64_s2 = base64_s3 = base64_s4 = base64_s5 = null;
            if (photos != null) {
                selectedPhotos.addAll(photos);
                if (photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        Uri uri_s = Uri.parse(photos.get(i));

                        File file = new File(String.valueOf(uri_s));

                        // The loop index decides which Base64 slot the result fills.
                        compressImg(file, i);
                    }

                }
            }
            // This is sent after the compressions have been queued, so the check sees
            // compressingCount above zero and stays disabled until the last callback posts its own
            // message. With no photos it evaluates at once.
            rejectPicHandler.sendEmptyMessage(0);
            photoAdapter.notifyDataSetChanged();
        }
    }

    //压缩图片
    private void compressImg(File file, int j) {
        // The count is raised before launch, so it is already positive when any callback or
        // handler check runs.
        compressingCount++;
        Luban.with(getActivity())
                .load(file)                     //传入要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        RunUIToastUtils.setToast("设置图片中...");

                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        String s = ScreenUtil.encodeBase64File(file);
                        // Positions beyond 4 match no case, so such a photo is compressed but its
                        // encoding is not kept.
                        switch (j) {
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
                        // The count is lowered only after the slot is written, so the following
                        // recheck sees the stored value.
                        compressingCount--;
                        rejectPicHandler.sendEmptyMessage(0);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        compressingCount--;
                        rejectPicHandler.sendEmptyMessage(0);
                    }
                }).launch();    //启动压缩
    }


}
