/*
 * Shows one goods item whose written review task has been approved. It pre-fills the review text
 * and lets the user pick one screenshot, compresses it to a Base64 string and submits it with the
 * trade id and token through EvalGoodsTaskPresenter. getLayoutId copies the arguments into fields,
 * initViews binds the views and the photo adapter, and initData fills them and creates the
 * presenter, so initData needs both of those to have run first. A picker result resets base64,
 * compressImg sets it later, and a Handler enables the submit button from selectedPhotos and
 * base64. onEvalSuccess and onError close the submit flow.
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
import android.text.Spanned;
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

/**
 * description：脚本评价（京东）
 */
public class ScriptEvalJdFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {
    /**
     * Created in initData and used by the submit click, so a click before initData has run would
     * find it null.
     */
    private EvalGoodsTaskPresenter presenter;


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

    private TextView teach_look;

    private TextView tvEvalGoodsKwd;
    private EditText edTaskEvalContent;
    private LinearLayout llAddPic;

    private Button tvGoodsEvalPicDesc;

    private TextView tvNormalNoPic;
    private TextView tvNormalStarAdd;
    private RecyclerView recyclerBuyerAlreadyEval;
    private Button btnTaskEvalSubmit;
    /**
     * Parcelable argument read in getLayoutId; initData takes the prefilled review text from its
     * data.
     */
    private EvalGoodsBean evalGoods;
    /**
     * String arguments read in getLayoutId; trade is sent as trade_sn and handed to the success
     * screen as sn.
     */
    private String name,img,attr,num,price,trade,store_name;
    /**
     * Handed to PhotoAdapter and to the picker and preview builders; onActivityResult clears and
     * refills this same list object instead of assigning a new one.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Null until a compression succeeds, and reset to null on every picker or preview result;
     * loadInfo sends it as base64_s1.
     */
    private String base64;
    private PhotoAdapter photoAdapter;
    private TextView tv_wait_eval_store_name;
    /**
     * Both onActivityResult and the compression callback post empty messages here, so the button
     * state is always recomputed on this handler's thread.
     */
    private ScriptCommentHandler scriptCommentHandler = new ScriptCommentHandler(this);

    /**
     * Static with a WeakReference, so a queued message does not hold the fragment itself.
     */
    private static class ScriptCommentHandler extends Handler {
        WeakReference<ScriptEvalJdFragment> reference;
        ScriptCommentHandler(ScriptEvalJdFragment activity) {
            reference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            // The message code is ignored; every message simply re-reads the current selection and
            // base64.
            ScriptEvalJdFragment fragment = reference.get();
            // Submitting is allowed only while at least one photo is selected and its image is
            // ready. An empty selection disables the button again.
            if (fragment.selectedPhotos.size()>0 && fragment.base64 != null){
                fragment.btnTaskEvalSubmit.setEnabled(true);
            } else {
                fragment.btnTaskEvalSubmit.setEnabled(false);
            }
        }
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit://提交
                // Only a logged-in user submits; the progress dialog shown here is closed in
                // onEvalSuccess or by hideProgress in onError.
                if (checkLogin()){
                    presenter.copyEvalSubmit();
                    progressDialog.show();
                }
                break;
            case R.id.tv_teach_look://查看教程
                UiHelp2.startJJWebActivity(UrlConfig.EVAL_JD);
                break;
            case R.id.tv_goods_eval_pic_desc://复制内容
                // Copies the prefilled review text from the edit box to the clipboard for pasting
                // elsewhere.
                CliBoardCopy.copy(edTaskEvalContent, getActivity());
                break;
        }

    }

    @Override
    protected void initData() {
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        Glide.with(getActivity())
                .load(img)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivWaitEvalGoodsImg);
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        tv_wait_eval_store_name.setText("店铺名称：" + store_name);
        // A null or empty attr shows 任意规格 instead, for example when the task accepts any variant.
        tvWaitEvalGoodsAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        // Appends the unit, so num "2" shows as 2件 and price "9.90" below shows as ￥9.90.
        tvWaitEvalGoodsCount.setText(num + "件");
        tvWaitEvalGoodsAmount.setText("￥" + price);

        // The review text comes from evalGoods and the user can still edit it before copying.
        edTaskEvalContent.setText(evalGoods.getData().getGoods_comment());

        // Created last, after the views have been filled.
        presenter = new EvalGoodsTaskPresenter(this);
    }


    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        setOnClick(tvGoodsEvalPicDesc);
        setOnClick(teach_look);
            // Items of view type 1 open the picker, limited to one photo with no camera and no
            // preview, with the current selection pre-marked; any other item opens a preview at
            // its position. Both start from this fragment, so their results reach
            // onActivityResult.
            recyclerBuyerAlreadyEval.addOnItemTouchListener(
                    new RecyclerItemClickListener(
                            getActivity(),
                            (view, position) -> {
                                if (photoAdapter.getItemViewType(position) == 1) {
                                    PhotoPicker.builder()
                                            .setPhotoCount(1)
                                            .setShowCamera(false)
                                            .setPreviewEnabled(false)
                                            .setSelected(selectedPhotos)
                                            .start(getActivity(), this);
                                } else {
                                    PhotoPreview.builder()
                                            .setPhotos(selectedPhotos)
                                            .setCurrentItem(position)
                                            .start(getActivity(), this);
                                }
                            }
                    )
            );
    }



    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("客观文字评价任务");
    }


    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // Adds whatever presenter holds at the moment this runs.
        presenters.add(presenter);
    }


    @Override
    protected void initViews() {
        tvGoodsEvalWarn = (TextView) findView(R.id.tv_goods_eval_warn);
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
        teach_look = (TextView) findView(R.id.tv_teach_look);
        tv_wait_eval_store_name = (TextView) findView(R.id.tv_wait_eval_store_name);

        // Html.fromHtml turns the font tags into colour spans, so the time limit and forbidden
        // keywords show in red.
        Spanned spanned = Html.fromHtml("3.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到京东上催促商家审核评价,或提及<font color='#eb494e'>'琳琅'、'免费试用'</font>等关键词,否则将导致账号被封！");
        TextView tv_teach = (TextView) findView(R.id.tv_teach);
        tv_teach.setText(spanned);

        // Three coloured spans joined into one title, with the middle phrase in red.
        tvEvalTitle.setText(StringUtils.getColorSpan("该试用商品", "#444444").
                append(StringUtils.getColorSpan("客观文字评价", "#eb494e")).
                append(StringUtils.getColorSpan("任务已通过审核", "#444444")));
        tvEvalGoodsKwd = (TextView) findView(R.id.tv_eval_goods_kwd);
        edTaskEvalContent = (EditText) findView(R.id.ed_task_eval_content);
        llAddPic = (LinearLayout) findView(R.id.ll_add_pic);
        tvGoodsEvalPicDesc = (Button) findView(R.id.tv_goods_eval_pic_desc);
        tvNormalNoPic = (TextView) findView(R.id.tv_normal_no_pic);
        tvNormalStarAdd = (TextView) findView(R.id.tv_normal_star_add);
        recyclerBuyerAlreadyEval = (RecyclerView) findView(R.id.recycler_buyer_already_eval);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);

        // The adapter shows selectedPhotos plus an add_pic tile; the layout manager is a single
        // vertical column.
        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos, 1);
        photoAdapter.addSelectView(R.layout.add_pic);
        recyclerBuyerAlreadyEval.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerBuyerAlreadyEval.setAdapter(photoAdapter);
    }

    @Override
    protected int getLayoutId() {
        // Arguments are read here, so every field that initData uses is set by this call.
        evalGoods = getArguments().getParcelable("evalGoods");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_copy_evalto_plat_jd;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker and preview both return the selection under SELECTED_PHOTOS; removing the only
        // photo in the preview returns an empty list, which later disables the button.
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // Clearing both the list and base64 first means a Base64 string from an earlier photo
            // can never be submitted with a new selection.
            selectedPhotos.clear();
            base64 = null;
            if (photos != null) {
                selectedPhotos.addAll(photos);
                int i;
                if (photos.size()>0) {
                    for (i=0;i<photos.size();i++){
                        // The picker takes one photo; the result for it is kept in base64.
                        compressImg(new File(String.valueOf(Uri.parse(photos.get(i)))));
                    }
                }
            }
            photoAdapter.notifyDataSetChanged();
            // Sent right away while base64 is still null, so the button stays disabled until
            // compression finishes.
            scriptCommentHandler.sendEmptyMessage(0);
        }
    }


    private void compressImg(File file) {
        // Luban compresses asynchronously. base64 is only updated in onSuccess, and the submit
        // button is refreshed once it is set.
        final String source = file.getPath();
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
                        // Drops a result whose source is no longer the selected photo; for
                        // example, picking A and then B before A finishes makes A's callback
                        // compare A's path with B's and return.
                        if (selectedPhotos.isEmpty() || !source.equals(new File(String.valueOf(Uri.parse(selectedPhotos.get(0)))).getPath())) {
                            return;
                        }
                        // Decodes the compressed file, encodes it, then recycles the bitmap to
                        // release its pixels once the string exists.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                        bitmap.recycle();
                        scriptCommentHandler.sendEmptyMessage(0);
                    }

                    // On failure base64 stays null, so the submit button remains disabled.
                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    @Override
    public Map<String, String> loadInfo() {
        // Reads the saved login token, falling back to the string token when none is stored.
        String token = (String) SharedPreferencesUtils.getParam(getActivity(), "token", "token");
        Map<String, String> params = new HashMap<String, String>();
        //商品交易订单ID
        params.put("trade_sn", trade);
        //用户令牌
        params.put("token", token);
        //评价截图-1
        params.put("base64_s1", base64);
        // One image field, base64_s1, is sent, for the one photo the picker takes.
        return params;
    }

    @Override
    public void onEvalSuccess(String s) {
        // Dismisses only when the dialog is showing.
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(s)){
            // The response is parsed as RejectEvalBean; only code 0000 counts as success.
            RejectEvalBean rejectEvalBean = new Gson().fromJson(s, RejectEvalBean.class);
            if (TextUtils.equals(rejectEvalBean.getCode(), "0000")) {
                // On success this opens the success screen with the trade id, posts a refresh
                // event and a TaskSuccessEvent, then finishes the host activity.
                Intent intent=new Intent(getActivity(),EvalSuccessActivity.class);
                intent.putExtra("sn",trade);
                startActivity(intent);
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            } else {
                // Any other code shows the server's message in a dialog and leaves the screen open
                // for another try.
                UiHelp2.showDialog(getActivity(), rejectEvalBean.getMessage());
            }
        }
    }

    @Override
    public void onError() {
        // Closes the progress display and tells the user to retry later.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }
}
