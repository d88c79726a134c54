/*
 * Forwards each request string to the trade API's method of the same name, getSealTaskData or
 * getSelectData, and returns the Observable without subscribing.
 */
package com.solnerio.shike.contracts.sealtask;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class SealTaskModel implements SealTaskContracts.IModel {

    @Override
    public Observable<String> getSealTaskData(String s) {
        return RetrofitManager.getInstance().getTradeApi().getSealTaskData(s);
    }

    @Override
    public Observable<String> getSelectData(String s) {
        return RetrofitManager.getInstance().getTradeApi().getSelectData(s);
    }
}
