/*
 * Second step of binding a phone number to a WeChat login. It shows the masked number the code was
 * sent to, takes a six-digit code, and submits mobile, code and unionid through the bind
 * presenter. The number and unionid come from intent extras read in getLayoutId, and initViews
 * needs phoneNo to be set by then. A 60-second CountDownTimer blocks the resend button and
 * restarts after each successful resend through SendCodePresenter, which reads loadMobile. On a
 * "0000" bind response it stores the mobile and token, announces the login, registers a push alias
 * and sends new users onward before finishing, while a handler cycles four backgrounds every ten
 * seconds.
 */
package com.solnerio.shike.ui.login.unionlogin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.verifcode.SendCodeContracts;
import com.solnerio.shike.event.UserStateChangeEvent;
import com.solnerio.shike.jeyjeyweb.JJWebActivity;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.LoginBean;
import com.solnerio.shike.presenter.SendCodePresenter;
import com.solnerio.shike.presenter.login.WeixinOrQQBindContracts;
import com.solnerio.shike.ui.UiHelp2;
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

public class UnionLoginForWechatBindPhoneActivity extends BaseActivity202028 implements WeixinOrQQBindContracts.WeixinOrQQBindView, SendCodeContracts.SendCodeView {
    /**
     * Bind presenter; it takes its request fields from parameter() and reports back through
     * onSuccess or onError.
     */
    WeixinOrQQBindContracts.WeixinOrQQBindPrestener weixinOrQQBindPrestener;
    @BindView(R.id.viewSwitcher)
    ImageSwitcher viewSwitcher;
    /**
     * Counter that only grows; the runnable takes it modulo resResId.length to pick the next
     * bitmap.
     */
    private int currentSelect = 0;
    /**
     * The slideshow uses only its length; the bitmaps are decoded separately in initViewSwitcher,
     * in the same order.
     */
    private final int[] resResId = new int[]{
            R.mipmap.bg1,
            R.mipmap.bg2,
            R.mipmap.bg3,
            R.mipmap.bg4
    };
    /**
     * Filled by initViewSwitcher before the first runnable run, with indices 0 to 3 in resResId
     * order.
     */
    private final Bitmap[] bitmaps = new Bitmap[4];
    @BindView(R.id.tvPhoneCodeSendSuc)
    TextView tvPhoneCodeSendSuc;
    @BindView(R.id.edtPhoneCode)
    VerificationCodeEditText edtPhoneCode;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.tvSendAgain)
    TextView tvSendAgain;
    @BindView(R.id.tvNextStep)
    TextView tvNextStep;
    /**
     * Created and started in initViews, restarted in onSendCodeSuccess, and cancelled and nulled
     * in onDestroy.
     */
    CountDownTimer countDownTimer;
    Handler handler = new Handler();
    /**
     * One slideshow step: it advances the counter, loads a bitmap into the switcher's hidden view
     * and shows it with the in and out animations. For example, currentSelect 5 gives 5 % 4 = 1,
     * so bitmaps[1] appears.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            currentSelect++;
            int resId = currentSelect % resResId.length;
            ImageView imageView = (ImageView) viewSwitcher.getNextView();
            imageView.setImageBitmap(bitmaps[resId]);
            viewSwitcher.showNext();
            // The step reschedules itself every ten seconds until onDestroy removes the callback.
            handler.postDelayed(runnable, 10 * 1000);
        }
    };

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
        // Both presenters go into the base list; the send-code one is also kept in a field so the
        // resend click can call getCode.
        weixinOrQQBindPrestener = new WeixinOrQQBindContracts.WeixinOrQQBindPrestenerImp(this);
        iBasePresenters.add(weixinOrQQBindPrestener);
        SendCodePresenter presenter = new SendCodePresenter(this);
        iBasePresenters.add(presenter);
        this.presenter = presenter;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Its value matches the literal key that UnionLoginInputPhoneActivity uses to pass the openid
     * to the QQ screen.
     */
    public static final String EXTRA_OPENID = "extra_openid";
    /**
     * Key under which UnionLoginInputPhoneActivity passes the WeChat unionid; the value is sent
     * back as "unionid" in parameter().
     */
    public static final String EXTRA_UNIONID = "EXTRA_UNIONID";
    private SendCodePresenter presenter;
    private String unionid;
    /**
     * Full number from Intent.EXTRA_PHONE_NUMBER; it is masked for display and sent whole in both
     * request maps.
     */
    protected String phoneNo;

    @Override
    protected int getLayoutId() {
        // Extras are read here instead of in initViews, which relies on phoneNo already being set.
        phoneNo = getIntent().getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        unionid = getIntent().getStringExtra(EXTRA_UNIONID);
        // Uses the QQ bind-phone layout, so every id bound for this class must exist in it.
        return R.layout.activity_union_login_for_qq_bind_phone;
    }

    @Override
    protected void initViews() {
        initViewSwitcher();
        // Masking keeps the first three and last four digits, so "12345678901" becomes
        // "123****8901".
        String replace = phoneNo.substring(0, 3);
        replace += "****" + phoneNo.substring(phoneNo.length() - 4);
        tvPhoneCodeSendSuc.setText("验证码已发送至手机：" + replace);
        edtPhoneCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                // Next step is enabled only at exactly six characters, so shorter or cleared input
                // disables it again.
                tvNextStep.setEnabled(s.length() == 6);
            }

            @Override
            public void onInputCompleted(CharSequence s) {
            }
        });
        // Runs 60 seconds with one-second ticks, and resend stays disabled while it runs.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCountDown.getVisibility() == View.GONE)
                    tvCountDown.setVisibility(View.VISIBLE);
                // Integer division truncates, so 45 300 ms left shows "45s".
                tvCountDown.setText(millisUntilFinished / 1000 + "s 后重新发送验证码");
                tvSendAgain.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, its text hides and resend becomes clickable.
                tvCountDown.setVisibility(View.GONE);
                tvSendAgain.setEnabled(true);
            }
        };
        // Starts at once because the previous screen opens this one only after a code was sent.
        countDownTimer.start();
    }

    /**
     * Decodes the four backgrounds, gives the switcher a factory for full-size FIT_XY ImageViews,
     * sets the animations, shows bitmaps[0] and queues the first slideshow step.
     */
    private void initViewSwitcher() {
        //设置显示的内容
        Bitmap bitmap1 = BitmapFactory.decodeResource(this.getResources(), R.mipmap.bg1);
        Bitmap bitmap2 = BitmapFactory.decodeResource(this.getResources(), R.mipmap.bg2);
        Bitmap bitmap3 = BitmapFactory.decodeResource(this.getResources(), R.mipmap.bg3);
        Bitmap bitmap4 = BitmapFactory.decodeResource(this.getResources(), R.mipmap.bg4);
        bitmaps[0] = bitmap1;
        bitmaps[1] = bitmap2;
        bitmaps[2] = bitmap3;
        bitmaps[3] = bitmap4;
        // The factory must be set before getCurrentView or getNextView is used, because the
        // runnable casts getNextView to ImageView.
        viewSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView imageview = new ImageView(UnionLoginForWechatBindPhoneActivity.this);
                imageview.setScaleType(ImageView.ScaleType.FIT_XY);
                imageview.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.FILL_PARENT));
                return imageview;
            }
        });
        //设置动画效果
        viewSwitcher.setOutAnimation(LoginBgAnimation.getAnimationOut());
        viewSwitcher.setInAnimation(LoginBgAnimation.getAnimationIn());
        // Shows the first bitmap in the visible view; the first runnable run then moves to index
        // 1.
        View view = viewSwitcher.getCurrentView();
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmaps[0]);
            currentSelect = 0;
        }
        // The first step is queued through the view, and later steps reschedule through handler.
        viewSwitcher.post(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Stops the slideshow so it no longer changes views after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    @OnClick({R.id.imgGoBack, R.id.tvSendAgain, R.id.tvNextStep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgGoBack:
                finish();
                break;
            case R.id.tvSendAgain:
                // SendCodePresenter reads loadMobile(); onSendCodeSuccess or onSendCodeError hides
                // the progress again.
                showProgress();
                presenter.getCode();
                break;
            case R.id.tvNextStep:
                showProgress();
                // 微信绑定
                weixinOrQQBindPrestener.weixinBind();
                break;
        }
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        super.initToolbar(toolBar);
        // This screen hides the base toolbar and uses its own back image.
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initViewData() {
    }

    /**
     * 短信发送的手机号
     *
     * @return
     */
    @Override
    public Map<String, String> loadMobile() {
        Map<String, String> map = new HashMap<>();
        // The number is trimmed before it goes into the send-code request.
        map.put("mobile", phoneNo.trim());
        return map;
    }

    @Override
    public void onSendCodeSuccess(BasicBean response) {
        hideProgress();
        // Cancelling before start resets the full 60-second window, even when the old countdown is
        // still running.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public void onSendCodeError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast(msg);
    }

    /**
     * 微信的绑定手机号，传参
     *
     * @return
     */
    @Override
    public Map<String, String> parameter() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNo);
        // The code is trimmed; next step could only be tapped once the field held six characters.
        map.put("code_num", edtPhoneCode.getText().toString().trim());
        map.put("unionid", unionid);
        return map;
    }

    // 绑定转态监听：如何处理
    @Override
    public void onSuccess(String result) {
        hideProgress();
        // An empty result is treated as a network failure and only shows a toast.
        if (StringUtils.isEmpty(result)) {
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
        } else {
            // Parses the result into LoginBean; only code "0000" counts as success, and any other
            // code shows the server message in a dialog.
            LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
            switch (loginBean.getCode()) {
                case "0000":
                    // Mobile and token are kept in shared preferences under "USERNAME" and
                    // "token".
                    SharedPreferencesUtils.setParam(this, "USERNAME", loginBean.getData().getMobile());
                    SharedPreferencesUtils.setParam(this, "token", loginBean.getData().getToken());
                    // newer_url replaces the global value only when the server sends one;
                    // otherwise the earlier value stays.
                    if (loginBean.getData().getNewer_url() != null) {
                        Constants.new_user_url = loginBean.getData().getNewer_url();
                    }
                    // Tells subscribers the user is now logged in, before the auth check and the
                    // push alias.
                    EventBus.getDefault().post(new UserStateChangeEvent(true));
                    UiHelp2.checkAuthAfterLogin(UnionLoginForWechatBindPhoneActivity.this);
                    PushAgent pushAgent = PushAgent.getInstance(this);
                    // The phone number becomes the push alias, and the callback ignores its
                    // result.
                    pushAgent.setAlias(loginBean.getData().getMobile(), "用户手机号",
                            new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean b, String s) {
                                }
                            });
                    // Closes any open JJWebActivity once the login succeeds.
                    AppManager.getAppManager().finishActivity(JJWebActivity.class);
                    // Only new users are sent onward: is_register 1 goes to SetPwdFirstActivity,
                    // anything else to Constants.BASE plus new_user_url. Others just finish.
                    if (loginBean.getData().getIs_new_user() == 1) {
                        Constants.is_new_user = 1;
                        if (loginBean.getData().getIs_register() == 1) {
                            //走设置密码的页面
                            UiHelp2.startActivity(SetPwdFirstActivity.class);
                        } else {
                            UiHelp2.startJJWebActivity(Constants.BASE + Constants.new_user_url);
                        }
                    }
                    finish();
                    break;
                default:
                    UiHelp2.showDialog(this, loginBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String errMsg) {
        // A failure from the bind presenter is shown as a toast.
        RunUIToastUtils.setToast(errMsg);
    }
}
