/*
 * Shows one order's goods card from the fragment arguments, lets the user attach one photo, and
 * sends the trade number, login token and the photo's base64 text through EvalGoodsTaskPresenter.
 * Picking a photo clears the old encoding, starts Luban compression and refreshes the submit
 * button through DefaultEvalHandler. Compression then stores the base64 text and refreshes the
 * button again, so submit is enabled only once encoding has finished. A response code of "0000"
 * opens EvalSuccessActivity, posts two EventBus events and finishes the host activity; any other
 * code shows the server message.
 */
package com.solnerio.shike.ui.fragment.task.evalpass.jd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.solnerio.shike.model.RejectEvalBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.EvalGoodsTaskPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.task.eval.EvalSuccessActivity;
import com.solnerio.shike.ui.adapter.photo.PhotoAdapter;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;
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
 * description：京东平台默认好评任务
 */
public class DefaultPraiseEvalJdFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    private TextView tvGoodsEvalWarn;
    private ImageView ivWaitEvalGoodsImg;
    private TextView tvWaitEvalGoodsName;
    private TextView tvWaitEvalGoodsAttr;
    private TextView tvWaitEvalGoodsCount;
    private TextView tvWaitEvalGoodsAmount;
    private TextView teach_look;
    private TextView tv_wait_eval_store_name;
    private TextView tvTaskTitle;
    private TextView tvNormalStarAdd;

    private RecyclerView recyclerBuyerAlreadyEval;

    private Button btnTaskEvalSubmit;

    /**
     * Base64 text of the last compressed photo. onActivityResult sets it to null and compressImg's
     * success callback fills it; DefaultEvalHandler reads it to decide whether submit is allowed.
     */
    private String base64;

    private EvalGoodsTaskPresenter presenter;
    private String trade;
    private String attr;
    private String img;
    private String name;
    private String num;
    private String price;
    private String store_name;

    /**
     * Refreshes the submit button's state whenever the photo selection or the encoding changes.
     */
    private DefaultEvalHandler defaultEvalHandler =new DefaultEvalHandler(this);


    /**
     * 图片存放的list,传递给图片选择器
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();

    private PhotoAdapter photoAdapter;


    /**
     * The one picked image is sent, as base64_s1. It stays null if its compression has not
     * finished.
     */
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
    public void onEvalSuccess(String response) {
        // The dialog is dismissed only if it is showing. A reply that arrives after it was closed
        // is handled without touching it.
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // An empty response closes the dialog and does nothing else: no message, no navigation.
        if (!StringUtils.isEmpty(response)) {
            RejectEvalBean bean = new Gson().fromJson(response, RejectEvalBean.class);
            String code = bean.getCode();
            if (TextUtils.equals(code, "0000")) {
                Intent intent = new Intent(getActivity(), EvalSuccessActivity.class);
                intent.putExtra("sn", trade);
                startActivity(intent);
                // Both events are posted before finish(), while getActivity() still returns the
                // host.
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            }else {
                UiHelp2.showDialog(getActivity(),bean.getMessage());
            }
        }
    }

    @Override
    public void onError() {
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }


    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("默认客观评价任务");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_task_eval_submit:
                // Submission happens only if checkLogin passes. The progress dialog shown here is
                // closed by onEvalSuccess or by onError.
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
        Glide.with(getActivity()).load(img)
                .thumbnail(0.5f)  //先加载缩略图
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)   //用SOURCE来缓存源资源
                .into(ivWaitEvalGoodsImg);//任务列表图片
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        // An empty or null attr shows "任意规格" in place of a spec.
        tvWaitEvalGoodsAttr.setText(TextUtils.isEmpty(attr)?"任意规格":attr);
        // Plain concatenation, so num "2" shows "2件" and price "19.9" shows "￥19.9". A missing
        // argument shows as "null".
        tvWaitEvalGoodsCount.setText(num+"件");
        tvWaitEvalGoodsAmount.setText("￥"+price);
        tv_wait_eval_store_name.setText("店铺名称：" + store_name);

        // The presenter is created only here, after the views are filled.
        presenter = new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit); //提交评价
        setOnClick(teach_look);  //查看教程

        // View type 1 is the add tile appended by addSelectView. It opens the picker limited to
        // one photo, with the camera and preview off, and passes the current selection. Any other
        // position opens the preview at that index of selectedPhotos.
        recyclerBuyerAlreadyEval.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> {
            // 底部加号点击，加图片用的
            if (photoAdapter.getItemViewType(position) == 1){//如果是加号的 类型
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .setSelected(selectedPhotos)
                        .start(getActivity(),this);
            }else {   //如果是正在浏览的 类型
                PhotoPreview.builder()
                        .setPhotos(selectedPhotos)
                        .setCurrentItem(position)
                        .start(getActivity(), this);
            }
        }));
    }


    @Override
    protected void initViews() {
        tvGoodsEvalWarn = (TextView) findView(R.id.tv_goods_eval_warn);
        ivWaitEvalGoodsImg = (ImageView) findView(R.id.iv_wait_eval_goods_img);  //待评价商品图片
        tvWaitEvalGoodsName = (TextView) findView(R.id.tv_wait_eval_goods_name);  //名称
        tvWaitEvalGoodsAttr = (TextView) findView(R.id.tv_wait_eval_goods_attr);  //规格
        tvWaitEvalGoodsCount = (TextView) findView(R.id.tv_wait_eval_goods_count);  //数量
        tvWaitEvalGoodsAmount = (TextView) findView(R.id.tv_wait_eval_goods_amount);  //金额
        teach_look = (TextView) findView(R.id.tv_teach_look);
        tv_wait_eval_store_name = (TextView) findView(R.id.tv_wait_eval_store_name);  //店铺名称


        tvTaskTitle = (TextView) findView(R.id.tv_task_title);
        tvNormalStarAdd = (TextView) findView(R.id.tv_normal_star_add);
        // The sentence is built from three colored spans, so only "客观评价" stands out in red.
        SpannableStringBuilder spannableString = StringUtils.getColorSpan("该任务为", "#444444");
        spannableString.append(StringUtils.getColorSpan("客观评价", "#eb494e"))
                .append(StringUtils.getColorSpan("任务，只需给商家客观评价即可，无需任何文字和图片类的评价内容（京东店铺默认勾选评价，严禁不勾选评价）", "#444444"));

        tvNormalStarAdd.setText(spannableString);

        recyclerBuyerAlreadyEval = (RecyclerView) findView(R.id.recycler_buyer_already_eval);

        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);

        TextView tvTeach = (TextView) findView(R.id.tv_teach);
        tvTeach.setText(Html.fromHtml("3.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到京东上催促商家审核评价,或提及<font color='#eb494e'>'琉璃'、'免费试用'</font>等关键词,否则将导致账号被封!"));

        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos, 1);
        photoAdapter.addSelectView(R.layout.add_pic);//底部加号图标
        // A one-column vertical staggered grid, so photos stack as a single list.
        recyclerBuyerAlreadyEval.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerBuyerAlreadyEval.setAdapter(photoAdapter);
    }


    @Override
    protected int getLayoutId() {
        // Arguments must be set, or getString throws a NullPointerException. A missing key leaves
        // its field null, and initData then shows it as the text "null".
        Bundle bundle = getArguments();
        name = bundle.getString("name");
        img = bundle.getString("img");
        attr = bundle.getString("attr");
        num = bundle.getString("num");
        price = bundle.getString("price");
        trade = bundle.getString("trade");
        store_name = bundle.getString("store_name");

        return R.layout.fragment_default_praise_jd;
    }



    /**
     * Both the picker and the preview return here with the full selection under "SELECTED_PHOTOS".
     * Any other result code or request code is ignored and leaves the selection untouched.
     */
    @Override
    public void onActivityResult(int requestCode,  int resultCode, Intent data) {

        // 图片选择器或预览返回时触发
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE ||

                requestCode == PhotoPreview.REQUEST_CODE)){

            //获取选择器返回的列表图
            ArrayList<String> photos = null;
            // With no data, photos stays null, so the selection is emptied and submit ends up
            // disabled.
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();
            // Clearing the old encoding first stops a previous photo's base64 from being submitted
            // with a new selection.
            base64 = null;
            if (photos != null) {
                selectedPhotos.addAll(photos);//添加到集合
                if(photos.size()>0){
                    for (int i = 0; i < photos.size(); i++) {
                        // Each path is turned back into a string and then into a File. Every photo
                        // is compressed on its own, and the last compression to finish sets
                        // base64.
                        compressImg(new File(  Uri.parse(photos.get(i))+""));
                    }
                }
            }

            // At this point base64 is null, so this refresh always disables submit. compressImg's
            // success callback enables it again.
            defaultEvalHandler.sendEmptyMessage(0);

            // The adapter is refreshed after selectedPhotos has been refilled.
            photoAdapter.notifyDataSetChanged();
        }
    }



    /**
     * 压缩图片，并转为base64用于提交
     *
     * @param file
     */
    private void compressImg(File file) {
        // Each callback reports progress by toast. onError is empty, so a failed compression
        // leaves base64 null and submit disabled with no message.
        Luban.with(getActivity()).load(file).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                RunUIToastUtils.setToast("设置图片中...");
            }

            @Override
            public void onSuccess(File file) {
                RunUIToastUtils.setToast("设置完成");

                // The compressed file is decoded to a bitmap only so ScreenUtil can encode it.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                base64 = ScreenUtil.Bitmap2StrByBase64(bitmap);
                // The bitmap is recycled as soon as the string exists, since only the base64 text
                // is kept.
                bitmap.recycle();
                // Re-checks the button now that base64 is set.
                defaultEvalHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError(Throwable e) {

            }
        }).launch();
    }

    /**
     * A static nested class holds no hidden reference to the fragment, and reaches it only through
     * the WeakReference.
     */
    private static class DefaultEvalHandler extends Handler {
        WeakReference<DefaultPraiseEvalJdFragment> reference;
        DefaultEvalHandler(DefaultPraiseEvalJdFragment fragment){
            this.reference =new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            DefaultPraiseEvalJdFragment fragment = reference.get();
            // Skips the update once the fragment is detached, since getDrawable needs the activity
            // as a Context.
            if (fragment.getActivity() == null) {
                return;
            }
            // Submit is enabled only while at least one photo is selected and encoded. Otherwise it
            // gets the disabled background and rejects clicks.
            if (fragment.selectedPhotos.size()>0 && fragment.base64 != null){
                // Enabling restores the normal background, and setEnabled(true) lets processClick
                // receive the submit click again.
                fragment.btnTaskEvalSubmit.setBackground(ContextCompat.getDrawable(fragment.getActivity(),R.drawable.submit_textview_bg));
                fragment.btnTaskEvalSubmit.setEnabled(true);
            }else {
                fragment.btnTaskEvalSubmit.setBackground(ContextCompat.getDrawable(fragment.getActivity(),R.drawable.submit_textview_enable_bg));
                fragment.btnTaskEvalSubmit.setEnabled(false);
            }
        }

    }
}
