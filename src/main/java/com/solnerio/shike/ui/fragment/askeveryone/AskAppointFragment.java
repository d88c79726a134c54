/*
 * Shows one step of a multi-step task: a red "step N" label followed by a fixed instruction, and
 * below it the question text carried by the TradeBean passed in the arguments under "copy".
 * getLayoutId reads both arguments, and initViews then uses them after ButterKnife has bound the
 * two TextViews. onDestroyView releases that binding.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class AskAppointFragment extends BaseNoPagerFragment {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_question)
    TextView tv_question;
    Unbinder unbinder;
    private int position;
    private TradeBean tradeBean;

    @Override
    protected int getLayoutId() {
        // initViews uses position and tradeBean, so both must be set here first; a missing
        // "position" key yields 0, which gives the label "第0步：".
        position = getArguments().getInt("position");
        tradeBean = getArguments().getParcelable("copy");
        return R.layout.fragment_appoint;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }


    @Override
    protected void initViews() {
        // The Unbinder kept here is the only handle for clearing the bound fields in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, getConvertView());
        tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>" + "第" + position + "步：" + "</font>" + "请编写回答问题的内容"));
        // When the question is null, the layout's own text in tv_question stays.
        if (tradeBean.getComment_qtn() != null){
            tv_question.setText(tradeBean.getComment_qtn());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound TextViews; a second call on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
