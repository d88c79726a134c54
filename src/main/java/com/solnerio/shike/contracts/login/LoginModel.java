/*
 * Implements the login model by passing each call's parameter string, unchanged, to the common API
 * from RetrofitManager.getInstance(). No request is built or changed here.
 */
package com.solnerio.shike.contracts.login;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class LoginModel implements LoginContracts.IModel {
    @Override
    public Observable<String> autoLogin(String params) {
        return RetrofitManager.getInstance().getCommonApi().autoLogin(params);
    }

    @Override
    public Observable<String> loginForPhone(String params) {
        // loginForPhone maps to phoneLogin and loginForPwd maps to accountLogin, so the names
        // differ between this layer and the API.
        return RetrofitManager.getInstance().getCommonApi().phoneLogin(params);
    }

    @Override
    public Observable<String> loginForPwd(String params) {
        return RetrofitManager.getInstance().getCommonApi().accountLogin(params);
    }

    @Override
    public Observable<String> GoodLogin(String params) {
        return RetrofitManager.getInstance().getCommonApi().GoodLogin(params);
    }


}
