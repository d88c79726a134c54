/*
 * Sets the first login password right after registration: both password fields are validated as
 * the user types, and the next-step button stays disabled until the first entry passes the
 * pattern. A click on it compares the two entries before asking the presenter to submit. The
 * presenter answers through onSetPwdWithTokenSuccess or onSetPwdWithTokenError, and each of these
 * hides the progress shown before the request. Behind the form an ImageSwitcher cycles four
 * background bitmaps on a ten-second timer that onDestroy cancels, while the view fields are
 * assigned by SetPwdFirstActivity_ViewBinding.
 */
package com.solnerio.shike.ui.login.setpwd;

import android.content.DialogInterface;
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
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.presenter.mine.mySolnerio.accountSecurity.SetPwdContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.login.LoginBgAnimation;
import com.solnerio.shike.ui.login.PerfectResisterInfoActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ClearEditText;
import com.solnerio.shike.widget.ShiKeToolBar200228;
import com.solnerio.shike.widget.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 *  设置登录密码  注册后立即设置
 */
public class SetPwdFirstActivity extends BaseActivity202028 implements SetPwdContracts.SetPwdView {

    /**
     * These view fields are assigned by SetPwdFirstActivity_ViewBinding, so they are null until
     * binding and again after unbind.
     */
    ImageSwitcher viewSwitcher;
    ClearEditText edtPwd;
    ClearEditText edtConfirmPwd;
    TextView tvErrorMessage;
    TextView tvNextStep;
    /**
     * This counter grows on every background switch, and only its value modulo the array length
     * picks the bitmap.
     */
    private int currentSelect = 0;
    /**
     * Only the length of this array is read, to wrap currentSelect; the images themselves come
     * from the bitmaps array filled in initViewSwitcher.
     */
    private final int[] resResId = {R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3,
            R.mipmap.bg4};
    private final Bitmap[] bitmaps = new Bitmap[4];
    SetPwdContracts.SetPwdPresenter setPwdPresenter;

    @Override
    protected int getLayoutId() { return R.layout.activity_first_set_pwd; }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        // The presenter is kept in a field for the click handler and is also added to the list
        // that the base class passes in.
        setPwdPresenter = new SetPwdContracts.SetPwdPresenterImp(this);
        mPresenters.add(setPwdPresenter);
    }

    @Override
    protected void initViews() {
        initViewSwitcher();
        // One watcher serves both fields, so an edit in either re-runs checkInput.
        edtPwd.addTextChangedListener(watcher);
        edtConfirmPwd.addTextChangedListener(watcher);
    }


    @Override
    protected void initViewData() {

    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkInput();
        }
    };

    /**
     * Enables the next-step button only when both fields are non-empty and the first matches the
     * pattern, which needs at least one letter and one digit and allows only letters and digits, 6
     * to 20 of them. For example abc123 passes, but abcdef fails for lack of a digit. The confirm
     * field is only checked for emptiness here, because equality is checked on click. Returns the
     * same flag it sets on the button.
     */
    public boolean checkInput() {
        boolean enable =
                 !TextUtils.isEmpty(edtPwd.getText().toString())
                        & !TextUtils.isEmpty(edtConfirmPwd.getText().toString());
        boolean booMatches = Pattern.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}$*", edtPwd.getText().toString());
        // The rule message is shown only when the entry is shorter than 6 and fails the pattern,
        // for example ab. An entry such as abc!def is 7 characters with a symbol, so it hides the
        // message but still leaves the button disabled.
        if (edtPwd.getText().toString().length() < 6 && booMatches == false) {
            tvErrorMessage.setVisibility(View.VISIBLE);
            tvErrorMessage.setText("您输入的密码不符合规则");
        }else if (StringUtils.isEmpty(edtPwd.getText().toString())) {
            tvErrorMessage.setVisibility(View.GONE);
        }else {
            tvErrorMessage.setVisibility(View.GONE);
        }
        enable &= booMatches;
        tvNextStep.setEnabled(enable);
        return enable;
    }


    /**
     * 设置各个页面的背景轮播图特效
     */
    private void initViewSwitcher() {
        // All four backgrounds are decoded once and kept, so each switch only swaps an already
        // decoded bitmap.
        Bitmap bg1_Bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg1);
        Bitmap bg2_Bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg2);
        Bitmap bg3_Bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg3);
        Bitmap bg4_Bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg4);
        bitmaps[0] =bg1_Bitmap;
        bitmaps[1] =bg2_Bitmap;
        bitmaps[2] =bg3_Bitmap;
        bitmaps[3] =bg4_Bitmap;
        viewSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                // The switcher asks this factory for its child views; each one fills the switcher
                // and stretches its bitmap to it with FIT_XY.
                ImageView imageView = new ImageView(SetPwdFirstActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams layoutParams = new FrameLayout
                        .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                return imageView;
            }
        });
        //设置切换动画
        viewSwitcher.setOutAnimation(LoginBgAnimation.getAnimationOut());
        viewSwitcher.setInAnimation(LoginBgAnimation.getAnimationIn());
        // The visible child shows bg1 at once and the counter is reset to match. The runnable is
        // then posted on the switcher, so its first run follows soon after and shows bg2.
        View view = viewSwitcher.getCurrentView();
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmaps[0]);
            currentSelect = 0;
        }
        //注意在退出页面的时候要removeCallbacks
        viewSwitcher.post(runnable);
    }

    final Handler handler = new Handler();
    /**
     * Each run advances the counter and wraps it by the array length: for example, currentSelect 5
     * gives index 5 % 4 = 1, which is bg2. It loads that bitmap into the hidden child, flips to it
     * with the switcher's animations, then reposts itself through handler. The loop therefore
     * keeps going until the callback is removed.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //已有的背景滚动，同时放入新的背景
            currentSelect++;
            int index = currentSelect % resResId.length;
            ((ImageView) viewSwitcher.getNextView()).setImageBitmap(bitmaps[index]);
            viewSwitcher.showNext();
            //设置循环播放的时间
            handler.postDelayed(this, 10000);    // 10 seconds
        }
    };

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initToolbar(ShiKeToolBar200228 toolbar) {
        super.initToolbar(toolbar);
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Receives clicks from the four views wired in SetPwdFirstActivity_ViewBinding and tells them
     * apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgGoBack:
                finish();
                break;
            case R.id.ImgPwdStyle:
                // The selected state records the eye toggle: selected shows the text plainly and
                // unselected masks it. The cursor is moved back to the end after each change of
                // transformation.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPwd.setSelection(edtPwd.getText().toString().length());
                } else {
                    edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPwd.setSelection(edtPwd.getText().toString().length());
                }
                break;
            case R.id.ImgConfirmPwdStyle:
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    edtConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtConfirmPwd.setSelection(edtConfirmPwd.getText().toString().length());
                } else {
                    edtConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtConfirmPwd.setSelection(edtConfirmPwd.getText().toString().length());
                }
                break;
            case R.id.tvNextStep:
                // The button can only be clicked after checkInput has enabled it, so only the
                // equality of the two entries remains to be checked. The progress shown here is
                // hidden again in either presenter callback.
                if (StringUtils.isEquals(edtPwd.getText().toString(), edtConfirmPwd.getText().toString())) {
                    showProgress();
                    setPwdPresenter.setPwdWithToken();
                } else {
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText("您两次输入的密码不相同");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Map<String, String> parameterWithToken() {
        Map<String, String> map = new HashMap<>();
        // Only the first field is sent; the confirm field served only for the equality check.
        map.put("new_password", edtPwd.getText().toString().trim());
        return map;
    }

    @Override
    public void onSetPwdWithTokenSuccess(BasicBean data) {
        hideProgress();
        // With null data the progress is hidden, but no dialog appears and the user stays here.
        // Otherwise the server message is shown, and its single button opens
        // PerfectResisterInfoActivity and finishes this activity.
        if (data != null) {
            CustomDialog dialog = new CustomDialog.Builder(this)
                    .setMessage(data.getMessage())
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UiHelp2.startActivity(PerfectResisterInfoActivity.class);
                            finish();
                        }
                    })
                    .create();
            dialog.show();

        }
    }

    @Override
    public void onSetPwdWithTokenError(String errorMsg) {
        hideProgress();
        // The error text appears as a toast and the form keeps its entries, so the user can press
        // next step again.
        RunUIToastUtils.setToast(errorMsg);
    }


    @Override
    protected void onDestroy() {
        // Removes the pending repost of the background runnable before teardown, so the ten-second
        // loop stops with the activity.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

}
