/*
 * Sends the statistics JSON body through the person API group of the shared RetrofitManager and
 * returns its Observable.
 */
package com.solnerio.shike.contracts.capital;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class CapitalModel implements CapitalContracts.IModel {

    @Override

    public Observable<String> getStatistics(String jsonBody) {
        return RetrofitManager.getInstance().getPersonApi().getStatistics(jsonBody);
    }
}
