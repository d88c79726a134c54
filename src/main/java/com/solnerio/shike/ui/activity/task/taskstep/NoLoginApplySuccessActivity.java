/*
 * Shows a confirmation screen after an application made without login, lists popular items in a
 * three-column grid, and lets the user log in by phone number and SMS code. getLayoutId reads the
 * sn and time extras from the intent, initViews creates three presenters and requests the popular
 * list, and initData shows the time and attaches the adapter. loadInfo, loadMobile and
 * loadLoginInfo build request parameters from the current fields and inputs, and results come back
 * through the success and error callbacks. Tapping tvSms requests a code and starts a 60-step
 * countdown; tapping the login view logs in, saves the token, broadcasts the new user state and
 * closes the screen.
 */
package com.solnerio.shike.ui.activity.task.taskstep;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.login.LoginContracts;
import com.solnerio.shike.contracts.popular.PopularContracts;
import com.solnerio.shike.contracts.verifcode.SendCodeContracts;
import com.solnerio.shike.event.UserStateChangeEvent;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.LoginBean;
import com.solnerio.shike.model.PopularBeanTwo;
import com.solnerio.shike.presenter.AutoLoginPresenter;
import com.solnerio.shike.presenter.PopularListPresenter;
import com.solnerio.shike.presenter.SendCodePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.adapter.PopularAdapter;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.RxCountDown;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.utils.Urlutil;
import com.solnerio.shike.widget.SpacesItemDecoration;
import com.solnerio.shike.widget.SubRecclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class NoLoginApplySuccessActivity extends BaseActivity implements PopularContracts.PopularListView, SendCodeContracts.SendCodeView, LoginContracts.LoginView {
    /**
     * These view fields are package-visible so NoLoginApplySuccessActivity_ViewBinding can assign
     * them; they are null again after its unbind.
     */
    EditText edPhone;
    EditText edWriteSms;
    TextView tvLjTime;
    SubRecclerView recyclerContent;
    TextView tvSms;
    private PopularListPresenter presenter;
    private SendCodePresenter Codepresenter;
    private AutoLoginPresenter loginPwdPresenter;
    private String sn;
    private String time;

    /**
     * popularAdapter holds this same list instance, so onListSuccess appends to it in place and
     * then notifies the adapter.
     */
    private ArrayList<BaseBean> beanArrayList = new ArrayList<>();
    private PopularAdapter popularAdapter;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenterArrayList) {
        iBasePresenterArrayList.add(presenter);
        iBasePresenterArrayList.add(Codepresenter);
        iBasePresenterArrayList.add(loginPwdPresenter);

    }

    @Override
    protected void initData() {
        // time is read from the intent in getLayoutId; a missing extra shows as empty text.
        tvLjTime.setText(time == null ? "" : time);
        recyclerContent.setLayoutManager(new GridLayoutManager(this, 3));
        popularAdapter = new PopularAdapter(this, beanArrayList);
        recyclerContent.setAdapter(popularAdapter);
        recyclerContent.addItemDecoration(new SpacesItemDecoration(16,SpacesItemDecoration.MODETHREE));

    }

    @Override
    protected void initListener() {
        tvSms.setOnClickListener(clickListener);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        presenter = new PopularListPresenter(this);
        Codepresenter = new SendCodePresenter(this);
        loginPwdPresenter = new AutoLoginPresenter(this);
        // Starts the popular-list request; its result is handled in onListSuccess.
        presenter.getPopList();

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        // The extras are read here, before initData uses time and loadInfo uses sn; if the sn
        // extra is missing, the trade_sn entry is null.
        sn = getIntent().getStringExtra("sn");
        time = getIntent().getStringExtra("time");
        return R.layout.activity_gold_nologin_convertsuccess;
    }

    @Override
    public Map<String, String> loadInfo() {
        Map<String, String> map = new HashMap<>();
        // Sends the stored token together with the trade number taken from the intent's sn extra.
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("trade_sn", sn);
        return map;
    }

    @Override
    public void onListSuccess(String result) {
        // An empty or null result is treated as a network failure and shown as a toast.
        if (!StringUtils.isEmpty(result)) {
            PopularBeanTwo beanTwo = new Gson().fromJson(result, PopularBeanTwo.class);
            // Code "0000" marks success, but a NotfoundError message then opens a not-found web
            // page instead of listing items; any other code shows the server's message in a
            // dialog.
            if (TextUtils.equals(beanTwo.getCode(), "0000")) {
                if (beanTwo.getMessage().equals("NotfoundError")){
                    UiHelp2.startJJWebActivity(Urlutil.getUrl("Notfound/error?url=7"));
                }else {
                    // Items are appended to what is already listed, so a repeated success adds
                    // them again instead of replacing them.
                    beanArrayList.addAll(beanTwo.getData().getList());
                    popularAdapter.notifyDataSetChanged();
                }

            } else {
                UiHelp2.showDialog(this, beanTwo.getMessage());
            }
        } else {
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
        }
    }

    public void onViewClicked(View view) {
        // Only the login view's id is handled; the view binding wires this method to that view.
        if (view.getId() == R.id.tv_qullty_login) {
            // The progress shown here is hidden again in onLoginSuccess or onErrorLogin.
            showProgress();
            loginPwdPresenter.GoodLogin();
        }
    }


    @Override
    public Map<String, String> loadLoginInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", edPhone.getText().toString().trim());
        map.put("code_num", edWriteSms.getText().toString().trim());
        return map;
    }

    @Override
    public void onLoginSuccess(String result) {
        hideProgress();
        if (!StringUtils.isEmpty(result)) {
            LoginBean bean = new Gson().fromJson(result, LoginBean.class);
            if (TextUtils.equals(bean.getCode(), "0000")) {
                // On success the trimmed phone number and the returned token are saved, a
                // logged-in UserStateChangeEvent is posted on the default EventBus, and the screen
                // closes.
                SharedPreferencesUtils.setParam(this, "USERNAME", edPhone.getText().toString().trim());
                SharedPreferencesUtils.setParam(this, "token", bean.getData().getToken());
                EventBus.getDefault().post(new UserStateChangeEvent(true));
                finish();
            } else {
                UiHelp2.showDialog(this, bean.getMessage());
            }
        } else {
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
        }
    }

    @Override
    public void onErrorLogin(String error) {
        // Only the progress indicator is cleared; no message is shown for a failed login.
        hideProgress();
    }

    @Override
    public Map<String, String> loadMobile() {
        Map<String, String> mapCode = new HashMap<>();
        mapCode.put("mobile", edPhone.getText().toString().trim());
        return mapCode;
    }

    private NoDoubleClickListener clickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            // With an empty phone field the tap does nothing, so no code is requested and no
            // countdown starts.
            if (!StringUtils.isEmpty(edPhone.getText().toString().trim())) {
                Codepresenter.getCode();
            }
        }
    };

    @Override
    public void onSendCodeSuccess(BasicBean data) {

        // The countdown starts only after the code is confirmed sent, so a failed send leaves
        // tvSms enabled.
        timerBegin();
        RunUIToastUtils.setToast("验证码已发送");

    }

    @Override
    public void onSendCodeError(String error) {
        // Hides any progress and shows the error text as a toast; tvSms stays enabled so the user
        // can try again.
        hideProgress();
        RunUIToastUtils.setToast(error);
    }

    private void timerBegin() {
        // tvSms stays disabled until onCompleted, which blocks new code requests while the
        // countdown runs.
        tvSms.setEnabled(false);
        // takeUntil ends the stream after the first value that is 0 or that arrives once the
        // activity is destroyed; that value still reaches onNext, and then onCompleted restores
        // tvSms.
        RxCountDown.countdown(60).doOnSubscribe(() -> {
        })
                .takeUntil(integer -> isDestroyed() || integer == 0)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // Re-enables tvSms with the retry label, the idle background and the theme
                        // text color.
                        tvSms.setEnabled(true);
                        tvSms.setText("重新验证");
                        tvSms.setBackgroundResource(R.drawable.get_comfirm_code);
                        tvSms.setTextColor(ContextCompat.getColor(
                                NoLoginApplySuccessActivity.this, R.color.theme_text_color));
                        //操作完成后的逻辑
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Each tick replaces the whole tvSms label with the remaining seconds and
                    // switches to the counting background.
                    @Override
                    public void onNext(Integer integer) {
                        //设置不同的span
                        SpannableString span = new SpannableString(integer + " s后重新获取");
                        //数字部分的长度决定分段位置
                        if (integer >= 10) {
                            // For 45 the label "45 s后重新获取" is 9 characters long: style1 covers the
                            // two digits at 0–2 and style0 covers the rest at 2–9.
                            span.setSpan(new TextAppearanceSpan(NoLoginApplySuccessActivity.this, R.style.style1), 0, 2
                                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            span.setSpan(new TextAppearanceSpan(NoLoginApplySuccessActivity.this, R.style.style0), 2, 9
                                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // For 7 the label is 8 characters long, so style1 covers the single
                            // digit at 0–1 and style0 covers 1–8.
                            span.setSpan(new TextAppearanceSpan(NoLoginApplySuccessActivity.this, R.style.style1), 0, 1
                                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            span.setSpan(new TextAppearanceSpan(NoLoginApplySuccessActivity.this, R.style.style0), 1, 8
                                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tvSms.setText(span, TextView.BufferType.NORMAL);

                        tvSms.setBackgroundResource(R.drawable.get_confirm_coding);
                    }
                });

    }
}
