/*
 * Displays the fragment_hint layout as a fixed step with no data, listeners or presenters; its
 * only behavior is hiding the toolbar after the base class has set it up.
 */
package com.solnerio.shike.ui.fragment.task;

import android.view.View;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class HintMessageFragment extends BaseNoPagerFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hint;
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
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        super.initToolBar(toolbar);
        // Hiding comes after super.initToolBar, so this visibility is the one that stays in
        // effect.
        toolbar.setVisibility(View.GONE);

    }


}
