/*
 * Shows a JD picture-evaluation task that has passed review, with product details, suggested
 * comment text to copy, reference images to download and a slot for the buyer's own screenshot.
 * Task data arrives as fragment arguments read in getLayoutId, which initViews and initData then
 * render. A picked photo comes back through onActivityResult, which clears the old selection,
 * compresses the new file with Luban and stores it as Base64. A Handler re-evaluates the submit
 * button after each of these changes. Submitting calls copyEvalSubmit on EvalGoodsTaskPresenter,
 * loadInfo exposes the form fields, and onEvalSuccess or onError receive the outcome.
 */
package com.solnerio.shike.ui.fragment.task.evalpass.jd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.solnerio.shike.config.UrlConfig;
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
import com.solnerio.shike.ui.activity.task.eval.EvalSuccessActivity;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;
import com.solnerio.shike.ui.adapter.progress.ImageUpLoadAdapter;
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.utils.ProductPicUtil;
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
 * @描述 京东图片评价
 */
public class PicCommentEvalJdFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {
    private TextView tvEvalTitle;
    private TextView tvGoodsEvalWarn;
    private ImageView ivWaitEvalGoodsImg;
    private TextView tvWaitEvalGoodsName;
    private TextView tvWaitEvalGoodsAttr;
    private TextView tvWaitEvalGoodsCount;
    private TextView tvWaitEvalGoodsAmount;
    private TextView tvEvalGoodsKwd;
    private EditText edTaskEvalContent;
    private Button tvGoodsEvalPicDesc;
    private TextView tvNormalNoPic;
    private TextView tvNormalStarAdd;
    private SubRecclerView recyclerBuyerAlreadyEval;
    private Button btnTaskEvalSubmit;
    private LinearLayout llGoodsSpec;
    private LinearLayout llGoodsNum;
    private LinearLayout llAddPic;
    private LinearLayout llScriptGood;
    private LinearLayout llGoodsAmount;
    private TextView goodsAmount;
    private TextView goodsNum;
    private TextView goodsSpec;
    private EvalGoodsTaskPresenter presenter;
    private EvalGoodsBean evalGoods;
    private ImageUpLoadAdapter adapter;//图片上传
    private TextView btnGoodsEvalDownAll;//下载按钮
    /**
     * Filled in initViews from the non-empty comment images, in the same order as imageList, and
     * shown by the upload grid adapter.
     */
    private ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();//图片集合(展示)
    /**
     * Base64 of the compressed chosen photo. It is reset to null on every accepted picker or
     * preview result, so a stale image cannot be submitted, and is set again only when compression
     * succeeds.
     */
    private String base64;
    private PhotoAdapter photoAdapter;
    /**
     * Paths of the buyer's chosen photos, shared with photoAdapter and passed to the picker and
     * preview so they open with the current selection.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Compression callbacks and result handling post button-state updates through this handler.
     */
    private PicCommentHandler picCommentHandler = new PicCommentHandler(this);
    private String name;
    private String img;
    private String attr;
    private String num;
    private TextView teach_look;
    /**
     * Trade number from the arguments, sent as trade_sn and passed to the success screen as sn.
     */
    private String trade;
    private String price;
    private TextView tv_wait_eval_store_name;
    private String store_name;

    @Override
    protected void initToolBar(ShiKeToolBar bar) {
        bar.setTitle("图文评价任务");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goods_eval_pic_desc://复制评价Button
                // Copies the text currently in the edit box, including any edits the user made to
                // the suggested comment.
                CliBoardCopy.copy(edTaskEvalContent, getActivity());
                break;
            case R.id.btn_task_eval_submit://提交评价
                // Submission needs a logged-in user. The progress dialog opened here is closed in
                // onEvalSuccess, and onError calls hideProgress.
                if (checkLogin()) {
                    presenter.copyEvalSubmit();
                    progressDialog.show();
                }
                break;
            case R.id.tv_teach_look:
                UiHelp2.startJJWebActivity(UrlConfig.EVAL_JD);
                break;
        }
    }

    @Override
    protected void initData() {
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        // Loads a half-size thumbnail first, then the full image, and caches the source data on
        // disk.
        Glide.with(getActivity())//加载图片
                .load(img)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivWaitEvalGoodsImg);
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        tv_wait_eval_store_name.setText("店铺名称：" + store_name);
        // An empty or null attribute shows the fallback text for any specification.
        tvWaitEvalGoodsAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        // num and price are shown as received, so a missing argument prints as the text null.
        tvWaitEvalGoodsCount.setText(num + "件");
        tvWaitEvalGoodsAmount.setText("￥" + price);
        // Prefills the suggested review text from the task data, which the copy button later
        // copies.
        edTaskEvalContent.setText(evalGoods.getData().getGoods_comment());
        presenter = new EvalGoodsTaskPresenter(this);
    }


    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        setOnClick(tvGoodsEvalPicDesc);
        setOnClick(teach_look);
        // The fragment itself starts the picker and preview, so their results come back to this
        // fragment's onActivityResult.
        recyclerBuyerAlreadyEval.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, i1) -> {
            // View type 1 opens the picker limited to one photo, with no camera or preview,
            // preselecting the current selection. Any other item opens a preview of the selection
            // at the tapped position.
            if (photoAdapter.getItemViewType(i1) == 1) {
                PhotoPicker.builder()
                        .setPhotoCount(1).setShowCamera(false)
                        .setPreviewEnabled(false).setSelected(selectedPhotos)
                        .start(getActivity(), PicCommentEvalJdFragment.this);
            } else {
                PhotoPreview.builder().setPhotos(selectedPhotos).setCurrentItem(i1)
                        .start(getActivity(), PicCommentEvalJdFragment.this);
            }
        }));
        btnGoodsEvalDownAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // Downloads every reference image gathered in initViews, and NoDoubleClickListener
                // screens out repeated taps.
                new ProductPicUtil().downLoaderPic(getActivity(), imageList);
            }
        });
    }

    @Override
    protected void initViews() {
        tvEvalTitle = (TextView) findView(R.id.tv_eval_title);
        tvGoodsEvalWarn = (TextView) findView(R.id.tv_goods_eval_warn);
        ivWaitEvalGoodsImg = (ImageView) findView(R.id.iv_wait_eval_goods_img);
        tvWaitEvalGoodsName = (TextView) findView(R.id.tv_wait_eval_goods_name);
        tvWaitEvalGoodsAttr = (TextView) findView(R.id.tv_wait_eval_goods_attr);
        tvWaitEvalGoodsCount = (TextView) findView(R.id.tv_wait_eval_goods_count);
        tvWaitEvalGoodsAmount = (TextView) findView(R.id.tv_wait_eval_goods_amount);
        tvEvalGoodsKwd = (TextView) findView(R.id.tv_eval_goods_kwd);
        edTaskEvalContent = (EditText) findView(R.id.ed_task_eval_content);
        tvGoodsEvalPicDesc = (Button) findView(R.id.tv_goods_eval_pic_desc);
        tvNormalNoPic = (TextView) findView(R.id.tv_normal_no_pic);
        tvNormalStarAdd = (TextView) findView(R.id.tv_normal_star_add);
        recyclerBuyerAlreadyEval = (SubRecclerView) findView(R.id.recycler_buyer_already_eval);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);
        teach_look = (TextView) findView(R.id.tv_teach_look);
        tv_wait_eval_store_name = (TextView) findView(R.id.tv_wait_eval_store_name);
        SubRecclerView upRecycler = (SubRecclerView) findView(R.id.recycler_upload_pic);//上传
        LinearLayout llSave = (LinearLayout) findView(R.id.ll_save_pic);//保存
        // Collects up to five reference images, skipping empty slots but keeping their order. With
        // img1 and img3 set and img2 empty, both lists become [img1, img3]. The two lists are
        // filled in step, so the grid and the download use the same images.
        if (!TextUtils.isEmpty(evalGoods.getData().getComment_img1())) {
            imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img1()));
            imageList.add(evalGoods.getData().getComment_img1());
        }
        if (!TextUtils.isEmpty(evalGoods.getData().getComment_img2())) {
            imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img2()));
            imageList.add(evalGoods.getData().getComment_img2());
        }
        if (!TextUtils.isEmpty(evalGoods.getData().getComment_img3())) {
            imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img3()));
            imageList.add(evalGoods.getData().getComment_img3());
        }
        if (!TextUtils.isEmpty(evalGoods.getData().getComment_img4())) {
            imageList.add(evalGoods.getData().getComment_img4());
            imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img4()));
        }
        if (!TextUtils.isEmpty(evalGoods.getData().getComment_img5())) {
            imageList.add(evalGoods.getData().getComment_img5());
            imageUpModels.add(new ImageUpModel(evalGoods.getData().getComment_img5()));
        }

        btnGoodsEvalDownAll = (TextView) findView(R.id.btn_goods_eval_down_all);
        // Nested scrolling is off so the four-column grid scrolls with the enclosing page.
        upRecycler.setNestedScrollingEnabled(false);
        upRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ImageUpLoadAdapter(getActivity(), imageUpModels);
        upRecycler.setAdapter(adapter);
        // photoAdapter reads selectedPhotos directly, so changing that list and calling
        // notifyDataSetChanged refreshes the buyer grid.
        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos, 1);
        photoAdapter.addSelectView(R.layout.add_pic);
        //用户上传
        recyclerBuyerAlreadyEval.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerBuyerAlreadyEval.setAdapter(photoAdapter);

        SpannableStringBuilder title = StringUtils.getColorSpan("该试用商品", "#444444")
                .append(StringUtils.getColorSpan("图文评价", "#eb494e")
                        .append(StringUtils.getColorSpan("任务已通过审核：", "#444444")));
        tvEvalTitle.setText(title);
        TextView teach = (TextView) findView(R.id.tv_teach);
        teach.setText(Html.fromHtml("3.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款," +
                "请耐心等待,严禁到京东催促商家审核评价,或提及<font color='#eb494e'>'琳琅'、'免费试用'</font>等关键词," +
                "否则将导致账号被封！"));

        // A limit of zero hides the save-pictures section, and any other value shows it.
        if (evalGoods.getData().getLimit() == 0) {
            llSave.setVisibility(View.GONE);
        } else {
            llSave.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        // Reads all task data from the fragment arguments. evalGoods must be present and hold
        // data, since initViews and initData call getData() on it without checks.
        evalGoods = getArguments().getParcelable("evalGoods");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_copy_evalto_plat_pic_jd;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 233: photo picker, 666: photo preview
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // The result replaces selectedPhotos rather than adding to it. A result that is not
            // RESULT_OK leaves both the selection and base64 unchanged.
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // Clearing base64 and then sending a message disables submit until the new photo is
            // compressed. A null intent or list leaves an empty selection, so submit stays
            // disabled.
            selectedPhotos.clear();
            base64 = null;
            if (photos != null) {
                selectedPhotos.addAll(photos);
                if (photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        // Each returned path string is turned into a File for compression, and
                        // each successful compression writes base64.
                        compressImg(new File(String.valueOf(Uri.parse(photos.get(i)))));

                    }
                }
            }
            picCommentHandler.sendEmptyMessage(0);
            // Refreshes the buyer grid, which shares the selectedPhotos list.
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The picker takes one photo; its compression fills base64, sent as base64_s1, and submit stays
     * disabled until it has finished.
     */
    private void compressImg(File file) {
        Luban.with(getActivity())
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        RunUIToastUtils.setToast("设置完成");
                        // Decodes the compressed file, encodes it as Base64 and recycles the
                        // bitmap right away to free its pixel memory. The message then enables
                        // submit if a photo is still selected.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        bitmap.recycle();
                        picCommentHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    //复制评价提交Map
    @Override
    public Map<String, String> loadInfo() {
        // Form fields for the submission are the trade number, the stored login token and the
        // Base64 photo under base64_s1. base64 is non-null whenever submit is enabled, because the
        // handler checks it.
        Map<String, String> map = new HashMap<>();
        String token = SharedPreferencesUtils.getToken(getActivity());
        map.put("trade_sn", trade);
        map.put("token", token);
        map.put("base64_s1", base64);
        return map;
    }

    //评价提交结果
    @Override
    public void onEvalSuccess(String msg) {
        // The dialog opened on submit is closed before the reply is read. An empty reply does
        // nothing more, so no message appears.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        if (!StringUtils.isEmpty(msg)) {
            RejectEvalBean rejectEvalBean = new Gson().fromJson(msg, RejectEvalBean.class);
            // Code "0000" counts as success. It opens the success screen with the trade number,
            // posts a MessageEvent and a TaskSuccessEvent on EventBus, and finishes the host
            // activity. Any other code shows the server's message in a dialog.
            if (TextUtils.equals(rejectEvalBean.getCode(), "0000")) {
                Intent intent = new Intent(getActivity(), EvalSuccessActivity.class);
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
        // The selection and base64 are kept after a failure, so the user can submit again without
        // picking the photo again.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }

    /**
     * Static and holding the fragment weakly, so pending messages do not keep the fragment
     * reachable. Every message, whatever its what value, recomputes the submit button state.
     */
    private static class PicCommentHandler extends Handler {
        WeakReference<PicCommentEvalJdFragment> wef;

        PicCommentHandler(PicCommentEvalJdFragment fragment) {
            wef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            PicCommentEvalJdFragment fragment = wef.get();
            // Submit is enabled only while at least one photo is selected and encoded; an empty or
            // cleared selection disables it.
            if (fragment.selectedPhotos.size() > 0 && fragment.base64 != null) {
                fragment.btnTaskEvalSubmit.setEnabled(true);
            } else {
                fragment.btnTaskEvalSubmit.setEnabled(false);
            }
        }
    }

    /**
     * Reference image URLs used for the download. The list is initialized at declaration, so it
     * exists before initViews fills it.
     */
    private ArrayList<String> imageList = new ArrayList<>();

}
