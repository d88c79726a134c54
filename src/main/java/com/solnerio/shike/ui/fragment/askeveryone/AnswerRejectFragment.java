/*
 * Displays why a submitted answer was rejected, using the TradeBean passed in the "copy" argument.
 * getLayoutId reads that argument. initViews then binds the views and fills each text only when
 * its field is non-null.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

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

public class AnswerRejectFragment extends BaseNoPagerFragment {
    private TradeBean tradeBean;
    TextView tvRejectResion;
    TextView tv_beizhu;
    TextView tv_old_text;
    Unbinder unbinder;

    @Override
    protected void initToolBar(ShiKeToolBar bar) {
        super.initToolBar(bar);
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterList) {

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        // Binding fills the three TextView fields from the fragment's root view; it has to run
        // before any setText below.
        unbinder = ButterKnife.bind(this, getConvertView());
        if (tradeBean.getReject_reason() != null)
            tvRejectResion.setText("驳回原因：" + tradeBean.getReject_reason());
        if (tradeBean.getReject_note() != null)
            tv_beizhu.setText("(商家备注：" + tradeBean.getReject_note() + ")");
        if (tradeBean.getComment() != null) {
            tv_old_text.setText("(你的回答：" + tradeBean.getComment() + ")");
        }

    }

    @Override
    protected int getLayoutId() {
        // tradeBean is loaded as a side effect of supplying the layout id, and initViews reads it
        // without a null check.
        tradeBean = getArguments().getParcelable("copy");
        return R.layout.layout_submit_reject;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in initViews; a second unbind throws.
        unbinder.unbind();
    }
}
