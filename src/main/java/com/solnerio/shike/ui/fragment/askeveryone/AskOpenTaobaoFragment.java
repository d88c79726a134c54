/*
 * Shows one numbered instruction step with the shared toolbar hidden. getLayoutId reads the step
 * number from the "position" argument before initViews puts it into the title, so the title
 * depends on that order.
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

public class AskOpenTaobaoFragment extends BaseNoPagerFragment {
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
        // The font tag colors only the step label; with position 2, that label reads as step 2.
        tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>" + "第" + position + "步：" + "</font>" + "打开我的淘宝进入问大家，在【邀请我的】中找到需要回答的问题"));

    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        // An absent "position" key gives 0 from getInt, and the title would then show step 0.
        position = getArguments().getInt("position");
        return R.layout.fragment_image_guide;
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
        // Releases the binding made in initViews, so initViews must have run first.
        unbinder.unbind();
    }
}
