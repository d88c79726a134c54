/*
 * Runs a home screen from one presenter request: getBannerSuccess takes the returned
 * HomeConfigBean and fills the banner, entrance grid, category tabs (one child page each),
 * rotating news line, two exchange slots, two pickup slots and the message badge. Setup runs once
 * through lazyLoad in the order initViews, initPresenter, initData. A swipe refresh or a login
 * change asks the presenter again and also refreshes the child pages. Collapsing the app bar
 * switches pull-to-refresh and the search bar background, and reports EXPANDED or COLLAPSED to an
 * optional listener. The news rotation spreads one Handler, one iterator and one ValueAnimator
 * across showNextNews, getBannerSuccess and onDestroyView.
 */
package com.solnerio.shike.ui.homePage;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.event.UserStateChangeEvent;
import com.solnerio.shike.model.homepage.HomeConfigBean;
import com.solnerio.shike.presenter.homepage.HomeDataContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.MustBeActivity200603;
import com.solnerio.shike.ui.activity.SearchActivity;
import com.solnerio.shike.ui.homePage.scan.ScanActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SimpleImageBanner;
import com.solnerio.shike.widget.dialog.CustomDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import q.rorbin.badgeview.QBadgeView;

import rx.functions.Action1;

public class HomeFragment0825 extends BaseFragment200401 implements
        HomeDataContracts.HomeDataView {

    /**
     * Values handed to PositionInterface.setAppBarLayoutState: EXPANDED while any part of the app
     * bar is still on screen, COLLAPSED once its full scroll range has been used.
     */
    public static final String EXPANDED = "0";
    public static final String COLLAPSED = "1";

    SimpleImageBanner homeBanner;
    SwipeRefreshLayout refreshLayout;
    AppBarLayout appBarLayout;
    TabLayout tabClassify;
    ViewPager viewpager;
    View homeSearchView;
    View homeTopBg;

    @BindView(R.id.searchKeyWords)
    TextView searchKeyWords;
    @BindView(R.id.gridActEntrance)//金刚区
    GridView gridActEntrance;
    @BindView(R.id.imgMessages)
    ImageView imgMessages;
    QBadgeView qBadgeView;
    @BindView(R.id.time)
    CountdownView time;//抢购倒计时
    @BindView(R.id.imgExchangeGoods1)
    ImageView imgExchangeGoods1;//兑换商品1
    @BindView(R.id.tvPrice1)
    TextView tvPrice1;
    @BindView(R.id.tvOriginalPrice1)
    TextView tvOriginalPrice1;
    @BindView(R.id.imgExchangeGoods2)
    ImageView imgExchangeGoods2;//兑换商品2
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.tvOriginalPrice2)
    TextView tvOriginalPrice2;
    @BindView(R.id.imgLeakGoods1)
    ImageView imgLeakGoods1;//抽奖商品1
    @BindView(R.id.tvLeakPrice1)
    TextView tvLeakPrice1;
    @BindView(R.id.tvLeakOriginalPrice1)
    TextView tvLeakOriginalPrice1;
    @BindView(R.id.imgLeakGoods2)
    ImageView imgLeakGoods2;//抽奖商品2
    @BindView(R.id.tvLeakPrice2)
    TextView tvLeakPrice2;
    @BindView(R.id.tvLeakOriginalPrice2)
    TextView tvLeakOriginalPrice2;
    @BindView(R.id.newman)
    GifImageView newman;
    @BindView(R.id.tvSolnerioNews)
    TextView tvSolnerioNews;
    private Handler handler;


    private HomeDataContracts.HomeDataPresenter presenter;
    /**
     * Child pages, index-aligned with cateList and with the tabs. HomePagerAdapter.instantiateItem
     * overwrites each entry with the instance the fragment manager really shows, so scrollToTop,
     * swipe refresh and login events reach live pages.
     */
    List<BaseFragment200401> fragmentList = new ArrayList<>();
    List<HomeConfigBean.DataBean.GoodsTagBean> cateList = new ArrayList<>();
    /**
     * Walks verticalNews. A CopyOnWriteArrayList iterator reads a snapshot, so clearing and
     * refilling the list does not disturb a walk already in progress. New contents appear only
     * after showNextNews takes a fresh iterator.
     */
    private Iterator<String> solnerioNewsIterator;
    private CopyOnWriteArrayList<String> verticalNews = new CopyOnWriteArrayList<>();//新闻公告
    private ValueAnimator animator;//显示台词的动画控制器
    /**
     * Resting Y offset of the news line, read in initData before any animation moves it. Each
     * fade-in puts the text back at this offset after the previous fade-out lifted it.
     */
    private float curTranslationY = 0f;
    /**
     * Copy of the list last given to homeBanner. onPageSelected looks up background colors here by
     * page position.
     */
    private final List<HomeConfigBean.DataBean.BannerBean> bannerList = new ArrayList<>();//当前轮播数据
    /**
     * Makes sure only one page listener is attached, however many refreshes arrive. onDestroyView
     * resets it so the banner of a recreated view gets its own listener.
     */
    private boolean bannerListenerAdded;
    /**
     * Each run shows one news item and reposts itself 3000 ms later, the same length as the
     * animation, so each item gets one full fade cycle. Once handler is null the loop ends after
     * the current run.
     */
    private Runnable mSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            showNextNews();
            if (handler != null) {//避免在退出该页面的时候出现空指针错误
                handler.postDelayed(this, 3000);
            }
        }
    };

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> basePresenters) {
        // The presenter gets this fragment as its view, so the getBannerSuccess and
        // getBannerFailed callbacks come back here. Adding it to basePresenters hands it to the
        // base class.
        presenter = new HomeDataContracts.HomeDataPresenterIMP(this);
        basePresenters.add(presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_0825;
    }


    @Override
    protected void initData() {
        // The progress indicator stays up until getBannerSuccess or getBannerFailed hides it.
        showProgress();
        // Captured here, before the first showNextNews runs, so the base offset is not one an
        // animation has already shifted.
        curTranslationY = tvSolnerioNews.getTranslationY();
        // false marks the first load: getBannerSuccess then starts the news rotation without first
        // tearing down a previous one.
        presenter.getBannerData(false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initViews() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setProgressViewEndTarget(false, 300);
        // A pull reloads the whole config as a refresh, which restarts the news rotation. It
        // refreshes only the page currently in view; the other pages keep their data.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getBannerData(true);
                if (fragmentList.size() > 0) {
                    HomeOtherPagerFragment0826 fgt = (HomeOtherPagerFragment0826) fragmentList.get(viewpager.getCurrentItem());
                    if (fgt != null) {
                        fgt.refreshData();
                    }
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                //如果 verticalOffset等于0, 如果verticalOffset小于0
                if (i >= 0) {
                    if (refreshLayout != null) {
                        refreshLayout.setEnabled(true);
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.setEnabled(false);
                    }
                }
                // Example: with a total scroll range of 400, an offset of -400 gives 400 and
                // counts as collapsed, while -120 counts as expanded. The state is reported on
                // every offset callback, not only when it changes.
                int abs = Math.abs(i);
                if (abs >= appBarLayout.getTotalScrollRange()) {
                    //折叠
                    if (isAdded()) {
                        homeSearchView.setBackgroundColor(getResources().getColor(R.color.home_searchview_bg));
                    }
                    if (homeListener != null) {
                        homeListener.setAppBarLayoutState(COLLAPSED);
                    }
                } else {
                    //展开
                    if (isAdded()) {
                        homeSearchView.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                    if (homeListener != null) {
                        homeListener.setAppBarLayoutState(EXPANDED);
                    }
                }
            }
        });
    }

    /**
     * Scrolls the current child page to its top first, then brings the app bar back, so the whole
     * screen returns to its initial position.
     */
    public void scrollToTop() {//滚动到顶部
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (fragmentList.size() > 0) {
                HomeOtherPagerFragment0826 fgt = (HomeOtherPagerFragment0826) fragmentList.get(viewpager.getCurrentItem());
                fgt.scrollToTop();
            }
            // An offset of 0 already means fully expanded, so nothing moves in that case.
            // Otherwise the behavior offset is reset and the bar is told to expand with animation.
            int offset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (offset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                appBarLayout.setExpanded(true, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStateChangeEvent event) {
        if (event == null) return;
        if (event.login) {//已登录
            presenter.getBannerData(true);
        } else {
            initMessage(0);
        }
        if (fragmentList.size() > 0) {//实时刷新各列表的状态
            for (int i = 0; i < fragmentList.size(); i++) {
                HomeOtherPagerFragment0826 fgt = (HomeOtherPagerFragment0826) fragmentList.get(i);
                if (fgt != null) {
                    fgt.refreshData();
                }
            }
        }
    }

    @Override
    public void lazyLoad() {
        // basePresenters is replaced on every call. The guard runs the setup at most once, and
        // only after the view exists. initData must follow initPresenter because it calls the
        // presenter. initViews may come first because it uses the presenter only inside listeners
        // that fire later.
        basePresenters = new ArrayList<>();
        if (isFirstLoad && isInitView) {
            initViews();
            initPresenter(basePresenters);
            initData();
            isFirstLoad = false;
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        // Hides the toolbar the base class sets up; this screen has its own search row instead.
        toolBar.setVisibility(View.GONE);
    }

    @Override
    public void initImmersionBar() {
    }

    @OnClick({R.id.rlSearch, R.id.imgScan, R.id.imgMessages, R.id.newman})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rlSearch:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.imgScan://扫码
                checkHasPermission();
                break;
            case R.id.imgMessages:
                if (checkLoginNoFinish()) {
                    UiHelp2.startJJWebActivity(UrlConfig.MESSAGE_URL);
                }
                break;
            case R.id.newman://新人专享
                if (checkLoginNoFinish()) {
                    // Constants.new_user_url is filled by getBannerSuccess; the newman view that
                    // triggers this is shown only when that happens.
                    UiHelp2.startJJWebActivity(Constants.BASE + Constants.new_user_url);
                }
                break;
        }
    }


    private void checkHasPermission() {
        // Asks for the camera at run time. If it is granted, ScanActivity starts with request code
        // 0 and its result comes back through onActivityResult. If it is refused, a toast is shown
        // and nothing else happens.
        final RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean hasPermission) {
                        if (hasPermission) {
                            startActivityForResult(new Intent(getActivity(), ScanActivity.class), 0);
                        } else {
                            Toast.makeText(getActivity(), "请在设置中同意相册权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying extras is handled; a cancelled scan does nothing.
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            //处理扫描结果
            final String result = (String) data.getExtras().get("SCAN_RESULT");
            // Text that contains a slash and Constants.H5_URL is treated as a goods link. Anything
            // else, including text that is not a URL, falls to the warning dialog.
            if (!StringUtils.isEmpty(result) && result.contains("/") && result.contains(Constants.H5_URL)) {
                String[] itemId = result.split("/");
                if (itemId.length >= 6) {
                    UiHelp2.openGoodsDetail("", itemId[5]);
                } else {
                    RunUIToastUtils.setToast("该商品无法扫码打开，请换一个试试");
                }
            } else {
                // Shows the raw scanned text and opens it in a browser only if the user picks the
                // positive button.
                new CustomDialog.Builder(this.getActivity())
                        .setTitle("温馨提示")
                        .setMessage("下面这个页面不受我们控制哦，使用时请注意安全" + "\n" + result)
                        .setPositiveButton("浏览器打开", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UiHelp2.openChrome(Uri.parse(result));
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        }
    }

    /**
     * Runs only on the first successful load, because getBannerSuccess calls it only while
     * fragmentList is empty. Tabs, pages and cateList therefore never change after the first load.
     */
    private void initClassifyTab(List<HomeConfigBean.DataBean.GoodsTagBean> tag_list) {
        cateList.clear();
        cateList.addAll(tag_list);
        for (int i = 0; i < cateList.size(); i++) {
            // setupWithViewPager below removes all tabs and rebuilds them from the adapter, one
            // per page, so the tab count comes from the adapter.
            tabClassify.addTab(tabClassify.newTab());
        }

        if (fragmentList.size() == 0) {
            for (int i = 0, size = cateList.size(); i < size; i++) {//动态生成fragment
                HomeOtherPagerFragment0826 fragment = new HomeOtherPagerFragment0826();
                Bundle bundle = new Bundle();
                //传参
                bundle.putString(HomeOtherPagerFragment.EXTRA_CATE_ID, cateList.get(i).getValue());
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            // The adapter reads fragmentList, so the list must be filled before the adapter is
            // set.
            viewpager.setAdapter(new HomePagerAdapter(getChildFragmentManager()));
            tabClassify.setupWithViewPager(viewpager);
            // A limit equal to the page count keeps every page alive, which is what lets onEvent
            // refresh them all and lets the casts elsewhere find real instances.
            viewpager.setOffscreenPageLimit(fragmentList.size());
        }
        // Custom views are matched to categories by index; this relies on the tab count equal to
        // cateList.size(), which holds because there is one page per category.
        for (int i = 0; i < tabClassify.getTabCount(); i++) {
            tabClassify.getTabAt(i).setCustomView(tabIcon(cateList.get(i).getTitle(), cateList.get(i).getDesc()));
        }

        // Selection restyles the custom view: the selected title is 15sp in the theme color with a
        // filled description, the others are 13sp with gray description text and no background.
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvClassify = (TextView) tab.getCustomView().findViewById(R.id.tvClassify);
                TextView tvContent = (TextView) tab.getCustomView().findViewById(R.id.tvContent);
                tvClassify.setTextColor(getResources().getColor(R.color.theme_text_color));
                tvContent.setTextColor(getResources().getColor(R.color.white));
                tvContent.setBackground(getResources().getDrawable(R.drawable.shape_home_tab_classify_item_selected));
                tvClassify.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvClassify = (TextView) tab.getCustomView().findViewById(R.id.tvClassify);
                TextView tvContent = (TextView) tab.getCustomView().findViewById(R.id.tvContent);
                tvClassify.setTextColor(getResources().getColor(R.color.defaultTextColor));
                tvContent.setTextColor(getResources().getColor(R.color.gray_text_color));
                tvContent.setBackground(null);
                tvClassify.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabClassify.addOnTabSelectedListener(onTabSelectedListener);
        // setupWithViewPager already makes tab 0 current, so select() reports a reselect rather
        // than a select. The direct call that follows applies the selected style to the first tab.
        tabClassify.getTabAt(0).select();
        onTabSelectedListener.onTabSelected(tabClassify.getTabAt(0));//默认选中第一个
    }


    private View tabIcon(String title, String content) {
        // Inflated without a parent; TabLayout supplies the layout parameters when the view
        // becomes the tab's custom view.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_classify_tab_item, null);
        TextView tvClassify = (TextView) mView.findViewById(R.id.tvClassify);
        TextView tvContent = (TextView) mView.findViewById(R.id.tvContent);
        tvClassify.setText(title);
        tvContent.setText(content);
        return mView;
    }

    /**
     * Restarts the rotating news line. When news is empty the old list is kept and keeps cycling,
     * since addAll then adds nothing.
     */
    private void initVerticalNews(List<String> news) {//垂直文字广告轮播
        if (news.size() > 0) {
            verticalNews.clear();//先清空
        }
        // A fresh main-thread handler each time. The post runs the first item at once, and the
        // runnable then repeats every 3000 ms.
        handler = new Handler(Looper.getMainLooper());
        verticalNews.addAll(news);
        solnerioNewsIterator = verticalNews.iterator();
        handler.removeCallbacksAndMessages(null);
        handler.post(mSwitchRunnable);//立即执行第一次，同时开始循环3秒的操作
    }


    /**
     * Shows the next item and animates it. When the iterator is used up it starts a new pass over
     * the list; when the list is empty it hides the line.
     */
    private void showNextNews() {
        if (solnerioNewsIterator != null && solnerioNewsIterator.hasNext()) {
            if (tvSolnerioNews != null) {
                tvSolnerioNews.setVisibility(View.VISIBLE);
                tvSolnerioNews.setText(solnerioNewsIterator.next());
            }

            // The animated value goes up to 100 over 3000 ms, so one step is about 30 ms.
            animator = ValueAnimator.ofInt(100);
            animator.setDuration(3000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final int value = (int) animation.getAnimatedValue();
                    // Fade-in over the first quarter: alpha = value × 0.04, so 10 gives 0.4 and 25
                    // gives 1.0. The text is held at its resting offset during this phase.
                    if (value <= 100 * 0.25) {//渐现 0-1
                        float ratio = 4f / 100;
                        float alpha = value * ratio;
                        if (tvSolnerioNews != null) {
                            tvSolnerioNews.setAlpha(alpha);
                            tvSolnerioNews.setTranslationY(curTranslationY);
                        }
                    } else if (value > 100 * 0.25 && value < 100 * 0.50) {
                    } else {//渐淡
                        // Fade-out and rise from 50 on: alpha = (100 − value) / 50 and the text
                        // moves up by (value − 50) × 1.5 px. So 75 gives alpha 0.5 and 37.5 px up,
                        // and 100 gives alpha 0 and 75 px up.
                        float ratio = 100f * 0.50f;
                        float alpha = (100 - value) / ratio;
                        float y = value - 100 * 0.50f;
                        float translationY = curTranslationY - y * 1.5f;
                        if (tvSolnerioNews != null) {
                            tvSolnerioNews.setAlpha(alpha);
                            tvSolnerioNews.setTranslationY(translationY);
                        }
                    }
                }
            });
            animator.start();
        } else {//重新开始显示
            // The fresh iterator reads a non-empty snapshot, so the recursive call shows its first
            // item and recurses no further.
            if (verticalNews != null && verticalNews.size() > 0) {
                solnerioNewsIterator = verticalNews.iterator();
                showNextNews();
            } else {
                if (tvSolnerioNews != null) {
                    tvSolnerioNews.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initTopRoundTab(final List<HomeConfigBean.DataBean.EnterBean> enter) {//圆面按钮
        // Each grid cell maps to the entry at the same position. A click hands that entry to
        // EntryActionUtil.handleAction, which decides where it goes.
        ActEntranceAdapter mAdapter = new ActEntranceAdapter(getContext(), enter);
        gridActEntrance.setAdapter(mAdapter);
        mAdapter.setListener((view, position) -> EntryActionUtil.handleAction(enter.get(position), getContext()));
    }


    /**
     * A null section leaves the countdown and both exchange slots as they were.
     */
    private void initSeckill(final HomeConfigBean.DataBean.GoldExchangeBean gold_exchange) {//倒计时以及库存、金额
        if (gold_exchange != null) {
            if (gold_exchange.getCountdown() > 0) {
                time.setVisibility(View.VISIBLE);
                // The countdown arrives in seconds and the view takes milliseconds: 90 becomes
                // 90000. When the countdown ends the view hides itself, and a value of 0 or less
                // hides it at once.
                time.start(gold_exchange.getCountdown() * 1000);
                time.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        if (time != null) {
                            time.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                time.setVisibility(View.GONE);
            }

            // Only the first two goods are shown, in fixed slots; any further entries are ignored.
            if (gold_exchange.getGoods().size() > 0) {
                for (int i = 0; i < gold_exchange.getGoods().size(); i++) {
                    if (i == 0) {
                        Glide.with(getContext())
                                .load(gold_exchange.getGoods().get(0).getGoods_img())
                                .placeholder(R.drawable.default_good)
                                .error(R.drawable.default_good)
                                .into(imgExchangeGoods1);
                        tvPrice1.setText(gold_exchange.getGoods().get(0).getVip_gold());

                        if (!StringUtils.isEmpty(gold_exchange.getGoods().get(0).getPrice())) {
                            // A price of "0" shows a sold-out message. Any other non-empty price
                            // is shown struck through as the original price, and an empty price
                            // leaves the old text.
                            if (gold_exchange.getGoods().get(0).getPrice().equals("0")) {//当为0时
                                tvOriginalPrice1.setText("宝贝被抢光了");
                            } else {
                                tvOriginalPrice1.setText("原价" + gold_exchange.getGoods().get(0).getPrice());
                                // setFlags replaces every paint flag, which also clears
                                // anti-aliasing, so it is turned back on right after.
                                tvOriginalPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                tvOriginalPrice1.getPaint().setAntiAlias(true);
                            }
                        }
                        // Both exchange slots open the same screen on tab index 0, and only for a
                        // logged-in user.
                        imgExchangeGoods1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (checkLoginNoFinish()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("EXTRA_MUSTBE_TAB_INDEX", 0);
                                    UiHelp2.startActivity(MustBeActivity200603.class, bundle);
                                }
                            }
                        });
                    } else if (i == 1) {
                        Glide.with(getContext())
                                .load(gold_exchange.getGoods().get(1).getGoods_img())
                                .placeholder(R.drawable.default_good)
                                .error(R.drawable.default_good)
                                .into(imgExchangeGoods2);
                        tvPrice2.setText(gold_exchange.getGoods().get(1).getVip_gold());

                        if (!StringUtils.isEmpty(gold_exchange.getGoods().get(1).getPrice())) {
                            if (gold_exchange.getGoods().get(1).getPrice().equals("0")) {//当为0时
                                tvOriginalPrice2.setText("宝贝被抢光了");
                            } else {
                                tvOriginalPrice2.setText("原价" + gold_exchange.getGoods().get(1).getPrice());
                                tvOriginalPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                tvOriginalPrice2.getPaint().setAntiAlias(true);
                            }
                        }

                        imgExchangeGoods2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (checkLoginNoFinish()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("EXTRA_MUSTBE_TAB_INDEX", 0);
                                    UiHelp2.startActivity(MustBeActivity200603.class, bundle);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Fills up to two pickup slots in the same way as the exchange slots. A list with fewer
     * entries leaves the unused slots as they were.
     */
    private void initPickup(final List<HomeConfigBean.DataBean.PickupGoodsBean> pickup_goods) {
        if (pickup_goods.size() > 0) {
            for (int i = 0; i < pickup_goods.size(); i++) {
                if (i == 0) {
                    Glide.with(getContext())
                            .load(pickup_goods.get(0).getGoods_img())
                            .placeholder(R.drawable.default_good)
                            .error(R.drawable.default_good)
                            .into(imgLeakGoods1);
                    // The goods name goes into the view named for the price; the price goes struck
                    // through into the original-price view.
                    tvLeakPrice1.setText(pickup_goods.get(0).getGoods_name());
                    tvLeakOriginalPrice1.setText("原价" + pickup_goods.get(0).getPrice());
                    tvLeakOriginalPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvLeakOriginalPrice1.getPaint().setAntiAlias(true);
                    imgLeakGoods1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A slot opens its goods_url only for a logged-in user and only when
                            // the URL is non-empty; otherwise the tap does nothing.
                            if (checkLoginNoFinish()
                                    && !TextUtils.isEmpty(pickup_goods.get(0).getGoods_url())) {
                                UiHelp2.startJJWebActivity(pickup_goods.get(0).getGoods_url());
                            }
                        }
                    });
                } else if (i == 1) {
                    Glide.with(getContext())
                            .load(pickup_goods.get(1).getGoods_img())
                            .placeholder(R.drawable.default_good)
                            .error(R.drawable.default_good)
                            .into(imgLeakGoods2);
                    tvLeakPrice2.setText(pickup_goods.get(1).getGoods_name());
                    tvLeakOriginalPrice2.setText("原价" + pickup_goods.get(1).getPrice());
                    tvLeakOriginalPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvLeakOriginalPrice2.getPaint().setAntiAlias(true);

                    imgLeakGoods2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (checkLoginNoFinish()
                                    && !TextUtils.isEmpty(pickup_goods.get(1).getGoods_url())) {
                                UiHelp2.startJJWebActivity(pickup_goods.get(1).getGoods_url());
                            }
                        }
                    });
                }
            }
        }
    }

    private void initMessage(int unread_message) {
        // One badge view is created lazily and reused, so repeated calls update the count instead
        // of stacking badges.
        if (qBadgeView == null) {
            qBadgeView = new QBadgeView(getActivity());
        }
        qBadgeView.bindTarget(imgMessages)
                .setBadgeBackground(getResources().getDrawable(R.drawable.bg_home_message))
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(1, 1, true)
                .setBadgeTextColor(getResources().getColor(R.color.red))
                .setBadgeTextSize(7, true)
                .setExactMode(false)
                .setBadgePadding(1, true)
                .setBadgeNumber(unread_message);
    }

    @Override
    public void getBannerSuccess(final HomeConfigBean bannerBean, boolean isSwipeRefresh) {
        hideProgress();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // With no data only the banner is hidden; every other section keeps what it last showed.
        if (bannerBean.getData() != null) {
            homeBanner.setVisibility(View.VISIBLE);
            final List<HomeConfigBean.DataBean.BannerBean> bannerBeans = bannerBean.getData().getBanner();
            // The banner and bannerList receive the same entries, which is what lets
            // onPageSelected index bannerList by page position.
            homeBanner.setSource(bannerBeans).startScroll();
            bannerList.clear();
            if (bannerBeans != null) {
                bannerList.addAll(bannerBeans);
            }
            if (!bannerListenerAdded) {
            bannerListenerAdded = true;
            homeBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position indexes bannerList, which holds the entries of the list handed to
                    // the banner, so both must hold the same entries.
                    HomeConfigBean.DataBean.BannerBean.AdditionalInfoBean additionalInfoBean = bannerList.get(position).getAdditional_info();
                    // Missing color fields fall back one by one, so a banner may set just the
                    // first color and inherit the other two defaults.
                    if (additionalInfoBean != null) {
                        String colorStart = bannerList.get(position).getAdditional_info().getBg_color_1();
                        String colorCenter = bannerList.get(position).getAdditional_info().getBg_color_2();
                        String colorEnd = bannerList.get(position).getAdditional_info().getBg_color_3();
                        colorStart = StringUtils.isEmpty(colorStart) ? "#FC323F" : colorStart;
                        colorCenter = StringUtils.isEmpty(colorCenter) ? "#FF9191" : colorCenter;
                        colorEnd = StringUtils.isEmpty(colorEnd) ? "#FFFFFF" : colorEnd;
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // read, so a malformed color from the server fails here.
                        int[] colors = new int[]{Color.parseColor(colorStart), Color.parseColor(colorCenter), Color.parseColor(colorEnd)};
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                        if (homeTopBg != null) {
                            homeTopBg.setBackground(gradientDrawable);
                        }
                    } else {
                        // Banners without extra info use the same three default colors.
                        String colorStart = "#FC323F";
                        String colorCenter = "#FF9191";
                        String colorEnd = "#FFFFFF";
                        colorStart = StringUtils.isEmpty(colorStart) ? "#FC323F" : colorStart;
                        colorCenter = StringUtils.isEmpty(colorCenter) ? "#FF9191" : colorCenter;
                        colorEnd = StringUtils.isEmpty(colorEnd) ? "#FFFFFF" : colorEnd;
                        int[] colors = new int[]{Color.parseColor(colorStart), Color.parseColor(colorCenter), Color.parseColor(colorEnd)};
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                        if (homeTopBg != null) {
                            homeTopBg.setBackground(gradientDrawable);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            }

            // Stored in shared static constants, so later readers see the values from the most
            // recent load.
            Constants.TK_URL = bannerBean.getData().getTk_url();
            int newflag = bannerBean.getData().getIs_newer();
            // Only a flag of exactly 1 shows the new-user entry and records its URL. Any other
            // value hides it and leaves the earlier URL in place.
            if (newflag == 1) {
                newman.setVisibility(View.VISIBLE);
                Constants.new_user_url = bannerBean.getData().getNewer_url();
            } else {
                newman.setVisibility(View.GONE);
            }
            // An empty keyword keeps the current hint text instead of blanking it.
            if (!StringUtils.isEmpty(bannerBean.getData().getSearch_keyword())) {
                searchKeyWords.setText(bannerBean.getData().getSearch_keyword());
            }
            initTopRoundTab(bannerBean.getData().getEnter());//圆角金刚区
            if (fragmentList.size() == 0) {
                initClassifyTab(bannerBean.getData().getGoods_tag());
            }
            // On refresh the running animation, handler and iterator are dropped first, so the new
            // rotation starts from the first item of the new list.
            if (isSwipeRefresh) {//轮播暂停，然后重新初始化
                if (animator != null) {
                    animator.cancel();
                }
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
                if (solnerioNewsIterator != null) {
                    solnerioNewsIterator = null;
                }
                initVerticalNews(bannerBean.getData().getPrize_news());
            } else {
                initVerticalNews(bannerBean.getData().getPrize_news());
            }
            // These three run on every successful load, so counts, stock and messages follow each
            // refresh.
            initSeckill(bannerBean.getData().getGold_exchange());//倒计金币抢购
            initPickup(bannerBean.getData().getPickup_goods());//抽奖展示
            initMessage(bannerBean.getData().getUnread_message());//消息数量
        } else {
            homeBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBannerFailed() {
        hideProgress();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }


    /**
     * Receives EXPANDED or COLLAPSED on every app bar offset change.
     */
    public interface PositionInterface {
        void setAppBarLayoutState(String state);
    }

    private PositionInterface homeListener;

    /**
     * Stores the app bar state listener; while it is null, nothing receives the state.
     */
    public void setOnItemClickListener(PositionInterface homeListener) {
        this.homeListener = homeListener;
    }

    /**
     * Serves the pages straight from fragmentList, so page count and order always follow that
     * list.
     */
    class HomePagerAdapter extends FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment manager may hand back an existing fragment rather than the one in the
            // list, for example after the view is rebuilt. Writing it back keeps the list pointing
            // at the instance that is really shown.
            Object item = super.instantiateItem(container, position);
            fragmentList.set(position, (BaseFragment200401) item);
            return item;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the animation and the news loop so no callback touches views of a destroyed
        // layout, and lets the next view attach its banner listener again.
        if (animator != null) {
            animator.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        bannerListenerAdded = false;
    }
}
