/*
 * Shows the buyer accounts stored on the user cached in DatasManager as a list of rows, each with
 * a title and a state label, and opens a bind or detail screen when a row is tapped. The generated
 * MyBuyerAccountsActivity_ViewBinding fills the row containers and routes their clicks to onClick.
 * initViews wraps each container in a ViewHolder and sets its title. initViewData then writes each
 * row's state text and colour from the user's bind data, and setTaobaoAccountLevel draws the
 * account level as a row of icons in llAccountLevelLogo.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.bindJDAccount.BindJDAccountActivity;
import com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.bindPDDAccount.BindPDDAccountActivity;
import com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.bindTaobaoAccount.BindTaobaoAccountActivity;
import com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.taobaoAccountInfo.TaobaoAccountInfoActivity;
import com.solnerio.shike.utils.ScreenUtil;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;

/**
 * description: 我的买号账号
 **/
public class MyBuyerAccountsActivity extends BaseActivity202028 {

    /**
     * Row containers and the icon strip, assigned by the generated view binding rather than in
     * this class.
     */
    RelativeLayout rlTaobaoAccount;
    RelativeLayout rlNaughtyValue;
    RelativeLayout rlTaobaoGrade;
    LinearLayout llAccountLevelLogo;
    RelativeLayout rlSesameCredit;
    RelativeLayout rlJDAccount;
    RelativeLayout rlPDDAccount;

    /**
     * One holder per row, created in initViews and read by initViewData, so initViews must run
     * first.
     */
    ViewHolder taobaoAccountHolder;
    ViewHolder naughtyValueHolder;
    ViewHolder taobaoGradeHolder;
    ViewHolder sesameCreditHolder;
    ViewHolder JDAccountHolder;
    ViewHolder PDDAccountHolder;

    @Override
    protected void initViews() {
        // Each container must already be bound, because the ViewHolder constructor binds its child
        // views out of it.
        taobaoAccountHolder = new ViewHolder(rlTaobaoAccount);
        taobaoAccountHolder.tvTitle.setText("淘宝/天猫买号");
        naughtyValueHolder = new ViewHolder(rlNaughtyValue);
        naughtyValueHolder.tvTitle.setText("淘气值");
        taobaoGradeHolder = new ViewHolder(rlTaobaoGrade);
        taobaoGradeHolder.tvTitle.setText("买号等级");
        sesameCreditHolder = new ViewHolder(rlSesameCredit);
        sesameCreditHolder.tvTitle.setText("芝麻信用");
        JDAccountHolder = new ViewHolder(rlJDAccount);
        JDAccountHolder.tvTitle.setText("京东买号");
        PDDAccountHolder = new ViewHolder(rlPDDAccount);
        PDDAccountHolder.tvTitle.setText("拼多多买号");
        // The rlPDDAccount row is the last one, so it alone hides its divider.
        PDDAccountHolder.vBottomLine.setVisibility(View.GONE);
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 shiKeToolBar200228) {
        super.initToolbar(shiKeToolBar200228);
        shiKeToolBar200228.setTitle("我的买号");
    }

    @Override
    protected void initViewData() {
        // All values come from the cached user; nothing is fetched here, so the screen shows
        // whatever was cached when it opened.
        UserInfo.DataBean userInfo = DatasManager.getUser().getData();
        String accountLevel = userInfo.getBind_account().getAccount_level();//等级
        String naughtyValue = userInfo.getBind_account().getNaughty_value();//淘气值
        String sesameCredit = userInfo.getBind_account().getSesame_credit();//芝麻信用
        String naughtyStatus = userInfo.getBind_account().getNaughty_status();//淘气值/天猫等级/芝麻信用 状态
        boolean editable = userInfo.getBind_account().isEditable();

        // One status drives the state labels of the three attribute rows (level, naughty value,
        // sesame credit); an empty status or a value outside "0" to "2" leaves their labels as the
        // layout set them.
        if(!StringUtils.isEmpty(naughtyStatus)){
            switch (naughtyStatus) {
                //'0'=>'待审核','1'=>'未更新/已更新','2'=>'退回'
                case "0":
                    taobaoGradeHolder.tvState.setText("待审核");
                    taobaoGradeHolder.tvState.setTextColor(getResources().getColor(R.color.theme_text_color));
                    naughtyValueHolder.tvState.setText("待审核");
                    naughtyValueHolder.tvState.setTextColor(getResources().getColor(R.color.theme_text_color));
                    sesameCreditHolder.tvState.setText("待审核");
                    sesameCreditHolder.tvState.setTextColor(getResources().getColor(R.color.theme_text_color));
                    break;
                case "1":
                    // While editable is true, the rows say they need updating instead of showing
                    // values; tapping them then opens the detail screen in onClick.
                    if (editable) {
                        naughtyValueHolder.tvState.setText("未更新");
                        naughtyValueHolder.tvState.setTextColor(getResources().getColor(R.color.theme_text_color));
                        taobaoGradeHolder.tvState.setText("未更新");
                        taobaoGradeHolder.tvState.setTextColor(getResources().getColor(R.color.theme_text_color));
                        sesameCreditHolder.tvState.setText("未更新");
                        sesameCreditHolder.tvState.setTextColor(getResources().getColor(R.color.theme_text_color));
                    } else {
                        // The level row shows icons rather than text, so its label is cleared; a
                        // level of "0" or empty leaves both the label and the icon strip
                        // untouched.
                        if(!StringUtils.isEmpty(accountLevel) && !accountLevel.equals("0")){
                            taobaoGradeHolder.tvState.setText("");
                            setTaobaoAccountLevel(Integer.parseInt(accountLevel));
                        }
                        // A null or "0" value keeps the layout's default label, so only real
                        // values replace it, in the grey colour.
                        if (naughtyValue != null && !naughtyValue.equals("0")) {
                            naughtyValueHolder.tvState.setText(naughtyValue);
                            naughtyValueHolder.tvState.setTextColor(getResources().getColor(R.color.gray_text_color));
                        }
                        if (sesameCredit != null && !sesameCredit.equals("0")) {
                            sesameCreditHolder.tvState.setText(sesameCredit);
                            sesameCreditHolder.tvState.setTextColor(getResources().getColor(R.color.gray_text_color));
                        }
                    }
                    break;
                case "2":
                    taobaoGradeHolder.tvState.setText("审核不通过");
                    taobaoGradeHolder.tvState.setTextColor(getResources().getColor(R.color.theme_text_color));
                    naughtyValueHolder.tvState.setText("审核不通过");
                    naughtyValueHolder.tvState.setTextColor(getResources().getColor(R.color.theme_text_color));
                    sesameCreditHolder.tvState.setText("审核不通过");
                    sesameCreditHolder.tvState.setTextColor(getResources().getColor(R.color.theme_text_color));
                    break;
            }
        }

        // All three accounts go through the same status mapping, after the attribute rows are
        // filled.
        setAccountStatus(userInfo.getBind_account(), taobaoAccountHolder);
        setAccountStatus(userInfo.getBind_account_jd(), JDAccountHolder);
        setAccountStatus(userInfo.getBind_account_pdd(), PDDAccountHolder);
    }


    /**
     * 设置各平台账号的状态
     */
    private void setAccountStatus(UserInfo.DataBean.BindAccountBean account, ViewHolder accountHolder){
        // Status "1" shows the account name without touching the colour, so it keeps the layout's
        // colour while the other states switch to the theme colour; any other status leaves the
        // label unchanged.
        switch (account.getAccount_status()){
            //'0'=>'审核中','1'=>'审核通过','2'=>'被驳回','-1'=>'未绑定'
            case "0":
                accountHolder.tvState.setText("审核中");
                accountHolder.tvState.setTextColor(getResources().getColor(R.color.theme_text_color));
                break;
            case "1":
                accountHolder.tvState.setText(account.getAccount_name());
                break;
            case "2":
                accountHolder.tvState.setText("被驳回");
                accountHolder.tvState.setTextColor(getResources().getColor(R.color.theme_text_color));
                break;
            case "-1":
                accountHolder.tvState.setText("未绑定");
                accountHolder.tvState.setTextColor(getResources().getColor(R.color.theme_text_color));
                break;
        }
    }

    /**
     * Holds the views of one included row; the constructor fills the fields through the generated
     * MyBuyerAccountsActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        TextView tvTitle;
        TextView tvState;
        View vBottomLine;
        ImageView imgArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Draws the level as a count of icons, five levels per icon kind: the remainder picks how
     * many, and the band picks the kind.
     */
    private void setTaobaoAccountLevel(int accountLevel) {
        // A remainder of 0 means the level is a multiple of five, which shows a full five icons,
        // e.g. level 10 gives 5.
        int num = accountLevel % 5;
        if (num == 0) {
            num = 5;
        }

        // every five levels switch to the next icon type: hearts, diamonds, crowns
        int[] icons = {R.mipmap.account_level_heart, R.mipmap.account_level_diamonds, R.mipmap.account_level_crown};
        // Stepping back by one keeps multiples of five in their own band: level 5 becomes 4, and
        // 4/5 = 0 gives hearts; level 6 becomes 5, and 5/5 = 1 gives one diamond. Level 1 is left
        // as 1, which still gives 1/5 = 0.
        accountLevel = accountLevel - 1 == 0 ? accountLevel : accountLevel - 1;
        // Worked example: level 13 gives num 3 and (13-1)/5 = 2, so three crowns are drawn.
        int tempResult = accountLevel / 5;
        int icon = icons[tempResult];
        // Clears icons from any earlier call, so repeated calls never pile up.
        llAccountLevelLogo.removeAllViews();
        int iconHw = ScreenUtil.dip2px(this, 15);
        int iconMargin = ScreenUtil.dip2px(this, 2);

        // All icons share one params object: 15dp square with 2dp on each side.
        LinearLayout.LayoutParams iconLocationParams = new LinearLayout.LayoutParams(iconHw, iconHw);
        iconLocationParams.leftMargin = iconMargin;
        iconLocationParams.rightMargin = iconMargin;
        for (int i = 0; i < num; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(icon);
            imageView.setLayoutParams(iconLocationParams);
            llAccountLevelLogo.addView(imageView);
        }
    }

    /**
     * Called by the generated binding's debounced listeners for the six tappable rows.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlTaobaoAccount: {
                Bundle bundle = new Bundle();
                // Each bind screen receives that platform's account object as a Parcelable under
                // its own extra key.
                bundle.putParcelable("EXTRA_TAOBAO_ACCOUNT", DatasManager.getUser().getData().getBind_account());
                UiHelp2.startActivity(BindTaobaoAccountActivity.class, bundle);
            }

            break;
            case R.id.rlNaughtyValue:
            case R.id.rlTaobaoGrade:
            case R.id.rlSesameCredit: {
                // The three attribute rows open the detail screen only while the account is
                // editable; otherwise the tap does nothing.
                if (DatasManager.getUser().getData().getBind_account().isEditable()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("EXTRA_TAOBAO_ACCOUNT", DatasManager.getUser().getData().getBind_account());
                    UiHelp2.startActivity(TaobaoAccountInfoActivity.class, bundle);
                }
            }
            break;
            case R.id.rlJDAccount: {
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_JD_ACCOUNT", DatasManager.getUser().getData().getBind_account_jd());
                UiHelp2.startActivity(BindJDAccountActivity.class, bundle);
            }
            break;
            case R.id.rlPDDAccount: {
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_PDD_ACCOUNT", DatasManager.getUser().getData().getBind_account_pdd());
                UiHelp2.startActivity(BindPDDAccountActivity.class, bundle);
            }

            break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accctivity_my_buyer_account;
    }

    /**
     * No presenters; the screen reads only cached data.
     */
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {

    }
}
