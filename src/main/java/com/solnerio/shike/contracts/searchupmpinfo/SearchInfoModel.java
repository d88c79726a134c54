/*
 * Forwards city, sub-bank and bank lookup strings to the common API and returns each Observable
 * without subscribing.
 */
package com.solnerio.shike.contracts.searchupmpinfo;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class SearchInfoModel implements SearchUpmpInfoContracts.IModel {
    @Override
    public Observable<String> searchCity(String string) {
        return RetrofitManager.getInstance().getCommonApi().searchCity(string);
    }

    @Override
    public Observable<String> searchSubBank(String string) {
        return RetrofitManager.getInstance().getCommonApi().searchSubBank(string);
    }

    @Override
    public Observable<String> searchBank(String string) {
        // The method is named searchBank here, but the API method it calls is named
        // searchBankInfo.
        return RetrofitManager.getInstance().getCommonApi().searchBankInfo(string);
    }
}
