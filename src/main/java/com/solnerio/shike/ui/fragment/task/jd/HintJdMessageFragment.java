/*
 * Shows a fixed message layout as a task step with the toolbar hidden; it has no listeners,
 * presenters, data or click handling.
 */
package com.solnerio.shike.ui.fragment.task.jd;

import android.view.View;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class HintJdMessageFragment extends BaseNoPagerFragment {
    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        // The base setup runs first, and then the toolbar is hidden so only the layout content
        // shows.
        super.initToolBar(toolbar);
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jd_hitmessage;
    }
}
