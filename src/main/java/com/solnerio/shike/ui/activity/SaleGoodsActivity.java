/*
 * Shows goods pages in a tabbed ViewPager, with one SaleGoodsTypeFragment for each hot category in
 * DatasManager's common data. datas holds the tab titles and mFagments the pages, in the same
 * order, and PagerAdapter reads both lists by tab position. A RefushSealTaskEvent applies its name
 * as a search to the first page and to the toolbar title, and a later switch back to the first tab
 * resets that search. onViewClicked offers a category popup whose choice reloads and selects the
 * matching tab, and the toolbar search box opens SearchActivity.
 */
package com.solnerio.shike.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.dialogs.TypePopupWindow;
import com.solnerio.shike.event.RefushSealTaskEvent;
import com.solnerio.shike.model.CommonDataBean;
import com.solnerio.shike.ui.fragment.SaleGoodsTypeFragment;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleGoodsActivity extends BaseActivity {

    private List<String> datas = new ArrayList<>();
    TabLayout tabLayout;
    ViewPager viewpager;
    private PagerAdapter pagerAdapter;

    private List<BaseFragment> mFagments = new ArrayList<>();

    /**
     * The page for the current tab: set to page 0 after the tabs are built and updated on each tab
     * selection.
     */
    private SaleGoodsTypeFragment tabFragment;
    /**
     * Last searched name; once an event sets it, it stays set, so every later return to tab 0
     * clears the first page's search.
     */
    private String searchMes;
    private int tabPosition;
    /**
     * Set by a search event and cleared whenever any tab is unselected.
     */
    private boolean isSearch = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free_new;
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }


    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Without common data, no tabs or adapter are built. With data but no hot category, the
        // adapter is built with no tabs.
        if (DatasManager.getCommonData().getData() != null){
            int size = DatasManager.getCommonData().getData().getHotCateList().size();
            for (int i = 0; i < size; i++) {
                tabFragment = new SaleGoodsTypeFragment();
                Bundle bundle = new Bundle();
                // Each page gets its index as a string under "tabPoisition" and its category id
                // under "cate_id".
                bundle.putString("tabPoisition", "" + i);
                bundle.putString("cate_id",DatasManager.getCommonData().getData().getHotCateList().get(i).getId());
                tabFragment.setArguments(bundle);
                mFagments.add(tabFragment);
                datas.add(DatasManager.getCommonData().getData().getHotCateList().get(i).getName());
            }
            // The first page becomes the current one, or null when the category list is empty.
            tabFragment = mFagments.isEmpty() ? null : (SaleGoodsTypeFragment) mFagments.get(0);
            setViewpagerAdapter();
        }
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                tabFragment = (SaleGoodsTypeFragment) mFagments.get(tabPosition);
                // Returning to tab 0 after a search resets the hint and reloads the first page
                // with no keyword. This happens only when isSearch was cleared by the unselect and
                // the toolbar exists.
                if (tabPosition == 0) {
                    if (!isSearch && searchMes != null) {
                        if (toolbarRoot != null) {
                            toolbarRoot.setSerchTitle("点击搜索试用品");
                            SaleGoodsTypeFragment fragment = (SaleGoodsTypeFragment) mFagments.get(0);
                            fragment.setSearchHttp(null);
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // TabLayout runs this before onTabSelected for the new tab, so any tab switch
                // clears isSearch before the tab-0 check above.
                isSearch = false;
                if (toolbarRoot != null) {
                    toolbarRoot.setSerchTitle("点击搜索试用品");
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolbarRoot) {
        super.initToolbar(toolbarRoot);
        toolbarRoot.setVisibilitySerch();
        toolbarRoot.setSearchViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SaleGoodsActivity.this, SearchActivity.class);
                // SearchActivity receives "折扣" under the "type" extra.
                intent.putExtra("type", "折扣");
                startActivity(intent);
            }
        });
    }

    public void onViewClicked() {
        List<CommonDataBean.DataBean.CateListBean> hotCateList = DatasManager.getCommonData().getData().getHotCateList();
        // No popup is shown when the category list is null or empty.
        if (hotCateList != null && hotCateList.size() > 0){
            TypePopupWindow typePopupWindow = new TypePopupWindow(false);
            typePopupWindow.showPopupWindow(this, hotCateList,tabLayout);
            typePopupWindow.setOnClickListener(new TypePopupWindow.onClickListener() {
                @Override
                public void onclick(String cateId, String cateName) {
                    if(tabLayout == null){
                        return;
                    }
                    if(mFagments == null || mFagments.size() <= 0){
                        return;
                    }
                    // A pick is matched to a tab by name, not by id. The first tab with that title
                    // receives sethttp(cateId) and is selected, and a name with no matching tab
                    // changes nothing.
                    for (int j = 0; j < datas.size(); j++) {
                        if (cateName.equals(datas.get(j))) {
                            SaleGoodsTypeFragment fragment = (SaleGoodsTypeFragment) mFagments.get(j);
                            fragment.sethttp(cateId);
                            tabPosition = j;
                            tabLayout.getTabAt(j).select();
                            if (toolbarRoot != null) {
                                toolbarRoot.setSerchTitle("点击搜索试用品");
                            }
                            break;
                        }
                    }

                }
            });
        }
    }

    private void setViewpagerAdapter() {
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), datas, mFagments);
        viewpager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every page's view stays alive across tab
        // switches.
        viewpager.setOffscreenPageLimit(mFagments.size());
        tabLayout.setupWithViewPager(viewpager);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.layout_tab_item);
            if (i == 0) {
                // The first tab's text starts highlighted to match page 0, which the pager shows
                // first.
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Widths are in pixels: titles of up to two characters get 80, longer ones 150, so a
            // four-character title is 150 wide whatever its text size.
            if(datas.get(i).length()<=2){
                params.width = 80;
            }else {
                params.width = 150;
            }
            tab.getCustomView().setLayoutParams(params);

            TextView title = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            title.setText(datas.get(i));
        }
    }

    /**
     * Order matters here. select() may run the tab listener, which clears isSearch and, on
     * reaching tab 0, resets the first page's search. setSearchHttp and the title are applied
     * after select() so that the new keyword is what remains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefushSealTaskEvent refushPopEvent) {
        isSearch = true;
        searchMes = refushPopEvent.getName();
        tabLayout.getTabAt(0).select();
        SaleGoodsTypeFragment fragment = (SaleGoodsTypeFragment) mFagments.get(0);
        fragment.setSearchHttp(searchMes);
        if (toolbarRoot != null) {
            toolbarRoot.setSerchTitle(searchMes);
        }
    }

    /**
     * Keeps the activity's own two lists rather than copies, so titles and pages must be filled
     * before setAdapter and kept the same length. getCount uses the page list.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;
        private List<BaseFragment> fragments;

        public PagerAdapter(FragmentManager fm, List<String> titles,
                            List<BaseFragment> fragments) {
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

}
