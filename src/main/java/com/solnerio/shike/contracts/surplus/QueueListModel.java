/*
 * Implements the queue model by passing each parameter string to the matching trade API call, with
 * the Observable returned unchanged.
 */
package com.solnerio.shike.contracts.surplus;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class QueueListModel implements QueueListContracts.IModel {
    @Override
    public Observable<String> addPickupQueue(String maps) {
        return RetrofitManager.getInstance().getTradeApi().addPickupQueue(maps);
    }

    @Override
    public Observable<String> requestResult(String maps) {
        // The result request goes through the same trade API as the two join calls.
        return RetrofitManager.getInstance().getTradeApi().requestResult(maps);

    }

    @Override
    public Observable<String> addNightPickupQueue(String maps) {
        return RetrofitManager.getInstance().getTradeApi().addNightPickupQueue(maps);
    }
}
