/*
 * Forwards the parameter string to the trade API's getAllProgressList and returns its Observable.
 */
package com.solnerio.shike.contracts.allprogress;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class SeeAllModel implements SeeAllContracts.Model {
    @Override
    public Observable<String> getAllProgressList(String parameter) {
        return RetrofitManager.getInstance().getTradeApi().getAllProgressList(parameter);
    }
}
