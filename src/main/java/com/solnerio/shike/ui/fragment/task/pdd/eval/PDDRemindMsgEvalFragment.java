/*
 * Shows a reminder step with formatted instruction text and takes no input. getData returns null
 * and isUpload always returns false, so this step never passes the submission check. The text view
 * is bound in initViews and released in onDestroyView.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.Map;

public class PDDRemindMsgEvalFragment  extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
    Unbinder unbinder;
    TextView  tv_teach;

    @Override
    public Map<String, String> getData() {
        // Callers must handle a null map here rather than an empty one.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdd_remind_msg_eval;
    }
    @Override
    public boolean isUpload() {
        return false;
    }
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        // Html.fromHtml turns the font tags into colored spans for the two highlighted phrases.
        tv_teach.setText(Html.fromHtml( "2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款,请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'琉璃'、'免费试用'</font>等关键词,否则将导致账号被封！"));
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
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
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in initViews, so this relies on initViews having run.
        unbinder.unbind();
    }

}
