/*
 * Hosts the marking-task progress screen as tabs. When the presenter is set up it requests the tab
 * list with the fixed type "Marking". On a successful response, initTab creates one
 * DbProgressPagerFragment per tab. Each fragment gets the response's type and order_type plus that
 * tab's list_type and status. initTab then attaches the fragments to the view pager and tab layout
 * and draws a count badge on each tab. TABTITLE and mFragments are filled together, index for
 * index, and PagerAdapter reads both.
 */
package com.solnerio.shike.ui.progress.dabiao;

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

/**
 * description：打标任务进度总的tab
 * <p>
 * 1.获取任务进度tab列表
 */
public class DbTaskProgressActivity extends BaseActivity202028 implements ProgressOtherTypeTaskTabContracts.ProgressOtherTypeTaskTabView {
    private String type;
    private String order_type;
    @BindView(R.id.slidingTablayout)
    SlidingTabLayout slidingTablayout;
    @BindView(R.id.noScrollViewPager)
    NoScrollViewPager noScrollViewPager;
    private ProgressOtherTypeTaskTabContracts.ProgressOtherTypeTaskPresenter progressOtherTypeTaskPresenter;
    /**
     * Filled in initTab in tab order, and the same list instance is served by PagerAdapter.
     */
    private List<DbProgressPagerFragment> mFragments = new ArrayList<>();
    private static final String BADGE_TAG = "dbtask-badage";
    /**
     * Title for each page, at the same index as mFragments, used by PagerAdapter.getPageTitle.
     */
    private String[] TABTITLE;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_likes_task_progress;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        progressOtherTypeTaskPresenter = new ProgressOtherTypeTaskTabContracts.ProgressOtherTypeTaskPresenterImp(this);
        presenters.add(progressOtherTypeTaskPresenter);
        // The tab request goes out as soon as the presenter is registered; its result comes back
        // through loadListDataSuccess.
        progressOtherTypeTaskPresenter.getProgressListData(true);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public Map<String, String> getParames() {
        Map<String, String> paramas = new HashMap<>();
        paramas.put("type", "Marking");
        return paramas;
    }

    @Override
    public void loadListDataSuccess(OtherTypeTaskTabBean otherTypeTaskTabBean, boolean isRefresh) {
        if (otherTypeTaskTabBean != null) {
            // type and order_type are stored before initTab runs, because initTab copies them into
            // every fragment's arguments.
            type = otherTypeTaskTabBean.getData().getType();
            order_type = otherTypeTaskTabBean.getData().getOrder_type();
            // With an empty tab list, no fragments or adapter are created and the pager stays
            // empty.
            if (otherTypeTaskTabBean.getData().getTab_list().size() > 0) {
                initTab(otherTypeTaskTabBean.getData().getTab_list());
            }
        }
    }

    @Override
    public void loadProgressListDataError(String msg) {

    }

    private void initTab(final List<OtherTypeTaskTabBean.DataBean.TabListBean> tab_list) {
        TABTITLE = new String[tab_list.size()];
        for (int i = 0; i < tab_list.size(); i++) {
            TABTITLE[i] = tab_list.get(i).getName();
            final DbProgressPagerFragment pfragment = new DbProgressPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("order_type", order_type);
            bundle.putString("list_type", tab_list.get(i).getList_type());
            // The fragment's order_status argument comes from the tab's get_status value.
            bundle.putString("order_status", tab_list.get(i).getGet_status());
            pfragment.setArguments(bundle);
            mFragments.add(pfragment);
        }
        // The adapter is set before setViewPager, because the tab layout builds its tabs from the
        // pager's pages and titles.
        noScrollViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), mFragments));
        //将viewpager加入到tablayout
        slidingTablayout.setViewPager(noScrollViewPager);
        // The limit equals the tab count, so every tab's page stays loaded instead of being
        // recreated when switching tabs.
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
        //徽标
        if (slidingTablayout != null) {
            for (int i = 0; i < tab_list.size(); i++) {
                final int badgeCount = tab_list.get(i).getNum();
                // The tab layout's first child holds one view per tab, so child i is the tab for
                // tab_list entry i.
                LinearLayout tabStrip = (LinearLayout) slidingTablayout.getChildAt(0);
                // A tag per tab index lets a later pass find and reuse an existing badge instead
                // of adding a second one.
                final String tag = BADGE_TAG + i;
                if (tabStrip == null || tabStrip.getChildAt(i) == null) {
                    continue;
                }
                TextView tv = (TextView) tabStrip.getChildAt(i).findViewWithTag(tag);
                if (tv == null) { //没有徽标则新建
                    tv = new TextView(this);
                    // The badge starts from the tab's message-view layout params. The right-of
                    // rule is cleared and it aligns to the parent's right edge, with 5dp converted
                    // to pixels for the top and right margins.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) slidingTablayout.getMsgView(i).getLayoutParams();
                    int[] rules = layoutParams.getRules();
                    rules[RelativeLayout.RIGHT_OF] = 0;
                    rules[RelativeLayout.ALIGN_PARENT_RIGHT] = 1;
                    int padding = ScreenUtil.dip2px(this, 5);
                    layoutParams.setMargins(0, padding, padding, 0);
                    tv.setLayoutParams(layoutParams);
                    tv.setTag(tag);
                    tv.setGravity(Gravity.CENTER);//文字也居中
                    tv.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setSingleLine(true);
                    ((ViewGroup) tabStrip.getChildAt(i)).addView(tv);
                }
                // Example: 5 shows "5", 100 or 250 shows "99+". A count of 0 or less blanks the
                // badge and makes it INVISIBLE, so its space is still taken.
                if (badgeCount > 0 && badgeCount < 100) {
                    tv.setText(badgeCount + "");
                    tv.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                    tv.setVisibility(View.VISIBLE);
                } else if (badgeCount >= 100) {
                    tv.setText("99+");
                    tv.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setText("");
                    tv.setVisibility(View.INVISIBLE);
                }

            }
        }
    }

    /**
     * Serves the shared fragment list by position, with the count following the list size and
     * titles taken from TABTITLE.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        private List<DbProgressPagerFragment> fragments;

        PagerAdapter(FragmentManager fm, List<DbProgressPagerFragment> fragments) {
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
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        super.initToolbar(toolBar);
        // This title is set when the toolbar is set up.
        toolBar.setTitle("打标任务");
    }
}
