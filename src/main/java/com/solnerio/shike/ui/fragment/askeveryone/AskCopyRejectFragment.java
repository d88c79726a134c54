/*
 * Shows why a task submission was rejected: the reason and the merchant's note are both taken from
 * the TradeBean passed under "copy". Each line is filled only when its value is non-null, so a
 * missing value leaves the layout's text. ButterKnife binds the two TextViews in initViews, and
 * onDestroyView releases them.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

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

public class AskCopyRejectFragment extends BaseNoPagerFragment {
    @BindView(R.id.tv_reject_resion)
    TextView tvRejectResion;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    Unbinder unbinder;
    private TradeBean tradeBean;

    @Override
    protected int getLayoutId() {
        // initViews dereferences tradeBean, so it must be read here from the "copy" argument.
        tradeBean =  getArguments().getParcelable("copy");
        return R.layout.layout_copyask;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }


    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        if (tradeBean.getReject_reason() != null){
            // The reason is prefixed with its label, so "wrong shop" shows as "驳回原因：wrong shop".
            tvRejectResion.setText("驳回原因：" + tradeBean.getReject_reason());
        }
        if (tradeBean.getReject_note() != null){
            // The note is wrapped in parentheses with its own label, for example "(商家备注：x)".
            tv_beizhu.setText("(商家备注："+tradeBean.getReject_note()+")");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroyView releases the bindings made in initViews; they must not be used after this.
        unbinder.unbind();
    }
}
