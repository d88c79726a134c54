/*
 * Implements the evaluation-list model by forwarding the encoded parameter string to the trade
 * API's list endpoint.
 */
package com.solnerio.shike.contracts.evalgoodstask;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class EvalListModel implements EvalListContracts.IIModel{

    @Override
    public Observable<String> getEvalList(String params) {
        return RetrofitManager.getInstance().getTradeApi().getEvalList(params);
    }

}
