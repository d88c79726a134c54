/*
 * Builds a three-step task form from child fragments. init runs a single child transaction that
 * places a keyword-search step (1), a TaoKouLinFragment step (2) and an AddGoodsFragment step (3).
 * Each step goes into its own frame, inflated and appended to the bound LinearLayout. Every child
 * receives the TradeBean from the "detail" argument as "copy", plus its step number as "position".
 * After the commit a fragment_list event is posted. getFragmentList returns fragmentList, which
 * holds only the step-2 fragment.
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
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoLoginTaoBaoApplyFragment extends BaseFragment {

    Unbinder unbinder;
    private TradeBean detail;
    /**
     * Bound to ll_addflayout; frames are appended in call order, so steps appear in the order init
     * calls the builders.
     */
    LinearLayout layout;

    /**
     * Filled only by checkTaoKouLin, so it holds the step-2 fragment and neither of the other two.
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
        // detail is read here; init passes it to each child and relies on this having run.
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
        // All three replace calls are committed together, with their frames already in layout, so
        // every container id resolves when the transaction executes.
        searchKey(transaction, 1);
        checkTaoKouLin(transaction, 2);
        addGoodsCrt(transaction, 3);
        transaction.commit();
        //发送步骤列表事件
        EventBus.getDefault().post(new MessageEvent("fragment_list", "fragment_nologinlist"));
    }

    private void searchKey(FragmentTransaction transaction, int index) {
        View inflate = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        View top_framelayout = inflate.findViewById(R.id.fl_type_layout);
        // Each frame takes a distinct id (snack30, snack31, snack32) so that each replace lands in
        // its own frame rather than in the first frame carrying fl_type_layout.
        top_framelayout.setId(R.id.snack30);
        int viewsize = R.id.snack30;  //容器id
        SearchKeyWordFragment searchKeyWordFragment = new SearchKeyWordFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", detail);
        bundle.putInt("position", index);
        searchKeyWordFragment.setArguments(bundle);
        layout.addView(inflate);
        transaction.replace(viewsize, searchKeyWordFragment);
    }

    private void checkTaoKouLin(FragmentTransaction transaction, int index) {
        View inflate = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        View top_framelayout = inflate.findViewById(R.id.fl_type_layout);
        top_framelayout.setId(R.id.snack31);
        int viewsize = R.id.snack31;  //容器id
        TaoKouLinFragment taoKouLinFragment = new TaoKouLinFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", detail);
        bundle.putInt("position", index);
        taoKouLinFragment.setArguments(bundle);
        layout.addView(inflate);
        transaction.replace(viewsize, taoKouLinFragment);
        fragmentList.add(taoKouLinFragment);
    }

    private void addGoodsCrt(FragmentTransaction transaction, int index) {
        View inflate = View.inflate(getActivity(), R.layout.layout_framelayout, null);
        View top_framelayout = inflate.findViewById(R.id.fl_type_layout);
        top_framelayout.setId(R.id.snack32);
        int viewsize = R.id.snack32;  //容器id
        AddGoodsFragment addGoodsFragment = new AddGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("copy", detail);
        bundle.putInt("position", index);
        addGoodsFragment.setArguments(bundle);
        layout.addView(inflate);
        transaction.replace(viewsize, addGoodsFragment);
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }
}
