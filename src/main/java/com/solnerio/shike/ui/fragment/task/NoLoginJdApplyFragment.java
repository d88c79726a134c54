/*
 * Builds a two-step task form from child fragments. init runs a single child transaction that
 * places a keyword-search step (1) and an address step (2). Each step goes into its own frame,
 * inflated and appended to the bound LinearLayout. Both children receive the TradeBean from the
 * "detail" argument as "copy", plus their step number as "position". After the commit a
 * fragment_list event is posted. getFragmentList returns fragmentList, which holds only the
 * address step.
 */
package com.solnerio.shike.ui.fragment.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.ui.fragment.task.jd.GoodAddressFragment;
import com.solnerio.shike.ui.fragment.task.jd.SearchKeyWordOfJdFragment;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoLoginJdApplyFragment extends BaseFragment {

    Unbinder unbinder;
    private TradeBean detail;
    /**
     * Bound to ll_addflayout; frames are appended in call order, so the on-screen step order
     * follows the order of calls in init.
     */
    LinearLayout layout;

    /**
     * Filled only by checkAddress, so it holds the step-2 fragment and not the keyword step.
     */
    public List<Fragment> fragmentList = new ArrayList<Fragment>();


    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initViews() {
        // Binding must come before init, which adds views to layout.
        unbinder = ButterKnife.bind(this, getConvertView());
        init();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> mPresenters) {

    }

    @Override
    protected int getLayoutId() {
        // detail is read here; init passes it to the children and relies on this having run.
        detail = getArguments().getParcelable("detail");
        return R.layout.fragment_task_step;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);
    }


    private void init() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both replace calls are committed together, and the frames are already in layout by then,
        // so their container ids can be found when the transaction executes.
        searchKey(transaction, 1);
        checkAddress(transaction, 2);
        transaction.commit();
        //发送步骤列表事件
        EventBus.getDefault().post(new MessageEvent("fragment_list", "fragment_nologinlist"));
    }

    private void searchKey(FragmentTransaction transaction, int index) {
        View inflate = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        View top_framelayout = inflate.findViewById(R.id.fl_type_layout);
        // The frame gets its own id so that replace targets it. If both frames kept
        // fl_type_layout, a lookup by that id would find only the first frame.
        top_framelayout.setId(R.id.snack28);
        int viewsize = R.id.snack28;  //容器id
        SearchKeyWordOfJdFragment searchKeyWordOfJdFragment = new SearchKeyWordOfJdFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", detail);
        bundle.putInt("position", index);
        searchKeyWordOfJdFragment.setArguments(bundle);
        layout.addView(inflate);
        transaction.replace(viewsize, searchKeyWordOfJdFragment);
    }

    private void checkAddress(FragmentTransaction transaction, int index) {
        View inflate = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        View top_framelayout = inflate.findViewById(R.id.fl_type_layout);
        top_framelayout.setId(R.id.snack29);
        int viewsize = R.id.snack29;  //容器id
        GoodAddressFragment checkAddressFragment = new GoodAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", detail);
        bundle.putInt("position", index);
        checkAddressFragment.setArguments(bundle);
        layout.addView(inflate);
        transaction.replace(viewsize, checkAddressFragment);
        fragmentList.add(checkAddressFragment);
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }
}
