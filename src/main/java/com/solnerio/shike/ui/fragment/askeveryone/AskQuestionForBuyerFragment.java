/*
 * Shows one numbered instruction step with the shared toolbar hidden. getLayoutId reads the step
 * number from the "position" argument, and initViews binds the title and writes that number in
 * colored text, so the title depends on that order.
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

public class AskQuestionForBuyerFragment extends BaseNoPagerFragment {


    Unbinder unbinder;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    private int position;

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());

        // Only the step label sits inside the font tag, so only that part takes the color.
        tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>" + "第" + position + "步：" + "</font>" + "点击向已买的人进行提问"));

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        // A missing "position" key yields 0 from getInt, so the title would show step 0.
        position = getArguments().getInt("position");

        return R.layout.fragment_ask_question_forbuyer;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar shiKToolBar) {
        super.initToolBar(shiKToolBar);
        shiKToolBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the binding created in initViews, so initViews must have run for this view.
        unbinder.unbind();
    }
}
