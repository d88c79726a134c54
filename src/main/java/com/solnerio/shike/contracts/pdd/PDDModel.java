/*
 * Passes the checkTitle parameter string, unchanged, to the trade API from
 * RetrofitManager.getInstance().
 */
package com.solnerio.shike.contracts.pdd;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class PDDModel implements PDDContracts.PDDModel{

    @Override
    public Observable<String> checkTitle(String param) {
        return RetrofitManager.getInstance().getTradeApi().checkTitle(param);
    }
}
