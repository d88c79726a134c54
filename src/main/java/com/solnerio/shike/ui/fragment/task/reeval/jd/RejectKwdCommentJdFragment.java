/*
 * Shows a rejected keyword-review task so the user can write a new review and resubmit it. The
 * task data, product details and order number come from the fragment arguments read in
 * getLayoutId. initViews and initData both read evalGoods, so getLayoutId has to run before them.
 * While the user types, a text watcher enables submit only when the review is longer than the word
 * limit and contains the keyword, ignoring punctuation. On submit the presenter is called;
 * loadInfo supplies the request fields, and onEvalSuccess or onError handle the result.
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

public class RejectKwdCommentJdFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {
    private String name;
    private String img;
    private String attr;
    private String num;
    private String price;
    /**
     * Order serial number; it is sent as trade_sn and passed on as "sn" after a successful
     * resubmit.
     */
    private String trade;
    private String store_name;
    private EvalGoodsTaskPresenter presenter;
    private TextView tvGoodsEvalWarn;
    private ImageView ivPicRejectEvalImg;
    private TextView tvPicRejectEvalName;
    private TextView tvPicRejectEvalAttr;
    private TextView tvPicRejectEvalCount;
    private TextView tvPicRejectEvalAmount;
    private TextView tvPicRejectEvalTitle;
    private TextView tvRejectReason;
    private EditText edEvalOverAgain;
    private TextView tvPicNumAdd;
    private Button btnTaskEvalSubmit;
    private TextView warn2;
    private TextView reComment;
    private TextView kwd;
    /**
     * Carries the keyword, word limit, image limit and rejection text; every view method reads it,
     * so it must be set first.
     */
    private EvalGoodsBean evalGoods;
    private TextView tv_pic_reject_store_name;


    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit:
                // The check reads the kwd label, which initData fills with the keyword itself, not
                // the edited review. Submit goes ahead only if checkLogin also returns true, and
                // the progress dialog is shown after rejectSubmit is called.
                if (kwd.getText().toString().trim().contains(evalGoods.getData().getKwd())) {
                    if (checkLogin()) {
                        presenter.rejectSubmit();
                        progressDialog.show();
                    }
                } else {
                    RunUIToastUtils.setToast("请输入关键词");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("重新提交关键字评价");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> allpresenters) {
        allpresenters.add(presenter);
    }

    @Override
    protected void initData() {
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        // thumbnail(0.5f) shows a half-resolution preview first, and SOURCE caches the original
        // image data on disk.
        Glide.with(getActivity()).load(img).thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivPicRejectEvalImg);
        tvPicRejectEvalName.setText("商品名称" + name);
        tv_pic_reject_store_name.setText("店铺名称：" + store_name);
        // A missing or empty attribute falls back to a fixed label rather than showing a blank.
        tvPicRejectEvalAttr.setText(TextUtils.isEmpty(attr)? "任意规格": attr);
        tvPicRejectEvalCount.setText(num + "件");
        tvPicRejectEvalAmount.setText("￥" + price);
        // tvRejectReason shows goods_comment, while the rejection text itself goes into
        // tvPicRejectEvalTitle below.
        tvRejectReason.setText(evalGoods.getData().getGoods_comment());
        reComment.setText(StringUtils.getColorSpan("请重新评价该试用商品","#444444").append(StringUtils.getColorSpan("关键字评价","#FF4500")).append(StringUtils.getColorSpan("任务","#444444")));
        tvPicRejectEvalTitle.setText(String.format("驳回原因：%s",evalGoods.getData().getReject_comment()));
        presenter = new EvalGoodsTaskPresenter(this);
        // processClick later tests this label's text for the keyword.
        kwd.setText(evalGoods.getData().getKwd());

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

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only when the comment is long enough and contains the keyword (ignoring punctuation)
                if (edEvalOverAgain.getText().toString().length() > evalGoods.getData().getWord_limit()){
                    String input = edEvalOverAgain.getText().toString();
                    // Both strings keep only word characters and CJK ideographs, so the keyword
                    // "fast-charge" becomes "fastcharge" and matches a review containing "fast
                    // charge!", which reduces to "fastcharge".
                    String replaceAll = evalGoods.getData().getKwd().replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    input = input.replaceAll("[^\\w\\u4e00-\\u9fa5]","");
                    btnTaskEvalSubmit.setEnabled(input.contains(replaceAll));
                }else{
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
        tv_pic_reject_store_name = (TextView) findView(R.id.tv_pic_reject_store_name);
        tvPicRejectEvalName = (TextView) findView(R.id.tv_pic_reject_eval_name);
        tvPicRejectEvalAttr = (TextView) findView(R.id.tv_pic_reject_eval_attr);
        tvPicRejectEvalCount = (TextView) findView(R.id.tv_pic_reject_eval_count);
        tvPicRejectEvalAmount = (TextView) findView(R.id.tv_pic_reject_eval_amount);
        tvPicRejectEvalTitle = (TextView) findView(R.id.tv_pic_reject_eval_title);
        tvRejectReason = (TextView) findView(R.id.tv_reject_reason);
        edEvalOverAgain = (EditText) findView(R.id.ed_eval_over_again);
        tvPicNumAdd = (TextView) findView(R.id.tv_pic_num_add);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);
        reComment = (TextView) findView(R.id.re_comment);
        kwd = (TextView) findView(R.id.kwd);
        warn2.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到京东上催促商家审核评价,或提及<font color='#eb494e'>'琳琅'、'免费试用'</font>等关键词,否则将导致账号被封！"));
        // A limit of 0 means no photos are needed, so the image prompt is replaced and recoloured.
        if (evalGoods.getData().getLimit() == 0) {
            tvPicNumAdd.setText("此任务不需要晒图，京东评价禁止上传图片");
            tvPicNumAdd.setTextColor(getResources().getColor(R.color.theme_text_color));
        }

        // The hint embeds the same word_limit that the text watcher enforces.
        edEvalOverAgain.setHint(getString(R.string.eval_hint1) + evalGoods.getData().getWord_limit() + getString(R.string.eval_hint2));
    }

    @Override
    protected int getLayoutId() {
        // The arguments are read here because this runs before views are set up, and initViews
        // already needs evalGoods.
        evalGoods = getArguments().getParcelable("evalGoods");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        num = getArguments().getString("num");
        price = getArguments().getString("price");
        trade = getArguments().getString("trade");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_kwd_comment;
    }


    @Override
    public Map<String, String> loadInfo() {
        Map<String, String> map = new HashMap<>();
        // The stored token is read with "token" as its default value when none is saved.
        String s = (String) SharedPreferencesUtils.getParam(getActivity(), "token", "token");
        map.put("trade_sn",trade);
        map.put("token", s);
        // The comment is trimmed here, though the length check in the watcher counts untrimmed
        // text.
        map.put("comment",edEvalOverAgain.getText().toString().trim());
        // All five image fields are sent empty because this task type uploads no pictures.
        map.put("base64_s1","");
        map.put("base64_s2","");
        map.put("base64_s3","");
        map.put("base64_s4","");
        map.put("base64_s5","");
        return map;
    }

    @Override
    public void onEvalSuccess(String json) {
        // The dialog is dismissed before the response is parsed, so it is closed even when the
        // body is empty and nothing else happens.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(json)) {
            RejectEvalBean bean = new Gson().fromJson(json, RejectEvalBean.class);
            // "0000" means success: the check screen opens for this order, two events are posted
            // for other screens to refresh, and the host activity closes. Any other code shows the
            // server's message in a dialog.
            if (bean.getCode().equals("0000")) {
                Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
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
        // Hides the progress indicator and tells the user the submission failed, leaving the form
        // as it was for a retry.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }
}
