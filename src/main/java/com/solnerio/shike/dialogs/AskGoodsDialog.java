/*
 * Presents a task dialog in which the user checks a product question. It shows the goods image and
 * a question, collects either a product password or a shop name plus a screenshot, and submits
 * them. getIntentce stores the JSON and the question list in static fields that onCreateDialog
 * reads, so it must be called before the dialog is shown. The click handlers, the compression
 * callback and parameter all write into one map of request fields. Submit creates a
 * GetGoldMoneyPresenter with this dialog as its view, and loadSuccess or RequestError close the
 * progress dialog and handle the reply.
 */
package com.solnerio.shike.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnerio.shike.R;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.contracts.getgoldandmoney.GetGoldContracts;
import com.solnerio.shike.model.GetGoldMoney.AskAnswerBean;
import com.solnerio.shike.model.ask.AskGetTaskBean;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.photopicker.PhotoPreview;
import com.solnerio.shike.presenter.GetGoldMoneyPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.dialog.ProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AskGoodsDialog extends DialogFragment implements GetGoldContracts.getGoldMoneyView{
    /**
     * Task JSON from getIntentce; because it is static, every instance shares it and a later
     * getIntentce call replaces it for all of them.
     */
    private static String json;
    private Dialog dialog;
    /**
     * Questions cycled by the refresh button; also static and set by getIntentce.
     */
    private static List<AskAnswerBean.QuestionBean> questList;
    /**
     * True while the teaching image is hidden; each tap on the look-answer button flips it
     * together with that layout's visibility.
     */
    private boolean visvityTeach = true;
    /**
     * Base64 JPEG of the compressed screenshot; stays null until compression succeeds, and submit
     * is refused while it is null.
     */
    private String picUrl = null;
    private ImageView im_image_two;
    /**
     * Request fields collected for submission; parameter adds the token and returns this same map.
     */
    private Map<String, String> map = new HashMap<>();
    private GetGoldMoneyPresenter presenter;
    protected ProgressDialog progressDialog;
    /**
     * "1" means the product password is required instead of the shop name; null when the JSON has
     * no is_tkl key, which falls back to the shop-name path.
     */
    private String is_tkl;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());//未用到
        //加载自定义View
        final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_askgoods, null);
        TextView tv_title_name = (TextView) view.findViewById(R.id.tv_title_name);
        TextView tv_look_answer_click = (TextView) view.findViewById(R.id.tv_look_answer_click);
        TextView tv_second = (TextView) view.findViewById(R.id.tv_second);
        TextView tv_refush = (TextView) view.findViewById(R.id.tv_refush);
        final TextView tv_store_answer = (TextView) view.findViewById(R.id.tv_store_answer);
        TextView tv_look_storename_click = (TextView) view.findViewById(R.id.tv_look_storename_click);
        ImageView im_image = (ImageView) view.findViewById(R.id.im_image);
        im_image_two = (ImageView) view.findViewById(R.id.im_image_two);
        final LinearLayout ll_image_teacher = (LinearLayout) view.findViewById(R.id.ll_image_teacher);
        final LinearLayout ll_look_answer = (LinearLayout) view.findViewById(R.id.ll_look_answer);
        final EditText ed_store_name = (EditText) view.findViewById(R.id.ed_store_name);
        TextView tv_remind_storename = (TextView) view.findViewById(R.id.tv_remind_storename);
        TextView tv_submit_sure_click = (TextView) view.findViewById(R.id.tv_submit_sure_click);
        TextView tv_submit_cancle_click = (TextView) view.findViewById(R.id.tv_submit_cancle_click);
        final LinearLayout ll_store_kkl = (LinearLayout) view.findViewById(R.id.ll_store_kkl);
        final EditText ed_store_tkl = (EditText) view.findViewById(R.id.ed_store_tkl);
        final LinearLayout ll_store_name = (LinearLayout) view.findViewById(R.id.ll_store_name);
        /*分段显示不同颜色*/
        tv_second.setText(Html.fromHtml("第二步：核实该商品问题真实性，请至<font color='#eb494e'>【我的淘宝】-【必备工具】-【我的问答】-【邀请我的】</font>商品问题截图"));
        // When json is null the views keep their layout defaults and the map gets no task fields.
        if (json != null) {
            // The JSON is read as a flat string-to-string map, so every value used below arrives
            // as a string.
            Map<String, String> stringMap = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
            /*商品图片*/
            String goodsImg = stringMap.get("goods_img");
            /*邀请单号*/
            String orderCode = stringMap.get("trade_sn");
            map.put("trade_sn",orderCode);
            Glide.with(getActivity()).load(goodsImg).into(im_image);
            // answer_type is forwarded under the request key ans_type.
            if(stringMap.containsKey("answer_type")){
                map.put("ans_type",stringMap.get("answer_type"));
            }
            if(stringMap.containsKey("type")){
                map.put("type",stringMap.get("type"));
            }
            if(stringMap.containsKey("type")){
                map.put("bind_id",stringMap.get("bind_id"));
            }
            if (stringMap.containsKey("answer_type_text")) {
                String answer_type_text = stringMap.get("answer_type_text");
                /*根据答题类型 显示指定问题样式*/
                if (answer_type_text.equals("随机回答问题")) {
                    ll_look_answer.setVisibility(View.GONE);
                } else if (answer_type_text.equals("指定问题回答")) {
                    // In the fixed-question mode the first question is shown now and amount is set
                    // to 1, so the next refresh continues with the second; questList must be
                    // non-empty here.
                    amount = 1;
                    ll_look_answer.setVisibility(View.VISIBLE);
                    AskAnswerBean.QuestionBean questionBean = questList.get(0);
                    tv_store_answer.setText(questionBean.getQtn() + "");
                    map.put("ans_item_id",questionBean.getId());
                }
                tv_title_name.setText(answer_type_text);
            }
            if (stringMap.containsKey("is_tkl")) {
                is_tkl = stringMap.get("is_tkl");
                /*is_tkl =1 需要输入口令 is_tkl =0 隐藏口令*/
                if (is_tkl.equals("1")) {
                    ll_store_kkl.setVisibility(View.VISIBLE);
                    ll_store_name.setVisibility(View.GONE);
                } else {
                    ll_store_kkl.setVisibility(View.GONE);
                    ll_store_name.setVisibility(View.VISIBLE);
                }
            }
            if (stringMap.containsKey("shop_name")) {
                // Shows the expected shop name in red as a hint.
                tv_remind_storename.setText(Html.fromHtml("正确店铺：<font color='#eb494e'>" + stringMap.get("shop_name") + "</font>"));
            }
        }
        tv_refush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question at index amount is shown and amount advances; once amount equals
                // the list size it wraps to 0 first. With three questions and the fixed-mode start
                // (amount 1), taps show questions 1, 2, 0, then 1 again. In random mode amount
                // starts at 0, so the first tap shows question 0. Each shown question's id
                // replaces ans_item_id.
                if (amount != questList.size()) {
                    AskAnswerBean.QuestionBean questionBean = questList.get(amount);
                    tv_store_answer.setText(questionBean.getQtn() + "");
                    map.put("ans_item_id",questionBean.getId());
                    amount++;
                } else {
                    amount = 0;
                    AskAnswerBean.QuestionBean questionBean = questList.get(amount);
                    tv_store_answer.setText(questionBean.getQtn() + "");
                    map.put("ans_item_id",questionBean.getId());
                    amount++;
                }
            }
        });
        /*点击查看答案*/
        tv_look_answer_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visvityTeach) {
                    ll_image_teacher.setVisibility(View.VISIBLE);
                    visvityTeach = false;
                } else {
                    ll_image_teacher.setVisibility(View.GONE);
                    visvityTeach = true;
                }
            }
        });
        /*点击查看店铺名称*/
        tv_look_storename_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiHelp2.startJJWebActivity(UrlConfig.SHOPNAME);
            }
        });
        im_image_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the photo picker limited to one photo and without the camera option; the
                // picked path is handled in onActivityResult.
                PhotoPicker.builder().setPhotoCount(1).setShowCamera(false).start(getActivity(), AskGoodsDialog.this);
            }
        });
        /*提交确认点击*/
        tv_submit_sure_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*判断口令或者店铺名*/
                if(is_tkl!=null && is_tkl.equals("1")){
                    /*口令*/
                    if(ed_store_tkl.getText().toString()==null || ed_store_tkl.getText().toString().equals("")){
                        RunUIToastUtils.setToast("请输入商品淘口令");
                        return;
                    }else{
                        map.put("tkl",ed_store_tkl.getText().toString());
                    }
                }else{
                    /*店铺名*/
                    String s = ed_store_name.getText().toString();
                    if(ed_store_name.getText().toString()==null || ed_store_name.getText().toString().equals("")){
                        RunUIToastUtils.setToast("请输入正确的店铺名");
                        return;
                    }else{
                        map.put("shop_name",ed_store_name.getText().toString());
                    }
                }
                /*截图*/
                if(picUrl==null){
                    RunUIToastUtils.setToast("请上传商品截图");
                    return;
                }
                // A new presenter and progress dialog are created on every valid tap.
                progressDialog = new ProgressDialog(getActivity());
                presenter = new GetGoldMoneyPresenter(AskGoodsDialog.this);
                presenter.getAskSubmitOrdler();
                progressDialog.show();
            }
        });
        /*提交取消操作*/
        tv_submit_cancle_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation in a second untitled dialog that outside touches cannot
                // cancel; its close icon dismisses only itself, while its confirm button also
                // dismisses the task dialog.
                final Dialog mDialog = new Dialog(getActivity());
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_giveup, null);
                mDialog.setContentView(view);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                Window window = mDialog.getWindow();
                params.copyFrom(window.getAttributes());
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The attributes are copied before show and written back after it, giving the
                // confirmation a full-width window with the height of its content.
                mDialog.show();
                window.setAttributes(params);
                mDialog.setCancelable(false);// 点击周围无效
                ImageView im_close = (ImageView) view.findViewById(R.id.im_close);
                TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
                im_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                    }
                });
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                        dialog.dismiss();
                    }
                });
            }
        });
        // The returned Dialog is kept in the dialog field so the confirmation and loadSuccess can
        // dismiss it; touching outside also closes it.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /*获取传值*/
    public static AskGoodsDialog getIntentce(String jsonStr, List<AskAnswerBean.QuestionBean> qlist) {
        AskGoodsDialog dialogF = new AskGoodsDialog();
        json = jsonStr;
        questList = qlist;
        return dialogF;
    }

    /**
     * Index of the next question the refresh button shows.
     */
    private int amount = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the picker or the preview is handled: the first selected
        // path is wrapped in a File and compressed. super is called in every case.
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            ArrayList<String> photos =
                    data.getStringArrayListExtra("SELECTED_PHOTOS");
            /*压缩图片*/
            Uri uri = Uri.parse(photos.get(0));
            File uriPath = new File(String.valueOf(uri));
            compressRX(uriPath);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 and returns Base64 text with default flags, which
     * insert line breaks.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);//参数100表示不压缩
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /*压缩图片*/
    private void compressRX(File file) {
        // Luban compresses in the background; only onSuccess sets picUrl, so an error leaves the
        // screenshot missing.
        Luban.with(getActivity())
                .load(file)         //传人要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                        RunUIToastUtils.setToast("正在设置图片...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        RunUIToastUtils.setToast("图片设置完成");
                        // A file that cannot be decoded returns early, leaving picUrl unchanged.
                        Bitmap bm = BitmapFactory.decodeFile(file.getPath());
                        if (bm == null) {
                            return;
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (bm != null) {
                            // The PNG bytes feed the preview image, while the upload string is a
                            // separate JPEG encoding from Bitmap2StrByBase64.
                            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        }
                        byte[] bytes = baos.toByteArray();
                        String str = Bitmap2StrByBase64(bm);
                        // The preview is skipped once the fragment has no activity, but the upload
                        // data is still stored.
                        if (getActivity() != null) {
                            Glide.with(getActivity()).load(bytes).skipMemoryCache(true).into(im_image_two);
                        }
                        picUrl = str;
                        map.put("invite_pic",picUrl);
                        // Recycled only after both encodings, since each one compresses from this
                        // bitmap.
                        bm.recycle();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // TODO 当压缩过程出现问题时调用

                    }
                }).launch();    //启动压缩
    }
    /*接口回调相关*/
    @Override
    public void RequestError(String msg) {
        //网络错误
        if(progressDialog!=null){
            // A network error only closes the progress dialog; the task dialog stays open.
            progressDialog.dismiss();
        }
    }

    @Override
    public void loadSuccess(String success, String tag) {
        // The reply is parsed as AskGetTaskBean. Codes 0000 and 2006 both open Constants.BASE plus
        // the returned URL in a web page and close the task dialog; any other code shows the
        // server message, and a parse failure is only printed.
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        try{
            AskGetTaskBean modelClass = new Gson().fromJson(success, AskGetTaskBean.class);
            /*提交成功*/
            if(modelClass.getCode().equals("0000")){
                UiHelp2.startJJWebActivity(Constants.BASE + modelClass.getData().getUrl());
                dialog.dismiss();
            }else if(modelClass.getCode().equals("2006")){
                    UiHelp2.startJJWebActivity(Constants.BASE + modelClass.getData().getUrl());
                    dialog.dismiss();
            }else{
                RunUIToastUtils.setToast(modelClass.getMessage());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, String> parameter(String tag) {
        // Adds the saved token to the shared map and returns that map itself, so it carries every
        // field collected above.
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        return map;
    }
}
