/*
 * Hosts the home screen's top tabs: a ViewPager whose first page is HomeFirstPageFragment and
 * whose other pages are one HomeOtherPagerFragment per header category read from DatasManager's
 * common data, with a TabLayout titled from the same list. initViews builds the page and title
 * lists once, and the inner adapter serves pages and titles by matching position. Clicks open
 * search or show a popup of hot categories, and the chosen category is broadcast over EventBus.
 * When this fragment becomes visible, the activity's HomeHeaderFragment reloads its data.
 */
package com.solnerio.shike.ui.homePage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.dialogs.TypePopupWindow;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.FreeEvent;
import com.solnerio.shike.model.CommonDataBean;
import com.solnerio.shike.model.homepage.HomeCateDataBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.SearchActivity;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment200401 {


    @BindView(R.id.tvSearch)
    TextView tvSearch;
    /**
     * Pages in tab order: index 0 is the first page and index i+1 is the page for header category
     * i, so this list must stay aligned with cateList.
     */
    List<BaseFragment200401> fragmentList;
    /**
     * Tab titles, aligned by position with fragmentList: index 0 is a placeholder entry with an
     * empty id and the title 首页, followed by the header categories in the same order.
     */
    List<HomeCateDataBean> cateList;
    @BindView(R.id.tabHome)
    TabLayout tabHome;
    @BindView(R.id.vpHome)
    ViewPager vpHome;
    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * The list is created here rather than in initViews, so its emptiness shows whether pages were
     * already built when views are set up again.
     */
    public HomeFragment() {
        fragmentList = new ArrayList<>();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.theme_text_color)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_main;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {

        // Pages are built only on the first call; later calls leave the existing fragments and
        // lists untouched.
        if (fragmentList.size() == 0) {
            fragmentList.add(new HomeFirstPageFragment());
            // Example: with 3 header categories this loop adds 3 category pages after the first
            // page, giving 4 pages and, below, 4 titles.
            int cateCount = DatasManager.getCommonData().getData().getHeaderCateList().size();
            for (int i = 0; i < cateCount; i++) {
                HomeOtherPagerFragment otherPagerFragment = new HomeOtherPagerFragment();
                Bundle bundle = new Bundle();
                // Each category page learns which category to show only through this argument.
                bundle.putString(HomeOtherPagerFragment.EXTRA_CATE_ID, DatasManager
                        .getCommonData().getData().getHeaderCateList().get(i).getCateId());
                otherPagerFragment.setArguments(bundle);
                fragmentList.add(otherPagerFragment);
            }
            cateList = new ArrayList<>();
            cateList.add(0, new HomeCateDataBean("", "首页"));
            cateList.addAll(DatasManager.getCommonData().getData().getHeaderCateList());
            // The adapter is set before setupWithViewPager so the tabs are created from its page
            // titles.
            vpHome.setAdapter(new HomePagerAdapter(getChildFragmentManager()));
            tabHome.setupWithViewPager(vpHome);
            // An offscreen limit equal to the page count keeps every tab's fragment alive instead
            // of destroying and recreating it on swipe.
            vpHome.setOffscreenPageLimit(fragmentList.size());

        }
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> basePresenters) {
    }

    @Override
    protected void initToolBar(ShiKeToolBar shiKeToolBar) {
        shiKeToolBar.setVisibility(View.GONE);
    }

    @OnClick({R.id.tvMoreCate, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMoreCate:
                shoeMoreCatePop();
                break;
            case R.id.tvSearch:
                UiHelp2.startActivity(SearchActivity.class);
                break;
        }
    }

    /**
     * Only a switch to visible, with an attached activity, leads on to the header refresh below;
     * becoming hidden does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 判断是否可见 即判断tab是否选中
        if (getActivity() == null) return;
        if (!isVisibleToUser) {
            return;
        }
        // The header is looked up in the activity's fragment manager, not this fragment's child
        // manager; if it is absent nothing happens.
        HomeHeaderFragment fragment = (HomeHeaderFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentHomePageHeader);
        if (fragment == null) return;
        fragment.refresh();

    }

    class HomePagerAdapter extends FragmentPagerAdapter {
        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on cateList having the same size as fragmentList, which initViews ensures.
            return cateList.get(position).getName();
        }
    }


    /**
     * 选择搜索类型
     */
    private void shoeMoreCatePop() {


        // Nothing is shown when the hot category list is null or empty.
        List<CommonDataBean.DataBean.CateListBean> hotCateList = DatasManager.getCommonData().getData()
                .getHotCateList();
        if (hotCateList == null || hotCateList.size() <= 0) {
            return;
        }

        TypePopupWindow typePopupWindow = new TypePopupWindow(false);
        // The popup is anchored to the tab bar.
        typePopupWindow.showPopupWindow(getActivity(), hotCateList, tabHome);
        typePopupWindow.setOnClickListener(new TypePopupWindow.onClickListener() {
            @Override
            public void onclick(String name, String id) {
                // The chosen id is sent as a FreeEvent, then a MessageEvent tagged freetag
                // follows; the chosen name is not used.
                EventBus.getDefault().post(new FreeEvent(id));
                EventBus.getDefault().post(new MessageEvent("", "freetag"));
            }
        });
    }

}
