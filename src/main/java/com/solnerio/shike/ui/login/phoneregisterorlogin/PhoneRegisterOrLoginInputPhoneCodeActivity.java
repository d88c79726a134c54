/*
 * Second step of phone login: shows the masked number, takes a 6-digit code, and submits it
 * through AutoLoginPresenter. phoneNo is read from the intent in getLayoutId, and initViews masks
 * it and starts a 60-second countdown that disables resending. A successful resend restarts the
 * countdown. A successful login stores mobile and token, posts login events, sets the push alias,
 * and routes by the is_new_user and is_register flags. The background rotation works as on the
 * phone-entry screen, and onDestroy stops both the timer and the rotation.
 */
package com.solnerio.shike.ui.login.phoneregisterorlogin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.login.LoginContracts;
import com.solnerio.shike.contracts.verifcode.SendCodeContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.UserStateChangeEvent;
import com.solnerio.shike.jeyjeyweb.JJWebActivity;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.LoginBean;
import com.solnerio.shike.presenter.AutoLoginPresenter;
import com.solnerio.shike.presenter.SendCodePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.MainActivity;
import com.solnerio.shike.ui.login.LoginBgAnimation;
import com.solnerio.shike.ui.login.setpwd.SetPwdFirstActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入手机号验证码登录注册
 */
public class PhoneRegisterOrLoginInputPhoneCodeActivity extends BaseActivity202028
        implements SendCodeContracts.SendCodeView, LoginContracts.LoginView {

    ImageSwitcher viewSwitcher;
    private int currentSelect = 0;
    private final int[] resResId = {R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3, R.mipmap.bg4};
    private final Bitmap[] bitmaps = new Bitmap[resResId.length];
    TextView tvPhoneCodeSendSuc;
    TextView tvCountDown;
    TextView tvSendAgain;
    VerificationCodeEditText edtPhoneCode;
    TextView tvNextStep;
    CountDownTimer countDownTimer;
    /**
     * Filled in getLayoutId and dereferenced in initViews, so a missing extra or one shorter than
     * 4 characters fails there.
     */
    protected String phoneNo;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            currentSelect++;
            int index = currentSelect % resResId.length;
            ((ImageView) viewSwitcher.getNextView()).setImageBitmap(bitmaps[index]);
            viewSwitcher.showNext();
            // Re-posts itself every 10000 ms until onDestroy removes it, advancing through the
            // four bitmaps by modulo.
            handler.postDelayed(runnable, 10000);
        }
    };

    private SendCodePresenter presenter;
    private AutoLoginPresenter loginPresenter;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
        // Both presenters go into the base class list; the code request and the login request use
        // separate presenters.
        presenter = new SendCodePresenter(this);
        iBasePresenters.add(presenter);
        loginPresenter = new AutoLoginPresenter(this);
        iBasePresenters.add(loginPresenter);
    }

    @Override
    protected int getLayoutId() {
        // Reads the extra here because initViews needs phoneNo, so the base class must call
        // getLayoutId first.
        phoneNo = getIntent().getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        return R.layout.activity_phone_registerorlogin_input_phone_code;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar() //透明状态栏
                .statusBarDarkFont(false) //状态栏字体为白色
                .init();
    }

    @Override
    protected void initViews() {
        initViewSwitcher();
        // Masks the middle digits, for example "12345678901" becomes "123****8901".
        String start = phoneNo.substring(0, 3);
        String end = phoneNo.substring(phoneNo.length() - 4);
        tvPhoneCodeSendSuc.setText("验证码已发送至手机：" + start + "****" + end);
        edtPhoneCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                // Next step is enabled only at exactly 6 characters.
                tvNextStep.setEnabled(s.length() == 6);
            }

            @Override
            public void onInputCompleted(CharSequence s) {
            }
        });
        // Runs 60000 ms in total with a tick every 1000 ms; each tick shows the whole seconds
        // left, floored, so 45500 ms shows "45s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Each tick shows the label and keeps resend disabled; onFinish hides the label
                // and re-enables resend.
                if (tvCountDown.getVisibility() == View.GONE) {
                    tvCountDown.setVisibility(View.VISIBLE);
                }
                tvCountDown.setText(l / 1000 + "s 后重新发送验证码");
                tvSendAgain.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvCountDown.setVisibility(View.GONE);
                tvSendAgain.setEnabled(true);
            }
        };
        // Starts at once because the previous screen has just sent a code.
        countDownTimer.start();
    }

    /**
     * 初始化界面背景切换View
     */
    private void initViewSwitcher() {
        Bitmap bitmap0 = BitmapFactory.decodeResource(getResources(),
                R.mipmap.bg1);
        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(),
                R.mipmap.bg2);
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(),
                R.mipmap.bg3);
        Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(),
                R.mipmap.bg4);
        bitmaps[0] = bitmap0;
        bitmaps[1] = bitmap1;
        bitmaps[2] = bitmap2;
        bitmaps[3] = bitmap3;

        viewSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView view = new ImageView(PhoneRegisterOrLoginInputPhoneCodeActivity.this);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                return view;
            }
        });

        viewSwitcher.setOutAnimation(LoginBgAnimation.getAnimationOut());
        viewSwitcher.setInAnimation(LoginBgAnimation.getAnimationIn());
        View view = viewSwitcher.getCurrentView();
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmaps[0]);
            currentSelect = 0;
        }
        // The first switch is posted, and the runnable then keeps itself going.
        viewSwitcher.post(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from touching views after destruction, and the null
        // check makes a repeated call harmless.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        handler.removeCallbacks(runnable);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSendAgain:
                showProgress();
                // Either send-code callback hides the progress indicator again.
                presenter.getCode();
                break;
            case R.id.imgGoBack:
                finish();
                break;
            case R.id.tvNextStep:
                showProgress();
                // onLoginSuccess or onErrorLogin hides the progress indicator again.
                loginPresenter.phoneLogin();
                break;
        }
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public Map<String, String> loadMobile() {
        Map<String, String> map = new HashMap<>();
        // Resends use the number passed in the intent, since this screen has no phone field.
        map.put("mobile", phoneNo.trim());
        return map;
    }

    @Override
    public void onSendCodeSuccess(BasicBean basicBean) {
        hideProgress();
        // Cancel, then start, restarts the full 60 seconds, disabling resend again.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public void onSendCodeError(String error) {
        hideProgress();
        RunUIToastUtils.setToast(error);
    }

    @Override
    public Map<String, String> loadLoginInfo() {
        Map<String, String> map = new HashMap<>();
        // The login request pairs the intent number with the trimmed code from the input.
        map.put("mobile", phoneNo);
        map.put("verify_code", edtPhoneCode.getText().toString().trim());
        map.put("invite_code", "");
        return map;
    }

    @Override
    public void onLoginSuccess(String resonse) {
        hideProgress();
        LoginBean bean;
        // An empty response shows the network toast and returns before parsing; anything else is
        // parsed into LoginBean with Gson.
        if (!StringUtils.isEmpty(resonse)) {
            bean = new Gson().fromJson(resonse, LoginBean.class);
        } else {
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
            return;
        }
        // Only code "0000" takes the success path; any other code shows the server message in a
        // dialog.
        if (TextUtils.equals(bean.getCode(), "0000")) {
            // Mobile and token are saved to shared preferences.
            SharedPreferencesUtils.setParam(PhoneRegisterOrLoginInputPhoneCodeActivity.this, "USERNAME", bean.getData().getMobile());//登陆成功后纪录到本地
            SharedPreferencesUtils.setParam(PhoneRegisterOrLoginInputPhoneCodeActivity.this, "token", bean.getData().getToken());
            // Constants.new_user_url is replaced only when the response carries a URL, otherwise
            // it keeps its current value.
            if (bean.getData().getNewer_url() != null) {
                Constants.new_user_url = bean.getData().getNewer_url();
            }
            EventBus.getDefault().post(new UserStateChangeEvent(true));
            // The second event carries the is_new_user value tagged "new_user" for subscribers.
            EventBus.getDefault().post(new MessageEvent(bean.getData().getIs_new_user(), "new_user"));
            UiHelp2.checkAuthAfterLogin(PhoneRegisterOrLoginInputPhoneCodeActivity.this);
            // Sets the push alias to the mobile number; the result passed to the callback is
            // ignored.
            PushAgent.getInstance(PhoneRegisterOrLoginInputPhoneCodeActivity.this).setAlias(bean.getData().getMobile(), "用户手机号", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {

                }
            });
            // A new user with is_register 1 goes to SetPwdFirstActivity, and one without it opens
            // the web page at BASE plus new_user_url. In both cases this screen and the
            // phone-entry screen close.
            if (bean.getData().getIs_new_user() == 1) {//新用户
                Constants.is_new_user = 1;//标记为新用户
                if (bean.getData().getIs_register() == 1) {
                    UiHelp2.startActivity(SetPwdFirstActivity.class);
                } else {
                    UiHelp2.startJJWebActivity(Constants.BASE + Constants.new_user_url);
                }
                finish();
                AppManager.getAppManager().finishActivity(PhoneRegisterOrLoginActivity.class);
            } else {
                // Existing users go to MainActivity, and any open JJWebActivity is closed.
                UiHelp2.startActivity(MainActivity.class);
                AppManager.getAppManager().finishActivity(JJWebActivity.class);
            }
            // Runs on both the new-user and existing-user paths.
            AppManager.getAppManager().finishAllLoginActivity();
        } else {
            UiHelp2.showDialog(PhoneRegisterOrLoginInputPhoneCodeActivity.this, bean.getMessage());
        }
    }

    @Override
    public void onErrorLogin(String error) {
        hideProgress();
        // The failure text from the presenter is appended directly to the fixed message.
        RunUIToastUtils.setToast("登录失败，请稍后再试" + error);
    }
}
