/*
 * Implements the deposits model. getUnfreezeList is served by the person API's getFundsList
 * endpoint with the encoded parameters.
 */
package com.solnerio.shike.contracts.freezedeposits;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class DepositsModel implements DepositsContracts.IModel {
    @Override
    public Observable<String> getUnfreezeList(String params) {
        return RetrofitManager.getInstance().getPersonApi().getFundsList(params);
    }
}
