/*
 * Shows the account page: nickname, sex icon, avatar and four setting rows, each row being a
 * ViewHolder over an included layout. initViews gives the rows fixed labels, and initViewData asks
 * UserInfoPresenter for user data. getUserInfo parses the JSON reply, stores the user in
 * DatasManager and fills the views, including the bank row status. Clicks open the matching
 * screens, and the bank click decides its target from the user stored in DatasManager.
 */
package com.solnerio.shike.ui.mine.mySolnerio;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.contracts.userinfo.UserInfoContracts;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.presenter.UserInfoPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.mine.mySolnerio.aboutSolnerio.AboutSolnerioActivity;
import com.solnerio.shike.ui.mine.mySolnerio.acccountSecurity.AccountSecurityActivity200409;
import com.solnerio.shike.ui.mine.mySolnerio.myBankCard.BindBankCardActivity;
import com.solnerio.shike.ui.mine.mySolnerio.myBankCard.MyBankCardInfoActivity;
import com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.MyBuyerAccountsActivity;
import com.solnerio.shike.ui.mine.mySolnerio.personalInfo.PersonalInfoActivity200409;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.solnerio.shike.widget.dialog.CustomDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyAccountActivity extends BaseActivity202028 implements UserInfoContracts.UserInfoView {
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.imgSax)
    ImageView imgSax;
    @BindView(R.id.imgHead)
    CircleImageView imgHead;
    @BindView(R.id.clHead)
    ConstraintLayout clHead;
    @BindView(R.id.llMyBuyerAccount)
    RelativeLayout llMyBuyerAccount;
    @BindView(R.id.llMyBankAccount)
    RelativeLayout llMyBankAccount;
    @BindView(R.id.llAccountSecurity)
    RelativeLayout llAccountSecurity;
    @BindView(R.id.llAboutSolnerio)
    RelativeLayout llAboutSolnerio;
    /**
     * One holder per included row, each holding that row's own title and state labels.
     */
    ViewHolder myBuyerAccountHolder;
    ViewHolder myBankAccountHolder;
    ViewHolder accountSecurityHolder;
    ViewHolder aboutSolnerioHolder;

    private UserInfoPresenter userInfoPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterList) {
        userInfoPresenter = new UserInfoPresenter(this);
        presenterList.add(userInfoPresenter);
    }

    @Override
    protected void initViews() {
        // Holders must be built here, after view binding, because they wrap the bound row layouts.
        myBuyerAccountHolder = new ViewHolder(llMyBuyerAccount);
        myBuyerAccountHolder.tvTitle.setText("我的买号");
        myBuyerAccountHolder.tvState.setText("淘宝、京东、拼多多");

        myBankAccountHolder = new ViewHolder(llMyBankAccount);
        myBankAccountHolder.tvTitle.setText("我的银行卡");

        accountSecurityHolder = new ViewHolder(llAccountSecurity);
        accountSecurityHolder.tvTitle.setText("账户安全");
        // Rows without a status hide the state label entirely.
        accountSecurityHolder.tvState.setVisibility(View.GONE);

        aboutSolnerioHolder = new ViewHolder(llAboutSolnerio);
        aboutSolnerioHolder.tvTitle.setText("关于琳琅");
        aboutSolnerioHolder.tvState.setVisibility(View.GONE);
    }

    @Override
    protected void initViewData() {
        showProgress();
        // Creates the presenter if initPresenters has not, so the request below never runs on
        // null.
        if (userInfoPresenter == null) {
            userInfoPresenter = new UserInfoPresenter(this);
        }
        userInfoPresenter.getUserInfo();
    }

    /**
     * The reply is JSON text. Nothing is drawn when it is empty, when its code does not match the
     * literal below, or when data is null; only the progress indicator is hidden.
     */
    @Override
    public void getUserInfo(String listData) {
        hideProgress();
        if (!StringUtils.isEmpty(listData)) {
            Gson gson = new Gson();
            UserInfo userInfo = gson.fromJson(listData, UserInfo.class);
            if (userInfo.getCode().equals("0000")) {
                // The user is cached before any views are filled, and clickBank later reads it
                // back from here.
                DatasManager.setUser(userInfo);
                UserInfo.DataBean dataBean = userInfo.getData();
                if (dataBean != null) {
                    tvNickName.setText(dataBean.getNickname());
                    // An empty sex or "0" leaves the icon unchanged; "1" selects the male drawable
                    // and any other value the female one.
                    if (!StringUtils.isEmpty(dataBean.getSex()) && !dataBean.getSex().equals("0")) {
                        imgSax.setImageDrawable(
                                getResources().getDrawable(dataBean.getSex().equals("1") ? R.mipmap.my_account_male : R.mipmap.my_account_female)
                        );
                    }
                    // The default head image is shown while loading and when the URL fails.
                    Glide.with(this)
                            .load(dataBean.getFace())
                            .placeholder(R.drawable.head_default) // 默认显示
                            .error(R.drawable.head_default) // 链接错误显示
                            .dontAnimate()
                            .into(imgHead);
                    if (dataBean.getBank_card() != null) {
                        // An empty status leaves the bank label as initViews left it, which is
                        // blank. 0 shows under review, 1 bound, 2 rejected, and any other value
                        // unbound.
                        if (!StringUtils.isEmpty(dataBean.getBank_card().getAlipay_status())) {
                            switch (dataBean.getBank_card().getAlipay_status()) {
                                case "0":
                                    myBankAccountHolder.tvState.setText("审核中");
                                    break;
                                case "1":
                                    myBankAccountHolder.tvState.setText("已绑定");
                                    break;
                                case "2":
                                    myBankAccountHolder.tvState.setText("审核未通过");
                                    break;
                                default:
                                    myBankAccountHolder.tvState.setText("未绑定");
                                    break;
                            }
                        }
                    } else {
                        // No bank card object at all counts as unbound.
                        myBankAccountHolder.tvState.setText("未绑定");
                    }
                }
            }
        }
    }

    @Override
    public void loadError() {
        hideProgress();
    }

    /**
     * Label pair for one setting row; binding fills both fields from the row view passed in.
     */
    static class ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvState)
        TextView tvState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitle("我的账户");
    }

    /**
     * One handler for all clickable views; the view id picks the target screen.
     */
    @OnClick({R.id.clHead, R.id.llMyBuyerAccount, R.id.llMyBankAccount, R.id.llAccountSecurity, R.id.llAboutSolnerio,R.id.tvExit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.clHead:
                UiHelp2.startActivity(PersonalInfoActivity200409.class);
                break;
            case R.id.tvExit:
                // Exit has no bound field, only this click case.
                UiHelp2.logOut(this);
                break;
            case R.id.llMyBuyerAccount:
                UiHelp2.startActivity(MyBuyerAccountsActivity.class);
                break;
            case R.id.llMyBankAccount:
                clickBank();
                break;
            case R.id.llAccountSecurity:
                UiHelp2.startActivity(AccountSecurityActivity200409.class);
                break;
            case R.id.llAboutSolnerio:
                // 关于琳琅
                UiHelp2.startActivity(AboutSolnerioActivity.class);
                break;
        }
    }

    /**
     * Nothing happens when the cached user has no data. A buyer account whose status is not "1"
     * brings up a dialog that offers its binding screen first. With no card or no status the
     * bank-binding screen opens. Statuses "0" and "1" open the card details, and anything else
     * opens binding again.
     */
    void clickBank() {
        UserInfo user = DatasManager.getUser();
        if (user.getData() == null) {
            return;
        }
        if (user.getData().getBind_account() == null
                || !StringUtils.isEquals("1", user.getData().getBind_account().getAccount_status())) {
            new CustomDialog.Builder(this)
                    .setMessage("请先绑定淘宝买号")
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("前去绑定", (dialog, which) -> {
                        UiHelp2.startActivity(MyBuyerAccountsActivity.class);
                    }).create().show();
        } else if (DatasManager.getUser().getData().getBank_card() == null
                || DatasManager.getUser().getData().getBank_card().getAlipay_status() == null) {
            // 未绑定
            UiHelp2.startActivity(BindBankCardActivity.class);
        } else {
            switch (DatasManager.getUser().getData().getBank_card().getAlipay_status()) {
                case "0"://审核中
                case "1"://绑定成功
                    UiHelp2.startActivity(MyBankCardInfoActivity.class);
                    break;
                case "2"://审核失败
                default://未绑定
                    UiHelp2.startActivity(BindBankCardActivity.class);
                    break;
            }
        }
    }
}
