/*
 * Shows the user's trial progress in seven tabs, each a fragment, with per-tab counts as badges.
 * If checkLogin passes, initViews starts the presenter's fetch, which uses the token from
 * loadInfo. onGetListSuccess parses the reply with Gson, stores it in DatasManager and rebuilds
 * the pager. It then sets the badges and posts three slices of the data over EventBus as
 * OneMoreEvent, WaitPrizeEvent and PrizeEvent. Pull-to-refresh and a MessageEvent tagged
 * SeeAllFragment fetch again, and isfirst limits the jump to the sixth tab (asked for by an
 * all_try extra) to loads before any re-fetch.
 */
package com.solnerio.shike.ui.activity;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.contracts.allprogress.SeeAllContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.OneMoreEvent;
import com.solnerio.shike.event.PrizeEvent;
import com.solnerio.shike.event.WaitPrizeEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.TryProgressIndexBean;
import com.solnerio.shike.model.progress.ContinueResBean;
import com.solnerio.shike.model.progress.PrizeResBean;
import com.solnerio.shike.presenter.SellAllProgressPresenter;
import com.solnerio.shike.ui.fragment.progress.AlreadyCompleteFragment;
import com.solnerio.shike.ui.fragment.progress.MissonFragment;
import com.solnerio.shike.ui.fragment.progress.OneMoreFragment;
import com.solnerio.shike.ui.fragment.progress.SeeAllFragment;
import com.solnerio.shike.ui.fragment.progress.WaitConfirmFragment;
import com.solnerio.shike.ui.fragment.progress.WaitPrizeFragment;
import com.solnerio.shike.ui.fragment.progress.WinPrizeFragment;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeeAllProgressActivity extends BaseActivity implements SeeAllContracts.SeeAllView, SwipeRefreshLayout.OnRefreshListener {

    private ViewPager vpSeeAllContain;
    private SlidingTabLayout tabSeeAllSelectProgress;


    /**
     * The pager's page count and every tab title come from this array. getItem must map the same
     * seven positions in the same order, and badge indexes in setBadage follow it too.
     */
    String[] titleList = {"全部", "再获一次抽奖", "中奖了", "评价管理", "待抽奖", "待发货", "已完成试用"};
    private SwipeRefreshLayout swiper;
    private SellAllProgressPresenter presenter;
    /**
     * Stays true until a refresh or a SeeAllFragment event re-fetches. While it is true, a
     * successful load with the all_try extra jumps to the sixth tab.
     */
    private boolean isfirst = true;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolBar) {
        toolBar.setTitle("全部试用");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_all_progrss;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initViews() {
        //注册EventBus
        EventBus.getDefault().register(this);

        vpSeeAllContain = (ViewPager) findView(R.id.vp_see_all_contain);
        swiper = (SwipeRefreshLayout) findView(R.id.refresh);
        swiper.setOnRefreshListener(this);
        swiper.setColorSchemeResources(android.R.color.holo_red_light);
        tabSeeAllSelectProgress = (SlidingTabLayout) findView(R.id.tab_see_all_select_progress);
        // The presenter is first created here, so initPresenters adds a non-null entry only if it
        // runs after initViews.
        presenter = new SellAllProgressPresenter(this);

        // Without a login nothing is fetched, so the pager never gets an adapter and no tabs are
        // built.
        if (checkLogin()) {
            presenter.getAllProgressList();
            progressDialog.show();
        }
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public Map<String, String> loadInfo() {
        Map<String, String> map = new HashMap<>();
        // The token is the only request parameter this screen supplies for the progress list.
        map.put("token", SharedPreferencesUtils.getToken(this));
        return map;
    }

    @Override
    public void onGetListSuccess(String rspStr) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // A null reply only closes the dialog and keeps whatever the pager already showed. An
        // empty string is not caught here; Gson returns null for it, and setBadage checks for
        // null.
        if (rspStr == null) {

            return;
        }
        Gson gson = new Gson();
        TryProgressIndexBean tryProgressIndexBean = gson.fromJson(rspStr, TryProgressIndexBean.class);
        // The parsed reply is stored before init rebuilds the pager, so the new pages are created
        // after the fresh data is in place.
        DatasManager.setProgressData(tryProgressIndexBean);
        init();

        if (isfirst) {
            if (getIntent().hasExtra("all_try")) {
                // Index 5 is the sixth title in titleList.
                vpSeeAllContain.setCurrentItem(5);
            }
        }

        setBadage(tryProgressIndexBean);
    }


    /**
     * Builds a new adapter on every successful load, so each reply recreates the tab pages. The
     * offscreen limit equals the tab count, so pages are kept alive once created instead of being
     * destroyed as the user swipes.
     */
    private void init() {
        vpSeeAllContain.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BaseFragment seeAllFragment;
                switch (position) {
                    case 0:
                        seeAllFragment = new SeeAllFragment();
                        break;
                    case 1:
                        seeAllFragment = new OneMoreFragment();
                        break;
                    case 2:
                        seeAllFragment = new WinPrizeFragment();
                        break;
                    case 3:
                        seeAllFragment = new MissonFragment();
                        break;
                    case 4:
                        seeAllFragment = new WaitPrizeFragment();
                        break;
                    case 5:
                        seeAllFragment = new WaitConfirmFragment();
                        break;
                    case 6:
                        seeAllFragment = new AlreadyCompleteFragment();
                        break;
                    // Not reached while getCount returns titleList.length, which is seven.
                    default:
                        seeAllFragment = null;
                }
                return seeAllFragment;
            }

            @Override
            public int getCount() {
                return titleList.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList[position];
            }
        });
        tabSeeAllSelectProgress.setViewPager(vpSeeAllContain);
        vpSeeAllContain.setOffscreenPageLimit(titleList.length);

        tabSeeAllSelectProgress.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpSeeAllContain.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Puts a badge on each tab whose count is above zero, using the same 20-pixel value converted
     * to dip as the margin. Several counts arrive as strings and go through Integer.parseInt,
     * which throws NumberFormatException on null or non-numeric text, so the reply must carry
     * digits there. getData must be non-null whenever the bean is. It then posts the continue,
     * waiting and prize slices for listening fragments.
     */
    public void setBadage(TryProgressIndexBean tryProgressIndexBean) {
        if (tryProgressIndexBean != null) {
            TryProgressIndexBean.DataBean.ProgressCntBean progress_cnt =
                    tryProgressIndexBean.getData().getProgress_cnt();
            int total = progress_cnt.getTotal();
            if (total > 0) {
                tabSeeAllSelectProgress.showMsg(0, total);
                tabSeeAllSelectProgress.setMsgMargin(0, 0f, ScreenUtil.px2dip(SeeAllProgressActivity.this, 20f));
            }
            int anInt = Integer.parseInt(progress_cnt.getContinueX());
            if (anInt > 0) {
                tabSeeAllSelectProgress.showMsg(1, anInt);
                tabSeeAllSelectProgress.setMsgMargin(1, 0f, ScreenUtil.px2dip(SeeAllProgressActivity.this, 20f));
            }

            int aInt = Integer.parseInt(progress_cnt.getPrize());
            if (aInt > 0) {
                tabSeeAllSelectProgress.showMsg(2, aInt);
                tabSeeAllSelectProgress.setMsgMargin(2, 0f, ScreenUtil.px2dip(SeeAllProgressActivity.this, 20f));
            }

            int eval_total = progress_cnt.getEval_total();
            if (eval_total > 0) {
                tabSeeAllSelectProgress.showMsg(3, eval_total);
                tabSeeAllSelectProgress.setMsgMargin(3, 0f, ScreenUtil.px2dip(SeeAllProgressActivity.this, 20f));
            }

            int anInt1 = Integer.parseInt(progress_cnt.getWaiting());
            if (anInt1 > 0) {
                tabSeeAllSelectProgress.showMsg(4, anInt1);
                tabSeeAllSelectProgress.setMsgMargin(4, 0f, ScreenUtil.px2dip(SeeAllProgressActivity.this, 20f));
            }

            int anInt2 = Integer.parseInt(progress_cnt.getWaiting_send());
            if (anInt2 > 0) {
                tabSeeAllSelectProgress.showMsg(5, anInt2);
                tabSeeAllSelectProgress.setMsgMargin(5, 0f, ScreenUtil.px2dip(SeeAllProgressActivity.this, 20f));
            }

            int finish_cnt = progress_cnt.getFinish_cnt();
            if (finish_cnt>0){
                tabSeeAllSelectProgress.showMsg(6, finish_cnt);
                tabSeeAllSelectProgress.setMsgMargin(6, 0f, ScreenUtil.px2dip(SeeAllProgressActivity.this, 20f));
            }
            ContinueResBean continue_res = tryProgressIndexBean.getData().getContinue_res();
            EventBus.getDefault().post(new OneMoreEvent(continue_res));
            // The cast holds because Gson builds an ArrayList for a List field.
            ArrayList<TradeBean> waitingTradeList = (ArrayList<TradeBean>) tryProgressIndexBean.getData().getWaiting_res();
            EventBus.getDefault().post(new WaitPrizeEvent(waitingTradeList));
            PrizeResBean prize_res = tryProgressIndexBean.getData().getPrize_res();
            EventBus.getDefault().post(new PrizeEvent(prize_res));
        }
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (presenter != null) {
                    isfirst = false;
                    presenter.getAllProgressList();
                }
                //停止刷新
                swiper.setRefreshing(false);
            }
        }, 3000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getTag().equals("SeeAllFragment")) {
            if (presenter != null) {
                isfirst = false;
                presenter.getAllProgressList();
            }
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counterpart of the EventBus register call in initViews.
        EventBus.getDefault().unregister(this);
    }
}
