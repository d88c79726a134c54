/*
 * Backs the surplus contract, passing each parameter string unchanged to the matching trade API
 * call.
 */
package com.solnerio.shike.contracts.surplus;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

/**
 * Implements SurplusContracts.IModel, not a contract named after this class.
 */
public class PickUpModel implements SurplusContracts.IModel {
    @Override
    public Observable<String> getNightPickUpNew(String maps) {
        return RetrofitManager.getInstance().getTradeApi().getNightPickUpNew(maps);
    }

    @Override
    public Observable<String> getSurplusInfo(String maps) {
        return RetrofitManager.getInstance().getTradeApi().getSurplusInfo(maps);
    }
}
