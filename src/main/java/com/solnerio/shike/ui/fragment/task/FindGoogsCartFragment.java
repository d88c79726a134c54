/*
 * Shows a step on finding the trial item through the cart, with a search line built from the goods
 * name in the TradeBean argument. Views are bound with ButterKnife in initViews and unbound in
 * onDestroyView.
 */
package com.solnerio.shike.ui.fragment.task;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class FindGoogsCartFragment extends BaseNoPagerFragment {


    @BindView(R.id.tv_serch)
    TextView tvSerch;
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private TradeBean copy;

    public FindGoogsCartFragment() {

    }


    @Override
    protected int getLayoutId() {
        // copy is read here because initViews uses it and relies on this running first.
        // getGoods_name supplies the highlighted keyword.
        copy = getArguments().getParcelable("copy");
        return R.layout.fragment_find_goods_bycart;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        super.initToolBar(toolbar);
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        // Three colored spans: the gray label, the goods name in red, then the gray trailing text.
        tvSerch.setText(StringUtils.getColorSpan("搜索关键词:", "#333333").append(StringUtils.getColorSpan(copy.getGoods_name(), "#eb494e")).append(StringUtils.getColorSpan(" 找到试用商品", "#333333")));

        String trim = "第" + getArguments().getInt("position") + "步";
        tvTitle.setText(
                StringUtils.getColorSpan(trim, "#eb494e")
                        .append(StringUtils.getColorSpan(" 通过购物车找到试用商品", "#333333")));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment stops referencing the destroyed layout.
        unbinder.unbind();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View v) {

    }

}
