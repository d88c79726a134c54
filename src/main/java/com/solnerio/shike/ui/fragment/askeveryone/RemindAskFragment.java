/*
 * Shows the fragment_askremind layout as a step page with its toolbar hidden. The view, data,
 * listener, click and presenter hooks are all empty, so the page holds no state and collects no
 * input.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class RemindAskFragment extends BaseNoPagerFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_askremind;
    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        super.initToolBar(mToolBar);
        // Runs after the base setup, so the hide is applied last.
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {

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
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {

    }
}
