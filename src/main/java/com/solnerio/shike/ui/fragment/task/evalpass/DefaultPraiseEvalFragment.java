/*
 * Runs an evaluation-task screen where the user attaches one photo, which is compressed,
 * Base64-encoded and submitted with the trade number and login token. Goods details come in as
 * fragment arguments, which getLayoutId copies into fields and initData draws. Photo picks return
 * through onActivityResult, which resets the selection and starts compression. Each of these steps
 * messages DefaultEvalHandler, which enables the submit button only when a photo and its encoding
 * both exist. Submitting calls the presenter; loadInfo supplies the request fields, and the
 * outcome arrives through onEvalSuccess or onError.
 */
package com.solnerio.shike.ui.fragment.task.evalpass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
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

public class DefaultPraiseEvalFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    private TextView tvGoodsEvalWarn;
    private ImageView ivWaitEvalGoodsImg;
    private TextView tvWaitEvalGoodsName;
    private TextView tvWaitEvalGoodsAttr;
    private TextView tvWaitEvalGoodsCount;
    private TextView tvWaitEvalGoodsAmount;
    private TextView teach_look;
    private TextView tv_wait_eval_store_name;

    /**
     * Goods details copied from the arguments in getLayoutId; trade is also sent as trade_sn and
     * passed on to the success screen.
     */
    private String name;
    private String img;
    private String attr;
    private String num;
    private String price;
    private String trade;
    private String store_name;

    /**
     * Paths of the chosen photos; passed to PhotoAdapter, to the picker and to the preview as the
     * current selection, and its size is checked by the handler.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    private RecyclerView recyclerBuyerAlreadyEval;
    private PhotoAdapter photoAdapter;
    /**
     * Created with the fragment, so picks and compression results can refresh the submit button by
     * message.
     */
    private DefaultEvalHandler defaultEvalHandler = new DefaultEvalHandler(this);
    private Button btnTaskEvalSubmit;
    /**
     * Base64 text of the compressed photo; null until compression succeeds and reset to null on
     * every new pick.
     */
    private String base64;
    private TextView tvTaskTitle;
    private TextView tvNormalStarAdd;
    private EvalGoodsTaskPresenter presenter;


    @Override
    public Map<String, String> loadInfo() {
        // Request parameters: trade number, saved login token and the encoded image.
        Map<String, String> map = new HashMap<>();
        String token = SharedPreferencesUtils.getToken(getActivity());
        map.put("trade_sn", trade);
        map.put("token", token);
        map.put("base64_s1", base64);
        return map;
    }

    @Override
    public void onEvalSuccess(String result) {
        // The dialog was shown when submit was pressed, so it is closed before the reply is read.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty reply only closes the dialog and leaves the screen as it is.
        if (!StringUtils.isEmpty(result)) {
            RejectEvalBean bean = new Gson().fromJson(result, RejectEvalBean.class);
            // Only the code "0000" takes the success path; any other code shows the server message
            // in a dialog and keeps the screen open.
            if (TextUtils.equals(bean.getCode(), "0000")) {
                Intent intent = new Intent(getActivity(), EvalSuccessActivity.class);
                intent.putExtra("sn", trade);
                startActivity(intent);
                // Posts a MessageEvent and a TaskSuccessEvent to EventBus subscribers, then
                // finishes the host activity, leaving EvalSuccessActivity on top.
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
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("默认客观评价任务");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // presenter is assigned in initData, so this adds whatever that field holds when the base
        // class calls this method.
        presenters.add(presenter);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit:
                // Only a logged-in user can submit; the dialog shown here is closed in
                // onEvalSuccess, or by hideProgress in onError.
                if (checkLogin()) {
                    presenter.copyEvalSubmit();
                    progressDialog.show();
                }
                break;
            case R.id.tv_teach_look:
                UiHelp2.startJJWebActivity(UrlConfig.GOODCOMMIT);
                break;
        }
    }

    @Override
    protected void initData() {
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        // Glide shows a half-size thumbnail first and caches the source image on disk.
        Glide.with(getActivity())
                .load(img).thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivWaitEvalGoodsImg);

        // String concatenation turns a missing argument into the text "null"; only attr has a
        // placeholder, used when it is null or empty.
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        tvWaitEvalGoodsAttr.setText(TextUtils.isEmpty(attr) ? "任意规格" : attr);
        tvWaitEvalGoodsCount.setText(num + "件");
        tvWaitEvalGoodsAmount.setText("￥" + price);
        tv_wait_eval_store_name.setText("店铺名称：" + store_name);

        // Created with this fragment as its view; processClick calls it on submit.
        presenter = new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        setOnClick(teach_look);
        // Cells of view type 1 open the picker, limited to one photo and no camera; any other cell
        // opens the preview at that position. Both come back through onActivityResult.
        recyclerBuyerAlreadyEval.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> {
            if ((photoAdapter.getItemViewType(position) == 1)) {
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
        }));
    }

    @Override
    protected void initViews() {
        tvGoodsEvalWarn = findView(R.id.tv_goods_eval_warn);
        ivWaitEvalGoodsImg = findView(R.id.iv_wait_eval_goods_img);
        tvWaitEvalGoodsName = findView(R.id.tv_wait_eval_goods_name);
        tvWaitEvalGoodsAttr = findView(R.id.tv_wait_eval_goods_attr);
        tvWaitEvalGoodsCount = findView(R.id.tv_wait_eval_goods_count);
        tvWaitEvalGoodsAmount = findView(R.id.tv_wait_eval_goods_amount);
        teach_look = findView(R.id.tv_teach_look);
        tv_wait_eval_store_name = findView(R.id.tv_wait_eval_store_name);

        tvTaskTitle = findView(R.id.tv_task_title);
        tvNormalStarAdd = findView(R.id.tv_normal_star_add);
        // Three colored spans chained together, with the middle phrase in a second color.
        tvNormalStarAdd.setText(StringUtils.getColorSpan("该任务为", "#444444")
                .append(StringUtils.getColorSpan("客观评价", "#eb494e")
                        .append(StringUtils.getColorSpan("任务，只需给商家客观评价即可，无需任何文字和图片类的评价内容（" +
                                "淘宝店铺默认勾选评价，严禁不勾选评价）", "#444444"))));
        recyclerBuyerAlreadyEval = findView(R.id.recycler_buyer_already_eval);
        btnTaskEvalSubmit = findView(R.id.btn_task_eval_submit);

        TextView tvTeach = findView(R.id.tv_teach);
        // Html.fromHtml renders the font tags, coloring the time limit and the forbidden keywords.
        tvTeach.setText(Html.fromHtml("3.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价," +
                "之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价," +
                "或提及<font color='#eb494e'>'琉璃'、'免费试用'</font>等关键词," +
                "否则将导致账号被封!"));
        // The grid is a single vertical column, and addSelectView gives the adapter the add_pic
        // layout.
        photoAdapter = new PhotoAdapter(getActivity(), selectedPhotos, 1);
        photoAdapter.addSelectView(R.layout.add_pic);
        recyclerBuyerAlreadyEval.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerBuyerAlreadyEval.setAdapter(photoAdapter);
    }

    @Override
    protected int getLayoutId() {
        // getArguments must not be null here; initData reads these fields to fill the goods card.
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_default_praise;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //上传多张图片
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // Picker and preview results are treated alike: the selection is replaced, not
            // appended, by the list under SELECTED_PHOTOS.
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();
            // Clearing base64 drops the previous photo's encoding, so a cancelled or empty pick
            // leaves submit disabled.
            base64 = null;

            if (photos != null) {
                selectedPhotos.addAll(photos);
                if (photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        // Each path becomes a File and starts its own asynchronous compression.
                        compressImg(new File(Uri.parse(photos.get(i)).toString()));
                    }
                }
            }
            // base64 was just cleared, so unless compression has already reported back, this
            // disables submit until onSuccess sends its own message.
            defaultEvalHandler.sendEmptyMessage(0);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 压缩图片
     *
     * @param file 图片文件
     */
    private void compressImg(File file) {
        // Compression reports back through the listener, so base64 is set only once onSuccess
        // runs; submit stays disabled until then.
        Luban.with(getActivity())
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        RunUIToastUtils.setToast("设置图片中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        RunUIToastUtils.setToast("设置完成");
                        // The Bitmap is decoded only to be encoded, then recycled to free its
                        // pixel memory.
                        Bitmap bm = BitmapFactory.decodeFile(file.getPath());
                        // The picker takes one photo, so base64 holds that photo's image.
                        base64 = ScreenUtil.Bitmap2StrByBase64(bm);
                        bm.recycle();
                        // Re-checks the submit button now that base64 is set.
                        defaultEvalHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * Bound to the looper of the thread that builds the fragment; every message, whatever its
     * what, just recomputes the submit button state.
     */
    private static class DefaultEvalHandler extends Handler {
        WeakReference<DefaultPraiseEvalFragment> reference;

        DefaultEvalHandler(DefaultPraiseEvalFragment fragment) {
            // A weak reference, so queued messages do not keep the fragment alive.
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            DefaultPraiseEvalFragment fragment = reference.get();
            // Skips the update once the fragment has no activity, since the drawable lookup needs
            // that context.
            if (fragment.getActivity() == null) {
                return;
            }
            // Submit is enabled with the active background only while at least one photo is
            // selected and encoded. Otherwise it is disabled and shows the other background.
            if (fragment.selectedPhotos.size() > 0 && fragment.base64 != null) {
                fragment.btnTaskEvalSubmit.
                        setBackground(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.submit_textview_bg));
                fragment.btnTaskEvalSubmit.setEnabled(true);
            } else {
                fragment.btnTaskEvalSubmit.
                        setBackground(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.submit_textview_enable_bg));
                fragment.btnTaskEvalSubmit.setEnabled(false);
            }
        }
    }
}
