/*
 * Hosts the category tabs of the main screen. There is one FreeTypeFragment page for each hot
 * category in DatasManager's common data, paged by a ViewPager and labelled by a TabLayout.
 * initViews binds the views, initData builds the pages and the adapter, and initListeners watches
 * tab changes. Callers steer it through onFrist, onSearch, onClassify and onRefresh, and a
 * FreeEvent or the category popup can also jump to a tab; each picks the tab by an index into
 * mFagments that lines up with the names in datas. The isHome, isSearch and searchMes fields carry
 * state between these entry points and the tab listener.
 */
package com.solnerio.shike.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseBarFragment;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.dialogs.TypePopupWindow;
import com.solnerio.shike.event.FreeEvent;
import com.solnerio.shike.model.CommonDataBean;
import com.solnerio.shike.ui.activity.SearchActivity;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页的分类fragment
 */
public class FreeFragment extends BaseBarFragment {
    TabLayout tabLayout;
    ViewPager viewpager;
    LinearLayout ll_layout;

    private PagerAdapter pagerAdapter;
    /**
     * datas and mFagments are filled in the same loop, so index i in each refers to the same
     * category and the same tab.
     */
    private List<String> datas = new ArrayList<>();//每个页面品类的名字集合
    private List<BaseFragment> mFagments = new ArrayList<>();
    /**
     * Written by the tab listener and by every method that jumps to a tab.
     */
    private int tabPosition;//当前点击的位置
    /**
     * Page of the current tab; it starts as the first page, or null when there are no categories.
     */
    private FreeTypeFragment tabFragment;
    /**
     * Assigned only in onSearch and never reset here, so after any search a return to tab 0 clears
     * the search again.
     */
    private String searchMes;//搜索出来的内容
    /**
     * True from onSearch until a tab is unselected; while it is true the listener leaves tab 0's
     * search alone.
     */
    private boolean isSearch = false;//是搜索进来的
    /**
     * Set by onFrist, onSearch and onClassify; onRefresh resets the first page only while this is
     * true.
     */
    private boolean isHome = false;//是首页点击的品类，返回true,这个是刷新数据时候判断用的
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free_new;
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> mPresenters) {
    }

    @Override
    protected void initViews() {
        // Must run before initData, which needs viewpager and tabLayout to be bound.
        unbinder = ButterKnife.bind(this, getConvertView());
    }

    @Override
    protected void initData() {
        // With no data object, no pages, titles or adapter are set up.
        if (DatasManager.getCommonData().getData() != null) {
            for (int i = 0; i < DatasManager.getCommonData().getData().getHotCateList().size(); i++) {
                tabFragment = new FreeTypeFragment();
                Bundle bundle = new Bundle();
                // Each page gets its index as a string under the key tabPoisition and its category
                // id under cate_id; the third category, for example, gets "2".
                bundle.putString("tabPoisition", i + "");
                bundle.putString("cate_id", DatasManager.getCommonData().getData().getHotCateList().get(i).getId());
                tabFragment.setArguments(bundle);
                mFagments.add(tabFragment);
                datas.add(DatasManager.getCommonData().getData().getHotCateList().get(i).getName());
            }
            //初始化设置默认加载界面
            tabFragment = mFagments.isEmpty() ? null : (FreeTypeFragment) mFagments.get(0);
            // The adapter is attached after the loop so its count matches the finished lists.
            setViewpagerAdapter();
        }
    }

    @Override
    protected void initListeners() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                tabFragment = (FreeTypeFragment) mFagments.get(tabPosition);
                // Returning to tab 0 after a search that is no longer active resets the toolbar
                // hint and tells the first page to drop its search term.
                if (tabPosition == 0 && !isSearch && searchMes != null) {
                    if (toolbarRootFg != null) {
                        toolbarRootFg.setSerchTitle("点击搜索试用品");
                        ((FreeTypeFragment) mFagments.get(0)).setSearchHttp(null);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Leaving any tab ends the search state, so a later return to tab 0 reaches the
                // reset above.
                isSearch = false;
                if (toolbarRootFg != null) {
                    toolbarRootFg.setSerchTitle("点击搜索试用品");
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        super.initToolBar(mToolBar);
        mToolBar.setVisibilitySerch();
        mToolBar.hideLeftButton(false);
        mToolBar.setSearchViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the toolbar search box opens SearchActivity instead of searching in
                // place.
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked() {
        // Bound to the category icon. It shows a popup of hot categories anchored to ll_layout and
        // passes the pick to selectCate. Nothing appears when the list is null or empty.
        List<CommonDataBean.DataBean.CateListBean> hotCateList = DatasManager.getCommonData().getData().getHotCateList();
        if (hotCateList != null && hotCateList.size() > 0) {
            TypePopupWindow typePopupWindow = new TypePopupWindow(false);
            typePopupWindow.showPopupWindow(getActivity(), hotCateList, ll_layout);
            typePopupWindow.setOnClickListener(new TypePopupWindow.onClickListener() {
                @Override
                public void onclick(String id, String name) {
                    selectCate(id, name);
                }
            });
        }
    }

    private void selectCate(String id, String name) {
        // The tab is matched by name, not by id: the first title equal to name gets sethttp(id)
        // and is selected. A name with no match changes nothing.
        if (tabLayout != null && mFagments != null && mFagments.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (name.equals(datas.get(i))) {
                    ((FreeTypeFragment) (mFagments.get(i))).sethttp(id);
                    tabPosition = i;
                    tabLayout.getTabAt(tabPosition).select();
                    if (toolbarRootFg != null) {
                        toolbarRootFg.setSerchTitle("点击搜索试用品");
                    }
                    break;
                }
            }
        }
    }

    private void setViewpagerAdapter() {
        // The adapter shares the datas and mFagments lists rather than copying them.
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), datas, mFagments);
        viewpager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every page stays alive once created; with
        // 6 pages, up to 6 on each side are kept.
        viewpager.setOffscreenPageLimit(mFagments.size());
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views can only
        // be attached after it.
        tabLayout.setupWithViewPager(viewpager);

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.layout_tab_item);
            // Only the first tab's text starts in the selected state, matching the page the pager
            // opens on.
            if (i == 0) {
                View view = tab.getCustomView();
                View tabTextView = view.findViewById(R.id.tab_text);
                tabTextView.setSelected(true);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            //文字两个或者小于俩个的控制宽度，其他宽度
            if (datas.get(i).length() <= 2) {
                layoutParams.width = 80;
            } else {
                layoutParams.width = 150;
            }
            tab.getCustomView().setLayoutParams(layoutParams);
            TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            tabTextView.setText(datas.get(i));
        }
    }

    /**
     * 创建viewpager的适配器
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        /**
         * Both lists are the fragment's own, so position i gives the page and title of tab i.
         */
        private List<BaseFragment> fragments;
        private List<String> titles;

        public PagerAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.theme_text_color).init();
    }

    public void onRefresh() {
        //如果是首页的点击品类进来，刷新数据之后再获取品类的数据
        if (isHome) {
            // Sends the view back to tab 0 and reloads it with sethttp(null), then clears isHome
            // so a second refresh does nothing here.
            tabPosition = 0;
            tabLayout.getTabAt(tabPosition).select();
            ((FreeTypeFragment) mFagments.get(0)).sethttp(null);
            if (toolbarRootFg != null) {
                toolbarRootFg.setSerchTitle("点击搜索试用品");
            }
            isHome = false;
        }
    }

    //切到第一页并加载首页传来的数据
    public void onFrist(String searchName) {
        // Selects tab 0 before loading the home data into it, so the listener's tab-0 reset runs
        // first and does not undo the load.
        isHome = true;
        tabPosition = 0;
        tabLayout.getTabAt(tabPosition).select();
        ((FreeTypeFragment) mFagments.get(0)).setHomeDataHttp(searchName);
        if (toolbarRootFg != null) {
            toolbarRootFg.setSerchTitle("点击搜索试用品");
        }
    }

    /**
     * 显示搜索出来的结果
     */
    public void onSearch(String title) {
        // Order matters here. Switching to tab 0 runs onTabUnselected, which clears isSearch, and
        // then onTabSelected, which may reset the search because searchMes is set. setSearchHttp
        // and the toolbar title therefore come after select() so the new search survives.
        isHome = true;
        isSearch = true;
        this.tabPosition = 0;
        this.searchMes = title;
        tabLayout.getTabAt(tabPosition).select();
        ((FreeTypeFragment) mFagments.get(0)).setSearchHttp(title);
        if (toolbarRootFg != null) {
            toolbarRootFg.setSerchTitle(title);
        }
    }

    //切换到对应的品类
    public void onClassify(String classifyId) {
        // isHome is set even when the method returns early.
        isHome = true;
        if (tabLayout == null || mFagments == null || mFagments.size() <= 0) {
            return;
        }
        // Matches the category id against the current hot list and uses i as an index into
        // mFagments, so it relies on that list keeping the order it had when initData built the
        // pages.
        for (int i = 0; i < DatasManager.getCommonData().getData().getHotCateList().size(); i++) {
            if (classifyId.equals(DatasManager.getCommonData().getData().getHotCateList().get(i).getId())) {
                ((FreeTypeFragment) (mFagments.get(i))).sethttp(classifyId);
                tabPosition = i;
                tabLayout.getTabAt(tabPosition).select();
                if (toolbarRootFg != null) {
                    toolbarRootFg.setSerchTitle("点击搜索试用品");
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FreeEvent event) {
        // Runs on the main thread. It matches the event name against the tab titles and only
        // selects the tab, without asking the page to reload.
        if (tabLayout == null || mFagments == null || mFagments.size() <= 0) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            if (event.getName().equals(datas.get(i))) {
                tabPosition = i;
                tabLayout.getTabAt(tabPosition).select();
                if (toolbarRootFg != null) {
                    toolbarRootFg.setSerchTitle("点击搜索试用品");
                }
                break;
            }
        }
    }
}
