/*
 * Implements the default-praise model by passing the caller's encoded parameter string unchanged
 * to the trade API's default-evaluation submit call and returning its Observable.
 */
package com.solnerio.shike.contracts.evalgoodstask;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class DefaultModel implements DefaultPraiseContracts.IModel{
    @Override
    public Observable<String> submitDefaultEval(String params) {
        return   RetrofitManager.getInstance().getTradeApi().submitDefaultEval(params);
    }
}
