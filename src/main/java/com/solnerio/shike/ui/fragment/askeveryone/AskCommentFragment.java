/*
 * Instruction-only step that shows a red "step N" label from the "position" argument followed by a
 * fixed instruction. It has no presenters, listeners or data loading; ButterKnife binds the title
 * in initViews and onDestroyView unbinds it.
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
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class AskCommentFragment extends BaseNoPagerFragment {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    Unbinder unbinder;
    private int position;

    @Override
    protected int getLayoutId() {
        // initViews needs position, so it is read here; a missing key yields 0.
        position = getArguments().getInt("position");
        return R.layout.fragment_ask_comment;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }


    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        // Html.fromHtml colours only the step prefix; position 1 shows "第1步：" in red and then the
        // instruction in the default colour.
        tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>" + "第" + position + "步：" + "</font>" + "点击进入全部评论下方的【问大家】"));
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
        // onDestroyView releases the title binding; the Unbinder then throws if it is used again.
        unbinder.unbind();
    }
}
