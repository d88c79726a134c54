/*
 * Builds and refreshes the header of the personal ("mine") screen: the profile block, the asset
 * counters, the invite figures, a four-tab task bar and two server-configured shortcut grids.
 * lazyLoad sets up the tabs and grids once, then asks the presenter for the grid configuration,
 * which comes back through getLayoutDataSuccess. getUserInfo fills the profile from the user
 * cached in DatasManager, and initLoginStatus switches the whole header between logged-in and
 * logged-out views based on the stored token. Badges on the first two tabs come from the cached
 * progress counts and are redrawn on EventBus messages. Most taps go through checkLoginNoFinish
 * before opening an activity, a web page or a dialog.
 */
package com.solnerio.shike.ui.mine;

import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment200401;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.dialogs.JoinChatDialog;
import com.solnerio.shike.dialogs.WeChatPrCodeDialog;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.ProgressTabSelectEvent;
import com.solnerio.shike.model.TabEntity;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.model.mine.MineLayoutDataBean;
import com.solnerio.shike.model.progress.ProgressCountBean;
import com.solnerio.shike.presenter.mine.MineHeaderContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.MustBeActivity200603;
import com.solnerio.shike.ui.mine.myAttention.MyAttentionActivity;
import com.solnerio.shike.ui.mine.myInvite.MyInviteActivity;
import com.solnerio.shike.ui.mine.myInvite.myInviteIncome.MyInviteIncomeActivity;
import com.solnerio.shike.ui.mine.mySolnerio.MyAccountActivity;
import com.solnerio.shike.ui.mine.myMoneyAccount.myCards.MyCardsActivity;
import com.solnerio.shike.ui.mine.myMoneyAccount.myCommission.MyCommissionActivity;
import com.solnerio.shike.ui.mine.myMoneyAccount.myGoldenBeans.MyGoldenBeansActivity;
import com.solnerio.shike.ui.mine.myMoneyAccount.myMustWinCard.MyMustWinCardActivity;
import com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal.MyPrincipalActivity;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the tab-select listener for tabMyTask and as the view half of the
 * MineHeaderContracts pair, so the presenter calls back into getLayoutDataSuccess and
 * getLayoutDataError.
 */
public class MineHeaderFragment extends BaseFragment200401 implements OnTabSelectListener, MineHeaderContracts.MineHeaderView {
    ConstraintLayout layoutNoLogin;
    RelativeLayout layoutLogin;
    CircleImageView imgMyHead;
    ImageView imgHeadNoLogin;
    TextView tvUserName;
    TextView tvGrade;
    TextView tvWinningGrade;
    TextView tvGoLogin;

    LinearLayout area1;
    LinearLayout area5;
    LinearLayout llMyInviteData;
    TextView tvMyInvatePepole;
    TextView tvMyInvatePepoleMother;
    TextView btInviteList;
    TextView tvTotalCommission;
    TextView tvMonthCommission;
    ImageView imgArrowRight;
    LinearLayout area7, area6;
    RecyclerView rvMorePlay;
    RecyclerView rvMustHave;
    TextView tvManyGoods;

    ImageView imgVipLogo;

    TextView tvMyPrincipal;
    TextView tvMyCommission;
    TextView tvMyGoldenBeans;
    TextView tvMyWinningTicket;
    TextView tvMyCard;

    CommonTabLayout tabMyTask;

    /**
     * Filled once in initViews from the two arrays below; a second fill would duplicate every tab.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Parallel to MINE_MY_TASKS: index i gives both the title and the icon of tab i, so both
     * arrays must keep the same length and order. setSelected relies on this order (0 applying, 1
     * success, 2 attention, 3 exchange).
     */
    public static final String[] PERSONAL_TRY_OUT_NAME = {"申请中", "申请成功", "我的关注", "我的兑换"};
    public static final int[] MINE_MY_TASKS = {R.mipmap.mine_task_applying, R.mipmap.mine_task_success, R.mipmap.mine_task_attention, R.mipmap.mine_task_duihuan};

    /**
     * Prefix for the badge views added under each tab; setMyFreeTrailBadge appends the tab index,
     * e.g. "tabMyTask-badage0", and finds existing badges again by this tag.
     */
    static final String BADGE_TAG = "tabMyTask-badage";
    /**
     * Set by initLoginStatus from the stored token.
     */
    private boolean isLogin = false;//登录状态

    //列表，从接口请求
    private List<MineLayoutDataBean.DataBean.CenterConfigMoreBean> center_config_more = new ArrayList<>();
    private List<MineLayoutDataBean.DataBean.CenterConfigMustBean> center_config_must = new ArrayList<>();
    private MorePlayAdapter morePlayAdapter;
    private MustHaveAdapter mustHaveAdapter;

    private MineHeaderContracts.MineHeaderPresenter mineHeaderPresenter;

    /**
     * Last user snapshot read from DatasManager in getUserInfo.
     */
    private UserInfo.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_header;
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    /**
     * basePresenters is recreated on every call, but views, presenter and data are set up only on
     * the first call made after the view exists. The order matters: initData calls
     * mineHeaderPresenter, which initPresenter creates, and the adapters from initViews must exist
     * before the layout data can arrive.
     */
    @Override
    public void lazyLoad() {
        basePresenters = new ArrayList<>();
        if (isFirstLoad && isInitView) {
            initViews();//初始化控件
            initPresenter(basePresenters);//初始化Presenter,通过Presenter初始化model
            initData();//数据处理
            isFirstLoad = false;
        }
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> basePresenters) {
        // The presenter gets this view so it can call getLayoutDataSuccess or getLayoutDataError.
        mineHeaderPresenter = new MineHeaderContracts.MineHeaderPresenterIMP(this);
        basePresenters.add(mineHeaderPresenter);
    }

    @Override
    protected void initData() {
        mineHeaderPresenter.getMineHeaderLayoutData();
    }

    @Override
    protected void initToolBar(ShiKeToolBar shiKeToolBar) {
        super.initToolBar(shiKeToolBar);
        // The shared toolbar is hidden, so the header layout has no toolbar.
        shiKeToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        // Tab entities use the same icon for the selected and the unselected state.
        tabMyTask.setOnTabSelectListener(this);
        for (int i = 0; i < PERSONAL_TRY_OUT_NAME.length; i++) {
            tabEntities.add(new TabEntity(PERSONAL_TRY_OUT_NAME[i], MINE_MY_TASKS[i], MINE_MY_TASKS[i]));
        }
        tabMyTask.setTabData(tabEntities);

        // Two columns, with vertical scrolling turned off so the grid does not scroll on its own.
        rvMorePlay.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvMorePlay.addItemDecoration(new MineHeaderItemDecoration(getContext(), 5));
        morePlayAdapter = new MorePlayAdapter(getContext(), R.layout.item_mine_more_play, center_config_more);
        morePlayAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Items flagged check_login act only after checkLoginNoFinish passes; other items
                // act at once. Both paths hand name, app_flag and jump_url to handleAction.
                if (center_config_more.get(position).isCheck_login()) {
                    if (checkLoginNoFinish()) {
                        handleAction(center_config_more.get(position).getName(),center_config_more.get(position).getApp_flag(), center_config_more.get(position).getJump_url());
                    }
                } else {
                    handleAction(center_config_more.get(position).getName(),center_config_more.get(position).getApp_flag(), center_config_more.get(position).getJump_url());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvMorePlay.setAdapter(morePlayAdapter);

        // Same setup as the grid above, but four columns and the must-have item list.
        rvMustHave.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvMustHave.addItemDecoration(new MineHeaderItemDecoration(getContext(), 5));
        mustHaveAdapter = new MustHaveAdapter(getContext(), R.layout.item_mine_must_have, center_config_must);
        mustHaveAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (center_config_must.get(position).isCheck_login()) {
                    if (checkLoginNoFinish()) {
                        handleAction(center_config_must.get(position).getName(),center_config_must.get(position).getApp_flag(), center_config_must.get(position).getJump_url());
                    }
                } else {
                    handleAction(center_config_must.get(position).getName(), center_config_must.get(position).getApp_flag(), center_config_must.get(position).getJump_url());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvMustHave.setAdapter(mustHaveAdapter);
    }

    /**
     * Parameters are, in order, the item name, its app_flag and its jump_url. Flag "1" picks a
     * dialog by name ("qun" shows the join-chat dialog with the configured image and account,
     * "gzh" shows the WeChat QR dialog), "2" opens jump_url in the in-app web activity, and "3"
     * hands it to an external browser. Any other flag, name or an empty name or URL does nothing.
     * The flag must be non-null, because a switch on a null String throws NullPointerException.
     */
    private void handleAction(String center_config_more, String center_config_more1, String center_config_more2) {
        switch (center_config_more1){
            case "1":
                if(!StringUtils.isEmpty(center_config_more)){
                    switch (center_config_more){
                        case "qun":
                            JoinChatDialog.getInstance(Constants.wx_chatimg, Constants.wx_account).show(getChildFragmentManager(), "dialog");
                            break;
                        case "gzh":
                            WeChatPrCodeDialog.getInstance().show(getChildFragmentManager(), "dialog_wechat");
                            break;
                    }
                }
                break;

            case "2":
                if(!StringUtils.isEmpty(center_config_more2)){
                    UiHelp2.startJJWebActivity(center_config_more2);
                }

                break;

            case "3":
                if(!StringUtils.isEmpty(center_config_more2)){
                    UiHelp2.openChrome(Uri.parse(center_config_more2));
                }
                break;
        }


    }

    /**
     * Click dispatcher keyed on view id. Avatar, name, login and settings targets all open the
     * account page. The other ids open web pages or asset and invite activities. Every branch
     * except tvGrade and point first requires a login through checkLoginNoFinish.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgMyHead:
            case R.id.imgMyHeadTop:
            case R.id.tvUserName:
            case R.id.tvUserNameTop:
            case R.id.tvGoLogin:
            case R.id.imgSetting:
            case R.id.imgSettingTop:
            case R.id.imgHeadNoLogin:
                if (checkLoginNoFinish()) {//判断是否登录，no-go登录
                    UiHelp2.startActivity(MyAccountActivity.class);
                }
                break;

            case R.id.tvOpenVip:
                if (checkLoginNoFinish()) {
                    UiHelp2.startJJWebActivity(UrlConfig.VIP_INTRODUCE_URL);
                }
                break;
            case R.id.imgMessage:
            case R.id.imgMessageTop:
                if (checkLoginNoFinish()) {
                    UiHelp2.startJJWebActivity(UrlConfig.MESSAGE_URL);
                }
                break;

            case R.id.imgInviteNow:
                if(checkLoginNoFinish()){
                    UiHelp2.startJJWebActivity(UrlConfig.INVITE_URL);
                }
                break;

            case R.id.tvGrade://我的等级
                UiHelp2.startJJWebActivity(UrlConfig.UPGRADE_AWARD);
                break;

            case R.id.tvWinningGrade://我的中奖值
                if (checkLoginNoFinish()) {
                    UiHelp2.startJJWebActivity(UrlConfig.TASK_EVERYDAY);
                }
                break;


            case R.id.rl_total_invite:
            case R.id.rl_month_invite:
                if (checkLoginNoFinish()) {
                    UiHelp2.startActivity(MyInviteActivity.class);
                }

                break;

            // The two income blocks and the invite-list button share one target: the invite income
            // activity.
            case R.id.ll_total_invite_income:

            case R.id.ll_month_invite_income:
            case R.id.btInviteList:
                if (checkLoginNoFinish()) {
                    UiHelp2.startActivity(MyInviteIncomeActivity.class);
                }

                break;

            case R.id.rlMyPrincipal:
                if (checkLoginNoFinish()) {
                    UiHelp2.startActivity(MyPrincipalActivity.class);
                }
                break;
            case R.id.rlMyCommission:
                if (checkLoginNoFinish()) {
                    UiHelp2.startActivity(MyCommissionActivity.class);
                }
                break;
            case R.id.llMyGoldenBeans://金豆
                if (checkLoginNoFinish()) {
                    UiHelp2.startActivity(MyGoldenBeansActivity.class);
                }
                break;
            case R.id.llMyWinningTicket:
                if (checkLoginNoFinish()) {
                    UiHelp2.startActivity(MyMustWinCardActivity.class);
                }
                break;
            case R.id.llMyCards:
                if (checkLoginNoFinish()) {
                    UiHelp2.startActivity(MyCardsActivity.class);
                }
                break;

            case R.id.point:
                UiHelp2.startJJWebActivity(UrlConfig.POINT_URL);
                break;
        }
    }

    /**
     * Selection and reselection both go through the same login check and setSelected, so tapping
     * the tab that is already current still performs its action.
     */
    @Override
    public void onTabSelect(int position) {
        if (checkLoginNoFinish()) {
            setSelected(position);
        }
    }

    @Override
    public void onTabReselect(int position) {
        if (checkLoginNoFinish()) {
            setSelected(position);
        }
    }

    /**
     * Tabs 0 and 1 post two events: a MessageEvent tagged "main_progress" and a
     * ProgressTabSelectEvent carrying the same index as the tab. Tab 2 opens the attention list.
     * Tab 3 opens MustBeActivity200603 with EXTRA_MUSTBE_TAB_INDEX set to 2. Positions outside 0
     * to 3 do nothing.
     */
    private void setSelected(int position) {
        switch (position) {
            case 0:
                EventBus.getDefault().post(new MessageEvent(null, "main_progress"));
                EventBus.getDefault().post(new ProgressTabSelectEvent(0));
                break;
            case 1:
                EventBus.getDefault().post(new MessageEvent(null, "main_progress"));
                EventBus.getDefault().post(new ProgressTabSelectEvent(1));
                break;
            case 2:
                if (checkLoginNoFinish()) {
                    UiHelp2.startActivity(MyAttentionActivity.class);
                }
                break;
            case 3:
                if (checkLoginNoFinish()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("EXTRA_MUSTBE_TAB_INDEX",2);
                    UiHelp2.startActivity(MustBeActivity200603.class,bundle);
                }
                break;
        }
    }

    /**
     * 初始化用户个人信息
     */

    public void getUserInfo() {
        // Nothing is drawn when the cached user has no data. The avatar is loaded only when a face
        // URL is present, otherwise the current image stays.
        data = DatasManager.getUser().getData();
        if (data != null) {
            if (data.getFace() != null) {
                Glide.with(this).load(data.getFace())
                        .placeholder(R.drawable.head_default)
                        .error(R.drawable.head_default)
                        .dontAnimate()
                        .into(imgMyHead);
            }
            tvUserName.setText(data.getNickname());

            // For example, level 3 shows "LV3  奖励 >".
            tvGrade.setText("LV" + data.getUser_level() + "  奖励 >");
            tvWinningGrade.setText("中奖值： " + data.getWeight_scores());
            // Only group ids "1", "3", "5" and "7" change the VIP badge. Any other id leaves the
            // previous image in place. A null group id would throw, as a switch on a null String
            // does.
            switch (data.getGroup_id()) {
                case "1":
                    imgVipLogo.setImageResource(R.mipmap.mine_no_vip);
                    break;
                case "3":
                    imgVipLogo.setImageResource(R.mipmap.mine_vip);
                    break;
                case "5":
                    imgVipLogo.setImageResource(R.mipmap.mine_svip);
                    break;
                case "7":
                    imgVipLogo.setImageResource(R.mipmap.mine_heka_vip);
                    break;
            }

            // The invite-list button and its arrow are shown only when the global invite_money
            // flag equals 1.
            if (Constants.invite_money == 1) {
                btInviteList.setVisibility(View.VISIBLE);
                imgArrowRight.setVisibility(View.VISIBLE);
            } else {
                btInviteList.setVisibility(View.GONE);
                imgArrowRight.setVisibility(View.GONE);
            }

            // The "0.0" pattern with RoundingMode.DOWN truncates to one decimal place instead of
            // rounding, so 3.99 shows as "3.9". The same formatter is reused for all five counters
            // below.
            DecimalFormat decimalFormat=new DecimalFormat("0.0");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            // Values of 10000 and above are shown in units of ten thousand with a "W" suffix. For
            // example, 12345.67 / 10000 = 1.234567, which truncates to "1.2W", while 9999.99 stays
            // "9999.9". The raw strings must parse as numbers: parseDouble throws
            // NumberFormatException on non-numeric text and NullPointerException on null.
            Double user_deposit = Double.parseDouble(data.getUser_deposit());
            String principal = "";
            if(user_deposit>=10000){
                principal = String.format(Locale.CHINA,"%sW",decimalFormat.format(user_deposit/10000));
            }else {
                principal = String.format(Locale.CHINA,"%s",decimalFormat.format(user_deposit));
            }
            tvMyPrincipal.setText(principal);

            Double user_brokerage = Double.parseDouble(data.getUser_brokerage());
            String commission = "";
            if(user_brokerage>=10000){
                commission = String.format(Locale.CHINA,"%sW",decimalFormat.format(user_brokerage/10000));
            }else {
                commission = String.format(Locale.CHINA,"%s",decimalFormat.format(user_brokerage));
            }
            tvMyCommission.setText(commission);

            Double user_gold = Double.parseDouble(data.getUser_gold());
            String gold = "";
            if(user_gold>=10000){
                gold = String.format(Locale.CHINA,"%sW",decimalFormat.format(user_gold/10000));
            }else {
                gold = String.format(Locale.CHINA,"%s",decimalFormat.format(user_gold));
            }
            tvMyGoldenBeans.setText(gold);

            Double ticket_sum = Double.parseDouble(data.getTicket_sum());
            String must_win_card = "";
            if(ticket_sum>=10000){
                must_win_card = String.format(Locale.CHINA,"%sW",decimalFormat.format(ticket_sum/10000));
            }else {
                must_win_card = String.format(Locale.CHINA,"%s",decimalFormat.format(ticket_sum));
            }
            tvMyWinningTicket.setText(must_win_card);

            Double card_sum = Double.parseDouble(data.getCard_sum());
            String cards = "";
            if(card_sum>=10000){
                cards = String.format(Locale.CHINA,"%sW",decimalFormat.format(card_sum/10000));
            }else {
                cards = String.format(Locale.CHINA,"%s",decimalFormat.format(card_sum));
            }
            tvMyCard.setText(cards);

            // Only principal, commission and gold are length-checked, but when any of them is
            // longer than five characters, all five counters drop to 16dp. For example, "9999.9"
            // (six characters) triggers it, while "1.2W" does not.
            if(principal.length()>5||commission.length()>5||gold.length()>5){
                tvMyPrincipal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvMyCommission.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvMyGoldenBeans.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvMyWinningTicket.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvMyCard.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
            // The invite block is filled only when the user carries invite info. The all-time and
            // this-month counts and rebates go to separate views.
            if (data.getMy_invite_info() != null) {
                tvMyInvatePepole.setText(data.getMy_invite_info().getAll().getInvite_cnt());
                tvMyInvatePepoleMother.setText(data.getMy_invite_info().getMonth().getInvite_cnt());
                tvTotalCommission.setText(data.getMy_invite_info().getTotal_invite_rebate());
                tvMonthCommission.setText(data.getMy_invite_info().getThis_month_rebate());
            }
            // The badges are refreshed together with the profile, so they reflect the latest
            // cached progress counts.
            setMyFreeTrailBadge();
        }
    }

    //是否登录
    public void initLoginStatus() {
        // An empty token, or the literal value "token", counts as logged out.
        String token = SharedPreferencesUtils.getToken(getActivity());
        if (!StringUtils.isEmpty(token) && !token.equals("token")) {
            isLogin = true;
            loginDisplay();//登录成功后的操作
        } else {
            isLogin = false;
            logoutDisplay();//未登录的操作
        }
    }

    //已登录
    private void loginDisplay() {
        // The presenter is null until lazyLoad has run, so in that case the grid configuration is
        // not requested from here.
        if(mineHeaderPresenter!=null){
            mineHeaderPresenter.getMineHeaderLayoutData();
        }
        setMyFreeTrailBadge();
        tvManyGoods.setVisibility(View.GONE);
        layoutLogin.setVisibility(View.VISIBLE);
        layoutNoLogin.setVisibility(View.GONE);
        llMyInviteData.setVisibility(View.VISIBLE);
        tvManyGoods.setVisibility(View.GONE);
    }

    //未登录
    private void logoutDisplay() {
        // Logged-out state: the counters are reset to "-" and the avatar to the default head, so
        // no previous user's values stay on screen. The badges are still redrawn from whatever
        // progress counts are cached.
        setMyFreeTrailBadge();
        tvManyGoods.setVisibility(View.VISIBLE);
        tvUserName.setText("立即登录");
        tvManyGoods.setVisibility(View.VISIBLE);
        layoutLogin.setVisibility(View.GONE);
        layoutNoLogin.setVisibility(View.VISIBLE);
        llMyInviteData.setVisibility(View.GONE);
        tvMyPrincipal.setText("-");
        tvMyCommission.setText("-");
        tvMyGoldenBeans.setText("-");
        tvMyWinningTicket.setText("-");
        tvMyCard.setText("-");
        Glide.with(this).load(R.drawable.head_default)
                .placeholder(R.drawable.head_default)
                .error(R.drawable.head_default)
                .dontAnimate()
                .into(imgMyHead);
    }

    //我的申请小红点
    private void setMyFreeTrailBadge() {
        // Only the first two tabs get badges: apply_continue_cnt for tab 0 and apply_success_cnt
        // for tab 1. Without cached counts both are 0, which hides the badges.
        ProgressCountBean.DataBean progressCountBean = DatasManager.getProgressDataNew_().getProgressCountBean();
        int[] tabMessage;
        if (progressCountBean != null) {
            tabMessage = new int[]{progressCountBean.getApply_continue_cnt(), progressCountBean.getApply_success_cnt()};
        }else {
            tabMessage = new int[]{0, 0};
        }
        for (int i = 0; i < tabMessage.length; i++) {
            // Child 0 of the CommonTabLayout is taken as the LinearLayout holding one view per
            // tab. Before the tabs exist, the null checks below skip the badge entirely.
            LinearLayout tabLayout = (LinearLayout) tabMyTask.getChildAt(0);
            String BADGE_TAG_ONE = BADGE_TAG + i;
            if(tabLayout!=null&&tabLayout.getChildAt(i)!=null){
                TextView tabMsgText = tabLayout.getChildAt(i).findViewWithTag(BADGE_TAG_ONE);
                // A badge is created only the first time. Later calls find it again by its per-tab
                // tag and only update its text and background.
                if (tabMsgText == null) {
                    tabMsgText = new TextView(getContext());
                    // Reuses the layout params of the library's message view for tab i. Rule index
                    // 1 (RIGHT_OF) is cleared and index 11 (ALIGN_PARENT_RIGHT) is set, so the
                    // badge sits at the tab's right edge with a 5dp top margin and a 15dp right
                    // margin.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabMyTask.getMsgView(i).getLayoutParams();
                    int[] rules = layoutParams.getRules();
                    rules[1] = 0;
                    rules[11] = 1;
                    int leftMargin = ScreenUtil.dip2px(getContext(), 5);
                    layoutParams.setMargins(0, leftMargin, leftMargin * 3, 0);
                    tabMsgText.setLayoutParams(layoutParams);
                    tabMsgText.setTag(BADGE_TAG_ONE);
                    tabMsgText.setGravity(Gravity.CENTER);
                    tabMsgText.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                    tabMsgText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    tabMsgText.setTextColor(getResources().getColor(R.color.white));
                    tabMsgText.setSingleLine(true);
                    ((ViewGroup)tabLayout.getChildAt(i)).addView(tabMsgText);
                }
                // Count bands: 1 to 9 uses the single-digit shape, 10 to 99 the wider shape, and
                // 100 or more shows "99+" on the wider shape. Zero or a negative count clears the
                // text and makes the badge INVISIBLE, which keeps its space in the layout.
                if (tabMessage[i] > 0 && tabMessage[i] < 10) {
                    tabMsgText.setVisibility(View.VISIBLE);
                    tabMsgText.setText("" + tabMessage[i]);
                    tabMsgText.setBackgroundResource(R.drawable.shape_mine_badge_single_digit);
                } else if (tabMessage[i] >= 10 && tabMessage[i] < 100) {
                    tabMsgText.setVisibility(View.VISIBLE);
                    tabMsgText.setText("" + tabMessage[i]);
                    tabMsgText.setBackgroundResource(R.drawable.shape_mine_badge_multibit_digit);
                } else if (tabMessage[i] >= 100) {
                    tabMsgText.setVisibility(View.VISIBLE);
                    tabMsgText.setText("99+");
                    tabMsgText.setBackgroundResource(R.drawable.shape_mine_badge_multibit_digit);
                } else {
                    tabMsgText.setText("");
                    tabMsgText.setVisibility(View.INVISIBLE);
                }
            }

        }
    }

    /**
     * Delivered on the main thread because both branches touch views. "LoadHeaderImage" reloads
     * the avatar from the cached user, and "progress_data_success" redraws the tab badges. Other
     * tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getTag().equals("LoadHeaderImage")) {
            Glide.with(this).load(DatasManager.getUser().getData().getFace())
                    .placeholder(R.drawable.head_default)
                    .error(R.drawable.head_default)
                    .dontAnimate()
                    .into(imgMyHead);
        } else if (messageEvent.getTag().equals("progress_data_success")) {
            setMyFreeTrailBadge();
        }
    }

    @Override
    public void getLayoutDataSuccess(MineLayoutDataBean mineLayoutDataBean) {
        // A null result is ignored. Each grid section is shown only when its list has items and is
        // hidden when the list is empty, so the two sections can be shown or hidden independently.
        if (mineLayoutDataBean != null) {
            if (mineLayoutDataBean.getData().getCenter_config_more().size() > 0) {
                area7.setVisibility(View.VISIBLE);
                initMorePlay(mineLayoutDataBean.getData().getCenter_config_more());
            } else {
                area7.setVisibility(View.GONE);
            }
            if (mineLayoutDataBean.getData().getCenter_config_must().size() > 0) {
                area6.setVisibility(View.VISIBLE);
                initMustHave(mineLayoutDataBean.getData().getCenter_config_must());
            } else {
                area6.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Clearing and refilling the same list object that the adapter was built on keeps the adapter
     * in sync. Reassigning the field would leave the adapter showing the old list.
     */
    private void initMorePlay(List<MineLayoutDataBean.DataBean.CenterConfigMoreBean> center_config_list) {
        center_config_more.clear();
        center_config_more.addAll(center_config_list);
        morePlayAdapter.notifyDataSetChanged();
    }

    /**
     * Same in-place replacement as initMorePlay, for the must-have grid.
     */
    private void initMustHave(List<MineLayoutDataBean.DataBean.CenterConfigMustBean> center_config_list) {
        center_config_must.clear();
        center_config_must.addAll(center_config_list);
        mustHaveAdapter.notifyDataSetChanged();
    }

    /**
     * A failed request leaves both grid sections exactly as they were.
     */
    @Override
    public void getLayoutDataError(String error) {

    }

}
