/*
 * Shows a shopping-cart step whose toggle expands or collapses a nested keyword fragment in the
 * elacstic_area container. The nested fragment is created on the first expand and receives the
 * same "copy" TradeBean as its argument. On later toggles it is only hidden or shown through the
 * child fragment manager set up in initViews.
 */
package com.solnerio.shike.ui.fragment.task.jd;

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

public class FindGoodByCrtFragment extends BaseNoPagerFragment {

    private FragmentManager fragmentManager;
    private TextView openOrClose;
    /**
     * True while the nested fragment is visible; it is flipped on every toggle click, just before
     * the transaction commits.
     */
    boolean isOpen=false;
    private SearchKeyChangeFragment searchKeyWordFragment;
    private TradeBean copy;

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.open_close) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            if (isOpen){
                // Hides whatever fragment sits in the container, which after the first expand is
                // searchKeyWordFragment.
                fragmentTransaction.hide(fragmentManager.findFragmentById(R.id.elacstic_area));
                openOrClose.setText("展开查看更多");
            }else{
                // Adding only once keeps a single instance in the container; later expands reuse
                // it with show, so its state survives collapsing.
                if (searchKeyWordFragment==null) {
                    searchKeyWordFragment = new SearchKeyChangeFragment();
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("copy",copy);
                    searchKeyWordFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.elacstic_area,searchKeyWordFragment);
                }else {
                    fragmentTransaction.show(searchKeyWordFragment);
                }
                // Set on every expand, including the first, before the add transaction has been
                // committed.
                searchKeyWordFragment.setInsideMode(true);
                openOrClose.setText("收起");
            }
            isOpen = !isOpen;
            fragmentTransaction.commit();


        }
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

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initViews() {
        openOrClose = findView(R.id.open_close);
        TextView title = findView(R.id.tv_title);
        int position = getArguments().getInt("position");
        String word="第"+position+"步";
        title.setText(StringUtils.getColorSpan(word, "#eb494e").append(StringUtils.getColorSpan(" 通过购物车找到试用商品", "#333333")));
        // The child manager scopes the nested fragment to this one; a toggle click before this
        // line would find fragmentManager null.
        fragmentManager=getChildFragmentManager();
    }

    @Override
    protected int getLayoutId() {
        copy = getArguments().getParcelable("copy");

        return R.layout.task_find_from_shopping_trolley;
    }
}
