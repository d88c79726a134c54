/*
 * Displays a buy step of a task: a coloured step title, the instruction line, and the item's
 * price, spec and quantity taken from the "copy" argument. ButterKnife binds the view fields in
 * initViews and unbinds them in onDestroyView. Tapping the instruction line calls onViewClicked,
 * which shows or hides a tutorial image. The step has nothing to submit, so getData returns null
 * and isUpload returns false.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.Map;

public class PDDBuyGoodsFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {


    TextView tvTitle;
    TextView tvTitle1;
    ImageView imTeach;
    TextView tvGuige;
    TextView tvNumber;
    TextView tvPrice;
    private TradeBean copy;

    Unbinder unbinder;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {

    }

    @Override
    protected void initViews() {
        // Binding must come first because every field used below is filled by it; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, getConvertView());
        String s = "第" + getArguments().getInt("position") + "步";
        tvTitle.setText(StringUtils.getColorSpan(s, "#eb494e").append(StringUtils.getColorSpan(" 购买宝贝", "#333333")));
        tvTitle1.setText(StringUtils.getColorSpan("1.在宝贝详情页，选择单独购买", "#333333").append(StringUtils.getColorSpan(" 查看图文教程", "#ff1E90FF")));
        tvPrice.setText("￥" + copy.getPrice());
        // A null or empty spec shows 任意规格 (any spec) instead of a blank.
        tvGuige.setText(TextUtils.isEmpty(copy.getAttr()) ? "任意规格" : copy.getAttr());
        tvNumber.setText(copy.getBuy_num());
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
    protected int getLayoutId() {
        if (getArguments() != null) {
            copy = getArguments().getParcelable("copy");
        }
        return R.layout.fragment_pdd_buygoods;
    }

    /**
     * Tracks whether the tutorial image is shown; onViewClicked flips it on each tap.
     */
    private boolean isopen = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references once the view is gone.
        unbinder.unbind();
    }

    public void onViewClicked() {
        if (isopen) {
            imTeach.setVisibility(View.GONE);
            isopen = false;
        } else {
            imTeach.setVisibility(View.VISIBLE);
            isopen = true;
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        //隐藏返回按键
        toolBar.setVisibility(View.GONE);
    }

    @Override
    public Map<String, String> getData() {
        return null;
    }

    @Override
    public boolean isUpload() {
        return false;
    }
}
