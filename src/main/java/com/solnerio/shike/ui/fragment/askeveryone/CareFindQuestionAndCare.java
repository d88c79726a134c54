/*
 * Shows a read-only step of the ask task: a numbered title and the question text from the
 * TradeBean passed under the copy argument, with an icon left of the question. getLayoutId loads
 * position and the bean from the arguments. initViews binds the views and fills them, and
 * onDestroyView releases the binding.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class CareFindQuestionAndCare extends BaseNoPagerFragment {


    Unbinder unbinder;
    TextView tvQuestion;
    TextView tvTitleName;
    private int position;
    private TradeBean orderBean;

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>第" + position + "步：</font>找到找到问题内容进行关注"));
        // orderBean must be non-null, meaning the arguments need a parcelable under copy;
        // otherwise this dereference throws.
        tvQuestion.setText(orderBean.getCare_question());
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.wen);
        // setCompoundDrawables uses the drawable's own bounds, unlike the WithIntrinsicBounds
        // variant, so the icon is drawn as a fixed 70 by 70 pixel square.
        drawable.setBounds(0, 0, 70, 70);
        tvQuestion.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void initData() {
    }




    @Override
    protected void initListeners() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> P) {

    }

    @Override
    protected void processClick(View arg0) {

    }

    @Override
    protected int getLayoutId() {
        position = getArguments().getInt("position");
        orderBean = getArguments().getParcelable("copy");
        return R.layout.fragment_care_find_question_and_care;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        // The base toolbar setup runs first and then the toolbar is hidden; the other step
        // fragments only hide it.
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }

}
