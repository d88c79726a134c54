/*
 * Account security screen with three rows: login password, withdrawal password and bound phone.
 * Each row is a RelativeLayout bound by AccountSecurityActivity200409_ViewBinding and wrapped in a
 * ViewHolder that gives it a title and a state label. initViews builds the holders and fixed
 * labels. initViewData then sets the withdrawal row's label from the cached user's set_trade_pwd
 * flag. Taps come through onClick, which picks the next screen from the row id and, for the
 * withdrawal row, from the same flag.
 */
package com.solnerio.shike.ui.mine.mySolnerio.acccountSecurity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.login.setpwd.SetOrModifyPwdInputPhoneCodeActivity;
import com.solnerio.shike.ui.mine.mySolnerio.personalInfo.BindPhoneInputPhoneCodeActivity;
import com.solnerio.shike.ui.mine.mySolnerio.withdrawpwd.SetOrModifyWithDrawPwdInputPhoneCodeActivity;
import com.solnerio.shike.ui.mine.mySolnerio.withdrawpwd.SetWithDrawPwdActivity;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;

public class AccountSecurityActivity200409 extends BaseActivity202028 {

    //<editor-fold desc="views">

   static class ViewHolder{
        TextView tvTitle;
        TextView tvState;
        /**
         * Binds tvTitle and tvState from within the given row view, so each of the three holders
         * points at its own pair.
         */
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    RelativeLayout llLoginPwd;
    ViewHolder loginPwdHolder;
    RelativeLayout llWithDrawPwd;
    ViewHolder withDrawPwdHolder;
    RelativeLayout llBindPhone;
    ViewHolder bindPhoneHolder;
    //</editor-fold>

    @Override
    protected void initViews() {
        // The row fields must already be bound here, since each holder wraps one row.
        loginPwdHolder = new ViewHolder(llLoginPwd);
        withDrawPwdHolder = new ViewHolder(llWithDrawPwd);
        bindPhoneHolder = new ViewHolder(llBindPhone);

        loginPwdHolder.tvTitle.setText("登录密码");
        loginPwdHolder.tvState.setText("修改");

        withDrawPwdHolder.tvTitle.setText("提现密码");
        // This is a placeholder; initViewData overwrites the label from the user's flag.
        withDrawPwdHolder.tvState.setText("设置");

        bindPhoneHolder.tvTitle.setText("绑定手机");
        bindPhoneHolder.tvState.setText("更换");
    }

    @Override
    protected void initViewData() {
        if(DatasManager.getUser().getData().getSet_trade_pwd() == 1){//是否已设置提现密码，1是
            withDrawPwdHolder.tvState.setText("修改");
        }else{
            withDrawPwdHolder.tvState.setText("设置");
        }

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {

    }

    /**
     * The view binding registers this method on all three rows, and the clicked row's id selects
     * the target screen.
     */
    void onClick(View view) {
        switch (view.getId()){
            case R.id.llLoginPwd:
                UiHelp2.startActivity(SetOrModifyPwdInputPhoneCodeActivity.class);
                break;
            case R.id.llWithDrawPwd:
                // Reads the flag again at click time, so the destination follows the current
                // cached user rather than the label shown.
                if(DatasManager.getUser().getData().getSet_trade_pwd() == 1){//已设置提现密码
                    UiHelp2.startActivity(SetOrModifyWithDrawPwdInputPhoneCodeActivity.class);
                }else{
                    UiHelp2.startActivity(SetWithDrawPwdActivity.class);
                }
                break;
            case R.id.llBindPhone:
                // The current mobile number travels under Intent.EXTRA_PHONE_NUMBER together with
                // the TAG value "old".
                Bundle bundle = new Bundle();
                bundle.putString(Intent.EXTRA_PHONE_NUMBER,DatasManager.getUser().getData().getMobile());
                bundle.putString("TAG","old");
                UiHelp2.startActivity(BindPhoneInputPhoneCodeActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 shiKeToolBar200228) {
        super.initToolbar(shiKeToolBar200228);
        shiKeToolBar200228.setTitle("账户安全");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security200409;
    }
}
