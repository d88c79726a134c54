/*
 * Shows one instruction step with no toolbar and a title colored by step number; it has no
 * listeners, presenters or data.
 */
package com.solnerio.shike.ui.fragment.task;

import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class CollectionGoodsFragment extends BaseNoPagerFragment {


    private TextView tvFourthStep;

    public CollectionGoodsFragment() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_goods;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);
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
    protected void initViews() {

        tvFourthStep = (TextView)findView(R.id.tv_fourth_step);
        // The step number comes from the int argument position, so arguments must be set. Position
        // 4 gives 第4步 in red, followed by the gray instruction text.
        String trim = "第" + getArguments().getInt("position") + "步";
        tvFourthStep.setText(
                StringUtils.getColorSpan(trim, "#eb494e")
                        .append(StringUtils.getColorSpan(" 点击商品详情页下方收藏按钮，如图所示", "#333333"))
        );

    }
}
