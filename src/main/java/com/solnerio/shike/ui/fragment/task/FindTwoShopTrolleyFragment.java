/*
 * Shows a cart-search step with a toggle that adds, shows or hides a SearchKeyTwoFragment in the
 * elacstic_area container through the child fragment manager. The child is created on first open
 * with the same copy argument and reused afterwards.
 */
package com.solnerio.shike.ui.fragment.task;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

//在之前的fragment上加一个fragment作为收起的内容
public class FindTwoShopTrolleyFragment extends BaseNoPagerFragment {
    private TradeBean copy;


    private TextView openOrClose;


    private SearchKeyTwoFragment searchKeyWordFragment;  //隐藏的在展开或收缩 布局的fragment


    private FragmentManager fragmentManager;


    @Override
    protected int getLayoutId() {
        copy = getArguments().getParcelable("copy");
        return R.layout.task_find_from_shopping_trolley;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        setOnClick(openOrClose);
    }

    /**
     * Tracks whether the child is visible; it is flipped after each toggle.
     */
    boolean isOpen = false;

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.open_close:
                // Uses the fragmentManager set in initViews, so clicks must come after initViews.
                // Example: the first tap adds a new child and sets isOpen true, the second tap
                // hides it, and the third shows the same instance again.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                if (isOpen) {
                    // Hides whatever fragment the container currently holds, which is the child
                    // added on first open.
                    fragmentTransaction.hide(fragmentManager.findFragmentById(R.id.elacstic_area));
                    openOrClose.setText("展开查看更多");
                } else {
                    if (searchKeyWordFragment == null) {
                        searchKeyWordFragment = new SearchKeyTwoFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("copy", copy);
                        searchKeyWordFragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.elacstic_area, searchKeyWordFragment);
                    } else {
                        fragmentTransaction.show(searchKeyWordFragment);
                    }
                    // Inside mode is set on every open, before the transaction is committed.
                    searchKeyWordFragment.setInsideMode(true);
                    openOrClose.setText("收起");
                }
                isOpen = !isOpen;
                fragmentTransaction.commit();
                break;
        }
    }

    @Override
    protected void initViews() {

        openOrClose = (TextView) findView(R.id.open_close);
        TextView tv_title = (TextView) findView(R.id.tv_title);
        String trim = "第" + getArguments().getInt("position") + "步";

        tv_title.setText(
                StringUtils.getColorSpan(trim, "#eb494e")
                        .append(StringUtils.getColorSpan(" 通过购物车找到试用商品", "#333333")));

        // The child manager ties the nested fragment to this fragment's lifecycle.
        fragmentManager = getChildFragmentManager();  //管理子fragment
    }
}
