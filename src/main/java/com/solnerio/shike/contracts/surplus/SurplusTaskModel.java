/*
 * Fetches the server time by passing the parameter string to the trade API's getServerTime and
 * returning its Observable unchanged.
 */
package com.solnerio.shike.contracts.surplus;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class SurplusTaskModel implements SurplusTaskContracts.IModel {
    @Override
    public Observable<String> getServer_time(String maps) {
        return RetrofitManager.getInstance().getTradeApi().getServerTime(maps);
    }
}
