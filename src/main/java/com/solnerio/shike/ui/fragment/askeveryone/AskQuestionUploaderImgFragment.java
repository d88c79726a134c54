/*
 * Supplies only a layout for a step page; every other base-class hook is left empty, so the page
 * shows the layout as it is, with no bound views, listeners or arguments.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;

import java.util.ArrayList;

public class AskQuestionUploaderImgFragment extends BaseNoPagerFragment {
    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        // This is the only override here that returns anything.
        return R.layout.fragment_question_uploaderpic;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }
}
