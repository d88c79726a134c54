/*
 * Hosts a ProgressFragment in a screen with a fixed toolbar title. initViews passes the launching
 * intent's extras to the fragment as its arguments, using an empty Bundle when the intent has
 * none, and adds isMain=false. It then adds the fragment to the progress frame; the other
 * lifecycle hooks are empty.
 */
package com.solnerio.shike.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.ui.fragment.ProgressFragment;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class AllProgressActivity extends BaseActivity {
    ProgressFragment fragment;
    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initToolbar(ShiKeToolBar mToolBar) {
        mToolBar.setTitle("试用进展");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        fragment = new ProgressFragment();
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Set after the null check, so the fragment always receives isMain=false, even when the
        // intent carried no extras.
        bundle.putBoolean("isMain", false);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.progress_frame, fragment).commit();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_progress;
    }
}
