/*
 * Collects a phone number, asks SendCodePresenter to send a verification code, and on success
 * opens the code-entry screen with that number. The login button is enabled only while the field
 * holds at least 11 characters. A tap shows progress, and either send-code callback hides it
 * again. Behind the form, four decoded backgrounds rotate through the ImageSwitcher every 10
 * seconds. The rotation runnable reschedules itself until onDestroy removes it.
 */
package com.solnerio.shike.ui.login.phoneregisterorlogin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.verifcode.SendCodeContracts;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.presenter.SendCodePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.login.LoginBgAnimation;
import com.solnerio.shike.ui.login.PwdLoginActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ClearEditText;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 手机注册或登录界面
 */
public class PhoneRegisterOrLoginActivity extends BaseActivity202028 implements SendCodeContracts.SendCodeView {

    /**
     * Filled by the generated ViewBinding along with edtPhoneNo and tvLogin, so these stay null
     * until binding has run.
     */
    ImageSwitcher viewSwitcher;
    /**
     * Only ever incremented; the runnable maps it onto a slot with modulo, so it never indexes
     * past the array.
     */
    private int currentSelect = 0;
    private final int[] resResId = {R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3, R.mipmap.bg4};
    /**
     * Sized from resResId so the modulo in the runnable and the array length always agree;
     * initViewSwitcher fills all four slots.
     */
    private final Bitmap[] bitmaps = new Bitmap[resResId.length];
    ClearEditText edtPhoneNo;
    TextView tvLogin;


    /**
     * Registers the presenter in the base class list; the field it assigns is declared further
     * down.
     */
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
        presenter = new SendCodePresenter(this);
        iBasePresenters.add(presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_register_or_login;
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
        edtPhoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The length is counted before any trimming, so spaces count toward the limit. For
                // example, 10 digits keep the button disabled and 11 enable it.
                if (TextUtils.isEmpty(edtPhoneNo.getText().toString()) || edtPhoneNo.getText().toString().length() < 11) {
                    tvLogin.setEnabled(false);
                } else {
                    tvLogin.setEnabled(true);
                }
            }
        });
    }

    /**
     * 初始化界面背景切换View
     */
    private void initViewSwitcher() {
        // Each background is decoded once here, and the runnable only reuses these bitmaps instead
        // of decoding on every switch.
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

        // The switcher asks this factory for its two child views, and each child is stretched with
        // FIT_XY to fill the frame.
        viewSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView view = new ImageView(PhoneRegisterOrLoginActivity.this);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                return view;
            }
        });

        viewSwitcher.setOutAnimation(LoginBgAnimation.getAnimationOut());
        viewSwitcher.setInAnimation(LoginBgAnimation.getAnimationIn());
        // The first image is set directly, with no animation, and currentSelect is reset so the
        // first run of the runnable moves to index 1.
        View view = viewSwitcher.getCurrentView();
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmaps[0]);
            currentSelect = 0;
        }
        // Starts the cycle after the view is attached; later switches come from the runnable's own
        // postDelayed calls.
        viewSwitcher.post(runnable);
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: currentSelect 1 gives index 1, 3 gives 3, and 4 wraps to 0.
            currentSelect++;
            int index = currentSelect % resResId.length;
            ((ImageView) viewSwitcher.getNextView()).setImageBitmap(bitmaps[index]);
            // The image goes onto the hidden next view before showNext, so the in-animation
            // reveals the new picture.
            viewSwitcher.showNext();
            // Reschedules itself every 10000 ms; only the removeCallbacks in onDestroy stops the
            // loop.
            handler.postDelayed(runnable, 10000);
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgGoBack:
                finish();
                break;
            case R.id.tvLogin:
                // Progress is hidden again in onSendCodeSuccess or onSendCodeError.
                showProgress();
                presenter.getCode();
                break;
            case R.id.tvPwdLogin:
                // Password login replaces this screen rather than stacking on top of it.
                UiHelp2.startActivity(PwdLoginActivity.class);//进入密码登录界面
                finish();
                break;

        }
    }

    private SendCodePresenter presenter;

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        // The shared toolbar is hidden because this layout supplies its own imgGoBack button.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public Map<String, String> loadMobile() {
        // The trimmed number is exposed under the key "mobile" for the send-code request.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", edtPhoneNo.getText().toString().trim());
        return map;
    }

    @Override
    public void onSendCodeSuccess(BasicBean basicBean) {
        hideProgress();
        Bundle bundle = new Bundle();
        // This key string equals Intent.EXTRA_PHONE_NUMBER, which the code-entry screen reads
        // back. This screen is not finished here, so Back returns to it.
        bundle.putString("android.intent.extra.PHONE_NUMBER",
                edtPhoneNo.getText().toString().trim());
        UiHelp2.startActivity(PhoneRegisterOrLoginInputPhoneCodeActivity.class, bundle);
    }

    @Override
    public void onSendCodeError(String error) {
        hideProgress();
        RunUIToastUtils.setToast(error);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending runnable so the background cycle stops once the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
