/*
 * Shows one text-review step: a title, the required keyword if there is one, and an edit box. The
 * typed review goes to the task flow through getData and isUpload. initViews reads evalGoodsBean
 * and evalType from the arguments, so it relies on getLayoutId having run first. The ButterKnife
 * binding made in initViews fills the view fields, and onDestroyView releases them. isUpload
 * accepts the text only if it is longer than the word limit and, when a keyword exists, contains
 * that keyword once punctuation is stripped.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.EvalGoodsBean;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PDDPraiseEvalFragment  extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
    Unbinder unbinder;
    TextView tvEvalTitle;
    TextView tvKeyword;
    EditText edEval;
    private EvalGoodsBean evalGoodsBean;
    private String evalType;

    @Override
    public Map<String, String> getData() {
        Map<String,String> map = new HashMap<>();
        // The map has one entry, "comment", holding the untrimmed text; no check happens here, so
        // callers must pass isUpload first.
        map.put("comment", edEval.getText().toString());
        return map;
    }

    @Override
    public boolean isUpload() {
        return checkSubmit();
    }

    /**
     * Succeeds only when the trimmed length is strictly greater than getWord_limit, so text of
     * exactly the limit fails. Example: with a limit of 10, a 10-character review shows the toast
     * and returns false.
     */
    private boolean checkSubmit(){
    // A null or empty keyword selects the length-only branch.
    if (evalGoodsBean.getData().getKwd()==null || evalGoodsBean.getData().getKwd().equals("")){
        if (edEval.getText().toString().trim().length()>evalGoodsBean.getData().getWord_limit()){// 没有关键字，就只提交文字
            return true;
        }else {
            // This branch shows the toast and then falls through to the final return false.
            RunUIToastUtils.setToast("请编写"+evalGoodsBean.getData().getWord_limit()+"字的评价");
        }
    }else {
        if (edEval.getText().toString().trim().length()>evalGoodsBean.getData().getWord_limit()){
            String content = edEval.getText().toString();
            String keyword = evalGoodsBean.getData().getKwd();
            // Matches every character that is neither a word character nor in the CJK range U+4E00
            // to U+9FA5, so spaces and punctuation are stripped from both texts before the
            // containment test. Example: the keyword "good, value" becomes "goodvalue" and matches
            // the review "good value!", which also becomes "goodvalue".
            String regex = "[^\\w\\u4E00-\\u9FA5]";
            String eval = content.replaceAll(regex, "");
            String key = keyword.replaceAll(regex, "");
            if (eval.contains(key)){
                return true;
            }else {
                RunUIToastUtils.setToast("评价中要包含关键词");
                return false;
            }
        }else {
            RunUIToastUtils.setToast("请编写"+evalGoodsBean.getData().getWord_limit()+"字的评价");
        }
    }
        return false;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        if (getArguments() != null) {
            String step = "第" + getArguments().getInt("position") + "步";
        }
        // Only an exact match on the objective-text evalType string gets that title; null or any
        // other value shows the keyword-review title.
        if (evalType != null && evalType.equals("客观文字评价")) {
            tvEvalTitle.setText(Html.fromHtml("该试用商品为<font color='#e54163'>客观文字评价</font>任务"));
        }else {
            tvEvalTitle.setText(Html.fromHtml("该试用商品为<font color='#e54163'>关键字评价</font>任务"));
        }
        // The hint is built from the two string resources with the word limit placed between them.
        edEval.setHint(getString(R.string.eval_hint1)+evalGoodsBean.getData().getWord_limit()+getString(R.string.eval_hint2));
        if (evalGoodsBean.getData().getKwd() == null || evalGoodsBean.getData().getKwd().length() <= 0) {
            tvKeyword.setText("请在下方填写文字评价");
        }else {
            tvKeyword.setText(Html.fromHtml("评价内容必须包含：<font color='#e54163'>" + evalGoodsBean.getData().getKwd() + "</font>"));
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        // Precondition: the arguments bundle must be set, since it is read here with no null
        // check.
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");
         evalType = getArguments().getString("evalType");
        return R.layout.fragment_pdd_praise_eval;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws if this runs a second time.
        unbinder.unbind();
    }

}
