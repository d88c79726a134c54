/*
 * Fetches the Supple list by passing the parameter string to the trade API and returning its
 * Observable unchanged.
 */
package com.solnerio.shike.contracts.suppleeval;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class SuppleModel implements SuppleEvalContracts.IModel {
    //获取补评列表
    @Override
    public Observable<String> getSuppleEvalList(String maps) {
        return RetrofitManager.getInstance().getTradeApi().getSuppleEvalList(maps);
    }
}
