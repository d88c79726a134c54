/*
 * Declares the login contract as a model, a presenter and a view. The model turns one string of
 * request parameters into an Rx Observable of the raw response string. The presenter starts each
 * kind of login without arguments. The view reports success or failure and supplies the login
 * fields as a string map.
 */
package com.solnerio.shike.contracts.login;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class LoginContracts {

    /**
     * 接口请求
     */
    public interface IModel extends IBaseModel {
        Observable<String> autoLogin(String params);

        Observable<String> GoodLogin(String params);

        Observable<String> loginForPhone(String params);

        Observable<String> loginForPwd(String params);
    }


    /**
     * The view is handed to the base presenter at construction, so the presenter is tied to its
     * view from the start, before any login method runs.
     */
    public abstract static class IPresenter extends IBasePresenter<LoginView, IModel> {

        public IPresenter(LoginView view) {
            super(view);
        }

        /**
         * 自动登陆
         */
        public abstract void autoLogin();

        /**
         * 手机登录
         */
        public abstract void phoneLogin();

        /**
         * 帐号密码登录
         */
        public abstract void pwdLogin();

        public abstract  void GoodLogin();
    }

    public interface LoginView extends IBaseView {
        void onLoginSuccess(String data);
        void onErrorLogin(String data);
        Map<String, String> loadLoginInfo();
    }
}
