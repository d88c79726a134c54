/*
 * Collects a six-digit SMS code and submits it with the phone number and openid through a bind
 * call, then logs the user in on success. initPresenters registers a bind presenter and a
 * send-code presenter. Those presenters read their request data back through parameter and
 * loadMobile, and they answer through onSuccess, onError and the onSendCode callbacks. initViews
 * starts a looping background slideshow and a 60-second resend countdown, and onDestroy stops
 * both. A successful bind stores the session, broadcasts the new login state and may send a new
 * user to password setup or a web page before this screen finishes.
 */
package com.solnerio.shike.ui.login.unionlogin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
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

/**
 * The type Union login for qq bind phone activity.
 */

public class UnionLoginForQQBindPhoneActivity extends BaseActivity202028 implements WeixinOrQQBindContracts.WeixinOrQQBindView, SendCodeContracts.SendCodeView {
    /**
     * The View switcher.
     */
    @BindView(R.id.viewSwitcher)
    ImageSwitcher viewSwitcher;
    /**
     * The Tv phone code send suc.
     */
    @BindView(R.id.tvPhoneCodeSendSuc)
    TextView tvPhoneCodeSendSuc;
    /**
     * The Edt phone code.
     */
    @BindView(R.id.edtPhoneCode)
    VerificationCodeEditText edtPhoneCode;
    /**
     * The Tv count down.
     */
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    /**
     * The Tv send again.
     */
    @BindView(R.id.tvSendAgain)
    TextView tvSendAgain;
    /**
     * The Tv next step.
     */
    @BindView(R.id.tvNextStep)
    TextView tvNextStep;
    /**
     * Bind presenter; tvNextStep triggers its qqBind call, which takes its request from
     * parameter().
     */
    WeixinOrQQBindContracts.WeixinOrQQBindPrestener weixinOrQQBindPrestener;
    /**
     * Send-code presenter used by tvSendAgain; it takes its request from loadMobile().
     */
    private SendCodePresenter presenter;
    /**
     * The Phone no.
     */
    protected String phoneNo;
    /**
     * The Count down timer.
     */
    CountDownTimer countDownTimer;
    /**
     * Running count of slideshow steps; the runnable turns it into an index with a modulo, so it
     * keeps growing instead of being reset.
     */
    private int currentSelect = 0;
    /**
     * Only the length of this array (4) is read, as the modulo that wraps the slideshow index.
     */
    private final int[] resResId = new int[]{R.mipmap.bg1, R.mipmap.bg2,
            R.mipmap.bg3, R.mipmap.bg4};
    /**
     * Decoded once in initViewSwitcher and reused on every slide change, so the slideshow never
     * decodes a resource again.
     */
    private final Bitmap[] bitmaps = new Bitmap[4];
    /**
     * QQ openid from the launching intent, sent with the bind request.
     */
    private String openid;

    /**
     * Both presenters go into the list supplied by the base class, and each is kept in a field so
     * click handlers can call it directly.
     */
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mIBasePresenterList) {
        weixinOrQQBindPrestener=new WeixinOrQQBindContracts.WeixinOrQQBindPrestenerImp(this);
        mIBasePresenterList.add(weixinOrQQBindPrestener);
        presenter=new SendCodePresenter(this);
        mIBasePresenterList.add(presenter);

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
    }

    /**
     * Besides returning the layout, this reads phoneNo and openid from the intent; initViews,
     * parameter and loadMobile all rely on these fields.
     */
    @Override
    protected int getLayoutId() {
        phoneNo = getIntent().getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        openid=getIntent().getStringExtra("extra_openid");
        return R.layout.activity_union_login_for_qq_bind_phone;
    }

    @Override
    protected void initViews() {
        initViewSwitcher();
        // Masks the middle digits, keeping the first 3 and last 4, so 13812345678 is shown as
        // 138****5678; the number needs at least 4 characters for these substrings.
        String for_start = phoneNo.substring(0, 3);
        String for_end = phoneNo.substring(phoneNo.length() - 4);
        String finalPhone = for_start + "****" + for_end;
        tvPhoneCodeSendSuc.setText("验证码已发送至手机：" + finalPhone);
        edtPhoneCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                // Next is enabled only at exactly six characters, so deleting a digit disables it
                // again.
                tvNextStep.setEnabled(s.length() == 6);
            }

            @Override
            public void onInputCompleted(CharSequence s) {

            }
        });

        //启动倒计时
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                if (tvCountDown.getVisibility() == View.GONE) {
                    tvCountDown.setVisibility(View.VISIBLE);
                }
                // Integer division drops the fraction, so 59 999 ms remaining shows as 59.
                tvCountDown.setText(l / 1000 + "s 后重新发送验证码");
                // Resend stays disabled for the whole countdown, and only onFinish enables it
                // again.
                tvSendAgain.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvCountDown.setVisibility(View.GONE);
                tvSendAgain.setEnabled(true);

            }
        };
        countDownTimer.start();

    }

    private void initViewSwitcher() {
        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.bg1);
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.bg2);
        Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.bg3);
        Bitmap bitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.bg4);
        bitmaps[0] = bitmap1;
        bitmaps[1] = bitmap2;
        bitmaps[2] = bitmap3;
        bitmaps[3] = bitmap4;
        viewSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView imageView = new ImageView(UnionLoginForQQBindPhoneActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                return imageView;
            }
        });

        // Animations must be set before the first showNext so that each change cross-fades between
        // the switcher's two ImageViews.
        viewSwitcher.setOutAnimation(LoginBgAnimation.getAnimationOut());
        viewSwitcher.setInAnimation(LoginBgAnimation.getAnimationIn());
        View current = viewSwitcher.getCurrentView();
        if (current instanceof ImageView) { //因为这是一个 ImageSwitcher 所以这里必须是 ImageView
            ((ImageView) current).setImageBitmap(bitmaps[0]);
            currentSelect = 0;
        }
        // Posting runs the first step on the next UI loop, after the switcher has its views, so
        // the slideshow moves from bg1 to bg2 right away.
        viewSwitcher.post(runnable);

    }

    /**
     * Each run fills the hidden view with the next bitmap, flips to it and schedules itself 10 s
     * later. After four runs currentSelect is 4, and 4 % 4 = 0, so bg1 shows again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ++currentSelect;
            int index = currentSelect % resResId.length;
            ((ImageView) viewSwitcher.getNextView()).setImageBitmap(bitmaps[index]);
            viewSwitcher.showNext();
            handler.postDelayed(this, 10 * 1000);
        }
    };

    Handler handler = new Handler();

    @Override
    protected void initViewData() {

    }

    /**
     * Both the countdown and the self-reposting runnable would keep touching views after the
     * activity is gone, so both are stopped here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        handler.removeCallbacks(runnable);

    }

    /**
     * On view clicked.
     *
     * @param view the view
     */
    @OnClick({R.id.tvSendAgain, R.id.tvNextStep,R.id.imgGoBack})
    public void onViewClicked(View view) {
        // Resend and Next each show progress first; the matching success or error callback is
        // expected to hide it.
        switch (view.getId()) {
            case R.id.tvSendAgain:
                showProgress();
                presenter.getCode();
                break;
            case R.id.tvNextStep:
                showProgress();
                weixinOrQQBindPrestener.qqBind();
                break;
            case R.id.imgGoBack:
                this.finish();
                break;
        }
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 shiKeToolBar) {
        super.initToolbar(shiKeToolBar);
        shiKeToolBar.setVisibility(View.GONE);

    }

    /**
     * Bind request body: the mobile number, the trimmed code and the openid.
     */
    @Override
    public Map<String, String> parameter() {
        Map<String,String> params=new HashMap<>();
        params.put("mobile",phoneNo);
        params.put("code_num",edtPhoneCode.getText().toString().trim());
        params.put("openid",openid);
        return params;
    }

    @Override
    public void onSuccess(String result) {
        hideProgress();
        // An empty result is treated as a network failure and only shows a toast.
        if (!StringUtils.isEmpty(result)){
            Gson gson=new Gson();
            LoginBean loginBean=gson.fromJson(result,LoginBean.class);
            //存入用户数据
            switch (loginBean.getCode()){
                // Success code: saves the mobile number and token, updates the global new-user URL
                // when one is sent, posts the login event, runs the auth check and sets the push
                // alias to the mobile number.
                case "0000":
                    SharedPreferencesUtils.setParam(this,"USERNAME",loginBean.getData().getMobile());
                    SharedPreferencesUtils.setParam(this, "token", loginBean.getData().getToken());
                    if (null!=loginBean.getData().getNewer_url()) {
                        Constants.new_user_url = loginBean.getData().getNewer_url();
                    }
                    // 更新用户登录状态
                    EventBus.getDefault().post(new UserStateChangeEvent(true));
                    //检测该用户是否认证过
                    UiHelp2.checkAuthAfterLogin(this);
                    PushAgent.getInstance(this).setAlias(loginBean.getData().getMobile(),"用户手机号",new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {

                        }
                    });
                    // Closes any open web activity so the login flow does not leave it behind this
                    // screen.
                    AppManager.getAppManager().finishActivity(JJWebActivity.class);
                    if (loginBean.getData().getIs_new_user() == 1) {
                        Constants.is_new_user = 1;
                        // New users who registered here go to first password setup, and other new
                        // users open the new-user web page. Existing users just leave this screen.
                        if(loginBean.getData().getIs_register()==1) {
                            UiHelp2.startActivity(SetPwdFirstActivity.class);
                        }else{
                            UiHelp2.startJJWebActivity(Constants.BASE + Constants.new_user_url);
                        }
                    }
                    finish();
                    break;
                default:
                    // Any other code shows the server message in a dialog, and the screen stays
                    // open for another try.
                    UiHelp2.showDialog(this,loginBean.getMessage());
            }
        }else{
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
        }
    }

    @Override
    public void onError(String errMsg) {
        RunUIToastUtils.setToast(errMsg);
    }

    /**
     * Request body for resending the code: only the trimmed mobile number.
     */
    @Override
    public Map<String, String> loadMobile() {
        Map<String,String> mobile=new HashMap<>();
        mobile.put("mobile",phoneNo.trim());
        return mobile;
    }

    @Override
    public void onSendCodeSuccess(BasicBean basicBean) {
        hideProgress();
        // Cancelling before starting restarts the countdown at a full 60 s, even if it was still
        // running.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public void onSendCodeError(String errMsg) {
        hideProgress();
        RunUIToastUtils.setToast(errMsg);
    }
}
