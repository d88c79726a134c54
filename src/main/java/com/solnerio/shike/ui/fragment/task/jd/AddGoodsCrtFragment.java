/*
 * Shows a two-color step title and nothing else. The int "position" argument becomes a "第N步"
 * label, which is followed by a fixed instruction sentence in a second color, both built with
 * StringUtils.getColorSpan. The toolbar is hidden. Every other hook is empty, so the fragment only
 * displays text and never collects input.
 */
package com.solnerio.shike.ui.fragment.task.jd;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class AddGoodsCrtFragment extends BaseNoPagerFragment {
    private TextView tvFourthStep;


    @Override
    protected void initViews() {
        tvFourthStep = (TextView) findView(R.id.tv_fourth_step);
        // getArguments() must be non-null here; if the "position" key is missing, getInt returns
        // 0, so the label reads "第0步".
        String pos = "第" + getArguments().getInt("position")+"步";
        SpannableStringBuilder builder = StringUtils.getColorSpan(pos, "#eb494e");
        SpannableStringBuilder builder1 = StringUtils.getColorSpan(" 将使用商品加入淘宝购物车，便于下单领奖", "#333333");
        builder.append(builder1);
        tvFourthStep.setText(builder);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_goods_crt;
    }


    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }
}
