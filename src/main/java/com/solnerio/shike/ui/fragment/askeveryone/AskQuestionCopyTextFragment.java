/*
 * Shows a numbered step with a question text to copy, and a button that copies it and opens
 * another app. getLayoutId reads the step number and the "copy" TradeBean before initViews fills
 * the title and question, so the views depend on that order. The click handler copies the shown
 * question text and starts the launch intent of one package, doing nothing more when that package
 * has none.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class AskQuestionCopyTextFragment extends BaseNoPagerFragment {


    Unbinder unbinder;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    private TradeBean tradeBean;
    private int position;

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>" + "第" + position + "步：" + "</font>" + "请复制以下内容进行提问"));
        // With a null question, the TextView keeps whatever text the layout gives it, and that
        // text is what the button copies.
        if (tradeBean.getQtn() != null) {
            tvQuestion.setText(tradeBean.getQtn());
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        position = getArguments().getInt("position");
        // Both arguments are read here because the base class asks for the layout id before
        // initViews runs.
        tradeBean = getArguments().getParcelable("copy");

        return R.layout.fragment_question_copytext;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar shiKToolBar) {
        super.initToolBar(shiKToolBar);
        shiKToolBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_copy_answer)
    public void onViewClicked() {
        // Copies the visible TextView text, not tradeBean directly, so it matches what the user
        // sees.
        CliBoardCopy.copy(tvQuestion,getActivity());
        Intent intent = new Intent();
        PackageManager packageManager = getActivity().getPackageManager();
        Intent launchIntent = packageManager.getLaunchIntentForPackage("com.taobao.taobao");
        // Taobao is not installed
        if (launchIntent == null) {
            // The copy above has already happened, so the text stays on the clipboard even when no
            // launch intent exists.
            return;
        }
        // NEW_TASK is needed to start the other app's task; RESET_TASK_IF_NEEDED and CLEAR_TOP
        // bring it up at its entry screen rather than a screen left open before.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(launchIntent);
    }
}
