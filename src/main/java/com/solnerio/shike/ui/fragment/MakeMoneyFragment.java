/*
 * Fragment that inflates a fixed layout with its toolbar hidden and styles the status bar through
 * ImmersionBar; its view, data, presenter, refresh and back hooks are empty, so it adds nothing
 * beyond the base fragment and that styling.
 */
package com.solnerio.shike.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BackHandledInterface;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.network.SKJavaScriptInterface;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class MakeMoneyFragment extends BaseFragment200401 implements BackHandledInterface, SwipeRefreshLayout.OnRefreshListener, SimpleImmersionOwner {


    SKJavaScriptInterface jsInterface;

    public MakeMoneyFragment() {
    }


    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.getLeftButton().setVisibility(View.GONE);
        // The whole toolbar is hidden, so the status bar area is handled only by initImmersionBar.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_make_money;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean registerEvent() {
        // Returns false; this class declares no event subscriber methods.
        return false;
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {

    }


    @Override
    public boolean onBackPressed() {

        // False means this fragment does not handle the back press itself.
        return false;
    }


    @Override
    public void onRefresh() {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void initImmersionBar() {
        // Binds the status bar to the vStatusBar view in the layout, making it transparent with
        // dark icons.
        ImmersionBar.with(this)
                .statusBarView(R.id.vStatusBar)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .statusBarDarkFont(true)
                .init();
    }

}
