/*
 * Drives the header of the home page: a banner, an activity-entrance grid, a rotating one-line
 * news ticker and a row of classify tabs. lazyLoad sets up views, creates the HomeHeaderContracts
 * presenter and fires four data requests, once. Each result comes back through a success or
 * failure callback that shows or hides the matching view. The news ticker is a main-thread Handler
 * loop that every 2.2 seconds shows and animates the next item of the latest news bean. refresh
 * repeats the four requests, and onDestroyView stops the loop.
 */
package com.solnerio.shike.ui.homePage;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.homepage.GoldGoodListDataBean;
import com.solnerio.shike.model.homepage.HomeConfigBean;
import com.solnerio.shike.model.homepage.HomeEntranceDataBean;
import com.solnerio.shike.model.homepage.SolnerioNewsBean;
import com.solnerio.shike.presenter.homepage.HomeHeaderContracts;
import com.solnerio.shike.ui.activity.SearchActivity;
import com.solnerio.shike.ui.homePage.scan.ScanActivity;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.SimpleImageBanner;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

public class HomeHeaderFragment extends BaseFragment200401 implements HomeHeaderContracts.HomeHeaderView {
    /**
     * Created in initPresenter and added to basePresenters; initData needs it set first, which
     * lazyLoad ensures by calling initPresenter before initData.
     */
    HomeHeaderContracts.HomeHeaderPresenter presenter;
    String newUserUrl = "";
    @BindView(R.id.banner)
    SimpleImageBanner homeBanner;
    @BindView(R.id.tvSolnerioNews)
    TextView tvSolnerioNews;
    /**
     * Latest news result; replaced on each successful load and read by the ticker when its
     * iterator runs out.
     */
    SolnerioNewsBean solnerioNewsBean;
    /**
     * Resting vertical offset of the ticker text, captured in initSolnerioNews; every animation
     * starts from it.
     */
    float curTranslationY;

    /**
     * Null until the first tick. Once it is used up, the ticker builds a fresh one from
     * solnerioNewsBean, so newly loaded news appears only after the current pass ends.
     */
    Iterator<SolnerioNewsBean.DataBean> solnerioNewsIterator;

    /**
     * Tied to the main looper, so the ticker runs, which touch views, execute on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @BindView(R.id.gridActEntrance)
    GridView gridActEntrance;
    @BindView(R.id.tabClassify)
    TabLayout tabClassify;
    /**
     * Reposts itself, so one post keeps the ticker going every 2200 ms until callbacks are
     * removed; the 2000 ms animation leaves a short pause between items.
     */
    private Runnable mSwitchRunnable = new Runnable() {

        @Override
        public void run() {
            showNextNews();
            handler.postDelayed(this, 2200);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_first_page_header;
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> basePresenters) {
        presenter = new HomeHeaderContracts.HomeHeaderPresenterIMP(this);
        basePresenters.add(presenter);
    }

    @Override
    protected void initData() {
        // 获取轮播
        presenter.getBannerData();
        // 获取入口
        presenter.getEntranceData();
        // 获取玲琅动态
        presenter.getSolnerioNews();
        presenter.getGoldGoodList();


    }

    @Override
    public void lazyLoad() {
        // The list is replaced on every call, before the first-load check.
        basePresenters = new ArrayList<>();
        // Both flags come from the base class; views, presenter and data are set up only the first
        // time both are true.
        if (isFirstLoad && isInitView) {
            initViews();
            initPresenter(basePresenters);
            initData();
            isFirstLoad = false;
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar shiKeToolBar) {
        super.initToolBar(shiKeToolBar);
        shiKeToolBar.setVisibility(View.GONE);
    }

    /**
     * Called by HomeFragment when it becomes visible; it reissues all four requests but does not
     * rebuild views.
     */
    public void refresh() {
        initData();
    }

    @Override
    protected void initViews() {
        initSolnerioNews();

        initExchangeAndGreatGoods();

        initClassifyTab();
    }

    void initSolnerioNews() {
        curTranslationY = tvSolnerioNews.getTranslationY();

        // Clearing pending callbacks first keeps two copies of the runnable from running side by
        // side if this is called again.
        handler.removeCallbacksAndMessages(null);
        handler.post(mSwitchRunnable);
    }

    private void showNextNews() {
        // Example: with three items the ticker shows items 1, 2 and 3; the exhausted iterator is
        // then replaced and item 1 shows again.
        if (solnerioNewsIterator != null && solnerioNewsIterator.hasNext()) {
            tvSolnerioNews.setVisibility(View.VISIBLE);
            SolnerioNewsBean.DataBean dataBean = solnerioNewsIterator.next();
            tvSolnerioNews.setText(dataBean.getComment());
            solnerioNewsAnim();
        } else {
            // The recursive call ends after one step because the new iterator has at least one
            // item. With no bean or an empty list the text is hidden, and the runnable keeps
            // polling.
            if (solnerioNewsBean != null && solnerioNewsBean.getData().getInfo().size() > 0) {
                solnerioNewsIterator = solnerioNewsBean.getData().getInfo().iterator();
                showNextNews();
            } else {
                tvSolnerioNews.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 大转转的活动入口
     */
    void setActEntranceData(HomeEntranceDataBean dataBean) {
    }


    private void solnerioNewsAnim() {
        // Runs a value from 0 to 100 over 2000 ms in three phases: fade in at the resting offset,
        // then hold, then fade out while moving up. Values strictly between 25 and 50 leave the
        // view as it is.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(100);
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(animation -> {
            int curValueInt = (int) animation.getAnimatedValue();
            int th = 100;
            // Phase one, values 0 to 25: alpha is value × 4 / 100, reaching 1.0 at 25.
            if (curValueInt <= th * 0.25) {
                tvSolnerioNews.setAlpha(curValueInt * (4 / (float) th));
                tvSolnerioNews.setTranslationY(curTranslationY);
            } else if (curValueInt > th * 0.25 && curValueInt < th * 0.5) {
            } else {
                // Phase three, values 50 to 100: alpha falls from 1.0 at 50 to 0 at 100, and the
                // text rises by (value − 50) × 1.5, so it ends 75 px above rest.
                tvSolnerioNews.setAlpha((th - curValueInt) / (th * 0.5f));
                float v = (float) ((curValueInt - th * 0.5) * 1.5f);
                tvSolnerioNews.setTranslationY(curTranslationY - v);
            }
        });
        valueAnimator.start();
    }

    void initExchangeAndGreatGoods() {
    }


    void initClassifyTab() {
        // Ten tabs are added, each with the same custom layout; their text is not set here.
        for (int i = 0; i < 10; i++) {
            TabLayout.Tab tab = tabClassify.newTab();
            tab.setCustomView(R.layout.layout_home_classify_tab_item);
            tabClassify.addTab(tab);
        }
        TabLayout.OnTabSelectedListener selectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected style: theme-coloured 18 dp title and white content on the selected
                // background. onTabUnselected restores 15 dp, default colours and no background.
                TextView tvClassify = tab.getCustomView().findViewById(R.id.tvClassify);
                TextView tvContent = tab.getCustomView().findViewById(R.id.tvContent);
                tvClassify.setTextColor(getResources().getColor(R.color.theme_text_color));
                tvContent.setTextColor(getResources().getColor(R.color.white));
                tvContent.setBackground(getResources().getDrawable(R.drawable.shape_home_tab_classify_item_selected));
                tvClassify.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvClassify = tab.getCustomView().findViewById(R.id.tvClassify);
                TextView tvContent = tab.getCustomView().findViewById(R.id.tvContent);
                tvClassify.setTextColor(getResources().getColor(R.color.defaultTextColor));
                tvContent.setTextColor(getResources().getColor(R.color.gray_text_color));
                tvContent.setBackground(null);
                tvClassify.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabClassify.addOnTabSelectedListener(selectedListener);
        // The first addTab already selected tab 0 before the listener existed, so select() only
        // triggers onTabReselected; the direct onTabSelected call applies the selected styling.
        tabClassify.getTabAt(0).select();
        selectedListener.onTabSelected(tabClassify.getTabAt(0));
    }

    @OnClick({R.id.tvSearch, R.id.imgScan})
    void click(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tvSearch:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.imgScan:

                // Scanning needs the camera permission, which is requested first.
                checkHasPermission();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticker loop so it does not touch views after they are destroyed; the handler
        // is then released.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * android M 动态请求权限
     */
    private void checkHasPermission() {
        RxPermissions  rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isGrant) {
                        if (isGrant) {
                            // Request code 0; the result arrives in onActivityResult, which logs
                            // the SCAN_RESULT extra only when the result is RESULT_OK.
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
        if (resultCode == Activity.RESULT_OK) {
            Log.i("###", "onActivityResult: " + data.getExtras().get("SCAN_RESULT"));
        }
    }

    @Override
    public void getBannerSuccess(HomeConfigBean bean) {
        // A response without data hides the banner instead of showing an empty one.
        if (bean.getData() != null) {
            homeBanner.setVisibility(View.VISIBLE);
            homeBanner.setSource(bean.getData().getBanner())
                    .startScroll();
        } else {
            homeBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBannerFailed() {
        homeBanner.setVisibility(View.GONE);
    }

    @Override
    public void getEntranceDataSuccess(HomeEntranceDataBean bean) {
        // The grid shows only when the response has at least one entry; a null or empty response
        // hides it.
        if (bean != null && bean.getData().getInfo().size() > 0) {
            gridActEntrance.setVisibility(View.VISIBLE);
            setActEntranceData(bean);
        } else {
            gridActEntrance.setVisibility(View.GONE);
        }
    }

    @Override
    public void getEntranceDataFailed() {
        gridActEntrance.setVisibility(View.GONE);
    }

    @Override
    public void getSolnerioNewsSuccess(SolnerioNewsBean solnerioNewsBean) {
        // Only stored; the ticker picks it up on its next pass rather than at once.
        this.solnerioNewsBean = solnerioNewsBean;
    }

    /**
     * A failure leaves any earlier news bean in place, so the ticker keeps cycling the old items.
     */
    @Override
    public void getSolnerioNewsFailed() {

    }

    @Override
    public void getGoldGoodListFailed() {
    }

    @Override
    public void getGoldGoodListSuccess(GoldGoodListDataBean goldGoodListBean) {

    }
}
