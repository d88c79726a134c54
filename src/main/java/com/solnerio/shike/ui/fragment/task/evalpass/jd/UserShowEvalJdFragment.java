/*
 * Runs a JD buyer-show evaluation task: it shows the product and the prefilled comment text passed
 * in as fragment arguments, lists reference comment images that can be downloaded, and lets the
 * user pick one photo to submit. getLayoutId reads the arguments that initViews and initData later
 * use to fill the lists, adapters and labels, and initListeners wires the clicks. A picked photo
 * flows through onActivityResult into compressImg, which stores it as base64 and posts a message
 * to UserShowHandler to re-check the submit button. Submitting calls the presenter, loadInfo
 * supplies the request fields, and the outcome arrives in onEvalSuccess or onError, which both
 * close the progress dialog.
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

public class UserShowEvalJdFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    /**
     * Download trigger for the reference images in imageList.
     */
    private TextView btnGoodsEvalDownAll;
    /**
     * Items for the upload grid, filled in initViews from the non-empty comment images in the same
     * order as imageList.
     */
    private ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();
    /**
     * URLs of the reference comment images that the download button passes to ProductPicUtil.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Photo paths from the picker or preview. onActivityResult clears and refills this list in
     * place rather than replacing it, then refreshes photoAdapter.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * The handler holds the fragment only through a WeakReference, so a pending message does not
     * keep the fragment from being garbage-collected.
     */
    private UserShowHandler picCommentHandler = new UserShowHandler(this);

    // Enables the submit button only while at least one photo is selected
    private static class UserShowHandler extends Handler {
        WeakReference<UserShowEvalJdFragment> reference;
        UserShowHandler(UserShowEvalJdFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            UserShowEvalJdFragment fragment = reference.get();
            // This must run after selectedPhotos has been updated; onActivityResult sends the
            // message only once the list has been refilled, and compression once base64 is set.
            if (fragment.selectedPhotos.size() > 0 && fragment.base64 != null) {
                fragment.btnTaskEvalSubmit.setEnabled(true);
            } else {
                fragment.btnTaskEvalSubmit.setEnabled(false);
            }
        }
    }

    @Override
    public Map<String, String> loadInfo() {
        Map<String, String> map = new HashMap<>();
        String token = SharedPreferencesUtils.getToken(getActivity());
        map.put("trade_sn", trade);
        map.put("token", token);
        // base64 holds the picked photo's image, and it stays null until its compression has
        // succeeded.
        map.put("base64_s1", base64);
        return map;
    }

    @Override
    public void onEvalSuccess(String result) {
        // The dialog is shown when submit is tapped, so it is closed here first, whatever the
        // result.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // With an empty result the dialog is closed and nothing else happens.
        if (!StringUtils.isEmpty(result)) {
            RejectEvalBean m = new Gson().fromJson(result, RejectEvalBean.class);
            // Code "0000" counts as success. The success screen gets the trade number, EventBus
            // subscribers are notified, and the host activity is finished. Any other code shows
            // the server's message in a dialog.
            if (TextUtils.equals(m.getCode(), "0000")) {
                Intent intent = new Intent(getActivity(), EvalSuccessActivity.class);
                intent.putExtra("sn", trade);
                startActivity(intent);
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            } else {
                UiHelp2.showDialog(getActivity(), m.getMessage());
            }
        }
    }

    @Override
    public void onError() {
        // Hides the progress dialog and shows a toast saying the submit failed and to try again
        // later.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }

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
    private EvalGoodsTaskPresenter presenter;
    private SubRecclerView recyclerUploadPic;
    private ImageUpLoadAdapter adapter;
    private EvalGoodsBean evalGoods;
    private String name;
    private String img;
    private String trade;
    private String store_name;
    private LinearLayout llGoodsSpec;
    private LinearLayout llGoodsNum;
    private LinearLayout llGoodsAmount;
    private LinearLayout llAddPic;
    private LinearLayout llScriptGood;
    private TextView goodsSpec;
    private TextView goodsNum;
    private TextView goodsAmount;
    private String attr;
    private String num;
    private String price;
    private PhotoAdapter photoAdapter;
    private TextView tv_teach_look;
    private TextView tv_wait_eval_store_name;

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
        return R.layout.fragment_copy_evalto_usershow_jd;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("买家秀评价任务");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    protected void processClick(View v) {
        // Copy puts the comment text on the clipboard, the teach link opens the JD evaluation
        // guide page, and submit goes ahead only after checkLogin passes.
        switch (v.getId()) {
            case R.id.tv_goods_eval_pic_desc:
                CliBoardCopy.copy(edTaskEvalContent, getActivity());
                break;
            case R.id.tv_teach_look:
                UiHelp2.startJJWebActivity(UrlConfig.EVAL_JD);
                break;
            case R.id.btn_task_eval_submit:
                if (checkLogin()) {
                    presenter.copyEvalSubmit();
                    // The dialog opened here is closed by onEvalSuccess or onError.
                    progressDialog.show();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        Glide.with(getActivity()).load(img).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivWaitEvalGoodsImg);
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        tv_wait_eval_store_name.setText("店铺名称：" + store_name);
        // An empty spec is shown as "任意规格" (any spec) instead of a blank label.
        tvWaitEvalGoodsAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        tvWaitEvalGoodsCount.setText(num + "件");
        tvWaitEvalGoodsAmount.setText("￥" + price);
        edTaskEvalContent.setText(evalGoods.getData().getGoods_comment());
        // The presenter is created here, and processClick uses it on submit.
        presenter = new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        setOnClick(tvGoodsEvalPicDesc);
        setOnClick(tv_teach_look);
        recyclerBuyerAlreadyEval.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(), (view, position) -> {
            // Items of view type 1 open the picker, limited to one photo with no camera and the
            // current selection preset. Any other item opens a preview at that position. Both are
            // started with this fragment, so their results come back to onActivityResult.
            if (photoAdapter.getItemViewType(position) == 1) {
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .setSelected(selectedPhotos)
                        .start(getActivity(), UserShowEvalJdFragment.this);
            } else {
                PhotoPreview.builder()
                        .setPhotos(selectedPhotos)
                        .setCurrentItem(position)
                        .start(getActivity(), UserShowEvalJdFragment.this);
            }
        }));
        btnGoodsEvalDownAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                strings.clear();
                // Downloads every reference image URL collected in initViews.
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
        recyclerUploadPic = (SubRecclerView) findView(R.id.recycler_upload_pic);
        tv_teach_look = (TextView) findView(R.id.tv_teach_look);
        tv_wait_eval_store_name = (TextView) findView(R.id.tv_wait_eval_store_name);
        LinearLayout ll_save_pic = (LinearLayout) findView(R.id.ll_save_pic);
        // Each of the five comment images is added to both lists only when it is non-empty, so the
        // lists stay in step. For example, with img2 empty they hold img1, img3, img4 and img5 in
        // that order.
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
        recyclerUploadPic.setNestedScrollingEnabled(false);
        // Shows the reference images in a vertical grid of four columns.
        recyclerUploadPic.setLayoutManager(new StaggeredGridLayoutManager(4,
                StaggeredGridLayoutManager.VERTICAL));
        adapter = new ImageUpLoadAdapter(getActivity(), imageUpModels);
        recyclerUploadPic.setAdapter(adapter);

        // The adapter is built on selectedPhotos, so the grid follows the list that
        // onActivityResult refills.
        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos, 1);
        photoAdapter.addSelectView(R.layout.add_pic);

        // A single column, which holds the one selected photo and the add-picture view.
        recyclerBuyerAlreadyEval.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerBuyerAlreadyEval.setAdapter(photoAdapter);

        tvEvalTitle.setText(StringUtils.getColorSpan("该试用商品", "#444444")
                .append(StringUtils.getColorSpan("买家秀", "#eb494e")
                        .append(StringUtils.getColorSpan("任务已通过审核：", "#444444"))));
        ((TextView) findView(R.id.tv_teach)).setText(Html.fromHtml("3.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待," +
                "严禁到京东上催促商家审核评价,或提及<font color='#eb494e'>'琉璃'、'免费试用'</font>等关键词,否则将导致账号被封！"));
        // A limit of 0 hides the save-pictures section, and any other value shows it.
        if (evalGoods.getData().getLimit() == 0) {
            ll_save_pic.setVisibility(View.GONE);
        } else {
            ll_save_pic.setVisibility(View.VISIBLE);
        }
    }

    private ArrayList<String> strings = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker and preview results are handled the same way, since both return the full
        // selection under "SELECTED_PHOTOS".
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The selection and base64 are reset before refilling. If the preview returns an empty
            // list or no data, the handler message below finds zero photos and a null base64 and
            // disables submit.
            selectedPhotos.clear();
            base64 = null;
            if (photos != null) {
                selectedPhotos.addAll(photos);
                if (photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        Uri uri = Uri.parse(photos.get(i));
                        File file = new File(String.valueOf(uri));
                        // The picker takes one photo; its compression fills base64.
                        compressImg(file);
                    }
                }
            }
            // Sent right away, before compression finishes, so the button is disabled while base64
            // is still null. The compression callback sends a second message once base64 is set.
            picCommentHandler.sendEmptyMessage(0);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Base64 text of the compressed picked photo. onActivityResult resets it to null, only a
     * successful compression sets it, and loadInfo and the handler read it.
     */
    private String base64;

    private void compressImg(File file) {
        // Luban compresses the file asynchronously, and the result arrives through the listener
        // rather than as a return value.
        Luban.with(getActivity())
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Shows a toast saying the image is being set.
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Shows a toast saying the image is set, then decodes the compressed file,
                        // encodes it to base64 and recycles the bitmap to free its pixel memory.
                        RunUIToastUtils.setToast("设置完成");
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        bitmap.recycle();
                        // Re-checks the submit button now that base64 is set, which enables it if
                        // a photo is still selected.
                        picCommentHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

}
