/*
 * Shows flow-task progress as tabs, with one list page per tab. The activity asks its tab
 * presenter for the tab list. On the first non-empty response it builds one
 * NetworkFlowTaskProgressPagerFragment per tab and passes each the response's type and order type
 * plus that tab's list type and status. Later responses, from initViewData or from an
 * UpdateNetWorkTaskProgress event, only redraw the count badge on each tab. mFragments is shared
 * with PagerAdapter, which writes the attached fragment instances back into it so that
 * refreshListData reaches the page actually on screen.
 */
package com.solnerio.shike.ui.progress.networkFlow;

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
import com.solnerio.shike.event.UpdateNetWorkTaskProgress;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Is the progress of the flow interface
 */

public class NetworkFlowTaskProgressActivity extends BaseActivity202028 implements ProgressOtherTypeTaskTabContracts.ProgressOtherTypeTaskTabView {

    @BindView(R.id.slidingTablayout)
    SlidingTabLayout slidingTablayout;
    @BindView(R.id.noScrollViewPager)
    NoScrollViewPager noScrollViewPager;

    /**
     * One page per tab, in tab order. It stays empty until the first tab list arrives, and that
     * emptiness is what limits page building to a single run. The same list object is handed to
     * PagerAdapter, which replaces its entries.
     */
    private List<NetworkFlowTaskProgressPagerFragment> mFragments = new ArrayList<>();
    /**
     * Tab titles, indexed like mFragments; PagerAdapter.getPageTitle reads them, so they must be
     * filled before the adapter is attached.
     */
    private String[] TABTITLE;

    private ProgressOtherTypeTaskTabContracts.ProgressOtherTypeTaskPresenter progressOtherTypeTaskPresenter;

    /**
     * Copied from each tab response, but only the values present when the pages are first built
     * reach the fragments' arguments.
     */
    private String type;
    private String order_type;

    /**
     * The tab index is appended to this prefix, giving each tab its own tag so its badge view can
     * be found again and reused instead of being added twice.
     */
    private static final String BADGE_TAG = "networkflowtask-badage";


    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // The presenter is given this view and registered in the list the base class supplies.
        progressOtherTypeTaskPresenter = new ProgressOtherTypeTaskTabContracts.ProgressOtherTypeTaskPresenterImp(this);
        presenters.add(progressOtherTypeTaskPresenter);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initViewData() {
        // Reloads the tab list as a refresh. Once pages exist, only the page currently shown is
        // told to reload; other pages keep their data.
        progressOtherTypeTaskPresenter.getProgressListData(true);
        if (mFragments.size()>0){
            mFragments.get(noScrollViewPager.getCurrentItem()).refreshListData();
        }
    }

    @Override
    public Map<String, String> getParames() {
        Map<String, String> params = new HashMap<>();
        // The tab presenter reads these parameters; "type" is always "Popularity".
        params.put("type", "Popularity");
        return params;
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    /**
     * Handled on the main thread; each event re-fetches the tab list, which updates the badges but
     * does not reload any page. The fragments post this event after every refresh, so there is no
     * loop back to them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateNetWorkTaskProgress event) {
        if (event != null) {
            if(progressOtherTypeTaskPresenter!=null){
                progressOtherTypeTaskPresenter.getProgressListData(true);
            }
        }
    }

    @Override
    public void loadListDataSuccess(OtherTypeTaskTabBean info, boolean isRefresh) {
        // A null info is ignored, but info.getData() must be non-null.
        if (info != null) {
            type = info.getData().getType();
            order_type = info.getData().getOrder_type();
            // An empty tab list leaves both the tabs and the badges unchanged.
            if (info.getData().getTab_list().size() > 0) {
                initTab(info.getData().getTab_list());
            }
        }
    }

    @Override
    public void loadProgressListDataError(String error) {

    }

    private void initTab(List<OtherTypeTaskTabBean.DataBean.TabListBean> tabList) {
        // A later response with a different number or order of tabs does not rebuild the pages;
        // only the badge loop below uses the new list.
        if (mFragments.size() == 0) {
            //避免重复绑定fragment
            TABTITLE = new String[tabList.size()];
            for (int i = 0; i < tabList.size(); i++) {
                TABTITLE[i] = tabList.get(i).getName();

                NetworkFlowTaskProgressPagerFragment fragment = new NetworkFlowTaskProgressPagerFragment();
                Bundle data = new Bundle();//需要传递的数据
                data.putString("type", type);
                data.putString("order_type", order_type);
                data.putString("list_type", tabList.get(i).getList_type());
                // The tab's get_status value is stored under "order_status", the key the fragment
                // reads.
                data.putString("order_status", tabList.get(i).getGet_status());
                fragment.setArguments(data);
                mFragments.add(fragment);
            }

            // The adapter is attached only after the loop finishes, because getCount and
            // getPageTitle read mFragments and TABTITLE.
            noScrollViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), mFragments));
            slidingTablayout.setViewPager(noScrollViewPager);

            // The limit equals the tab count, so every page stays alive; with 3 tabs, all 3
            // fragments remain attached while switching.
            noScrollViewPager.setOffscreenPageLimit(TABTITLE.length);
            // Tapping a tab switches the pager page; tapping the current tab again does nothing.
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

        // Runs on every successful load, including the first, after the tabs exist.
        if (slidingTablayout != null) {
            for (int i = 0; i < tabList.size(); i++) {
                int msgCount = tabList.get(i).getNum();

                // Child 0 of the tab layout holds the tab views, and tab i is its child i. A tab
                // with no view, for example when the list has grown since the first build, is
                // skipped.
                LinearLayout slidingLayout = (LinearLayout) slidingTablayout.getChildAt(0);
                String tag = BADGE_TAG + i;

                if (slidingLayout == null || slidingLayout.getChildAt(i) == null) {
                    continue;
                }
                // The badge is found by its per-tab tag and created only the first time.
                TextView txv = (TextView) slidingLayout.getChildAt(i).findViewWithTag(tag);
                if (txv == null) {
                    txv = new TextView(NetworkFlowTaskProgressActivity.this);
                    View msgView = slidingTablayout.getMsgView(i);
                    // Takes the layout params of the library's message view for tab i and changes
                    // its rules in place: RIGHT_OF is cleared and ALIGN_PARENT_RIGHT is set, with
                    // 5dp top and right margins.
                    RelativeLayout.LayoutParams rLp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();

                    int[] rules = rLp.getRules();
                    rules[RelativeLayout.RIGHT_OF] = 0;
                    rules[RelativeLayout.ALIGN_PARENT_RIGHT] = 1;
                    int textMarging = ScreenUtil.dip2px(this, 5);
                    rLp.setMargins(0, textMarging, textMarging, 0);
                    txv.setLayoutParams(rLp);
                    txv.setTag(tag);
                    txv.setGravity(Gravity.CENTER);//这样也可以居中
                    txv.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                    txv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    txv.setTextColor(getResources().getColor(R.color.white));
                    txv.setSingleLine(true);
                    ViewGroup tabLayout = (ViewGroup) slidingLayout.getChildAt(i);
                    tabLayout.addView(txv);
                }
                // A count from 1 to 99 is shown as is, for example 7 as "7". A count of 100 or
                // more shows "99+". Zero or a negative count hides the badge with INVISIBLE, so it
                // still takes up its space.
                if (msgCount > 0 && msgCount < 100) {
                    txv.setText(msgCount + "");
                    txv.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                    txv.setVisibility(View.VISIBLE);

                } else if (msgCount >= 100) {
                    txv.setText("99+");
                    txv.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                    txv.setVisibility(View.VISIBLE);
                } else {
                    txv.setText("");
                    txv.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the slidingTablayout and noScrollViewPager ids that are bound
        // to the fields above.
        return R.layout.activity_likes_task_progress;
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitle("流量任务");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public class PagerAdapter extends FragmentPagerAdapter {

        private List<NetworkFlowTaskProgressPagerFragment> fragments;

        PagerAdapter(FragmentManager fm, List<NetworkFlowTaskProgressPagerFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the fragment manager holds no fragment yet for this position.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore, super may return a fragment the manager already holds rather than
            // the one getItem would give. Writing it back keeps mFragments pointing at the live
            // instance, which initViewData relies on.
            Object item = super.instantiateItem(container, position);
            fragments.set(position, (NetworkFlowTaskProgressPagerFragment) item);
            return item;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes line up with fragments because both arrays were filled in the same loop.
            return TABTITLE[position];
        }
    }
}
