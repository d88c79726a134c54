/*
 * Implements the binding model by passing each JSON body unchanged to the common API group of the
 * shared RetrofitManager instance and returning that call's Observable. Nothing here subscribes,
 * picks threads or handles errors, so all of that falls to the caller.
 */
package com.solnerio.shike.contracts.bindaccount;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class BindAccModel implements BindAccContracts.IModel{
    @Override
    public Observable<String> bindBuyAccount(String jsonBody) {
        return RetrofitManager.getInstance().getCommonApi().bindBuyAcc(jsonBody);
    }

    @Override
    public Observable<String> bindAliPay(String jsonBody) {
        return RetrofitManager.getInstance().getCommonApi().bindAlipay(jsonBody);
    }

    @Override
    public Observable<String> setTradePwd(String jsonBody) {
        return RetrofitManager.getInstance().getCommonApi().setTradePwd(jsonBody);
    }

    /**
     * The withdrawal password reset is sent through the API call named resetTradePwd.
     */
    @Override
    public Observable<String> resetWithdrawPwd(String jsonBody) {
        return RetrofitManager.getInstance().getCommonApi().resetTradePwd(jsonBody);
    }

    @Override
    public Observable<String> bingUpmp(String jsonBody) {
        return RetrofitManager.getInstance().getCommonApi().bindUpmp(jsonBody);
    }

    /**
     * The two setband_ methods forward to band_jd and band_pdd respectively, so the API names
     * differ from the interface names.
     */
    @Override
    public Observable<String> setband_jd(String jsonBody) {
        return RetrofitManager.getInstance().getCommonApi().band_jd(jsonBody);
    }

    @Override
    public Observable<String> setband_pindd(String jsonBody) {
        return RetrofitManager.getInstance().getCommonApi().band_pdd(jsonBody);
    }
}
