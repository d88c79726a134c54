/*
 * Passes mustwin to getMustWin and chaiFen to getChaiFen on the trade API from
 * RetrofitManager.getInstance(), each with its parameter string unchanged.
 */
package com.solnerio.shike.contracts.mustwinnig;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class MustWinModel implements MustWinnigContracts.MustWinnigModel{

    @Override
    public Observable<String> mustwin(String params) {
        return RetrofitManager.getInstance().getTradeApi().getMustWin(params);
    }

    @Override
    public Observable<String> chaiFen(String params) {
        return RetrofitManager.getInstance().getTradeApi().getChaiFen(params);
    }
}
