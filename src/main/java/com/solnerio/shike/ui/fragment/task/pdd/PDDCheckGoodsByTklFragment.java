/*
 * Shows a step where the user finds the item with a copied code and confirms it. initViews shows
 * the first entry of the task's tkl list, a copy button puts the shown text on the clipboard, and
 * a confirm button marks the step done. Confirming sets isSubmit, which isUpload reports, and
 * posts a "refush_apply" event on EventBus for listeners elsewhere. Views are bound with
 * ButterKnife in initViews and unbound in onDestroyView.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PDDCheckGoodsByTklFragment extends BaseNoPagerFragment  implements EditAbleTaskStepsInterFace {
    TextView tvTitle;
    TextView edouling;
    Button btn_sure;
    private TradeBean copy;
    /**
     * Set only by the confirm button and never reset, so once confirmed, isUpload stays true for
     * this fragment instance.
     */
    private boolean isSubmit = false;
    Unbinder unbinder;


    @Override
    public boolean isUpload() {
        return isSubmit;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {

    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        String s = "第" + getArguments().getInt("position") + "步";
        tvTitle.setText(StringUtils.getColorSpan(s, "#eb494e").append(StringUtils.getColorSpan(" 找到宝贝并核对", "#333333")));
        // Only the first entry is shown; a null or empty list leaves the field at its layout text.
        if (copy.getTrade_tkl_list() != null && copy.getTrade_tkl_list().size() > 0)
            edouling.setText(copy.getTrade_tkl_list().get(0));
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
        return R.layout.fragment_pdd_checkgoods_bytkl;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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

    @OnClick({R.id.btn_sure, R.id.tv_cope})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Relabels the button 已确认 (confirmed) and changes its background, then sets the
                // flag and notifies listeners through the event.
                btn_sure.setText("已确认");
                btn_sure.setBackgroundResource(R.drawable.common_button_unable_shap);
                isSubmit = true;
                EventBus.getDefault().post(new MessageEvent("", "refush_apply"));
                break;
            case R.id.tv_cope:
                // Copies whatever text the field shows, which is the first tkl entry set in
                // initViews.
                CliBoardCopy.copy(edouling.getText().toString(), getActivity());
                break;
        }
    }
}
