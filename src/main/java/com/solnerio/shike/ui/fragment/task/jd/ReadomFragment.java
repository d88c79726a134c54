/*
 * Shows one fixed task step telling the user to browse two or three other products in the shop,
 * with the step number from the "position" argument in red before the dark-grey instruction; it
 * has no presenters, data, listeners or toolbar.
 */
package com.solnerio.shike.ui.fragment.task.jd;

import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class ReadomFragment extends BaseNoPagerFragment {
    private TextView tvFourthStep;


    @Override
    protected void initToolBar(ShiKeToolBar toolBar){
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        tvFourthStep = findView(R.id.tv_fourth_step);

        // getArguments() is used unchecked, so the fragment must be created with arguments; a
        // missing "position" reads as 0.
        String tv_text = "第" + getArguments().getInt("position") + "步";

        tvFourthStep.setText(StringUtils.getColorSpan(tv_text, "#eb494e")
                .append(StringUtils.getColorSpan("随机浏览店铺内2~3款其他商品", "#333333")));
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_random;
    }
}
