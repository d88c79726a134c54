/*
 * Implements the evaluation-goods model. Each method fetches the Retrofit manager singleton and
 * forwards its encoded parameter string to a trade API endpoint, returning that call's Observable.
 */
package com.solnerio.shike.contracts.evalgoodstask;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class EvalGoodsTaskModel implements EvalGoodsTaskContracts.IModel {
    @Override
    public Observable<String> getEvalGoods(String params) {
        return RetrofitManager.getInstance().getTradeApi().getEvalGoods(params);
    }

    @Override
    public Observable<String> waitEvalSubmit(String params) {
        // The wait-for-evaluation submit is served by the endpoint named subEvalGoods.
        return RetrofitManager.getInstance().getTradeApi().subEvalGoods(params);
    }

    @Override
    public Observable<String> copyEvalSubmit(String params) {
        return RetrofitManager.getInstance().getTradeApi().copySubmit(params);
    }

    @Override
    public Observable<String> submitReject(String params) {
        return RetrofitManager.getInstance().getTradeApi().submitReject(params);
    }
}
