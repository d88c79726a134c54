/*
 * Shows one evaluation-task step: a title built from the step position and an editable field
 * prefilled with the goods comment from the "evalGoodsBean" argument. getLayoutId stores that
 * argument, so it must run before initViews, which binds and fills the views. The task host then
 * calls isUpload to check the field and getData to collect it. A click on the copy area, wired by
 * PDDCopyEvalFragment_ViewBinding, copies the field's current text to the clipboard.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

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
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PDDCopyEvalFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {


    /**
     * Package-private rather than private so the binding class in this package can assign it; null
     * again after onDestroyView.
     */
    TextView tvTitle;

    private EvalGoodsBean evalGoodsBean;

    EditText edEvalContent;
    Unbinder unbinder;

    @Override
    public Map<String, String> getData() {
        Map<String, String> map =  new HashMap<>();
        // Reads the text at call time, so edits the user made after the prefill are what get
        // submitted.
        map.put("goods_comment", edEvalContent.getText().toString()); //评语
        return map;
    }

    @Override
    public boolean isUpload() {
        // Rejects only an empty field; whitespace-only text counts as filled and passes.
        if (edEvalContent.getText().toString() == null || edEvalContent.getText().toString().length()<= 0 ) {
            RunUIToastUtils.setToast("请上传评价");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        if (getArguments() != null) {
            int position = getArguments().getInt("position");
            String curPos = "第" + position + "步";
            tvTitle.setText(curPos + "复制已通过审核的评价致拼多多");
        }
        // A null comment leaves the field untouched, so the user has to enter one before isUpload
        // passes.
        if (evalGoodsBean.getData().getGoods_comment() !=null ){
            edEvalContent.setText(evalGoodsBean.getData().getGoods_comment());
        }
    }

    @Override
    protected int getLayoutId() {
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");
        return R.layout.fragment_pdd_copy_eval;

    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they stay null until initViews binds again.
        unbinder.unbind();
    }


    public void onViewClicked() {
        CliBoardCopy.copy(edEvalContent.getText().toString(),getActivity());
    }
}
