/*
 * Passes the list parameter string, unchanged, to the trade API's getPopList from
 * RetrofitManager.getInstance().
 */
package com.solnerio.shike.contracts.popular;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class PopularModel implements PopularContracts.IModel {
    @Override
    public Observable<String> getPopList(String params) {
        return RetrofitManager.getInstance().getTradeApi().getPopList(params);
    }
}
