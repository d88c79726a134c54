/*
 * Shows a static waiting-for-submission layout with its toolbar hidden; it has no presenters,
 * bound views, data or click handling, so every hook except getLayoutId and initToolBar is empty.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.view.View;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class PDDPraiseWaitSubmitFragment extends BaseNoPagerFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdd_praise_wait_submit;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        // Does not call super.initToolBar, unlike the sibling fragments, so only the toolbar's
        // visibility changes.
        toolBar.setVisibility(View.GONE);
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
}
