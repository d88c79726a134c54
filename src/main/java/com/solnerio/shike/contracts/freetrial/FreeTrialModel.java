/*
 * Implements the free-trial model by forwarding the encoded parameter to the person API's
 * getConfig endpoint.
 */
package com.solnerio.shike.contracts.freetrial;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class FreeTrialModel implements FreeTrialContracts.FreeTrialModel {
    @Override
    public Observable<String> getConfig(String param) {
        return RetrofitManager.getInstance().getPersonApi().getConfig(param);
    }
}
