/*
 * Lets the user choose a new password after the phone-code step and submits it through the
 * reset-password presenter. Both text fields feed one watcher that re-validates on every edit,
 * shows the rule message and enables the next-step button. The button then checks that the two
 * entries are equal before calling setPwd. parameter() reads the password from the field and the
 * phone number and code from the launching intent's extras, so the screen must be started with
 * both. Behind the form an ImageSwitcher cycles four preloaded backgrounds every ten seconds until
 * onDestroy stops it.
 */
package com.solnerio.shike.ui.login.forgetpwd;

import android.content.DialogInterface;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity202028;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.presenter.mine.mySolnerio.accountSecurity.ResetPwdContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.login.LoginBgAnimation;
import com.solnerio.shike.ui.login.PwdLoginActivity;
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
 * 忘记密码设置新密码
 */
public class ForgetPwdSetPwdActivity extends BaseActivity202028 implements ResetPwdContracts.ResetPwdView {

    @BindView(R.id.viewSwitcher)
    ImageSwitcher viewSwitcher;
    @BindView(R.id.edtPwd)
    ClearEditText edtPwd;
    @BindView(R.id.edtConfirmPwd)
    ClearEditText edtConfirmPwd;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.tvNextStep)
    TextView tvNextStep;
    /**
     * Created in initPresenters and added to the list the base class supplies.
     */
    private ResetPwdContracts.ResetPwdPresenter resetPwdPresenter;

    /**
     * Counts background swaps without wrapping; the image shown is this value modulo the number of
     * backgrounds.
     */
    private int currentSelect = 0;
    private final int[] resResId = new int[]{
            R.mipmap.bg1,
            R.mipmap.bg2,
            R.mipmap.bg3,
            R.mipmap.bg4

    };
    /**
     * Filled once in initViewSwitcher, in the same order as resResId, and reused on every swap so
     * nothing is decoded while cycling.
     */
    private final Bitmap[] bitmaps = new Bitmap[4];

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> list) {
        resetPwdPresenter = new ResetPwdContracts.ResetPwdPresenterImp(this);
        list.add(resetPwdPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd_set_pwd;
    }

    @Override
    protected void initViews() {
        initViewSwitcher();
        // Both fields share one watcher, so an edit to either re-checks the whole form.
        edtPwd.addTextChangedListener(watcher);
        edtConfirmPwd.addTextChangedListener(watcher);
    }

    @Override
    protected void initViewData() {

    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkInput();
        }
    };

    /**
     * Returns true only when both fields are non-empty and the new password is 6 to 20 characters,
     * all letters or digits, with at least one of each. It also sets the next-step button's
     * enabled state to that result. For example, "abc123" with any confirmation text passes,
     * "abcdef" fails for lack of a digit, and "ab1" is too short.
     */
    public boolean checkInput() {
        //用来保存检查结果
        boolean isOk = true;
        isOk &= !TextUtils.isEmpty(edtPwd.getText().toString());
        isOk &= !TextUtils.isEmpty(edtConfirmPwd.getText().toString());
        boolean isDoublePwd = Pattern.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}$*", edtPwd.getText().toString());
        // Only length drives the rule message. An empty field (length 0) shows it too, while a
        // long enough password without a digit hides the message but still leaves the button
        // disabled.
        if (edtPwd.getText().toString().length() < 6 && !isDoublePwd) {//长度不够
            tvErrorMessage.setVisibility(View.VISIBLE);
            tvErrorMessage.setText("您输入的密码不符合规则");
        } else if (!StringUtils.isEmpty(edtPwd.getText().toString())) {//长度够就去掉
            tvErrorMessage.setVisibility(View.GONE);
            //这里还可以扩展其他的规则比如包含字母或者数字之类
        } else {
            tvErrorMessage.setVisibility(View.GONE);
        }
        // The pattern result is folded in last. Whether the two fields match is not checked here,
        // only on the next-step click.
        isOk &= isDoublePwd;
        tvNextStep.setEnabled(isOk);
        return isOk;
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
        // The switcher asks this factory for its two child views; each fills the frame and
        // stretches its image to fit.
        viewSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView imageView = new ImageView(ForgetPwdSetPwdActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(lp);
                return imageView;
            }
        });
        viewSwitcher.setOutAnimation(LoginBgAnimation.getAnimationOut());
        viewSwitcher.setInAnimation(LoginBgAnimation.getAnimationIn());
        View currentView = viewSwitcher.getCurrentView();
        // The first child shows bg1 at once, so the cycle starts from index 0.
        if (currentView instanceof ImageView) {
            ((ImageView) currentView).setImageBitmap(bitmaps[0]);
            currentSelect = 0;
        }
        // The first swap runs as soon as the switcher's message queue reaches it; later swaps
        // reschedule themselves through handler.
        viewSwitcher.post(runnable);

    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            currentSelect++;
            // Example: on the fifth run currentSelect becomes 5 and 5 % 4 = 1, so bg2 returns
            // after bg4.
            int index = currentSelect % resResId.length;
            // The hidden child is loaded before showNext, so the incoming view already holds the
            // next image when the animations run.
            ImageView imageView = (ImageView) viewSwitcher.getNextView();
            imageView.setImageBitmap(bitmaps[index]);
            viewSwitcher.showNext();
            // Each run posts the next one 10000 ms later, which keeps the loop going until
            // onDestroy removes it.
            handler.postDelayed(this, 10000);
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
        // The screen draws its own back image instead of the shared toolbar.
        toolbar.setVisibility(View.GONE);
    }

    @OnClick({R.id.tvNextStep, R.id.imgGoBack, R.id.ImgPwdStyle, R.id.ImgConfirmPwdStyle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNextStep:
                // Equality is tested on the raw text, while parameter() sends the trimmed
                // password.
                if (StringUtils.isEquals(edtPwd.getText().toString(), edtConfirmPwd.getText().toString())) {
                    resetPwdPresenter.setPwd();
                } else {
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText("您两次输入的密码不相同");
                }
                break;
            case R.id.imgGoBack:
                finish();
                break;
            case R.id.ImgPwdStyle:
                /**显示密码样式 明文、密文*/
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation can move the caret, so it is put back at the end
                    // of the text.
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
            default:
                break;
        }
    }

    @Override
    public Map<String, String> parameter() {
        Map<String, String> map = new HashMap<>();
        map.put("new_password", edtPwd.getText().toString().trim());
        // Both extras come from the intent that opened this screen; if either is absent, the map
        // holds null for that key.
        map.put("mobile", getIntent().getStringExtra(Intent.EXTRA_PHONE_NUMBER));
        map.put("verify_code", getIntent().getStringExtra("EXTRA_PHONE_CODE"));
        return map;
    }

    @Override
    public void onSetPwdSuccess(final BasicBean result) {
        hideProgress();
        // A null result only hides the progress indicator and leaves the user on this screen.
        if (result != null) {
            new CustomDialog.Builder(this)
                    .setMessage(result.getMessage())
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Confirming the dialog opens the password-login screen and closes
                            // this one.
                            UiHelp2.startActivity(PwdLoginActivity.class);
                            finish();
                        }
                    }).create().show();
        }
    }

    @Override
    public void onSetPwdError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the background loop so the runnable no longer touches the switcher after the
        // activity is gone.
        handler.removeCallbacks(runnable);
    }
}
