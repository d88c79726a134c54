/*
 * Shows task progress as a row of tabs, one pager page per tab, with a count badge on each tab.
 * Setup requests the tab data from the presenter at once, and the presenter builds its request
 * from getParames. When the reply arrives, loadListDataSuccess stores type and order_type first
 * and then calls initTab, which copies both values into every page's arguments. The fragment list
 * and the TABTITLE array are shared with the inner PagerAdapter, which serves pages and titles
 * from them by the same index.
 */
package com.solnerio.shike.ui.progress.ytx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.progress.OtherTypeTaskTabBean;
import com.solnerio.shike.presenter.progress.ProgressOtherTypeTaskTabContracts;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.NoScrollViewPager;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class YtxTaskProgressActivity extends BaseActivity202028 implements ProgressOtherTypeTaskTabContracts.ProgressOtherTypeTaskTabView {

    /**
     * Titles by tab index, filled by initTab and read by PagerAdapter.getPageTitle, so it must be
     * set before the adapter is attached.
     */
    private String[] TABTITLE;
    /**
     * The same list object is handed to PagerAdapter, so its order is the page order and it must
     * match TABTITLE index for index.
     */
    private List<YtxTaskProgressPagerFragment> mFragments = new ArrayList<>();
    private ProgressOtherTypeTaskTabContracts.ProgressOtherTypeTaskPresenter progressOtherTypeTaskPresenter;
    @BindView(R.id.slidingTablayout)
    SlidingTabLayout slidingTablayout;
    @BindView(R.id.noScrollViewPager)
    NoScrollViewPager noScrollViewPager;

    /**
     * Copied from the server reply in loadListDataSuccess; initTab puts it in each page's
     * arguments, so it has to be set before initTab runs.
     */
    private String type;
    private String order_type;
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> basePresenters) {
        // The presenter reports back through this activity, and adding it to basePresenters hands
        // it to the base class.
        progressOtherTypeTaskPresenter = new ProgressOtherTypeTaskTabContracts.ProgressOtherTypeTaskPresenterImp(this);
        basePresenters.add(progressOtherTypeTaskPresenter);

        // Starts the tab request right away; the result comes back through loadListDataSuccess or
        // loadProgressListDataError.
        progressOtherTypeTaskPresenter.getProgressListData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_likes_task_progress;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        super.initToolbar(toolBar);
        toolBar.setTitle("洋淘秀");
    }

    @Override
    protected void initViewData() {

    }

    /**
     * Prefix for each tab's badge tag, suffixed with the tab index (tab 2 gets "ytxtask-badage2"),
     * so a later pass finds and reuses that badge instead of adding a second one.
     */
    private static final String BADGE_TAG = "ytxtask-badage";

    /**
     * Builds one page fragment per tab, with arguments drawn from the shared type and order_type
     * plus that tab's list_type and get_status. It then attaches the pager, links the tab strip
     * and adds or updates the badges.
     */
    private void initTab(List<OtherTypeTaskTabBean.DataBean.TabListBean> tabList) {
        int taskSize = tabList.size();
        TABTITLE = new String[taskSize];

        for (int i = 0; i < taskSize; i++) {
            TABTITLE[i] = tabList.get(i).getName();
            YtxTaskProgressPagerFragment taskProgressPagerFragment=new YtxTaskProgressPagerFragment();
            Bundle bundle=new Bundle();
            bundle.putString("type",type);
            bundle.putString("order_type",order_type);
            bundle.putString("list_type",tabList.get(i).getList_type());
            bundle.putString("order_status",tabList.get(i).getGet_status());
            taskProgressPagerFragment.setArguments(bundle);
            mFragments.add(taskProgressPagerFragment);
        }
        // The adapter reads mFragments and TABTITLE, so both are complete before this point.
        noScrollViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), mFragments));
        // The tab strip builds its tab views from the pager's adapter and titles, so this call has
        // to follow setAdapter.
        slidingTablayout.setViewPager(noScrollViewPager);
        // Keeping as many pages offscreen as there are tabs keeps every page alive, so switching
        // tabs doesn't recreate one.
        noScrollViewPager.setOffscreenPageLimit(TABTITLE.length);
        slidingTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                noScrollViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Add a count badge to each tab
        if (slidingTablayout != null) {
            for (int i = 0; i < tabList.size(); i++) {
                TextView badage;
                int count = tabList.get(i).getNum();
                // The strip's first child holds the tab views in order, so child i is the view of
                // tab i.
                LinearLayout llTab = (LinearLayout) slidingTablayout.getChildAt(0);

                final String currentTag = BADGE_TAG + i;

                // Skips any tab whose view hasn't been built, leaving that tab without a badge.
                if (llTab == null || llTab.getChildAt(i) == null) {
                    continue;
                }

                badage = (TextView) llTab.getChildAt(i).findViewWithTag(currentTag);
                if (badage == null) {
                    badage = new TextView(this);

                    // Starts from the layout params of the library's message view for this tab,
                    // then moves the badge from the right of the title to the parent's right edge.
                    RelativeLayout.LayoutParams tvLayoutParams = (RelativeLayout.LayoutParams) slidingTablayout.getMsgView(i).getLayoutParams();

                    int[] rules = tvLayoutParams.getRules();
                    rules[RelativeLayout.RIGHT_OF] = 0;
                    rules[RelativeLayout.ALIGN_PARENT_RIGHT] = 1;

                    // 5 dp, converted to pixels, as both the top and the right margin.
                    int margin = ScreenUtil.dip2px(this, 5);
                    tvLayoutParams.setMargins(0, margin, margin, 0);
                    badage.setLayoutParams(tvLayoutParams);
                    badage.setTag(currentTag);
                    badage.setGravity(Gravity.CENTER);

                    badage.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);

                    badage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    badage.setTextColor(getResources().getColor(R.color.white));
                    badage.setSingleLine(true);
                    ViewGroup itemView = (ViewGroup) llTab.getChildAt(i);
                    itemView.addView(badage);
                }
                // A count of 7 shows "7", a count of 150 shows "99+", and 0 or less hides the
                // badge. INVISIBLE keeps the badge's space in the layout.
                if (count > 0 && count < 100) {
                    badage.setText(count + "");
                    badage.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                    badage.setVisibility(View.VISIBLE);
                } else if (count >= 100) {
                    badage.setText("99+");
                    badage.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                    badage.setVisibility(View.VISIBLE);

                } else {
                    badage.setText("");
                    badage.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Serves pages from the list it was given, and titles from the activity's TABTITLE at the same
     * position.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        private List<YtxTaskProgressPagerFragment> fragments;

        PagerAdapter(FragmentManager fm, List<YtxTaskProgressPagerFragment> fragments) {
            super(fm);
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
            return TABTITLE[position];
        }

    }

    @Override
    public Map<String, String> getParames() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "Yang");
        return map;
    }

    @Override
    public void loadProgressListDataError(String errMsg) {
    }

    @Override
    public void loadListDataSuccess(OtherTypeTaskTabBean data, boolean isRefresh) {
        if (data != null) {
            type = data.getData().getType();
            order_type = data.getData().getOrder_type();
            if (data.getData().getTab_list().size() > 0) {
                initTab(data.getData().getTab_list());
            }
        }
    }
}
