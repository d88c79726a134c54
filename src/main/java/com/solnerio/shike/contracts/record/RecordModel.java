/*
 * Forwards each record request string to the person API, getRecharge to getRecharge and
 * getExchange to getExchange, and returns the Observable without subscribing.
 */
package com.solnerio.shike.contracts.record;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class RecordModel implements RecordContracts.IModel {

    @Override
    public Observable<String> getRecharge(String string) {
        return RetrofitManager.getInstance().getPersonApi().getRecharge(string);
    }

    @Override
    public Observable<String> getExchange(String string) {
        return RetrofitManager.getInstance().getPersonApi().getExchange(string);
    }
}
