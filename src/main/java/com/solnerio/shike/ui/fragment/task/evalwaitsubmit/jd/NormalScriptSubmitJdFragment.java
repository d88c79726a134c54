/*
 * Shows the goods from one JD order, which arrive as fragment arguments, collects a text-only
 * review for it and submits that review through EvalGoodsTaskPresenter. getLayoutId copies the
 * arguments into fields, and initViews reads them, so getLayoutId must run first. The submit
 * button is enabled only while the typed text is longer than the word limit. A click sends the
 * request through the presenter, which reads its parameters from loadInfo and answers through
 * onEvalSuccess or onError.
 */
package com.solnerio.shike.ui.fragment.task.evalwaitsubmit.jd;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.solnerio.shike.contracts.evalgoodstask.EvalGoodsTaskContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.TaskSuccessEvent;
import com.solnerio.shike.model.EvalGoodsBean;
import com.solnerio.shike.model.progress.SubmitEvalBean;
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

public class NormalScriptSubmitJdFragment extends BaseNoPagerFragment implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    /**
     * Created in initData and handed to the base class in initPresenters, which adds whatever this
     * field holds at that moment, so initData must run before initPresenters.
     */
    private EvalGoodsTaskPresenter taskPresenter;

    /**
     * Supplies the word limit used by the text watcher and the hint, and getLimit, where 0
     * switches the picture notice to the no-picture text.
     */
    private EvalGoodsBean.DataBean evalGoodsBean;

    private String name;

    private String img;

    private String attr;

    private String price;

    private String num;

    /**
     * Sent as trade_sn in loadInfo and passed on as the "sn" extra when the check screen opens.
     */
    private String tradeSn;

    private String store_name;

    private LinearLayout llScriptGood;

    private TextView goodsSpec;
    private TextView tvWaitEvalGoodsCount;

    private ImageView ivWaitEvalGoodsImg;
    private TextView tvWaitEvalGoodsName;
    private TextView tvWaitEvalGoodsAttr;
    private TextView tvWaitEvalGoodsAmount;
    private LinearLayout llGoodsSpec;
    private TextView goodsNum;
    private LinearLayout llGoodsNum;
    private TextView goodsAmount;
    private LinearLayout llGoodsAmount;
    private TextView tvGoodsEvalWarn;

    private TextView tvEvalGoodsKwd;
    private EditText edTaskEvalContent;
    private TextView tvGoodsEvalPicDesc;
    private Button btnTaskEvalSubmit;
    private TextView tvEvalTitle;
    private int[] scriptkey = new int[]{R.drawable.guide_scriptkey_evaluate_a, R.drawable.guide_scriptkey_evaluate_b};//展示的图片文件集合


    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit:
                // The request is only sent when checkLogin passes. The dialog shown here is closed
                // in onEvalSuccess, or through hideProgress in onError.
                if (checkLogin()) {
                    taskPresenter.waitEvalSubmit();
                    progressDialog.show();
                }
                break;

        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setTitle("客观文字评价");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(taskPresenter);
    }

    @Override
    protected void initData() {
        taskPresenter = new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initListeners() {

        setOnClick(btnTaskEvalSubmit);
        edTaskEvalContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The comparison is strictly greater: with a limit of 15, 15 characters keep the
                // button disabled and 16 enable it. The count uses the raw text including spaces,
                // while loadInfo sends the trimmed text.
                if (edTaskEvalContent.getText().toString().length() > evalGoodsBean.getWord_limit()) {
                    btnTaskEvalSubmit.setEnabled(true);
                } else {
                    btnTaskEvalSubmit.setEnabled(false);
                }
            }
        });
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

        tvGoodsEvalPicDesc = findView(R.id.tv_goods_eval_pic_desc);

        btnTaskEvalSubmit = findView(R.id.btn_task_eval_submit);

        TextView tv_teach = (TextView) findView(R.id.tv_teach);
        TextView tv_wait_eval_store_name = (TextView) findView(R.id.tv_wait_eval_store_name);
        // Html.fromHtml turns the font tags into coloured spans, so the time window and the
        // keyword list show in red.
        tv_teach.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到京东上催促商家审核评价,或提及<font color='#eb494e'>'示例平台'、'免费试用'</font>等关键词,否则将导致账号被封！"));
        // Loads the image URL from the arguments, showing a half-size thumbnail first.
        // DiskCacheStrategy.SOURCE keeps the originally fetched data on disk.
        Glide.with(this)
                .load(img)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(0.5f)
                .into(ivWaitEvalGoodsImg);
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        tv_wait_eval_store_name.setText("店铺名称：" + store_name);
        // A null or empty attr shows the fixed "any specification" text instead of a blank line.
        if (TextUtils.isEmpty(attr)) {
            tvWaitEvalGoodsAttr.setText("任意规格");
        } else {
            tvWaitEvalGoodsAttr.setText(attr);
        }

        // Price and count are shown exactly as passed, with no formatting; a missing argument
        // would appear as "null" through string concatenation.
        tvWaitEvalGoodsAmount.setText("￥" + price);
        tvWaitEvalGoodsCount.setText(num + "件");


        tvGoodsEvalWarn.setText(R.string.warn_desc);


        // The hint places the word limit between two string resources, so it matches the threshold
        // the text watcher enforces.
        edTaskEvalContent.setHint(getString(R.string.eval_hint1) + evalGoodsBean.getWord_limit() + getString(R.string.eval_hint2));
        // Only a limit of 0 changes the picture notice and its colour. Any other value leaves the
        // layout's own text in place.
        if (evalGoodsBean.getLimit() == 0) {
            tvGoodsEvalPicDesc.setText("此任务不需要晒图，京东评价禁止上传图片");
            tvGoodsEvalPicDesc.setTextColor(getResources().getColor(R.color.theme_text_color));
        }
    }

    @Override
    protected int getLayoutId() {
        // Every field that initViews and loadInfo read comes from these arguments. The bean is
        // read as a Parcelable under "evalGoodsBean", and the rest as strings.
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        price = getArguments().getString("price");
        num = getArguments().getString("num");

        tradeSn = getArguments().getString("trade_sn");
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_normal_script;
    }

    @Override
    public Map<String, String> loadInfo() {
        // Each call builds a fresh map from the current EditText content and the token stored in
        // SharedPreferences.
        Map<String, String> params = new HashMap<>();

        String token = SharedPreferencesUtils.getToken(getActivity());
        params.put("trade_sn", tradeSn);
        params.put("token", token);
        params.put("comment", edTaskEvalContent.getText().toString().trim());

        // All five picture slots are sent as empty strings, because this flow never attaches
        // images.
        params.put("base64_s1", "");
        params.put("base64_s2", "");
        params.put("base64_s3", "");
        params.put("base64_s4", "");
        params.put("base64_s5", "");
        return params;
    }

    @Override
    public void onEvalSuccess(String result) {
        // Closes the dialog opened in processClick before the result is parsed, so it goes away
        // even when the server reports a failure.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty response is ignored after the dialog closes, so the user gets no message in
        // that case.
        if (!StringUtils.isEmpty(result)) {
            Gson gson = new Gson();
            SubmitEvalBean bean = gson.fromJson(result, SubmitEvalBean.class);
            // Only the code "0000" counts as success. Any other code falls through to the server's
            // message.
            if (TextUtils.equals(bean.getCode(), "0000")) {


                Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
                intent.putExtra("sn", tradeSn);
                startActivity(intent);
                // Both events are posted before the host activity finishes, so their subscribers
                // are notified of the submission even though this screen is closing.
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                getActivity().finish();
            } else {
                // Shows the server-supplied message in a dialog and leaves the screen open, so the
                // user can edit the text and submit again.
                UiHelp2.showDialog(getActivity(), bean.getMessage());
            }

        }

    }

    @Override
    public void onError() {
        // The progress dialog is closed through hideProgress here, unlike the direct dismiss in
        // onEvalSuccess, and a fixed retry-later toast is shown.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }
}
