package com.solnerio.shike.apply;

import android.view.View;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class TaskAllStepsFragment extends BaseFragment {


    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        // The toolbar is hidden; the fragment shows only the task_all_steps layout.
        toolBar.setVisibility(View.GONE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.task_all_steps;
    }


    /**
     * The hooks are empty, so the fragment has no views, listeners, presenters or data.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initData() {


    }
}
