/*
 * Shows a screen that collects a QQ number and an invite code, behind a background that cycles
 * through four bitmaps every ten seconds. A text watcher on the QQ field enables the complete
 * button only while that field has text. A click on that button shows progress and asks the
 * presenter to submit, and parameter() supplies the form values. On success it opens the web page
 * built from Constants.BASE plus Constants.new_user_url and finishes; on error it shows the
 * message. The background cycle is a self-reposting Runnable that onDestroy removes from the
 * handler.
 */
package com.solnerio.shike.ui.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.presenter.login.PerfectResisterInfoContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.widget.ClearEditText;
import com.solnerio.shike.widget.ShiKeToolBar200228;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * < !--完善信息-->
 */
public class PerfectResisterInfoActivity extends BaseActivity202028 implements PerfectResisterInfoContracts.PerfectResisterInfoView {

    /**
     * These view fields are assigned by PerfectResisterInfoActivity_ViewBinding and set back to
     * null by its unbind, which is why they are package-private rather than private.
     */
    ImageSwitcher viewSwitcher;
    ClearEditText edtInviteCode;
    ClearEditText edtQQ;
    TextView tvErrorMessage;
    TextView tvComplete;
    PerfectResisterInfoContracts.PerfectResisterInfoPresenter perfectResisterInfoPresenter;

    /**
     * Counts background switches so far and is not an index; the bitmap index is currentSelect %
     * resResId.length, so after 5 switches 5 % 4 = 1 selects bitmaps[1].
     */
    private int currentSelect = 0;
    /**
     * Only its length is read, as the modulo base of 4; it must stay the same length as bitmaps or
     * the computed index can run past that array.
     */
    private final int[] resResId = new int[]{
            R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3, R.mipmap.bg4
    };
    private final Bitmap[] bitmaps = new Bitmap[4];
    Handler handler = new Handler();
    /**
     * Each run advances the counter, loads the next bitmap into the switcher's hidden view,
     * animates to it and reposts itself ten seconds later, so one post starts a cycle that only
     * removeCallbacks ends.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            currentSelect++;
            int nextImreturn = currentSelect % resResId.length;
            // An ImageSwitcher holds two children and alternates between them, so the hidden one
            // is refilled before showNext brings it in.
            ImageView nextView = (ImageView) viewSwitcher.getNextView();
            nextView.setImageBitmap(bitmaps[nextImreturn]);
            viewSwitcher.showNext();
            //10秒后再次执行runnable
            handler.postDelayed(runnable, 10 * 1000);
        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_register_info;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        perfectResisterInfoPresenter = new PerfectResisterInfoContracts.PerfectResisterInfoPresenterImp(this);
        mPresenters.add(perfectResisterInfoPresenter);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initViews() {
        initViewSwitcher();
        edtQQ.addTextChangedListener(watcher);
    }

    /**
     * Decodes all four backgrounds up front, so each later switch only swaps an already decoded
     * bitmap.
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
                // Called for each of the switcher's two children; FIT_XY stretches the background
                // to fill the view regardless of aspect ratio.
                ImageView imageView = new ImageView(PerfectResisterInfoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.FILL_PARENT));
                return imageView;
            }
        });
        // These transitions from LoginBgAnimation play on every showNext.
        viewSwitcher.setOutAnimation(LoginBgAnimation.getAnimationOut());
        viewSwitcher.setInAnimation(LoginBgAnimation.getAnimationIn());

        //显示第一张图片
        View currentView = viewSwitcher.getCurrentView();
        // setFactory has already created both children, so the current view is an ImageView that
        // gets bitmaps[0] with the counter at 0. The runnable posted next then runs on the view's
        // queue, so bitmaps[1] appears almost at once and each later image follows every ten
        // seconds.
        if (currentView instanceof ImageView) {
            ((ImageView) currentView).setImageBitmap(bitmaps[0]);
            currentSelect = 0;
        }
        //设置10S更换一次LoginBg
        viewSwitcher.post(runnable);
    }

    /**
     * Handles clicks wired by the binding class. The complete button does not recheck input here,
     * and its enabled state changes only when checkInput runs on a text change.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgGoBack: //返回
                finish();
                break;
            case R.id.tvComplete://完成

                showProgress();
                // Progress stays visible until one of the two result callbacks hides it.
                perfectResisterInfoPresenter.perfectResisterInfo();

                break;
        }
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 mToolBar) {
        super.initToolbar(mToolBar);
        mToolBar.setVisibility(View.GONE);
    }

    /**
     * Builds a new map from the current text on every call; an empty invite code is sent as an
     * empty string under invite_code.
     */
    @Override
    public Map<String, String> parameter() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("qq", edtQQ.getText().toString());
        parameter.put("invite_code", edtInviteCode.getText().toString());
        return parameter;
    }

    @Override
    public void onPerfectResisterInfoSuccess(BasicBean result) {
        hideProgress();

        // Constants.new_user_url is written by PwdLoginActivity after a login whose response
        // carries a non-null newer_url. The page is started before this screen finishes.
        UiHelp2.startJJWebActivity(Constants.BASE + Constants.new_user_url);
        finish();
    }

    @Override
    public void onPerfectResisterInfoError(String error) {
        hideProgress();

        // Progress is hidden first, so the user can edit and submit again while the message is
        // shown.
        tvErrorMessage.setText(error);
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
        }
    };

    /**
     * With a single check, the &= chain reduces to: enabled only when the QQ field is non-empty.
     * For example, typing one digit and deleting it disables the button again. The invite code is
     * never checked.
     */
    public boolean checkInput() {
        boolean isEnable = true;
        isEnable &= !TextUtils.isEmpty(edtQQ.getText().toString());
        tvComplete.setEnabled(isEnable);

        return isEnable;
    }

    @Override
    protected void onDestroy() {
        // Removing the pending repost ends the ten-second cycle, so the runnable no longer touches
        // the switcher once the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
