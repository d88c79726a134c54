/*
 * Implements the cancellation model by passing each JSON body unchanged to the matching call on
 * the trade API group of the shared RetrofitManager. It returns the Observable without subscribing
 * to it.
 */
package com.solnerio.shike.contracts.canceltask;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class CancelModel implements CancelTaskContracts.IModel{
    @Override
    public Observable<String> cancelMission(String jsonBody) {
        return RetrofitManager.getInstance().getTradeApi().cancelMission(jsonBody);
    }

    @Override
    public Observable<String> cancelGoldenMission(String jsonBody) {
        return RetrofitManager.getInstance().getTradeApi().cancelGoldenMission(jsonBody);
    }

    @Override
    public Observable<String> cancleFollow(String jsonBody) {
        return RetrofitManager.getInstance().getTradeApi().cancleFollow(jsonBody);

    }
}
