/*
 * Shows a fixed warning on a step page with the shared toolbar hidden. getLayoutId stores the
 * "copy" TradeBean argument and returns the layout; initViews binds the text view and sets the
 * warning; onDestroyView releases the binding.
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

public class AskNoticeFragment extends BaseNoPagerFragment {


    @BindView(R.id.tv_notict)
    TextView tvNotict;
    Unbinder unbinder;
    private TradeBean tradeBean;
    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        // Html.fromHtml turns the font tags into colored spans, so only the warning label and the
        // number 1 take the tag color and the rest keeps the TextView default.
        tvNotict.setText(Html.fromHtml("<font color='#eb494e'>"+"警告："+"</font>"+"严禁擅自卡价格区间和直接搜索店铺名称进店，一经发现将取消本次任务奖励，并扣除"+"<font color='#eb494e'>"+"1"+"</font>"+"金豆作为处罚。"));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        tradeBean = getArguments().getParcelable("copy");
        return R.layout.fragment_notice;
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
        // unbinder comes from initViews, so this expects that call to have run for the current
        // view.
        unbinder.unbind();
    }
}
