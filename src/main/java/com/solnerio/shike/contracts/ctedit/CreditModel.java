/*
 * Implements the credit model by passing each JSON body to the person API group of the shared
 * RetrofitManager and returning the Observable.
 */
package com.solnerio.shike.contracts.ctedit;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

/**
 * The class shares its simple name with the interface it implements, so the implements clause has
 * to name it as CreditContracts.CreditModel.
 */
public class CreditModel implements CreditContracts.CreditModel {
    @Override
    public Observable<String> getCreditPrice(String jsonBody) {
        return RetrofitManager.getInstance().getPersonApi().getCreditPrice(jsonBody);

    }

    @Override
    public Observable<String> getIMTPayUrl(String jsonBody) {
        return RetrofitManager.getInstance().getPersonApi().getIMTPayUrl(jsonBody);
    }

    @Override
    public Observable<String> getPayResult(String jsonBody) {
        return RetrofitManager.getInstance().getPersonApi().getPayResult(jsonBody);
    }

    @Override
    public Observable<String> getPaySuccess(String jsonBody) {
        // Forwards to the API call named getWeinxinPaySuccess rather than one that shares this
        // method's name.
        return RetrofitManager.getInstance().getPersonApi().getWeinxinPaySuccess(jsonBody);
    }

    @Override
    public Observable<String> getAliPayResult(String jsonBody) {
        return RetrofitManager.getInstance().getPersonApi().getAliPayResult(jsonBody);
    }

}
