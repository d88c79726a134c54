/*
 * Signs a user in with a mobile number and password, behind a background that cycles through four
 * bitmaps every ten seconds; it also serves as the view for a one-key login presenter. The text
 * watcher enables the login button only while both fields have text, and it hides any error shown.
 * login() then asks AutoLoginPresenter to log in and shows the progress dialog. On code "0000",
 * both success callbacks run the same steps: save mobile and token, record the new-user link, post
 * the state change, set the push alias, close web screens, open the new-user page for new users
 * and close the login screens.
 */
package com.solnerio.shike.ui.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.login.LoginContracts;
import com.solnerio.shike.event.UserStateChangeEvent;
import com.solnerio.shike.jeyjeyweb.JJWebActivity;
import com.solnerio.shike.model.LoginBean;
import com.solnerio.shike.presenter.AutoLoginPresenter;
import com.solnerio.shike.presenter.OnekeyLoginContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.login.forgetpwd.ForgetPwdInputPhoneActivity;
import com.solnerio.shike.ui.login.phoneregisterorlogin.PhoneRegisterOrLoginActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ClearEditText;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 密码登录
 */
public class PwdLoginActivity extends BaseActivity202028 implements LoginContracts.LoginView, OnekeyLoginContracts.OnekeyLoginView {

    ImageSwitcher viewSwitcher;
    ClearEditText edtPhoneNo;
    EditText edtPwd;
    /**
     * Its selected state means the password is shown as plain text; initViews starts it unselected
     * to match the masked input.
     */
    ImageView ImgPwdStye;
    TextView tvErrorMessage;
    TextView tvLogin;

    private AutoLoginPresenter loginPwdPresenter;
    private OnekeyLoginContracts.OnekeyLoginPresenter onekeyLoginPresenter;//一键登录Presenter
    /**
     * Sent as the loginToken parameter of the one-key request.
     */
    private String loginToken;


    /**
     * Counts switches; currentSelect % resResId.length picks the bitmap, so for example the 6th
     * switch gives 6 % 4 = 2 and shows bitmaps[2].
     */
    private int currentSelect = 0;
    private final int[] resResId = new int[]{
            R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3, R.mipmap.bg4
    };
    private final Bitmap[] bitmaps = new Bitmap[4];
    Handler handler = new Handler();
    /**
     * Loads the next bitmap into the switcher's hidden child, animates to it and reposts itself
     * every ten seconds until onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            currentSelect++;
            int nextImg = currentSelect % resResId.length;
            ImageView nextView = (ImageView) viewSwitcher.getNextView();
            nextView.setImageBitmap(bitmaps[nextImg]);
            viewSwitcher.showNext();
            handler.postDelayed(runnable, 10 * 1000);
        }

    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_login;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        // This activity is the view for both presenters, so it implements both view interfaces and
        // their callbacks.
        loginPwdPresenter = new AutoLoginPresenter(this);
        mPresenters.add(loginPwdPresenter);
        onekeyLoginPresenter = new OnekeyLoginContracts.OnekeyLoginPresenterImp(this);
        mPresenters.add(onekeyLoginPresenter);
    }

    @Override
    protected void initViews() {
        initViewSwitcher();

        ImgPwdStye.setSelected(false); //密码可见性，默认不可见.
        // One watcher listens on both fields, so an edit in either one reruns checkInput.
        edtPhoneNo.addTextChangedListener(watcher);
        edtPwd.addTextChangedListener(watcher);
    }

    /**
     * Sets up the same background as the register-info screen: four decoded bitmaps, FIT_XY image
     * views, LoginBgAnimation transitions, bg1 first, and a posted runnable that starts the cycle.
     */
    private void initViewSwitcher() {
        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(),
                R.mipmap.bg1);
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(),
                R.mipmap.bg2);
        Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(),
                R.mipmap.bg3);
        Bitmap bitmap4 = BitmapFactory.decodeResource(getResources(),
                R.mipmap.bg4);
        bitmaps[0] = bitmap1;
        bitmaps[1] = bitmap2;
        bitmaps[2] = bitmap3;
        bitmaps[3] = bitmap4;

        //实例一个ImageView
        viewSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView imageView = new ImageView(PwdLoginActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.FILL_PARENT));
                return imageView;
            }
        });
        viewSwitcher.setOutAnimation(LoginBgAnimation.getAnimationOut());
        viewSwitcher.setInAnimation(LoginBgAnimation.getAnimationIn());

        //显示第一张图片
        View currentView = viewSwitcher.getCurrentView();
        // setFactory has already created both children, so the current one is an ImageView; it
        // shows bitmaps[0] with the counter reset to match.
        if (currentView instanceof ImageView) {
            ((ImageView) currentView).setImageBitmap(bitmaps[0]);
            currentSelect = 0;
        }
        //设置10S更换一次LoginBg
        viewSwitcher.post(runnable);
    }

    @Override
    protected void onDestroy() {
        // Ends the repost chain, so the runnable does not touch the switcher after destruction.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 mToolBar) {
        super.initToolbar(mToolBar);
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
    }

    @Override
    protected void initViewData() {

    }

    /**
     * Handles clicks by view id; an id not in the switch does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ImgPwdStye: //密码可见性开关
                // The selected state is flipped first, so the branch below reads the new state.
                ImgPwdStye.setSelected(!ImgPwdStye.isSelected()); // 改变选中状态
                // 密码框  选中与未选中改变
                if (ImgPwdStye.isSelected()) { // 可见状态
                    edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // The selection is set to the text's length in both branches, so after the
                    // transformation change the cursor sits after the last character.
                    edtPwd.setSelection(edtPwd.getText().toString().length());
                } else {
                    edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPwd.setSelection(edtPwd.getText().toString().length());
                }
                break;
            case R.id.imgGoBack: //返回
                finish();
                break;
            case R.id.tvForgetPwd: //忘记密码
                UiHelp2.startActivity(ForgetPwdInputPhoneActivity.class);
                break;
            case R.id.tvLogin://登录
                // login() rechecks both fields itself, so a click while a field is empty sends no
                // request.
                login();
                break;
            case R.id.tvPhoneLogin://手机登录
                UiHelp2.startActivity(PhoneRegisterOrLoginActivity.class);
                break;
        }
    }

    @Override
    public Map<String, String> loadLoginInfo() {
        // Built fresh from the current field text on each call, under the keys mobile and
        // password.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", edtPhoneNo.getText().toString());
        map.put("password", edtPwd.getText().toString());
        return map;
    }

    @Override
    public void onLoginSuccess(String result) {
        hideProgress();
        // An empty result is treated as a network failure and only shows a toast; non-empty text
        // is parsed into LoginBean before its code is read.
        if (!StringUtils.isEmpty(result)) {
            LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
            switch (loginBean.getCode()) {
                case "0000"://成功
                    // Mobile and token are saved before the state-change event is posted, so they
                    // are already stored when that event is delivered.
                    SharedPreferencesUtils.setParam(this, "USERNAME", loginBean.getData().getMobile()); //保存用户手机号码
                    SharedPreferencesUtils.setParam(this, "token", loginBean.getData().getToken()); //保存token
                    // 新手任务链接
                    if (loginBean.getData().getNewer_url() != null) {
                        // Only a non-null link replaces Constants.new_user_url;
                        // PerfectResisterInfoActivity later opens BASE plus this value.
                        Constants.new_user_url = loginBean.getData().getNewer_url(); //保存新手任务链接
                    }
                    //用户状态改变的通知
                    EventBus.getDefault().post(new UserStateChangeEvent(true));
                    UiHelp2.checkAuthAfterLogin(this);
                    //友盟别名的处理
                    PushAgent.getInstance(this).setAlias(loginBean.getData().getMobile(), "用户手机号", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {

                        }
                    });
                    // Open JJWebActivity screens are closed before the new-user page is started,
                    // so this call does not close the page opened just below.
                    AppManager.getAppManager().finishActivity(JJWebActivity.class);

                    // A value of 1 sets the global flag and opens BASE plus newer_url; any other
                    // value leaves the flag unchanged and opens nothing.
                    if (loginBean.getData().getIs_new_user() == 1) { // 新用户登录,才显示新手任务
                        Constants.is_new_user = 1;
                        UiHelp2.startJJWebActivity(Constants.BASE + loginBean.getData().getNewer_url());
                    }
                    // Runs after the new-user page has been started, as the last step of a
                    // successful login.
                    AppManager.getAppManager().finishAllLoginActivity(); //关闭所有登录页面
                    break;
                default:
                    // Any code other than "0000" shows the server's message in the error view, and
                    // the watcher hides it again at the next edit.
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(loginBean.getMessage());
                    break;
            }
        } else {
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
        }
    }

    @Override
    public void onErrorLogin(String error) {
        // Only the progress is hidden on this path; no message is shown.
        hideProgress();
    }


    /**
     * Checks input with checkInput, which also updates the button, before sending the request. It
     * then shows the progress dialog that the result callbacks hide.
     */
    private void login() {
        if (checkInput()) {
            loginPwdPresenter.pwdLogin();
            progressDialog.show();
        }
    }

    /**
     * The &= chain is true only when both fields are non-empty. For example, a filled phone with
     * an empty password gives true & true & false = false and disables the login button.
     */
    public boolean checkInput() {
        boolean isEnable = true;
        isEnable &= !TextUtils.isEmpty(edtPhoneNo.getText().toString());
        isEnable &= !TextUtils.isEmpty(edtPwd.getText().toString());

        tvLogin.setEnabled(isEnable);
        return isEnable;
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            //是否按钮可用
            checkInput();
            //取消错误提示
            if (tvErrorMessage.getVisibility() == View.VISIBLE) {
                // Any edit clears a shown error, so a server message does not linger after the
                // input changes.
                tvErrorMessage.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public Map<String, String> getOnekeyLoginParams() {
        // Returns a one-entry map holding the current value of the loginToken field.
        Map<String, String> map = new HashMap<>();
        map.put("loginToken", loginToken);
        return map;
    }

    @Override
    public void onekeyLoginSuccess(String result) {
        hideProgress();
        // Handles an empty result and code "0000" with the same steps, in the same order, as
        // onLoginSuccess, so both login paths store the same state.
        if (!StringUtils.isEmpty(result)) {
            LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
            switch (loginBean.getCode()) {
                case "0000"://成功
                    SharedPreferencesUtils.setParam(this, "USERNAME", loginBean.getData().getMobile()); //保存用户手机号码
                    SharedPreferencesUtils.setParam(this, "token", loginBean.getData().getToken()); //保存token
                    // 新手任务链接
                    if (loginBean.getData().getNewer_url() != null) {
                        Constants.new_user_url = loginBean.getData().getNewer_url(); //保存新手任务链接
                    }
                    //用户状态改变的通知
                    EventBus.getDefault().post(new UserStateChangeEvent(true));
                    UiHelp2.checkAuthAfterLogin(this);
                    //友盟别名的处理
                    PushAgent.getInstance(this).setAlias(loginBean.getData().getMobile(), "用户手机号", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {

                        }
                    });
                    AppManager.getAppManager().finishActivity(JJWebActivity.class);

                    if (loginBean.getData().getIs_new_user() == 1) { // 新用户登录,才显示新手任务
                        Constants.is_new_user = 1;
                        UiHelp2.startJJWebActivity(Constants.BASE + loginBean.getData().getNewer_url());
                    }
                    AppManager.getAppManager().finishAllLoginActivity(); //关闭所有登录页面
                    break;
            }
        } else {
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
        }
    }

    @Override
    public void onekeyLoginError(String error) {
        // Shows the presenter's error text as a toast.
        RunUIToastUtils.setToast(error);
    }

}
