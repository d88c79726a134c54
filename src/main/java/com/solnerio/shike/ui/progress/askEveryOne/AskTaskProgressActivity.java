/*
 * Shows the progress of "问大家" tasks as swipe-locked pages under a tab strip, with a count badge on
 * each tab. initViewData asks the presenter for the tab list, and the presenter reads its request
 * parameters from getParames. loadListDataSuccess stores type and order_type and passes the tab
 * list to initTab. The first non-empty result builds one fragment per tab, with those values as
 * arguments, and wires the pager and tabs. Later results only update the badges. An
 * UpdateAskTaskProgress event triggers another fetch, which is how the badges stay current.
 */
package com.solnerio.shike.ui.progress.askEveryOne;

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
import com.solnerio.shike.event.UpdateAskTaskProgress;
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

/**
 * 问大家任务进度
 */
public class AskTaskProgressActivity  extends BaseActivity202028 implements ProgressOtherTypeTaskTabContracts.ProgressOtherTypeTaskTabView{



    /**
     * Filled in by AskTaskProgressActivity_ViewBinding from the layout.
     */
    @BindView(R.id.slidingTablayout)
    SlidingTabLayout slidingTablayout;
    @BindView(R.id.noScrollViewPager)
    NoScrollViewPager noScrollViewPager;


    /**
     * Set once in initTab before the adapter is created, and read by getPageTitle.
     */
    private String[] TABTITLE;
    /**
     * The same list is shared with PagerAdapter, which can replace entries with the fragments
     * actually attached.
     */
    private List<AskTaskProgressPagerFragment> mFragments = new ArrayList<>();
    private ProgressOtherTypeTaskTabContracts.ProgressOtherTypeTaskPresenter progressOtherTypeTaskPresenter;
    private static final String BADGE_TAG = "asktask-badage";
    private String type;
    private String order_type;


    /**
     * Delivered on the main thread, so the fetch and the badge updates it leads to touch views
     * from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateAskTaskProgress service) {
        if (service != null ) {
            // The presenter is null until initPresenters has run, so events before that are
            // ignored.
            if (progressOtherTypeTaskPresenter!=null){
                progressOtherTypeTaskPresenter.getProgressListData(true);
            }

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_likes_task_progress;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitle("问大家");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // The presenter receives this activity as its view.
        progressOtherTypeTaskPresenter = new ProgressOtherTypeTaskTabContracts.ProgressOtherTypeTaskPresenterImp(this);
        presenters.add(progressOtherTypeTaskPresenter);
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected void initViewData() {
        // Refetches the tab list on each call. If tabs were already built, the visible page also
        // reloads its own list, while the first call only does the fetch because mFragments is
        // still empty.
        progressOtherTypeTaskPresenter.getProgressListData(true);
        if (mFragments.size()>0){
            mFragments.get(noScrollViewPager.getCurrentItem()).refreshListData();
        }


    }

    @Override
    public Map<String, String> getParames() {
        Map<String, String> params = new HashMap<>();
        // The only request parameter this screen supplies is this fixed type value.
        params.put("type","GoodsAsk");
        return params;
    }

    @Override
    public void loadListDataSuccess(OtherTypeTaskTabBean bean, boolean isRefresh) {
        if (bean!=null){
            // type and order_type must be stored before initTab, because the bundles of new
            // fragments read them.
            type = bean.getData().getType();
            order_type = bean.getData().getOrder_type();
            // An empty tab list leaves the tabs and badges as they were.
            if (bean.getData().getTab_list().size()>0){
                initTab(bean.getData().getTab_list());
            }

        }
    }

    @Override
    public void loadProgressListDataError(String message) {

    }

    private void initTab(List<OtherTypeTaskTabBean.DataBean.TabListBean> tab_list) {
        // Tabs and fragments are built only once. Later results with a different tab count keep
        // the original pages, and the badge loop below skips any index without a tab view.
        if (mFragments.size()==0){
            TABTITLE = new String[tab_list.size()];
            for (int i = 0; i < tab_list.size(); i++) {
                TABTITLE[i]=tab_list.get(i).getName();
                 AskTaskProgressPagerFragment fragment = new AskTaskProgressPagerFragment();
                 Bundle bundle =new Bundle();
                 bundle.putString("type",type);
                 bundle.putString("order_type",order_type);
                 bundle.putString("list_type",tab_list.get(i).getList_type());
                 bundle.putString("order_status",tab_list.get(i).getGet_status());
                 fragment.setArguments(bundle);
                 mFragments.add(fragment);
            }


            // The adapter wraps mFragments itself, not a copy, so its writes in instantiateItem
            // update this list.
            noScrollViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), mFragments));
            slidingTablayout.setViewPager(noScrollViewPager);
            //预加载全部页面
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

        if (slidingTablayout!=null){
            for (int i = 0; i < tab_list.size(); i++) {
                int num = tab_list.get(i).getNum();
                // Child 0 of the tab strip is treated as the container of tab views, one per
                // index.
                LinearLayout linearLayout = (LinearLayout) slidingTablayout.getChildAt(0);
                // A tag per index lets a badge added on an earlier call be found again instead of
                // being added a second time.
                String tag = BADGE_TAG + i;
                if (linearLayout==null || linearLayout.getChildAt(i)==null){
                    continue;
                }
                TextView mMsgTipTextView = (TextView) linearLayout.getChildAt(i).findViewWithTag(tag);
                if (mMsgTipTextView == null) {
                    mMsgTipTextView = new TextView(this);

                    // 获取数字角标当前布局属性
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) slidingTablayout.getMsgView(i).getLayoutParams();
                    // The rules array is changed in place on the tab library's own badge params,
                    // and that same params object is then given to the new TextView.
                    int[] rules = lp.getRules();

                    rules[RelativeLayout.RIGHT_OF] = 0; //取消 位于标题右侧属性
                    rules[RelativeLayout.ALIGN_PARENT_RIGHT] = 1; //右边对齐属性

                    //设置与父控件的距边距
                    int positionMargin = 5;
                    // The 5dp margin is converted to pixels for the top and end edges.
                    int end = ScreenUtil.dip2px(this, positionMargin);
                    int top = ScreenUtil.dip2px(this, positionMargin);
                    lp.setMargins(0, top, end, 0);

                    //设置布局属性
                    mMsgTipTextView.setLayoutParams(lp);
                    mMsgTipTextView.setTag(tag);
                    mMsgTipTextView.setGravity(Gravity.CENTER);
                    mMsgTipTextView.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                    mMsgTipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    mMsgTipTextView.setTextColor(getResources().getColor(R.color.white));
                    mMsgTipTextView.setSingleLine(true);

                    ViewGroup tabView = (ViewGroup) linearLayout.getChildAt(i);
                    tabView.addView(mMsgTipTextView);
                }


                //更新数字角标
                if (num>0 && num<100){
                    mMsgTipTextView.setText(num+"");
                    mMsgTipTextView.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                    mMsgTipTextView.setVisibility(View.VISIBLE);
                }else if (num>=100) {
                    mMsgTipTextView.setText("99+");
                    mMsgTipTextView.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                    mMsgTipTextView.setVisibility(View.VISIBLE);
                }else {
                    mMsgTipTextView.setText("");
                    mMsgTipTextView.setVisibility(View.INVISIBLE);
                }
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter holds this same list, so its count becomes zero after destroy.
        mFragments.clear();
    }

    /**
     * Pages come straight from the shared fragment list by position.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        private List<AskTaskProgressPagerFragment> fragments;

        PagerAdapter(FragmentManager fm, List<AskTaskProgressPagerFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // The FragmentManager may return a fragment it restored instead of one from getItem.
            // Writing it back keeps mFragments pointing at the fragment actually shown, so
            // refreshListData reaches it.
            fragments.set(position, (AskTaskProgressPagerFragment) item);
            return item;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            //注意：如果不重写此方法tab将不显示标题文字
            return TABTITLE[position];
        }
    }

}
