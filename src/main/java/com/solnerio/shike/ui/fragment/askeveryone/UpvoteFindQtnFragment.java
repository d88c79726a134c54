/*
 * Shows the step that tells the user which question to look for. The title includes the step
 * number, and the body shows the question text from the TradeBean passed as copy, with an icon
 * before it. getLayoutId stores both argument values so that initViews can use them after binding.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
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

/**
 * 找到评论问题
 */
public class UpvoteFindQtnFragment extends BaseNoPagerFragment {
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    private int position;
    private TradeBean orderBean;
    Unbinder unbinder;
    @Override
    protected int getLayoutId() {
        position = getArguments().getInt("position");
        orderBean = getArguments().getParcelable("copy");
        return R.layout.fragment_upvote_find_qtn;
    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        super.initToolBar(mToolBar);
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>第" + position + "步：</font>请按以下提示找到需点赞评论的问题"));
        // The question is set as plain text and is not parsed as HTML.
        tvQuestion.setText(orderBean.getPc_question());
        Drawable drawablev = ContextCompat.getDrawable(getActivity(), R.drawable.wen);
        // setCompoundDrawables uses the drawable's own bounds, so a 70 by 70 pixel box is set
        // first; without it the icon would have zero size and not show.
        drawablev.setBounds(0, 0, 70, 70);
        tvQuestion.setCompoundDrawables(drawablev, null, null, null);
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
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
