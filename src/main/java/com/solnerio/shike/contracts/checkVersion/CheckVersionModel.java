/*
 * Forwards the version-check JSON body to the common API group of the shared RetrofitManager and
 * returns the resulting Observable without subscribing.
 */
package com.solnerio.shike.contracts.checkVersion;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class CheckVersionModel implements CheckVersionContracts.IModel{
    @Override
    public Observable<String> checkVisiton(String jsonBody) {
        return RetrofitManager.getInstance().getCommonApi().checkVisiton(jsonBody);
    }
}
