/*
 * Forwards service requests to the common API and returns each Observable without subscribing.
 */
package com.solnerio.shike.contracts.service;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class ServiceModel implements AfterServiceContracts.IModel {
    @Override
    public Observable<String> getServiceStatus(String s) {
        // ProgressListContinueModel reaches this same common API endpoint with index 4.
        return RetrofitManager.getInstance().getCommonApi().getServiceStatus(s);
    }

    @Override
    public Observable<String> commitServiceInfo(String s) {
        return RetrofitManager.getInstance().getCommonApi().commitServiceInfo(s);
    }
}
