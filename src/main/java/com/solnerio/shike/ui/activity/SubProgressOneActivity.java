/*
 * Shows one of three progress fragments in fl_sub_progress, chosen by the "subporgress" int extra:
 * 434 gives TryEvaFragment, 435 SuppleEvaFragment and 436 AkEveryFragment. Any other value,
 * including the default -1 when the extra is missing, shows an error dialog whose button closes
 * the screen. initViews relies on subPorgress having been read in getLayoutId. The back key is
 * ignored while the TryEvaFragment reports a false state.
 */
package com.solnerio.shike.ui.activity;

import android.view.KeyEvent;
import android.view.View;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.ui.fragment.progress.AkEveryFragment;
import com.solnerio.shike.ui.fragment.progress.SuppleEvaFragment;
import com.solnerio.shike.ui.fragment.progress.TryEvaFragment;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.CustomDialog;

import java.util.ArrayList;

/**
 * 二级进度Activity
 */

public class SubProgressOneActivity extends BaseActivity {

    /**
     * Holds the extra read in getLayoutId, -1 when it is absent.
     */
    private int subPorgress;

    private SuppleEvaFragment evaFragment;
    private AkEveryFragment akEveryFragment;
    private TryEvaFragment tryEvaFragment;

    @Override
    protected void initViews() {
        // Each branch reuses its fragment field if it is already set and otherwise creates the
        // fragment once, then replaces whatever the container holds.
        if (checkID(subPorgress)) {
            switch (subPorgress) {
                case 434:
                    if (tryEvaFragment != null) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_sub_progress, tryEvaFragment).commit();
                    } else {
                        tryEvaFragment = new TryEvaFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_sub_progress, tryEvaFragment).commit();
                    }
                    break;
                case 435:
                    if (evaFragment != null) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_sub_progress, evaFragment).commit();
                    } else {
                        evaFragment = new SuppleEvaFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_sub_progress, evaFragment).commit();
                    }
                    break;
                case 436:
                    if (akEveryFragment != null) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_sub_progress, akEveryFragment).commit();
                    } else {
                        akEveryFragment = new AkEveryFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_sub_progress, akEveryFragment).commit();
                    }
                    break;
                default:
                    if (tryEvaFragment != null) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_sub_progress, tryEvaFragment).commit();
                    } else {
                        tryEvaFragment = new TryEvaFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_sub_progress, tryEvaFragment).commit();
                    }
                    break;
            }
        } else {
            new CustomDialog.Builder(SubProgressOneActivity.this).setMessage("数据出错,请稍后再试")
                    .setNeutralButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    }).create().show();
        }

    }

    /**
     * Accepts exactly 434, 435 and 436.
     */
    private boolean checkID(int subporgress) {
        if (subporgress == 434 || subporgress == 435 || subporgress == 436)
            return true;
        else
            return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initToolbar(ShiKeToolBar mShiKeToolBar) {
        // This screen has no toolbar; the fragments supply their own content.
        mShiKeToolBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        // The intent is read here, where the layout id is requested, so that the value is already
        // set when initViews chooses a fragment.
        subPorgress = getIntent().getIntExtra("subporgress", -1);
        return R.layout.activity_ask_everyone;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps the back press from being handled, so
            // the activity stays open. tryEvaFragment is only set on the 434 path, so back works
            // normally for the other two fragments.
            if (tryEvaFragment != null && !tryEvaFragment.getBzState()) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
