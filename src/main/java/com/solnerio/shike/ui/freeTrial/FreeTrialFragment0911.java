/*
 * Shows a tab strip over a pager that cannot be swiped, with the pages built from a configuration
 * list that is requested while the view is created. onCreateView creates the presenter and calls
 * getConfig. loadSuccess parses a type 1 response with Gson and, on code "0000", fills configList
 * and calls initView, which adds the tabs and attaches FreeTrialAdapter. The adapter creates or
 * re-attaches up to three child fragments and keeps references to them. The search, category and
 * login-event handlers use those references to forward work to the page on screen. The view fields
 * are assigned by FreeTrialFragment0911_ViewBinding and set back to null by its unbind.
 */
package com.solnerio.shike.ui.freeTrial;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.contracts.freetrial.FreeTrialContracts;
import com.solnerio.shike.dialogs.CatePopupWindow;
import com.solnerio.shike.event.UserStateChangeEvent;
import com.solnerio.shike.model.CateDataBean;
import com.solnerio.shike.model.FreeTrialConfigBean;
import com.solnerio.shike.presenter.FreeTrialImpPersenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.SearchActivity;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.NoScrollViewPager;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeTrialFragment0911 extends BaseFragment200401 implements FreeTrialContracts.FreeTrialView {

    /**
     * View fields set by the view binding. headSerach is the anchor the category popup is shown
     * against. hint, llKeyWords and searchWords switch between the empty-search hint and the
     * current keyword.
     */
    View headSerach;
    TabLayout topTabLayout;
    NoScrollViewPager noScrollViewPager;
    TextView hint;
    TextView searchWords;
    LinearLayout llKeyWords;

    /**
     * Created in onCreateView and handed to the base class through initPresenter.
     */
    private FreeTrialImpPersenter freeTrialPresenter;
    /**
     * References to the pager's child pages, set in getItem when a page is created and in
     * instantiateItem when it is re-attached. Each stays null until its page exists, which is why
     * every call forwarded to a page checks for null first.
     */
    private FreeUseFragment freeUseFragment;
    private DiscountFragment discountFragment;
    private WinningFragment winningFragment;

    /**
     * Tab configuration from the last successful load. Its size sets the tab count, the page count
     * and the offscreen limit, and entry i is the config given to page i.
     */
    private List<FreeTrialConfigBean.DataBean> configList = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is created and the request started before the base class view setup runs.
        // The reply comes back through loadSuccess or loadError.
        freeTrialPresenter = new FreeTrialImpPersenter(this);
        freeTrialPresenter.getConfig();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free_trial0911;
    }

    @Override
    public void initImmersionBar() {
        // Fills R.id.vStatusBar to the status bar height, makes the status bar transparent and
        // switches it to dark text and icons.
        ImmersionBar.with(this).statusBarView(R.id.vStatusBar).statusBarColorInt(getResources().getColor(R.color.transparent)).statusBarDarkFont(true).init();
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        // The base toolbar is hidden; the layout carries its own header with the search bar.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        // Registers the presenter created in onCreateView with the base class.
        presenters.add(freeTrialPresenter);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void loadSuccess(int type, String response) {
        // Only type 1 responses with a non-empty body are handled; other types and empty bodies
        // are ignored.
        if (!StringUtils.isEmpty(response) && type == 1) {
            FreeTrialConfigBean configBean = new Gson().fromJson(response, FreeTrialConfigBean.class);
            String code = configBean.getCode();
            // Only code "0000" rebuilds the tabs; any other code leaves configList and the tabs as
            // they were.
            switch (code) {
                case "0000":
                    List<FreeTrialConfigBean.DataBean> list = configBean.getData();
                    // Clearing before adding makes a repeated load replace the entries rather than
                    // append to them.
                    configList.clear();
                    configList.addAll(list);
                    initView();
                    break;
            }
        }
    }

    @Override
    public void loadError(int type) {

    }

    @Override
    public Map<String, String> getParams() {
        // The config request adds no parameters of its own, so an empty map is returned.
        return new HashMap<>();
    }

    @Override
    protected boolean registerEvent() {
        // Asks the base class to register this fragment for events, which onEvent needs in order
        // to receive UserStateChangeEvent.
        return true;
    }

    private void initView() {
        // Adds one tab per config entry, labelled with its list_name; for example, three entries
        // give three tabs.
        for (int i = 0; i < configList.size(); i++) {
            topTabLayout.addTab(topTabLayout.newTab().setText(configList.get(i).getList_name()));
        }

        noScrollViewPager.setAdapter(new FreeTrialAdapter(getChildFragmentManager()));
        // The offscreen limit equals the page count, so once a page is created it stays attached
        // while tabs switch. This keeps its stored reference usable.
        noScrollViewPager.setOffscreenPageLimit(configList.size());
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so the labels
        // finally shown come from the adapter and stay in step with the pages.
        topTabLayout.setupWithViewPager(noScrollViewPager);
    }

    /**
     * Receives clicks on llSearch, imgCate and deleteKeyWords through the view binding, and tells
     * them apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                UiHelp2.startActivity(SearchActivity.class);
                break;
            case R.id.imgCate:
                // The category popup needs cached category data. If there is no data, or cate_list
                // is null or empty, the click does nothing.
                if (DatasManager.getCateData() == null) return;
                List<CateDataBean.DataBean.CateListBean> cateList = DatasManager.getCateData().getData().getCate_list();
                if (cateList == null || cateList.size() <= 0)
                    return;
                CatePopupWindow catePopupWindow = new CatePopupWindow(false);
                catePopupWindow.showPopupWindow(getActivity(), cateList, headSerach);
                // The first argument of the popup callback is passed to selecteCateId, which
                // forwards it to the page on screen.
                catePopupWindow.setOnClickListener(new CatePopupWindow.onClickListener() {
                    @Override
                    public void onclick(String nickName, String headUrl) {
                        selecteCateId(nickName);
                    }
                });
                break;
            case R.id.deleteKeyWords:
                // Restores the hint and runs the search with an empty name. onSearchGoods leaves
                // the keyword views alone for an empty name, so they are switched here.
                llKeyWords.setVisibility(View.GONE);
                hint.setVisibility(View.VISIBLE);
                onSearchGoods("");
                break;
        }
    }

    /**
     * Runs on the main thread whenever the login state changes; login and logout both lead to
     * upDateList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStateChangeEvent event) {
        if (event != null) {
            if (event.login) {
                upDateList();
            } else {
                upDateList();
            }
        }
    }

    private void upDateList() {
        // Refreshes only the page on screen. Index 0 refreshes freeUseFragment and index 2
        // refreshes winningFragment; index 1 and any other index do nothing.
        switch (noScrollViewPager.getCurrentItem()) {
            case 0:
                if (freeUseFragment != null) {
                    freeUseFragment.refreshList();
                }
                break;
            case 1:
                break;
            case 2:
                if (winningFragment != null) {
                    winningFragment.refreshList();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches to the first page and, if that page exists and cateId is non-empty, passes cateId
     * to its homeClickRefresh. For example, onFrist("") only switches pages.
     */
    public void onFrist(String cateId) {
        noScrollViewPager.setCurrentItem(0);
        if (freeUseFragment == null || StringUtils.isEmpty(cateId))
            return;
        freeUseFragment.homeClickRefresh(cateId);
    }

    /**
     * Switches to the first page before searching, because only freeUseFragment receives the
     * keyword.
     */
    public void onSearchGoods(String goodsName) {
        noScrollViewPager.setCurrentItem(0);
        if (freeUseFragment != null) freeUseFragment.searchGoods(goodsName);

        // Without bound views, searchWords is null and the keyword display is skipped. A non-empty
        // name hides the hint and shows it in the keyword row.
        if (searchWords == null) return;
        if (!StringUtils.isEmpty(goodsName)) {
            hint.setVisibility(View.GONE);
            llKeyWords.setVisibility(View.VISIBLE);
            searchWords.setText(goodsName);
        }
    }

    /**
     * Passes the chosen category value to whichever page is on screen; a page that has not been
     * created yet is skipped.
     */
    private void selecteCateId(String nickName) {
        switch (noScrollViewPager.getCurrentItem()) {
            case 0:
                if (freeUseFragment != null) {
                    freeUseFragment.cateIdRefresh(nickName);
                }
                break;
            case 1:
                if (discountFragment != null) {
                    discountFragment.cateIdRefresh(nickName);
                }
                break;
            case 2:
                if (winningFragment != null) {
                    winningFragment.cateIdRefresh(nickName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pager adapter with one page per configList entry. Positions 0, 1 and 2 become the free-use,
     * discount and winning fragments, and each receives its config entry under the key "config".
     */
    private class FreeTrialAdapter extends FragmentPagerAdapter {

        FreeTrialAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle;
            switch (position) {
                case 0:
                    bundle = new Bundle();
                    // The entry is cast to Parcelable, so DataBean must implement Parcelable for
                    // the bundle to be built.
                    bundle.putParcelable("config", (Parcelable) configList.get(position));
                    // Fragment.instantiate creates the fragment by class name and sets the bundle
                    // as its arguments.
                    freeUseFragment = (FreeUseFragment) FreeUseFragment.instantiate(getActivity(), FreeUseFragment.class.getName(), bundle);
                    return freeUseFragment;
                case 1:
                    bundle = new Bundle();
                    bundle.putParcelable("config", (Parcelable) configList.get(position));
                    discountFragment = (DiscountFragment) DiscountFragment.instantiate(getActivity(), DiscountFragment.class.getName(), bundle);
                    return discountFragment;
                case 2:
                    bundle = new Bundle();
                    bundle.putParcelable("config", (Parcelable) configList.get(position));
                    winningFragment = (WinningFragment) WinningFragment.instantiate(getActivity(), WinningFragment.class.getName(), bundle);
                    return winningFragment;
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter reuses a fragment already held by the FragmentManager, for
            // example after the activity is recreated, without calling getItem. The references are
            // therefore updated here too, so they point at the attached instances.
            Object item = super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    if (item instanceof FreeUseFragment) freeUseFragment = (FreeUseFragment) item;
                    break;
                case 1:
                    if (item instanceof DiscountFragment) discountFragment = (DiscountFragment) item;
                    break;
                case 2:
                    if (item instanceof WinningFragment) winningFragment = (WinningFragment) item;
                    break;
            }
            return item;
        }

        @Override
        public int getCount() {
            // The page count follows configList, so it is zero until a config load succeeds.
            return configList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Gives the tab labels when setupWithViewPager fills the tabs from this adapter.
            return configList.get(position).getList_name();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
