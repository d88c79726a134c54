/*
 * Shows a JD keyword-evaluation task and submits the user's review text for it. getLayoutId copies
 * the goods details and task bean out of the fragment arguments, and initViews and the text
 * watcher depend on those fields. The watcher enables the submit button only while the text is
 * longer than the word limit and contains the task keyword. A click checks login and asks the
 * presenter to submit, with loadInfo building the request fields. onEvalSuccess or onError then
 * closes the progress dialog and either moves to the waiting-for-review screen or tells the user
 * the submit failed.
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

public class KeyWordWaitSubmitJdFragment extends BaseNoPagerFragment implements
        EvalGoodsTaskContracts.EvalGoodsTaskView {

    private LinearLayout llGoodsNum, llGoodsSpec, llAddPic, llGoodsAmount;
    private TextView tvGoodsEvalWarn, tvWaitEvalGoodsName, tvWaitEvalGoodsAmount, goodsSpec, goodsNum, goodsAmount,
            tvEvalTitle, tvEvalGoodsKwd, tv_wait_eval_store_name,
            tvGoodsEvalPicDesc, tvWaitEvalGoodsAttr, tvWaitEvalGoodsCount;
    private LinearLayout llScriptGood;
    private ImageView ivWaitEvalGoodsImg;
    private Button btnTaskEvalSubmit;
    private EditText edTaskEvalContent;
    private EvalGoodsTaskPresenter taskPresenter;
    private EvalGoodsBean.DataBean evalGoodsBean;
    private String name, img, attr, price, num,tradeSn,store_name;

    /**
     * 话术图片
     */
    private int[] key = {R.drawable.guide_key_evaluate_a, R.drawable.guide_key_evaluate_b};

    @Override
    protected int getLayoutId() {
        // The arguments must carry a parcelable "evalGoodsBean". Without it, initViews and the
        // text watcher throw a NullPointerException when they read the keyword and word limit.
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");
        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        price = getArguments().getString("price");
        num = getArguments().getString("num");
        tradeSn = getArguments().getString("trade_sn");
        store_name=getArguments().getString("store_name");
        return R.layout.fragment_keyboard_waitsubmit;
    }

    @Override
    protected void initData() {
        taskPresenter = new EvalGoodsTaskPresenter(this);
    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolbar) {
        mToolbar.setTitle("关键字评价");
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
        btnTaskEvalSubmit = findView(R.id.btn_task_eval_submit);

        TextView tv_teach = findView(R.id.tv_teach);
        tv_wait_eval_store_name = findView(R.id.tv_wait_eval_store_name);

        //显示步骤提示
        tv_teach.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待," +
                "严禁到京东上催促商家审核评价,或提及<font color='#eb494e'>'琉璃'、'免费试用'</font>等关键词," +
                "否则将导致账号被封！"));
        // 添加关键字
        tvEvalGoodsKwd.setText(evalGoodsBean.getKwd());
        // 显示任务须知
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        // 添加好评内容提示，包含字数要求
        edTaskEvalContent.setHint(getString(R.string.eval_hint1) + evalGoodsBean.getWord_limit() + getString(R.string
                .eval_hint2));

        // A picture limit of 0 means no photo is wanted, so the picture description is replaced
        // with a no-upload notice in the theme text colour.
        if (evalGoodsBean.getLimit() == 0) {
            tvGoodsEvalPicDesc.setText("此任务不需要晒图，京东评价禁止上传图片。");
            tvGoodsEvalPicDesc.setTextColor(getResources().getColor(R.color.theme_text_color));
        }

        // 显示商品图片
        Glide.with(this).load(img).diskCacheStrategy(DiskCacheStrategy.SOURCE).thumbnail(0.5f).into
                (ivWaitEvalGoodsImg);
        //显示商品信息
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        // TextUtils.isEmpty covers both null and "", so a task with no required spec shows the
        // any-spec label.
        if (TextUtils.isEmpty(attr)) {
            tvWaitEvalGoodsAttr.setText("任意规格");
        } else {
            tvWaitEvalGoodsAttr.setText(attr);
        }
        tv_wait_eval_store_name.setText("店铺名称："+store_name);
        tvWaitEvalGoodsAmount.setText("￥" + price);
        tvWaitEvalGoodsCount.setText(num + "件");

    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);

        edTaskEvalContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is disabled on every edit and re-enabled only when both checks below
                // pass, so deleting text or the keyword turns submission off again.
                btnTaskEvalSubmit.setEnabled(false);
                // The length must be strictly greater than the limit, counted on the raw text
                // including spaces and punctuation. With a limit of 20, 20 characters keep the
                // button disabled and 21 can enable it.
                if (edTaskEvalContent.getText().toString().length() > evalGoodsBean.getWord_limit()) {
                    String inputText = edTaskEvalContent.getText().toString();
                    // Everything except word characters and CJK ideographs U+4E00 to U+9FA5 is
                    // stripped from both the keyword and the input, so spacing or punctuation
                    // differences do not block a match. For example, a keyword "好用，实惠" becomes
                    // "好用实惠", and the input must contain those four characters in a row once its
                    // own punctuation is removed.
                    String keyword = evalGoodsBean.getKwd().replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
                    //字数足够且包含关键字,按键可用.
                    if (inputText.replaceAll("[^\\w\\u4e00-\\u9fa5]", "").contains(keyword)) {
                        btnTaskEvalSubmit.setEnabled(true);
                    }
                }
            }
        });
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        mPresenters.add(taskPresenter);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_eval_submit:
                // Submission happens only when checkLogin returns true. The dialog shown here is
                // closed by onEvalSuccess or by hideProgress in onError.
                if (checkLogin()) {
                    //发表评论
                    taskPresenter.waitEvalSubmit();
                    progressDialog.show();
                }
                break;
        }
    }

    @Override
    public Map<String, String> loadInfo() {

        // These are the request fields for the submit call. The token is read from shared
        // preferences at submit time, and the comment is trimmed before it is sent.
        Map<String, String> info = new HashMap<>();

        String token = SharedPreferencesUtils.getToken(getActivity());
        info.put("trade_sn", tradeSn);
        info.put("token", token);
        //评论内容
        info.put("comment", edTaskEvalContent.getText().toString().trim());
        //评论图片
        info.put("base64_s1", "");
        info.put("base64_s2", "");
        info.put("base64_s3", "");
        info.put("base64_s4", "");
        info.put("base64_s5", "");
        return info;
    }

    @Override
    public void onEvalSuccess(String json) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty or null response only closes the dialog, with no navigation or message.
        if (!StringUtils.isEmpty(json)) {
            SubmitEvalBean evalBean = new Gson().fromJson(json, SubmitEvalBean.class);
            // Only the code "0000" counts as success. Any other code shows the server's message in
            // a dialog and leaves the user on this screen to retry.
            if (TextUtils.equals(evalBean.getCode(), "0000")) {
                //评论成功,等待审核页面
                Intent intent = new Intent(getActivity(), EvalToCheckActivity.class);
                intent.putExtra("sn", tradeSn);
                startActivity(intent);
                //通知刷新任务列表
                EventBus.getDefault().post(new MessageEvent("SeeAllFragment", "SeeAllFragment"));
                EventBus.getDefault().post(new TaskSuccessEvent());
                // Finishing the host activity removes the submit screen, so going back from the
                // review page cannot lead to submitting twice.
                getActivity().finish();
            } else {
                UiHelp2.showDialog(getActivity(), evalBean.getMessage());
            }
        }
    }

    @Override
    public void onError() {
        // A failed request closes the progress dialog and shows a generic toast, and the entered
        // text stays in place for another attempt.
        hideProgress();
        RunUIToastUtils.setToast("提交失败，请稍后再试");
    }
}
