/*
 * Shows the recommendation task progress screen as a tab strip over a pager of
 * LikesTaskProgressPagerFragment pages. The presenter fetches tab data with the parameters from
 * getParames. loadListDataSuccess stores the response's type and order_type and passes the tab
 * list to initTab. The first non-empty tab response builds one fragment per tab, each given type,
 * order_type and its own tab's list_type and order_status as arguments. Later responses, such as
 * the refetch triggered by an UpdateLikesTaskProgress event, only refresh the count badges on the
 * tabs.
 */
package com.solnerio.shike.ui.progress.likes;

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

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.UpdateLikesTaskProgress;
import com.solnerio.shike.model.progress.OtherTypeTaskTabBean;
import com.solnerio.shike.presenter.progress.ProgressOtherTypeTaskTabContracts;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.NoScrollViewPager;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LikesTaskProgressActivity extends BaseActivity202028 implements ProgressOtherTypeTaskTabContracts.ProgressOtherTypeTaskTabView{
    @BindView(R.id.slidingTablayout)
    SlidingTabLayout slidingTablayout;
    @BindView(R.id.noScrollViewPager)
    NoScrollViewPager noScrollViewPager;
    /**
     * Tab titles, filled in initTab in the same order as mFragments; PagerAdapter reads them by
     * position.
     */
    private String[] TABTITLE;
    private ProgressOtherTypeTaskTabContracts.ProgressOtherTypeTaskPresenter progressOtherTypeTaskPresenter;
    /**
     * One page per tab. The list stays empty until the first tab response, and initTab uses that
     * emptiness to build the pages only once.
     */
    private List<LikesTaskProgressPagerFragment> mFragments = new ArrayList<>();
    /**
     * Values from the latest tab response. initTab copies them into each fragment's arguments, so
     * they must be set before initTab runs, as loadListDataSuccess does.
     */
    private String type,order_type;
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        progressOtherTypeTaskPresenter = new ProgressOtherTypeTaskTabContracts.ProgressOtherTypeTaskPresenterImp(this);
        presenters.add(progressOtherTypeTaskPresenter);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initViewData() {
        // Fetches the tabs. If pages already exist, it also reloads the list on the page currently
        // shown.
        progressOtherTypeTaskPresenter.getProgressListData(true);
        if (mFragments.size() > 0){
            mFragments.get(noScrollViewPager.getCurrentItem()).refreshListData();
        }
    }

    @Override
    public Map<String, String> getParames() {
        Map<String,String> map = new HashMap<>();
        // The tab fetch always asks for the "Recommend" type.
        map.put("type","Recommend");
        return map;
    }

    @Override
    public void loadListDataSuccess(OtherTypeTaskTabBean bean, boolean isLoadmore) {
        // A null bean or an empty tab list leaves the tabs unchanged. type and order_type are
        // still overwritten when the bean exists but has no tabs.
        if(bean!=null){
            type = bean.getData().getType();
            order_type = bean.getData().getOrder_type();
            if(bean.getData().getTab_list().size()>0){
                initTab(bean.getData().getTab_list());
            }
        }
    }
    /**
     * Pages come from the shared fragment list and titles come from TABTITLE, so both must have
     * the same length.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        private List<LikesTaskProgressPagerFragment> fragments;
        PagerAdapter(FragmentManager fm, List<LikesTaskProgressPagerFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the FragmentManager can return a restored fragment instead of the
            // one in the list. Writing it back keeps mFragments pointing at the live instance, so
            // calls such as refreshListData reach the page that is actually shown.
            Object item = super.instantiateItem(container, position);
            fragments.set(position, (LikesTaskProgressPagerFragment) item);
            return item;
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

    /**
     * Prefix of each badge's tag; the tab index is appended, e.g. "likestask-badage2" for the
     * third tab.
     */
    private static final String BADGE_TAG = "likestask-badage";
    private void initTab(List<OtherTypeTaskTabBean.DataBean.TabListBean> tab_list){
        // Pages, adapter and tab listener are set up only on the first call; later calls go
        // straight to the badge pass below.
        if (mFragments.size()==0){
            TABTITLE = new String[tab_list.size()];
            for (int i = 0; i < tab_list.size(); i++) {
                TABTITLE[i]= tab_list.get(i).getName();
                LikesTaskProgressPagerFragment pagerFragment = new LikesTaskProgressPagerFragment();
                Bundle data = new Bundle();
                data.putString("type", type);
                data.putString("order_type", order_type);
                data.putString("list_type", tab_list.get(i).getList_type());
                // The order_status argument comes from the tab's get_status field.
                data.putString("order_status", tab_list.get(i).getGet_status());
                pagerFragment.setArguments(data);
                mFragments.add(pagerFragment);
            }
            noScrollViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(),mFragments));
            slidingTablayout.setViewPager(noScrollViewPager);
            // A limit equal to the tab count keeps every created page alive, so switching tabs
            // does not tear any page down.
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
        }

        // The badge pass runs on every call. The tab strip is the tab layout's first child and has
        // one child view per tab. Each tab view gets at most one badge, which is found again
        // through its tag.
        if (slidingTablayout != null) {
            for (int i = 0; i < tab_list.size(); i++) {
                int num = tab_list.get(i).getNum();
                LinearLayout slidingTabStrip = (LinearLayout) slidingTablayout.getChildAt(0);
                String badage_tag = BADGE_TAG + i;
                    if (slidingTabStrip != null && slidingTabStrip.getChildAt(i) != null) {
                        TextView badage_view = slidingTabStrip.getChildAt(i).findViewWithTag(badage_tag);
                        if (badage_view == null) {
                            badage_view = new TextView(this);
                            // A new badge reuses the layout params of that tab's message view,
                            // with its rules changed so it is pinned to the parent's right edge
                            // instead of sitting beside the title. It gets 5 dp top and right
                            // margins.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) slidingTablayout.getMsgView(i).getLayoutParams();
                            //RelativeLayout 的一个稳定的布局规则数组
                            int[] rules = layoutParams.getRules();
                            rules[RelativeLayout.RIGHT_OF] = 0;
                            rules[RelativeLayout.ALIGN_PARENT_RIGHT] = 1;
                            int leftPadding = ScreenUtil.dip2px(this,5);
                            layoutParams.setMargins(0,leftPadding,leftPadding,0);
                            badage_view.setLayoutParams(layoutParams);
                            badage_view.setTag(badage_tag);
                            badage_view.setGravity(Gravity.CENTER);
                            badage_view.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                            badage_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                            badage_view.setTextColor(getResources().getColor(R.color.white));
                            badage_view.setSingleLine(true);
                            ((ViewGroup) slidingTabStrip.getChildAt(i)).addView(badage_view);
                        }
                        // Badge values: 1 to 99 show the number, 100 or more show "99+", and 0 or
                        // negative clear the text and hide the badge while keeping its space. For
                        // example, 150 shows "99+".
                        if (num > 0 && num < 100) {
                            badage_view.setText(num + "");
                            badage_view.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                            badage_view.setVisibility(View.VISIBLE);
                        } else if(num >= 100){
                            badage_view.setText("99+");
                            badage_view.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                            badage_view.setVisibility(View.VISIBLE);
                        } else {
                            badage_view.setText("");
                            badage_view.setVisibility(View.INVISIBLE);
                        }
                    }
            }
        }
    }
    @Override
    public void loadProgressListDataError(String errorMessage) {
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_likes_task_progress;
    }
    @Override
    protected void initToolbar(final ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitle("宝贝推荐");
    }
    @Override
    protected boolean registerEvent() {
        return true;
    }
    /**
     * Runs on the main thread for each UpdateLikesTaskProgress event and refetches the tabs.
     * Because mFragments is already filled by then, only the badges change; no page list is
     * reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateLikesTaskProgress updateTaskProgress) {
        if(updateTaskProgress!=null){
            if(progressOtherTypeTaskPresenter!=null){
                progressOtherTypeTaskPresenter.getProgressListData(true);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
