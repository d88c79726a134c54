/*
 * Hosts a five-page bottom-tab shell: a non-swipeable pager of fragments kept in step with a
 * CommonTabLayout, plus overlay views whose visibility depends on the selected page. The overlays
 * are a back-to-top button, a floating promo image and a new-user banner. On start it asks
 * presenters for popup data, for an auto-login with a stored token and for record-type lists.
 * Their callbacks show dialogs, store the new token or update the progress tab's dot. EventBus
 * messages from other screens switch pages, usually after closing every other activity. Fields
 * such as isShowSmallRight, hasCloseNewMan and appBarLayoutState carry state from those callbacks
 * to the tab-change handler, which re-applies it on each page switch.
 */
package com.solnerio.shike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.common.SKCookieManager;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.login.LoginContracts;
import com.solnerio.shike.dialogs.ChaseEvaluateDialog;
import com.solnerio.shike.dialogs.OpenPushMessageDialog;
import com.solnerio.shike.dialogs.PushMessageDialog;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.HomeFragmentEvent;
import com.solnerio.shike.event.RefreshBottomTabCountEvent;
import com.solnerio.shike.event.UserStateChangeEvent;
import com.solnerio.shike.model.LoginBean;
import com.solnerio.shike.model.PopWindowDataBean;
import com.solnerio.shike.model.TabEntity;
import com.solnerio.shike.model.progress.ProgressCountBean;
import com.solnerio.shike.presenter.AutoLoginPresenter;
import com.solnerio.shike.presenter.PopWindowContracts;
import com.solnerio.shike.presenter.common.RecordActionTypeContracts;
import com.solnerio.shike.presenter.progress.ProgressCountContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.fragment.MakeMoneyFragment;
import com.solnerio.shike.ui.freeTrial.FreeTrialFragment0911;
import com.solnerio.shike.ui.homePage.HomeFragment0825;
import com.solnerio.shike.ui.mine.MineFragment191223;
import com.solnerio.shike.ui.progress.ProgressFragment;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.ScreenHightUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.NoScrollViewPager;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for four presenter contracts and as the callback target of the home and mine
 * fragments, so results from all of them land on this one activity.
 */
public class MainActivity extends BaseActivity
        implements PopWindowContracts.PopWindowView, HomeFragment0825.PositionInterface,
        MineFragment191223.MineInterface, LoginContracts.LoginView, RecordActionTypeContracts.RecordActionTypeView,
        ProgressCountContracts.ProgressCountView {

    private CommonTabLayout ctbTab;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Parallel arrays indexed by tab position 0..4 hold the title, selected icon and unselected
     * icon. Slot 2 has an empty title and a 0 icon, leaving the middle tab blank while its page
     * holds MakeMoneyFragment; the separate make_money view has its own click handler.
     */
    private String[] footTitle = new String[]{"首页", "免费试用", "", "试用进展", "我的"};
    private int[] unpress = {R.mipmap.home_unpressed, R.mipmap.free_try_unpressed, 0, R.mipmap.progress_unpressed, R.mipmap.mine_unpressed};
    private int[] press = {R.mipmap.home_pressed, R.mipmap.free_try_pressed, 0, R.mipmap.progress_pressed, R.mipmap.mine_pressed};
    private NoScrollViewPager vpFragment;
    private LinearLayout llSmallRight;
    private LinearLayout llNewMan;
    private HomeFragment0825 homeFragment;
    private MakeMoneyFragment makeMoneyFragment;
    private FreeTrialFragment0911 freeFragment;
    private ProgressFragment progressFragment;
    private MineFragment191223 mineFragment191223;
    private ImageView closeNewMan;
    private ImageView closeSmallRight;
    private ImageView ivSmallRight;
    private ImageView homeToTop;
    private ImageView makeMoneyTab;
    /**
     * Remembers whether the floating image was enabled by the popup data and not closed, so
     * ctbTabClick can show it again when the user returns to page 0.
     */
    private boolean isShowSmallRight;
    /**
     * Once the user closes the new-user banner this stays true for the life of the activity, and
     * neither showNewMan nor ctbTabClick will show the banner again.
     */
    private boolean hasCloseNewMan;
    private boolean isShowNewManGif;
    /**
     * Target type and value for the floating image's click, copied from the popup data in
     * initSuccess; null until that data arrives with the image enabled.
     */
    private String link_type;
    private String link_value;
    private PopWindowContracts.PopWindowPresenter popWindowPresenter;
    private ProgressCountContracts.ProgressCountPresenter progressCountPresenter;
    /**
     * Last state reported by the home fragment through setAppBarLayoutState; the value "1" is the
     * one that lets the back-to-top button show on page 0.
     */
    private String appBarLayoutState;
    private String newManUrl;
    private AutoLoginPresenter autoLoginPresenter;
    /**
     * True when the activity is recreated from saved state; it stops new fragment instances from
     * being made and skips the auto-login request.
     */
    private boolean isRestart = false;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private long exitTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place for any of this class's setup
        // hooks that the base class runs during its own onCreate.
        if (savedInstanceState != null) {
            isRestart = true;
        }
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the content view's first child, which this adjusts, can
        // already be attached.
        setTranslucentStatusBar(true);

        // When notifications are off, or the check throws, a dialog prompting to enable push
        // messages is shown on every creation of this activity.
        boolean notificationEnabled = isNotificationEnabled(this);
        if (!notificationEnabled) {
            OpenPushMessageDialog pushMessageDialog = new OpenPushMessageDialog(this, R.style.Theme_AppCompat_Dialog);
            pushMessageDialog.show();
        }
    }

    @Override
    protected void initViews() {
        // Fills the global screen size in Constants before the views and fragments are built.
        getScreenWidthAndHight();
        ctbTab = findView(R.id.ctb_tab);
        vpFragment = findView(R.id.vp_fragment);
        llNewMan = findView(R.id.llNewMan);
        closeNewMan = findView(R.id.closeNewMan);
        llSmallRight = findView(R.id.rlRight);
        closeSmallRight = findView(R.id.closeIvSmall);
        ivSmallRight = findView(R.id.ivSmallRight);
        homeToTop = findView(R.id.toTOP);
        makeMoneyTab = findView(R.id.make_money);

        setOnClick(closeSmallRight);
        setOnClick(closeNewMan);
        setOnClick(homeToTop);
        setOnClick(llSmallRight);
        setOnClick(llNewMan);
        setOnClick(makeMoneyTab);

        // On a restart these fields stay null: FragmentPagerAdapter calls getItem only for pages
        // the FragmentManager has not already restored, so the restored fragments are used
        // instead.
        if (homeFragment == null && !isRestart) {
            homeFragment = new HomeFragment0825();
            homeFragment.setOnItemClickListener(this);
            makeMoneyFragment = new MakeMoneyFragment();
            freeFragment = new FreeTrialFragment0911();
            progressFragment = new ProgressFragment();
            progressFragment.setArguments(new Bundle());
            mineFragment191223 = new MineFragment191223();
            mineFragment191223.setOnItemClickListener(this);
        }

        // The adapter reads the fragment fields when a page is first built, so they must be
        // assigned before this call.
        vpFragment.setAdapter(getAdapter(getSupportFragmentManager()));
        //设置预加载
        vpFragment.setOffscreenPageLimit(footTitle.length);
        vpFragment.setCurrentItem(0);
        // Builds one TabEntity per index from the three parallel arrays, which must all have the
        // same length as footTitle.
        for (int i = 0; i < footTitle.length; i++) {
            tabEntities.add(new TabEntity(footTitle[i], press[i], unpress[i]));
        }
        ctbTab.setTabData(tabEntities);
        // Keeps the soft keyboard hidden at start and stops it from resizing or panning this
        // window, so the bottom tabs stay in place.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void initData() {
        // The presenter is created once; the popup data is requested on every call, with the stored
        // token before auto-login takes it.
        if (popWindowPresenter == null) {
            popWindowPresenter = new PopWindowContracts.PopWindowPresenterImp(this);
            popWindowPresenter.getPopWindowDatas();
        } else {
            popWindowPresenter.getPopWindowDatas();
        }

        // The literal "token" is the value onLoginSuccess stores after a failed login, so it
        // counts as no token; an empty value or a restart also skips auto-login.
        String token = SharedPreferencesUtils.getToken(this);
        if (!StringUtils.isEmpty(token) && !token.equals("token") && !isRestart) {
            if (autoLoginPresenter == null) {
                autoLoginPresenter = new AutoLoginPresenter(this);
                autoLoginPresenter.autoLogin();
            } else {
                autoLoginPresenter.autoLogin();
            }
        }

        // A new presenter is built on each call; it requests the brokerage, deposit and gold
        // record-type lists in turn.
        RecordActionTypeContracts.RecordActionTypePresenterImp recordActionTypePresenter = new RecordActionTypeContracts.RecordActionTypePresenterImp(this);
        recordActionTypePresenter.getAndSaveBrokerageRecordTypeData();
        recordActionTypePresenter.getAndSaveDepositRecordTypeData();
        recordActionTypePresenter.getAndSaveGoldRecordTypeData();
    }

    /**
     * 判断通知是否打开
     */
    private boolean isNotificationEnabled(Context context) {
        // Any exception from the compat check is printed and treated as notifications disabled.
        try {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
        iBasePresenters.add(popWindowPresenter);
        iBasePresenters.add(autoLoginPresenter);
        iBasePresenters.add(progressCountPresenter);
    }

    @Override
    protected void initToolbar(ShiKeToolBar mBar) {
        // The shared toolbar from the base layout is hidden on this screen.
        mBar.setVisibility(View.GONE);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.closeIvSmall:
                // Closing the floating image also clears isShowSmallRight, so returning to page 0
                // will not bring it back until new popup data enables it.
                llSmallRight.setVisibility(View.GONE);
                isShowSmallRight = false;
                break;
            case R.id.rlRight:
                UiHelp2.startActivityByType(link_type, link_value);
                break;
            case R.id.closeNewMan:
                // The banner stays closed for good, because hasCloseNewMan outlasts any later
                // showNewMan(true).
                isShowNewManGif = false;
                hasCloseNewMan = true;
                llNewMan.setVisibility(View.GONE);
                break;
            case R.id.llNewMan:
                UiHelp2.startJJWebActivity(newManUrl);
                break;
            case R.id.make_money:
                // Opens the web page only when checkLoginNoFinish returns true.
                if (checkLoginNoFinish()) {
                    UiHelp2.startJJWebActivity(Constants.TK_URL);
                }
                break;
            case R.id.toTOP:
                if (homeFragment != null) {
                    // Null after a restart, when the restored fragment is not held in this field,
                    // so the button then does nothing.
                    homeFragment.scrollToTop();
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void initListener() {

        ctbTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false turns off the smooth scroll; the pager's page listener then syncs the tab
                // strip and overlays.
                vpFragment.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
                ctbTabDoubleClick(position);
            }
        });

        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Syncs the tab strip from the pager, since pages also change through
                // setCurrentItem calls in the event handlers and onNewIntent.
                ctbTab.setCurrentTab(position);
                ctbTabClick(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void ctbTabDoubleClick(int position) {

    }

    /**
     * Re-applies overlay visibility and status-bar text colour for the newly selected page. Only
     * page 0 can show the back-to-top button and floating image, and only page 4 the new-user
     * banner; pages 1 to 3 hide all three. Example: with appBarLayoutState "1" and
     * isShowSmallRight true, going to page 2 hides both, and going back to 0 shows both again.
     */
    private void ctbTabClick(int position) {
        switch (position) {
            case 0:
                // Page 0 uses light status-bar text and page 4 dark text; pages 1 to 3 keep
                // whatever the previous page set.
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .init();
                llNewMan.setVisibility(View.GONE);
                if (appBarLayoutState != null && appBarLayoutState.equals("1")) {
                    homeToTop.setVisibility(View.VISIBLE);
                } else {
                    homeToTop.setVisibility(View.GONE);
                }
                if (isShowSmallRight) {
                    llSmallRight.setVisibility(View.VISIBLE);
                } else {
                    llSmallRight.setVisibility(View.GONE);
                }
                break;
            case 1:
                homeToTop.setVisibility(View.GONE);
                llNewMan.setVisibility(View.GONE);
                llSmallRight.setVisibility(View.GONE);
                break;
            case 2:
                homeToTop.setVisibility(View.GONE);
                llNewMan.setVisibility(View.GONE);
                llSmallRight.setVisibility(View.GONE);
                break;
            case 3:
                homeToTop.setVisibility(View.GONE);
                llNewMan.setVisibility(View.GONE);
                llSmallRight.setVisibility(View.GONE);
                break;
            case 4:
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .init();
                homeToTop.setVisibility(View.GONE);
                llSmallRight.setVisibility(View.GONE);
                // Example: showNewMan(true, url) arrived earlier while page 0 was showing, so the
                // banner appears now; if the user had closed it, it stays hidden.
                if (!isShowNewManGif || hasCloseNewMan) {
                    llNewMan.setVisibility(View.GONE);
                } else {
                    llNewMan.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initSuccess(PopWindowDataBean popWindowDataBean) {
        PopWindowDataBean.DataBean data = popWindowDataBean.getData();
        // A positive chase_gold amount wins: the evaluate dialog is shown and the picture popup is
        // skipped even if enabled. Example: chase_gold 5 with pic_status "1" shows only the
        // evaluate dialog; chase_gold 0 with pic_status "1" shows the picture popup.
        if (data.getChase_gold() > 0) {
            ChaseEvaluateDialog chaseEvaluateDialog = new ChaseEvaluateDialog(this, R.style.Theme_AppCompat_Dialog, data.getChase_gold());
            chaseEvaluateDialog.show();
        } else {
            PopWindowDataBean.DataBean.AppPictureBean app_picture = popWindowDataBean.getData().getApp_picture();
            if (app_picture != null && app_picture.getPic_status() != null && app_picture.getPic_status().equals("1")) {
                PushMessageDialog messageDialog = new PushMessageDialog(this, R.style.Theme_AppCompat_Dialog, app_picture);
                messageDialog.show();
            }
        }

        // The floating image is decided on its own, whatever dialog was shown. pic_status "1"
        // shows it and stores its link; any other value or a missing object hides it.
        PopWindowDataBean.DataBean.AppPictureFloatBean app_picture_float = popWindowDataBean.getData().getApp_picture_float();
        if (app_picture_float != null && app_picture_float.getPic_status() != null && app_picture_float.getPic_status().equals("1")) {
            llSmallRight.setVisibility(View.VISIBLE);
            // Glide shows default_good while loading and on failure, and dontAnimate skips the
            // fade-in.
            Glide.with(this).load(app_picture_float.getPic_src())
                    .placeholder(R.drawable.default_good).error(R.drawable.default_good)
                    .dontAnimate()
                    .into(ivSmallRight);
            isShowSmallRight = true;
            link_type = app_picture_float.getPic_order();
            link_value = app_picture_float.getPic_link();
        } else {
            llSmallRight.setVisibility(View.GONE);
            isShowSmallRight = false;
        }
    }

    @Override
    public void initError(String msg) {

    }

    /**
     * Returns to page 0 and hides the badge or dot on each of the five tabs.
     */
    private void onUserLogout() {
        vpFragment.setCurrentItem(0);
        ctbTab.setCurrentTab(0);
        for (int i = 0; i < footTitle.length; i++) {
            ctbTab.hideMsg(i);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "mainkey" extra picks the page, with no transition; without it, page 0 is shown.
        vpFragment.setCurrentItem(intent.getIntExtra("mainkey", 0), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        String tag = messageEvent.getTag();
        if (tag.equals("home_hB")) {

            AppManager.getAppManager().finishActivityExclude(MainActivity.class);
            vpFragment.setCurrentItem(1, true);
            // Hands the message string to the free-trial page after switching to it.
            freeFragment.onFrist((String) messageEvent.getMessage());

        } else if (tag.equals("start_get_gold")) {

            startActivity(new Intent(MainActivity.this, MakeGoldActivity.class));

        } else if (tag.equals("go_home_withIndex")) {

            AppManager.getAppManager().finishActivityExclude(MainActivity.class);
            int page = (int) messageEvent.getMessage();
            // Indexes outside 0..4 are ignored, though the other activities have already been
            // finished. Example: 3 opens the progress page, while 7 leaves the current page as is.
            if (page >= 0 && page < footTitle.length) {
                vpFragment.setCurrentItem((Integer) messageEvent.getMessage(), true);
            }
        } else if (tag.equals("freetag")) {

            AppManager.getAppManager().finishActivityExclude(MainActivity.class);
            vpFragment.setCurrentItem(1, true);

        } else if (tag.equals("searchhot")) {

            AppManager.getAppManager().finishActivityExclude(MainActivity.class);
            vpFragment.setCurrentItem(1, true);
            freeFragment.onSearchGoods((String) messageEvent.getMessage());

        } else if (tag.equals("main_progress")) {

            AppManager.getAppManager().finishActivityExclude(MainActivity.class);
            vpFragment.setCurrentItem(3, true);

        } else if (tag.equals("Home_classify")) {

            AppManager.getAppManager().finishActivityExclude(MainActivity.class);
            vpFragment.setCurrentItem(1, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeFragmentEvent homeFragmentEvent) {
        AppManager.getAppManager().finishActivityExclude(MainActivity.class);
        vpFragment.setCurrentItem(0, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStateChangeEvent userStateChangeEvent) {
        // Login fetches the progress counts, whose result sets the dot on tab 3, and logout resets
        // the tabs. onLoginSuccess posts the login case of this event, so a successful auto-login
        // also arrives here.
        if (userStateChangeEvent.login) {
            //请求一次数据
            initTaskProgressCount();
        } else {
            onUserLogout();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBottomTabCountEvent event) {
        if (ctbTab != null) {
            // The dot shows when either the continue count or the success count is above zero. For
            // example, 0 and 2 shows it, and 0 and 0 hides it.
            if (DatasManager.getProgressDataNew_().getProgressCountBean().getApply_continue_cnt() > 0 ||
                    DatasManager.getProgressDataNew_().getProgressCountBean().getApply_success_cnt() > 0) {
                ctbTab.showDot(3);
            } else {
                ctbTab.hideMsg(3);
            }
        }
    }

    /**
     * Returns true only for the five listed key strings; null or empty gives false.
     */
    private boolean checkKey(String key) {
        if (StringUtils.isEmpty(key)) {
            return false;
        }
        if (key.equals("main_home") || key.equals("main_one") || key.equals("main_try") || key.equals("main_progress") || key.equals("main_mine")) {
            return true;
        }
        return false;
    }

    /**
     * Gives public access to the tab bar, which also carries the badges and dots.
     */
    public CommonTabLayout getBottomUnread() {
        return ctbTab;
    }

    /**
     * 获取屏幕高宽，赋值给全局变量
     */
    private void getScreenWidthAndHight() {
        // Width always comes from the display metrics. Height comes from ScreenHightUtil, which
        // picks one of three measurements depending on whether the device is full-screen and on
        // the util's device check.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Constants.screenWidth = metrics.widthPixels;
        boolean allScreenDevice = ScreenHightUtil.isAllScreenDevice(this);
        if (allScreenDevice) {
            boolean isHUAWEI = ScreenHightUtil.isHUAWEI();
            if (isHUAWEI) {
                Constants.screenHight = ScreenHightUtil.getHasVirtualKey(this);
            } else {
                Constants.screenHight = ScreenHightUtil.getRealHight(this);
            }
        } else {
            Constants.screenHight = ScreenHightUtil.getScreenHeight(this);
        }
    }

    /**
     * With true, API 21 and above get a transparent status bar that the layout draws under, while
     * older versions get a translucent status bar. On both paths the first content child stops
     * fitting system windows so it extends under the bar. This class calls it only with true.
     */
    private void setTranslucentStatusBar(boolean mFlag) {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0 全透明实现
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// 确保statusBarColor生效 必须设置
            if (mFlag) {
                window
                        .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);//设置透明
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.VISIBLE);
            }
            //当控制FLAG_TRANSLUCENT_STATUS时，ViewPager植入statusBar后，会在状态栏出现黑色半透明效果，此时需要在顶级布局中植入一行代码
            ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                ViewCompat.setFitsSystemWindows(mChildView, false);
                // Asks the system to dispatch insets again so the changed fits setting takes
                // effect at once.
                ViewCompat.requestApplyInsets(mChildView);
            }

        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup contentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = contentView.getChildAt(0);
            if (mChildView != null) {
                ViewCompat.setFitsSystemWindows(mChildView, false);
            }
        }

    }

    @Override
    public void setAppBarLayoutState(String s) {
        // Only a change of state acts: "1" shows the back-to-top button if page 0 is current, and
        // any other value hides it. Example: "1" arriving while page 3 is showing is stored with
        // the button still hidden, and ctbTabClick shows the button on the next switch to page 0.
        if (!s.equals(appBarLayoutState)) {
            appBarLayoutState = s;
            if (appBarLayoutState.equals("1")) {
                if (vpFragment.getCurrentItem() == 0) {
                    homeToTop.setVisibility(View.VISIBLE);
                }
            } else {
                homeToTop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showNewMan(boolean showNewMan, String newManUrl) {
        // Stores the flag and link first, so ctbTabClick can use them on a later switch to page 4
        // even when the banner can't show now.
        isShowNewManGif = showNewMan;
        this.newManUrl = newManUrl;
        if (vpFragment != null && vpFragment.getCurrentItem() == 4 && isShowNewManGif && !hasCloseNewMan) {
            llNewMan.setVisibility(View.VISIBLE);
        } else {
            llNewMan.setVisibility(View.GONE);
        }
    }

    @Override
    public Map<String, String> loadLoginInfo() {
        String username = (String) SharedPreferencesUtils.getParam(getApplicationContext(), "USERNAME", "");
        String token = (String) SharedPreferencesUtils.getParam(this, "token", "");
        Map<String, String> param = new HashMap<>();
        param.put("username", username);
        param.put("token", token);
        SharedPreferencesUtils.clearParam(this, "token");

        return param;
    }

    @Override
    public void onLoginSuccess(String msg) {
        //解析
        LoginBean loginBean = new Gson().fromJson(msg, LoginBean.class);

        if (loginBean != null) {
            String code = loginBean.getCode();
            // Success needs code "0000" and a non-empty token. The token is then stored, the
            // cookie is set and UserStateChangeEvent(true) is posted, which this activity also
            // receives.
            if (code.equals("0000") && !StringUtils.isEmpty(loginBean.getData().getToken())) {
                String token = loginBean.getData().getToken();
                if (!StringUtils.isEmpty(token)) {
                    SharedPreferencesUtils.setParam(this, "token", token);
                    SKCookieManager.getManager().setCookie(this);
                    EventBus.getDefault().post(new UserStateChangeEvent(true));

                    // Constants.is_new_user is set to 1 only when the data flags a new user and
                    // also supplies a new-user URL; nothing here resets it.
                    if (loginBean.getData().getIs_new_user() == 1 && loginBean.getData().getNewer_url() != null) {
                        Constants.is_new_user = 1;
                    }
                } else {
                    DelectAlias();
                    SharedPreferencesUtils.clearUp(this);
                    RunUIToastUtils.setToast("登录失效，请重新登录");
                    SharedPreferencesUtils.setParam(this, "token", "token");
                    DatasManager.getProgressDataNew_().clear();
                }
            } else {
                // On failure, clears the push alias and all stored preferences, then writes the
                // literal "token" so the next initData skips auto-login, and empties the cached
                // progress counts.
                DelectAlias();
                SharedPreferencesUtils.clearUp(this);
                RunUIToastUtils.setToast("登录失效，请重新登录");
                SharedPreferencesUtils.setParam(this, "token", "token");
                DatasManager.getProgressDataNew_().clear();
            }
        }
    }

    @Override
    public void onErrorLogin(String error) {
        // The error callback only shows a toast; the stored token was already removed by
        // loadLoginInfo.
        RunUIToastUtils.setToast("自动登陆失败，请检查网络");
    }

    private void initTaskProgressCount() {
        // Builds the presenter on first use and requests counts with "0" on each call.
        if (progressCountPresenter == null) {
            progressCountPresenter = new ProgressCountContracts.ProgressCountPresenterImp(this);
            progressCountPresenter.getCountData("0");
        } else {
            progressCountPresenter.getCountData("0");
        }
    }

    private void DelectAlias() {
        // Removes the push alias tied to the stored user name, skipping a null name or the literal
        // "USERNAME"; the callback ignores the result.
        String userName = SharedPreferencesUtils.getUserName(this);
        if (userName != null && !userName.equals("USERNAME")) {
            PushAgent.getInstance(this).deleteAlias(userName, "用户手机号", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {

                }
            });
        }
    }

    protected FragmentPagerAdapter getAdapter(FragmentManager supportFragmentManager) {
        return new FragmentPagerAdapter(supportFragmentManager) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = homeFragment;
                        break;
                    case 1:
                        fragment = freeFragment;
                        break;
                    case 2:
                        fragment = makeMoneyFragment;
                        break;
                    case 3:
                        fragment = progressFragment;
                        break;
                    case 4:
                        fragment = mineFragment191223;
                        break;
                    default:
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                // The page count follows footTitle, so the pager and the tab strip both have five
                // entries.
                return footTitle.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return footTitle[position];
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back or home press within 2000 ms of the previous toast closes every activity;
        // otherwise the toast is shown and the window restarts. Example: presses at 10000 and
        // 11500 ms are 1500 ms apart, so the second one finishes all activities, while presses at
        // 10000 and 12500 ms show the toast twice.
        if (keyCode == KeyEvent.KEYCODE_BACK || KeyEvent.KEYCODE_HOME == keyCode) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                RunUIToastUtils.setToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
            }
        }
        return false;
    }

    @Override
    public void loadListDataSuccess(ProgressCountBean bean, String message) {
        // Saves the counts into the shared DatasManager cache, which the
        // RefreshBottomTabCountEvent handler later reads, then applies the same dot rule to tab 3.
        if (bean != null) {
            DatasManager.getProgressDataNew_().setProgressCountBean(bean.getData());
            if (ctbTab != null) {
                if (DatasManager.getProgressDataNew_().getProgressCountBean().getApply_continue_cnt() > 0 ||
                        DatasManager.getProgressDataNew_().getProgressCountBean().getApply_success_cnt() > 0) {
                    ctbTab.showDot(3);
                } else {
                    ctbTab.hideMsg(3);
                }
            }
        }
    }

    @Override
    public void loadProgressListDataError(String error) {

    }
}
