/*
 * Shows the login screen: a slideshow of four background images that swaps every 10 seconds, plus
 * buttons for WeChat, QQ, phone and account login. Each login button first opens a YinsiDialog and
 * goes on only when the dialog reports true. WeChat and QQ set the shared type field and ask
 * UMShareAPI for platform info. On authorization, authListener copies the returned profile into
 * submitMap and calls the matching presenter method. onSuccess then either sends a user with no
 * platform link to phone binding or stores the session through loginSuccess, while a separate
 * one-key path builds its request from loginToken and handles its reply in onekeyLoginSuccess.
 */
package com.solnerio.shike.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.common.SKCookieManager;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.dialogs.YinsiDialog;
import com.solnerio.shike.event.UserStateChangeEvent;
import com.solnerio.shike.jeyjeyweb.JJWebActivity;
import com.solnerio.shike.model.LoginBean;
import com.solnerio.shike.presenter.OnekeyLoginContracts;
import com.solnerio.shike.presenter.login.WeixinOrQQLoginContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.login.phoneregisterorlogin.PhoneRegisterOrLoginActivity;
import com.solnerio.shike.ui.login.unionlogin.UnionLoginInputPhoneActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewLoginActivity extends BaseActivity202028 implements WeixinOrQQLoginContracts.WeixinOrQQLoginView, OnekeyLoginContracts.OnekeyLoginView {

    private WeixinOrQQLoginContracts.WeixinOrQQLoginPrestener registerPresenter;
    /**
     * Request body for the WeChat and QQ presenter calls; cleared and refilled on each
     * authorization and handed out by parameter().
     */
    private Map<String, String> submitMap = new HashMap<>();
    private String openid;
    private String unionid;
    /**
     * Set to 0 by wechatLogin and 1 by qqLogin; authListener and onSuccess both read it to pick
     * the platform branch.
     */
    private int type;


    private OnekeyLoginContracts.OnekeyLoginPresenter onekeyLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;

    }



    /**
     * This activity implements both view contracts, so each presenter gets it as its view and is
     * added to the list the base class supplies.
     */
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        registerPresenter = new WeixinOrQQLoginContracts.WeixinOrQQLoginPrestenerImp(this);
        presenters.add(registerPresenter);

        onekeyLoginPresenter = new OnekeyLoginContracts.OnekeyLoginPresenterImp(this);
        presenters.add(onekeyLoginPresenter);
    }

    @Override
    protected void initViews() {
        initViewSwitcher();
    }

    @Override
    protected void initViewData() {

    }



    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
    }




    private void initViewSwitcher() {
        // All four backgrounds are decoded up front, so each slideshow step only swaps a bitmap
        // that is already loaded.
        Bitmap bitmap1 = BitmapFactory.decodeResource(this.getResources(), R.mipmap.bg1);
        Bitmap bitmap2 = BitmapFactory.decodeResource(this.getResources(), R.mipmap.bg2);
        Bitmap bitmap3 = BitmapFactory.decodeResource(this.getResources(), R.mipmap.bg3);
        Bitmap bitmap4 = BitmapFactory.decodeResource(this.getResources(), R.mipmap.bg4);

        bitmaps[0]=bitmap1;
        bitmaps[1]=bitmap2;
        bitmaps[2]=bitmap3;
        bitmaps[3]=bitmap4;

        /* 使用 ImageSwitcher.setFactory() ：
         * 专门用于生成ImageView
         */
        viewSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView imageView = new ImageView(NewLoginActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY); // 图片缩放
                imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }
        });
        /* 设置切换动画 ：
         * 使用 ImageSwitcher.setInAnimation() 和 ImageSwitcher.setOutAnimation()
         */
        viewSwitcher.setOutAnimation(LoginBgAnimation.getAnimationOut());
        viewSwitcher.setInAnimation(LoginBgAnimation.getAnimationIn());
        /* 设置初始图片 */
        View currentView = viewSwitcher.getCurrentView();
        // The switcher's current child comes from the factory above, so it is an ImageView; it
        // gets bg1 and the counter is reset to match.
        if(currentView instanceof ImageView){
            ImageView imageView = (ImageView) currentView;
            imageView.setImageBitmap(bitmaps[0]);
            currentSelect = 0;
        }

        // Posting runs the first swap, to bg2, as soon as the UI thread handles the message rather
        // than after 10 seconds; later swaps reschedule themselves through handler.
        viewSwitcher.post(runnable);


    }

    /**
     * Counts swaps without bound; only its value modulo the slide count picks an image.
     */
    private int currentSelect=0;
    /**
     * Only its length is read, which fixes the cycle at 4 slides.
     */
    private final int[] resResId = { R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3 , R.mipmap.bg4};
    private final Bitmap[] bitmaps=new Bitmap[4];
    /**
     * Schedules every swap after the first; onDestroy removes pending runs from it.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // 切换到下一张背景图，10秒后再次切换
            currentSelect++;
            // Example: after the fourth run currentSelect is 4, and 4 % 4 = 0, so bg1 comes back.
            int formal = currentSelect % resResId.length;
            ((ImageView) viewSwitcher.getNextView()).setImageBitmap(bitmaps[formal]);
            viewSwitcher.showNext();
            handler.postDelayed(runnable, 10000);
        }
    };

    /**
     * Target of every click listener set up by the view binding; the four login ids each open a
     * new YinsiDialog whose boolean callback decides whether to continue, and both outcomes
     * dismiss it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.imgGoBack:
                finish();
                break;

            case R.id.vWeChatLogin:
                dialog = new YinsiDialog(this);
                // The lambda reads the dialog field, not a local, so it dismisses whatever dialog
                // the field holds when the callback fires.
                dialog.setOnClickLinister(type -> {
                    if ( type ) {
                        dialog.dismiss();
                        wechatLogin();
                    } else {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.llQQLogin:
                dialog = new YinsiDialog(this);
                dialog.setOnClickLinister(type -> {
                    if ( type ) {
                        dialog.dismiss();
                        qqLogin();
                    } else {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tvPhoneLogin:
                dialog = new YinsiDialog(this);
                dialog.setOnClickLinister(type -> {
                    if ( type ) {
                        dialog.dismiss();
                        // Phone and account login start their own activities through UiHelp2 and
                        // do not finish this one.
                        UiHelp2.startActivity(PhoneRegisterOrLoginActivity.class);
                    } else {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.llAccountLogin:
                dialog = new YinsiDialog(this);
                dialog.setOnClickLinister(type -> {
                    if ( type ) {
                        dialog.dismiss();
                        UiHelp2.startActivity(PwdLoginActivity.class);
                    } else {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

            // imgSolnerioLogo is also routed here and lands in this branch, doing nothing.
            default:
                break;
        }
    }



    /**
     * 授权回调
     */
    UMAuthListener authListener = new UMAuthListener() {
        //是授权成功的时候回调这里
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            hideProgress();
            // openid and unionid go into fields because onSuccess later passes them on to the
            // phone binding screen.
            openid = data.get("openid");
            String name = data.get("name");
            unionid = data.get("unionid");
            String headImg = data.get("iconurl");
            String gender = data.get("gender");



            //微信登录类型为0，QQ登录类型为1
            if(type==0){
                //微信第三方登录
                submitMap.clear();
                submitMap.put("openid", openid);
                submitMap.put("name",name);
                submitMap.put("unionid",unionid);
                submitMap.put("headImg",headImg);
                submitMap.put("gender",gender);
                registerPresenter.weixinLogin();
            }else if(type==1){
                //QQ第三方登录
                submitMap.clear();
                // QQ sends the name under nickname and leaves out unionid, unlike the WeChat
                // request.
                submitMap.put("openid", openid);
                submitMap.put("nickname",name);
                submitMap.put("headImg",headImg);
                submitMap.put("gender",gender);
                registerPresenter.qqLogin();
            }
        }

        //是当授权失败的时候回调这里
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Each outcome clears the progress that wechatLogin or qqLogin showed.
            hideProgress();
            Toast.makeText(NewLoginActivity.this, "登录失败：" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }

        //授权取消的时候会回调这里面
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideProgress();
            Toast.makeText(NewLoginActivity.this, "取消登录", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * QQ登录
     */
    private void qqLogin(){
        type=1;
        showProgress();
        UMShareConfig umShareConfig = new UMShareConfig();
        // The config asks for authorization before fetching user info, and it is applied before
        // getPlatformInfo so the request uses it.
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(umShareConfig);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
    }

    /**
     * 微信登录
     */
    private void wechatLogin() {
        type=0;
        showProgress();
        UMShareConfig umShareConfig = new UMShareConfig();
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(umShareConfig);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideProgress();
        // Hands the result to UMShareAPI, whose platform login flow delivers its outcome to
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }




    @Override
    public void onSuccess(String result) {
        hideProgress();
        LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
        // Only code 0000 counts as success; any other code shows the server message. A 0000 reply
        // with null data does nothing and leaves the screen open.
        if(loginBean.getCode().equals("0000")){
            if(loginBean.getData() != null){
                Bundle bundle = new Bundle();
                switch (type){
                    case 0:
                        // When the WeChat link flag is 0, unionid goes to the phone screen under
                        // EXTRA_UNIONID; the QQ branch below sends openid under extra_openid
                        // instead.
                        if(loginBean.getData().getIs_wx()==0){
                            //没有绑定微信，需要绑定手机号
                            bundle.putString("PLATFORM", "wechat");
                            bundle.putString("EXTRA_UNIONID", unionid);
                            UiHelp2.startActivity(UnionLoginInputPhoneActivity.class, bundle);
                            finish();
                        } else {
                            loginSuccess(loginBean);
                        }
                        break;
                    case 1:
                        if(loginBean.getData().getIs_qq()==0){
                            //没有绑定qq，需要绑定手机号
                            bundle.putString("PLATFORM", "qq");
                            bundle.putString("extra_openid", openid);
                            UiHelp2.startActivity(UnionLoginInputPhoneActivity.class, bundle);
                            finish();
                        } else {
                            loginSuccess(loginBean);
                        }
                        break;
                }
            }
        }else{
            RunUIToastUtils.setToast(loginBean.getMessage());
        }
    }

    /**
     * Saves the mobile as USERNAME and the token, and updates the global new user url only when
     * the reply has one. It then sets cookies, posts a logged-in event and closes any
     * JJWebActivity. Example: with is_new_user 1 and newer_url x, the page opened is
     * Constants.BASE + x.
     */
    private void loginSuccess(LoginBean loginBean) {
        String token = loginBean.getData().getToken();
        SharedPreferencesUtils.setParam(this, "USERNAME", loginBean.getData().getMobile());
        SharedPreferencesUtils.setParam(this, "token", token);
        if(loginBean.getData().getNewer_url()!=null){
            Constants.new_user_url=loginBean.getData().getNewer_url();
        }
        SKCookieManager.getManager().setCookie(this);
        EventBus.getDefault().post(new UserStateChangeEvent(true));
        UiHelp2.checkAuthAfterLogin(this);
        // Any open JJWebActivity is closed before the new user page may start a new one, so only
        // the fresh page stays.
        AppManager.getAppManager().finishActivity(JJWebActivity.class);
        if(loginBean.getData().getIs_new_user()==1){
            Constants.is_new_user=1;
            UiHelp2.startJJWebActivity(Constants.BASE+loginBean.getData().getNewer_url());
        }
        finish();
    }


    @Override
    public void onError() {
        hideProgress();
        RunUIToastUtils.setToast("登录失败");
    }

    @Override
    public Map<String, String> parameter() {
        // Returns the live map, not a copy, so it holds whatever the last authorization put in.
        return submitMap;
    }


    private String loginToken;
    @Override
    public Map<String, String> getOnekeyLoginParams() {
        // A new map on each call, holding only loginToken.
        Map<String, String> map = new HashMap<>();
        map.put("loginToken",loginToken);
        return map;
    }

    @Override
    public void onekeyLoginSuccess(String result) {
        hideProgress();

        // An empty reply is reported as a network problem and stops before parsing.
        if(StringUtils.isEmpty(result)){
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
            return;
        }
        LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
        // Only 0000 is handled; any other code ends without a message and leaves the screen open.
        switch (loginBean.getCode()){
            case "0000":
                //用户名
                SharedPreferencesUtils.setParam(this, "USERNAME", loginBean.getData().getMobile());
                //用户凭证
                SharedPreferencesUtils.setParam(this, "token", loginBean.getData().getToken());
                if(loginBean.getData().getNewer_url()!=null){
                    Constants.new_user_url=loginBean.getData().getNewer_url();
                }
                EventBus.getDefault().post(new UserStateChangeEvent(true));
                UiHelp2.checkAuthAfterLogin(this);

                // Registers the mobile as the push alias; the callback ignores the result.
                PushAgent.getInstance(NewLoginActivity.this).setAlias(loginBean.getData().getMobile(), "用户手机号", (b, s) -> {
                        });
                AppManager.getAppManager().finishActivity(JJWebActivity.class);
                if(loginBean.getData().getIs_new_user()==1){
                    Constants.is_new_user=1;
                    UiHelp2.startJJWebActivity(Constants.BASE+loginBean.getData().getNewer_url());
                }
                // Unlike loginSuccess, this path closes all login activities through AppManager
                // instead of calling finish.
                AppManager.getAppManager().finishAllLoginActivity();
                break;

        }
    }

    @Override
    public void onekeyLoginError(String msg) {
    }

    @Override
    protected void onDestroy() {
        // Stops the pending slideshow swap so it does not run after the activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * These fields are filled by NewLoginActivity_ViewBinding and set back to null by its unbind.
     */
    ImageSwitcher viewSwitcher;
    View vLine1;
    TextView tvWelfareOfNewUser;
    View vLine2;



    int changeBaseUrlClickTimes;

    /**
     * Holds the most recently opened dialog; each login click replaces it.
     */
    YinsiDialog dialog;
}
