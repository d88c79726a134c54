/*
 * Shows one fixed instruction step: the toolbar is hidden and a single TextView gets a two-colour
 * title built from the "position" argument. It loads no data and registers no listeners or
 * presenters.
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

public class AddGoodsFragment extends BaseNoPagerFragment  {



    private TextView tvFourthStep;

    @Override
    protected void initToolBar(ShiKeToolBar mToolbar) {
        mToolbar.setVisibility(View.GONE);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_goods;
    }


    @Override
    protected void initViews() {
        // The arguments must be present and carry the "position" int. Position 4, for example,
        // renders "第4步" in #eb494e, followed by the instruction text in #333333.
        tvFourthStep = (TextView) findView(R.id.tv_fourth_step);
        String in="第"+getArguments().getInt("position")+"步";
        tvFourthStep.setText(StringUtils.getColorSpan(in,"#eb494e" )
                .append(StringUtils.getColorSpan(" 将使用商品加入淘宝购物车，便于下单领奖","#333333")));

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
}
