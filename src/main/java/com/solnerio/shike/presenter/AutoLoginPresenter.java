/*
 * Runs four login requests: auto, phone, password and GoodLogin. Each one reads parameters from
 * loadLoginInfo, encodes them with aesCodeNewApi, calls the matching LoginModel request and passes
 * the raw reply to onLoginSuccess. Only autoLogin sets threads explicitly and overrides onError to
 * pass the exception message to onErrorLogin. The other three use BaseSubscriber's error handling.
 * phoneLogin is the only one with no RetryFunc1 retry.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.login.LoginContracts;
import com.solnerio.shike.contracts.login.LoginModel;
import com.solnerio.shike.network.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoLoginPresenter extends LoginContracts.IPresenter {

    public AutoLoginPresenter(LoginContracts.LoginView view) {
        super(view);
        // The model is set before any login method can run, since all four call it.
        model = new LoginModel();
    }

    @Override
    public void autoLogin() {
        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) brings
        // the callbacks back to it, so the view methods may update the UI.
        addSubscription(model.autoLogin(aesCodeNewApi(view.loadLoginInfo()))
                .retryWhen(new RetryFunc1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onLoginSuccess(bean);
                    }

                    // Failures reach onErrorLogin with the exception's message instead of
                    // BaseSubscriber's default handling.
                    @Override
                    public void onError(Throwable e) {
                        view.onErrorLogin(e.getMessage());
                    }
                }));
    }

    @Override
    public void phoneLogin() {
        // There is no retryWhen here, so a failed phone login is reported once and is not sent
        // again.
        addSubscription(model.loginForPhone(aesCodeNewApi(view.loadLoginInfo()))
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onLoginSuccess(bean);
                    }
                }));
    }

    @Override
    public void pwdLogin() {
        addSubscription(model.loginForPwd(aesCodeNewApi(view.loadLoginInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onLoginSuccess(bean);
                    }
                }));
    }

    @Override
    public void GoodLogin() {
        // Same pipeline as pwdLogin, sent through the model's GoodLogin request.
        addSubscription(model.GoodLogin(aesCodeNewApi(view.loadLoginInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onLoginSuccess(bean);
                    }
                }));
    }


}
