/*
 * Shows the user's progress as four tabbed child pages with count badges on the tabs and on a
 * bottom tab of the host MainActivity. The starting tab comes from the "tab" argument:
 * setDefaultFragment attaches that page, and later tab selections swap pages through
 * addOrShowFragment, which hides the current page, adds or shows the next one, and tracks it in
 * currentFragment. Counts come from ProgressPresenter: getProgressIndex parses the reply into the
 * shared DatasManager cache, and setBadges redraws every badge from that cache. Pull-to-refresh,
 * task-success events and logging in trigger a new count request, and onListDataSuccess stops the
 * refresh spinner.
 */
package com.solnerio.shike.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.contracts.progress.ProgressContracts;
import com.solnerio.shike.event.ProgressSelectTabEvent;
import com.solnerio.shike.event.TaskSuccessEvent;
import com.solnerio.shike.event.UserStateChangeEvent;
import com.solnerio.shike.model.progress.StatisticalDatabean;
import com.solnerio.shike.presenter.ProgressPresenter;
import com.solnerio.shike.ui.activity.MainActivity;
import com.solnerio.shike.ui.fragment.progress.ProgressListFgragment;
import com.solnerio.shike.ui.fragment.progress.ProgressMyAskTask;
import com.solnerio.shike.ui.fragment.progress.ProgressMyEval;
import com.solnerio.shike.ui.fragment.progress.ProgressMyExchange;
import com.solnerio.shike.ui.fragment.progress.ProgressMyFreetrail;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgressFragment extends HomeTabFragment implements
        ProgressListFgragment.ProgressListFgragmentInterface,
        SwipeRefreshLayout.OnRefreshListener, ProgressContracts.TaskProgressView {
    /**
     * Filled by ButterKnife.bind in initViews through ProgressFragment_ViewBinding; null before
     * that call and after unbind.
     */
    @BindView(R.id.tab_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.swipe_try_progress)
    SwipeRefreshLayout swipeTryProgress;

    /**
     * Sized for five, but initTabs fills one entry per title, indices 0 to 3. The listeners use
     * these cached title views to recolour a tab by its position.
     */
    TextView[] tv_tab_titles = new TextView[5];
    TextView[] tv_tab_reds = new TextView[5];
    /**
     * Tab titles in page order; the length of this array sets how many tabs initTabs creates,
     * which is four.
     */
    private static final String[] tabTitles = {"\u6211\u7684\u8bd5\u7528", "\u6211\u7684\u5151\u6362", "\u6211\u7684\u8bc4\u4ef7",
            "\u95ee\u5927\u5bb6\u4efb\u52a1"};
    /**
     * Child-fragment tags indexed by tab position. setDefaultFragment looks up tags[selectedTab],
     * while onTabSelected uses the same literals directly, so the two must stay in step.
     */
    private static final String[] tags = {"myFreetrailFragment", "myExchangeFragment", "myEvalFragment",
            "myAskTaskFragment", "progressLikesFragment"};
    private ProgressMyFreetrail myFreetrailFragment;
    private ProgressMyExchange myExchangeFragment;
    private ProgressMyEval myEvalFragment;
    private ProgressMyAskTask myAskTaskFragment;
    /**
     * The page shown now. addOrShowFragment hides it before showing another, so it must be set by
     * setDefaultFragment before any tab switch.
     */
    private ProgressListFgragment currentFragment;
    private ProgressPresenter presenter;
    /**
     * Tab index taken from the "tab" argument in getLayoutId; getInt gives 0 when the key is
     * absent.
     */
    int selectedTab = 0;

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        // Defaults to true when "isMain" is absent, so only an explicit false hides the toolbar.
        if (getArguments().getBoolean("isMain", true)) {
            toolbar.setTitle("\u8bd5\u7528\u8fdb\u5c55");
            toolbar.getLeftButton().setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        // getArguments() is dereferenced here without a null check, so this fragment must be
        // created with arguments. initTabs and setDefaultFragment both depend on this value.
        selectedTab = getArguments().getInt("tab");
        return R.layout.fragment_progress;
    }

    @Override
    protected void initViews() {
        // Binding must come first because the swipe setup and initTabs use the bound views.
        ButterKnife.bind(this, getConvertView());
        if (swipeTryProgress != null) {
            swipeTryProgress.setOnRefreshListener(this);
            int color = ContextCompat.getColor(getActivity(), R.color.theme_color);
            // The same theme colour is passed four times, so every step of the spinner animation
            // uses it.
            swipeTryProgress.setColorSchemeColors(color, color, color, color);
        }
        initTabs();
        setDefaultFragment();
        // Draws badges from the counts already cached in DatasManager; the presenter has not been
        // created yet at this point.
        setBadges();
        presenter = new ProgressPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected boolean registerEvent() {
        // True because this class has @Subscribe methods for three event types.
        return true;
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        // Adds whatever presenter holds when this is called; presenter is only assigned at the end
        // of initViews.
        presenters.add(presenter);
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Each tab gets a custom view holding a title and a red count badge, which are looked
            // up once and cached by index.
            tab.setCustomView(R.layout.layout_red_cricle_textview);
            tv_tab_titles[i] = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            tv_tab_reds[i] = (TextView) tab.getCustomView().findViewById(R.id.iv_tab_red);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_tab_reds[i].getLayoutParams();
            // Only the first title starts in the theme colour, and the listener below recolours
            // titles on later selections.
            if (i == 0) {
                tv_tab_titles[i].setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                tv_tab_titles[i].setTextColor(getResources().getColor(R.color.defaultTextColor));
            }
            tv_tab_titles[i].setText(tabTitles[i]);
            // Selects the tab that matches selectedTab as it is added. The listener is attached
            // only after the loop, so no page switch runs here; setDefaultFragment attaches that
            // first page instead.
            tabLayout.addTab(tab, selectedTab == i);
        }
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    int position = tab.getPosition();
                    tv_tab_titles[position].setTextColor(getResources().getColor(R.color.theme_color));
                    // Each case looks for its page first in its field, then by tag in the child
                    // fragment manager (for example, a page restored with this fragment), and
                    // creates a new one only if both are empty, so an existing page is reused
                    // rather than added again.
                    switch (position) {
                        case 0:
                            if (myFreetrailFragment == null) {
                                myFreetrailFragment = (ProgressMyFreetrail) getChildFragmentManager().findFragmentByTag("myFreetrailFragment");
                                if (myFreetrailFragment == null) {
                                    myFreetrailFragment = new ProgressMyFreetrail();
                                }
                            }
                            // The callback is set on every selection, so a page found through the
                            // fragment manager also reports back to this fragment.
                            myFreetrailFragment.setProgressListFgragmentInterface(ProgressFragment.this);
                            // Uses this fragment's child fragment manager, so these tags are looked
                            // up among its own pages.
                            addOrShowFragment(getChildFragmentManager().beginTransaction(), myFreetrailFragment, "myFreetrailFragment");
                            break;
                        case 1:
                            if (myExchangeFragment == null) {
                                myExchangeFragment = (ProgressMyExchange) getChildFragmentManager().findFragmentByTag("myExchangeFragment");
                                if (myExchangeFragment == null) {
                                    myExchangeFragment = new ProgressMyExchange();
                                }
                            }
                            myExchangeFragment.setProgressListFgragmentInterface(ProgressFragment.this);
                            addOrShowFragment(getChildFragmentManager().beginTransaction(), myExchangeFragment, "myExchangeFragment");
                            break;
                        case 2:
                            if (myEvalFragment == null) {
                                myEvalFragment = (ProgressMyEval) getChildFragmentManager().findFragmentByTag("myEvalFragment");
                                if (myEvalFragment == null) {
                                    myEvalFragment = new ProgressMyEval();
                                }
                            }
                            myEvalFragment.setProgressListFgragmentInterface(ProgressFragment.this);
                            addOrShowFragment(getChildFragmentManager().beginTransaction(), myEvalFragment, "myEvalFragment");
                            break;
                        case 3:
                            if (myAskTaskFragment == null) {
                                myAskTaskFragment = (ProgressMyAskTask) getChildFragmentManager().findFragmentByTag("myAskTaskFragment");
                                if (myAskTaskFragment == null) {
                                    myAskTaskFragment = new ProgressMyAskTask();
                                }
                            }
                            myAskTaskFragment.setProgressListFgragmentInterface(ProgressFragment.this);
                            addOrShowFragment(getChildFragmentManager().beginTransaction(), myAskTaskFragment, "myAskTaskFragment");
                            break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    int position = tab.getPosition();
                    // Only the title is recoloured here; the old page is hidden by
                    // addOrShowFragment when the new tab is selected.
                    tv_tab_titles[position].setTextColor(getResources().getColor(R.color.defaultTextColor));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(listener);
    }

    public void setDefaultFragment() {
        // Reuses a page that is already registered in the child fragment manager under this tab's
        // tag.
        currentFragment = (ProgressListFgragment) getChildFragmentManager().findFragmentByTag(tags[selectedTab]);
        if (currentFragment == null) {
            // Only indices 0 to 3 create a page. Each new page is also stored in its typed field,
            // so onTabSelected reuses it instead of making another.
            switch (selectedTab) {
                case 0:
                    currentFragment = myFreetrailFragment = new ProgressMyFreetrail();
                    break;
                case 1:
                    currentFragment = myExchangeFragment = new ProgressMyExchange();
                    break;
                case 2:
                    currentFragment = myEvalFragment = new ProgressMyEval();
                    break;
                case 3:
                    currentFragment = myAskTaskFragment = new ProgressMyAskTask();
                    break;
            }
            // New pages receive this fragment's arguments, so they see the same "tab" and "isMain"
            // values.
            currentFragment.setArguments(getArguments());
        }
        currentFragment.setProgressListFgragmentInterface(this);
        // A page found by tag is already added and is left as it is; only a newly created page is
        // committed into fl_content.
        if (!currentFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_content, currentFragment, tags[selectedTab])
                    .commit();
        }
    }

    public void addOrShowFragment(FragmentTransaction transaction, ProgressListFgragment fragment, String tag) {
        // Selecting the page that is already shown does nothing: it is not hidden, and the
        // transaction is never committed.
        if (currentFragment == fragment) {
            return;
        }
        if (!fragment.isAdded()) {
            // Falls back to an empty Bundle when this fragment has no arguments.
            Bundle bundle = getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            fragment.setArguments(bundle);
            // The hide and the add go in one transaction, so the page switch is applied as a
            // single commit.
            transaction.hide(currentFragment).add(R.id.fl_content, fragment, tag).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }
        // Updated after the commit, so the next switch hides this page. Example: going from tab 0
        // to tab 2 hides the free-trail page, adds the eval page under the tag myEvalFragment, and
        // makes the eval page current.
        currentFragment = fragment;
    }

    /**
     * 业务操作成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSuccessEvent event) {
        if (event != null) {
            // Refetches only the counts; the list pages are not reloaded here.
            presenter.getProgressIndex(0);
        }
    }

    /**
     * 选择第几个标签
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressSelectTabEvent event) {
        if (event != null) {
            // Selecting the tab fires onTabSelected, which switches the page. The index must be 0
            // to 3, otherwise getTabAt returns null.
            tabLayout.getTabAt(event.getTab()).select();
        }
    }

    /**
     * 登录状态改变刷新界面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStateChangeEvent event) {
        if (event != null) {
            // The event's login flag is passed on as isBz.
            userStateChanged(event.login);
        }
    }

    @Override
    public void userStateChanged(boolean isBz) {
        // When logged in, fresh counts are requested and the reply redraws the badges. When logged
        // out, the badges are redrawn from the cached counts without any request.
        if (isBz) {
            presenter.getProgressIndex(0);
        } else {
            setBadges();
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void refresh() {
        // When logged in, this reloads the counts and the current page's list, and
        // onListDataSuccess stops the spinner later. Otherwise nothing is requested, so the
        // spinner is stopped here at once.
        if (isLogin()) {
            presenter.getProgressIndex(0);
            currentFragment.requestData();
        } else {
            if (swipeTryProgress != null) {
                swipeTryProgress.setRefreshing(false);
            }
        }
    }

    private void setBadges() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            // The sum of four cached counts decides the bottom-tab dot. Example: order 2, change
            // 0, evaluate 1 and ask 0 give 3, so the dot is shown.
            int totalBadge = DatasManager.getProgressDataNew().getStatisticalDatabean().getOrder_cnt()
                    + DatasManager.getProgressDataNew().getStatisticalDatabean().getChange_cnt()
                    + DatasManager.getProgressDataNew().getStatisticalDatabean().getEvaluate_cnt()
                    + DatasManager.getProgressDataNew().getStatisticalDatabean().getAsk_cnt();
            CommonTabLayout bottomTabs = ((MainActivity) activity).getBottomUnread();
            // The dot on bottom tab 3 is shown only when the total is non-zero and a token is
            // saved; a zero total always hides it.
            if (bottomTabs != null && totalBadge != 0) {
                if (SharedPreferencesUtils.getToken(getActivity()) != null) {
                    // showMsg with 0 draws a plain dot rather than a number; the dot is then
                    // offset and resized to a 5 dp square.
                    bottomTabs.showMsg(3, 0);
                    bottomTabs.setMsgMargin(3, ScreenUtil.px2dip(getActivity(), -50),
                            ScreenUtil.px2dip(getActivity(), 8));
                    RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams)
                            bottomTabs.getMsgView(3).getLayoutParams());
                    layoutParams.height = ScreenUtil.dip2px(getActivity(), 5);
                    layoutParams.width = ScreenUtil.dip2px(getActivity(), 5);
                } else {
                    bottomTabs.hideMsg(3);
                    RunUIToastUtils.setToast("3");
                }
            } else if (bottomTabs != null) {
                bottomTabs.hideMsg(3);
            }
        }
        // Per-tab counts in tab order. The third tab shows getComment, while the total above uses
        // getEvaluate_cnt.
        int[] reds = new int[]{DatasManager.getProgressDataNew().getStatisticalDatabean().getOrder_cnt(),
                DatasManager.getProgressDataNew().getStatisticalDatabean().getChange_cnt(),
                DatasManager.getProgressDataNew().getStatisticalDatabean().getComment(),
                DatasManager.getProgressDataNew().getStatisticalDatabean().getAsk_cnt()};
        for (int i = 0; i < reds.length; i++) {
            int red = reds[i];
            // The badge is looked up again from the tab's custom view instead of being taken from
            // tv_tab_reds.
            TextView tv_tab_red = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv_tab_red);
            if (red != 0) {
                tv_tab_red.setVisibility(View.VISIBLE);
                tv_tab_red.setText("" + red);
            } else {
                // INVISIBLE rather than GONE keeps the badge's layout space when the count is
                // zero.
                tv_tab_red.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void getProgressIndex(String response, int status) {
        if (response != null) {
            Gson gson = new Gson();
            // Parses the reply into a wrapper with a code, a message and data; only the code
            // "0000" counts as success.
            StatisticalDatabean data = gson.fromJson(response, StatisticalDatabean.class);
            if (TextUtils.equals(data.getCode(), "0000")) {
                // The counts are stored in the shared DatasManager cache first, because setBadges
                // reads from that cache and not from this reply.
                DatasManager.getProgressDataNew().setStatisticalDatabean(data.getData());
                setBadges();
            } else {
                RunUIToastUtils.setToast(data.getMessage());
            }
        }
    }

    @Override
    public Map<String, String> loadProgressInfo(int status) {
        Map<String, String> map = new HashMap<>();
        // The request parameters hold only the saved token.
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        return map;
    }

    @Override
    public void RequestError(String response) {
        // Shows a fixed toast text for any failure.
        RunUIToastUtils.setToast("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff01");
    }

    @Override
    public void onListDataSuccess() {
        // Stops the pull-to-refresh spinner that refresh() leaves running.
        swipeTryProgress.setRefreshing(false);
    }

    @Override
    public void initImmersionBar() {
        /**
         *设置共同沉浸式样式
         */
        ImmersionBar.with(this)
                .statusBarColor(R.color.theme_text_color)
                .init();
    }

    @Override
    public boolean getBzState() {
        // This tab always reports true.
        return true;
    }
}
