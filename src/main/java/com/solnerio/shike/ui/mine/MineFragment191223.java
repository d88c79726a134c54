/*
 * Drives the "mine" tab: a pull-to-refresh, two-column staggered list of recommended goods under
 * an inflated header, a top bar whose opacity follows the header's scroll, and the user's avatar
 * and nickname. Three presenters feed it through view callbacks. The guess-like presenter pages
 * goods into recommendDataList, where a refresh replaces the list and later pages append to it.
 * The user-info presenter fills the top bar and then asks the embedded MineHeaderFragment to
 * update, and the phone-ID presenter is asked to commit the phone ID after a login event. Login
 * state is read from the stored token whenever lazyLoad runs with the fragment visible and
 * initialized, and EventBus events on the main thread trigger re-fetches.
 */
package com.solnerio.shike.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.contracts.userinfo.UserInfoContracts;
import com.solnerio.shike.event.RefushMineEvent;
import com.solnerio.shike.event.UserStateChangeEvent;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.model.mine.MineGuessLikeBean;
import com.solnerio.shike.presenter.UserInfoPresenter;
import com.solnerio.shike.presenter.common.PhoneIdContracts;
import com.solnerio.shike.presenter.mine.GuessLikeListContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.homePage.HomeItemDecoration;
import com.solnerio.shike.ui.mine.mySolnerio.MyAccountActivity;
import com.solnerio.shike.utils.PhoneUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.MyLoadingMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页---我的
 */
public class MineFragment191223 extends BaseFragment200401 implements UserInfoContracts.UserInfoView
        , PhoneIdContracts.PhoneIdView, GuessLikeListContracts.GuessLikeView {
    // bound in MineFragment191223_ViewBinding
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout rlTop;
    CircleImageView imgMyHeadTop;
    TextView tvUserNameTop;
    
    MineRecommendAdapter adapter;
    /**
     * Passed to MineRecommendAdapter in initViews; loadListDataSuccess clears and appends to this
     * same instance in place and then notifies loadMoreWrapper, rather than handing over a new
     * list.
     */
    List<MineGuessLikeBean.DataBean.ListBean> recommendDataList = new ArrayList<>();
    GuessLikeListContracts.GuessLikePresenterImp presenter = new GuessLikeListContracts.GuessLikePresenterImp(this);
    /**
     * True once the server reports the last page or a page load fails; while true, the adapter's
     * listener requests no more pages and the footer shows "no more" unless the list is empty.
     */
    boolean isTheEnd;
    private LoadMoreWrapper loadMoreWrapper;
    MyLoadingMoreView loadingMoreView;
    
    StaggeredGridLayoutManager layoutManager;
    /**
     * Resolved from the activity's fragment manager in initViews, not created here; it supplies
     * the view whose screen position drives the top-bar fade, and it receives login and user-info
     * updates.
     */
    MineHeaderFragment headerFragment;
    
    /**
     * Set through setOnItemClickListener; getUserInfo calls it to show the new-user prompt when
     * the loaded profile is flagged as new.
     */
    private MineInterface mineListener;
    
    public void setOnItemClickListener(MineInterface listener){
        this.mineListener = listener;
    }

    private UserInfoPresenter userInfoPresenter = new UserInfoPresenter(this);
    /**
     * Last successfully parsed profile; it is kept across calls, so a later empty response still
     * runs the new-user check against it.
     */
    private UserInfo.DataBean data;
    private PhoneIdContracts.PhoneIDPresenter phoneIDPresenter = new PhoneIdContracts.PhoneIDPresenterImp(this);
    /**
     * Adds all three presenters to the list the base class supplies; each one is created at field
     * initialization with this fragment as its view.
     */
    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenters) {
        presenters.add(userInfoPresenter);
        presenters.add(phoneIDPresenter);
        presenters.add(presenter);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_191223;
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected void initData() {
        // First page is requested with refresh=true, so loadListDataSuccess replaces the list
        // instead of appending.
        presenter.getGoodsListData(true);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Login state is re-read only when the fragment is both visible and has its views set up,
        // because initLoginStatus writes to the top-bar views.
        if (isVisible && isInitView) {
            initLoginStatus();
        }
    }

    @Override
    protected void initViews() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setArrowResource(R.mipmap.ic_launcher).setProgressResource(R.mipmap.ic_launcher));
        refreshLayout.setEnableOverScrollDrag(false);
        // Load-more on the refresh layout stays off because paging is triggered by the adapter's
        // listener instead.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh reloads page one and, only when logged in, the profile;
                // setLoadingMoreState ends the refresh spinner once the list answer arrives.
                presenter.getGoodsListData(true);
                if (isLogin)
                    userInfoPresenter.getUserInfo();
            }
        });
        
        // Full-width, wrap-height params shared by the inflated header and the load-more footer
        // view.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered manager from moving items between the two columns
        // to fill gaps after scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HomeItemDecoration(getContext(), 1));

        adapter = new MineRecommendAdapter(getContext(), recommendDataList);
        // Called by the adapter when more items are wanted; nothing is requested once the last
        // page or an error has set isTheEnd.
        adapter.setListener(() -> {
            if (!isTheEnd)
                presenter.getGoodsListData(false);
        });
        // The wrapping order fixes adapter positions: the header is position 0, list item i sits
        // at i+1, and the LoadMoreWrapper footer follows the last item.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_header, null);
        headView.setLayoutParams(layoutParams);
        headerAndFooterWrapper.addHeaderView(headView);
        
        loadMoreWrapper = new LoadMoreWrapper(headerAndFooterWrapper);
        loadingMoreView = new MyLoadingMoreView(getContext());
        loadingMoreView.setLayoutParams(layoutParams);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        recyclerView.setAdapter(loadMoreWrapper);

        // Looked up by id, so it is null when the activity holds no such fragment; initLoginStatus
        // checks for that case.
        headerFragment = (MineHeaderFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.mineHeaderFragment);
        
        initScroll();

        // The top bar starts fully transparent, and onScrolled raises its opacity as the header
        // scrolls away.
        rlTop.setAlpha(0f);
    }

    @Override
    public void initImmersionBar() {
        // The base toolbar is hidden because this screen shows its own top bar, rlTop.
        toolbarRootFg.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public interface MineInterface {
        void showNewMan(boolean isNewMan,String url);
    }


    @Override
    public String getPhoneID() {
        // Supplies the device identifier that the phone-ID view contract asks for.
        return PhoneUtil.getDeviceId(getActivity());
    }

    @Override
    public void loadError() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The message page and the account screen open only when checkLoginNoFinish returns
            // true.
            case R.id.imgMessageTop: //启动消息
                if (checkLoginNoFinish()) {
                    UiHelp2.startJJWebActivity(UrlConfig.MESSAGE_URL);
                }
                break;
            case R.id.imgSettingTop: //帐戶设置
            case R.id.imgMyHeadTop: //头像
            case R.id.tvUserNameTop: //昵称
                if(checkLoginNoFinish())
                    UiHelp2.startActivity(MyAccountActivity.class);
                break;
        }
    }

    /**
     * Set by initLoginStatus and read by the pull-to-refresh listener to decide whether to reload
     * the profile.
     */
    boolean isLogin = false;
    private void initLoginStatus(){
        if(headerFragment != null) headerFragment.initLoginStatus();
        String token = SharedPreferencesUtils.getToken(getActivity());
        // A stored token counts as logged in unless it is empty or equals the literal "token".
        if (!StringUtils.isEmpty(token) && !token.equals("token")) {
            isLogin = true;
            loginDisplay();
        }else{
            isLogin = false;
            logoutDisplay();
        }
    }
    
    private void loginDisplay(){
        // The presenter is recreated if it was cleared, so the profile request never runs against
        // null.
        if(userInfoPresenter == null) userInfoPresenter = new UserInfoPresenter(this);
        userInfoPresenter.getUserInfo();
    }

    @Override
    public void getUserInfo(String result) {
        // An empty result skips parsing but still updates the header fragment and reruns the
        // new-user check with any earlier profile.
        if(!StringUtils.isEmpty(result)){
            UserInfo userInfo = new Gson().fromJson(result,UserInfo.class);
            // Any code other than "0000" returns at once, leaving the top bar, the header fragment
            // and the cached profile unchanged.
            if(!userInfo.getCode().equals("0000")){
                return;
            }
            data = userInfo.getData();

            // The parsed response is stored through DatasManager before the views change.
            DatasManager.setUser(userInfo);
            // The avatar is reloaded only when a face value exists; otherwise the previous image
            // stays.
            if(data.getFace()!= null)
                Glide.with(this).load(data.getFace()).placeholder(R.drawable.head_default)
                                                                .error(R.drawable.head_default)
                                                                .dontAnimate().into(imgMyHeadTop);
            tvUserNameTop.setText(data.getNickname());
        }
        headerFragment.getUserInfo();
        // The new-user prompt fires on every profile load, including a pull refresh, for as long
        // as the server flags the user as new.
        if(data != null && data.isIs_new_user())
            mineListener.showNewMan(true,data.getR_new_user_url());
    }
    
    private void logoutDisplay(){
        // Logged-out state shows the login prompt text and the default avatar.
        tvUserNameTop.setText("立即登录");
        Glide.with(this).load(R.drawable.head_default).placeholder(R.drawable.head_default)
                .error(R.drawable.head_default).dontAnimate().into(imgMyHeadTop);
    }


    /**
     * Scroll distance in pixels over which the top bar goes from fully transparent to fully
     * opaque.
     */
    private static final int FULL_ALPHA = 255;
    private void initScroll() {
        //滚动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Holds two slots, one per span; the same array is reused below for the header's
                // screen coordinates.
                int[] first = new int[2];

                layoutManager.findFirstVisibleItemPositions(first);
                // The offset is measured only while the header (adapter position 0) is first in
                // the first column; once the header has scrolled fully away, the alpha keeps its
                // last value.
                if (first[0] == 0) {
                    headerFragment.getConvertView().getLocationOnScreen(first);
                    // The offset is how far the header's top has moved above the screen top: y =
                    // -100 gives offset 100 and alpha 100/255 ≈ 0.39, y = -300 clamps the alpha to
                    // 1, and y ≥ 0 gives 0.
                    int offset = -first[1];
                    if (offset > 0 && offset < FULL_ALPHA) {
                        rlTop.setAlpha(((float) offset) / FULL_ALPHA);
                    } else if (offset >= FULL_ALPHA) {
                        rlTop.setAlpha(1f);
                    } else
                        rlTop.setAlpha(0f);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefushMineEvent event) {
        // Re-fetches only the profile and leaves the goods list as it is.
        if(event == null) return;
        if(userInfoPresenter == null) userInfoPresenter = new UserInfoPresenter(this);
        userInfoPresenter.getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStateChangeEvent event) {
        if(event == null) return;

        // Logout events are ignored here; on login, the profile is loaded only if the tab is
        // visible, but the phone ID is committed every time.
        if (event.login) {
            if(isVisible)
                loginDisplay();
            if(phoneIDPresenter == null) phoneIDPresenter = new PhoneIdContracts.PhoneIDPresenterImp(this);
            phoneIDPresenter.commitPhoneID();

        }
    }
    
    @Override
    public void loadListDataSuccess(MineGuessLikeBean data, boolean refresh) {
        // is_the_end == 1 marks the last page, and any other value allows more requests.
        isTheEnd = data.getData().getIs_the_end()==1 ? true:false;
        if(refresh){
            recommendDataList.clear();
            recommendDataList.addAll(data.getData().getList());
            loadMoreWrapper.notifyDataSetChanged();
        }else{
            // The insert range starts at lastPosition + 1 because the header occupies position 0:
            // with 10 items and a 6-item page, positions 11 to 16 are inserted.
            int lastPosition = recommendDataList.size();
            recommendDataList.addAll(data.getData().getList());
            loadMoreWrapper.notifyItemRangeInserted(lastPosition+1,data.getData().getList().size());
        }
        setLoadingMoreState();
    }

    @Override
    public void loadListDataError(String message) {
        // A failed load stops further paging until a pull refresh brings back a successful first
        // page.
        isTheEnd = true;
        setLoadingMoreState();
    }
    
    void setLoadingMoreState(){
        // Ends a pending pull refresh whichever way the load went.
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.finishRefresh(true);

        // Footer state follows a priority order: an empty list shows no-data even if more pages
        // remain, then end of list, and otherwise the loading indicator.
        if (recommendDataList.size() == 0) {
            loadingMoreView.showNoData(); //设置显示"空数据"
        }else if(isTheEnd){
            loadingMoreView.showNoMore(); //设置显示"全部加载完毕"
        }else{
            loadingMoreView.showLoading(); //重新设置显示"正在加载中..."
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
