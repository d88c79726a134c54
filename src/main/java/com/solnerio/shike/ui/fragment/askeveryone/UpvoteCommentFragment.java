/*
 * A static instruction step. It reads the step number from arguments, hides the toolbar, and after
 * binding the views fills the title with the step label and a fixed instruction, plus a
 * highlighted hint line. It collects no input and offers no data.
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

public class UpvoteCommentFragment extends BaseNoPagerFragment {

    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    Unbinder unbinder;
    private int position;

    @Override
    protected int getLayoutId() {
        // Read here because initViews builds the title from it; a missing key gives step 0.
        position = getArguments().getInt("position");
        return R.layout.fragment_upvote_comment;
    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        super.initToolBar(mToolBar);
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        // For position 4, the highlighted prefix shows step 4, followed by the instruction text.
        tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>第" + position + "步：</font>点击进入全部评论下方的【问大家】"));
        tvComment.setText(Html.fromHtml("按以下提示找到<font color='#eb494e'>评论点赞</font>的内容，并回传对应截图"));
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
        // Releases the bindings made in initViews, which leaves tvComment and tvTitleName null.
        unbinder.unbind();
    }
}
