/*
 * Shows a rejected JD goods review again with its product details and rejection reason, lets the
 * user write a new text-only review, and resubmits it. getLayoutId copies the fragment arguments
 * into fields, initViews and initData fill the views from them, and initData creates the
 * presenter. Typing enables the submit button once the text passes the word limit. A click, if
 * checkLogin passes, calls presenter.rejectSubmit and shows a progress dialog; loadInfo builds the
 * request fields, and the result comes back through onEvalSuccess or onError.
 */
package com.solnerio.shike.ui.fragment.task.reeval.jd;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.solnerio.shike.model.RejectEvalBean;
import com.solnerio.shike.presenter.EvalGoodsTaskPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.task.eval.EvalToCheckActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 驳回商品评价，客观文字 重新评价（京东）
 */

public class RejectScriptJdFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView{
    private EvalGoodsTaskPresenter presenter;
    private Button btnTaskEvalSubmit;
    private ImageView ivPicRejectEvalImg;
    private TextView tvPicRejectEvalName;
    private TextView tv_pic_reject_store_name;
    private TextView tvPicRejectEvalAttr;
    private TextView tvPicRejectEvalCount;
    private TextView tvPicRejectEvalAmount;
    private TextView tvRejectReason;
    private TextView tvPicRejectEvalTitle;
    private EditText edEvalOverAgain;
    private TextView tvPicNumAdd;
    private TextView tvGoodsEvalWarn;
    private TextView warn2;
    private TextView reComment;
    /**
     * Rejected review data passed in as the "evalGoods" argument; initViews and initData read its
     * word limit, picture limit and comments, so it must be set before either runs.
     */
    private EvalGoodsBean evalGoods;
    private String name;
    private String img;
    private String attr;
    private String num;
    private String price;
    private String store_name;
    /**
     * Trade serial number, sent as trade_sn on submit and passed on as the "sn" extra after
     * success.
     */
    private String trade;

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.btn_task_eval_submit) {
            {
                // The progress dialog is shown only when a submit is actually sent; onEvalSuccess
                // dismisses it and onError hides it.
                if(checkLogin()){
                    presenter.rejectSubmit();
                    progressDialog.show();
                }
            }
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar bar) {
    bar.setTitle("重新提交客观文字评价");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    protected void initData() {
    tvGoodsEvalWarn.setText(R.string.warn_desc);
        // Loads the product image from the img argument, with a half-size thumbnail shown first.
        Glide.with(getActivity()).load(img)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivPicRejectEvalImg);
        tvPicRejectEvalName.setText("商品名称："+name);
        tv_pic_reject_store_name.setText("店铺名称："+store_name);
        // An empty or null attr shows "任意规格" in place of a blank spec.
        tvPicRejectEvalAttr.setText(TextUtils.isEmpty(attr)?"任意规格":attr);
        // Count and price are plain strings, so num "2" shows as "2件" and price "9.9" as "￥9.9".
        tvPicRejectEvalCount.setText(num + "件");
        tvPicRejectEvalAmount.setText("￥" + price);
        tvRejectReason.setText(evalGoods.getData().getGoods_comment());
        // Builds one line from three colored spans so that only the middle words, the review type,
        // are red.
        reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品","#444444").append(StringUtils.getColorSpan("客观文字评价","#eb494e")).append(StringUtils.getColorSpan("任务","#444444")));
        tvPicRejectEvalTitle.setText(String.format("驳回原因：%s", evalGoods.getData().getReject_comment()));
        // The presenter is created here, so processClick depends on initData having run before the
        // first click.
        presenter=new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
        edEvalOverAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The length includes spaces and is compared strictly, so with a word limit of 10, ten
            // characters keep submit disabled and the eleventh enables it.
            @Override
            public void afterTextChanged(Editable s) {
                // submit is only enabled once the text is longer than the word limit
                if(edEvalOverAgain.getText().toString().length()>evalGoods.getData().getWord_limit()){
                    btnTaskEvalSubmit.setEnabled(true);
                }else {
                    btnTaskEvalSubmit.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        warn2 = (TextView) findView(R.id.warn2);
        tvGoodsEvalWarn = (TextView) findView(R.id.tv_goods_eval_warn);
        ivPicRejectEvalImg = (ImageView) findView(R.id.iv_pic_reject_eval_img);
        tvPicRejectEvalName = (TextView) findView(R.id.tv_pic_reject_eval_name);
        tv_pic_reject_store_name=(TextView) findView(R.id.tv_pic_reject_store_name);
        tvPicRejectEvalAttr = (TextView) findView(R.id.tv_pic_reject_eval_attr);
        tvPicRejectEvalCount = (TextView) findView(R.id.tv_pic_reject_eval_count);
        tvPicRejectEvalAmount = (TextView) findView(R.id.tv_pic_reject_eval_amount);
        tvPicRejectEvalTitle = (TextView) findView(R.id.tv_pic_reject_eval_title);
        tvRejectReason = (TextView) findView(R.id.tv_reject_reason);
        edEvalOverAgain = (EditText) findView(R.id.ed_eval_over_again);
        tvPicNumAdd = (TextView) findView(R.id.tv_pic_num_add);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);
        reComment = (TextView) findView(R.id.re_comment);
        warn2.setText (Html.fromHtml ("2." + "提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到京东上催促商家审核评价,或提及<font color='#eb494e'>'星辰'、'免费试用'</font>等关键词,否则将导致账号被封！"));
        // The hint embeds the server word limit between two string resources, so it always matches
        // the threshold used in afterTextChanged.
        edEvalOverAgain.setHint(getString(R.string.eval_hint1)+evalGoods.getData().getWord_limit()+getString(R.string.eval_hint2));
        // A picture limit of 0 swaps the picture-count text for a notice that this task needs no
        // photos and that JD reviews forbid them.
        if(evalGoods.getData().getLimit()==0){
            tvPicNumAdd.setText("此任务不需要晒图，京东评价禁止上传图片");
            tvPicNumAdd.setTextColor(getResources().getColor(R.color.theme_text_color));
        }
    }

    @Override
    protected int getLayoutId() {
        // Every argument is read here before the layout id is returned, which is why the later
        // init methods can use these fields.
        evalGoods = getArguments().getParcelable("evalGoods");
        name=getArguments().getString("name");
        img=getArguments().getString("img");
        attr=getArguments().getString("attr");
        num=getArguments().getString("num");
        price=getArguments().getString("price");
        trade=getArguments().getString("trade");
        store_name=getArguments().getString("store_name");
        return R.layout.fragment_reject_good_comment;
    }

    @Override
    public Map<String, String> loadInfo() {
        HashMap<String,String> stringStringHashMap=new HashMap<>();
        // If no token has been stored, the literal "token" is sent as the default.
        String token = (String)SharedPreferencesUtils.getParam(getActivity(), "token", "token");
        stringStringHashMap.put("trade_sn",trade);
        stringStringHashMap.put("token",token);
        // The comment is trimmed here, although the enable check in afterTextChanged counts
        // untrimmed text.
        stringStringHashMap.put("comment",edEvalOverAgain.getText().toString().trim());
        // The five image slots are always sent empty, since this text-only flow uploads no
        // pictures.
        stringStringHashMap.put("base64_s1","");
        stringStringHashMap.put("base64_s2","");
        stringStringHashMap.put("base64_s3","");
        stringStringHashMap.put("base64_s4","");
        stringStringHashMap.put("base64_s5","");
        return stringStringHashMap;
    }

    @Override
    public void onEvalSuccess(String result) {
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // An empty result only dismisses the dialog, and the user stays on this screen with no
        // message.
        if(!StringUtils.isEmpty(result)){
            Gson gson=new Gson();
            RejectEvalBean rejectEvalBean = gson.fromJson(result, RejectEvalBean.class);
            // Only code "0000" counts as success: it opens the pending-check screen for this
            // trade, posts a MessageEvent and a TaskSuccessEvent over EventBus, and finishes the
            // host activity.
            if(rejectEvalBean.getCode().equals("0000")){
                startActivity(new Intent(getActivity(),EvalToCheckActivity.class).putExtra("sn",trade));
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment","SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            }else{
                // Any other code shows the server message in a dialog and keeps the typed text so
                // the user can retry.
                UiHelp2.showDialog(getActivity(),rejectEvalBean.getMessage());
            }
        }

    }

    @Override
    public void onError() {
        // A failed request hides the progress dialog and shows a toast, leaving the form
        // unchanged.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }
}
