/*
 * Hosts five progress list pages in a ViewPager under a sliding tab strip and keeps the count
 * badges on those tabs in step with data from the count presenter. Counts are requested from
 * initData when the user is logged in, and again on EventBus events for login changes, refresh
 * requests and selection updates. loadListDataSuccess then stores the counts, redraws the badges
 * and, depending on isHide, refreshes all pages or only the one at index. The pager adapter
 * records each page fragment in a field, and the refresh helpers reach the pages through those
 * fields; a null field means that page does not exist yet and is skipped.
 */
package com.solnerio.shike.ui.progress;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.event.ProgressRefreshEvent;
import com.solnerio.shike.event.ProgressTabSelectEvent;
import com.solnerio.shike.event.RefreshBottomTabCountEvent;
import com.solnerio.shike.event.UpdateSelectedProgress;
import com.solnerio.shike.event.UserStateChangeEvent;
import com.solnerio.shike.model.progress.ProgressCountBean;
import com.solnerio.shike.presenter.progress.ProgressCountContracts;
import com.solnerio.shike.ui.progress.itemfragments.ProgressAllFragment;
import com.solnerio.shike.ui.progress.itemfragments.WaitApplyFragment;
import com.solnerio.shike.ui.progress.itemfragments.WaitEvaluateFragment;
import com.solnerio.shike.ui.progress.itemfragments.WaitReceiveWinFragment;
import com.solnerio.shike.ui.progress.itemfragments.WaitWinFragment;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:
 * 有页面切换功能,整个页面需要实现沉浸式效果,ToolBar需要隐藏
 */
public class ProgressFragment extends BaseFragment200401 implements ProgressCountContracts.ProgressCountView {
    /**
     * This order sets both the tab labels and the pager positions 0 to 4, and it matches the order
     * of the counts in setMyFreeTrailBadge.
     */
    private static final String[] tabTitles = {"待申请", "待抽奖", "待领奖", "待评价", "全部"};
    /**
     * Prefix of the tag set on each badge TextView. The badge for tab i carries the prefix
     * followed by i, so position 2 gets the prefix plus "2".
     */
    private static final String BADGE_TAG = "progress-badage";
    public static final String PROGRESS_WAIT_APPLY = "0"; // 待申请
    public static final String PROGRESS_WAIT_WIN = "1"; // 待抽奖
    public static final String PROGRESS_WAIT_RECEIVE_WIN = "3"; // 待领奖
    public static final String PROGRESS_ALL = "999"; // 全部

    @BindView(R.id.slidingTablayout)
    SlidingTabLayout slidingTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Set by the adapter when a page is created or restored, and null until then.
     */
    private WaitApplyFragment waitApplyFragment;
    private WaitWinFragment waitWinFragment;
    private WaitReceiveWinFragment waitReceiveWinFragment;
    private WaitEvaluateFragment waitEvaluateFragment;
    private ProgressAllFragment progressAllFragment;

    private ProgressCountContracts.ProgressCountPresenter progressCountPresenter;

    /**
     * Tab position taken from the last UpdateSelectedProgress event. upDateIndexListData refreshes
     * only that page, and a value outside 0 to 4 refreshes none.
     */
    private int index;

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        // The presenter reports back through loadListDataSuccess and loadProgressListDataError. It
        // is added to the list passed in by the base class.
        progressCountPresenter = new ProgressCountContracts.ProgressCountPresenterImp(this);
        presenters.add(progressCountPresenter);
    }

    @Override
    protected void initData() {

        //未登录时不请求数据
        if (isLogin()){
            progressCountPresenter.getCountData(PROGRESS_WAIT_APPLY);
        }

    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Makes the status bar transparent with dark icons and gives the vStatusBar view the
        // status bar's space, because the toolbar is hidden in initToolBar.
        ImmersionBar.with(this)
                .statusBarView(R.id.vStatusBar)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * 切换到事件指定的Tab
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressTabSelectEvent event) {
        if (event == null) return;
        // getTab is used directly as the pager position, so it should be 0 to 4 in tabTitles
        // order.
        viewPager.setCurrentItem(event.getTab());
    }


    public void refreshTabCount(){
        // Requests counts with "2" rather than PROGRESS_WAIT_APPLY, and does nothing until
        // initPresenter has created the presenter.
        if (progressCountPresenter != null){
            progressCountPresenter.getCountData("2");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressRefreshEvent event) {
        if (event == null) return;
        // When logged in, fresh counts are fetched and every page is refreshed at once, without
        // waiting for the count response. When logged out, all five badges are cleared and each
        // page is told it is logged out.
        if (isLogin()) {
            if (progressCountPresenter != null) {
                progressCountPresenter.getCountData(PROGRESS_WAIT_APPLY);
            }
            upDateListData(true);
        } else {
            setMyFreeTrailBadge(null);
            upDateListData(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStateChangeEvent event) {
        if (event == null) return;
        // A login only fetches counts here and refreshes no page directly. A logout clears the
        // badges and passes false to every page.
        if (event.login) {//登录
            if (progressCountPresenter != null) {
                progressCountPresenter.getCountData(PROGRESS_WAIT_APPLY);
            }
        } else {
            setMyFreeTrailBadge(null);
            upDateListData(event.login);
        }
    }

    /**
     * 刷新所有子Tab的列表
     */
    private void upDateListData(Boolean isLogin) {
        // Each page is told whether the user is logged in. Pages not yet created are skipped.
        if (waitApplyFragment != null) {
            waitApplyFragment.refresh(isLogin);
        }
        if (waitWinFragment != null) {
            waitWinFragment.refresh(isLogin);
        }
        if (waitReceiveWinFragment != null) {
            waitReceiveWinFragment.refresh(isLogin);
        }
        if (waitEvaluateFragment != null) {
            waitEvaluateFragment.refresh(isLogin);

        }
        if (progressAllFragment != null) {
            progressAllFragment.refresh(isLogin);
        }
    }

    private void upDateIndexListData() {
        switch (index) {
            case 0:
                if (waitApplyFragment != null) {
                    waitApplyFragment.refresh(true);
                }
                break;
            case 1:
                if (waitWinFragment != null) {
                    waitWinFragment.refresh(true);
                }
                break;
            case 2:
                if (waitReceiveWinFragment != null) {
                    waitReceiveWinFragment.refresh(true);

                }
                break;
            case 3:
                if (waitEvaluateFragment != null) {
                    waitEvaluateFragment.refresh(true);

                }
                break;
            case 4:
                if (progressAllFragment != null) {
                    progressAllFragment.refresh(true);
                }
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateSelectedProgress progress) {
        // Stores the page to refresh later, then requests counts with "1". index is read only when
        // a count response arrives with isHide "1".
        index=progress.index;
        if (progressCountPresenter != null) {
            progressCountPresenter.getCountData("1");
        }

    }

    @Override
    protected void initViews() {
        // The child fragment manager ties the pages to this fragment's lifecycle.
        viewPager.setAdapter(new ProgressAdapter(getChildFragmentManager()));
        slidingTablayout.setViewPager(viewPager);
        // A limit of 5, equal to the tab count, keeps every page alive once it is created. This
        // keeps the page fields usable for refresh while other tabs are shown.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        // Tab taps move the pager, and reselecting the current tab does nothing.
        slidingTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_progress_200622;
    }


    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);

    }


    /**
     * Builds each page fresh through Fragment.instantiate with an empty Bundle and keeps a
     * reference in the matching field of the outer fragment. The pager asks getItem only for
     * positions below getCount, so its null return is not reached.
     */
    private class ProgressAdapter extends FragmentPagerAdapter {

        public ProgressAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    waitApplyFragment = (WaitApplyFragment) Fragment.instantiate(getActivity(), WaitApplyFragment.class.getName(), new Bundle());
                    return waitApplyFragment;
                case 1:
                    waitWinFragment = (WaitWinFragment) Fragment.instantiate(getActivity(), WaitWinFragment.class.getName(), new Bundle());
                    return waitWinFragment;
                case 2:
                    waitReceiveWinFragment = (WaitReceiveWinFragment) Fragment.instantiate(getActivity(), WaitReceiveWinFragment.class.getName(), new Bundle());
                    return waitReceiveWinFragment;
                case 3:
                    waitEvaluateFragment = (WaitEvaluateFragment) Fragment.instantiate(getActivity(), WaitEvaluateFragment.class.getName(), new Bundle());
                    return waitEvaluateFragment;
                case 4:
                    progressAllFragment = (ProgressAllFragment) Fragment.instantiate(getActivity(), ProgressAllFragment.class.getName(), new Bundle());
                    return progressAllFragment;
            }

            return null;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored pages do not pass through getItem, so the fields are set here as well.
            Object item = super.instantiateItem(container, position);
            // The type of the returned fragment, not its position, picks the field. Each field
            // therefore holds whichever instance the manager actually attached.
            if (item instanceof WaitApplyFragment) {
                waitApplyFragment = (WaitApplyFragment) item;
            } else if (item instanceof WaitWinFragment) {
                waitWinFragment = (WaitWinFragment) item;
            } else if (item instanceof WaitReceiveWinFragment) {
                waitReceiveWinFragment = (WaitReceiveWinFragment) item;
            } else if (item instanceof WaitEvaluateFragment) {
                waitEvaluateFragment = (WaitEvaluateFragment) item;
            } else if (item instanceof ProgressAllFragment) {
                progressAllFragment = (ProgressAllFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }


    }

    @Override
    public void loadListDataSuccess(ProgressCountBean progressCountBean, String isHide) {
        // A null bean returns early: nothing is stored, no event is posted and the badges keep
        // their old numbers.
        if (progressCountBean == null) return;
        // The counts are stored before the event is posted, so a subscriber that reads them back
        // from DatasManager sees the new values.
        DatasManager.getProgressDataNew_().setProgressCountBean(progressCountBean.getData());
        EventBus.getDefault().post(new RefreshBottomTabCountEvent());
        setMyFreeTrailBadge(progressCountBean.getData());

        // "0" refreshes every page, "1" refreshes only the page at index, and any other value
        // leaves the pages alone. isHide must not be null here.
        if (isHide.equals("0")) {
            upDateListData(true);
        } else if (isHide.equals("1")) {
            upDateIndexListData();
        }

    }

    @Override
    public void loadProgressListDataError(String msg) {

    }

    /**
     * Shows the per-tab counts as badges, and null clears all five. Each tab's badge TextView is
     * created the first time it is needed and is found again by its tag afterwards.
     */
    private void setMyFreeTrailBadge(ProgressCountBean.DataBean dataBean) {
        int[] nums;
        if (dataBean != null) {
            nums = new int[]{dataBean.getWait_apply_cnt(), dataBean.getWait_lottery_cnt(),
                    dataBean.getWait_get_prize_cnt(), dataBean.getWait_evaluate_cnt(),
                    dataBean.getTotal_cnt()};
        } else {
            nums = new int[]{0, 0, 0, 0, 0};//把角标显示为空,5个item都处理
        }
        // The tab strip is null after unbind clears it, and the counts are then dropped.
        if (slidingTablayout == null) return;
        for (int i = 0; i < nums.length; i++) {
            // The strip's first child holds one child view per tab, indexed like nums. Missing
            // tabs are skipped.
            LinearLayout tabView = (LinearLayout) slidingTablayout.getChildAt(0);
            String tag = BADGE_TAG + i;
            if (tabView == null || tabView.getChildAt(i) == null) continue;
            TextView tvBadage = (TextView) tabView.getChildAt(i).findViewWithTag(tag);
            if (tvBadage == null) {
                tvBadage = new TextView(getContext());
                // The badge borrows the layout params of the tab's message view. RIGHT_OF is
                // removed by setting it to 0, ALIGN_PARENT_RIGHT is set to 1 (true), and a 5 dp
                // top and right margin places the badge at the tab's top-right corner.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) slidingTablayout.getMsgView(i).getLayoutParams();
                int[] mRules = layoutParams.getRules();
                mRules[RelativeLayout.RIGHT_OF] = 0;
                mRules[RelativeLayout.ALIGN_PARENT_RIGHT] = 1;
                //badge的上和右边距
                int margin = ScreenUtil.dip2px(getContext(), 5);
                layoutParams.setMargins(0, margin, margin, 0);
                tvBadage.setLayoutParams(layoutParams);
                tvBadage.setTag(tag); // 存个tag,下次再来取就不为null了
                tvBadage.setGravity(Gravity.CENTER);
                tvBadage.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                tvBadage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvBadage.setTextColor(getResources().getColor(R.color.white));
                tvBadage.setSingleLine(true);
                ((ViewGroup) tabView.getChildAt(i)).addView(tvBadage);
            }
            // Counts from 1 to 99 show as they are, and 100 and up show as "99+", so 150 shows
            // "99+". Zero or a negative count hides the badge but keeps its space.
            if (nums[i] > 0 && nums[i] < 100) {
                tvBadage.setText(nums[i] + "");
                tvBadage.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                tvBadage.setVisibility(View.VISIBLE);

            } else if (nums[i] >= 100) {
                tvBadage.setText("99+");
                tvBadage.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                tvBadage.setVisibility(View.VISIBLE);


            } else {
                tvBadage.setText("");
                tvBadage.setVisibility(View.INVISIBLE);

            }

        }

    }

    public void refresh() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
