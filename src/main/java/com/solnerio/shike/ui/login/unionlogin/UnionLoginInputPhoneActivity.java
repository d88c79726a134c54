/*
 * First step of binding a phone number to a social login. The user types a number, and next step
 * asks SendCodePresenter to send a code to it, with loadMobile supplying the number. getLayoutId
 * reads the PLATFORM extra and keeps the unionid for "wechat" or the openid for "qq". When sending
 * succeeds, onSendCodeSuccess passes the number and that id to the matching bind-phone screen. A
 * handler-driven slideshow cycles four background bitmaps every ten seconds until onDestroy
 * removes it.
 */
package com.solnerio.shike.ui.login.unionlogin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.verifcode.SendCodeContracts;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.presenter.SendCodePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.login.LoginBgAnimation;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ClearEditText;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UnionLoginInputPhoneActivity extends BaseActivity202028 implements SendCodeContracts.SendCodeView {

    /**
     * Set in initPresenters so the next-step click can call getCode.
     */
    private SendCodePresenter presenter;
    private String unionid;
    private String openid;
    /**
     * Holds "wechat" or "qq" and decides which id is read and which screen onSendCodeSuccess
     * opens.
     */
    private String platform;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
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

    @BindView(R.id.viewSwitcher)
    ImageSwitcher viewSwitcher;
    /**
     * Counter taken modulo resResId.length to choose the next background.
     */
    private int currentSelect = 0;
    private final int[] resResId = new int[]{
            R.mipmap.bg1,
            R.mipmap.bg2,
            R.mipmap.bg3,
            R.mipmap.bg4
    };
    private final Bitmap[] bitmaps = new Bitmap[4];
    @BindView(R.id.edtPhoneNo)
    ClearEditText edtPhoneNo;
    @BindView(R.id.tvNextStep)
    TextView tvNextStep;
    Handler handler = new Handler();
    /**
     * Same slideshow step as on the WeChat bind screen: currentSelect 6 gives 6 % 4 = 2, so
     * bitmaps[2] is shown, and the step reschedules ten seconds later.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            currentSelect++;
            int resId = currentSelect % resResId.length;
            ImageView imageView = (ImageView) viewSwitcher.getNextView();
            imageView.setImageBitmap(bitmaps[resId]);
            viewSwitcher.showNext();
            handler.postDelayed(runnable, 10 * 1000);
        }
    };

    @Override
    protected void initViews() {
        initViewSwitcher();
        edtPhoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next step unlocks at 11 or more characters, and deleting below 11 disables it
                // again. Length is the only check made here.
                if (s.length() >= 11)
                    tvNextStep.setEnabled(true);
                else
                    tvNextStep.setEnabled(false);
            }
        });
    }

    /**
     * Decodes the backgrounds, has the switcher make full-size FIT_XY ImageViews, shows bitmaps[0]
     * in the current one and queues the first slideshow step.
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
        viewSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView imageview = new ImageView(UnionLoginInputPhoneActivity.this);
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
        View view = viewSwitcher.getCurrentView();
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmaps[0]);
            currentSelect = 0;
        }
        viewSwitcher.post(runnable);
    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected int getLayoutId() {
        // The platform decides which id is kept; any other value keeps neither.
        platform = getIntent().getStringExtra("PLATFORM");
        if (platform.equals("wechat")) {
            unionid = getIntent().getStringExtra(UnionLoginForWechatBindPhoneActivity.EXTRA_UNIONID);
        } else if (platform.equals("qq")) {
            openid = getIntent().getStringExtra("extra_openid");
        }
        return R.layout.activity_union_login_input_phone;
    }

    @OnClick({R.id.imgGoBack, R.id.tvNextStep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgGoBack:
                finish();
                break;
            case R.id.tvNextStep:
                showProgress();
                // The presenter reads loadMobile() and answers through onSendCodeSuccess or
                // onSendCodeError, and both hide the progress.
                presenter.getCode();
                break;
        }
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolBar) {
        super.initToolbar(toolBar);
        toolBar.setVisibility(View.GONE);
    }

    @Override
    public Map<String, String> loadMobile() {
        Map<String, String> map = new HashMap<>();
        // The text is sent as typed, without trimming.
        map.put("mobile", edtPhoneNo.getText().toString());
        return map;
    }

    @Override
    public void onSendCodeSuccess(BasicBean response) {
        hideProgress();
        Bundle bundle = new Bundle();
        // The next screen reads the number from Intent.EXTRA_PHONE_NUMBER and masks it for
        // display.
        bundle.putString(Intent.EXTRA_PHONE_NUMBER, edtPhoneNo.getText().toString());
        // For any platform other than these two names, nothing starts and this screen stays open.
        if (platform.equals("wechat")) {
            bundle.putString(UnionLoginForWechatBindPhoneActivity.EXTRA_UNIONID, unionid);
            UiHelp2.startActivity(UnionLoginForWechatBindPhoneActivity.class, bundle);
        } else if (platform.equals("qq")) {
            bundle.putString("extra_openid", openid);
            UiHelp2.startActivity(UnionLoginForQQBindPhoneActivity.class, bundle);
        }
    }

    @Override
    public void onSendCodeError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending slideshow steps from handler.
        handler.removeCallbacks(runnable);
    }
}
