/*
 * Shows one JD keyword-evaluation task and lets the user pick a single photo, compress it and
 * submit it with the trade number. getLayoutId reads the task fields from the fragment arguments
 * and returns the layout, initViews binds the widgets and the photo list, initData fills them and
 * creates the presenter, and initListeners wires the clicks. A picked photo arrives in
 * onActivityResult and is compressed by Luban, and its Base64 text is stored in base64, which
 * loadInfo returns together with the trade number and token. The handler rechecks the submit
 * button after each selection and each compression, and onEvalSuccess reads the server reply.
 */
package com.solnerio.shike.ui.fragment.task.evalpass.jd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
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
import com.solnerio.shike.model.RejectEvalBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.EvalGoodsTaskPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.task.eval.EvalSuccessActivity;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GoodCommentEvalJdFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    private TextView tvGoodsEvalWarn;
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
    private TextView tvEvalGoodsKwd;
    private EditText edTaskEvalContent;
    private LinearLayout llAddPic;
    private Button tvGoodsEvalPicDesc;
    private TextView tvNormalNoPic;
    private TextView tvNormalStarAdd;
    private RecyclerView recyclerBuyerAlreadyEval;
    private Button btnTaskEvalSubmit;
    /**
     * base64 holds the Base64 text of the last compressed photo; null means no usable photo yet,
     * which keeps submit disabled.
     */
    private String name, attr, num, price, img, trade, base64;
    private EvalGoodsTaskPresenter presenter;
    private EvalGoodsBean evalGoods;
    private PhotoAdapter photoAdapter;
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private String store_name;
    private TextView tv_wait_eval_store_name;
    private TextView teach_look;

    private GoodCommentHandler goodCommentHandler = new GoodCommentHandler(this);
    /**
     * Counts photo selections. Each compression captures the count when it starts and drops its
     * result if a newer selection has happened. Example: pick A (generation 1), then pick B
     * (generation 2) before A finishes; A's onSuccess sees 1 != 2 and returns, so base64 comes
     * from B only.
     */
    private int compressGeneration;

    // 根据是否已选图片切换提交按钮的可用状态
    private static class GoodCommentHandler extends Handler {

        /**
         * A weak reference, so queued messages do not hold the fragment strongly.
         */
        WeakReference<GoodCommentEvalJdFragment> reference;

        GoodCommentHandler(GoodCommentEvalJdFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // The message content is ignored; any message just rechecks the current selection and
            // base64.
            GoodCommentEvalJdFragment fragment = reference.get();
            // The submit button is enabled only while at least one photo is selected and compressed.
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
        map.put("base64_s1", base64);
        return map;
    }

    @Override
    public void onEvalSuccess(String eval) {
        // Closes the dialog that processClick opened when the request started.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty reply only closes the dialog and leaves the screen as it is.
        if (!StringUtils.isEmpty(eval)) {
            RejectEvalBean bean = new Gson().fromJson(eval, RejectEvalBean.class);
            // Code "0000" counts as success: the success screen opens with the trade number as
            // "sn", two events are posted for other subscribers, and the host activity finishes.
            // Any other code shows the server message in a dialog.
            if (TextUtils.equals(bean.getCode(), "0000")) {
                Intent intent = new Intent(getActivity(), EvalSuccessActivity.class);
                intent.putExtra("sn", trade);
                startActivity(intent);
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            } else {
                UiHelp2.showDialog(getActivity(), bean.getMessage());
            }
        }
    }

    @Override
    public void onError() {
        // Failure path of the same request; it closes the progress dialog and shows a retry toast.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("关键词评价任务");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> list) {
        // Registers the presenter with the base class; presenter is assigned in initData.
        list.add(presenter);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_task_eval_submit:
                // Submit goes ahead only if checkLogin returns true. The dialog shown here is
                // closed by onEvalSuccess or onError.
                if (checkLogin()) {
                    presenter.copyEvalSubmit();
                    progressDialog.show();
                }
                break;
            case R.id.tv_goods_eval_pic_desc:
                // Copies the prefilled evaluation text to the clipboard so it can be pasted
                // elsewhere.
                CliBoardCopy.copy(edTaskEvalContent, getActivity());
                break;
            case R.id.tv_teach_look:
                // Opens the tutorial web page for this task type.
                UiHelp2.startJJWebActivity(UrlConfig.EVAL_JD);
                break;
        }
    }

    @Override
    protected void initData() {
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        // Glide first shows a half-size thumbnail, and SOURCE caches the original image data on
        // disk.
        Glide.with(getActivity()).load(img).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivWaitEvalGoodsImg);
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        tv_wait_eval_store_name.setText("店铺名称：" + store_name);
        // A null or empty attribute shows the "any specification" text instead.
        tvWaitEvalGoodsAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        tvWaitEvalGoodsCount.setText(num + "件");
        tvWaitEvalGoodsAmount.setText("￥" + price);
        // Prefills the evaluation text from the task bean; evalGoods must have been passed in the
        // arguments or this call fails.
        edTaskEvalContent.setText(evalGoods.getData().getGoods_comment());
        // processClick and initPresenters use this presenter.
        presenter = new EvalGoodsTaskPresenter(this);

    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        setOnClick(tvGoodsEvalPicDesc);
        setOnClick(teach_look);
        // Items of view type 1 open the picker with a limit of one photo, no camera and the
        // current selection preset. Any other item opens a preview of selectedPhotos at the tapped
        // position. Both are started with this fragment, so their results come back to
        // onActivityResult.
        recyclerBuyerAlreadyEval.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, i) -> {
            if (photoAdapter.getItemViewType(i) == 1) {
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .setSelected(selectedPhotos)
                        .start(getActivity(), this);
            } else {
                PhotoPreview.builder().setPhotos(selectedPhotos).setCurrentItem(i).start(getActivity(), this);
            }
        }));
    }

    @Override
    protected void initViews() {
        tvGoodsEvalWarn = findView(R.id.tv_goods_eval_warn);
        ivWaitEvalGoodsImg = findView(R.id.iv_wait_eval_goods_img);
        tvWaitEvalGoodsName = findView(R.id.tv_wait_eval_goods_name);
        llGoodsSpec = findView(R.id.ll_goods_spec);
        goodsSpec = findView(R.id.goods_spec);
        tvWaitEvalGoodsAttr = findView(R.id.tv_wait_eval_goods_attr);
        llGoodsNum = findView(R.id.ll_goods_num);
        goodsNum = findView(R.id.goods_num);
        tvWaitEvalGoodsCount = findView(R.id.tv_wait_eval_goods_count);
        llGoodsAmount = findView(R.id.ll_goods_amount);
        goodsAmount = findView(R.id.goods_amount);
        tvWaitEvalGoodsAmount = findView(R.id.tv_wait_eval_goods_amount);
        llScriptGood = findView(R.id.ll_script_good);
        tvEvalTitle = findView(R.id.tv_eval_title);
        tvEvalGoodsKwd = findView(R.id.tv_eval_goods_kwd);
        edTaskEvalContent = findView(R.id.ed_task_eval_content);
        llAddPic = findView(R.id.ll_add_pic);
        tvGoodsEvalPicDesc = findView(R.id.tv_goods_eval_pic_desc);
        tvNormalNoPic = findView(R.id.tv_normal_no_pic);
        tvNormalStarAdd = findView(R.id.tv_normal_star_add);
        recyclerBuyerAlreadyEval = findView(R.id.recycler_buyer_already_eval);
        btnTaskEvalSubmit = findView(R.id.btn_task_eval_submit);
        // The adapter is given selectedPhotos, and onActivityResult refills that same list before
        // notifyDataSetChanged.
        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos, 1);

        photoAdapter.addSelectView(R.layout.add_pic);
        // One vertical column, so photos stack one per row.
        recyclerBuyerAlreadyEval.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerBuyerAlreadyEval.setAdapter(photoAdapter);


        // The title is three colored spans appended in order, with the middle phrase in red.
        tvEvalTitle.setText(StringUtils.getColorSpan("第一步：该试用商品", "#444444")
                        .append(StringUtils.getColorSpan("关键字评价", "#eb494e")
                                .append(StringUtils.getColorSpan("任务已通过审核：", "#444444"))
                        )
        );

        // teach_look must be bound here because initListeners registers its click.
        teach_look = findView(R.id.tv_teach_look);
        tv_wait_eval_store_name = findView(R.id.tv_wait_eval_store_name);
        TextView tv_teach = findView(R.id.tv_teach);
        // Html.fromHtml turns the font tags into colored text.
        tv_teach.setText(Html.fromHtml(
                "3.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到京东上催促商家审核评价,或提及<font color='#eb494e'>'琉璃'、'免费试用'</font>等关键词,否则将导致账号被封！"));
    }

    @Override
    protected int getLayoutId() {
        // Reads every task field from the arguments; the caller must supply them under these keys.
        evalGoods = getArguments().getParcelable("evalGoods");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_good_comment_jd;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker and preview results are handled alike, since both return the list under
        // "SELECTED_PHOTOS".
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            ArrayList<String> paths = null;
            if (data != null) {
                paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // State is reset before the new result is applied: the list is cleared, base64 is
            // nulled and the generation is bumped, so no older compression can write into it.
            // Example: removing the only photo in preview returns an empty list, which leaves no
            // selection, base64 null and submit disabled.
            selectedPhotos.clear();
            base64 = null;
            compressGeneration++;
            if (paths != null) {
                selectedPhotos.addAll(paths);
                if (paths.size() > 0) {
                    for (int i = 0; i < paths.size(); i++) {
                        // Each path is parsed as a Uri and turned back into a string to build the
                        // File.
                        File file = new File(String.valueOf(Uri.parse(paths.get(i))));
                        // The picker takes one image; its compression fills base64.
                        compressImg(file);
                    }
                }
            }
            // Sent at once so the button is disabled while base64 is null; the compression
            // callback sends another message later.
            goodCommentHandler.sendEmptyMessage(0);
            photoAdapter.notifyDataSetChanged();

        }
    }

    private void compressImg(File file) {
        // Captured when compression starts and compared in onSuccess against the field's value at
        // that time.
        final int generation = compressGeneration;
        Luban.with(getActivity()).load(file)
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
                        // 将压缩后的图片转换为base64 并保存
                        RunUIToastUtils.setToast("设置完成");
                        // Decodes the compressed output file, not the original photo.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        // The encoded string replaces any earlier one; one image is sent.
                        base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        // The bitmap is recycled after encoding, since only the string is kept.
                        bitmap.recycle();
                        // Rechecks the button now that base64 is set, which enables submit if a
                        // photo is still selected.
                        goodCommentHandler.sendEmptyMessage(0);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();

    }

}
