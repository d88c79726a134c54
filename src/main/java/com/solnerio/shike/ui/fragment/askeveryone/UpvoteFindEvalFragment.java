/*
 * Shows one task step. The title carries the step number from arguments, and the body shows the
 * answer text from the TradeBean passed under the copy key. Both argument values are read in
 * getLayoutId; initViews binds the views and fills them, and onDestroyView releases the binding.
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

/**
 * 找到评论点赞
 */
public class UpvoteFindEvalFragment extends BaseNoPagerFragment {

    @BindView(R.id.tv_eval)
    TextView tvEval;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    private int position;
    private TradeBean orderBean;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        position = getArguments().getInt("position");
        orderBean = getArguments().getParcelable("copy");
        return R.layout.fragment_upvote_find_eval;
    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        super.initToolBar(mToolBar);
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        // Binding must come first, because tvTitleName and tvEval are null until it runs.
        unbinder = ButterKnife.bind(this, getConvertView());
        tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>第" + position + "步：</font>找到评论内容进行点赞"));
        // The answer is set as plain text, without the HTML parsing used for the title.
        tvEval.setText(orderBean.getPc_answer());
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
